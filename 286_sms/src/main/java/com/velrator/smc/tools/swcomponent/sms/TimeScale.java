/*
 * Maps time-unit names to how many of that unit make one second, for example "ms" to 1000.
 */
package com.velrator.smc.tools.swcomponent.sms;

public enum TimeScale {
	S("s", 1), MS("ms", 1000), US("us", 1000000), NS("ns", 1000000000); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private String scaleName;
	private int scaleValue;

	TimeScale(String scaleName, int scaleValue) {
		this.scaleName = scaleName;
		this.scaleValue = scaleValue;
	}

	/**
	 * Match is exact and case-sensitive, so "MS", null or any unknown name returns null.
	 */
	public static TimeScale getTimeScale(String scaleName) {
		if (scaleName == null) {
			return null;
		}
		for (TimeScale scale : values()) {
			if (scale.getScaleName().equals(scaleName)) {
				return scale;
			}
		}
		return null;
	}

	public String getScaleName() {
		return scaleName;
	}

	public int getScaleValue() {
		return scaleValue;
	}

	@Override
	public String toString() {
		return scaleName;
	}

}
