/*
 * Describes the numbered channels of one port page and derives each channel's id, name and IO
 * string from that page. setParent builds the three per-channel maps from the channel numbers and
 * IO string present at that moment, so setChannelNums and setChannelIO must run first. Example:
 * parent id "P0", parent name "PortA" and numbers "0" and "1" give ids "P0_0" and "P0_1", names
 * "PortA_0" and "PortA_1", and IO "IO" for both unless set otherwise.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class PortChannel extends BaseResource implements IPortChannel {
	private Collection<String> channelNums;

	private Map<String, String> channelIds;

	private Map<String, String> channelNames;

	private Map<String, String> channelIOs;

	private String ioInfo;

	private IPortPage parent;

	/**
	 * Default IO string, kept when setChannelIO receives null or empty.
	 */
	PortChannel() {
		ioInfo = "IO";
	}

	/**
	 * The list is created on the first non-null call and later calls append, so getChannelNums
	 * returns null until then.
	 */
	void setChannelNums(Collection<String> channelNums) {
		if (channelNums == null) {
			return;
		}
		if (this.channelNums == null) {
			this.channelNums = new LinkedList<String>();
		}
		this.channelNums.addAll(channelNums);
	}

	void setChannelIO(String ioInfo) {
		if (ioInfo == null || ioInfo.isEmpty()) {
			return;
		} else {
			this.ioInfo = ioInfo;
		}
	}

	public Collection<String> getChannelNums() {
		if (channelNums == null) {
			return null;
		}
		return Collections.unmodifiableCollection(channelNums);
	}

	public String getIOInfo() {
		return ioInfo;
	}

	public String getChannelId(String channelNum) {
		// Null for a null number, before setParent has built the id map, or for a number not in
		// the map.
		if (channelNum == null || channelIds == null) {
			return null;
		} else {
			return channelIds.get(channelNum);
		}
	}

	public String getChannelName(String channelNum) {
		if (channelNum == null || channelNames == null) {
			return null;
		} else {
			return channelNames.get(channelNum);
		}
	}

	public String getChannelIO(String channelNum) {
		if (channelNum == null || channelIOs == null) {
			return null;
		} else {
			return channelIOs.get(channelNum);
		}
	}

	/**
	 * Values come in HashMap order, not the order of the channel numbers.
	 */
	public Collection<String> getChannelNames() {
		if (channelNames == null) {
			return null;
		}
		return Collections.unmodifiableCollection(channelNames.values());
	}

	void setParent(IPortPage portPage) {
		parent = portPage;

		// Calling setParent again recomputes entries for every current number with the new
		// parent's id and name.
		setChannelIds();
		setChannelNames();
		setChannelIOs();
	}

	private void setChannelIds() {
		if (parent == null || channelNums == null) {
			return;
		}
		if (channelIds == null) {
			channelIds = new HashMap<String, String>();
		}
		String pid = parent.getId();
		for (String string : channelNums) {
			channelIds.put(string, pid + "_" + string);
		}
	}

	private void setChannelNames() {
		if (parent == null || channelNums == null) {
			return;
		}
		if (channelNames == null) {
			channelNames = new HashMap<String, String>();
		}
		String pn = parent.getName();
		for (String string : channelNums) {
			channelNames.put(string, pn + "_" + string);
		}
	}

	private void setChannelIOs() {
		// Unlike the id and name maps, this one needs no parent, so setParent(null) still fills
		// the IO strings.
		if (channelIOs == null) {
			channelIOs = new HashMap<String, String>();
		}
		if (channelNums == null) {
			return;
		}
		for (String string : channelNums) {
			channelIOs.put(string, ioInfo);
		}
	}

	/**
	 * Tags are built per call rather than stored: "3" gives {n=3}, null or empty gives null, and
	 * the number is not checked against channelNums.
	 */
	public Map<String, String> getTags(String channelNum) {
		if (channelNum == null || channelNum.isEmpty()) {
			return null;
		}
		Map<String, String> tagsMap = new HashMap<String, String>();
		tagsMap.put("n", channelNum);
		return Collections.unmodifiableMap(tagsMap);
	}

	public IPortPage getParent() {
		return parent;
	}
}
