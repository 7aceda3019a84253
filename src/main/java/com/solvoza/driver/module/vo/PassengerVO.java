package com.solvoza.driver.module.vo;

import java.io.Serializable;

/**
 * 乘客信息View Object
 * {@link com.solvoza.driver.data.entity.PassengerEntity}
 */
public class PassengerVO implements Serializable {
    public String uuid;
    public String mobile;
    public String face;

    public String getPassengerPhoneEnd() {
        // Last four characters of mobile; shorter numbers whole, null gives "".
        return mobile == null ? "" : (mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4));
    }
}
