// 应用后台的替身（stand-in for the app's backend）：表单接口 api/zql/*.do，应答 {"res":"ok",...} 或 {"res":"error","msg":...}。
package stubserver;

import stubserver.Store.Demand;
import stubserver.Store.Invite;
import stubserver.Store.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

class ZqlApi {
    static final int PAGE = 10;
    private final Store s;

    ZqlApi(Store s) {
        this.s = s;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = m("res", "ok", "msg", "");
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> err(String msg) {
        return m("res", "error", "msg", msg);
    }

    static String v(Map<String, String> f, String key) {
        String x = f.get(key);
        return x == null ? "" : x;
    }

    static int num(String x, int def) {
        try {
            return Integer.parseInt(x.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** 取第 pageNum 页（从1开始） */
    static <T> List<T> page(List<T> list, String pageNum, int size) {
        int from = (Math.max(num(pageNum, 1), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    Map<String, Object> handle(String key, Map<String, String> f) {
        switch (key) {
            case "verifycode.do":
                if (!Store.isPhone(v(f, "mobile"))) {
                    return err("手机号格式不正确");
                }
                String e = s.sendCode(v(f, "mobile"));
                return e != null ? err(e) : ok("msg", "验证码已发送");
            case "codelogin.do":
                if (!s.checkCode(v(f, "username"), v(f, "textcode"))) {
                    return err("验证码错误或已过期");
                }
                User nu = s.userByPhone(v(f, "username"));
                return login(nu != null ? nu : s.createUser(v(f, "username")));
            case "pwdlogin.do":
                User pu = s.userByPhone(v(f, "username"));
                if (pu == null) {
                    return err("该手机号尚未注册");
                }
                if (pu.pwdHash.isEmpty()) {
                    return err("尚未设置密码，请使用验证码登录");
                }
                return s.checkPassword(pu, v(f, "pwd")) ? login(pu) : err("账号或密码错误");
            case "register.do":
                return s.userByPhone(v(f, "username")) != null ? err("该手机号已注册") : codePassword(f);
            case "getpwd.do":
                return s.userByPhone(v(f, "username")) == null ? err("该手机号尚未注册") : codePassword(f);
            case "uppwd.do":
                User uu = s.userByPhone(v(f, "username"));
                if (uu == null) {
                    return err("该手机号尚未注册");
                }
                if (uu.progress != 1 || !uu.pwdHash.isEmpty()) {
                    return err("密码已设置，请通过找回密码修改");
                }
                if (!Store.isPwd(v(f, "pwd"))) {
                    return err("请输入密码");
                }
                s.setPassword(uu, v(f, "pwd"));
                uu.progress = 2;
                return ok("msg", "设置成功", "progress_status", "2");
            case "usertype.do":
                return ok("company_list", identities("company"), "government_list", identities("government"));
        }
        User me = s.auth(f.get("user_id"), f.get("access_token"));
        if (me == null) {
            return m("res", "token_invalid", "msg", "登录过期，请重新登录");
        }
        switch (key) {
            case "progressstatus.do":
                return ok("user_id", me.id, "mobile", me.mobile, "progress_status", "" + me.progress, "user_type", "" + me.userType);
            case "setusertype.do":
                Map<String, String> t = Store.find(s.identities, "type", v(f, "type"));
                if (t == null) {
                    return err("请选择您的身份");
                }
                me.identityType = t.get("type");
                me.userType = "government".equals(t.get("side")) ? 2 : 1;
                if (me.progress == 2) {
                    me.progress = 3;
                }
                return ok("msg", "设置成功", "progress_status", "" + me.progress, "user_type", "" + me.userType);
            case "user/industryinfo.do":
                List<Object> inds = new ArrayList<>();
                for (Map<String, String> row : s.industries) {
                    List<Object> items = new ArrayList<>();
                    for (String name : row.get("items").split(",")) {
                        items.add(m("name", name));
                    }
                    inds.add(m("id", row.get("id"), "name", row.get("name"), "items", items));
                }
                return ok("industry_list", inds);
            case "user/tagsinfo.do":
                return ok("tags_list", s.tags);
            case "user/upinfo.do":
                return upinfo(me, f);
            case "user/finishinfo.do":
                return ok("nick_name", me.nickName, "sex", "1".equals(me.sex) ? "男" : "0".equals(me.sex) ? "女" : "",
                        "province_id", me.provinceId, "city_id", me.cityId, "area_id", me.areaId,
                        "province_name", s.regionName(me.provinceId), "city_name", s.regionName(me.cityId),
                        "area_name", s.regionName(me.areaId), "industry_id", me.industryId,
                        "industry_name", s.industryName(me.industryId), "job_home", me.jobHome,
                        "job_position", me.jobPosition, "head_image", s.img(me.headImage), "work_tag", me.tags);
            case "user/info.do":
                return ok("user_id", me.id, "head_image", s.img(me.headImage), "nick_name", s.name(me), "user_type", me.userType,
                        "job_grade", me.jobPosition, "job_home", me.jobHome, "mobile", me.mobile, "unique_id", me.uniqueId,
                        "qrcode_info", s.base + "/card/" + me.id + ".html", "share_url", s.base + "/share/" + me.id + ".html",
                        "join_state", me.joinState, "mobile_state", me.mobileState, "receive_state", me.receiveState,
                        "ce_cemail_status", me.emailStatus, "ce_wkvoucher_status", me.wkStatus);
            case "user/setmode.do":
                return setmode(me, v(f, "type"), v(f, "state"));
            case "user/advice.do":
                String content = v(f, "content").trim();
                if (content.isEmpty()) {
                    return err("请输入反馈内容");
                }
                if (content.length() > 500) {
                    return err("反馈内容不能超过500字");
                }
                Map<String, String> fb = new LinkedHashMap<>();
                fb.put("user_id", me.id);
                fb.put("mobile", v(f, "mobile"));
                fb.put("content", content);
                fb.put("time", s.today());
                s.feedbacks.add(fb);
                return ok("msg", "提交成功，感谢您的反馈");
            case "user/ceidentity.do":
                if (!v(f, "cemail").isEmpty()) {
                    if (me.emailStatus == 1 || me.emailStatus == 2) {
                        return err(me.emailStatus == 1 ? "认证审核中，请耐心等待" : "您已通过认证");
                    }
                    me.emailStatus = 1;
                    return ok("msg", "已提交，请等待审核");
                }
                if (!s.uploads.containsKey(v(f, "identity_image_id"))) {
                    return err("请上传工牌照片");
                }
                if (me.wkStatus == 1 || me.wkStatus == 2) {
                    return err(me.wkStatus == 1 ? "认证审核中，请耐心等待" : "您已通过认证");
                }
                me.badgeImage = v(f, "identity_image_id");
                me.wkStatus = 1;
                return ok("msg", "已提交，请等待审核");
            case "user/upmobile.do":
                String phone = v(f, "mobile");
                if (!Store.isPhone(phone)) {
                    return err("手机号格式不正确");
                }
                if (s.userByPhone(phone) != null) {
                    return err(phone.equals(me.mobile) ? "新手机号与当前手机号相同" : "该手机号已被注册");
                }
                if (!s.checkCode(phone, v(f, "textcode"))) {
                    return err("验证码错误或已过期");
                }
                me.mobile = phone;
                s.revoke(me);
                return ok("msg", "修改成功，请重新登录");
            case "user/index.do":
                me.newsOffset = 0;
                List<Object> slides = new ArrayList<>(), reads = new ArrayList<>(), icons = new ArrayList<>(), projects = new ArrayList<>();
                for (String sl : s.slides) {
                    slides.add(m("image_url", s.img(sl)));
                }
                for (Map<String, String> a : s.articles) {
                    if ("1".equals(a.get("status")) && reads.size() < 2) {
                        reads.add(article(a));
                    }
                }
                for (Map<String, String> row : s.industries) {
                    icons.add(m("id", row.get("id"), "name", row.get("name"), "image_url", s.img("industry_" + row.get("id") + ".png")));
                }
                for (Map<String, String> p : s.areaProjects) {
                    projects.add(areaProject(p));
                }
                return ok("slide_list", slides, "hotnews_list", hotNews(0), "newsread_list", reads, "iconindustry_list", icons,
                        "cityuser_list", people(me, "city"), "industryuser_list", people(me, "industry"), "project_list", page(projects, "1", 5));
            case "user/changenews.do":
                me.newsOffset = (me.newsOffset + 3) % s.articles.size();
                return ok("hotnews_list", hotNews(me.newsOffset));
            case "user/articlelist.do":
                List<Map<String, String>> arts = new ArrayList<>();
                for (Map<String, String> a : s.articles) {
                    if (a.get("type").equals(v(f, "type"))) {
                        arts.add(a);
                    }
                }
                Collections.sort(arts, new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> a, Map<String, String> b) {
                        int pin = Boolean.compare("1".equals(b.get("status")), "1".equals(a.get("status")));
                        return pin != 0 ? pin : b.get("date").compareTo(a.get("date"));
                    }
                });
                List<Object> artRows = new ArrayList<>();
                for (Map<String, String> a : page(arts, v(f, "page_num"), PAGE)) {
                    artRows.add(article(a));
                }
                return ok("article_list", artRows);
            case "user/searchfriend.do":
                return searchFriend(me, f);
            case "user/searchdemand.do":
                String ind = v(f, "industry_id"), word = v(f, "search_word").trim();
                List<Object> found = new ArrayList<>();
                for (int i = s.demands.size() - 1; i >= 0; i--) {
                    Demand d = s.demands.get(i);
                    User owner = s.user(d.owner);
                    if (d.state == 1 && !s.blocked(me, owner) && (ind.isEmpty() || "all".equals(ind) || Store.find(d.industries, "id", ind) != null)
                            && (word.isEmpty() || d.name.contains(word) || d.note.contains(word))) {
                        found.add(demand(d));
                    }
                }
                return ok("demand_list", page(found, v(f, "page_num"), PAGE));
            case "user/demandinfo.do":
                Demand di = findDemand(v(f, "id"));
                if (di == null || (di.state != 1 && !di.owner.equals(me.id))) {
                    return err("项目不存在或尚未通过审核");
                }
                User c = s.user(di.owner);
                Map<String, Object> info = ok();
                info.putAll(demand(di));
                info.putAll(m("contact_user_id", c.id, "contact_head_image", s.img(c.headImage), "contact_nick_name", s.name(c),
                        "contact_job_home", c.jobHome));
                return info;
            case "user/demandlist.do":
                List<Object> mine = new ArrayList<>();
                for (int i = s.demands.size() - 1; i >= 0; i--) {
                    if (s.demands.get(i).owner.equals(me.id)) {
                        mine.add(demand(s.demands.get(i)));
                    }
                }
                return ok("invest_list", page(mine, v(f, "page_num"), PAGE));
            case "user/demandadd.do":
                Demand nd = new Demand();
                String bad = fillDemand(nd, f);
                if (bad != null) {
                    return err(bad);
                }
                nd.id = s.nextId();
                nd.owner = me.id;
                s.demands.add(nd);
                return ok("msg", "提交成功，请等待审核");
            case "user/demandedit.do":
            case "user/demanddelete.do":
                Demand od = findDemand(v(f, "id"));
                if (od == null || !od.owner.equals(me.id)) {
                    return err("项目不存在或无权操作");
                }
                if (key.endsWith("delete.do")) {
                    s.demands.remove(od);
                    return ok("msg", "删除成功");
                }
                Demand copy = new Demand();
                String bad2 = fillDemand(copy, f);
                if (bad2 != null) {
                    return err(bad2);
                }
                copy.id = od.id;
                copy.owner = me.id;
                s.demands.set(s.demands.indexOf(od), copy);
                return ok("msg", "修改成功，请等待审核");
            case "user/searchgarden.do":
                List<Object> gs = new ArrayList<>();
                for (Map<String, String> g : s.gardens) {
                    if ((v(f, "industry_id").matches("|all") || g.get("industry").equals(v(f, "industry_id")))
                            && g.get("name").contains(v(f, "search_word").trim())) {
                        gs.add(garden(g));
                    }
                }
                return ok("garden_list", page(gs, v(f, "page_num"), PAGE));
            case "user/friendinfo.do":
                return friendInfo(me, s.user(v(f, "friend_user_id")));
            case "user/inviteadd.do":
                return inviteAdd(me, f);
            case "user/inviteinfo.do":
            case "user/inviteup.do":
                return invite(me, key, f);
            case "search/company.do":
                if (!signed(f, "page_num", "words")) {
                    return err("签名错误");
                }
                List<Object> cs = new ArrayList<>();
                for (Map<String, String> co : s.companies) {
                    if (co.get("company_name").contains(v(f, "words").trim())) {
                        cs.add(m("company_id", co.get("company_id"), "company_name", co.get("company_name"), "fa_ren", co.get("fa_ren")));
                    }
                }
                return ok("company_list", page(cs, v(f, "page_num"), PAGE));
            case "company/info.do":
                if (!signed(f, "company_id")) {
                    return err("签名错误");
                }
                Map<String, String> co = Store.find(s.companies, "company_id", v(f, "company_id"));
                if (co == null) {
                    return err("企业不存在");
                }
                Map<String, Object> coInfo = ok();
                coInfo.putAll(co);
                return coInfo;
            case "garden/index.do":
                return gardenIndex(f);
            case "garden/area.do":
                return ok("province_list", areaTree());
            case "garden/project.do":
                if (Store.find(s.gardens, "area", v(f, "area_id")) == null) {
                    return err("请先选择地区");
                }
                List<Object> ps = new ArrayList<>();
                for (Map<String, String> p : s.areaProjects) {
                    if (p.get("area").equals(v(f, "area_id"))) {
                        ps.add(areaProject(p));
                    }
                }
                return ok("project_list", page(ps, v(f, "page_num"), PAGE));
            default:
                return err("接口不存在");
        }
    }

    private Map<String, Object> login(User u) {
        return ok("msg", "登录成功", "user_id", u.id, "access_token", s.login(u), "mobile", u.mobile, "nick_name", s.name(u),
                "head_image", s.img(u.headImage), "user_type", "" + u.userType, "progress_status", "" + u.progress,
                "authentication_status", "" + s.vFlag(u));
    }

    /** register.do（新账号）与 getpwd.do（已有账号）：校验验证码，账号不存在则创建，存在则重设密码 */
    private Map<String, Object> codePassword(Map<String, String> f) {
        String phone = v(f, "username");
        if (!Store.isPhone(phone)) {
            return err("手机号格式不正确");
        }
        if (!Store.isPwd(v(f, "pwd"))) {
            return err("请输入密码");
        }
        if (!s.checkCode(phone, v(f, "textcode"))) {
            return err("验证码错误或已过期");
        }
        User u = s.userByPhone(phone);
        if (u == null) {
            u = s.createUser(phone);
        } else {
            s.revoke(u);
        }
        s.setPassword(u, v(f, "pwd"));
        if (u.progress == 1) {
            u.progress = 2;
        }
        return ok("msg", "操作成功", "progress_status", "" + u.progress);
    }

    private List<Object> identities(String side) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : s.identities) {
            if (row.get("side").equals(side)) {
                list.add(m("name", row.get("name"), "type", row.get("type")));
            }
        }
        return list;
    }

    private Map<String, Object> upinfo(User me, Map<String, String> f) {
        if (me.progress < 3) {
            return err("请先选择您的身份");
        }
        String nick = v(f, "nick_name").trim(), home = v(f, "job_home").trim(), pos = v(f, "job_position").trim();
        String ind = v(f, "industry_id"), head = v(f, "head_image");
        List<Map<String, String>> tags = Store.named(v(f, "tag_idstr"));
        if (nick.isEmpty() || home.isEmpty() || pos.isEmpty()) {
            return err("请填写完整信息");
        }
        if (tags == null || tags.isEmpty() || tags.size() > 4) {
            return err("请选择1到4个职位标签");
        }
        if ((me.userType == 1 || !ind.isEmpty()) && Store.find(s.industries, "id", ind) == null) {
            return err("请选择行业");
        }
        if (!v(f, "sex").matches("[01]?")) {
            return err("性别不正确");
        }
        if (!head.isEmpty() && !s.uploads.containsKey(head)) {
            return err("头像图片不存在");
        }
        me.nickName = nick;
        me.sex = v(f, "sex");
        me.provinceId = v(f, "province_id");
        me.cityId = v(f, "city_id");
        me.areaId = v(f, "area_id");
        me.industryId = ind;
        me.jobHome = home;
        me.jobPosition = pos;
        me.tags = tags;
        if (!head.isEmpty()) {
            me.headImage = head;
        }
        if (me.progress == 3) {
            me.progress = 10;
        }
        return ok("msg", "保存成功", "progress_status", "" + me.progress);
    }

    private Map<String, Object> setmode(User me, String type, String state) {
        if ("1".equals(type) && state.matches("[123]")) {
            me.mobileState = Integer.parseInt(state);
        } else if ("2".equals(type) && state.matches("[12]")) {
            me.joinState = Integer.parseInt(state);
        } else if ("3".equals(type) && state.matches("[01]")) {
            me.receiveState = Integer.parseInt(state);
        } else {
            return err("请选择设置项");
        }
        return ok("msg", "设置成功");
    }

    private List<Object> hotNews(int from) {
        List<Map<String, String>> sorted = new ArrayList<>(s.articles);
        Collections.sort(sorted, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                return b.get("date").compareTo(a.get("date"));
            }
        });
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(article(sorted.get((from + i) % sorted.size())));
        }
        return list;
    }

