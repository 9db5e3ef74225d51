package com.weltetro.cphone.modle.viplist;

import java.util.List;

/**
 * A package of "buyList" (array) or "renewalList" (object); id is its category_id.
 */
public class VipListResBean {

    private int id;
    private String name;
    private String description;
    private String support_desc;
    private List<String> support_apps;
    private List<Phone_models> phone_models;
    private List<Product_list> product_list;
    private List<Regions> regions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSupport_desc() {
        return support_desc;
    }

    public void setSupport_desc(String support_desc) {
        this.support_desc = support_desc;
    }

    public List<String> getSupport_apps() {
        return support_apps;
    }

    public void setSupport_apps(List<String> support_apps) {
        this.support_apps = support_apps;
    }

    public List<Phone_models> getPhone_models() {
        return phone_models;
    }

    public void setPhone_models(List<Phone_models> phone_models) {
        this.phone_models = phone_models;
    }

    public List<Product_list> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<Product_list> product_list) {
        this.product_list = product_list;
    }

    public List<Regions> getRegions() {
        return regions;
    }

    public void setRegions(List<Regions> regions) {
        this.regions = regions;
    }

    public static class Phone_models {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class Product_list {

        private int id;
        private String title;
        private double price;
        private double original_price;
        private int use_time;
        private int is_active;
        private String active_doc;
        private int is_discount;
        private int coin_number;
        private String number;
        private int is_free;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public int getUse_time() {
            return use_time;
        }

        public void setUse_time(int use_time) {
            this.use_time = use_time;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public String getActive_doc() {
            return active_doc;
        }

        public void setActive_doc(String active_doc) {
            this.active_doc = active_doc;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        public int getCoin_number() {
            return coin_number;
        }

        public void setCoin_number(int coin_number) {
            this.coin_number = coin_number;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }
    }

    public static class Regions {

        private String name;
        private String region;
        private boolean cick;

        public Regions() {
        }

        public Regions(String name, String region) {
            this.name = name;
            this.region = region;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public boolean isCick() {
            return cick;
        }

        public void setCick(boolean cick) {
            this.cick = cick;
        }
    }
}
