/*
 * Maps integer screen types to fragments and launches a host activity with one of those types.
 * startPersonActivity puts the type in the intent under "FRAGMNET_TYPE", and the host activities
 * read that same key and pass it to createFragment to build the fragment they show. Callers and
 * hosts must agree on both the exact key spelling and the numbering 1 to 15 used in the switch.
 */
package com.base.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.base.BaseFragment;
import com.base.personinfo.fragment.Fragment_Air_Control;
import com.base.personinfo.fragment.Fragment_Error_Up;
import com.base.personinfo.fragment.Fragment_Forget;
import com.base.personinfo.fragment.Fragment_Login;
import com.base.personinfo.fragment.Fragment_Login_Finger;
import com.base.personinfo.fragment.Fragment_Login_Sms;
import com.base.personinfo.fragment.Fragment_Modify;
import com.base.personinfo.fragment.Fragment_Msg_Detail;
import com.base.personinfo.fragment.Fragment_My_Info;
import com.base.personinfo.fragment.Fragment_Register;
import com.base.personinfo.fragment.Fragment_Register_Two;
import com.base.personinfo.fragment.Fragment_Safe_Center;
import com.base.personinfo.fragment.Fragment_Sys_Msg;
import com.base.personinfo.fragment.Fragment_User_Book;
import com.base.personinfo.fragment.Fragment_Window_Control;

/**
 * 个人中心-配置类
 */
public class My_Person_Config {

    public interface ContactType {
    }


    /**
     * 启动Activity，并传入要展示的Fragment类型
     *
     * @param activity     Activity
     * @param cla          目标Activity
     * @param contactType  类型
     * @param bundle       bundle数据
     */
    public static void startPersonActivity(Activity activity, Class cla, int contactType, Bundle bundle) {
        Intent intent = new Intent(activity, cla);
        // The type is written before the bundle is merged, so a "FRAGMNET_TYPE" entry inside
        // bundle would replace it.
        intent.putExtra("FRAGMNET_TYPE", contactType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 根据type 创建不同的Fragment
     */
    public static Fragment createFragment(int fragmentType) {
        // Starts as null and is returned unchanged for any type outside 1 to 15, including the -1
        // the host activities use when the extra is absent.
        BaseFragment fragment = null;
        // Example: a host started with type 7 gets a new Fragment_Sys_Msg; each call builds a
        // fresh instance, so no fragment state carries over between launches.
        switch (fragmentType) {
            case 1:
                fragment = new Fragment_Login();  //登录
                break;
            case 2:
                fragment = new Fragment_Register(); //注册
                break;
            case 3:
                fragment = new Fragment_Register_Two(); //注册第二步
                break;
            case 4:
                fragment = new Fragment_Forget(); //忘记密码
                break;
            case 5:
                fragment = new Fragment_Modify(); //修改密码
                break;
            case 6:
                fragment = new Fragment_My_Info(); //我的
                break;
            case 7:
                fragment = new Fragment_Sys_Msg(); //系统消息
                break;
            case 8:
                fragment = new Fragment_Msg_Detail(); //消息详情
                break;
            case 9:
                fragment = new Fragment_User_Book(); //用户须知
                break;
            case 10:
                fragment = new Fragment_Air_Control(); //空调控制
                break;
            case 11:
                fragment = new Fragment_Window_Control(); //车窗控制
                break;
            case 12:
                fragment = new Fragment_Error_Up(); //意见反馈
                break;
            case 13:
                fragment = new Fragment_Safe_Center(); //安全中心
                break;
            case 14:
                fragment = new Fragment_Login_Finger(); //登录-指纹验证
                break;
            case 15:
                fragment = new Fragment_Login_Sms(); //验证码登录
                break;
        }
        return fragment;
    }


}
