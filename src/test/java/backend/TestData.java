package backend;

/**
 * Changes the backend stand-in's data for one test case.
 */
public final class TestData {

    private TestData() {
    }

    /**
     * Sets the newest app version the server tells of; returns the one it told before.
     */
    public static String setAppVersion(BackendServer server, String version) {
        String before = server.state().version.get("appVersion").getAsString();
        server.state().version.addProperty("appVersion", version);
        return before;
    }

    /**
     * The code the stand-in last sent to the phone (its log line, in place of the SMS), or null.
     */
    public static String smsCode(BackendServer server, String phone) {
        return server.state().smsCodes.get(phone);
    }

    /**
     * Copies of the orders of the customer with this phone, oldest first.
     */
    public static java.util.List<com.google.gson.JsonObject> orders(BackendServer server, String phone) {
        java.util.List<com.google.gson.JsonObject> orders = new java.util.ArrayList<>();
        com.google.gson.JsonObject customer = server.state().customers.get(phone);
        for (com.google.gson.JsonObject order : server.state().orders) {
            if (customer != null && order.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                orders.add(order.deepCopy());
            }
        }
        return orders;
    }

    /**
     * The id of the customer with this phone (who has logged in once).
     */
    private static String customerId(BackendServer server, String phone) {
        return server.state().customers.get(phone).get("id").getAsString();
    }

    /**
     * Makes these products the customer's collection, newest first.
     */
    public static void setCollection(BackendServer server, String phone, String... productIds) {
        server.state().collections.put(customerId(server, phone), new java.util.ArrayList<>(java.util.Arrays.asList(productIds)));
    }

    /**
     * The ids of the products in the customer's collection, newest first.
     */
    public static java.util.List<String> collection(BackendServer server, String phone) {
        return server.state().collections.get(customerId(server, phone));
    }

    /**
     * The feedback texts the customer has sent.
     */
    public static java.util.List<String> suggestions(BackendServer server, String phone) {
        return server.state().suggestions.get(customerId(server, phone));
    }

    /**
     * Adds a live-in person for the customer; returns its id.
     */
    public static String addReservation(BackendServer server, String phone, String name, String idCard, String personPhone) {
        com.google.gson.JsonObject person = new com.google.gson.JsonObject();
        String id = String.valueOf(++server.state().lastReservationId);
        person.addProperty("id", id);
        person.addProperty("customerId", customerId(server, phone));
        person.addProperty("customerName", name);
        person.addProperty("idCard", idCard);
        person.addProperty("customerPhone", personPhone);
        server.state().reservations.add(person);
        return id;
    }

    /**
     * The customer's live-in persons as "name idCard phone", in the order they were added.
     */
    public static java.util.List<String> reservations(BackendServer server, String phone) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject person : server.state().reservations) {
            if (person.get("customerId").getAsString().equals(customerId(server, phone))) {
                list.add(person.get("customerName").getAsString() + " " + person.get("idCard").getAsString() + " " + person.get("customerPhone").getAsString());
            }
        }
        return list;
    }

    /**
     * Takes away the orders of the customer with this phone.
     */
    public static void removeOrders(BackendServer server, String phone) {
        com.google.gson.JsonObject customer = server.state().customers.get(phone);
        if (customer != null) {
            server.state().orders.removeIf(order -> order.get("customerId").getAsString().equals(customer.get("id").getAsString()));
        }
    }

    /**
     * Gives the customer with this phone an order waiting for payment; returns its id.
     */
    public static String addUnpaidOrder(BackendServer server, String phone) {
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        String id = "T" + phone;
        order.addProperty("id", id);
        order.addProperty("customerId", server.state().customers.get(phone).get("id").getAsString());
        order.addProperty("stauts", "0");
        server.state().orders.add(order);
        return id;
    }

    /**
     * Takes the order with this id away.
     */
    public static void removeOrder(BackendServer server, String id) {
        server.state().orders.removeIf(order -> order.get("id").getAsString().equals(id));
    }
}
