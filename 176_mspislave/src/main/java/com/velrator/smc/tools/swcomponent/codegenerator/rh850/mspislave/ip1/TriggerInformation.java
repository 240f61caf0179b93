package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

/**
 * One hardware trigger entry read by GetTriggerinformation: its define value (triggerID), its item
 * id (triggerItemID), its text (triggerItemText) and its item define (triggerItemDefine).
 */
public class TriggerInformation {

	private String defineValue;
	private String itemId;
	private String itemName;
	private String itemdefine;

	public String getDefineValue() {
		return defineValue;
	}

	public void setDefineValue(String defineValue) {
		this.defineValue = defineValue;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemdefine(String itemdefine) {
		this.itemdefine = itemdefine;
	}
}
