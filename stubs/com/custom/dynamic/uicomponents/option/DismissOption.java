// Stand-in for the dialog SDK: how a dialog was dismissed.
package com.custom.dynamic.uicomponents.option;

public enum DismissOption {
    POSITIVE, NEGATIVE, CLOSE
}
