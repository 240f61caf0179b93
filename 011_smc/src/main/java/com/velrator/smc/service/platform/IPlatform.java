/*
 * Describes one device: its ids and names, pin and memory figures, its group, series and family,
 * named properties, and its parent category. Being IAdaptable, it can be asked for other views
 * through getAdapter.
 */
package com.velrator.smc.service.platform;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IPlatform extends IAdaptable{

	public String getId();
	
	public Collection<String> getName();

	public String getDisplay();
	
	public String getDescription();
	
	public int getPinCount();
	
	public int getRamSize();
	
	public int getRomSize();
	
	public String getPackage();

	public String getGroup();
	
	public String getSeries();

	public String getFamily();
	
	public boolean belongTo(String category);

	public String getProperty(String name);
	
	public ICategory getParentCategory();
	
}
