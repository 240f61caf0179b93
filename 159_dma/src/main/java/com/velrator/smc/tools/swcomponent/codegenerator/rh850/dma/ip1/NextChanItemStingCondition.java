/*
 * Decides whether one next-channel choice, named by the parameter, is allowed for this channel in
 * a DMA chain. registerConditionTriggers gets the parent's IChainInfo and registers a listener.
 * The listener recomputes the effective state on every chain change. A channel that is not yet in
 * the chain is allowed. A channel already in the chain is allowed only if its predecessor is this
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

/**
 * NextChanItemStingCondition class.
 */
public class NextChanItemStingCondition extends AbstractComplexCondition
{	
	/** itemChannel variable.*/
	private String itemChannel;
	
	/** chainInfo variable.*/
	private IChainInfo chainInfo;	
	
	/**
	 * @param parameter A parameter
	 */
	@Override
	protected void parseParameter(String parameter) 
	{
		// The raw parameter is kept as the channel number that is later put into the channel id
		// template.
		itemChannel = parameter;
	}	

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void registerConditionTriggers()
	{		
		super.registerConditionTriggers();
		// Without chain info no listener is added, and calculateEffective always returns false.
		chainInfo = this.getAllocatalbe().getParent().getAdapter(IChainInfo.class);
        if(chainInfo != null)
        {
            chainInfo.addInfoChangeListener(new ChainInfoChangeListener());
        }
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean calculateEffective() 
	{
		if(chainInfo == null)
		{
			return false;
		}
		// For example, parameter "3" turns "DMAC channel[#m]" into "DMAC channel3".
		String nextChainItemId = IP1Constants.ID_DMAC_CHANNEL.replace(IP1Constants.CHANNEL_STR, itemChannel);
		IChainItemInfo nextChainItemInfo = chainInfo.getChainItem(nextChainItemId);
		if (nextChainItemInfo != null)
		{
			// A chained channel with no predecessor id gives false.
			String chainItemIdTemp = nextChainItemInfo.getChainPreId();
			if(chainItemIdTemp == null)
			{
				return false;
			}
			String chainItemId = this.getAllocatalbe().getId();
			return chainItemIdTemp.equals(chainItemId);				
		}
		// A channel that is not found in the chain counts as effective.
		return true;		
	}

	/**
	 * Listener that recalculates the effective state when the chain info changes.
	 */
	private class ChainInfoChangeListener implements IChainInfoChangeListener
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void chainInfoChanged(ChainInfoChangeEvent event)
		{
			// Pushes the recomputed value through setEffective, so chain edits elsewhere update
			// this condition without a new evaluation request.
			NextChanItemStingCondition.this.setEffective(NextChanItemStingCondition.this.calculateEffective());
		}
	}
}
