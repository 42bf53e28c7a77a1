package com.cysavik.yangguang.bi.track.appalive;

import com.track.bi.Bi;
import com.track.bi.BiEventModel;
import com.track.bi.BiPlatform;
import com.cysavik.yangguang.bi.track.EventType;
import com.cysavik.yangguang.common.utils.Throttler;

public class AppAliveModel {

	private static final Throttler throttler = new Throttler(Throttler.DURATION_BI_LONG);

	private boolean isForeground;

	private String step;

	public boolean isForeground() {
		return isForeground;
	}

	public void setForeground(boolean foreground) {
		isForeground = foreground;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public static void track(boolean isForeground, String step) {

		if (throttler.isBiTooFrequent()) {
			return;
		}

		try {
			BiEventModel<AppAliveModel> biEventModel = new BiEventModel<>();
			AppAliveModel appAliveModel = new AppAliveModel();
			appAliveModel.setForeground(isForeground);
			appAliveModel.setStep(step);
			biEventModel.setEventName(EventType.APP_ALIVE.getEventName());
			biEventModel.setPropertiesObject(appAliveModel);
			Bi.track(biEventModel, BiPlatform.ZIYAN);
		} catch (Exception e) {
			//到后台统计不影响正常流程
		}

	}
}
