package com.base.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the sign-in service and the vehicle-command server under /moderapp/),
 * which is not part of this repo. It is a plain in-process HTTP server for tests and local runs: it
 * answers from what it is sent and what it holds (users, sessions, codes, vehicle states, banners,
 * option data), never with canned replies.
 * <p>
 * Passwords arrive RSA-encrypted under a key whose private half no one here has, so they are not
 * checked: sign-in checks the captcha or SMS code and that the user exists, not the password.
 * <p>
 * Replies are JSON {code, msg, info} (ResultData) or {code, msg, data} (ResultListData); "0000" is
 * success, any other code carries a Chinese msg the app shows.
 */
public class BackendStandIn {

    private static final String PREFIX = "/moderapp/";
    private static final String OK = "0000";
    private static final String FAIL = "1001";
    private static final String TOKEN_FAIL = "1002";

    // 验证码字符与 5x7 点阵（每个字形 35 位，按行从左到右）
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final long[] GLYPHS = {
            0x3a31fc631L, 0x7a31f463eL, 0x3a308422eL, 0x7a318c63eL,
            0x7e10f421fL, 0x7e10f4210L, 0x3a30bc62fL, 0x4631fc631L,
            0x1c4210a4cL, 0x4654c5251L, 0x42108421fL, 0x4775ac631L,
            0x4639ace31L, 0x7a31f4210L, 0x3a318d64dL, 0x7a31f5251L,
            0x3e107043eL, 0x7c8421084L, 0x46318c62eL, 0x46318c544L,
            0x4631ad6aaL, 0x462a22a31L, 0x462a21084L, 0x7c222221fL,
            0x3a211111fL, 0x7c441062eL, 0x08ca97c42L, 0x7e1e0862eL,
            0x1910f462eL, 0x7c2222108L, 0x3a317462eL, 0x3a317844cL,
    };

    private static BackendStandIn instance;

    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, List<String>> received = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();   // JSESSIONID -> 图形验证码
    private final Map<String, String> smsCodes = new HashMap<>();   // mobile -> 短信验证码
    private final Map<String, JsonObject> users = new HashMap<>();  // mobile -> UserInfoBean 字段
    private final Map<String, JsonObject> vehicles = new HashMap<>(); // vin -> CarInfoBean 字段
    private final Map<String, Integer> seekCounts = new HashMap<>(); // vin -> 找车次数
    private final JsonArray banners = new JsonArray();
    private final JsonObject option = new JsonObject();
    private String lastSmsCode;
    private String lastCaptcha;

