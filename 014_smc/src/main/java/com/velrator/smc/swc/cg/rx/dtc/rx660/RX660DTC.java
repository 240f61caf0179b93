/*
 * Gives the base-address option a default of 0x0001FC00 and attaches the matching range
 * calculator; unlike the RX671DTC parent, it applies this default whatever the toolchain.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx660;

import com.velrator.smc.swc.cg.rx.dtc.rx671.RX671DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX660DTC extends RX671DTC {
	
	@Override
	protected void setDefaultInput(Option optBaseAddress) {
		// The same string feeds the default input, the decoded default value (Long.decode accepts
		// the 0x prefix) and the current input, so all three agree.
		String defaultValue = "0x0001FC00";
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setDefaultInput(
				defaultValue);
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setDefaultValue(
				Long.decode(defaultValue));
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setInput(
				defaultValue);
		optBaseAddress.getAnyItem(Constants.OPTIONBASEADDRESS)
				.setValueCalculator(new RX660BaseAddressCalculator());
	}
}
