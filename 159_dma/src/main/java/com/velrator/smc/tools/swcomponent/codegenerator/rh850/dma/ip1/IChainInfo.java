package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import java.util.Collection;

/**
 * IChainInfo interface.
 */
public interface IChainInfo 
{
	/**
	 * The method to add the chainItem.
	 * @param chainItem parameter.
	 */
	void addChainItem (IChainItemInfo chainItem);
	
	/**
	 * The method to remove the chainItem.
	 * @param chainItem parameter.
	 */
	void removeChainItem (IChainItemInfo chainItem);
	
	/**
	 * The method to get the chainItem.
	 * @param id parameter.
	 * @return chainItem
	 */
	IChainItemInfo getChainItem (String id);
	
	/**
	 * The method to get the ChainHeader.
	 * @return chainHeader
	 */
	IChainItemInfo getChainHeader ();
	
	/**
	 * The method to get the ChainItems.
	 * @return chainItems
	 */
	Collection<IChainItemInfo> getChainItems();
	
	/**
	 * The method to get the ChainItemIndex.
	 * @param id parameter.
	 * @return index
	 */
	int getChainItemIndex(String id);
	
	/**
	 * The method to get the ContainsInChain.
	 * @param id parameter.
	 * @return A result
	 */
	boolean containsInChain(String id);
	
	/**
	 * The method to get the CanBeModified.
	 * @param id parameter.
	 * @param optiionId parameter.
	 * @return A result
	 */
	boolean canBeModified(String id, String optiionId);
	
	/**
	 * The method to add the InfoChange.
	 * @param listener parameter.
	 */
	void addInfoChangeListener(IChainInfoChangeListener listener);
	
	/**
	 * The method to remove the InfoChange.
	 * @param listener parameter.
	 */
	void removeInfoChangeListener(IChainInfoChangeListener listener);
}
