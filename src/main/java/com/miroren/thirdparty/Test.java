package com.miroren.thirdparty;

import com.github.pagehelper.PageInfo;
import com.miroren.thirdparty.models.CheckHistoryVo;
import com.miroren.thirdparty.models.DeviceVo;
import com.miroren.thirdparty.requests.CheckHistoryCreateDto;
import com.miroren.thirdparty.requests.CheckHistoryPageDto;
import com.miroren.thirdparty.requests.DeviceDetailDto;
import com.miroren.thirdparty.requests.NearByDeviceDto;

import java.util.List;

/**
 * Demo that builds a Client and makes four calls in turn, printing each result: device detail,
 * nearby devices, a paged history query and a history creation. The basePath system property
 * overrides the default base path. Any ClientException, whether from validation in build() or from
 * a failed call, skips the remaining calls. The exception is then printed.
 */
public class Test {
    public static void main(String[] args) {
        Client client = null;
        try {
            // build() validates here, so a blank key or base path throws before any request is
            // sent.
            client = new Client.Builder()
                    .secretKey("YOUR_SECRET_KEY")
                    .platformId(1000000001)
                    .basePath(System.getProperty("basePath", "http://203.0.113.10:15000/pn-thirdparty-api"))
                    .build();
            Request detailRequest = new DeviceDetailDto
                    .DeviceDetailBuilder()
                    .terminal("0000000820081069")
                    .openId("123456")
                    .build();
            DeviceVo device = client.sendRequest(detailRequest,DeviceVo.class);
            System.out.println(device);

            // Both the centre and the user's own position get the same longitude and latitude, and
            // count is 10.
            Request nearByRequest = new NearByDeviceDto
                    .NearByDeviceBuilder()
                    .count(10)
                    .lngCen(139.887929)
                    .latCen(35.7822)
                    .myLng(139.887929)
                    .myLat(35.7822)
                    .openId("123456")
                    .build();
            List<DeviceVo> devices = client.sendRequest(nearByRequest,List.class);
            System.out.println(devices);

            // Asks for page 1 with 10 entries per page.
            Request pageRequest = new CheckHistoryPageDto
                    .CheckHistoryPageBuilder()
                    .pageNo(1)
                    .pageSize(10)
                    .openId("123456")
                    .build();
            PageInfo<CheckHistoryVo> pageInfo= client.sendRequest(pageRequest,PageInfo.class);
            System.out.println(pageInfo);

            // Reuses the terminal and openId from the detail request.
            Request createRequest = new CheckHistoryCreateDto
                    .CheckHistoryCreateBuilder()
                    .terminal("0000000820081069")
                    .openId("123456")
                    .build();
            CheckHistoryVo checkHistoryVo= client.sendRequest(createRequest,CheckHistoryVo.class);
            System.out.println(checkHistoryVo);

        } catch (ClientException e) {
            System.out.println(e);
        }

    }
}
