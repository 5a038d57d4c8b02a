/*
 * Runs each request type end to end against an ApiServer started in-process on a free loopback
 * port, through one shared Client built with the same key and platform id the server checks. Tests
 * that need an order first make one through create(), and each test uses its own openId, so the
 * orders the server keeps in memory for the whole class stay apart; orderList relies on this to
 * count exactly its own three. The last tests check Client's failures: the order of its builder
 * checks, a signature made with another key, and a status other than 200.
 */
package com.miroren.thirdparty;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageInfo;
import com.miroren.thirdparty.models.CheckHistoryVo;
import com.miroren.thirdparty.models.DeviceVo;
import com.miroren.thirdparty.requests.CheckHistoryCreateDto;
import com.miroren.thirdparty.requests.CheckHistoryPageDto;
import com.miroren.thirdparty.requests.CheckHistoryPaidDto;
import com.miroren.thirdparty.requests.CheckHistoryReverseDto;
import com.miroren.thirdparty.requests.CheckHistoryUnpaidDto;
import com.miroren.thirdparty.requests.DeviceDetailDto;
import com.miroren.thirdparty.requests.NearByDeviceDto;
import com.miroren.thirdparty.requests.TaskCreateDto;
import com.miroren.thirdparty.stub.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Each job sent through Client to the stand-in API of stubs/, as a caller does.
 */
public class ClientTest {
    /**
     * Must match a terminal in stubs/devices.json, since the server's device lookup throws for an
     * unknown one and the call then fails with result 0.
     */
    private static final String TERMINAL = "0000000820081069";
    private static ApiServer server;
    private static String basePath;
    private static Client client;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port; "KEY" and 7 must equal what the shared client
        // is built with, or every request fails the server's platform or signature check.
        server = new ApiServer(0, "KEY", 7, "stubs/devices.json");
        // The server registers its handler under PREFIX and strips it to find the route, so the
        // base path must end with it.
        basePath = "http://localhost:" + server.getPort() + ApiServer.PREFIX;
        client = client("KEY", 7, basePath);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static Client client(String secretKey, Integer platformId, String basePath) throws ClientException {
        return new Client.Builder().secretKey(secretKey).platformId(platformId).basePath(basePath).build();
    }

    /**
     * Makes an unpaid order at TERMINAL owned by openId; the server numbers orders from 1 in the
     * order they are created.
     */
    private static CheckHistoryVo create(String openId) throws ClientException {
        return client.sendRequest(new CheckHistoryCreateDto.CheckHistoryCreateBuilder()
                .terminal(TERMINAL).openId(openId).build(), CheckHistoryVo.class);
    }

    @Test
    public void deviceDetail() throws ClientException {
        DeviceVo device = client.sendRequest(new DeviceDetailDto.DeviceDetailBuilder()
                .terminal(TERMINAL).openId("detail").build(), DeviceVo.class);
        assertEquals(TERMINAL, device.getTerminal());
        assertEquals("Station Cafe", device.getShop().getName());
    }

    @Test
    public void nearByDevices() throws ClientException {
        List<?> found = client.sendRequest(new NearByDeviceDto.NearByDeviceBuilder().count(3)
                .lngCen(139.887929).latCen(35.7822).myLng(139.887929).myLat(35.7822)
                .openId("nearby").build(), List.class);
        // The list arrives as untyped JSON objects, so it is written back to JSON and parsed again
        // to get DeviceVo values.
        List<DeviceVo> devices = JSON.parseArray(JSON.toJSONString(found), DeviceVo.class);
        assertEquals(3, devices.size());
        // The caller's position equals the centre, so the server's sort by distance from the
        // centre also sorts by the returned distance, and the first device is the nearest.
        assertEquals(TERMINAL, devices.get(0).getTerminal());
        assertTrue(devices.get(1).getDistance() < devices.get(2).getDistance());
    }

    @Test
    public void createOrder() throws ClientException {
        CheckHistoryVo order = create("create");
        assertEquals(TERMINAL, order.getDeviceTerminal());
        assertEquals(Integer.valueOf(0), order.getIsPay());
        // The server copies the request's softVersion header onto the order, so this checks the
        // version Client sends.
        assertEquals(Endpoint.API_VERSION, order.getSoftVersion());
    }

