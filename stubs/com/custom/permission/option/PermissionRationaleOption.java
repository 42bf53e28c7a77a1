// Stand-in for the permission SDK: how its rationale would be shown.
package com.custom.permission.option;

public enum PermissionRationaleOption {
    NONE, DIALOG, MAIN_DIALOG
}
