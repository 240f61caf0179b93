package com.velrator.smc.tools.interrupt.model;

/**
 * The check and enable flags of one interrupt on one CPU core. A new entry is enabled and not
 * checked; the items disable or check it afterwards.
 */
public class CPUMultiData {

	private boolean check = false;

	private boolean enable = true;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
