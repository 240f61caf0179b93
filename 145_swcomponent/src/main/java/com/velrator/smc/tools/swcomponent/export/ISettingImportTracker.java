/*
 * One setting in an import tree, pairing the memento value with the current value, plus an import
 * flag.
 */
package com.velrator.smc.tools.swcomponent.export;

public interface ISettingImportTracker {
	
	String getId();
	
	String getName();
	
	String getMementoValue();
	
	String getCurrentValue();
	
	ISettingGroupImportTracker getParent();
	
	boolean getMatch();
	
	boolean getImported();
	
	void setImported(boolean imported);
	
}
