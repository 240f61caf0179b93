/*
 * Treats the CAN ISO clock as undivided: the output frequency equals the input, and the range
 * check compares the input directly. checkValueError returns false whatever the stored haserror
 * flag holds.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.service.AbstractDividerService;

public class RSCANISODividerService extends AbstractDividerService {

	public RSCANISODividerService() {
		this.id = "rcanisodivider";
	}

	/**
	 * Empty because this service uses no option or divider map.
	 */
	public void initialize() {

	}

	@Override
	public void checkEnableDividerValue(long min, long max) {
		setButtonCell(min, max);
	}

	private void setButtonCell(long min, long max) {

		if (((this.inputValue) < min) || ((this.inputValue) > max)) {
			this.haserror = true;
		} else {
			this.haserror = false;
		}
	}

	@Override
	public double getOutPutFrequency() {
		return this.inputValue;
	}

	@Override
	public boolean checkValueError() {
		return false;
	}
}
