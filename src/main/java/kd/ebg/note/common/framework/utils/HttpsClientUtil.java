/*
 * Builds an Apache HttpClient that presents a client key store over TLS, optionally with its own
 * trust store, and uses it to POST string payloads. The client and the two key-material streams
 * live in static fields, so every instance shares them, and whichever init call ran last decides
 * the client that all sendDataUseSSL calls use. init must run before sending, and close() drops
 * the client so later sends fail until init is called again. Setup failures surface as
 * HttpsException, while HTTP error statuses come back as text rather than as exceptions.
 */
package kd.ebg.note.common.framework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import kd.bos.dataentity.resource.ResManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;

/**
 * 说明：https连接工具类
 */

public class HttpsClientUtil {

    /**
     * Volatile because init writes it under the class lock while sendData and close read or write
     * it without locking; the volatile write makes a freshly built client visible to other
     * threads.
     */
    private static volatile HttpClient httpClient = null;

    //密钥类密钥库
    private static InputStream keyMaterialStream;
    //公钥类密钥库
    private static InputStream trustMaterialStream;

    /**
     * 初始化https方式发送数据连接
     *
     * @param keyMaterial   密钥库文件
     * @param keyPass       密钥密码
     * @param trustMaterial 公钥库文件
     * @param trustPass     公钥证书密码
     * @throws HttpsException http异常
     */
    public void init(File keyMaterial, String keyPass, File trustMaterial, String trustPass) throws HttpsException {
        // Locking on the class object serialises init calls from any instance, since the field
        // they replace is static.
        synchronized (HttpsClientUtil.class) {
            httpClient = createSSLClient(keyMaterial, keyPass, trustMaterial, trustPass);
        }
    }

    public void init(InputStream keyMaterial, String keyPass, InputStream trustMaterial, String trustPass) throws HttpsException {
        synchronized (HttpsClientUtil.class) {
            // The streams are parked in static fields because createSSLClient(String, String)
            // reads them from there, so both must be set before it runs.
            keyMaterialStream = keyMaterial;
            trustMaterialStream = trustMaterial;
            httpClient = createSSLClient(keyPass, trustPass);
        }
    }

    /**
     * Chooses the trust setup by the trust password, not by whether a trust stream was given: with
     * a blank password the trust stream is ignored and the JDK's default trust is used.
     */
    private HttpClient createSSLClient(String keyPass, String trustPass) throws HttpsException {
        try {
            SSLContext sc = null;
            //公钥密码为空，则执行SunX509加密方式，用JDK默认信任库校验服务端证书
            if (trustPass == null || trustPass.trim().length() == 0) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                //第一个入参是密钥流，第二个是密钥密码
                if (null != keyMaterialStream) {
                    // A null keyPass raises NullPointerException here, which the outer catch also
                    // turns into HttpsException.
                    keyStore.load(keyMaterialStream, keyPass.toCharArray());
                } else {
                    // This HttpsException is thrown inside the try, so the outer catch wraps it
                    // again as the cause of the channel-creation failure.
                    throw new HttpsException(ResManager.loadKDString("私钥内容为空", "HttpsClientUtil_0", "ebg-note-common", new Object[0]));
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
                kmf.init(keyStore, keyPass.toCharArray());
                sc = SSLContext.getInstance("TLSv1.2");
                // Passing null trust managers to SSLContext.init makes the JDK fall back to its
                // default trust managers, so the server is checked against the platform trust
                // store.
                sc.init(kmf.getKeyManagers(), null, new SecureRandom());
            } else {//执行SSL加密方式，使用公钥库校验服务端证书
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                //密钥流要不为空
                if (null != keyMaterialStream) {
                    //第一个入参是密钥流，第二个是私钥密钥密码
                    keyStore.load(keyMaterialStream, keyPass.toCharArray());
                } else {
                    throw new HttpsException(ResManager.loadKDString("私钥内容为空", "HttpsClientUtil_0", "ebg-note-common", new Object[0]));
                }
                if (null == trustMaterialStream) {
                    throw new HttpsException(ResManager.loadKDString("公钥内容为空", "HttpsClientUtil_1", "ebg-note-common", new Object[0]));
                }
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Trust-store load errors get their own message, but the resulting HttpsException
                // is still wrapped once more by the outer catch.
                try {
                    trustStore.load(trustMaterialStream, trustPass.toCharArray());
                } catch (Exception e) {
                    throw new HttpsException(ResManager.loadKDString("公钥初始化加载出错：", "HttpsClientUtil_2", "ebg-note-common", new Object[0]), e);
                }
                // The key password given to loadKeyMaterial must match the one used to load the
                // key store; a null TrustStrategy leaves trust decisions to the certificates in
                // the trust store.
                sc = SSLContexts.custom()
                        .loadKeyMaterial(keyStore, keyPass.toCharArray())
                        .loadTrustMaterial(trustStore, null)
                        .useProtocol("SSL")
                        .build();
            }
            // DefaultHostnameVerifier checks that the server certificate matches the host in the
            // URL, whichever trust setup was chosen above.
            SSLConnectionSocketFactory s = new SSLConnectionSocketFactory(sc, new DefaultHostnameVerifier());
            return HttpClients.custom().setSSLSocketFactory(s).build();
        } catch (Exception e) {
            throw new HttpsException(ResManager.loadKDString("创建通道失败", "HttpsClientUtil_3", "ebg-note-common", new Object[0]), e);
        }
    }

