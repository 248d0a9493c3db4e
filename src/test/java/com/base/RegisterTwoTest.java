/*
 * Completes the second registration step for a freshly registered user. The test stores the token
 * and phone first, since the page needs them, then enters name and car, picks the female option
 * and chooses a city. The city dialog's NumberPickers are found by walking its view tree, and they
 * are scrolled so that each change refreshes the next level. The dialog is then confirmed by its
 * button text. The test then expects an updateBind request with every field, a finished page,
 * MainActivity started and the car stored under vin.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTwoTest extends AppTestCase {

    @Test
    public void bindsNameCarGenderAndCityThenOpensMain() throws Exception {
        String phone = newPhone();
        // registerUser returns a token for the new phone, and the page sends it with the bind
        // request.
        SPUtils.getDefaultInstance().putStringWithCommit("token", registerUser(phone, null), true);
        SPUtils.getDefaultInstance().putStringWithCommit("phone", phone, true);
        Activity two = openPerson(3);
        type(two, R.id.edText_name, "李四");
        type(two, R.id.edText_car, "LVIN0000000000302");
        click(two.findViewById(R.id.ll_female));
        click(two.findViewById(R.id.iv_select));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The dialog's views are not reachable by id here, so the whole decor tree is flattened
        // and searched by type and text.
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        // Picker indexes 0, 1 and 2 are province, city and district. The values are list
        // positions, chosen to give the city string asserted below.
        scroll(wheels.get(0), 1); // 广东省
        scroll(wheels.get(1), 1); // 深圳市
        scroll(wheels.get(2), 2); // 宝安区
        // Clicks every TextView whose text equals the dialog's confirm label.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
            }
        }
        assertEquals("广东省深圳市宝安区", ((TextView) two.findViewById(R.id.edText_city)).getText().toString());
        assertTrue(two.findViewById(R.id.tv_confirm).isEnabled());
        click(two.findViewById(R.id.tv_confirm));
        waitFor(two::isFinishing);
        // Quoted values check that each field appears as a JSON string in the bind body, not just
        // as a substring of another value.
        assertTrue(backend.received("updateBind").stream().anyMatch(b -> b.contains(phone) && b.contains("\"李四\"")
                && b.contains("\"广东省深圳市宝安区\"") && b.contains("\"女\"") && b.contains("\"LVIN0000000000302\"")));
        assertEquals(MainActivity.class.getName(), nextStarted(two).getComponent().getClassName());
        assertEquals("LVIN0000000000302", SPUtils.getDefaultInstance().getString("vin"));
    }

    // 像用户滚动一样改值（会通知监听者，刷新下一级）
    private static void scroll(NumberPicker picker, int value) {
        // setValueInternal with true notifies the picker's listener, as a user scroll would; a
        // plain setValue would not refresh the next wheel.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /**
     * Adds the view, then recurses into every child depth-first, so out lists the tree in
     * pre-order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
