/*
 * Builds a Retrofit instance whose OkHttp client adds token and appid headers to every request and
 * whose converter unwraps a code/message/data envelope. The token is read from SP on each request,
 * so saveToken takes effect on the next call without rebuilding Retrofit. A response whose code is
 * not 200 makes the converter throw RequestError, which reaches RxJava subscribers as an error.
 */
package com.cynemex.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.SP;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 构建 Retrofit：请求头带 token（登录后存于 SP）与 appid；
 * 响应为 {"code":200,"message":"…","data":…}，data 转为接口声明的类型，code 非 200 时发出 RequestError
 */
public class RetrofitRequestTool {

    private static final String TOKEN = "token";
    private static final int SUCCESS = 200;

    private static String sKey;
    private static String sAppid;

    public static void setKey(String key) {
        sKey = key;
    }

    public static void setAppid(String appid) {
        sAppid = appid;
    }

    /**
     * Returns null when no token is stored.
     */
    public static String getToken(SP sp) {
        return sp.getString(TOKEN);
    }

    /**
     * 登录后保存 token；null 或空串清除（退出登录）
     */
    public static void saveToken(SP sp, String token) {
        if (token == null || token.isEmpty()) {
            sp.remove(TOKEN);
        } else {
            sp.putString(TOKEN, token);
        }
    }

    /**
     * @param baseUrl 以 "/" 结尾
     */
    public static Retrofit getRetrofit(String baseUrl, SP sp) {
        // Sets 15-second limits for connect, read and write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = getToken(sp);
                    // Headers are set only when a value exists, so requests made before login go
                    // out without a token.
                    if (token != null) {
                        builder.header(TOKEN, token);
                    }
                    if (sAppid != null) {
                        builder.header("appid", sAppid);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                JSONObject envelope = JSON.parseObject(body.string());
                // A missing code reads as 0 and is treated as a failure.
                int code = envelope.getIntValue("code");
                if (code != SUCCESS) {
                    throw new RequestError(code, envelope.getString("message"));
                }
                // Interfaces that declare String receive data as text: a string unchanged, null as
                // null, and any object or array as its JSON text.
                if (type == String.class) {
                    Object data = envelope.get("data");
                    return data == null || data instanceof String ? data : JSON.toJSONString(data);
                }
                // Converts data to the declared type, including generic types.
                return envelope.getObject("data", type);
            };
        }
    }
}
