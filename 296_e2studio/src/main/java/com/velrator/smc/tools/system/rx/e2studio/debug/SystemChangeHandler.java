/*
 * Reacts to asynchronous system debug-change events by writing the project's debugger connection
 * type into each launch configuration modifier that the factory service creates for the project.
 * Where the project's board is known, it also writes whether the target is powered from the
 * emulator. Control runs from the event's project to its system model and debug settings, then to
 * an OSGi service lookup, a board registry match and a save of each modifier. It returns early
 * when the project has no system model or when no factory service is registered.
 */
package com.velrator.smc.tools.system.rx.e2studio.debug;

import com.velrator.cdt.launch.ICLaunchConfigurationModifier;
import com.velrator.cdt.launch.IProjectCLaunchConfigurationModifierFactory;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.system.rx.debug.IDebugSetting;
import com.velrator.smc.tools.system.rx.debug.SystemDebugChangeEvent;
import com.velrator.smc.tools.system.rx.e2studio.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.page.SystemPageProjectService;

import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.CoreException;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("restriction")
@Component(service = EventHandler.class, immediate = false, property = {
	EventConstants.EVENT_TOPIC + ":String=com/velrator/smc/system/rx/asyn/SystemDebugChange" })
public class SystemChangeHandler implements EventHandler{

	@Override
	public void handleEvent(Event event) {
		// The cast expects events on this topic to be SystemDebugChangeEvent instances; any other
		// Event type throws ClassCastException.
		SystemDebugChangeEvent debugchangeEvent = (SystemDebugChangeEvent)event;
		ISMCProject smcProject = debugchangeEvent.getProject();
		SystemModel systemModel = SystemPageProjectService.getAllocator(smcProject);
		if (systemModel == null) {
			return;
		}
		IDebugSetting debugSetting = systemModel.getAdapter(IDebugSetting.class);
		Map<String, String> infoMap = debugSetting.getDebuggerSettings();

        // The factory is fetched from the service registry on each event, and the reference is
        // released with ungetService after the loop.
        BundleContext ctx = FrameworkUtil.getBundle(SystemChangeHandler.class).getBundleContext();
    	ServiceReference<IProjectCLaunchConfigurationModifierFactory> srvRef = ctx.getServiceReference(IProjectCLaunchConfigurationModifierFactory.class);
    	if (srvRef == null) {
    		return;
    	}
        try {
			IProjectCLaunchConfigurationModifierFactory factory = ctx.getService(srvRef);
			String boardDisplay = PlatformInfoUtil.getBoardDisplay(smcProject);
			String boardVersion = PlatformInfoUtil.getBoardVersion(smcProject);
			// Picks the first registered board whose name equals the project's board display name
			// and whose version equals its board version. The result is empty when none matches,
			// and then no power attribute is written.
			Optional<BoardInfo> boardInfo = BoardRegistry.getInstance()
							.getBoardList()
							.stream()
							.filter(info -> info.getBoardItem().getName().equals(boardDisplay))
							.filter(info -> info.getVersion().equals(boardVersion))
							.findFirst();
			// A matched board with no power-target value counts as true, and one with a value
			// counts as true only when it is exactly "yes". For example, "no" gives false, so
			// power.from_emulator is set to "false".
			Optional<Boolean> powerTarget = boardInfo.map( b -> b.getPowerTarget().map("yes"::equals).orElse(true));
			for (ICLaunchConfigurationModifier  debug: factory.createModifiersForProject(SystemUtility.getIProject(smcProject))) {
				String key = "connection.type";
				// Copies the debugger setting stored under the same key; if the map lacks that
				// key, null is passed as the value.
				debug.setAttribute(key, infoMap.get(key));
				powerTarget.ifPresent(p ->{
					debug.setAttribute("power.from_emulator", Boolean.toString(p));
				});
				// Each modifier is saved on its own, after its attributes are set.
				debug.save();
			}
		} catch (CoreException e) {
			SystemUtility.logException("Error getting debugger setting modifier", e);
		}
		ctx.ungetService(srvRef);
	}

}
