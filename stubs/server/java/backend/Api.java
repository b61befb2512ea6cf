package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import backend.BackendServer.Req;
import backend.Data.Category;
import backend.Data.Condition;
import backend.Data.Member;
import backend.Data.Order;
import backend.Data.Product;
import backend.Data.SalesMan;
import backend.Data.Seller;

import static backend.BackendServer.DENIED;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.at;
import static backend.BackendServer.map;
import static backend.BackendServer.num;
import static backend.BackendServer.time;

/** The stand-in's JSON endpoints, one method each, answering in the shapes of the app's entity classes. */
final class Api {
    private Api() {
    }

    private static Data d() {
        return BackendServer.data;
    }

    /** The salesman of the greebytoken parameter (null when unknown); without one, the salesman of uid. */
    private static SalesMan me(Req r, String uid) {
        String token = r.q("greebytoken");
        for (SalesMan s : d().SalesMen) {
            if (token != null ? token.equals(s.Token) : s.UID == num(uid, -1)) {
                return s;
            }
        }
        return null;
    }

    private static Seller seller(int id) {
        for (Seller e : d().Sellers) {
            if (e.Id == id) {
                return e;
            }
        }
        return new Seller();
    }

    private static List<Member> members(SalesMan s) {
        List<Member> list = new ArrayList<>();
        for (Member m : d().Members) {
            if (m.SalesMan == s.UID) {
                list.add(m);
            }
        }
        return list;
    }

    private static Member member(SalesMan s, String uid) {
        for (Member m : d().Members) {
            if (s != null && m.SalesMan == s.UID && m.UID == num(uid, -1)) {
                return m;
            }
        }
        return null;
    }

    static Product product(long pid) {
        for (Product p : d().Products) {
            if (p.PID == pid) {
                return p;
            }
        }
        return null;
    }

    private static String lastVisit(Member m) {
        return m.Visits.isEmpty() ? null : at(m.Visits.stream().min(Double::compare).get());
    }

    private static double total(Order o) {
        double sum = 0;
        for (Data.Item i : o.Items) {
            sum += product(i.PID).ShopPrice * i.Num;
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> all, long size, long page) {
        int from = (int) Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    /** POST /Account/SalesManLogin {loginName, password (lower-case MD5)}. */
    static Object login(Req r) {
        String name = r.str("loginName"), pwd = r.str("password");
        for (SalesMan s : d().SalesMen) {
            if (s.LoginName.equals(name) && s.Password.equals(pwd)) {
                return map("Role", 2, "Token", s.Token, "AreaId", seller(s.SellerId).AreaId, "SellerId", s.SellerId);
            }
        }
        for (Member m : d().Members) {
            if (m.Password != null && m.LoginName.equals(name) && m.Password.equals(pwd)) {
                return map("Role", m.Role);
            }
        }
        return map("Role", 0);
    }

    /** GET /Account/SalesManCheckToken_V2?greebytoken= */
    static Object checkToken(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return map("Flag", 0, "RCFlag", false);
        }
        Seller e = seller(s.SellerId);
        return map("Flag", 1,
                "UserInfo", map("Id", s.UID, "UID", s.UID, "Nickname", s.Nickname, "TrueName", s.TrueName, "MobilePhone", s.MobilePhone,
                        "Photo", s.Photo, "Code", s.Code, "Evaluation", s.Evaluation, "WorkAge", s.WorkAge, "Gender", s.Gender,
                        "SotreId", s.StoreId, "SellerUID", e.Id),
                "SellerInfo", map("Id", e.Id, "Name", e.Name, "AreaId", e.AreaId, "AreaName", e.AreaName, "Address", e.Address, "TelPhone", e.TelPhone),
                "SotreInfo", map("ID", s.StoreId, "UID", s.UID, "Name", s.StoreName, "AreaId", e.AreaId, "Address", s.StoreAddress, "AreaName", e.AreaName),
                "RCToken", s.RCToken, "RCFlag", s.RCToken != null);
    }

    /** GET /salesman/GetGuiderInfo4AppHome?greebytoken= */
    static Object guiderInfo(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return DENIED;
        }
        return map("Code", 0, "Desc", "成功", "Content", map("AddressId", s.StoreId, "StoreName", s.StoreName, "StoreNameAddr", s.StoreAddress,
                "WorkAge", s.WorkAge, "Evaluation", s.Evaluation == null ? 0 : s.Evaluation, "MemberCnt", members(s).size()));
    }

