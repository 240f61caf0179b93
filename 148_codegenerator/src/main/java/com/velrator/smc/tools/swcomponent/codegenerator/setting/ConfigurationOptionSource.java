/*
 * Gathers the options of every allocatable in a configuration's allocatable tree and reports the
 * options gained or lost when children are added to or removed from that tree. One shared child
 * listener is attached to each node of the tree, recursively. When the configuration is relocated,
 * that listener moves from the old tree to the new one. Changes reach registered source listeners
 * as added or removed events.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationRelocatedListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ConfigurationOptionSource implements IConfigurationOptionSource {
	private Configuration configuration;

	/**
	 * The childChangeListener field initializer runs before this constructor body, so the field is
	 * already set when addListenerToSource uses it below.
	 */
	public ConfigurationOptionSource(Configuration configuration) {
		this.configuration = configuration;
		this.configuration.addRelocatedListener(new IConfigurationRelocatedListener(){
			public void relocated(ConfigurationRelocatedEvent event) {
				// Detaches from the whole old tree before attaching to the new one, so the
				// listener is not left on nodes that no longer belong to this configuration.
				removeListenerFromSource(event.getOldAllocatable());
				addListenerToSource(configuration.getAllocatable());
			}
		});
		//add listener for children change
		addListenerToSource(this.configuration.getAllocatable());
	}

	private IChildChangedListener childChangeListener = new IChildChangedListener() {
		public void childChanged(ChildChangedEvent event) {
			Allocatable child = event.getChild();
			// The event carries only the changed child's own options, not those of its
			// descendants, even though the listener is attached to or removed from the child's
			// whole subtree.
			IAllocatableOptionSource childSource = child.getAdapter(IAllocatableOptionSource.class);
			switch (event.getType()) {
			case Added:
				addListenerToSource(child);
				notifySourceChanged(ConfigurationOptionSourceEvent.getAddedEvent(ConfigurationOptionSource.this, childSource.getOptions()));
				break;
			case Removed:
				removeListenerFromSource(child);
				notifySourceChanged(ConfigurationOptionSourceEvent.getRemovedEvent(ConfigurationOptionSource.this, childSource.getOptions()));
				break;
			default:
				break;
			}
		}
	};

	private void addListenerToSource(Allocatable allocatable) {
		// Adds the listener at this node and then at each descendant, depth first, so later
		// additions anywhere below are also seen.
		allocatable.addChildListener(childChangeListener);
		for (Allocatable child : allocatable.getChildren()) {
			addListenerToSource(child);
		}
	}

	private void removeListenerFromSource(Allocatable allocatable) {
		// Removal walks the subtree as it stands at removal time, mirroring addListenerToSource.
		allocatable.removeChildListener(childChangeListener);
		for (Allocatable child : allocatable.getChildren()) {
			removeListenerFromSource(child);
		}
	}

	// Notify listeners if some options of one of the sub allocatables changes
	private void notifySourceChanged(ConfigurationOptionSourceEvent event){
		// The listener set is created lazily, so it stays null until the first addSourceListener
		// call, and notifying before then does nothing.
		if (sourceListeners == null) {
			return;
		}
		for (IConfigurationOptionSourceListener sourceListener : sourceListeners) {
			sourceListener.optionChanged(event);
		}
	}

	/**
	 * Backed by a HashSet: adding the same listener twice registers it once, and the order in
	 * which listeners are notified is not defined.
	 */
	private Set<IConfigurationOptionSourceListener> sourceListeners;
	
	public void addSourceListener(IConfigurationOptionSourceListener listener) {
		if (sourceListeners == null) {
			sourceListeners = new HashSet<IConfigurationOptionSourceListener>();
		}
		sourceListeners.add(listener);	
	}

	public void removeSourceListener(IConfigurationOptionSourceListener listener) {
		if (sourceListeners == null) {
			return;
		}
		sourceListeners.remove(listener);
	}

	public Collection<IOption> getOptions() {
		// Options are collected depth first in pre-order, so a node's options come before those of
		// its children. Nodes that do not adapt to IAllocatableOptionSource add nothing but are
		// still descended into.
		Collection<IOption> results = new LinkedList<IOption>();
		getAllocatableOptions(results, configuration.getAllocatable());
		return results;
	}

	// Recursive method to get options of a sub-allocatable tree
	private void getAllocatableOptions(Collection<IOption> results, Allocatable allocatable){
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		if(optionSource != null){
			results.addAll(optionSource.getOptions());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatableOptions(results, child);
		}
	}

	/**
	 * Display and description both return the configuration name.
	 */
	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	
}
