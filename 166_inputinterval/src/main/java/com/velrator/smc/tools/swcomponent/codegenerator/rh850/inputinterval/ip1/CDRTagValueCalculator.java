/*
 * Builds the CDR tag value from the IntervalValue item of the IntervalValue option, written as
 * uppercase hex. It is padded to eight digits when the allocatable's ID contains TAUJ and to four
 * digits otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue()
    {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
                getAdapter( IAllocatableOptionSource.class );
        IOption optIntervalValue = source.getOption("IntervalValue");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("IntervalValue");
        // For example, 1000 gives "000003E8" for TAUJ and "03E8" otherwise; the width is only a
        // minimum, so larger values are never truncated.
        if(getTag().getPeers().getAllocatalbe().getId().contains("TAUJ") ){
            return String.format( Locale.ENGLISH,"%08X", itemIntervalValue.getValue() );
        }
        else{
            return String.format( Locale.ENGLISH,"%04X", itemIntervalValue.getValue() );
        }
    }
}
