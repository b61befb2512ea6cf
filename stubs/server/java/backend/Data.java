package backend;

import java.util.ArrayList;
import java.util.List;

/** The backend stand-in's data, as stubs/server/data.json holds it. Dates are days before the last reset. */
final class Data {
    List<Seller> Sellers;
    List<SalesMan> SalesMen;
    List<Member> Members;
    List<Order> Orders;
    List<Product> Products;
    List<Category> Categories;

    static final class Seller {
        int Id, AreaId;
        String Name, AreaName, Address, TelPhone;
    }

    static final class SalesMan {
        long UID;
        String LoginName, Password, Token, RCToken, Nickname, TrueName, MobilePhone, Photo, Code, StoreName, StoreAddress;
        Integer Evaluation;
        int WorkAge, Gender, SellerId, StoreId;
        List<Integer> Favorites = new ArrayList<>();
    }

    static final class Member {
        long UID, SalesMan;
        String LoginName, Password, TrueName, Nickname;
        int Role, Vip, Evaluation;
        double Registered;
        List<Double> Visits = new ArrayList<>();
    }

    static final class Order {
        long OrderId, Member, SalesMan;
        double DaysAgo;
        int Status;
        List<Item> Items;
    }

    static final class Item {
        int PID, Num;
    }

    static final class Product {
        int PID, Category, SellerId, SaleNum;
        String Name, Images;
        double ShopPrice, MarketPrice;
        List<Integer> Values = new ArrayList<>();
    }

    static final class Category {
        int ID;
        String Name, Images;
        List<Category> list;
        List<Condition> Conditions;
    }

    static final class Condition {
        int ConditionId;
        String Name;
        List<Value> Values;
    }

    static final class Value {
        int Id;
        String Name;
    }
}
