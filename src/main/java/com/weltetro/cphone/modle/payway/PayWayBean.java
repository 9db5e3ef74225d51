package com.weltetro.cphone.modle.payway;

/**
 * A local pay way: id 1 PayPal, 2 Google Play, 3 points; name and icon are resource ids.
 */
public class PayWayBean {

    private int id;
    private int name;
    private int icon;

    public PayWayBean(int id, int name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
