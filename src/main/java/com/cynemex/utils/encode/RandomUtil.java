/*
 * Encodes text for transfer by adding four random digits in front and Base64-encoding the UTF-8
 * bytes.
 */
package com.cynemex.utils.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * 敏感参数传输编码：4 位随机数字 + 明文，UTF-8 后 Base64（NO_WRAP）
 */
public class RandomUtil {

    private static final Random sRandom = new Random();

    public static String RandomEncrypt(String text) {
        // 1000 + nextInt(9000) lies in 1000..9999, so the prefix always has four digits; e.g. 1234
        // and "ab" give "1234ab".
        String plain = (1000 + sRandom.nextInt(9000)) + text;
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
