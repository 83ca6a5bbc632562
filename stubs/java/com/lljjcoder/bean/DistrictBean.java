// Stand-in for the citypickerview library 3.x (not served by any registry): a district (Gson bean of cities.json).
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
