// Stand-in for the app's server (Config.BASE_URL): the home product list, product detail, reviews,
// collections and the room-control check.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * product/productList.html (paged), product/info.html?id= and product/commentPage.html?pId= (paged),
 * product/commentInfo.html?commentId=, the logged-in customer's collections
 * (product/getCollection.html, product/collection.html, product/delCollection.html, by productId)
 * and order/userContro.html.
 */
final class ProductRoutes {

    /**
     * The fields of a product that the home list carries.
     */
    private static final String[] LIST_FIELDS = {
            "id", "name", "cover", "province", "city", "scenicSpotGrade", "avgStar", "status", "label", "price"
    };

    private final BackendState state;

    ProductRoutes(BackendState state) {
        this.state = state;
    }

    JsonObject list(BackendRequest request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : state.products) {
            JsonObject row = new JsonObject();
            for (String field : LIST_FIELDS) {
                row.add(field, product.get(field).deepCopy());
            }
            rows.add(row);
        }
        return Replies.page(rows, request);
    }

    /**
     * data = {"product": the product without its theme, "theme": its theme}; an unknown id gets
     * code 404.
     */
    JsonObject info(BackendRequest request) {
        JsonObject product = state.product(request.param("id"));
        if (product == null) {
            return Replies.error(404, "产品不存在");
        }
        JsonObject bean = product.deepCopy();
        JsonObject theme = bean.remove("theme").getAsJsonObject();
        for (String field : new String[]{"banner", "details", "foodPleasure"}) {
            theme.addProperty(field, absolute(theme.get(field).getAsString(), request));
        }
        JsonObject data = new JsonObject();
        data.add("product", bean);
        data.add("theme", theme);
        return Replies.ok(data);
    }

    JsonObject comments(BackendRequest request) {
        String productId = request.param("pId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : state.comments) {
            if (comment.get("pId").getAsString().equals(productId)) {
                rows.add(absoluteImages(comment, request));
            }
        }
        return Replies.page(rows, request);
    }

    /**
     * The stand-in's own files ("files/<name>", at the start, after a comma or a quote) as full
     * URLs on the host the request came to: the app loads theme and review pictures as given,
     * without putting its base URL before them.
     */
    static String absolute(String value, BackendRequest request) {
        String base = "http://" + request.header("Host") + "/app/" + BackendServer.FILES;
        return value.replaceAll("(^|[\",])" + BackendServer.FILES, "$1" + Matcher.quoteReplacement(base));
    }

    private static JsonObject absoluteImages(JsonObject comment, BackendRequest request) {
        JsonObject copy = comment.deepCopy();
        copy.addProperty("imgs", absolute(copy.get("imgs").getAsString(), request));
        copy.addProperty("headImg", absolute(copy.get("headImg").getAsString(), request));
        return copy;
    }

    /**
     * data = the review with this commentId; an unknown id gets code 404.
     */
    JsonObject commentInfo(BackendRequest request) {
        String id = request.param("commentId");
        for (JsonObject comment : state.comments) {
            if (comment.get("id").getAsString().equals(id)) {
                return Replies.ok(absoluteImages(comment, request));
            }
        }
        return Replies.error(404, "评论不存在");
    }

    /**
     * data = whether the logged-in customer has collected the product.
     */
    JsonObject getCollection(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        return Replies.ok(new JsonPrimitive(collections(customer).contains(request.param("productId"))));
    }

    /**
     * Puts the product first in the customer's collections (once); an unknown product gets 404.
     */
    JsonObject collect(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String productId = request.param("productId");
        if (state.product(productId) == null) {
            return Replies.error(404, "产品不存在");
        }
        List<String> ids = collections(customer);
        ids.remove(productId);
        ids.add(0, productId);
        return Replies.ok();
    }

    /**
     * Takes the product out of the customer's collections.
     */
    JsonObject uncollect(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        collections(customer).remove(request.param("productId"));
        return Replies.ok();
    }

    private List<String> collections(JsonObject customer) {
        return state.collections.computeIfAbsent(customer.get("id").getAsString(), id -> new LinkedList<>());
    }

    /**
     * data = whether the logged-in customer has a checked-in order ("stauts" "2"): the one named
     * by orderId, or any when none is named. Logged out, data = false.
     */
    JsonObject roomControl(BackendRequest request) {
        JsonObject customer = state.customer(request);
        String orderId = request.param("orderId");
        boolean allowed = false;
        for (JsonObject order : state.orders) {
            if (customer != null
                    && customer.get("id").getAsString().equals(order.get("customerId").getAsString())
                    && "2".equals(order.get("stauts").getAsString())
                    && (orderId == null || orderId.isEmpty() || orderId.equals(order.get("id").getAsString()))) {
                allowed = true;
            }
        }
        return Replies.ok(new JsonPrimitive(allowed));
    }
}
