package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class check the CS Enable status after anaylsing the device setting.
 * E.g. 
 * 	a . Check whether device support CS0 or not.
 * 	b . another condition is CS0 depend on the CS setting in ROM/RAM Setting.
 */
public class CSAllocatableCondition extends com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition
{

	private String channel;

	private IOption optCS;
	private IOption optROM;
	
	public CSAllocatableCondition(String channel)
	{
		this.channel = channel;
	}
	
	/**
	 * A missing CS option makes the channel never effective.
	 */
	protected boolean calculateEffective()
	{
		if( optCS == null )
		{
			return false;
		}
		
		boolean enable = optCS.isActive("check");
		
		// Channel 0 also needs the on-chip ROM setting to be "disable".
		if ("0".equals(channel))
		{
			if (enable && optROM.isActive("disable"))
			{
				return true;
			}
			return false;
		}
		
		return enable;
	}
	protected void registerConditionTriggers()
	{
		Allocatable bscAllocator = getAllocatalbe();
		
		IAllocatableOptionSource options = 
			bscAllocator.getAdapter(IAllocatableOptionSource.class);
		optROM = options.getOption("onchipRomSetting");
		registerConditionTrigger(optROM);
		// Channel "8" maps to "usesdcs"; any other channel maps to "usecs" plus the channel, for
		// example "3" gives "usecs3".
		optCS = options.getOption( "8".equals(channel) ? "usesdcs" : "usecs"+channel );		
		// The ROM trigger is always registered, but the CS trigger only when that option exists.
		if (null != optCS)
		{			
			registerConditionTrigger(optCS);
			
		}
	}
}
