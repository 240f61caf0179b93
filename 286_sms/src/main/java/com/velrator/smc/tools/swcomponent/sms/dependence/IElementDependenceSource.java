package com.velrator.smc.tools.swcomponent.sms.dependence;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

import java.util.Collection;

/**
 * Per-element dependence view. Namespace lookups return only the entries whose namespace equals
 * the given one.
 */
public interface IElementDependenceSource {

	/**
	 * Get id.
	 * 
	 * @return id.
	 */
	String getId();

	/**
	 * Get display.
	 * 
	 * @return display.
	 */
	String getDisplay();

	/**
	 * Get description.
	 * 
	 * @return description.
	 */
	String getDescription();

	/**
	 * Element dependence source returns all capabilities.
	 * 
	 * @return capabilities.
	 */
	Collection<ICapability> getCapabilities();

	/**
	 * Get capabilities by namespace.
	 * 
	 * @param namespace
	 *            namespace.
	 * @return capabilities.
	 */
	Collection<ICapability> getCapabilities(String namespace);

	/**
	 * Element dependence source returns all requirements.
	 * 
	 * @return requirements.
	 */
	Collection<IRequirement> getRequirements();

	/**
	 * Get requirements by namespace.
	 * 
	 * @param namespace
	 *            namespace.
	 * @return requirements.
	 */
	Collection<IRequirement> getRequirements(String namespace);

	/**
	 * Get element.
	 * 
	 * @return element.
	 */
	IElementConnectable getElement();
}
