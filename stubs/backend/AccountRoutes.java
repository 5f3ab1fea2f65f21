// Stand-in for the app's server (Config.BASE_URL): SMS code, login and the customer's profile.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * sendSmsCode.html and login.html (phone, code), customer/customerDetail.html,
 * customer/updateCustomerInfo.html, upload/upload.html, customer/changePhoneSendCode.html and
 * customer/changePhone.html (phone, code), logOut.html. No SMS is sent: the codes go to the
 * stand-in's own log.
 */
final class AccountRoutes {

    /**
     * How long the app counts down before it may ask for another code.
     */
    static final int CODE_SECONDS = 60;

    /**
     * The profile fields updateCustomerInfo.html takes from the app's User bean; id and phone stay
     * (the phone changes through changePhone.html).
     */
    private static final String[] PROFILE_FIELDS = {
            "headImg", "email", "idCard", "name", "nickName", "birthday", "personSign", "sex", "qqUnionid"};

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(BackendState state) {
        this.state = state;
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Keeps a fresh code for the phone; data = the seconds to count down. The app's login form
     * takes a code of 4 digits.
     */
    JsonObject sendSmsCode(BackendRequest request) {
        String phone = request.param("phone");
        if (!isPhone(phone)) {
            return Replies.error(400, "手机号格式不正确");
        }
        return sendCode(phone);
    }

    private JsonObject sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        state.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        JsonObject reply = Replies.ok(new JsonPrimitive(CODE_SECONDS));
        reply.addProperty("msg", "验证码已发送");
        return reply;
    }

    /**
     * A right code (used once) logs the phone in, creating its customer on a first login; data =
     * a fresh token.
     */
    JsonObject login(BackendRequest request) {
        String phone = request.param("phone");
        String code = request.param("code");
        if (code == null || !code.equals(state.smsCodes.get(phone))) {
            return Replies.error(400, "验证码错误");
        }
        state.smsCodes.remove(phone);
        state.customers.computeIfAbsent(phone, p -> {
            JsonObject customer = new JsonObject();
            customer.addProperty("id", String.valueOf(1001 + state.customers.size()));
            customer.addProperty("phone", p);
            customer.addProperty("nickName", "用户" + p.substring(7));
            return customer;
        });
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, phone);
        JsonObject reply = Replies.ok(new JsonPrimitive(token));
        reply.addProperty("msg", "登录成功");
        return reply;
    }

    /**
     * Keeps the multipart part "file" under a fresh name with the file's extension; data = its
     * absolute URL (the app shows head and comment images by the URL as given), which the server
     * then serves.
     */
    JsonObject upload(BackendRequest request) {
        BackendRequest.Part file = request.file("file");
        if (file == null || file.bytes.length == 0) {
            return Replies.error(400, "请选择文件");
        }
        int dot = file.fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : file.fileName.substring(dot);
        String name = "up" + UUID.randomUUID().toString().replace("-", "") + extension;
        state.files.put(name, file.bytes);
        JsonObject reply = Replies.ok(new JsonPrimitive(request.url(BackendServer.FILES + name)));
        reply.addProperty("msg", "上传成功");
        return reply;
    }

    /**
     * data = the logged-in customer's profile, in the fields of the app's User bean.
     */
    JsonObject detail(BackendRequest request) {
        JsonObject customer = state.customer(request);
        return customer == null ? Replies.notLoggedIn() : Replies.ok(customer.deepCopy());
    }

    /**
     * Sets the profile fields the body names (a JSON User bean; absent or null fields stay);
     * data = the profile.
     */
    JsonObject updateInfo(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        for (String field : PROFILE_FIELDS) {
            String value = request.param(field);
            if (value != null) {
                customer.addProperty(field, value);
            }
        }
        JsonObject reply = Replies.ok(customer.deepCopy());
        reply.addProperty("msg", "修改成功");
        return reply;
    }

    /**
     * A code for the logged-in customer's new phone, kept as for login; data = the seconds to
     * count down. A phone another customer has is refused.
     */
    JsonObject changePhoneSendCode(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String phone = request.param("phone");
        if (!isPhone(phone)) {
            return Replies.error(400, "手机号格式不正确");
        }
        if (state.customers.containsKey(phone)) {
            return Replies.error(400, "该手机号已被使用");
        }
        return sendCode(phone);
    }

    /**
     * With the code sent to the new phone, moves the logged-in customer (and its tokens) to it.
     */
    JsonObject changePhone(BackendRequest request) {
        JsonObject customer = state.customer(request);
        if (customer == null) {
            return Replies.notLoggedIn();
        }
        String phone = request.param("phone");
        String code = request.param("code");
        if (code == null || !code.equals(state.smsCodes.get(phone))) {
            return Replies.error(400, "验证码错误");
        }
        if (state.customers.containsKey(phone)) {
            return Replies.error(400, "该手机号已被使用");
        }
        state.smsCodes.remove(phone);
        String old = customer.get("phone").getAsString();
        state.customers.remove(old);
        customer.addProperty("phone", phone);
        state.customers.put(phone, customer);
        state.tokens.replaceAll((token, p) -> p.equals(old) ? phone : p);
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "手机号修改成功");
        return reply;
    }

    /**
     * Forgets the request's token.
     */
    JsonObject logOut(BackendRequest request) {
        String token = request.header(BackendServer.AUTH_HEADER);
        if (token != null) {
            state.tokens.remove(token);
        }
        return Replies.ok();
    }
}
