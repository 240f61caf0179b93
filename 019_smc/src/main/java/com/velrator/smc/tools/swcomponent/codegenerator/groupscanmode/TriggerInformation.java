package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

/**
 * One TriggerItem of a group's start trigger list, as GetGROUPADinfor reads it: the item id, its
 * English and Japanese names, and the key and value of the tag it adds when selected.
 */
public class TriggerInformation {
	private String itemId;
	private String itemName;
	private String itemNameJp;
	private String itemTagKey;
	private String itemTagValue;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemNameJp() {
		return itemNameJp;
	}

	public void setItemNameJp(String itemNameJp) {
		this.itemNameJp = itemNameJp;
	}

	public String getItemTagKey() {
		return itemTagKey;
	}

	public void setItemTagKey(String itemTagKey) {
		this.itemTagKey = itemTagKey;
	}

	public String getItemTagValue() {
		return itemTagValue;
	}

	public void setItemTagValue(String itemTagValue) {
		this.itemTagValue = itemTagValue;
	}
}
