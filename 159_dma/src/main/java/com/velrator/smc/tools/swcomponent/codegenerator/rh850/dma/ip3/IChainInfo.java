/*
 * Chain of channel items keyed by string id, with header, index and membership lookup, a
 * modification check and registration of change listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

public interface IChainInfo
{
	void addChainItem(IChainItemInfo chainItem);

	void removeChainItem(IChainItemInfo chainItem);

	IChainItemInfo getChainItem(String chainItemId);

	IChainItemInfo getChainHeader();

	int getChainItemIndex(String chainItemId);

	boolean containsInChain(String chainItemId);

	boolean canBeModified(String id, String usage);

	void addInfoChangeListener(IChainInfoChangeListener listener);

	void removeInfoChangeListener(IChainInfoChangeListener listener);
}
