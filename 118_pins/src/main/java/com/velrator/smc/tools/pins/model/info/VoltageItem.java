/*
 * Holds a voltage entry split on "/" and a boolean state that picks which part to show. A new item
 * starts in state true. setVoltageValue and setVoltage change the state, and getVoltage reports it
 * as "1" or "0".
 */
package com.velrator.smc.tools.pins.model.info;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class VoltageItem {

	private String id;
	private List<String> itemMap;
	private Boolean currentVoltageState;
	private Boolean isUnchangedVoltage;
	private String rawVoltageItems;
	public VoltageItem(String id, String rawVoltageItems, boolean isUnchangedVoltage) {
		super();
		this.id = id;
		this.rawVoltageItems = rawVoltageItems;
		this.isUnchangedVoltage = isUnchangedVoltage;
		this.currentVoltageState = true;
		// Pattern.quote makes the slash literal, so "A/B" gives the fixed-size list [A, B].
		this.itemMap = Arrays.asList(rawVoltageItems.split(Pattern.quote("/")));
	}
	
	public void setVoltageValue(boolean effective) {
		this.currentVoltageState = effective;
	}
	
	public String getVoltageDisplay() {
		if (itemMap.size() == 1) {
			return itemMap.get(0);
		} else if (itemMap.size() > 1) {
			// With two or more parts, an unchanged item shows the whole raw string; otherwise true
			// shows the first part and false the second.
			if (isUnchangedVoltage) {
				return this.rawVoltageItems;
			} else {
				return this.currentVoltageState ? itemMap.get(0) : itemMap.get(1);
			}
		}
		return null;
	}

	public String getId() {
		return id;
	}
	
	public int getItemSize() {
		return this.itemMap.size();
	}

	public String getVoltage() {
		return this.currentVoltageState ? "1":"0" ;
	}

        public void setVoltage(String voltage) {
            // Any string other than "1", including "0", sets the state to false.
            if(voltage.equals("1")){
                currentVoltageState = true;
            }else{
                currentVoltageState = false;
            }
        }

	
}
