/*
 * Base class for services that read extensions of one extension point declared under the fixed
 * plugin id com.velrator.smc.tools.swcomponent.ui.
 */
package com.velrator.smc.tools.swcomponent.ui.extension.service;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public abstract class ReadRegistryService {
	
	
	private final IExtensionRegistry registry;
	private final String pluginId;
	private final String extensionPointName;
	public ReadRegistryService(String anExtensionPoint){
		super();
		this.registry = Platform.getExtensionRegistry();
		pluginId="com.velrator.smc.tools.swcomponent.ui";
		extensionPointName=anExtensionPoint;
	}
	/**
	 * Queries the registry on each call rather than caching, so subclasses call it once from their
	 * constructors.
	 */
	protected IExtension[] getExtensions(){
		return registry.getExtensionPoint(pluginId, extensionPointName).getExtensions();
	}
}
