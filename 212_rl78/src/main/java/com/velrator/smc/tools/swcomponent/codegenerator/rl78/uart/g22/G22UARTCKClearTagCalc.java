/*
 * Chooses which SAU clock-clear macro the tag emits, based on the "Operation" selection of the
 * transmit and receive children. A missing child counts as an empty string, so the other side
 * decides. When both sides are present and select different clocks, the tag value is "Disable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G22UARTCKClearTagCalc extends AbstractTagValueCalculator {

    static final String CK00_CLEAR_MACRO = "_00F0_SAU_CK00_CLEAR";
    static final String CK01_CLEAR_MACRO = "_000F_SAU_CK01_CLEAR";
    
    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String ckTransmit = getClockCk(allocatable.getChild("transmit"));

        String ckReceive = getClockCk(allocatable.getChild("receive"));

        // Selection "0" maps to the CK00 macro and anything else maps to CK01. If both children
        // are missing, the empty receive string is not "0", so the CK01 macro is returned.
        if (ckTransmit.isEmpty()) {
            return "0".equals(ckReceive) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        }else if (ckReceive.isEmpty()) {
            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        } else if (ckTransmit.equals(ckReceive)) {
            return "0".equals(ckTransmit) ? CK00_CLEAR_MACRO : CK01_CLEAR_MACRO;
        } else {
            return "Disable";
        }
    }

    /**
     * Returns an empty string for a null child, which is how getValue tells that a direction is
     * absent.
     */
    private String getClockCk(Allocatable allocatable) {
        if (allocatable == null) {
            return "";
        }

        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");

        return optSource.getSelection().getInput();
    }
}
