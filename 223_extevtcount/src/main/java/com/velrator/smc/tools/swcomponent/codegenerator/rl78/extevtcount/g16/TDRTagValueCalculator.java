/*
 * Formats the CountValue option as uppercase hexadecimal text for the tag. It uses two digits when
 * the ModeSetting option is active on low8bits and four digits otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue()
    {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optOperationMode = source.getOption("ModeSetting");
        IOption optIntervalValue = source.getOption("CountValue");
        IDynamicItem itemCntval = (IDynamicItem)optIntervalValue.getItem("CountValue");
        
        // ModeSetting may be absent, and a null option falls back to the four-digit form. A count
        // of 300 gives "012C" there, or "12C" in the low8bits branch, since %02X does not
        // truncate.
        if(optOperationMode != null && optOperationMode.isActive("low8bits"))
        {
            return String.format(Locale.ENGLISH,"%02X",Long.valueOf(itemCntval.getValue()));
        }
        else
        {
            return String.format(Locale.ENGLISH,"%04X",Long.valueOf(itemCntval.getValue()));
        }
    }
}
