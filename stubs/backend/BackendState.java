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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seeded from data.json: "configs" (key → value), "version" (the newest app version) and
 * "products" (each with its "theme") and "comments" (each naming its product by "pId"), "customers". Visits recorded by start/log.html are kept here too.
 */
final class BackendState {

    final Map<String, String> configs = new LinkedHashMap<>();
    final JsonObject version;
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> visits = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /**
     * Customers keyed by phone, seeded from "customers"; login.html adds one on a first login.
     */
    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    /**
     * Tokens handed out at login, each with its customer's phone; an auth header that is none of
     * them is refused.
     */
    final Map<String, String> tokens = new HashMap<>();
    /**
     * Orders, seeded from "orders": each in the fields of the app's OrderDetail bean (what
     * order/getOrderInfo.html answers) plus "customerId", its customer's id. "stauts": 0 waiting for
     * payment, 1 waiting for check-in, 2 checked in, 3 cancelled, 4 finished. "bookingMoney" is
     * the sum booked and paid: the room charges and the deposit. An order waiting for payment
     * keeps its deadline in "payBefore" (epoch milliseconds); "paymentDeadline", the seconds left,
     * is worked out from it when the order is read.
     */
    final List<JsonObject> orders = new ArrayList<>();
    /**
     * Collected product ids (newest first) by customer id.
     */
    final Map<String, List<String>> collections = new HashMap<>();
    /**
     * Files kept by upload/upload.html, by name; served under BackendServer.FILES.
     */
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * The last code sent to each phone (sendSmsCode.html), until a login uses it.
     */
    final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Texts sent by appSuggestions/submitSuggestions.html, by customer id.
     */
    final Map<String, List<String>> suggestions = new HashMap<>();
    /**
     * Live-in persons, seeded from "reservations": id, customerId (whose they are), customerName,
     * idCard, customerPhone. New ones get the id after lastReservationId.
     */
    final List<JsonObject> reservations = new ArrayList<>();
    int lastReservationId;
    /**
     * Hotels by id (a product's "hid"), seeded from "hotels": name, banners, services.
     */
    final Map<String, JsonObject> hotels = new LinkedHashMap<>();
    /**
     * Room types, seeded from "roomTypes": each {id, code, name} plus "hid", its hotel; a room's
     * number starts with its type's code.
     */
    final List<JsonObject> roomTypes = new ArrayList<>();
    /**
     * Rooms by id, seeded from "rooms": each in the fields of the app's RoomBean plus "hid", its
     * hotel, and "services".
     */
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /**
     * Day prices, seeded from "roomDayPrices": each {roomId, weekdays (1 Monday .. 7 Sunday), price,
     * numOfBreakfast}, the price of that room on those days of the week in place of its usual one.
     */
    final List<JsonObject> roomDayPrices = new ArrayList<>();
    /**
     * Ids of the orders their customers took out of their lists (order/hideOrder.html).
     */
    final Set<String> hiddenOrders = new HashSet<>();
    /**
     * Charges of orders, seeded from "consumptions": "orderId", room "number", "type" ("1" room
     * fee), "day", "amountReceivable"; the room fees of orders made in the app also name the room
     * ("roomId") they hold on that day.
     */
    final List<JsonObject> consumptions = new ArrayList<>();
    /**
     * Payments of orders, seeded from "gatherings": "orderId", "paymentMethod", "addTime",
     * "actualAmount", "refundMoney".
     */
    final List<JsonObject> gatherings = new ArrayList<>();
    /**
     * Complaints about orders (order/saveOrderSuggest.html).
     */
    final List<JsonObject> complaints = new ArrayList<>();
    /**
     * How often each product was viewed, by product id, seeded from "productPageViews".
     */
    final Map<String, String> productPageViews = new HashMap<>();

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
        for (JsonElement order : data.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
        }
        for (JsonElement customer : data.getAsJsonArray("customers")) {
            customers.put(customer.getAsJsonObject().get("phone").getAsString(), customer.getAsJsonObject());
        }
        for (JsonElement person : data.getAsJsonArray("reservations")) {
            reservations.add(person.getAsJsonObject());
            lastReservationId = Math.max(lastReservationId, person.getAsJsonObject().get("id").getAsInt());
        }
        for (JsonElement hotel : data.getAsJsonArray("hotels")) {
            hotels.put(hotel.getAsJsonObject().get("id").getAsString(), hotel.getAsJsonObject());
        }
        for (JsonElement roomType : data.getAsJsonArray("roomTypes")) {
            roomTypes.add(roomType.getAsJsonObject());
        }
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            rooms.put(room.getAsJsonObject().get("id").getAsString(), room.getAsJsonObject());
        }
        for (JsonElement dayPrice : data.getAsJsonArray("roomDayPrices")) {
            roomDayPrices.add(dayPrice.getAsJsonObject());
        }
        for (JsonElement charge : data.getAsJsonArray("consumptions")) {
            consumptions.add(charge.getAsJsonObject());
        }
        for (JsonElement payment : data.getAsJsonArray("gatherings")) {
            gatherings.add(payment.getAsJsonObject());
        }
        // Reviews of orders ("orderId"), among the products' reviews.
        for (JsonElement comment : data.getAsJsonArray("orderComments")) {
            comments.add(comment.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("productPageViews").entrySet()) {
            productPageViews.put(e.getKey(), e.getValue().getAsString());
        }
    }

    static BackendState load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new BackendState(JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * The customer whose token the request carries, or null when it carries none.
     */
    JsonObject customer(BackendRequest request) {
        String phone = tokens.get(request.header(BackendServer.AUTH_HEADER));
        return phone == null ? null : customers.get(phone);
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

    /**
     * The customer's order with this id, or null.
     */
    JsonObject order(JsonObject customer, String id) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(id)
                    && order.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }
}
