/*
 * Chooses which SAU clock-clear macro a tag emits by comparing the operation clock inputs selected
 * on the transmit and receive children of the allocatable. A missing child counts as an empty
 * string, so the other side decides alone. When both sides exist they must agree, or the tag
 * becomes Disable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24UARTCKClearTagCalc extends AbstractTagValueCalculator {
	static final String CK00_CLEAR_MACRO = "_00F0_SAU_CK00_CLEAR";
	static final String CK01_CLEAR_MACRO = "_000F_SAU_CK01_CLEAR";

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String ckTransmit = getClockCk(allocatable.getChild("transmit"));
		String ckReceive = getClockCk(allocatable.getChild("receive"));

		if (ckTransmit.isEmpty()) {
			// If both children are missing, ckReceive is also empty, which does not equal "0", so
			// the CK01 macro is returned.
			return "0".equals(ckReceive) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}

		if (ckReceive.isEmpty()) {
			return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}

		if(ckTransmit.equals(ckReceive)){
			return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}

		return "Disable";

	}

	/*-------------------- Utility Methods --------------------*/
	private String getClockCk(Allocatable allocatable) {

		// A null child yields an empty string, which getValue treats as an unused direction.
		if (allocatable == null) {
			return "";
		}

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
}
