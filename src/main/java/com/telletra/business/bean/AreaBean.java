package com.telletra.business.bean;

import java.util.List;

/**
 * The area tree read from assets/area.txt: provinces, their cities, and the cities' districts,
 * all of the same shape. areaId is the administrative code; a district's code is what the
 * screens send as the area.
 */
public class AreaBean {

    /**
     * The top level holds the provinces; null when the file has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One area. children is null for a district; provinces and cities must carry a list.
     */
    public static class DataBean {
        private String areaId;
        private String name;
        /**
         * Same type at every level, so one walk covers provinces, cities and districts; test for
         * null before descending.
         */
        private List<DataBean> children;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}
