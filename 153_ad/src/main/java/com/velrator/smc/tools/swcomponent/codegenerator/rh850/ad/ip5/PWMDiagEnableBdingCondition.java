/*
 * Makes a binding depend on the parent allocatable's usePwmDiag option: it is effective only for
 * an allocatable on Level1 channel 4 while that option is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PWMDiagEnableBdingCondition extends AbstractComplexCondition {
	
	private IOption optPWMDiag;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = getAllocatalbe().
						getParent().getAdapter(IAllocatableOptionSource.class);
		// The option lives on the parent, not on this allocatable; registering it as a trigger
		// makes a change to it re-run calculateEffective.
		optPWMDiag = adcOptionSource.getOption("usePwmDiag");
		if(optPWMDiag != null)
			registerConditionTrigger(optPWMDiag);
	}		
	
	@Override
	protected boolean calculateEffective()
	{
		String scanGrpChan = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// For example, channel "4" with the option checked gives true, while channel "3" gives
		// false whatever the option says; a missing option also gives false.
		if(scanGrpChan.equals("4") && optPWMDiag!= null && optPWMDiag.isActive("checked"))
			return true;
		else
			return false;
	}
}
