package com.telletra.business.bean;

/**
 * One entry of the area picker (province, city or district). The picker shows an entry by its
 * toString(), which is the name; id is the area code.
 */
public class ProvinceBean {
    /**
     * Set once in the constructor and never changed, as there are no setters.
     */
    private String id;
    private String name;

    public ProvinceBean(String id, String name, String description, String others) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
