package com.weltetro.cphone.ui.login;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.weltetro.cphone.im.utils.ReadUtils;
import com.weltetro.cphone.widgets.Language;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A dialling code with the country name in the chosen language. load fills the list PickActivity
 * shows from the bundled assets/cpps.json, sorted by English name; the picked one travels as JSON.
 */
public class Country {
    private static ArrayList<Country> countries = new ArrayList<>();

    public String code;
    public String name;
    public String en;

    public static void load(Context context, Language language) throws IOException, JSONException {
        JSONArray array = new JSONArray(ReadUtils.readFile(context.getAssets().open("cpps.json")));
        ArrayList<Country> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Country country = new Country();
            country.code = item.getString("tel");
            country.en = item.getString("en");
            if (language == Language.SIMPLIFIED_CHINESE) {
                country.name = item.getString("name");
            } else if (language == Language.TRADITIONAL_CHINESE) {
                country.name = item.getString("name_hant");
            } else {
                country.name = country.en;
            }
            list.add(country);
        }
        Collections.sort(list, (a, b) -> a.en.compareToIgnoreCase(b.en));
        countries = list;
    }

    public static ArrayList<Country> getAll() {
        return countries;
    }

    /**
     * Index letter of the side bar: first letter of the English name.
     */
    public String getLetter() {
        return en.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    public String toJson() {
        return JSON.toJSONString(this);
    }

    public static Country fromJson(String json) {
        return JSON.parseObject(json, Country.class);
    }

    public static void destroy() {
        countries = new ArrayList<>();
    }
}
