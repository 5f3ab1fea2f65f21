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
     * Adds an order of the customer with this phone in the given state ("stauts"); returns its id.
     */
    public static String addOrder(BackendServer server, String phone, String stauts) {
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        String id = "test-" + java.util.UUID.randomUUID();
        order.addProperty("id", id);
        order.addProperty("customerId", server.state().customers.get(phone).get("id").getAsString());
        order.addProperty("stauts", stauts);
        server.state().orders.add(order);
        return id;
    }

    public static void removeOrder(BackendServer server, String id) {
        server.state().orders.removeIf(order -> order.get("id").getAsString().equals(id));
    }

    /**
     * The product ids the customer with this phone has collected, newest first.
     */
    public static java.util.List<String> collections(BackendServer server, String phone) {
        String id = server.state().customers.get(phone).get("id").getAsString();
        return new java.util.ArrayList<>(server.state().collections.getOrDefault(id, java.util.Collections.emptyList()));
    }
}
