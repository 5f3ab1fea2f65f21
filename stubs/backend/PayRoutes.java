// Stand-in for the app's server (Config.BASE_URL): creating an order, its nights, and its
// payment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * order/createOrder.html (the app's CreaetOrderBean as a JSON body), order/getRoomInfoList.html
 * (orderId), orderPay/unifiedorderWeChat.html and orderPay/unifiedorderAliPay.html (orderId),
 * orderPay/paySuccessByWechat.html and orderPay/paySuccessByAliPay.html (orderId). The order is
 * then read through OrderRoutes.
 * <p>
 * Besides the OrderDetail fields, an order made here keeps its guests per room in "rooms" and its
 * prepay in "prepayId"; its nights are room charges in state.consumptions (the rows of
 * getRoomInfoList.html) and its payment a row in state.gatherings.
 * <p>
 * No money moves here: the app reports a payment the pay service made (paySuccessBy...), and it is
 * taken as made for an order that waits for payment and had a prepay asked for.
 */
final class PayRoutes {

    /**
     * How long a new order waits for its payment.
     */
    static final int PAY_MINUTES = 30;
    /**
     * The app id, merchant id and signing key of the stand-in's WeChat prepay records.
     */
    private static final String WECHAT_APP_ID = "wx00000000standin";
    private static final String WECHAT_MCH_ID = "1900000001";
    private static final String WECHAT_KEY = "stand-in-key";

    private static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();

    PayRoutes(BackendState state) {
        this.state = state;
    }

