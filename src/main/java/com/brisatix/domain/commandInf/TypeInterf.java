/*
 * Gives implementing classes a single method that reports an integer type code.
 */
package com.brisatix.domain.commandInf;

public interface TypeInterf {
    //获取类型
    int getType();
}
