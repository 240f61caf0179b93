// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): one package of a catalog, with its install flag.
package com.velrator.software.installer.packages;

public interface IComponentPackage {

	String getDisplayName();

	String getDescription();

	String getVersionString();

	/**
	 * @return whether the package is chosen for installation
	 */
	boolean isInstall();

	void setInstall(boolean install);
}
