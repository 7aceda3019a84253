/*
 * Carries out XUpdate's network calls on one shared OkHttpClient, so every request uses the same
 * connection pool and dispatcher. asyncGet puts each parameter into the query string and asyncPost
 * puts each into a form body. Both hand the request to enqueue, which reports an IO failure or a
 * non-2xx status through onError, and otherwise passes the whole body text to onSuccess. download
 * streams the response into path/fileName and reports progress while it copies. OkHttp runs the
 * enqueued callbacks on its own dispatcher threads, not on the caller's thread.
 */
package com.solvoza.driver.util;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate的网络请求与下载，使用OkHttp
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public void asyncGet(String url, Map<String, Object> params, IUpdateHttpService.Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // rather than through callBack; String.valueOf sends a null value as the text "null".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, IUpdateHttpService.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, IUpdateHttpService.Callback callBack) {
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on every path, which releases the connection;
                // body.string() reads the whole response into memory before onSuccess.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(body.string());
                    } else {
                        callBack.onError(new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, IUpdateHttpService.DownloadCallback callback) {
        // onStart runs at once on the calling thread, before the request is queued.
        callback.onStart();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length, so the total > 0 check
                    // skips progress instead of dividing by it; with 16384 bytes in total, a first
                    // read of 8192 reports onProgress(0.5, 16384).
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // Reached only after both streams are closed, so the file is complete when
                    // onSuccess gets it; the non-2xx exception thrown above lands in the same
                    // catch as copy errors.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
