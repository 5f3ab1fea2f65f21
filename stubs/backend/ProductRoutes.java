// Stand-in for the app's server (Config.BASE_URL): the home product list and product detail.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * product/productList.html (paged), product/info.html?id= and product/commentPage.html?pId= (paged).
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
                rows.add(comment);
            }
        }
        return Replies.page(rows, request);
    }
}
