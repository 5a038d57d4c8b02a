/*
 * Carries one device's state for JSON output, combining its borrow and return counts, a nested
 * charge rule and shop, and its position; @Data supplies accessors and fastjson writes fields by
 * ordinal, 1 to 15.
 */
package com.miroren.thirdparty.models;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @Package: com.miroren.thirdparty.models
 * @Description: 用于封装充电宝设备信息信息
 */
@Data
public class DeviceVo implements Serializable{
    private static final long serialVersionUID = 1L;

    @JSONField(ordinal=1)
    private Integer id;
    @JSONField(ordinal=2)
    private String terminal;
    @JSONField(ordinal=3)
    private Integer shopId;
    @JSONField(ordinal=4)
    private Integer availableBorrowCount;
    @JSONField(ordinal=5)
    private Integer availableReturnCount;
    /**
     * The id and the nested deviceCharge object are separate fields, and nothing here keeps them
     * in step.
     */
    @JSONField(ordinal=6)
    private Integer deviceChargeId;
    @JSONField(ordinal=7)
    private DeviceChargeVo deviceCharge;
    @JSONField(ordinal=8)
    private String currency;
    @JSONField(ordinal=9)
    private ShopVo shop;
    /**
     * hasCDB, distance and online are primitives, so when unset they are false or 0 and still get
     * written, unlike the null wrapper fields.
     */
    @JSONField(ordinal=10)
    private boolean hasCDB;
    @JSONField(ordinal=11)
    private double distance;
    @JSONField(ordinal=12)
    private boolean online;
    @JSONField(ordinal=13)
    private String unit;
    @JSONField(ordinal=14)
    private Double lng;
    @JSONField(ordinal=15)
    private Double lat;


}
