/*
 * Holds one project's sync and async bindings, each grouped by the string key the binding reports,
 * and runs their lifecycle. Adding or loading a binding files it under its key and then calls its
 * initialize with this entry. Removing or unloading calls deinitialize with this entry and then
 * drops the binding from its key's set. Single-binding methods wrap the binding in a one-element
 * list and go through the batch methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class SynServiceEntry implements ISynServiceEntry {

	/**
	 * Maps each key to its bindings. Each set is a HashSet, so a binding equal to one already
	 * filed under its key is stored only once.
	 */
	private Map<String, Set<ISynBinding>> synBindings;
	private Map<String, Set<IAsynBinding>> asynBindings;

	public SynServiceEntry() {
		synBindings = new HashMap<String, Set<ISynBinding>>();
		asynBindings = new HashMap<String, Set<IAsynBinding>>();
	}

	@Override
	public Collection<IAsynBinding> getAsynBindings(String asynKey) {
		// Copies into a new list, so callers may change the result freely. An unknown key gives an
		// empty list, and the order follows the set's iteration, not registration order.
		Collection<IAsynBinding> result = new LinkedList<IAsynBinding>();
		if(asynBindings.containsKey(asynKey)) {
			result.addAll(asynBindings.get(asynKey));
		}
		return result;
	}

	@Override
	public Collection<IAsynBinding> getEffectiveAsynBindings(String asynKey) {
		// Uses the same lookup as getAsynBindings but keeps only bindings whose getEffective is
		// true. An unknown key returns the empty list.
		Collection<IAsynBinding> effectiveBindins = new LinkedList<IAsynBinding>();

		if (!asynBindings.containsKey(asynKey)) {
			return effectiveBindins;
		}

		for (IAsynBinding binding : asynBindings.get(asynKey)) {
			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}
		return effectiveBindins;
	}

	@Override
	public void addAsynBinding(IAsynBinding addedBinding) {
		// Wraps the single binding in a one-element list so that every path runs through
		// registerAsynBindings.
		Collection<IAsynBinding> addedBindings = new LinkedList<IAsynBinding>();
		addedBindings.add(addedBinding);
	
		addAsynBindings(addedBindings);
	}

	@Override
	public void addAsynBindings(Collection<IAsynBinding> addedBindings) {
		registerAsynBindings(addedBindings);
	}

	@Override
	public void loadAsynBinding(IAsynBinding loadedBinding) {
		Collection<IAsynBinding> loadedBindings = new LinkedList<IAsynBinding>();
		loadedBindings.add(loadedBinding);
		loadAsynBindings(loadedBindings);
	}

	@Override
	public void loadAsynBindings(Collection<IAsynBinding> loadedBindings) {
		// Loading does exactly what adding does.
		registerAsynBindings(loadedBindings);
	}
	
	/**
	 * Files each binding under the key it reports, creating the set on first use. For example, two
	 * bindings A and B with key "k" end up as "k" -> {A, B}. The binding is filed before
	 * initialize runs, so initialize can already find it through this entry's getters.
	 */
	private void registerAsynBindings(Collection<IAsynBinding> registeredBindings) {
		for(IAsynBinding registeredBinding : registeredBindings) {
			String asynKey = registeredBinding.getKey();
			if(!asynBindings.containsKey(asynKey)) {
				asynBindings.put(asynKey, new HashSet<IAsynBinding>());
			}
			Set<IAsynBinding> bindingSet = asynBindings.get(asynKey);
			bindingSet.add(registeredBinding);
			// initialize runs even when the set already held an equal binding, so a re-added
			// binding is initialized again. An exception is logged, the binding stays filed, and
			// the loop goes on.
			try{
				registeredBinding.initialize(this);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}
	
	@Override
	public void removeAsynBinding(IAsynBinding removedBinding) {
		Collection<IAsynBinding> removedBindings = new LinkedList<IAsynBinding>();
		removedBindings.add(removedBinding);
		removeAsynBindings(removedBindings);
	}

	@Override
	public void removeAsynBindings(Collection<IAsynBinding> removedBindings) {
		// Removing and unloading both go through unregisterAsynBindings.
		unregisterAsynBindings(removedBindings);
	}

	@Override
	public void unloadAsynBinding(IAsynBinding unloadedBinding) {
		Collection<IAsynBinding> unloadedBindings = new LinkedList<IAsynBinding>();
		unloadedBindings.add(unloadedBinding);
		unloadAsynBindings(unloadedBindings);
	}

	@Override
	public void unloadAsynBindings(Collection<IAsynBinding> unloadedBindings) {
		unregisterAsynBindings(unloadedBindings);
	}
	
	/**
	 * Calls deinitialize(this) before dropping the binding from its set. A deinitialize exception
	 * is logged and the binding is still removed. If a binding's key has no set, that binding
	 * is skipped and later bindings in the collection are still processed. Emptied sets stay in the
	 * map, and the getters treat them like an absent key.
	 */
	private void unregisterAsynBindings(Collection<IAsynBinding> unregisteredBindings) {
		for(IAsynBinding unregisteredBinding : unregisteredBindings) {
			String asynKey = unregisteredBinding.getKey();
			if(!asynBindings.containsKey(asynKey)) {
				continue;
			}
			try {
				// Only the key is checked, so deinitialize is called even for a binding that was
				// never filed, as long as its key has a set.
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			
			Set<IAsynBinding> bindingSet = asynBindings.get(asynKey);
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public Collection<ISynBinding> getSynBindings(String synKey) {
		// Follows the same copying rules as getAsynBindings.
		Collection<ISynBinding> result = new LinkedList<ISynBinding>();
		if(synBindings.containsKey(synKey)) {
			result.addAll(synBindings.get(synKey));
		}
		return result;
	}

	@Override
	public Collection<ISynBinding> getEffectiveSynBindings(String synKey) {
		Collection<ISynBinding> effectiveBindins = new LinkedList<ISynBinding>();

		if (!synBindings.containsKey(synKey)) {
			return effectiveBindins;
		}

		for (ISynBinding binding : synBindings.get(synKey)) {
			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}
		return effectiveBindins;
	}

	@Override
	public void addSynBinding(ISynBinding addedBinding) {
		Collection<ISynBinding> addedBindings = new LinkedList<ISynBinding>();
		addedBindings.add(addedBinding);
	
		addSynBindings(addedBindings);
	}

	@Override
	public void addSynBindings(Collection<ISynBinding> addedBindings) {
		registerSynBindings(addedBindings);
	}

	@Override
	public void loadSynBinding(ISynBinding loadedBinding) {
		Collection<ISynBinding> loadBindings = new LinkedList<ISynBinding>();
		loadBindings.add(loadedBinding);
		loadSynBindings(loadBindings);
	}

	@Override
	public void loadSynBindings(Collection<ISynBinding> loadedBindings) {
		registerSynBindings(loadedBindings);
	}
	
	/**
	 * Mirrors registerAsynBindings: the binding is filed under its key and then initialized with
	 * this entry, and a failure is logged but not undone.
	 */
	private void registerSynBindings(Collection<ISynBinding> loadedBindings) {
		for(ISynBinding loadedBinding : loadedBindings) {
			String synKey = loadedBinding.getKey();
			if(!synBindings.containsKey(synKey)) {
				synBindings.put(synKey, new HashSet<ISynBinding>());
			}
			Set<ISynBinding> bindingSet = synBindings.get(synKey);
			bindingSet.add(loadedBinding);
			try{
				loadedBinding.initialize(this);
			} catch (Exception e){
				CGPlugin.logException(e);
			}
		}
	}
	
	@Override
	public void removeSynBinding(ISynBinding removedBinding) {
		Collection<ISynBinding> removedBindings = new LinkedList<ISynBinding>();
		removedBindings.add(removedBinding);
		removeSynBindings(removedBindings);
	}

	@Override
	public void removeSynBindings(Collection<ISynBinding> removedBindings) {
		// Performs the same steps as unregisterSynBindings inline: deinitialize, log any failure,
		// then drop the binding from its key's set.
		for(ISynBinding removedBinding : removedBindings) {
			String synKey = removedBinding.getKey();
			if(!synBindings.containsKey(synKey)) {
				continue;
			}
			try{
				removedBinding.deinitialize(this);
			} catch (Exception e){
				CGPlugin.logException(e);
			}
			Set<ISynBinding> bindingSet = synBindings.get(synKey);
			bindingSet.remove(removedBinding);
		}
		
	}

	@Override
	public void unloadSynBinding(ISynBinding unloadedBinding) {
		Collection<ISynBinding> unloadedBindings = new LinkedList<ISynBinding>();
		unloadedBindings.add(unloadedBinding);
		// Goes through removeSynBindings rather than unloadSynBindings. Both run the same steps,
		// so the result is the same.
		removeSynBindings(unloadedBindings);
	}

	@Override
	public void unloadSynBindings(Collection<ISynBinding> unloadedBindings) {
		unregisterSynBindings(unloadedBindings);
	}
	
	/**
	 * Follows the same rules as unregisterAsynBindings. A binding whose key has no set is skipped,
	 * and a deinitialize failure is logged while the binding is still removed.
	 */
	private void unregisterSynBindings(Collection<ISynBinding> unregisteredBindings) {
		for(ISynBinding unregisteredBinding : unregisteredBindings) {
			String synKey = unregisteredBinding.getKey();
			if(!synBindings.containsKey(synKey)) {
				continue;
			}
			try{
				unregisteredBinding.deinitialize(this);
			} catch (Exception e){
				CGPlugin.logException(e);
			}
			Set<ISynBinding> bindingSet = synBindings.get(synKey);
			bindingSet.remove(unregisteredBinding);
		}
	}

}
