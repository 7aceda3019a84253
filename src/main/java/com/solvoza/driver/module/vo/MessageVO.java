/*
 * Holds one push message record: ids, title, content, links, type codes, read status and
 * timestamps. Its JSONField names match the field names. createFrom converts a MessageEntity by
 * writing it to JSON with fastjson and parsing that JSON into this class, so each key lands in the
 * field of the same name. The numeric codes (sendType, status, sendObject, businessType) stay
 * plain ints with the meanings given in their comments.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.MessageEntity;

import java.io.Serializable;

/**
 * Serializable, so a message can be passed as a serialized extra; every field is public and is
 * read directly, with no getters.
 */
public class MessageVO implements Serializable {
    /**
     * id
     */
    @JSONField(name = "uuid")
    public String uuid;

    /**
     * 消息标题，单体消息会有
     */
    @JSONField(name = "title")
    public String title;

    /**
     *(应用下载地址)
     */
    @JSONField(name = "push")
    public String push;

    /**
     * 推送文字内容
     */
    @JSONField(name = "content")
    public String content;


    /**
     * (消息装成的链接)
     */
    @JSONField(name = "linkUrl")
    public String linkUrl;

    /**
     * 0:公告消息 1：普通乘客消息 2：系统消息(兜底) 3.申领 4.申请
     */
    @JSONField(name = "sendType")
    public int sendType;

    /**
     * 消息客户端id
     */
    @JSONField(name = "appid")
    public String appid;

    /**
     * 消息创建时间
     */
    @JSONField(name = "createTime")
    public long createTime;

    /**
     * 消息图片
     */
    @JSONField(name = "pic")
    public String pic;

    /**
     * 消息更新时间
     */
    @JSONField(name = "updateTime")
    public long updateTime;

    /**
     * 消息创建人
     */
    @JSONField(name = "creator")
    public String creator;

    /**
     * 公司uuid
     */
    @JSONField(name = "companyUuid")
    public String companyUuid;

    /**
     * round_name
     */
    @JSONField(name = "targetName")
    public String targetName;

    /**
     * 消息类型
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 是否已读  0：未读  1：已读
     */
    @JSONField(name = "status")
    public int status;

    /*
     * 读取时间
     */
    @JSONField(name = "readTime")
    public long readTime;

    /**
     * 发送时间
     */
    @JSONField(name = "sendTime")
    public long sendTime;

    /**
     * 更新人
     */
    @JSONField(name = "updater")
    public String updater;

    /**
     * 代理商uuid
     */
    @JSONField(name = "agentUuid")
    public String agentUuid;

    /**
     * 发送对象  0：单体消息 1:轮训消息 2.自发 3.广播
     */
    @JSONField(name = "sendObject")
    public int sendObject;

    /**
     * 跟单表的uuid
     */
    @JSONField(name = "objectUuid")
    public String objectUuid;

    /**
     * 业务类型 1：人对人 2：自发消息 3：一对多
     */
    @JSONField(name = "businessType")
    public int businessType;

    /**
     * 轮循司机吗
     */
    @JSONField(name = "targetDriverMobile")
    public String targetDriverMobile;

    /**
     * A null entity yields an empty instance whose int codes are all 0. By the field comments,
     * that reads as sendType announcement, status unread and sendObject single message, so callers
     * should not take a default as real data.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        if (entity == null) {
            return new MessageVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MessageVO.class);
    }
}
