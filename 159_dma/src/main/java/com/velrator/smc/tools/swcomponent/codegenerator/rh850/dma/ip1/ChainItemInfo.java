/*
 * Holds one chain entry: its id, fixed at construction, and the ids of the previous and next
 * entries. ChainInfo sets and clears those two ids, and both start as null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

/**
 * 
 * the chain item info
 * 
 */
public class ChainItemInfo implements IChainItemInfo
{
	private String chainItemId;
	private String chainPreId;
	private String chainNextId;
	
	public ChainItemInfo(String id)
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
	public void setChainPreId(String chainPreId)
	{
		this.chainPreId = chainPreId;
	}

	@Override
	public String getChainNextId() 
	{
		return this.chainNextId;
	}

	@Override
	public void setChainNextId(String chainNextId) 
	{
		this.chainNextId = chainNextId;
	}
}
