/*
 * The base allocatable for a DMAC unit. Besides supplying its own relocater and deserializer, it
 * exposes through getAdapter(IChainInfo.class) a chain of channels that is built on first use. The
 * chain is seeded with the header channel: the child DMAC channel whose number is this
 * allocatable's level-1 channel. That child's IChainItemInfo adapter becomes the chain's first
 * item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

/**
 * 
 * the DMAC allocatable
 * 
 */
public abstract class AbstractDMAC extends EditorGeneratedAllcatable
{
	protected int dmacChanCount;

	private IChainInfo chainInfo;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) 
	{
		if(adapterType == IChainInfo.class)
		{
			return (T) initilizeChainInformation();
		}
		
		return super.getAdapter(adapterType);
	}
	
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.settings";
	}

	@Override
	public String getType() 
	{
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

	protected abstract void initVariable();

	/**
	 * The chain is built once and cached. If the header child is missing, the chain stays empty,
	 * and later calls return that same empty chain without looking for the child again.
	 */
	private IChainInfo initilizeChainInformation()
	{
		if(this.chainInfo == null)
		{
			 this.chainInfo = new ChainInfo();
			 
			 IChainItemInfo itemInfo = getHeaderItemInfo();
			 if(itemInfo != null)
			 {
				 this.chainInfo.addChainItem(itemInfo);
			 }
		}
		
		return this.chainInfo;
	}
	
	private IChainItemInfo getHeaderItemInfo() 
	{
		// For a level-1 channel of 2, the header id becomes DMAC channel2.
		String headerChan = getChannel(ChannelLevel.Level1);
		String headerItemId = "DMAC channel[#m]".replace("[#m]", headerChan);
		Allocatable chainItem = getChild(headerItemId);
		if(chainItem == null)
		{
			return null;
		}
		
		return chainItem.getAdapter(IChainItemInfo.class);
	}
}
