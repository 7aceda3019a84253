/*
 * Builds an SSLSocketFactory whose trust store holds only the one X.509 certificate read from the
 * app asset ssl_certificate.pem. getIntance hands out a single, lazily created instance. Its
 * private constructor sets nothing, so HttpsUtil_MembersInjector must fill mContext before
 * setCertificates is called.
 */
package com.solvoza.driver.common.retrofit;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtil {
    static HttpsUtil mHttpsUtil = null;
    @Inject
    Context mContext;

    private HttpsUtil() {
    }

    public static HttpsUtil getIntance() {
        if (mHttpsUtil == null) {
            mHttpsUtil = new HttpsUtil();
        }
        return mHttpsUtil;
    }

    public SSLSocketFactory setCertificates() {
        InputStream inputStream = null;
        try {
            inputStream = mContext.getAssets().open("ssl_certificate.pem");
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");//certType是"X.509"
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store; setCertificateEntry fails on a key
            // store that was never loaded.
            keyStore.load(null);
            keyStore.setCertificateEntry("Q202005HCCXSpecial", certFactory.generateCertificate(inputStream));

            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, tmf.getTrustManagers(), new SecureRandom());
            return context.getSocketFactory();

        } catch (Exception e) {
            // Any failure here, including a null mContext, is printed, and the method then falls
            // through to return null, so callers must check the result.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
