/*
 * Keeps one project's peripheral bindings grouped by peripheral id. Add and remove change the
 * registry and then notify listeners, with a synchronous event first and then an asynchronous one
 * carrying the project. Load and unload change the registry without any events. Registering calls
 * initialize(this) on each binding, and unregistering calls deinitialize(this) before removal.
 * Exceptions from either are logged and the loop continues. Single-binding methods wrap their
 * argument in a one-element list and delegate. After release the map is null, so any later call
 * throws NullPointerException.
 */
package com.velrator.smc.internal.service.peripheral;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.event.AsynPeripheralAddedEvent;
import com.velrator.smc.service.peripheral.event.AsynPeripheralRemovedEvent;
import com.velrator.smc.service.peripheral.event.SynPeripheralAddedEvent;
import com.velrator.smc.service.peripheral.event.SynPeripheralRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

/**
 * @brief Peripheral service entry.
 * 
 */
public class PeripheralServiceEntry implements IPeripheralServiceEntry {
	/**
	 * Each set is created on the first binding for its id and is left in the map, possibly empty,
	 * after its bindings are removed; duplicates are judged by the bindings' equals and hashCode.
	 */
	private Map<String, HashSet<IPeripheralBinding>> peripheralBindings = new HashMap<String, HashSet<IPeripheralBinding>>();
	private ISMCProject entryProject;

	public PeripheralServiceEntry(ISMCProject entryProject) {
		this.entryProject = entryProject;
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public Collection<IPeripheralBinding> getBindings(String peripheralId) {
		// A copy is returned, so callers cannot change the stored set; an unknown id gives an
		// empty list.
		Collection<IPeripheralBinding> bindingSet = new LinkedList<IPeripheralBinding>();
		if (peripheralBindings.containsKey(peripheralId)) {
			bindingSet.addAll(peripheralBindings.get(peripheralId));
		}
		return bindingSet;
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public Collection<IPeripheralBinding> getEffectiveBindings(
			String peripheralId) {
		// A new set holding only the bindings whose getEffective is true at the moment of the
		// call.
		HashSet<IPeripheralBinding> enabledBindins = new HashSet<IPeripheralBinding>();
		if (peripheralBindings.containsKey(peripheralId) == false) {
			return enabledBindins;
		}

		for (IPeripheralBinding binding : peripheralBindings.get(peripheralId)) {
			if (binding.getEffective()) {
				enabledBindins.add(binding);
			}
		}
		return enabledBindins;
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void addBinding(IPeripheralBinding addedBinding) {
		Collection<IPeripheralBinding> addedBindings = new LinkedList<IPeripheralBinding>();
		addedBindings.add(addedBinding);
		addBindings(addedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void addBindings(Collection<IPeripheralBinding> addedBindings) {
		register(addedBindings);
		// Listeners are notified after registration, so they can already see the new bindings and
		// their initialize calls have run.
		notifyBindingAdded(addedBindings);
	}

	private void notifyBindingAdded(Collection<IPeripheralBinding> addedBindings) {
		// Both events carry the same collection, which is the caller's own collection when
		// addBindings is called directly.
		SynPeripheralAddedEvent.sendEvent(entryProject, addedBindings);
		AsynPeripheralAddedEvent.postEvent(entryProject, addedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void removeBindng(IPeripheralBinding removedBinding) {
		Collection<IPeripheralBinding> removedBindings = new LinkedList<IPeripheralBinding>();
		removedBindings.add(removedBinding);
		removeBindings(removedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void removeBindings(Collection<IPeripheralBinding> removedBindings) {
		// Listeners hear about the removal only after every binding is deinitialized and removed.
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}

	private void notifyBindingRemoved(
			Collection<IPeripheralBinding> removedBindings) {
		SynPeripheralRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynPeripheralRemovedEvent.postEvent(entryProject, removedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void loadBinding(IPeripheralBinding loadedBinding) {
		Collection<IPeripheralBinding> loadedBindings = new LinkedList<IPeripheralBinding>();
		loadedBindings.add(loadedBinding);
		loadBindings(loadedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void loadBindings(Collection<IPeripheralBinding> loadedBindings) {
		// Same registration as addBindings, including initialize, but no listener is notified.
		register(loadedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void unloadBinding(IPeripheralBinding unloadedBinding) {
		Collection<IPeripheralBinding> unloadedBindings = new LinkedList<IPeripheralBinding>();
		unloadedBindings.add(unloadedBinding);
		unloadBindings(unloadedBindings);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void unloadBindings(Collection<IPeripheralBinding> unloadedBindings) {
		// Same as removeBindings but without events.
		unregister(unloadedBindings);
	}

	private void register(Collection<IPeripheralBinding> registeredBindings) {
		for (IPeripheralBinding registeredBinding : registeredBindings) {
			String peripheralId = registeredBinding.getPeripheralId();
			if (peripheralBindings.containsKey(peripheralId) == false) {
				peripheralBindings.put(peripheralId,
						new HashSet<IPeripheralBinding>());
			}
			HashSet<IPeripheralBinding> bindingSet = peripheralBindings
					.get(peripheralId);
			// A binding already in the set is not added twice, yet initialize below is still
			// called on it again.
			bindingSet.add(registeredBinding);
			try {
				registeredBinding.initialize(this);
			} catch (Exception e) {
				// A binding whose initialize fails stays registered.
				SMCPlugin.logException(e);
			}
		}
	}

	private void unregister(Collection<IPeripheralBinding> unregisteredBindings) {
		for (IPeripheralBinding unregisteredBinding : unregisteredBindings) {
			String peripheralId = unregisteredBinding.getPeripheralId();

			// A binding whose id was never registered is skipped, and deinitialize is not called
			// on it.
			if (peripheralBindings.containsKey(peripheralId) == false) {
				continue;
			}

			try {
				// Runs whenever the id is known, even if this binding is not in its set; a failure
				// is logged and the binding is still removed.
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
			HashSet<IPeripheralBinding> bindingSet = peripheralBindings
					.get(peripheralId);
			bindingSet.remove(unregisteredBinding);
		}
	}

	/*
	 * (A override public method). (It is release resource of entry).
	 */
	@Override
	public void release() {
		// Drops the registry and project without deinitializing bindings or sending any event.
		peripheralBindings = null;
		entryProject = null;
	}
}
