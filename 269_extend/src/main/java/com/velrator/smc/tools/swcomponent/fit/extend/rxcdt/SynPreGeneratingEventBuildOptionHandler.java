/*
 * Before content generation, reads the instruction set and endianness from the first CDT build
 * configuration and passes them to each FIT component whose filtered files have a build option for
 * the current toolchain. For the CC-RX toolchain both values come from the Common tool, and for
 * GCC RX from the toolchain owning the Linker tool. Any other toolchain keeps the empty ISA and
 * little-endian defaults, which are still written. Only the components' filtered-file state
 * changes, not the CDT settings.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 *
 * This class change the ccrxversion by the current project configuration
 * 
 */
@Component(property = "event.topics:String=com/velrator/smc/syn/PreContentGenerating")
public class SynPreGeneratingEventBuildOptionHandler implements EventHandler {
	
	/**
	 * Names passed to BuilderSupportRX.getTool to pick the tool whose options are read.
	 */
	private static final String LINKER = "Linker";
	private static final String COMMON = "Common";

	
	public void handleEvent(Event event) {
		SynPreContentGeneratingEvent synContentGeneratingEvent = (SynPreContentGeneratingEvent) event;
		ISMCProject smcProject = synContentGeneratingEvent.getProject();

		IProject project = null;
		// The key is used only when it is an Eclipse IProject; otherwise project stays null for
		// the calls below.
		Object projectObject = SmcServiceUtil.getProjectServiceKey(smcProject);
		if (projectObject instanceof IProject) {
			project = (IProject) projectObject;
		}

		ICProjectDescription cprojDesc;
		cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
		IToolchain smcToolchain = PlatformInfoUtil.getToolchain(smcProject);
		// Official ID of the toolchain, the key checked by hasFilteredBuildOption.
		String toolchain = PlatformInfoUtil.getToolchainOfficialID(smcToolchain.getName());
		
		ICConfigurationDescription[] configurations;
		// A project with no configurations leaves all components unchanged; otherwise only the
		// first configuration is read.
		if ((configurations = cprojDesc.getConfigurations()).length != 0) {

			ICConfigurationDescription configDesc = configurations[0];

			String complierIsa = "";
			boolean complierEndian = false;

			if ("com.velrator.smc.toolchain.rxc.toolchain.rxc".equals(smcToolchain.getId())) {
				ITool compilerTool = BuilderSupportRX.getTool(project, configDesc, COMMON);
				complierIsa = BuilderSupportRX.getCompilerIsa(compilerTool);
				complierEndian = BuilderSupportRX.isBigCompilerEndian(compilerTool);
			} else if ("com.velrator.smc.toolchain.gccrx.toolchain.gccrx".equals(smcToolchain.getId())) {
				ITool  libTool = BuilderSupportRX.getTool(project, configDesc, LINKER);
				// Without a Linker tool the defaults, empty ISA and little endian, are passed on.
				if(libTool != null)
				{
					// GCC options for ISA and endianness are read from the tool's parent
					// toolchain.
					IToolChain linkerToolChain = (IToolChain)(libTool.getParent());
					complierIsa = BuilderSupportRX.getGccIsa(linkerToolChain);
					complierEndian = BuilderSupportRX.isBigGccEndian(linkerToolChain);
				}
			}

			setIsaEndian(smcProject, complierIsa, complierEndian,
					toolchain);
		}

	}

	private void setIsaEndian(ISMCProject smcProject, String currIsa, boolean currEndian, String toolchain) {
		for (IConfiguration config : SmcServiceUtil.getComponentServiceEntry(smcProject).getConfigurations()) {
			if (config instanceof FitConfiguration) {
				FitConfiguration fitConfig = (FitConfiguration)config;
				RefInfo refInfo = fitConfig.getFitComponent().getRefInfo();
				
				// Components without filtered files, or whose filtered files lack an option for
				// this toolchain, are skipped.
				if (refInfo.filteredFiles != null){
					if (refInfo.filteredFiles.hasFilteredBuildOption(toolchain)) {
						refInfo.filteredFiles.setCurrentCcrxVer(currIsa);
						// The boolean becomes the string big or little that the filtered files
						// store.
						if (currEndian)	{
							refInfo.filteredFiles.setCurrentEndian("big");
						} else {
							refInfo.filteredFiles.setCurrentEndian("little");
						}
					}
				}
			}
		}
	}
}
