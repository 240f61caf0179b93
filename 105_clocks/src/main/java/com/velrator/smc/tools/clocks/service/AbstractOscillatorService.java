/*
 * Oscillator node that sets its disabled state from the current highlighted binding lines.
 */
package com.velrator.smc.tools.clocks.service;

public abstract class AbstractOscillatorService extends AbstractBaseService {

	@Override
	protected void setDisabled(boolean isDisabled) {
		super.setDisabled(isDisabled);
	}

	/**
	 * this method is to judge the osc disabled or not.
	 */
	public void judgeDisabledOrEnabled() {
		// The node stays disabled unless some highlighted line has this id as its source, so an
		// empty list, as before any bindingHightLine call, disables it.
		boolean isDisabled = true;
		for (String line : getBindingLines()) {
			String[] ids = line.split("_");
			if (this.getId().equals(ids[0])) {
				isDisabled = false;
				break;
			}
		}
		setDisabled(isDisabled);
	}

	abstract public void setOperationEnable(boolean isEnabled);

	abstract public double getOutPutFrequency();

}
