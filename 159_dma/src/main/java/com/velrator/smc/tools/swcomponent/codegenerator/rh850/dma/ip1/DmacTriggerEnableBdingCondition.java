/*
 * Makes a binding condition hold only when this allocatable's level-2 channel is the same as its
 * parent's level-1 channel, which is the chain header. registerConditionTriggers reads both
 * channels once, and calculateEffective compares them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * DmacTriggerEnableBdingCondition class. 
 */
public class DmacTriggerEnableBdingCondition extends AbstractComplexCondition
{

	/** chain header channel.  */
	private  String chainHeaderChan = null;
	/** current channel. */
	private  String currentChan = null;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		// Both channels are cached here, so calculateEffective needs this method to have run
		// first; a null currentChan would make equals throw.
		chainHeaderChan = this.getAllocatalbe().getParent().getChannel(ChannelLevel.Level1);
		currentChan = this.getAllocatalbe().getChannel(ChannelLevel.Level2);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean calculateEffective() 
	{

		// Compares the strings exactly, for example "2" against "2"; a null header channel gives
		// false.
		return currentChan.equals(chainHeaderChan);
	}

}
