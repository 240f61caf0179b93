/*
 * Pairs a CDT include-path entry with an optional configuration name. A null name, which the
 * one-argument constructor sets, means the entry applies to every configuration, and
 * forConfiguration then reports false.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.includepath;

import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;

@SuppressWarnings("restriction")
public class IncludePathEntryWrapper {

	private ICIncludePathEntry includePathEntry;
	private String configuration;

	public IncludePathEntryWrapper(ICIncludePathEntry includePathEntry) {
		this(includePathEntry, null);
	}

	public IncludePathEntryWrapper(ICIncludePathEntry includePathEntry, String configuration) {
		this.includePathEntry = includePathEntry;
		this.configuration = configuration;
	}
	
	public ICIncludePathEntry getIncludePathEntry() {
		return includePathEntry;
	}

	public String getConfiguration() {
		return configuration;
	}

	public boolean forConfiguration() {
		if (configuration != null) {
			return true;
		}
		return false;
	}
}
