/*
 * Keeps each capability and requirement at most once, and each registration or removal is
 * announced to the other side of the same namespace. Public add and remove methods route through
 * private register and unregister loops, then send the sync event and post the async one. Load and
 * unload use only the loops. In register, an item joins its set before initialize runs. In
 * unregister, deinitialize runs while the item is still in its set, and the item leaves the set
 * before the opposite side is notified. Exceptions from initialize, deinitialize or listeners are
 * logged and do not stop the loop.
 */
package com.velrator.smc.internal.service.dependence;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.service.dependence.event.AsynCapabilityAddedEvent;
import com.velrator.smc.service.dependence.event.AsynCapabilityRemovedEvent;
import com.velrator.smc.service.dependence.event.AsynRequirementAddedEvent;
import com.velrator.smc.service.dependence.event.AsynRequirementRemovedEvent;
import com.velrator.smc.service.dependence.event.SynCapabilityAddedEvent;
import com.velrator.smc.service.dependence.event.SynCapabilityRemovedEvent;
import com.velrator.smc.service.dependence.event.SynRequirementAddedEvent;
import com.velrator.smc.service.dependence.event.SynRequirementRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Holds the capabilities and requirements of one project. Registering or unregistering one tells
 * the registered requirements (for a capability) or capabilities (for a requirement) of the same
 * namespace. Add and remove also fire sync and async events, while load and unload do not, as in
 * the other service entries.
 */
public class DependenceServiceEntry implements IDependenceServiceEntry {

	/**
	 * Insertion order fixes both the order of the getters and the order in which notifications
	 * reach items.
	 */
	private Set<ICapability> capabilities = new LinkedHashSet<ICapability>();
	private Set<IRequirement> requirements = new LinkedHashSet<IRequirement>();
	/**
	 * Passed to every sync and async event. It is null after release.
	 */
	private ISMCProject entryProject;

	public DependenceServiceEntry(ISMCProject entryProject) {
		this.entryProject = entryProject;
	}

	// ////////////////////////////////////
	// capability

	@Override
	public Collection<ICapability> getCapabilities() {
		// A read-only live view, so later registrations show through it.
		return Collections.unmodifiableCollection(capabilities);
	}

	@Override
	public Collection<ICapability> getCapabilities(String namespace) {
		// The namespace must not be null here. A capability with a null namespace never matches,
		// and the result is a snapshot.
		Collection<ICapability> result = new LinkedList<ICapability>();
		for (ICapability capability : capabilities) {
			if (namespace.equals(capability.getNamespace())) {
				result.add(capability);
			}
		}
		return Collections.unmodifiableCollection(result);
	}

	@Override
	public Collection<ICapability> getMatchedCapabilities(IRequirement requirement) {
		// The requirement decides the match. Capabilities are tested in registration order.
		Collection<ICapability> result = new LinkedList<ICapability>();
		for (ICapability capability : capabilities) {
			if (requirement.match(capability)) {
				result.add(capability);
			}
		}
		return Collections.unmodifiableCollection(result);
	}

	@Override
	public void addCapability(ICapability capability) {
		// Single calls wrap the item in a one-element list so they share the bulk path.
		addCapabilities(Collections.singletonList(capability));
	}

	@Override
	public void addCapabilities(Collection<ICapability> addedCapabilities) {
		// Registering before notifying lets listeners already see the new capabilities.
		registerCapabilities(addedCapabilities);
		// The sync event is sent before the async one is posted. Both carry the whole given
		// collection, including any capability that register skipped as already present.
		SynCapabilityAddedEvent.sendEvent(entryProject, addedCapabilities);
		AsynCapabilityAddedEvent.postEvent(entryProject, addedCapabilities);
	}

	@Override
	public void removeCapability(ICapability capability) {
		removeCapabilities(Collections.singletonList(capability));
	}

	@Override
	public void removeCapabilities(Collection<ICapability> removedCapabilities) {
		// Unregistering comes first, so event listeners already see the set without these
		// capabilities.
		unregisterCapabilities(removedCapabilities);
		SynCapabilityRemovedEvent.sendEvent(entryProject, removedCapabilities);
		AsynCapabilityRemovedEvent.postEvent(entryProject, removedCapabilities);
	}

	@Override
	public void loadCapability(ICapability capability) {
		loadCapabilities(Collections.singletonList(capability));
	}

	@Override
	public void loadCapabilities(Collection<ICapability> loadedCapabilities) {
		registerCapabilities(loadedCapabilities);
	}

	@Override
	public void unloadCapability(ICapability capability) {
		unloadCapabilities(Collections.singletonList(capability));
	}

	@Override
	public void unloadCapabilities(Collection<ICapability> unloadedCapabilities) {
		unregisterCapabilities(unloadedCapabilities);
	}

