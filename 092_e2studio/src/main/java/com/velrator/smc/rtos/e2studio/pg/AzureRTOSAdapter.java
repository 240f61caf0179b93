/*
 * Prepares Azure RTOS projects during project generation, for project type ids containing "ccrx"
 * or "gcc.rx". initGlobalParameters stores the RTOS type, version, device group, toolchain, RTOS
 * root, RTOS model and application in one static map. Every setup and open task is built around
 * that same map object, so each task sees whatever was stored last. The setup list clears source
 * entries, adds build settings, copies RTOS sources and adds paths, libraries, sections and
 * macros. The open list writes the project's .scfg file, ensures it holds one Azure object
 * component, then opens the editor and generates code.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.AdapterSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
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

public class AzureRTOSAdapter extends AbstractRTOSAdapter {

	/**
	 * Static, so all adapter instances share it, and each initGlobalParameters call overwrites the
	 * previous values under the same keys.
	 */
	private static Map<String, Object> settingSupportAttribute = new HashMap<String, Object>();

	@Override
	protected String getRTOSType() {
		return "AzureRTOS";
	}

	@Override
	protected boolean supportProjectTypeId(String PrjTypeId) {
		// Lower-casing with Locale.ENGLISH makes the match case-insensitive without
		// locale-specific rules, so an id such as "X.CCRX.Exe" becomes "x.ccrx.exe" and matches
		// "ccrx".
		PrjTypeId = PrjTypeId.toLowerCase(Locale.ENGLISH);
		if (PrjTypeId.contains("ccrx") || PrjTypeId.contains("gcc.rx")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void initGlobalParameters(String deviceId, Map<String, Object> attributes) {

		String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		String group = PGSupportUtility.getPlatform(deviceId).getGroup();
		String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);

		RTOS rtos = ModelUtility.getAzureRTOS(rtosVersion);
		IPath rtosPath = rtos.getRTOSRoot();

		// Stored as the attribute's string form, or null when the attribute is absent, so later
		// tasks must accept a null application.
		String application = attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null
				? attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString()
				: null;

		settingSupportAttribute.put("rtosType", rtosType);
		settingSupportAttribute.put("rtosVersion", rtosVersion);
		settingSupportAttribute.put("group", group);
		settingSupportAttribute.put("toolchain", toolchain);
		settingSupportAttribute.put("rtosPath", rtosPath);
		settingSupportAttribute.put("rtos", rtos);
		settingSupportAttribute.put("application", application);
		// Reset to false on every call, so a value left by an earlier run is not carried over.
		settingSupportAttribute.put("isSkipCommon", false);
	}

	@Override
	protected LinkedList<ITask> getSetupTasks() {
		// Tasks are queued in a fixed order. Each one gets the shared map itself rather than a
		// snapshot.
		LinkedList<ITask> taskList = new LinkedList<ITask>();
		taskList.add(new RemoveUnusedProjectSettingForAzure(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.AddBuildSettings(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.CopyRTOSFiles(settingSupportAttribute)); // copy RTOS source code to project
		// The extra include path list starts empty, so only what the task derives from the map is
		// added.
		taskList.add(new AdapterSupportUtility.AddIncludePath(new ArrayList<String>(), settingSupportAttribute)); // add include paths for Azure
		taskList.add(new AdapterSupportUtility.ExcludeFolder(settingSupportAttribute)); // filter resource for Azure
		taskList.add(new AdapterSupportUtility.AddStandardLib(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.AddCCRXSection(settingSupportAttribute)); // add linker section for Azure
		taskList.add(new AdapterSupportUtility.AddMacroDefinition(settingSupportAttribute)); // add define for Azure
		taskList.add(new AdapterSupportUtility.SetAdditionalConfig(settingSupportAttribute)); // set additional config
		taskList.add(new AdapterSupportUtility.SetGCCSection(settingSupportAttribute)); // add linker section for gcc
		taskList.add(new AdapterSupportUtility.SourceInsertion(settingSupportAttribute)); // for insert code into source code
		taskList.add(new AdapterSupportUtility.SaveRTOSInforToFile(settingSupportAttribute));
		return taskList;
	}

	@Override
	protected LinkedList<ITask> getOpenTasks() {
		// CreateScfgFile comes before CreateAzureObject because the latter reads the .scfg file
		// the former writes. Without it, the read fails and the IOException is only logged.
		LinkedList<ITask> taskList = new LinkedList<ITask>();
		taskList.add(new CreateScfgFile());
		taskList.add(new CreateAzureObject());
		taskList.add(new AdapterSupportUtility.OpenSCEditor(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.CodeGeneration());
		taskList.add(new AdapterSupportUtility.PostSCGenProcess(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));
		taskList.add(new AdapterSupportUtility.OpenFileTask(settingSupportAttribute));
		return taskList;
	}

	/**
	 * Reads the project's .scfg file and continues only when it has a SWComponent tool node and a
	 * general/configuration/toolchain rtos option whose key is not the "none" key. It then appends
	 * an Azure object configuration, unless one exists, and rewrites the whole file in UTF-8.
	 */
	private class CreateAzureObject implements ITask {

		private final static int WEIGHT = 10;

		@Override
		public void execute(final IProject project, final String deviceId, Map<String, Object> attributes) {

			String rtosType = PGSupportUtility.getRTOSType(attributes);
			// The comparison is exact and case-sensitive against "AzureRTOS", unlike
			// isSupportRTOSType, so "azurertos" is skipped here.
			if (rtosType == null || !rtosType.equals(getRTOSType())) {
				return;
			}

			String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
			// The file sits in the project root and is named after the project: project "demo"
			// gives <location>/demo.scfg.
			IPath fileName = project.getLocation().append(project.getName() + ".scfg");

			try (Reader reader = new InputStreamReader(new FileInputStream(fileName.toOSString()), "UTF-8")) {

				Memento memento = Memento.load(reader);

				Memento fitMemento = memento.getChild("tool", "SWComponent");
				if (fitMemento == null) {
					return;
				}

				Memento general = memento.getChild("general");
				if (general == null)
					return;
				Memento configurationTag = general.getChild("configuration");
				if (configurationTag == null)
					return;
				Memento toolChainTag = configurationTag.getChild("toolchain");
				if (toolChainTag == null)
					return;
				Memento option = toolChainTag.getChild("option", //$NON-NLS-1$
						"com.velrator.smc.toolchain.option.rtos"); //$NON-NLS-1$
				if (option == null) {
					return;
				}
				String toolchainType = option.getString("key");
				// A project whose RTOS option key is the "none" key is left unchanged, and the
				// file is not rewritten.
				if ("com.velrator.smc.toolchain.option.rtos.none".equalsIgnoreCase(toolchainType)) {
					return;
				}

				// the Azure object component is added only once
				Collection<Memento> configurations = fitMemento.getChildren("configuration");
				// Returning on the first match leaves the file untouched, so running the task
				// again never adds a second object component.
				for (Memento configuration : configurations) {
					Memento component = configuration
							.getChild("component",
									"com.velrator.smc.tools.swcomponent.rtosconfigurator.azurertos.object");
					if (component != null) {
						return;
					}
				}

				// Both version and packageVersion of the new component take the version from the
				// attributes, matching what RTOSMementoStuff writes for a fresh file.
				Memento sourceClass = new Memento("source", "com.velrator.smc.tools.swcomponent.rtosconfigurator.source");
				Memento configurationTag2 = new Memento("configuration");
				configurationTag2.putBoolean("inuse", true);
				configurationTag2.putBoolean("enable", true);
				configurationTag2.putString("name", "azurertos_object");
				Memento componentTag = new Memento("component",
						"com.velrator.smc.tools.swcomponent.rtosconfigurator.azurertos.object");
				componentTag.putString("display", "AzureRTOS Object");
				componentTag.putString("version", rtosVersion);
				componentTag.putString("packageVersion", rtosVersion);
				configurationTag2.putChild(componentTag);
				configurationTag2.putChild(sourceClass);
				fitMemento.putChild(configurationTag2);

				try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName.toOSString()),
						StandardCharsets.UTF_8)) {

					// The whole loaded tree, plus the new node, replaces the file contents, so any
					// other settings read earlier are written back as they were.
					Memento.save(writer, memento);

					writer.flush();
				}

			} catch (IOException e) {
				// I/O failures are only logged. The task returns normally, and later open tasks
				// still run.
				LogUtils.logException(e);
			}
		}

		@Override
		public int getWeight() {
			return WEIGHT;
		}

	}

	/**
	 * For GCC RX projects, empties the source entries of every build configuration, then saves the
	 * project description once after the loop.
	 */
	private class RemoveUnusedProjectSettingForAzure extends AdapterSupportUtility.RemoveUnusedProjectSetting {

		public RemoveUnusedProjectSettingForAzure(Map<String, Object> attributes) {
			super(attributes);
		}

		@Override
		public void removeProjectSettingsForGCCRX(IProject project) {
			// Passing true requests a writable description. Edits made through it take effect only
			// when it is handed back in setProjectDescription below.
			ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
			ICConfigurationDescription[] cfgDesList = cprojDesc.getConfigurations();
			for (ICConfigurationDescription cfgDes : cfgDesList) {
				IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
				// A zero-length array replaces every existing source entry, not just selected
				// ones.
				ICSourceEntry[] sourceList = new ICSourceEntry[0];
				config.setSourceEntries(sourceList);
			}

			try {
				CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		}

	}

	/**
	 * Builds the project's .scfg file. A template is used when createScfgFromTemplate succeeds;
	 * otherwise a new "smc" tree is filled by the memento stuffs in order, given the board data
	 * and written out.
	 */
	private class CreateScfgFile implements ITask {

		@Override
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {

			String toolchain = AzureRTOSAdapter.getToolchainId(attributes);
			// A true return means the template produced the file, so the fallback tree is not
			// built.
			if (createScfgFromTemplate(project, toolchain, deviceId, attributes))
				return;

			Map<String, String> properties = getProperties(attributes);
			Memento memento = new Memento("smc"); //$NON-NLS-1$

			// Order matters. CMTMementoStuff creates the SWComponent tool node that
			// RTOSMementoStuff later fetches and appends to without a null check.
			Collection<IMementoStuff> stuffs = getMementoStuffs();
			for (IMementoStuff stuff : stuffs)
				stuff.fillMemento(memento, toolchain, deviceId, properties);

			PGSupportUtils.insertBoardMemento(memento, attributes);
			IPath fileName = project.getLocation().append(project.getName() + ".scfg");

			// The file is created or overwritten with the new tree.
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName.toOSString()),
					StandardCharsets.UTF_8)) {

				Memento.save(writer, memento);
				writer.flush();

			} catch (IOException e) {
				LogUtils.logException(e);
			}
		}

		private final static int WEIGHT = 10;

		/**
		 * Type and version are filled only when both attributes exist. For example, type
		 * "AzureRTOS" with a null version yields two empty strings, and RTOSMementoStuff then adds
		 * nothing.
		 */
		private Map<String, String> getProperties(Map<String, Object> attributes) {

			Map<String, String> map = new HashMap<String, String>();

			String rtostype = ""; //$NON-NLS-1$
			String version = ""; //$NON-NLS-1$

			if (PGSupportUtility.getRTOSType(attributes) != null) {
				if (PGSupportUtility.getRTOSVersion(attributes) != null) {
					rtostype = PGSupportUtility.getRTOSType(attributes);
					version = PGSupportUtility.getRTOSVersion(attributes);
				}
			}
			map.put("RTOSType", rtostype); //$NON-NLS-1$
			map.put("Version", version); //$NON-NLS-1$
			return map;
		}

		private LinkedList<IMementoStuff> getMementoStuffs() {
			LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
			stuffs.add(new PlatformMementoStuff());
			stuffs.add(new ToolchainStuff());
			stuffs.add(new BSPMementoStuff());
			stuffs.add(new CMTMementoStuff());
			stuffs.add(new RTOSMementoStuff());
			return stuffs;
		}

		@Override
		public String getTaskName() {
			return Messages.PGProgress_OpenSC;

		}

		@Override
		public int getWeight() {
			return WEIGHT;
		}

	}

	private class CMTMementoStuff implements IMementoStuff {

		@Override
		public void fillMemento(Memento memento, String toolchain, String deviceId, Map<String, String> properties) {

			Memento cmtMemento = memento.getChild("tool", "SWComponent");
			if (cmtMemento == null) {
				cmtMemento = new Memento("tool", "SWComponent");
				cmtMemento.putString("version", "1.0.0.0");
				memento.putChild(cmtMemento);
			}

			Memento configMemento = new Memento("configuration");
			configMemento.putBoolean("inuse", true);
			configMemento.putString("name", "r_cmt_rx");

			Memento sourceMemento = new Memento("source", "com.velrator.smc.tools.swcomponent.fit.source");

			Memento componentMemento = null;
			componentMemento = new Memento("component", PGSupportUtils.getCMTMemento());
			componentMemento.putString("display", "r_cmt_rx");
			componentMemento.putString("version", PGSupportUtils.getCMTVersion());

			configMemento.putChild(sourceMemento);
			configMemento.putChild(componentMemento);
			cmtMemento.putChild(configMemento);
		}

	}

	/**
	 * Adds two configurations under the SWComponent tool: one for the Azure kernel found by
	 * version, and one for the Azure object component. Both use the rtosconfigurator source.
	 */
	private class RTOSMementoStuff implements IMementoStuff {

		@Override
		public void fillMemento(Memento memento, String toolchain, String deviceId, Map<String, String> properties) {

			String rtosType = properties.get("RTOSType");
			// Empty or non-matching types from getProperties end the step, so non-Azure projects
			// get no kernel entry.
			if (rtosType == null || !rtosType.equals(getRTOSType())) {
				return;
			}

			String rtosVersion = properties.get("Version");
			RTOS rtosKernel = ModelUtility.getAzureKernel(rtosVersion);

			Memento sourceClass = new Memento("source", "com.velrator.smc.tools.swcomponent.rtosconfigurator.source");

			Memento kernelConfiguration = new Memento("configuration"); //$NON-NLS-1$
			kernelConfiguration.putBoolean("inuse", true);
			kernelConfiguration.putBoolean("enable", true);
			kernelConfiguration.putString("name", rtosKernel.getName()); //$NON-NLS-1$

			// The component id is the kernel name directly followed by its version: name "kernel"
			// and version "1.0" give "kernel1.0".
			Memento component = new Memento("component",
					rtosKernel.getName() + rtosKernel.getVersion());
			component.putString("display", rtosKernel.getName());
			component.putString("version", rtosKernel.getVersion());

			kernelConfiguration.putChild(component);
			kernelConfiguration.putChild(sourceClass);

			// for object
			Memento objConfiguration = new Memento("configuration"); //$NON-NLS-1$
			objConfiguration.putBoolean("inuse", true);
			objConfiguration.putBoolean("enable", true);
			objConfiguration.putString("name", "azurertos_object");

			Memento objComponent = new Memento("component",
					"com.velrator.smc.tools.swcomponent.rtosconfigurator.azurertos.object");
			objComponent.putString("display", "AzureRTOS Object");
			objComponent.putString("version", rtosVersion);
			objComponent.putString("packageVersion", rtosVersion);

			objConfiguration.putChild(objComponent);
			// The same sourceClass instance is added as a child of both configurations.
			objConfiguration.putChild(sourceClass);

			// This node exists only because CMTMementoStuff ran earlier in getMementoStuffs.
			Memento configurationOption = memento.getChild("tool", "SWComponent");
			configurationOption.putChild(kernelConfiguration);
			configurationOption.putChild(objConfiguration);

		}

	}

	@Override
	protected boolean skipSourceGeneration(Map<String, Object> attributes) {
		return false;
	}

	@Override
	protected IPath getRTOSRootPath(Map<String, Object> attributes) {
		String version = PGSupportUtility.getRTOSVersion(attributes);
		RTOS rtos = ModelUtility.getAzureRTOS(version);
		return rtos.getRTOSRoot();
	}

	@Override
	protected IPath getDefaultTemplatePath(Map<String, Object> attributes) {
		// No default template path exists for this RTOS type.
		return null;
	}

	@Override
	public boolean isSupportRTOSType(String type) {
		// Case-insensitive, so "azurertos" is accepted. Passing null throws, because type is
		// dereferenced.
		return type.equalsIgnoreCase("AzureRTOS");
	}

	@Override
	protected RTOS getRTOS(String rtosType, String rtosVersion) {
		return ModelUtility.getAzureRTOS(rtosVersion);
	}

}
