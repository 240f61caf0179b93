/*
 * Edits the managed-build options of an RX project configuration. It covers linker library inputs,
 * linker section placement, ROM symbols, library-generator headers and macro definitions. Each
 * public entry point finds a tool by name among the configuration's filtered tools and finds an
 * option whose id contains a given fragment. It then reads the option's current value, computes a
 * new one and writes it back, mostly through IConfiguration.setOption. When the build setting name
 * contains "CCRX" or "GCC", a toolchain-specific branch is chosen. The public addLibPaths fills
 * static device fields, and the per-toolchain add methods fill static endian and ISA fields, all
 * of which the private addLibPaths filter reads afterwards.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.fit.extend.CdtSettingHelper;
import com.velrator.smc.tools.swcomponent.fit.model.packs.FamilyInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibPathInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SecInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SeriesInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Has only static members, and the private constructor stops instances from being created. The
 * static fields below carry device and compiler facts from the setup steps of one library-adding
 * call into the filter that runs later in the same call.
 */
public class BuilderSupportRX {
    /**
     * Tool names are compared with ITool.getName() ignoring case in getTool, so each of these must
     * equal a tool's display name, not its id.
     */
    private final static String COMPILER = "Compiler";
    private final static String ASSEMBLER = "Assembler";
    private final static String LINKER = "Linker";
    /**
     * Matched as a substring of the configuration's build setting name to choose the CCRX
     * branches; BUILD_OPTION_GNU plays the same role for GCC.
     */
    private final static String BUILD_OPTION_CCRX = "CCRX";
    private final static String BUILD_OPTION_ERROR_MSG = "Failed to get build option for %s";
    /**
     * CCRX linker option whose string list holds full library file paths, as opposed to the GCC
     * split into names and directories.
     */
    private final static String CCRX_LIB_INPUT = "option.inputFile";
    /**
     * Fragment of the linker option whose single string value holds every section block;
     * BuilderSectionRXParser reads and writes it.
     */
    private final static String SECTION = "option.linkerSection";
    /**
     * Linker option whose string list is edited entry by entry by addSymbols and removeSymbols.
     */
    private final static String OPTION_ROM = "linker.option.rom";

    // Compiler build options
    private static final String COMMON = "Common";
    /**
     * The option ids below are located by substring in getOption, and the enum-like values are
     * tested with contains on the option's value text.
     */
    private static final String ENDIAN = "option.endian";
    private static final String ENDIAN_BIG = "option.endian.big";
    private static final String RXTYPE = "option.isa";
    private static final String RXTYPE_V1 = "option.isa.rxv1";
    private static final String RXTYPE_V2 = "option.isa.rxv2";
    private static final String RXTYPE_V3 = "option.isa.rxv3";
    private static final String RXTYPE_DEPENDS = "option.isa.dependMicrocontroller";
    private static final String CCRX_OPTION_DEFINE = "option.define";

    // CCRX Library generator build options
    private static final String CCRX_STDLIB = "Library Generator";
    /**
     * Library Generator options, one per standard header; addStdLib maps a header file name to one
     * of these and sets it to true.
     */
    private static final String MATH = "librarian.option.headMath";
    private static final String MATHF = "librarian.option.headMathf";
    private static final String CTYPE = "librarian.option.headCtype";
    private static final String STDARG = "librarian.option.headStdarg";
    private static final String C99COMPLEX = "librarian.option.headC99Complex";
    private static final String FENV = "librarian.option.headFenv";
    private static final String INTTYPES = "librarian.option.headInttypes";
    private static final String WCHAR = "librarian.option.headWchar";
    private static final String WCTYPE = "librarian.option.headWcType";
    private final static String BUILD_OPTION_GNU = "GCC";
    private static final String GCC_OPTION_C_DEFINE = "compiler.includes.macroDefines";
    private static final String GCC_OPTION_A_DEFINE = "assembler.includes.symbolDefines";
    /**
     * GCC linker option holding bare library names without directory or extension;
     * clearSmcLibraryForGCC removes names recorded under the "LibraryFileNames" setting from it.
     */
    public static final String GCC_LIB_INPUT = "option.linker.archives.userArchiveLibraryFiles";
    /**
     * GCC linker option holding the directories that contain the archives named in GCC_LIB_INPUT.
     */
    private static final String GCC_ARCHIVE_INPUT = "option.linker.userDefinedArchives";

