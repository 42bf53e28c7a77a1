// Stand-in for the analytics SDK's event: a name and its properties.
package com.track.bi;

public class BiEventModel<T> {

    String eventName;
    T propertiesObject;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPropertiesObject(T propertiesObject) {
        this.propertiesObject = propertiesObject;
    }
}