    /** GET /GuiderStat/StatSaleInfo4App?greebytoken=: this year's order total and the change against the same span a year before. */
    static Object saleInfo(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return DENIED;
        }
        LocalDateTime now = LocalDateTime.now(), jan1 = now.toLocalDate().withDayOfYear(1).atStartOfDay();
        double current = 0, last = 0;
        for (Order o : d().Orders) {
            LocalDateTime t = time(o.DaysAgo);
            if (o.SalesMan != s.UID) {
                continue;
            }
            if (!t.isBefore(jan1) && !t.isAfter(now)) {
                current += total(o);
            } else if (!t.isBefore(jan1.minusYears(1)) && !t.isAfter(now.minusYears(1))) {
                last += total(o);
            }
        }
        return map("totalSales", String.format(Locale.ROOT, "%.2f", current),
                "totalTb", last == 0 ? "--" : String.format(Locale.ROOT, "%.2f%%", (current - last) * 100 / last));
    }

    /** POST /SalesMan/EditInfo_V2?greebytoken= {NickName, MobilePhone, Gender, WorkAge} */
    static Object editInfo(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return map("Flag", 0);
        }
        if (r.str("NickName") != null) {
            s.Nickname = r.str("NickName");
        }
        if (r.str("MobilePhone") != null) {
            s.MobilePhone = r.str("MobilePhone");
        }
        s.Gender = (int) num(r.str("Gender"), s.Gender);
        s.WorkAge = (int) num(r.str("WorkAge"), s.WorkAge);
        return map("Flag", 1);
    }

    /** POST /SalesManMap/UploadPhoto/ {Id, Data (Base64 image)}: keeps the image, which becomes the salesman's photo. */
    static Object uploadPhoto(Req r) {
        SalesMan s = me(r, r.str("Id"));
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.str("Data"));
        } catch (RuntimeException e) {
            img = new byte[0];
        }
        boolean png = img.length > 8 && img[0] == (byte) 0x89 && img[1] == 'P', jpg = img.length > 2 && img[0] == (byte) 0xFF && img[1] == (byte) 0xD8;
        if (s == null || !png && !jpg) {
            return map("Success", false);
        }
        String path = "/upload/" + s.UID + "_" + (BackendServer.uploads.size() + 1) + (png ? ".png" : ".jpg");
        BackendServer.uploads.put(path, img);
        s.Photo = path;
        return map("Success", true, "Photo", path);
    }

    /** POST /Account/ChangePwd?greebytoken= {strold, strnew}: Flag 1 old password wrong, 2 changed, 0 failed. */
    static Object changePwd(Req r) {
        SalesMan s = me(r, null);
        String old = r.str("strold"), neu = r.str("strnew");
        if (s == null || old == null || neu == null || !neu.matches("[0-9a-f]{32}")) {
            return map("Flag", 0);
        }
        if (!s.Password.equals(old)) {
            return map("Flag", 1);
        }
        s.Password = neu;
        return map("Flag", 2);
    }

    /** POST /Member/GetMembersForSalesMan?greebytoken= {startTime, keywords, evaluation, isPaging, pageSize, pageIndex} */
    static Object members(Req r) {
        SalesMan s = me(r, r.str("salesManUID"));
        if (s == null) {
            return DENIED;
        }
        String start = r.str("startTime"), words = r.str("keywords"), rating = r.str("evaluation");
        LocalDate from = start == null || start.isEmpty() ? null : LocalDate.parse(start.substring(0, 10));
        List<Member> all = new ArrayList<>();
        for (Member m : members(s)) {
            if ((from == null || !time(m.Registered).toLocalDate().isBefore(from))
                    && (words == null || words.trim().isEmpty() || has(m.TrueName, words) || has(m.Nickname, words) || has(m.LoginName, words))
                    && (rating == null || m.Evaluation == num(rating, -1))) {
                all.add(m);
            }
        }
        List<Member> rows = "false".equalsIgnoreCase(r.str("isPaging")) ? all
                : page(all, num(r.str("pageSize"), 20), num(r.str("pageIndex"), 1));
        List<Object> data = new ArrayList<>();
        for (Member m : rows) {
            data.add(map("RN", all.indexOf(m) + 1, "UID", m.UID, "Vip", m.Vip, "VisitDate", lastVisit(m),
                    "Nickname", m.Nickname, "TrueName", m.TrueName, "LoginName", m.LoginName));
        }
        return map("allCount", all.size(), "data", data);
    }

    private static boolean has(String field, String words) {
        return field != null && field.toLowerCase().contains(words.trim().toLowerCase());
    }

    /** POST /SalesMan/AddVisitRecord {salesManUID, memberUID}: a visit dated now. */
    static Object addVisit(Req r) {
        Member m = member(me(r, r.str("salesManUID")), r.str("memberUID"));
        if (m == null) {
            return map("IsError", true, "ResultCode", "00001", "Description", "参数错误");
        }
        m.Visits.add(BackendServer.ago());
        return map("IsError", false, "ResultCode", "00000", "Description", "操作成功");
    }

    /** GET /Member/GetMemberInfoByUID/{member}/{salesman}?greebytoken= */
    static Object memberInfo(Req r) {
        SalesMan s = me(r, r.seg(3));
        if (s == null) {
            return DENIED;
        }
        Member m = member(s, r.seg(2));
        if (m == null) {
            return map("Message", "会员不存在", "Success", 1);
        }
        Order last = null;
        for (Order o : d().Orders) {
            if (o.Member == m.UID && (last == null || o.DaysAgo < last.DaysAgo)) {
                last = o;
            }
        }
        return map("TrueName", m.TrueName, "LoginName", m.LoginName, "VisitDate", lastVisit(m), "RegisterDate", at(m.Registered),
                "Vip", m.Vip, "Evaluation", m.Evaluation, "lastShoppingDate", last == null ? null : at(last.DaysAgo), "Message", "成功", "Success", 0);
    }

    /** GET /SalesMan/GetMemberVisitList/{salesman}/{member}/{start}/{end}/{page}?greebytoken=: visit times, newest first ("null": no bound). */
    static Object visits(Req r) {
        SalesMan s = me(r, r.seg(2));
        if (s == null) {
            return DENIED;
        }
        Member m = member(s, r.seg(3));
        LocalDate from = day(r.seg(4)), to = day(r.seg(5));
        List<Double> found = new ArrayList<>();
        for (double v : m == null ? new ArrayList<Double>() : m.Visits) {
            LocalDate t = time(v).toLocalDate();
            if ((from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to))) {
                found.add(v);
            }
        }
        found.sort(null);
        List<String> data = new ArrayList<>();
        for (double v : page(found, 20, num(r.seg(6), 1))) {
            data.add(at(v));
        }
        return map("data", data);
    }

    private static LocalDate day(String s) {
        return s == null || s.equalsIgnoreCase("null") || s.isEmpty() ? null : LocalDate.parse(s.substring(0, 10));
    }

    /** GET /Member/OrderList/{member}/{salesman}/{datetype}/{page}/: 1 last 7 days, 2 last 3 months, 3 older than 6 months; 10 a page. */
    static Object orders(Req r) {
        SalesMan s = me(r, r.seg(3));
        if (s == null) {
            return DENIED;
        }
        long member = num(r.seg(2), -1), type = num(r.seg(4), 0);
        LocalDateTime now = LocalDateTime.now();
        List<Order> found = new ArrayList<>();
        for (Order o : d().Orders) {
            LocalDateTime t = time(o.DaysAgo);
            if (o.SalesMan == s.UID && o.Member == member && (type == 1 ? t.isAfter(now.minusDays(7))
                    : type == 2 ? t.isAfter(now.minusMonths(3)) : type == 3 && t.isBefore(now.minusMonths(6)))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.DaysAgo));
        List<Object> data = new ArrayList<>();
        for (Order o : page(found, 10, num(r.seg(5), 1))) {
            List<Object> products = new ArrayList<>();
            for (Data.Item i : o.Items) {
                products.add(map("Name", product(i.PID).Name, "Images", product(i.PID).Images));
            }
            data.add(map("Order", map("OrderId", o.OrderId, "TotalPrice", total(o), "ShopDate", at(o.DaysAgo) + ".000", "OrderStatus", o.Status),
                    "Product", products));
        }
        return map("data", data);
    }

    /** GET /GuiderStat/StatEvaluationsWithUser?greebytoken=: the salesman's members counted by rating 1..5. */
    static Object ratings(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return DENIED;
        }
        int[] count = new int[6];
        for (Member m : members(s)) {
            if (m.Evaluation >= 1 && m.Evaluation <= 5) {
                count[m.Evaluation]++;
            }
        }
        List<Object> info = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            info.add(map("Score", i, "CNT", count[i]));
        }
        return map("Info", info);
    }

    /** GET /Account/Follow/{pageSize}/{pageNo}?greebytoken=: the favourite products, newest first. */
    static Object follow(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return DENIED;
        }
        List<Object> rows = new ArrayList<>();
        for (int pid : page(s.Favorites, num(r.seg(2), 10), num(r.seg(3), 1))) {
            Product p = product(pid);
            rows.add(map("PID", p.PID, "Name", p.Name, "Images", p.Images));
        }
        return rows;
    }

    /** POST /Account/ProdSetFavorite?greebytoken= {pIds (comma-separated), flag 1 add / 0 remove}. */
    static Object favorite(Req r) {
        SalesMan s = me(r, null);
        if (s == null) {
            return DENIED;
        }
        String ids = r.str("pIds");
        long flag = num(r.str("flag"), -1);
        List<Integer> pids = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Product p = product(num(id, -1));
            if (p == null) {
                return NOT_FOUND;
            }
            pids.add(p.PID);
        }
        if (pids.isEmpty() || flag != 0 && flag != 1) {
            return NOT_FOUND;
        }
        for (Integer pid : pids) {
            s.Favorites.remove(pid);
            if (flag == 1) {
                s.Favorites.add(0, pid);
            }
        }
        return "操作成功";
    }

    /** GET /product/GetProductInfoByPid/{pid}?greebytoken= */
    static Object productInfo(Req r) {
        SalesMan s = me(r, null);
        Product p = product(num(r.seg(2), -1));
        if (s == null) {
            return DENIED;
        }
        if (p == null) {
            return NOT_FOUND;
        }
        return map("Flag", 1, "PID", p.PID, "ProductName", p.Name, "Images", p.Images, "AreaId", seller(p.SellerId).AreaId,
                "ShopPrice", p.ShopPrice, "IsSubscribed", s.Favorites.contains(p.PID));
    }

    /** GET /member/GetUserInfoById/{uid}?greebytoken=: nickname and photo of a member or salesman. */
    static Object userInfo(Req r) {
        if (me(r, null) == null) {
            return DENIED;
        }
        long uid = num(r.seg(2), -1);
        List<Object> content = new ArrayList<>();
        for (Member m : d().Members) {
            if (m.UID == uid) {
                content.add(map("UID", uid, "NickName", m.Nickname, "Photo", "http://www.mall.example/images/member/" + uid + ".png"));
            }
        }
        for (SalesMan s : d().SalesMen) {
            if (s.UID == uid) {
                content.add(map("UID", uid, "NickName", s.Nickname, "Photo", "http://www.mall.example" + s.Photo));
            }
        }
        return map("Code", 0, "Content", content);
    }

    /** POST /Push/TransmissionOne {app, toUID, content, fromUID}: recorded for the receiver. */
    static Object transmit(Req r) {
        long to = num(r.str("toUID"), -1);
        boolean known = false;
        for (Member m : d().Members) {
            known |= m.UID == to;
        }
        for (SalesMan s : d().SalesMen) {
            known |= s.UID == to;
        }
        if (!known) {
            return map("IsError", true, "ResultCode", "00001", "Description", "接收用户不存在");
        }
        BackendServer.messages.add(map("FromUID", r.str("fromUID"), "ToUID", to + "", "Msg", r.str("content"), "OperateTime", at(BackendServer.ago())));
        return map("IsError", false, "ResultCode", "00000", "Description", "发送成功");
    }

    /** GET /Category/GetKindList: at most eight top categories, each with sub-categories and their children. */
    static Object kinds(Req r) {
        List<Category> top = d().Categories;
        return map("data", kind(top.subList(0, Math.min(8, top.size()))));
    }

    private static List<Object> kind(List<Category> list) {
        if (list == null) {
            return null;
        }
        List<Object> out = new ArrayList<>();
        for (Category c : list) {
            out.add(map("ID", c.ID, "Name", c.Name, "Images", c.Images, "list", kind(c.list)));
        }
        return out;
    }

    /** The chain from a top category down to the category id, or null. */
    private static List<Category> path(List<Category> list, long id) {
        for (Category c : list == null ? new ArrayList<Category>() : list) {
            List<Category> below = c.ID == id ? new ArrayList<>() : path(c.list, id);
            if (below != null) {
                below.add(0, c);
                return below;
            }
        }
        return null;
    }

    /** The filter conditions of a category: its own, else its nearest ancestor's (null: no such category). */
    private static List<Condition> conditions(long id) {
        List<Category> chain = path(d().Categories, id);
        if (chain == null) {
            return null;
        }
        List<Condition> found = new ArrayList<>();
        for (Category c : chain) {
            if (c.Conditions != null) {
                found = c.Conditions;
            }
        }
        return found;
    }

    private static void ids(Category c, Set<Integer> out) {
        out.add(c.ID);
        for (Category k : c.list == null ? new ArrayList<Category>() : c.list) {
            ids(k, out);
        }
    }

    /** GET /Product/GetProductList/{categoryId}/{sort}/{sellerId}/{conditionId "v1-v2-…"}/{page}?greebytoken=; 10 a page. */
    static Object productList(Req r) {
        List<Category> chain = path(d().Categories, num(r.seg(2), -1));
        if (me(r, null) == null) {
            return DENIED;
        }
        if (chain == null) {
            return NOT_FOUND;
        }
        Set<Integer> cats = new HashSet<>();
        ids(chain.get(chain.size() - 1), cats);
        long sort = num(r.seg(3), 0), seller = num(r.seg(4), 0);
        List<Long> values = new ArrayList<>();
        for (String v : r.seg(5) == null ? new String[0] : r.seg(5).split("-")) {
            if (num(v, 0) != 0) {
                values.add(num(v, 0));
            }
        }
        List<Product> found = new ArrayList<>();
        for (Product p : d().Products) {
            boolean match = cats.contains(p.Category) && (seller <= 0 || p.SellerId == seller);
            for (long v : values) {
                match &= p.Values.contains((int) v);
            }
            if (match) {
                found.add(p);
            }
        }
        if (sort == 1) {
            found.sort(Comparator.comparingInt((Product p) -> p.SaleNum).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble(p -> p.ShopPrice));
        } else if (sort == 4) {
            found.sort(Comparator.comparingDouble((Product p) -> p.ShopPrice).reversed());
        }
        List<Object> data = new ArrayList<>();
        for (Product p : page(found, 10, num(r.seg(6), 1))) {
            data.add(map("PID", p.PID, "Product_Name", p.Name, "Images", p.Images, "ShopPrice", p.ShopPrice, "MarketPrice", p.MarketPrice,
                    "Product_SaleNum", p.SaleNum, "TypeID", p.Category));
        }
        return map("data", data);
    }

    /** GET /Category/GetSearchList/{categoryId}?greebytoken=: the category's filter conditions. */
    static Object searchList(Req r) {
        List<Condition> list = conditions(num(r.seg(2), -1));
        if (me(r, null) == null) {
            return DENIED;
        }
        if (list == null) {
            return NOT_FOUND;
        }
        List<Object> data = new ArrayList<>();
        for (Condition c : list) {
            data.add(map("ConditionId", c.ConditionId, "ConditionName", c.Name));
        }
        return map("data", data);
    }

    /** GET /Category/GetCommodityByConditionId/{categoryId}/{conditionId}?greebytoken=: the condition's values. */
    static Object conditionValues(Req r) {
        long category = num(r.seg(2), -1), id = num(r.seg(3), -1);
        List<Condition> list = conditions(category);
        if (me(r, null) == null) {
            return DENIED;
        }
        if (list == null) {
            return NOT_FOUND;
        }
        List<Object> rows = new ArrayList<>();
        for (Condition c : list) {
            for (Data.Value v : c.ConditionId == id ? c.Values : new ArrayList<Data.Value>()) {
                rows.add(map("ConditionId", c.ConditionId, "ConditionName", c.Name, "ConditionValue", v.Id, "TypeID", category,
                        "ConditionValueName", v.Name));
            }
        }
        return rows;
    }
}
