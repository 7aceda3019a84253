/*
 * Holds shared String fields that each start empty and belong to the class itself, so every reader
 * in the process sees the same slot. They are public and not final, so any code may reassign them.
 * They are also not volatile, so a write made on one thread is not guaranteed to be seen on
 * another without outside synchronization. Unlike the other classes in this package, it does not
 * extend BaseEvent and takes no code.
 */
package com.solvoza.driver.event;

public class ClickEvent {
    public static String get_location = "";
    public static String inputPhone="";
    public static String inputSMSCode="";
    public static String loginButton="";
    public static String companyAddress="";
    public static String homeAddress="";
    public static String callCar="";
    public static String realTimeOrder="";
    public static String futureOrder="";
    public static String airportOrder="";
    public static String dayOrder="";
    public static String serviceCenter="";
    public static String feedBack="";
    public static String userInfoModify="";
    public static String shareFriend="";
    public static String userOrder="";
    public static String invoiceByOrder="";
    public static String invoiceByRechange="";
    public static String invoiceHistory="";
    public static String userWallet="";
    public static String rechang="";
    public static String rechangButton="";
    public static String rechang10="";
    public static String rechang30="";
    public static String rechang50="";
    public static String rechang100="";
    public static String rechang200="";
    public static String rechang300="";
    public static String invoiceButton="";
    public static String connectService="";
    public static String bt_submitFeedBack="";
    public static String loginOut="";
    public static String setting="";
    public static String coupon="";
    public static String canelCall="";
    public static String my_submitfeedback="";
    public static String see_details="";

    public static String aliPay="";
    public static String wechatPay="";

}
