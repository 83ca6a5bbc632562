package com.brisatix.domain.myBean;

/**
 * 位置消息的描述：地点名、地址、地图截图
 */
public class MyMapBean {
    private String name;
    private String address;
    private String imagePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
