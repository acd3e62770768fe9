/*
 * Stand-in for the two outside backends the demo talks to, which can't be had here: BelbeVo's
 * (app check, union login, orders) and MimeNo's (init config, accounts and sign-in, pay orders and
 * their cashier, role data, events, web pages). JDK only; binds 127.0.0.1:<port>; apps, keys and
 * seed accounts come from the data file, everything else lives in memory. Orders stay unpaid unless
 * a test's own call to test/mark_paid marks one paid.
 * Run: java -cp target/test-classes standin.StandInServer <port> <data-file>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer implements HttpHandler {

    private static final String[][] PAGES = {{"agreement", "用户协议", "这是用户协议。"},
            {"privacy", "隐私政策", "这是隐私政策。"}, {"findpsw", "找回密码", "请联系客服找回密码。"},
            {"usercenter", "用户中心", "这是用户中心。"}, {"redpackets", "红包", "这是红包活动。"}};

    private final Properties seed;
    private final Map<String, Account> accounts = new HashMap<>();          // username -> account
    private final Map<String, Account> tokens = new HashMap<>();            // MimeNo token -> account
    private final Map<String, String> openIds = new HashMap<>();            // BelbeVo appId|channelUid -> openId, openId -> appId
    private final Map<String, Map<String, Object>> orders = new HashMap<>(); // sdkOrder -> order
    private final Map<String, Map<String, Object>> payOrders = new HashMap<>(); // MimeNo orderId -> order
    private final List<Object> roles = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    private int orderSeq;

    private static final class Account {
        String username, salt, hash, openId, birthday = "";
        boolean auth;
    }

    /** An answer with a non-zero code; codes under 1000 are HTTP statuses too. */
    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StandInServer(Properties seed) throws Exception {
        this.seed = seed;
        for (String name : seed.stringPropertyNames()) {
            if (name.startsWith("mimeno.account.") && name.endsWith(".password")) {
                String prefix = name.substring(0, name.length() - "password".length());
                Account a = newAccount(name.substring("mimeno.account.".length(), prefix.length() - 1), seed.getProperty(name));
                a.birthday = seed.getProperty(prefix + "birthday", "");
                a.auth = Boolean.parseBoolean(seed.getProperty(prefix + "auth"));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Properties seed = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            seed.load(r);
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new StandInServer(seed));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        boolean html = path.startsWith("page/") || path.equals("mimeno/cashier") || path.equals("mimeno/pay_return");
        int status = 200;
        String body;
        String note = "ok";
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if (!html && !path.equals("records")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    throw new Fail(405, "请使用POST请求");
                }
                p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                body = html ? page(path, p, base) : !path.equals("records") ? json(map("code", 0, "msg", "ok", "data", api(path, p, base)))
                        : json("role".equals(p.get("kind")) ? roles : "event".equals(p.get("kind")) ? events : List.of());
            }
        } catch (Exception e) {
            Fail f = e instanceof Fail ? (Fail) e : new Fail(400, "请求格式错误");
            status = f.code < 1000 ? f.code : 200;
            html = false;
            body = json(map("code", f.code, "msg", f.getMessage(), "data", map()));
            note = f.code + " " + (f == e ? f.getMessage() : e.toString());
        }
        System.out.println("[stand-in] " + ex.getRequestMethod() + " /" + path + " -> " + status + " " + note);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> api(String path, Map<String, String> p, String base) throws Exception {
        String app = arg(p, "appId");
        switch (path) {
            case "belbevo/init": {
                String key = belbevoSignKey(app);
                if (!key.equals(arg(p, "signKey"))) {
                    throw new Fail(2002, "签名错误");
                }
                String packet = "belbevo.app." + app + ".packet." + arg(p, "packetId") + ".";
                if (seed.getProperty(packet + "unionAppId") == null) {
                    throw new Fail(2003, "渠道包不存在");
                }
                return map("unionAppId", seed.getProperty(packet + "unionAppId"),
                        "unionAppKey", seed.getProperty(packet + "unionAppKey", ""));
            }
            case "belbevo/union_login": {
                belbevoSignKey(app);
                Account a = tokens.get(arg(p, "token"));
                if (a == null || !a.openId.equals(arg(p, "channelUid"))) {
                    throw new Fail(2004, "渠道登录校验失败");
                }
                String openId = openIds.computeIfAbsent(app + "|" + a.openId, k -> newId());
                openIds.put(openId, app);
                return map("openId", openId, "areaId", seed.getProperty("belbevo.app." + app + ".areaId", "1"),
                        "channelUid", a.openId);
            }
            case "belbevo/order": {
                if (!app.equals(openIds.get(arg(p, "openId")))) {
                    throw new Fail(2005, "用户未登录");
                }
                String sdkOrder = "BV" + System.currentTimeMillis() + (++orderSeq);
                Map<String, Object> order = new LinkedHashMap<>(p);
                order.put("paid", false);
                orders.put(sdkOrder, order);
                return map("sdkOrder", sdkOrder);
            }
            case "belbevo/order_status":
            case "test/mark_paid": {
                Map<String, Object> order = orders.get(arg(p, "sdkOrder"));
                if (order == null) {
                    throw new Fail(2006, "订单不存在");
                }
                if (path.equals("test/mark_paid")) {
                    order.put("paid", true);
                }
                return map("sdkOrder", arg(p, "sdkOrder"), "paid", order.get("paid"));
            }
            case "mimeno/init": {
                String pre = "mimeno.app." + app + ".";
                if (!arg(p, "appKey").equals(seed.getProperty(pre + "appKey"))) {
                    throw new Fail(1001, "应用校验失败");
                }
                Map<String, Object> data = map("userAgreementUrl", base + "page/agreement",
                        "privacyPolicyUrl", base + "page/privacy", "findPasswordUrl", base + "page/findpsw",
                        "userCenterUrl", base + "page/usercenter", "redPacketsUrl", base + "page/redpackets");
                for (String key : seed.stringPropertyNames()) { // the app's config texts, flags and numbers
                    String v = seed.getProperty(key);
                    if (key.startsWith(pre) && !key.equals(pre + "appKey")) {
                        data.put(key.substring(pre.length()), v.matches("true|false") ? Boolean.valueOf(v)
                                : v.matches("\\d+") ? Integer.valueOf(v) : v);
                    }
                }
                return data;
            }
            default:
                break;
        }
        if (!path.startsWith("mimeno/")) {
            throw new Fail(404, "接口不存在");
        }
        if (seed.getProperty("mimeno.app." + app + ".appKey") == null) {
            throw new Fail(1001, "应用校验失败");
        }
        String username = arg(p, "username");
        String password = arg(p, "password");
        switch (path) {
            case "mimeno/login": {
                Account a = accounts.get(username);
                if (a == null) {
                    throw new Fail(1003, "账号不存在");
                }
                if (!a.hash.equals(hash(a.salt, password))) {
                    throw new Fail(1002, "密码错误");
                }
                return session(a);
            }
            case "mimeno/register":
                if (username.isEmpty() || password.isEmpty()) {
                    throw new Fail(1006, "账号或密码不能为空");
                }
                if (accounts.containsKey(username)) {
                    throw new Fail(1004, "账号已存在");
                }
                return session(newAccount(username, password));
            case "mimeno/guest": {
                do {
                    username = "guest" + (100000 + (int) (Math.random() * 900000));
                } while (accounts.containsKey(username));
                password = newId().substring(0, 8);
                Map<String, Object> data = session(newAccount(username, password));
                data.put("password", password);
                return data;
            }
            case "mimeno/event":
                events.add(new LinkedHashMap<>(p));
                return map();
            default:
                break;
        }
        if (!path.equals("mimeno/role") && !path.equals("mimeno/pay")) {
            throw new Fail(404, "接口不存在");
        }
        Account a = tokens.get(arg(p, "token"));
        if (a == null) {
            throw new Fail(1005, "登录已失效");
        }
        if (path.equals("mimeno/role")) {
            Map<String, Object> role = new LinkedHashMap<>(p);
            role.remove("token");
            role.put("openId", a.openId);
            roles.add(role);
            return map();
        }
        String orderId = arg(p, "orderId");
        payOrders.put(orderId, map("amount", arg(p, "amount"), "extraData", arg(p, "extraData"), "openId", a.openId));
        String q = "?orderId=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8);
        return map("payUrl", base + "mimeno/cashier" + q, "returnUrl", base + "mimeno/pay_return" + q);
    }

    /** The app's sign key; unknown app: 2001. */
    private String belbevoSignKey(String app) throws Fail {
        String key = seed.getProperty("belbevo.app." + app + ".signKey");
        if (key == null) {
            throw new Fail(2001, "应用不存在");
        }
        return key;
    }

    private String page(String path, Map<String, String> p, String base) throws Fail {
        String orderId = arg(p, "orderId");
        if (path.equals("mimeno/pay_return")) {
            return html("支付结果", "已离开支付页面（订单 " + esc(orderId) + "）。");
        }
        if (path.equals("mimeno/cashier")) {
            Map<String, Object> order = payOrders.get(orderId);
            if (order == null) {
                throw new Fail(404, "订单不存在");
            }
            String q = "?orderId=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8);
            return html("收银台", "订单 " + esc(orderId) + "，金额 " + esc((String) order.get("amount"))
                    + "：<a href=\"alipays://platformapi/startapp" + q + "\">支付宝支付</a> <a href=\""
                    + base + "mimeno/pay_return" + q + "\">返回</a>");
        }
        for (String[] page : PAGES) {
            if (path.equals("page/" + page[0])) {
                return html(page[1], page[2] + (p.isEmpty() ? "" : " " + esc(p.toString())));
            }
        }
        throw new Fail(404, "页面不存在");
    }

    private Map<String, Object> session(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        return map("openId", a.openId, "username", a.username, "token", token, "birthday", a.birthday, "auth", a.auth);
    }

    private Account newAccount(String username, String password) throws Exception {
        Account a = new Account();
        a.username = username;
        a.salt = newId();
        a.hash = hash(a.salt, password);
        a.openId = newId();
        accounts.put(username, a);
        return a;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hash(String salt, String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, digest).toString(16);
    }

    private static String arg(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s == null ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String json(Object v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                b.append(b.length() == 0 ? "[" : ",").append(json(o));
            }
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        if (v instanceof Boolean || v instanceof Number) {
            return v.toString();
        }
        b.append('"');
        for (char c : String.valueOf(v).toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String line) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>"
                + line + "</p></body></html>";
    }
}
