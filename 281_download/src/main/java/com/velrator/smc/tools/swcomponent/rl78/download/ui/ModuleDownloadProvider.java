/*
 * Serves the download dialog by loading a package catalog from the address given at construction.
 * Downloading is delegated to BundleUtils with whatever catalog the caller passes.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.rl78.download.BundleUtils;
import com.velrator.smc.tools.swcomponent.rl78.download.model.IModuleDownloadProvider;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.core.runtime.IProgressMonitor;

public class ModuleDownloadProvider implements IModuleDownloadProvider {
	private String path;

	public ModuleDownloadProvider(String path) {
		this.path = path;
	}

	public IComponentPackageCatalog downloadModulesList(String device, IProgressMonitor pm) throws InvocationTargetException {
	  URI elclUri;
	  IComponentPackageCatalog catalog = null;
    try
    {
      // A malformed address is logged and turned into null. The dialog treats null as no catalog,
      // leaving its table empty.
      elclUri = new URI(this.path);
      catalog = BundleUtils.getIComponentPackageCatalog(elclUri, pm);
    }
    catch (URISyntaxException e)
    {
      BundleUtils.logException(e);
      return null;
    }

		return catalog;
	}

	/**
	 * Every list load and download run through this provider can be cancelled from the progress
	 * dialog.
	 */
	public boolean isCancelable() {
		return true;
	}

	public void downloadModules(IComponentPackageCatalog componentPackageCatalog, IProgressMonitor pm) throws InvocationTargetException {
		BundleUtils.executeDownload(componentPackageCatalog, pm);
	}
}