    /**
     * Unlike the stream variant, this one picks the branch by whether a trust file was given; the
     * key file is opened in both branches and closed by try-with-resources.
     */
    private HttpClient createSSLClient(File keyMaterial, String keyPass, File trustMaterial, String trustPass) throws HttpsException {
        try {
            SSLContext sc = null;
            if (trustMaterial == null) {//执行SunX509加密方式，用JDK默认信任库校验服务端证书
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                try (FileInputStream inputStream = new FileInputStream(keyMaterial)) {
                    keyStore.load(inputStream, keyPass.toCharArray());
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
                    kmf.init(keyStore, keyPass.toCharArray());
                    sc = SSLContext.getInstance("TLSv1.2");
                    sc.init(kmf.getKeyManagers(), null, new SecureRandom());
                }
            } else {//执行SSL加密方式
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                try (FileInputStream inputStream = new FileInputStream(keyMaterial)) {
                    keyStore.load(inputStream, keyPass.toCharArray());
                    // loadTrustMaterial(File, char[]) reads the trust file itself, so only the key
                    // file needs an explicit stream here.
                    sc = SSLContexts.custom().loadKeyMaterial(keyStore, keyPass.toCharArray()).loadTrustMaterial(
                            trustMaterial, trustPass.toCharArray()).useProtocol(
                            "SSL").build();
                }
            }
            SSLConnectionSocketFactory s = new SSLConnectionSocketFactory(sc, new DefaultHostnameVerifier());
            return HttpClients.custom().setSSLSocketFactory(s).build();
        } catch (Exception e) {
            throw new HttpsException(ResManager.loadKDString("创建通道失败", "HttpsClientUtil_3", "ebg-note-common", new Object[0]), e);
        }
    }

    private static class TrustAnyTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }

    /**
     * 使用ssl连接发送数据
     *
     * @param url         发送数据的url
     * @param data        数据
     * @param charsetName 发送编码方式
     * @return 响应内容或错误信息
     * @throws HttpsException http异常
     */
    public String sendDataUseSSL(String url, String data, String charsetName) throws HttpsException {
        // Both public send methods go through sendData; this one lets the caller pick the charset
        // used for both the request bytes and the response text.
        return sendData(url, data, charsetName);
    }

    public String sendDataUseSSL(String url, String data) throws HttpsException {
        // Uses UTF-8 for both the request body and the response text.
        return sendData(url, data, "utf-8");
    }


    /**
     * 访问服务
     */
    private String sendData(String url, String data, String charsetName) throws HttpsException {
        // Fails fast with HttpsException when no init has succeeded or close() has cleared the
        // client.
        if (httpClient == null) {
            throw new HttpsException(ResManager.loadKDString("未初始化", "HttpsClientUtil_4", "ebg-note-common", new Object[0]));
        }
        // Connecting, waiting for a pooled connection and waiting between data packets are each
        // limited to 3000 ms; exceeding any of them raises an exception that the catch below
        // wraps.
        RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(3000).setConnectionRequestTimeout(3000)
                .setSocketTimeout(3000).setRedirectsEnabled(true).build();
        HttpPost httpPost = new HttpPost(url);
        httpPost.setConfig(requestConfig);
        // Asks the server to close the connection after the response, so each call uses a fresh
        // connection instead of keeping one alive.
        httpPost.setHeader("Connection", "close");
        try {
            // getBytes throws UnsupportedEncodingException for an unknown charset name, and a null
            // data throws NullPointerException; the catch turns both into HttpsException.
            httpPost.setEntity(new ByteArrayEntity(data.getBytes(charsetName)));
            HttpResponse result = httpClient.execute(httpPost);
            if (result != null) {
                if (result.getStatusLine().getStatusCode() == 200) {
                    // Only status 200 counts as success; other 2xx codes such as 201 take the
                    // error branch.
                    return EntityUtils.toString(result.getEntity(), charsetName);
                } else {// 异常时返回HTTP消息
                    // Consuming the entity releases the connection before the status line is
                    // returned as text, e.g. "Error Response: HTTP/1.1 500 Internal Server Error".
                    EntityUtils.consume(result.getEntity());
                    return "Error Response: " + result.getStatusLine().toString();
                }
            } else {
                return ResManager.loadKDString("请求失败，服务器无响应。", "HttpsClientUtil_5", "ebg-note-common", new Object[0]);
            }
        } catch (Exception e) {
            // The localised template has a %s that receives the underlying exception's message,
            // and the original exception is kept as the cause.
            String errorMsg = ResManager.loadKDString("请求失败:%s。", "HttpsClientUtil_7", "ebg-note-common", new Object[0]);
            throw new HttpsException(String.format(errorMsg, e.getMessage()), e);
        }

    }

    /**
     * 方法用途: 关闭SSL支持<br>
     * 操作步骤: 将httpclient 设置为空
     */
    public static void close() {
        // Only the shared client reference is cleared; the stored streams stay in place until the
        // next stream-based init.
        httpClient = null;
    }

}
