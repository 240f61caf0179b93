/*
 * Picks the clock-divider clear macro name for the tag from the "Operation" input of the
 * "transmit" and "receive" children. An input of "0" selects the CKM0 name and any other input
 * selects the CKM1 name. With one child present, that child decides.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5UartClockDivideClearTagCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String result = "Disable";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable childTransmit = allocatable.getChild("transmit");
		Allocatable childReceive = allocatable.getChild("receive");
		if (childTransmit != null && childReceive != null) {
			// When both children exist but their inputs differ, no macro is chosen and the result
			// stays "Disable".
			if (getClockCk(childTransmit).equals(getClockCk(childReceive))) {
				if ("0".equals(getClockCk(childTransmit))) {
					result = "_00F0_SAU_CKM0_CLEAR";
				} else {
					result = "_000F_SAU_CKM1_CLEAR";
				}
			}
		} else if (childTransmit != null) {
			if ("0".equals(getClockCk(childTransmit))) {
				result = "_00F0_SAU_CKM0_CLEAR";
			} else {
				result = "_000F_SAU_CKM1_CLEAR";
			}
		} else {
			if ("0".equals(getClockCk(childReceive))) {
				result = "_00F0_SAU_CKM0_CLEAR";
			} else {
				result = "_000F_SAU_CKM1_CLEAR";
			}
		}
		return result;
	}
	/**
	 * Returns the input text of the current "Operation" selection, which is compared against "0"
	 * and against the other child.
	 */
	private String getClockCk(Allocatable allocatable) {
		IAllocatableOptionSource source =
				allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
}
