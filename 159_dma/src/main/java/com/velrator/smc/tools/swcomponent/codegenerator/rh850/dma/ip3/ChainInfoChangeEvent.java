package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

/**
 * Chain information changed event definition.
 *
 */
public class ChainInfoChangeEvent
{
	private IChainInfo chainInfo;			// Interface of chain information.

	/**
	 * This event created when the chain information has been changed, with the reference of IChainInfo.
	 * @param chainItemInfo
	 */
	public ChainInfoChangeEvent(final IChainInfo chainItemInfo)
	{
		// The event carries only the chain, not which item was added or removed.
		this.chainInfo = chainItemInfo;
	}

	/**
	 * Gets the interface of chain information.
	 * @return
	 */
	public IChainInfo getChainInfo()
	{
		return this.chainInfo;
	}
}
