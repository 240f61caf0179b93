/*
 * Stands in for a library that could not be loaded, keeping only its name and sending an unloaded
 * warning once, when constructed.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

public class UnknownFAALibraryService implements IFAALibrary {

	private String name;

	public UnknownFAALibraryService(String name) {
		this.name = name;
		FAAPlugin.sendMessage("UnLoadedWarning", this.name);
	}

	public String getName() {
		return name;
	}

	@Override
	public String getLibraryName() {
		return getName();
	}

}
