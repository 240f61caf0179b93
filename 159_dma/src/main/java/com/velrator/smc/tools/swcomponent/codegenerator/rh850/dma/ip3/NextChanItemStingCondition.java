/*
 * Condition for the channel named by its parameter. registerConditionTriggers finds the parent's
 * IChainInfo and registers a listener, so each chain change reruns calculateEffective and passes
 * the result to setEffective. While no chain info is found, the condition evaluates to false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class NextChanItemStingCondition extends AbstractComplexCondition
{

	private String itemChannel;

	private IChainInfo chainInfo;

	@Override
	protected void parseParameter(String parameter)
	{

		itemChannel = parameter;

	}

	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		chainInfo = getAllocatalbe().getParent().getAdapter(IChainInfo.class);
		if (chainInfo != null)
		{
			chainInfo.addInfoChangeListener(new ChainInfoChangeListener());
		}
	}

	/**
	 * With parameter "3" it looks up "DMAC channel3". The result is true when that item is not in
	 * the chain, or when its predecessor id equals this allocatable's id. A null predecessor gives
	 * false.
	 */
	protected boolean calculateEffective()
	{
		if (chainInfo == null)
		{
			return false;
		}
		String nextChainItemId = IP3Constants.ID_DMAC_CHANNEL.replace(IP3Constants.CHANNEL_STR, itemChannel);
		IChainItemInfo nextChainItemInfo = chainInfo.getChainItem(nextChainItemId);
		if (nextChainItemInfo != null)
		{
			String chainItemIdTemp = nextChainItemInfo.getChainPreId();
			if (chainItemIdTemp == null)
			{
				return false;
			}
			String chainItemId = getAllocatalbe().getId();
			return chainItemIdTemp.equals(chainItemId);
		}
		return true;
	}

	private class ChainInfoChangeListener implements IChainInfoChangeListener
	{
		@Override
		public void chainInfoChanged(ChainInfoChangeEvent event)
		{
			setEffective(calculateEffective());
		}
	}
}
