/*
 * Holds one banner record in twelve private fields, reached only through the public getter and
 * setter pairs below. Nothing is checked or converted: each setter stores its argument as given,
 * and each getter returns it unchanged.
 */
package com.base.utils.bean;

public class BannerBean {

    private int id;
    private String title;
    private int position;
    private String imgUrl;
    private String appImgUrl;
    private String bannerType;
    private String queryContent;
    private String jumpUrl;
    /**
     * needLogin and enabled are plain ints rather than booleans, so any int value is accepted,
     * negatives included. Until they are set, both read 0, the Java default for an int field.
     */
    private int needLogin;
    private int enabled;
    private String creator;
    /**
     * createTime is kept as a String, so this class does no date parsing or format checking. Like
     * every String field here, it reads null until set.
     */
    private String createTime;

    /**
     * All getters come first and all setters follow. No accessor has side effects, so calling them
     * in any order gives the same result.
     */
    public String getAppImgUrl() {
        return appImgUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public int getPosition() {
        return position;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public String getTitle() {
        return title;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