    // gcc build options
    private static final String DATA_ENDIAN = "option.cpu.dataEndian";
    /**
     * Unlike the CCRX ids above, the GCC ids are looked up on the toolchain through getGccOption
     * rather than on a single tool.
     */
    private static final String DATA_ENDIAN_BIG = "option.dataEndian.big";
    private static final String CPU_ARCH = "option.cpu.architecture";
    private static final String GCC_RXTYPE_V1 = "gcc.rx.architecture.v1";
    private static final String GCC_RXTYPE_V2 = "gcc.rx.architecture.v2";
    private static final String GCC_RXTYPE_V3 = "gcc.rx.architecture.v3";
    private static final String GCC_RXTYPE_DEFAULT = "gcc.rx.architecture.default";
    /**
     * Prepended or stripped so that addresses written with or without "0x" can be compared and
     * stored consistently.
     */
    private static final String HEX_PREFIX = "0x";
    /**
     * One of "", "RXV1", "RXV2", "RXV3" or "none". It is set by addLibPathsForCCRX or
     * addLibPathsForGCC before the private addLibPaths compares it with each library's ccrx value.
     */
    private volatile static String compilerIsa;
    /**
     * Set next to compilerIsa and used by the private addLibPaths to reject library directories
     * marked for the opposite byte order.
     */
    private static boolean projectIsBigEndian;

    /**
     * Filled by the platform-service operation in the public addLibPaths. It keeps its earlier
     * value when the platform is null, and checkFamily, checkSeries and checkGroup compare against
     * it.
     */
    private volatile static String family;
    private volatile static String series;
    private volatile static String group;

    private BuilderSupportRX() {
    }

