// 应用后台的替身（stand-in for the app's backend）：IM/人脉 JSON 接口 /api2/tim/*.htm，调用者为查询参数 token，应答 {"state":"ok",...} 或把错误原因放在 state 中。
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Group;
import stubserver.Store.Notify;
import stubserver.Store.User;

import java.util.*;

import static stubserver.ZqlApi.mapOf;
import static stubserver.ZqlApi.num;
import static stubserver.ZqlApi.page;

class TimApi {
    private final Store store;

    TimApi(Store store) {
        this.store = store;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = mapOf("state", "ok");
        map.putAll(mapOf(kv));
        return map;
    }

    static Map<String, Object> err(String state) {
        return mapOf("state", state, "id", 0);
    }

    static String field(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    Map<String, Object> handle(String key, String token, JsonObject body) {
        User me = store.user(token);
        if (me == null || me.system) {
            // 未知调用者：应用按 token_invalid 清除登录并回到登录页（Config.getLoginIsState）
            return err("token_invalid");
        }
        User other = store.user(field(body, "identifier"));
        switch (key) {
            case "account/sign.htm":
                return ok("data", mapOf("identifier", me.id, "userSig", store.hex(24)));
            case "friend/list.htm":
                return ok("datas", friendRows(me, store.friendsOf(me)));
            case "friend/save.htm":
                return friendSave(me, other, field(body, "notify"));
            case "friend/drop.htm":
                if (other == null || !me.friends.contains(other.id)) {
                    return err("对方不是您的好友");
                }
                store.unfriend(me, other);
                return ok("id", 0);
            case "friend/get.htm":
                List<Object> part = new ArrayList<>();
                for (Group gr : store.groups) {
                    if (gr.owner.equals(me.id) && other != null && gr.members.contains(other.id)) {
                        part.add(mapOf("id", gr.id, "name", gr.name));
                    }
                }
                return ok("part", part, "alias", other == null ? "" : me.alias.get(other.id));
            case "friend/update.htm":
                return friendUpdate(me, other, body);
            case "friend/pulse.htm":
                List<Object> datas = new ArrayList<>();
                datas.add(mapOf("id", 0, "name", "我的好友", "total", store.friendsOf(me).size()));
                for (Group gr : store.groups) {
                    if (gr.owner.equals(me.id)) {
                        datas.add(mapOf("id", gr.id, "name", gr.name, "total", friendRows(me, gr.members).size()));
                    }
                }
                return ok("datas", datas, "branch", inBuckets(me, 1), "district", inBuckets(me, 2), "enterprise", inBuckets(me, 3),
                        "notify", me.notify);
            case "friend/expand.htm":
            case "friend/search.htm":
                String mobile = field(body, "mobile").trim();
                if (mobile.isEmpty()) {
                    return err("请输入手机号");
                }
                List<Object> found = new ArrayList<>();
                for (User u : store.users.values()) {
                    if (!u.system && u != me && u.mobile.startsWith(mobile) && !me.friends.contains(u.id) && !store.blocked(me, u)) {
                        found.add(expandRow(me, u));
                    }
                }
                return ok("datas", page(found, field(body, "now"), 10));
            case "friend/expand/good.htm":
                List<User> good = candidates(me, 0);
                Collections.sort(good, new Comparator<User>() {
                    @Override
                    public int compare(User a, User b) {
                        return store.mutual(me, b) - store.mutual(me, a);
                    }
                });
                return ok("datas", page(rows(me, good), "1", 20));
            case "friend/expand/enterprise.htm":
            case "friend/expand/industry.htm":
            case "friend/expand/district.htm":
                int kind = key.contains("enterprise") ? 1 : key.contains("industry") ? 2 : 3;
                return ok("datas", page(rows(me, candidates(me, kind)), field(body, "now"), Math.max(num(field(body, "size"), 10), 1)));
            case "friend/branch/index.htm":
            case "friend/district/index.htm":
            case "friend/enterprise/index.htm":
                return ok("datas", buckets(me, bucketKind(key)));
            case "friend/branch/list.htm":
            case "friend/district/list.htm":
            case "friend/enterprise/list.htm":
                List<String> ids = new ArrayList<>();
                for (String id : store.friendsOf(me)) {
                    if (field(body, "id").equals(bucket(store.user(id), bucketKind(key)))) {
                        ids.add(id);
                    }
                }
                return ok("datas", friendRows(me, ids));
            case "part/save.htm":
                String name = field(body, "name").trim();
                if (name.isEmpty()) {
                    return err("请输入分组名");
                }
                for (Group gr : store.groups) {
                    if (gr.owner.equals(me.id) && gr.name.equals(name)) {
                        return err("分组已存在");
                    }
                }
                if ("我的好友".equals(name)) {
                    return err("分组已存在");
                }
                Group ng = new Group();
                ng.id = store.nextId();
                ng.owner = me.id;
                ng.name = name;
                store.groups.add(ng);
                return ok("id", ng.id);
            case "part/drop.htm":
                Group dg = store.group(me, num(field(body, "id"), 0));
                if (dg == null) {
                    return err("分组不存在或不能删除");
                }
                store.groups.remove(dg);
                return ok("id", dg.id);
            case "part/get.htm":
                Group pg = store.group(me, num(field(body, "id"), 0));
                if (pg == null && num(field(body, "id"), -1) != 0) {
                    return err("分组不存在");
                }
                return ok("datas", friendRows(me, pg == null ? store.friendsOf(me) : pg.members));
            case "notify/save.htm":
                return notifySave(me, other, body);
            case "notify/list.htm":
                me.notify = false;
                List<Object> reqs = new ArrayList<>();
                for (int i = store.notifies.size() - 1; i >= 0; i--) {
                    Notify n = store.notifies.get(i);
                    User from = store.user(n.from);
                    if (n.to.equals(me.id)) {
                        reqs.add(mapOf("id", "" + n.id, "identifier", from.id, "nick", store.name(from), "face", store.img(from.headImage),
                                "digest", n.digest, "verify", n.verify));
                    }
                }
                return ok("datas", reqs);
            case "black/list.htm":
                List<Object> blacks = new ArrayList<>();
                for (String id : me.blacks) {
                    User u = store.user(id);
                    blacks.add(mapOf("identifier", u.id, "nick", store.name(u), "face", store.img(u.headImage), "place", u.jobHome,
                            "position", u.jobPosition, "total", "" + store.mutual(me, u)));
                }
                return ok("datas", blacks);
            case "black/save.htm":
            case "black/drop.htm":
                List<User> targets = new ArrayList<>();
                if (body.has("identifiers") && body.get("identifiers").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("identifiers")) {
                        User u = store.user(e.isJsonPrimitive() ? e.getAsString() : null);
                        if (u == null || u == me) {
                            return err("用户不存在");
                        }
                        targets.add(u);
                    }
                }
                if (targets.isEmpty()) {
                    return err("请选择用户");
                }
                for (User u : targets) {
                    if (key.startsWith("black/save")) {
                        me.blacks.add(u.id);
                    } else {
                        me.blacks.remove(u.id);
                    }
                }
                return ok();
            case "black/verify.htm":
                if (other == null) {
                    return err("用户不存在");
                }
                boolean a = me.blacks.contains(other.id), b = other.blacks.contains(me.id);
                return ok("relation", "BlackCheckResult_Type_" + (a && b ? "BothWay" : a ? "AWithB" : b ? "BWithA" : "NO"));
            default:
                return err("接口不存在");
        }
    }

