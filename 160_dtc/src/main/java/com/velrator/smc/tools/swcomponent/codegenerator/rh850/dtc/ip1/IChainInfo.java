package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import java.util.List;

/**
 * The interface to DTC chain.
 */
public interface IChainInfo {
    /**
     * Add an item to chain.
     * @param channelStr The channel of the item to be added.
     */
    void addChainItem(String channelStr);

    /**
     * Remove an item from chain.
     * @param channelStr The channel of the item to be removed.
     */
    void removeChainItem(String channelStr);

    /**
     * Get item by channel string.
     * @param channelStr The channel string.
     * @return the item of the channel string.
     */
    IChainItemInfo getChainItem(String channelStr);

    /**
     * Get the channel of the specific chained item.
     * @param preChannel The previous channel
     * @return String The next channel of the specific chained item.
     */
    String getChainItemChannel(String preChannel);

    /**
     * Get the first item of the chain.
     * @return IChainItemInfo the first item of the chain, null if no item in chain
     */
    IChainItemInfo getChainHeader();

    /**
     * Get item index in chain list.
     * @param channel The channel of the item to be retrieved.
     * @return the index in the chain list, -1 if the channel is not exist in chain list.
     */
    int getChainItemIndex(String channel);

    /**
     * Return true if the channel is included by chain list, otherwise return false.
     * @param channel The channel to be checked.
     * @return true if the channel is included by chain list, otherwise return false.
     */
    boolean containsInChain(String channel);

    /**
     * Add IChainInfoChangeListener.
     * @param listener The listener to be added.
     */
    void addInfoChangeListener(IChainInfoChangeListener listener);

    /**
     * Remove listener.
     * @param listener The listener to be removed.
     */
    void removeInfoChangeListener(IChainInfoChangeListener listener);

    /**
     * Get the items in the chain list.
     * @return List<IChainItemInfo> get the all items in the chain list.
     */
    List<IChainItemInfo> getAllChainItems();
}
