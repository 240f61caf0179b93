/*
 * Sets up and opens FreeRTOS projects for the CC-RX and GCC-for-RX toolchains by building ordered
 * lists of ITask objects for the caller to run. initGlobalParameters fills the static
 * settingSupportAttribute map, and almost every task gets or reads that same map, so the tasks see
 * whatever the last initialization stored. getSetupTasks chooses the main.c template from the
 * stored toolchain and adds headless-only steps when no workbench is running. The inner tasks
 * write the .scfg file, apply exclude paths, back up configuration files and exclude the
 * "generate" folder for GCC-RX.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.AdapterSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.ProjectSettingUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class FreeRTOSAdapter extends AbstractRTOSAdapter {

	/**
	 * Returned as the RTOS type, and matched case-sensitively against the RTOSType property in
	 * RTOSMementoStuff.
	 */
	private static final String RTOS_FREERTOS = "FreeRTOS";
	private static final String MAINC_FREERTOS_FTL = "main_freertos.ftl";
	private static final String MAINC_FREERTOS_RXC_FTL = "main_freertos_rxc.ftl";
	/**
	 * Static, so every instance of this adapter and every task built here share one map;
	 * initGlobalParameters overwrites its keys but never clears it.
	 */
	private static Map<String,Object> settingSupportAttribute = new HashMap<String,Object>();

	/* (non-Javadoc)
	 * @see com.velrator.smc.rtos.e2studio.pg.AbstractRTOSAdapter#getRTOSType()
	 */
	@Override
	protected String getRTOSType() {
		return RTOS_FREERTOS;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.rtos.e2studio.pg.AbstractRTOSAdapter#supportProjectTypeId(java.lang.String)
	 */
	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		// Matching is a case-insensitive substring test, so an id containing "CCRX" or "GCC.RX"
		// anywhere is accepted and any other id is rejected.
		if(!projectTypeId.toLowerCase(Locale.ENGLISH).contains("ccrx")&&
		   !projectTypeId.toLowerCase(Locale.ENGLISH).contains("gcc.rx")){
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.rtos.e2studio.pg.AbstractRTOSAdapter#getSetupTasks()
	 */
	@Override
	protected LinkedList<ITask> getSetupTasks() {
		LinkedList<ITask> tasks = new LinkedList<ITask>();
		// Falls back to the generic template when no toolchain is stored, because equalsIgnoreCase
		// on a null argument returns false.
		String templateFile = "main_freertos.ftl";

		String toolchain = (String)settingSupportAttribute.get("toolchain");
		if("RXC".equalsIgnoreCase(toolchain)){
			templateFile = "main_freertos_rxc.ftl";
		}

		// The tasks are listed in the order they are added, and all but CreateMainCFile and the
		// three inner tasks receive the shared map.
		tasks.add(new RemoveUnusedProjectSettingForKernel(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddBuildSettings(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.CopyRTOSFiles(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddIncludePath(new ArrayList<String>(),settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddStandardLib(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddCCRXSection(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.AddMacroDefinition(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SetAdditionalConfig(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SetGCCSection(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.SourceInsertion(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.CreateMainCFile(templateFile));
		tasks.add(new AdapterSupportUtility.ExecuteDeleteFile(settingSupportAttribute));
		// These three inner tasks read "rtos" straight from the shared map, so they depend on
		// initGlobalParameters having stored it.
		tasks.add(new SetExcludeBuildPath());
		tasks.add(new CreateRTOSScfgFile());
		tasks.add(new BackupConfigFile());

		// The project opening and code generation steps are added only when running headless; in
		// the workbench, getOpenTasks covers them instead.
		if(!isWorkbenchRunning())
		{
			tasks.add(new AdapterSupportUtility.HeadlessOpenProject(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.HeadlessCodeGeneration(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.PostSCGenProcess(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));
			tasks.add(new AdapterSupportUtility.HeadlessDisableWarning(settingSupportAttribute));
		}

		return tasks;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.rtos.e2studio.pg.AbstractRTOSAdapter#getOpenTasks()
	 */
	@Override
	protected LinkedList<ITask> getOpenTasks() {
		LinkedList<ITask> tasks = new LinkedList<ITask>();

		tasks.add(new AdapterSupportUtility.OpenSCEditor(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.CodeGeneration());
		tasks.add(new AdapterSupportUtility.PostSCGenProcess(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));
		tasks.add(new AdapterSupportUtility.OpenFileTask(settingSupportAttribute));

		return tasks;
	}

	@Override
	protected void initGlobalParameters(String deviceName, Map<String, Object> attributes) {
		// The RTOS is looked up with the converted type, and its root is read at once, so the
		// lookup must find a match for the entries below to be stored.
		String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		String group = PGSupportUtility.getPlatform(deviceName).getGroup();
		String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		RTOS rtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
		settingSupportAttribute.put("rtosType", rtosType);
		settingSupportAttribute.put("rtosVersion", rtosVersion);
		settingSupportAttribute.put("group", group);
		settingSupportAttribute.put("toolchain", toolchain);
		settingSupportAttribute.put("rtosPath", rtos.getRTOSRoot());
		settingSupportAttribute.put("rtos", rtos);
		// Always reset to false, so a value from an earlier call does not carry over.
		settingSupportAttribute.put("isSkipCommon", false);
	}

	@Override
	protected boolean skipSourceGeneration(Map<String, Object> attributes) {
		return false;
	}

	private class CreateRTOSScfgFile implements ITask {

		/**
		 * Lets the rethrown IOException leave execute, which declares no checked exceptions.
		 */
		@SneakyThrows
		@Override
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
			String toolchainID  = getToolchainId(attributes);
			// When the template produced the .scfg file, the hand-built memento below is skipped.
			if(createScfgFromTemplate(project, toolchainID, deviceId, attributes)){
				return;
			}

			Map<String, String > properties = getProperties(attributes);

			Memento root =  new Memento("smc");


			// The RTOS contributor is filled last, and it looks up the "tool" child already
			// present on root.
			Collection<IMementoStuff> stuffs = getMementoStuffs();

			for (IMementoStuff stuff : stuffs) {
				stuff.fillMemento(root,toolchainID,deviceId ,properties);
			}
			PGSupportUtils.insertBoardMemento(root,attributes);

						// For a project named "blinky", this resolves to blinky.scfg in the
						// project location, and opening the stream overwrites any existing file.
						IPath fileName = project.getLocation().append(project.getName()+".scfg");

			// An IOException, including a failure to open the file, is logged and rethrown, so the
			// task fails.
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName.toOSString()), StandardCharsets.UTF_8)) {
				Memento.save(writer, root);
				writer.flush();
			} catch (IOException e) {
				LogUtils.logException(e);
				throw e;
			}


		}

		/**
		 * Both values stay empty unless the type and the version are both present; with type
		 * "FreeRTOS" and no version, RTOSType is "".
		 */
		private Map<String, String> getProperties(Map<String, Object> attributes) {
			Map<String, String> properties = new HashMap<>();

			String RTOSType = "";
			String Version = "";
			if(PGSupportUtility.getRTOSType(attributes) != null && PGSupportUtility.getRTOSVersion(attributes) != null){
				RTOSType = PGSupportUtility.getRTOSType(attributes);
				Version = PGSupportUtility.getRTOSVersion(attributes);
			}

			properties.put("RTOSType", RTOSType);
			properties.put("Version", Version);
			return properties;
		}

		private LinkedList<IMementoStuff> getMementoStuffs() {

			LinkedList<IMementoStuff> stuffs = new LinkedList<>();
			stuffs.add( new PlatformMementoStuff());
			stuffs.add( new ToolchainStuff());
			stuffs.add(new BSPMementoStuff());
			stuffs.add(new RTOSMementoStuff());

			return stuffs;
		}


		@Override
		public int getWeight() {
			// Weighted more heavily than the backup task (1) and the exclude-path task (5).
			return 10;
		}

		@Override
		public String getTaskName() {
			return Messages.PGProgress_OpenSC;
		}

	}

	/**
	 * Adds the kernel and object configurations only when RTOSType is exactly "FreeRTOS", which is
	 * case-sensitive.
	 */
	private class RTOSMementoStuff implements IMementoStuff {

		@Override
		public void fillMemento(Memento root,String toolchainId,String deviceId ,Map<String, String> properties) {
			String rtos = properties.get("RTOSType");
			if(rtos != null && rtos.equals(RTOS_FREERTOS))
			{
				// One source memento instance is put as a child of both configurations below.
				Memento sourceOption = new Memento("source", "com.velrator.smc.tools.swcomponent.rtosconfigurator.source");
				Memento kernelConfig = new Memento("configuration");
				kernelConfig.putBoolean("inuse", true);
				kernelConfig.putString("name", "FreeRTOS_Kernel");
				Memento kernelComponent = new Memento("component", "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel");
				kernelComponent.putString("display", "FreeRTOS_Kernel");
				kernelComponent.putString("version", "1.0.0");
				kernelConfig.putChild(kernelComponent);
				kernelConfig.putChild(sourceOption);

				Memento objectConfig = new Memento("configuration");
				objectConfig.putBoolean("inuse", true);
				objectConfig.putString("name", "FreeRTOS_Object");
				Memento objectComponent = new Memento("component", "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object");
				objectComponent.putString("display", "FreeRTOS_Object");
				objectComponent.putString("version", "1.0.0");
				objectConfig.putChild(objectComponent);
				objectConfig.putChild(sourceOption);

				// Both configurations go under the root's "tool" child with the key "SWComponent".
				Memento toolSetting = root.getChild("tool", "SWComponent");
				toolSetting.putChild(kernelConfig);
				toolSetting.putChild(objectConfig);
			}
		}

	}

	@Override
	public boolean skipBoardValidation() {
		return true;
	}

	@Override
	protected IPath getRTOSRootPath(Map<String, Object> attributes) {
		String rtosType = PGSupportUtility.getRTOSType(attributes);
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		RTOS rtos = ModelUtility.getRTOS(rtosType, rtosVersion);
		return rtos.getRTOSRoot();
	}

	@Override
	protected IPath getDefaultTemplatePath(Map<String, Object> attributes) {
		return null;
	}

	/**
	 * Copies each regular file directly inside the RTOS root's configuration folder into the
	 * project's RTOS setting path, skipping subfolders, and does nothing if no RTOS is stored.
	 */
	private class BackupConfigFile implements ITask {
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
			RTOS rtos = (RTOS)settingSupportAttribute.get("rtos");

			if(rtos == null){
				return ;
			}

			File configFolder = rtos.getRTOSRoot().append("configuration").toFile();
			IPath des = ProjectSettingUtility.getRtosProjectSettingPath(project);
			Arrays.stream(configFolder.listFiles())
				.forEach(file -> {
					if(file.isFile()) {
						FileUtility.copy(new Path(file.toString()), des);
					}
				});
		}

		public int getWeight() {
			return 1;
		}

		public String getTaskName() {
			return Messages.PGProgress_BackupConfigFile;
		}
	}

	/**
	 * Skips when no RTOS, package or exclude list is available; otherwise keeps only the entries
	 * that match the device, its boards and the attributes, and adds each entry's paths to the
	 * project.
	 */
	private class SetExcludeBuildPath implements ITask {

		@Override
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {


			RTOS rtos = (RTOS)settingSupportAttribute.get("rtos");

			if(rtos == null){
				return ;
			}

			if(rtos.getPackage()==null || rtos.getPackage().getExcludePaths() == null ){
				return ;
			}
			Collection<ExcludeBuildPath> filterdList =  PGSupportUtility.filterXMLData(rtos.getPackage().getExcludePaths(),
					rtos.getPackage().getSupportedBoards(), deviceId, attributes);

			for (ExcludeBuildPath excludePath : filterdList) {
				ProjectSettingUtility.addExcludeData(project, excludePath.getPaths());
			}


		}

		@Override
		public String getTaskName() {
			return Messages.PGProgress_SetExcludePath;
		}

		@Override
		public int getWeight() {
			return 5;
		}

	}

	/**
	 * Leaves RXC projects unchanged; for GCC-RX, marks the source entry whose path is "generate",
	 * in any letter case, as excluded in every build configuration.
	 */
	private class RemoveUnusedProjectSettingForKernel extends AdapterSupportUtility.RemoveUnusedProjectSetting {

		public RemoveUnusedProjectSettingForKernel(Map<String, Object> settingSupportAttribute) {
			super(settingSupportAttribute);
		}

		@Override
		public void removeProjectSettingsForRXC(IProject project){
		}
		@Override
		public void removeProjectSettingsForGCCRX(IProject project){
			ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
			for(ICConfigurationDescription cfgDes : cprojDesc.getConfigurations())
			{
				IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
				ICSourceEntry[] sourceEntries = config.getSourceEntries();
				for (ICSourceEntry entry : sourceEntries) {
					if("generate".equalsIgnoreCase(entry.getFullPath().toString())){
						try {
							// setExcluded returns a new array, which is reassigned so that later
							// matches and setSourceEntries build on it, while the loop still walks
							// the original array.
							sourceEntries = CDataUtil.setExcluded(new Path(entry.getFullPath().toString()), true, true, sourceEntries);
						} catch (CoreException e) {
							// A failure on one entry is only logged, and the loop goes on with the
							// remaining entries.
							LogUtils.logException(e);
						}
					}
				}
				// Written back for each configuration even when nothing matched.
				config.setSourceEntries(sourceEntries);
			}
			try {
				// The description is saved once, after all configurations are updated; a failure
				// here is logged and not rethrown.
				CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		}

	}
}
