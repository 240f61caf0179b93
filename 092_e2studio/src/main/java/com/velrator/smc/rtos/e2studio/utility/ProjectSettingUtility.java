package com.velrator.smc.rtos.e2studio.utility;

import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.cdtsupport.RtosCdtUtils;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.AbstractGCCToolchain;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerAssignmentStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerInputSectionStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerOutputSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AsmIncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.IncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerScript;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MacroDefinition;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.PreInclude;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Section;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.StandardLibrary;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.XmlNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccAssignmentStatement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccInputSectionStatement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccSectionAddress;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.BuildPaths;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.FileInfoMatcherDescription;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceFilterDescription;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Provide several functions for Project Generation.
 *
 **/
@SuppressWarnings("restriction")
public class ProjectSettingUtility {

	// Tool IDs & Option IDs
	private static final String LINKER_OPTION_SECTION_VIEWER = "com.velrator.cdt.managedbuild.velrator.ccrx.linker.option.linkerSection";
	/**
	 * Linker tool superclass ID; together with LINKER_OPTION_SECTION_VIEWER above it, it locates
	 * the option whose string value the section methods parse and rewrite.
	 */
	private static final String LINKER_TOOLID = "com.velrator.cdt.managedbuild.velrator.ccrx.base.linker";
	/**
	 * moveLinkerScriptFileFromDefaultLoc replaces this token with the project's OS location. It is
	 * also the value given to the PROJECT_LOC build variable for the AMAZONFREERTOS type.
	 */
	private static final String PROJECT_LOC_VALUE_BUILD_VARIABLE = "${ProjDirPath}";
	/**
	 * ${PROJECT_LOC} with its braces percent-encoded, the same form that getRelativeURILocation
	 * produces and that the SMC_GENERATED_LOC default URIs begin with.
	 */
	private static final String PROJECT_LOC_VALUE = "$%7BPROJECT_LOC%7D";
	/**
	 * Librarian option superclass IDs, one per standard header. putLib maps the header labels
	 * found in StandardLibrary entries to these IDs.
	 */
	private static final String CTYPE = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headCtype";
	private static final String WCTYPE = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headWcType";
	private static final String WCHAR = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headWchar";
	private static final String FENV = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headFenv";
	private static final String INTTYPES = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headInttypes";
	private static final String STDARG = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headStdarg";
	private static final String MATHF = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headMathf";
	private static final String MATH = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headMath";
	private static final String NEW = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headNew";
	private static final String STRING = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headString";
	private static final String STDLIB = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headStdlib";
	private static final String STDIO = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headStdio";
	private static final String IOS = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headIos";
	private static final String COMPLEX = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headComplex";
	private static final String CPPSTRING = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headCppString";
	private static final String C99COMPLEX = "com.velrator.cdt.managedbuild.velrator.ccrx.librarian.option.headC99Complex";
	/**
	 * Maps header labels to option IDs. setStandardLibrary fills it through putLib on first use,
	 * and every later call shares it.
	 */
	private static Map<String, String> maplibs = new HashMap<>();
	
	/**
	 * Name of the properties file that savePreGeneationPath writes into the project-scope settings
	 * location.
	 */
	private static final String GEN_SETTING_FILE_NAME = "com.velrator.smc.generationsetting.properties";
	
	/**
	 * Matcher ID used for every resource filter created or compared here. The argument string of
	 * each filter comes from the ResourceFilter model.
	 */
	private static final String MATCHER_ID = "org.eclipse.ui.ide.multiFilter";
	/**
	 * Properties key under which the generated-code location is stored, relative to the project.
	 */
	private static final String PRE_GENERATION_PATH = "PreGenerationPath";
	/**
	 * Configuration value that marks an add-on application as selected. addSettingAction applies
	 * only add-ons whose value equals this exactly.
	 */
	private static final String ENABLED = "1";
	

	/**
	 * Which hyphen in a filter argument ends the fixed prefix and starts the pipe-separated file
	 * or folder list. ordinalIndexOf looks for this occurrence.
	 */
	private static final int POSITION_OF_HYPHEN_RESOURCE_FILTER = 5;
	/**
	 * Private constructor
	 */
	private ProjectSettingUtility() {
	}

	/**
	 * For each MacroDefinition, adds its compiler macros (flag true) and its assembler macros
	 * (flag false) for the toolchain, making one call per non-empty list and passing the entry's
	 * overridden flag. Other model types are skipped. "toolchain" must be present in the attribute
	 * map, or toString throws.
	 */
	public static <T> void addMacroDefinition(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String toolchain = attribute.get("toolchain").toString();
		for (T mdl : model) {
			if(!(mdl instanceof MacroDefinition)) continue;
			
			MacroDefinition marcoDefinition = (MacroDefinition) mdl;
			
			if (!marcoDefinition.getCompilerMacros().isEmpty()) {
				RtosCdtUtils.addMacroDefinition(project, toolchain,
						marcoDefinition.getCompilerMacros(), true,
						marcoDefinition.isOverridden());
			}

			if (!marcoDefinition.getAssemblerMacros().isEmpty()) {
				RtosCdtUtils.addMacroDefinition(project, toolchain,
						marcoDefinition.getAssemblerMacros(), false,
						marcoDefinition.isOverridden());
			}
		}
	}

	/**
	 * Moves src/linker_script.ld to newLocation after replacing ${ProjDirPath} with the project's
	 * OS location. For example, ${ProjDirPath}/linker/x.ld becomes <project>/linker/x.ld.
	 */
	private static void moveLinkerScriptFileFromDefaultLoc(final IProject project,
			String newLocation) {
		IPath defaultLoc = project.getLocation().append("src/linker_script.ld");
		IPath newLoc = new Path(newLocation.replace(PROJECT_LOC_VALUE_BUILD_VARIABLE,project.getLocation().toOSString()));
		// Do nothing in case the linker_script.ld doesn't exist or new location is same as current path or exist
		if (!defaultLoc.toFile().exists()
				|| newLoc.toFile().exists()
				|| newLoc.equals(defaultLoc)) {
			return;
		} 
		// Put the linker script to another place
		FileUtility.moveFileOrDirectory(defaultLoc.toFile(), newLoc.toFile());
		// Clear src folder if there is no file in src 
		if(defaultLoc.toFile().getParentFile().list().length == 0) {
			// Runs only after the move. The src folder is deleted only when the move left it with
			// no entries.
			FileUtility.deleteDirectory(defaultLoc.toFile().getParentFile());
		}
	}

	/**
	 * Collects the linker script files of every LinkerScript entry, in model order, and sets them
	 * for the toolchain in one call. For the rtosType literal tested below, each file is first
	 * moved out of the default src location. After the first move the default script is gone, so
	 * later targets in the list are skipped by the existence check.
	 */
	public static <T> void addLinkerScipt(final IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String rtosType = attribute.get("rtosType").toString();
		String toolchain = attribute.get("toolchain").toString();
		Collection<String> values = new LinkedList<>();
		for (T mdl : model) {
			if(!(mdl instanceof LinkerScript)) continue;
			
			LinkerScript linkerScript = (LinkerScript) mdl;
			// Matches the literal string here, while other methods compare against RTOSType
			// constants.
			if("AmazonFreeRTOS".equals(rtosType)) {
				// Move the linker script from its default location to each configured location
				for (String linker:linkerScript.getLinkerScriptFiles()) {
					moveLinkerScriptFileFromDefaultLoc(project, linker);		
				}
			}
			values.addAll(linkerScript.getLinkerScriptFiles());	
		}

		if (!values.isEmpty()) {
			RtosCdtUtils.setLinkerScript(project, toolchain,values);
		}
	}

	/**
	 * Applies LinkerSection entries for the "RXC" toolchain only. RAM/ROM mappings are set and
	 * saved in every configuration. The collected Section objects are then merged into the linker
	 * section option by the private overload, which fetches its own project description.
	 */
	public static <T> void addCCRXSection(final IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		// get  tool chain
		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attribute);
		if (!selectedToolchain.equals("RXC")) {
			return;
		}
		
