/*
 * Contract for a source that fetches a package catalog from a URL and then downloads its packages,
 * reporting progress to a monitor and wrapping failures in InvocationTargetException.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.model;

import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IModuleDownloadProvider {

	IComponentPackageCatalog downloadModulesList(String url, IProgressMonitor monitor)
			throws InvocationTargetException;
	void downloadModules(IComponentPackageCatalog catalog, IProgressMonitor monitor)
			throws InvocationTargetException;

	default boolean isCancelable() {
		return false;
	}
}
