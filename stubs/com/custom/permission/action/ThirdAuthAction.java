// Stand-in for the permission SDK: an extra authorization the caller checks itself.
package com.custom.permission.action;

public interface ThirdAuthAction {

    boolean isAuthorized();
}
