// Backend stand-in's WebSocket side (test source, not part of the app): speaks what socket/SocketService speaks, on Java-WebSocket's server.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Frames are JSON text; "type" is the MessageType name. Client to server:
 * <pre>
 * {"type":"LOGIN","from":"DRIVER","token":"…","clientUuid":"drv-1"}
 * {"type":"HEART_BEAT","clientUuid":"drv-1"}
 * {"type":"UPLOAD_LOCATION","clientUuid","driverUuid","locationUuid","driverType","distance","lat","lng","angle","speed",
 *  "elevation","areaCode","bizStatus","positionType","orderUuid","carLevelType",("passengerUuid","mileage","uploadTime","accuracy")}
 * {"type":"GET_LOCATION_ORDER","clientUuid":"drv-1","driverUuid":"drv-1"}
 * {"type":"PUSH_RESPONSE","clientUuid","token","pushUuid":"…","success":true,"message":""}   ("uuid" is read too)
 * </pre>
 * Server to client:
 * <pre>
 * {"type":"LOGIN_RESPONSE","clientUuid":"drv-1","success":true,"message":"登录成功"}
 * {"type":"HEART_BEAT","clientUuid":"drv-1"}
 * {"type":"UPLOAD_LOCATION_RESPONSE","clientUuid","success":true,"orderUuid":"…","totalFare":43.2}   (order fields only while one runs)
 * {"type":"GET_LOCATION_ORDER_RESPONSE","clientUuid","driverUuid","orderUuid","lat","lng","mileage","uploadTime","areaCode","bizStatus"}
 * {"type":"PUSH","clientUuid":"drv-1","pushUuid":"…","content":"{\"pushUuid\":\"…\",\"opCode\":2001,\"orderUuid\":\"…\",\"data\":{…}}"}
 * </pre>
 * content is a JSON string of SocketPushContent; its data (SocketData) holds orderUuid, title, content, report, totalFare,
 * typeTime, deparTime, originAddress, destAddress for orders; hasDriver false on 2002 for an order nobody had; title, content,
 * linkUrl, msgSendType, uuid for 6001; title, content for 3100. A push stays queued until PUSH_RESPONSE acknowledges it and is
 * sent again after the driver's next LOGIN.
 */
class Sockets extends WebSocketServer {
    private final Backend b;
    final CountDownLatch started = new CountDownLatch(1);
    final Set<String> acked = ConcurrentHashMap.newKeySet();
    final Map<String, WebSocket> byDriver = new HashMap<>();
    final Map<String, JSONObject> unacked = new LinkedHashMap<>();
    final Map<String, JSONObject> located = new HashMap<>();
    final Map<String, Integer> heartbeats = new HashMap<>();

    Sockets(Backend backend, InetSocketAddress address) {
        super(address);
        b = backend;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (b) {
            byDriver.values().remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject m = JSON.parseObject(text), r = new JSONObject(true);
        synchronized (b) {
            String driver = conn.getAttachment(), type = m.getString("type");
            r.put("clientUuid", m.getString("clientUuid"));
            if ("LOGIN".equals(type)) {
                String uuid = b.tokens.get(m.getString("token"));
                boolean ok = uuid != null && b.drivers.get(uuid).getIntValue("status") == 1
                        && (m.getString("clientUuid") == null || uuid.equals(m.getString("clientUuid")));
                r.put("type", "LOGIN_RESPONSE");
                r.put("success", ok);
                r.put("message", ok ? "登录成功" : "登录失败");
                conn.send(r.toJSONString());
                if (ok) {
                    conn.setAttachment(uuid);
                    byDriver.put(uuid, conn);
                    unacked.values().stream().filter(p -> uuid.equals(p.getString("to"))).forEach(p -> conn.send(frame(p)));
                }
                return;
            }
            if (driver == null) {   // not logged in
                r.put("type", "LOGIN_RESPONSE");
                r.put("success", false);
                r.put("message", "请先登录");
                conn.send(r.toJSONString());
                return;
            }
            switch (type) {
                case "HEART_BEAT":
                    heartbeats.merge(driver, 1, Integer::sum);
                    r.put("type", "HEART_BEAT");
                    break;
                case "UPLOAD_LOCATION": {
                    m.put("uploadTime", m.containsKey("uploadTime") ? m.getLongValue("uploadTime") : System.currentTimeMillis());
                    located.put(driver, m);
                    r.put("type", "UPLOAD_LOCATION_RESPONSE");
                    r.put("success", true);
                    JSONObject o = b.running(driver, m.getString("orderUuid"));
                    if (o != null) {
                        if (o.getIntValue("subStatus") == 300 && m.getDoubleValue("mileage") > 0) o.put("mileage", m.getDoubleValue("mileage"));
                        r.put("orderUuid", o.getString("uuid"));
                        r.put("totalFare", b.currentFare(o));
                    }
                    break;
                }
                case "GET_LOCATION_ORDER": {
                    JSONObject last = located.get(m.getString("driverUuid") == null ? driver : m.getString("driverUuid"));
                    r.put("type", "GET_LOCATION_ORDER_RESPONSE");
                    r.put("driverUuid", m.getString("driverUuid"));
                    if (last != null) {
                        for (String k : new String[]{"orderUuid", "lat", "lng", "mileage", "uploadTime", "areaCode", "bizStatus"}) r.put(k, last.get(k));
                    }
                    break;
                }
                case "PUSH_RESPONSE": {
                    String id = m.containsKey("pushUuid") ? m.getString("pushUuid") : m.getString("uuid");
                    if (id != null && unacked.remove(id) != null) acked.add(id);
                    return;
                }
                default:
                    return;
            }
            conn.send(r.toJSONString());
        }
    }

    boolean online(String driverUuid) {
        WebSocket conn = byDriver.get(driverUuid);
        return conn != null && conn.isOpen();
    }

    /** Queues a PUSH for a driver and sends it if he is logged in. Returns its pushUuid. */
    String push(String driverUuid, int opCode, JSONObject data) {
        synchronized (b) {
            String id = UUID.randomUUID().toString();
            JSONObject content = new JSONObject(true), p = new JSONObject(true);
            content.put("pushUuid", id);
            content.put("opCode", opCode);
            content.put("orderUuid", data.getString("orderUuid"));
            content.put("data", data);
            p.put("to", driverUuid);
            p.put("pushUuid", id);
            p.put("content", content.toJSONString());
            unacked.put(id, p);
            WebSocket conn = byDriver.get(driverUuid);
            if (conn != null && conn.isOpen()) conn.send(frame(p));
            return id;
        }
    }

    private static String frame(JSONObject p) {
        JSONObject f = new JSONObject(true);
        f.put("type", "PUSH");
        f.put("clientUuid", p.getString("to"));
        f.put("pushUuid", p.getString("pushUuid"));
        f.put("content", p.getString("content"));
        return f.toJSONString();
    }
}
