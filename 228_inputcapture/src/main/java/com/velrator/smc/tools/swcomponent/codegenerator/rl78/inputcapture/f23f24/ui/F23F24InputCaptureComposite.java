/*
 * Builds the input capture settings panel for RL78F23 and RL78F24 devices. After the inherited
 * option setup, it asks the platform service for the project's platform. When the platform group
 * is RL78F23, it disposes the ELC input checkbox and its label so they no longer show.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class F23F24InputCaptureComposite extends InputCaptureComposite{

	public F23F24InputCaptureComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeOption(){
		 // Runs before the platform check, so the base option setup is complete before any control
		 // is disposed here.
		 super.initializeOption();
		 ISMCProject smcProject = getAllocatable().getAllocator()
         		.getContext().getProject();
		 // retrieve platform from service		
		 IPlatform platform = getPlatform(smcProject);
		 
		 // RL78F23 has no ELC input, so drop its controls
		 if("RL78F23".equals(platform.getGroup())){
			 chkELCinput.dispose();
			 lblSetELC.dispose();
		 }
	}
	
	private IPlatform getPlatform(ISMCProject project){
		 
		 // The anonymous reader captures project and passes it to the service; run returns what
		 // operation yields, so the entry comes straight from getServiceEntry.
		 ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = 
		 new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				 IPlatformService.class) {
					@Override
					protected IPlatformServiceEntry operation(
											IPlatformService service) {
					return service.getServiceEntry(project);
				}
		     };
			
		     // look up the platform service entry of the project
		     IPlatformServiceEntry entry = getPlatforService
							.run();
		     return entry.getPlatform();
	}

}
