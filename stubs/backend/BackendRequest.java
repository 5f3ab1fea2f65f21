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
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters come from the query string and, for a POST, from the body: form-urlencoded, or a
 * JSON object whose fields are taken as strings. The app's JSON bodies are sent with a malformed
 * media type, so they arrive without a Content-Type; a body starting with "{" is read as JSON.
 */
public class BackendRequest {

    private final HttpExchange exchange;
    private final Map<String, String> params = new HashMap<>();

    private BackendRequest(HttpExchange exchange) {
        this.exchange = exchange;
    }

    static BackendRequest read(HttpExchange exchange) throws IOException {
        BackendRequest request = new BackendRequest(exchange);
        request.putForm(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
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

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }
}
