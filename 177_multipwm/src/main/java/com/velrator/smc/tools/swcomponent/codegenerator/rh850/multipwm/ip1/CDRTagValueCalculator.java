/*
 * Produces a tag value from the IntervalValue item of the tagged allocatable's IntervalValue
 * option, written as four-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        // The option source comes from the tag's peers' allocatable, so the item read belongs to
        // that allocatable.
        IAllocatableOptionSource source = this
                .getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValue");
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("IntervalValue");
        // %04X pads to at least four digits, e.g. value 255 gives "00FF".
        return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }
}
