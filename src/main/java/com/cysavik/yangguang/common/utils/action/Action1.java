package com.cysavik.yangguang.common.utils.action;

/**
 * 默认无返回 一个参数
 */
public interface Action1<T1> {
    void invoke(T1 t1);
}
