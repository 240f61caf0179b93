/*
 * Turns a ConfigInfo DOM element into a ConfigInfo object. parseConfigInfo checks the element name
 * and copies the plain attributes, with numeric ones converted using 0 as the fallback. It splits
 * the two list-valued attributes through the helper methods and reads define entries from the
 * first DefineInfos child. Malformed list entries are skipped instead of failing the parse, so the
 * result may hold fewer items than the source text.
 */
package com.velrator.smc.tools.swcomponent.sms.config;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public final class ConfigInfoParser {

	// element name "ConfigInfo"
	private static final String ELE_CONFIG_INFO = "ConfigInfo";

	// element name "DefineInfos"
	private static final String ELE_DEFINE_INFOS = "DefineInfos";

	// element name "DefineInfo"
	private static final String ELE_DEFINE_INFO = "DefineInfo";

	// attribute name "dataFileVersion"
	private static final String ATT_DATA_FILE_VERSION = "dataFileVersion";

	// attribute name "drawerOpenSize"
	private static final String ATT_DRAWER_OPEN_SIZE = "drawerOpenSize";

	// attribute name "groupName"
	private static final String ATT_GROUP_NAME = "groupName";

	// attribute name "SMSGCount"
	private static final String ATT_SMSG_COUNT = "SMSGCount";

	// attribute name "SMSICount"
	private static final String ATT_SMSI_COUNT = "SMSICount";

	// attribute name "SMSGFirstAddr"
	private static final String ATT_SMSG_FIRST_ADDR = "SMSGFirstAddr";

	// attribute name "SMSIFirstAddr"
	private static final String ATT_SMSI_FIRST_ADDR = "SMSIFirstAddr";

	// attribute name "SMSGSpecialInfos"
	private static final String ATT_SMSG_SPECIAL_INFOS = "SMSGSpecialInfos";

	// attribute name "commands"
	private static final String ATT_COMMANDS = "commands";

	// attribute name "id"
	private static final String ATT_ID = "id";

	// attribute name "value"
	private static final String ATT_VALUE = "value";

	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private ConfigInfoParser() {
		// do nothing
	}

	public static IConfigInfo parseConfigInfo(Element element) {
		if (null == element) {
			return null;
		}
		// A null element, or one not named exactly ConfigInfo, gives null, so callers must check
		// the result.
		if (!element.getNodeName().equals(ELE_CONFIG_INFO)) {
			return null;
		}
		ConfigInfo configInfo = new ConfigInfo();

		// parse attributes
		configInfo.setDataFileVersion(element.getAttribute(ATT_DATA_FILE_VERSION));
		configInfo.setDrawerOpenSize(SMSUtility.convertToInt(element.getAttribute(ATT_DRAWER_OPEN_SIZE), 0));
		configInfo.setGroupName(element.getAttribute(ATT_GROUP_NAME));
		configInfo.setSMSGCount(SMSUtility.convertToInt(element.getAttribute(ATT_SMSG_COUNT), 0));
		configInfo.setSMSICount(SMSUtility.convertToInt(element.getAttribute(ATT_SMSI_COUNT), 0));
		configInfo.setSMSGFirstAddr(element.getAttribute(ATT_SMSG_FIRST_ADDR));
		configInfo.setSMSIFirstAddr(element.getAttribute(ATT_SMSI_FIRST_ADDR));
		configInfo.setSMSGSpecialInfos(parseSMSGSpecialInfos(element));
		configInfo.setCommands(parseCommands(element));

		// parse sub elements
		Element defineInfosElement = XMLParser.getFirstSubElement(element, ELE_DEFINE_INFOS);
		if (null != defineInfosElement) {
			configInfo.setDefineInfos(parseDefineInfos(defineInfosElement));
		}

		return configInfo;
	}

	private static Map<Integer, ISMSGSpecialInfo> parseSMSGSpecialInfos(Element element) {
		Map<Integer, ISMSGSpecialInfo> specialInfos = new HashMap<Integer, ISMSGSpecialInfo>();
		String infoStr = element.getAttribute(ATT_SMSG_SPECIAL_INFOS);
		// DOM getAttribute returns an empty string for a missing attribute, so a missing attribute
		// yields an empty map.
		if (null == infoStr || infoStr.isEmpty()) {
			return specialInfos;
		}

		// Entries are comma-separated, each in the form number_type_default. For example, 5_RW_0
		// gives number text 5, type READ_WRITE and default value 0. Entries without exactly three
		// parts are skipped, including 5_RW_, because split drops the trailing empty part.
		String[] infos = infoStr.split(",");
		for (String info : infos) {
			String[] parts = info.split("_");
			if (parts.length != 3) {
				continue;
			}
			int SMSGNum = SMSUtility.convertToInt(parts[0], Integer.MIN_VALUE);
			// Integer.MIN_VALUE is the fallback passed to convertToInt, so an entry that yields it
			// is dropped.
			if (SMSGNum == Integer.MIN_VALUE) {
				continue;
			}
			SMSGSpecialInfo specialInfo = new SMSGSpecialInfo();
			specialInfo.setSMSGNum(SMSGNum);
			// An unrecognised type code leaves the read/write type null, but the entry is still
			// kept. A repeated number replaces the earlier entry.
			specialInfo.setRWType(SMSGRWType.getSMSGWRType(parts[1]));
			specialInfo.setSMSGDefaultValue(parts[2]);
			specialInfos.put(SMSGNum, specialInfo);
		}

		return specialInfos;
	}

	private static Collection<String> parseCommands(Element element) {
		String commandStr = element.getAttribute(ATT_COMMANDS);
		// Returns null rather than an empty list when there are no commands;
		// ConfigInfo.setCommands ignores null. Items are not trimmed, so "a, b" yields "a" and "
		// b".
		if (null == commandStr || commandStr.isEmpty()) {
			return null;
		}
		final String commandSeparator = ",";
		return Arrays.asList(commandStr.split(commandSeparator));
	}

	private static Map<String, IDefineInfo> parseDefineInfos(Element element) {
		Map<String, IDefineInfo> defineInfos = new HashMap<String, IDefineInfo>();
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_DEFINE_INFO);

		for (Element subElement : subElements) {
			String id = subElement.getAttribute(ATT_ID);
			// Elements with no id attribute are skipped; for a repeated id the last value wins.
			if (id.isEmpty()) {
				continue;
			}
			DefineInfo defineInfo = new DefineInfo();
			defineInfo.setId(id);
			defineInfo.setValue(subElement.getAttribute(ATT_VALUE));
			defineInfos.put(id, defineInfo);
		}

		return defineInfos;
	}
}
