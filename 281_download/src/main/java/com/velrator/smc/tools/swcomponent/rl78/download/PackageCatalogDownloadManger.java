/*
 * Declarative services component that passes catalog loading and package installation on to two
 * injected installer services. Both references are mandatory, so the component is only activated
 * once both services are available. BundleUtils gets it from the service registry and does not
 * construct it.
 */
package com.velrator.smc.tools.swcomponent.rl78.download;

import com.velrator.software.installer.IPackageInstallerService;
import com.velrator.software.installer.ISoftwareCatalogService;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.net.URI;

import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;

@Component(service = PackageCatalogDownloadManger.class)
public class PackageCatalogDownloadManger {

	@Reference(cardinality = ReferenceCardinality.MANDATORY)
	private ISoftwareCatalogService softwareCatalogService;

	@Reference(cardinality = ReferenceCardinality.MANDATORY)
	private IPackageInstallerService packageInstallerService;

	public IComponentPackageCatalog getComponentPackageCatalog(URI catalogUri, IProgressMonitor mon) {
		return softwareCatalogService.loadCatalog(catalogUri, mon);
	}

	public void excuteDownloadAndInstall(IComponentPackageCatalog catalog,IProgressMonitor mon) {
		packageInstallerService.performPackageInstallation(catalog, mon);
		
	}


}
