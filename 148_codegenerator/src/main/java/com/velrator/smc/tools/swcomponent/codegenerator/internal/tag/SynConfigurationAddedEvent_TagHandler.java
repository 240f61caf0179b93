/*
 * Reacts to an OSGi event announcing added configurations by initializing tag bindings across each
 * configuration's allocatable tree and then watching that tree. handleEvent passes each
 * configuration to handleTagSource, which goes on only for a code-generator Configuration that
 * adapts to IConfigurationTagSource. Two depth-first walks from the root follow. One initializes
 * the bindings of nodes that adapt to IAllocatableTagSource, and the other registers
 * childChangeListener on each node, which repeats both steps for added subtrees and unregisters
 * removed ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.tag;

import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationAddedEvent_TagHandler implements
		EventHandler {

	@Override
	public void handleEvent(Event event) {
		// A failed cast, or an exception escaping handleTagSource, is logged and skips the
		// remaining configurations of this event.
		try {
			SynConfigurationAddedEvent addEvent = (SynConfigurationAddedEvent)event;
			for (IConfiguration configuration: addEvent.getConfiguration()) {
				handleTagSource(configuration);
			}				
		} catch (Exception ex) {
			SWPlugin.logException(ex);
		}
	}

	private void handleTagSource(IConfiguration configuration) {
		// Other IConfiguration types are ignored, since the cast below is needed to reach
		// getAllocatable.
		if (!(configuration instanceof Configuration)) {
			return;
		}
		
		Configuration cgCofiguraiton = (Configuration)configuration;
		
		IConfigurationTagSource tagSource = cgCofiguraiton.getAdapter(IConfigurationTagSource.class);
		
		// The tag source only gates the walks; its value is not used further.
		if (tagSource == null) {
			return;
		}

		initializeBindings(cgCofiguraiton.getAllocatable());
		addListenerToSource(cgCofiguraiton.getAllocatable());				
	}
		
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
	 * There is one listener instance per handler, so removeChildListener is given the same object
	 * that addChildListener registered; event types other than Added and Removed do nothing.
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
