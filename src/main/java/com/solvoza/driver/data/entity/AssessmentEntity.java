package com.solvoza.driver.data.entity;

/**
 * Assessment figures for one driver; per the field notes, both mileage fields are empty running
 * plus carrying mileage.
 */
public class AssessmentEntity {
    public double averageScore;      //好评率（百分比） --  必需
    public long onlineTime;         //在线时长--  必需
    public String createTime;       //生成考核（出账时间）  --  必需
    public int complainCnt;         //被投诉次数  --  必需
    public double orderIncome;      //服务收入  --  必需
    public double serviceMileage;      //服务里程（服务里程=空驶里程+载客里程）  --  必需
    public int successOrderCount;   //有效接单量  --  必需
    /**
     * orderCount and allOrderCount both count every accepted order, including unfinished ones.
     */
    public int orderCount;             //总接单量（包含未完成订单）  --  必需
    public String onlineMileage;    //营运里程（营运里程=空驶里程+载客里程）  --  必需
    public long onserviceTime;        //服务时长  --  必需
    public long onbanTime;    //异常总时长  --  必需
    public String successOrderRate; //成单率  --  必需
    public double orderFlow;      //订单流水  --  必需
    public int allOrderCount; //总接单量（包含未完成订单）  --  必需
    public long onWorkTime; //上班时间
    public long offWorkTime; //下班时间
    public double incomeFlow;
    public String driverUuid;    //司机UUID                               --  必需
    public String uuid;          //主键的uuid（code主键生成工具类）        --  必需
}