    @Test
    public void unpaidOrder() throws ClientException {
        CheckHistoryVo order = create("unpaid");
        CheckHistoryVo unpaid = client.sendRequest(new CheckHistoryUnpaidDto.CheckHistoryUnpaidBuilder()
                .openId("unpaid").build(), CheckHistoryVo.class);
        // The server returns the newest order of this openId whose isPay is 0; "unpaid" is used
        // only here, so that is the order just created.
        assertEquals(order.getId(), unpaid.getId());
    }

    @Test
    public void paidOrder() throws ClientException {
        CheckHistoryVo order = create("paid");
        CheckHistoryVo paid = client.sendRequest(new CheckHistoryPaidDto.CheckHistoryPaidBuilder()
                .historyId(order.getId()).depositPay(true).openId("paid").build(), CheckHistoryVo.class);
        assertEquals(Integer.valueOf(1), paid.getIsPay());
        assertTrue(paid.isDeposit());
    }

    @Test
    public void rent() throws ClientException {
        CheckHistoryVo order = create("rent");
        CheckHistoryVo rented = client.sendRequest(new TaskCreateDto.TaskCreateBuilder()
                .historyId(order.getId()).deposit(true).openId("rent").build(), CheckHistoryVo.class);
        assertTrue(rented.isTaskCreate());
        assertNotNull(rented.getTaskId());
    }

    @Test
    public void giveBack() throws ClientException {
        CheckHistoryVo order = create("reverse");
        CheckHistoryVo back = client.sendRequest(new CheckHistoryReverseDto.CheckHistoryReverseBuilder()
                .historyId(order.getId()).openId("reverse").build(), CheckHistoryVo.class);
        assertEquals(Integer.valueOf(1), back.getGiveBack());
    }

    @Test
    public void orderList() throws ClientException {
        // Three orders with page size 2: page 2 starts at index (2 - 1) * 2 = 2 and holds only the
        // third order, while the total stays 3.
        for (int i = 0; i < 3; i++) {
            create("list");
        }
        PageInfo<?> page = client.sendRequest(new CheckHistoryPageDto.CheckHistoryPageBuilder()
                .pageNo(2).pageSize(2).openId("list").build(), PageInfo.class);
        assertEquals(3, page.getTotal());
        assertEquals(1, page.getList().size());
    }

    @Test
    public void builderChecksInOrder() {
        // The blank key, platformId 0 and null basePath are all invalid, yet the key's error comes
        // back, so the key is checked first and a key of only spaces counts as invalid.
        assertBuildFails("SECRETKEY_ERROR", " ", 0, null);
        // Both null and 0 are refused as a platform id.
        assertBuildFails("PLATFORMID_ERROR", "KEY", null, basePath);
        assertBuildFails("PLATFORMID_ERROR", "KEY", 0, basePath);
        // An empty base path is refused once key and platform id pass.
        assertBuildFails("BASEPATH_ERROR", "KEY", 7, "");
    }

    private static void assertBuildFails(String message, String secretKey, Integer platformId, String basePath) {
        try {
            client(secretKey, platformId, basePath);
            // fail throws an AssertionError, which the catch below does not take, so a build that
            // succeeds ends the test as failed.
            fail("built with " + message);
        } catch (ClientException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void wrongSecretKeyIsRefused() throws ClientException {
        try {
            // The server recomputes the HMAC of the body with its own key, so the signature
            // differs; it still answers with status 200 and result 0, which Client turns into a
            // ClientException holding that response.
            client("OTHER", 7, basePath).sendRequest(new DeviceDetailDto.DeviceDetailBuilder()
                    .terminal(TERMINAL).openId("refused").build(), DeviceVo.class);
            fail("accepted a request signed with another key");
        } catch (ClientException e) {
            // getResponse is not null here because the exception was built from the server's
            // response rather than from a message.
            assertNotEquals(Integer.valueOf(1), e.getResponse().getResult());
        }
    }

    @Test
    public void statusOtherThan200() throws ClientException {
        try {
            // /other lies outside the only context the server registers, so the HTTP server itself
            // answers 404 and Client reports the status in the message.
            client("KEY", 7, "http://localhost:" + server.getPort() + "/other")
                    .sendRequest(new CheckHistoryUnpaidDto.CheckHistoryUnpaidBuilder().openId("404").build(),
                            CheckHistoryVo.class);
            fail("no exception for a 404");
        } catch (ClientException e) {
            assertEquals("HTTP_CODE:404", e.getMessage());
        }
    }
}
