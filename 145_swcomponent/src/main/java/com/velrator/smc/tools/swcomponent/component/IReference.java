/*
 * Links a component id to a category id.
 */
package com.velrator.smc.tools.swcomponent.component;

import java.util.Collection;

public interface IReference {

	public String getComponentId();

	public String getCategoryId();

	/**
	 * Finds the configurations by asking the given project entry for this reference's component
	 * id.
	 */
	public default Collection<IConfiguration> getConfigurations(IComponentServiceEntry serviceEntry) {
		return serviceEntry.getConfigurations(getComponentId());
	}

}
