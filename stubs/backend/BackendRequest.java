// Stand-in for the app's server (Config.BASE_URL): one parsed request to the stand-in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parameters come from the query string and, for a POST, from the body: form-urlencoded, or a
 * JSON object whose fields are taken as strings. The app's JSON bodies are sent with a malformed
 * media type, so they arrive without a Content-Type; a body starting with "{" is read as JSON.
 * A multipart/form-data body gives its file parts (see file) and its other parts as parameters.
 */
public class BackendRequest {

    private final HttpExchange exchange;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();

    /**
     * One file part of a multipart body: the file name the client gave and the bytes.
     */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private BackendRequest(HttpExchange exchange) {
        this.exchange = exchange;
    }

    static BackendRequest read(HttpExchange exchange) throws IOException {
        BackendRequest request = new BackendRequest(exchange);
        request.putForm(exchange.getRequestURI().getRawQuery());
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            request.putMultipart(raw, type);
            return request;
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{") || (type != null && type.contains("json"))) {
            if (!body.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        } else {
            request.putForm(body);
        }
        return request;
    }

    /**
     * Splits the body at the boundary of the Content-Type; a part whose Content-Disposition names a
     * filename is a file, any other a parameter.
     */
    private void putMultipart(byte[] raw, String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in raw.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                throw new IllegalArgumentException("malformed multipart body");
            }
            String headers = text.substring(start, headersEnd);
            byte[] content = Arrays.copyOfRange(raw, headersEnd + 4, next);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Part(fileName, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private void putForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * The parameter's value, or null when it was not sent.
     */
    public String param(String name) {
        return params.get(name);
    }

    /**
     * The parameter as an int, or def when it was not sent; a value that is not a number throws
     * IllegalArgumentException, which the server answers with code 400.
     */
    public int intParam(String name, int def) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad " + name + ": " + value);
        }
    }

    /**
     * The file part of a multipart body with this name, or null.
     */
    public Part file(String name) {
        return files.get(name);
    }

    /**
     * The absolute URL of a path under the server's root, as the client reached the server.
     */
    public String url(String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getHttpContext().getPath() + path;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }
}
