package com.brisatix.domain.myBean;

/**
 * 自定义消息内容
 */
public class ByBurgCustomBean {
}
