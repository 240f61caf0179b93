/*
 * Sets up and opens FreeRTOS LTS projects for CC-RX and GCC-for-RX, following the same task-list
 * pattern as the other RTOS adapters. The RTOS is always looked up by version alone through
 * ModelUtility.getFreeRTOSLTS. initGlobalParameters fills this class's own static map, including
 * an "application" value, and the setup and open tasks read from that map. The .scfg file comes
 * only from a template, created either in headless setup or at the start of the open tasks, and
 * the GCC-RX cleanup removes every source entry.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.AdapterSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class FreeRTOSLTSAdapter extends AbstractRTOSAdapter {

	/**
	 * Static and separate from FreeRTOSAdapter's map; shared by all instances and tasks of this
	 * adapter, and overwritten but never cleared.
	 */
	private static Map<String,Object> settingSupportAttribute = new HashMap<String,Object>();
	private static final int TASK_WEIGHT = 10;

	@Override
	protected String getRTOSType() {
		return "FreeRTOSLTS";
	}

	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		String id = projectTypeId.toLowerCase(Locale.ENGLISH);
		// Case-insensitive substring test: ids containing "ccrx" or "gcc.rx" are accepted, and all
		// others are rejected.
		if(!id.contains("ccrx") && !id.contains("gcc.rx")){
			return false;
		}
		return true;
	}

	@Override
	protected void initGlobalParameters(String device, Map<String, Object> attributes) {
		String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		String group = PGSupportUtility.getPlatform(device).getGroup() ;
		String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		// The type string is ignored for the lookup; only the version picks the LTS release, and
		// its root is read at once.
		RTOS rtos = ModelUtility.getFreeRTOSLTS(rtosVersion);
		IPath rtosPath = rtos.getRTOSRoot();
		String application = "";
		// Any value is stored through toString; without the attribute, the application is "bare".
		if(attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application")!=null) {
			application = attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString();
		} else {
			application = "bare";
		}

		settingSupportAttribute.put("rtosType", rtosType);
		settingSupportAttribute.put("rtosVersion", rtosVersion);
		settingSupportAttribute.put("group", group);
		settingSupportAttribute.put("toolchain", toolchain);
		settingSupportAttribute.put("rtosPath", rtosPath);
		settingSupportAttribute.put("rtos", rtos);
		settingSupportAttribute.put("application", application);
	}

	@Override
	protected LinkedList<ITask> getSetupTasks() {
		LinkedList<ITask> tasks = new LinkedList<ITask>();
		// Compared with FreeRTOSAdapter, this list adds LinkedFile, ExcludeFolder and
		// SaveRTOSInforToFile, and has no main.c, backup or exclude-path tasks.
		tasks.add(new RemoveUnusedProjectSettingForFreeRTOS(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddBuildSettings(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.CopyRTOSFiles(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.LinkedFile(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddIncludePath(new ArrayList<String>(),settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.ExcludeFolder(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddStandardLib(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddCCRXSection(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddMacroDefinition(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SetAdditionalConfig(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SetGCCSection(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SourceInsertion(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SaveRTOSInforToFile(settingSupportAttribute));

		if(!isWorkbenchRunning())
		{
			// In headless runs the .scfg file is created before the project is opened and code is
			// generated.
			tasks.add(new CreateScfgFile());

			tasks.add(new AdapterSupportUtility.HeadlessOpenProject(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.HeadlessCodeGeneration(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.PostSCGenProcess(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.HeadlessDisableWarning(settingSupportAttribute));
		}

		return tasks;
	}

	@Override
	protected LinkedList<ITask> getOpenTasks() {
		LinkedList<ITask> tasks = new LinkedList<ITask>();
		// Placed before OpenSCEditor so the template-based .scfg file is attempted before the
		// editor opens.
		tasks.add(new CreateScfgFile());
		tasks.add(new AdapterSupportUtility.OpenSCEditor(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.CodeGeneration());
		tasks.add(new AdapterSupportUtility.PostSCGenProcess(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.OpenFileTask(settingSupportAttribute));
		return tasks;
	}

	private class RemoveUnusedProjectSettingForFreeRTOS extends AdapterSupportUtility.RemoveUnusedProjectSetting {
		public RemoveUnusedProjectSettingForFreeRTOS(Map<String, Object> settingSupportAttribute) {
			super(settingSupportAttribute);
		}
		/**
		 * Only the GCC-RX cleanup is overridden, and it replaces every configuration's source
		 * entries with an empty array before saving the description; a save failure is only
		 * logged.
		 */
		@Override
		public void removeProjectSettingsForGCCRX(IProject project) {
			ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
			for(ICConfigurationDescription cfgDes : cprojDesc.getConfigurations())
			{
				IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
				ICSourceEntry[] sourceEntries = new ICSourceEntry[0];
				config.setSourceEntries(sourceEntries);
			}
			try {
				CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		}

	}

	private class CreateScfgFile implements ITask {

		@Override
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
			String toolchainID  = getToolchainId(attributes);
			// If the template cannot produce the file, nothing else is written and no error is
			// reported.
			if(createScfgFromTemplate(project, toolchainID, deviceId, attributes)){
				// scfg file has been created properly
				return;
			}
		}

		@Override
		public String getTaskName() {
			return Messages.PGProgress_OpenSC;
		}

		@Override
		public int getWeight() {
			return TASK_WEIGHT;
		}
	}

	@Override
	protected boolean skipSourceGeneration(Map<String, Object> attributes) {
		return false;
	}

	@Override
	protected IPath getRTOSRootPath(Map<String, Object> attributes) {
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		RTOS rtos = ModelUtility.getFreeRTOSLTS(rtosVersion);
		return rtos.getRTOSRoot();
	}

	@Override
	protected IPath getDefaultTemplatePath(Map<String, Object> attributes) {
		return null;
	}

	@Override
	public boolean isSupportRTOSType(String rtosType) {
		// Matches "FreeRTOSLTS" in any letter case, such as "freertoslts".
		return rtosType.equalsIgnoreCase("FreeRTOSLTS");
	}

	@Override
	protected RTOS getRTOS(String rtosType, String rtosVersion) {
		return ModelUtility.getFreeRTOSLTS(rtosVersion);
	}
}
