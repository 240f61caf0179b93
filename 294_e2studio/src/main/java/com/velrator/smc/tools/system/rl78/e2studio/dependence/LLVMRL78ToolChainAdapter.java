/*
 * Rewrites an RL78 LLVM project's managed-build options and its src/linker_script.ld from the
 * values held in Globals. updateToolchianSetting is the entry point. It switches off the linker's
 * input-sections option and the extra-warnings option and sets each compiler to gnu99. It then
 * deletes the DTC, trace and hot-plugin output sections, adds or updates the OCDROM memory region,
 * and finally re-creates or updates fixed-address output sections and the rodata expressions.
 * Every linker edit follows one cycle per build configuration: reload the script through the
 * shared Xtext resource set, skip it if it fails to parse, change the EMF model, save it.
 * Output-section descriptions pass between methods as string maps whose addresses are decimal
 * strings.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import com.google.inject.Injector;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.system.rl78.e2studio.SystemUtility;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.linkerscript.LinkerScriptStandaloneSetup;
import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LBinaryOperation;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LParenthesizedExpression;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.MaxCall;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LBinaryOperationImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.OutputSectionImpl;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * Holds only static members; the Xtext resource set built in the static block is shared by every
 * linker-script read and save done here.
 */
public class LLVMRL78ToolChainAdapter {

    /**
     * Identifier of the managed-build toolchain this adapter is written for; the methods below
     * look tools and options up by super-class ids instead.
     */
    public static final String toolchainId = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78";

    // Constants for ld settings
    private static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
    /**
     * Globals namespace holding the rodata value read by updateSections; the key on the next line
     * selects it.
     */
    private static String clockSettingNamespace = "OptionByte.user_optionByte";
    private static String rodataKey = "RODataValue";

    // Constants for DTC Settings
    private static String dtcSectionNameSpace = "DTCComponent.dtc_sections";
    /**
     * Namespace of the DTC vector table entry; it must carry the name and address keys read in
     * updateDTCSections.
     */
    private static String dtcVectTableSetion = dtcSectionNameSpace + ".dtc_vectortable";
    /**
     * Prefix of the per-channel control-data namespaces: updateDTCSections appends the channel
     * number directly, e.g. channel 5 gives DTCComponent.dtc_sections.dtc_controldata5.
     */
    private static String dtcControlDataSetion = dtcSectionNameSpace + ".dtc_controldata";

    // SCI BootLoader Setting incl. OCD area
    private static String debugMonitorValue = "DebugMonitorValue";
    /**
     * Serves both as the marker for an unset debug monitor range and as the separator
     * changeOCDInfo splits on; as a regex a lone hyphen matches itself, so the split is literal.
     */
    private static String NoValue = "-"; // Only one character

    /**
     * Keys of the map built by changeOCDInfo: the address value stays a hex string, while the
     * length value is already decimal.
     */
    private static String length = "Memory_Length";
    private static String address = "Memory_Address";
    /**
     * Keys read from each DTC namespace; the address value is hex and is converted to a decimal
     * string before it reaches the section map.
     */
    private static String name = "name";
    private static String dtcAddress = "address";

    /**
     * Exact output-section name for the OCD trace RAM; createOutputSection also marks a section
     * with this name NOLOAD.
     */
    private static String traceSectionName = ".ocd_traceram";

    /**
     * Exact output-section name for the hot-plugin RAM, treated like the trace section when
     * removing and creating.
     */
    private static String hotSectionName = ".hot_pluginram";

    /**
     * Keys under the OCD compiler setting namespace. The two ranges are dash-separated strings
     * whose first field is a hex start address; the security ID start address is used as given, so
     * it has to be a decimal string for address matching and Long.parseLong to work.
     */
    private static String traceAddressRange = "TraceRange";
    private static String hotPluginAddressRange = "HotPluginRange";
    private static String securityIdStartAddress = "SerIDStartAddress";

    /**
     * Shared by every getLinkerResources call, so repeated requests for the same URI are served by
     * the resource the set already holds.
     */
    private static XtextResourceSet resourceSet;

    static {
        // Registers the linker-script language with EMF and builds its Guice injector; the
        // resource set taken from it is what parses and serializes the scripts edited below.
        Injector injector = new LinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
        resourceSet = injector.getInstance(XtextResourceSet.class);
    }

    /**
     * Order matters: option changes are saved first, then the DTC, trace and hot-plugin sections
     * are deleted so that updateSections re-creates only those still described in globals. Each
     * later step reloads the script from disk, so it sees the result saved by the step before.
     */
    public static void updateToolchianSetting(IConfiguration configuration, Globals globals, IProject project) {
        changeLinkerSetting(configuration, project);
        changeLanguageSetting(configuration, project);
        removeDTCSection(project);
        removeTraceSections(project);
        removHotPluginSections(project);
        addMemory(globals, project);
        updateSections(globals, project);
    }

