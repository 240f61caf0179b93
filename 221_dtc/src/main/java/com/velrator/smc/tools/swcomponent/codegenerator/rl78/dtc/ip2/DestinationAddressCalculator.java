/*
 * Reuses SourceAddressCalculator's checking for the destinationAddress option, changing only the
 * watched option and the error label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class DestinationAddressCalculator extends SourceAddressCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Assigned after the base registration, so this label is the one left in lblerr.
		lblerr = Messages.lblDeser;
	}

	@Override
	protected IAllocatableOptionSource initAddressValueOption() {
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		addrValue = options.getOption("destinationAddress");
		registerCalculateTrigger(addrValue);
		return options;
	}

}
