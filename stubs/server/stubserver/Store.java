// 应用后台的替身（stand-in for the app's backend）：全部数据保存在内存中，测试可通过 StubServer.store() 读写。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public class Store {
    /** 系统账号“消息助手” */
    public static final String SYSTEM_ID = "0000000001";
    /** 服务地址，拼接图片和H5页面的完整URL */
    public String base = "";
    /** 同一手机号未使用的验证码在此间隔内不能重发；验证码有效期（毫秒） */
    public long smsInterval = 60 * 1000L, smsTtl = 5 * 60 * 1000L;

    public static class User {
        public String id, mobile, uniqueId, pwdHash = "", salt = "";
        public String nickName = "", sex = "", provinceId = "", cityId = "", areaId = "", industryId = "";
        public String jobHome = "", jobPosition = "", headImage = "", identityType = "", badgeImage = "";
        public List<Map<String, String>> tags = new ArrayList<>();
        /** progress 1 未设密码 / 2 未选身份 / 3 未填名片 / 10 完成；userType 0 无 / 1 企业 / 2 政府 */
        public int progress = 1, userType = 0, joinState = 1, mobileState = 1, receiveState = 1, wkStatus = 0, emailStatus = 0;
        public int newsOffset;
        public boolean notify, system;
        public final Set<String> friends = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
        public final Map<String, String> alias = new HashMap<>();
    }

    public static class Code {
        public String code;
        public long time;
        public int tries;
        public boolean used;
    }

    public static class Group {
        public int id;
        public String owner, name;
        public final Set<String> members = new LinkedHashSet<>();
    }

    public static class Notify {
        public int id;
        public String from, to, type, digest;
        public boolean verify;
    }

    public static class Demand {
        public int id, state;
        public String owner, mode, type, name, provinceId, cityId, areaId, note, publishTime;
        public List<Map<String, String>> industries = new ArrayList<>();
    }

    public static class Invite {
        public int id, state;
        public String from, to, time, address;
        public double lng, lat;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** 手机号 -> 最近一次下发的验证码 */
    public final Map<String, Code> codes = new HashMap<>();
    /** access_token -> user_id */
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Notify> notifies = new ArrayList<>();
    public final List<Demand> demands = new ArrayList<>();
    public final List<Invite> invites = new ArrayList<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    // 目录数据（种子）
    /** 行政区划（与城市选择器的数据同一套代码） */
    public final List<Map<String, String>> regions = rows("code,name,parent",
            "110000|北京市|", "110100|北京市|110000", "110101|东城区|110100", "110102|西城区|110100", "110105|朝阳区|110100",
            "110108|海淀区|110100", "310000|上海市|", "310100|上海市|310000", "310101|黄浦区|310100", "310104|徐汇区|310100",
            "310115|浦东新区|310100", "320000|江苏省|", "320100|南京市|320000", "320102|玄武区|320100", "320106|鼓楼区|320100",
            "320500|苏州市|320000", "320506|吴中区|320500", "320508|姑苏区|320500", "320571|苏州工业园区|320500",
            "330000|浙江省|", "330100|杭州市|330000", "330102|上城区|330100", "330106|西湖区|330100", "330200|宁波市|330000",
            "330203|海曙区|330200", "330212|鄞州区|330200", "440000|广东省|", "440100|广州市|440000", "440104|越秀区|440100",
            "440106|天河区|440100", "440300|深圳市|440000", "440304|福田区|440300", "440305|南山区|440300");
    public final List<Map<String, String>> industries = rows("id,name,items",
            "1|新能源|光伏,储能,风电", "2|电子信息|集成电路,软件,通信设备", "3|生物医药|创新药,医疗器械",
            "4|智能制造|工业机器人,数控装备", "5|现代服务|金融,物流,文化创意", "6|新材料|纳米材料,高分子材料");
    public final List<Map<String, String>> tags = rows("id,name",
            "1|投资人", "2|CEO", "3|创始人", "4|招商经理", "5|技术专家", "6|销售", "7|市场", "8|法务");
    public final List<Map<String, String>> identities = rows("type,name,side",
            "11|企业主|company", "12|企业高管|company", "13|投资机构|company",
            "21|招商局|government", "22|园区管委会|government", "23|发改委|government");
    public final List<Map<String, String>> gardens = rows("id,area,name,industry",
            "1|320571|苏州纳米城|6", "2|320571|苏州生物医药产业园|3", "3|320506|吴中经济技术开发区|4",
            "4|320506|太湖新城科技园|2", "5|110108|中关村软件园|2", "6|310115|张江高科技园区|3", "7|440305|深圳湾科技生态园|2");
    public final List<Map<String, String>> areaProjects = rows("id,area,name,industry,date",
            "1|320571|纳米新材料产业化基地招商|6|2019-03-01", "2|320571|生物医药孵化器二期招商|3|2019-02-20",
            "3|320506|智能装备产业园招商|4|2019-03-10", "4|110108|软件信息服务集聚区招商|2|2019-01-15",
            "5|310115|创新药研发中心招商|3|2019-02-28", "6|440305|5G通信产业园招商|2|2019-03-05");
    /** type 1 热点政策 / 2 政策解读；status 1 置顶 / 2 热门 / 0 普通 */
    public final List<Map<String, String>> articles = rows("id,type,status,title,source,date",
            "1|1|1|苏州工业园区出台支持新能源产业发展若干政策|新华网|2019-03-20",
            "2|1|2|国务院关于进一步优化营商环境的意见|人民网|2019-03-18",
            "3|1|0|长三角地区产业园区合作共建办法发布|中国经济网|2019-03-12",
            "4|2|1|一图读懂减税降费新政|新华网|2019-03-22",
            "5|2|2|专家解读：招商引资政策如何落地|经济日报|2019-03-15",
            "6|2|0|园区企业如何申报高新技术企业认定|科技日报|2019-03-08");
    public final List<Map<String, String>> companies = rows(
            "company_id,company_name,fa_ren,company_code,business_status,credit_code,reg_money,issue_time,reg_org_name,company_type,address,business_desc",
            "c1001|苏州纳微科技有限公司|王伟|32050001-1|存续|91320594MA1A000001|1000万人民币|2015-06-01|苏州工业园区市场监督管理局|有限责任公司|苏州工业园区星湖街328号|纳米材料研发、生产、销售",
            "c1002|苏州新能源投资有限公司|李强|32050002-2|存续|91320594MA1A000002|5000万人民币|2016-03-15|苏州工业园区市场监督管理局|有限责任公司|苏州工业园区金鸡湖大道88号|新能源项目投资、咨询",
            "c1003|北京中关村软件科技有限公司|张敏|11010803-3|存续|91110108MA0A000003|2000万人民币|2012-09-20|北京市海淀区市场监督管理局|有限责任公司|北京市海淀区东北旺西路8号|软件开发、技术服务",
            "c1004|上海张江生物医药有限公司|陈静|31011504-4|存续|91310115MA1A000004|3000万人民币|2014-11-11|上海市浦东新区市场监督管理局|股份有限公司|上海市浦东新区张江路666号|创新药研发、技术转让",
            "c1005|深圳南山通信技术有限公司|刘洋|44030505-5|存续|91440300MA5A000005|1500万人民币|2017-05-08|深圳市市场监督管理局南山局|有限责任公司|深圳市南山区科技园南区|通信设备研发、销售");
    public final List<String> slides = Arrays.asList("slide_1.png", "slide_2.png", "slide_3.png");

    public Store() {
        User sys = new User();
        sys.id = SYSTEM_ID;
        sys.mobile = "";
        sys.uniqueId = "ZQ000001";
        sys.nickName = "消息助手";
        sys.headImage = "f04f5082b79a0a5b13901cb9b547de5e.png";
        sys.progress = 10;
        sys.system = true;
        users.put(sys.id, sys);
    }

    static List<Map<String, String>> rows(String keys, String... lines) {
        String[] k = keys.split(",");
        List<Map<String, String>> list = new ArrayList<>();
        for (String line : lines) {
            String[] v = line.split("\\|", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < k.length; i++) {
                row.put(k[i], v[i]);
            }
            list.add(row);
        }
        return list;
    }

    static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> row : list) {
            if (row.get(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    static String nameOf(List<Map<String, String>> list, String key, String value) {
        Map<String, String> row = find(list, key, value == null ? "" : value);
        return row == null ? "" : row.get("name");
    }

    public String regionName(String code) {
        return nameOf(regions, "code", code);
    }

    public String industryName(String id) {
        return nameOf(industries, "id", id);
    }

    /** 图片文件名 -> 完整URL，空则返回空串 */
    public String img(String name) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : base + "/images/" + name;
    }

    public String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---------------- 验证码 ----------------

    /** 测试用：某手机号最近一次下发的验证码（没有则为 null） */
    public synchronized String smsCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** 下发验证码，返回错误信息，成功返回 null */
    public String sendCode(String phone) {
        long now = System.currentTimeMillis();
        Code old = codes.get(phone);
        if (old != null && !old.used && now - old.time < smsInterval) {
            return "发送过于频繁，请稍后再试";
        }
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = now;
        codes.put(phone, c);
        System.out.println("SMS code for " + phone + ": " + c.code);
        return null;
    }

    /** 校验并作废验证码；错5次后验证码失效 */
    public boolean checkCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || c.used || System.currentTimeMillis() - c.time > smsTtl) {
            return false;
        }
        if (!c.code.equals(code)) {
            c.used = ++c.tries >= 5;
            return false;
        }
        c.used = true;
        return true;
    }

    // ---------------- 账号 ----------------

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.system && u.mobile.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** 新建账号（progress_status 1） */
    public synchronized User createUser(String phone) {
        seq++;
        User u = new User();
        u.id = "u" + (1000000000000000L + seq);
        u.mobile = phone;
        u.uniqueId = "ZQ" + (100000 + seq);
        users.put(u.id, u);
        return u;
    }

    /** 显示名：昵称，未填写时为“用户”+手机尾号 */
    public String name(User u) {
        return !u.nickName.isEmpty() ? u.nickName : "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4));
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** 应用上传的是密码的MD5（32位十六进制），空密码的MD5不接受 */
    static boolean isPwd(String s) {
        return s != null && s.matches("[0-9a-fA-F]{32}") && !s.equalsIgnoreCase(md5(""));
    }

    public synchronized void setPassword(User u, String md5) {
        u.salt = hex(16);
        u.pwdHash = sha256(u.salt + md5.toLowerCase());
    }

    public synchronized boolean checkPassword(User u, String md5) {
        return md5 != null && !u.pwdHash.isEmpty() && MessageDigest.isEqual(
                u.pwdHash.getBytes(StandardCharsets.UTF_8), sha256(u.salt + md5.toLowerCase()).getBytes(StandardCharsets.UTF_8));
    }

    /** 登录：签发新的 access_token */
    public synchronized String login(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return token;
    }

    /** user_id 与 access_token 匹配时返回该用户 */
    public synchronized User auth(String userId, String token) {
        return userId != null && userId.equals(tokens.get(token)) ? users.get(userId) : null;
    }

    /** 作废该用户的全部 access_token */
    public synchronized void revoke(User u) {
        tokens.values().removeAll(Collections.singleton(u.id));
    }

    // ---------------- 关系 ----------------

    public int vFlag(User u) {
        return u.wkStatus == 2 || u.emailStatus == 2 ? 1 : 0;
    }

    public boolean blocked(User a, User b) {
        return a.blacks.contains(b.id) || b.blacks.contains(a.id);
    }

    /** 好友关系在任一方拉黑期间暂停，移出黑名单后恢复 */
    public boolean isFriend(User a, User b) {
        return a.friends.contains(b.id) && !blocked(a, b);
    }

    public synchronized List<String> friendsOf(User u) {
        List<String> list = new ArrayList<>();
        for (String id : u.friends) {
            if (isFriend(u, users.get(id))) {
                list.add(id);
            }
        }
        return list;
    }

    /** 共同好友数 */
    public int mutual(User a, User b) {
        int n = 0;
        for (String id : a.friends) {
            if (b.friends.contains(id)) {
                n++;
            }
        }
        return n;
    }

    /** 同事或同行：同一单位或同一行业 */
    public boolean sameTrade(User a, User b) {
        return (!a.jobHome.isEmpty() && a.jobHome.equalsIgnoreCase(b.jobHome))
                || (!a.industryId.isEmpty() && a.industryId.equals(b.industryId));
    }

    /** 按 owner 的 mobile_state 判断 viewer 能否看到手机号 */
    public boolean canSeeMobile(User viewer, User owner) {
        return viewer == owner || owner.mobileState == 2 || (owner.mobileState == 1 && isFriend(owner, viewer))
                || (owner.mobileState == 3 && sameTrade(viewer, owner));
    }

    public synchronized void befriend(User a, User b) {
        a.friends.add(b.id);
        b.friends.add(a.id);
        for (Notify n : notifies) {
            if ((n.from.equals(a.id) && n.to.equals(b.id)) || (n.from.equals(b.id) && n.to.equals(a.id))) {
                n.verify = true;
            }
        }
    }

    public synchronized void unfriend(User a, User b) {
        a.friends.remove(b.id);
        b.friends.remove(a.id);
        a.alias.remove(b.id);
        b.alias.remove(a.id);
        for (Group g : groups) {
            if (g.owner.equals(a.id)) {
                g.members.remove(b.id);
            } else if (g.owner.equals(b.id)) {
                g.members.remove(a.id);
            }
        }
    }

    public synchronized Group group(User owner, int id) {
        for (Group g : groups) {
            if (g.id == id && g.owner.equals(owner.id)) {
                return g;
            }
        }
        return null;
    }

    public synchronized int nextId() {
        return ++seq;
    }

    // ---------------- 工具 ----------------

    /** 解析 [{"id":"1","name":"x"}] 形式的JSON字符串，格式不对返回 null */
    static List<Map<String, String>> named(String json) {
        try {
            List<Map<String, String>> list = new ArrayList<>();
            JsonArray arr = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : "");
                row.put("name", o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : "");
                list.add(row);
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    static String md5(String s) {
        return digest("MD5", s);
    }

    static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String digest(String alg, String s) {
        try {
            return toHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
