/*
 * Tests HttpsClientUtil against an in-process HTTPS server that demands a client certificate.
 * Before all tests, fresh server and client key pairs are made. The server trusts only the client
 * certificate, and a client key store and a trust store holding the server certificate are written
 * as PKCS12 files. Each test initialises the client from those files or from streams and posts to
 * the echo, plain or missing paths. After each test the static close is called, so every test
 * starts with an uninitialised client even though the client object differs.
 */
package kd.ebg.note.common.framework.utils;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 用客户端证书向本机的 HTTPS 服务（只接受该证书）发送数据。
 */
class HttpsClientUtilTest {
    /**
     * KEY_PASS protects both the key store files and the private key entry inside them; TRUST_PASS
     * protects the written trust store.
     */
    private static final String KEY_PASS = "keypass";
    private static final String TRUST_PASS = "trustpass";

    /**
     * Static so that BeforeAll can write into it; the directory lasts for the whole class.
     */
    @TempDir
    static Path dir;
    private static HttpsServer server;
    private static File clientKeys;
    private static File clientTrust;
    private static String base;

    private final HttpsClientUtil client = new HttpsClientUtil();

    /**
     * load(null, null) starts an empty store, which must happen before entries are added. The
     * private key goes in under alias key with its certificate as the chain.
     */
    private static KeyStore keyStore(TestKeys keys) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("key", keys.keyPair.getPrivate(), KEY_PASS.toCharArray(), new Certificate[]{keys.certificate});
        return store;
    }

    /**
     * Holds just one certificate, so only its owner is trusted.
     */
    private static KeyStore trustStore(X509Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("trusted", certificate);
        return store;
    }

    private static File write(KeyStore store, String name, String pass) throws Exception {
        File file = dir.resolve(name).toFile();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, pass.toCharArray());
        }
        return file;
    }

    @BeforeAll
    static void startServer() throws Exception {
        TestKeys serverKeys = new TestKeys("127.0.0.1");
        TestKeys clientKeyPair = new TestKeys("client");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(serverKeys), KEY_PASS.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The server trusts only the client certificate, so a handshake succeeds only with the
        // client key store.
        tmf.init(trustStore(clientKeyPair.certificate));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // Port 0 picks a free port, read back into base after start; backlog 0 leaves the system
        // default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                // Requiring client authentication makes the handshake fail unless the client
                // presents a certificate the server trusts.
                SSLParameters sslParameters = getSSLContext().getDefaultSSLParameters();
                sslParameters.setNeedClientAuth(true);
                params.setSSLParameters(sslParameters);
            }
        });
        server.createContext("/echo", exchange -> {
            // Echo returns echo: plus the request body and declares UTF-8, so Chinese text
            // survives the round trip.
            byte[] body = ("echo:" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Returns the body unchanged with no charset declared, so the client must decode with its
        // own charset.
        server.createContext("/plain", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // The declared length 9 matches the bytes of not found.
            exchange.sendResponseHeaders(404, 9);
            exchange.getResponseBody().write("not found".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        base = "https://127.0.0.1:" + server.getAddress().getPort();
        clientKeys = write(keyStore(clientKeyPair), "client.p12", KEY_PASS);
        clientTrust = write(trustStore(serverKeys.certificate), "trust.p12", TRUST_PASS);
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @AfterEach
    void closeClient() {
        // close is static, so closing here resets the client state the next test sees.
        HttpsClientUtil.close();
    }

    @Test
    void postsWithTheClientCertificateAndReturnsTheBody() throws Exception {
        client.init(clientKeys, KEY_PASS, clientTrust, TRUST_PASS);
        assertEquals("echo:票据", client.sendDataUseSSL(base + "/echo", "票据"));
        // 响应未声明字符集时按调用方的字符集解码
        assertEquals("票据", client.sendDataUseSSL(base + "/plain", "票据"));
        // 非 200 的响应也释放连接，第三次请求不会等不到连接
        for (int i = 0; i < 3; i++) {
            // A 404 comes back as a string starting with Error Response instead of an exception.
            // Three tries in a row also show that connections are released.
            assertTrue(client.sendDataUseSSL(base + "/missing", "x").startsWith("Error Response"));
        }
    }

    @Test
    void filesAndStreamsWithOrWithoutATrustStoreReachOnlyTrustedServers() throws Exception {
        // 没有公钥库时用 JDK 默认信任库，本机服务的自签证书不被信任
        client.init(clientKeys, KEY_PASS, null, null);
        assertThrows(HttpsException.class, () -> client.sendDataUseSSL(base + "/echo", "0"));
        // 再次初始化即换用新的证书
        try (InputStream keys = new FileInputStream(clientKeys); InputStream trust = new FileInputStream(clientTrust)) {
            client.init(keys, KEY_PASS, trust, TRUST_PASS);
        }
        assertEquals("echo:2", client.sendDataUseSSL(base + "/echo", "2"));
        // After closing, the JVM trust store properties point at the test trust store. The init
        // calls below that have no trust store then accept the local server, as the echoed replies
        // show.
        HttpsClientUtil.close();
        System.setProperty("javax.net.ssl.trustStore", clientTrust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASS);
        try {
            client.init(clientKeys, KEY_PASS, null, null);
            assertEquals("echo:1", client.sendDataUseSSL(base + "/echo", "1"));
            try (InputStream keys = new FileInputStream(clientKeys)) {
                // A null trust stream with an empty password still falls back to the default
                // trust, now the test trust store.
                client.init(keys, KEY_PASS, null, "");
            }
            assertEquals("echo:3", client.sendDataUseSSL(base + "/echo", "3"));
        } finally {
            // Cleared in finally so that a failed assertion cannot leave the test trust store as
            // the default for later tests.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    @Test
    void anUninitialisedClientAndMissingOrWrongMaterialAreRefused() throws Exception {
        // Sending before any init is refused with HttpsException.
        assertThrows(HttpsException.class, () -> client.sendDataUseSSL(base + "/echo", "x"));
        // A null key stream is rejected at init.
        assertThrows(HttpsException.class, () -> client.init((InputStream) null, KEY_PASS, null, null));
        try (InputStream keys = new FileInputStream(clientKeys); InputStream trust = new FileInputStream(clientTrust)) {
            // A wrong trust store password fails init with HttpsException, not a raw key store
            // error.
            assertThrows(HttpsException.class, () -> client.init(keys, KEY_PASS, trust, "wrong"));
        }
    }
}
