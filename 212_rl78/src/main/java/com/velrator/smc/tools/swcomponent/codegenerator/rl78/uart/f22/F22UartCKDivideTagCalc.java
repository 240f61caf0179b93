/*
 * Builds the SAU clock-mode macro expression from the "Operation" clock choice and "Prescaler"
 * divider of the transmit and receive children. Each existing child yields one macro. A single
 * macro is returned when only one child exists or when both match, and two differing macros are
 * ORed in parentheses. If neither child exists, the result is empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22UartCKDivideTagCalc extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String tagTransmit = getTagValue(allocatable.getChild("transmit"));
		String tagReceive = getTagValue(allocatable.getChild("receive"));
		if (tagTransmit.isEmpty()) {
            return tagReceive;
		}
		if (tagReceive.isEmpty()) {
            return tagTransmit;
		}
		if (tagTransmit.equals(tagReceive)) {
            return tagTransmit;
		}
        // The transmit term goes first when it contains CKM1; otherwise the receive term goes
        // first.
        if (tagTransmit.contains("CKM1")) {
            return "(" + tagTransmit + " | " + tagReceive + ")";
        } else {
            return "(" + tagReceive + " | " + tagTransmit + ")";
        }
	}

	private int getClockDivide(Allocatable allocatable) {
        IAllocatableOptionSource source
        		= allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");
        // The prescaler id is read as a number after "FCLK" is removed, so an id like "FCLK3"
        // gives 3; an id with no digits left throws NumberFormatException.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}

	private String getClockCk(Allocatable allocatable) {
        IAllocatableOptionSource source
        = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
	}

    private String getTagValue(Allocatable allocatable) {
        if (allocatable == null) {
            return "";
        }
        String hexValue;
        String ckSelection = getClockCk(allocatable);
        int divideSelection = getClockDivide(allocatable);
        // For divider 3, clock "0" gives "_0003_SAU_CKM0_FCLK_3", and any other clock shifts the
        // divider up one nibble, so clock "1" gives "_0030_SAU_CKM1_FCLK_3".
        if ("0".equals(ckSelection)) {
            hexValue = String.format(Locale.ENGLISH, "%04X",
                    divideSelection);
        } else {
            hexValue = String.format(Locale.ENGLISH, "%04X",
                    divideSelection << 4);
        }
        return "_" + hexValue + "_SAU_CKM" + ckSelection + "_FCLK_" + divideSelection;
    }
}
