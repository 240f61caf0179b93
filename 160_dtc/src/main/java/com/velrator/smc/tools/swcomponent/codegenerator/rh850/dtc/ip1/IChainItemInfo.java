package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

/**
 * One node of a DTC chain, linked both ways. getChainPreId is null for the head and getChainNextId
 * is null for the last item. Each item stores both links, so neighbours are updated separately.
 */
public interface IChainItemInfo {
	/**
	 * Set chained channel by next channel.
	 * @param chainedChannel The next channel of this channel.
	 */
	void setChainedChannel(String chainedChannel);
	/**
	* Get chained channel string of this item.
	* @return String if this channel is chained item, return null otherwise. 
	*/
	String getChainedChannel();
	/**
	* Get channel  string of this item.
	* @return String the channel string of the item. 
	*/
	String getId();
	/**
	 * Get relative chain channel by channel.
	 * @return String the relative pre channel of this channel, if this channel is head item, will return null. 
	 */
	String getChainPreId();
	/**
	 * Set chain pre item id.
	 * @param preId The pre channel of this channel.
	 */
	void setChainPreId(String preId);
	/**
	 * Get chain next item id by id.
	 * @return String will return null if no more item to chain. 
	 */
	String getChainNextId();
	/**
	 * Set this item chained next channel.
	 * @param channelStr The channel of the next chained item.
	 */
	void setChainNextId(String channelStr);
	/**
	 * Get channel of the chain item.
	 * @return String will return "DTS[X]" pattern.  
	 */
	String getChannel();
	/**
	 * Set channel of the chain item.
	 * @param channelStr The channel of this item.
	 */
	void setChannel(String channelStr);
}
