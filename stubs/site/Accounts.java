/*
 * Part of the site server stand-in (see SiteServer): the accounts side. Users, login, register,
 * SMS codes, country codes, password reset, profile, avatar, email and phone binding, comments
 * (counts, lists, adding, per user), favourites and their tags, all answered from the server's
 * state (the seed's "users", "fav_types", "favourites", "comments" and "country_codes").
 */
package site;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Accounts {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** One SMS per phone and event in this time. */
    private static final long SMS_INTERVAL_MS = 60_000;
    /** The same comment text again on the same post within this time counts as flooding. */
    private static final long COMMENT_REPEAT_MS = 60_000;
    private static final String DEFAULT_AVATAR = "/img/avatar-default.png";

    private final SiteServer server;
    private final JsonArray users;
    private final JsonArray tags;
    private final JsonArray favourites;
    private final JsonArray comments;
    /** SMS codes not yet used, by phone + " " + event. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** When each SMS code was sent, by the same key. */
    private final Map<String, Long> smsTimes = new HashMap<>();
    /** The region number each SMS went to, by the same key. */
    private final Map<String, String> smsRegions = new HashMap<>();
    /** When each comment was added here, by comment id. */
    private final Map<Integer, Long> commentTimes = new HashMap<>();
    /** Uploaded avatars, served at /avatar/{number}. */
    private final Map<Integer, byte[]> avatars = new HashMap<>();
    private final Random random = new Random();
    /** The mails the server would have sent (password reset links), oldest first. */
    public final List<String> mails = Collections.synchronizedList(new ArrayList<String>());

    public Accounts(SiteServer server) {
        this.server = server;
        users = array("users");
        tags = array("fav_types");
        favourites = array("favourites");
        comments = array("comments");
        array("country_codes");
        Map<String, SiteServer.Endpoint> endpoints = server.endpoints;
        endpoints.put("/wp-json/wp/v2/app/user/login", this::login);
        endpoints.put("/wp-json/wp/v2/user/register", this::register);
        endpoints.put("/api/wp/v2/sms", this::sms);
        endpoints.put("/wp-json/wp/v2/tel/code", this::countryCodes);
        endpoints.put("/wp-json/wp/v2/account/forgotpwd", this::forgotPassword);
        endpoints.put("/wp-json/wp/v2/account/editpass", this::resetPassword);
        endpoints.put("/wp-json/wp/v2/app/user/{id}", this::userInfo);
        endpoints.put("/wp-json/wp/v2/app/account/avatar", this::editAvatar);
        endpoints.put("/avatar/{id}", this::avatarPicture);
        endpoints.put("/wp-json/wp/v2/app/account/profile", this::editProfile);
        endpoints.put("/wp-json/wp/v2/app/account/changepwd", this::changePassword);
        endpoints.put("/wp-json/wp/v2/app/account/changeemail", this::changeEmail);
        endpoints.put("/wp-json/wp/v2/user/replace_phone", this::replacePhone);
        endpoints.put("/api/api-mobile-comments-number.php", this::commentCount);
        endpoints.put("/api/wp/v2/v_comments", this::postComments);
        endpoints.put("/wp-json/wp/v2/app/add/comment", this::addComment);
        endpoints.put("/wp-json/wp/v2/users/{id}/comments", this::userComments);
        endpoints.put("/wp-json/wp/v2/app/fav", this::toggleFavourite);
        endpoints.put("/api/app/fav", this::toggleFavourite);
        endpoints.put("/wp-json/wp/v2/app/user/favs", this::userFavourites);
        endpoints.put("/wp-json/wp/v2/app/fav/type", this::tagList);
        endpoints.put("/wp-json/wp/v2/app/fav/type/add", this::addTag);
        endpoints.put("/wp-json/wp/v2/app/fav/type/edit", this::editTag);
        endpoints.put("/wp-json/wp/v2/app/fav/type/del", this::deleteTag);
    }

    /** The code last sent by SMS to this phone for this event and not yet used, or null. */
    public synchronized String smsCode(String phone, String event) {
        return smsCodes.get(phone + " " + event);
    }

    // ------------------------------------------------------------------ account

    /** POST wp-json/wp/v2/app/user/login: {account or mobile/email/username, password}. */
    private synchronized Object login(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String account = first(params, "username", "user_login", "account", "user_mobile", "mobile", "phone", "email", "log");
        String password = first(params, "password", "user_pass", "pwd");
        if (account.isEmpty() || password.isEmpty()) {
            return failure("请输入账号和密码");
        }
        JsonObject user = userByAccount(account);
        if (user == null) {
            return failure("用户不存在");
        }
        if (!password.equals(str(user, "password"))) {
            return failure("密码错误");
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", str(user, "id"));
        info.addProperty("ID", str(user, "id"));
        info.addProperty("user_login", str(user, "login"));
        info.addProperty("display_name", str(user, "name"));
        info.addProperty("user_email", str(user, "email"));
        info.addProperty("user_mobile", str(user, "user_mobile"));
        info.addProperty("region_number", str(user, "region_number"));
        info.addProperty("avatar", avatarUrl(user));
        JsonObject answer = code(200, "登录成功");
        answer.addProperty("status", "ok");
        answer.addProperty("user_id", str(user, "id"));
        answer.add("user_info", info);
        return answer;
    }

    /** POST wp-json/wp/v2/user/register: {user_mobile, user_pass, user_pass2, sms_code}. */
    private synchronized Object register(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String phone = first(params, "user_mobile", "mobile");
        String password = first(params, "user_pass", "password");
        String password2 = first(params, "user_pass2");
        String code = first(params, "sms_code");
        if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) {
            return code(-1, "请填写手机号、密码和验证码");
        }
        if (!validPhone(phone)) {
            return code(-1, "手机号格式不正确");
        }
        if (!password2.isEmpty() && !password2.equals(password)) {
            return code(-1, "两次密码输入不一致");
        }
        if (userByPhone(phone) != null) {
            // The register screen reads this message from a code-200 answer.
            return code(200, "手机号已经存在");
        }
        String key = phone + " register";
        if (!code.equals(smsCodes.get(key))) {
            return code(-1, "验证码错误");
        }
        String region = smsRegions.containsKey(key) ? smsRegions.get(key) : "86";
        useSmsCode(key);
        JsonObject user = new JsonObject();
        int id = nextId(users);
        user.addProperty("id", id);
        user.addProperty("login", phone);
        user.addProperty("password", password);
        user.addProperty("name", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("user_mobile", phone);
        user.addProperty("region_number", region);
        user.addProperty("email", "");
        user.addProperty("avatar", DEFAULT_AVATAR);
        users.add(user);
        JsonObject answer = code(200, "");
        answer.addProperty("user_id", String.valueOf(id));
        return answer;
    }

    /**
     * POST api/wp/v2/sms: {region_number, mobile, event}, event register, replace_phone or
     * editpass. Makes a six-digit code, keeps it for smsCode(phone, event) and prints it.
     */
    private synchronized Object sms(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String phone = first(params, "mobile", "phone");
        String event = first(params, "event");
        String region = first(params, "region_number");
        if (!validPhone(phone)) {
            return code(-1, "手机号格式不正确");
        }
        if (!event.equals("register") && !event.equals("replace_phone") && !event.equals("editpass")) {
            return code(-1, "未知的短信事件");
        }
        boolean taken = userByPhone(phone) != null;
        if (taken && !event.equals("editpass")) {
            return code(200, "手机号已经存在");
        }
        if (!taken && event.equals("editpass")) {
            return code(-1, "手机号未注册");
        }
        String key = phone + " " + event;
        long now = System.currentTimeMillis();
        Long last = smsTimes.get(key);
        if (last != null && now - last < SMS_INTERVAL_MS) {
            return code(200, "每分钟仅能获取1条短信");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, code);
        smsTimes.put(key, now);
        smsRegions.put(key, region.isEmpty() ? "86" : region);
        // No text message is sent in this stub; the six-digit code is only printed to standard
        // output and kept in smsCodes for smsCode(phone, event). A real SMS endpoint delivers the
        // code to the phone instead.
        System.out.println("[site] SMS to +" + smsRegions.get(key) + " " + phone + " (" + event + "): " + code);
        return code(200, "发送成功");
    }

    /** GET wp-json/wp/v2/tel/code: [{zh, en, code}]. */
    private synchronized Object countryCodes(HttpExchange exchange) {
        return server.data.getAsJsonArray("country_codes");
    }

    /**
     * POST wp-json/wp/v2/account/forgotpwd: {user_login} (email or phone). Mails a reset link to
     * the account's email (kept in mails): {status:"ok"}; an unknown account gives "failed".
     */
    private synchronized Object forgotPassword(HttpExchange exchange) throws IOException {
        String login = first(SiteServer.params(exchange), "user_login", "email");
        JsonObject user = login.isEmpty() ? null : userByAccount(login);
        JsonObject answer;
        if (user == null) {
            answer = code(-1, "用户不存在");
            answer.addProperty("status", "failed");
        } else if (str(user, "email").isEmpty()) {
            answer = code(-1, "该账号未绑定邮箱");
            answer.addProperty("status", "failed");
        } else {
            String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            String mail = "To: " + str(user, "email") + "\nSubject: 重置密码 | Password reset\n"
                    + server.url() + "wp-login.php?action=rp&key=" + key + "&login=" + str(user, "login");
            // The reset mail is not sent in this stub; it is only appended to mails and printed on
            // the next line. A real forgot-password endpoint delivers the link to the account's
            // email address.
            mails.add(mail);
            System.out.println("[site] mail " + mail.replace('\n', ' '));
            answer = code(200, "邮件已发送");
            answer.addProperty("status", "ok");
        }
        return answer;
    }

    /**
     * POST wp-json/wp/v2/account/editpass: a phone, its editpass SMS code and the new password
     * (several key names accepted). {code:200, status:"ok", msg} or code -1 / status "failed".
     */
    private synchronized Object resetPassword(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String phone = first(params, "mobile", "phone", "user_mobile", "user_login");
        String code = first(params, "sms_code", "smscode", "code", "captcha");
        String password = first(params, "password", "new_password", "user_pass", "newpassword");
        String password2 = first(params, "password2", "new_password2", "user_pass2", "repassword", "confirm_password");
        if (phone.isEmpty() || code.isEmpty() || password.isEmpty()) {
            return failure("请填写手机号、验证码和新密码");
        }
        JsonObject user = userByPhone(phone);
        if (user == null) {
            return failure("手机号未注册");
        }
        if (!code.equals(smsCodes.get(phone + " editpass"))) {
            return failure("验证码错误");
        }
        if (!password2.isEmpty() && !password2.equals(password)) {
            return failure("两次密码输入不一致");
        }
        useSmsCode(phone + " editpass");
        user.addProperty("password", password);
        JsonObject answer = code(200, "密码修改成功");
        answer.addProperty("status", "ok");
        return answer;
    }

    // ------------------------------------------------------------------ profile

    /**
     * GET wp-json/wp/v2/app/user/{id}: the user's profile, flat, with favorited_posts
     * [{post_id, type_id, type_name, date}].
     */
    private synchronized Object userInfo(HttpExchange exchange) {
        JsonObject user = user(pathId(exchange));
        if (user == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "rest_user_invalid_id");
            answer.addProperty("message", "用户不存在");
            return answer;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", str(user, "id"));
        answer.addProperty("user_login", str(user, "login"));
        answer.addProperty("avatar", avatarUrl(user));
        answer.addProperty("user_mobile", str(user, "user_mobile"));
        answer.addProperty("region_number", str(user, "region_number"));
        answer.addProperty("email", str(user, "email"));
        for (String key : new String[]{"name", "phone", "website", "country", "city", "about", "facebook",
                "weibo", "douban", "wechat", "twitter", "company", "age"}) {
            answer.addProperty(key, str(user, key));
        }
        JsonArray favorited = new JsonArray();
        for (JsonObject favourite : favouritesOf(str(user, "id"), null)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("post_id", favourite.get("post_id").getAsInt());
            entry.addProperty("type_id", str(favourite, "type_id"));
            entry.addProperty("type_name", tagName(str(favourite, "type_id")));
            entry.addProperty("date", str(favourite, "date"));
            favorited.add(entry);
        }
        answer.add("favorited_posts", favorited);
        return answer;
    }

    /**
     * POST wp-json/wp/v2/app/account/avatar: {user_id, avatar: Base64 picture}. The picture is
     * served at /avatar/{n}: {code:200, msg, user_info:{avatar: full URL}}.
     */
    private synchronized Object editAvatar(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        if (user == null) {
            return code(-1, "用户不存在");
        }
        String base64 = first(params, "avatar");
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (!isPicture(picture)) {
            return code(-1, "图片格式错误");
        }
        int number = avatars.size() + 1;
        avatars.put(number, picture);
        user.addProperty("avatar", "/avatar/" + number);
        JsonObject info = new JsonObject();
        info.addProperty("avatar", avatarUrl(user));
        JsonObject answer = code(200, "修改成功");
        answer.add("user_info", info);
        return answer;
    }

    /** GET /avatar/{n}: an uploaded avatar's bytes. */
    private synchronized Object avatarPicture(HttpExchange exchange) {
        byte[] picture = avatars.get(Integer.valueOf(pathId(exchange)));
        return picture == null ? new JsonObject() : picture;
    }

    /**
     * POST wp-json/wp/v2/app/account/profile: {user_id, profile:{nickname, phone, country, city,
     * about, facebook, weibo, douban, wechat, website, twitter, company, age}}: {code:200, msg}.
     */
    private synchronized Object editProfile(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        if (user == null) {
            return code(-1, "用户不存在");
        }
        JsonObject profile = new JsonObject();
        String nested = first(params, "profile");
        if (nested.startsWith("{")) {
            profile = new Gson().fromJson(nested, JsonObject.class);
        } else {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                profile.addProperty(entry.getKey(), entry.getValue());
            }
        }
        for (String key : new String[]{"nickname", "phone", "website", "country", "city", "about", "facebook",
                "weibo", "douban", "wechat", "twitter", "company", "age"}) {
            if (profile.has(key) && !profile.get(key).isJsonNull()) {
                user.addProperty(key.equals("nickname") ? "name" : key, profile.get(key).getAsString());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("avatar", avatarUrl(user));
        info.addProperty("name", str(user, "name"));
        JsonObject answer = code(200, "修改成功");
        answer.add("user_info", info);
        return answer;
    }

    /**
     * POST wp-json/wp/v2/app/account/changepwd: {password, new_password, user_id}:
     * {code:200, msg:["修改成功"]}; a wrong old password gives {code:-1, msg:["Incorrect password"]}.
     */
    private synchronized Object changePassword(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String password = first(params, "password");
        String newPassword = first(params, "new_password");
        if (user == null) {
            return messages(-1, "用户不存在");
        }
        if (!password.equals(str(user, "password"))) {
            return messages(-1, "Incorrect password");
        }
        if (newPassword.isEmpty()) {
            return messages(-1, "新密码不能为空");
        }
        user.addProperty("password", newPassword);
        return messages(200, "修改成功");
    }

    /** POST wp-json/wp/v2/app/account/changeemail: {email, user_id}: {code:200, msg}. */
    private synchronized Object changeEmail(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String email = first(params, "email").trim();
        if (user == null) {
            return code(-1, "用户不存在");
        }
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return code(-1, "邮箱格式不正确");
        }
        JsonObject owner = userByEmail(email);
        if (owner != null && owner != user) {
            return code(-1, "邮箱已被使用");
        }
        user.addProperty("email", email);
        return code(200, "绑定成功");
    }

    /**
     * POST wp-json/wp/v2/user/replace_phone: {mobile (first binding, SMS event register) or
     * new_mobile (event replace_phone), sms_code, region_number, user_id}: {code:200, msg}.
     */
    private synchronized Object replacePhone(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String phone = first(params, "new_mobile", "mobile");
        String code = first(params, "sms_code");
        if (user == null) {
            return code(-1, "用户不存在");
        }
        if (!validPhone(phone)) {
            return code(-1, "手机号格式不正确");
        }
        JsonObject owner = userByPhone(phone);
        if (owner != null && owner != user) {
            return code(-1, "手机号已经存在");
        }
        String key = null;
        for (String event : new String[]{"replace_phone", "register"}) {
            if (!code.isEmpty() && code.equals(smsCodes.get(phone + " " + event))) {
                key = phone + " " + event;
            }
        }
        if (key == null) {
            return code(-1, "验证码错误");
        }
        useSmsCode(key);
        user.addProperty("user_mobile", phone);
        String region = first(params, "region_number");
        user.addProperty("region_number", region.isEmpty() ? "86" : region);
        return code(200, "绑定成功");
    }

    // ------------------------------------------------------------------ comments

    /** GET api/api-mobile-comments-number.php?post_id: {code:200, num:"N"}. */
    private synchronized Object commentCount(HttpExchange exchange) throws IOException {
        String postId = first(SiteServer.params(exchange), "post_id");
        JsonObject answer = new JsonObject();
        if (post(postId) == null) {
            answer.addProperty("code", -1);
            answer.addProperty("num", "0");
            return answer;
        }
        answer.addProperty("code", 200);
        answer.addProperty("num", String.valueOf(commentsOf(postId).size()));
        return answer;
    }

    /**
     * GET api/wp/v2/v_comments?post&page&rows&orderby&order: one page of the post's comments and
     * replies, [{id, post, parent, date, author_name, avatar, content:{rendered}}]; newest first
     * unless order=asc, by date unless orderby=id.
     */
    private synchronized Object postComments(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        List<JsonObject> list = commentsOf(first(params, "post"));
        final boolean byId = first(params, "orderby").equalsIgnoreCase("id");
        Comparator<JsonObject> order = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = byId ? 0 : str(a, "date").compareTo(str(b, "date"));
                return c != 0 ? c : Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt());
            }
        };
        Collections.sort(list, first(params, "order").equalsIgnoreCase("asc") ? order : Collections.reverseOrder(order));
        JsonArray answer = new JsonArray();
        for (JsonObject comment : page(list, number(first(params, "page"), 1), number(first(params, "rows", "per_page"), 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", comment.get("id").getAsInt());
            item.addProperty("post", comment.get("post").getAsInt());
            item.addProperty("parent", comment.has("parent") ? comment.get("parent").getAsInt() : 0);
            item.addProperty("date", str(comment, "date"));
            item.addProperty("author_name", authorName(comment));
            item.addProperty("avatar", authorAvatar(comment));
            JsonObject content = new JsonObject();
            content.addProperty("rendered", str(comment, "content"));
            item.add("content", content);
            answer.add(item);
        }
        return answer;
    }

    /**
     * POST wp-json/wp/v2/app/add/comment: {user_id, post_id, content, parent} (also post,
     * comment_content, comment_parent): {status:1, message, comment_id} or {status:0, message}.
     */
    private synchronized Object addComment(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id", "user", "author"));
        String postId = first(params, "post_id", "post");
        String text = first(params, "content", "comment_content", "comment").trim();
        int parent = number(first(params, "parent", "comment_parent"), 0);
        if (user == null) {
            return status(0, "请先登录");
        }
        if (text.isEmpty()) {
            return status(0, "评论内容不能为空");
        }
        if (post(postId) == null) {
            return status(0, "文章不存在");
        }
        String html = "<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
        boolean parentFound = parent == 0;
        for (JsonObject comment : commentsOf(postId)) {
            parentFound |= comment.get("id").getAsInt() == parent;
        }
        if (!parentFound) {
            return status(0, "回复的评论不存在");
        }
        long now = System.currentTimeMillis();
        for (JsonObject comment : commentsOf(postId)) {
            Long time = commentTimes.get(comment.get("id").getAsInt());
            if (time != null && now - time < COMMENT_REPEAT_MS && str(comment, "user_id").equals(str(user, "id"))
                    && str(comment, "content").equals(html)) {
                return status(0, "您提交的评论速度过快，请稍后再试");
            }
        }
        int id = nextId(comments);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("post", Integer.parseInt(postId));
        comment.addProperty("parent", parent);
        comment.addProperty("user_id", str(user, "id"));
        comment.addProperty("date", LocalDateTime.now().format(DATE));
        comment.addProperty("content", html);
        comments.add(comment);
        commentTimes.put(id, now);
        JsonObject answer = status(1, "评论成功");
        answer.addProperty("comment_id", id);
        return answer;
    }

    /**
     * GET wp-json/wp/v2/users/{id}/comments?page: the posts the user commented on, newest
     * first, ten a page: [{id, slug, link, title:{rendered}, excerpt:{rendered},
     * featured_image:{source_url}, comment:[{comment_ID, comment_author, comment_content,
     * comment_date, comment_parent, children:[the comment replied to: {comment_author,
     * comment_content}]}]}].
     */
    private synchronized Object userComments(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(pathId(exchange));
        JsonArray answer = new JsonArray();
        if (user == null) {
            return answer;
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : comments) {
            if (str(element.getAsJsonObject(), "user_id").equals(str(user, "id"))) {
                own.add(element.getAsJsonObject());
            }
        }
        Collections.sort(own, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = str(b, "date").compareTo(str(a, "date"));
                return c != 0 ? c : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
            }
        });
        Map<String, JsonArray> byPost = new LinkedHashMap<>();
        for (JsonObject comment : own) {
            String postId = str(comment, "post");
            if (post(postId) == null) {
                continue;
            }
            if (!byPost.containsKey(postId)) {
                byPost.put(postId, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("comment_ID", str(comment, "id"));
            item.addProperty("comment_author", authorName(comment));
            item.addProperty("comment_content", str(comment, "content"));
            item.addProperty("comment_date", str(comment, "date"));
            item.addProperty("comment_parent", str(comment, "parent").isEmpty() ? "0" : str(comment, "parent"));
            JsonArray children = new JsonArray();
            JsonObject parent = comment(str(comment, "parent"));
            if (parent != null) {
                JsonObject child = new JsonObject();
                child.addProperty("comment_author", authorName(parent));
                child.addProperty("comment_content", str(parent, "content"));
                children.add(child);
            }
            item.add("children", children);
            byPost.get(postId).add(item);
        }
        List<String> postIds = new ArrayList<>(byPost.keySet());
        for (String postId : page(postIds, number(first(params, "page"), 1), number(first(params, "per_page"), 10))) {
            JsonObject item = postItem(post(postId));
            item.add("comment", byPost.get(postId));
            answer.add(item);
        }
        return answer;
    }

    // ------------------------------------------------------------------ favourites

    /**
     * POST wp-json/wp/v2/app/fav and api/app/fav: {user_id, post_id, type_id}. Toggles the
     * user's favourite of the post: {status:"1", msg:"added"} (under the tag type_id, which may
     * be empty) or {status:"1", msg:"removed"}; {status:"0", msg} on a bad request.
     */
    private synchronized Object toggleFavourite(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String postId = first(params, "post_id");
        String typeId = first(params, "type_id");
        if (user == null) {
            return statusText("0", "请先登录");
        }
        if (post(postId) == null) {
            return statusText("0", "文章不存在");
        }
        for (JsonObject favourite : favouritesOf(str(user, "id"), null)) {
            if (str(favourite, "post_id").equals(postId)) {
                favourites.remove(favourite);
                return statusText("1", "removed");
            }
        }
        if (!typeId.isEmpty() && tag(str(user, "id"), typeId) == null) {
            return statusText("0", "标签不存在");
        }
        JsonObject favourite = new JsonObject();
        favourite.addProperty("user_id", str(user, "id"));
        favourite.addProperty("post_id", Integer.parseInt(postId));
        favourite.addProperty("type_id", typeId);
        favourite.addProperty("date", LocalDateTime.now().format(DATE));
        favourites.add(favourite);
        return statusText("1", "added");
    }

    /**
     * POST wp-json/wp/v2/app/user/favs: {user_id, page, per_page, type_id?}: {code:200, data:[{id,
     * slug, link, title:{rendered}, excerpt:{rendered}, featured_image:{source_url},
     * lable:[{lable_name}], type_id, type_name, fav_date}]}, newest favourite first.
     */
    private synchronized Object userFavourites(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        if (user == null) {
            JsonObject answer = code(-1, "用户不存在");
            answer.add("data", new JsonArray());
            return answer;
        }
        String typeId = first(params, "type_id");
        List<JsonObject> list = favouritesOf(str(user, "id"), typeId.isEmpty() ? null : typeId);
        // Newest first; favourites of the same second come latest-added first.
        Collections.reverse(list);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "date").compareTo(str(a, "date"));
            }
        });
        JsonArray data = new JsonArray();
        for (JsonObject favourite : page(list, number(first(params, "page"), 1), number(first(params, "per_page"), 10))) {
            JsonObject post = post(str(favourite, "post_id"));
            if (post == null) {
                continue;
            }
            JsonObject item = postItem(post);
            JsonArray labels = new JsonArray();
            String name = tagName(str(favourite, "type_id"));
            if (!name.isEmpty()) {
                JsonObject label = new JsonObject();
                label.addProperty("lable_name", name);
                labels.add(label);
            }
            item.add("lable", labels);
            item.addProperty("type_id", str(favourite, "type_id"));
            item.addProperty("type_name", name);
            item.addProperty("fav_date", str(favourite, "date"));
            data.add(item);
        }
        JsonObject answer = code(200, "");
        answer.add("data", data);
        return answer;
    }

    /** POST wp-json/wp/v2/app/fav/type: {user_id}: {status:1, data:[{type_id, type_name, user_id}]}. */
    private synchronized Object tagList(HttpExchange exchange) throws IOException {
        JsonObject user = user(first(SiteServer.params(exchange), "user_id"));
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        answer.addProperty("status", user == null ? 0 : 1);
        if (user == null) {
            answer.addProperty("msg", "用户不存在");
        } else {
            for (JsonElement element : tags) {
                if (str(element.getAsJsonObject(), "user_id").equals(str(user, "id"))) {
                    data.add(element.deepCopy());
                }
            }
        }
        answer.add("data", data);
        return answer;
    }

    /** POST wp-json/wp/v2/app/fav/type/add: {user_id, type_name}: {status:"1", msg, type_id}. */
    private synchronized Object addTag(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String name = first(params, "type_name").trim();
        if (user == null) {
            return statusText("0", "用户不存在");
        }
        if (name.isEmpty()) {
            return statusText("0", "标签名不能为空");
        }
        if (tagNamed(str(user, "id"), name) != null) {
            return statusText("0", "标签已存在");
        }
        JsonObject tag = new JsonObject();
        String id = String.valueOf(nextId(tags, "type_id"));
        tag.addProperty("type_id", id);
        tag.addProperty("type_name", name);
        tag.addProperty("user_id", str(user, "id"));
        tags.add(tag);
        JsonObject answer = statusText("1", "添加成功");
        answer.addProperty("type_id", id);
        return answer;
    }

    /** POST wp-json/wp/v2/app/fav/type/edit: {user_id, type_id, type_name}: {status:"1", msg}. */
    private synchronized Object editTag(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        String name = first(params, "type_name").trim();
        if (user == null) {
            return statusText("0", "用户不存在");
        }
        JsonObject tag = tag(str(user, "id"), first(params, "type_id"));
        if (tag == null) {
            return statusText("0", "标签不存在");
        }
        if (name.isEmpty()) {
            return statusText("0", "标签名不能为空");
        }
        JsonObject same = tagNamed(str(user, "id"), name);
        if (same != null && same != tag) {
            return statusText("0", "标签已存在");
        }
        tag.addProperty("type_name", name);
        return statusText("1", "修改成功");
    }

    /**
     * POST wp-json/wp/v2/app/fav/type/del: {user_id, type_id}: {status:"1", msg}. The tag's
     * favourites stay, without a tag.
     */
    private synchronized Object deleteTag(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonObject user = user(first(params, "user_id"));
        if (user == null) {
            return statusText("0", "用户不存在");
        }
        JsonObject tag = tag(str(user, "id"), first(params, "type_id"));
        if (tag == null) {
            return statusText("0", "标签不存在");
        }
        tags.remove(tag);
        for (JsonObject favourite : favouritesOf(str(user, "id"), str(tag, "type_id"))) {
            favourite.addProperty("type_id", "");
        }
        return statusText("1", "删除成功");
    }

    // ------------------------------------------------------------------ state look-ups

    private JsonArray array(String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
    }

    private JsonObject user(String id) {
        return find(users, "id", id);
    }

    private JsonObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find(users, "user_mobile", phone);
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement element : users) {
            if (str(element.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user by phone, email or login name. */
    private JsonObject userByAccount(String account) {
        JsonObject user = userByPhone(account);
        if (user == null) {
            user = userByEmail(account);
        }
        return user != null ? user : find(users, "login", account);
    }

    private JsonObject post(String id) {
        return server.data.has("posts") ? find(server.data.getAsJsonArray("posts"), "id", id) : null;
    }

    private JsonObject comment(String id) {
        return id.isEmpty() || id.equals("0") ? null : find(comments, "id", id);
    }

    private JsonObject tag(String userId, String typeId) {
        JsonObject tag = find(tags, "type_id", typeId);
        return tag != null && str(tag, "user_id").equals(userId) ? tag : null;
    }

    private JsonObject tagNamed(String userId, String name) {
        for (JsonElement element : tags) {
            JsonObject tag = element.getAsJsonObject();
            if (str(tag, "user_id").equals(userId) && str(tag, "type_name").equals(name)) {
                return tag;
            }
        }
        return null;
    }

    private String tagName(String typeId) {
        JsonObject tag = typeId.isEmpty() ? null : find(tags, "type_id", typeId);
        return tag == null ? "" : str(tag, "type_name");
    }

    private List<JsonObject> commentsOf(String postId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : comments) {
            if (str(element.getAsJsonObject(), "post").equals(postId)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** The user's favourites, of one tag when typeId is not null. */
    private List<JsonObject> favouritesOf(String userId, String typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : favourites) {
            JsonObject favourite = element.getAsJsonObject();
            if (str(favourite, "user_id").equals(userId)
                    && (typeId == null || str(favourite, "type_id").equals(typeId))) {
                list.add(favourite);
            }
        }
        return list;
    }

    /** A comment's author: the user's name, or the name a guest gave. */
    private String authorName(JsonObject comment) {
        JsonObject user = user(str(comment, "user_id"));
        return user != null ? str(user, "name") : str(comment, "author_name");
    }

    private String authorAvatar(JsonObject comment) {
        JsonObject user = user(str(comment, "user_id"));
        if (user != null) {
            return avatarUrl(user);
        }
        String avatar = str(comment, "avatar");
        return avatar.isEmpty() ? "" : server.absolute(avatar);
    }

    private String avatarUrl(JsonObject user) {
        String avatar = str(user, "avatar");
        return server.absolute(avatar.isEmpty() ? DEFAULT_AVATAR : avatar);
    }

    /** A post as the WordPress-like lists show it: id, slug, link, title, excerpt, picture. */
    private JsonObject postItem(JsonObject post) {
        JsonObject item = new JsonObject();
        item.addProperty("id", post.get("id").getAsInt());
        item.addProperty("slug", str(post, "slug"));
        item.addProperty("link", str(post, "link"));
        item.add("title", rendered(post.get("title")));
        item.add("excerpt", rendered(post.get("excerpt")));
        JsonObject image = new JsonObject();
        image.addProperty("source_url", str(post, "image").isEmpty() ? "" : server.absolute(str(post, "image")));
        item.add("featured_image", image);
        return item;
    }

    /** A text as {rendered}, whether the seed has it plain or already so. */
    private static JsonObject rendered(JsonElement text) {
        if (text != null && text.isJsonObject()) {
            return text.getAsJsonObject().deepCopy();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rendered", text == null || text.isJsonNull() ? "" : text.getAsString());
        return answer;
    }

    private void useSmsCode(String key) {
        smsCodes.remove(key);
        smsTimes.remove(key);
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member as a string, "" when missing or null. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The first of these parameters that is not empty; "" when none. */
    private static String first(Map<String, String> params, String... keys) {
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static int number(String text, int otherwise) {
        try {
            return text.isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int nextId(JsonArray array) {
        return nextId(array, "id");
    }

    private static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement element : array) {
            max = Math.max(max, number(str(element.getAsJsonObject(), key), 0));
        }
        return max + 1;
    }

    /** Page (1-based) of a list. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * Math.max(1, size));
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** The first numeric segment of the request path ("/users/7/comments" gives "7"). */
    private static String pathId(HttpExchange exchange) {
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (segment.matches("\\d+")) {
                return segment;
            }
        }
        return "";
    }

    private static boolean validPhone(String phone) {
        return phone.matches("\\d{5,15}");
    }

    /** JPEG, PNG, GIF or WebP bytes. */
    private static boolean isPicture(byte[] b) {
        return b.length > 12 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
                || (b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E'));
    }

    private static JsonObject code(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = code(-1, msg);
        answer.addProperty("status", "failed");
        return answer;
    }

    /** {code, msg:[msg]}, the change-password shape. */
    private static JsonObject messages(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        JsonArray list = new JsonArray();
        list.add(msg);
        answer.add("msg", list);
        return answer;
    }

    /** {status: number, message}, the add-comment shape. */
    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** {status: "1" or "0", msg}, the favourite and tag shape. */
    private static JsonObject statusText(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