    /**
     * Finds every tool deriving from the RL78 linker tool and sets its input-sections option to
     * false, then persists the project's build info. Any exception, including one from saving, is
     * logged and swallowed, so the caller goes on with the linker-script edits.
     */
    public static void changeLinkerSetting(IConfiguration configuration, IProject project) {
        try {
            IToolChain toolchain = configuration.getToolChain();
            if (toolchain == null) {
                return;
            }

            String linkersuperClassId = "com.velrator.cdt.managedbuild.llvm.rl78.tool.Linker";
            ITool[] allCWarningTools = toolchain.getToolsBySuperClassId(linkersuperClassId);
            for (ITool tool : allCWarningTools) {
                // disable the input sections option
                String misc_superClassId = "com.velrator.cdt.managedbuild.llvm.core.option.linker.misc.inputsections";
                IOption opt = tool.getOptionBySuperClassId(misc_superClassId);
                // Tools lacking the option are left as they are.
                if (opt != null)
                    ManagedBuildManager.setOption(configuration, tool, opt, false);
            }

            // Saved once after the loop rather than per tool.
            ManagedBuildManager.saveBuildInfo(project, true);
        } catch (Exception e) {
            SystemUtility.logException(e, "Fail to update linker options");
        }
    }

    /**
     * Turns the toolchain-level extra-warnings option off, then applies the compiler standard
     * change below; options absent from the toolchain or a tool are skipped, and any exception is
     * logged rather than rethrown.
     */
    public static void changeLanguageSetting(IConfiguration configuration, IProject project) {
        try {
            IToolChain toolchain = configuration.getToolChain();
            if (toolchain == null)
                return;
            String option_warn_id = "com.velrator.cdt.managedbuild.llvm.core.option.warnings.extrawarn";
            IOption opt_war = toolchain.getOptionBySuperClassId(option_warn_id);
            if (opt_war != null) {
                ManagedBuildManager.setOption(configuration, toolchain, opt_war, false);
            }

            // set the language standard of every compiler to gnu99
            String compilerSuperClassId = "com.velrator.cdt.managedbuild.llvm.rl78.tool.Compiler";
            ITool[] allCCompilerTools = toolchain.getToolsBySuperClassId(compilerSuperClassId);
            for (ITool tool : allCCompilerTools) {
                String optLanguage_superClassId = "com.velrator.cdt.managedbuild.llvm.core.option.compiler.common.std";
                IOption optLanguageOption = tool.getOptionBySuperClassId(optLanguage_superClassId);
                if (optLanguageOption != null)
                    ManagedBuildManager.setOption(configuration, tool, optLanguageOption, "com.velrator.cdt.managedbuild.llvm.core.option.compiler.common.gnu99");
            }

            // A single save covers both the warning and the language-standard change.
            ManagedBuildManager.saveBuildInfo(project, true);
        } catch (Exception e) {
            SystemUtility.logException(e, "Fail to change compiler option");
        }
    }

    /**
     * Each call below opens, edits and saves the linker script on its own. Option bytes are always
     * written; the other sections only when their globals exist. The rodata value drives two
     * edits, the .rodata section address expression and the __rodata_limit assignment, and both
     * parse it as decimal.
     */
    public static void updateSections(Globals globals, IProject project) {
        //option byte
        updateOptionByteSections(project, globals);

        //SCI SID
        updateOcdSCISections(project, globals);

        //DTC
        updateDTCSections(globals, project);

        //OCD
        updateTraceOrHotSection(traceAddressRange, globals, project, traceSectionName);

        //Plugin
        updateTraceOrHotSection(hotPluginAddressRange, globals, project, hotSectionName);

        // rodata
        if (globals.containsGlobal(clockSettingNamespace, rodataKey)) {
            String value = globals.getGlobal(clockSettingNamespace, rodataKey).getValue();
            updateRoDataSection(value, project);
            updateRoDataLimitStatement(value, project);
        }


    }

    /**
     * Applies one removal to each configuration's entry: reload, delete the matches, save. A
     * script that fails to load or parse is skipped untouched.
     */
    protected static void removeOutputSection(String sectionName, boolean exactly, IProject project) {
        for (XtextResource resource : getLinkerResources(project)) {
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            removeOutputSection(linkerScript, sectionName, exactly);
            try {
                // Saved whether or not anything matched.
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException(e);
            }
        }
    }

