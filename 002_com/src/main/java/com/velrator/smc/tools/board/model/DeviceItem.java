/*
 * Leaf entry in the device tree with no children, whose display name gets "_DUAL" appended while
 * dual mode is on.
 */
package com.velrator.smc.tools.board.model;

import java.util.Collections;
import java.util.List;

public class DeviceItem implements IDevice{
	private String itemName, displayName;
	private boolean isDual = false;
	public DeviceItem(String itemName,String displayName){
		this.itemName = itemName;
		this.displayName = displayName;
	}
	
	/**
	 * Returns false when the flag already had this value, and true when it changed.
	 */
	public boolean setDual(boolean isDual){
		if(this.isDual == isDual){
			return false;
		}
		else{
			this.isDual = isDual;
			return true;
		}
	}
	
	public String getDisplayName(){
		return isDual?displayName+"_DUAL":displayName;
	}
	
	@Override
	public String getItemName(){
		return itemName;
	}

	@Override
	public boolean hasChild() {
		return false;
	}

	@Override
	public List<IDevice> getChild() {
		return Collections.emptyList();
	}
}
