/*
 * Works out the DTC base address default for RX110/RX111/RX113 devices, on top of the RX113 option
 * setup. Only the "dtcBaseAddress" option gets extra handling. The new address is written only
 * while the user has not edited the field and it still holds 0x0000FC00.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX111DTC extends RX113DTC{
	@Override
	protected void initializeOption(Option option) {
		// The inherited setup runs first, so for an RX113 group the RX113 default has already been
		// applied before the checks below.
		super.initializeOption(option);
		this.addActSourceOptionItems(option);
		if (option.getId().equals("dtcBaseAddress")) {
			itemBaseAddressValue = (DynamicItem) option.getItem("dtcBaseAddress");
			IPlatform platform = this.getPlatform();
			String group = platform.getGroup();
			int romSize = platform.getRomSize();
			String input = "";
			
			// Smaller ROM selects a lower address; for example, romSize 64 on RX111 without the
			// IAR toolchain gives 0x00002400.
			if ("RX111".equals(group) || "RX110".equals(group)) {
				boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
				if (isICCRXProject) {
					input = "0x00000000";
				} else if (romSize <= 16) {
					input = "0x00001C00";
				} else if (romSize <= 64) {
					input = "0x00002400";
				} else if (romSize <= 128) {
					input = "0x00003C00";
				} else if (romSize <= 256) {
					input = "0x00007C00";
				} else {
					input = "0x0000FC00";
				}
			} else if ("RX113".equals(group)) {
				if (romSize <= 256) {
					input = "0x00007C00";
				} else {
					input = "0x0000FC00";
				}
			}

			// Both the input and the default are replaced together, so a later call finds
			// 0x00002400 rather than 0x0000FC00 and leaves it alone.
			if (!"".equals(input) && itemBaseAddressValue.getDefaultInput().equals(itemBaseAddressValue.getInput())) {
				//check with previous value
				if ("0x0000FC00".equals(itemBaseAddressValue.getInput())) {
					itemBaseAddressValue.setDefaultInput(input);
					itemBaseAddressValue.setInput(input);
				}
			}
		}
	}
}