    private Map<String, Object> friendSave(User me, User other, String notify) {
        if (other == null || other.system) {
            return err("用户不存在");
        }
        if (other == me) {
            return err("不能添加自己为好友");
        }
        if (me.blacks.contains(other.id)) {
            return err("请先将对方移出黑名单");
        }
        if (other.blacks.contains(me.id)) {
            return err("对方拒绝添加您为好友");
        }
        if (!notify.isEmpty()) {
            Notify n = null;
            for (Notify y : store.notifies) {
                if (String.valueOf(y.id).equals(notify) && y.to.equals(me.id) && y.from.equals(other.id)) {
                    n = y;
                }
            }
            if (n == null) {
                return err("好友申请不存在");
            }
        } else if (other.joinState == 1 && !me.friends.contains(other.id)) {
            return err("对方需要验证，请发送好友申请");
        }
        store.befriend(me, other);
        return ok("id", 0);
    }

    private Map<String, Object> friendUpdate(User me, User other, JsonObject body) {
        if (other == null || !store.isFriend(me, other)) {
            return err("对方不是您的好友");
        }
        List<Group> chosen = new ArrayList<>();
        if (body.has("ids") && body.get("ids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("ids")) {
                Group gr = store.group(me, e.getAsInt());
                if (gr == null) {
                    return err("分组不存在");
                }
                chosen.add(gr);
            }
        }
        String alias = field(body, "alias").trim();
        if (alias.isEmpty()) {
            me.alias.remove(other.id);
        } else {
            me.alias.put(other.id, alias);
        }
        for (Group gr : store.groups) {
            if (gr.owner.equals(me.id)) {
                if (chosen.contains(gr)) {
                    gr.members.add(other.id);
                } else {
                    gr.members.remove(other.id);
                }
            }
        }
        return ok();
    }

