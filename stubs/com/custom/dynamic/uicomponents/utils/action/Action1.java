// Stand-in for the dialog SDK: a one-argument callback.
package com.custom.dynamic.uicomponents.utils.action;

public interface Action1<T> {

    void invoke(T t);
}
