/*
 * Minimal contract for any library entry that can report its name.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

public interface IFAALibrary {
	public String getLibraryName();
}
