/*
 * Clamps the conversion value item's input to a range chosen by channel and conversion mode, and
 * uses that input unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ConversionValueCalculator extends AbstractItemValueCalculator
{
	protected IOption optDAConMd;


	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource Option=getItem().getOption().getPeers();
		 // Stored because calculateInput reads it; until this method runs the field is null, and
		 // only channel "2" then gets the 8-bit range.
		 optDAConMd = Option.getOption(IP3Constants.OPTION_DACONMDSET);
		if(optDAConMd!= null)
		{
			// Registering the mode option makes the item recalculate when the 8-bit or 10-bit mode
			// changes.
			registerCalculateTrigger(optDAConMd);
		}
	}
	
    @Override
    protected void calculateInput()
    {
        IItem item = getItem();
        String Channel=getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		
		// Channel "2", or any channel with 8bits active, is limited to 0x00–0xFF (0–255);
		// otherwise the range is 0x0–0x3FF (0–1023).
		if("2".equals(Channel)||( optDAConMd !=null&& optDAConMd.isActive(IP3Constants.ITEM_8BITS) ) )
		{
			calculateIntInput(item.getInput(), 0xff, 0x00);
		}
		else
		{
			calculateIntInput(item.getInput(), 0x3ff, 0x0);
		}
    }

    @Override
    protected void calculateRegisterValue()
    {
        // The register value is the input cast to int, so an input of 512 stores 512.
        int value = (int) getInput();
        setRegisterValue(value);
    }

    @Override
    protected void calculateActualInput()
    {
        // No action
    }
}
