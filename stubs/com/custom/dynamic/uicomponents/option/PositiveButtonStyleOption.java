// Stand-in for the dialog SDK: the positive button's style.
package com.custom.dynamic.uicomponents.option;

public enum PositiveButtonStyleOption {
    FRAMEWORK_DIALOG_POSITIVE_RED
}
