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
     * A field of the customer's profile as the stand-in keeps it, or null.
     */
    public static String customerField(BackendServer server, String phone, String field) {
        com.google.gson.JsonObject customer = server.state().customers.get(phone);
        return customer == null || !customer.has(field) ? null : customer.get(field).getAsString();
    }

    /**
     * Takes back every token handed out for the phone, as when it logs in on another device.
     */
    public static void endLogins(BackendServer server, String phone) {
        server.state().tokens.values().removeIf(phone::equals);
    }

    /**
     * The bytes of an uploaded file by its URL, or null.
     */
    public static byte[] file(BackendServer server, String url) {
        return server.state().files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Whether the stand-in still takes the token.
     */
    public static boolean hasToken(BackendServer server, String token) {
        return server.state().tokens.containsKey(token);
    }
}
