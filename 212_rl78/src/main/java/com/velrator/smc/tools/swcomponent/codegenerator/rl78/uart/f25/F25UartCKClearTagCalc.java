/*
 * Picks the clock-clear macro for a UART tag from the clock input chosen by the "Operation" option
 * of the transmit and receive children. Input "0" maps to the CKM0 macro and any other input maps
 * to the CKM1 macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25UartCKClearTagCalc extends AbstractTagValueCalculator {

    static final String   CK00_CLEAR_MACRO = "_00F0_SAU_CKM0_CLEAR";

    static final String   CK01_CLEAR_MACRO = "_000F_SAU_CKM1_CLEAR";

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        String ckTransmit = getClockCk(allocatable.getChild("transmit"));

        String ckReceive = getClockCk(allocatable.getChild("receive"));

        // A missing transmit child gives an empty input, so the receive input decides. If both are
        // missing, "" is not "0" and the CK01 macro results.
        if (ckTransmit.isEmpty()) {

            return "0".equals(ckReceive) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;

        }

        if (ckReceive.isEmpty()) {

            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;

        }

        if (ckTransmit.equals(ckReceive)) {

            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;

        }

        // Both children exist but select different clock inputs, so neither macro is returned.
        return "Disable";

    }

    private String getClockCk(Allocatable allocatable) {

        // An absent child is reported as the empty string, which getValue uses to fall back on the
        // other child.
        if (allocatable == null) {

            return "";

        }

        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        IOption optSource = source.getOption("Operation");

        return optSource.getSelection().getInput();

    }

}
