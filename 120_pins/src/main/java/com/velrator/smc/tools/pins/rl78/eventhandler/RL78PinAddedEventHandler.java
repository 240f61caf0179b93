/*
 * Listens for pin-added events and, for RL78 projects only, attaches an effective-change listener
 * to each newly added function binding, so later changes reach the project's pin allocator. The
 * event must carry a Collection under AddedPin and an ISMCProject under Project; a missing
 * collection, a missing project or a non-RL78 device ends handling without doing anything.
 */
package com.velrator.smc.tools.pins.rl78.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.rl78.BundleUtils;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.IOException;
import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(name = "com.velrator.smc.tools.pins.rl78.eventhandler.RL78PinAddedEventHandler",
		property = {
				"event.topics:String=com/velrator/smc/syn/PinAdded"//$NON-NLS-1$
		})
public class RL78PinAddedEventHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		// Repeats the topic filter from the component registration, so any other topic delivered
		// here is ignored.
		if (!event.getTopic().equals("com/velrator/smc/syn/PinAdded")) {  //$NON-NLS-1$
			return;
		}

		Object addPinProperty = event.getProperty("AddedPin");//$NON-NLS-1$

		if (!(addPinProperty instanceof Collection<?>)) {
			return;
		}

		// A Project value of any other type throws ClassCastException here.
		ISMCProject project = (ISMCProject) event.getProperty("Project"); //$NON-NLS-1$
		if (project == null) {
			return;
		}
	    if (!PlatformInfoUtil.isDeviceForRL78(project)) {
			return;
		}
	    
	    try {
			IPinAllocator allocator = PinAllocatorService.getAllocator(project);

			// Without an allocator there is nothing for the listeners to update, so none are
			// attached.
			if (allocator == null) {
				return;
			}

			@SuppressWarnings("unchecked")
			Collection<IPinBinding> pinCollection = (Collection<IPinBinding>) addPinProperty;
			for (IPinBinding pinBinding : pinCollection) {
				if (pinBinding instanceof FunSettingBase) {
					// Each FunSettingBase binding gets its own listener, and all of them share the
					// one allocator; bindings of other types are skipped.
					pinBinding.addEffectiveChangedListener(new RL78PinBindingEffectiveChangeHandler(allocator));
				}
			}
		} catch (IOException e) {
			// The IOException is logged, not rethrown, so the event dispatcher never sees it.
			BundleUtils.logException(e);
		}
	}

}