    /**
     * Collects output sections from the top-level SECTIONS commands whose name contains the
     * fragment anywhere. Returning a list lets the caller delete the matches without changing the
     * model while it is being streamed.
     */
    private static List<OutputSection> getPartMatchedOutputSections(LinkerScript linkerScript, String namePartOfOutputSection) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<OutputSection> matchingSections = commands.filter(
                command -> (command instanceof OutputSection && ((OutputSection) command).getName().contains(namePartOfOutputSection))).
                map(command -> (OutputSection) command);
        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Removes the output sections whose name matches the given name.
     *
     * @param linkerScript
     * @param sectionName
     * @param exactly      whether the whole name must match; otherwise a part of the name is enough
     */
    private static void removeOutputSection(LinkerScript linkerScript, String sectionName, boolean exactly) {
        List<OutputSection> matchingSections = null;
        if (exactly) {
            matchingSections = getFullMatchedOutputSections(linkerScript, sectionName);
        } else {
            matchingSections = getPartMatchedOutputSections(linkerScript, sectionName);
        }

        // EcoreUtil2.delete detaches each matched section from the model, so it is absent from the
        // script written by the caller's save.
        for (OutputSection outputSection : matchingSections) {
            EcoreUtil2.delete(outputSection, true);
        }
    }

    /**
     * Removes the DTC vector table by exact name and every control-data section by name fragment;
     * updateDTCSections later re-adds those still configured.
     */
    public static void removeDTCSection(IProject project) {
        removeSection(project);
        removeSectionByRegName(project);
    }

    /**
     * The trace name must match exactly, so a section whose name merely contains it survives.
     */
    public static void removeTraceSections(IProject project) {
        String sname = traceSectionName;
        if (!"".equalsIgnoreCase(sname)) {
            removeOutputSection(sname, true, project);
        }
    }

    public static void removHotPluginSections(IProject project) {
        String sname = hotSectionName;
        if (!"".equalsIgnoreCase(sname)) {
            removeOutputSection(sname, true, project);
        }
    }

    /**
     * Partial match: any section whose name contains .dtc_controldata_ goes, e.g.
     * .dtc_controldata_7 matches while .dtc_controldata alone does not, because the trailing
     * underscore is part of the fragment.
     */
    protected static void removeSectionByRegName(IProject project) {
        String sname = ".dtc_controldata_";
        if (!"".equalsIgnoreCase(sname)) {
            removeOutputSection(sname, false, project);
        }
    }

    /**
     * Exact match on the vector table name, unlike the control-data removal.
     */
    protected static void removeSection(IProject project) {
        String sname = ".dtc_vectortable";
        if (!"".equalsIgnoreCase(sname)) {
            removeOutputSection(sname, true, project);
        }
    }

    /**
     * Describes the option byte section as a key map consumed by createOutputSection,
     * updateOutputSection and createInputSection. The address is the decimal string 192 (0xC0). It
     * must be decimal because matching compares it with a number literal's toString and later code
     * parses it base 10. The section is named .option_byte while its input pattern is
     * .option_bytes.
     */
    public static void updateOptionByteSections(IProject project, Globals globals) {
        Map<String, String> vectTableSectionMap = new HashMap<String, String>();
        vectTableSectionMap.put("Name", ".option_byte");
        //isKeep
        vectTableSectionMap.put("IsKeep", "true");
        //SectionAddress

        vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
        vectTableSectionMap.put("SectionAddress_FixdeAddress", "192");

        //Contents
        vectTableSectionMap.put("Contents_Type", "WildCardExpression");
        vectTableSectionMap.put("Contents_SpecificSection", "true");
        vectTableSectionMap.put("Contents_Mame", ".option_bytes");

        // Matched by address rather than name, so an existing section at 192 is updated whatever
        // it is called; otherwise a new one is created.
        addOutPutSectionByAdress(vectTableSectionMap, project, globals);
    }

    /**
     * Runs whenever the OCD namespace exists, and reads the security ID start address as is,
     * without the hex conversion the DTC and range paths apply.
     */
    public static void updateOcdSCISections(IProject project, Globals globals) {
        if (globals.containsGlobals(ocdCompilerSettingNamespace)) {
            Map<String, String> vectTableSectionMap = new HashMap<String, String>();
            vectTableSectionMap.put("Name", ".security_id");
            //isKeep
            vectTableSectionMap.put("IsKeep", "true");
            //SectionAddress

            vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
            vectTableSectionMap.put("SectionAddress_FixdeAddress",
                    globals.getGlobal(ocdCompilerSettingNamespace, securityIdStartAddress).getValue());
            //Contents
            vectTableSectionMap.put("Contents_Type", "WildCardExpression");
            vectTableSectionMap.put("Contents_SpecificSection", "true");
            vectTableSectionMap.put("Contents_Mame", ".security_id");
            // Also matched by address, which lets updateOutputSection recognise it through the
            // security ID global and assign SEC_ID.
            addOutPutSectionByAdress(vectTableSectionMap, project, globals);
        }
    }

