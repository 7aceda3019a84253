/*
 * One bill line: amount, remark, signed amount text, type, creation time.
 */
package com.solvoza.driver.data.entity;

public class BillItemEntity {
        public double money;
        public String remark;
        public String signedMoney;
        public int type;
        public long createTime;

}
