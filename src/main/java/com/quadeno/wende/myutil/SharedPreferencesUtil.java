package com.quadeno.wende.myutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:使用时只需要
 * SharedPreferencesUtil.getInstance(this).putSP(name, value)  就行调用putString
 * 存值
 * 取值
 * 无需另外建立sp的工具类
 */
public class SharedPreferencesUtil {


    private static SharedPreferences mPreferences;    //实例SharedPreferences
    private static SharedPreferences.Editor mEditor;    //实例Editor
    private static SharedPreferencesUtil mSharedPreferencesUtil;    //实例SharedPreferencesUtil
    public static final String mTAG = "WD";    //SharedPreferences文件名

    public SharedPreferencesUtil(Context mContext) {
        mPreferences = mContext.getSharedPreferences(mTAG, Context.MODE_PRIVATE);    //实例SharedPreferences和Editor
        mEditor = mPreferences.edit();
    }

    public static SharedPreferencesUtil getInstance(Context mContext) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(mContext);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 1.存值,String类型
     *
     * @param name  参数1
     * @param value 参数2
     */
    public void putSP(String name, String value) {
        mEditor.putString(name, value);
        mEditor.commit();    //提交
    }

    /**
     * 2.取值,String类型
     *
     * @param name
     * @return
     */
    public String getSP(String name) {
        return mPreferences.getString(name, "");    //得到值,若无则返回""
    }


    /**
     * 3.存值,int类型
     *
     * @param name  参数1
     * @param value 参数2
     */
    public void putIntSP(String name, int value) {
        mEditor.putInt(name, value);
        mEditor.commit();    //提交
    }

    /**
     * 4.取值,int类型
     *
     * @param name
     * @return
     */
    public int getIntSP(String name) {
        return mPreferences.getInt(name, 0);    //得到值,若无则返回 0
    }

    /**
     * 5.存值,boolean类型
     *
     * @param name  参数1
     * @param value 参数2
     */
    public void putBooleanSP(String name, boolean value) {
        mEditor.putBoolean(name, value);
        mEditor.commit();    //提交
    }

    /**
     * 6.取值,boolean类型
     *
     * @param name
     * @return
     */
    public boolean getBooleanSP(String name) {
        return mPreferences.getBoolean(name, false);    //得到值,若无则返回 false
    }


    /**
     * 7.删除某个字段
     *
     * @param name
     */
    public void removeSP(String name) {
        mEditor.remove(name);    //删除这个字段
        mEditor.commit();    //提交
    }

    /**
     * 8.删除对应目录下所有保存的东西
     */
    public void removeAll() {
        mEditor.clear();    //清除这个工具类保存的所有字段
        mEditor.commit();    //提交
    }

}
