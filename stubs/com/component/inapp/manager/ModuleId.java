// Stand-in for the remote module switch SDK: the module ids.
package com.component.inapp.manager;

public enum ModuleId {
    WALLPAPER, SCAN_APP, NEWS, PRIVACY_POLICY, ACCESSIBILITY
}
