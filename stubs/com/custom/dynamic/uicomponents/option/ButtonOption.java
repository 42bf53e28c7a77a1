// Stand-in for the dialog SDK: which buttons a dialog shows.
package com.custom.dynamic.uicomponents.option;

public enum ButtonOption {
    BOTH
}
