package com.solvoza.driver.data.entity;

import java.util.List;

/**
 * 司机账单明细
 */

public class BillEntity {
    /**
     * type	int	1	流水类型(1收入,2支出)	-- 	N
     * money	double	1	金额	= 	N
     * signedMoney	String	1	带正负号金额	= 	N
     * remark	String	1	备注	-- 	Y
     * createTime	long	1	创建时间
     */

    public String total; //总金额
    /**
     * Line items; each item's type is 1 for income and 2 for expense.
     */
    public List<BillItemEntity> list;
}
