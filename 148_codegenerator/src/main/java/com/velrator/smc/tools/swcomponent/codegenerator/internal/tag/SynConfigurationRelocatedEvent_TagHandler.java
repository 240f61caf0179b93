/*
 * Initializes tag bindings when a configuration is relocated, and puts that configuration's
 * allocatable tree under watch. The event carries one code-generator Configuration, so no type
 * check is made. If it adapts to IConfigurationTagSource, bindings are initialized depth-first
 * through the tree and childChangeListener is then registered on each node. Later Added child
 * events initialize and watch the new subtree, and Removed events unregister the listener from the
 * removed subtree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationRelocatedEvent_TagHandler implements 
		EventHandler {

	@Override
	public void handleEvent(Event event) {
		// Failures here, including a failed cast of the event, are logged through CGPlugin rather
		// than passed back to the event dispatcher.
		try {
			SynConfigurationRelocatedEvent relocatedEvent = (SynConfigurationRelocatedEvent)event;
			handleTagSource(relocatedEvent.getConfiguration());				
		} catch (Exception ex) {
			CGPlugin.logException(ex);
		}
	}
	
	private void handleTagSource(Configuration configuration) {
		IConfigurationTagSource tagSource = configuration.getAdapter(IConfigurationTagSource.class);
		if (tagSource == null) {
			return;
		}

		initializeBindings(configuration.getAllocatable());
		addListenerToSource(configuration.getAllocatable());		
	}
	
	/**
	 * Each binding is guarded, so one exception is logged and the walk goes on to later bindings
	 * and children.
	 */
	private void initializeBindings(Allocatable allocatable) {
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		if (tagSource != null) {
			for (ITagBinding tagBinding : tagSource.getBindings()) {
				try {
					tagBinding.initialize();
				} catch (Exception ex) {
					CGPlugin.logException(ex);
				}
			}
		}
		
		for (Allocatable child : allocatable.getChildren()) {
			initializeBindings(child);
		}
	}
	
	/**
	 * Kept in a field so the same instance is both added and removed; any event type besides Added
	 * and Removed is ignored.
	 */
	private IChildChangedListener childChangeListener = new IChildChangedListener() {
		@Override
		public void childChanged(ChildChangedEvent event) {
			Allocatable child = event.getChild();
			switch(event.getType()) {
			case Added:
				initializeBindings(child);
				addListenerToSource(child);
				break;
			case Removed:
				removeListenerFromSource(child);
				break;
			}
		}
	};
	
	/**
	 * Registers on the node first, then on each current child, so the whole present subtree is
	 * covered; nodes added later are reached through the listener.
	 */
	private void addListenerToSource(Allocatable allocatable) {
		allocatable.addChildListener(childChangeListener);
		
		for (Allocatable child : allocatable.getChildren()) {
			addListenerToSource(child);
		}
	}
	
	private void removeListenerFromSource(Allocatable allocatable) {
		allocatable.removeChildListener(childChangeListener);
		
		for (Allocatable child : allocatable.getChildren()) {
			removeListenerFromSource(child);
		}
	}
}
