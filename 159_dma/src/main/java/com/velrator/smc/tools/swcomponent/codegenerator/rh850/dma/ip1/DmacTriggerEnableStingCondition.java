/*
 * Makes a setting condition hold only when this allocatable's level-2 channel equals its parent's
 * level-1 chain header channel. The channels are read once in registerConditionTriggers and
 * compared in calculateEffective. The check matches the binding-condition variant, but it extends
 * the setting package's base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

/**
 * DmacTriggerEnableStingCondition class. 
 */
public class DmacTriggerEnableStingCondition extends AbstractComplexCondition
{
	/**
	 * The header channel. 
	 */
	private  String chainHeaderChan = null;
	
	/**
	 * The current channel.
	 */
	private  String currentChan = null;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		// The cached values are not updated later, so the result reflects the channels present at
		// registration.
		chainHeaderChan = this.getAllocatalbe().getParent().getChannel(ChannelLevel.Level1);
		currentChan = this.getAllocatalbe().getChannel(ChannelLevel.Level2);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean calculateEffective() 
	{
		// A null currentChan would throw here, so registerConditionTriggers must run first.
		return currentChan.equals(chainHeaderChan);
	}

}
