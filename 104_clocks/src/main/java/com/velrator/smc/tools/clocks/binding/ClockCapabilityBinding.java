/*
 * Represents one clock-tool capability for the dependence service, built from a single name placed
 * after two fixed prefixes to form its namespace and id, and marked effective on construction; for
 * example the name "x" gives the id "tool_clock_x". It may carry an output value as an attribute,
 * and its lifecycle and event callbacks do nothing.
 */
package com.velrator.smc.tools.clocks.binding;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

public class ClockCapabilityBinding extends AbstractCapability {

	public static final String CAPABILITY_ID_PREFIX = "tool_clock_"; //$NON-NLS-1$

	public static final String NAMESPACE_PREFIX = "com.velrator.smc.tools.swcomponent.codegenerator.io."; //$NON-NLS-1$
	
	public ClockCapabilityBinding(String name) {
		setNamespace(NAMESPACE_PREFIX + name);
		setId(CAPABILITY_ID_PREFIX + name);
		setEffective(true);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public static final String OUTPUT_ATTR = "outputValue"; //$NON-NLS-1$

	/**
	 * Null, empty and the literal text "null" are ignored, so the attribute keeps whatever value
	 * it had before.
	 */
	public void setOutputValue(String outputValue) {
		if (outputValue == null || outputValue.isEmpty()
				|| "null".equals(outputValue))//$NON-NLS-1$
			return;
		setAttribute(OUTPUT_ATTR, outputValue);
	}
	
	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
	}

	@Override
	public void deinitialize(IDependenceServiceEntry serviceEntry) {
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {
	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {
	}

}
