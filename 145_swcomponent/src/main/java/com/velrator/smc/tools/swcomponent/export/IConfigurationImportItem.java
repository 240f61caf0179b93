/*
 * One configuration found in an import memento before it is applied: its kind, names, versions,
 * messages, setting-group tracker tree and whether to import it.
 */
package com.velrator.smc.tools.swcomponent.export;

import java.util.Collection;

public interface IConfigurationImportItem {
	
	boolean getValid();
	
	TrackerType getType();
	
	String getConfigurationName();

	String getComponent();
	
	String getCurrentVersion();

	String getMementoVersion();
	
	Collection<String> getErrors();
	
	Collection<String> getWornings();
	
	ISettingGroupImportTracker getImportTracker();
	
	boolean getImported();
	
	void setImport(boolean importedValue);

	public enum TrackerType{
		New,Update,Overwrite
	}
}
