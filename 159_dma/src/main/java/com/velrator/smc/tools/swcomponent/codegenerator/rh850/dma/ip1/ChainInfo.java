/*
 * An ordered DMA chain of IChainItemInfo entries, kept both as a list and as pre and next ids
 * written into each entry. Items are only appended at the tail. Removing an item cuts off that
 * item and everything after it, and the head can't be removed. Each successful change notifies the
 * registered listeners, and add and remove calls made while they run are ignored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 
 * the chain info
 * 
 */
public class ChainInfo implements IChainInfo 
{
	private IChainItemInfo chainHeader;
	private LinkedList<IChainItemInfo> chainItemInfos = new LinkedList<IChainItemInfo>();
	
	/**
	 * True only while notifyInfoChanged is running. addChainItem and removeChainItem check it.
	 */
	private boolean inNotifyChainInfoChanged;
	private Set<IChainInfoChangeListener> chainInfoChangeListeners;
	
	/**
	 * notify the listeners that the chain changed
	 */
	private void notifyInfoChanged() 
	{
		if(this.chainInfoChangeListeners == null)
		{
			return;
		}
		
		try {
			this.inNotifyChainInfoChanged = true;
			ChainInfoChangeEvent changeEvent = new ChainInfoChangeEvent(this);
			for(IChainInfoChangeListener listener : this.chainInfoChangeListeners)
			{
				// An exception from one listener is logged and the remaining listeners are still
				// notified. The finally block resets the flag even if logging throws.
				try
				{
					listener.chainInfoChanged(changeEvent);
				}catch(Exception e)
				{
					DMAPlugin.logException(e);
				}
			}
		}finally {
			this.inNotifyChainInfoChanged = false;
		}
	}

	@Override
	public void addChainItem(IChainItemInfo itemInfo) 
	{
		if(this.inNotifyChainInfoChanged
				|| itemInfo == null
				|| this.containsInChain(itemInfo.getId()))
		{
			return;
		}
		
		// For a chain [A, B], adding C sets B's next id to C and C's pre id to B.
		if(!this.chainItemInfos.isEmpty())
		{
			IChainItemInfo itemInfoTemp = this.chainItemInfos.getLast();
			itemInfoTemp.setChainNextId(itemInfo.getId());
			
			itemInfo.setChainPreId(itemInfoTemp.getId());
		}
		else 
		{
			// The first item has no predecessor and becomes the header.
			itemInfo.setChainPreId(null);
			this.chainHeader = itemInfo;
		}
		
		this.chainItemInfos.add(itemInfo);
		
		this.notifyInfoChanged();
	}

	@Override
	public void removeChainItem(IChainItemInfo itemInfo)
	{
		// Unknown items and the first item are refused. This also keeps the index below at least
		// 1, so index - 1 is valid.
		if(this.inNotifyChainInfoChanged
				|| !this.containsInChain(itemInfo.getId())
				|| this.chainItemInfos.getFirst().equals(itemInfo))
		{
			return;
		}
		
		ArrayList<IChainItemInfo> itemInfosArray = new ArrayList<IChainItemInfo>(this.chainItemInfos);
		int chainItemIndex = this.chainItemInfos.indexOf(itemInfo);
		
		// For [A, B, C, D], removing C clears B's next id, then unlinks and drops C and D, leaving
		// [A, B].
		IChainItemInfo itemInfoTemp = itemInfosArray.get(chainItemIndex - 1);
		itemInfoTemp.setChainNextId(null);
		
		// cut the chain from the removed item to its end
		for(int index = chainItemIndex; index < itemInfosArray.size(); index++) 
		{
			itemInfoTemp = itemInfosArray.get(index);
			itemInfoTemp.setChainPreId(null);
			itemInfoTemp.setChainNextId(null);
			this.chainItemInfos.remove(itemInfoTemp);
		}
		
		if(this.chainItemInfos.isEmpty())
		{
			this.chainHeader = null;
		}

		this.notifyInfoChanged();
	}

	@Override
	public IChainItemInfo getChainItem(String chainItemId) 
	{
		if(chainItemId == null || chainItemId.isEmpty())
		{
			return null;
		}
		
		for(IChainItemInfo chainItemInfo : this.chainItemInfos)
		{
			if(chainItemInfo.getId().equals(chainItemId))
			{
				return chainItemInfo;
			}
		}
		
		return null;
	}
	
	@Override
	public int getChainItemIndex(String chainItemId) 
	{
		if(chainItemId == null || chainItemId.isEmpty())
		{
			return -1;
		}
		
		IChainItemInfo chainItemInfo = this.getChainItem(chainItemId);
		if(chainItemInfo != null) 
		{
			return this.chainItemInfos.indexOf(chainItemInfo);
		}
			
		return -1;
	}
	
	/**
	 * Returns true when either id is not in the chain or when chainItemId comes earlier. For [A,
	 * B, C], (A, C) gives true and (C, A) gives false.
	 */
	@Override
	public boolean canBeModified(String chainItemId, String modifiedId)
	{
		if(chainItemId == null || chainItemId.isEmpty() 
				|| modifiedId == null || modifiedId.isEmpty())
		{
			return false;
		}
		
		int currentIndex = this.getChainItemIndex(chainItemId);
		int modifyIndex = this.getChainItemIndex(modifiedId);
		
		if(currentIndex == -1 || modifyIndex == -1)
		{
			return true;
		}
		
		if(currentIndex < modifyIndex)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public void addInfoChangeListener(IChainInfoChangeListener listener)
	{
		if(this.chainInfoChangeListeners == null)
		{
			this.chainInfoChangeListeners = new HashSet<IChainInfoChangeListener>();
		}
		
		this.chainInfoChangeListeners.add(listener);
	}
	
	@Override
	public void removeInfoChangeListener(IChainInfoChangeListener listener)
	{
		if(this.chainInfoChangeListeners == null)
		{
			return;
		}
		
		this.chainInfoChangeListeners.remove(listener);
	}

	@Override
	public boolean containsInChain(String chainItemId)
	{
		if(chainItemId == null || chainItemId.isEmpty())
		{
			return false;
		}
		
		IChainItemInfo itemInfo = this.getChainItem(chainItemId);
		if(itemInfo != null) 
		{
			return true;
		}
			
		return false;
	}
	
	@Override
	public IChainItemInfo getChainHeader()
	{
		return this.chainHeader;
	}
	
	/**
	 * Returns the live list itself, so callers see later changes.
	 */
	@Override
	public Collection<IChainItemInfo> getChainItems() 
	{
		return this.chainItemInfos;
	}
}
