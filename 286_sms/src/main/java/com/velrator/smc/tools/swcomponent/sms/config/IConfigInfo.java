package com.velrator.smc.tools.swcomponent.sms.config;

import java.util.Collection;

/**
 * Read-only view of one parsed configuration. Strings come from DOM attributes and are empty, not
 * null, when the attribute is absent.
 */
public interface IConfigInfo {

	/**
	 * Get group name.
	 * 
	 * @return configuration group name.
	 */
	String getGroupName();

	/**
	 * Get data file version.
	 * 
	 * @return data file version.
	 */
	String getDataFileVersion();

	/**
	 * Get drawer open size.
	 * 
	 * @return drawer open size.
	 */
	int getDrawerOpenSize();

	/**
	 * Get SMS Group quantity.
	 * 
	 * @return SMSG quantity.
	 */
	int getSMSGCount();

	/**
	 * Get SMS Item quantity.
	 * 
	 * @return SMSI quantity.
	 */
	int getSMSICount();

	/**
	 * Get first address of SMS Group.
	 * 
	 * @return first address.
	 */
	String getSMSGFirstAddr();

	/**
	 * Get first address of SMS Item.
	 * 
	 * @return first address.
	 */
	String getSMSIFirstAddr();

	/**
	 * Get SMS Group special information.
	 * 
	 * @param SMSGNum
	 *            SMS Group number.
	 * @return special information.
	 */
	ISMSGSpecialInfo getSMSpecialInfo(Integer SMSGNum);

	/**
	 * Get all SMS Group special information.
	 * 
	 * @return collection of special information.
	 */
	Collection<ISMSGSpecialInfo> getSMSGSpecialInfos();

	/**
	 * Return whether contains command.
	 * 
	 * @param commandName
	 *            command name.
	 * @return if configuration contains commandName.
	 */
	boolean containsCommand(String commandName);

	/**
	 * Get command list.
	 * 
	 * @return commands.
	 */
	Collection<String> getCommands();

	/**
	 * Return whether contains DefineInfo.
	 * 
	 * @param id
	 *            DefineInfo id.
	 * @return if contains DefineInfo.
	 */
	boolean containsDefineInfo(String id);

	/**
	 * Get DefineInfo from specify id.
	 * 
	 * @param id
	 *            DefineInfo id.
	 * @return specified DefineInfo.
	 */
	IDefineInfo getDefineInfo(String id);

	/**
	 * Get collection of DefineInfo.
	 * 
	 * @return collection of DefineInfo.
	 */
	Collection<IDefineInfo> getDefineInfos();
}
