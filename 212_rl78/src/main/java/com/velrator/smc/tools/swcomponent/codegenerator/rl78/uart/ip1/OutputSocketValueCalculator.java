/*
 * Sets an output socket's value to "SingleTransfer" or "ContinuousTransfer" from the transfer
 * setting option of the transmit child allocatable. registerCalculateTriggers finds that option
 * and registers it, so the base class recalculates whenever it changes. calculateValue then checks
 * whether the single-mode item is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {
	
	protected void registerCalculateTriggers() {
		// getChild may return null when there is no transmit child; then no trigger is registered
		// and the option field stays null.
		Allocatable childTransmit = getOptions().getAllocatable().getChild(IP1Constants.ITEM_TRANSMIT);
		if (null != childTransmit) {
			IAllocatableOptionSource options = childTransmit.getAdapter(IAllocatableOptionSource.class);
			this.optTransferSetting = options.getOption(IP1Constants.OPTION_TRANSFERSETTING);
			registerCalculateTrigger(this.optTransferSetting);
		}
		
	}
	/*
	 * SingleTransfer/ContinuousTransfer
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator#calculateValue()
	 */
	protected void calculateValue() {
		// A null option falls through to the else branch, so without a transmit child the value is
		// always "ContinuousTransfer".
		if (null != this.optTransferSetting && this.optTransferSetting.isActive(IP1Constants.ITEM_SINGLE)) {
			setValue("SingleTransfer");
		} else {
			setValue("ContinuousTransfer");
		}
	}
	
	private IOption optTransferSetting;
}