		Collection<String> values = new LinkedList<>();
		Collection<Section> sections = new LinkedList<>();
		for (T mdl : model) {
			if(!(mdl instanceof LinkerSection)) continue;
			
			LinkerSection linkerSection = (LinkerSection) mdl;
			values.addAll(linkerSection.getMappedRamRoms());
			sections.addAll(linkerSection.getSections());
		}
		// Fetched writable (true) so that changes made through each configuration's IConfiguration
		// are kept when this description is saved.
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();

		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {

				if (!values.isEmpty()) {
					RtosCdtUtils.setRamRoms(config, values);
				}

				// Saved on every configuration pass, even when values is empty. A failure is
				// logged and the loop continues with the next configuration.
				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);

			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}

		if (!sections.isEmpty()) {
			addCCRXSection(project, sections);
		}
	}

	/**
	 * Sets build variables in every configuration from XmlNodeModel entries, using getKey as the
	 * name and getPath as the value. For the AMAZONFREERTOS type, AFR_HOME and PROJECT_LOC are
	 * seeded first, so a model entry with the same key replaces them. Any exception, including one
	 * from a missing attribute, is logged and ends the whole method.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void addBuildVariables(final IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		try {
			IPath rtosPath = (IPath) attribute.get("rtosPath");

			// When a relative form exists, it is prefixed with ${PROJECT_LOC}. For example,
			// project /w/p and rtosPath /w/rtos give ${PROJECT_LOC}/../rtos with the platform
			// separator. A path with no relative form stays absolute and is used as is.
			IPath relativeAfrHome = rtosPath.makeRelativeTo(project
					.getLocation());
			String afrHome;
			if (relativeAfrHome.toFile().isAbsolute()) {
				afrHome = relativeAfrHome.toOSString();
			} else {
				// change to build variables for afr home (${PROJECT_LOC}/cfg,
				// ${PROJECT_LOC}/..)
				afrHome = "${PROJECT_LOC}"
						+ File.separator
						+ relativeAfrHome.toOSString();
			}

			// A HashMap, so variables are written in hash order rather than in the order they were
			// put.
			Map<String, String> mapBuildVar = (Map<String, String>) new HashMap();
			// check rtosType
			String rtosType = attribute.get("rtosType").toString();
			if (rtosType.equals(RTOSType.AMAZONFREERTOS.toString())) {
				mapBuildVar.put("AFR_HOME", afrHome);
				mapBuildVar.put("PROJECT_LOC",
						PROJECT_LOC_VALUE_BUILD_VARIABLE);
			}

			for (T mdl : model) {
				if(!(mdl instanceof XmlNodeModel)) continue;

				XmlNodeModel buildVariable = (XmlNodeModel) mdl;
				mapBuildVar.put(buildVariable.getKey(),
						buildVariable.getPath());
			}

			ICProjectDescription cprojDesc = CoreModel.getDefault()
					.getProjectDescription(project, true);
			ICConfigurationDescription[] configurations = cprojDesc
					.getConfigurations();
			for (ICConfigurationDescription cfgDes : configurations) {
				IConfiguration config = ManagedBuildManager
						.getConfigurationForDescription(cfgDes);
				// Writes every variable into every configuration by configuration name. A failure
				// on one variable is logged and the others still run.
				mapBuildVar.forEach((key, value) -> {
					try {
						RtosCdtUtils.setCdtBuildVar(project, config.getName(),
								key, value, 5);
					} catch (CoreException e) {
						LogUtils.logException(e);
					}
				});
			}
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Writes each map entry as a build variable into every configuration, with no seeding and no
	 * model filtering. An empty map returns before the project description is read.
	 */
	public static void addBuildVariables(final IProject project,
			Map<String, String> mapData) {
		if (mapData.isEmpty())
			return;
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			mapData.forEach((key, value) -> {
				try {
					RtosCdtUtils.setCdtBuildVar(project,
							config.getName(), key, value, 5);
				} catch (CoreException e) {
					LogUtils.logException(e);
				}
			});
		}
	}

	/**
	 * Defines project path variables as URIs. Model entries are resolved through RTOSPathUtility
	 * and form-encoded in UTF-8 before URI.create. For the FREERTOSLTS type, package-root entries
	 * and the AFR_HOME key get a ${PROJECT_LOC}-relative URI from updateLinkedMap instead. An
	 * empty model yields a single SMC_GENERATED_LOC default, chosen by rtosType and device group.
	 */
	public static <T> void addLinkedResources(final IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		Map<String, URI> mapLinkedResource = (Map<String, URI>) new HashMap();
		IPath rtosPath = (IPath) attribute.get("rtosPath");
		// Computed on every call, but stored under AFR_HOME only for the AMAZONFREERTOS type.
		URI afrHomeUri = getRelativeURILocation(project, rtosPath);

		// check rtosType
		String rtosType = attribute.get("rtosType").toString();

		if (rtosType.equals(RTOSType.AMAZONFREERTOS.toString())) {
			mapLinkedResource.put("AFR_HOME",
					afrHomeUri);
		}
		
		// Read only when the model is empty and the type is AMAZONFREERTOS. The group literal
		// tested below selects the core_package/generate location; any other group gets the
		// smc_gen one.
		String deviceGroup = (String) attribute.get("group");
		
		if(!model.isEmpty()){
			for (T mdl : model) {
				if (!(mdl instanceof XmlNodeModel))
					continue;
				XmlNodeModel linkedResource = (XmlNodeModel) mdl;

				try {
					// Applies only to the FREERTOSLTS type. For other types, a package-root or
					// AFR_HOME entry takes the encoded branch like any other entry.
					if ((linkedResource.isPackageRoot()
							|| "AFR_HOME"
									.equalsIgnoreCase(linkedResource.getKey()))
							&& RTOSType.FREERTOSLTS.toString()
									.equals(rtosType)) {
						updateLinkedMap(project, mapLinkedResource,
								linkedResource, rtosPath);
					} else {
						String path = URLEncoder.encode(RTOSPathUtility.resolvePath(
								linkedResource.getPath(), project.getLocation(),
								attribute), "UTF-8");
						mapLinkedResource.put(linkedResource.getKey(),
								URI.create(path));
					}
				} catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must provide. If this were ever
                    // reached, only the current entry would be skipped.
                    e.printStackTrace();
				}
			}
		} else {
			if(rtosType.equals(RTOSType.AMAZONFREERTOS.toString())) {
				if(deviceGroup.equals("RZA2M")) {
					mapLinkedResource.put("SMC_GENERATED_LOC",
							URI.create("$%7BPROJECT_LOC%7D/application_code/velrator_code/core_package/generate"));
				}
				else {
					mapLinkedResource.put("SMC_GENERATED_LOC",
							URI.create("$%7BPROJECT_LOC%7D/application_code/velrator_code/smc_gen"));
				}
				
			} else {
				mapLinkedResource.put("SMC_GENERATED_LOC",
						URI.create("$%7BPROJECT_LOC%7D/src/smc_gen"));
			}
		}

		// Writes only variables that are absent or whose URI differs, so repeated runs leave
		// unchanged variables alone. A CoreException is logged per key.
		mapLinkedResource.forEach((key, value) -> {
			try {
				List<String> current = Arrays.asList(project
						.getPathVariableManager().getPathVariableNames());
				if (!current.contains(key)
						|| (!project.getPathVariableManager().getURIValue(key)
								.equals(value))) {
					project.getPathVariableManager().setURIValue(key, value);
				}
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		});
	}

	/**
	 * Returns absolutePath as a URI relative to ${PROJECT_LOC} where possible. The path variable
	 * manager converts the user-format string, then braces are percent-encoded and backslashes
	 * turned into slashes so that URI.create accepts it. For example, ${PROJECT_LOC}/../rtos
	 * becomes $%7BPROJECT_LOC%7D/../rtos if the manager leaves the text as is. If the string still
	 * holds a character illegal in a URI, a file URI of the absolute path is returned.
	 */
	public static URI getRelativeURILocation(IProject project, IPath absolutePath){
		// change to build variables
		IPath relativePath = absolutePath.makeRelativeTo(project
				.getLocation());
		File file = new File(relativePath.toString());
		// makeRelativeTo returns the path unchanged when it is on a different device from the
		// project, so such paths become plain file URIs.
		if(file.isAbsolute()){
			return file.toURI();
		}
		String rawRelativePath = "${PROJECT_LOC}"
				+ File.separator
				+ relativePath.toOSString();
		
		String relativePathFormated = project.getPathVariableManager().convertFromUserEditableFormat(rawRelativePath, false);
		
		String uriConverted = relativePathFormated.replace("{", "%7B")
				.replace("}", "%7D").replace("\\", "/");
		try {
			return URI.create(uriConverted);
		} catch (IllegalArgumentException e) {
			LogUtils.logException(e, MessageFormat.format("Illegal character in package location {0}", absolutePath.toOSString()));
			return absolutePath.toFile().toURI();
		}
		
	}

	/**
	 * Stores the item's key with a ${PROJECT_LOC}-relative URI of its package path. An empty item
	 * path falls back to rtosPath, so a bare AFR_HOME entry points at the RTOS root.
	 */
	private static void updateLinkedMap(IProject proj,
			Map<String, URI> map,
			XmlNodeModel item, IPath rtosPath) {
		IPath packagePath;
		if (item.getPath().isEmpty()) {
			packagePath = rtosPath;
		} else {
			packagePath = new Path(item.getPath());
		}
		URI pkgRoot = getRelativeURILocation(proj, packagePath);
		map.put(item.getKey(), pkgRoot);
	}

	/**
	 * Sets StandardLibrary header options only when the toolchain is "RXC"; other toolchains are
	 * left untouched.
	 */
	public static <T> void setCCRXStandardLibrary(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		// get  tool chain
		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attribute);
		if (!selectedToolchain.equals("RXC")) {
			return;
		}
		setStandardLibrary(project, model, attribute, true);
	}

	/**
	 * Resolves every IncludeDir path against the project location and the attributes, then adds
	 * them all as include search paths in one call. rtosType is passed through as is and may be
	 * null, since it is cast rather than converted with toString.
	 */
	public static <T> void addCompilerInclude(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String rtosType = (String) attribute.get("rtosType");
		Collection<String> paths = new LinkedList<>();
		for (T mdl : model) {
			if(!(mdl instanceof IncludeDir)) continue;
			
			IncludeDir includeDir = (IncludeDir) mdl;			
			includeDir.getPaths().forEach(path -> paths.add(RTOSPathUtility
					.resolvePath(path, project.getLocation(), attribute)));
		}

		if (!paths.isEmpty()) {
			RtosCdtUtils.addIncludeSearchPath(project, paths, rtosType);
		}
	}

	/**
	 * Adds assembler include paths for the toolchain. Unlike compiler include paths, they are
	 * passed exactly as written, without resolvePath.
	 */
	public static <T> void addASMInclude(IProject project, Collection<T> model,
			Map<String, Object> attribute) {
		String toolchain = attribute.get("toolchain").toString();
		Collection<String> paths = new LinkedList<>();

		for (T mdl : model) {
			if(!(mdl instanceof AsmIncludeDir)) continue;

			AsmIncludeDir includeDir = (AsmIncludeDir) mdl;
			paths.addAll(includeDir.getPaths());
		}

		if (!paths.isEmpty()) {
			RtosCdtUtils.addIncludeASMCompiler(project, toolchain,
					paths);
		}
	}
	
	/**
	 * Adds PreInclude files to every configuration, for "RXC" only. The description is saved on
	 * each configuration pass even when no file was collected.
	 */
	public static <T> void addCCRXPreInclude(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attribute);
		if(!selectedToolchain.equals("RXC")) {
			// toolchain is changed, should not add include file.
			return;
		}
		
		List<String> files = new ArrayList<>();
		for (T mdl : model) {
			if (!(mdl instanceof PreInclude))
				continue;

			PreInclude preInclude = (PreInclude) mdl;
			files.addAll(preInclude.getFiles());
		}
		
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {

				if (!files.isEmpty()) {
					RtosCdtUtils.addPreIncludePath(config, files.toArray(new String[files.size()]));
				}

				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);

			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
	}

	/**
	 * Creates workspace links for each LinkDirectory. The destination is the entry's resolved path
	 * inside the project. Link sources are written as key followed by a path relative to the RTOS
	 * root, so key names the root that each link resolves against. A folder entry becomes either
	 * one linked folder or file links mirroring its tree; listed files are linked one by one.
	 */
	public static <T> void createLinkedFile(final IProject prj,
			Collection<T> model, Map<String, Object> attribute, String key) {
		try {
			// Refreshed first so that the exists and isLinked checks below see the current state
			// on disk.
			prj.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}

		for (T mdl : model) {
			if (!(mdl instanceof LinkDirectory))
				continue;

			LinkDirectory linkDirectory = (LinkDirectory) mdl;
			IPath location = new Path(RTOSPathUtility.resolvePath(
					linkDirectory.getPath(), prj.getLocation(), attribute));

			// Skipped when the destination or any of its ancestors is already a linked folder, so
			// content covered by an earlier link is not linked again.
			if (prj.getFolder(location).isLinked(IResource.CHECK_ANCESTORS)) {
				continue;
			}

			if (!linkDirectory.getFolder().isEmpty()) {
				String ipath = RTOSPathUtility.resolvePath(
						linkDirectory.getFolder(), prj.getLocation(), attribute);
				IPath rtosPath = (IPath) attribute
						.get("rtosPath");
				// The folder is read on disk as rtosPath/ipath, while link sources use key/ipath.
				// Both forms assume ipath is relative to the RTOS root.
				File file = rtosPath.append(Path.fromOSString(ipath)).toFile();
				if (!linkDirectory.isLinkedFolder()) {
					createLinkFilesInFolder(prj, new Path(file.toString()),
							location, rtosPath, key);
				} else {
					createLinkedFolder(Path.fromOSString(key + "/" + ipath),
							location, prj);
				}
			}

			for (String ipath : linkDirectory.getFiles()) {
				ipath = RTOSPathUtility.resolvePath(ipath, prj.getLocation(),
						attribute);
				createLinkedFile(Path.fromOSString(key + "/" + ipath), location,
						prj);
			}
		}
	}

	/**
	 * Walks src recursively and links each file into the matching subfolder of des, using symbol
	 * plus the file's path relative to rootPath as the source. For example, rootPath /r, src
	 * /r/lib, file /r/lib/a/x.c and des src/lib give destination src/lib/a and source
	 * symbol/lib/a/x.c. A missing src does nothing.
	 */
	private static void createLinkFilesInFolder(final IProject proj,
			IPath src, IPath des, IPath rootPath, String symbol) {
		if (!src.toFile().exists())
			return;
		for (File file : src.toFile().listFiles()) {
			if (file.isDirectory()) {
				createLinkFilesInFolder(
						proj,
						new Path(file.toString()),
						des.append(new Path(file.toString()).lastSegment()),
						rootPath, symbol);
			} else if (file.isFile()) {
				IPath rltPath = new Path(file.toString())
						.makeRelativeTo(rootPath);
				createLinkedFile(Path.fromOSString(symbol).append(rltPath),
						des, proj);
			}
		}
	}

	/**
	 * Links one file, named after the source's last segment, into desPath, creating any missing
	 * folders first. If a file of that name already exists there, linked or not, it is left as it
	 * is.
	 */
	public static void createLinkedFile(IPath sourcePath, IPath desPath,
			IProject project) {
		IFolder folder = project.getFolder(desPath);
		if (!folder.exists()) {
			createFolder(folder, project);
		}
		IFile reffile = folder.getFile(sourcePath.lastSegment());
		if (!reffile.exists()) {
			try {
				reffile.createLink(sourcePath, IResource.REPLACE, null);
			} catch (CoreException e) {
				LogUtils.logException(e, "File is not linked: " + desPath);
			}
		}
	}

	/**
	 * Links desPath to sourcePath unless it is already a link. A missing parent is created on disk
	 * first, because a linked folder needs an existing parent. A failure is logged with the
	 * destination path.
	 */
	public static void createLinkedFolder(IPath sourcePath, IPath desPath,
			IProject project) {
		IFolder folder = project.getFolder(desPath);
		if (folder.isLinked()) {
			return;
		}
		if (!folder.getParent().exists()) {
			createFolderIfNotExist(folder.getParent());
		}
		try {
			folder.createLink(sourcePath, IResource.REPLACE, null);
		} catch (CoreException e) {
			LogUtils.logException(e, "Folder is not linked: " + desPath);
		}
	}

	/**
	 * Creates the folder and any missing ancestors directly on the file system, then refreshes one
	 * level so the workspace registers it.
	 */
	private static void createFolderIfNotExist(IResource folder) {
		try {
			if (!folder.exists()) {
				folder.getLocation().toFile().mkdirs();
				folder.refreshLocal(IResource.DEPTH_ONE, null);
			}
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Collects the compiler and assembler macros of every non-kept MacroDefinition and removes
	 * each group with one call. Unlike the add path, the overridden flag plays no part.
	 */
	public static <T> void removeMacroDefinition(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String toolchain = attribute.get("toolchain").toString();
		Collection<String> compilerMacros = new LinkedList<>();
		Collection<String> assemblerMacros = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof MacroDefinition && !((MacroDefinition) mdl).isKeep()) {
				MacroDefinition marcoDefinition = (MacroDefinition) mdl;
				
				if (!marcoDefinition.getCompilerMacros().isEmpty()) {
					compilerMacros.addAll(marcoDefinition.getCompilerMacros());
				}
				if (!marcoDefinition.getAssemblerMacros().isEmpty()) {
					assemblerMacros.addAll(marcoDefinition.getAssemblerMacros());
				}
			}
		}

		if (!compilerMacros.isEmpty()) {
			RtosCdtUtils.removeMacroDefinition(project, toolchain,
					compilerMacros, true);
		}

		if (!assemblerMacros.isEmpty()) {
			RtosCdtUtils.removeMacroDefinition(project, toolchain,
					assemblerMacros, false);
		}
	}

	/**
	 * Unsets the linker script files of non-kept LinkerScript entries. No file is moved back to
	 * the default location.
	 */
	public static <T> void removeLinkerScript(IProject project,
			Collection<T> model, Map<String, Object> attribute) {
		String toolchain = attribute.get("toolchain").toString();
		Collection<String> linkerScriptFiles = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof LinkerScript && !((LinkerScript) mdl).isKeep()) {
				LinkerScript linkerScript = (LinkerScript) mdl;
				linkerScriptFiles.addAll(linkerScript.getLinkerScriptFiles());
			}
		}

		if (!linkerScriptFiles.isEmpty()) {
			RtosCdtUtils.unsetLinkerScript(project, toolchain, linkerScriptFiles);
		}
	}

	/**
	 * Reverses addCCRXSection for non-kept entries. RAM/ROM values are unset in every
	 * configuration, then the section names are dropped from the section option. There is no
	 * toolchain check here; removeSettingAction calls this only for "RXC".
	 */
	public static <T> void removeLinkerSection(IProject project, Collection<T> model,
			Map<String, Object> attribute) {
		Collection<String> values = new LinkedList<>();
		Collection<Section> sections = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof LinkerSection && !((LinkerSection) mdl).isKeep()) {
				LinkerSection linkerSection = (LinkerSection) mdl;
				values.addAll(linkerSection.getMappedRamRoms());
				sections.addAll(linkerSection.getSections());
			}
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();

		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {

				if (!values.isEmpty()) {
					RtosCdtUtils.unsetRamRoms(config, values);
				}

				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);

			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}

		if (!sections.isEmpty()) {
			removeSection(project, sections);
		}
	}

	/**
	 * Unsets the build variables of non-kept entries by key. The seeded AFR_HOME and PROJECT_LOC
	 * stay unless a model entry names them.
	 */
	public static <T> void removeBuildVariables(final IProject project,Collection<T> model,
			Map<String, Object> attribute) {
		try {
			Collection<String> builVars = new LinkedList<>();

			for (T mdl : model) {
				if(mdl instanceof XmlNodeModel && !((XmlNodeModel) mdl).isKeep()) {
					XmlNodeModel buildVariable = (XmlNodeModel) mdl;
					builVars.add(buildVariable.getKey());
				}
			}

			if (!builVars.isEmpty()) {
				RtosCdtUtils.unsetCdtBuildVar(project, builVars);
			}

		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Removes the path variables of non-kept entries by setting their URI to null, skipping names
	 * that are not defined. With an empty model nothing is removed, so the SMC_GENERATED_LOC
	 * default written by addLinkedResources remains.
	 */
	public static <T> void removeLinkedResources(IProject project,Collection<T> model,
			Map<String, Object> attribute) {
		Collection<String> linkedResources = new LinkedList<>();

		if(!model.isEmpty()){
			for (T mdl : model) {
				if(mdl instanceof XmlNodeModel && !((XmlNodeModel) mdl).isKeep()) {
					XmlNodeModel linkedResource = (XmlNodeModel) mdl;
					linkedResources.add(linkedResource.getKey());
				}
			}
		}

		linkedResources.forEach(key -> {
			try {
				List<String> current = Arrays.asList(project
						.getPathVariableManager().getPathVariableNames());
				if (current.contains(key)) {
					project.getPathVariableManager().setURIValue(key, null);
				}
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		});
	}

	/**
	 * Clears the header options of non-kept StandardLibrary entries through setStandardLibrary
	 * with set false. There is no toolchain check here.
	 */
	public static <T> void unsetStandardLibrary(IProject project, Collection<T> model, Map<String, Object> attribute) {
		Collection<StandardLibrary> standardLibs = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof StandardLibrary && !((StandardLibrary) mdl).isKeep()) {
				standardLibs.add((StandardLibrary) mdl);
			}
		}
		if (!standardLibs.isEmpty()) {
			setStandardLibrary(project, standardLibs, attribute, false);
		}
	}

	/**
	 * Resolves paths the same way as addCompilerInclude, so the same model yields the same strings
	 * to remove.
	 */
	public static <T> void removeCompilerInclude(IProject project, Collection<T> model, Map<String, Object> attribute) {
		Collection<String> paths = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof IncludeDir && !((IncludeDir) mdl).isKeep()) {
				IncludeDir includeDir = (IncludeDir) mdl;
				includeDir.getPaths().forEach(path -> paths.add(RTOSPathUtility.resolvePath(path,
						project.getLocation(), attribute)));
			}
		}

		if (!paths.isEmpty()) {
			RtosCdtUtils.removeIncludeSearchPath(project, paths);
		}
	}

	/**
	 * Removes assembler include paths exactly as written, mirroring addASMInclude.
	 */
	public static <T> void removeASMInclude(IProject project, Collection<T> model, Map<String, Object> attribute) {
		String toolchain = attribute.get("toolchain").toString();
		Collection<String> paths = new LinkedList<>();

		for (T mdl : model) {
			if(mdl instanceof AsmIncludeDir && !((AsmIncludeDir) mdl).isKeep()) {
				AsmIncludeDir includeDir = (AsmIncludeDir) mdl;
				paths.addAll(includeDir.getPaths());
			}
		}

		if (!paths.isEmpty()) {
			RtosCdtUtils.removeIncludeASMCompiler(project, toolchain,
					paths);
		}
	}
	
	/**
	 * Removes the pre-include files of non-kept entries from every configuration and saves on each
	 * pass.
	 */
	public static <T> void removePreInclude(IProject project, Collection<T> model, Map<String, Object> attribute) {
		Collection<String> paths = new LinkedList<>();
		for (T mdl : model) {
			if(mdl instanceof PreInclude && !((PreInclude) mdl).isKeep()) {
				PreInclude preInclude = (PreInclude) mdl;
				paths.addAll(preInclude.getFiles());
			}
		}
		
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {

				if (!paths.isEmpty()) {
					RtosCdtUtils.removePreIncludePath(config, paths);
				}

				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);

			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
	}

	/**
	 * Fills maplibs with header labels in the form StandardLibrary entries use. Labels such as
	 * "complex.h (EC++)" and "complex.h (C99)" carry a suffix to tell apart two options for the
	 * same header name.
	 */
	private static void putLib() {
		maplibs.put("ctype.h", CTYPE);
		maplibs.put("wctype.h", WCTYPE);
		maplibs.put("wchar.h", WCHAR);
		maplibs.put("fenv.h", FENV);
		maplibs.put("inttypes.h", INTTYPES);
		maplibs.put("stdarg.h", STDARG);
		maplibs.put("math.h", MATH);
		maplibs.put("mathf.h", MATHF);
		maplibs.put("new.h", NEW);
		maplibs.put("string.h", STRING);
		maplibs.put("stdlib.h", STDLIB);
		maplibs.put("stdio.h", STDIO);
		maplibs.put("ios.h", IOS);
		maplibs.put("complex.h (EC++)", COMPLEX);
		maplibs.put("string.h (EC++)", CPPSTRING);
		maplibs.put("complex.h (C99)", C99COMPLEX);
	}

	/**
	 * Creates each missing segment of the folder's project-relative path, from the project
	 * downward, so every parent exists before its child is created. A failure is logged and the
	 * next segment is still tried.
	 */
	private static void createFolder(IFolder folder, IProject project) {
		IPath path = folder.getProjectRelativePath();
		int segmentCount = path.segmentCount();
		IContainer o = project;
		for (int i = 0; i < segmentCount; i++) {
			o = o.getFolder(new Path(path.segment(i)));
			if (!o.exists())
				try {
					((IFolder) o).create(true, true, null);
				} catch (Exception e) {
					LogUtils.logException(e);
				}
		}

	}

	/**
	 * Serializes an address-to-names map into the section option format. Within a group, names are
	 * joined by commas and the last name is followed by /address; groups are joined by commas. For
	 * example, {1000=[a,b], 2000=[c]} gives a,b/1000,c/2000.
	 */
	private static StringBuilder convertMapToStringValue(Map<String, List<String>> mapSection) {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, List<String>> entry : mapSection.entrySet()) {
			if ((null == result) || (result.length() == 0)) {
				// NOP
			} else {
				result = result.append(",");
			}

			for (int i = 0; i < entry.getValue().size(); i++) {
				if (i == entry.getValue().size() - 1) {
					result = result.append(entry.getValue().get(i)).append("/")
							.append(entry.getKey());
				} else {
					result = result.append(entry.getValue().get(i))
							.append(",");
				}
			}
		}

		return result;
	}

	/**
	 * Parses the section option format back into a LinkedHashMap keyed by address, keeping the
	 * original order. A token without a slash joins the pending list, and a name/address token
	 * closes that list under the address. For example, a,b/1000,c/2000 gives {1000=[a,b],
	 * 2000=[c]}. Empty input gives an empty map.
	 */
	private static Map<String, List<String>> convertValueToMap(String value) {
		Map<String, List<String>> map = new LinkedHashMap<>();
		if (value.isEmpty()) {
			return map;
		}

		List<String> values = new ArrayList<>();
		String[] arrValue = value.split(",");
		for (int i = 0; i < arrValue.length; ++i) {
			if (arrValue[i].contains("/")) {
				values.add(arrValue[i].split("/")[0]);
				map.put(arrValue[i].split("/")[1], values);
				values = new ArrayList<>();
			} else {
				if (i == 0)
					values = new ArrayList<>();
				values.add(arrValue[i]);
			}
		}

		return map;
	}

	/**
	 * Merges Section entries into each configuration's linker section option. Each section's
	 * address is stripped of 0x and matched against existing keys by hex value, so 0x01000 finds
	 * key 1000. Each name is removed from the first group holding it, dropping groups left empty,
	 * then appended to the group at that address or to a new group keyed by the stripped address.
	 * For example, {1000=[B]} with section 0x2000 [B] becomes {2000=[B]}.
	 */
	private static <T> void addCCRXSection(final IProject project, Collection<T> model) {
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);

		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {
				ITool linker = MBSOptionUtils.getToolBySuperClassId(config,
						LINKER_TOOLID);
				IOption option = linker
						.getOptionBySuperClassId(LINKER_OPTION_SECTION_VIEWER);
				Map<String, List<String>> map = convertValueToMap(String
						.valueOf(option.getValue()));
				for (T mdl : model) {
					if(!(mdl instanceof Section)) continue;

					Section section = (Section) mdl;
					String temp = section.getAddress();
					// Only a lowercase 0x prefix is stripped. The stripped text becomes the key of
					// any new group.
					if (temp.startsWith("0x")) {
						temp = temp.substring(2,
								section.getAddress().length());
					}
					List<String> current = new ArrayList<>();
					for (Map.Entry<String, List<String>> entry : map
							.entrySet()) {

						// A key or address that is not hexadecimal throws NumberFormatException.
						// The catch below logs it and this configuration is not saved.
						if (Integer.parseUnsignedInt(entry.getKey(), 16) == Integer
								.parseUnsignedInt(temp, 16)) {
							current = map.get(entry.getKey());
							break;
						}
					}
					for (String name : section.getNames()) {
						for (Map.Entry<String, List<String>> entry : map
								.entrySet()) {

							if (!entry.getValue().contains(name))
								continue;

							// The break right after the removal stops the entry-set iteration
							// before it can continue over the changed map.
							entry.getValue().remove(name);
							if (entry.getValue().isEmpty()) {
								map.remove(entry.getKey());
							}
							break;
						}

						// Once the first name has created the group, current stays bound to it, so
						// further names of the same section join that group.
						if ((null == current) || current.isEmpty()) {
							current = new ArrayList<>();
							current.add(name);
							map.put(temp, current);
						} else {
							current.add(name);
						}
					}
				}

				// The rebuilt string replaces the whole option value, then the description and
				// build info are saved for this configuration.
				StringBuilder value = convertMapToStringValue(map);
				RtosCdtUtils.setLinkerSection(config, value.toString());

				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);

			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
	}

	/**
	 * Removes each Section name from the first group holding it in the section option, drops
	 * groups left empty, and writes the option back. Addresses play no part here. For example,
	 * a,b/1000 with names [a] becomes b/1000.
	 */
	private static <T> void removeSection(IProject project, Collection<T> model) {
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);

		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {
				ITool linker = MBSOptionUtils.getToolBySuperClassId(config,
						LINKER_TOOLID);
				IOption option = linker
						.getOptionBySuperClassId(LINKER_OPTION_SECTION_VIEWER);

				Map<String, List<String>> map = convertValueToMap(String.valueOf(option.getValue()));
				for (T mdl : model) {
					if(!(mdl instanceof Section)) continue;

					Section section = (Section) mdl;
					for (String name : section.getNames()) {
						for (Map.Entry<String, List<String>> entry : map
								.entrySet()) {

							if (!entry.getValue().contains(name))
								continue;

							entry.getValue().remove(name);
							if (entry.getValue().isEmpty()) {
								map.remove(entry.getKey());
							}
							break;
						}
					}
				}
				StringBuilder value = convertMapToStringValue(map);
				RtosCdtUtils.setLinkerSection(config, value.toString());

				CoreModel.getDefault().setProjectDescription(project,
						cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);
			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
	}

	/**
	 * Turns header options on (set true) or off in every configuration. Each library label is
	 * looked up in maplibs; for example, "math.h" maps to the MATH option ID. A label not in the
	 * table is passed through as the option ID itself. The description and build info are saved
	 * per configuration, and a CoreException stops only that configuration.
	 */
	private static <T> void setStandardLibrary(IProject project,Collection<T> model,
			Map<String, Object> attribute, boolean set) {
		// Fills the shared table on first use.
		if (maplibs.isEmpty()) {
			putLib();
		}

		Collection<String> standardLibs = new LinkedList<>();
		for (T mdl : model) {
			if (!(mdl instanceof StandardLibrary))
				continue;
			StandardLibrary standardLib = (StandardLibrary) mdl;
			if (standardLib.getLibs().isEmpty())
				continue;
			standardLibs.addAll(standardLib.getLibs());
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for (ICConfigurationDescription cfgDes : configurations) {
			IConfiguration config = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {
				for (String lib : standardLibs) {
					String superClassId = maplibs.get(lib);
					if (superClassId != null) {
						RtosCdtUtils.setStandardLibrary(config, superClassId,
								set);
					} else {
						RtosCdtUtils.setStandardLibrary(config, lib, set);
					}
				}

				CoreModel.getDefault().setProjectDescription(project, cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);
			} catch (CoreException e) {
				LogUtils.logException(e);
			}
		}
	}

	/**
	 * Marks excPath as an excluded folder in the configuration's source entries. The change stays
	 * in config until the caller saves the project description, as addExcludeData does.
	 */
	public static void excludeData(IPath excPath, IConfiguration config) {
		ICSourceEntry[] sourceEntries = config.getSourceEntries();

		boolean isExcluded = true;

		setExcludeData(excPath, config, isExcluded, sourceEntries);
	}

	/**
	 * CDataUtil.setExcluded returns a new entry array with the path marked (the folder flag is
	 * true). If it throws, the original entries are written back unchanged.
	 */
	private static void setExcludeData(IPath path, IConfiguration config, boolean isExcluded,
			ICSourceEntry[] sourceEntries) {

		try {
			sourceEntries = CDataUtil.setExcluded(path, true, isExcluded,
					sourceEntries);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}

		config.setSourceEntries(sourceEntries);
	}
	/**
	 * Reports whether folderName is already excluded in any configuration. A match is either an
	 * exclusion pattern equal to it, or a source entry's full path joined with a pattern. For
	 * example, entry /proj with pattern src/x matches /proj/src/x, and the pattern alone matches
	 * src/x.
	 */
	public static boolean checkExcludedFolder(final IProject project, String folderName){
                
                ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
                ICConfigurationDescription[] configurations = cprojDesc.getConfigurations();
                for (ICConfigurationDescription cfgDes : configurations) {
                        IConfiguration config = ManagedBuildManager
                                        .getConfigurationForDescription(cfgDes);
                        List<ICSourceEntry> lstCSourceEntry = Arrays.asList(config.getSourceEntries());
                        for (ICSourceEntry icSourceEntry : lstCSourceEntry) {
                                List<IPath> lstExcludePath = Arrays.asList(icSourceEntry.getExclusionPatterns()) ;
                                if(lstExcludePath.contains(Path.fromOSString(folderName))){
                                        return true;
                                }
                                IPath  fullPath = icSourceEntry.getFullPath();
                                for (IPath path : lstExcludePath) {
                                    if(fullPath.append(path).equals(Path.fromOSString(folderName))){
                                        return true;
                                    }
                                }
                        }
                }
                return false;
        }

        /**
         * Excludes each path that is not yet excluded. A fresh description is fetched and saved
         * for each path, so the check for the next path sees the earlier saves. Paths are appended
         * to an empty path, so relative input stays relative.
         */
        public static void addExcludeData(final IProject project, Collection<String> excludePaths) {
                IPath defPath = Path.fromOSString("");
        for (String path: excludePaths) {
                        if (false == checkExcludedFolder(project, path)) {
                                IPath excludePath = defPath.append(path);
                                ICProjectDescription cprojDesc = CoreModel.getDefault()
                                                .getProjectDescription(project, true);
                                ICConfigurationDescription[] configurations = cprojDesc
                                                .getConfigurations();
                                for (ICConfigurationDescription cfgDes : configurations) {
                                        IConfiguration config = ManagedBuildManager
                                                        .getConfigurationForDescription(cfgDes);
                                        excludeData(excludePath, config);
                                }
                                try {
                                        CoreModel.getDefault().setProjectDescription(project,
                                                        cprojDesc);
                                } catch (CoreException e) {
                                        LogUtils.logException(e);
                                }
                        }
        }
        }

        /**
         * Removes the exclusions for the paths listed in a BuildPaths model.
         */
        public static void removeExcludeData(final IProject project, BuildPaths model) {
                Collection<String> includePaths = model.getPaths();
                removeExcludeData(project, includePaths);
        }

        /**
         * Removes the given paths from the exclusions in every configuration. Each source entry's
         * patterns are expanded to full paths. When any input path is among them, the entry is
         * rebuilt with the remaining expanded paths as its patterns, placed first, followed by the
         * entries setExcluded returns for the entry's own path. The loop still walks the array
         * read at the start while changes build up in sourceEntries; the description is saved once
         * at the end.
         */
        public static void removeExcludeData(final IProject project, Collection<String> excludePaths) {
                IPath defPath = Path.fromOSString("");
                List<IPath> input = new ArrayList<>();
        // Input paths are compared with the expanded exclusion paths, so they must use the same
        // full form, such as /proj/src/x.
        excludePaths.forEach(e -> { input.add(defPath.append(e));});
                ICProjectDescription cprojDesc = CoreModel.getDefault()
                                .getProjectDescription(project, true);
                ICConfigurationDescription[] configurations = cprojDesc
                                .getConfigurations();
                for (ICConfigurationDescription cfgDes : configurations) {
                                IConfiguration config = ManagedBuildManager
                                                .getConfigurationForDescription(cfgDes);
                                ICSourceEntry[] sourceEntries = config.getSourceEntries();
                                List<ICSourceEntry> newSourceEntries = new ArrayList<ICSourceEntry>();
                                List<IPath> newSourcePatterns = new ArrayList<IPath>();
                                for (ICSourceEntry entry : sourceEntries) {
                                        List<IPath> excludedPaths = new ArrayList<IPath>();
                                        for (IPath path : entry.getExclusionPatterns()) {
                                                excludedPaths.add(entry.getFullPath().append(path));
                                        }
                                        if(!isItemContainedInList(excludedPaths, input).isEmpty()){
                                                newSourceEntries.clear();
                                                newSourcePatterns.clear();
                                                for (IPath item : excludedPaths) {
                                                        if(input.contains(item)) continue;
                                                        newSourcePatterns.add(item);
                                                }
                                                try {
                                                        sourceEntries = CDataUtil.setExcluded(
                                                        new Path(entry.getFullPath().toString()),
                                                                        true, true, sourceEntries);
                                                } catch (CoreException e) {
                                                        LogUtils.logException(e);
                                                }
                                                CSourceEntry cEntry = new CSourceEntry(entry.getFullPath(),
                                                newSourcePatterns.toArray(new Path[newSourcePatterns.size()]),
                8);
                                                newSourceEntries.add(cEntry);
                                                newSourceEntries.addAll(Arrays.asList(sourceEntries));
                                                sourceEntries = newSourceEntries
                                .toArray(new ICSourceEntry[newSourceEntries.size()]);
                                                config.setSourceEntries(sourceEntries);
                                        }
                                }
                }
                try {
                        CoreModel.getDefault().setProjectDescription(project,
                                        cprojDesc);
                } catch (CoreException e) {
                        LogUtils.logException(e);
                }
        }
        /**
         * Returns the input paths found in checkList, in input order. The caller only tests
         * whether the result is empty.
         */
        private static List<IPath> isItemContainedInList(List<IPath> checkList, List<IPath> inputList ){
                List<IPath> result = new ArrayList<IPath>();
                for (IPath path : inputList) {
                        if(checkList.contains(path)){
                                result.add(path);
                        }
                }
                return result;
        }

	/**
	 * Converts the boolean to its string form, "true" or "false", for the array overload.
	 */
	public static void setAddtionalConfig(IProject project, String toolId, String optionId, boolean value, boolean isClear)
	{
		String[] values = {Boolean.toString(value)};
		setAddtionalConfig(project, toolId, optionId, values, isClear);
	}
	
	/**
	 * Sets one tool option in every configuration, passing isClear through, and saves after each
	 * configuration. A CoreException skips the save for that configuration only.
	 */
	public static void setAddtionalConfig(IProject project, String toolId,
			String optionId, String[] values, boolean isClear){
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] configurations = cprojDesc
				.getConfigurations();
		for(ICConfigurationDescription cfgDes : configurations){
			IConfiguration configuration = ManagedBuildManager
					.getConfigurationForDescription(cfgDes);
			try {
				RtosCdtUtils.setProjectConfig(configuration, toolId,
						optionId, values, isClear);
				CoreModel.getDefault().setProjectDescription(project, cprojDesc);
				MBSOptionUtils.saveBuildInfo(project, true);
			} catch(CoreException e){
				LogUtils.logException(e);
			}
		}				
	}

	/**
	 * Applies each Option entry to every configuration. The description is fetched again for each
	 * entry, so later options build on the saved earlier ones. getClear is parsed with
	 * Boolean.parseBoolean, so only a case-insensitive "true" clears.
	 */
	public static void setAdditionalConfig(IProject project,
			Collection<Option> model) {
		for (Option item : model) {
			ICProjectDescription cprojDesc = CoreModel.getDefault()
					.getProjectDescription(project, true);
			ICConfigurationDescription[] configurations = cprojDesc
					.getConfigurations();
			for (ICConfigurationDescription cfgDes : configurations) {
				IConfiguration configuration = ManagedBuildManager
						.getConfigurationForDescription(cfgDes);
				try {
					RtosCdtUtils.setProjectConfig(configuration,
							item.getToolId(), item.getOptionId(), item
									.getValues().toArray(new String[0]),
							Boolean.parseBoolean(item.getClear()));
					CoreModel.getDefault().setProjectDescription(project,
							cprojDesc);
					MBSOptionUtils.saveBuildInfo(project, true);
				} catch (CoreException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * Applies a source package's settings to the project in a fixed order: path variables, build
	 * variables, includes, pre-includes, libraries, macros, sections and options, then exclusions
	 * last. An add-on joins a step only when its configuration value equals ENABLED. Standard
	 * libraries and exclude paths come from the package alone. Toolchain-specific methods check
	 * the toolchain themselves; GCC sections are also gated here on "GNURX".
	 */
	public static void addSettingAction(final ISMCProject ismcproject, final SourcePackage data, 
			final Map<String, Object> attributes) {

		final IPlatform device = PlatformUtils.getPlatformService(ismcproject);
		final IProject project = ProjectSettingUtility.getIProject(ismcproject);
		final Collection<String> supportBoards = data.getSupportedBoards();
		// get  tool chain
		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		// Get the selected addons
		Collection<Application> addons = new LinkedList<>();
		// getAppNode may be null, in which case no add-on applies.
		if(data.getAppNode() != null && !data.getAppNode().getAppList().isEmpty()){
			Collection<Application> tmpaddons = data.getAppNode().getAppList();
			for(Application tmpAddon : tmpaddons){
				String configValue = RTOSConfigDataUtility.getConfigValue(tmpAddon.getId(), ismcproject);
				if(configValue != null&& configValue.equals(ENABLED)){
					addons.add(tmpAddon);
				}
			}
		}

		//Configure the Build Paths
		Collection<XmlNodeModel> linkedResources = PGSupportUtility.filterXMLData(data.getLinkedResources(), supportBoards, device.getId(), attributes);
		// The filtered collection is extended in place with each add-on's entries before it is
		// applied; the same pattern repeats for the following steps.
		addons.forEach(addon -> linkedResources.addAll(addon.getLinkedResources()));
		addLinkedResources(project, linkedResources, attributes);
		
		Collection<XmlNodeModel> buildVars = PGSupportUtility.filterXMLData(data.getBuildVariables(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> buildVars.addAll(addon.getBuildVariables()));
		addBuildVariables(project, buildVars, attributes);
		
		//C/C++
		Collection<IncludeDir> incdirs = PGSupportUtility.filterXMLData(data.getIncdirs(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> incdirs.addAll(addon.getIncdirs()));
		addCompilerInclude(project, incdirs, attributes);
		
		Collection<AsmIncludeDir> asmIncDirs = PGSupportUtility.filterXMLData(data.getASMIncludeDirs(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> asmIncDirs.addAll(addon.getASMIncludeDirs()));
		addASMInclude(project, asmIncDirs, attributes);
		
		Collection<PreInclude> preIncs = PGSupportUtility.filterXMLData(data.getPreInclude(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> preIncs.addAll(addon.getPreInclude()));
		addCCRXPreInclude(project, preIncs, attributes);
		
		//Linker
		Collection<StandardLibrary> standLibs = PGSupportUtility.filterXMLData(data.getStandardLibraries(), supportBoards, device.getId(), attributes);
		setCCRXStandardLibrary(project, standLibs, attributes);
		
		Collection<MacroDefinition> macroDefs = PGSupportUtility.filterXMLData(data.getMacroDefinition(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> macroDefs.addAll(addon.getMacroDefinition()));
		addMacroDefinition(project, macroDefs, attributes);
		
		Collection<LinkerSection> linkerSections = PGSupportUtility.filterXMLData(data.getLinkerSections(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> linkerSections.addAll(addon.getLinkerSections()));		
		addCCRXSection(project, linkerSections, attributes);

		Collection<Option> additionalOption = PGSupportUtility.filterXMLData(data.getOptions(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> additionalOption.addAll(addon.getOptions()));
		setAdditionalConfig(project, additionalOption);

		// GCC sections go into the GCC toolchain's linker script model rather than into a CDT
		// option.
		if (selectedToolchain.equals("GNURX")) {
			Collection<GccSection> gccSections = PGSupportUtility.filterXMLData(
				data.getGccSections(),
				supportBoards,
				device.getId(),
				attributes);

			addons.forEach(addon -> gccSections.addAll(addon.getGccSections()));
			addGccSections(project, gccSections, attributes);
		}

		// Runs after every other setting has been saved. The step is skipped when no exclude path
		// survives filtering.
		Collection<ExcludeBuildPath> excludePaths = PGSupportUtility.filterXMLData(data.getExcludePaths(), supportBoards, device.getId(), attributes);
		if(!excludePaths.isEmpty()){
			Collection<String> excPaths = new ArrayList<String>();
			excludePaths.forEach(excPath -> excPaths.addAll(excPath.getPaths()));
			addExcludeData(project, excPaths);
		}
				
	}
	
	/**
	 * Reverses addSettingAction for a package. Every add-on is included whatever its enabled
	 * state, and each remove method drops only non-kept entries. Pre-includes and linker sections
	 * are undone only for "RXC", GCC sections only for "GNURX". Standard libraries, linker
	 * scripts, linked files and resource filters are not touched here.
	 */
	public static void removeSettingAction(final ISMCProject ismcproject, final SourcePackage data, 
			final Map<String, Object> attributes) {
		
		final IPlatform device = PlatformUtils.getPlatformService(ismcproject);
		final IProject project = ProjectSettingUtility.getIProject(ismcproject);
		final Collection<String> supportBoards = data.getSupportedBoards();
		// get  tool chain
		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		// Get all addons
		Collection<Application> addons = new LinkedList<>();
		if(data.getAppNode() != null && !data.getAppNode().getAppList().isEmpty()){
			addons.addAll(data.getAppNode().getAppList());
		}
		
		//Configure the Build Paths
		Collection<XmlNodeModel> linkedResources = PGSupportUtility.filterXMLData(data.getLinkedResources(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> linkedResources.addAll(addon.getLinkedResources()));
		removeLinkedResources(project, linkedResources, attributes);
		
		Collection<XmlNodeModel> buildVars = PGSupportUtility.filterXMLData(data.getBuildVariables(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> buildVars.addAll(addon.getBuildVariables()));
		removeBuildVariables(project, buildVars, attributes);
		

		
		//C/C++
		Collection<IncludeDir> incdirs = PGSupportUtility.filterXMLData(data.getIncdirs(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> incdirs.addAll(addon.getIncdirs()));
		removeCompilerInclude(project, incdirs, attributes);
		
		Collection<AsmIncludeDir> asmIncDirs = PGSupportUtility.filterXMLData(data.getASMIncludeDirs(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> asmIncDirs.addAll(addon.getASMIncludeDirs()));
		removeASMInclude(project, asmIncDirs, attributes);
		
		if(selectedToolchain.equals("RXC")) {
			Collection<PreInclude> preIncs = PGSupportUtility.filterXMLData(data.getPreInclude(), supportBoards, device.getId(), attributes);
			addons.forEach(addon -> preIncs.addAll(addon.getPreInclude()));
			removePreInclude(project, preIncs, attributes);
		}
		
		//Linker
		Collection<MacroDefinition> macroDefs = PGSupportUtility.filterXMLData(data.getMacroDefinition(), supportBoards, device.getId(), attributes);
		addons.forEach(addon -> macroDefs.addAll(addon.getMacroDefinition()));
		removeMacroDefinition(project, macroDefs, attributes);
		
		if(selectedToolchain.equals("RXC")) {
			Collection<LinkerSection> linkerSections = PGSupportUtility.filterXMLData(data.getLinkerSections(), supportBoards, device.getId(), attributes);
			addons.forEach(addon -> linkerSections.addAll(addon.getLinkerSections()));		
			removeLinkerSection(project, linkerSections, attributes);
		}

		if (selectedToolchain.equals("GNURX")) {
			Collection<GccSection> gccSections = PGSupportUtility.filterXMLData(
				data.getGccSections(),
				supportBoards,
				device.getId(),
				attributes);
			addons.forEach(addon -> gccSections.addAll(addon.getGccSections()));
			removeGccSections(project, gccSections);
		}

		Collection<ExcludeBuildPath> excludePaths = PGSupportUtility.filterXMLData(data.getExcludePaths(), supportBoards, device.getId(), attributes);
		if(!excludePaths.isEmpty()){
			Collection<String> excPaths = new ArrayList<String>();
			excludePaths.forEach(excPath -> excPaths.addAll(excPath.getPaths()));
			removeExcludeData(project, excPaths);
		}
	}
	
	/**
	 * Records the resolved SMC_GENERATED_LOC, relative to the project, in the generation settings
	 * properties file. For example, /w/p/src/smc_gen under project /w/p is stored under
	 * PreGenerationPath as a relative path starting src/smc_gen. Nothing is written when the
	 * variable is undefined, and each call overwrites the file.
	 */
	public static void savePreGeneationPath(IProject project) {
		
		if(project.getPathVariableManager().getURIValue("SMC_GENERATED_LOC") == null) {
			return;
		}
		IPath smcGenLoc = new Path(project.getPathVariableManager().resolveURI(
				project.getPathVariableManager().getURIValue("SMC_GENERATED_LOC")).getPath()).addTrailingSeparator();
		IPath path = smcGenLoc.makeRelativeTo(project.getLocation());
	
		ProjectScope projectScope = new ProjectScope(project);
		IPath scopePath = projectScope.getLocation();
		IPath settingPath = scopePath.append(GEN_SETTING_FILE_NAME);
		Properties properties = new Properties();
		properties.setProperty(PRE_GENERATION_PATH, path.toString());
		// If the project-scope settings folder does not exist, FileOutputStream throws and the
		// IOException is logged.
		try (OutputStream out = new FileOutputStream(settingPath.toFile())) {
			properties.store(out, "");
		} catch (IOException e) {
			LogUtils.logException(e);
		}
	}
	
	/**
	 * Deletes a file, or a whole directory tree, if present. On an IOException, such as a locked
	 * file, it schedules deletion at JVM exit and logs the error.
	 */
	public static void deleteFile(File target) {
		try {
			if (target.exists()) {
				FileUtils.forceDelete(target);
			}
		} catch (IOException e) {
			//if file is locked, call the deleteOnExit function
			target.deleteOnExit();
			LogUtils.logException(e);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
	
	/**
	 * Builds the RTOS settings folder under the project-scope settings location by appending a
	 * fixed subpath.
	 */
	public static IPath getRtosProjectSettingPath(IProject iProject) {
		ProjectScope scope = new ProjectScope(iProject);
		return scope.getLocation().append("smartconfigurator/rtos");
	}
	
	
	/**
	 * Adds each GccSection to the linker script model of the project's GCC toolchain, for "GNURX"
	 * only. When no toolchain object can be created, nothing happens.
	 */
	public static void addGccSections(
			IProject project,
			Collection<GccSection> sections,
			Map<String, Object> attributes) {

		String selectedToolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		if (!selectedToolchain.equals("GNURX")) {
			return;
		}
		
		AbstractGCCToolchain toolchain = AbstractGCCToolchain.createToolchain(project);
		if (toolchain == null) {
			return;
		}

		for (GccSection gccSection : sections) {
			addGccSection(toolchain, gccSection);
		}
	}
	
	/**
	 * Copies one GccSection into a LinkerOutputSection and adds it. Any existing section with the
	 * same name is removed first, so a re-run replaces the section instead of duplicating it. All
	 * input-section statements are added before all assignment statements, so that is their order
	 * in the output section whatever the model's order.
	 */
	private static void addGccSection(AbstractGCCToolchain toolchain, GccSection gccSection) {
		
		toolchain.removeSection(gccSection.getSectionName(), false);
		
		LinkerOutputSection outputSection = new LinkerOutputSection();
		// Name
		outputSection.setName(gccSection.getSectionName());
		
		// Address
		GccSectionAddress gccSectionAddress = gccSection.getAddress();
		// A type string with no matching constant becomes AddrType.NONE.
		outputSection.setAddrType(getAddressType(gccSectionAddress.getType()));
		outputSection.setAddress(gccSectionAddress.getAddress());
		outputSection.setRamArea(gccSectionAddress.getRegion());
		
		// NoLoad
		outputSection.setNoLoadValue(gccSection.isNoLoad());
		
		// KEEP()
		outputSection.setKeepValue(gccSection.getKEEPValue());
		
		for (GccInputSectionStatement gccSectionStatement : gccSection.getInputSectionStatements()) {
			LinkerInputSectionStatement inputSectionStatement = new LinkerInputSectionStatement();

			inputSectionStatement.setName(gccSectionStatement.getName());
			inputSectionStatement.setKeepValue(gccSectionStatement.isKeptValue());
			inputSectionStatement.setContent(gccSectionStatement.getContent());

			outputSection.addStatement(inputSectionStatement);
		}
		for (GccAssignmentStatement gccSectionStatement : gccSection.getAssignmentStatements()) {
			LinkerAssignmentStatement linkerAssignmentStatement = new LinkerAssignmentStatement();

			linkerAssignmentStatement.setName(gccSectionStatement.getName());
			linkerAssignmentStatement.setFeature(gccSectionStatement.getFeature());
			linkerAssignmentStatement.setValue(gccSectionStatement.getValue());
			linkerAssignmentStatement.setIsNumber(gccSectionStatement.isNumber());
			linkerAssignmentStatement.setKeepValue(gccSectionStatement.isKeptValue());

			outputSection.addStatement(linkerAssignmentStatement);
		}

		toolchain.addSection(outputSection);
	}
	
	/**
	 * Removes the sections named by non-kept entries. It passes true where addGccSection passes
	 * false before re-adding.
	 */
	public static void removeGccSections(
			IProject project,
			Collection<GccSection> sections) {

		AbstractGCCToolchain toolchain = AbstractGCCToolchain.createToolchain(project);
		if (toolchain == null) {
			return;
		}

		List<String> gccSectionNames = new ArrayList<>();
		for (GccSection gccSection : sections) {
			if (!gccSection.isKeep()) {
				gccSectionNames.add(gccSection.getSectionName());
			}
		}
		if (!gccSectionNames.isEmpty()) {
			gccSectionNames.forEach(name -> toolchain.removeSection(name, true));
		}
	}

	/**
	 * Compares the type with each enum constant's string form, ignoring case. No match, including
	 * a null type, gives NONE.
	 */
	private static LinkerOutputSection.AddrType getAddressType(String type) {

		for (LinkerOutputSection.AddrType value : LinkerOutputSection.AddrType.values()) {
			if (value.toString().equalsIgnoreCase(type)) {
				return value;
			}
		}
		return LinkerOutputSection.AddrType.NONE;
	}

	/**
	 * Retrieves an IProject for ISMCProject
	 * 
	 * @param iSmcProject
	 *            ISMCProject
	 * @return attachment to ISMCProject
	 */
	public static IProject getIProject(final ISMCProject iSmcProject) {
		// The anonymous operation asks the IProjectService for the attachment of iSmcProject and
		// casts it to IProject; run() yields that value.
		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
				IProjectService.class) {

			@Override
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(iSmcProject);
			}
		};
		return getProject.run();

	}
	
	/**
	 * Undoes createLinkedFile for non-kept LinkDirectory entries. For a folder entry, the source
	 * tree on disk under rtosPath is walked to find which names to unlink, or a linked-folder
	 * destination is deleted as a whole. Listed files are unlinked by their last segment, and the
	 * destination is then passed to clearEmptyFolder. Only linked resources are deleted, so real
	 * files with the same names remain.
	 */
	public static <T> void removeLinkedFile(final IProject project, Collection<T> model, Map<String, Object> attribute) {
		for (T mdl : model) {
			if(mdl instanceof LinkDirectory && !((LinkDirectory) mdl).isKeep()) {
				LinkDirectory linkDirectory = (LinkDirectory) mdl;
				IPath rtosPath = (IPath) attribute.get("rtosPath");
				IPath location = new Path(RTOSPathUtility.resolvePath(
						linkDirectory.getPath(), project.getLocation(), attribute));
				
				if(!linkDirectory.getFolder().isEmpty()) {
					String folderRelativePah = RTOSPathUtility.resolvePath(
							linkDirectory.getFolder(), project.getLocation(), attribute);
					// If the source folder is no longer on disk, the walk finds nothing and the
					// file links it produced stay.
					File original = rtosPath.append(folderRelativePah).toFile();
					if(!linkDirectory.isLinkedFolder()) {
						removeLinkedFileInFolder(project, original, location);	
					} else {
						removeLinkedFolder(project, location);
					}
				}
				
				for (String fileRelativePath : linkDirectory.getFiles()) {
					fileRelativePath = RTOSPathUtility.resolvePath(fileRelativePath, project.getLocation(), attribute);
					IPath path = new Path(fileRelativePath);
					removeLinkedFile(project, location, path.lastSegment());
				}
				FileUtility.clearEmptyFolder(project.getLocation().append(location).toFile());
			}
		}
	}
	
	/**
	 * Mirrors createLinkFilesInFolder. Each file name found in srcFolder is unlinked at the same
	 * place under desPath, and each subfolder recurses into desPath plus its name. The destination
	 * goes to clearEmptyFolder after each child.
	 */
	private static void removeLinkedFileInFolder (IProject project, File srcFolder, IPath desPath) {
		if(!srcFolder.exists() || !srcFolder.isDirectory()) return;
		for (File file: srcFolder.listFiles()) {
			String fileName = file.getName();
			if(file.isFile()) {				
				removeLinkedFile(project, desPath, fileName);
			} else if(file.isDirectory()) {
				removeLinkedFileInFolder(project, file, desPath.append(fileName));
			}
			FileUtility.clearEmptyFolder(project.getLocation().append(desPath).toFile());
		}
	}
	
	/**
	 * Deletes the file only when it is a link, so a real file of that name stays. The true flag
	 * forces deletion even when the resource is out of sync with disk.
	 */
	private static void removeLinkedFile(IProject project, IPath containingFolder, String fileName) {
		IFolder folder = project.getFolder(containingFolder);
		IFile reffile = folder.getFile(fileName);
		if(reffile.isLinked()) {
			try {
				reffile.delete(true, null);
			} catch (CoreException e) {
				LogUtils.logException(e, "Linked file is not removed: "+ containingFolder.append(fileName));
			}
		}
	}
	
	/**
	 * Deletes a linked folder and passes its parent on disk to clearEmptyFolder. A missing or
	 * ordinary folder is left alone.
	 */
	private static void removeLinkedFolder (IProject project, IPath folderPath) {
		IFolder folder  = project.getFolder(folderPath);
		if(!folder.exists()) return;
		if(folder.isLinked()) {
			try {
				folder.delete(true, null);
				IPath parentPath = project.getLocation().append(folderPath).removeLastSegments(1);
				FileUtility.clearEmptyFolder(parentPath.toFile());
			} catch (CoreException e) {
				LogUtils.logException(e, "Linked folder is not removed: "+ folderPath);
			}
			
		}
	}
	
	/**
	 * Copies every project path variable into the map, resolved to an absolute IPath, and
	 * overwrites existing keys of the same name.
	 */
	public static void getIProjectPathVariables (final IProject project, Map<String, Object> iProjectMapAttribute) {
		String[] allNames = project.getPathVariableManager().getPathVariableNames();
		for (String item : allNames) {
			URI itemURI = project.getPathVariableManager().getURIValue(item);
			IPath itemPath = new Path(project.getPathVariableManager().resolveURI(itemURI).getPath());
			iProjectMapAttribute.put(item, itemPath);
		}
	}

	/**
	 * Adds a resource filter for each ResourceFilter entry, on the folder or project its resolved
	 * name points to, using MATCHER_ID and the entry's argument. A filter with an equal matcher
	 * and type already present is not added again, so repeated runs add nothing new. Names that
	 * resolve to nothing, to a file or to the workspace root are skipped.
	 */
	public static <T> void addResourceFilter(final IProject project,Collection<T> sortResourceFilterList,
			final Map<String, Object> settingSupportAttribute){
		Collection<ResourceFilter>  listOfSortResourceFilter = new ArrayList<ResourceFilter>();
		for (T item : sortResourceFilterList) {
			if(!(item instanceof ResourceFilter)) continue;
			ResourceFilter aResourceFilter = (ResourceFilter) item;
			listOfSortResourceFilter.add(aResourceFilter);
		}

		try {
			// Refreshed first so that findMember can see folders created on disk since the last
			// refresh.
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
		for (ResourceFilter resourceFilter : listOfSortResourceFilter) {
			String resolvedPath = RTOSPathUtility.resolvePath(
					resourceFilter.getResourceName(), project.getLocation(),
					settingSupportAttribute);
			// findMember takes the resolved, project-relative name; a null result skips the entry.
			IResource resource = project.findMember(resolvedPath);
			if(resource != null) {
				// Only containers carry filters, so once files and the root are excluded, the cast
				// below holds for folders and the project.
				if(resource.getType() == IResource.FILE || resource.getType() == IResource.ROOT) continue;
				IContainer container = (IContainer) resource;
				FileInfoMatcherDescription inforMacher = new FileInfoMatcherDescription(MATCHER_ID, resourceFilter.getArgument());
				try {
					boolean isExist = false;
					for (IResourceFilterDescription resourceFilterDescription :
						container.getFilters()) {
						if(resourceFilterDescription.getFileInfoMatcherDescription().equals(inforMacher) &&
								resourceFilterDescription.getType() == resourceFilter.getResourceFilterType().getTypeValue()) {
							isExist = true;
							break;
						}
					}
					if(isExist == false) {
						container.createFilter(resourceFilter.getResourceFilterType().getTypeValue(), inforMacher, -129, null);
					}
				} catch (CoreException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * For each ResourceFilter entry, walks the container's filters. A filter with an equal matcher
	 * and type is deleted. Otherwise, a filter of the same type whose file-or-folder list, the
	 * text after the fifth hyphen, contains the entry's list is rewritten without it by
	 * handleResourceFilterInSpecialCases.
	 */
	public static <T> void removeResourceFilter(final IProject project, Collection<T> sortResourceFilterList,
			final Map<String, Object> settingSupportAttribute){

		Collection<ResourceFilter>  listOfSortResourceFilter = new ArrayList<ResourceFilter>();
		for (T item : sortResourceFilterList) {
			if(!(item instanceof ResourceFilter)) continue;
			ResourceFilter aResourceFilter = (ResourceFilter) item;
			listOfSortResourceFilter.add(aResourceFilter);
		}

		for (ResourceFilter resourceFilter : listOfSortResourceFilter) {
			String resolvedPath = RTOSPathUtility.resolvePath(
					resourceFilter.getResourceName(), project.getLocation(),
					settingSupportAttribute);
			IResource resource = project.findMember(resolvedPath);
			if(resource != null) {
				if(resource.getType() == IResource.FILE || resource.getType() == IResource.ROOT) continue;
				IContainer container = (IContainer) resource;
				FileInfoMatcherDescription inforMacher = new FileInfoMatcherDescription(MATCHER_ID, resourceFilter.getArgument());
				try {
					for (IResourceFilterDescription resourceFilterDescription :
							container.getFilters()) {
						String argumentExistedFilter = resourceFilterDescription.getFileInfoMatcherDescription().getArguments().toString();
						String argumentDefinedFilter = resourceFilter.getArgument();
						// With fewer than five hyphens, ordinalIndexOf returns -1, so the
						// substring starts at 0 and the whole argument is compared.
						String fileOrFolderExistedFilter = argumentExistedFilter.substring(ordinalIndexOf(argumentExistedFilter,"-", POSITION_OF_HYPHEN_RESOURCE_FILTER) + 1, argumentExistedFilter.length());
						String fileOrFolderDefinedFilter = argumentDefinedFilter.substring(ordinalIndexOf(argumentDefinedFilter,"-", POSITION_OF_HYPHEN_RESOURCE_FILTER) + 1, argumentDefinedFilter.length());
						if(resourceFilterDescription.getFileInfoMatcherDescription().equals(inforMacher) &&
								resourceFilterDescription.getType() == resourceFilter.getResourceFilterType().getTypeValue()) {
							resourceFilterDescription.delete(-129, null);
						} else if (resourceFilterDescription.getType() == resourceFilter.getResourceFilterType().getTypeValue() &&
								fileOrFolderExistedFilter.contains(fileOrFolderDefinedFilter)) {
							ProjectSettingUtility.handleResourceFilterInSpecialCases(resourceFilterDescription, container,
									argumentExistedFilter, fileOrFolderExistedFilter, fileOrFolderDefinedFilter);
						}
					}
				} catch (CoreException e) {
					LogUtils.logException(e);
				}
			}
		}
	}
	
	/**
	 * Rebuilds an existing filter with the defined names cut out of its list. For example,
	 * src|lib|test minus lib gives src||test, which is split on | and rejoined without empty parts
	 * as src|test. The prefix up to and including the fifth hyphen is then put back in front. The
	 * new filter is created before the old one is deleted.
	 */
	private static void handleResourceFilterInSpecialCases(IResourceFilterDescription resourceFilterDescription,
			IContainer container, String argumentExistedFilter, String fileOrFolderExistedFilter, String fileOrFolderDefinedFilter) {
		
		//process string fileOrFolderExistedFilter by remove fileOrFolderDefinedFilter from it
		fileOrFolderExistedFilter = fileOrFolderExistedFilter.replace(fileOrFolderDefinedFilter, "");
		String[] fileOrFolder = fileOrFolderExistedFilter.split("[|]");
		StringBuilder builderOfNewExistedFilter = new StringBuilder();
		for (String eachFileOrFolder : fileOrFolder) {
			if (!eachFileOrFolder.isEmpty()) {
				builderOfNewExistedFilter.append(eachFileOrFolder).append("|");
			}
		}
		// Drops the trailing pipe. When every part was removed the builder is empty, so the filter
		// keeps only its prefix.
		if (builderOfNewExistedFilter.length() > 1) {
			builderOfNewExistedFilter.deleteCharAt(builderOfNewExistedFilter.length() - 1);
		}
		String newFileOrFolderExistedFilter = builderOfNewExistedFilter.toString();
		//process string argumentExistedFilter by combine newFileOrFolderExistedFilter together with rest part of it
		argumentExistedFilter = argumentExistedFilter.substring(0,ordinalIndexOf(argumentExistedFilter,"-", POSITION_OF_HYPHEN_RESOURCE_FILTER) + 1);
		argumentExistedFilter = argumentExistedFilter.concat(newFileOrFolderExistedFilter);
			
		FileInfoMatcherDescription newInforMacher = new FileInfoMatcherDescription(MATCHER_ID, argumentExistedFilter);
		try {
			container.createFilter(resourceFilterDescription.getType(), newInforMacher, -129, null);
			resourceFilterDescription.delete(-129, null);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}
	
	/**
	 * Returns the index of the n-th occurrence of substr, or -1 if there are fewer. For example,
	 * "a-b-c" with n 2 finds 1, then 3, and returns 3.
	 */
	private static int ordinalIndexOf(String str, String substr, int n) {
	    int pos = str.indexOf(substr);
	    while (--n > 0 && pos != -1)
	        pos = str.indexOf(substr, pos + 1);
	    return pos;
	}
	
}