    /**
     * Writes the vector table section and then one section per configured control-data channel.
     * Each is matched by name through addOutputSection, so an existing section of that name is
     * re-addressed rather than duplicated. Addresses are hex in globals and become decimal
     * strings, e.g. FE00 gives 65024. The configured name serves as both section name and input
     * pattern.
     */
    public static void updateDTCSections(Globals globals, IProject project) {
        if (globals.containsGlobals(dtcVectTableSetion)) {
            Map<String, String> vectTableSectionMap = new HashMap<String, String>();
            vectTableSectionMap.put("Name", globals.getGlobal(dtcVectTableSetion, name).getValue());
            //isKeep
            vectTableSectionMap.put("IsKeep", "true");
            //SectionAddress

            vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
            vectTableSectionMap.put("SectionAddress_FixdeAddress",
                    "" + Long.parseLong(globals.getGlobal(dtcVectTableSetion, dtcAddress).getValue(), 16));
            //Contents
            vectTableSectionMap.put("Contents_Type", "WildCardExpression");
            vectTableSectionMap.put("Contents_SpecificSection", "true");
            vectTableSectionMap.put("Contents_Mame", globals.getGlobal(dtcVectTableSetion, name).getValue());
            addOutputSection(vectTableSectionMap, project, globals);
        }

        // Channels 0 through 23 inclusive, 24 namespaces; absent ones are skipped, so gaps in the
        // numbering are allowed.
        for (int i = 0; i <= 23; i++) {
            String channelControlDataNameSpace = dtcControlDataSetion + i;
            if (globals.containsGlobals(channelControlDataNameSpace)) {
                Map<String, String> controlDataSectionMap = new HashMap<String, String>();
                controlDataSectionMap.put("Name", globals.getGlobal(channelControlDataNameSpace, name).getValue());
                //isKeep
                controlDataSectionMap.put("IsKeep", "true");
                //SectionAddress

                controlDataSectionMap.put("SectionAddress_Type", "FixdeAddress");
                controlDataSectionMap.put("SectionAddress_FixdeAddress",
                        "" + Long.parseLong(globals.getGlobal(channelControlDataNameSpace, dtcAddress).getValue(), 16));
                //Contents
                controlDataSectionMap.put("Contents_Type", "WildCardExpression");
                controlDataSectionMap.put("Contents_SpecificSection", "true");
                controlDataSectionMap.put("Contents_Mame", globals.getGlobal(channelControlDataNameSpace, name).getValue());
                addOutputSection(controlDataSectionMap, project, globals);
            }
        }
    }

    /**
     * Reads a dash-separated range from the OCD namespace. When it has at least three fields, it
     * creates or updates a section with the given name at the first field's address. For example
     * FE00-FEFF-x splits into three fields and places the section at 65024, whereas FE00-FEFF has
     * only two and is ignored.
     */
    public static void updateTraceOrHotSection(String key, Globals globals, IProject project, String name) {
        if (globals.containsGlobal(ocdCompilerSettingNamespace, key)) {
            String value = globals.getGlobal(ocdCompilerSettingNamespace, key).getValue();

            if (value != null) {
                String[] infos = value.split("-");
                if (infos.length > 2) {
                    Map<String, String> vectTableSectionMap = new HashMap<String, String>();
                    vectTableSectionMap.put("Name", name);
                    //isKeep
                    vectTableSectionMap.put("IsKeep", "true");
                    //SectionAddress

                    vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
                    // Only the first field is used, converted from hex to the decimal string that
                    // the section code parses.
                    vectTableSectionMap.put("SectionAddress_FixdeAddress", "" + Long.parseLong(infos[0], 16));
                    //Contents
                    vectTableSectionMap.put("Contents_Type", "WildCardExpression");
                    vectTableSectionMap.put("Contents_SpecificSection", "true");
                    vectTableSectionMap.put("Contents_Mame", name);
                    addOutputSection(vectTableSectionMap, project, globals);
                }
            }
        }

    }

    /**
     * Turns the debug monitor range into the memory map used by addMemory. The unset value "-" or
     * one without exactly two fields yields an empty map, and addMemory then does nothing. For
     * FE00-FFFF the address entry stays FE00 and the length is 0xFFFF - 0xFE00 + 1 = 512, since
     * the end address is inclusive.
     */
    private static Map<String, String> changeOCDInfo(Globals globals, IProject project) {
        Map<String, String> map = new HashMap<String, String>();
        if (globals.containsGlobal(ocdCompilerSettingNamespace, debugMonitorValue)) {
            StringBuilder value = new StringBuilder();
            value.append(globals.getGlobal(ocdCompilerSettingNamespace, debugMonitorValue).getValue());

            if (!NoValue.equals(value.toString())) {
                String valueString = value.toString();
                String[] startAddress = valueString.split(NoValue);
                if (startAddress.length == 2) {
                    // Stored unconverted; updateOCDMemory and createOCDMemory parse it as hex,
                    // while the length below is stored decimal.
                    map.put(LLVMRL78ToolChainAdapter.address, startAddress[0]);
                    long startAddressL = Long.parseLong(startAddress[0], 16);
                    long endAddressL = Long.parseLong(startAddress[1], 16);

                    long size = endAddressL - startAddressL + 1;
                    map.put(LLVMRL78ToolChainAdapter.length, "" + size);
                }
            }
        }

        return map;
    }

