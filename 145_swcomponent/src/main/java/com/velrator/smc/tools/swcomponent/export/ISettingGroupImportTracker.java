/*
 * A node in the tree of setting groups read from an import, with parent, children and settings.
 */
package com.velrator.smc.tools.swcomponent.export;

import java.util.Collection;

public interface ISettingGroupImportTracker {
	
	String getId();
	
	String getName();
	
	ISettingGroupImportTracker getParent();
	
	Collection<ISettingGroupImportTracker> getChildren();
	
	Collection<ISettingImportTracker> getSettingTrackers();
	
}
