// Stand-in for the app's server (Config.BASE_URL): the reply envelope the app reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * {"code":200,"msg":"ok","data":...} for success, {"code":n,"msg":"..."} for an error, and
 * data {"count":total,"data":[page]} for lists.
 */
final class Replies {

    private Replies() {
    }

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /**
     * For a call that needs a login and came without a token: the app's logout code.
     */
    static JsonObject notLoggedIn() {
        return error(10001, "请先登录");
    }

    /**
     * One page of items, from the request's "page" (1-based, default 1) and "limit" (default 10).
     * count is the total number of items, also on a page past the end (whose data is empty): the
     * app's ListNetMode reads count 0 as "nothing at all", and its lists take an empty later page
     * as "no more".
     */
    static JsonObject page(List<JsonObject> items, BackendRequest request) {
        int page = request.intParam("page", 1);
        int limit = request.intParam("limit", 10);
        if (page < 1 || limit < 1) {
            throw new IllegalArgumentException("bad page or limit");
        }
        JsonArray rows = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < items.size() && i < from + limit; i++) {
            rows.add(items.get((int) i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("data", rows);
        return ok(data);
    }
}
