// Stand-in for the network between the app and the urine analyser's cloud (open.niaodaifu.cn): a proxy on the
// loopback that answers CONNECT open.niaodaifu.cn:443 (and refuses any other host), ends TLS there with a
// certificate for that name made at run time (the JDK's keytool, into a temp keystore; one per JVM, as the JVM
// reads its trust store once), and passes the requests on to the server stand-in's listener, where NiaoRoutes
// answers them under /sdk/. A test points the JVM at it with settings(): its default proxy for https
// (https.proxyHost/https.proxyPort, read by ProxySelector.getDefault(), which OkHttp clients use) and its trust
// store (javax.net.ssl.trustStore*, which the platform's default TrustManagerFactory reads).
package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class NiaoTunnel {

    public static final String HOST = "open.niaodaifu.cn";
    private static final String PASS = "niao-stand-in";
    private static File keys, trust;

    private final ServerSocket proxy;
    private final SSLContext tls;
    private final int target;

    private NiaoTunnel(StandInServer server) throws Exception {
        target = server.port();
        makeCertificate();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        // The JVM's first TLS provider: under Robolectric that is Conscrypt, whose EC parameters the JDK's
        // own TLS (SunJSSE) can't start with.
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!proxy.isClosed()) {
                Socket client = proxy.accept();
                daemon(() -> serve(client));
            }
        });
    }

    public static NiaoTunnel start(StandInServer server) throws Exception {
        return new NiaoTunnel(server);
    }

    /** The JVM settings that send the app's requests for the cloud here. */
    public Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("https.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        s.put("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        s.put("javax.net.ssl.trustStore", trust.getAbsolutePath());
        s.put("javax.net.ssl.trustStorePassword", PASS);
        s.put("javax.net.ssl.trustStoreType", "PKCS12");
        return s;
    }

    public void stop() throws IOException {
        proxy.close();
    }

    /** A key pair and self-signed certificate for HOST, and a trust store holding that certificate. */
    private static synchronized void makeCertificate() throws Exception {
        if (trust != null) {
            return;
        }
        File dir = Files.createTempDirectory("niao-tls").toFile();
        keys = new File(dir, "keys.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOST,
                "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS)
                .redirectErrorStream(true).start();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copy(keytool.getInputStream(), out);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + out);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12"), ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        ts.load(null, null);
        ts.setCertificateEntry(HOST, ks.getCertificate(HOST));
        File t = new File(dir, "trust.p12");
        try (OutputStream o = new FileOutputStream(t)) {
            ts.store(o, PASS.toCharArray());
        }
        trust = t;
    }

    /** One client: its CONNECT for HOST:443 answered, then TLS ended and the plain requests passed to the server. */
    private void serve(Socket client) throws IOException {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT " + HOST + ":443 ")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, HOST, 443, true);
            secure.setUseClientMode(false);
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
                daemon(() -> {
                    copy(secure.getInputStream(), up.getOutputStream());
                    up.shutdownOutput();
                });
                copy(up.getInputStream(), secure.getOutputStream());
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) >= 0; ) {
            out.write(buffer, 0, n);
            out.flush();
        }
    }

    private interface Work {
        void run() throws Exception;
    }

    private static void daemon(Work work) {
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (Exception closed) {
                // the other side went away
            }
        }, "urine-cloud-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
