/*
 * Switches the application files of an RTOS configuration when an application property changes
 * between code generations. initialize finds the RTOS package and its application node for the
 * configured RTOS type, and collects platform attributes and generated config paths. It also reads
 * the values saved by the last generation and pairs each application property's old and new
 * application. generateCode then lets each registered extension react, removes the old
 * application's imported files, copies the new one's and writes its macros and source edits. It
 * then saves the current values and rewrites macros in each collected config file. initialize must
 * run before backup and generateCode, since all three read the fields it fills.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Config;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ConfigNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingFileUtility;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public class ApplicationCodeGenerator extends AbstractCodeGeneration {

	private RTOSConfiguration configuration;
	private ISMCProject smcProject;
	/**
	 * Attributes used both to filter application XML entries and to resolve paths; initialize
	 * fills the keys rtosType, rtosVersion, rtosPath, toolchain, board, series, group and device.
	 */
	private Map<String, Object> settingSupportAttribute = new HashMap<>();
	private String toolchain = "";
	private String board = "";
	private String series = "";
	private String group = "";
	private String device = "";
	private ApplicationNode appNode;
	private RTOS rtos;
	/**
	 * One entry per configuration property whose id matches an application in appNode, rebuilt on
	 * each full initialize.
	 */
	private Collection<ApplicationProperty> appProperties = new LinkedList<>();
	/**
	 * Property id to the value stored by the previous generation; ApplicationProperty reads it to
	 * decide what changed, and savePreValueList overwrites it.
	 */
	Map<String, String> preValueList = new HashMap<>();
	/**
	 * Node id of the saved values and the library path key for AmazonFreeRTOS; the other RTOS
	 * types key their saved values by configuration name.
	 */
	private static final String APPLICATION_ID = "FreeRTOS_Application";
	private static final String APPLICATION_TYPE = "node";
	private static final String SETTING_TYPE = "setting";
	private static final String SETTING_VALUE = "value";

	/**
	 * Project-relative paths that backup copies into the trash folder before files are replaced.
	 */
	private Collection<IPath> backupList = new LinkedList<>();
	/**
	 * Configuration name to its generated config file paths; generateCode takes and removes the
	 * entry, so its final macro pass runs once per initialize.
	 */
	private Map<String, List<IPath>> mapPath = new HashMap<>();
	/**
	 * Absolute locations of the generated config files found during initialize; initBackupList
	 * also adds them to backupList, made project-relative.
	 */
	private List<IPath> lstPath = new ArrayList<>();
	
	private String rtosType;

	/**
	 * Holding preApp/postApp information ApplicationProperty
	 */
	private class ApplicationProperty {
		private String id;
		private String preValue;
		private String postValue;
		private Application preApp;
		private Application postApp;

		/**
		 * Takes the current value as the post value and the saved one as the pre value; with
		 * nothing saved, AmazonFreeRTOS falls back to the property default and other types to an
		 * empty string. For example saved "A" and current "B" give the applications for "A" and
		 * "B", each also matched by toolchain, board, series, group and device.
		 */
		private ApplicationProperty(Property property) {
			this.id = property.getId();
			this.postValue = property.getCurrentValue();
			if (preValueList.containsKey(id)) {
				this.preValue = preValueList.get(id);
			} else {
				if("AmazonFreeRTOS".equalsIgnoreCase(rtosType)) {
					this.preValue = property.getDefault();
				}else {
					this.preValue = "";
				}
			}
			if (appNode != null) {
				// An empty pre value has no application to look up, so preApp stays null and only
				// the new application is applied.
				if (!preValue.isEmpty()) {
					this.preApp = appNode.getApp(id, preValue, toolchain, board,
							series, group, device);
				}
				this.postApp = appNode.getApp(id, postValue, toolchain, board,
						series, group, device);
			}
		}

		/**
		 * True when the current value differs from the saved one; only such properties trigger
		 * extension setup, file removal and copying, and backup entries.
		 */
		public boolean isConvertable() {
			return !(postValue.equals(preValue));
		}

		private Application getPostApp() {
			return postApp;
		}

		public String getId() {
			return id;
		}

		public String getPostValue() {
			return postValue;
		}

		private Application getPreApp() {
			return preApp;
		}
	}

	public ApplicationCodeGenerator(RTOSConfiguration configuration) {
		super(configuration);
		this.configuration = configuration;
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		super.initialize(setting);
		// rtosType picks one of three branches below; each may return early when its RTOS or
		// application node is missing, leaving appNode, the attributes and appProperties as they
		// were.
		rtosType = configuration.getRtosType().toString();
		IPath projectDir = FileUtility.getSCProjectDirectory(configuration.getProject());
		if ("AzureRTOS".equals(rtosType)) {
			rtos = ModelUtility.getAzureRTOSFromConfiguration(configuration);
			if (rtos == null || rtos.getPackage() == null || rtos.getPackage().getAppNode() == null) {
				return;
			}
			appNode = rtos.getPackage().getAppNode();
			Collection<ConfigGenPath> configGenPaths = FileUtility.getModuleGenPathInXml(configuration);
			// Generated config paths are taken only when the project directory exists on disk, and
			// are resolved against it.
			if (!configGenPaths.isEmpty() && projectDir.toFile().exists()){
				for(ConfigGenPath data : configGenPaths){
					for(String genpath : data.getPaths()){
						IPath path = projectDir.append(genpath);
						lstPath.add(path);
					}
				}
			}
		}
		else if ("FreeRTOSLTS".equals(rtosType)) {
			rtos = ModelUtility.getFreeRTOSLTS(configuration.getRtosVersion());
			if (rtos == null) {
				rtos =ModelUtility.getFreeRTOSLTSImport(configuration.getRtosVersion());
			}
			if (rtos == null || rtos.getPackage() == null) {
				return;
			}
			
			// Returns unless the configured component supplies an application node through its
			// library component or through its RTOS package.
			if((configuration.getRtosComponent() == null || configuration.getRtosComponent().getLibComponent() == null || configuration.getRtosComponent().getLibComponent().getAppNode() == null) &&
			  (configuration.getRtosComponent() == null || configuration.getRtosComponent().getRTOSInfo() == null || configuration.getRtosComponent().getRTOSInfo().getPackage() == null
			  || configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode() == null)) 
				{
					return;
				}

			// The library component's application node takes precedence over the one from the RTOS
			// package.
			if(configuration.getRtosComponent().getLibComponent() != null && configuration.getRtosComponent().getLibComponent().getAppNode() != null){
				appNode = configuration.getRtosComponent().getLibComponent().getAppNode();
			}else{
				appNode = configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode();
			}
			Collection<ConfigGenPath> configGenPaths = FileUtility.getModuleGenPathInXml(configuration);
			if (!configGenPaths.isEmpty() && projectDir.toFile().exists()){
				for(ConfigGenPath data : configGenPaths){
					for(String genpath : data.getPaths()){
						IPath path = projectDir.append(genpath);
						lstPath.add(path);
					}
				}
			}
		}
		else if ("AmazonFreeRTOS".equals(rtosType)) {
			rtos = RTOSManager.getRtosByType(configuration.getRtosType().toString(), configuration.getRtosVersion());
			if (rtos == null || rtos.getPackage() == null || 
					rtos.getPackage().getSettingNode() == null || rtos.getPackage().getSettingNode().getAppNode() == null) {
				return;
			}
			appNode = rtos.getPackage().getSettingNode().getAppNode();
			for(ConfigGenPath config : rtos.getPackage().getConfigGenPaths()) {
				for (String path : config.getLibPaths(APPLICATION_ID)) {
					// A library path missing under the project directory is looked up as a
					// workspace project file; if that is missing too, it is only logged at info
					// level and skipped.
					if(!projectDir.append(path).toFile().exists()) {
						IFile genFile = FileUtility.getProject(configuration.getProject()).getFile(new Path(path));
						if(genFile.exists()) {
							lstPath.add(genFile.getLocation());
						}else {
							RTOSConfiguratorPlugin.log(
									new Status(IStatus.INFO, "com.velrator.smc.tools.swcomponent.rtosconfigurator", 
											MessageFormat.format(
													Messages.fileNotExistMsg, path)));
						}
					}else {
						lstPath.add(projectDir.append(path));
					}
				}
			}
		}
		// Stored under the configuration name so that generateCode can find the paths collected
		// here.
		mapPath.put(configuration.getName(), lstPath);
		// A missing RTOS root becomes an empty path, so the rtosPath attribute is never null.
		IPath rtosRoot = Optional.ofNullable(rtos.getRTOSRoot()).orElse(Path.fromOSString(""));
		settingSupportAttribute.put("rtosType", rtos.getType());
		settingSupportAttribute.put("rtosVersion", rtos.getVersion());
		settingSupportAttribute.put("rtosPath", rtosRoot);
		toolchain = PlatformUtils.getToolchainInSC(configuration.getProject());
		board = PlatformUtils.getBoard(configuration.getProject());
		series = PlatformUtils.getSeries(configuration.getProject());
		group = PlatformUtils.getGroup(configuration.getProject());
		device = PlatformUtils.getDevice(configuration.getProject());
		settingSupportAttribute.put("toolchain", toolchain);
		settingSupportAttribute.put("board", board);
		settingSupportAttribute.put("series", series);
		settingSupportAttribute.put("group", group);
		settingSupportAttribute.put("device", device);
		// Saved values must be loaded before the ApplicationProperty objects below are built,
		// since their constructor reads preValueList.
		loadPreValueList();
		appProperties.clear();
		// Ids of all applications the node defines; the list is empty when appNode is null, so no
		// property is paired then.
		Collection<String> appProps = Optional
				.ofNullable(appNode).map(ApplicationNode::getAppList)
				.orElse(Collections.emptyList()).stream().map(Application::getId)
				.toList();
		if (configuration.getConfigInfo() != null) {
			for (Property property : configuration.getConfigInfo().getPropertyList()) {
				if (appProps.contains(property.getId())) {
					this.appProperties.add(new ApplicationProperty(property));
				}
			}
		}
		this.smcProject = configuration.getProject();
		this.backupList.clear();
		// Backup paths are gathered only for changed properties, so an unchanged configuration
		// backs up nothing.
		for (ApplicationProperty appProperty : appProperties) {
			if (appProperty.isConvertable()) {
				initBackupList(rtosRoot, appProperty.getPreApp(), appProperty.getPostApp());
			}
		}
	}
	
	/**
	 * Collects what a change may overwrite: the files the old application imported, the header
	 * files the new application writes macros into, and every generated config path made relative
	 * to the project directory. Entries can repeat across properties; backup copies each
	 * destination only once.
	 */
	private void initBackupList(IPath pkgLoc, Application preApp, Application postApp) {
		if (preApp != null) {
			Collection<ImportDirectory> filterImpdirs = ModelUtility
					.filterXMLData(preApp.getImportDir(), settingSupportAttribute);
			for(ImportDirectory imp : filterImpdirs) {
				backupList.addAll(getRemovedList(pkgLoc, imp));
			}
		}
		if (postApp != null) {
			Collection<ConfigNode> filterCfgNodes = ModelUtility
					.filterXMLData(postApp.getConfigNode(), settingSupportAttribute);
			for (ConfigNode cfg : filterCfgNodes) {
				// Only config nodes without a component and with a non-empty file name are taken,
				// matching the nodes postAppGen writes to.
				if (cfg.getComponent() == null && cfg.getFile() != null && !cfg.getFile().isEmpty()) {
					backupList.add(new Path(cfg.getFile()));
				}
			}
		}
		if (configuration.getProject() == null) {
			return;
		}
		IPath projectDir = FileUtility.getSCProjectDirectory(configuration.getProject());
		for (IPath path : lstPath) {
			backupList.add(path.makeRelativeTo(projectDir));
		}
	}

	/**
	 * Lists the destination paths an import directory put into the project: the direct children of
	 * each package folder plus each import file, under the resolved import path. For example
	 * folder entries port.c and portmacro.h with import path src/rtos give src/rtos/port.c and
	 * src/rtos/portmacro.h. An import file with a new name uses that name instead of its last
	 * segment.
	 */
	private Collection<IPath> getRemovedList(IPath pkgLoc, ImportDirectory imp) {
		IPath prjPath = configuration.getProject().getPath();
		Collection<IPath> list = new LinkedList<>();
		IPath location = new Path(RTOSPathUtility.resolvePath(imp.getPath(), prjPath, settingSupportAttribute));
		for (String folderRelativePath : imp.getFolders()) {
			folderRelativePath = RTOSPathUtility.resolvePath(folderRelativePath, prjPath, settingSupportAttribute);
			// Folders are read from the RTOS package root, not the project, and are listed only
			// when they exist as directories.
			File original = pkgLoc.append(folderRelativePath).toFile();
			if (original.exists() && original.isDirectory()) {
				for (File subFile : original.listFiles()) {
					String fileName = subFile.getName();
					list.add(location.append(fileName));
				}
			}
		}
		for (ImportFile file : imp.getImportFiles()) {
			String fileRelativePath = RTOSPathUtility.resolvePath(file.getFilePath(), prjPath, settingSupportAttribute);
			IPath path = new Path(fileRelativePath);
			String fileName = path.lastSegment();
			if (file.getNewName() != null && !file.getNewName().isEmpty()) {
				fileName = file.getNewName();
			}
			list.add(location.append(fileName));
		}
		return list;
	}
	
	/**
	 * Reads the values saved by the last generation, keyed by configuration name for AzureRTOS and
	 * FreeRTOSLTS and by APPLICATION_ID for AmazonFreeRTOS. When nothing is stored, the map from
	 * an earlier load is kept, not cleared.
	 */
	public void loadPreValueList() {
		Memento data = null;
		if ("AzureRTOS".equals(rtosType)
			|| "FreeRTOSLTS".equals(rtosType)) {
			data = SettingFileUtility.readData(configuration.getProject(), APPLICATION_TYPE, configuration.getName());
		}else if ("AmazonFreeRTOS".equals(rtosType)) {
			data = SettingFileUtility.readData(configuration.getProject(), APPLICATION_TYPE, APPLICATION_ID);
		}
		
		if (data == null) {
			return;
		}
		preValueList.clear();
		// Each child holds one property id and its saved value.
		for (Memento setting : data.getChildren()) {
			preValueList.put(setting.getId(), setting.getString(SETTING_VALUE));
		}
	}
	
	@Override
	public void generateCode(Globals globals, SubMonitor progress) {
		super.generateCode(globals, progress);
		
		// Each registered extension sees each changed property's old application before its new
		// one.
		for(IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()){
			for (ApplicationProperty appProperty : appProperties) {
				if (appProperty.isConvertable()) {				
					cdtSupport.preAppSetup(smcProject, appProperty.getPreApp(), settingSupportAttribute);
					cdtSupport.postAppSetup(smcProject, appProperty.getPostApp(), settingSupportAttribute);
				}
			}
		}
	
		// Old files are removed before the new application's files are copied, so files that both
		// applications share end up present.
		for (ApplicationProperty appProperty : appProperties) {
			if (appProperty.isConvertable()) {
				preAppGen(smcProject, appProperty.getPreApp(), settingSupportAttribute);
				postAppGen(smcProject, appProperty.getPostApp(), settingSupportAttribute);
			}
		}
		// Current values are saved only after the switch, so the next run compares against them.
		savePreValueList();
		List<IPath> map = mapPath.get(configuration.getName());
		if (map == null) {
			return;
		}
		// Each collected config file is rewritten with macros from the whole configuration.
		map.forEach(item -> {
			AbstractMacroCode config = new ConfigMacroCode(configuration, item);
			config.generate(item.toFile(), configuration);
		});
		mapPath.remove(configuration.getName());
	}
	
	/**
	 * Removes the files imported by the old application's import directories that match the
	 * current attributes; a null model means there was no old application.
	 */
	private void preAppGen(ISMCProject smcProject, Application model, Map<String, Object> settingSupportAttribute) {
		if (model == null) {
			return;
		}
		Collection<ImportDirectory> filterImpdirs = ModelUtility
				.filterXMLData(model.getImportDir(), settingSupportAttribute);
		if (!filterImpdirs.isEmpty()) {
			FileUtility.removeFile(smcProject, filterImpdirs, settingSupportAttribute);

		}
	}

	/**
	 * Applies the new application: copies its matching import directories, writes each file-based
	 * config node's macros into the project file it names, then runs its source edits on the
	 * project.
	 */
	private void postAppGen(ISMCProject smcProject, Application model, Map<String, Object> settingSupportAttribute) {
		if (model == null) {
			return;
		}
		Collection<ImportDirectory> filterImpdirs = ModelUtility
				.filterXMLData(model.getImportDir(), settingSupportAttribute);
		if (!filterImpdirs.isEmpty()) {
			FileUtility.copyFile(smcProject, filterImpdirs, settingSupportAttribute);
		}

		Collection<ConfigNode> filterCfgNodes = ModelUtility
				.filterXMLData(model.getConfigNode(), settingSupportAttribute);
		for (ConfigNode configNode : filterCfgNodes) {
			if (configNode.getComponent() == null && configNode.getFile() != null && !configNode.getFile().isEmpty()) {
				IPath projectLocation = smcProject.getPath();
				IPath genPath = projectLocation.append(configNode.getFile());
				final Map<String, String> genMacros = new HashMap<>();
				// Duplicate config ids keep the last value.
				for (Config config : configNode.getConfigs()) {
					genMacros.put(config.getId(), config.getValue());
				}
				genMacroCodeToFile(genMacros, genPath);
			}
		}
		Collection<SourceEdit> filterSourceEdit = ModelUtility
				.filterXMLData(model.getSourceEditor(), settingSupportAttribute);
		FileUtility.doSourceEdit(filterSourceEdit, configuration.getProject().getPath());
	}

	/**
	 * Writes only the given macros in place of ConfigMacroCode's configuration-wide set; a header
	 * that does not exist is skipped, not created.
	 */
	private void genMacroCodeToFile(final Map<String, String> genMacros, IPath genPath) {
		File headerFile = genPath.toFile();
		if (!headerFile.exists()) {
			return;
		}
		AbstractMacroCode config = new ConfigMacroCode(configuration, genPath) {
			@Override
			protected void prepareMacro(Map<String, String> macros, List<Property> keywords) {
				macros.putAll(genMacros);
			}
		};
		config.generate(headerFile, configuration);
	}

	/**
	 * Replaces the saved values with the current value of each application property and writes
	 * them under the same key loadPreValueList reads, so both methods must keep the same key
	 * rules.
	 */
	private void savePreValueList() {
		preValueList.clear();
		for (ApplicationProperty app : appProperties) {
			preValueList.put(app.getId(), app.getPostValue());
		}
		Memento nodeMemento = null;
		if ("AzureRTOS".equals(rtosType)
				|| "FreeRTOSLTS".equals(rtosType)) {
			nodeMemento = new Memento(APPLICATION_TYPE, configuration.getName());
		} else if ("AmazonFreeRTOS".equals(rtosType)) {
			nodeMemento = new Memento(APPLICATION_TYPE, APPLICATION_ID);
		}
		for (Map.Entry<String, String> entry : preValueList.entrySet()) {
			Memento settingMemento = new Memento(SETTING_TYPE, entry.getKey());
			settingMemento.putString(SETTING_VALUE, entry.getValue());
			nodeMemento.putChild(settingMemento);
		}
		SettingFileUtility.writeData(configuration.getProject(), nodeMemento);
	}
	
	/**
	 * Copies each path in backupList from the project into the trash folder, and does nothing when
	 * the trash folder is missing. A destination already present is kept, so repeated calls never
	 * overwrite an earlier copy. An I/O failure is logged and the remaining paths are still tried.
	 */
	@Override
	public void backup() {
		if (!trashPath.toFile().exists()) {
			return;
		}
		for (IPath path : backupList) {
			try {
				File source = smcProject.getPath().append(path).toFile();
				if (!source.exists()) {
					continue;
				}
				File destination = trashPath.append(path).toFile();
				// Backup resource if have not already backup
				if (!destination.exists()) {
					if (source.isFile()) {
						FileUtils.copyFile(source, destination);
					} else if (source.isDirectory()) {
						FileUtils.copyDirectory(source, destination);
					}
				}
			} catch (IOException e) {
				RTOSConfiguratorPlugin.logException(e);
			}
		}
	}
	
	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}
	
	@Override
	public <T> T getAdapter(Class<T> type) {
		return null;
	}

	/**
	 * Contributes no files or globals of its own; its output comes from file copies and macro
	 * rewrites in generateCode.
	 */
	@Override
	public Collection<com.velrator.smc.content.IFile> getFiles() {
		return new ArrayList<com.velrator.smc.content.IFile>();
	}

	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}

	/**
	 * Maps each new application to whether its property changed; properties sharing the same new
	 * application, including a null one, collapse into one entry where the last one wins.
	 */
	public Map<Application, Boolean> getPostApp() {
		Map<Application, Boolean> appMap = new HashMap<Application, Boolean>();
		for (ApplicationProperty appProperty : appProperties) {
			appMap.put(appProperty.getPostApp(), appProperty.isConvertable());
		}
		return appMap;
	}
	
	/**
	 * Keys each changed flag by a one-entry map from old to new application, so equal pairs
	 * collapse into a single entry.
	 */
	public Map<Map<Application, Application>, Boolean> getApps() {
		Map<Map<Application, Application>, Boolean> appMap = new HashMap<>();
		for (ApplicationProperty appProperty : appProperties) {
			Map<Application, Application> app= new HashMap<>();
			app.put(appProperty.getPreApp(), appProperty.getPostApp());
			appMap.put(app, appProperty.isConvertable());
		}
		return appMap;
	}
}
