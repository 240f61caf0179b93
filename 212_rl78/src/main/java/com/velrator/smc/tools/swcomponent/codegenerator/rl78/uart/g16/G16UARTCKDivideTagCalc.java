/*
 * Builds the clock-divide tag value for a UART from its "transmit" and "receive" children.
 * getValue asks getTagValue for each child. getTagValue reads the Operation option's input as the
 * CK selection and the Prescaler option's id, minus "FCLK", as the divisor, then builds one token
 * from them. If only one child gives a token, or both tokens match, that token is returned.
 * Otherwise the two are joined with " | " inside parentheses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16UARTCKDivideTagCalc extends AbstractTagValueCalculator {

    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        String tagTransmit = getTagValue(allocatable.getChild("transmit"));
        String tagReceive = getTagValue(allocatable.getChild("receive"));

        // An empty string means the child was null. The other child's token is then used as is, or
        // empty if both are missing.
        if (tagTransmit.isEmpty()) {
            return tagReceive;
        } else if (tagReceive.isEmpty()) {
            return tagTransmit;
        } else if (tagTransmit.equals(tagReceive)) {
            return tagTransmit;
        }

        // Whichever token contains "CK01" goes first. For example, transmit
        // "_0010_SAU_CK01_FCLK_1" with receive "_0002_SAU_CK00_FCLK_2" gives
        // "(_0010_SAU_CK01_FCLK_1 | _0002_SAU_CK00_FCLK_2)".
        if (tagTransmit.contains("CK01")) {
            return "(" + tagTransmit + " | " + tagReceive + ")";
        } else {
            return "(" + tagReceive + " | " + tagTransmit + ")";
        }
    }

    private int getClockDivide(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");

        // After "FCLK" is removed, the id must parse as a decimal integer, or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }

    private String getClockCk(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");

        return optSource.getSelection().getInput();
    }

    private String getTagValue(Allocatable allocatable) {
        if (allocatable == null) {
            return "";
        }

        String ckSelection = getClockCk(allocatable);
        int divideSelection = getClockDivide(allocatable);
        String hexValue;

        // For CK selection "0" the divisor stays in the low four bits. Any other selection shifts
        // it left by 4. For example, divisor 3 with selection "1" gives 48, formatted as "0030".
        if ("0".equals(ckSelection)) {
            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection);
        } else {
            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection << 4);
        }

        return "_" + hexValue + "_SAU_CK0" + ckSelection + "_FCLK_" + divideSelection;
    }

}
