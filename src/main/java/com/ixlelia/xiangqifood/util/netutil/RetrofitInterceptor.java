/*
 * OkHttp interceptor that sends each request to the server Config gives for the request's own
 * origin by swapping only the scheme, host and port, then passes the request down the chain.
 */
package com.ixlelia.xiangqifood.util.netutil;

import com.ixlelia.xiangqifood.util.configutil.Config;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 服务器地址按调用时的配置(Config)发送, 未配置时不变
        HttpUrl url = request.url();
        HttpUrl server = HttpUrl.get(Config.getServer(url.scheme() + "://" + url.host() + ":" + url.port()));
        request = request.newBuilder().url(url.newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();

        return chain.proceed(request);
    }
}
