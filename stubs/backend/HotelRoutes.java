// Stand-in for the app's server (Config.BASE_URL): the hotel detail (hotel, room types, rooms,
// prices of a stay) and the customer's unpaid order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * hotel/hotelInfo.html?hotelId=, room/getHotelRoomTypes.html?hotelId=, room/getRoom.html?roomId=,
 * room/getPrice.html?roomIds=&dateStart=&dateEnd= and order/toBePaidOrder.html.
 */
final class HotelRoutes {

    /**
     * The fields of a room that room/getRoom.html answers in its "room".
     */
    private static final String[] ROOM_FIELDS = {
            "id", "number", "price", "deposit", "area", "style", "mark", "roomIntroduce"
    };

    private final BackendState state;

    HotelRoutes(BackendState state) {
        this.state = state;
    }

    /**
     * data = {name, banners [{cover, title}], services [{icon, name}]}; an unknown id gets code 404.
     */
    JsonObject hotelInfo(BackendRequest request) {
        JsonObject hotel = state.hotels.get(request.param("hotelId"));
        if (hotel == null) {
            return Replies.error(404, "酒店不存在");
        }
        JsonObject data = new JsonObject();
        data.add("name", hotel.get("name").deepCopy());
        data.add("banners", hotel.get("banners").deepCopy());
        data.add("services", hotel.get("services").deepCopy());
        return Replies.ok(absolute(data, request));
    }

    /**
     * The data with the stand-in's own files as full URLs: the hotel screens load banners, room
     * pictures and icons as given.
     */
    private static JsonElement absolute(JsonObject data, BackendRequest request) {
        return JsonParser.parseString(ProductRoutes.absolute(data.toString(), request));
    }

    /**
     * data = the hotel's room types [{id, code, name}].
     */
    JsonObject roomTypes(BackendRequest request) {
        String hotelId = request.param("hotelId");
        if (!state.hotels.containsKey(hotelId)) {
            return Replies.error(404, "酒店不存在");
        }
        JsonArray types = new JsonArray();
        for (JsonObject roomType : state.roomTypes) {
            if (roomType.get("hid").getAsString().equals(hotelId)) {
                JsonObject bean = roomType.deepCopy();
                bean.remove("hid");
                types.add(bean);
            }
        }
        return Replies.ok(types);
    }

    /**
     * data = {"room": {id, number, price, deposit, area, style, mark, roomIntroduce}, "services"}.
     */
    JsonObject room(BackendRequest request) {
        JsonObject room = state.rooms.get(request.param("roomId"));
        if (room == null) {
            return Replies.error(404, "房间不存在");
        }
        JsonObject bean = new JsonObject();
        for (String field : ROOM_FIELDS) {
            bean.add(field, room.get(field).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("room", bean);
        data.add("services", room.get("services").deepCopy());
        return Replies.ok(absolute(data, request));
    }

    /**
     * data = {"roomPrice": {roomId: usual price}, "roomDayPrice": [{roomId, date, price,
     * numOfBreakfast}]} for the rooms asked for: one day price for each date from dateStart to
     * dateEnd (both included, yyyy-MM-dd) on which a room's day price replaces its usual one.
     */
    JsonObject price(BackendRequest request) {
        LocalDate start = date(request, "dateStart");
        LocalDate end = date(request, "dateEnd");
        if (!end.isAfter(start)) {
            return Replies.error(400, "离店日期须晚于入住日期");
        }
        String roomIds = request.param("roomIds");
        if (roomIds == null || roomIds.isEmpty()) {
            return Replies.error(400, "请选择房间");
        }
        JsonObject roomPrice = new JsonObject();
        JsonArray roomDayPrice = new JsonArray();
        for (String roomId : roomIds.split(",")) {
            JsonObject room = state.rooms.get(roomId);
            if (room == null) {
                return Replies.error(404, "房间不存在");
            }
            roomPrice.addProperty(roomId, Double.parseDouble(room.get("price").getAsString()));
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                JsonObject dayPrice = dayPrice(roomId, day);
                if (dayPrice != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("roomId", roomId);
                    row.addProperty("date", day.toString());
                    row.add("price", dayPrice.get("price").deepCopy());
                    row.add("numOfBreakfast", dayPrice.get("numOfBreakfast").deepCopy());
                    roomDayPrice.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("roomPrice", roomPrice);
        data.add("roomDayPrice", roomDayPrice);
        return Replies.ok(data);
    }

    /**
     * The room's day price on that date (the last one that names its day of the week), or null.
     */
    private JsonObject dayPrice(String roomId, LocalDate day) {
        JsonObject found = null;
        for (JsonObject dayPrice : state.roomDayPrices) {
            if (dayPrice.get("roomId").getAsString().equals(roomId)
                    && dayPrice.getAsJsonArray("weekdays").contains(new JsonPrimitive(day.getDayOfWeek().getValue()))) {
                found = dayPrice;
            }
        }
        return found;
    }

    private static LocalDate date(BackendRequest request, String name) {
        String value = request.param(name);
        try {
            return LocalDate.parse(value == null ? "" : value);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad " + name + ": " + value);
        }
    }

    /**
     * data = the id of the logged-in customer's order that waits for payment ("stauts" 0), or ""
     * when there is none.
     */
    JsonObject unpaidOrder(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        JsonObject order = OrderRoutes.unpaidOrder(state, customer);
        return Replies.ok(order == null ? new JsonPrimitive("") : order.get("id").deepCopy());
    }
}
