package standin.microsoft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's HTTP stack for http:// URLs on the JVM. Like Android's
 * HttpURLConnection it accepts PATCH, a body written without setDoOutput, and a URL whose query
 * holds spaces (it is quoted before sending); the JDK's own connection refuses all three.
 */
public final class StandInHttp extends HttpURLConnection {
    /**
     * Redirects are never followed, whatever setInstanceFollowRedirects says, while
     * HttpURLConnection follows them by default, so a 302 reaches the caller as it is.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
            .followRedirects(HttpClient.Redirect.NEVER).build();
    static boolean installed;

    final Map<String, String> headers = new LinkedHashMap<String, String>();
    ByteArrayOutputStream body;
    HttpResponse<byte[]> response;

    StandInHttp(URL url) {
        super(url);
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new StandInHttp(url);
                }
            });
        } catch (Error alreadySet) {
            // Set once per JVM; a test sandbox loaded earlier has installed it.
        }
    }

    @Override
    public void setRequestMethod(String method) {
        this.method = method;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public OutputStream getOutputStream() {
        if (body == null) {
            body = new ByteArrayOutputStream();
        }
        return body;
    }

    @Override
    public void connect() {
        connected = true;
    }

    void send() throws IOException {
        if (response != null) {
            return;
        }
        try {
            URI uri = new URI(quote(url.toString()));
            HttpRequest.Builder request = HttpRequest.newBuilder(uri).method(method,
                    body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            responseCode = response.statusCode();
        } catch (URISyntaxException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Percent-encodes the characters a URI may not hold (spaces, quotes, non-ASCII); keeps %XX. */
    static String quote(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            if (b <= ' ' || "\"<>{}|\\^`".indexOf(b) >= 0) {
                out.append(String.format("%%%02X", b & 0xff));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    @Override
    public int getResponseCode() throws IOException {
        send();
        return responseCode;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        send();
        if (responseCode >= 400) {
            throw new FileNotFoundException(url.toString());
        }
        return new ByteArrayInputStream(response.body());
    }

    @Override
    public InputStream getErrorStream() {
        return response == null || responseCode < 400 ? null : new ByteArrayInputStream(response.body());
    }

    @Override
    public String getHeaderField(String name) {
        return response == null ? null : response.headers().firstValue(name).orElse(null);
    }

    /**
     * Does nothing, since this class holds no socket of its own to close.
     */
    @Override
    public void disconnect() {
    }

    @Override
    public boolean usingProxy() {
        return false;
    }
}
