/*
 * Holds the settings read from one ConfigInfo XML element. ConfigInfoParser creates it and fills
 * it through the package-private setters, and the rest of the program reads it only through
 * IConfigInfo. Scalar setters overwrite the stored value. The three collection setters merge into
 * a list and two maps created with the object, so repeated calls add entries instead of replacing
 * them. Collection getters return read-only views that show later changes.
 */
package com.velrator.smc.tools.swcomponent.sms.config;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

final class ConfigInfo implements IConfigInfo {

	// group name
	private String groupName;

	// data file version
	private String dataFileVersion;

	// drawer open size
	private int drawerOpenSize = 0;

	// quantity of SMSG
	private int SMSGCount = 0;

	// quantity of SMSI
	private int SMSICount = 0;

	// first address of SMSG
	private String SMSGFirstAddr;

	// first address of SMSI
	private String SMSIFirstAddr;

	// SMSG special information map, keyed by SMSG number
	private Map<Integer, ISMSGSpecialInfo> SMSGSpecialInfosMap = new HashMap<Integer, ISMSGSpecialInfo>();

	// define information map
	private Map<String, IDefineInfo> defineInfosMap = new HashMap<String, IDefineInfo>();

	// supported commands list
	private Collection<String> commands = new LinkedList<String>();

	void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	void setDataFileVersion(String dataFileVersion) {
		this.dataFileVersion = dataFileVersion;
	}

	void setDrawerOpenSize(int drawerOpenSize) {
		this.drawerOpenSize = drawerOpenSize;
	}

	void setSMSGCount(int SMSGCount) {
		this.SMSGCount = SMSGCount;
	}

	void setSMSICount(int SMSICount) {
		this.SMSICount = SMSICount;
	}

	void setSMSGFirstAddr(String SMSGFirstAddr) {
		this.SMSGFirstAddr = SMSGFirstAddr;
	}

	void setSMSIFirstAddr(String SMSIFirstAddr) {
		this.SMSIFirstAddr = SMSIFirstAddr;
	}

	/**
	 * A null map is ignored. Otherwise entries are copied in, so a number already present is
	 * overwritten by the new info.
	 */
	void setSMSGSpecialInfos(Map<Integer, ISMSGSpecialInfo> SMSGSpecialInfosMap) {
		if (SMSGSpecialInfosMap == null) {
			return;
		}
		this.SMSGSpecialInfosMap.putAll(SMSGSpecialInfosMap);
	}

	/**
	 * Appends rather than replaces. The backing list is a LinkedList, so duplicates are kept. A
	 * null argument, which ConfigInfoParser passes when there are no commands, leaves the list
	 * empty.
	 */
	void setCommands(Collection<String> commands) {
		if (commands == null) {
			return;
		}
		this.commands.addAll(commands);
	}

	void setDefineInfos(Map<String, IDefineInfo> defineInfosMap) {
		if (defineInfosMap == null) {
			return;
		}
		this.defineInfosMap.putAll(defineInfosMap);
	}

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	@Override
	public String getDataFileVersion() {
		return this.dataFileVersion;
	}

	@Override
	public int getDrawerOpenSize() {
		return this.drawerOpenSize;
	}

	@Override
	public int getSMSGCount() {
		return this.SMSGCount;
	}

	@Override
	public int getSMSICount() {
		return this.SMSICount;
	}

	@Override
	public String getSMSGFirstAddr() {
		return this.SMSGFirstAddr;
	}

	@Override
	public String getSMSIFirstAddr() {
		return this.SMSIFirstAddr;
	}

	@Override
	public ISMSGSpecialInfo getSMSpecialInfo(Integer SMSGNum) {
		// A null number and an unknown number both give null.
		if (SMSGNum == null) {
			return null;
		}
		return this.SMSGSpecialInfosMap.get(SMSGNum);
	}

	@Override
	public Collection<ISMSGSpecialInfo> getSMSGSpecialInfos() {
		// The view shows later setSMSGSpecialInfos calls and throws on any attempt to modify it.
		return Collections.unmodifiableCollection(this.SMSGSpecialInfosMap.values());
	}

	@Override
	public boolean containsCommand(String commandName) {
		if (null == commandName) {
			return false;
		}
		// Exact, case-sensitive match, found by a linear scan over all stored commands.
		if (this.commands.contains(commandName)) {
			return true;
		}
		return false;
	}

	@Override
	public Collection<String> getCommands() {
		return Collections.unmodifiableCollection(this.commands);
	}

	@Override
	public boolean containsDefineInfo(String id) {
		if (null == id) {
			return false;
		}
		if (this.defineInfosMap.containsKey(id)) {
			return true;
		}
		return false;
	}

	@Override
	public IDefineInfo getDefineInfo(String id) {
		IDefineInfo defineInfo = null;
		// Returns null for a null id or for an id with no entry; containsDefineInfo tells which
		// ids exist.
		if (null != id) {
			defineInfo = this.defineInfosMap.get(id);
		}
		return defineInfo;
	}

	@Override
	public Collection<IDefineInfo> getDefineInfos() {
		return Collections.unmodifiableCollection(this.defineInfosMap.values());
	}
}
