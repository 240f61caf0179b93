package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

/**
 * Base implementation of IChainItemInfo interface.
 *
 */
public class ChainItemInfo implements IChainItemInfo
{
	/**
	 * Only the id is fixed. ChainInfo sets and clears the previous and next ids as the chain
	 * changes, and both are null while the item is unlinked.
	 */
	private String chainItemId;							// Id of chain item.
	private String chainPreId;							// Id of pre-chain item.
	private String chainNextId;							// Id of next-chain item.

	/**
	 * Constructor.
	 * @param id the id of chain item;
	 */
	public ChainItemInfo(final String id)
	{
		this.chainItemId = id;
	}

	@Override
	public String getId()
	{
		return this.chainItemId;
	}

	@Override
	public String getChainPreId()
	{
		return this.chainPreId;
	}

	@Override
	public void setChainPreId(final String preId)
	{
		this.chainPreId = preId;
	}

	@Override
	public String getChainNextId()
	{
		return this.chainNextId;
	}

	@Override
	public void setChainNextId(final String nextId)
	{
		this.chainNextId = nextId;
	}
}
