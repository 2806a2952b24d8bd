// Stand-in backend for the tests (not the real servers): answers for the tracking, legacy and
// parking servers and a vehicle's TCP port 8090 from stub-backend-data.json, on local ports that
// the JVM's proxy and trust store settings point the app at.
package hu.gallaren.stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in backend (not the real servers): one local process part that answers for
 * <ul>
 * <li>the tracking server https://xml.tracking-service.example/cgi-bin/ (XML, {@link TrackingServer}),</li>
 * <li>the legacy server https://xml.tracking.example/cgi-bin/ (XML, {@link TrackingServer}),</li>
 * <li>the parking backend https://parking.gpsmart.eu/parking/ (JSON, {@link ParkingServer}),</li>
 * <li>a vehicle's TCP port 8090, keeping the lines it receives; a driver change there changes the
 * vehicle that the first line names.</li>
 * </ul>
 * The app's URLs stay as they are: {@link #start()} opens a plain HTTP proxy port and an HTTPS
 * proxy port (CONNECT tunnel into TLS with a certificate for the three HTTPS hosts), and sets the
 * JVM's http(s).proxyHost/Port and a PKCS12 javax.net.ssl.trustStore holding that certificate.
 * Its data comes from stub-backend-data.json; sessions, parkings, e-waybills and codes are state.
 */
public class StubBackend {

    public static final String TRACKING_HOST = "xml.tracking-service.example";
    public static final String LEGACY_HOST = "xml.tracking.example";
    public static final String PARKING_HOST = "parking.gpsmart.eu";
    public static final int VEHICLE_PORT = 8090;

    private static StubBackend instance;

    private final MockWebServer httpsProxy = new MockWebServer();
    private final MockWebServer httpProxy = new MockWebServer();
    private ServerSocket vehiclePort;

    final Object lock = new Object();
    StubData data;
    /** SSID -> user name of the logged-in sessions. */
    final Map<String, String> sessions = new HashMap<>();
    private final List<String> vehicleLines = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    final TrackingServer tracking = new TrackingServer(this);
    final ParkingServer parking = new ParkingServer(this);

    private StubBackend() {
        data = StubData.load();
    }

    /** Starts the stand-in once and points the JVM's proxy and trust store settings at it. */
    public static synchronized StubBackend start() throws IOException {
        if (instance == null) {
            StubBackend backend = new StubBackend();
            backend.open();
            instance = backend;
        }
        return instance;
    }

    private void open() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName("stand-in backend")
                .addSubjectAlternativeName(TRACKING_HOST)
                .addSubjectAlternativeName(LEGACY_HOST)
                .addSubjectAlternativeName(PARKING_HOST)
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        httpsProxy.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        httpsProxy.useHttps(serverCertificates.sslSocketFactory(), true);
        httpsProxy.setDispatcher(new Router(true));
        httpsProxy.start(InetAddress.getByName("127.0.0.1"), 0);
        httpProxy.setDispatcher(new Router(false));
        httpProxy.start(InetAddress.getByName("127.0.0.1"), 0);

        vehiclePort = new ServerSocket(VEHICLE_PORT, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptVehicleConnections, "stand-in vehicle port " + VEHICLE_PORT);
        acceptor.setDaemon(true);
        acceptor.start();

        File trustStore = File.createTempFile("stand-in-truststore", ".p12");
        trustStore.deleteOnExit();
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("stand-in", certificate.certificate());
            try (OutputStream out = new FileOutputStream(trustStore)) {
                keyStore.store(out, "stand-in".toCharArray());
            }
        } catch (Exception e) {
            throw new IOException("Cannot write the stand-in trust store", e);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpProxy.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(httpsProxy.getPort()));
    }

    /** Back to the data file: sessions, parkings, saved e-waybills, codes and received lines are dropped. */
    public void reset() {
        synchronized (lock) {
            data = StubData.load();
            sessions.clear();
            parking.clear();
            vehicleLines.clear();
        }
    }

    /** Every session expires; the next call with an old SSID gets the "expired" answer. */
    public void expireSessions() {
        synchronized (lock) {
            sessions.clear();
        }
    }

    /** The comment of the vehicle's latest driver change through device_proxy.cgi, or null. */
    public String driverComment(int carId) {
        synchronized (lock) {
            return data.vehicle(carId).driverComment;
        }
    }

    /** The lines vehicles received on port 8090 so far, in order. */
    public List<String> vehicleLines() {
        synchronized (vehicleLines) {
            return new ArrayList<>(vehicleLines);
        }
    }

    /** A new session for the user; its SSID is accepted until the sessions expire. */
    String newSession(String username) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder ssid = new StringBuilder();
        for (byte b : bytes) ssid.append(String.format("%02x", b));
        sessions.put(ssid.toString(), username);
        return ssid.toString();
    }

    /** The logged-in user of the request's CGISESSID cookie, or null. */
    StubData.User sessionUser(RecordedRequest request) {
        String cookie = request.getHeader("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("CGISESSID")) {
                String username = sessions.get(pair[1]);
                return username == null ? null : data.user(username);
            }
        }
        return null;
    }

    private void acceptVehicleConnections() {
        while (!vehiclePort.isClosed()) {
            try {
                Socket socket = vehiclePort.accept();
                Thread reader = new Thread(() -> readVehicleLines(socket), "stand-in vehicle connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readVehicleLines(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            String vehicleUsername = null;
            while ((line = in.readLine()) != null) {
                vehicleLines.add(line);
                if (line.startsWith("sendtablet?")) {
                    // the first line names the vehicle: sendtablet?UN=<vehicle username>&VER=...
                    vehicleUsername = HttpUrl.get("http://vehicle/" + line).queryParameter("UN");
                } else if (line.startsWith("SWID:")) {
                    tracking.driverChangedOnVehicle(vehicleUsername, line.substring(5));
                }
            }
        } catch (IOException ignored) {
            // the vehicle side closes the socket when it is done
        }
    }

    /** Sends each request to the server its host names. */
    private class Router extends Dispatcher {
        private final boolean tunnel;

        Router(boolean tunnel) {
            this.tunnel = tunnel;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String[] line = request.getRequestLine().split(" ");
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().setResponseCode(200);
            }
            String target = line.length > 1 ? line[1] : "/";
            HttpUrl url = target.startsWith("http")
                    ? HttpUrl.parse(target)
                    : HttpUrl.parse("https://" + request.getHeader("Host") + target);
            if (url == null) {
                return new MockResponse().setResponseCode(400);
            }
            synchronized (lock) {
                switch (url.host()) {
                    case TRACKING_HOST:
                        return tracking.handle(url, request, false);
                    case LEGACY_HOST:
                        return tracking.handle(url, request, true);
                    case PARKING_HOST:
                        return parking.handle(url, request);
                    default:
                        return new MockResponse().setResponseCode(404).setBody("Unknown host " + url.host());
                }
            }
        }

        @Override
        public MockResponse peek() {
            return tunnel ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }
    }
}
