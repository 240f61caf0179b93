/*
 * Keeps an ordered DTC chain as a list of items, each holding the item ids of its neighbours, with
 * the first item as the header. Adding appends to the tail and links the new item to the old tail.
 * Removing unlinks an item and then removes every item after it. Each add or remove fires an ADDED
 * or REMOVED event per channel to the registered listeners, which in AbstractDTC add or remove the
 * matching channel children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * An implement for {@link IChainInfo}
 *
 */
public class ChainInfo implements IChainInfo {

    /**
     * Set of {@link IChainInfoChangeListener}
     */
    private Set<IChainInfoChangeListener> chainInfoChangeListeners;

    /**
     * Item information of current chain-header and its following
     * chainIntems
     */
    private List<IChainItemInfo> chainItemInfos = new LinkedList<IChainItemInfo>();

    /**
     * Chain header item info;
     */
    private IChainItemInfo chainHeader;
        
    /**
     * Each listener runs in its own try block, so an exception is logged and the remaining
     * listeners are still notified.
     */
    private void notifyInfoAdded(String chainChannel) {
        if (null == chainInfoChangeListeners)
            return;
        final ChainInfoChangeEvent changeEvent = ChainInfoChangeEvent
                .getAddedEvent(chainChannel);
        for (IChainInfoChangeListener temp : chainInfoChangeListeners) {
            try {
                temp.chainInfoChanged(changeEvent);
            } catch (Exception e) {
                // exception handle here;
                DTCUtility.logException(e);
            }
        }
    }

    private void notifyInfoRemoved(String chainChannel) {
        if (null == chainInfoChangeListeners)
            return;
        final ChainInfoChangeEvent changeEvent = ChainInfoChangeEvent
                .getRemovedEvent(chainChannel);
        for (IChainInfoChangeListener temp : chainInfoChangeListeners) {
            try {
                temp.chainInfoChanged(changeEvent);
            } catch (Exception e) {
                // exception handle here;
                DTCUtility.logException(e);
            }
        }
    }

    @Override
    public void addChainItem(String chainChannel) {
        if (null == chainChannel)
            return;
        String chainItemID = makeChainItemID(chainChannel);
        // Duplicates are looked up by channel and ignored, so no event fires for a channel already
        // in the chain.
        if (this.containsInChain(chainChannel)) {
            return;
        }
        IChainItemInfo chainItemInfo = new ChainItemInfo(chainItemID);
        chainItemInfo.setChainedChannel(chainChannel);
        // A non-empty list means the new item follows the current tail: the tail's next id and the
        // new item's previous id point at each other. An empty list makes the new item the header.
        if (!chainItemInfos.isEmpty()) {
            IChainItemInfo previousChainItem = chainItemInfos
                    .get(chainItemInfos.size() - 1);
            previousChainItem.setChainNextId(chainItemID);
            chainItemInfo.setChainPreId(previousChainItem.getId());
        } else {
            chainItemInfo.setChainPreId(null);
            chainHeader = chainItemInfo;
        }
        chainItemInfo.setChannel(chainChannel);
        chainItemInfos.add(chainItemInfo);
        notifyInfoAdded(chainChannel);

    }

    private String makeChainItemID(String chainChannel) {
        // Channel 005 gives id DTC channel005, the same format AbstractDTC uses for child ids.
        return "DTC channel[#n1]".replace("[#n1]", chainChannel);
    }

    @Override
    public void removeChainItem(String chainChannel) {
        if (null == chainChannel)
            return;
        String chainItemID = chainChannel;
        IChainItemInfo chainItem = getChainItem(chainItemID);
        // The first item, the header, is never removed; channels not in the chain are ignored.
        if (this.containsInChain(chainChannel)
                && !(((LinkedList<IChainItemInfo>) chainItemInfos).getFirst().equals(chainItem))){
            // Here preItemID and preChainItem refer to the next item, and post refers to the
            // previous one; the previous item is linked to the next, and the next back to the
            // previous.
            String preItemID = chainItem.getChainNextId();
            String postItemID = chainItem.getChainPreId();
            String preChainChannel = getChainItemChannel(preItemID);
            String postChainChannel = getChainItemChannel(postItemID);
            IChainItemInfo preChainItem = getChainItem(preChainChannel);
            IChainItemInfo postChainItem = getChainItem(postChainChannel);
            if(postChainItem != null) {
            	postChainItem.setChainNextId(chainItem.getChainNextId());
            }
            if(preChainItem != null) {
            	preChainItem.setChainPreId(chainItem.getChainPreId());            	
            }
            chainItemInfos.remove(chainItem);
            if(chainItemInfos.isEmpty()) {
            	chainHeader = null;
            }
            notifyInfoRemoved(chainChannel);
            // Removal cascades toward the tail. With chain 000, 005, 007, removing 005 fires
            // REMOVED for 005; this call then removes 007 and fires REMOVED for 007, leaving 000
            // with no next id.
            if(preChainChannel != null) {
            	this.removeChainItem(preChainChannel);            	
            }
        }
    }

    @Override
    public IChainItemInfo getChainItem(String chainChannel) {

        // Null or empty input returns null; otherwise the channel is turned into an item id and
        // the list is searched in order.
        if (null == chainChannel || chainChannel.isEmpty())
            return null;
        String chainItemID = makeChainItemID(chainChannel);
        for (IChainItemInfo temp : chainItemInfos) {
            if (temp.getId().equals(chainItemID)) {
                return temp;
            }
        }
        return null;
    }

    @Override
    public void addInfoChangeListener(IChainInfoChangeListener listener) {
        if (null == chainInfoChangeListeners) {
            chainInfoChangeListeners = new HashSet<IChainInfoChangeListener>();
        }
        chainInfoChangeListeners.add(listener);

    }

    @Override
    public void removeInfoChangeListener(IChainInfoChangeListener listener) {
        if (null == chainInfoChangeListeners)
            return;
        chainInfoChangeListeners.remove(listener);
    }

    @Override
    public boolean containsInChain(String chainChannel) {
        if (null == chainChannel || chainChannel.isEmpty()) {
            return false;
        }
        IChainItemInfo temp = getChainItem(chainChannel);
        if (null != temp) {
            return true;
        }
        return false;
    }

    @Override
    public int getChainItemIndex(String chainChannel) {
        if (null == chainChannel || chainChannel.isEmpty()) {
            return -1;
        }
        IChainItemInfo itemInfo = getChainItem(chainChannel);
        if (itemInfo != null) {
            return chainItemInfos.indexOf(itemInfo);
        } else {
            return -1;
        }
    }

    @Override
    public IChainItemInfo getChainHeader() {
        return chainHeader;
    }

    @Override
    public List<IChainItemInfo> getAllChainItems() {
        // The returned list is a copy, so changing it leaves the chain as it is.
        return new LinkedList<IChainItemInfo>(chainItemInfos);
    }
    
    /**
     * Maps an item id, such as a stored previous or next id, back to its chained channel, or
     * returns null when no item has that id.
     */
    @Override
	public String getChainItemChannel(String itemId) {
    	if(null == itemId)  {
    		return null;
    	}
    	for (IChainItemInfo temp : chainItemInfos) {
            if (temp.getId().equals(itemId)) {
                return temp.getChainedChannel();
            }
        }
    	return null;
	}

}
