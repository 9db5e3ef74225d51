package com.weltetro.cphone.modle.regionlist;

import java.util.List;

/**
 * Reply of "regionList".
 */
public class RegionListResBean {

    private List<RegionItem> list;

    public List<RegionItem> getList() {
        return list;
    }

    public void setList(List<RegionItem> list) {
        this.list = list;
    }

    public static class RegionItem {

        private String region;
        private String name;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
