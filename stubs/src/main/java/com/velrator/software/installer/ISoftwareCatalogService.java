// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): the service that reads package catalogs.
package com.velrator.software.installer;

import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.net.URI;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ISoftwareCatalogService {

	IComponentPackageCatalog loadCatalog(URI catalogUri, IProgressMonitor monitor);
}
