// Stand-in for the dialog SDK: the message lines of a dialog.
package com.custom.dynamic.uicomponents;

import java.util.ArrayList;
import java.util.List;

public class DialogMessageBuilder {

    final List<String> messages = new ArrayList<>();

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessage(String message) {
        messages.add(message);
        return this;
    }
}
