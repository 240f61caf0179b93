/*
 * Builds a tag value from the Bauevalue item of the Bauevalue option on the tag's allocatable. The
 * value is written as uppercase hex padded to at least two digits, so 26 gives "1A" and 300 gives
 * "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue()
    {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
                getAdapter( IAllocatableOptionSource.class );
        IOption optIntervalValue = source.getOption("Bauevalue");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("Bauevalue");
        return String.format( Locale.ENGLISH,"%02X", itemIntervalValue.getValue() );
    }
}