    private Map<String, Object> notifySave(User me, User other, JsonObject body) {
        if (other == null || other.system || other == me) {
            return err("用户不存在");
        }
        if (me.blacks.contains(other.id)) {
            return err("请先将对方移出黑名单");
        }
        if (other.blacks.contains(me.id)) {
            return err("对方拒绝接收您的申请");
        }
        if (me.friends.contains(other.id)) {
            return err("对方已是您的好友");
        }
        Notify n = null;
        for (Notify y : store.notifies) {
            if (y.from.equals(me.id) && y.to.equals(other.id) && !y.verify) {
                n = y;
            }
        }
        if (n == null) {
            n = new Notify();
            n.id = store.nextId();
            n.from = me.id;
            n.to = other.id;
        } else {
            store.notifies.remove(n);
        }
        n.type = field(body, "type");
        n.digest = field(body, "digest");
        store.notifies.add(n);
        other.notify = true;
        return ok("id", n.id);
    }

    private List<Object> friendRows(User me, Collection<String> ids) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            User u = store.user(id);
            if (store.isFriend(me, u)) {
                list.add(mapOf("identifier", u.id, "nick", store.name(u), "alias", me.alias.get(u.id), "face", store.img(u.headImage), "brief", "",
                        "mobile", store.canSeeMobile(me, u) ? u.mobile : "", "trash", false, "position", u.jobPosition, "place", u.jobHome));
            }
        }
        return list;
    }

    private Map<String, Object> expandRow(User me, User u) {
        return mapOf("identifier", u.id, "face", store.img(u.headImage), "nick", store.name(u), "total", store.mutual(me, u), "apply", u.joinState == 1);
    }

    private List<Object> rows(User me, List<User> users) {
        List<Object> list = new ArrayList<>();
        for (User u : users) {
            list.add(expandRow(me, u));
        }
        return list;
    }

    /** 可推荐的人：已完成资料、非自己、非好友、无拉黑；kind 1 同事 / 2 同行 / 3 同城 / 0 全部 */
    private List<User> candidates(User me, int kind) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (u.system || u == me || u.progress != 10 || me.friends.contains(u.id) || store.blocked(me, u)) {
                continue;
            }
            if (kind == 0 || (kind == 1 && !me.jobHome.isEmpty() && me.jobHome.equalsIgnoreCase(u.jobHome))
                    || (kind == 2 && !me.industryId.isEmpty() && me.industryId.equals(u.industryId))
                    || (kind == 3 && !me.cityId.isEmpty() && me.cityId.equals(u.cityId))) {
                list.add(u);
            }
        }
        return list;
    }

    private static int bucketKind(String key) {
        return key.contains("branch") ? 1 : key.contains("district") ? 2 : 3;
    }

    /** 好友分类：1 政府好友按身份，2 地区好友按城市，3 同行好友按行业；不属于该类返回 null */
    private String bucket(User u, int kind) {
        String k = kind == 1 ? (u.userType == 2 ? u.identityType : "") : kind == 2 ? u.cityId : u.industryId;
        return k.isEmpty() ? null : k;
    }

    private String bucketName(String k, int kind) {
        String name = kind == 1 ? Store.nameOf(store.identities, "type", k) : kind == 2 ? store.regionName(k) : store.industryName(k);
        return name.isEmpty() ? "其他" : name;
    }

    private int inBuckets(User me, int kind) {
        int n = 0;
        for (String id : store.friendsOf(me)) {
            n += bucket(store.user(id), kind) != null ? 1 : 0;
        }
        return n;
    }

    private List<Object> buckets(User me, int kind) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (String id : store.friendsOf(me)) {
            String k = bucket(store.user(id), kind);
            if (k != null) {
                count.put(k, count.containsKey(k) ? count.get(k) + 1 : 1);
            }
        }
        List<Object> list = new ArrayList<>();
        for (String k : count.keySet()) {
            list.add(mapOf("id", k, "name", bucketName(k, kind), "position", count.get(k) + "人"));
        }
        return list;
    }
}
