// Stand-in for the app's server (Config.BASE_URL): the stand-in's in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded from data.json: "configs" (key → value), "version" (the newest app version) and
 * "products" (each with its "theme") and "comments" (each naming its product by "pId"). Visits recorded by start/log.html are kept here too.
 */
final class BackendState {

    final Map<String, String> configs = new LinkedHashMap<>();
    final JsonObject version;
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> visits = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /**
     * Tokens handed out at login; an auth header that is none of them is refused.
     */
    final Set<String> tokens = new HashSet<>();

    private BackendState(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("configs").entrySet()) {
            configs.put(e.getKey(), e.getValue().getAsString());
        }
        version = data.getAsJsonObject("version");
        for (JsonElement product : data.getAsJsonArray("products")) {
            products.add(product.getAsJsonObject());
        }
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            comments.add(comment.getAsJsonObject());
        }
    }

    static BackendState load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new BackendState(JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * The product with this id, or null.
     */
    JsonObject product(String id) {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        return null;
    }
}
