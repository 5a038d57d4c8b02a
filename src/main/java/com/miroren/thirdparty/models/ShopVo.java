/*
 * Holds a shop's id and name; the ordinals make fastjson write id before name when serializing.
 */
package com.miroren.thirdparty.models;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @Package: com.miroren.thirdparty.models
 * @Description: 用于封装店铺信息
 */
@Data
public class ShopVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @JSONField(ordinal=1)
    private Integer id;
    @JSONField(ordinal=2)
    private String name;
}
