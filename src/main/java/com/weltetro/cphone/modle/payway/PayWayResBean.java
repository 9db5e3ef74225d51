package com.weltetro.cphone.modle.payway;

import java.util.List;

/**
 * Reply of "paymentType": the offered pay way ids and the coin balance.
 */
public class PayWayResBean {

    private int user_coin;
    private List<Integer> type;

    public int getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(int user_coin) {
        this.user_coin = user_coin;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
