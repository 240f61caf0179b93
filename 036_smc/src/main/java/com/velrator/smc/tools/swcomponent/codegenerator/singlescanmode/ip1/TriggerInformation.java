package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1;

/**
 * 
 * Information of one AD conversion start trigger (a TriggerItem of the AD channel list)
 * 
 */
public class TriggerInformation {
	/**
	 * Plain holder: every field stays null until set. The tag key and tag value are the register
	 * setting that selects this trigger.
	 */
	private String itemId;
	private String itemName;
	private String itemNameJp;
	private String itemTagKey;
	private String itemTagValue;

	public void setItemId(String id) {
		itemId = id;
	}

	public void setItemName(String name) {
		itemName = name;
	}

	public void setItemNameJp(String nameJp) {
		itemNameJp = nameJp;
	}

	public void setItemTagKey(String tagKey) {
		itemTagKey = tagKey;
	}

	public void setItemTagValue(String tagValue) {
		itemTagValue = tagValue;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemNameJp() {
		return itemNameJp;
	}

	public String getItemTagKey() {
		return itemTagKey;
	}

	public String getItemTagValue() {
		return itemTagValue;
	}
}
