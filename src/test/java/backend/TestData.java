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
        synchronized (server.state()) {
            com.google.gson.JsonObject customer = server.state().customers.get(phone);
            for (com.google.gson.JsonObject order : server.state().orders) {
                if (customer != null && order.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                    orders.add(order.deepCopy());
                }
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

    /**
     * The stand-in's orders as they are now, with their charges, payments, reviews, complaints
     * and hidden marks: hand it to restoreOrders to undo what a test did to them.
     */
    public static Object saveOrders(BackendServer server) {
        BackendState state = server.state();
        return new Object[]{copy(state.orders), copy(state.gatherings), copy(state.comments),
                copy(state.complaints), new java.util.HashSet<>(state.hiddenOrders), copy(state.consumptions)};
    }

    @SuppressWarnings("unchecked")
    public static void restoreOrders(BackendServer server, Object saved) {
        BackendState state = server.state();
        Object[] parts = (Object[]) saved;
        replace(state.orders, (java.util.List<com.google.gson.JsonObject>) parts[0]);
        replace(state.gatherings, (java.util.List<com.google.gson.JsonObject>) parts[1]);
        replace(state.comments, (java.util.List<com.google.gson.JsonObject>) parts[2]);
        replace(state.complaints, (java.util.List<com.google.gson.JsonObject>) parts[3]);
        state.hiddenOrders.clear();
        state.hiddenOrders.addAll((java.util.Set<String>) parts[4]);
        replace(state.consumptions, (java.util.List<com.google.gson.JsonObject>) parts[5]);
    }

    private static java.util.List<com.google.gson.JsonObject> copy(java.util.List<com.google.gson.JsonObject> rows) {
        java.util.List<com.google.gson.JsonObject> copy = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject row : rows) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    private static void replace(java.util.List<com.google.gson.JsonObject> rows, java.util.List<com.google.gson.JsonObject> saved) {
        rows.clear();
        rows.addAll(copy(saved));
    }

    /**
     * Adds an order of one night in one room of product 1, from checkIn, for the customer with
     * this phone (who has logged in before), made now: waiting for payment (15 minutes left) when
     * stauts is "0", else paid by WeChat in the app (the night and the deposit). Returns its id.
     */
    public static String addOrder(BackendServer server, String phone, String stauts, java.time.LocalDate checkIn) {
        BackendState state = server.state();
        com.google.gson.JsonObject customer = state.customers.get(phone);
        com.google.gson.JsonObject product = state.product("1");
        String id = String.valueOf(System.nanoTime());
        String now = java.time.LocalDateTime.now().format(OrderRoutes.TIME);
        String price = product.get("price").getAsString() + ".00";
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("id", id);
        order.addProperty("hName", "山景大床房");
        order.addProperty("pId", "1");
        order.addProperty("pName", product.get("name").getAsString());
        order.addProperty("pCover", product.get("cover").getAsString());
        order.addProperty("stauts", stauts);
        order.addProperty("refundStatus", "0");
        order.addProperty("commentFlag", false);
        order.addProperty("channel", "0");
        order.addProperty("addTime", now);
        if (stauts.equals("0")) {
            order.addProperty("payBefore", System.currentTimeMillis() + 15 * 60_000L);
        }
        order.addProperty("checkInTime", checkIn + " 12:00:00");
        order.addProperty("departureTime", checkIn.plusDays(1) + " 12:00:00");
        order.addProperty("bookingPeriod", checkIn.toString().replace('-', '.') + " 至 " + checkIn.plusDays(1).toString().replace('-', '.'));
        order.addProperty("bookingRoom", "1晚/1间");
        order.addProperty("bookingMoney", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(price) + 200));
        order.addProperty("deposit", "200.00");
        order.addProperty("consumptionMoney", Double.parseDouble(price));
        order.addProperty("integral", "0");
        order.addProperty("customerName", customer.get("nickName").getAsString());
        order.addProperty("customerPhone", phone);
        order.addProperty("customerId", customer.get("id").getAsString());
        com.google.gson.JsonObject charge = new com.google.gson.JsonObject();
        charge.addProperty("orderId", id);
        charge.addProperty("roomId", "101101");
        charge.addProperty("number", "A101");
        charge.addProperty("type", "1");
        charge.addProperty("day", checkIn.toString());
        charge.addProperty("amountReceivable", price);
        state.consumptions.add(charge);
        if (!stauts.equals("0")) {
            com.google.gson.JsonObject payVo = new com.google.gson.JsonObject();
            payVo.addProperty("paySuccessTime", now);
            payVo.addProperty("refundStatus", "0");
            payVo.addProperty("refundMoney", "0.00");
            order.add("orderPayVo", payVo);
            com.google.gson.JsonObject payment = new com.google.gson.JsonObject();
            payment.addProperty("orderId", id);
            payment.addProperty("paymentMethod", "3");
            payment.addProperty("addTime", now);
            payment.addProperty("actualAmount", Double.parseDouble(price) + 200);
            payment.addProperty("refundMoney", 0.0);
            state.gatherings.add(payment);
        }
        state.orders.add(order);
        return id;
    }

    /**
     * Gives the order with this id, waiting for payment, so many minutes left to pay from now.
     */
    public static void setPayWithin(BackendServer server, String id, int minutes) {
        for (com.google.gson.JsonObject order : server.state().orders) {
            if (order.get("id").getAsString().equals(id)) {
                order.addProperty("payBefore", System.currentTimeMillis() + minutes * 60_000L);
            }
        }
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
     * Takes away the orders of the customer with this phone, with their charges and payments.
     */
    public static void removeOrders(BackendServer server, String phone) {
        for (com.google.gson.JsonObject order : orders(server, phone)) {
            removeOrder(server, order.get("id").getAsString());
        }
    }

    /**
     * The order with this id as the stand-in holds it (a copy), or null.
     */
    public static com.google.gson.JsonObject order(BackendServer server, String id) {
        for (com.google.gson.JsonObject order : server.state().orders) {
            if (order.get("id").getAsString().equals(id)) {
                return order.deepCopy();
            }
        }
        return null;
    }

    /**
     * The payments of the order with this id, as the stand-in holds them (copies).
     */
    public static java.util.List<com.google.gson.JsonObject> payments(BackendServer server, String orderId) {
        return rowsOf(server.state().gatherings, orderId);
    }

    /**
     * The charges of the order with this id (its nights among them), as the stand-in holds them
     * (copies).
     */
    public static java.util.List<com.google.gson.JsonObject> charges(BackendServer server, String orderId) {
        return rowsOf(server.state().consumptions, orderId);
    }

    /**
     * The complaints the stand-in holds about the order with this id (copies).
     */
    public static java.util.List<com.google.gson.JsonObject> complaints(BackendServer server, String orderId) {
        return rowsOf(server.state().complaints, orderId);
    }

    /**
     * The review of the order with this id among the products' reviews (a copy), or null.
     */
    public static com.google.gson.JsonObject orderComment(BackendServer server, String orderId) {
        for (com.google.gson.JsonObject row : server.state().comments) {
            if (row.has("orderId") && row.get("orderId").getAsString().equals(orderId)) {
                return row.deepCopy();
            }
        }
        return null;
    }

    /**
     * The rows of the table that belong to the order with this id (copies).
     */
    private static java.util.List<com.google.gson.JsonObject> rowsOf(java.util.List<com.google.gson.JsonObject> table, String orderId) {
        java.util.List<com.google.gson.JsonObject> rows = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject row : table) {
            if (row.get("orderId").getAsString().equals(orderId)) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    public static void removeOrder(BackendServer server, String id) {
        server.state().orders.removeIf(order -> order.get("id").getAsString().equals(id));
        server.state().consumptions.removeIf(row -> row.get("orderId").getAsString().equals(id));
        server.state().gatherings.removeIf(row -> row.get("orderId").getAsString().equals(id));
    }

    /**
     * The product ids the customer with this phone has collected, newest first.
     */
    public static java.util.List<String> collections(BackendServer server, String phone) {
        String id = server.state().customers.get(phone).get("id").getAsString();
        return new java.util.ArrayList<>(server.state().collections.getOrDefault(id, java.util.Collections.emptyList()));
    }
}