    /**
     * Checks the product, hotel, dates, booker and rooms, prices each night of each room from its
     * day prices and stores the order, waiting for payment; data = its id. A customer who has an
     * unpaid order gets code 9999 with that order's id as data.
     */
    JsonObject createOrder(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String customerId = customer.get("id").getAsString();
        JsonObject unpaid = OrderRoutes.unpaidOrder(state, customer);
        if (unpaid != null) {
            JsonObject reply = Replies.error(9999, "您还有未支付的订单");
            reply.add("data", unpaid.get("id").deepCopy());
            return reply;
        }
        String hotelId = request.param("hId");
        JsonObject product = state.product(request.param("pId"));
        JsonObject hotel = hotel(hotelId);
        if (product == null || hotel == null || !hotelId.equals(product.get("hid").getAsString())) {
            return Replies.error(400, "酒店不存在");
        }
        LocalDate checkIn = date(request.param("checkInTime"));
        LocalDate departure = date(request.param("departureTime"));
        // Until 06:00 the night that is still going on can be booked, as the app offers it.
        LocalDate firstNight = LocalTime.now().isBefore(LocalTime.of(6, 0)) ? LocalDate.now().minusDays(1) : LocalDate.now();
        if (checkIn == null || departure == null || checkIn.isBefore(firstNight) || !departure.isAfter(checkIn)) {
            return Replies.error(400, "入住日期不正确");
        }
        String name = request.param("customerName");
        String phone = request.param("customerPhone");
        if (name == null || name.trim().isEmpty() || !AccountRoutes.isPhone(phone)) {
            return Replies.error(400, "请填写预订人姓名和手机号");
        }
        String dtos = request.param("roomCheckInDtos");
        JsonArray roomDtos = dtos == null ? new JsonArray() : JsonParser.parseString(dtos).getAsJsonArray();
        if (roomDtos.size() == 0) {
            return Replies.error(400, "请选择房间");
        }
        String id = nextOrderId();
        List<JsonObject> nights = new ArrayList<>();
        JsonArray rooms = new JsonArray();
        Set<String> roomIds = new HashSet<>();
        double consumption = 0;
        double deposit = 0;
        for (JsonElement element : roomDtos) {
            JsonObject dto = element.getAsJsonObject();
            String roomId = dto.has("roomId") ? dto.get("roomId").getAsString() : "";
            JsonObject room = room(hotelId, roomId);
            if (room == null || !roomIds.add(roomId)) {
                return Replies.error(400, "房间不存在");
            }
            String number = room.get("number").getAsString();
            for (LocalDate night = checkIn; night.isBefore(departure); night = night.plusDays(1)) {
                if (isBooked(roomId, night.toString())) {
                    return Replies.error(400, number + "房间" + night + "已被预订");
                }
                double price = nightPrice(room, night);
                JsonObject row = new JsonObject();
                row.addProperty("orderId", id);
                row.addProperty("roomId", roomId);
                row.addProperty("number", number);
                row.addProperty("type", "1");
                row.addProperty("day", night.toString());
                row.addProperty("amountReceivable", money(price));
                nights.add(row);
                consumption += price;
            }
            // The booking's deposit is the smallest of its rooms' deposits, as the hotel detail
            // shows it.
            double roomDeposit = Double.parseDouble(room.get("deposit").getAsString());
            deposit = rooms.size() == 0 ? roomDeposit : Math.min(deposit, roomDeposit);
            JsonObject guests = new JsonObject();
            guests.addProperty("roomId", roomId);
            guests.addProperty("number", number);
            guests.add("customers", dto.has("createOrderCustomerDtos") ? dto.get("createOrderCustomerDtos").deepCopy() : new JsonArray());
            rooms.add(guests);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("customerId", customerId);
        order.addProperty("hName", hotel.get("name").getAsString());
        order.addProperty("pId", product.get("id").getAsString());
        order.addProperty("pName", product.get("name").getAsString());
        order.addProperty("pCover", product.get("cover").getAsString());
        order.addProperty("stauts", "0");
        order.addProperty("refundStatus", "0");
        order.addProperty("commentFlag", false);
        order.addProperty("channel", request.param("channel") != null ? request.param("channel") : "0");
        order.addProperty("addTime", LocalDateTime.now().format(OrderRoutes.TIME));
        order.addProperty("payBefore", System.currentTimeMillis() + PAY_MINUTES * 60_000L);
        order.addProperty("checkInTime", checkIn + " 12:00:00");
        order.addProperty("departureTime", departure + " 12:00:00");
        order.addProperty("bookingPeriod", checkIn.format(PERIOD) + " 至 " + departure.format(PERIOD));
        order.addProperty("bookingRoom", (departure.toEpochDay() - checkIn.toEpochDay()) + "晚/" + rooms.size() + "间");
        order.addProperty("bookingMoney", money(consumption + deposit));
        order.addProperty("deposit", money(deposit));
        order.addProperty("consumptionMoney", consumption);
        order.addProperty("customerName", name.trim());
        order.addProperty("customerPhone", phone);
        order.add("rooms", rooms);
        state.orders.add(order);
        state.consumptions.addAll(nights);
        return Replies.ok(order.get("id").deepCopy());
    }

    /**
     * data = the order's nights, one row per room and night with its price, in the fields of the
     * app's EveryDayRoomBean.
     */
    JsonObject roomInfoList(BackendRequest request) {
        JsonObject order = OrderRoutes.ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject charge : OrderRoutes.rowsOf(state.consumptions, order)) {
            if (charge.get("type").getAsString().equals("1")) {
                JsonObject row = new JsonObject();
                row.add("roomId", charge.get("roomId"));
                row.add("number", charge.get("number").deepCopy());
                row.add("date", charge.get("day").deepCopy());
                row.add("amountReceivable", charge.get("amountReceivable").deepCopy());
                rows.add(row);
            }
        }
        return Replies.ok(rows);
    }

