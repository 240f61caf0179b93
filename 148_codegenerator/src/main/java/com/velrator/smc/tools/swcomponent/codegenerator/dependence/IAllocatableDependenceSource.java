package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

/**
 * Dependence source of an Allocatable.
 */
public interface IAllocatableDependenceSource {

	/**
	 * <p>
	 * identification used by the dependence service.
	 * 
	 * @return the internal ID
	 */
	String getId();

	/**
	 * @return the name to display
	 */
	String getDisplay();

	/**
	 * Text describing the allocatable's dependence source.
	 */
	String getDescription();

	/**
	 * Every capability of this allocatable, with no namespace filter.
	 */
	Collection<ICapability> getCapabilities();

	/**
	 * @param namespace The CapabilityBinding namespace to search for
	 * @return Collection of ICapability
	 */
	Collection<ICapability> getCapabilities(String namespace);

	/**
	 * Every requirement of this allocatable, with no namespace filter.
	 */
	Collection<IRequirement> getRequirements();

	/**
	 * @param namespace The RequirementBinding namespace to search for
	 * @return Collection of IRequirements
	 */
	Collection<IRequirement> getRequirements(String namespace);

	/**
	 * The allocatable whose capabilities and requirements this source reports.
	 */
	Allocatable getAllocatable();
}