	private void registerCapabilities(Collection<ICapability> registeredCapabilities) {
		for (ICapability capability : registeredCapabilities) {
			// A capability that is already registered is skipped. Adding A twice calls initialize
			// and notifies requirements only once.
			if (!capabilities.add(capability)) {
				continue;
			}
			// A failing initialize is only logged; the capability stays registered.
			try {
				// Runs after the add, so initialize can already find this capability through
				// getCapabilities.
				capability.initialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			notifyRequirements(capability.getNamespace(), CapabilityServiceEvent.getRegisteredEvent(capability));
		}
	}

	private void unregisterCapabilities(Collection<ICapability> unregisteredCapabilities) {
		for (ICapability capability : unregisteredCapabilities) {
			// Unknown capabilities are skipped without deinitialize or notification.
			if (!capabilities.contains(capability)) {
				continue;
			}
			try {
				// Called while the capability is still registered. A failure is logged and the
				// removal still goes ahead.
				capability.deinitialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			capabilities.remove(capability);
			notifyRequirements(capability.getNamespace(), CapabilityServiceEvent.getUnregisteredEvent(capability));
		}
	}

	private void notifyRequirements(String namespace, CapabilityServiceEvent event) {
		// A copy is iterated, so a listener may add or remove dependences.
		for (IRequirement requirement : new LinkedList<IRequirement>(requirements)) {
			// A null namespace notifies no requirement. Otherwise only requirements with an equal
			// namespace are told.
			if (namespace != null && namespace.equals(requirement.getNamespace())) {
				try {
					// A failing listener is logged and the remaining requirements are still
					// notified.
					requirement.capabilityServiceEvent(event);
				} catch (Exception e) {
					SMCPlugin.logException(e);
				}
			}
		}
	}

	// ////////////////////////////////////
	// requirement

	@Override
	public Collection<IRequirement> getRequirments() {
		return Collections.unmodifiableCollection(requirements);
	}

	@Override
	public Collection<IRequirement> getRequirments(String namespace) {
		Collection<IRequirement> result = new LinkedList<IRequirement>();
		for (IRequirement requirement : requirements) {
			if (namespace.equals(requirement.getNamespace())) {
				result.add(requirement);
			}
		}
		return Collections.unmodifiableCollection(result);
	}

	@Override
	public Collection<IRequirement> getMatchedRequirments(ICapability capability) {
		Collection<IRequirement> result = new LinkedList<IRequirement>();
		for (IRequirement requirement : requirements) {
			if (requirement.match(capability)) {
				result.add(requirement);
			}
		}
		return Collections.unmodifiableCollection(result);
	}

	@Override
	public void addRequirement(IRequirement requirement) {
		addRequirementes(Collections.singletonList(requirement));
	}

	@Override
	public void addRequirementes(Collection<IRequirement> addedRequirements) {
		// Same order as for capabilities: register, then the sync event, then the async event.
		registerRequirements(addedRequirements);
		SynRequirementAddedEvent.sendEvent(entryProject, addedRequirements);
		AsynRequirementAddedEvent.postEvent(entryProject, addedRequirements);
	}

	@Override
	public void removeRequirement(IRequirement requirement) {
		removeRequirementes(Collections.singletonList(requirement));
	}

	@Override
	public void removeRequirementes(Collection<IRequirement> removedRequirements) {
		unregisterRequirements(removedRequirements);
		SynRequirementRemovedEvent.sendEvent(entryProject, removedRequirements);
		AsynRequirementRemovedEvent.postEvent(entryProject, removedRequirements);
	}

	@Override
	public void loadRequirement(IRequirement requirement) {
		loadRequirementes(Collections.singletonList(requirement));
	}

	@Override
	public void loadRequirementes(Collection<IRequirement> loadedRequirements) {
		registerRequirements(loadedRequirements);
	}

	@Override
	public void unloadRequirement(IRequirement requirement) {
		unloadRequirementes(Collections.singletonList(requirement));
	}

	@Override
	public void unloadRequirementes(Collection<IRequirement> unloadedRequirements) {
		unregisterRequirements(unloadedRequirements);
	}

	private void registerRequirements(Collection<IRequirement> registeredRequirements) {
		for (IRequirement requirement : registeredRequirements) {
			// A duplicate requirement is neither re-initialized nor announced again.
			if (!requirements.add(requirement)) {
				continue;
			}
			try {
				requirement.initialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			// Capabilities of the same namespace receive the added event after initialize has run.
			notifyCapabilities(requirement.getNamespace(), RequirementServiceEvent.getAddedEvent(requirement));
		}
	}

	private void unregisterRequirements(Collection<IRequirement> unregisteredRequirements) {
		for (IRequirement requirement : unregisteredRequirements) {
			if (!requirements.contains(requirement)) {
				continue;
			}
			try {
				// Runs before the requirement leaves the set. A failure is logged and the removal
				// still goes ahead.
				requirement.deinitialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			requirements.remove(requirement);
			notifyCapabilities(requirement.getNamespace(), RequirementServiceEvent.getRemovedEvent(requirement));
		}
	}

	private void notifyCapabilities(String namespace, RequirementServiceEvent event) {
		// A copy is iterated, as in notifyRequirements, so a listener may change the capability
		// set.
		for (ICapability capability : new LinkedList<ICapability>(capabilities)) {
			if (namespace != null && namespace.equals(capability.getNamespace())) {
				try {
					capability.requirementServiceEvent(event);
				} catch (Exception e) {
					SMCPlugin.logException(e);
				}
			}
		}
	}

	@Override
	public void release() {
		// Clears both sets without calling deinitialize, without notifying anyone and without
		// sending events.
		capabilities.clear();
		requirements.clear();
		entryProject = null;
	}
}
