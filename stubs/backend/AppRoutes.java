// Stand-in for the app's server (Config.BASE_URL): start-up calls (visit log, config, version).
package backend;

import com.google.gson.JsonObject;

/**
 * start/log.html, appConfigManagement/getAppConfigByKey.html and
 * appVersionManagement/getAppVersion.html.
 */
final class AppRoutes {

    private final BackendState state;

    AppRoutes(BackendState state) {
        this.state = state;
    }

    /**
     * Records the visit with the client headers the app sends on every call.
     */
    JsonObject log(BackendRequest request) {
        JsonObject visit = new JsonObject();
        visit.addProperty("time", System.currentTimeMillis());
        visit.addProperty("channel", request.header("channel"));
        visit.addProperty("appversion", request.header("appversion"));
        visit.addProperty("systemversion", request.header("systemversion"));
        visit.addProperty("model", request.header("model"));
        state.visits.add(visit);
        return Replies.ok();
    }

    /**
     * data = {"key":K,"value":V}; a key with no entry gets code 404.
     */
    JsonObject config(BackendRequest request) {
        String key = request.param("key");
        String value = state.configs.get(key);
        if (value == null) {
            return Replies.error(404, "配置不存在：" + key);
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("value", value);
        return Replies.ok(data);
    }

    /**
     * data = the version object: appVersion, mark, url, mandatoryUpdate. A relative url names a
     * file of this server; it goes out absolute (the app downloads it with a Retrofit of its own,
     * based on the url itself), with the host and port the request came to.
     */
    JsonObject version(BackendRequest request) {
        JsonObject data = state.version.deepCopy();
        String url = data.get("url").getAsString();
        if (!url.contains("://")) {
            data.addProperty("url", "http://" + request.header("Host") + BackendServer.ROOT + url);
        }
        return Replies.ok(data);
    }
}
