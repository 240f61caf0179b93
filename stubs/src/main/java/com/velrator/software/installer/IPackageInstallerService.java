// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): the service that downloads and installs the chosen packages of a catalog.
package com.velrator.software.installer;

import com.velrator.software.installer.packages.IComponentPackageCatalog;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IPackageInstallerService {

	void performPackageInstallation(IComponentPackageCatalog catalog, IProgressMonitor monitor);
}
