package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * define the CKS tag value calculator, and set corresponding cks value to MACRO.
 * 
 */
public class C1MCKSTagCalculator extends AbstractTagValueCalculator {

    /**
     * get the macro value of clock select.
     * 
     * @return macro value of clock select
     */
    public String getValue() {
        // get the allocator of this component.
        IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // get the bit rate calculator
        DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
        // This is the same calculator instance the BRR and MDDR tags read, so all three values
        // come from one calculation.
        BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);

        // get the cks value, and calculate the relative n.
        int cks = calculator.getCKSValue();
        // Each CKS step divides the clock by four more: 0, 1, 2 and 3 map to 1, 4, 16 and 64.
        if (cks == 0) {
            return "_SCI3_CLOCK_SELECT_1";
        } else if (cks == 1) {
            return "_SCI3_CLOCK_SELECT_4";
        } else if (cks == 2) {
            return "_SCI3_CLOCK_SELECT_16";
        } else if (cks == 3) {
            return "_SCI3_CLOCK_SELECT_64";
        }
        // Any CKS value outside 0 to 3 yields null rather than a macro name.
        return null;
    }
}
