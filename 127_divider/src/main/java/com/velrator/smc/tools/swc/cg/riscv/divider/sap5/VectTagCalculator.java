/*
 * Answers the two vector-number tags from the end-interrupt vector that SAP5Divider stores when
 * its code is initialized.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String TAU_ENDI_VECT = "";
        // The cast requires the peer allocatable to be a SAP5Divider.
        SAP5Divider adapter = (SAP5Divider) this.getTag().getPeers().getAllocatalbe();
        TAU_ENDI_VECT = adapter.getTAU_ENDI_VECT();
        String id = this.getTag().getId();
        // Check Tag ID
        if (id.equals(SAP5DividerConstants.TAU_ENDI_VECT)) {
            return String.valueOf(TAU_ENDI_VECT);
        } else if (id.equals(SAP5DividerConstants.TAU_ENDI_VECT_19)) {
            // An empty vector stays empty. Otherwise 19 is added to it, so a vector of "5" yields
            // "24".
            if (("").equals(TAU_ENDI_VECT)) {
                return TAU_ENDI_VECT;
            } else {
                return String.valueOf(Integer.parseInt(TAU_ENDI_VECT) + 19);
            }
        } else {
            // Any other tag id yields an empty string.
            return "";
        }
    }
}
