/*
 * Holds an int Type and a String res, with no accessors.
 */
package com.brisatix.domain.myBean;

public class YuanQuHomeBean {

    private int Type;
    private String res;

}
