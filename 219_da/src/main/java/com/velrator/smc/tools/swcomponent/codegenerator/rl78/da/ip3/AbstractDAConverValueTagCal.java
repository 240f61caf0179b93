/*
 * Formats the selected value of one option as an upper-case hex string for a tag. getValue finds
 * the tag's allocatable, its level-0 channel and the conversion mode option. It then calls the
 * subclass hook setOptionID, which must set optionID to the option whose selection is formatted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * the Calculator class for the binding item to the tags of the conversion value
 * setting
 */
public abstract class AbstractDAConverValueTagCal extends
        AbstractTagValueCalculator
{

    protected String optionID;
    
    public String getValue()
    {
		Allocatable Alloc=getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource AlloOpt=Alloc.getAdapter(IAllocatableOptionSource.class);
		
		String Channel=Alloc.getChannel(ChannelLevel.Level0);
	
		IOption daconopmd = AlloOpt.getOption(IP3Constants.OPTION_DACONMDSET);
    			
		// Called on every getValue before optionID is read; if optionID is left null, getValue
		// returns null.
		setOptionID();
		if(optionID!=null)
		{			
			IOption conversionValOpt = AlloOpt.getOption(optionID);
			// Channel "2" always, and channel "1" only when 8bits is active, use two-digit
			// padding, so 255 gives "FF". Any other case pads to four digits, so 1023 gives
			// "03FF". %X pads but never truncates.
			if("2".equals(Channel)||("1".equals(Channel)&&daconopmd.isActive(IP3Constants.ITEM_8BITS)))
			{
				return String.format(Locale.ENGLISH, "%02X", conversionValOpt
						.getSelection().getValue());
			}
			else
			{
				return String.format(Locale.ENGLISH, "%04X", conversionValOpt
						.getSelection().getValue());
			}
		}
		return null;
    }
    
    protected abstract void setOptionID();

}
