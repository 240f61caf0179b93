/*
 * A capability in the fitpinsource namespace, identified by component id, that holds a component's
 * actual pin map and pin source as attributes under namespaced keys. Its update methods are
 * package-private and reached through FITPinSourceDependance. Service events are ignored and
 * getAdapter always returns null.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.service.pin.IPinSource;

import java.util.Map;

public class FITPinSourceCapability extends AbstractCapability
{
	private static final String NAMESPACE = "com.velrator.smc.tools.swcomponent.fit.dependency.fitpinsource";
	
	private static final String ACTUALPIN = NAMESPACE + ".actualpinmap";
	
	private static final String PINSOURCE = NAMESPACE + ".pinsource";

	public FITPinSourceCapability(String componentID)
	{
		this.setNamespace(NAMESPACE);
		this.setId(componentID);
	}

	/**
	 * Replaces the attribute with the map as given; a later call overwrites it.
	 */
	void updateActualPinMap(Map<String, String> actualPinMap)
	{
		this.setAttribute(ACTUALPIN, actualPinMap);
	}
	
	void updatePinSource(IPinSource pinsource)
	{
		this.setAttribute(PINSOURCE, pinsource);
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event)
	{
		// do nothing
	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event)
	{
		// do nothing
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
