/*
 * Peripheral function whose channels are kept in insertion order, keyed by channel id.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class PeripheralFunction extends BaseResource implements IPeripheralFunction {
	private String id;

	Map<String, IPeripheralChannel> channelsMap;

	PeripheralFunction() {
		this.channelsMap = new LinkedHashMap<String, IPeripheralChannel>();
	}

	void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * The parameter is the channel id used as map key; null gives null without a lookup.
	 */
	public IPeripheralChannel getChannel(String name) {
		if (name == null) {
			return null;
		}
		return channelsMap.get(name);
	}

	public boolean containsChannel(String name) {
		if (name == null || !channelsMap.containsKey(name)) {
			return false;
		}
		return true;
	}

	/**
	 * Channels with a null or empty id are skipped and get no parent; each kept channel gets this
	 * function as parent. A repeated id replaces the earlier channel but keeps the key's original
	 * position.
	 */
	void addChannels(Collection<PeripheralChannel> collect) {
		if (collect == null) {
			return;
		}
		for (PeripheralChannel peripheralChannel : collect) {
			String channelID = peripheralChannel.getId();
			if (channelID == null || channelID.isEmpty()) {
				continue;
			}
			peripheralChannel.setParent(this);
			channelsMap.put(channelID, peripheralChannel);
		}
	}

	public Collection<IPeripheralChannel> getChannels() {
		// Read-only live view in insertion order.
		return Collections.unmodifiableCollection(channelsMap.values());
	}
}
