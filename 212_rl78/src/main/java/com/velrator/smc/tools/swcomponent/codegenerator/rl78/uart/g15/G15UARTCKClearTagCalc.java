/*
 * Picks the SAU clock clear macro for a UART from the operation clock input that its transmit and
 * receive children select. A missing child counts as an empty input and is ignored. Matching
 * inputs pick the CK00 or CK01 macro, and differing inputs give "Disable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate the SAU clock clear macro tag value
 *
 */
public class G15UARTCKClearTagCalc extends AbstractTagValueCalculator {

    /**
     * Chosen when the selected operation clock input is "0".
     */
    static final String CK00_CLEAR_MACRO = "_00F0_SAU_CK00_CLEAR";

    /**
     * Chosen for any input other than "0", including when both children are missing.
     */
    static final String CK01_CLEAR_MACRO = "_000F_SAU_CK01_CLEAR";

    @Override
    public String getValue() {
        Allocatable allocatalbe = getTag().getPeers().getAllocatalbe();

        String ckTransmit = getClockCk(allocatalbe.getChild("transmit"));
        String ckReceive = getClockCk(allocatalbe.getChild("receive"));
        // If both children are missing, both inputs are empty, so this branch returns the CK01
        // macro.
        if (ckTransmit.isEmpty()) {
            return "0".equals(ckReceive) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        } else if (ckReceive.isEmpty()) {
            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        } else if (ckTransmit.equals(ckReceive)) {
            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        } else {
            // Transmit and receive use different clocks, so no single clear macro fits.
            return "Disable";
        }
    }

    /**
     * @param allocatable function child, may be null
     * @return selected operation clock input, or empty if there is no child
     */
    private String getClockCk(Allocatable allocatable) {
        // A missing child gives "", which getValue treats as no constraint from that direction.
        if (allocatable == null) {
            return "";
        }

        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
    }
}
