/*
 * Copies the clock page's debugger settings into the launch configurations of the matching Eclipse
 * project when a clock debug change event arrives. handleEvent reads the settings map and gets the
 * launch configuration modifier factory from the OSGi bundle context. For each modifier it sets
 * the main clock source, the main clock speed and the operating frequency, then saves it. The two
 * frequencies pass through convertToIntString, so they are stored as whole-number strings.
 */
package com.velrator.smc.tools.clocks.e2studio.debug;

import com.velrator.cdt.launch.ICLaunchConfigurationModifier;
import com.velrator.cdt.launch.IProjectCLaunchConfigurationModifierFactory;
import com.velrator.smc.rx.clocks.debug.ClockDebugChangeEvent;
import com.velrator.smc.rx.clocks.debug.IDebugSetting;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.e2studio.Activator;
import com.velrator.smc.utility.ServiceReader;

import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Registered as an OSGi event handler for the ClockDebugChange topic only; immediate = false lets
 * the component be created when it is first needed.
 */
@Component(service = org.osgi.service.event.EventHandler.class, immediate = false, property={"event.topics:String=com/velrator/smc/clocks/rx/asyn/ClockDebugChange"})
public class ClockChangeHandler implements EventHandler {

	public void handleEvent(Event event) {
		ClockDebugChangeEvent clkEvent = (ClockDebugChangeEvent)event;
		ISMCProject smcProject = clkEvent.getProject();

		ClockPage clockPage = ClockPageService.getAllocator(smcProject);
		// Without a clock page there are no settings to copy, so the event is ignored.
		if (null == clockPage) {
			return;
		}

		IDebugSetting debugSetting = clockPage.getAdapter(IDebugSetting.class);
		Map<String, String> infoMap = debugSetting.getDebuggerSettings();

		Bundle bundle = FrameworkUtil.getBundle(ClockChangeHandler.class);
		BundleContext ctx = bundle.getBundleContext();
		ServiceReference<IProjectCLaunchConfigurationModifierFactory> srvRef = ctx.getServiceReference(IProjectCLaunchConfigurationModifierFactory.class);

		// If no factory service is registered, no launch configuration is changed.
		if (null == srvRef) {
			return;
		}

		try {
			IProjectCLaunchConfigurationModifierFactory factory = ctx.getService(srvRef);
			for(ICLaunchConfigurationModifier debug : factory.createModifiersForProject(getProject(smcProject))) {

				String key = "mainclock.source";
				// The clock source is copied as given; only the two frequencies below are
				// converted.
				debug.setAttribute(key, infoMap.get(key));

				key = "mainclock.speed";
				String mainfrequency = convertToIntString(infoMap.get(key));
				debug.setAttribute(key, mainfrequency);

				key = "operating.frequency";
				String iclkfrequency = convertToIntString(infoMap.get(key));
				debug.setAttribute(key, iclkfrequency);

				// Each modifier is saved inside the loop; a CoreException from any of them is
				// logged and stops the remaining modifiers.
				debug.save();
			}
		} catch (CoreException e) {
			Activator.logException(e);
		}
		ctx.ungetService(srvRef);

	}

	private IProject getProject(final ISMCProject project) {
		com.velrator.smc.utility.ServiceReader<IProjectService, IProject> getProject = new com.velrator.smc.utility.ServiceReader<IProjectService, IProject>(IProjectService.class) {
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(project);
			}
		};

		return getProject.run();
	}

	private String convertToIntString(String oldValue) {
		String ret = "";
		try {
			// The value is parsed as a double and truncated toward zero, so 1.2E7 gives 12000000
			// and 7.9 gives 7; text that cannot be parsed is logged and yields an empty string.
			ret = String.format(Locale.ENGLISH, "%d", new Double(Double.valueOf(oldValue)).longValue());
		} catch (NumberFormatException e) {
			Activator.logException(e);
		}
		return ret;
	}
}
