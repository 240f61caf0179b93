/*
 * Computes a code-generation tag value from the active clock-source item. It reaches the
 * allocatable's option source through the tag's peers, reads the ClockSource option and maps each
 * division item to a fixed macro name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ClockSourceTagValue extends AbstractTagValueCalculator {
    public String getValue() {
        String tagValue = "";

        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption optClockSource = source.getOption(IP3Constants.OPTION_CLOCK_SOURCE);
        // Items are tested in this order and the first active one wins; if none is active, the
        // empty string is returned.
        if (optClockSource.isActive(IP3Constants.ITEM_FTRX1)) {
            tagValue = "_00_TRX_CLOCK_FTRX";
        } else if (optClockSource.isActive(IP3Constants.ITEM_FTRX2)) {
            tagValue = "_20_TRX_CLOCK_FTRX2";
        } else if (optClockSource.isActive(IP3Constants.ITEM_FTRX4)) {
            tagValue = "_40_TRX_CLOCK_FTRX4";
        } else if (optClockSource.isActive(IP3Constants.ITEM_FTRX8)) {
            tagValue = "_60_TRX_CLOCK_FTRX8";
        } else if (optClockSource.isActive(IP3Constants.ITEM_FTRX32)) {
            tagValue = "_80_TRX_CLOCK_FTRX32";
        }

        return tagValue;
    }
}
