/*
 * Adds four identifying headers to every request: the platform's http.agent property as
 * User-Agent, the caller's app string, "android/" plus the SDK level, and a hardware string. The
 * hardware value starts from the provider's shallow info. It is replaced once the asynchronous
 * full lookup finishes, or reset to shallow info if that lookup fails.
 */
package com.lorroza.android.squarespaceapi.interceptors;

import android.os.Build;

import com.lorroza.android.commons.device.DeviceNameProvider;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private final String agentHeader;
    private final String appHeader;
    private final String osHeader;
    /**
     * Not final because the subscription callbacks overwrite it after construction; requests sent
     * before then carry the shallow value.
     */
    private String hardwareHeader;

    public UserAgentInterceptor(DeviceNameProvider deviceNameProvider, String appHeader) {
        agentHeader = System.getProperty("http.agent");
        this.appHeader = appHeader;
        osHeader = "android/" + Build.VERSION.SDK_INT;
        hardwareHeader = deviceNameProvider.retrieveShallowDeviceInfo().getHwString();
        retrieveAndSetDeviceName(deviceNameProvider);
    }

    private void retrieveAndSetDeviceName(DeviceNameProvider deviceNameProvider) {
        deviceNameProvider.retrieveDeviceInfo()
                .subscribe(deviceInfo -> hardwareHeader = deviceInfo.getHwString(),
                        throwable -> hardwareHeader = deviceNameProvider.retrieveShallowDeviceInfo().getHwString());
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Headers.Builder headers = request.headers().newBuilder();
        // add appends, so any header of the same name already on the request stays next to the new
        // one.
        headers.add("User-Agent", agentHeader);
        headers.add("X-MOBILE-APP", appHeader);
        headers.add("X-MOBILE-OS", osHeader);
        headers.add("X-MOBILE-HW", hardwareHeader);

        Request.Builder builder = request.newBuilder().headers(headers.build());
        return chain.proceed(builder.build());
    }
}
