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
