/*
 * Builds a map from source id to component filter when it is constructed. Each configuration
 * element of every extension on the given point has its "class" instantiated and is stored under
 * its "sourceId" attribute. getComponentFilter then returns the matching filter, or null when none
 * was registered.
 */
package com.velrator.smc.tools.swcomponent.ui.extension.service;

import com.velrator.smc.tools.swcomponent.ui.extension.IComponentFilter;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;

public class ReadComponentFilterRegisteryService extends
		ReadRegistryService {

	private final static String id="sourceId";
	/**
	 * Field initializers run after super() and before the constructor body, so the map exists when
	 * getSwExtensionProvider fills it.
	 */
	private HashMap<String, IComponentFilter> filtermap=new HashMap<String, IComponentFilter>();
	public ReadComponentFilterRegisteryService(String anExtensionPoint) {
		super(anExtensionPoint);
		getSwExtensionProvider();
	}
	
	public IComponentFilter getComponentFilter(String sourceId){
		// containsKey guards the lookup, but a null return still means either no entry or an entry
		// stored as null.
		if(filtermap.containsKey(sourceId)){
			return filtermap.get(sourceId);
		}
		return null;
	}
	
	private void getSwExtensionProvider(){
		for(IExtension extension:getExtensions()){
			IConfigurationElement[] configurationElement = extension.getConfigurationElements();
          	// The try wraps the whole inner loop: a CoreException stops the remaining elements of
          	// that extension, while entries already put stay, and the next extension is still
          	// read.
          	try{
          		for(IConfigurationElement iConfigurationElement:configurationElement){
          			Object extensionObject = iConfigurationElement.createExecutableExtension("class");
					// A later element with the same sourceId replaces the earlier filter, and an
					// element with no sourceId attribute is stored under the null key.
					filtermap.put(iConfigurationElement.getAttribute(id), (IComponentFilter)extensionObject);
          		}
			}catch(CoreException e){
				Logger.getGlobal().log(Level.WARNING, e.getMessage(),e);		
			}		
		}
	}
}
