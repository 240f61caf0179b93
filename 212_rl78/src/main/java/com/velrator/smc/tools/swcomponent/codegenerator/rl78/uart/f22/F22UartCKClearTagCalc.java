/*
 * Picks the SAU clock-clear macro to emit from the "Operation" input of the transmit and receive
 * children. Clock "0" gives the CK00 macro and any other clock gives the CK01 macro. The result is
 * "Disable" when both children exist but select different clocks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22UartCKClearTagCalc extends AbstractTagValueCalculator {

    static final String CK00_CLEAR_MACRO = "_00F0_SAU_CKM0_CLEAR";
    static final String CK01_CLEAR_MACRO = "_000F_SAU_CKM1_CLEAR";
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String ckTransmit = getClockCk(allocatable.getChild("transmit"));
		String ckReceive = getClockCk(allocatable.getChild("receive"));
		// A missing child reads as an empty string, so the other child's clock alone decides; for
		// example, transmit "1" with no receive child gives the CK01 macro.
		if (ckTransmit.isEmpty()) {
			return "0".equals(ckReceive) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}
		if (ckReceive.isEmpty()) {
			return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}
		if (ckTransmit.equals(ckReceive)) {
			return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
		}
		return "Disable";
	}

	private String getClockCk(Allocatable allocatable) {
		if (allocatable == null) {
			return "";
		}
        IAllocatableOptionSource source
		= allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
	}

}
