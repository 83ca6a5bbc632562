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
    private final Store store;

    ZqlApi(Store store) {
        this.store = store;
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = mapOf("res", "ok", "msg", "");
        map.putAll(mapOf(kv));
        return map;
    }

    static Map<String, Object> err(String msg) {
        return mapOf("res", "error", "msg", msg);
    }

    static String field(Map<String, String> form, String key) {
        String x = form.get(key);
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

    Map<String, Object> handle(String key, Map<String, String> form) {
        switch (key) {
            case "verifycode.do":
                if (!Store.isPhone(field(form, "mobile"))) {
                    return err("手机号格式不正确");
                }
                String error = store.sendCode(field(form, "mobile"));
                return error != null ? err(error) : ok("msg", "验证码已发送");
            case "codelogin.do":
                if (!store.checkCode(field(form, "username"), field(form, "textcode"))) {
                    return err("验证码错误或已过期");
                }
                User nu = store.userByPhone(field(form, "username"));
                return login(nu != null ? nu : store.createUser(field(form, "username")));
            case "pwdlogin.do":
                User pu = store.userByPhone(field(form, "username"));
                if (pu == null) {
                    return err("该手机号尚未注册");
                }
                if (pu.pwdHash.isEmpty()) {
                    return err("尚未设置密码，请使用验证码登录");
                }
                return store.checkPassword(pu, field(form, "pwd")) ? login(pu) : err("账号或密码错误");
            case "register.do":
                return store.userByPhone(field(form, "username")) != null ? err("该手机号已注册") : codePassword(form);
            case "getpwd.do":
                return store.userByPhone(field(form, "username")) == null ? err("该手机号尚未注册") : codePassword(form);
            case "uppwd.do":
                User uu = store.userByPhone(field(form, "username"));
                if (uu == null) {
                    return err("该手机号尚未注册");
                }
                if (uu.progress != 1 || !uu.pwdHash.isEmpty()) {
                    return err("密码已设置，请通过找回密码修改");
                }
                if (!Store.isPwd(field(form, "pwd"))) {
                    return err("请输入密码");
                }
                store.setPassword(uu, field(form, "pwd"));
                uu.progress = 2;
                return ok("msg", "设置成功", "progress_status", "2");
            case "usertype.do":
                return ok("company_list", identities("company"), "government_list", identities("government"));
        }
        User me = store.auth(form.get("user_id"), form.get("access_token"));
        if (me == null) {
            return mapOf("res", "token_invalid", "msg", "登录过期，请重新登录");
        }
        switch (key) {
            case "progressstatus.do":
                return ok("user_id", me.id, "mobile", me.mobile, "progress_status", "" + me.progress, "user_type", "" + me.userType);
            case "setusertype.do":
                Map<String, String> identity = Store.find(store.identities, "type", field(form, "type"));
                if (identity == null) {
                    return err("请选择您的身份");
                }
                me.identityType = identity.get("type");
                me.userType = "government".equals(identity.get("side")) ? 2 : 1;
                if (me.progress == 2) {
                    me.progress = 3;
                }
                return ok("msg", "设置成功", "progress_status", "" + me.progress, "user_type", "" + me.userType);
            case "user/industryinfo.do":
                List<Object> inds = new ArrayList<>();
                for (Map<String, String> row : store.industries) {
                    List<Object> items = new ArrayList<>();
                    for (String name : row.get("items").split(",")) {
                        items.add(mapOf("name", name));
                    }
                    inds.add(mapOf("id", row.get("id"), "name", row.get("name"), "items", items));
                }
                return ok("industry_list", inds);
            case "user/tagsinfo.do":
                return ok("tags_list", store.tags);
            case "user/upinfo.do":
                return upinfo(me, form);
            case "user/finishinfo.do":
                return ok("nick_name", me.nickName, "sex", "1".equals(me.sex) ? "男" : "0".equals(me.sex) ? "女" : "",
                        "province_id", me.provinceId, "city_id", me.cityId, "area_id", me.areaId,
                        "province_name", store.regionName(me.provinceId), "city_name", store.regionName(me.cityId),
                        "area_name", store.regionName(me.areaId), "industry_id", me.industryId,
                        "industry_name", store.industryName(me.industryId), "job_home", me.jobHome,
                        "job_position", me.jobPosition, "head_image", store.img(me.headImage), "work_tag", me.tags);
            case "user/info.do":
                return ok("user_id", me.id, "head_image", store.img(me.headImage), "nick_name", store.name(me), "user_type", me.userType,
                        "job_grade", me.jobPosition, "job_home", me.jobHome, "mobile", me.mobile, "unique_id", me.uniqueId,
                        "qrcode_info", store.base + "/card/" + me.id + ".html", "share_url", store.base + "/share/" + me.id + ".html",
                        "join_state", me.joinState, "mobile_state", me.mobileState, "receive_state", me.receiveState,
                        "ce_cemail_status", me.emailStatus, "ce_wkvoucher_status", me.wkStatus);
            case "user/setmode.do":
                return setmode(me, field(form, "type"), field(form, "state"));
            case "user/advice.do":
                String content = field(form, "content").trim();
                if (content.isEmpty()) {
                    return err("请输入反馈内容");
                }
                if (content.length() > 500) {
                    return err("反馈内容不能超过500字");
                }
                Map<String, String> fb = new LinkedHashMap<>();
                fb.put("user_id", me.id);
                fb.put("mobile", field(form, "mobile"));
                fb.put("content", content);
                fb.put("time", store.today());
                store.feedbacks.add(fb);
                return ok("msg", "提交成功，感谢您的反馈");
            case "user/ceidentity.do":
                if (!field(form, "cemail").isEmpty()) {
                    if (me.emailStatus == 1 || me.emailStatus == 2) {
                        return err(me.emailStatus == 1 ? "认证审核中，请耐心等待" : "您已通过认证");
                    }
                    me.emailStatus = 1;
                    return ok("msg", "已提交，请等待审核");
                }
                if (!store.uploads.containsKey(field(form, "identity_image_id"))) {
                    return err("请上传工牌照片");
                }
                if (me.wkStatus == 1 || me.wkStatus == 2) {
                    return err(me.wkStatus == 1 ? "认证审核中，请耐心等待" : "您已通过认证");
                }
                me.badgeImage = field(form, "identity_image_id");
                me.wkStatus = 1;
                return ok("msg", "已提交，请等待审核");
            case "user/upmobile.do":
                String phone = field(form, "mobile");
                if (!Store.isPhone(phone)) {
                    return err("手机号格式不正确");
                }
                if (store.userByPhone(phone) != null) {
                    return err(phone.equals(me.mobile) ? "新手机号与当前手机号相同" : "该手机号已被注册");
                }
                if (!store.checkCode(phone, field(form, "textcode"))) {
                    return err("验证码错误或已过期");
                }
                me.mobile = phone;
                store.revoke(me);
                return ok("msg", "修改成功，请重新登录");
            case "user/index.do":
                me.newsOffset = 0;
                List<Object> slides = new ArrayList<>(), reads = new ArrayList<>(), icons = new ArrayList<>(), projects = new ArrayList<>();
                for (String sl : store.slides) {
                    slides.add(mapOf("image_url", store.img(sl)));
                }
                for (Map<String, String> a : store.articles) {
                    if ("1".equals(a.get("status")) && reads.size() < 2) {
                        reads.add(article(a));
                    }
                }
                for (Map<String, String> row : store.industries) {
                    icons.add(mapOf("id", row.get("id"), "name", row.get("name"), "image_url", store.img("industry_" + row.get("id") + ".png")));
                }
                for (Map<String, String> p : store.areaProjects) {
                    projects.add(areaProject(p));
                }
                return ok("slide_list", slides, "hotnews_list", hotNews(0), "newsread_list", reads, "iconindustry_list", icons,
                        "cityuser_list", people(me, "city"), "industryuser_list", people(me, "industry"), "project_list", page(projects, "1", 5));
            case "user/changenews.do":
                me.newsOffset = (me.newsOffset + 3) % store.articles.size();
                return ok("hotnews_list", hotNews(me.newsOffset));
            case "user/articlelist.do":
                List<Map<String, String>> arts = new ArrayList<>();
                for (Map<String, String> a : store.articles) {
                    if (a.get("type").equals(field(form, "type"))) {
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
                for (Map<String, String> a : page(arts, field(form, "page_num"), PAGE)) {
                    artRows.add(article(a));
                }
                return ok("article_list", artRows);
            case "user/searchfriend.do":
                return searchFriend(me, form);
            case "user/searchdemand.do":
                String ind = field(form, "industry_id"), word = field(form, "search_word").trim();
                List<Object> found = new ArrayList<>();
                for (int i = store.demands.size() - 1; i >= 0; i--) {
                    Demand d = store.demands.get(i);
                    User owner = store.user(d.owner);
                    if (d.state == 1 && !store.blocked(me, owner) && (ind.isEmpty() || "all".equals(ind) || Store.find(d.industries, "id", ind) != null)
                            && (word.isEmpty() || d.name.contains(word) || d.note.contains(word))) {
                        found.add(demand(d));
                    }
                }
                return ok("demand_list", page(found, field(form, "page_num"), PAGE));
            case "user/demandinfo.do":
                Demand di = findDemand(field(form, "id"));
                if (di == null || (di.state != 1 && !di.owner.equals(me.id))) {
                    return err("项目不存在或尚未通过审核");
                }
                User contact = store.user(di.owner);
                Map<String, Object> info = ok();
                info.putAll(demand(di));
                info.putAll(mapOf("contact_user_id", contact.id, "contact_head_image", store.img(contact.headImage), "contact_nick_name", store.name(contact),
                        "contact_job_home", contact.jobHome));
                return info;
            case "user/demandlist.do":
                List<Object> mine = new ArrayList<>();
                for (int i = store.demands.size() - 1; i >= 0; i--) {
                    if (store.demands.get(i).owner.equals(me.id)) {
                        mine.add(demand(store.demands.get(i)));
                    }
                }
                return ok("invest_list", page(mine, field(form, "page_num"), PAGE));
            case "user/demandadd.do":
                Demand nd = new Demand();
                String bad = fillDemand(nd, form);
                if (bad != null) {
                    return err(bad);
                }
                nd.id = store.nextId();
                nd.owner = me.id;
                store.demands.add(nd);
                return ok("msg", "提交成功，请等待审核");
            case "user/demandedit.do":
            case "user/demanddelete.do":
                Demand od = findDemand(field(form, "id"));
                if (od == null || !od.owner.equals(me.id)) {
                    return err("项目不存在或无权操作");
                }
                if (key.endsWith("delete.do")) {
                    store.demands.remove(od);
                    return ok("msg", "删除成功");
                }
                Demand copy = new Demand();
                String bad2 = fillDemand(copy, form);
                if (bad2 != null) {
                    return err(bad2);
                }
                copy.id = od.id;
                copy.owner = me.id;
                store.demands.set(store.demands.indexOf(od), copy);
                return ok("msg", "修改成功，请等待审核");
            case "user/searchgarden.do":
                List<Object> gs = new ArrayList<>();
                for (Map<String, String> g : store.gardens) {
                    if ((field(form, "industry_id").matches("|all") || g.get("industry").equals(field(form, "industry_id")))
                            && g.get("name").contains(field(form, "search_word").trim())) {
                        gs.add(garden(g));
                    }
                }
                return ok("garden_list", page(gs, field(form, "page_num"), PAGE));
            case "user/friendinfo.do":
                return friendInfo(me, store.user(field(form, "friend_user_id")));
            case "user/inviteadd.do":
                return inviteAdd(me, form);
            case "user/inviteinfo.do":
            case "user/inviteup.do":
                return invite(me, key, form);
            case "search/company.do":
                if (!signed(form, "page_num", "words")) {
                    return err("签名错误");
                }
                List<Object> cs = new ArrayList<>();
                for (Map<String, String> co : store.companies) {
                    if (co.get("company_name").contains(field(form, "words").trim())) {
                        cs.add(mapOf("company_id", co.get("company_id"), "company_name", co.get("company_name"), "fa_ren", co.get("fa_ren")));
                    }
                }
                return ok("company_list", page(cs, field(form, "page_num"), PAGE));
            case "company/info.do":
                if (!signed(form, "company_id")) {
                    return err("签名错误");
                }
                Map<String, String> co = Store.find(store.companies, "company_id", field(form, "company_id"));
                if (co == null) {
                    return err("企业不存在");
                }
                Map<String, Object> coInfo = ok();
                coInfo.putAll(co);
                return coInfo;
            case "garden/index.do":
                return gardenIndex(form);
            case "garden/area.do":
                return ok("province_list", areaTree());
            case "garden/project.do":
                if (Store.find(store.gardens, "area", field(form, "area_id")) == null) {
                    return err("请先选择地区");
                }
                List<Object> ps = new ArrayList<>();
                for (Map<String, String> p : store.areaProjects) {
                    if (p.get("area").equals(field(form, "area_id"))) {
                        ps.add(areaProject(p));
                    }
                }
                return ok("project_list", page(ps, field(form, "page_num"), PAGE));
            default:
                return err("接口不存在");
        }
    }

    private Map<String, Object> login(User u) {
        return ok("msg", "登录成功", "user_id", u.id, "access_token", store.login(u), "mobile", u.mobile, "nick_name", store.name(u),
                "head_image", store.img(u.headImage), "user_type", "" + u.userType, "progress_status", "" + u.progress,
                "authentication_status", "" + store.vFlag(u));
    }

    /** register.do（新账号）与 getpwd.do（已有账号）：校验验证码，账号不存在则创建，存在则重设密码 */
    private Map<String, Object> codePassword(Map<String, String> form) {
        String phone = field(form, "username");
        if (!Store.isPhone(phone)) {
            return err("手机号格式不正确");
        }
        if (!Store.isPwd(field(form, "pwd"))) {
            return err("请输入密码");
        }
        if (!store.checkCode(phone, field(form, "textcode"))) {
            return err("验证码错误或已过期");
        }
        User u = store.userByPhone(phone);
        if (u == null) {
            u = store.createUser(phone);
        } else {
            store.revoke(u);
        }
        store.setPassword(u, field(form, "pwd"));
        if (u.progress == 1) {
            u.progress = 2;
        }
        return ok("msg", "操作成功", "progress_status", "" + u.progress);
    }

    private List<Object> identities(String side) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : store.identities) {
            if (row.get("side").equals(side)) {
                list.add(mapOf("name", row.get("name"), "type", row.get("type")));
            }
        }
        return list;
    }

    private Map<String, Object> upinfo(User me, Map<String, String> form) {
        if (me.progress < 3) {
            return err("请先选择您的身份");
        }
        String nick = field(form, "nick_name").trim(), home = field(form, "job_home").trim(), pos = field(form, "job_position").trim();
        String ind = field(form, "industry_id"), head = field(form, "head_image");
        List<Map<String, String>> tags = Store.named(field(form, "tag_idstr"));
        if (nick.isEmpty() || home.isEmpty() || pos.isEmpty()) {
            return err("请填写完整信息");
        }
        if (tags == null || tags.isEmpty() || tags.size() > 4) {
            return err("请选择1到4个职位标签");
        }
        if ((me.userType == 1 || !ind.isEmpty()) && Store.find(store.industries, "id", ind) == null) {
            return err("请选择行业");
        }
        if (!field(form, "sex").matches("[01]?")) {
            return err("性别不正确");
        }
        if (!head.isEmpty() && !store.uploads.containsKey(head)) {
            return err("头像图片不存在");
        }
        me.nickName = nick;
        me.sex = field(form, "sex");
        me.provinceId = field(form, "province_id");
        me.cityId = field(form, "city_id");
        me.areaId = field(form, "area_id");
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
        List<Map<String, String>> sorted = new ArrayList<>(store.articles);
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
        images.add(mapOf("image_url", store.img("article_" + a.get("id") + ".png")));
        for (int i = 2; i <= num(a.get("images"), 1); i++) {
            images.add(mapOf("image_url", store.img("article_" + a.get("id") + "_" + i + ".png")));
        }
        return mapOf("article_title", a.get("title"), "status", a.get("status"), "image_list", images,
                "image_url", store.img("article_" + a.get("id") + ".png"), "publish_time", a.get("date"), "source", a.get("source"),
                "h5_web_url", store.base + "/mh5/article/" + a.get("id") + ".html");
    }

    private Map<String, Object> areaProject(Map<String, String> p) {
        return mapOf("project_name", p.get("name"), "industry_name", store.industryName(p.get("industry")), "publish_time", p.get("date"),
                "project_logo", store.img("project_" + p.get("id") + ".png"), "h5_web_url", store.base + "/mh5/project/" + p.get("id") + ".html");
    }

    private Map<String, Object> garden(Map<String, String> g) {
        return mapOf("name", g.get("name"), "industry_name", store.industryName(g.get("industry")),
                "image", store.img("garden_" + g.get("id") + ".png"), "h5_web_url", store.base + "/mh5/garden/" + g.get("id") + ".html");
    }

    /** 用户可在列表中看到的其他已完成资料的用户 */
    private List<User> others(User me) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (!u.system && u != me && u.progress == 10 && !store.blocked(me, u)) {
                list.add(u);
            }
        }
        return list;
    }

    private Map<String, Object> userRow(User u) {
        return mapOf("friend_id", u.id, "head_image", store.img(u.headImage), "nick_name", store.name(u), "job_grade", u.jobPosition,
                "job_home", u.jobHome, "v_flag", store.vFlag(u), "work_tag", u.tags);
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

    private Map<String, Object> searchFriend(User me, Map<String, String> form) {
        String ind = field(form, "industry_id"), type = field(form, "user_type"), word = field(form, "search_word").trim();
        List<Object> list = new ArrayList<>();
        for (User u : others(me)) {
            if ((ind.isEmpty() || "all".equals(ind) || ind.equals(u.industryId)) && (type.isEmpty() || type.equals("" + u.userType))
                    && (word.isEmpty() || u.nickName.contains(word) || u.jobHome.contains(word) || u.jobPosition.contains(word))) {
                list.add(userRow(u));
            }
        }
        return ok("friend_list", page(list, field(form, "page_num"), PAGE));
    }

    private Demand findDemand(String id) {
        for (Demand d : store.demands) {
            if (String.valueOf(d.id).equals(id)) {
                return d;
            }
        }
        return null;
    }

    private String fillDemand(Demand d, Map<String, String> form) {
        String mode = field(form, "mode"), type = field(form, "type");
        List<Map<String, String>> inds = Store.named(field(form, "industry_names").isEmpty() ? "[]" : field(form, "industry_names"));
        if (!mode.matches("[12]")) {
            return "请选择发布类型";
        }
        if (field(form, "name").trim().isEmpty()) {
            return "请输入项目名称";
        }
        if ("1".equals(mode) && !type.matches("[12]")) {
            return "请选择项目类型";
        }
        if (inds == null) {
            return "行业格式不正确";
        }
        for (Map<String, String> industry : inds) {
            if (store.industryName(industry.get("id")).isEmpty()) {
                return "行业不存在";
            }
            industry.put("name", store.industryName(industry.get("id")));
        }
        d.mode = mode;
        d.type = "1".equals(mode) ? type : "";
        d.name = field(form, "name").trim();
        d.industries = inds;
        d.provinceId = field(form, "province_id");
        d.cityId = field(form, "city_id");
        d.areaId = field(form, "area_id");
        d.note = field(form, "note");
        d.state = 0;
        d.publishTime = store.today();
        return null;
    }

    private Map<String, Object> demand(Demand d) {
        return mapOf("id", "" + d.id, "name", d.name, "mode", d.mode, "type", d.type, "mode_name", "1".equals(d.mode) ? "招商" : "投资",
                "cor_desc", "1".equals(d.type) ? "PPP" : "2".equals(d.type) ? "商业项目" : "", "state", "" + d.state,
                "industry_names", d.industries, "province_id", d.provinceId, "city_id", d.cityId, "area_id", d.areaId,
                "province_name", store.regionName(d.provinceId), "city_name", store.regionName(d.cityId), "area_name", store.regionName(d.areaId),
                "note", d.note, "publish_time", d.publishTime);
    }

    private Map<String, Object> friendInfo(User me, User t) {
        if (t == null) {
            return err("用户不存在");
        }
        boolean friend = store.isFriend(me, t);
        List<Object> demands = new ArrayList<>();
        for (Demand d : store.demands) {
            if (d.owner.equals(t.id) && d.state == 1) {
                Map<String, Object> shown = demand(d);
                shown.put("h5_web_url", store.base + "/mh5/demand/" + d.id + ".html");
                demands.add(shown);
            }
        }
        return ok("friend_user_id", t.id, "friend_name", store.name(t), "friend_alias", me.alias.get(t.id),
                "friend_head_image", store.img(t.headImage), "friend_mobile", store.canSeeMobile(me, t) ? t.mobile : "",
                "city_name", store.regionName(t.cityId), "job_grade", t.jobPosition, "job_home", t.jobHome,
                "industry_name", store.industryName(t.industryId), "sex", t.sex, "friend_user_type", t.userType,
                "is_friends", friend ? "1" : "0", "join_state", "" + t.joinState, "mobile_state", "" + t.mobileState,
                "is_industry", store.sameTrade(me, t) ? "1" : "0", "work_tag", t.tags, "demand_list", demands);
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

    private Map<String, Object> inviteAdd(User me, Map<String, String> form) {
        User to = store.user(field(form, "friend_user_id"));
        Date when = parseTime(field(form, "invite_time"));
        if (to == null || !store.isFriend(me, to)) {
            return err("对方还不是您的好友");
        }
        if (when == null || !when.after(new Date())) {
            return err("请选择晚于当前的邀约时间");
        }
        if (field(form, "address").trim().isEmpty()) {
            return err("请选择邀约地点");
        }
        Invite invite = new Invite();
        invite.id = store.nextId();
        invite.from = me.id;
        invite.to = to.id;
        invite.time = field(form, "invite_time");
        invite.address = field(form, "address").trim();
        invite.lng = num(field(form, "longitude"));
        invite.lat = num(field(form, "latitude"));
        store.invites.add(invite);
        return ok("msg", "邀约已发送", "id", "" + invite.id);
    }

    private static double num(String x) {
        try {
            return Double.parseDouble(x);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Map<String, Object> invite(User me, String key, Map<String, String> form) {
        Invite invite = null;
        for (Invite x : store.invites) {
            if (String.valueOf(x.id).equals(field(form, "invite_id"))) {
                invite = x;
            }
        }
        if (invite == null || !(invite.from.equals(me.id) || invite.to.equals(me.id))) {
            return err("邀约不存在");
        }
        boolean expired = !parseTime(invite.time).after(new Date());
        if (key.endsWith("inviteup.do")) {
            if (!invite.to.equals(me.id)) {
                return err("无权操作该邀约");
            }
            if (invite.state != 0 || expired) {
                return err(invite.state != 0 ? "该邀约已处理" : "该邀约已过期");
            }
            if (!field(form, "state").matches("[12]")) {
                return err("操作不正确");
            }
            invite.state = Integer.parseInt(field(form, "state"));
            return ok("msg", invite.state == 1 ? "已接受邀约" : "已拒绝邀约");
        }
        User other = store.user(invite.from.equals(me.id) ? invite.to : invite.from);
        // 邀约人自己查看或已过期的待处理邀约：状态3，不显示接受/拒绝按钮
        int state = invite.state == 0 && (invite.from.equals(me.id) || expired) ? 3 : invite.state;
        return ok("id", "" + invite.id, "friend_user_id", other.id, "friend_head_image", store.img(other.headImage), "friend_name", store.name(other),
                "invite_time", invite.time, "address", invite.address, "longitude", invite.lng, "latitude", invite.lat, "state", state);
    }

    /** sign = 签名字段按键排序后 k=v 用 & 连接的MD5（小写十六进制） */
    private static boolean signed(Map<String, String> form, String... keys) {
        String[] sorted = keys.clone();
        Arrays.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (String k : sorted) {
            sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(field(form, k));
        }
        return Store.md5(sb.toString()).equalsIgnoreCase(field(form, "sign"));
    }

    /** 按省市区名称找有园区的地区，名称容忍“区/市/省”等后缀差异，找不到时用默认地区 */
    private Map<String, Object> gardenIndex(Map<String, String> form) {
        List<String> areas = new ArrayList<>();
        for (Map<String, String> g : store.gardens) {
            if (!areas.contains(g.get("area"))) {
                areas.add(g.get("area"));
            }
        }
        String area = null;
        String[] names = {field(form, "area_name"), field(form, "city_name"), field(form, "province_name")};
        for (int level = 0; level < 3 && area == null; level++) {
            for (String code : areas) {
                String c = code;
                for (int up = 0; up < level; up++) {
                    c = Store.find(store.regions, "code", c).get("parent");
                }
                if (area == null && like(store.regionName(c), names[level])) {
                    area = code;
                }
            }
        }
        if (area == null) {
            area = areas.get(0);
        }
        List<Object> gs = new ArrayList<>();
        for (Map<String, String> g : store.gardens) {
            if (g.get("area").equals(area)) {
                gs.add(garden(g));
            }
        }
        String web = store.base + "/mh5/area/" + area;
        return ok("area_id", area, "area_name", store.regionName(area), "logo", store.img("area_" + area + ".png"),
                "localdesc_h5_web_url", web + "/desc.html", "investment_h5_web_url", web + "/invest.html",
                "contact_h5_web_url", web + "/contact.html", "garden_list", page(gs, field(form, "page_num"), PAGE));
    }

    private static boolean like(String a, String b) {
        a = a.replaceAll("[省市区县]$", "");
        b = b.trim().replaceAll("[省市区县]$", "");
        return !a.isEmpty() && !b.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /** 有园区数据的地区：省 -> 市 -> 区 */
    private List<Object> areaTree() {
        Map<String, Map<String, List<Object>>> tree = new LinkedHashMap<>();
        for (Map<String, String> g : store.gardens) {
            String area = g.get("area"), city = Store.find(store.regions, "code", area).get("parent");
            String prov = Store.find(store.regions, "code", city).get("parent");
            if (!tree.containsKey(prov)) {
                tree.put(prov, new LinkedHashMap<String, List<Object>>());
            }
            if (!tree.get(prov).containsKey(city)) {
                tree.get(prov).put(city, new ArrayList<>());
            }
            Map<String, Object> district = mapOf("code", area, "name", store.regionName(area));
            if (!tree.get(prov).get(city).contains(district)) {
                tree.get(prov).get(city).add(district);
            }
        }
        List<Object> provinces = new ArrayList<>();
        for (String prov : tree.keySet()) {
            List<Object> cities = new ArrayList<>();
            for (String city : tree.get(prov).keySet()) {
                cities.add(mapOf("code", city, "name", store.regionName(city), "district_list", tree.get(prov).get(city)));
            }
            provinces.add(mapOf("code", prov, "name", store.regionName(prov), "city_list", cities));
        }
        return provinces;
    }
}