    /**
     * Removes library entries that point into the generated folder from the linker options,
     * dispatching on the build setting name; a name containing neither "CCRX" nor "GCC" leaves the
     * options untouched.
     */
    public static void clearSmcLibrary(IProject project, ICConfigurationDescription configuration, IGenerationSetting generationSetting) {
        ITool libTool = getTool(project, configuration, LINKER);

        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_CCRX)) {
            clearSmcLibraryForCCRX(libTool, project, configuration, generationSetting);
        } else if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_GNU)) {
            clearSmcLibraryForGCC(libTool, project, configuration, generationSetting);
        }
    }

    /**
     * Filters the CCRX library input list in two copies: libs is iterated while newLibs is shrunk,
     * so the loop never modifies the list it walks.
     */
    private static void clearSmcLibraryForCCRX(ITool libTool, IProject project, ICConfigurationDescription configuration,
            IGenerationSetting generationSetting) {
        IOption libInputOption = getOption(libTool, CCRX_LIB_INPUT);
        if (libInputOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }
        try {
            boolean hasSmc = false;
            List<String> libs = new ArrayList<>(Arrays.asList(libInputOption.getStringListValue()));
            List<String> newLibs = new ArrayList<>(libs);

            ISMCProject smcProject = generationSetting.getProject();
            // Uses the pre-generate path, so entries added under the previous output location are
            // the ones recognised for removal.
            String relativePath = getGeneratedRelativePath(generationSetting.getPreGeneratePath(), generationSetting.getProject());
            for (String libPath : libs) {
                // Without a custom path, an entry matches if it contains the generated path
                // relative to the project. With a custom path, it matches on the custom path
                // instead. Using contains lets wrapped forms match, e.g. "src/smc_gen" is found in
                // "\"${workspace_loc:/${ProjName}/src/smc_gen/a.lib}\"".
                if ((!CustomPathUtil.hasCustomPath(smcProject) && libPath.contains(relativePath))
                        || (CustomPathUtil.hasCustomPath(smcProject) && libPath.contains(getCustomPath(smcProject)))) {
                    newLibs.remove(libPath);
                    hasSmc = true;
                }
            }

            // The option is rewritten only when at least one entry was dropped, so an unrelated
            // configuration is not touched.
            if (hasSmc) {
                IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                config.setOption(libTool, libInputOption, newLibs.toArray(new String[newLibs.size()]));
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * GCC keeps names and directories in separate options, so both are needed; if either is
     * missing, nothing is changed and the failure is logged.
     */
    private static void clearSmcLibraryForGCC(ITool libTool, IProject project, ICConfigurationDescription configuration,
            IGenerationSetting generationSetting) {
        IOption libFilesOption = getOption(libTool, GCC_LIB_INPUT);
        IOption libDirsOption = getOption(libTool, GCC_ARCHIVE_INPUT);
		
        if (libFilesOption == null || libDirsOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }
      
        try {
            List<String> libNames = new ArrayList<>(Arrays.asList(libFilesOption.getStringListValue()));
            List<String> libDir = new ArrayList<>(Arrays.asList(libDirsOption.getStringListValue()));

            ISMCProject smcProject = generationSetting.getProject();
            Properties properties = CdtSettingHelper.loadCdtSettings(smcProject);
            // Reads the ";"-separated names that addLibPathsForGCC recorded. A missing property
            // yields "" and split gives a single empty entry, so only empty names would be
            // removed.
            List<String> smcLibNames = Arrays.asList(properties.getProperty("LibraryFileNames", "").split(";"));

            IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
            // removeAll returns true only when the list actually changed, so the names option is
            // written back only in that case.
            if (libNames.removeAll(smcLibNames)) {
                config.setOption(libTool, libFilesOption, libNames.toArray(new String[libNames.size()]));
            }

            String relativePath = getGeneratedRelativePath(generationSetting.getPreGeneratePath(), generationSetting.getProject());
            // Directories are filtered the same way as CCRX paths: iterate the original list and
            // remove from the copy.
            List<String> newLibDir = new ArrayList<>(libDir);
            for (String dir : libDir) {
                if ((!CustomPathUtil.hasCustomPath(smcProject) && dir.contains(relativePath))
                        || (CustomPathUtil.hasCustomPath(smcProject) && dir.contains(getCustomPath(smcProject)))) {
                    newLibDir.remove(dir);
                }
            }

            // A size difference is the change signal here, because removals are the only edits
            // made to newLibDir.
            if (libDir.size() != newLibDir.size()) {
                config.setOption(libTool, libDirsOption, newLibDir.toArray(new String[newLibDir.size()]));
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Adds the library paths of the given LibInfo entries that fit the current device, ISA,
     * endianness and toolchain. The device facts are captured first because the later filter
     * depends on them.
     */
    public static void addLibPaths(IProject project, ICConfigurationDescription configuration, List<LibInfo> libInfosToAdd,
            IGenerationSetting generationSetting) {
        ISMCProject smcProject = generationSetting.getProject();
        // The operation looks up the platform of this SMC project and copies its family, series
        // and group into the static fields that the check methods compare against.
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
        // Run before dispatching, so that family, series and group are current when the private
        // addLibPaths evaluates each LibInfo.
        platformService.run();

        ITool libTool = getTool(project, configuration, LINKER);
        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_CCRX)) {
            addLibPathsForCCRX(libTool, project, configuration, libInfosToAdd, generationSetting);
        } else if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_GNU)) {
            addLibPathsForGCC(libTool, project, configuration, libInfosToAdd, generationSetting , smcProject);
        }
    }

    /**
     * CCRX reads endianness and ISA from the "Common" tool, and does so before the filter runs,
     * since the filter reads both static fields.
     */
    private static void addLibPathsForCCRX(ITool libTool, IProject project, ICConfigurationDescription configuration,
            List<LibInfo> libInfosToAdd, IGenerationSetting generationSetting) {
        ITool commonTool = getTool(project, configuration, COMMON);
        projectIsBigEndian = isBigCompilerEndian(commonTool);
        compilerIsa = getCompilerIsa(commonTool);

        IOption libInputOption = getOption(libTool, CCRX_LIB_INPUT);
        if (libInputOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            // A HashSet merges the existing entries with the new ones, so a path already present
            // is not duplicated; the option's original order is not kept.
            Set<String> libs = new HashSet<>(Arrays.asList(libInputOption.getStringListValue()));
            addLibPaths(project, libs, libInfosToAdd, generationSetting);

            IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
            // Written back unconditionally, even when no new path was added.
            config.setOption(libTool, libInputOption, libs.toArray(new String[libs.size()]));
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * GCC takes endianness and ISA from the toolchain that owns the linker tool. With no linker
     * tool, the static values from an earlier call remain and the missing option check below
     * returns early.
     */
    private static void addLibPathsForGCC(ITool libTool, IProject project, ICConfigurationDescription configuration,
            List<LibInfo> libInfosToAdd, IGenerationSetting generationSetting, ISMCProject smcProject) {
        if (libTool != null) {
            IToolChain toolchain = (IToolChain) libTool.getParent();
            projectIsBigEndian = isBigGccEndian(toolchain);
            compilerIsa = getGccIsa(toolchain);
        }

        IOption libFilesOption = getOption(libTool, GCC_LIB_INPUT);
         IOption libDirsOption = getOption(libTool, GCC_ARCHIVE_INPUT);

        if (libFilesOption == null || libDirsOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            // Starts empty so that only newly matched paths are split; the existing option values
            // are merged in afterwards.
            Set<String> libs = new HashSet<>();

            // collect the matching library paths
            addLibPaths(project, libs, libInfosToAdd, generationSetting);

            IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
            Set<String> tempArchives = new HashSet<>();
            Set<String> tempLibs = new HashSet<>();

            // split each path into its directory and library name
            for (String libPath : libs) {
                // Splits a path built by getAbsPath into a directory and a bare library name. For
                // example, "\"${workspace_loc:/${ProjName}/g/lib/libx.a}\"" has the name
                // "libx.a}\"". The trailing "}\"" is cut at the last '}', giving "libx.a". The
                // parent then becomes "\"${workspace_loc:/${ProjName}/g/lib/}\"" and the name
                // without extension is "libx".
                File file = new File(libPath);
                String nameWithExtension = file.getName();
				// Only the workspace_loc form ends with "}\""; the ${ProjDirPath} form has no
				// wrapper, so its name is used as is.
				if (nameWithExtension.endsWith("}\""))
				{
					nameWithExtension = file.getName().substring(0, file.getName().lastIndexOf('}'));
				}
				
                String parent = libPath.replace(nameWithExtension, "");
                String nameWithoutExtension = nameWithExtension.substring(0, nameWithExtension.lastIndexOf('.'));
                tempArchives.add(parent);
                tempLibs.add(nameWithoutExtension);
            }

			// Records the added names so that clearSmcLibraryForGCC can later remove exactly these
			// names from the names option.
			CdtSettingHelper.appendCdtSettings(smcProject, "LibraryFileNames", tempLibs);
			
            // Each option is merged with its current values through the set and written only if
            // this call produced something to add.
            if (!tempArchives.isEmpty()) {
                tempArchives.addAll(Arrays.asList(libDirsOption.getStringListValue()));
                config.setOption(libTool, libDirsOption, tempArchives.toArray(new String[tempArchives.size()]));
            }
			
            if (!tempLibs.isEmpty()) {
                tempLibs.addAll(Arrays.asList(libFilesOption.getStringListValue()));
                config.setOption(libTool, libFilesOption, tempLibs.toArray(new String[tempLibs.size()]));
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Removes each named section from the first block that lists it. A block left with no names is
     * dropped, and the option is rewritten only if some name was found.
     */
    public static void removeSections(ICConfigurationDescription configuration, IProject project, List<SecInfo> secInfos) {
        ITool libTool = getTool(project, configuration, LINKER);
        IOption sectionOption = getOption(libTool, SECTION);
        if (sectionOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            String rawSections = sectionOption.getStringValue();
            // The raw option string is parsed into blocks, each with an address and a
            // comma-separated list of section names; an empty parse result ends the method without
            // changes.
            List<BuilderSection> builderSections = BuilderSectionRXParser.readSection(rawSections);
            if (builderSections.isEmpty()) {
                return;
            }

            boolean isUpdated = false;
            List<BuilderSection> removeList = new ArrayList<>();
            // Names are compared exactly and case-sensitively, and the inner break limits removal
            // to one block per name. For example, removing "R" from block "B,R" leaves "B".
            // Removing "B" as well leaves an empty list, so the block is queued for deletion.
            for (SecInfo secInfo : secInfos) {
                for (BuilderSection builder : builderSections) {
                    List<String> sections = new ArrayList<>(Arrays.asList(builder.getSection().split(",")));
                    if (sections.contains(secInfo.name)) {
                        sections.remove(secInfo.name);
                        builder.setSection(String.join(",", sections));
                        isUpdated = true;
                        if (sections.isEmpty()) {
                            removeList.add(builder);
                        }
                        break;
                    }
                }
            }

            // Blocks are deleted after both loops so the list being iterated is not modified
            // inside them.
            if (!removeList.isEmpty()) {
                builderSections.removeAll(removeList);
            }

            if (isUpdated) {
                rawSections = BuilderSectionRXParser.writeSection(builderSections);
                IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                config.setOption(libTool, sectionOption, rawSections);
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Convenience form that appends new names to the end of a matching address block.
     */
    public static void addSections(ICConfigurationDescription configuration, IProject project, List<SecInfo> secInfos) {
        addSections(configuration, project, secInfos, false);
    }

    /**
     * Adds sections not yet present. toFirst places a name at the front of an existing block with
     * the same address instead of the end. An option that parses to no blocks is left unchanged.
     */
    public static void addSections(ICConfigurationDescription configuration, IProject project, List<SecInfo> secInfos, boolean toFirst) {

        ITool libTool = getTool(project, configuration, LINKER);
        IOption sectionOption = getOption(libTool, SECTION);
        if (sectionOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            String rawSections = sectionOption.getStringValue();

            List<BuilderSection> builderSections = BuilderSectionRXParser.readSection(rawSections);
            if (builderSections.isEmpty()) {
                return;
            }

            boolean isUpdated = updateSectionAddress(builderSections, secInfos, toFirst);
            if (isUpdated) {
                rawSections = BuilderSectionRXParser.writeSection(builderSections);
                IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
                IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                config.setOption(libTool, sectionOption, rawSections);
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Skips any name already present in some block, ignoring case, so repeated calls do not
     * duplicate entries. It returns true as soon as one name was new, even if that name's
     * no-address placement only logged a message.
     */
    private static boolean updateSectionAddress(List<BuilderSection> builderSections, List<SecInfo> secInfos, boolean toFirst) {
        boolean result = false;

        for (SecInfo section : secInfos) {
            if (isSectionNameExist(section.name, builderSections)) {
                continue;
            }

            result = true;
            if (section.address != null) {
                updateSectionWithAddress(builderSections, section, toFirst);
            } else {
                updateSectionNoAddress(builderSections, section);
            }
        }
        return result;
    }

    /**
     * With an address, the name joins the block whose address is numerically equal, or a new block
     * is created. For example, "0x00000100" matches a block stored as "100" because both decode to
     * 256. A new block stores the address without "0x".
     */
    private static void updateSectionWithAddress(List<BuilderSection> builderSections, SecInfo section, boolean toFirst) {
        BuilderSection builderSection = getBuilderSectionByAddress(section.address, builderSections);
        if (builderSection == null) {
            String address = section.address;
            address = address.startsWith(HEX_PREFIX) ? address.substring(HEX_PREFIX.length()) : address;
            builderSections.add(new BuilderSection(section.name, address));
        } else {
            String updateSections = builderSection.getSection();
            // toFirst=true turns "B,R" into "X,B,R"; false gives "B,R,X".
            updateSections = toFirst ? section.name + "," + updateSections : updateSections + "," + section.name;
            builderSection.setSection(updateSections);
        }
    }

    /**
     * Without an address, the name is appended to the first block holding a name with the same
     * first character; if no block qualifies, the name is only logged and not added.
     */
    private static void updateSectionNoAddress(List<BuilderSection> builderSections, SecInfo section) {
        BuilderSection builderSection = getBuilderSectionByChar(section.name, builderSections);
        if (builderSection != null) {
            String updateSections = builderSection.getSection() + "," + section.name;
            builderSection.setSection(updateSections);
        } else {
            Activator.log("No suitable section block found for " + section.name);
        }
    }

    /**
     * Splits each block's list on commas and compares ignoring case, so "p" counts as present when
     * "P" is listed.
     */
    private static boolean isSectionNameExist(String name, List<BuilderSection> builderSections) {
        for (BuilderSection builderSection : builderSections) {
            for (String sectionName : builderSection.getSection().split(",")) {
                if (sectionName.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Both sides get a "0x" prefix before Long.decode, so "FFE00000" and "0xFFE00000" compare
     * equal. A value that is not valid hex makes Long.decode throw NumberFormatException, which is
     * not caught here.
     */
    private static BuilderSection getBuilderSectionByAddress(String address, List<BuilderSection> builderSections) {
        String newAddress = address;
        if (!address.startsWith(HEX_PREFIX)) {
            newAddress = HEX_PREFIX + address;
        }

        for (BuilderSection builderSection : builderSections) {
            String existAddress = builderSection.getAddress();
            if (!existAddress.startsWith(HEX_PREFIX)) {
                existAddress = HEX_PREFIX + existAddress;
            }

            if (Long.decode(newAddress).equals(Long.decode(existAddress))) {
                return builderSection;
            }
        }

        return null;
    }

    /**
     * Returns the first block, in list order, whose names include one starting with the same first
     * character as the given name; null or empty names never match.
     */
    private static BuilderSection getBuilderSectionByChar(String name, List<BuilderSection> builderSections) {
        if (name == null || name.isEmpty()) {
            return null;
        }

        String firstChar = name.substring(0, 1);
        for (BuilderSection builderSection : builderSections) {
            for (String subSec : builderSection.getSection().split(",")) {
                if (subSec.startsWith(firstChar)) {
                    Activator.log(String.format("%s will be added to target section %s", name, builderSection.getSection()));
                    return builderSection;
                }
            }
        }

        return null;
    }

    /**
     * Filter shared by both toolchains: a LibInfo contributes directories only if its ISA and
     * device conditions both hold, and then each directory is tested for endianness and toolchain.
     */
    private static void addLibPaths(IProject project, Set<String> libList, List<LibInfo> libInfos, IGenerationSetting generationSetting) {
        for (LibInfo libInfo : libInfos) {
            ISMCProject smcProject = generationSetting.getProject();

            // check ISA version
            boolean meetIsaVer = false;
            // A library matches when it has no ISA restriction, when the project ISA is unknown
            // (""), or when the two are equal ignoring case. "none" is not empty, so it only
            // matches unrestricted libraries or ones marked "none".
            if (libInfo.ccrx == null || libInfo.ccrx.isEmpty() || compilerIsa.isEmpty()
                    || compilerIsa.equalsIgnoreCase(libInfo.ccrx)) {
                meetIsaVer = true;
            }

            // check current device
            boolean meetDevice;
            // The most specific level that is given decides: groups when family, series and groups
            // are all set, series when family and series are set, family alone otherwise. A
            // LibInfo with no family accepts every device, even if series or groups are set.
            if (libInfo.family != null && !libInfo.family.isEmpty()) {
                if (libInfo.series != null && !libInfo.series.isEmpty()) {
                    if (libInfo.groups != null && !libInfo.groups.isEmpty()) {
                        meetDevice = checkGroup(libInfo.groups);
                    } else {
                        meetDevice = checkSeries(libInfo.series);
                    }
                } else {
                    meetDevice = checkFamily(libInfo.family);
                }
            } else {
                meetDevice = true;
            }

            // generate lib dirs setting
            if (meetIsaVer && meetDevice) {
                // The toolchain's official id is looked up once per matching LibInfo and compared
                // with each directory's toolchain ignoring case.
                IToolchain toolchainInfo = PlatformInfoUtil.getToolchain(smcProject);
                String currentTC = PlatformInfoUtil.getToolchainOfficialID(toolchainInfo.getName());
                for (LibPathInfo lib : libInfo.libDirs) {
                    // A directory is accepted when its endian is null, or is neither "little" in a
                    // big-endian project nor "big" in a little-endian one, and when its toolchain
                    // is null or equals the current one.
                    if ((lib.getEndian() == null
                            || (!(projectIsBigEndian && lib.getEndian().equalsIgnoreCase("little"))
                                    && !(!projectIsBigEndian && lib.getEndian().equalsIgnoreCase("big"))))
                            && (lib.getToolchain() == null || lib.getToolchain().equalsIgnoreCase(currentTC))) {
                        // Paths are resolved against the current generate path, while the clear
                        // methods look for the pre-generate path.
                        libList.add(getAbsPath(smcProject, generationSetting.getGeneratePath(), lib.getPath()));
                    }
                }
            }
        }
    }

    /**
     * Compares against the static family from the platform service; a null family never equals any
     * value, so the check fails.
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
     * Reports big endian only when the option exists and its value text contains the big-endian
     * id; a missing option or tool counts as little endian.
     */
    public static boolean isBigCompilerEndian(ITool compilerTool) {
        boolean isBig = false;
        IOption option = getOption(compilerTool, ENDIAN);
        if (option != null && option.getValue().toString().contains(ENDIAN_BIG)) {
            isBig = true;
        }
        return isBig;
    }

    /**
     * GCC variant of the endian test, reading the toolchain-level option through getGccOption.
     */
    public static boolean isBigGccEndian(IToolChain compilerTool) {
        boolean isBig = false;
        IOption option = getGccOption(compilerTool, DATA_ENDIAN);
        if (option != null && option.getValue().toString().contains(DATA_ENDIAN_BIG)) {
            isBig = true;
        }
        return isBig;
    }

    /**
     * Checks v3 first, then v2 and v1, and maps "depends on microcontroller" to "none". It returns
     * "" when the option is missing or its value matches none of these, and "" makes the ISA
     * filter accept every library.
     */
    public static String getCompilerIsa(ITool compilerTool) {
        String isa = "";
        IOption option = getOption(compilerTool, RXTYPE);
        if (option != null) {
            if (option.getValue().toString().contains(RXTYPE_V3)) {
                isa = "RXV3";
            } else if (option.getValue().toString().contains(RXTYPE_V2)) {
                isa = "RXV2";
            } else if (option.getValue().toString().contains(RXTYPE_V1)) {
                isa = "RXV1";
            } else if (option.getValue().toString().contains(RXTYPE_DEPENDS)) {
                isa = "none";
            }
        }
        return isa;
    }

    /**
     * Same mapping for GCC, with the default architecture mapped to "none".
     */
    public static String getGccIsa(IToolChain compilerTool) {
        String isa = "";
        IOption option = getGccOption(compilerTool, CPU_ARCH);
        if (option != null) {
            if (option.getValue().toString().contains(GCC_RXTYPE_V3)) {
                isa = "RXV3";
            } else if (option.getValue().toString().contains(GCC_RXTYPE_V2)) {
                isa = "RXV2";
            } else if (option.getValue().toString().contains(GCC_RXTYPE_V1)) {
                isa = "RXV1";
            } else if (option.getValue().toString().contains(GCC_RXTYPE_DEFAULT)) {
                isa = "none";
            }
        }
        return isa;
    }

    /**
     * Returns the first option whose id contains the fragment, in the tool's option order, or null
     * when the tool is null or nothing matches.
     */
    public static IOption getOption(ITool tool, String optionID) {
        if (tool == null) {
            return null;
        }

        IOption retOption = null;
        for (IOption option : tool.getOptions()) {
            if (option != null && option.getId().contains(optionID)) {
                retOption = option;
                break;
            }
        }
        return retOption;
    }

    /**
     * Also rejects ids where the fragment is followed by any character and then a letter. For
     * example, "x.option.cpu.architecture" is accepted, but "x.option.cpu.architecture.v2" is
     * skipped because ".v" follows. Dots inside the fragment also act as regex wildcards.
     */
    public static IOption getGccOption(IToolChain toolchain, String optionID) {
        if (toolchain == null) {
            return null;
        }

        IOption retOption = null;
        for (IOption option : toolchain.getOptions()) {
            if (option != null && option.getId().contains(optionID) && !option.getId().matches(".*" + optionID + ".[a-zA-Z].*")) {
                retOption = option;
                break;
            }
        }
        return retOption;
    }

    /**
     * Returns the first filtered tool of the configuration whose name equals toolID ignoring case,
     * or null when none does.
     */
    public static ITool getTool(IProject project, ICConfigurationDescription configuration, String toolID) {
        ITool retTool = null;
        IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
        IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
        for (ITool tool : config.getFilteredTools()) {
            if (tool != null && toolID.equalsIgnoreCase(tool.getName())) {
                retTool = tool;
                break;
            }
        }
        return retTool;
    }

    /**
     * The option list is re-read for every symbol, so each setValue carries the symbols added in
     * earlier iterations. An exact duplicate is skipped and causes no write.
     */
    public static void addSymbols(ICConfigurationDescription configuration, IProject project, List<String> symbolInfos) {
        ITool libTool = getTool(project, configuration, LINKER);

        IOption symbolOption = getOption(libTool, OPTION_ROM);
        if (symbolOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            for (String symbol : symbolInfos) {
                List<String> listOptionValues = new ArrayList<>(Arrays.asList(symbolOption.getStringListValue()));
                boolean symbolExists = false;
                for (String optionValue : listOptionValues) {
                    if (optionValue.equals(symbol)) {
                        symbolExists = true;
                        break;
                    }
                }

                if (!symbolExists) {
                    listOptionValues.add(symbol);
                    symbolOption.setValue(listOptionValues);
                }
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * List.remove(Object) removes only the first exact occurrence, and only symbols found in the
     * list trigger a write.
     */
    public static void removeSymbols(ICConfigurationDescription configuration, IProject project, List<String> symbolInfos) {
        ITool libTool = getTool(project, configuration, LINKER);

        IOption symbolOption = getOption(libTool, OPTION_ROM);
        if (symbolOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            for (String symbol : symbolInfos) {
                List<String> listOptionValues = new ArrayList<>(Arrays.asList(symbolOption.getStringListValue()));
                boolean symbolExists = false;
                for (String optionValue : listOptionValues) {
                    if (optionValue.equals(symbol)) {
                        symbolExists = true;
                        break;
                    }
                }

                if (symbolExists) {
                    listOptionValues.remove(symbol);
                    symbolOption.setValue(listOptionValues);
                }
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Maps a header file name to its Library Generator option and sets it to true. An unrecognised
     * name, like a missing tool, leaves the option null and is only logged. Nothing here ever sets
     * an option back to false.
     */
    public static void addStdLib(ICConfigurationDescription configuration, IProject project, String stdLib) {
        ITool libTool = getTool(project, configuration, CCRX_STDLIB);

        IOption stdLibOption = null;
        switch (stdLib) {
        case "math.h":
            stdLibOption = getOption(libTool, MATH);
            break;
        case "mathf.h":
            stdLibOption = getOption(libTool, MATHF);
            break;
        case "ctype.h":
            stdLibOption = getOption(libTool, CTYPE);
            break;
        case "stdarg.h":
            stdLibOption = getOption(libTool, STDARG);
            break;
        case "complex.h":
            stdLibOption = getOption(libTool, C99COMPLEX);
            break;
        case "fenv.h":
            stdLibOption = getOption(libTool, FENV);
            break;
        case "inttypes.h":
            stdLibOption = getOption(libTool, INTTYPES);
            break;
        case "wchar.h":
            stdLibOption = getOption(libTool, WCHAR);
            break;
        case "wctype.h":
            stdLibOption = getOption(libTool, WCTYPE);
            break;
        default:
            break;
        }

        if (stdLibOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
            config.setOption(libTool, stdLibOption, true);
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    public static void addMacroDefinition(ICConfigurationDescription configuration, IProject project, List<String> macroDefinition,
            boolean isCMacro) {
        // The tool is the compiler for C macros and the assembler otherwise; GCC further splits
        // the option id by that choice, and any other toolchain falls back to the CCRX id.
        ITool buildTool;
        if (isCMacro) {
            buildTool = getTool(project, configuration, COMPILER);
        } else {
            buildTool = getTool(project, configuration, ASSEMBLER);
        }
        
        IOption macroOption;
        if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_CCRX)) {
            macroOption = getOption(buildTool, CCRX_OPTION_DEFINE);
        } else if (configuration.getBuildSetting().getName().contains(BUILD_OPTION_GNU)) {
            if (isCMacro) {
                macroOption = getOption(buildTool, GCC_OPTION_C_DEFINE);
            } else {
                macroOption = getOption(buildTool, GCC_OPTION_A_DEFINE);
            }
        } else {
            macroOption = getOption(buildTool, CCRX_OPTION_DEFINE);  // fallback for other toolchains
        }

        try {
            if (buildTool != null && macroOption != null) {
                buildTool.getOptionToSet(macroOption, false);
                if (macroOption != null) {
                    List<String> listOptionValues = Arrays.asList(macroOption.getDefinedSymbols());
                    // LinkedHashSet keeps the existing definitions in order and appends only the
                    // new ones not already present.
                    Set<String> set = new LinkedHashSet<>(listOptionValues);
                    set.addAll(macroDefinition);
                    String[] macro = set.toArray(new String[0]);

                    IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
                    IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
                    config.setOption(buildTool, macroOption, macro);
                }
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    /**
     * Custom generated location relative to the project, in OS form; used both to match existing
     * entries and to build new paths.
     */
    private static String getCustomPath(ISMCProject smcProject) {
        return Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath()).toString();
    }

    /**
     * Portable form uses '/' separators, matching how library paths are written into the options.
     */
    private static String getGeneratedRelativePath(IPath path, ISMCProject project) {
        return path.makeRelativeTo(project.getPath()).toPortableString();
    }

    /**
     * Builds the option value for a library path. With generated path "src/smc_gen" and path
     * "lib/a.a", this gives "\"${workspace_loc:/${ProjName}/src/smc_gen/lib/a.a}\"". With a custom
     * path "gen", it gives "${ProjDirPath}/gen/lib/a.a" without quotes or braces.
     */
    public static String getAbsPath(ISMCProject project, IPath generatedPath, String path) {
        final String baseLoc = "\"${workspace_loc:/${ProjName}/" + getGeneratedRelativePath(generatedPath, project) + "/";
        String finalPath = baseLoc + path + "}\"";
        if (CustomPathUtil.hasCustomPath(project)) {
            final String baseLoc1 = "${ProjDirPath}/" + getCustomPath(project) + "/";
            finalPath = baseLoc1 + path;
        }
        return finalPath;
    }

    /**
     * Clear the all link setting in project build property.
     */
    public static void clearLinkerBuildOption(IProject project, ICConfigurationDescription configuration,
            IGenerationSetting generationSetting) {
        // Each stored setting key is used as a linker option id fragment, and its ";"-separated
        // values are removed from that option. A key containing the section option id is routed to
        // removeSections instead.
        ITool tool = getTool(project, configuration, LINKER);
        ISMCProject smcProject = generationSetting.getProject();
        Properties properties = CdtSettingHelper.loadCdtSettings(smcProject);
        properties.forEach((key, values) -> {
            String optionId = (String) key;
            // These two keys are skipped; the library names are cleared by clearSmcLibraryForGCC.
            // The return only ends this lambda call, so the next key is still processed.
            if (optionId.equals("GccSectionName") || optionId.equals("LibraryFileNames")) {
                return;
            }
            String optionValues = (String) values;
            List<String> valueList = Arrays.asList(optionValues.split(";"));
            IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
            IConfiguration config = buildinfo.getManagedProject().getConfiguration(configuration.getId());
            if (optionId.contains(SECTION)) {
                List<SecInfo> secList = new ArrayList<>();
                valueList.forEach(value -> {
                    // The address is null because removeSections matches by name only.
                    SecInfo sec = new SecInfo(value, null);
                    secList.add(sec);
                });
                removeSections(configuration, project, secList);
            } else {
                try {
                    IOption option = getOption(tool, optionId);
                    if (option == null) {
                        Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
                        return;
                    }
                    // Removing through a HashSet also drops duplicates and the original order of
                    // the remaining values.
                    Set<String> valueSet = new HashSet<>(Arrays.asList(option.getStringListValue()));
                    valueList.forEach(value -> {
                        valueSet.remove(value);
                    });
                    config.setOption(tool, option, valueSet.toArray(new String[valueSet.size()]));
                } catch (BuildException e) {
                    Activator.logException(e);
                }
            }
        });
    }

    /**
     * Returns the address of the first block listing "P" or "P*" exactly. It returns null when the
     * option is missing, parses to no blocks, has no such block, or reading it throws
     * BuildException.
     */
    public static String getProgramSecAddress(ICConfigurationDescription config, IProject project) {
        ITool libTool = getTool(project, config, LINKER);
        IOption sectionOption = getOption(libTool, SECTION);
        if (sectionOption == null) {
            return null;
        }

        try {
            String rawSections = sectionOption.getStringValue();
            List<BuilderSection> builderSections = BuilderSectionRXParser.readSection(rawSections);
            if (builderSections.isEmpty()) {
                return null;
            }

            for (BuilderSection builder : builderSections) {
                List<String> sections = new ArrayList<>(Arrays.asList(builder.getSection().split(",")));
                if (sections.contains("P") || sections.contains("P*")) {
                    return builder.getAddress();
                }
            }
        } catch (BuildException e) {
            Activator.logException(e);
        }
        return null;
    }
}
