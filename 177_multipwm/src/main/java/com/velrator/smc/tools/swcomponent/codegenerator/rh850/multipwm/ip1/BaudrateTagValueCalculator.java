/*
 * Produces a tag value from the Bauevalue item of the tagged allocatable's Bauevalue option,
 * written as two-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
    	// The option source comes from the tag's peers' allocatable, so the item read belongs to
    	// that allocatable.
    	IAllocatableOptionSource source = this
                .getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("Bauevalue");
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("Bauevalue");
        // %02X pads to at least two digits, e.g. value 10 gives "0A"; Locale.ENGLISH keeps the
        // output independent of the default locale.
        return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
    }
}
