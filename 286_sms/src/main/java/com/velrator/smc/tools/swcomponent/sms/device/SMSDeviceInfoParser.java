/*
 * Turns a DeviceInfo DOM element into an SMSDeviceInfo through static methods only.
 * parseDeviceInfo reads the Triggers, Peripherals and Registers sections and hands each one to a
 * helper. Each helper walks its child elements, builds trigger, port, peripheral and register
 * objects, and passes the results to the SMSDeviceInfo setters. Most helpers skip elements that
 * lack a required attribute rather than reporting them. Numbers go through SMSUtility.convertToInt
 * or convertToLong with a MIN_VALUE argument, and several helpers skip a result equal to that
 * value.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public final class SMSDeviceInfoParser {
	// element
	private static final String ELE_DEVICE_INFO = "DeviceInfo";
	private static final String ELE_TRIGGERS = "Triggers";
	private static final String ELE_TRIGGER = "Trigger";
	private static final String ELE_PORT = "Port";
	private static final String ELE_GROUP = "Group";
	private static final String ELE_PERIPHERALS = "Peripherals";
	private static final String ELE_PERIPHERAL = "Peripheral";
	private static final String ELE_CHANNEL = "Channel";
	private static final String ELE_REGISTERS = "Registers";
	private static final String ELE_REGISTER = "Register";
	private static final String ELE_BIT = "Bit";
	
	// attribute
	private static final String ATT_FILE_VERSION = "fileVersion";
	private static final String ATT_ID = "id";
	private static final String ATT_NAME = "name";
	private static final String ATT_JP_NAME = "jpName";
	/**
	 * These three attributes hold comma-separated numbers that parseLimitNums turns into lists for
	 * triggers, pages, port channels, peripherals and peripheral channels.
	 */
	private static final String ATT_PIN_COUNT = "pinCount";
	private static final String ATT_RAM_SIZE = "ramSize";
	private static final String ATT_ROM_SIZE = "romSize";
	/**
	 * Holds the channel list of a port Channel element, which can mix single numbers and ranges,
	 * such as 0,2,4-6.
	 */
	private static final String ATT_ITEMS = "items";
	private static final String ATT_DIRECTION = "direction";
	private static final String ATT_ADDRESS = "address";
	private static final String ATT_NUM = "num";

	
    /**
     * No instances; every member is static.
     */
    private SMSDeviceInfoParser() {
    }
    
    
    public static ISMSDeviceInfo parseDeviceInfo(Element element) {
    	// Returns null for a null element or one whose node name is not exactly DeviceInfo;
    	// otherwise it always returns an object, possibly with every section left null.
    	if ((element == null) || !element.getNodeName().equals(ELE_DEVICE_INFO)) {
    		return null;
    	}
    	
    	SMSDeviceInfo smsDeviceInfo = new SMSDeviceInfo();
    	
    	// DOM getAttribute gives an empty string, not null, when the attribute is missing, so the
    	// version is empty in that case.
    	smsDeviceInfo.setFileVersion(element.getAttribute(ATT_FILE_VERSION));

    	// Only the element that XMLParser.getFirstSubElement returns is read; when it is null the
    	// setter is not called, so getTriggerInfos stays null.
    	Element triggersElement = XMLParser.getFirstSubElement(element, ELE_TRIGGERS);
		if (triggersElement != null) {
			smsDeviceInfo.setTriggerInfos(parseTriggerInfos(triggersElement));
		}
    	
		Element peripheralsElement = XMLParser.getFirstSubElement(element, ELE_PERIPHERALS);
		if (peripheralsElement != null) {
			// Port pages come only from the first Port element, while peripheral functions are
			// read from the Peripherals element itself, so they are still parsed when Port is
			// absent.
			Element portElement = XMLParser.getFirstSubElement(peripheralsElement, ELE_PORT);
			if (portElement != null) {
				smsDeviceInfo.setPortPages(parsePortPages(portElement));
			}
			smsDeviceInfo.setPeripheralFuns(parsePeripheralFuns(peripheralsElement));
		}
		
    	Element regsElement = XMLParser.getFirstSubElement(element, ELE_REGISTERS);
		if (regsElement != null) {
			smsDeviceInfo.setRegInfos(parseRegInfos(regsElement));
		}
		
    	return smsDeviceInfo;
    }

    
	/**
	 * Every Trigger element becomes a TriggerInfo, even one with an empty id;
	 * SMSDeviceInfo.setTriggerInfos later drops empty ids and keeps the last of any repeated id.
	 */
	private static Collection<ITriggerInfo> parseTriggerInfos(Element element) {
		Collection<ITriggerInfo> triggerInfos = new LinkedList<ITriggerInfo>();
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_TRIGGER);
		for (Element subElement : subElements) {
			TriggerInfo triggerInfo = new TriggerInfo();
			triggerInfo.setId(subElement.getAttribute(ATT_ID));
			triggerInfo.setEnName(subElement.getAttribute(ATT_NAME));
			triggerInfo.setJpName(subElement.getAttribute(ATT_JP_NAME));
			triggerInfo.setPinCounts(parseLimitNums(subElement, ATT_PIN_COUNT));
			triggerInfo.setRamSizes(parseLimitNums(subElement, ATT_RAM_SIZE));
			triggerInfo.setRomSizes(parseLimitNums(subElement, ATT_ROM_SIZE));
    		
			triggerInfos.add(triggerInfo);
		}
		return triggerInfos;
	}
	
	/**
	 * Example: pinCount="48,64" gives [48, 64], and a missing or blank attribute gives an empty
	 * list, never null. The whole value is trimmed once before splitting. A piece that converts to
	 * Integer.MIN_VALUE is left out while the others stay.
	 */
	private static Collection<Integer> parseLimitNums(Element element, String attrName) {
		Collection<Integer> limitNums = new LinkedList<Integer>();
		String limitInfo = element.getAttribute(attrName).trim();
		if (limitInfo.isEmpty()) {
			return limitNums;
		}
		for (String limitNumStr : limitInfo.split(",")) {
			int limitNum = SMSUtility.convertToInt(limitNumStr, Integer.MIN_VALUE);
			if (limitNum == Integer.MIN_VALUE) {
	            continue;
	        }
			limitNums.add(limitNum);
		}
		return limitNums;
	}

	/**
	 * Group elements with an empty id or a blank name are skipped; the name is trimmed before it
	 * is stored but the id is not. Pages keep document order.
	 */
	private static Collection<IPortPage> parsePortPages(Element element) {
    	Collection<IPortPage> portPages = new LinkedList<IPortPage>();
    	
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_GROUP);
    	for (Element subElement : subElements) {
			String portPageId = subElement.getAttribute(ATT_ID);
			String portPageName = subElement.getAttribute(ATT_NAME).trim();
        	if (portPageId.isEmpty() || portPageName.isEmpty()) {
        		continue;
        	}
        	
        	PortPage page = new PortPage();
        	page.setId(portPageId);
        	page.setEnName(portPageName);
        	page.setJpName(subElement.getAttribute(ATT_JP_NAME));
        	page.setPortChannels(parsePortItems(portPageName, subElement));
        	page.setPinCounts(parseLimitNums(subElement, ATT_PIN_COUNT));
        	page.setRamSizes(parseLimitNums(subElement, ATT_RAM_SIZE));
        	page.setRomSizes(parseLimitNums(subElement, ATT_ROM_SIZE));
        	page.setTags(parseTags(subElement));
        	
        	portPages.add(page);
		}
        return portPages;
    }
    
    /**
     * Channel elements with a blank items attribute are skipped; the direction attribute goes to
     * setChannelIO as written, and is empty when missing.
     */
    private static Collection<PortChannel> parsePortItems(String portPageName, Element element) {
    	Collection<PortChannel> portChannels = new LinkedList<PortChannel>();
    	
    	Collection<Element> subElements = XMLParser.getSubElements(element, ELE_CHANNEL);
    	for (Element subElement : subElements) {
			String itemsInfo = subElement.getAttribute(ATT_ITEMS).trim();
	    	if (itemsInfo.isEmpty()) {
	    		continue;
	    	}
	    	
        	PortChannel portChannel = new PortChannel();
        	portChannel.setChannelNums(parsePortChannelNums(itemsInfo));
        	portChannel.setChannelIO(subElement.getAttribute(ATT_DIRECTION));
        	portChannel.setPinCounts(parseLimitNums(subElement, ATT_PIN_COUNT));
        	portChannel.setRamSizes(parseLimitNums(subElement, ATT_RAM_SIZE));
        	portChannel.setRomSizes(parseLimitNums(subElement, ATT_ROM_SIZE));
	    	
	    	portChannels.add(portChannel);
		}
    	return portChannels;
    }
 
    /**
     * Example: "0, 2, 4-6" gives the strings 0, 2, 4, 5, 6 in that order. Empty fragments, such as
     * the middle one in "1,,3", are skipped, and any fragment containing a hyphen is treated as a
     * range.
     */
    private static Collection<String> parsePortChannelNums(String itemsInfo) {
    	Collection<String> channelNums = new LinkedList<String>();
    	
    	String itemFragTemp;
        for (String itemFrag : itemsInfo.split(",")) {
            itemFragTemp = itemFrag.trim();
            if (itemFragTemp.isEmpty()) {
                continue;
            }
            if (itemFragTemp.contains("-")) { // case 4-7
            	parseMultiNums(itemFragTemp, channelNums);
            } else { // case 2
                parseSingleNum(itemFragTemp, channelNums);
            }
        }
        return channelNums;
    }
    
    /**
     * Needs exactly two parts: "4-7" adds 4, 5, 6, 7, while "1-2-3" and "7-4" add nothing. A part
     * that converts to Integer.MIN_VALUE also adds nothing.
     */
    private static void parseMultiNums(String itemFrag, Collection<String> channelNums) {
    	if (itemFrag.isEmpty() || (channelNums == null)) {
        	return;
        }
        
        String[] itemSections = itemFrag.split("-");
        if (itemSections.length != 2) {
            return;
        }
        
        int start = SMSUtility.convertToInt(itemSections[0], Integer.MIN_VALUE);
        int end = SMSUtility.convertToInt(itemSections[1], Integer.MIN_VALUE);
        if ((start == Integer.MIN_VALUE) || (end == Integer.MIN_VALUE) || (start > end)) {
            return;
        }
        for (int chan = start; chan <= end; chan++) {
        	// Stores the decimal string of each converted number, not the raw text.
        	channelNums.add(Integer.toString(chan));
        }
    }
    
    /**
     * Adds one number as Integer.toString of its converted value; a fragment that converts to
     * Integer.MIN_VALUE adds nothing.
     */
    private static void parseSingleNum(String itemFrag, Collection<String> channelNums) {
    	if (itemFrag.isEmpty() || (channelNums == null)) {
        	return;
        }
    	
    	int numInt = SMSUtility.convertToInt(itemFrag, Integer.MIN_VALUE);
        if (numInt == Integer.MIN_VALUE) {
            return;
        }
        channelNums.add(Integer.toString(numInt));
    }

    /**
     * A register needs both a name and an address. The map is keyed by name, so a later Register
     * with the same name replaces an earlier one.
     */
    private static Map<String, IRegInfo> parseRegInfos(Element element) {
		Map<String, IRegInfo> regInfos = new HashMap<String, IRegInfo>();
		
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_REGISTER);
		String regName;
		String address;
		for (Element subElement : subElements) {
			regName = subElement.getAttribute(ATT_NAME);
			address = subElement.getAttribute(ATT_ADDRESS);
			if (regName.isEmpty() || address.isEmpty()) {
				continue;
			}
			RegInfo regInfo = new RegInfo();
			regInfo.setRegName(regName);
			// The address text goes through SMSUtility.convertToLong with Long.MIN_VALUE as its
			// second argument, and the result is stored as returned.
			regInfo.setRegAddress(SMSUtility.convertToLong(address, Long.MIN_VALUE));
			regInfo.setRegBitInfos(parseRegBitInfos(subElement));
			
			regInfos.put(regName, regInfo);
		}
		return regInfos;
	}
    
	/**
	 * A bit needs both a name and a num. The map is keyed by bit name, so a repeated name keeps
	 * the last Bit element.
	 */
	private static Map<String, IRegBitInfo> parseRegBitInfos(Element element) {
		Map<String, IRegBitInfo> regBitInfos = new HashMap<String, IRegBitInfo>();
		
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_BIT);
		String regBitName;
		String regBitNum;
		for (Element subElement : subElements) {
			regBitName = subElement.getAttribute(ATT_NAME);
			regBitNum = subElement.getAttribute(ATT_NUM);
			if (regBitName.isEmpty() || regBitNum.isEmpty()) {
				continue;
			}
			RegBitInfo regBitInfo = new RegBitInfo();
			regBitInfo.setRegBitName(regBitName);
			regBitInfo.setRegBitNum(SMSUtility.convertToInt(regBitNum, Integer.MIN_VALUE));
			
			regBitInfos.put(regBitName, regBitInfo);
		}
		return regBitInfos;
	}
    
    /**
     * Each Peripheral with a non-empty id becomes a PeripheralFunction with its limits and
     * channels; a repeated id keeps the last one.
     */
    private static Map<String, IPeripheralFunction> parsePeripheralFuns(Element element) {
		Map<String, IPeripheralFunction> peripheralFuns = new HashMap<String, IPeripheralFunction>();

		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_PERIPHERAL);
		String funId;
		for (Element subElement : subElements) {
			funId = subElement.getAttribute(ATT_ID);
			if (funId.isEmpty()) {
				continue;
			}
			PeripheralFunction peripheralFun = new PeripheralFunction();
			peripheralFun.setId(funId);
			peripheralFun.setPinCounts(parseLimitNums(subElement, ATT_PIN_COUNT));
			peripheralFun.setRamSizes(parseLimitNums(subElement, ATT_RAM_SIZE));
			peripheralFun.setRomSizes(parseLimitNums(subElement, ATT_ROM_SIZE));
			peripheralFun.addChannels(parsePeripheralChannels(subElement));
			
			peripheralFuns.put(funId, peripheralFun);
		}
		return peripheralFuns;
    }
    
    /**
     * Channels without an id are skipped. Names, tags and the three limit lists are copied for
     * each channel, and the list follows element order.
     */
    private static Collection<PeripheralChannel> parsePeripheralChannels(Element element) {
    	Collection<PeripheralChannel> channels = new LinkedList<PeripheralChannel>();
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_CHANNEL);
		String channelId;
		for (Element subElement : subElements) {
			channelId = subElement.getAttribute(ATT_ID);
			if (channelId.isEmpty()) {
                continue;
            }
			
			PeripheralChannel channel = new PeripheralChannel();
			channel.setId(channelId);
			channel.setEnName(subElement.getAttribute(ATT_NAME));
			channel.setJpName(subElement.getAttribute(ATT_JP_NAME));
			channel.setTags(parseTags(subElement));
			channel.setPinCounts(parseLimitNums(subElement, ATT_PIN_COUNT));
			channel.setRamSizes(parseLimitNums(subElement, ATT_RAM_SIZE));
			channel.setRomSizes(parseLimitNums(subElement, ATT_ROM_SIZE));
			
			channels.add(channel);
		}
		return channels;
    }
	
    // Collects attributes prefixed with "repl_" as tags, keyed without the prefix.
    private static Map<String, String> parseTags(Element element) {
    	// Always returns a map, empty when no attribute matches, so setTags on a parsed page or
    	// channel always receives a non-null map.
    	Map<String, String> tags = new HashMap<String, String>();
    	
    	NamedNodeMap nodeMap = element.getAttributes();
    	String attrName;
    	String tagKey;
    	String tagValue;
        for (int i = 0; i < nodeMap.getLength(); i++) {
            attrName = nodeMap.item(i).getNodeName();
            if (attrName.startsWith("repl_")) {
            	// String.replace removes every occurrence, not just the prefix: an attribute named
            	// repl_a_repl_b gives the key a_b.
            	tagKey = attrName.replace("repl_", "");
            	tagValue = nodeMap.item(i).getNodeValue();
                tags.put(tagKey, tagValue);
            }
        }
    	
    	return tags;
    }
}
