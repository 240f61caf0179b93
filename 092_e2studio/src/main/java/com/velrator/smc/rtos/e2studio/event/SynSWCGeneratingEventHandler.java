/*
 * Handles the Synergy code-generation event topic, reading the project from the event's "Project"
 * property. It logs the project's RTOS name and version, then stops unless the RTOS is Azure or
 * FreeRTOS LTS. For those two types, it updates project settings in a fixed order: settings of
 * removed components are dropped, settings of newly added components are added, user-config macros
 * are added or removed, and include paths for Azure object generated code are registered. The
 * helper methods read fields set at the start of handleEvent, so they only work after those fields
 * are assigned.
 */
package com.velrator.smc.rtos.e2studio.event;

import com.velrator.smc.rtos.e2studio.cdtsupport.RtosCdtUtils;
import com.velrator.smc.rtos.e2studio.utility.ProjectSettingUtility;
import com.velrator.smc.rtos.e2studio.utility.RtosBigDataSupportUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.ICode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModuleGenerationSupportData;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Handler when Synergy code generation event occurs
 *
 */
@Component(property = "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerating")
public class SynSWCGeneratingEventHandler implements EventHandler {
	/**
	 * Overwritten on each event.
	 */
	private ISMCProject currentProject;
	/**
	 * Removed and added component ids come from the per-project generation support data.
	 */
	private Set<String> removedComponents;
	private Set<String> addedComponents;
	private String AZURE_OBJECT_NAME = "AzureRTOS Object";

	@Override
	public void handleEvent(Event event) {

		// The property must hold an ISMCProject, or the cast fails.
		currentProject = (ISMCProject) event.getProperty("Project");
		RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(currentProject);
		// Without a resolvable RTOS version, nothing is logged or changed.
		if (rtosVersion == null) {
			return;
		}
		IProject iProject = ProjectSettingUtility.getIProject(currentProject);

		RtosBigDataSupportUtility.logRtosBigDataInfo(iProject, rtosVersion.getRtosName(), rtosVersion.getRtosVersion());

		// Other RTOS types are only logged; their settings are not touched.
		if (!RTOSType.AZURE.toString().equals(rtosVersion.getRtosName()) && !RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
			return;
		}

		ModuleGenerationSupportData moduleSupportData = ModuleGenerationSupportData.getInstance(currentProject);
		removedComponents = moduleSupportData.getRemovedComponents();
		addedComponents = moduleSupportData.getAddedComponents();

		// remove setting in project.setting from removed Rtos Configurations
		removeSettingRemovedRtosConfigurations();

		// generate setting in project setting from current configurations
		generateSettingCurrentRtosConfigurations();

		// generate user user_symbols defines from current configurations
		generateUserDefineMacro();
		
		// add include search paths
		addIncludeGenPath();

	}

	/**
	 * Each removed id is treated as a file name under the RTOS project setting folder, and that
	 * XML is re-read to learn which settings to remove.
	 */
	private void removeSettingRemovedRtosConfigurations() {
		for (String item : removedComponents) {
			File xmlFile = new File(
					FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
			// A null folder is passed, so only the XML file describes this RTOS.
			RTOS rtos = new RTOS(null, xmlFile);
			Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtos);
			ProjectSettingUtility.removeSettingAction(currentProject, rtos.getPackage(), attributes);
		}
	}

	// add setting
	private void generateSettingCurrentRtosConfigurations() {
		List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
		for (RTOSConfiguration config : configs) {
			RTOSComponent rtosComponent = config.getRtosComponent();
			// Do not generate setting in case enable/disable toggle changed for Amazon Rtos
			// Object
			if (rtosComponent.getRTOSInfo() != null && addedComponents.contains(rtosComponent.getId())) {
				Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributeMap(currentProject,
						rtosComponent.getRTOSInfo());
				SourcePackage data = rtosComponent.getRTOSInfo().getPackage();
				ProjectSettingUtility.addSettingAction(currentProject, data, attributes);
			}
		}
	}

	/**
	 * Current configurations with a "userconfig" application have their macro added if enabled and
	 * removed if disabled, and removed components then have their macros removed.
	 */
	private void generateUserDefineMacro() {
		List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
		for (RTOSConfiguration config : configs) {
			RTOS rtos = config.getRtosComponent().getRTOSInfo();
			// The RTOS info may be null; getApplication returns null for it, and the loop skips
			// it.
			Application userConfig = getApplication(rtos, "userconfig");
			if(userConfig == null) {
				continue;
			}

			Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtos);
			IProject project = ProjectSettingUtility.getIProject(currentProject);
			if (config.isEnable()) {
				ProjectSettingUtility.addMacroDefinition(project, userConfig.getMacroDefinition(), attributes);
			} else {
				ProjectSettingUtility.removeMacroDefinition(project, userConfig.getMacroDefinition(), attributes);
			}

		}
		// Removed components are no longer in the configurations, so their macros are found by
		// re-reading their XML files.
		for (String item : removedComponents) {
			File xmlFile = new File(
					FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
			RTOS rtos = new RTOS(null, xmlFile);
			Application userConfig = getApplication(rtos, "userconfig");
			if(userConfig == null) {
				continue;
			}
			
			IProject project = ProjectSettingUtility.getIProject(currentProject);
			Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtos);
			ProjectSettingUtility.removeMacroDefinition(project, userConfig.getMacroDefinition(), attributes);

		}

	}

	/**
	 * Returns null when the RTOS or its application node is absent; the package itself is expected
	 * to be non-null.
	 */
	private Application getApplication(RTOS rtos, String id) {
		if (rtos == null || rtos.getPackage().getAppNode()==null) {
			return null;
		}

		ApplicationNode appNode = rtos.getPackage().getAppNode();
		return ModelUtility.getApp(appNode.getAppList(), id);
	}

	/**
	 * Collects the distinct generate paths of code files from Azure object configurations and
	 * registers them as include search paths.
	 */
	private void addIncludeGenPath() {
		List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
		IProject iProject = ProjectSettingUtility.getIProject(currentProject);
		// The list is shared across configurations, so each later Azure config also passes the
		// paths gathered from earlier ones.
		Collection<String> includePaths = new ArrayList<String>();
		for (RTOSConfiguration rtosConfig : configs) {
			// Configurations without a component are skipped, and the name comparison ignores
			// case.
			if (rtosConfig.getRtosComponent() != null && rtosConfig.getRtosComponent().getComponentName()
					.equalsIgnoreCase(AZURE_OBJECT_NAME)) {

				// This assumes the allocatable adapts to IAllocatableCodeSource.
				IAllocatableCodeSource codeSrc = rtosConfig.getAllocatable()
						.getAdapter(IAllocatableCodeSource.class);

				// Each code file is cast to AbstractCode, and the contains check keeps every path
				// at most once.
				for (ICode code : codeSrc.getFiles()) {
					if ((((AbstractCode) code).getGeneratePath() != null) && !includePaths
							.contains(((AbstractCode) code).getGeneratePath().toString())) {
						includePaths.add(((AbstractCode) code).getGeneratePath().toString());
					}
				}
				
				RtosCdtUtils.addIncludeSearchPath(iProject, includePaths, rtosConfig.getRtosType().toString());
			}
		}
	}
}
