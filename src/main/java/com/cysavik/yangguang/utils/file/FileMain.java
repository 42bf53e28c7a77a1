package com.cysavik.yangguang.utils.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileMain {

    public interface CallBack {
        void result(ArrayList<RubbishUiModel> list);
    }

    private static final FileMain PROGRESS_RELAY = new FileMain();

    private FileMain() {
    }

    public static void scanner(Context context, CallBack callBack) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!EventBus.getDefault().isRegistered(PROGRESS_RELAY)) {
            EventBus.getDefault().register(PROGRESS_RELAY);
        }
        FileRubbish.scanner(context, list -> {
            EventBus.getDefault().unregister(PROGRESS_RELAY);
            handler.post(() -> callBack.result(list));
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.RUBBISH_PROGRESS) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.PROGRESS, message.getMessage()));
        }
    }
}
