/*
 * Coordinates the per-generation state for generated components through one lazily created
 * instance and shared static collections. postSourceGeneration records each configuration under
 * its module name plus version. It then copies the component's configuration files into the
 * project's settings folder, and creates the output folder when that folder is a linked variant.
 * getComponentResource picks how a component's output folder is modelled: a linked folder, a plain
 * folder or individually linked files when the project has a custom path, and otherwise a
 * per-package cached folder. clearModuleMap resets the modules, the new XML names and the folder
 * cache before generation runs again.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.ExtractDir;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rz.utility.ProjectPathUtil;
import com.velrator.smc.tools.swcomponent.fit.source.ICode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class CodeGen {
	/**
	 * Keyed by module name and version joined with no separator, so "uart" and "1.0" give
	 * "uart1.0". Each list grows by one entry per postSourceGeneration call.
	 */
	private static Map<String, List<FitConfiguration>> modules = new HashMap<String, List<FitConfiguration>>();
	/**
	 * File names of XML configurations handled in the current generation. Names are recorded even
	 * when no backup copy was made.
	 */
	private static Set<String> newXmlFiles = new HashSet<>();
	/**
	 * Replaced as a whole by setOldXmlFiles and read only through synchronized accessors.
	 */
	private static Set<String> oldXmlFiles = new HashSet<>();
	private static CodeGen instance;
	/**
	 * A cache that getSmcFolderByPackage fills. It is used only when the project has no custom
	 * path, or when none of the custom path branches apply.
	 */
	private Map<PackageInfo, IComponentFolder> smcFolderMap = new HashMap<>();

	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized CodeGen getInstance() {
		if (instance == null) {
			instance = new CodeGen();
		}
		return instance;
	}
	
	private CodeGen() {
	}

	/**
	 * @return the modules
	 * @category getter
	 */
	public static Map<String, List<FitConfiguration>> getModules() {
		// Returns the live map, unlike the XML getters, so changes made by callers affect the
		// shared state.
		return modules;
	}

	/**
	 * @return the newXmlFiles
	 * @category getter
	 */
	public static Set<String> getNewXmlFiles() {
		// Returns a copy so that callers cannot change the shared set.
		return new HashSet<>(newXmlFiles);
	}
	
	/**
	 * @return the oldXmlFiles
	 * @category synced getter
	 */
	public static synchronized Set<String> getOldXmlFiles() {
		return new HashSet<>(oldXmlFiles);
	}

	/**
	 * @param xmlFiles the xmlFiles to set
	 * @category synced setter
	 */
	public static synchronized void setOldXmlFiles(Set<String> xmlFiles) {
		// A null argument leaves an empty set instead of a null field.
		if (xmlFiles != null) {
			oldXmlFiles = new HashSet<>(xmlFiles);
		} else {
			oldXmlFiles = new HashSet<>();
		}
	}
	
	/**
	 * Clear up all variables and collections when re-generating code.
	 * 
	 */
	public static void clearModuleMap() {
		// oldXmlFiles is left untouched here. Only the module map, the new XML names and the
		// folder cache are reset.
		modules.clear();
		newXmlFiles.clear();
		getInstance().smcFolderMap.clear();
	}

	/**
	 * Order of steps: record the configuration, back up the MDF and XML files, then create the
	 * output resource when it is linked.
	 */
	public void postSourceGeneration(FitConfiguration configuration, String moduleName, String moduleVersion) {
		saveModules(configuration, moduleName + moduleVersion);
		saveFitConfigFile(configuration, "_extend.mdf");
		saveFitConfigFile(configuration, ".xml");
		
		IComponentFolder componentResource = getComponentResource(configuration.getProject(), configuration.getFitComponent().getDefaultPackInfo());
		// A NormalFolder result is not created here. Only the LinkedFolder and LinkedFile variants
		// get createFolder.
		if (componentResource instanceof LinkedFolder || componentResource instanceof LinkedFile) {
			componentResource.createFolder(configuration.getProject());
		}
	}
	
	public IPath getComponentGeneratedLoc(ISMCProject project, PackageInfo pack) {
		IComponentFolder smcFolder = getComponentResource(project, pack);
		return smcFolder.getAbsolutePath(project);
	}

	public String getComponentPrjRelativeLoc(ISMCProject project, PackageInfo pack) {
		IComponentFolder smcFolder = getComponentResource(project, pack);
		return smcFolder.getRelativePathFromProjectLoc();
	}
	
	public String getBaseGeneratedLoc(ISMCProject project) {
		if (CustomPathUtil.hasCustomPath(project)) {
			return CustomPathUtil.getGeneratedPath(project);
		}
		// Without a custom path, the project location itself is the base.
		return project.getPath().toOSString();
	}
	
	public String getBasePrjRelativeLoc(ISMCProject project) {
		if (CustomPathUtil.hasCustomPath(project)) {
			return CustomPathUtil.getLinkedRelativePath(project);
		}
		// Without a custom path, files are generated in the project root, so the relative base is
		// empty.
		return "";
	}
	
	public IComponentFolder getComponentResource(ISMCProject project, PackageInfo pack) {
		if (CustomPathUtil.hasCustomPath(project)) {
			// The same driver subpath is appended to both the custom generated path and the linked
			// relative path.
			String driverLoc = ProjectPathUtil.getDriverFolderPath(pack);
			final String generatedLoc = Paths.get(CustomPathUtil.getGeneratedPath(project), driverLoc).toString();
			final String linkedLoc = Paths.get(CustomPathUtil.getLinkedRelativePath(project), driverLoc).toString();
			if (CustomPathUtil.usesFolder(project)) {
				if (CustomPathUtil.isLinked(project)) {
					return new LinkedFolder(generatedLoc, new NormalFolder(linkedLoc));
				} else {
					// Removes the project location from the generated path: with project "/ws/p"
					// and generated "/ws/p/out/drv", the folder path becomes "/out/drv".
					return new NormalFolder(generatedLoc.replace(project.getPath().toOSString(), ""));
				}
			} else if (CustomPathUtil.usesFile(project)) {
				// Passed to LinkedFile so that it can build NormalFolder instances for its project
				// folder and for each generated subfolder.
				Function<String, IComponentFolder> normalFolderCreator = new Function<String, IComponentFolder>() {
					@Override
					public IComponentFolder apply(String normalFolderLoc) {
						return new NormalFolder(normalFolderLoc);
					}
				};
				return new LinkedFile(project, generatedLoc, linkedLoc, normalFolderCreator);
			}
		}
		// Also reached when a custom path exists but neither the folder mode nor the file mode
		// applies.
		return getSmcFolderByPackage(pack);
	}

	/**
	 * Appends to the existing list or starts a new one. Duplicate configurations are kept.
	 */
	private void saveModules(FitConfiguration configuration, String moduleKey) {
		List<FitConfiguration> configurations;
		if (modules.containsKey(moduleKey)) {
			configurations = modules.get(moduleKey);
		} else {
			configurations = new ArrayList<FitConfiguration>();
		}
		configurations.add(configuration);

		modules.put(moduleKey, configurations);
	}

	private void saveFitConfigFile(FitConfiguration configuration, String fileNameExtension) {
		String fitmodulePath = ModuleRegistry
				.getRepositoryLocation(ModuleRegistry.PackageType.RSCD.name(), "");
		final String fileName = configuration.getFitComponent().getFileName() + fileNameExtension;
		String filePath = fitmodulePath + fileName;
		File configFile = new File(filePath);
		File settingFolder = new File(
				ProjectPathUtil.getSettingFolderPath(configuration.getProject()).toString());
		File backupFile = new File(settingFolder.toString(), configFile.getName());
		// An existing backup is never overwritten. A missing source file makes Files.copy throw,
		// and that error is only logged.
		if (!backupFile.exists()) {
			if (!settingFolder.exists())
				settingFolder.mkdirs();
			try {
				Files.copy(configFile.toPath(), backupFile.toPath());
			} catch (IOException e) {
				BundleUtils.logException(e);
			}
		}
		
		// Only XML names are recorded, whether or not a copy took place.
		if(fileNameExtension.contains(CodeConstants.XML_FILE_EXTENSION)) {
			newXmlFiles.add(fileName);
		}
	}
	
	public List<ICode> getCodeFiles(IConfiguration configuration) {
		// Only FitConfiguration instances whose project passes the BundleUtils device check
		// produce code. All other configurations get an empty list.
		if (configuration instanceof FitConfiguration && BundleUtils.isDeviceForRZA2(configuration.getProject())) {
			List<ICode> codeFiles = new LinkedList<>();
			FitConfiguration fitConfig = (FitConfiguration) configuration;
			FitComponent fitComponent = fitConfig.getFitComponent();
			IPath generatePath = getComponentGeneratedLoc(fitConfig.getProject(), fitComponent.getDefaultPackInfo());
			// The unzip code always comes first, followed by the macro header only for the MACRO
			// generation type.
			ICode zipCode = new UnzipPackageCode(fitConfig, generatePath);
			zipCode.setRelativePath(getComponentPrjRelativeLoc(fitConfig.getProject(), fitComponent.getDefaultPackInfo()));
			codeFiles.add(zipCode);
			
			if (ConfigInfo.GenerationType.MACRO.equals(fitConfig.getGenerationType())) {
				File configFile = getConfigFile(fitConfig.getProject(), fitComponent);
				codeFiles.add(new RzMacroCode(fitConfig, configFile));
			}
			return codeFiles;
		}
		return new ArrayList<>();
	}

	public StructureCode getStructureCode(FitConfiguration configuration) {
		FitComponent component = configuration.getFitComponent();

		// The generate path receives the full header file path from getConfigFile, while the file
		// name and extension are set separately below.
		String desDir = getConfigFile(configuration.getProject(), component).toString();
		StructureCode configCode = new StructureCode();
		configCode.setGeneratePath(new Path(desDir));
		configCode.setFileName(component.getDisplay() + CodeConstants.DRIVER_FILE_NAME);
		configCode.setFileExtend(CodeConstants.HEADER_EXTENSION);
		return configCode;
	}
	
	private File getConfigFile(ISMCProject projectPath, FitComponent component) {
		// Resolves to <component folder>/inc/<display>_drv_sc_cfg.h, so display name "gpio" gives
		// inc/gpio_drv_sc_cfg.h.
		return getComponentGeneratedLoc(projectPath, component.getDefaultPackInfo()).append("inc")
				.append(component.getDisplay() + CodeConstants.DRIVER_FILE_NAME + CodeConstants.HEADER_EXTENSION)
				.toFile();
	}
	
	private IComponentFolder getSmcFolderByPackage(PackageInfo pack) {
		if (smcFolderMap.containsKey(pack)) {
			return smcFolderMap.get(pack);
		}
		
		IComponentFolder driverFolder = new NormalFolder(ProjectPathUtil.getDriverFolderPath(pack));
		ExtractDir extractDir = pack.getExtractDir();
		// With no extract directory or an empty linked location, the plain driver folder is
		// cached. Otherwise the driver folder is wrapped in a LinkedFolder that points at the
		// linked location.
		if (extractDir == null || extractDir.getLinkedResourceLoc().isEmpty()) {
			smcFolderMap.put(pack, driverFolder);
			return driverFolder;
		}
		
		IComponentFolder linkedFolder = new LinkedFolder(extractDir.getLinkedResourceLoc(), driverFolder);
		smcFolderMap.put(pack, linkedFolder);
		return linkedFolder;
	}
	
	
}
