/*
 * Static lookups that turn each of four extension points into a list of live objects. Each method
 * reads the configuration elements for its fully qualified point id and instantiates the class
 * named in each element's "class" attribute. It casts the result to the point's interface and
 * collects it in contribution order. A contribution that cannot be created is logged at INFO and
 * skipped, so a broken plugin leaves the rest usable. When nothing is contributed, the list is
 * empty rather than null.
 */
package com.velrator.smc.tools.swcomponent.ui.extension.service;

import com.velrator.smc.tools.swcomponent.ui.extension.IDownloadLinkHandler;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwComponentDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwELCLDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwGenericDownloadLinkProvider;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ReadComponentDownloadRegistryService {
	
	/**
	 * Throws so that no instance can be made, even by reflection; only the static methods are
	 * meant to be used.
	 */
	private ReadComponentDownloadRegistryService()
	{
		throw new IllegalAccessError("ReadComponentDownloadRegistryService class");
	}
	
	public static List<ISwComponentDownloadLinkProvider> getRegisteredExtension(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();		
		// Elements are read across all contributing plugins by the full point id, unlike
		// ReadRegistryService, which splits the plugin id from the point name.
		IConfigurationElement[] decls = registry.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.ui.download");
		Vector<ISwComponentDownloadLinkProvider> extensionPointClients = new Vector<ISwComponentDownloadLinkProvider>();
		
		ISwComponentDownloadLinkProvider extensionClient;
 		
		for (int i = 0; i < decls.length; i++) {
 			
			// Only CoreException is caught, so one failing element is logged and the loop goes on
			// with the next index.
			try {
				extensionClient =
						(ISwComponentDownloadLinkProvider) decls[i].createExecutableExtension("class");
				extensionPointClients.add(extensionClient);
			} catch (CoreException e) {
				Logger.getGlobal().log(Level.INFO, e.getMessage(),e);			
			}
		}		
		
		// A new Vector is built on every call, so each call creates fresh provider instances.
		return extensionPointClients;
	}
	
	public static List<ISwELCLDownloadLinkProvider> getELCLRegisteredExtension(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();		
		// Same steps as getRegisteredExtension, applied to the elcldownload point and its
		// interface.
		IConfigurationElement[] decls = registry.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.ui.elcldownload");
		Vector<ISwELCLDownloadLinkProvider> extensionPointClients = new Vector<ISwELCLDownloadLinkProvider>();
		
		ISwELCLDownloadLinkProvider extensionClient;
 		
		for (int i = 0; i < decls.length; i++) {
 			
			try {
				extensionClient =
						(ISwELCLDownloadLinkProvider) decls[i].createExecutableExtension("class");
				extensionPointClients.add(extensionClient);
			} catch (CoreException e) {
				Logger.getGlobal().log(Level.INFO, e.getMessage(),e);			
			}
		}		
		
		return extensionPointClients;
	}
	
	
	public static List<ISwGenericDownloadLinkProvider> getGenericRegisteredExtension(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();		
		// Same steps, applied to the genericdownload point.
		IConfigurationElement[] decls = registry.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.ui.genericdownload");
		Vector<ISwGenericDownloadLinkProvider> extensionPointClients = new Vector<ISwGenericDownloadLinkProvider>();
		
		ISwGenericDownloadLinkProvider extensionClient;
 		
		for (int i = 0; i < decls.length; i++) {
 			
			try {
				extensionClient =
						(ISwGenericDownloadLinkProvider) decls[i].createExecutableExtension("class");
				extensionPointClients.add(extensionClient);
			} catch (CoreException e) {
				Logger.getGlobal().log(Level.INFO, e.getMessage(),e);			
			}
		}		
		
		return extensionPointClients;
	}
	
	public static List<IDownloadLinkHandler> getDownloadLinkHandlerExtension(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();		
		// Same steps, producing the link handlers that create download links in a composite.
		IConfigurationElement[] decls = registry.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.ui.linkerhandler");
		Vector<IDownloadLinkHandler> extensionPointClients = new Vector<IDownloadLinkHandler>();
		
		IDownloadLinkHandler extensionClient;
 		
		for (int i = 0; i < decls.length; i++) {
 			
			try {
				extensionClient =
						(IDownloadLinkHandler) decls[i].createExecutableExtension("class");
				extensionPointClients.add(extensionClient);
			} catch (CoreException e) {
				Logger.getGlobal().log(Level.INFO, e.getMessage(),e);			
			}
		}		
		
		return extensionPointClients;
	}

}
