/*
 * Produces a code generator tag value by reading the "address" item of the allocatable's
 * "startaddress" option and rendering it as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class StartAddressTagValueCalculator.
 */
public class StartAddressTagValueCalculator extends AbstractTagValueCalculator {
    
    /**
     * Gets the value.
     *
     * @return the value
     */
    @Override
    public String getValue(){
        IAllocatableOptionSource vSetting = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = vSetting.getOption("startaddress"); //$NON-NLS-1$
        IDynamicItem verItem = (IDynamicItem)optIntervalValue.getItem("address"); //$NON-NLS-1$
        
        // The item value must be a Long or the cast throws. %04X zero-pads to at least four digits
        // and adds no prefix, so 0x1A0 becomes "01A0" while 0x12345 stays "12345".
        return String.format(Locale.ENGLISH, "%04X", (Long)verItem.getValue()); //$NON-NLS-1$
    }

}
