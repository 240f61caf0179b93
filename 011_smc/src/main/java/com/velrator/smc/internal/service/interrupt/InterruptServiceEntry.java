/*
 * Keeps a project's interrupt bindings, grouped in sets by function ID. Bindings come in through
 * add or load and leave through remove or unload. Every single-binding form wraps its binding in a
 * one-element list and calls the collection form. Add and remove also send a synchronous event and
 * then post an asynchronous one for the project. Load and unload only change the map and
 * initialize or deinitialize the bindings, with no events. After release both fields are null, so
 * the entry must not be used again.
 */
package com.velrator.smc.internal.service.interrupt;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.event.AsynInterruptAddedEvent;
import com.velrator.smc.service.interrupt.event.AsynInterruptRemovedEvent;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class InterruptServiceEntry implements IInterruptServiceEntry {

	/**
	 * Maps each function ID to its bindings. Because a set keeps one copy of equal bindings,
	 * adding a duplicate leaves the map unchanged, but the binding is still initialized and
	 * announced again.
	 */
	private HashMap<String, HashSet<IInterruptBinding>> interruptBindings;
	private ISMCProject entryProject;

	{
		interruptBindings = new HashMap<String, HashSet<IInterruptBinding>>();
	}

	public InterruptServiceEntry(ISMCProject entryProject) {
		this.entryProject = entryProject;
	}

	@Override
	public Collection<IInterruptBinding> getBindings(String functionId) {
		// Returns a copy, so callers can change it without touching the map; an unknown ID gives
		// an empty list.
		Collection<IInterruptBinding> bindingSet = new LinkedList<IInterruptBinding>();
		if (interruptBindings.containsKey(functionId)) {
			bindingSet.addAll(interruptBindings.get(functionId));
		}
		return bindingSet;
	}

	@Override
	public Collection<IInterruptBinding> getEffectiveBindings(String functionId) {
		Collection<IInterruptBinding> enabledBindins = new LinkedList<IInterruptBinding>();

		if (!interruptBindings.containsKey(functionId))
			return enabledBindins;

		// Keeps only bindings whose getEffective() is true, in the set's unspecified iteration
		// order.
		for (IInterruptBinding binding : interruptBindings.get(functionId)) {
			if (binding.getEffective()) {
				enabledBindins.add(binding);
			}
		}
		return enabledBindins;
	}

	@Override
	public void addBinding(IInterruptBinding intBinding) {
		Collection<IInterruptBinding> addBindings = new LinkedList<IInterruptBinding>();
		addBindings.add(intBinding);
		addBindings(addBindings);
	}

	@Override
	public void addBindings(Collection<IInterruptBinding> addedBindings) {
		// Registration comes before notification, so listeners that query this entry already find
		// the new bindings in the map.
		register(addedBindings);
		notifyBindingAdded(addedBindings);
	}

	private void notifyBindingAdded(Collection<IInterruptBinding> addedBindings) {
		SynInterruptAddedEvent.sendEvent(entryProject, addedBindings);
		AsynInterruptAddedEvent.postEvent(entryProject, addedBindings);
	}

	@Override
	public void removeBinding(IInterruptBinding intBinding) {
		Collection<IInterruptBinding> intBindings = new LinkedList<IInterruptBinding>();
		intBindings.add(intBinding);
		removeBindings(intBindings);
	}

	@Override
	public void removeBindings(Collection<IInterruptBinding> removedBindings) {
		// Bindings leave the map before listeners are told of the removal.
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}

	private void notifyBindingRemoved(Collection<IInterruptBinding> removedBindings) {
		SynInterruptRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynInterruptRemovedEvent.postEvent(entryProject, removedBindings);
	}

	@Override
	public void loadBinding(IInterruptBinding loadedBinding) {
		Collection<IInterruptBinding> loadedBindings = new LinkedList<IInterruptBinding>();
		loadedBindings.add(loadedBinding);
		loadBindings(loadedBindings);
	}

	@Override
	public void loadBindings(Collection<IInterruptBinding> loadedBindings) {
		register(loadedBindings);
	}

	@Override
	public void unloadBinding(IInterruptBinding unloadedBinding) {
		Collection<IInterruptBinding> unloadBindings = new LinkedList<IInterruptBinding>();
		unloadBindings.add(unloadedBinding);
		unloadBindings(unloadBindings);
	}

	@Override
	public void unloadBindings(Collection<IInterruptBinding> unloadedBindings) {
		unregister(unloadedBindings);
	}

	private void register(Collection<IInterruptBinding> registeredBindings) {

		for (IInterruptBinding unregisteredBinding : registeredBindings) {
			String functionId = unregisteredBinding.getFunctionId();

			if (!interruptBindings.containsKey(functionId)) {
				interruptBindings.put(functionId, new HashSet<IInterruptBinding>());
			}
			Set<IInterruptBinding> bindingSet = interruptBindings.get(functionId);
			bindingSet.add(unregisteredBinding);

			// If initialize fails, the error is logged, the binding stays registered and the
			// remaining bindings are still processed.
			try {
				unregisteredBinding.initialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void unregister(Collection<IInterruptBinding> unregisteredBindings) {
		for (IInterruptBinding unregisteredBinding : unregisteredBindings) {
			String functionId = unregisteredBinding.getFunctionId();
			// A binding whose function ID was never registered is skipped without being
			// deinitialized. A binding under a known ID is deinitialized even if it is not in that
			// ID's set.
			if (!interruptBindings.containsKey(functionId)) {
				continue;
			}

			// Deinitialize runs while the binding is still in the map; if it fails, the error is
			// logged and the binding is removed anyway.
			try {
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}

			Set<IInterruptBinding> bindingSet = interruptBindings.get(functionId);
			// An emptied set stays under its key, so containsKey still finds the ID and
			// getBindings returns an empty list for it.
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public void release() {
		interruptBindings = null;
		entryProject = null;
	}
}
