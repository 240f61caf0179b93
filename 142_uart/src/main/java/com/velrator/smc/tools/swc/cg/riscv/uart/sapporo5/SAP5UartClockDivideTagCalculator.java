/*
 * Builds the clock-divide tag text from the "Prescaler" and "Operation" settings of the "transmit"
 * and "receive" children. Each child yields one macro name via getTagValue. When both children
 * exist on different clocks, the two names are OR-ed inside parentheses.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SAP5UartClockDivideTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String result = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable childTransmit = allocatable.getChild("transmit");
		Allocatable childReceive = allocatable.getChild("receive");
		if (childTransmit != null && childReceive != null) {
			// Equal clock inputs share one divider setting, so only the transmit child's name is
			// used.
			if (getClockCk(childTransmit).equals(getClockCk(childReceive))) {
				result = getTagValue(childTransmit);
			} else {
				// The child whose input is "1" is written first, e.g. "(_0040_SAU_CKM1_PCLKB_4 |
				// _0002_SAU_CKM0_PCLKB_2)".
				if ("1".equals(getClockCk(childTransmit)))
					result = "(" + getTagValue(childTransmit) + " " + "|" + " " + getTagValue(childReceive) + ")";
				else
					result = "(" + getTagValue(childReceive) + " " + "|" + " " + getTagValue(childTransmit) + ")";
			}
		} else if (childTransmit != null) {
			result = getTagValue(childTransmit);
		} else {
			result = getTagValue(childReceive);
		}
		return result;
	}
	
	// 公共函数
	private int getClockDivide(Allocatable allocatable) {
		IAllocatableOptionSource source =
				allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// Strips "FCLK" from the selection id and parses the rest, so "FCLK4" gives 4; a
		// non-numeric remainder throws NumberFormatException.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}
	
	private String getClockCk(Allocatable allocatable) {
		IAllocatableOptionSource source =
				allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
	
	/**
	 * For input "0" the divide sits in the low hex digit (4 gives "_0004_SAU_CKM0_PCLKB_4"). For
	 * any other input it is shifted left by 4 (4 gives 0x40, so "_0040_SAU_CKM1_PCLKB_4").
	 */
	private String getTagValue(Allocatable allocatable) {
		if ("0".equals(getClockCk(allocatable))) {
			String result = String.format(Locale.ENGLISH,"%04X",getClockDivide(allocatable));
			return "_" + result + "_SAU_CKM0_PCLKB_" + getClockDivide(allocatable);
		} else {
			String result = String.format(Locale.ENGLISH,"%04X",(getClockDivide(allocatable) << 4));
			return "_" + result + "_SAU_CKM1_PCLKB_" + getClockDivide(allocatable);
		}
	}
}
