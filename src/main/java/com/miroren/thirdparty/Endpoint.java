/*
 * Holds constants only: the version string Client puts in every Config, and path suffixes for
 * requests.
 */
package com.miroren.thirdparty;

/**
 * Abstract so it cannot be instantiated directly.
 */
public abstract class Endpoint {

    /**
     * RequesterImpl sends this value as the softVersion header.
     */
    public final static String API_VERSION="1.0.0";

    /**
     * 附近设备接口
     */
    public final static String DEVICE_NEARBY="/device/nearBy";

    /**
     * 设备详情
     */
    public final static String DEVICE_DETAIL="/device/detail";

    /**
     * 创建借阅订单
     */
    public final static String DEVICE_RENT="/device/rent";

    /**
     * 创建订单
     */
    public final static String USER_ORDER_CREATE="/user/order/create";

    /**
     * 未付款订单
     */
    public final static String USER_ORDER_UNPAID="/user/order/unpaid";

    /**
     * 已付款订单
     */
    public final static String USER_ORDER_PAID="/user/order/paid";

    /**
     * 申请归还接口
     */
    public final static String USER_ORDER_REVERSE="/user/order/reverse";

    /**
     * 订单列表
     */
    public final static String USER_ORDER_LIST="/user/order/list";
}
