// Stand-in for the app's server (Config.BASE_URL): a customer's orders after they are made, their
// fees and payments, cancelling, hiding, complaints and reviews.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * order/getOnlineOrder.html (paged, by "status"), order/getOrderInfo.html,
 * order/selectConsumptionByOrderId.html, order/selectGatheringByOrderId.html,
 * product/recommendProduct.html, order/dutyFlag.html, order/cancelOrder.html, order/hideOrder.html,
 * order/saveOrderSuggest.html, order/saveOrderComment.html and order/selectOrderComment.html. All
 * of them need a login and answer only about the logged-in customer's own orders.
 */
final class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendState state;

    OrderRoutes(BackendState state) {
        this.state = state;
    }

    /**
     * The customer's orders that are not hidden, newest first, as list rows; "status" (when sent
     * and not empty) keeps only the orders in that state.
     */
    JsonObject list(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String status = request.param("status");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.orders) {
            if (order.get("customerId").getAsString().equals(customer.get("id").getAsString())
                    && !state.hiddenOrders.contains(order.get("id").getAsString())
                    && (status == null || status.isEmpty() || status.equals(stauts(order)))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> o.get("addTime").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            rows.add(row(order));
        }
        return Replies.page(rows, request);
    }

    /**
     * An order in the fields of the app's list rows.
     */
    private JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "addTime", "bookingMoney", "bookingPeriod", "bookingRoom", "channel",
                "stauts", "refundStatus", "commentFlag", "consumptionMoney"}) {
            if (order.has(field)) {
                row.add(field, order.get(field).deepCopy());
            }
        }
        row.add("cover", order.get("pCover").deepCopy());
        row.add("hname", order.get("hName").deepCopy());
        row.add("pname", order.get("pName").deepCopy());
        row.add("pid", order.get("pId").deepCopy());
        row.addProperty("paymentDeadline", paymentDeadline(order));
        String status = order.get("stauts").getAsString();
        // The rooms of an occupied stay can be controlled from the app, as order/userContro.html says.
        row.addProperty("roomControlFlag", status.equals("2"));
        BigDecimal gathered = BigDecimal.ZERO;
        for (JsonObject payment : rowsOf(state.gatherings, order)) {
            gathered = gathered.add(payment.get("actualAmount").getAsBigDecimal());
        }
        row.addProperty("gatheringMoney", gathered);
        return row;
    }

    /**
     * data = the customer's order in the fields of the app's OrderDetail, with paymentDeadline,
     * the seconds left to pay it.
     */
    JsonObject info(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        String deadline = paymentDeadline(order);
        JsonObject bean = order.deepCopy();
        bean.remove("customerId");
        bean.addProperty("paymentDeadline", deadline);
        return Replies.ok(bean);
    }

    /**
     * The order's charges: one row per room and day, and any others.
     */
    JsonObject consumptions(BackendRequest request) {
        return rowsReply(request, state.consumptions);
    }

    /**
     * The order's payments, each with what was refunded of it.
     */
    JsonObject gatherings(BackendRequest request) {
        return rowsReply(request, state.gatherings);
    }

    private JsonObject rowsReply(BackendRequest request, List<JsonObject> table) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : rowsOf(table, order)) {
            JsonObject copy = row.deepCopy();
            copy.remove("orderId");
            rows.add(copy);
        }
        return Replies.ok(rows);
    }

    /**
     * Up to "recommendNum" products other than the order's own, best rated first.
     */
    JsonObject recommend(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        int count = request.intParam("recommendNum", 2);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject product : state.products) {
            if (!product.get("id").getAsString().equals(order.get("pId").getAsString())) {
                others.add(product);
            }
        }
        others.sort(Comparator.comparing((JsonObject p) -> p.get("avgStar").getAsBigDecimal()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject product : others.subList(0, Math.min(count, others.size()))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "name", "province", "cover"}) {
                row.add(field, product.get(field).deepCopy());
            }
            row.addProperty("pageViews", state.productPageViews.getOrDefault(product.get("id").getAsString(), "0"));
            rows.add(row);
        }
        return Replies.ok(rows);
    }

    /**
     * data "true" when cancelling costs a fee: a paid order whose check-in day is today or
     * tomorrow (or past). The fee is the room charges of its first day.
     */
    JsonObject dutyFlag(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        return Replies.ok(new JsonPrimitive(String.valueOf(costsFee(order))));
    }

    private boolean costsFee(JsonObject order) {
        if (!order.get("stauts").getAsString().equals("1")) {
            return false;
        }
        LocalDate checkIn = LocalDate.parse(order.get("checkInTime").getAsString().substring(0, 10));
        return !checkIn.isAfter(LocalDate.now().plusDays(1));
    }

    /**
     * Cancels an order waiting for payment or for check-in. A paid order is refunded what was
     * paid, less its first day's room charges when cancelling costs a fee: refundStatus "1"
     * (refunding) until the money is back; an unpaid one has nothing to refund.
     */
    JsonObject cancel(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        String status = order.get("stauts").getAsString();
        if (!status.equals("0") && !status.equals("1")) {
            return Replies.error(400, "该订单不能取消");
        }
        String reason = request.param("cancelReason");
        if (reason == null || reason.trim().isEmpty()) {
            return Replies.error(400, "请选择取消原因");
        }
        boolean fee = costsFee(order);
        order.addProperty("stauts", "3");
        order.addProperty("cancelReason", reason);
        List<JsonObject> payments = rowsOf(state.gatherings, order);
        if (payments.isEmpty()) {
            order.addProperty("refundStatus", "0");
            return Replies.ok();
        }
        BigDecimal keep = BigDecimal.ZERO;
        if (fee) {
            String firstDay = order.get("checkInTime").getAsString().substring(0, 10);
            for (JsonObject charge : rowsOf(state.consumptions, order)) {
                if (charge.get("type").getAsString().equals("1") && charge.get("day").getAsString().equals(firstDay)) {
                    keep = keep.add(charge.get("amountReceivable").getAsBigDecimal());
                }
            }
        }
        BigDecimal refund = BigDecimal.ZERO;
        for (JsonObject payment : payments) {
            BigDecimal paid = payment.get("actualAmount").getAsBigDecimal();
            BigDecimal kept = keep.min(paid);
            keep = keep.subtract(kept);
            payment.addProperty("refundMoney", paid.subtract(kept));
            refund = refund.add(paid.subtract(kept));
        }
        order.addProperty("refundStatus", "1");
        JsonObject payVo = order.has("orderPayVo") && order.get("orderPayVo").isJsonObject()
                ? order.getAsJsonObject("orderPayVo") : new JsonObject();
        payVo.addProperty("refundStatus", "1");
        payVo.addProperty("refundMoney", refund.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.add("orderPayVo", payVo);
        return Replies.ok();
    }

    /**
     * Takes a cancelled or finished order out of the customer's list.
     */
    JsonObject hide(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        String status = order.get("stauts").getAsString();
        if (!status.equals("3") && !status.equals("4")) {
            return Replies.error(400, "该订单不能删除");
        }
        state.hiddenOrders.add(order.get("id").getAsString());
        return Replies.ok();
    }

    /**
     * Keeps a complaint about an order: its text and the comma-separated URLs of its pictures.
     */
    JsonObject complain(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        JsonObject customer = state.customer(request);
        String suggestion = request.param("suggestion");
        if (suggestion == null || suggestion.trim().isEmpty()) {
            return Replies.error(400, "请填写投诉内容");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("orderId", order.get("id").getAsString());
        complaint.addProperty("customerId", customer.get("id").getAsString());
        complaint.addProperty("suggestion", suggestion);
        complaint.addProperty("imgs", request.param("imgs") == null ? "" : request.param("imgs"));
        complaint.addProperty("addTime", LocalDateTime.now().format(TIME));
        state.complaints.add(complaint);
        return Replies.ok();
    }

    /**
     * Reviews a finished order once: four stars from 1 to 5, text and picture URLs. The review
     * joins its product's reviews, with the mean of the stars as its score.
     */
    JsonObject comment(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        JsonObject customer = state.customer(request);
        if (!order.get("stauts").getAsString().equals("4")) {
            return Replies.error(400, "订单未完成，不能评价");
        }
        if (order.get("commentFlag").getAsBoolean()) {
            return Replies.error(400, "订单已评价");
        }
        String[] names = {"stayStar", "sceneryStar", "serviceStar", "peripheryStar"};
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "o" + order.get("id").getAsString());
        comment.addProperty("pId", order.get("pId").getAsString());
        comment.addProperty("orderId", order.get("id").getAsString());
        int sum = 0;
        for (String name : names) {
            int star = request.intParam(name, 0);
            if (star < 1 || star > 5) {
                return Replies.error(400, "评分须为1到5");
            }
            sum += star;
            comment.addProperty(name, String.valueOf(star));
        }
        comment.addProperty("avgStar", BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(names.length), 1, RoundingMode.HALF_UP).toPlainString());
        comment.addProperty("addTime", LocalDateTime.now().format(TIME));
        comment.addProperty("headImg", customer.has("headImg") ? customer.get("headImg").getAsString() : "");
        String name = customer.has("name") ? customer.get("name").getAsString() : "";
        comment.addProperty("customerName", name.isEmpty() ? customer.get("nickName").getAsString() : name.charAt(0) + "**");
        comment.addProperty("content", request.param("content") == null ? "" : request.param("content"));
        comment.addProperty("imgs", request.param("imgs") == null ? "" : request.param("imgs"));
        state.comments.add(0, comment);
        order.addProperty("commentFlag", true);
        return Replies.ok();
    }

    /**
     * The review of the customer's order, or code 404 when it has none.
     */
    JsonObject selectComment(BackendRequest request) {
        JsonObject order = ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        for (JsonObject comment : state.comments) {
            if (comment.has("orderId") && comment.get("orderId").getAsString().equals(order.get("id").getAsString())) {
                return Replies.ok(comment);
            }
        }
        return Replies.error(404, "该订单还没有评价");
    }

    /**
     * The logged-in customer's order named by "orderId", or else an error reply (which has a
     * "code"): notLoggedIn without a login, code 404 when the customer has no such order.
     */
    static JsonObject ownOrder(BackendState state, BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        JsonObject order = state.order(customer, request.param("orderId"));
        return order == null ? Replies.error(404, "订单不存在") : order;
    }

    /**
     * The customer's order that waits for payment ("stauts" 0), or null when there is none.
     */
    static JsonObject unpaidOrder(BackendState state, JsonObject customer) {
        String customerId = customer.get("id").getAsString();
        for (JsonObject order : state.orders) {
            JsonElement owner = order.get("customerId");
            if (owner != null && owner.getAsString().equals(customerId) && "0".equals(stauts(order))) {
                return order;
            }
        }
        return null;
    }

    /**
     * The order's status, an order waiting for payment whose deadline ("payBefore") has passed
     * becoming cancelled first.
     */
    static String stauts(JsonObject order) {
        if ("0".equals(order.get("stauts").getAsString()) && order.get("payBefore").getAsLong() < System.currentTimeMillis()) {
            order.addProperty("stauts", "3");
        }
        return order.get("stauts").getAsString();
    }

    /**
     * The seconds left to pay an order waiting for payment, else "0".
     */
    private static String paymentDeadline(JsonObject order) {
        if (!"0".equals(stauts(order))) {
            return "0";
        }
        return String.valueOf((order.get("payBefore").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    static List<JsonObject> rowsOf(List<JsonObject> table, JsonObject order) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table) {
            if (row.get("orderId").getAsString().equals(order.get("id").getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }
}
