/*
 * Builds the SAU clock-select macro text from each direction's "Operation" (CK0 or CK1) and
 * "Prescaler" selections. getTagValue makes one macro per present child, and getValue either
 * returns the single one or joins two differing ones with a bitwise OR.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22UARTCKDivideTagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String tagTransmit = getTagValue(allocatable.getChild("transmit"));

        String tagReceive = getTagValue(allocatable.getChild("receive"));

        if (tagTransmit.isEmpty()) {
            return tagReceive;
        }else if (tagReceive.isEmpty()) {
            return tagTransmit;
        } else if (tagTransmit.equals(tagReceive)) {
            return tagTransmit;
        } else {
            // When exactly one side uses CK01, its macro comes first. When neither side does,
            // receive comes first.
            if (tagTransmit.contains("CK01")) {
                return "(" + tagTransmit + " | " + tagReceive + ")";
            } else {
                return "(" + tagReceive + " | " + tagTransmit + ")";
            }
        }
    }

    /**
     * The Prescaler selection ID must be "FCLK" followed by digits, for example "FCLK3" gives 3.
     * Any other text makes Integer.parseInt throw NumberFormatException.
     */
    private int getClockDivide(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");

        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }

    private String getClockCk(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");

        return optSource.getSelection().getInput();
    }

    private String getTagValue(Allocatable allocatable) {
        if (allocatable == null) {
            return "";
        }

        String ckSelection = getClockCk(allocatable);
        int divideSelection = getClockDivide(allocatable);

        // For CK0 the divider sits in the low nibble. For CK1 it is shifted 4 bits, so CK "1" with
        // divider 3 gives 0x30 and "_0030_SAU_CK01_FCLK_3".
        String hexValue;
        if ("0".equals(ckSelection)) {
            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection);
        } else {
            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection << 4);
        }
        // e.g. _0003_SAU_CK00_FCLK_3
        return "_" + hexValue + "_SAU_CK0" + ckSelection + "_FCLK_"
                + divideSelection;
    }
}
