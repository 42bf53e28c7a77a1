package com.cysavik.yangguang.common.utils.action;

/**
 * 默认无返回 两个参数
 */
public interface Action2<T1, T2> {
    void invoke(T1 t1, T2 t2);
}
