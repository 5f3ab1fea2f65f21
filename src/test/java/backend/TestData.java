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
}
