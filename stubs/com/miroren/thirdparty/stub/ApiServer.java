/*
 * Stand-in of the platform's remote API server, which can't be had here (the real one commands the
 * rental cabinets). It checks each request's platform id and signature, answers every path of
 * Endpoint from a device file, and keeps orders in memory while it runs. For the example and tests.
 */
package com.miroren.thirdparty.stub;

import cn.hutool.core.io.IoUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.digest.HmacAlgorithm;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.miroren.thirdparty.Endpoint;
import com.miroren.thirdparty.models.CheckHistoryVo;
import com.miroren.thirdparty.models.DeviceVo;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public class ApiServer {

    public static final String PREFIX = "/pn-thirdparty-api";

    private final HttpServer server;
    private final String secretKey;
    private final String platformId;
    private final List<DeviceVo> devices;
    /** Order n is at index n - 1; owners maps an order id to the openId that created it. */
    private final List<CheckHistoryVo> orders = new ArrayList<>();
    private final Map<Integer, String> owners = new HashMap<>();
    private final Map<String, BiFunction<JSONObject, Headers, Object>> routes = new HashMap<>();
    private int lastTaskId;

    public ApiServer(int port, String secretKey, int platformId, String deviceFile) throws IOException {
        this.secretKey = secretKey;
        this.platformId = String.valueOf(platformId);
        this.devices = JSON.parseArray(new String(Files.readAllBytes(Paths.get(deviceFile)),
                StandardCharsets.UTF_8), DeviceVo.class);
        routes.put(Endpoint.DEVICE_DETAIL, (dto, headers) -> device(dto.getString("terminal")));
        routes.put(Endpoint.DEVICE_NEARBY, (dto, headers) -> nearBy(dto));
        routes.put(Endpoint.USER_ORDER_CREATE, this::create);
        routes.put(Endpoint.USER_ORDER_UNPAID, (dto, headers) -> unpaid(headers.getFirst("openId")));
        routes.put(Endpoint.USER_ORDER_PAID, (dto, headers) -> {
            CheckHistoryVo order = order(dto, headers);
            order.setIsPay(1);
            order.setPayTime(new Date());
            order.setDeposit(dto.getBooleanValue("depositPay"));
            return order;
        });
        routes.put(Endpoint.DEVICE_RENT, (dto, headers) -> {
            CheckHistoryVo order = order(dto, headers);
            order.setTaskId(++lastTaskId);
            order.setTaskCreate(true);
            DeviceVo device = device(order.getDeviceTerminal());
            device.setAvailableBorrowCount(device.getAvailableBorrowCount() - 1);
            return order;
        });
        routes.put(Endpoint.USER_ORDER_REVERSE, (dto, headers) -> {
            CheckHistoryVo order = order(dto, headers);
            DeviceVo device = device(order.getDeviceTerminal());
            order.setGiveBack(1);
            order.setReturnTime(new Date());
            order.setGiveBackShopId(device.getShopId());
            order.setGiveBackShop(device.getShop());
            return order;
        });
        routes.put(Endpoint.USER_ORDER_LIST, this::list);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** Arguments: port (0 takes a free one), secret key, platform id, device file. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), args[1],
                Integer.parseInt(args[2]), args[3]);
        System.out.println("Stand-in API at http://localhost:" + server.getPort() + PREFIX);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        BiFunction<JSONObject, Headers, Object> route =
                routes.get(exchange.getRequestURI().getPath().substring(PREFIX.length()));
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8);
        Headers headers = exchange.getRequestHeaders();
        JSONObject answer = new JSONObject();
        try {
            if (!platformId.equals(headers.getFirst("platform_id"))) {
                throw new IllegalArgumentException("unknown platform_id");
            }
            if (!SecureUtil.hmac(HmacAlgorithm.HmacSHA256, secretKey).digestHex(body)
                    .equals(headers.getFirst("signature"))) {
                throw new IllegalArgumentException("bad signature");
            }
            JSONObject dto = JSON.parseObject(body);
            answer.put("data", route.apply(dto == null ? new JSONObject() : dto, headers));
            answer.put("result", 1);
        } catch (RuntimeException e) {
            answer.put("result", 0);
            answer.put("msg", e.getMessage());
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private DeviceVo device(String terminal) {
        return devices.stream().filter(d -> d.getTerminal().equals(terminal)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown terminal " + terminal));
    }

    /** Up to count devices nearest to the centre, each with its distance in km from the caller. */
    private List<JSONObject> nearBy(JSONObject dto) {
        double lngCen = dto.getDoubleValue("lngCen");
        double latCen = dto.getDoubleValue("latCen");
        return devices.stream()
                .sorted(Comparator.comparingDouble(d -> km(d.getLng(), d.getLat(), lngCen, latCen)))
                .limit(dto.getIntValue("count"))
                .map(d -> {
                    JSONObject device = (JSONObject) JSON.toJSON(d);
                    device.put("distance", km(d.getLng(), d.getLat(),
                            dto.getDoubleValue("myLng"), dto.getDoubleValue("myLat")));
                    device.put("unit", "km");
                    return device;
                })
                .collect(Collectors.toList());
    }

    /** Great-circle distance by the haversine formula. */
    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private CheckHistoryVo create(JSONObject dto, Headers headers) {
        DeviceVo device = device(dto.getString("terminal"));
        CheckHistoryVo order = new CheckHistoryVo();
        order.setId(orders.size() + 1);
        order.setDeviceTerminal(device.getTerminal());
        order.setShopId(device.getShopId());
        order.setRentShop(device.getShop());
        order.setDeviceChargeId(device.getDeviceChargeId());
        order.setDeviceCharge(device.getDeviceCharge());
        order.setCurrency(device.getCurrency());
        order.setPreMoney(device.getDeviceCharge().getBorrowCDBMoney());
        order.setAddTime(new Date());
        order.setIsPay(0);
        order.setSoftVersion(headers.getFirst("softVersion"));
        orders.add(order);
        owners.put(order.getId(), headers.getFirst("openId"));
        return order;
    }

    private List<CheckHistoryVo> ordersOf(String openId) {
        return orders.stream().filter(o -> openId != null && openId.equals(owners.get(o.getId())))
                .collect(Collectors.toList());
    }

    private CheckHistoryVo unpaid(String openId) {
        List<CheckHistoryVo> mine = ordersOf(openId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).getIsPay() == 0) {
                return mine.get(i);
            }
        }
        return null;
    }

    /** The order named by historyId, if the openId of the request owns it. */
    private CheckHistoryVo order(JSONObject dto, Headers headers) {
        Integer id = dto.getInteger("historyId");
        return ordersOf(headers.getFirst("openId")).stream().filter(o -> o.getId().equals(id))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("unknown order " + id));
    }

    /** One page of the caller's orders; PageInfo is filled by hand, as its Page needs MyBatis. */
    private PageInfo<CheckHistoryVo> list(JSONObject dto, Headers headers) {
        List<CheckHistoryVo> mine = ordersOf(headers.getFirst("openId"));
        int pageNo = dto.getIntValue("pageNo");
        int pageSize = dto.getIntValue("pageSize");
        if (pageNo < 1 || pageSize < 1) {
            throw new IllegalArgumentException("pageNo and pageSize must be positive");
        }
        int start = Math.min((pageNo - 1) * pageSize, mine.size());
        PageInfo<CheckHistoryVo> page =
                new PageInfo<>(mine.subList(start, Math.min(start + pageSize, mine.size())));
        page.setPageNum(pageNo);
        page.setPageSize(pageSize);
        page.setTotal(mine.size());
        page.setPages((mine.size() + pageSize - 1) / pageSize);
        return page;
    }
}
