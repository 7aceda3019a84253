package com.solvoza.driver.data.entity;

/**
 * Cancellation text: a short description plus the full details.
 */
public class CancelDesEntity {
    /**
     * description	varchar(256)	-	取消描述		Y
     * details	text	-	取消详细		Y
     */

    public String description;
    public String details;
}
