/*
 * Builds the clock-divider tag value for a UART from the clock input ("Operation") and prescaler
 * ("Prescaler") chosen on its transmit and receive children. getTagValue turns one child into a
 * macro-style token. getValue merges the two tokens: it uses one alone when the other is empty or
 * equal, and ORs them otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25UartCKDivideTagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        String tagTransmit = getTagValue(allocatable.getChild("transmit"));

        String tagReceive = getTagValue(allocatable.getChild("receive"));

        // If both children are absent, both tags are empty and the empty receive tag is returned.
        if (tagTransmit.isEmpty()) {
            return tagReceive;
        }

        if (tagReceive.isEmpty()) {
            return tagTransmit;
        }

        if (tagTransmit.equals(tagReceive)) {
            return tagTransmit;
        }

        // The token containing CKM1 is placed first. When neither does, for example two CKM0
        // tokens with different dividers, the receive token leads.
        if (tagTransmit.contains("CKM1")) {

            return "(" + tagTransmit + " | " + tagReceive + ")";

        } else {

            return "(" + tagReceive + " | " + tagTransmit + ")";

        }

    }

    private int getClockDivide(Allocatable allocatable) {

        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        IOption optDivide = source.getOption("Prescaler");

        // The selected item id carries the divider after the "FCLK" prefix. For example, "FCLK3"
        // gives 3. An id without a numeric remainder makes parseInt throw.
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

        String hexValue;

        // Input "0" keeps the divider in the low nibble. Any other input shifts it up four bits.
        // For example, input "1" with divider 3 gives 3<<4 = 48, formatted as "0030", and yields
        // "_0030_SAU_CKM1_FCLK_3". Input "0" with divider 2 yields "_0002_SAU_CKM0_FCLK_2".
        if ("0".equals(ckSelection)) {

            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection);

        } else {

            hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection << 4);

        }

        return "_" + hexValue + "_SAU_CKM" + ckSelection + "_FCLK_" + divideSelection;

    }

}
