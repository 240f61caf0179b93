// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): a catalog of packages read from a server.
package com.velrator.software.installer.packages;

import java.util.Set;

public interface IComponentPackageCatalog {

	Set<IComponentPackage> getAllPackages();

	/**
	 * @return the packages of the catalog that the given packages need
	 */
	Set<IComponentPackage> resolveRequired(Set<IComponentPackage> packages);
}