    private Map<String, Object> article(Map<String, String> a) {
        List<Object> images = new ArrayList<>();
        images.add(m("image_url", s.img("article_" + a.get("id") + ".png")));
        for (int i = 2; i <= num(a.get("images"), 1); i++) {
            images.add(m("image_url", s.img("article_" + a.get("id") + "_" + i + ".png")));
        }
        return m("article_title", a.get("title"), "status", a.get("status"), "image_list", images,
                "image_url", s.img("article_" + a.get("id") + ".png"), "publish_time", a.get("date"), "source", a.get("source"),
                "h5_web_url", s.base + "/mh5/article/" + a.get("id") + ".html");
    }

    private Map<String, Object> areaProject(Map<String, String> p) {
        return m("project_name", p.get("name"), "industry_name", s.industryName(p.get("industry")), "publish_time", p.get("date"),
                "project_logo", s.img("project_" + p.get("id") + ".png"), "h5_web_url", s.base + "/mh5/project/" + p.get("id") + ".html");
    }

    private Map<String, Object> garden(Map<String, String> g) {
        return m("name", g.get("name"), "industry_name", s.industryName(g.get("industry")),
                "image", s.img("garden_" + g.get("id") + ".png"), "h5_web_url", s.base + "/mh5/garden/" + g.get("id") + ".html");
    }

