/*
 * Holds one chain item: its own id, the ids of the previous and next items, and two channel
 * strings that ChainInfo sets to the same value. The previous and next links are item ids, not
 * channels, and ChainInfo.getChainItemChannel turns them back into channels. A null link marks the
 * start or end of the chain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

/**
 * An implement for {@link IChainItemInfo}
 * 
 */
public class ChainItemInfo implements IChainItemInfo {

	private String chainItemId;
	private String chainPreId;
	private String chainNextId;
	private String chainChannel;
	private String channel;

	public ChainItemInfo(String id) {
		this.chainItemId = id;
	}

	@Override
	public String getId() {
		return chainItemId;
	}

	@Override
	public String getChainPreId() {
		return chainPreId;
	}

	@Override
	public void setChainPreId(String chainPreId) {
		this.chainPreId = chainPreId;
	}

	@Override
	public String getChainNextId() {
		return chainNextId;
	}

	@Override
	public void setChainNextId(String chainNextId) {
		this.chainNextId = chainNextId;
	}

	@Override
	public String getChainedChannel() {
		return chainChannel;
	}

	@Override
	public void setChainedChannel(String chainChannel) {
		this.chainChannel = chainChannel;

	}

	@Override
	public String getChannel() {
		return channel;
	}

	@Override
	public void setChannel(String chainChannel) {
		this.channel = chainChannel;
		
	}
}