    /**
     * A prepay for an order that waits for payment: data = the fields of the app's
     * WechatPayEntryBean, signed as WeChat's app pay asks (MD5 over the sorted fields and the key).
     */
    JsonObject unifiedorderWeChat(BackendRequest request) {
        JsonObject order = payable(request);
        if (order.has("code")) {
            return order;
        }
        String prepayId = "wx" + System.currentTimeMillis() + random.nextInt(1000);
        order.addProperty("prepayId", prepayId);
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        data.addProperty("appid", WECHAT_APP_ID);
        data.addProperty("mch_id", WECHAT_MCH_ID);
        data.addProperty("prepay_id", prepayId);
        data.addProperty("nonce_str", nonce);
        data.addProperty("timestamp", timestamp);
        data.addProperty("newSign", md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WECHAT_MCH_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + WECHAT_KEY));
        return Replies.ok(data);
    }

    /**
     * An Alipay order string for an order that waits for payment: data = {"body": ...}.
     */
    JsonObject unifiedorderAliPay(BackendRequest request) {
        JsonObject order = payable(request);
        if (order.has("code")) {
            return order;
        }
        order.addProperty("prepayId", "ali" + order.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("body", "out_trade_no=" + order.get("id").getAsString() + "&total_amount="
                + order.get("bookingMoney").getAsString() + "&subject=" + order.get("pName").getAsString());
        return Replies.ok(data);
    }

    JsonObject paySuccessByWechat(BackendRequest request) {
        return paid(request, "3");
    }

    JsonObject paySuccessByAliPay(BackendRequest request) {
        return paid(request, "4");
    }

    /**
     * The order becomes paid, waiting for check-in, with the payment recorded: its bookingMoney,
     * by the method with this code (the fees screen's: "3" WeChat, "4" Alipay in the app).
     */
    private JsonObject paid(BackendRequest request, String method) {
        JsonObject order = payable(request);
        if (order.has("code")) {
            return order;
        }
        if (!order.has("prepayId")) {
            return Replies.error(400, "订单未发起支付");
        }
        String now = LocalDateTime.now().format(OrderRoutes.TIME);
        order.addProperty("stauts", "1");
        JsonObject payVo = new JsonObject();
        payVo.addProperty("paySuccessTime", now);
        payVo.addProperty("refundStatus", "0");
        payVo.addProperty("refundMoney", "0.00");
        order.add("orderPayVo", payVo);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", order.get("id").getAsString());
        payment.addProperty("paymentMethod", method);
        payment.addProperty("addTime", now);
        payment.addProperty("actualAmount", Double.parseDouble(order.get("bookingMoney").getAsString()));
        payment.addProperty("refundMoney", 0d);
        state.gatherings.add(payment);
        return Replies.ok();
    }

    /**
     * The logged-in customer's order named by "orderId" while it waits for payment, or else an
     * error reply (which has a "code").
     */
    private JsonObject payable(BackendRequest request) {
        JsonObject order = OrderRoutes.ownOrder(state, request);
        if (order.has("code")) {
            return order;
        }
        if (!"0".equals(OrderRoutes.stauts(order))) {
            return Replies.error(400, "订单已支付或已失效");
        }
        return order;
    }

    /**
     * True when an order that is not cancelled holds the room on this night.
     */
    private boolean isBooked(String roomId, String night) {
        for (JsonObject order : state.orders) {
            if ("3".equals(OrderRoutes.stauts(order))) {
                continue;
            }
            for (JsonObject charge : OrderRoutes.rowsOf(state.consumptions, order)) {
                if (charge.has("roomId") && charge.get("roomId").getAsString().equals(roomId) && charge.get("day").getAsString().equals(night)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String nextOrderId() {
        long max = 100000;
        for (JsonObject order : state.orders) {
            try {
                max = Math.max(max, Long.parseLong(order.get("id").getAsString()));
            } catch (NumberFormatException e) {
                // An id that is no number takes no part in the numbering.
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * The date of "yyyy-MM-dd HH:mm:ss" (or of a bare "yyyy-MM-dd"), or null.
     */
    private static LocalDate date(String time) {
        if (time == null || time.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(time.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The hotels, rooms and day prices are HotelRoutes' data.

    private JsonObject hotel(String hotelId) {
        return hotelId == null ? null : state.hotels.get(hotelId);
    }

    /**
     * The room with this id in the hotel, or null.
     */
    private JsonObject room(String hotelId, String roomId) {
        JsonObject room = state.rooms.get(roomId);
        return room != null && hotelId.equals(room.get("hid").getAsString()) ? room : null;
    }

    /**
     * The room's price on that night: the last day price that names its day of the week, else the
     * room's usual price.
     */
    private double nightPrice(JsonObject room, LocalDate night) {
        String price = room.get("price").getAsString();
        for (JsonObject dayPrice : state.roomDayPrices) {
            if (dayPrice.get("roomId").getAsString().equals(room.get("id").getAsString())
                    && dayPrice.getAsJsonArray("weekdays").contains(new JsonPrimitive(night.getDayOfWeek().getValue()))) {
                price = dayPrice.get("price").getAsString();
            }
        }
        return Double.parseDouble(price);
    }
}
