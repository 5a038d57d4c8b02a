/*
 * Holds one charging rule as a serializable bean; Lombok's @Data generates its accessors, and the
 * @JSONField ordinals make fastjson write the seven fields in order, from id to borrowMaxDay.
 */
package com.miroren.thirdparty.models;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @Package: com.miroren.thirdparty.models
 * @Description: 用于封装计费信息
 */
@Data
public class DeviceChargeVo  implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field here is a wrapper type, so any of them can be null and is then left out by
     * fastjson's default output.
     */
    @JSONField(ordinal=1)
    private Integer id;
    @JSONField(ordinal=2)
    private Double hourPay;
    @JSONField(ordinal=3)
    private Integer gratisTime;
    @JSONField(ordinal=4)
    private Double dayMaxPay;
    @JSONField(ordinal=5)
    private Double borrowCDBMoney;
    @JSONField(ordinal=6)
    private Integer countryId;
    @JSONField(ordinal=7)
    private Integer borrowMaxDay;
}
