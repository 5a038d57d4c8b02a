/*
 * Carries one record's fields as a serializable value object whose JSON key order fastjson fixes
 * by each field's ordinal. Lombok's @Data supplies accessors, equals, hashCode and toString, so
 * the class holds no logic of its own.
 */
package com.miroren.thirdparty.models;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates the getters for the primitive boolean fields as isDeposit and isTaskCreate, and
 * get-style getters for the others.
 */
@Data
public class CheckHistoryVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiling, as long
     * as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ordinals run from 1 to 32 in declaration order, so a new field should take the next number
     * to keep the output order predictable.
     */
    @JSONField(ordinal = 1)
    private Integer id;
    @JSONField(ordinal = 2)
    private String cdb;
    @JSONField(ordinal = 3)
    private Integer userId;
    /**
     * 类型
     */
    @JSONField(ordinal = 4)
    private Integer type;
    @JSONField(ordinal = 5)
    private Integer isPay;
    @JSONField(ordinal = 6)
    private Date addTime;
    /**
     * 环回店铺
     */
    @JSONField(ordinal = 7)
    private Integer giveBackShopId;
    @JSONField(ordinal = 8)
    private Integer shopId;
    @JSONField(ordinal = 9)
    private String deviceTerminal;
    @JSONField(ordinal = 10)
    private Integer giveBack;
    @JSONField(ordinal = 11)
    private Integer taskId;
    @JSONField(ordinal = 12)
    private Date returnTime;
    /**
     * 预付金
     */
    @JSONField(ordinal = 13)
    private Double preMoney;
    @JSONField(ordinal = 14)
    private Double overtimeMoney;
    @JSONField(ordinal = 15)
    private Double factOvertimeMoney;
    /**
     * 支付套餐id
     */
    @JSONField(ordinal = 16)
    private Integer deviceChargeId;
    /**
     * 信用借
     */
    @JSONField(ordinal = 17)
    private Integer creditBorrow;
    @JSONField(ordinal = 18)
    private String channel;
    /**
     * 币种
     */
    @JSONField(ordinal = 19)
    private String currency;
    /**
     * 税费
     */
    @JSONField(ordinal = 20)
    private Double taxMoney;
    /**
     * 支付方式
     */
    @JSONField(ordinal = 21)
    private String payChannel;
    /**
     * 支付时间
     */
    @JSONField(ordinal = 22)
    private Date payTime;
    @JSONField(ordinal = 23)
    private String platform;
    @JSONField(ordinal = 24)
    private String softVersion;
    /**
     * These are primitive booleans, so they default to false and, unlike the boxed Integer flags,
     * can never be null.
     */
    @JSONField(ordinal = 25)
    private boolean deposit;
    @JSONField(ordinal = 26)
    private boolean taskCreate;
    /**
     * The nested objects are written as nested JSON objects under these keys.
     */
    @JSONField(ordinal = 27)
    private DeviceChargeVo deviceCharge;
    @JSONField(ordinal = 28)
    private ShopVo rentShop;
    @JSONField(ordinal = 29)
    private ShopVo giveBackShop;
    @JSONField(ordinal = 30)
    private String vipType;
    @JSONField(ordinal = 31)
    private Integer vipHistoryId;//vip历史记录
    @JSONField(ordinal = 32)
    private String vipCharge;//vip充值套餐
}
