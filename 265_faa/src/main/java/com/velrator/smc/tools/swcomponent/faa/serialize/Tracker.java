/*
 * Holds one item's old and new value under a name and turns their comparison into a result message
 * for display.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

public class Tracker {
	private String oldValue;
	private String newValue;
	private String name;
	
	public Tracker(String oldValue,String newValue,String name){
		this.oldValue = oldValue;
		this.newValue = newValue;
		this.name = name;
	}
	
	public String getOldValue(){
		return oldValue;
	}
	public String getNewValue(){
		return newValue;
	}
	public String getName(){
		return name;
	}
	
	public boolean isMatch(){
		if(oldValue.equals(newValue)){
			return true;
		}
		return false;
	}
	
	public String getResult(){
		// Checked before equality, so a new value equal to Empty reports not-exist even when the
		// old value is Empty too.
		if(ConfigurationSerializeTracker.Empty.equals(newValue)){
			return Messages.OptionMismatchTracker_NotExist;
		}
		if(isMatch()){
			return Messages.ConfigurationSerializeTracker_Succeed;
		}else{
			return Messages.OptionItemMismatchTracker_NotExist;
		}
	}
}
