/*
 * Computes the detected edge count tag value: it reads the edgeCounter dynamic item of the
 * edgeNumber option from the allocatable that owns this tag's peers and prints it as upper-case
 * hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * To handle DetectedEdgeCount
 * 
 *
 */
public class DetectedEdgeCountTag extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(IP1Constants.OPTION_EDGENUMBER);
        IDynamicItem item = (IDynamicItem)option.getItem(IP1Constants.ITEM_EDGECOUNTER);
        // %08X pads to at least eight digits, so 255 gives 000000FF; a larger value just uses more
        // digits.
        return String.format( Locale.ENGLISH, "%08X", Long.valueOf(item.getValue()));
    }
    
}
