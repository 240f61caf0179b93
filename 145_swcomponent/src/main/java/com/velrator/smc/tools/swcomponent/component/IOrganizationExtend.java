/*
 * Supplies additional categories and, for a given organization, additional references.
 */
package com.velrator.smc.tools.swcomponent.component;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOrganizationExtend extends IAdaptable {
	public Collection<ICategory> getCategorys();

	public Collection<IReference> getReferences(IOrganization organization);
}
