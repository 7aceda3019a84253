/*
 * Each constant is a String code whose value equals its own field name, so a code read as text
 * matches its field by name. The comments give the event each code marks, from duty changes
 * through order steps to automatic broadcasts.
 */
package com.solvoza.driver.config;

public class PositionType {
    //测试
    public static final String TEST = "TEST";
    //应答司机
    public static final String DDPD = "DDPD";
    //开始服务司机上班
    public static final String SJSB = "SJSB";
    //开始服务司机下班
    public static final String SJXB = "SJXB";
    //司机确认预约行程
    public static final String SJQR = "SJQR";
    //司机到达上车地点
    public static final String SJDD = "SJDD";
    //司机催你上车确认行程
    public static final String CKXC = "CKXC";
    // 司机取消订单
    public static final String SJQX = "SJQX";
    // 司机出发
    public static final String SJCF = "SJCF";
    // 司机支付
    public static final String SJZF = "SJZF";
    //开始服务司机自动播报
    public static final String AUTO = "AUTO";
    //车控司机收消息
    public static final String CKSC = "CKSC";
}
