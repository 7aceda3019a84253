package com.solvoza.driver.data.entity;

/**
 * One selectable reason; uuid identifies it and tagName is the text shown.
 */
public class CancelReasonEntity{
    /**
     * uuid	varchar	-	主键的uuid（code主键生成工具类）		N
     * tagName	varchar(128)	-	投诉原因描述		Y
     */

    public String uuid;
    public String tagName;
}