    /** 用户可在列表中看到的其他已完成资料的用户 */
    private List<User> others(User me) {
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (!u.system && u != me && u.progress == 10 && !s.blocked(me, u)) {
                list.add(u);
            }
        }
        return list;
    }

    private Map<String, Object> userRow(User u) {
        return m("friend_id", u.id, "head_image", s.img(u.headImage), "nick_name", s.name(u), "job_grade", u.jobPosition,
                "job_home", u.jobHome, "v_flag", s.vFlag(u), "work_tag", u.tags);
    }

    /** 首页“同城”/“同行”用户 */
    private List<Object> people(User me, String by) {
        List<Object> list = new ArrayList<>();
        String mine = "city".equals(by) ? me.cityId : me.industryId;
        for (User u : others(me)) {
            if (!mine.isEmpty() && mine.equals("city".equals(by) ? u.cityId : u.industryId) && list.size() < PAGE) {
                list.add(userRow(u));
            }
        }
        return list;
    }

    private Map<String, Object> searchFriend(User me, Map<String, String> f) {
        String ind = v(f, "industry_id"), type = v(f, "user_type"), word = v(f, "search_word").trim();
        List<Object> list = new ArrayList<>();
        for (User u : others(me)) {
            if ((ind.isEmpty() || "all".equals(ind) || ind.equals(u.industryId)) && (type.isEmpty() || type.equals("" + u.userType))
                    && (word.isEmpty() || u.nickName.contains(word) || u.jobHome.contains(word) || u.jobPosition.contains(word))) {
                list.add(userRow(u));
            }
        }
        return ok("friend_list", page(list, v(f, "page_num"), PAGE));
    }

    private Demand findDemand(String id) {
        for (Demand d : s.demands) {
            if (String.valueOf(d.id).equals(id)) {
                return d;
            }
        }
        return null;
    }

    private String fillDemand(Demand d, Map<String, String> f) {
        String mode = v(f, "mode"), type = v(f, "type");
        List<Map<String, String>> inds = Store.named(v(f, "industry_names").isEmpty() ? "[]" : v(f, "industry_names"));
        if (!mode.matches("[12]")) {
            return "请选择发布类型";
        }
        if (v(f, "name").trim().isEmpty()) {
            return "请输入项目名称";
        }
        if ("1".equals(mode) && !type.matches("[12]")) {
            return "请选择项目类型";
        }
        if (inds == null) {
            return "行业格式不正确";
        }
        for (Map<String, String> i : inds) {
            if (s.industryName(i.get("id")).isEmpty()) {
                return "行业不存在";
            }
            i.put("name", s.industryName(i.get("id")));
        }
        d.mode = mode;
        d.type = "1".equals(mode) ? type : "";
        d.name = v(f, "name").trim();
        d.industries = inds;
        d.provinceId = v(f, "province_id");
        d.cityId = v(f, "city_id");
        d.areaId = v(f, "area_id");
        d.note = v(f, "note");
        d.state = 0;
        d.publishTime = s.today();
        return null;
    }

    private Map<String, Object> demand(Demand d) {
        return m("id", "" + d.id, "name", d.name, "mode", d.mode, "type", d.type, "mode_name", "1".equals(d.mode) ? "招商" : "投资",
                "cor_desc", "1".equals(d.type) ? "PPP" : "2".equals(d.type) ? "商业项目" : "", "state", "" + d.state,
                "industry_names", d.industries, "province_id", d.provinceId, "city_id", d.cityId, "area_id", d.areaId,
                "province_name", s.regionName(d.provinceId), "city_name", s.regionName(d.cityId), "area_name", s.regionName(d.areaId),
                "note", d.note, "publish_time", d.publishTime);
    }

    private Map<String, Object> friendInfo(User me, User t) {
        if (t == null) {
            return err("用户不存在");
        }
        boolean friend = s.isFriend(me, t);
        List<Object> demands = new ArrayList<>();
        for (Demand d : s.demands) {
            if (d.owner.equals(t.id) && d.state == 1) {
                Map<String, Object> shown = demand(d);
                shown.put("h5_web_url", s.base + "/mh5/demand/" + d.id + ".html");
                demands.add(shown);
            }
        }
        return ok("friend_user_id", t.id, "friend_name", s.name(t), "friend_alias", me.alias.get(t.id),
                "friend_head_image", s.img(t.headImage), "friend_mobile", s.canSeeMobile(me, t) ? t.mobile : "",
                "city_name", s.regionName(t.cityId), "job_grade", t.jobPosition, "job_home", t.jobHome,
                "industry_name", s.industryName(t.industryId), "sex", t.sex, "friend_user_type", t.userType,
                "is_friends", friend ? "1" : "0", "join_state", "" + t.joinState, "mobile_state", "" + t.mobileState,
                "is_industry", s.sameTrade(me, t) ? "1" : "0", "work_tag", t.tags, "demand_list", demands);
    }

    private static Date parseTime(String time) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            fmt.setLenient(false);
            return fmt.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private Map<String, Object> inviteAdd(User me, Map<String, String> f) {
        User to = s.user(v(f, "friend_user_id"));
        Date when = parseTime(v(f, "invite_time"));
        if (to == null || !s.isFriend(me, to)) {
            return err("对方还不是您的好友");
        }
        if (when == null || !when.after(new Date())) {
            return err("请选择晚于当前的邀约时间");
        }
        if (v(f, "address").trim().isEmpty()) {
            return err("请选择邀约地点");
        }
        Invite i = new Invite();
        i.id = s.nextId();
        i.from = me.id;
        i.to = to.id;
        i.time = v(f, "invite_time");
        i.address = v(f, "address").trim();
        i.lng = num(v(f, "longitude"));
        i.lat = num(v(f, "latitude"));
        s.invites.add(i);
        return ok("msg", "邀约已发送", "id", "" + i.id);
    }

    private static double num(String x) {
        try {
            return Double.parseDouble(x);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Map<String, Object> invite(User me, String key, Map<String, String> f) {
        Invite i = null;
        for (Invite x : s.invites) {
            if (String.valueOf(x.id).equals(v(f, "invite_id"))) {
                i = x;
            }
        }
        if (i == null || !(i.from.equals(me.id) || i.to.equals(me.id))) {
            return err("邀约不存在");
        }
        boolean expired = !parseTime(i.time).after(new Date());
        if (key.endsWith("inviteup.do")) {
            if (!i.to.equals(me.id)) {
                return err("无权操作该邀约");
            }
            if (i.state != 0 || expired) {
                return err(i.state != 0 ? "该邀约已处理" : "该邀约已过期");
            }
            if (!v(f, "state").matches("[12]")) {
                return err("操作不正确");
            }
            i.state = Integer.parseInt(v(f, "state"));
            return ok("msg", i.state == 1 ? "已接受邀约" : "已拒绝邀约");
        }
        User other = s.user(i.from.equals(me.id) ? i.to : i.from);
        // 邀约人自己查看或已过期的待处理邀约：状态3，不显示接受/拒绝按钮
        int state = i.state == 0 && (i.from.equals(me.id) || expired) ? 3 : i.state;
        return ok("id", "" + i.id, "friend_user_id", other.id, "friend_head_image", s.img(other.headImage), "friend_name", s.name(other),
                "invite_time", i.time, "address", i.address, "longitude", i.lng, "latitude", i.lat, "state", state);
    }

    /** sign = 签名字段按键排序后 k=v 用 & 连接的MD5（小写十六进制） */
    private static boolean signed(Map<String, String> f, String... keys) {
        String[] sorted = keys.clone();
        Arrays.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (String k : sorted) {
            sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(v(f, k));
        }
        return Store.md5(sb.toString()).equalsIgnoreCase(v(f, "sign"));
    }

    /** 按省市区名称找有园区的地区，名称容忍“区/市/省”等后缀差异，找不到时用默认地区 */
    private Map<String, Object> gardenIndex(Map<String, String> f) {
        List<String> areas = new ArrayList<>();
        for (Map<String, String> g : s.gardens) {
            if (!areas.contains(g.get("area"))) {
                areas.add(g.get("area"));
            }
        }
        String area = null;
        String[] names = {v(f, "area_name"), v(f, "city_name"), v(f, "province_name")};
        for (int level = 0; level < 3 && area == null; level++) {
            for (String code : areas) {
                String c = code;
                for (int up = 0; up < level; up++) {
                    c = Store.find(s.regions, "code", c).get("parent");
                }
                if (area == null && like(s.regionName(c), names[level])) {
                    area = code;
                }
            }
        }
        if (area == null) {
            area = areas.get(0);
        }
        List<Object> gs = new ArrayList<>();
        for (Map<String, String> g : s.gardens) {
            if (g.get("area").equals(area)) {
                gs.add(garden(g));
            }
        }
        String web = s.base + "/mh5/area/" + area;
        return ok("area_id", area, "area_name", s.regionName(area), "logo", s.img("area_" + area + ".png"),
                "localdesc_h5_web_url", web + "/desc.html", "investment_h5_web_url", web + "/invest.html",
                "contact_h5_web_url", web + "/contact.html", "garden_list", page(gs, v(f, "page_num"), PAGE));
    }

    private static boolean like(String a, String b) {
        a = a.replaceAll("[省市区县]$", "");
        b = b.trim().replaceAll("[省市区县]$", "");
        return !a.isEmpty() && !b.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /** 有园区数据的地区：省 -> 市 -> 区 */
    private List<Object> areaTree() {
        Map<String, Map<String, List<Object>>> tree = new LinkedHashMap<>();
        for (Map<String, String> g : s.gardens) {
            String area = g.get("area"), city = Store.find(s.regions, "code", area).get("parent");
            String prov = Store.find(s.regions, "code", city).get("parent");
            if (!tree.containsKey(prov)) {
                tree.put(prov, new LinkedHashMap<String, List<Object>>());
            }
            if (!tree.get(prov).containsKey(city)) {
                tree.get(prov).put(city, new ArrayList<>());
            }
            Map<String, Object> district = m("code", area, "name", s.regionName(area));
            if (!tree.get(prov).get(city).contains(district)) {
                tree.get(prov).get(city).add(district);
            }
        }
        List<Object> provinces = new ArrayList<>();
        for (String prov : tree.keySet()) {
            List<Object> cities = new ArrayList<>();
            for (String city : tree.get(prov).keySet()) {
                cities.add(m("code", city, "name", s.regionName(city), "district_list", tree.get(prov).get(city)));
            }
            provinces.add(m("code", prov, "name", s.regionName(prov), "city_list", cities));
        }
        return provinces;
    }
}
