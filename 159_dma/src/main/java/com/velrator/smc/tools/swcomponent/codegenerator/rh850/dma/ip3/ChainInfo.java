package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * The default chain information model.
 */
public class ChainInfo implements IChainInfo
{
	private IChainItemInfo chainHeader;									// Chain header.

	/**
	 * List order is chain order: the first item is the header, and each item's next id names the
	 * item after it.
	 */
	private LinkedList<IChainItemInfo> chainItemInfos = new LinkedList<IChainItemInfo>() ;	// Container of chain item info.

	/**
	 * Set while listeners run. Add and remove are ignored during that time, so a listener cannot
	 * change the chain it is being told about.
	 */
	private boolean inNotifyChainInfoChanged;							// Listeners are being notified.

	private Set<IChainInfoChangeListener> chainInfoChangeListeners;		// Listener of add/remove item.

	/**
	 * Notify listeners that the chain information has been changed.
	 */
	private void notifyInfoChanged()
	{
		// A listener that throws is logged and the rest still run. The flag is cleared even if
		// notification fails. Listeners sit in a HashSet, so their call order is unspecified and
		// one added twice runs once.
		if (this.chainInfoChangeListeners != null)
		{
			try
			{
				// Set flag to indicate that we in notify of infomation changed.
				this.inNotifyChainInfoChanged = true;

				ChainInfoChangeEvent changeEvent = new ChainInfoChangeEvent(this);
				for (IChainInfoChangeListener listener : this.chainInfoChangeListeners)
				{
					try
					{
						listener.chainInfoChanged(changeEvent);
					}
					catch (Exception e)
					{
						DMAPlugin.logException(e);
					}
				}
			}
			finally
			{
				// Clear the flag to indicate we are no longer active in notify listeners.
				this.inNotifyChainInfoChanged = false;
			}
		}
	}

	@Override
	public void addChainItem(final IChainItemInfo itemInfo)
	{
		// Check conditions.
		if (this.inNotifyChainInfoChanged || itemInfo == null)
		{
			return;
		}

		// Check whether added chain item is already exist or not.
		if (this.containsInChain(itemInfo.getId()))
		{
			return;
		}

		// Get the last item information.
		if (!this.chainItemInfos.isEmpty())
		{
			// The new item is linked after the current tail. For example, chain A, B plus C gives
			// B.next = C and C.pre = B.
			IChainItemInfo itemInfoTemp = this.chainItemInfos.getLast();
			itemInfoTemp.setChainNextId(itemInfo.getId());

			itemInfo.setChainPreId(itemInfoTemp.getId());
		}
		else
		{
			// set the pre-item to be null.
			itemInfo.setChainPreId(null);

			this.chainHeader = itemInfo;
		}

		this.chainItemInfos.add(itemInfo);

		// Notify listeners that the chain information has been changed.
		this.notifyInfoChanged();
	}

	@Override
	public void removeChainItem(final IChainItemInfo itemInfo)
	{
		// Check conditions.
		if (this.inNotifyChainInfoChanged)
		{
			return;
		}

		// Check whether removed chain item is already exist or not.
		if (!this.containsInChain(itemInfo.getId()))
		{
			return;
		}

		// The header item is never removed.
		if (this.chainItemInfos.getFirst().equals(itemInfo))
		{
			return;
		}

		// Locate removed item information and removed all chain items behind it in chain.
		ArrayList<IChainItemInfo> itemInfosArray = new ArrayList<IChainItemInfo>(this.chainItemInfos);
		int chainItemIndex = this.chainItemInfos.indexOf(itemInfo);
		itemInfosArray.get(chainItemIndex - 1).setChainNextId(null);
		for (int index = chainItemIndex; index < itemInfosArray.size(); index++)
		{
			IChainItemInfo itemInfoTemp = itemInfosArray.get(index);
			itemInfoTemp.setChainPreId(null);
			itemInfoTemp.setChainNextId(null);

			this.chainItemInfos.remove(itemInfoTemp);
		}

		// Clear header item.
		if (this.chainItemInfos.isEmpty())
		{
			this.chainHeader = null;
		}

		this.notifyInfoChanged();
	}

	@Override
	public IChainItemInfo getChainItem(final String chainItemId)
	{
		// Check the condition.
		if (chainItemId == null || chainItemId.isEmpty())
		{
			return null;
		}

		// Get chain item form container.
		for (IChainItemInfo itemInfo : this.chainItemInfos)
		{
			if (itemInfo.getId().equals(chainItemId))
			{
				return itemInfo;
			}
		}

		return null;
	}

	@Override
	public int getChainItemIndex(final String chainItemId)
	{
		// Check the condition.
		if (chainItemId == null || chainItemId.isEmpty())
		{
			return -1;
		}

		// Get chain item information form container.
		IChainItemInfo itemInfo = this.getChainItem(chainItemId);
		if (itemInfo != null)
		{
			return this.chainItemInfos.indexOf(itemInfo);
		}

		return -1;
	}

	/**
	 * Returns true when either id is outside the chain, or when the item comes before the modified
	 * one. For example, indexes 0 and 2 give true, 2 and 0 give false, and the same id gives
	 * false.
	 */
	@Override
	public boolean canBeModified(final String chainItemId, final String modifiedId)
	{
		// Check the condition.
		if (chainItemId == null || chainItemId.isEmpty())
		{
			return false;
		}

		if (modifiedId == null || modifiedId.isEmpty())
		{
			return false;
		}

		// Get the index of chain item.
		int currentIndex = this.getChainItemIndex(chainItemId);
		int modifyIndex = this.getChainItemIndex(modifiedId);
		if (currentIndex == -1 || modifyIndex == -1)
		{
			return true;
		}

		if (currentIndex < modifyIndex)
		{
			return true;
		}

		return false;
	}

	@Override
	public void addInfoChangeListener(final IChainInfoChangeListener changeListener)
	{
		if (this.chainInfoChangeListeners == null)
		{
			this.chainInfoChangeListeners = new HashSet<IChainInfoChangeListener>();
		}

		// Add chainItemChange listener.
		this.chainInfoChangeListeners.add(changeListener);
	}

	@Override
	public void removeInfoChangeListener(final IChainInfoChangeListener changeListener)
	{
		if (this.chainInfoChangeListeners == null)
		{
			return;
		}

		this.chainInfoChangeListeners.remove(changeListener);
	}

	@Override
	public boolean containsInChain(final String chainItemId)
	{
		// Check the condition.
		if (chainItemId == null || chainItemId.isEmpty())
		{
			return false;
		}

		if (this.getChainItem(chainItemId) != null)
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

}
