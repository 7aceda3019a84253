// Backend stand-in (test source, not part of the app): the REST server of api/DriverApi, OrderApi and CommonApi on in-memory state seeded from seed.json, plus the passenger/dispatch side; Sockets is its WebSocket side.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.amap.api.services.core.Cities;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Start with {@code new Backend().start()} (HTTP on localhost:18080, WebSocket on localhost:18081) or
 * {@code main(httpPort, wsPort)}. Answers {"code":200,"message":..,"data":..}; errors carry another code:
 * 10011 stale/unknown token, 10012 blocked account, 10001 wrong phone or password, 1001-1004/1100 order
 * state, 20001 order belongs to another driver, 30002 already paid, 9000 payment refused.
 * Values the app sends through RandomUtil.RandomEncrypt are Base64 of (4 digits + text).
 */
public class Backend {
    public static final String DRIVER = "13800000001";
    private static final int PAGE = 10;

    private final int httpPort, wsPort;
    private HttpServer http;
    private ExecutorService pool;
    Sockets ws;
    private final Random rnd = new Random();

    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private List<JSONObject> messages, bills, withdrawals, comments, problems, feedbacks, cancelReasons, complainReasons;
    private final List<JSONObject> complaints = new ArrayList<>(), errors = new ArrayList<>();
    private JSONObject seed, fare;

    public Backend() {
        this(18080, 18081);
    }

