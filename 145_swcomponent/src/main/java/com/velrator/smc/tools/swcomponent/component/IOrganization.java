/*
 * Organizes components by category: categories and references are found by id, and getSubCategory
 * and getSubReference return the ones listed under an id. Each getter has a matching contains
 * check, and the type is reachable through IAdaptable.
 */
package com.velrator.smc.tools.swcomponent.component;

import java.net.URL;
import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOrganization extends IAdaptable {
	public String getId();

	public String getDisplay();

	public String getDescription();

	public URL getIcon();

	public void referesh();

	public boolean containsCategory(String id);

	public ICategory getCategory(String id);

	public boolean containsSubCategory(String id);

	public Collection<ICategory> getSubCategory(String id);

	public boolean containsReference(String id);

	public IReference getReference(String id);

	public boolean containsSubReference(String id);

	public Collection<IReference> getSubReference(String id);
}
