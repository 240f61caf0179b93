// Stand-in for the host IDE's module download service (the maker's plug-in com.velrator.tools.moduledownload, not published): lists the modules a source offers and downloads the chosen ones.
package com.velrator.tools.moduledownload.core.model;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IModuleDownloadProvider {

	/**
	 * Lists the modules offered for a device ("all" for every device).
	 */
	List<ModuleItemModel> downloadModulesList(String device, IProgressMonitor monitor) throws InvocationTargetException;

	/**
	 * Downloads the given modules into the folder at path.
	 */
	void downloadModules(String device, String path, List<ModuleItemModel> modules, IProgressMonitor monitor)
			throws InvocationTargetException;

	boolean isCancelable();

	/**
	 * @return true when the module list may be cached between calls
	 */
	boolean isCachable();

	/**
	 * @return the download region the user has set
	 */
	String getRegion();

	/**
	 * Sets the filter for the content of the modules downloaded next; a provider that unpacks no
	 * content ignores it.
	 */
	default void setContentFilter(IModuleDownloadContentFilter filter) {
	}
}
