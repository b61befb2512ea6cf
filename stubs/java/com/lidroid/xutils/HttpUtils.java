// Stand-in for xUtils 2's HttpUtils: sends the request with
// HttpURLConnection on a worker thread and reports to the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params, final RequestCallBack<T> callBack) {
        callBack.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        // In this stub every GET goes to the network, while xUtils' HttpUtils by default may
        // answer a repeated GET from its in-memory cache for up to a minute.
        new Thread(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                HttpException error;
                String msg;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setRequestMethod(method.name());
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    if (params != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", params.getContentType());
                        OutputStream out = c.getOutputStream();
                        params.writeBody(out);
                        out.close();
                    }
                    int code = c.getResponseCode();
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    if (in != null) in.close();
                    final String body = buf.toString("UTF-8");
                    if (code < 300) {
                        final ResponseInfo<T> info = new ResponseInfo<>((T) body);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(info);
                            }
                        });
                        return;
                    }
                    msg = c.getResponseMessage();
                    // In this stub the status code appears only in the message text, while xUtils'
                    // HttpException also carries it as its exception code.
                    error = new HttpException(code + " " + msg);
                } catch (Exception e) {
                    msg = e.getMessage();
                    error = new HttpException(e);
                }
                final HttpException fe = error;
                final String fm = msg;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(fe, fm);
                    }
                });
            }
        }).start();
    }
}
