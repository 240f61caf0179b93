/*
 * Configures DTC options for this device: inherited non-GUI options are hidden and activation
 * sources are added. The base-address option then gets a default and a range calculator whose
 * maximum is 0x0005FC00.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671DTC extends RX72MDTC {

	@Override
	protected void setDefaultInput(Option optBaseAddress) {
		String defaultValue = "0x0005FC00";

		// A toolchain id containing Constants.TOOLCHAIN_ICCRX switches the default to
		// "0x00000000", which Long.decode below turns into 0.
		boolean check = Constants.getToolchain(getProject()).contains(
				Constants.TOOLCHAIN_ICCRX);
		if (check) {
			defaultValue = Constants.DEFAULTBASEADDRESS_ICCRX;
		}
		
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setDefaultInput(
				defaultValue);
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setDefaultValue(
				Long.decode(defaultValue));
		optBaseAddress.getItem(Constants.OPTIONBASEADDRESS).setInput(
				defaultValue);
		optBaseAddress.getAnyItem(Constants.OPTIONBASEADDRESS)
				.setValueCalculator(new RX671BaseAddressCalculator());
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.hideNonGUIOptions(optionSource);
		Option optActSource = optionSource
				.getOption(Constants.OPTACTIVATIONSOURCE);
		addActSourceOptionItems(optActSource);

		Option optBaseAddress = optionSource
				.getOption(Constants.OPTIONBASEADDRESS);
		// Called last and dispatched virtually, so a subclass such as RX660DTC supplies its own
		// default and calculator here.
		setDefaultInput(optBaseAddress);
	}
	
	@Override
	protected void setRam2StartAddress() {
		ram2StartAddress = 0xFFFFFFFF;
	}
}
