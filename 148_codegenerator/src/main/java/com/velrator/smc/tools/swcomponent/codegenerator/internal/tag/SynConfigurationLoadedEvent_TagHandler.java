/*
 * Handles an OSGi event listing loaded configurations. For each code-generator Configuration that
 * adapts to IConfigurationTagSource, it initializes tag bindings across the configuration's
 * allocatable tree, then registers childChangeListener on every node of that tree. The listener
 * keeps later changes in step: it initializes and watches a subtree when the subtree is added, and
 * unregisters from a subtree when it is removed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.tag;

import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationLoadedEvent;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationLoadedEvent_TagHandler implements
		EventHandler {

	@Override
	public void handleEvent(Event event) {
		// Any exception that reaches here, including a failed cast, is logged through SWPlugin and
		// leaves later configurations of this event unprocessed.
		try {
			SynConfigurationLoadedEvent loadedEvent = (SynConfigurationLoadedEvent)event;
			for (IConfiguration configuration: loadedEvent.getConfiguration()) {
				handleTagSource(configuration);
			}
		} catch (Exception ex) {
			SWPlugin.logException(ex);
		}
	}
	
	private void handleTagSource(IConfiguration configuration) {
		if (!(configuration instanceof Configuration)) {
			return;
		}
		
		Configuration cgCofiguraiton = (Configuration)configuration;
		
		IConfigurationTagSource tagSource = cgCofiguraiton.getAdapter(IConfigurationTagSource.class);
		if (tagSource == null) {
			return;
		}

		// Bindings are initialized over the whole tree before any listener is attached, and both
		// walks start at the same root allocatable.
		initializeBindings(cgCofiguraiton.getAllocatable());
		addListenerToSource(cgCofiguraiton.getAllocatable());		
	}
	
	private void initializeBindings(Allocatable allocatable) {
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		if (tagSource != null) {
			// Each binding is guarded, so one exception is logged and the walk goes on to later
			// bindings, children and configurations.
			for (ITagBinding tagBinding : tagSource.getBindings()) {
				try {
					tagBinding.initialize();
				} catch (Exception ex) {
					SWPlugin.logException(ex);
				}
			}
		}
		
		// Recursion is pre-order, so a parent's bindings are initialized before those of its
		// children; a leaf ends the walk.
		for (Allocatable child : allocatable.getChildren()) {
			initializeBindings(child);
		}
	}
	
	private IChildChangedListener childChangeListener = new IChildChangedListener() {
		@Override
		public void childChanged(ChildChangedEvent event) {
			Allocatable child = event.getChild();
			switch(event.getType()) {
			case Added:
				initializeBindings(child);
				addListenerToSource(child);
				break;
			// Removal only detaches the listener from the subtree as it stands now; the bindings
			// in it are not touched.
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
