/*
 * Publishes an output socket value that names the CSI transfer mode. It registers the TransferMode
 * option as a trigger, so the socket is recalculated whenever that option changes. calculateValue
 * sets "SingleTransfer" when the option's Single item is active, and "ContinuousTransfer"
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class OutputSocketValueCalculator.
 */
public class OutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

	/** The opt transfer mode. */
	private IOption optTransferMode;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		optTransferMode = optionSource.getOption(IP1Constants.OPT_TRANSFERMODE);
		registerCalculateTrigger(optTransferMode);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator#calculateValue()
	 */
	@Override
	protected void calculateValue() {
		// A missing TransferMode option, or any selection other than Single, falls through to
		// "ContinuousTransfer".
		if (optTransferMode != null && optTransferMode.isActive(IP1Constants.ITEM_SINGLE)) {
            setValue("SingleTransfer");
        } else {
            setValue("ContinuousTransfer");
        }
	}
}
