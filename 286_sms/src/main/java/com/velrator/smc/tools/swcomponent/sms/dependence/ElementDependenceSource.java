/*
 * Keeps one element's capability and requirement bindings in maps keyed by binding id, and answers
 * queries for all of them or for one namespace. Adding a binding stores it and then calls its
 * addTo, so it attaches to this source's element. A second binding with an existing id replaces
 * the first.
 */
package com.velrator.smc.tools.swcomponent.sms.dependence;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ElementDependenceSource implements IElementDependenceSource {

	private IElementConnectable element;

	private Map<String, ICapability> capabilities = new HashMap<String, ICapability>();

	private Map<String, IRequirement> requirments = new HashMap<String, IRequirement>();

	public ElementDependenceSource(IElementConnectable element) {
		this.element = element;
	}

	@Override
	public String getId() {
		return this.element.getId();
	}

	@Override
	public String getDisplay() {
		return this.element.getName();
	}

	@Override
	public String getDescription() {
		return this.element.getName();
	}

	@Override
	public Collection<ICapability> getCapabilities() {
		// Read-only view that shows later additions.
		return Collections.unmodifiableCollection(capabilities.values());
	}

	@Override
	public Collection<ICapability> getCapabilities(String namespace) {
		Collection<ICapability> results = new LinkedList<ICapability>();

		// Exact namespace match over all capabilities; the result is a new list.
		for (ICapability capability : capabilities.values()) {
			if (capability.getNamespace().equals(namespace)) {
				results.add(capability);
			}
		}
		return results;
	}

	public void addCapability(CapabilityBinding output) {
		this.capabilities.put(output.getId(), output);
		// The binding is stored before addTo, so it is already listed when it links to the
		// element.
		output.addTo(this);
	}

	@Override
	public Collection<IRequirement> getRequirements() {
		return Collections.unmodifiableCollection(requirments.values());
	}

	@Override
	public Collection<IRequirement> getRequirements(String namespace) {
		Collection<IRequirement> results = new LinkedList<IRequirement>();

		for (IRequirement requirement : requirments.values()) {
			// The namespace argument is compared first, so it must not be null.
			if (namespace.equals(requirement.getNamespace())) {
				results.add(requirement);
			}
		}
		return results;

	}

	public void addRequirement(RequirementBinding input) {
		this.requirments.put(input.getId(), input);
		input.addTo(this);
	}

	public IElementConnectable getElement() {
		return this.element;
	}
}