    private BackendStandIn() throws IOException {
        // 端口取自 com.base.baseUrl（构建预留的空闲端口），没有时任取一个空闲端口并写回该属性
        String url = System.getProperty("com.base.baseUrl");
        int port = url != null && url.startsWith("http://127.0.0.1:") ? java.net.URI.create(url).getPort() : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        if (port == 0) {
            System.setProperty("com.base.baseUrl", baseUrl());
        }
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        String img = baseUrl() + "img/";
        // 不按位置先后存放，排序由 app 负责
        banners.add(banner(2, "充电优惠", 2, img + "banner_charge.png", img + "app_banner_charge.png"));
        banners.add(banner(1, "新车上市", 1, img + "banner_new.png", img + "app_banner_new.png"));
        banners.add(banner(3, "保养预约", 3, img + "banner_care.png", null));
        String[] keys = {"defiOptionOnline", "defiOptionTrade", "guestOnline", "minuteOnline", "optionOnline",
                "minuteTrade", "joinTotal", "guestTrade", "tradeTotal", "optionTrade"};
        String[] values = {"12", "3", "56", "7", "128", "9", "1024", "31", "4096", "77"};
        for (int i = 0; i < keys.length; i++) {
            option.addProperty(keys[i], values[i]);
        }
        // 在守护线程里启动，HTTP-Dispatcher 线程随之成为守护线程，不会拖住 JVM 退出
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized BackendStandIn start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    public synchronized List<String> received(String path) {
        List<String> list = received.get(path);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String body = read(ex.getRequestBody());
        List<String> list = received.get(path);
        if (list == null) {
            list = new ArrayList<>();
            received.put(path, list);
        }
        list.add(body);
        if ("defaultKaptcha".equals(path)) {
            sendCaptcha(ex);
            return;
        }
        JsonObject req = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject reply = answer(path, req, session(ex));
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, JsonObject req, String session) {
        String mobile = str(req, "mobile");
        JsonObject user = users.get(mobile);
        switch (path) {
            case "getMDSms": {
                if (!captchaMatches(session, str(req, "vrifyCode"))) {
                    return result(FAIL, "图形验证码错误", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                lastSmsCode = code;
                System.out.println("[短信 -> " + mobile + "] 您的验证码为 " + code + "，请勿泄露给他人。");
                return result(OK, "验证码已发送", null);
            }
            case "register": {
                if (!smsMatches(mobile, req)) {
                    return result(FAIL, "短信验证码错误", null);
                }
                if (user != null) {
                    return result(FAIL, "该手机号已注册", null);
                }
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("token", newToken());
                user.addProperty("outColor", "green");
                user.addProperty("vin", "");
                user.addProperty("vehicleState", 3);
                users.put(mobile, user);
                return result(OK, "注册成功", user);
            }
            case "smsLogin":
            case "login": {
                boolean codeOk = "login".equals(path) ? captchaMatches(session, str(req, "vrifyCode")) : smsMatches(mobile, req);
                if (!codeOk) {
                    return result(FAIL, "login".equals(path) ? "图形验证码错误" : "短信验证码错误", null);
                }
                if (user == null) {
                    return result(FAIL, "用户不存在，请先注册", null);
                }
                user.addProperty("token", newToken());
                return result(OK, "登录成功", user);
            }
            case "tokenLogin":
                return tokenOk(user, req) ? result(OK, "登录成功", user) : result(TOKEN_FAIL, "登录已失效，请重新登录", null);
            case "findPassword":
                if (!smsMatches(mobile, req)) {
                    return result(FAIL, "短信验证码错误", null);
                }
                return user == null ? result(FAIL, "用户不存在", null) : result(OK, "密码已重置", user);
            case "passwordUpdate":
                return user == null ? result(FAIL, "用户不存在", null) : result(OK, "密码修改成功", user);
            case "updateBind": {
                if (!tokenOk(user, req)) {
                    return result(TOKEN_FAIL, "登录已失效，请重新登录", null);
                }
                String vin = str(req, "vin");
                if (!vehicles.containsKey(vin)) {
                    vehicles.put(vin, newVehicle());
                }
                user.addProperty("vin", vin);
                user.addProperty("vehicleState", 1);
                return result(OK, "绑定成功", user);
            }
            case "carinfo":
            case "vehicleSeek":
            case "centralLock":
            case "airCondition":
            case "vehicleWindow":
                return vehicleCommand(path, user, req);
            case "feedback":
                return result(OK, "提交成功", null);
            case "common/banner/list": {
                JsonObject reply = result(OK, "成功", null);
                reply.add("data", banners);
                return reply;
            }
            case "option/showData":
                return result(OK, "成功", option);
            default:
                return null;
        }
    }

    // 车辆接口：校验 token 与车辆，再按指令改动车辆状态，回复车辆状态
    private JsonObject vehicleCommand(String path, JsonObject user, JsonObject req) {
        if (!tokenOk(user, req)) {
            return result(TOKEN_FAIL, "登录已失效，请重新登录", null);
        }
        String vin = str(req, "vin");
        JsonObject car = vehicles.get(vin);
        if (car == null || !vin.equals(str(user, "vin"))) {
            return result(FAIL, "未找到该车辆，请先绑定车辆", null);
        }
        if ("vehicleSeek".equals(path)) {
            Integer n = seekCounts.get(vin);
            seekCounts.put(vin, n == null ? 1 : n + 1);
            System.out.println("[车辆 " + vin + "] 寻车（第 " + seekCounts.get(vin) + " 次）");
        } else if ("centralLock".equals(path)) {
            int lock = req.get("middleLock").getAsInt();
            car.addProperty("midLockState", lock);
            car.addProperty("vehicleState", lock);
        } else if ("airCondition".equals(path)) {
            car.addProperty("airConditionState", req.get("airSet").getAsInt() == 2 ? 1 : 0);
            car.add("airTargetTemperature", req.get("temperatureSet"));
        } else if ("vehicleWindow".equals(path)) {
            String[] commands = {"leftFrontWindow", "rightFrontWindow", "leftEndWindow", "rightEndWindow"};
            for (String command : commands) {
                int set = req.has(command) ? req.get(command).getAsInt() : 0;
                if (set == 1 || set == 2) {
                    car.addProperty(command + "State", set == 1 ? 1 : 0);
                }
            }
        }
        return result(OK, "carinfo".equals(path) ? "成功" : "指令执行成功", car);
    }

    // 新车辆的初始状态（CarInfoBean 字段）：0 关闭/正常/关，1 打开/开
    private JsonObject newVehicle() {
        JsonObject car = new JsonObject();
        String[] zero = {"rightEndWindowState", "leftFrontPressureState", "extraDriverHeatState", "rightEndDoorState",
                "luggageComDoorState", "leftEndDoorState", "leftFrontDoorState", "remainCharTime",
                "rightFrontDoorState", "mainDriverHeatState", "rightEndPressureState", "leftEndPressureState",
                "vehicleEleState", "rightFrontWindowState", "leftEndWindowState", "airConditionState",
                "engineComDoorState", "rightFrontPressureState", "leftFrontWindowState"};
        for (String key : zero) {
            car.addProperty(key, 0);
        }
        car.addProperty("airTargetTemperature", 48); // 半度为单位，48 = 24℃
        car.addProperty("eleQuantity", 80);          // 剩余电量 %
        car.addProperty("mileageRange", 320);        // 续航 km
        car.addProperty("sumMileage", 120000);       // 总里程，单位 0.1 km（app 显示 12000）
        car.addProperty("batteryVoltage", 12.6);
        car.addProperty("midLockState", 2);          // 1 解锁 2 锁止
        car.addProperty("vehicleState", 2);
        return car;
    }

    private JsonObject banner(int id, String title, int position, String imgUrl, String appImgUrl) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("title", title);
        b.addProperty("position", position);
        b.addProperty("imgUrl", imgUrl);
        if (appImgUrl != null) {
            b.addProperty("appImgUrl", appImgUrl);
        }
        b.addProperty("bannerType", "1");
        b.addProperty("queryContent", title);
        b.addProperty("jumpUrl", "");
        b.addProperty("needLogin", 0);
        b.addProperty("enabled", 1);
        b.addProperty("creator", "admin");
        b.addProperty("createTime", "2021-06-0" + id + " 10:00:00");
        return b;
    }

    private JsonObject result(String code, String msg, JsonElement info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (info != null) {
            reply.add("info", info);
        }
        return reply;
    }

    private boolean tokenOk(JsonObject user, JsonObject req) {
        return user != null && str(user, "token").equals(str(req, "token"));
    }

    private boolean captchaMatches(String session, String code) {
        String expected = session == null ? null : captchas.get(session);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    private boolean smsMatches(String mobile, JsonObject req) {
        String expected = smsCodes.get(mobile);
        return expected != null && expected.equals(str(req, "smsCode"));
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && "JSESSIONID".equals(kv[0])) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    // 图形验证码：4 个字符，用点阵字形逐像素画出（不依赖系统字体），按会话记住
    private void sendCaptcha(HttpExchange ex) throws IOException {
        String session = session(ex);
        if (session == null) {
            session = newToken().toUpperCase();
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        }
        StringBuilder code = new StringBuilder();
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xC8D2DC : 0xF0F4F8);
            }
        }
        for (int i = 0; i < 4; i++) {
            int g = random.nextInt(CODE_CHARS.length());
            code.append(CODE_CHARS.charAt(g));
            int color = (random.nextInt(100) << 16) | (random.nextInt(100) << 8) | random.nextInt(160);
            int left = 8 + i * 22;
            int top = 6 + random.nextInt(7);
            for (int r = 0; r < 7; r++) {
                for (int c = 0; c < 5; c++) {
                    if (((GLYPHS[g] >> (34 - r * 5 - c)) & 1) == 0) {
                        continue;
                    }
                    for (int dx = 0; dx < 3; dx++) {
                        for (int dy = 0; dy < 3; dy++) {
                            image.setRGB(left + c * 3 + dx, top + r * 3 + dy, color);
                        }
                    }
                }
            }
        }
        captchas.put(session, code.toString());
        lastCaptcha = code.toString();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        send(ex, png.toByteArray());
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
