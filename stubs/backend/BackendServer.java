// Stand-in for the app's server (Config.BASE_URL, which can't be reached here): serves the app's
// paths under /app/ on 127.0.0.1 from in-memory state seeded by data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP server on a free loopback port. Every path the app asks for is one entry of the routing
 * table, keyed by the path relative to "/app/"; a path with no entry gets HTTP 404.
 */
public class BackendServer {

    /**
     * Builds the whole reply body ({"code":..,"msg":..,"data":..}) for one request.
     */
    public interface Route {
        JsonObject handle(BackendRequest request);
    }

    static final String ROOT = "/app/";
    /**
     * Paths under ROOT + FILES are files: those kept in the state (uploads), else those in the
     * "files" folder beside the data file.
     */
    static final String FILES = "files/";
    static final String AUTH_HEADER = "earth.house.app.auth";

    private final Map<String, Route> routes = new HashMap<>();
    private final BackendState state;
    private final Gson gson = new Gson();
    private final Path fileFolder;
    private HttpServer server;

    /**
     * Reads the data file named by the system property "backend.data", by default
     * stubs/backend/data.json relative to the working directory.
     */
    public BackendServer() throws IOException {
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        state = BackendState.load(data);
        fileFolder = data.toAbsolutePath().getParent().resolve("files");
        AppRoutes app = new AppRoutes(state);
        ProductRoutes product = new ProductRoutes(state);
        AccountRoutes account = new AccountRoutes(state);
        routes.put("start/log.html", app::log);
        routes.put("appConfigManagement/getAppConfigByKey.html", app::config);
        routes.put("appVersionManagement/getAppVersion.html", app::version);
        routes.put("product/productList.html", product::list);
        routes.put("product/info.html", product::info);
        routes.put("product/commentPage.html", product::comments);
        routes.put("sendSmsCode.html", account::sendSmsCode);
        routes.put("login.html", account::login);
        routes.put("customer/customerDetail.html", account::detail);
        PayRoutes pay = new PayRoutes(state);
        routes.put("order/createOrder.html", pay::createOrder);
        routes.put("order/getRoomInfoList.html", pay::roomInfoList);
        routes.put("orderPay/unifiedorderWeChat.html", pay::unifiedorderWeChat);
        routes.put("orderPay/unifiedorderAliPay.html", pay::unifiedorderAliPay);
        routes.put("orderPay/paySuccessByWechat.html", pay::paySuccessByWechat);
        routes.put("orderPay/paySuccessByAliPay.html", pay::paySuccessByAliPay);
        MyRoutes my = new MyRoutes(state);
        routes.put("appSuggestions/submitSuggestions.html", my::submitSuggestion);
        routes.put("product/collectionList.html", my::collectionList);
        routes.put("customer/reservationsList.html", my::reservationsList);
        routes.put("customer/saveReservations.html", my::saveReservation);
        routes.put("customer/deleteReservation.html", my::deleteReservation);
        routes.put("upload/upload.html", account::upload);
        routes.put("customer/updateCustomerInfo.html", account::updateInfo);
        routes.put("customer/changePhoneSendCode.html", account::changePhoneSendCode);
        routes.put("customer/changePhone.html", account::changePhone);
        routes.put("logOut.html", account::logOut);
        OrderRoutes order = new OrderRoutes(state);
        routes.put("order/getOnlineOrder.html", order::list);
        routes.put("order/getOrderInfo.html", order::info);
        routes.put("order/selectConsumptionByOrderId.html", order::consumptions);
        routes.put("order/selectGatheringByOrderId.html", order::gatherings);
        routes.put("product/recommendProduct.html", order::recommend);
        routes.put("order/dutyFlag.html", order::dutyFlag);
        routes.put("order/cancelOrder.html", order::cancel);
        routes.put("order/hideOrder.html", order::hide);
        routes.put("order/saveOrderSuggest.html", order::complain);
        routes.put("order/saveOrderComment.html", order::comment);
        routes.put("order/selectOrderComment.html", order::selectComment);
        routes.put("product/commentInfo.html", product::commentInfo);
        routes.put("product/getCollection.html", product::getCollection);
        routes.put("product/collection.html", product::collect);
        routes.put("product/delCollection.html", product::uncollect);
        routes.put("order/userContro.html", product::roomControl);
        HotelRoutes hotel = new HotelRoutes(state);
        routes.put("hotel/hotelInfo.html", hotel::hotelInfo);
        routes.put("room/getHotelRoomTypes.html", hotel::roomTypes);
        routes.put("room/getRoom.html", hotel::room);
        routes.put("room/getPrice.html", hotel::price);
        routes.put("order/toBePaidOrder.html", hotel::unpaidOrder);
    }

    /**
     * The state the server answers from, for tests that set up a case.
     */
    BackendState state() {
        return state;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // No executor: requests are handled one at a time on the server thread.
        server.createContext(ROOT, this::dispatch);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(ROOT.length());
            if (path.startsWith(FILES)) {
                sendFile(exchange, path.substring(FILES.length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                System.out.println("[backend] no route for " + path);
                send(exchange, 404, Replies.error(404, "no such path"));
                return;
            }
            JsonObject reply;
            try {
                BackendRequest request = BackendRequest.read(exchange);
                String token = request.header(AUTH_HEADER);
                // A token that this server did not hand out (or has taken back) ends the session.
                // The state is held while a route runs, so a test can read it at the same time.
                synchronized (state) {
                    reply = token == null || token.isEmpty() || state.tokens.containsKey(token)
                            ? route.handle(request) : Replies.error(10001, "登录已失效，请重新登录");
                }
            } catch (IllegalArgumentException e) {
                // A parameter that does not parse, e.g. page=x.
                reply = Replies.error(400, e.getMessage());
            }
            send(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Replies.error(500, String.valueOf(e)));
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        exchange.getRequestBody().close();
        byte[] body = state.files.get(name);
        Path file = fileFolder.resolve(name).normalize();
        if (body == null && file.startsWith(fileFolder) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start();
        System.out.println(server.url());
    }
}
