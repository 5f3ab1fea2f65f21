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
     * Keeps bytes as an uploaded file would be kept; returns its URL relative to the base.
     */
    public static String putFile(BackendServer server, String name, byte[] bytes) {
        server.state().files.put(name, bytes);
        return BackendServer.FILES + name;
    }

    /**
     * The bytes of an uploaded file by its URL relative to the base, or null.
     */
    public static byte[] file(BackendServer server, String url) {
        return server.state().files.get(url.substring(BackendServer.FILES.length()));
    }

    /**
     * Whether the stand-in still takes the token.
     */
    public static boolean hasToken(BackendServer server, String token) {
        return server.state().tokens.containsKey(token);
    }
}
