/*
 * Holds named int constants for error codes, each equal to the number in its name: 0, then 21
 * through 36 without gaps. It has no methods; callers compare received codes against these fields.
 */
package com.brisatix.domain.ui.mapUtils;

//高德地图错误码
public class GaoDeError {
    public static final int ERROR_0=0;
    public static final int ERROR_21=21;
    public static final int ERROR_22=22;
    public static final int ERROR_23=23;
    public static final int ERROR_24=24;
    public static final int ERROR_25=25;
    public static final int ERROR_26=26;
    public static final int ERROR_27=27;
    public static final int ERROR_28=28;
    public static final int ERROR_29=29;
    public static final int ERROR_30=30;
    public static final int ERROR_31=31;
    public static final int ERROR_32=32;
    public static final int ERROR_33=33;
    public static final int ERROR_34=34;
    public static final int ERROR_35=35;
    public static final int ERROR_36=36;
}
