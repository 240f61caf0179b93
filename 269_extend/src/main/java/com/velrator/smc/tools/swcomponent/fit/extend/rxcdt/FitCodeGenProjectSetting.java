/*
 * Pushes a generated module's build requirements into every CDT configuration of its project once
 * source generation has finished. postSourceGeneration stores the generation setting in a field
 * that every helper reads, so the helpers are only valid after that assignment. For each
 * configuration it looks up the module's entry in ModuleRegistry by name and version and adds
 * include paths, library paths, sections, symbols, macros and standard libraries from the entry's
 * first package. It then applies r_bsp-specific section and symbol rules and, when a FIT
 * configuration exists, toolchain-specific build options. After all configurations are done, GCC
 * linker script sections are rebuilt from the component's default pack data.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.AbstractGCCToolchain;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerAssignmentStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerInputSectionStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerOutputSection;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.extend.CdtSettingHelper;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SecInfo;
import com.velrator.smc.tools.swcomponent.fit.packs.gcc.GccAssignmentStatement;
import com.velrator.smc.tools.swcomponent.fit.packs.gcc.GccInputSectionStatement;
import com.velrator.smc.tools.swcomponent.fit.packs.gcc.GccSection;
import com.velrator.smc.tools.swcomponent.fit.packs.gcc.GccSectionAddress;
import com.velrator.smc.tools.swcomponent.fit.source.ICodeGenExtend;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.Path;

public class FitCodeGenProjectSetting implements ICodeGenExtend {

	/**
	 * Platform property read by isDoublePrecision; only the value "DP" counts as double precision.
	 */
	private static final String	PROPERTY_FLOATING_POINT_FORMAT	= "FloatingPoint";

	/**
	 * Platform property whose presence enables the expansion-RAM symbols and sections; its part
	 * before the first comma is used as the section address.
	 */
	private static final String	PROPERTY_EXPANSION_RAM_ADDR		= "ExpRamAddr";

	/**
	 * Assigned at the start of postSourceGeneration and read by every helper, so no helper may run
	 * before that call.
	 */
	private IGenerationSetting	generationSetting;

	/**
	 * Prefix for include paths when the project has a custom generated path.
	 */
	private static final String	PROJECT_PATH_VARIABLE			= "${ProjDirPath}/";

	/**
	 * Prefix for include paths in the default case; those entries are flagged as workspace paths.
	 */
	private static final String	PROJECT_NAME_VARIABLE			= "/${ProjName}/";

	@Override
	public void postSourceGeneration(Object source, String moduleName,
	String moduleVersion) {

		// Stays null unless source is a configuration file source, and the BSP helpers return
		// early on null.
		IConfigurationFileSource configSource = null;
		IFitConfiguration configuration = null;
		// Any source that is not an IConfigurationFileSource must be an IGenerationSetting, or the
		// cast below throws ClassCastException.
		if (source instanceof IConfigurationFileSource) {

			configSource = (IConfigurationFileSource) source;
			// Adapters.adapt returns null when the source cannot adapt; a null configuration skips
			// the toolchain options and the GCC linker update.
			generationSetting = Adapters.adapt(configSource,
			IGenerationSetting.class);

			configuration = Adapters.adapt(configSource,
			IFitConfiguration.class);
		} else {
			generationSetting = (IGenerationSetting) source;
		}

		// The returned key is cast to IProject below, so it must be an Eclipse project.
		Object project = SmcServiceUtil.getProjectServiceKey(generationSetting
		.getProject());

		// Passing true asks CDT for a writable project description, so the configurations below
		// can be changed.
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription((IProject) project, true);
		// Every build configuration gets the same updates, and each helper repeats its own
		// registry lookup for the module.
		for (ICConfigurationDescription configDesc : cprojDesc.getConfigurations()) {

			// include search path
			updateIncSearchPaths(configDesc, moduleName, moduleVersion);

			// lib paths
			updateLibPaths(configDesc, (IProject) project, moduleName,moduleVersion);

			// updateSection
			updateSection(configDesc, (IProject) project, moduleName,moduleVersion);

			// update section for BSP
			updateSectionForBSP(configDesc, (IProject) project, moduleName,configSource);

			// update symbol
			updateSymbol(configDesc, (IProject) project, moduleName,moduleVersion);

			// update symbol for BSP
			updateSymbolForBSP(configDesc, (IProject) project, moduleName,configSource);

			// update macro
			updateMacro(configDesc, (IProject) project, moduleName,moduleVersion);

			// update standard library
			updateStdLib(configDesc, (IProject) project, moduleName,moduleVersion);

			// update toolchain-specific
			if (configuration != null) {
				// Only reached when the source adapted to an IFitConfiguration; MDF options are
				// applied before XML options.
				GeneralBuilderSupport support = new GeneralBuilderSupport(
				(IProject) project, configDesc, configuration,
				generationSetting);

				support.updateBuildOptionForMdf();
				support.updateBuildOptionForXml();
			}

		}

		// only GCC sections update
		updateGccLinkerScript((IProject) project, configuration);
	}

	/**
	 * update GCC project's sections.
	 * 
	 * @param project
	 * @param configuration
	 */
	private void updateGccLinkerScript(IProject project,
	IFitConfiguration configuration) {
		// Without a FIT configuration there is no component to read GCC sections from, so the
		// linker script is left unchanged.
		if (configuration == null) {
			return;
		}

		// A null toolchain means the project is not handled as GCC and nothing is written.
		AbstractGCCToolchain toolchain = AbstractGCCToolchain.createToolchain(project);
		if (toolchain != null) {
			IComponent component = SmcServiceUtil.getComponentService(generationSetting.getProject())
			.getComponent(configuration.getComponent());
			FitComponent fitComponent = null;
			if (component instanceof FitComponent) {
				fitComponent = (FitComponent) component;
			}
			if (fitComponent != null) {
				List<GccSection> gccSections = fitComponent.getDefaultPackInfo().getGccSections();
				Set<String> addedSectionNames = new HashSet<>();
				for (GccSection gccSection : gccSections) {
					addSection(toolchain, gccSection);

					// Sections flagged to be removed with the configuration are still written but
					// are not recorded under GccSectionName.
					if (!gccSection.isRemovedWhenConfigIsRemoved()) {
						addedSectionNames.add(gccSection.getSectionName());
					}
				}

				// Stores the collected names in the project's CDT settings under the key
				// GccSectionName.
				CdtSettingHelper.appendCdtSettings(generationSetting.getProject(),
				"GccSectionName", addedSectionNames);
			}
		}
	}

	private void addSection(AbstractGCCToolchain toolchain, GccSection gccSection) {
		// Any section already holding this name is removed first, so the section added at the end
		// is rebuilt entirely from the pack data.
		toolchain.removeSection(gccSection.getSectionName(), false);

		LinkerOutputSection outputSection = new LinkerOutputSection();
		outputSection.setName(gccSection.getSectionName());
		GccSectionAddress gccSectionAddress = gccSection.getAddress();
		// A type string that is unknown or null falls back to AddrType.NONE.
		outputSection.setAddrType(getAddressType(gccSectionAddress.getType()));
		outputSection.setAddress(gccSectionAddress.getAddress());
		outputSection.setRamArea(gccSectionAddress.getRegion());
		outputSection.setNoLoadValue(gccSection.isNoLoad());
		outputSection.setKeepValue(gccSection.keepValue());

		// Input section statements are added first and assignment statements after them, each
		// group in pack order.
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

	private LinkerOutputSection.AddrType getAddressType(String type) {
		// Compares against each constant's toString text ignoring case, so a type written in lower
		// case still matches; null never matches because equalsIgnoreCase(null) is false.
		for (LinkerOutputSection.AddrType value : LinkerOutputSection.AddrType.values()) {
			if (value.toString().equalsIgnoreCase(type)) {
				return value;
			}
		}
		return LinkerOutputSection.AddrType.NONE;
	}

	/**
	 * include search path.
	 * 
	 * @param conf conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 */
	private void updateIncSearchPaths(ICConfigurationDescription conf,
	String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		// With no registry entry the module has no package data, so no include paths are added.
		if (refInfo == null) {
			return;
		}

		// get first package list info
		for (String incDir : refInfo.packages.get(0).incdirs) {

			// Only the first package of the entry is read, and each include directory becomes one
			// entry handed to IncludePathSupport.
			IncludePathSupport.addIncludePaths(getIncludePathEntry(incDir));
		}

	}

	private ICIncludePathEntry getIncludePathEntry(String incDir) {

		ISMCProject iSMCProject = generationSetting.getProject();

		boolean isCustomPath = false;

		String prefix = "";

		String formattedIncDir = "";

		// Both branches build prefix + generated folder relative to the project + "/" + incDir;
		// for example, a generated folder src/gen and incDir r_bsp give /${ProjName}/src/gen/r_bsp
		// in the default case.
		if (CustomPathUtil.hasCustomPath(iSMCProject)) {
			isCustomPath = true;
			prefix = PROJECT_PATH_VARIABLE;

			formattedIncDir = prefix
			+ Path.fromOSString(CustomPathUtil.getGeneratedPath(iSMCProject))
			.makeRelativeTo(iSMCProject.getPath()).toString()
			+ "/" + incDir;
		} else {
			isCustomPath = false;
			prefix = PROJECT_NAME_VARIABLE;

			formattedIncDir = prefix
			+ generationSetting.getGeneratePath().makeRelativeTo(
			iSMCProject.getPath()).toString() + "/" + incDir;
		}

		ICIncludePathEntry incPathEntry = null;

		// Only the default case is flagged VALUE_WORKSPACE_PATH, matching its /${ProjName}/
		// prefix; the custom case is flagged LOCAL.
		if (isCustomPath) {
			incPathEntry = new CIncludePathEntry(formattedIncDir,
			ICSettingEntry.LOCAL);
		} else {
			incPathEntry = new CIncludePathEntry(formattedIncDir,
			ICSettingEntry.VALUE_WORKSPACE_PATH);
		}
		return incPathEntry;

	}

	/**
	 * add lib path.
	 * 
	 * @param confDesc conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 * @return boolean
	 */
	private boolean updateLibPaths(ICConfigurationDescription confDesc,
	IProject project, String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		if (refInfo == null) {
			return false;
		}

		// Returns false when the package lists no libraries, and true only after addLibPaths has
		// been called.
		List<LibInfo> toAddList = refInfo.packages.get(0).libs;

		if (toAddList == null || toAddList.isEmpty()) {
			return false;
		}

		BuilderSupportRX.addLibPaths(project, confDesc, toAddList,
		generationSetting);
		return true;

	}

	/**
	 * update section for cpu.
	 * 
	 * @param confDesc conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 * @return boolean
	 */
	private boolean updateSection(ICConfigurationDescription confDesc,
	IProject project, String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		if (refInfo == null) {
			return false;
		}

		boolean result = false;

		// Sections with addresses are added first; address-less names follow as SecInfo entries
		// whose address is null.
		List<SecInfo> toAddList = refInfo.packages.get(0).sec;

		if (toAddList != null && !toAddList.isEmpty()) {
			BuilderSupportRX.addSections(confDesc, project, toAddList);
			result = true;
		}

		List<String> addressLessSections = refInfo.packages.get(0).addresslessSections;

		if (addressLessSections != null && !addressLessSections.isEmpty()) {
			toAddList = new ArrayList<SecInfo>();
			for (String section : addressLessSections) {
				SecInfo sectionInfo = new SecInfo();
				sectionInfo.name = section;
				sectionInfo.address = null;
				toAddList.add(sectionInfo);
			}

			BuilderSupportRX.addSections(confDesc, project, toAddList);
			result = true;
		}

		// True if either list added anything.
		return result;

	}

	/**
	 * add symbols.
	 * 
	 * @param confDesc conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 * @return boolean
	 */
	private boolean updateSymbol(ICConfigurationDescription confDesc,
	IProject project, String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		if (refInfo == null) {
			return false;
		}

		boolean result = false;

		// Returns false when the first package lists no symbols.
		List<String> toAddList = refInfo.packages.get(0).symbols;

		if (toAddList != null && !toAddList.isEmpty()) {
			BuilderSupportRX.addSymbols(confDesc, project, toAddList);
			result = true;
		}

		return result;

	}

	/**
	 * add standard libraries.
	 * 
	 * @param confDesc conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 * @return boolean
	 */
	private boolean updateStdLib(ICConfigurationDescription confDesc,
	IProject project, String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		if (refInfo == null) {
			return false;
		}

		boolean result = false;

		List<String> stdLibs = refInfo.packages.get(0).stdlibs;

		if (stdLibs != null && !stdLibs.isEmpty()) {

			// Standard libraries are added one call at a time, in list order.
			for (int i = 0; i < stdLibs.size(); i++) {

				BuilderSupportRX.addStdLib(confDesc, project, stdLibs.get(i));
			}

			result = true;
		}

		return result;
	}

	/**
	 * add macro.
	 * 
	 * @param confDesc conf
	 * @param moduleName moduleName
	 * @param moduleVersion moduleVersion
	 * @return boolean
	 */
	private boolean updateMacro(ICConfigurationDescription confDesc,
	IProject project, String moduleName, String moduleVersion) {

		RefInfo refInfo = getPackageInfoFromDB(moduleName, moduleVersion);

		if (refInfo == null) {
			return false;
		}

		boolean cmacroResult = false;

		boolean amacroResult = false;

		List<String> cmacroList = refInfo.packages.get(0).cmacro;

		List<String> amacroList = refInfo.packages.get(0).amacro;

		if (cmacroList != null && !cmacroList.isEmpty()) {

			// The cmacro list is passed with the flag true and the amacro list with false; the
			// method returns true if either list was non-empty.
			BuilderSupportRX.addMacroDefinition(confDesc, project, cmacroList,
			true);

			cmacroResult = true;
		}

		if (amacroList != null && !amacroList.isEmpty()) {

			BuilderSupportRX.addMacroDefinition(confDesc, project, amacroList,
			false);

			amacroResult = true;
		}

		if (!cmacroResult && !amacroResult) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * get package info from db.
	 * 
	 * @param name component name
	 * @param version component version
	 * @return RefInfo
	 */
	private RefInfo getPackageInfoFromDB(String name, String version) {

		// check component id and version both.
		for (RefInfo refInfo : ModuleRegistry.getInstance().getComponentList()) {

			// Both the name and the version of the first package must match exactly, and the first
			// matching entry in registry order is returned.
			if (refInfo.packages.get(0).name.equals(name)
			&& refInfo.packages.get(0).version.equals(version)) {
				return refInfo;
			}
		}

		// Fallback when no entry matches the version: if the project has configurations for this
		// component, the registry's not-found entry for the name is used; otherwise null makes
		// every update helper skip.
		if (SmcServiceUtil.getComponentServiceEntry(generationSetting.getProject()).containsConfigurations(name)) {
			return ModuleRegistry.getInstance().getComponentNotFoundInfoById(name);
		} else {
			return null;
		}
	}

	private boolean updateSymbolForBSP(ICConfigurationDescription configDesc, IProject project, String moduleName,
	IConfigurationFileSource source) {

		// Only the r_bsp module with a configuration file source gets these symbols.
		if (source == null || !"r_bsp".contentEquals(moduleName)) {
			return false;
		}

		IFitConfiguration configuration = (IFitConfiguration) source.getConfiguration();

		if (configuration.getModuleInfo() == null) {
			return false;
		}

		// Runs only on first generation, so later regenerations leave the existing symbols
		// untouched.
		if (!generationSetting.getFirstGeneration()) {
			return false;
		}

		IPlatform platformInfo = PlatformInfoUtil.getPlatform(generationSetting.getProject());

		// A resizable ArrayList is needed because remove is called below; a bare Arrays.asList
		// list would throw UnsupportedOperationException.
		List<String> toAddList = new ArrayList<>(Arrays.asList("DEXRAM=REXRAM", "DEXRAM_1=REXRAM_1", "DEXRAM_2=REXRAM_2", "DEXRAM_8=REXRAM_8"));

		// The version check compares the major number numerically and the rest character by
		// character. For example, "7.3" counts as at least "7.21".
		if (platformInfo.getProperty(PROPERTY_EXPANSION_RAM_ADDR) != null && VersionUtil.compareBspVersion(configuration.getComponentVersion(), "7.21") >= 0) {

			// Without double precision the DEXRAM_8 mapping is dropped, so three symbols are
			// added.
			if (!isDoublePrecision(platformInfo)) {
				toAddList.remove("DEXRAM_8=REXRAM_8");
			}

			BuilderSupportRX.addSymbols(configDesc, project, toAddList);

		} else {

			// When the property is absent or the BSP is older than 7.21, all four mappings are
			// removed.
			BuilderSupportRX.removeSymbols(configDesc, project, toAddList);
		}

		return true;

	}

	private boolean isDoublePrecision(IPlatform platformInfo) {
		String floatingPointProperty = platformInfo.getProperty(PROPERTY_FLOATING_POINT_FORMAT);
		if (floatingPointProperty == null) {
			return false;
		} else {
			// Only the exact, case-sensitive value "DP" counts.
			return "DP".equals(floatingPointProperty);
		}
	}

	private boolean updateSectionForBSP(ICConfigurationDescription configDesc, IProject project, String moduleName, IConfigurationFileSource source) {

		if (source == null || !"r_bsp".contentEquals(moduleName)) {
			return false;
		}

		IFitConfiguration configuration = (IFitConfiguration) source.getConfiguration();
		if (configuration.getModuleInfo() == null) {
			return false;
		}

		// SU section handling applies only to non-RTOS projects, while the power-reset and
		// expansion-RAM steps run for all projects.
		if (!PlatformInfoUtil.isRTOSProject(generationSetting.getProject())) {
			removeSuSectionForBsp(configuration, configDesc, project);
		}

		addPowerResetSectionForBsp(configuration, configDesc, project);

		updateExRamSectionForBsp(configuration, configDesc, project);

		return true;
	}

	private void updateExRamSectionForBsp(IFitConfiguration configuration, ICConfigurationDescription configDesc, IProject project) {
		// Later generations leave the expansion-RAM sections untouched.
		if (!generationSetting.getFirstGeneration()) {
			return;
		}

		IPlatform platformInfo = PlatformInfoUtil.getPlatform(generationSetting.getProject());

		boolean isCorrectBspVersion = VersionUtil.compareBspVersion(configuration.getComponentVersion(), "7.21") >= 0;
		List<String> sectionNames = Arrays.asList("BEXRAM_1", "REXRAM_1", "BEXRAM_2", "REXRAM_2", "BEXRAM", "REXRAM", "BEXRAM_8", "REXRAM_8");
		List<SecInfo> toAddList = new ArrayList<>();

		String expansionRamAddressProperty = platformInfo.getProperty(PROPERTY_EXPANSION_RAM_ADDR);
		// Only the text before the first comma is used as the address for all eight sections; for
		// example, "A,B" gives "A".
		String exRamAddress = expansionRamAddressProperty != null ? expansionRamAddressProperty.split(",")[0] : null;
		for (String sectionName : sectionNames) {
			SecInfo secInfo = new SecInfo();
			secInfo.name = sectionName;
			secInfo.address = exRamAddress;
			toAddList.add(secInfo);
		}

		// Removal uses the same eight names, and if the property is missing their address is null.
		if (expansionRamAddressProperty == null || !isCorrectBspVersion) {
			BuilderSupportRX.removeSections(configDesc, project, toAddList);
			return;
		}

		if (!isDoublePrecision(platformInfo)) {
			// Without double precision the two _8 sections are dropped, leaving six.
			toAddList.removeIf(secInfo -> "REXRAM_8".equals(secInfo.name) || "BEXRAM_8".equals(secInfo.name));
		}

		BuilderSupportRX.addSections(configDesc, project, toAddList);
	}

	private void removeSuSectionForBsp(IFitConfiguration configuration, ICConfigurationDescription configDesc, IProject project) {

		SecInfo SU = new SecInfo();
		SU.name = "SU";
		SU.address = null;
		// check BSP_CFG_USER_STACK_ENABLE
		for (Property property : configuration.getModuleInfo().getConfigInfo().getPropertyList()) {
			// Only the first property with this id is used: the value "0" removes SU, any other
			// value adds it, and if no such property exists SU is left as it is.
			if ("BSP_CFG_USER_STACK_ENABLE".equals(property.getId())) {
				if ("0".equals(property.getCurrentValue())) {
					BuilderSupportRX.removeSections(configDesc, project, Arrays.asList(SU));
				} else {
					BuilderSupportRX.addSections(configDesc, project, Arrays.asList(SU));
				}
				break;
			}
		}
	}

	private void addPowerResetSectionForBsp(IFitConfiguration configuration, ICConfigurationDescription configDesc, IProject project) {

		IToolchain toolchinInfo = PlatformInfoUtil.getToolchain(generationSetting.getProject());
		String toolchain = PlatformInfoUtil.getToolchainOfficialID(toolchinInfo.getName());
		String rtos = getRTOSSelection(generationSetting.getProject());
		// toolchain is RXC and the RTOS is not RI600V4.
		if ("RXC".contentEquals(toolchain) && !"com.velrator.smc.toolchain.option.rtos.ri600v4".equals(rtos)) {
			// Reached only for RXC projects whose RTOS option is not ri600v4; the empty selection
			// that getRTOSSelection returns when the option is missing also passes.
			String defaultProgramAddress = BuilderSupportRX.getProgramSecAddress(configDesc, project);
			// Requires a program section address, the first generation and a BSP of at least 7.20.
			if (defaultProgramAddress == null || !generationSetting.getFirstGeneration() || VersionUtil.compareBspVersion(configuration.getComponentVersion(), "7.20") < 0) {
				return;
			}

			SecInfo toAdd = new SecInfo();
			toAdd.name = "PResetPRG";
			toAdd.address = defaultProgramAddress;

			SecInfo P = new SecInfo();
			P.name = "P";
			P.address = defaultProgramAddress;
			SecInfo P_ALL = new SecInfo();
			P_ALL.name = "P*";
			P_ALL.address = defaultProgramAddress;

			// PResetPRG and P are placed at the program section address and the P* entry is
			// removed; only the PResetPRG call passes the extra true flag.
			BuilderSupportRX.addSections(configDesc, project, List.of(toAdd), true);
			BuilderSupportRX.addSections(configDesc, project, List.of(P));
			BuilderSupportRX.removeSections(configDesc, project, List.of(P_ALL));
		}
	}

	@Override
	public String getFITModuleLocation() {

		// Returning null means this extension supplies no FIT module location.
		return null;
	}

	private String getRTOSSelection(final ISMCProject project) {
		// ServiceReader runs operation against the IToolchainService, and run returns that result.
		ServiceReader<IToolchainService, String> rtosSelect = new ServiceReader<IToolchainService, String>(
		IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption rtosOption = toolchianServiceEntry.getActive().getToolchain()
				.getOption("com.velrator.smc.toolchain.option.rtos");
				// If the active toolchain has no RTOS option, the result is an empty string, which
				// callers treat as not ri600v4.
				if (rtosOption != null) {
					return rtosOption.getSelection();
				}
				return "";
			}
		};
		return rtosSelect.run();
	}
}
