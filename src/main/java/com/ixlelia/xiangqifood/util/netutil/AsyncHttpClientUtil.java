/*
 * Wraps two AsyncHttpClient instances in static methods for the app's network calls. Each post
 * variant builds the full URL from Config.getServer plus a fixed path and the caller's relative
 * url. It then attaches the shared persistent cookie store, substitutes signed empty parameters
 * when none are given, and forces UTF-8. Next it wires a BaseResponseNoAlertDialogHandler with the
 * context, an optional view and an optional callback, and posts with the context as the request
 * tag that Cancel uses. download saves a server-relative path into a given file, while download2
 * fetches an absolute URL with the second client and reports progress to widgets.
 */
package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.configutil.Config;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClientUtil {
    /**
     * Holds the most recently built URL; each method assigns it and uses it at once within the
     * same call.
     */
    private static String paramsUrl;
    private static AsyncHttpClient client = new AsyncHttpClient() {
        // 每个请求用自己的 context(读穿到共用的 context, cookie 不变), 同时进行的请求不会拿到别的请求已释放的连接
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };
    /**
     * A plain second client without this class's cookie store, used only by download2 for absolute
     * URLs.
     */
    private static AsyncHttpClient client2 = new AsyncHttpClient();
    /**
     * PersistentCookieStore keeps cookies in SharedPreferences, so a server session survives app
     * restarts; it is built at class initialisation, so the application context must be set first.
     */
    private static PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApplication.applicationContext);
    /**
     * Fixed pool with one thread per available processor, for example 8 threads on an 8-core
     * device.
     */
    public static ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    static {
        fixHelper.fixfunc(new int[]{6391, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Cancels every request posted with this context as its tag without interrupting threads
     * already running; cancelled requests reach onCancel, which re-enables the view.
     */
    public static void Cancel(Context context) {
        client.cancelRequests(context, false);
    }

    /**
     * For url "user/login" the request goes to the configured server followed by
     * "/xiangqi/xiangqifood/user/login".
     */
    public static void post(Context context, String url, RequestParams params, BaseResponseNoAlertDialogHandler handler) {
        paramsUrl = Config.getServer("https://api.foodapp.example") + "/xiangqi/xiangqifood/" + url;
        MLogUtil.dLogPrint("发送地址" + paramsUrl);
        // The cookie store is attached before each post so the stored session cookies are sent and
        // new ones saved.
        client.setCookieStore(cookieStore);
        if (params == null) {
            // Null params become the signed empty set from RawParams.done(), so the request still
            // carries the "key" field.
            params = new RawParams().done();
        }
        MLogUtil.iLogPrint("发送参数" + params.toString());
        // Forces UTF-8 so non-ASCII values are encoded consistently.
        params.setContentEncoding("utf-8");
        // The caller's handler must be non-null; it receives the context it uses for toasts.
        handler.setContext(context);
        client.post(context, paramsUrl, params, handler);
    }

    /**
     * @param view    发起网络请求的view
     */
    public static void post(Context context, String url, RequestParams params,
            View view,
            final BaseResponseNoAlertDialogHandler.ResponseHandler handler) {
        paramsUrl = Config.getServer("https://api.foodapp.example") + "/xiangqi/xiangqifood/" + url;
        MLogUtil.dLogPrint("发送地址" + paramsUrl);
        client.setCookieStore(cookieStore);
        if (params == null) {
            params = new RawParams().done();
        }
        MLogUtil.iLogPrint("发送参数" + params.toString());
        params.setContentEncoding("utf-8");
        // Wraps the plain callback in a fresh handler, so doSomeThing runs only when the
        // response's stateCode is "0000".
        BaseResponseNoAlertDialogHandler baseResponseNoAlertDialogHandler =
                new BaseResponseNoAlertDialogHandler() {
                };
        baseResponseNoAlertDialogHandler.setChickView(view);
        baseResponseNoAlertDialogHandler.setResponseHandler(handler);
        baseResponseNoAlertDialogHandler.setContext(context);
        client.post(context, paramsUrl, params, baseResponseNoAlertDialogHandler);
    }
    /**
     * @param view    发起网络请求的view
     */
    public static void post(Context context, String url, RequestParams params,
            View view,
            BaseResponseNoAlertDialogHandler handler) {
        paramsUrl = Config.getServer("https://api.foodapp.example") + "/xiangqi/xiangqifood/" + url;
        MLogUtil.dLogPrint("发送地址" + paramsUrl);
        client.setCookieStore(cookieStore);
        if (params == null) {
            params = new RawParams().done();
        }
        MLogUtil.iLogPrint("发送参数" + params.toString());
        params.setContentEncoding("utf-8");

        handler.setContext(context);
        handler.setChickView(view);
        client.post(context, paramsUrl, params, handler);
    }

    /**
     * Variant with no view: setChickView(null) leaves every view's clickability untouched.
     */
    public static void post(Context context, String subUrl, RequestParams params,
            final BaseResponseNoAlertDialogHandler.ResponseHandler handler) {
        paramsUrl = Config.getServer("https://api.foodapp.example") + "/xiangqi/xiangqifood/" + subUrl;
        MLogUtil.dLogPrint("发送地址" + paramsUrl);
        client.setCookieStore(cookieStore);
        if (params == null) {
            params = new RawParams().done();
        }
        MLogUtil.iLogPrint("发送参数" + params.toString());
        params.setContentEncoding("utf-8");
        BaseResponseNoAlertDialogHandler baseResponseNoAlertDialogHandler =
                new BaseResponseNoAlertDialogHandler() {
                };

        baseResponseNoAlertDialogHandler.setChickView(null);
        baseResponseNoAlertDialogHandler.setResponseHandler(handler);
        baseResponseNoAlertDialogHandler.setContext(context);
        client.post(context, paramsUrl, params, baseResponseNoAlertDialogHandler);
    }

    /**
     * Saves the response body into the file at path pach; success and failure only log the status
     * code.
     */
    public static void download(Context context, String url, String pach, TextView textView) {
        MLogUtil.iLogPrint("发送");
        paramsUrl = Config.getServer("https://api.foodapp.example") + "/xiangqi/xiangqifood/" + url;
        MLogUtil.iLogPrint(paramsUrl);
        client.isUrlEncodingEnabled();

        client.get(context, paramsUrl,
                new FileAsyncHttpResponseHandler(new File(pach)) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                        MLogUtil.iLogPrint(statusCode + "");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        MLogUtil.iLogPrint(statusCode + "");
                    }

                    @Override public void onProgress(long bytesWritten, long totalSize) {
                        // This callback will be called multiple times on each new bytes received from server
                        if (totalSize == bytesWritten) { //下载完成
                            // Returns early once all bytes have arrived, so 100% is never logged
                            // here.
                            return;
                        }
                        // For 512 of 2048 bytes: 100.0 * 0.25 = 25.0, which rounds to 25.
                        int progress = (int) Math.round(100.0 * (bytesWritten / (double) totalSize));
                        //输出当前下载百分比，看看是否正常输出
                        MLogUtil.iLogPrint("当前已经下载了：" + progress + "%");
                    }
                });
    }

    /**
     * Uses url as given with client2; the handler built from context writes to a temporary file it
     * creates itself.
     */
    public static void download2(Context context, String url, TextView textView, ProgressBar progressBar, View view) {
        client2.get(context, url,
                new FileAsyncHttpResponseHandler(context) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                        MLogUtil.iLogPrint(statusCode + "");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        MLogUtil.iLogPrint(statusCode + "");
                    }

                    @Override public void onProgress(long bytesWritten, long totalSize) {
                        // This callback will be called multiple times on each new bytes received from server
                        int progress = 0;
                        if (totalSize == bytesWritten) { //下载完成
                            // The equality branch also covers 0 of 0 bytes, where the division
                            // would give NaN and round to 0; here it shows 100.
                            progress = 100;
                        } else {
                            progress = (int) Math.round(100.0 * (bytesWritten / (double) totalSize));
                        }
                        //输出当前下载百分比，看看是否正常输出
                        MLogUtil.iLogPrint("当前已经下载了：" + progress + "%");
                        //此处可以使用ui控件将下载进度展示出来
                        textView.setText("当前已经下载了：" + progress + "%");
                        // loopj delivers onProgress on the thread that created the handler, so
                        // download2 must be called on the UI thread for these widget updates.
                        progressBar.setProgress(progress);
                    }
                });
    }

    /**
     * Returns the same store every post uses, for example to read or clear session cookies.
     */
    public static PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
