/*
 * Applies a changed RTOS location for one project once an event arrives. The instance carries the
 * shell, project, RTOS type and version given at construction; the event's own content is ignored.
 * It looks up the RTOS for that type and version, warns and stops if none exists, and for Amazon
 * FreeRTOS or FreeRTOS LTS hands the shell and the RTOS to every CDT support extension. It then
 * reinitializes RTOSSource and refreshes the component page's scroll bar.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class ChangeRTOSLocationHandler implements EventHandler {
		private ISMCProject project;
		private String rtosType;
		private String rtosVersion;
		private Shell shell;

		public ChangeRTOSLocationHandler(Shell shell, ISMCProject project, String rtosType, String rtosVersion) {
			this.shell = shell;
			this.project = project;
			this.rtosVersion = rtosVersion;
			this.rtosType = rtosType;
		}
		
		@Override
		public void handleEvent(Event event) {
			// The lookup uses the values captured at construction, not event properties.
			RTOS reLoadRtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
			if(reLoadRtos == null) {
				MessageDialog.openWarning(shell, Messages.rtosDialogTitle, MessageFormat.format(Messages.rtosNotAvailableWarningMessage, rtosType, rtosVersion));
				return;
			}

			// notify CDT support extensions
			if(RTOSType.AMAZONFREERTOS.toString().equals(rtosType) 
				|| RTOSType.FREERTOSLTS.toString().equals(rtosType)) {
				// Extensions receive the shell under "SHELL" and the reloaded RTOS under
				// "LinkedSymbolCmd".
				Map<String, Object> inputMap = new HashMap<>();
				inputMap.put("SHELL", shell);
				inputMap.put("LinkedSymbolCmd", reLoadRtos);
				for(IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
					cdtSupport.postPreferenceUpdate(project, inputMap);
				}		
			}

			// update rtos source location
			RTOSSource.reinitialize();
			
			// Runs after RTOSSource is reinitialized, so the page refresh follows the updated
			// source.
			RTOSConfigDataUtility.getComponentPageService(project).refreshScrollerBar();
		}		
	}
