package com.cysavik.yangguang.utils.measurespeed;

import android.util.Log;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class PingNet {
    private static final String TAG = PingNet.class.getName();

    public static PingNetEntity ping(PingNetEntity entity) {
        String pingCommand = StringFog.decrypt("") + entity.getPingCount()
                + StringFog.decrypt("") + entity.getPingWtime() + " " + entity.getIp();

        Process process = null;
        BufferedReader buf = null;
        String line = "";
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(pingCommand);
            if (process == null) {
                Log.e(TAG, StringFog.decrypt(""));
                append(entity.getResultBuffer(), StringFog.decrypt(""));
                entity.setPingTimeStr(null);
                entity.setResult(false);
                return entity;
            } else {
                buf = new BufferedReader(new InputStreamReader(process.getInputStream()));

                int count = 0;
                BigDecimal totalTime = new BigDecimal(0);
                while ((line = buf.readLine()) != null) {

                    Log.e(TAG, StringFog.decrypt("") + line);
                    append(entity.getResultBuffer(), line);
                    BigDecimal time = getTime(line);

                    if (time != null) {
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.PING_TESTING, new Pair<>(count, time.floatValue())));
                        totalTime = totalTime.add(time);
                        count++;
                    }

                }

                if (count > 0) {
                    BigDecimal averageTime = totalTime.divide(new BigDecimal(count), 2, BigDecimal.ROUND_HALF_UP);
                    entity.setPingTime(averageTime.floatValue());
                    entity.setPingTimeStr(averageTime.stripTrailingZeros().toPlainString() + StringFog.decrypt(""));
                } else {
                    entity.setPingTime(0f);
                    entity.setPingTimeStr(null);
                }

                // ping的状态
                int status = process.waitFor();
                if (status == 0) {
                    Log.v(TAG, StringFog.decrypt("") + pingCommand);
                    append(entity.getResultBuffer(), StringFog.decrypt("") + pingCommand);
                    entity.setResult(true);
                } else {
                    append(entity.getResultBuffer(), StringFog.decrypt(""));
                    entity.setPingTimeStr(null);
                    entity.setResult(false);
                }
                Log.v(TAG, StringFog.decrypt(""));
                append(entity.getResultBuffer(), StringFog.decrypt(""));
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            Log.v(TAG, StringFog.decrypt(""));
            if (process != null) {
                process.destroy();
            }
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.v(TAG, StringFog.decrypt("") + entity.getResultBuffer().toString());
        return entity;
    }

    private static void append(StringBuffer stringBuffer, String text) {
        if (stringBuffer != null) {
            stringBuffer.append(text).append("\n");
        }
    }

    private static BigDecimal getTime(String ping) {
        String[] times = ping.split("\n");
        String delay = null;
        for (String time : times) {
            if (time.contains(StringFog.decrypt(""))) {
                //截取延迟数值
                time = time.substring(time.indexOf(StringFog.decrypt("")) + StringFog.decrypt("").length());
                time = time.substring(0, time.indexOf(StringFog.decrypt("")));
                delay = time;
                Log.e(TAG,  StringFog.decrypt("") + delay);
            }
        }
        return delay == null ? null : new BigDecimal(delay.trim());
    }

}