    public Backend(int httpPort, int wsPort) {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? Integer.parseInt(args[1]) : 18081);
        b.start();
        System.out.println("backend stand-in: http://localhost:" + b.httpPort + "  ws://localhost:" + b.wsPort);
    }

    public synchronized void start() throws IOException, InterruptedException {
        load();
        http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool = Executors.newCachedThreadPool());
        http.start();
        ws = new Sockets(this, new InetSocketAddress("localhost", wsPort));
        ws.setReuseAddr(true);
        ws.start();
        ws.started.await();
    }

    public void stop() throws InterruptedException {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdown();
        if (ws != null) ws.stop(1000);
        http = null;
        ws = null;
    }

    // ------------------------------------------------------------------ state accessors for tests

    /** The last SMS code sent to a phone (plain number). */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    public synchronized JSONObject order(String uuid) {
        JSONObject o = orders.get(uuid);
        return o == null ? null : (JSONObject) o.clone();
    }

    public synchronized int orderStatus(String uuid) {
        return orders.get(uuid).getIntValue("subStatus");
    }

    public synchronized JSONObject driver(String mobile) {
        return (JSONObject) byMobile(mobile).clone();
    }

    public synchronized double balance(String mobile) {
        return byMobile(mobile).getDoubleValue("balance");
    }

    /** The assessment figures of a driver for a date range ("2020-05-04"), as the app is sent them. */
    public synchronized JSONObject assessment(String mobile, String start, String end) {
        return assessment(byMobile(mobile), date(start, false), date(end, true));
    }

    /** A driver's bills in a period, as BillActivity asks for them (start, end, type "0" all, "1" income, "2" spending). */
    public synchronized List<JSONObject> bills(String mobile, String start, String end, String type) {
        return bills(byMobile(mobile), start, end, type);
    }

    /** The back office credits (or, below 0, debits) a driver's wallet: balance and bill. */
    public synchronized void credit(String mobile, double money, String remark) {
        JSONObject d = byMobile(mobile);
        d.put("balance", r2(d.getDoubleValue("balance") + money));
        bill(d, money, money >= 0 ? 1 : 3, remark);
    }

    /** The withdrawal fee settings (percent, poundageType 1 fixed poundageMoney, else percent); a test may change them. */
    public JSONObject fare() {
        return fare;
    }

    /** Whether a driver holds a login token (logout drops it). */
    public synchronized boolean loggedIn(String mobile) {
        return tokens.containsValue(byMobile(mobile).getString("uuid"));
    }

    /** The update check's answer; a test may raise versionCode to offer an update. */
    public JSONObject apk() {
        return seed.getJSONObject("apk");
    }

    public boolean acked(String pushUuid) {
        return ws.acked.contains(pushUuid);
    }

    /** Whether the driver is logged in on the socket (pushes reach him at once). */
    public synchronized boolean online(String mobile) {
        return ws.online(byMobile(mobile).getString("uuid"));
    }

    /** How many pushes to the driver wait for his PUSH_RESPONSE. */
    public synchronized long unacked(String mobile) {
        String uuid = byMobile(mobile).getString("uuid");
        return ws.unacked.values().stream().filter(p -> uuid.equals(p.getString("to"))).count();
    }

    /** The server drops the driver's socket connection. */
    public synchronized void drop(String mobile) {
        WebSocket conn = ws.byDriver.remove(byMobile(mobile).getString("uuid"));
        if (conn != null) conn.close();
    }

    /** How many heartbeats the driver sent on the socket. */
    public synchronized int heartbeats(String mobile) {
        return ws.heartbeats.getOrDefault(byMobile(mobile).getString("uuid"), 0);
    }

    /** The driver's last location upload on the socket, or null. */
    public synchronized JSONObject located(String mobile) {
        JSONObject m = ws.located.get(byMobile(mobile).getString("uuid"));
        return m == null ? null : (JSONObject) m.clone();
    }

    // ------------------------------------------------------------------ passenger and dispatch side

    /** A passenger asks for a car at a place; listening drivers get push 2000. Returns the order uuid. */
    public synchronized String createOrder(double lat, double lng, String address, double destLat, double destLng, String destAddress, boolean appointment) {
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        String uuid = "ord-" + UUID.randomUUID().toString().substring(0, 8);
        o.put("uuid", uuid);
        o.put("orderNo", "SC" + now);
        o.put("mainStatus", 1);
        o.put("subStatus", 100);
        o.put("typeTrip", 1);
        o.put("typeTime", appointment ? 2 : 1);
        o.put("typeModule", 2);
        o.put("deparTime", appointment ? now + 7200000L : now);
        o.put("createTime", now);
        o.put("originAddress", address);
        o.put("originDetailAddress", address);
        o.put("originLat", lat);
        o.put("originLng", lng);
        o.put("destAddress", destAddress);
        o.put("destDetailAddress", destAddress);
        o.put("destLat", destLat);
        o.put("destLng", destLng);
        double plan = r2(km(lat, lng, destLat, destLng) * 1.3);
        o.put("planTrip", plan);
        o.put("totalFare", r2(fare.getDoubleValue("start") + fare.getDoubleValue("perKm") * plan));
        o.put("areaCode", Cities.nearest(lat, lng).adCode);
        o.put("actualPasMob", "13900009999");
        o.put("actualPasNum", "1");
        o.put("passenger", JSON.parseObject("{\"uuid\":\"pas-9\",\"mobile\":\"13900009999\",\"nickname\":\"乘客\",\"face\":\"\"}"));
        fill(o);
        orders.put(uuid, o);
        for (JSONObject d : drivers.values()) {
            if ("2".equals(d.getString("isWork")) && d.getIntValue("status") == 1) {
                push(d.getString("uuid"), 2000, data(o, null, null));
            }
        }
        return uuid;
    }

    /** Dispatch an order to a driver (null: the main driver), under way at 210 as the app's 110 path takes it: 2001, or 2005 to him and 2004 to the driver who had it. */
    public synchronized void dispatch(String orderUuid, String mobile) {
        JSONObject o = find(orderUuid), d = byMobile(mobile == null ? DRIVER : mobile);
        String old = o.getString("driverUuid"), to = d.getString("uuid");
        if (old != null && !old.equals(to)) {
            push(old, 2004, data(o, "订单改派", "您的订单已被改派给其他司机"));
        }
        o.put("driverUuid", to);
        o.put("typeInteractive", 1);
        o.put("mainStatus", 2);
        o.put("subStatus", 210);
        push(to, old != null && !old.equals(to) ? 2005 : 2001, data(o, "系统派单", "您有一个新的系统派单，请及时联系乘客"));
    }

    /** The passenger cancels: 2002 to the driver (or, without one, with hasDriver false to listening drivers). */
    public synchronized void cancelOrder(String orderUuid) {
        JSONObject o = find(orderUuid);
        if (o.getIntValue("mainStatus") >= 3) throw new Err(1100, "订单已结束");
        String driver = o.getString("driverUuid");
        o.put("mainStatus", 5);
        o.put("subStatus", driver == null ? 900 : o.getIntValue("subStatus") < 220 ? 901 : 902);
        JSONObject data = data(o, "乘客已取消订单", "您的订单已被乘客取消");
        if (driver != null) {
            push(driver, 2002, data);
        } else {
            data.put("hasDriver", false);
            for (JSONObject d : drivers.values()) if ("2".equals(d.getString("isWork"))) push(d.getString("uuid"), 2002, data);
        }
    }

    /** An administrator closes the order: 3004. */
    public synchronized void closeOrder(String orderUuid) {
        JSONObject o = find(orderUuid);
        o.put("mainStatus", 5);
        o.put("subStatus", 990);
        if (o.getString("driverUuid") != null) push(o.getString("driverUuid"), 3004, data(o, "订单已关闭", "您的订单已被管理员关闭"));
    }

    /** The passenger pays online: the fare goes to the driver's balance, push 2003. */
    public synchronized void payOrder(String orderUuid) {
        JSONObject o = find(orderUuid);
        if (o.getIntValue("mainStatus") == 4) throw new Err(30002, "订单已支付");
        if (o.getIntValue("mainStatus") != 3) throw new Err(9000, "订单尚未确认费用");
        paid(o, "online");
        JSONObject d = drivers.get(o.getString("driverUuid"));
        d.put("balance", r2(d.getDoubleValue("balance") + o.getDoubleValue("totalFare")));
        bill(d, o.getDoubleValue("totalFare"), 1, "订单收入 " + o.getString("orderNo"));
        JSONObject data = data(o, "乘客已支付", "乘客已支付" + money(o.getDoubleValue("totalFare")) + "元");
        data.put("report", "乘客已支付车费");
        push(d.getString("uuid"), 2003, data);
    }

    /** The back office changes the fare: 3007 with the new totalFare. */
    public synchronized void changeFare(String orderUuid, double totalFare) {
        JSONObject o = find(orderUuid);
        o.put("adjust", r2(totalFare - computed(o) + o.getDoubleValue("adjust")));
        o.put("totalFare", r2(totalFare));
        if (o.getString("driverUuid") != null) push(o.getString("driverUuid"), 3007, data(o, "费用已修改", "订单费用已修改为" + money(totalFare) + "元"));
    }

    /** The back office deals with the complaint about an order: status 2 and its result. */
    public synchronized void answerComplaint(String orderUuid, String result) {
        JSONObject c = complaint(find(orderUuid));
        if (c == null) throw new Err(1001, "该订单没有投诉");
        c.put("status", 2);
        c.put("result", result);
    }

    /** A system message to a driver (null: the main driver): stored and pushed as 6001. Returns its uuid. */
    public synchronized String sendMessage(String mobile, String title, String content) {
        JSONObject d = byMobile(mobile == null ? DRIVER : mobile), m = new JSONObject(true);
        long now = System.currentTimeMillis();
        m.put("uuid", "msg-" + UUID.randomUUID().toString().substring(0, 8));
        m.put("targetUuid", d.getString("uuid"));
        m.put("type", 1);
        m.put("sendType", 1);
        m.put("status", 1);
        m.put("title", title);
        m.put("content", content);
        m.put("linkUrl", "");
        m.put("createTime", now);
        m.put("sendTime", now);
        messages.add(m);
        JSONObject data = new JSONObject(true);
        data.put("uuid", m.getString("uuid"));
        data.put("title", title);
        data.put("content", content);
        data.put("linkUrl", "");
        data.put("msgSendType", 1);
        push(d.getString("uuid"), 6001, data);
        return m.getString("uuid");
    }

    /** A message as stored (homeDel: removed from the home list), or null. */
    public synchronized JSONObject message(String uuid) {
        return messages.stream().filter(m -> uuid.equals(m.getString("uuid"))).findFirst().map(m -> (JSONObject) m.clone()).orElse(null);
    }

    /** A passenger rates a driver (null: the main driver) with a score 1-5, a comment and comma-separated tags. */
    public synchronized void rate(String mobile, int score, String content, String tags) {
        JSONObject c = new JSONObject(true);
        c.put("uuid", "cmt-" + UUID.randomUUID().toString().substring(0, 8));
        c.put("toUuid", byMobile(mobile == null ? DRIVER : mobile).getString("uuid"));
        c.put("name", "乘客");
        c.put("score", score);
        c.put("content", content);
        c.put("evaluateTag", tags);
        c.put("createTime", System.currentTimeMillis());
        comments.add(c);
    }

    /** Blocks an account (null: the main driver): push 3100; its calls then answer 10012. */
    public synchronized void block(String mobile) {
        JSONObject d = byMobile(mobile == null ? DRIVER : mobile);
        d.put("status", 2);
        d.put("isWork", "1");
        JSONObject data = new JSONObject(true);
        data.put("title", "封号");
        data.put("content", "您的账号已被封禁，请联系客服");
        push(d.getString("uuid"), 3100, data);
    }

    private Object stub(String op, Map<String, String> f) {
        String uuid = f.get("orderUuid"), mobile = f.get("mobile");
        switch (op) {
            case "createOrder":
                return createOrder(d(f, "lat"), d(f, "lng"), f.getOrDefault("address", "上车点"), d(f, "destLat"), d(f, "destLng"),
                        f.getOrDefault("destAddress", "目的地"), "1".equals(f.get("appointment")) || "true".equals(f.get("appointment")));
            case "dispatch": dispatch(uuid, mobile); break;
            case "cancel": cancelOrder(uuid); break;
            case "close": closeOrder(uuid); break;
            case "pay": payOrder(uuid); break;
            case "fare": changeFare(uuid, d(f, "totalFare")); break;
            case "complaint": answerComplaint(uuid, f.get("result")); break;
            case "message": return sendMessage(mobile, f.get("title"), f.get("content"));
            case "block": block(mobile); break;
            case "sms": return sms.get(mobile);
            case "order": return find(uuid);
            case "driver": return byMobile(mobile);
            default: throw new Err(404, "没有这个操作: " + op);
        }
        return "";
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8", out;
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                f.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/h5/")) {
                type = "text/html; charset=utf-8";
                out = page(path);
            } else {
                JSONObject env = new JSONObject(true);
                try {
                    Object data;
                    synchronized (this) {
                        data = path.endsWith("/apkVersion") ? apkAnswer() : path.startsWith("/stub/") ? stub(path.substring(6), f)
                                : api(path.substring(1), f, ex.getRequestHeaders().getFirst("token"));
                    }
                    env.put("code", 200);
                    env.put("message", "成功");
                    env.put("data", data);
                } catch (Err e) {
                    env.put("code", e.code);
                    env.put("message", e.getMessage());
                    env.put("data", null);
                }
                out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Object api(String r, Map<String, String> f, String token) {
        JSONObject me = token == null || tokens.get(token) == null ? null : drivers.get(tokens.get(token));
        if (r.startsWith("token/") && me == null) throw new Err(10011, "登录已失效，请重新登录");
        if (me != null && me.getIntValue("status") == 2) throw new Err(10012, "您的账号已被封禁，请联系客服");
        String uuid = f.get("orderUuid");
        long now = System.currentTimeMillis();
        switch (r) {
            // ---- account
            case "login/login.yueyue": {
                JSONObject d = byMobileOrNull(dec(f.get("mobile")));
                if (d == null || !d.getString("password").equals(dec(f.get("password")))) throw new Err(10001, "手机号或密码错误");
                if (d.getIntValue("status") == 2) throw new Err(10012, "您的账号已被封禁，请联系客服");
                tokens.values().removeIf(d.getString("uuid")::equals);
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, d.getString("uuid"));
                return driverView(d, t);
            }
            case "token/login/logout.yueyue":
                offDuty(me);
                if (f.get("uploadText") != null) ws.located.put(me.getString("uuid"), JSON.parseObject(f.get("uploadText")));
                tokens.remove(token);
                return "";
            case "token/user/info.yueyue":
                return driverView(me, token);
            case "common/newIdentify":
                return sendSms(f.get("mobile"));
            case "identifyCode/send.yueyue":
                return sendSms(dec(f.get("mobile")));
            case "user/verifyCode.yueyue":
                checkCode(dec(f.get("mobile")), dec(f.get("identifyCode")));
                return "";
            case "user/validate.yueyue": {
                JSONObject d = byMobileOrNull(dec(f.get("mobile")));
                if (d == null) throw new Err(10002, "该手机号未注册");
                if (!d.getString("idcard").equalsIgnoreCase(dec(f.get("idcard")))) throw new Err(10003, "身份证号与手机号不匹配");
                return "";
            }
            case "user/reset.yueyue": {
                String mobile = dec(f.get("mobile")), pwd = dec(f.get("password"));
                checkCode(mobile, dec(f.get("identifyCode")));
                JSONObject d = byMobile(mobile);
                if (!d.getString("idcard").equalsIgnoreCase(dec(f.get("idcard")))) throw new Err(10003, "身份证号与手机号不匹配");
                if (pwd == null || pwd.length() < 6) throw new Err(10009, "密码至少6位");
                d.put("password", pwd);
                d.put("isFirst", 2);
                sms.remove(mobile);
                return "";
            }
            case "token/user/resetByPsw.yueyue": {
                if (!me.getString("password").equals(dec(f.get("oldPsw")))) throw new Err(10005, "原密码错误");
                String pwd = dec(f.get("newPsw"));
                if (pwd == null || pwd.length() < 6) throw new Err(10009, "密码至少6位");
                me.put("password", pwd);
                return "";
            }
            // ---- duty
            case "token/work/isWork.yueyue":
                return me.getString("isWork");
            case "token/work/on.yueyue":
                if (!"2".equals(me.getString("isWork"))) me.put("onWorkAt", now);
                me.put("isWork", "2");
                me.put("lat", d(f, "onWorkLat"));
                me.put("lng", d(f, "onWorkLng"));
                return "2";
            case "token/work/off.yueyue":
                offDuty(me);
                return "1";
            case "token/user/remind.yueyue":
                me.put("remindType", i(f, "remindType"));
                me.put("appointTimeStart", f.get("appointTimeStart"));
                me.put("appointTimeEnd", f.get("appointTimeEnd"));
                return "";
            case "token/order/taxi/home.yueyue":
                return work(me);
            // ---- lists and settings
            case "tag/complain.yueyue":
                return complainReasons;
            case "tag/cancelMsg.yueyue":
                return cancelReasons;
            case "tag/problem.yueyue":
                return linked(problems);
            case "driver/variable.yueyue":
                return seed.getJSONObject("config").entrySet().stream().map(e -> {
                    JSONObject c = new JSONObject(true);
                    c.put("key", e.getKey());
                    c.put("valule", e.getValue());
                    return c;
                }).collect(Collectors.toList());
            case "driver/getGovern.yueyue": {
                JSONObject g = new JSONObject(true), m = new JSONObject(), inv = new JSONObject();
                m.put("unreadCount", me == null ? 0 : mine(messages, "targetUuid", me).stream().filter(x -> x.getIntValue("status") == 1).count());
                inv.put("isOpen", seed.getBooleanValue("invite"));
                g.put("message", m);
                g.put("invite", inv);
                return g;
            }
            case "token/share/info.yueyue":
                return seed.getJSONObject("share");
            case "token/uploadErrorMsg.yueyue":
                errors.add(new JSONObject(new LinkedHashMap<>(f)));
                return "";
            // ---- messages
            case "token/message/list.yueyue":
                return linked(page(mine(messages, "targetUuid", me).stream().filter(m -> i(f, "pageType") != 1 || !m.getBooleanValue("homeDel"))
                        .collect(Collectors.toList()), i(f, "nowPage")));
            case "token/message/update.yueyue": {
                JSONObject m = mine(messages, "targetUuid", me).stream().filter(x -> x.getString("uuid").equals(f.get("uuid"))).findFirst()
                        .orElseThrow(() -> new Err(10006, "消息不存在"));
                m.put("status", 2);
                m.put("readTime", now);
                JSONObject u = new JSONObject(true);
                u.put("uuid", UUID.randomUUID().toString());
                u.put("targetUuid", me.getString("uuid"));
                u.put("messageUuid", m.getString("uuid"));
                u.put("readTime", now);
                u.put("status", 2);
                return u;
            }
            case "token/message/homeDel.yueyue":
                mine(messages, "targetUuid", me).stream().filter(x -> x.getString("uuid").equals(f.get("uuid"))).forEach(x -> x.put("homeDel", true));
                return "";
            case "token/message/delAllMsg.yueyue":
                messages.removeIf(x -> me.getString("uuid").equals(x.getString("targetUuid")));
                return "";
            // ---- wallet
            case "token/accDetail/list.yueyue": {
                List<JSONObject> list = bills(me, f.get("start"), f.get("end"), f.getOrDefault("type", "0"));
                JSONObject b = new JSONObject(true);
                b.put("total", money(list.stream().mapToDouble(x -> x.getDoubleValue("money")).sum()));
                b.put("list", page(list, i(f, "nowPage")));
                return b;
            }
            case "token/accDetail/listCash.yueyue":
                return page(mine(withdrawals, "driverUuid", me), i(f, "nowPage"));
            case "token/user/cash.yueyue":
                return withdraw(me, List.of(f.getOrDefault("cash", ""), f.getOrDefault("collectNo", ""), f.getOrDefault("collectType", "0"), f.getOrDefault("password", "")));
            case "token/user/cashInfo.yueyue":
                return mine(withdrawals, "driverUuid", me).stream().filter(w -> w.getString("uuid").equals(f.get("cashUuid"))).findFirst()
                        .orElseThrow(() -> new Err(10006, "提现记录不存在"));
            // ---- evaluations, assessment, feedback
            case "token/user/evaluate.yueyue":
                return page(mine(comments, "toUuid", me), i(f, "nowPage"));
            case "token/user/findEvaluateData.yueyue":
                return evaluate(me);
            case "token/user/examination.yueyue":
                return assessment(me, date(f.get("startTime"), false), date(f.get("endTime"), true));
            case "token/feedback/add.yueyue": {
                if (empty(f.get("content"))) throw new Err(10010, "请输入反馈内容");
                JSONObject fb = new JSONObject(true);
                fb.put("uuid", UUID.randomUUID().toString());
                fb.put("userUuid", me.getString("uuid"));
                fb.put("identity", 2);
                fb.put("status", 1);
                fb.put("title", f.get("title"));
                fb.put("content", f.get("content"));
                fb.put("createTime", now);
                fb.put("updateTime", now);
                feedbacks.add(fb);
                return "";
            }
            case "token/feedback/list.yueyue":
                return page(mine(feedbacks, "userUuid", me), i(f, "nowPage"));
            // ---- orders outside the {apiPath} part
            case "order/getFreshAppointmentDetail.yueyue":
                return pool(f.get("areaCode"));
            case "order/getFreshAppointmentCount.yueyue": {
                JSONObject c = new JSONObject();
                c.put("orderCount", pool(f.get("areaCode")).size());
                return c;
            }
            case "order/getAppointmentList.yueyue":
                return orders.values().stream().filter(o -> need(me).getString("uuid").equals(o.getString("driverUuid"))
                        && o.getIntValue("subStatus") == 200).sorted(Comparator.comparingLong(o -> o.getLongValue("deparTime"))).collect(Collectors.toList());
            case "order/cancelDescription.yueyue": {
                mineOrder(me, uuid);
                JSONObject c = new JSONObject(true);
                c.put("description", "无责取消不影响服务分，频繁取消将影响您的接单");
                c.put("details", "今日已取消" + orders.values().stream().filter(o -> me.getString("uuid").equals(o.getString("driverUuid"))
                        && o.getIntValue("subStatus") == 910 && o.getLongValue("cancelTime") >= today()).count() + "单");
                return c;
            }
            case "order/cancel.yueyue": {
                JSONObject o = mineOrder(me, uuid);
                if (o.getIntValue("mainStatus") != 2 || o.getIntValue("subStatus") >= 300) throw new Err(1100, "当前订单状态不能取消");
                o.put("mainStatus", 5);
                o.put("subStatus", 910);
                o.put("cancelMsg", f.get("cancelMsg"));
                o.put("cancelTime", now);
                return "";
            }
            case "order/rushFare.yueyue": {
                JSONObject o = mineOrder(me, uuid);
                if (o.getIntValue("mainStatus") != 3) throw new Err(1100, "订单无需催款");
                o.put("rushCount", o.getIntValue("rushCount") + 1);
                return "";
            }
            case "specialOrder/orderFare.yueyue":
            case "specialOrder/getRealtimeFare.yueyue":
            case "order/fareItems.yueyue":
                return cost(mineOrder(me, uuid));
            case "order/waitFare.yueyue": {
                JSONObject o = mineOrder(me, uuid), w = new JSONObject();
                w.put("waitTime", waitSeconds(o));
                w.put("waitFare", waitFare(o));
                return w;
            }
            case "specialOrder/confirmFare.yueyue": {
                JSONObject o = mineOrder(me, uuid);
                step(o, 400, 600);
                for (String k : new String[]{"highwayFare", "roadBridgeFare", "otherFare"}) o.put(k, d(f, k));
                o.put("totalFare", computed(o));
                o.put("mainStatus", 3);
                return "";
            }
            case "complaint/add.yueyue": {
                JSONObject o = mineOrder(me, uuid);
                if (complaint(o) != null) throw new Err(1100, "该订单已投诉");
                JSONObject c = new JSONObject(true);
                c.put("uuid", UUID.randomUUID().toString());
                c.put("orderUuid", o.getString("uuid"));
                c.put("contents", f.get("contents"));
                c.put("remark", f.get("remark"));
                c.put("status", 1);
                c.put("result", "");
                complaints.add(c);
                return "";
            }
            case "order/isComplain.yueyue":
                return complaint(mineOrder(me, uuid));
            // ---- payments
            case "pay/alipay/tradeUrl": {
                JSONObject o = payable(mineOrder(me, uuid));
                o.put("payPending", "alipay");
                // A real Alipay app-pay order string carries out_trade_no and total_amount inside
                // biz_content, together with charset, timestamp, version, sign_type and an RSA
                // sign. This string has only the bare fields and no signature.
                return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.getString("orderNo") + "&total_amount=" + money(o.getDoubleValue("totalFare"));
            }
            case "pay/wx/tradeUrl": {
                JSONObject o = payable(mineOrder(me, uuid)), w = new JSONObject(true);
                o.put("payPending", "wechat");
                w.put("appid", "wxstub");
                w.put("partnerid", "1900000109");
                w.put("prepayid", "wx" + o.getString("orderNo"));
                w.put("pkg", "Sign=WXPay");
                w.put("package", "Sign=WXPay");
                w.put("noncestr", Long.toHexString(rnd.nextLong()));
                w.put("timestamp", String.valueOf(now / 1000));
                // WeChat Pay signs the key-sorted parameters joined with the merchant's API key,
                // by MD5 or HMAC-SHA256. Here the sign is only the uppercase hex of this JSON
                // text's hashCode.
                w.put("sign", Integer.toHexString(w.toJSONString().hashCode()).toUpperCase());
                return w;
            }
            case "pay/balance/tradeUrl": {
                JSONObject o = payable(mineOrder(me, uuid));
                double total = o.getDoubleValue("totalFare");
                if (me.getDoubleValue("balance") < total) throw new Err(9000, "余额不足");
                me.put("balance", r2(me.getDoubleValue("balance") - total));
                bill(me, -total, 3, "余额代付 " + o.getString("orderNo"));
                paid(o, "balance");
                return "";
            }
            case "pay/callback": {
                JSONObject o = find(uuid);
                if (o.getIntValue("mainStatus") != 4) throw new Err(9000, "订单未支付");
                return "已支付";
            }
            case "order/removePayCache.yueyue":
                find(uuid).remove("payPending");
                return "";
            case "order/receiveCash.yueyue":
                paid(payable(mineOrder(me, uuid)), "cash");
                return "";
        }
        String op = r.substring(r.lastIndexOf('/') + 1);
        switch (op) {   // {apiPath}/...: the part before the last segment comes from the driver's type
            case "status.yueyue":
                return homeStatus(need(me));
            case "grab.yueyue":
                return grab(need(me), find(uuid));
            case "info.yueyue":
                return view(mineOrder(me, uuid));
            case "list.yueyue":
                return page(orders.values().stream().filter(o -> need(me).getString("uuid").equals(o.getString("driverUuid")))
                        .sorted(Comparator.comparingLong(o -> -o.getLongValue("deparTime"))).collect(Collectors.toList()), i(f, "nowPage"));
            case "pickUpPas.yueyue":
                step(mineOrder(me, uuid), 200, 210);
                return "";
            case "depart.yueyue":
                step(mineOrder(me, uuid), 210, 220).put("arriveOriginAt", now);
                return "";
            case "geton.yueyue": {
                JSONObject o = mineOrder(me, uuid);
                step(o, 220, 300).put("waitSeconds", waitSeconds(o));
                o.put("pickUpAt", now);
                return "";
            }
            case "arrive.yueyue": {
                JSONObject o = step(mineOrder(me, uuid), 300, 400);
                o.put("tripDistance", d(f, "tripDistance"));
                if (!empty(f.get("destAddress"))) o.put("destAddress", f.get("destAddress"));
                if (!empty(f.get("destDetailAddress"))) o.put("destDetailAddress", f.get("destDetailAddress"));
                if (d(f, "destLat") > 0 && d(f, "destLng") > 0) {
                    o.put("destLat", d(f, "destLat"));
                    o.put("destLng", d(f, "destLng"));
                }
                o.put("totalFare", computed(o));
                return "";
            }
            case "updFare.yueyue": {
                JSONObject o = step(mineOrder(me, uuid), 400, 600);
                changeTotal(o, d(f, "actualFare"));
                o.put("mainStatus", 3);
                return "";
            }
        }
        throw new Err(404, "接口不存在: " + r);
    }

    // ------------------------------------------------------------------ work on the state

    private Object sendSms(String mobile) {
        if (byMobileOrNull(mobile) == null) throw new Err(10002, "该手机号未注册");
        sms.put(mobile, String.format("%04d", rnd.nextInt(10000)));
        return "验证码已发送";
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(sms.get(mobile))) throw new Err(10004, "验证码错误");
    }

    private void offDuty(JSONObject d) {
        if ("2".equals(d.getString("isWork"))) d.put("onlineMs", online(d));
        d.put("isWork", "1");
        d.remove("onWorkAt");
    }

    private long online(JSONObject d) {
        return d.getLongValue("onlineMs") + ("2".equals(d.getString("isWork")) ? System.currentTimeMillis() - d.getLongValue("onWorkAt") : 0);
    }

    private JSONObject driverView(JSONObject d, String token) {
        JSONObject v = (JSONObject) d.clone();
        v.remove("password");
        v.remove("idcard");
        v.put("token", token);
        v.put("withdrawalCash", d.getDoubleValue("balance"));
        v.put("canWishdraw", d.getDoubleValue("balance") > 0 ? 1 : 0);
        for (String k : new String[]{"percent", "poundageType", "poundageMoney", "poundageTitle"}) v.put(k, fare.get(k));
        return v;
    }

    private Object withdraw(JSONObject me, List<String> v) {   // cash, collectNo, collectType, password
        if (v.size() < 4 || !me.getString("password").equals(dec(v.get(3)))) throw new Err(10005, "登录密码错误");
        double cash;
        try {
            cash = r2(Double.parseDouble(dec(v.get(0))));
        } catch (NumberFormatException e) {
            cash = 0;
        }
        if (cash <= 0) throw new Err(10007, "提现金额有误");
        if (cash > me.getDoubleValue("balance")) throw new Err(10008, "余额不足");
        me.put("balance", r2(me.getDoubleValue("balance") - cash));
        JSONObject w = new JSONObject(true);
        w.put("uuid", "cash-" + UUID.randomUUID().toString().substring(0, 8));
        w.put("driverUuid", me.getString("uuid"));
        w.put("cash", cash);
        w.put("poundage", "1".equals(v.get(2)) ? fare.getIntValue("poundageType") == 1 ? fare.getDoubleValue("poundageMoney")
                : r2(cash * fare.getDoubleValue("percent") / 100) : 0);   // only a card pays the fee, percent in %
        w.put("status", 1);
        w.put("collectType", Integer.parseInt(v.get(2)));
        w.put("collectNo", dec(v.get(1)));
        w.put("remark", "审核中");
        w.put("createTime", System.currentTimeMillis());
        withdrawals.add(0, w);
        bill(me, -cash, 2, "提现");
        return "";
    }

    /** A driver's bills from start to end ("2020-05" or "2020-05-04"), kind "0" all, "1" income, "2" spending; newest first. */
    private List<JSONObject> bills(JSONObject me, String start, String end, String kind) {
        long from = date(start, false), to = date(end, true);
        return mine(bills, "driverUuid", me).stream().filter(b -> b.getLongValue("createTime") >= from
                && b.getLongValue("createTime") <= to && ("1".equals(kind) ? b.getDoubleValue("money") > 0
                : !"2".equals(kind) || b.getDoubleValue("money") < 0)).collect(Collectors.toList());
    }

    private JSONObject work(JSONObject me) {
        long today = today();
        List<JSONObject> done = orders.values().stream().filter(o -> me.getString("uuid").equals(o.getString("driverUuid"))
                && o.getIntValue("mainStatus") >= 3 && o.getIntValue("mainStatus") <= 4 && o.getLongValue("deparTime") >= today).collect(Collectors.toList());
        JSONObject h = new JSONObject(true);
        h.put("totalOrderDone", done.size());
        h.put("totalIncome", r2(done.stream().filter(o -> o.getIntValue("mainStatus") == 4).mapToDouble(o -> o.getDoubleValue("totalFare")).sum()));
        h.put("onWorkTime", online(me));
        h.put("date", System.currentTimeMillis());
        orders.values().stream().filter(o -> me.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("subStatus") == 200)
                .min(Comparator.comparingLong(o -> o.getLongValue("deparTime"))).ifPresent(o -> h.put("orderList", o));
        return h;
    }

    private JSONObject homeStatus(JSONObject me) {
        JSONObject s = new JSONObject(true);
        s.put("status", 0);
        long now = System.currentTimeMillis();
        for (JSONObject o : orders.values()) {
            if (!me.getString("uuid").equals(o.getString("driverUuid"))) continue;
            int main = o.getIntValue("mainStatus"), sub = o.getIntValue("subStatus"), st;
            if (main == 2 && sub >= 210 && sub <= 500) st = 2;
            else if (main == 2 && sub == 200 && o.getLongValue("deparTime") <= now) st = 1;
            else if (main == 3) st = 3;
            else if (main == 2 && sub == 200 && o.getLongValue("deparTime") - now < 3600000L) st = 4;
            else continue;
            if (s.getIntValue("status") == 0 || st == 2) {
                s.put("status", st);
                s.put("orderUuid", o.getString("uuid"));
                s.put("typeTrip", o.getIntValue("typeTrip"));
            }
        }
        return s;
    }

    private JSONObject grab(JSONObject me, JSONObject o) {
        if (o.getIntValue("mainStatus") == 5) throw new Err(1001, "订单已取消");
        if (o.getString("driverUuid") != null) throw new Err(me.getString("uuid").equals(o.getString("driverUuid")) ? 1003 : 1002,
                me.getString("uuid").equals(o.getString("driverUuid")) ? "您已接过该订单" : "订单已被其他司机抢走");
        boolean busy = orders.values().stream().anyMatch(x -> me.getString("uuid").equals(x.getString("driverUuid"))
                && x.getIntValue("mainStatus") == 2 && x.getIntValue("subStatus") >= 210);
        if (busy && o.getIntValue("typeTime") == 1) throw new Err(1004, "您有进行中的订单，不能再接实时单");
        o.put("driverUuid", me.getString("uuid"));
        o.put("mainStatus", 2);
        o.put("subStatus", o.getIntValue("typeTime") == 2 ? 200 : 210);
        return view(o);
    }

    /** Grabbable appointments in the area: a code's first four digits name its city, which covers its districts. */
    private List<JSONObject> pool(String areaCode) {
        return orders.values().stream().filter(o -> o.getIntValue("subStatus") == 100 && o.getIntValue("typeTime") == 2
                && (empty(areaCode) || String.valueOf(o.getString("areaCode")).startsWith(areaCode.substring(0, Math.min(4, areaCode.length())))))
                .collect(Collectors.toList());
    }

    private JSONObject evaluate(JSONObject me) {
        List<JSONObject> list = mine(comments, "toUuid", me);
        JSONObject e = new JSONObject(true), stars = new JSONObject(true);
        double avg = list.stream().mapToDouble(c -> c.getDoubleValue("score")).average().orElse(5);
        e.put("score", r2(avg));
        e.put("scoreOfRecent", r2(list.stream().limit(5).mapToDouble(c -> c.getDoubleValue("score")).average().orElse(5)));
        e.put("orderCount", list.size());
        String[] names = {"starOne", "starTwo", "starThree", "starFour", "starFive"};
        for (int s = 0; s < 5; s++) {
            int star = s + 1;
            stars.put(names[s], list.stream().filter(c -> Math.round(c.getDoubleValue("score")) == star).count());
        }
        stars.put("driverUuid", me.getString("uuid"));
        e.put("commonStarCountDto", stars);
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (JSONObject c : list) for (String t : c.getString("evaluateTag").split(",")) if (!t.isEmpty()) tags.merge(t, 1, Integer::sum);
        e.put("evaluates", tags.entrySet().stream().map(t -> {
            JSONObject x = new JSONObject(true);
            x.put("tagName", t.getKey());
            x.put("tagCount", t.getValue());
            x.put("driverUuid", me.getString("uuid"));
            return x;
        }).collect(Collectors.toList()));
        return e;
    }

    private JSONObject assessment(JSONObject me, long from, long to) {
        List<JSONObject> list = orders.values().stream().filter(o -> me.getString("uuid").equals(o.getString("driverUuid"))
                && o.getLongValue("deparTime") >= from && o.getLongValue("deparTime") <= to).collect(Collectors.toList());
        List<JSONObject> done = list.stream().filter(o -> o.getIntValue("mainStatus") == 3 || o.getIntValue("mainStatus") == 4).collect(Collectors.toList());
        double income = r2(done.stream().filter(o -> o.getIntValue("mainStatus") == 4).mapToDouble(o -> o.getDoubleValue("totalFare")).sum());
        double km = r2(done.stream().mapToDouble(o -> o.getDoubleValue("tripDistance")).sum());
        JSONObject a = new JSONObject(true);
        a.put("uuid", UUID.randomUUID().toString());
        a.put("driverUuid", me.getString("uuid"));
        a.put("averageScore", r2(mine(comments, "toUuid", me).stream().filter(c -> c.getDoubleValue("score") >= 4).count() * 100.0
                / Math.max(1, mine(comments, "toUuid", me).size())));
        a.put("onlineTime", online(me));
        a.put("onserviceTime", done.stream().mapToLong(o -> 60000L * Math.round(o.getDoubleValue("tripDistance") * 2)).sum());
        a.put("complainCnt", me.getIntValue("complainCnt"));
        a.put("orderIncome", income);
        a.put("orderFlow", r2(done.stream().mapToDouble(o -> o.getDoubleValue("totalFare")).sum()));
        a.put("incomeFlow", income);
        a.put("serviceMileage", km);
        a.put("onlineMileage", String.valueOf(km));
        a.put("successOrderCount", done.size());
        a.put("orderCount", list.size());
        a.put("allOrderCount", list.size());
        a.put("successOrderRate", list.isEmpty() ? "0%" : Math.round(done.size() * 100.0 / list.size()) + "%");
        a.put("createTime", String.format("%tF", System.currentTimeMillis()));
        return a;
    }

    // ---- fares: start + perKm * km + wait fare + extras + adjustment

    private double km(JSONObject o) {
        return o.containsKey("tripDistance") ? o.getDoubleValue("tripDistance") : o.getDoubleValue("mileage");
    }

    long waitSeconds(JSONObject o) {
        if (o.containsKey("waitSeconds")) return o.getLongValue("waitSeconds");
        return o.containsKey("arriveOriginAt") ? (System.currentTimeMillis() - o.getLongValue("arriveOriginAt")) / 1000 : 0;
    }

    private double waitFare(JSONObject o) {
        return r2(Math.max(0, waitSeconds(o) / 60 - fare.getIntValue("freeWaitMin")) * fare.getDoubleValue("perWaitMin"));
    }

    double computed(JSONObject o) {
        return r2(fare.getDoubleValue("start") + fare.getDoubleValue("perKm") * km(o) + waitFare(o) + o.getDoubleValue("highwayFare")
                + o.getDoubleValue("roadBridgeFare") + o.getDoubleValue("otherFare") + o.getDoubleValue("adjust"));
    }

    /** The fare shown now: live while the trip runs, the settled total after arrival. */
    double currentFare(JSONObject o) {
        return o.getIntValue("mainStatus") == 2 && o.getIntValue("subStatus") >= 220 && o.getIntValue("subStatus") < 400 ? computed(o) : o.getDoubleValue("totalFare");
    }

    private void changeTotal(JSONObject o, double total) {
        o.put("adjust", r2(total - computed(o) + o.getDoubleValue("adjust")));
        o.put("totalFare", r2(total));
    }

    private JSONObject cost(JSONObject o) {
        JSONArray items = new JSONArray();
        Object[][] parts = {{"起步价", fare.getDoubleValue("start")}, {"里程费(" + r2(km(o)) + "公里)", fare.getDoubleValue("perKm") * km(o)},
                {"等待费", waitFare(o)}, {"高速费", o.getDoubleValue("highwayFare")}, {"路桥费", o.getDoubleValue("roadBridgeFare")},
                {"其他费用", o.getDoubleValue("otherFare")}, {"费用调整", o.getDoubleValue("adjust")}};
        for (Object[] p : parts) {
            if (items.size() >= 3 && (double) p[1] == 0) continue;
            JSONObject it = new JSONObject(true);
            it.put("item", p[0]);
            it.put("cost", money((double) p[1]));
            it.put("sort", items.size() + 1);
            items.add(it);
        }
        JSONObject c = new JSONObject(true);
        c.put("costItems", items);
        c.put("totalFare", currentFare(o));
        return c;
    }

    private JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        v.put("orderCostItemBean", cost(o).get("costItems"));
        v.put("totalFare", currentFare(o));
        v.put("canHurryPay", o.getIntValue("mainStatus") == 3 ? 1 : 0);
        v.put("typeInteractive", o.getString("driverUuid") == null ? 2 : 1);   // 2: offered for grabbing from the popup
        v.put("income", money(o.getDoubleValue("totalFare")));
        return v;
    }

    private JSONObject payable(JSONObject o) {
        if (o.getIntValue("mainStatus") == 4) throw new Err(30002, "订单已支付");
        if (o.getIntValue("mainStatus") != 3) throw new Err(9000, "订单暂不能支付");
        return o;
    }

    private void paid(JSONObject o, String how) {
        o.put("mainStatus", 4);
        o.put("payType", how);
        o.put("payTime", System.currentTimeMillis());
        o.remove("payPending");
    }

    private JSONObject complaint(JSONObject o) {
        return complaints.stream().filter(c -> o.getString("uuid").equals(c.getString("orderUuid"))).findFirst().orElse(null);
    }

    private void bill(JSONObject d, double money, int type, String remark) {
        JSONObject b = new JSONObject(true);
        b.put("driverUuid", d.getString("uuid"));
        b.put("money", r2(money));
        b.put("signedMoney", (money >= 0 ? "+" : "") + money(money));
        b.put("type", type);
        b.put("remark", remark);
        b.put("createTime", System.currentTimeMillis());
        bills.add(0, b);
    }

    private JSONObject step(JSONObject o, int from, int to) {
        if (o.getIntValue("mainStatus") != 2 || o.getIntValue("subStatus") != from) throw new Err(1100, "订单状态已变更，请刷新");
        o.put("subStatus", to);
        return o;
    }

    /** SocketPushContent.data for an order push. */
    private JSONObject data(JSONObject o, String title, String content) {
        JSONObject d = new JSONObject(true);
        boolean appointment = o.getIntValue("typeTime") == 2;
        d.put("orderUuid", o.getString("uuid"));
        d.put("title", title);
        d.put("content", content);
        d.put("report", title == null ? (appointment ? "预约订单，" : "实时订单，") + "距您#，从" + o.getString("originAddress") + "到" + o.getString("destAddress")
                : content);
        d.put("totalFare", o.getDoubleValue("totalFare"));
        d.put("typeTime", o.getIntValue("typeTime"));
        d.put("deparTime", o.getLongValue("deparTime"));
        d.put("originAddress", o.getString("originAddress"));
        d.put("destAddress", o.getString("destAddress"));
        return d;
    }

    String push(String driverUuid, int opCode, JSONObject data) {
        return ws.push(driverUuid, opCode, data);
    }

    /** The driver's order that is under way (for location answers). */
    JSONObject running(String driverUuid, String orderUuid) {
        JSONObject o = orderUuid == null ? null : orders.get(orderUuid);
        if (o != null && driverUuid.equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 2) return o;
        return orders.values().stream().filter(x -> driverUuid.equals(x.getString("driverUuid")) && x.getIntValue("mainStatus") == 2
                && x.getIntValue("subStatus") >= 210).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ lookups and helpers

    private JSONObject find(String uuid) {
        JSONObject o = uuid == null ? null : orders.get(uuid);
        if (o == null) throw new Err(1001, "订单不存在");
        return o;
    }

    private JSONObject mineOrder(JSONObject me, String uuid) {
        JSONObject o = find(uuid);
        if (o.getString("driverUuid") != null && !need(me).getString("uuid").equals(o.getString("driverUuid"))) throw new Err(20001, "该订单已改派给其他司机");
        return o;
    }

    private static JSONObject need(JSONObject me) {
        if (me == null) throw new Err(10011, "登录已失效，请重新登录");
        return me;
    }

    private JSONObject byMobileOrNull(String mobile) {
        return drivers.values().stream().filter(d -> d.getString("mobile").equals(mobile)).findFirst().orElse(null);
    }

    private JSONObject byMobile(String mobile) {
        JSONObject d = byMobileOrNull(mobile);
        if (d == null) throw new Err(10002, "该手机号未注册");
        return d;
    }

    private static List<JSONObject> mine(List<JSONObject> list, String key, JSONObject me) {
        return list.stream().filter(x -> need(me).getString("uuid").equals(x.getString(key)))
                .sorted(Comparator.comparingLong(x -> -x.getLongValue("createTime"))).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> list, int nowPage) {
        int from = Math.max(0, (Math.max(1, nowPage) - 1) * PAGE);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private String page(String path) {
        String key = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
        JSONArray p = seed.getJSONObject("pages").getJSONArray(key);
        String title = p == null ? "页面不存在" : p.getString(0), body = p == null ? path : p.getString(1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

    /** Copies whose linkUrl (a path in the seed) goes out with this server's address. */
    private List<JSONObject> linked(List<JSONObject> list) {
        return list.stream().map(x -> {
            JSONObject v = (JSONObject) x.clone();
            if (v.getString("linkUrl") != null && v.getString("linkUrl").startsWith("/")) v.put("linkUrl", "http://localhost:" + httpPort + v.getString("linkUrl"));
            return v;
        }).collect(Collectors.toList());
    }

    private JSONObject apkAnswer() {
        JSONObject a = (JSONObject) apk().clone();
        a.put("downloadUrl", "http://localhost:" + httpPort + a.getString("downloadUrl"));
        return a;
    }

    /** RandomUtil.RandomEncrypt undone: Base64 of (4 digits + text). */
    static String dec(String v) {
        if (v == null) return null;
        try {
            String plain = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
            return plain.length() >= 4 ? plain.substring(4) : v;
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static double d(Map<String, String> f, String k) {
        try {
            return Double.parseDouble(f.get(k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int i(Map<String, String> f, String k) {
        return (int) d(f, k);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "2020-05", "2020-05-04" or "2020.05.04" to the first (or, with end, the last) millisecond; empty means open. */
    private static long date(String s, boolean end) {
        String[] p = s == null ? new String[0] : s.replaceAll("^\\D+", "").split("\\D+");
        if (p.length < 2 || p[0].isEmpty()) return end ? Long.MAX_VALUE : 0;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, p.length > 2 ? Integer.parseInt(p[2]) : 1);
        if (end) c.add(p.length > 2 ? Calendar.DATE : Calendar.MONTH, 1);
        return c.getTimeInMillis() - (end ? 1 : 0);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void fill(JSONObject o) {
        o.put("typeTripNew", o.getIntValue("typeTrip"));
        o.put("typeTimeNew", o.getIntValue("typeTime"));
        o.put("typeInteractive", o.getString("driverUuid") == null ? 2 : 1);   // 2: grabbed by a driver, 1: assigned
        o.put("canPickUp", 1);
    }

    private void load() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        times(seed, System.currentTimeMillis());
        fare = seed.getJSONObject("fare");
        for (JSONObject d : list("drivers")) drivers.put(d.getString("uuid"), d);
        for (JSONObject o : list("orders")) {
            fill(o);
            orders.put(o.getString("uuid"), o);
        }
        messages = list("messages");
        bills = list("bills");
        for (JSONObject b : bills) b.put("signedMoney", (b.getDoubleValue("money") >= 0 ? "+" : "") + money(b.getDoubleValue("money")));
        withdrawals = list("withdrawals");
        comments = list("comments");
        problems = list("problems");
        feedbacks = list("feedbacks");
        cancelReasons = list("cancelReasons");
        complainReasons = list("complainReasons");
    }

    private List<JSONObject> list(String key) {
        return new ArrayList<>(seed.getJSONArray(key).toJavaList(JSONObject.class));
    }

    /** Seed times (createTime, deparTime, …) are minutes from now. */
    private static void times(Object node, long now) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (e.getKey().matches("(create|depar|send|update|audit|read)Time") && e.getValue() instanceof Number) e.setValue(now + ((Number) e.getValue()).longValue() * 60000L);
                else times(e.getValue(), now);
            }
        } else if (node instanceof JSONArray) {
            for (Object x : (JSONArray) node) times(x, now);
        }
    }

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
