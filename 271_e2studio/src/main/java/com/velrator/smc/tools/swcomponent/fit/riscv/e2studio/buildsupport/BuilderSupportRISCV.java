/*
 * Edits CDT managed-build options of a project configuration for generated code: it removes and
 * adds generated library entries on the linker, adds or removes named sections in the linker
 * section option, and merges macro definitions into the compiler or assembler. Each public edit
 * finds the tool by name with getTool, finds the option by an id substring, reads its value,
 * changes a copy, and writes it back through IConfiguration.setOption. When the option is not
 * found, the failure is logged and the call returns. Library and macro edits happen only for build
 * settings whose name contains "LLVM". The public addLibPaths stores the platform's family, series
 * and group in static fields, which its private overload then compares against.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.fit.model.packs.FamilyInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibPathInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SecInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SeriesInfo;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class BuilderSupportRISCV {

    /**
     * Tool names that getTool matches ignoring case.
     */
    private static final String COMPILER = "Compiler"; //$NON-NLS-1$
    private static final String ASSEMBLER = "Assembler"; //$NON-NLS-1$
    private static final String LINKER = "Linker"; //$NON-NLS-1$
    private static final String BUILD_OPTION_ERROR_MSG = "Failed to get build option for %s"; //$NON-NLS-1$
    /**
     * Matched as an id substring by getSectionOption, which skips the section-forbid option that
     * also contains this text.
     */
    private static final String SECTION = "option.section"; //$NON-NLS-1$
    /**
     * Substring of the build setting name that gates the library and macro edits.
     */
    private static final String BUILD_OPTION_LLVM = "LLVM"; //$NON-NLS-1$
    /**
     * Id substrings for the linker's library files and its library search directories, both
     * matched by getOption.
     */
    private static final String LLVM_LIB_INPUT = "archives.archiveLibraryFiles"; //$NON-NLS-1$
    private static final String LLVM_ARCHIVE_INPUT = "option.archiveSearchDirectories"; //$NON-NLS-1$

    private static final String LLVM_OPTION_DEFINE = "Compiler.macro"; //$NON-NLS-1$
    /**
     * Lowercase prefix only; the address helpers do not treat "0X" as a prefix.
     */
    private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$

    /**
     * Set by the public addLibPaths and read by checkFamily, checkSeries and checkGroup. The
     * fields are shared by all callers and keep the values from an earlier call when the platform
     * lookup yields null.
     */
    private static volatile String family;
    private static volatile String series;
    private static volatile String group;

    private BuilderSupportRISCV() {
        // Nothing to do here
    }

    /**
     * Clear smc component library entries from the linker options
     */
    public static void clearSmcLibrary(IProject project, ICConfigurationDescription configuration,
            IGenerationSetting generationSetting) {
        // getTool returns null when no tool named Linker exists; getOption then returns null, and
        // the LLVM branch logs and returns.
        ITool libTool = getTool(project, configuration, LINKER);
        // Configurations whose build setting name lacks "LLVM" are left untouched.
        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_LLVM)) {
            clearSmcLibraryForLLVM(libTool, project, configuration, generationSetting);
        }
    }

    private static void clearSmcLibraryForLLVM(ITool libTool, IProject project,
            ICConfigurationDescription configuration, IGenerationSetting generationSetting) {
        IOption libFilesOption = getOption(libTool, LLVM_LIB_INPUT);
        IOption libDirsOption = getOption(libTool, LLVM_ARCHIVE_INPUT);
        if (libFilesOption == null || libDirsOption == null) {
            BundleUtils.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            boolean hasSmc = false;

            List<String> libs = new ArrayList<>(Arrays.asList(libFilesOption.getLibraries()));
            List<String> archives = new ArrayList<>(Arrays.asList(libDirsOption.getStringListValue()));

            // Entries are removed from these copies while the originals are iterated, which avoids
            // a ConcurrentModificationException.
            final List<String> newLibs = new ArrayList<>(libs);
            final List<String> newArchives = new ArrayList<>(archives);

            ISMCProject smcProject = generationSetting.getProject();
            // The pre-generate path, made relative to the project in portable form, is the
            // substring that identifies generated entries.
            String relativePath = getGeneratedRelativePath(generationSetting.getPreGeneratePath(),
                    generationSetting.getProject());
            // Remove all library entries inside the generated folder
            for (String libPath : libs) {
                // && binds tighter than ||: without a custom path the relative generated path is
                // matched, and with one the custom path is matched. Example: a relative path of
                // "src/gen" removes "${workspace_loc:/${ProjName}/src/gen/lib}".
                if (!CustomPathUtil.hasCustomPath(smcProject) && libPath.contains(relativePath)
                        || CustomPathUtil.hasCustomPath(smcProject) && libPath.contains(getCustomPath(smcProject))) {
                    newLibs.remove(libPath);
                    hasSmc = true;
                }
            }

            // Remove all archive entries inside the generated folder
            for (String archivesPath : archives) {
                if (!CustomPathUtil.hasCustomPath(smcProject) && archivesPath.contains(relativePath)
                        || CustomPathUtil.hasCustomPath(smcProject) && archivesPath.contains(getCustomPath(smcProject))) {
                    newArchives.remove(archivesPath);
                    hasSmc = true;
                }
            }

            // The options are written back only when something was removed, so an unchanged
            // configuration is not touched.
            if (hasSmc) {
                IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
                        .getBuildInfo(project);
                // Options are set through the managed project's IConfiguration with the same id,
                // not through the ICConfigurationDescription passed in.
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());

                config.setOption(libTool, libFilesOption, newLibs.toArray(new String[newLibs.size()]));
                config.setOption(libTool, libDirsOption, newArchives.toArray(new String[newArchives.size()]));

            }
        } catch (BuildException e) {
            BundleUtils.logException("", e);
        }
    }

    public static void addLibPaths(IProject project, ICConfigurationDescription configuration,
            List<LibInfo> libInfosToAdd, IGenerationSetting generationSetting) {
        ISMCProject smcProject = generationSetting.getProject();
        // The anonymous ServiceWriter copies the platform's family, series and group into the
        // static fields. These must be set before the private addLibPaths checks the LibInfo
        // device filters.
        ServiceWriter<IPlatformService> platformService = new ServiceWriter<IPlatformService>(IPlatformService.class) {

            @Override
            protected void operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);
                IPlatform platform = platformEntry.getPlatform();
                if (platform != null) {
                    family = platform.getFamily();
                    series = platform.getSeries();
                    group = platform.getGroup();
                }
            }
        };
        platformService.run();

        ITool libTool = getTool(project, configuration, LINKER);
        IOption libInputOption = null;
        // Only LLVM build settings get an option; for any other setting libInputOption stays null,
        // and the call logs and returns.
        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_LLVM)) {
            libInputOption = getOption(libTool, LLVM_LIB_INPUT);
        }
        if (libInputOption == null) {
            BundleUtils.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            // The HashSet drops entries that are already present, so repeated calls add no
            // duplicates, but it does not keep the option's original order.
            Set<String> libs = new HashSet<>(Arrays.asList(libInputOption.getStringListValue()));
            addLibPaths(libs, libInfosToAdd, generationSetting);

            IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());

            config.setOption(libTool, libInputOption, libs.toArray(new String[libs.size()]));
        } catch (BuildException e) {
            BundleUtils.logException("", e);
        }
    }

    public static void removeSections(ICConfigurationDescription configuration, IProject project,
            List<SecInfo> secInfos) {
        ITool libTool = getTool(project, configuration, LINKER);
        // The option's string value is what BuilderSectionParser.readSection parses into blocks.
        IOption sectionOption = getSectionOption(libTool, SECTION);
        if (sectionOption == null) {
            BundleUtils.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            String rawSections = sectionOption.getStringValue();

            List<BuilderSection> builderSections = BuilderSectionParser.readSection(rawSections);

            // When nothing was parsed there is nothing to remove, and the option is not written.
            if (builderSections.isEmpty()) {
                return;
            }

            boolean isUpdated = false;
            // For each SecInfo, the name is removed from the first block that lists it, matched
            // case-sensitively, and the labeled continue then moves to the next SecInfo. Example:
            // blocks ("a,b","100") and ("c","200") with SecInfo a give ("b","100"), written as
            // "b/100,c/200".
            sectionsloop: for (SecInfo secInfo : secInfos) {
                for (BuilderSection builderSection : builderSections) {
                    List<String> sections = new ArrayList<>(Arrays.asList(builderSection.getSection().split(",")));
                    if (sections.contains(secInfo.name)) {
                        sections.remove(secInfo.name);

                        builderSection.setSection(String.join(",", sections));
                        isUpdated = true;
                        continue sectionsloop;
                    }
                }
            }
            if (isUpdated) {
                rawSections = BuilderSectionParser.writeSection(builderSections);
                IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
                        .getBuildInfo(project);
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                config.setOption(libTool, sectionOption, rawSections);
            }
        } catch (BuildException e) {
            BundleUtils.logException("", e);
        }
    }

    public static void addSections(ICConfigurationDescription configuration, IProject project, List<SecInfo> secInfos) {
        ITool libTool = getTool(project, configuration, LINKER);
        IOption sectionOption = getSectionOption(libTool, SECTION);
        if (sectionOption == null) {
            BundleUtils.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            String rawSections = sectionOption.getStringValue();
            List<BuilderSection> builderSections = BuilderSectionParser.readSection(rawSections);

            // True when at least one SecInfo was not already listed; only then is the option
            // rewritten.
            boolean isUpdated = updateSectionAddress(builderSections, secInfos);

            if (isUpdated) {
                rawSections = BuilderSectionParser.writeSection(builderSections);
                IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
                        .getBuildInfo(project);
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                config.setOption(libTool, sectionOption, rawSections);
            }
        } catch (BuildException e) {
            BundleUtils.logException("", e);
        }
    }

    private static boolean updateSectionAddress(List<BuilderSection> builderSections, List<SecInfo> secInfos) {
        boolean result = false;
        for (SecInfo section : secInfos) {
            if (!isSectionNameExist(section.name, builderSections)) {
                // Names already present in any block, compared ignoring case, are skipped. For
                // each remaining name the two helpers together always return true:
                // updateSectionWithAddress returns false only for a null address, and
                // updateSectionWithoutAddress then handles that case. So result is true exactly
                // when some SecInfo was absent.
                result = updateSectionWithAddress(section, builderSections)
                        || updateSectionWithoutAddress(section, builderSections);
            }
        }
        return result;
    }

    private static boolean updateSectionWithAddress(SecInfo section, List<BuilderSection> builderSections) {
        // A null address is left to updateSectionWithoutAddress.
        if (section.address == null) {
            return false;
        }
        // Addresses are compared by numeric value, so "0x1000" joins an existing block stored as
        // "1000".
        BuilderSection builderSection = getBuilderSectionByAddress(section.address, builderSections);
        if (builderSection == null) {
            String address = section.address;
            // A new block stores the address without its lowercase 0x prefix; for example, SecInfo
            // ("x","0x2000") becomes the entry "x/2000".
            if (address.startsWith(HEX_PREFIX)) {
                address = address.substring(HEX_PREFIX.length());
            }
            builderSections.add(new BuilderSection(section.name, address));
        } else {
            // Appends the name to the matching block; for example, "a" at 0x1000 joining
            // ("b","1000") gives "b,a/1000".
            String updateSections = builderSection.getSection() + "," + section.name;
            builderSection.setSection(updateSections);
        }
        return true;
    }

    private static boolean updateSectionWithoutAddress(SecInfo section, List<BuilderSection> builderSections) {
        if (section.address != null) {
            return false;
        }

        // Falls back to the first block that has any name starting with the same first character.
        // Example: ".data2" with blocks ("SU,SI","100") and (".text","200") joins the second
        // block, giving ".text,.data2/200".
        BuilderSection builderSection = getBuilderSectionByChar(section.name, builderSections);
        if (builderSection != null) {
            String updateSections = builderSection.getSection() + "," + section.name;
            builderSection.setSection(updateSections);
        } else {
            BundleUtils.log("No suitable section block found for " + section.name);
        }
        // Returns true even when no block was found and nothing changed, so addSections then
        // rewrites the option with the same content.
        return true;
    }

    /**
     * Check section name is in section list or not
     * 
     * @param name
     * @param builderSections
     * @return true if section is existed
     */
    private static boolean isSectionNameExist(String name, List<BuilderSection> builderSections) {
        for (BuilderSection builderSection : builderSections) {
            // Splitting on commas compares whole names, so "a" does not match "ab".
            for (String sectionName : builderSection.getSection().split(",")) {
                if (sectionName.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static BuilderSection getBuilderSectionByAddress(String address, List<BuilderSection> builderSections) {
        String newAddress = address;
        // Both sides get a 0x prefix so that Long.decode reads them as hexadecimal. Input must be
        // hex digits with at most a lowercase 0x prefix. Text such as "0X10" becomes "0x0X10", and
        // Long.decode then throws NumberFormatException, as it also does beyond the signed 64-bit
        // range; the callers catch only BuildException.
        if (!address.startsWith("0x")) {
            newAddress = "0x" + address;
        }

        for (BuilderSection builderSection : builderSections) {
            String existAddress = builderSection.getAddress();
            if (!existAddress.startsWith("0x")) {
                existAddress = "0x" + existAddress;
            }

            if (Long.decode(newAddress).equals(Long.decode(existAddress))) {
                return builderSection;
            }
        }

        return null;
    }

    private static BuilderSection getBuilderSectionByChar(String name, List<BuilderSection> builderSections) {
        // Get first character in section name
        if (name == null || name.isEmpty()) {
            return null;
        }

        // Only the first character is compared, so a name starting with "." matches any section
        // that starts with a dot.
        String firstChar = name.substring(0, 1);

        for (BuilderSection builderSection : builderSections) {
            // Split '.text.1,.text.2'
            for (String subSec : builderSection.getSection().split(",")) {
                if (subSec.startsWith(firstChar)) {
                    BundleUtils.log(
                            String.format("%s will be added to target section %s", name, builderSection.getSection()));
                    return builderSection;
                }
            }
        }

        return null;
    }

    private static void addLibPaths(Set<String> libList, List<LibInfo> libInfos, IGenerationSetting generationSetting) {
        // Each LibInfo is added only when both its ISA filter and its device filter pass.
        for (LibInfo libInfo : libInfos) {
            ISMCProject smcProject = generationSetting.getProject();
            boolean meetIsaVer = false;
            boolean meetDevice = false;

            // A LibInfo with a non-empty ccrx value is never added, because nothing else sets
            // meetIsaVer.
            if (libInfo.ccrx == null || libInfo.ccrx.isEmpty()) {
                meetIsaVer = true;
            }
            // The most specific level given decides the device filter. No family accepts every
            // device; a family without series checks the family; family and series without groups
            // check the series; otherwise the groups decide.
            if (libInfo.family == null || libInfo.family.isEmpty()) {
                meetDevice = true;
            } else if (libInfo.series == null || libInfo.series.isEmpty()) {
                meetDevice = checkFamily(libInfo.family);
            } else if (libInfo.groups == null || libInfo.groups.isEmpty()) {
                meetDevice = checkSeries(libInfo.series);
            } else {
                meetDevice = checkGroup(libInfo.groups);
            }

            if (meetIsaVer && meetDevice) {
                IToolchain toolchainInfo = PlatformInfoUtil.getToolchain(smcProject);
                String currentTC = PlatformInfoUtil.getToolchainOfficialID(toolchainInfo.getName());

                for (LibPathInfo lib : libInfo.libDirs) {
                    // A directory with no toolchain applies to every toolchain; any other must
                    // equal the current toolchain's official ID, ignoring case.
                    if ((lib.getToolchain() == null || lib.getToolchain().equalsIgnoreCase(currentTC))) {
                        // The default form is a quoted workspace_loc variable under the generate
                        // path. For example, lib "r_x/lib" with generate path "src/gen" gives
                        // "\"${workspace_loc:/${ProjName}/src/gen/r_x/lib}\"". With a custom path
                        // the result is instead the unquoted "${ProjDirPath}/<custom>/r_x/lib".
                        String baseLoc = "\"${workspace_loc:/${ProjName}/"
                                + getGeneratedRelativePath(generationSetting.getGeneratePath(),
                                        generationSetting.getProject())
                                + IPath.SEPARATOR;

                        String finalPath = baseLoc + lib.getPath() + "}\"";
                        if (CustomPathUtil.hasCustomPath(smcProject)) {
                            baseLoc = "${ProjDirPath}/" + getCustomPath(smcProject) + IPath.SEPARATOR;
                            finalPath = baseLoc + lib.getPath();
                        }
                        libList.add(finalPath);
                    }
                }
            }
        }
    }

    /**
     * equalsIgnoreCase(null) returns false, so when the static field was never set, no family,
     * series or group filter passes.
     */
    private static boolean checkFamily(List<FamilyInfo> familyInfos) {
        for (FamilyInfo familyInfo : familyInfos) {
            if (familyInfo.value.equalsIgnoreCase(family)) {
                return true;
            }
        }

        return false;
    }

    private static boolean checkSeries(List<SeriesInfo> seriesInfos) {
        for (SeriesInfo seriesInfo : seriesInfos) {
            if (seriesInfo.value.equalsIgnoreCase(series)) {
                return true;
            }
        }

        return false;
    }

    private static boolean checkGroup(List<String> groupInfos) {
        for (String groupInfo : groupInfos) {
            if (groupInfo.equalsIgnoreCase(group)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first option whose id contains optionID, so option order decides among several
     * matches. Returns null for a null tool or when nothing matches.
     */
    public static IOption getOption(ITool tool, String optionID) {
        if (tool == null) {
            return null;
        }
        IOption retOption = null;
        for (IOption option : tool.getOptions()) {
            if ((option != null) && (option.getId().contains(optionID))) {
                retOption = option;
                break;
            }
        }
        return retOption;
    }

    public static IOption getSectionOption(ITool tool, String optionID) {
        if (tool == null) {
            return null;
        }
        IOption retOption = null;
        for (IOption option : tool.getOptions()) {
            // Excludes the section-forbid option, whose id also contains "option.section" and
            // could otherwise be picked first.
            if ((option != null) && (option.getId().contains(optionID))
                    && (!option.getId().contains("linker.option.sectionForbid"))) {
                retOption = option;
                break;
            }
        }
        return retOption;
    }

    /**
     * Searches the tools of the managed configuration with the same id, matching names ignoring
     * case, and returns null when none matches.
     */
    public static ITool getTool(IProject project, ICConfigurationDescription configuration, String toolID) {
        ITool retTool = null;
        IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.getBuildInfo(project);
        IConfiguration configDataTemp = buildinfo.getManagedProject().getConfiguration(configuration.getId());

        for (ITool tool : configDataTemp.getFilteredTools()) {
            if ((tool != null) && (toolID.equalsIgnoreCase(tool.getName()))) {
                retTool = tool;
                break;
            }
        }

        return retTool;
    }

    /** Add macro definitions to the Compiler tool, or to the Assembler tool when isCMacro is false.
     * 
     * @param configuration
     * @param project
     * @param macroDefinition
     * @param isCMacro
     */
    public static void addMacroDefinition(ICConfigurationDescription configuration, IProject project,
            List<String> macroDefinition, boolean isCMacro) {
        ITool buildTool;
        if (isCMacro) {
            buildTool = getTool(project, configuration, COMPILER);
        } else {
            buildTool = getTool(project, configuration, ASSEMBLER);
        }

        IOption macroOption = null;
        // Only LLVM build settings get a macro option. Otherwise, or when no tool or option is
        // found, the method returns without logging.
        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_LLVM)) {
            macroOption = getOption(buildTool, LLVM_OPTION_DEFINE);
        }

        try {
            if (buildTool != null && macroOption != null) {
                buildTool.getOptionToSet(macroOption, false);

                if (macroOption != null) {
                    // The LinkedHashSet keeps the existing symbols first, in their order, and
                    // appends new ones, dropping exact duplicates. Example: existing A, B=1 plus
                    // B=1, C gives A, B=1, C.
                    List<String> listOptionValues = Arrays.asList(macroOption.getDefinedSymbols());
                    Set<String> set = new LinkedHashSet<>(listOptionValues);
                    set.addAll(macroDefinition);

                    String[] macro = set.toArray(new String[0]);
                    IManagedBuildInfo buildinfo = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
                            .getBuildInfo(project);
                    IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                    config.setOption(buildTool, macroOption, macro);
                }
            }
        } catch (BuildException e) {
            BundleUtils.logException("", e);
        }
    }

    /**
     * Takes the generated path from CustomPathUtil and makes it relative to the project in OS
     * string form. The result is used both to match existing entries and to build ${ProjDirPath}
     * paths.
     */
    private static String getCustomPath(ISMCProject smcProject) {
        return Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath())
                .toString();
    }

    /**
     * The portable form uses forward slashes on any host.
     */
    private static String getGeneratedRelativePath(IPath path, ISMCProject project) {
        return path.makeRelativeTo(project.getPath()).toPortableString();
    }

	/**
	 * Builds a path in the same two forms as the library directories in addLibPaths: a quoted
	 * workspace_loc path under the relative generated path, or, when the project has a custom
	 * path, an unquoted ${ProjDirPath} path under it.
	 */
	public static String getAbsPath(ISMCProject project, IPath generatedPath, String path) {
		String baseLoc = "\"${workspace_loc:/${ProjName}/" + getGeneratedRelativePath(generatedPath, project)
				+ IPath.SEPARATOR;
		String finalPath = baseLoc + path + "}\"";
		if (CustomPathUtil.hasCustomPath(project)) {
			baseLoc = "${ProjDirPath}/" + getCustomPath(project) + IPath.SEPARATOR;
			finalPath = baseLoc + path;
		}
		return finalPath;
	}
}
