/*
 * Plain holder pairing a key with its content in valule.
 */
package com.solvoza.driver.data.entity;

/**
 * 数据字典的html静态文件
 */

public class ConfigEntity {
    public String key;
    public String valule;
}
