/*
 * Builds the DMAC-level allocatable: it reports type "DMAC", supplies its own relocater and
 * deserializer, and answers getAdapter(IChainInfo) with a chain model that is built once. When
 * that chain is first built, it is seeded with the chain-item info of the child channel named by
 * this allocatable's level-1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public abstract class AbstractDMAC extends EditorGeneratedAllcatable
{
	protected int dmacChanCount;			// DMAC channel count.
	/**
	 * Built on the first IChainInfo adapter request and reused afterwards, so every caller shares
	 * one chain and its listeners.
	 */
	private IChainInfo chainInfo;			// Information for chain function.

	@Override
	public <T> T getAdapter(final Class<T> iAdapterClass)
	{
		// Class objects are compared by identity, so only a request for exactly IChainInfo is
		// served here; every other type goes to the superclass.
		if (iAdapterClass == IChainInfo.class)
		{
			return (T)this.initilizeChainInformation();
		}

		return super.getAdapter(iAdapterClass);
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.settings";
	}

	/// <summary>
	/// Gets in-memory type.
	/// </summary>
	@Override
	public String getType() {
		return "DMAC";
	}

	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater()
	{
		return new DmacAllocatableTransfer(this);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
	{
		return new DmacAllocatableDeserializer(this);
	}

	/**
	 * Initialize member variable of the allocatable instance.
	 */
	protected abstract void initVariable();

	/**
	 * Initialize chain information.
	 * @return the chain information.
	 */
	private IChainInfo initilizeChainInformation()
	{
		// The header is looked up only when the chain is first created, so a child that appears
		// later is not added from here.
		if (chainInfo == null)
		{
			chainInfo = new ChainInfo();

			// Add header chain item info.
			IChainItemInfo itemInfo = this.getHeaderItemInfo();
			if (itemInfo != null)
			{
				chainInfo.addChainItem(itemInfo);
			}
		}

		return chainInfo;
	}

	private IChainItemInfo getHeaderItemInfo()
	{
		// Get channels id.
		String headerChan = this.getChannel(ChannelLevel.Level1);
		// Example: a level-1 channel of "3" gives the child id "DMAC channel3".
		String headerItemId = "DMAC channel[#m]".replace("[#m]", headerChan);

		Allocatable chainItem = this.getChild(headerItemId);
		// With no such child the chain is created empty, and this path never fills it later.
		if (chainItem == null)
			return null;

		return chainItem.getAdapter(IChainItemInfo.class);
	}

}
