/*
 * Tracks one project's register bindings, grouped by register id. Adding or removing first stores
 * or drops the bindings, then sends a synchronous event followed by an asynchronous one; loading
 * and unloading change the map without any events. A binding is initialized with this entry right
 * after it is stored, and deinitialized just before it is removed. After release both fields are
 * null, so any later call that reaches the map throws NullPointerException.
 */
package com.velrator.smc.internal.service.register;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.register.IRegisterBinding;
import com.velrator.smc.service.register.IRegisterServiceEntry;
import com.velrator.smc.service.register.event.AsynRegisterAddedEvent;
import com.velrator.smc.service.register.event.AsynRegisterRemovedEvent;
import com.velrator.smc.service.register.event.SynRegisterAddedEvent;
import com.velrator.smc.service.register.event.SynRegisterRemovedEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class RegisterServiceEntry implements IRegisterServiceEntry {
	/**
	 * Maps register id to its bindings. The set keeps a binding only once, judged by equals and
	 * hashCode, but register still calls initialize again when the same binding is added a second
	 * time.
	 */
	private HashMap<String, HashSet<IRegisterBinding> > registerBindings = new HashMap<String, HashSet<IRegisterBinding> >();
	private ISMCProject entryProject;
	public RegisterServiceEntry(ISMCProject project) {
		entryProject = project;
	}
	@Override 
	public Collection<IRegisterBinding> getBindings(String registerId) {
		// Returns a new list copied from the set, so callers can change it freely; an unknown id
		// yields an empty list.
		Collection<IRegisterBinding> bindingSet = new ArrayList<IRegisterBinding>();
		if(registerBindings.containsKey(registerId)) {
			bindingSet.addAll(registerBindings.get(registerId));				
		}
		
		return bindingSet;
	}
	@Override 
	public Collection<IRegisterBinding> getEnabledBindings(String registerId) {
		Collection<IRegisterBinding> enabledBindings = new ArrayList<IRegisterBinding>();
		if(!registerBindings.containsKey(registerId))
			return enabledBindings;
		// Filters on getEffective, so a binding counts only while it reports itself effective at
		// call time.
		for(IRegisterBinding regbindingitem : registerBindings.get(registerId)) {
			if(regbindingitem.getEffective()) {
				enabledBindings.add(regbindingitem);
			}
		}
		return enabledBindings;
	}	
	@Override 
	public void addBinding(IRegisterBinding addedBinding) {
		// Wraps the single binding in a one-element batch so it takes the same store-then-notify
		// path as addBindings.
		Collection<IRegisterBinding> addedBindings = new LinkedList<IRegisterBinding>();
		addedBindings.add(addedBinding);
		addBindings(addedBindings);		
	}
	@Override 
	public void addBindings(Collection<IRegisterBinding> addedBindings) {		
		// Storing comes first, so listeners of either event already find the bindings in the map
		// and initialized.
		register(addedBindings);
		notifyBindingAdded(addedBindings);
	}
	private void notifyBindingAdded(Collection<IRegisterBinding> addedBindings) {
		
		SynRegisterAddedEvent.sendEvent(entryProject, addedBindings);
		AsynRegisterAddedEvent.postEvent(entryProject, addedBindings);
	}
	@Override 
	public void removeBinding(IRegisterBinding removedBinding) {
		Collection<IRegisterBinding> removedBindings = new LinkedList<IRegisterBinding>();
		removedBindings.add(removedBinding);
		removeBindings(removedBindings);
	}	
	@Override 
	public void removeBindings(Collection<IRegisterBinding> removedBindings) {
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}
	private void notifyBindingRemoved(Collection<IRegisterBinding> removedBindings) {
		SynRegisterRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynRegisterRemovedEvent.postEvent(entryProject, removedBindings);
	}
	@Override 
	public void loadBinding(IRegisterBinding loadedBinding) {
		Collection<IRegisterBinding> loadedBindings = new LinkedList<IRegisterBinding>();
		loadedBindings.add(loadedBinding);
		loadBindings(loadedBindings);
	}
	@Override 
	public void loadBindings(Collection<IRegisterBinding> loadedBindings) {
		// Stores the bindings the same way as addBindings, but sends no events.
		register(loadedBindings);
	}
	@Override 
	public void unloadBinding(IRegisterBinding unloadedBinding) {
		Collection<IRegisterBinding> unloadedBindings = new LinkedList<IRegisterBinding>();
		unloadedBindings.add(unloadedBinding);		
		unloadBindings(unloadedBindings);
	}
	@Override 
	public void unloadBindings(Collection<IRegisterBinding> unloadedBindings) {
		unregister(unloadedBindings);
	}
	private void register(Collection<IRegisterBinding> registeredBindings) {
		for(IRegisterBinding registeredBinding : registeredBindings) {
			String registerlId = registeredBinding.getRegisterId();
			// The first binding for an id creates that id's set.
			if(!registerBindings.containsKey(registerlId))
				registerBindings.put(registerlId, new HashSet<IRegisterBinding>());
			HashSet<IRegisterBinding> bindingSet = registerBindings.get(registerlId);
			bindingSet.add(registeredBinding);
			// A failing initialize is only logged; the binding stays stored and the loop goes on
			// with the next one.
			try {
				registeredBinding.initialize(this);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}			
		}		
	}
	private void unregister(Collection<IRegisterBinding> unregisteredBindings) {
		for(IRegisterBinding unregisteredBinding : unregisteredBindings) {
			String registerlId = unregisteredBinding.getRegisterId();
			// A binding whose register id has no set is skipped and never deinitialized. A binding
			// with a known id is deinitialized even if it is not in that id's set.
			if(!registerBindings.containsKey(registerlId))
				continue;
			try {
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {			
				SMCPlugin.logException(e);
			}	
			// A set emptied by this removal stays in the map under its id.
			HashSet<IRegisterBinding> bindingSet = registerBindings.get(registerlId);
			bindingSet.remove(unregisteredBinding);
		}
	}
	@Override
	public void release() {
		registerBindings = null;
		entryProject = null;
	}
}
