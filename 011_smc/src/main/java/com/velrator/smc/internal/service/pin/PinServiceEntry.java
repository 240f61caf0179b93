/*
 * Keeps one project's pin bindings grouped by function id and drives each binding's lifecycle. Add
 * and remove calls change the map and then announce the change through added or removed events
 * that carry the project and the affected collection, while load and unload calls change the map
 * without events. Every single-binding method wraps its argument in a one-element list and
 * delegates to the collection form, so register and unregister are the only code that touches the
 * map or calls initialize and deinitialize.
 */
package com.velrator.smc.internal.service.pin;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.event.AsynPinAddedEvent;
import com.velrator.smc.service.pin.event.AsynPinRemovedEvent;
import com.velrator.smc.service.pin.event.SynPinAddedEvent;
import com.velrator.smc.service.pin.event.SynPinRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class PinServiceEntry implements IPinServiceEntry {

	/**
	 * Maps a function id to the bindings registered under it; a set is created on first
	 * registration and stays in the map, possibly empty, after its bindings are removed.
	 */
	private Map<String, HashSet<IPinBinding>> pinBindings = new HashMap<String, HashSet<IPinBinding>>();
	private ISMCProject entryProject;

	public PinServiceEntry(ISMCProject project) {
		entryProject = project;
	}

	@Override
	public Collection<IPinBinding> getBindings(String functionId) {
		// Copies into a new list, so a caller changing the result leaves the stored set untouched;
		// an unknown id gives an empty list.
		Collection<IPinBinding> bindingSet = new LinkedList<IPinBinding>();
		if (pinBindings.containsKey(functionId)) {
			bindingSet.addAll(pinBindings.get(functionId));
		}
		return bindingSet;
	}

	@Override
	public Collection<IPinBinding> getEffectiveBindings(String functionId) {
		Collection<IPinBinding> effectiveBindins = new LinkedList<IPinBinding>();
		if (!pinBindings.containsKey(functionId)) {
			return effectiveBindins;
		}
		for (IPinBinding binding : pinBindings.get(functionId)) {
			// Filters by each binding's own effective flag, e.g. three bindings with only one
			// effective yield a one-element list.
			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}
		return effectiveBindins;
	}

	@Override
	public void addBinding(IPinBinding addedBinding) {
		Collection<IPinBinding> addedBindings = new LinkedList<IPinBinding>();
		addedBindings.add(addedBinding);
		addBindings(addedBindings);
	}

	@Override
	public void addBindings(Collection<IPinBinding> addedBindings) {
		register(addedBindings);
		// Events go out only after register has run, so listeners that query this entry already
		// see the new bindings.
		notifyBindingAdded(addedBindings);
	}

	private void notifyBindingAdded(Collection<IPinBinding> addedBindings) {
		SynPinAddedEvent.sendEvent(entryProject, addedBindings);
		AsynPinAddedEvent.postEvent(entryProject, addedBindings);
	}

	@Override
	public void removeBinding(IPinBinding removedBinding) {
		Collection<IPinBinding> removedBindings = new LinkedList<IPinBinding>();
		removedBindings.add(removedBinding);
		removeBindings(removedBindings);
	}

	@Override
	public void removeBindings(Collection<IPinBinding> removedBindings) {
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}

	private void notifyBindingRemoved(Collection<IPinBinding> removedBindings) {
		SynPinRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynPinRemovedEvent.postEvent(entryProject, removedBindings);
	}

	@Override
	public void loadBinding(IPinBinding loadedBinding) {
		Collection<IPinBinding> loadedBindings = new LinkedList<IPinBinding>();
		loadedBindings.add(loadedBinding);
		loadBindings(loadedBindings);
	}

	@Override
	public void loadBindings(Collection<IPinBinding> loadedBindings) {
		register(loadedBindings);
	}

	@Override
	public void unloadBinding(IPinBinding unloadedBinding) {
		Collection<IPinBinding> unloadedBindings = new LinkedList<IPinBinding>();
		unloadedBindings.add(unloadedBinding);
		unloadBindings(unloadedBindings);
	}

	@Override
	public void unloadBindings(Collection<IPinBinding> unloadedBindings) {
		unregister(unloadedBindings);
	}

	private void register(Collection<IPinBinding> registeredBindings) {
		for (IPinBinding registeredBinding : registeredBindings) {
			String functionId = registeredBinding.getFunctionId();
			if (!pinBindings.containsKey(functionId)) {
				pinBindings.put(functionId, new HashSet<IPinBinding>());
			}
			Set<IPinBinding> bindingSet = pinBindings.get(functionId);
			// Being a HashSet, an equal binding registered twice is stored once, yet initialize
			// still runs again for it.
			bindingSet.add(registeredBinding);
			// initialize runs after the binding is already in the set; an exception is logged and
			// the binding stays registered.
			try {
				registeredBinding.initialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void unregister(Collection<IPinBinding> unregisteredBindings) {
		for (IPinBinding unregisteredBinding : unregisteredBindings) {
			String functionId = unregisteredBinding.getFunctionId();
			// Bindings whose function id has no set are skipped and get no deinitialize call.
			if (!pinBindings.containsKey(functionId)) {
				continue;
			}
			try {
				// deinitialize runs before removal, whenever the function id has a set, even if
				// this binding is not in it; a failure is logged and removal still happens.
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			Set<IPinBinding> bindingSet = pinBindings.get(functionId);
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public void release() {
		// After release the entry holds no map or project, so it must not be used again.
		pinBindings = null;
		entryProject = null;
	}

}
