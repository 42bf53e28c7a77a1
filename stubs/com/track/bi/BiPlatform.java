// Stand-in for the analytics SDK's target platforms.
package com.track.bi;

public enum BiPlatform {
    ZIYAN
}
