// Stand-in for the app's server (Config.BASE_URL): the person centre's feedback, collections and
// live-in persons.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * appSuggestions/submitSuggestions.html (content), product/collectionList.html (paged),
 * customer/reservationsList.html,
 * customer/saveReservations.html (customerName, idCard, customerPhone, and id for an edit) and
 * customer/deleteReservation.html (id). Each needs a login and acts on that customer's data.
 */
final class MyRoutes {

    /**
     * The fields of a product that a collection row carries (the app's CollectionBean).
     */
    private static final String[] COLLECTION_FIELDS = {"id", "name", "price", "cover", "status"};

    private final BackendState state;

    MyRoutes(BackendState state) {
        this.state = state;
    }

    /**
     * Keeps the text among the customer's suggestions; msg = the thanks the app shows.
     */
    JsonObject submitSuggestion(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Replies.error(400, "请输入投诉与建议");
        }
        state.suggestions.computeIfAbsent(customer.get("id").getAsString(), id -> new ArrayList<>()).add(content);
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "感谢您的反馈，我们会尽快处理");
        return reply;
    }

    /**
     * The customer's collected products, newest first; a product no longer in the state is left out.
     */
    JsonObject collectionList(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String productId : state.collections.getOrDefault(customer.get("id").getAsString(), new ArrayList<>())) {
            JsonObject product = state.product(productId);
            if (product == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : COLLECTION_FIELDS) {
                row.add(field, product.get(field).deepCopy());
            }
            // The row loads its cover as given.
            row.addProperty("cover", ProductRoutes.absolute(product.get("cover").getAsString(), request));
            rows.add(row);
        }
        return Replies.page(rows, request);
    }

    /**
     * data = the customer's live-in persons, in the order they were added.
     */
    JsonObject reservationsList(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        JsonArray data = new JsonArray();
        for (JsonObject person : state.reservations) {
            if (person.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                data.add(person.deepCopy());
            }
        }
        return Replies.ok(data);
    }

    /**
     * Adds a live-in person, or with an id changes that one of the customer's; data = its id.
     */
    JsonObject saveReservation(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String name = request.param("customerName");
        String idCard = request.param("idCard");
        String phone = request.param("customerPhone");
        if (name == null || name.isEmpty() || idCard == null || idCard.length() != 18 || !AccountRoutes.isPhone(phone)) {
            return Replies.error(400, "入住人信息不完整");
        }
        String id = request.param("id");
        JsonObject person;
        if (id == null || id.isEmpty()) {
            person = new JsonObject();
            id = String.valueOf(++state.lastReservationId);
            person.addProperty("id", id);
            person.addProperty("customerId", customer.get("id").getAsString());
            state.reservations.add(person);
        } else {
            person = reservation(customer, id);
            if (person == null) {
                return Replies.error(404, "入住人不存在");
            }
        }
        person.addProperty("customerName", name);
        person.addProperty("idCard", idCard);
        person.addProperty("customerPhone", phone);
        return Replies.ok(new JsonPrimitive(id));
    }

    /**
     * Removes one of the customer's live-in persons; data = its id.
     */
    JsonObject deleteReservation(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String id = request.param("id");
        JsonObject person = reservation(customer, id);
        if (person == null) {
            return Replies.error(404, "入住人不存在");
        }
        state.reservations.remove(person);
        return Replies.ok(new JsonPrimitive(id));
    }

    private JsonObject reservation(JsonObject customer, String id) {
        for (JsonObject person : state.reservations) {
            if (person.get("id").getAsString().equals(id)
                    && person.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                return person;
            }
        }
        return null;
    }
}