    /**
     * Finds symbol assignments placed directly inside top-level SECTIONS commands whose symbol
     * name equals the given one.
     */
    private static List<StatementAssignment> getFullMatchedStatementAssignments(LinkerScript linkerScript, final String name) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<StatementAssignment> matchingSections = commands.filter(
                command -> (command instanceof StatementAssignment && ((StatementAssignment) command).getAssignment().getName().
                        equals(name))).map(command -> (StatementAssignment) command);
        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Exact-name counterpart of getPartMatchedOutputSections, over the same top-level SECTIONS
     * entries.
     */
    private static List<OutputSection> getFullMatchedOutputSections(LinkerScript linkerScript, final String nameOfOutputSection) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<OutputSection> matchingSections = commands.filter(
                command -> (command instanceof OutputSection && ((OutputSection) command).getName().
                        equals(nameOfOutputSection))).map(command -> (OutputSection) command);
        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Only sections whose address is a plain number literal can match, compared through the
     * literal value's decimal toString. An address written as an expression never matches, and a
     * hex string such as C0 would not match a literal of 192.
     */
    private static List<OutputSection> getFullMatchedOutputSectionsByAddress(LinkerScript linkerScript, final String addressOfOutputSection) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<OutputSection> matchingSections = commands.filter(
                command -> (command instanceof OutputSection && (((OutputSection) command).getAddress() instanceof LNumberLiteral &&
                        ((LNumberLiteral) ((OutputSection) command).getAddress()).getValue().toString().equals(addressOfOutputSection)))).map(command -> (OutputSection) command);
        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Same create-or-update cycle as addOutputSection, but keyed on the fixed address, so an
     * existing section at that address keeps its position and gets its fields rewritten. A null
     * collection from getLinkerResources ends the call before any edit.
     */
    private static void addOutPutSectionByAdress(Map<String, String> sections, IProject project, Globals globals) {
        Collection<XtextResource> resources = getLinkerResources(project);
        if (resources == null) {
            return;
        }
        for (XtextResource resource : resources) {
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            List<OutputSection> matchingSections = getFullMatchedOutputSectionsByAddress(linkerScript, sections.get("SectionAddress_FixdeAddress"));
            if (matchingSections.isEmpty()) {
                createOutputSection(linkerScript, sections);
            } else {
                updateOutputSection(linkerScript, matchingSections, sections, globals);
            }
            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException(e);
            }
        }
    }

    /**
     * Keyed on the section name; when several sections share it, updateOutputSection rewrites all
     * of them.
     */
    private static void addOutputSection(Map<String, String> sections, IProject project, Globals globals) {
        Collection<XtextResource> resources = getLinkerResources(project);

        if (resources == null) {
            return;
        }

        for (XtextResource resource : resources) {
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, sections.get("Name"));
            if (matchingSections.isEmpty()) {
                createOutputSection(linkerScript, sections);
            } else {
                updateOutputSection(linkerScript, matchingSections, sections, globals);
            }
            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException(e);
            }
        }
    }

    /**
     * Sets the number inside __rodata_limit's expression in each script. If a script has no such
     * assignment the method returns at once, leaving that script unsaved and any later entries in
     * the collection unvisited.
     */
    private static void updateRoDataLimitStatement(String value, IProject project) {
        Collection<XtextResource> resources = getLinkerResources(project);
        if (resources == null) {
            return;
        }

        for (XtextResource resource : resources) {
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            List<StatementAssignment> matchingSections = getFullMatchedStatementAssignments(linkerScript, "__rodata_limit");
            if (matchingSections.isEmpty()) {
                return;
            } else {
                updateRodataLimitAssignment(matchingSections, value);
            }

            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException(e);
            }
        }
    }

    /**
     * Same shape as updateRoDataLimitStatement, for output sections named exactly .rodata; a
     * script without one likewise ends the whole call.
     */
    private static void updateRoDataSection(String value, IProject project) {
        Collection<XtextResource> resources = getLinkerResources(project);
        if (resources == null) {
            return;
        }

        for (XtextResource resource : resources) {
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, ".rodata");
            if (matchingSections.isEmpty()) {
                return;
            } else {
                updateRodataSectionValue(matchingSections, value);
            }

            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException(e);
            }
        }
    }

    /**
     * Expects the .rodata address to be written as MAX(a, (x op n)) and replaces n with the
     * decimal value, e.g. value 4096 turns (x op n) into (x op 4096). Sections whose address is
     * not a MAX call are left alone; a MAX call of another shape fails the casts with
     * ClassCastException.
     */
    private static void updateRodataSectionValue(List<OutputSection> sections, String value) {
        for (OutputSection outputSection : sections) {
            if (outputSection.getAddress() instanceof MaxCall) {
                MaxCall maxCall = (MaxCall) outputSection.getAddress();
                LParenthesizedExpression exp2 = (LParenthesizedExpression) maxCall.getExp2();
                LBinaryOperation lBinaryOp = (LBinaryOperation) exp2.getExp();
                // Decimal parse; a non-numeric value throws NumberFormatException, which
                // propagates out of updateSections.
                long address = Long.parseLong(value);
                LNumberLiteral rightLNumberLiteralAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
                rightLNumberLiteralAddress.setValue(address);
                lBinaryOp.setRightOperand(rightLNumberLiteralAddress);
            }
        }
    }

    /**
     * Expects __rodata_limit = (x op n) op y, a binary expression whose left operand is itself
     * binary, and replaces n, the inner right operand, with the decimal value. Assignments whose
     * expression is not binary are skipped; a non-binary left operand fails the cast.
     */
    private static void updateRodataLimitAssignment(List<StatementAssignment> assignments, String value) {
        for (StatementAssignment assignment : assignments) {
            if (assignment.getAssignment().getExp() instanceof LBinaryOperationImpl) {
                LBinaryOperationImpl lBinaryOp = (LBinaryOperationImpl) assignment.getAssignment().getExp();
                LBinaryOperationImpl suBinaryOperationImpl = (LBinaryOperationImpl) lBinaryOp.getLeftOperand();
                long address = Long.parseLong(value);
                LNumberLiteral rightLNumberLiteralAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
                rightLNumberLiteralAddress.setValue(address);
                suBinaryOperationImpl.setRightOperand(rightLNumberLiteralAddress);
            }
        }
    }

    /**
     * Rewrites every matched section to the map's fixed address, used both as the output address
     * and as the AT load address, so virtual and load addresses are equal. The memory region
     * follows the address string: 192 selects OPT, a match with the security ID global selects
     * SEC_ID, anything else RAM. Existing input-section statements are then adjusted, not
     * replaced.
     */
    private static void updateOutputSection(LinkerScript linkerScript, List<OutputSection> sections, Map<String, String> args, Globals globals) {
        for (OutputSection outputSection : sections) {
            long address = Long.parseLong(args.get("SectionAddress_FixdeAddress"));
            LNumberLiteral virtalAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
            virtalAddress.setValue(address);
            outputSection.setAddress(virtalAddress);

            LNumberLiteral atAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
            atAddress.setValue(address);
            outputSection.setAt(atAddress);

            // Compared as strings, and the checks run in order, so a section at 192 gets OPT even
            // if the security ID address were also 192.
            if ("192".equals(args.get("SectionAddress_FixdeAddress"))) {
                outputSection.setMemory("OPT");
            } else if ((globals.containsGlobals(ocdCompilerSettingNamespace)) &&
                    (globals.getGlobal(ocdCompilerSettingNamespace, securityIdStartAddress).getValue())
                            .equals(args.get("SectionAddress_FixdeAddress"))) {
                outputSection.setMemory("SEC_ID");
            } else {
                outputSection.setMemory("RAM");
            }
            Stream<StatementInputSection> statements = outputSection.getStatements().
                    stream().filter(state -> state instanceof StatementInputSection).
                    map(state -> (StatementInputSection) state);

            statements.forEach(element -> updateInputSection(element, args));

        }
    }

    /**
     * Sets KEEP on the statement's input-section spec from the IsKeep entry; Boolean.parseBoolean
     * turns anything but true, in any case, into false. The section pattern list is replaced with
     * a single pattern of that name only for the option-byte and security-ID contents. Other
     * sections keep their existing patterns.
     */
    private final static void updateInputSection(StatementInputSection statementInputSection, Map<String, String> args) {
        InputSection inputSection = statementInputSection.getSpec();
        if (inputSection != null) {
            boolean iskeep = Boolean.parseBoolean(args.get("IsKeep"));
            inputSection.setKeep(iskeep);

            if (inputSection instanceof InputSectionWild) {
                if (".option_bytes".equals(args.get("Contents_Mame")) || ".security_id".equals(args.get("Contents_Mame"))) {
                    InputSectionWild inputSectionWild = (InputSectionWild) inputSection;
                    String contentnname = args.get("Contents_Mame");

                    // Clearing first drops whatever patterns were there, so the spec ends up with
                    // exactly one.
                    EList<Wildcard> sections = inputSectionWild.getSections();
                    sections.clear();
                    Wildcard wildcard2 = LinkerScriptFactory.eINSTANCE.createWildcard();
                    wildcard2.setName(contentnname);
                    sections.add(wildcard2);
                    wildcard2.setName(contentnname);
                }

            }
        }
    }


    /**
     * Adds a new output section to the SECTIONS command from getOrCreateLastSectionsCommand.
     * NOLOAD is set for names containing dtc_ and for the trace and hot-plugin names. Unlike
     * updateOutputSection, the memory region is chosen by name: .option_byte gets OPT,
     * .security_id gets SEC_ID, anything else RAM. The body gets one input statement from
     * createInputSection.
     */
    private static void createOutputSection(LinkerScript linkerScript, Map<String, String> args) {

        SectionsCommand sectionsCommand = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(linkerScript);

        OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(sectionsCommand);
        //section name
        String sectionName = args.get("Name");
        newOutputSection.setName(sectionName);
        //SectionAddress
        long address = Long.parseLong(args.get("SectionAddress_FixdeAddress"));
        LNumberLiteral virtalAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        virtalAddress.setValue(address);
        // dtc_ is matched anywhere in the name, so any configured DTC section whose name contains
        // it is created as NOLOAD.
        if ((sectionName.contains("dtc_")) || (sectionName.equals(traceSectionName)) || (sectionName.equals(hotSectionName))) {
            newOutputSection.setType(LinkerScriptFactory.eINSTANCE.createOutputSectionTypeNoLoad());
        }
        newOutputSection.setAddress(virtalAddress);
        LNumberLiteral atAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        atAddress.setValue(address);
        newOutputSection.setAt(atAddress);
        //Sort the OutputSection
        sortNewSectionValue(sectionsCommand, address, newOutputSection);
        if (".option_byte".equals(sectionName)) {
            newOutputSection.setMemory("OPT");
        } else if (".security_id".equals(sectionName)) {
            newOutputSection.setMemory("SEC_ID");
        } else {
            newOutputSection.setMemory("RAM");
        }
        newOutputSection.getStatements().add(createInputSection(args));
    }

    /**
     * Keeps numerically addressed sections in ascending order where the script already is. The
     * scan stops one short of the end and defaults to the last index, so the final entry is never
     * compared. Example: entries at 100, 192, 500 plus the new one at 300 in last place; 500 at
     * index 2 is the first greater, so the new section moves to index 2, giving 100, 192, 300,
     * 500. Entries that are not output sections or have expression addresses are passed over.
     */
    private static void sortNewSectionValue(SectionsCommand sectionsCommand, long newSectionAddress,
                                            OutputSection newOutputSection) {
        //Sort the OutputSection
        int indexValue = sectionsCommand.getSectionCommands().size() - 1;
        for (int index = 0; index < sectionsCommand.getSectionCommands().size() - 1; index++) {
            OutputSectionCommand itemCommand = sectionsCommand.getSectionCommands().get(index);
            if (itemCommand instanceof OutputSectionImpl) {
                OutputSectionImpl itemImpl = (OutputSectionImpl) itemCommand;
                if ((itemImpl.getAddress() != null) && (itemImpl.getAddress() instanceof LNumberLiteral)) {
                    long valueString = ((LNumberLiteral) itemImpl.getAddress()).getValue();
                    if (valueString > newSectionAddress) {
                        indexValue = index;
                        break;
                    }
                }
            }
        }
        // place the new section before the first section with a higher fixed address, otherwise keep it last
        sectionsCommand.getSectionCommands().move(indexValue, newOutputSection);
    }

    /**
     * Builds the equivalent of KEEP(*(name)) in linker-script terms. The file pattern * lets every
     * input file contribute, and one section pattern comes from Contents_Mame. KEEP is on only
     * when IsKeep parses as true.
     */
    private final static StatementInputSection createInputSection(Map<String, String> args) {
        StatementInputSection statementInputSection = LinkerScriptFactory.eINSTANCE.createStatementInputSection();
        InputSectionWild inputSection = LinkerScriptFactory.eINSTANCE.createInputSectionWild();
        //isKeep
        boolean iskeep = Boolean.parseBoolean(args.get("IsKeep"));
        inputSection.setKeep(iskeep);
        //wildFile
        Wildcard wildcard = LinkerScriptFactory.eINSTANCE.createWildcard();
        wildcard.setName("*");
        inputSection.setWildFile(wildcard);
        //sections
        String contentnname = args.get("Contents_Mame");
        Wildcard wildcard2 = LinkerScriptFactory.eINSTANCE.createWildcard();
        wildcard2.setName(contentnname);
        inputSection.getSections().add(wildcard2);
        statementInputSection.setSpec(inputSection);
        return statementInputSection;
    }

    /**
     * Creates or updates the OCDROM memory region from the debug monitor range. Nothing happens
     * when changeOCDInfo yields an empty map or getLinkerResources returns null. An existing
     * OCDROM region has its origin and length replaced; otherwise a new memory entry is added to
     * the last MEMORY command.
     */
    public static void addMemory(Globals globals, IProject project) {
        Map<String, String> map = changeOCDInfo(globals, project);
        Collection<XtextResource> resources = getLinkerResources(project);
        if (!map.isEmpty() && resources != null) {
            for (XtextResource resource : resources) {
                if (!loadResource(resource)) {
                    continue;
                }

                LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
                Memory matchingMemory = getOCDROMMemory(linkerScript);
                if (matchingMemory == null) {
                    createOCDMemory(linkerScript, map);
                } else {
                    updateOCDMemory(linkerScript, matchingMemory, map);
                }

                try {
                    resource.save(Collections.emptyMap());
                } catch (IOException e) {
                    SystemUtility.logException(e);
                }

            }

        }
    }

    /**
     * Unloads first so the model is re-read from disk and reflects whatever earlier steps saved.
     * Returns false on an I/O failure or when the parse reported errors, so callers skip the
     * script instead of editing and saving a broken model.
     */
    private static boolean loadResource(XtextResource resource) {
        resource.unload();
        try {
            resource.load(Collections.emptyMap());
        } catch (IOException e) {
            SystemUtility.logException(e);
            return false;
        }

        return resource.getErrors().isEmpty();
    }

    /**
     * Returns the first memory region named exactly OCDROM, or null when none exists, which leads
     * addMemory to create one.
     */
    private static Memory getOCDROMMemory(LinkerScript linkerScript) {
        List<Memory> memories = LinkerScriptModelUtils.getAllMemories(linkerScript);

        for (Memory memory : memories) {
            if ("OCDROM".equals(memory.getName())) {
                return memory;
            }
        }

        return null;
    }

    /**
     * Origin is parsed as hex because changeOCDInfo stores the start unconverted, and length as
     * decimal because it stores the computed size; e.g. FE00 and 512 give origin 65024 and length
     * 512.
     */
    private static void updateOCDMemory(LinkerScript linkerScript, Memory ocdMemory,
                                        final Map<String, String> map) {
        long address = Long.parseLong(map.get(LLVMRL78ToolChainAdapter.address), 16);
        LNumberLiteral memoryAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        memoryAddress.setValue(address);
        ocdMemory.setOrigin(memoryAddress);

        long length = Long.parseLong(map.get(LLVMRL78ToolChainAdapter.length), 10);
        LNumberLiteral memoryLength = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        memoryLength.setValue(length);
        ocdMemory.setLength(memoryLength);

    }

    /**
     * Adds a memory entry through createMemory on the command from getOrCreateLastMemoryCommand
     * and sets origin and length with the same radix rules as updateOCDMemory.
     */
    private static void createOCDMemory(LinkerScript linkerScript,
                                        final Map<String, String> map) {
        MemoryCommand memoryCommand = LinkerScriptModelUtils.getOrCreateLastMemoryCommand(linkerScript);
        Memory ocdMemory = LinkerScriptModelUtils.createMemory(memoryCommand);

        long address = Long.parseLong(map.get(LLVMRL78ToolChainAdapter.address), 16);
        LNumberLiteral memoryAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        memoryAddress.setValue(address);
        ocdMemory.setOrigin(memoryAddress);

        long length = Long.parseLong(map.get(LLVMRL78ToolChainAdapter.length), 10);
        LNumberLiteral memoryLength = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        memoryLength.setValue(length);
        ocdMemory.setLength(memoryLength);

    }

    /**
     * Builds one entry per managed-build configuration, all obtained through the shared resource
     * set. getLinkerFile gives the same path for every configuration, so the entries refer to one
     * script, and callers reload and save it once per configuration. An empty or null path makes
     * the whole result null; no configurations gives an empty list.
     */
    private static Collection<XtextResource> getLinkerResources(IProject project) {
        Collection<XtextResource> linkerResources = new LinkedList<XtextResource>();
        IConfiguration[] confs = getConfigurations(project);
        if (confs != null) {
            for (IConfiguration configuration : confs) {
                if ((getLinkerFile(configuration, project) != null) && !getLinkerFile(configuration, project).isEmpty()) {
                    // Platform resource URI from the workspace full path, with encoding on for
                    // characters not allowed in URIs.
                    URI fileURI = URI.createPlatformResourceURI(getLinkerFile(configuration, project), true);
                    linkerResources.add((XtextResource) resourceSet.getResource(fileURI, true));

                } else {
                    return null;
                }
            }
        }

        return linkerResources;
    }

    /**
     * Configurations of the managed project obtained through SystemUtility.
     */
    private static IConfiguration[] getConfigurations(IProject project) {

        IManagedProject managedProject = SystemUtility.getManagedProject(project);
        return managedProject.getConfigurations();
    }

    /**
     * Always the workspace full path of src/linker_script.ld in the given project, whatever the
     * configuration; toOSString renders it with the platform's separator.
     */
    private static String getLinkerFile(IConfiguration configuration, IProject project) {
        return project.getFile("src/linker_script.ld").getFullPath().toOSString();
    }

}
