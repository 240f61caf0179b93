/*
 * Applies LLVM RISC-V build settings to a CDT project and rewrites its src/linker_script.ld.
 * Option changes turn off the linker's input-sections option and extra warnings, and set the
 * compiler C standard to gnu99, saving build info each time. The linker script is parsed into an
 * Xtext model kept in one static resource set; each edit reloads the file, changes the model and
 * saves it back. Sections whose names contain the DTC vector prefix are deleted first, then one
 * output section is added or updated for each of the 32 vector slots present in Globals, placed in
 * address order.
 */
package com.velrator.smc.tools.system.riscv.e2studio.dependence;

import com.google.inject.Injector;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.system.riscv.e2studio.SystemUtility;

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
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.linkerScript.impl.OutputSectionImpl;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * Linker script document ,scanner section
 */
public class LLVMRISCVToolChainAdapter {

    public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmriscv";

    /**
     * Prefix for the Globals vector keys (".dtc_vector0" to ".dtc_vector31") and the substring
     * used to find DTC sections to delete.
     */
    private static String       dtcVectTable     = ".dtc_vector";

    /**
     * Attribute key read from each vector's Globals entry for the section name.
     */
    private static String         name                         = "Name";

    /**
     * Attribute key for the vector's address, written in hex with a "0x" prefix, e.g. "0x100".
     */
    private static String         dtcAddress = "Address";
    /**
     * Highest vector index, inclusive: the loop visits 0 through 31, 32 slots in all.
     */
    private static final int        VECTORNUM =31;

    private static final String IS_KEEP = "IsKeep";


    /**
     * Map key for the section address; its value is stored as a decimal string, so readers parse
     * it without a radix.
     */
    private static final String SECTION_ADDRESS = "SectionAddress_FixdeAddress";

    private static final int HEXDEC = 16;
    // Linker script document
    private static XtextResourceSet resourceSet;

    // Linker script resource initialize
    static {
        // Registers the linker-script language with EMF once per class load; the shared resource
        // set caches each loaded script by URI, which is why loadResource unloads before loading.
        Injector injector = new LinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
        resourceSet = injector.getInstance(XtextResourceSet.class);
    }

    private LLVMRISCVToolChainAdapter() {

    }

    /**
     * Order matters: option changes are saved first, then every output section whose name contains
     * ".dtc_vector" is deleted, and only after that are sections added or updated from Globals.
     */
    public static void updateToolchianSetting(IConfiguration configuration, Globals globals, IProject project ) {
        changeLinkerSetting(configuration, project);
        changeLanguageSetting(configuration, project);
        // remove DTC section
        removeDTCSection(project);
        // update section
        updateSections(globals, project);
    }

    /**
     * Clears the input-sections option on each linker tool of the configuration and saves build
     * info; a configuration without a toolchain returns without saving, and any exception is
     * logged, not thrown.
     */
    public static void changeLinkerSetting(IConfiguration configuration, IProject project) {
        try {
            IToolChain toolchain = configuration.getToolChain();

            if (toolchain == null) {
                return;
            }

            // get linker
            ITool[] tools = toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.llvm.riscv.tool.Linker");
            for (ITool tool : tools) {
                IOption option = tool.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.linker.misc.inputsections");
                if (option != null) {
                    ManagedBuildManager.setOption(configuration, tool, option, false);
                }
            }

            // The second argument forces the save even when CDT sees no change.
            ManagedBuildManager.saveBuildInfo(project, true);
        } catch (Exception e) {
            SystemUtility.logException("Fail to update linker options", e);
        }
    }

    /**
     * Turns off extra warnings at the toolchain level and sets the C standard option of each
     * RISC-V compiler tool, then saves; a null toolchain returns early and exceptions are logged.
     */
    public static void changeLanguageSetting(IConfiguration configuration, IProject project) {
        try {

            IToolChain toolchain = configuration.getToolChain();

            if (toolchain == null) {
                return;
            }
            // extrawarn
            IOption option = toolchain.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.extrawarn");
            if (option != null) {
                ManagedBuildManager.setOption(configuration, toolchain, option, false);
            }
            // get compiler
            ITool[] tools = toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.llvm.riscv.tool.Compiler");
            // gnu99
            for (ITool tool : tools) {
                IOption optLanguageOption = tool.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.compiler.common.std");
                if (optLanguageOption != null) {
                    // The value is the enumerated option id, not the text "gnu99".
                    ManagedBuildManager.setOption(configuration, tool, optLanguageOption, "com.velrator.cdt.managedbuild.llvm.core.option.compiler.common.gnu99");
                }
            }

            ManagedBuildManager.saveBuildInfo(project, true);

        } catch (Exception e) {
            // log it
            SystemUtility.logException("Fail to change compiler option", e);
        }
    }

    public static void updateSections(Globals globals, IProject project) {
        // update DTC section
        updateDTCSections(globals, project);
    }

    /**
     *
     * Remove the indicate section from linker script
     *
     * @param sectionName, the section name which need be removed
     * @param exactly, judge whether the section name need be same completely
     * @param project
     */
    protected static void removeOutputSection(String sectionName, boolean exactly, IProject project) {
        // Each resource is reloaded from disk, edited in memory and saved on its own; one that
        // fails to load or parse is skipped untouched.
        Collection<XtextResource> allResources = getLinkerResources(project);
        for (XtextResource resource : allResources) {
            // ignore load failed resource
            if (!loadResource(resource)) {
                continue;
            }

            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            removeOutputSection(linkerScript, sectionName, exactly);

            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                // A failed save is logged, and the loop still goes on to any later resource.
                SystemUtility.logException("", e);
            }
        }
    }

    /**
     * Collects output sections directly inside any top-level SECTIONS command whose name contains
     * the given text, e.g. ".dtc_vector" matches ".dtc_vector3"; statements inside output sections
     * are not searched.
     */
    private static List<OutputSection> getPartMatchedOutputSections(LinkerScript linkerScript, String namePartOfOutputSection) {
        final Stream<OutputSection> matchingSections = linkerScript
            // 1. Filter all SectionsCommand
            .getStatements()
            .stream()
            .filter(stmt -> stmt instanceof SectionsCommand)
            .map(stmt -> (SectionsCommand) stmt)
            // 2. The All output section
            .flatMap(sectionsCommand -> sectionsCommand
                .getSectionCommands()
                .stream())
            // 3. Find those containing the given name
            .filter(command ->
                command instanceof OutputSection && ((OutputSection) command).getName().contains(namePartOfOutputSection))
            .map(command -> (OutputSection) command);
            return matchingSections.collect(Collectors.toList());
    }

    private static void removeOutputSection(LinkerScript linkerScript, String sectionName, boolean exactly) {
        List<OutputSection> matchingSections = null;
        // exactly picks equals matching, otherwise substring matching.
        if (exactly) {
            matchingSections = getFullMatchedOutputSections(linkerScript, sectionName);
        } else {
            matchingSections = getPartMatchedOutputSections(linkerScript, sectionName);
        }

        // Matches are gathered into a list first, so deleting from the model does not disturb the
        // stream that found them; delete with true also drops the section's contents and
        // references to them.
        for (OutputSection outputSection : matchingSections) {
            // remove output section
            EcoreUtil2.delete(outputSection, true);
        }
    }

    /**
     * Remove the DTC-related sections from the linker script
     *
     * @param project
     */
    public static void removeDTCSection(IProject project) {
        // Delegates to removeSection, which matches on the vector prefix.
        removeSection(project);
    }

    /**
     * Delete all sections whose name contains the DTC vector table name from the linker script
     *
     * @param project
     */
    protected static void removeSection(IProject project) {
        // An empty prefix would match every section name by substring, so removal is skipped in
        // that case.
        final String sname = dtcVectTable;
        // skip empty name
        if (!"".equalsIgnoreCase(sname)) {
            removeOutputSection(sname, false, project);
        }
    }

    /**
     * Initialize DTC-related content(section),add OutputSectionCommand and remain the InputSectionWild
     *
     * @param globals
     * @param project
     */
    public static void updateDTCSections(Globals globals, IProject project) {

        // get all dtc section name
        for (int i = 0; i <= VECTORNUM; i++) {
            // Key for slot i, e.g. i = 5 gives ".dtc_vector5"; slots absent from Globals are
            // skipped.
            String dtcVectTableSetion = dtcVectTable + i;
            if (globals.containsGlobals(dtcVectTableSetion)) {
                // dtc output section info , the name is dtc_vector + i ,i=0-31
                Map<String, String> vectTableSectionMap = new HashMap<>();
                // The same Globals name fills both the output section name and "Contents_Mame",
                // the input-section wildcard, so the section gathers input sections of its own
                // name.
                vectTableSectionMap.put("Name", globals.getGlobal(dtcVectTableSetion, name).getValue());
                // keep is true
                vectTableSectionMap.put("IsKeep", "true");
                vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
                // Hex to decimal: "0x100" loses "0x", parses base 16 to 256 and is stored as
                // "256"; text that is not hex after removing "0x" throws NumberFormatException,
                // which is not caught here.
                vectTableSectionMap.put(SECTION_ADDRESS,
                        "" + Long.parseLong(globals.getGlobal(dtcVectTableSetion, dtcAddress).getValue().replace("0x", ""), 16));
                vectTableSectionMap.put("Contents_Type", "WildCardExpression");
                vectTableSectionMap.put("Contents_SpecificSection", "true");
                vectTableSectionMap.put("Contents_Mame", globals.getGlobal(dtcVectTableSetion, name).getValue());
                // Each present vector triggers its own load, edit and save of the linker script.
                addOutputSection(vectTableSectionMap, project);
            }
        }
    }

    /**
     * Find out those output section with the given name
     * @param linkerScript
     * @param nameOfOutputSection
     * @return a list of the OutputSection matchine the given name
     */
    private static List<OutputSection> getFullMatchedOutputSections(
            LinkerScript linkerScript, String nameOfOutputSection) {
        // Same walk as the partial match but with equals, so ".dtc_vector1" does not match
        // ".dtc_vector10".
        final Stream<OutputSection> matchingSections = linkerScript
            // 1. Filter all SectionsCommand
            .getStatements()
            .stream()
            .filter(stmt -> stmt instanceof SectionsCommand)
            .map(stmt -> (SectionsCommand) stmt)
            // 2. The All output section
            .flatMap(sectionsCommand -> sectionsCommand
                .getSectionCommands()
                .stream())
            // 3. Find those with the given name
            .filter(command ->
                command instanceof OutputSection && ((OutputSection) command).getName().equals(nameOfOutputSection))
            .map(command -> (OutputSection) command);
            return matchingSections.collect(Collectors.toList());
    }

    /**
     * Updates sections whose name equals the map's Name, or creates one when none exists, so a
     * second call with the same name does not add a duplicate.
     */
    private static void addOutputSection(Map<String, String> sections, IProject project) {
        final Collection<XtextResource> resources = getLinkerResources(project);
        if (resources == null) {
            return;
        }

        for(XtextResource resource : resources) {
            // A script that fails to load or has parse errors is left as it is.
            if (!loadResource(resource)) {
                continue;
            }
             // First of all, check if a section command exists. Otherwise, create one
             LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
             List<OutputSection> matchingSections = getFullMatchedOutputSections(
                     linkerScript, sections.get("Name"));

             if (matchingSections.isEmpty()) {
                 createOutputSection(linkerScript, sections);
             } else {
                 updateOutputSection(matchingSections, sections);
             }
             try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                SystemUtility.logException("", e);
            }
        }
    }

    /**
     * Rewrites address, load address, memory region and keep flags of each existing match, leaving
     * its name and input patterns unchanged.
     */
    private static void updateOutputSection(List<OutputSection> sections, Map<String, String> args) {
        for (OutputSection outputSection : sections) {
         // set the address
         long address = Long.parseLong(args.get(SECTION_ADDRESS).replace("0x", ""));
         LNumberLiteral virtalAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
         // Virtual and load (AT) addresses get the same value, so the section is loaded where it
         // runs.
         virtalAddress.setValue(address);
         outputSection.setAddress(virtalAddress);
         LNumberLiteral atAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
         atAddress.setValue(address);
         outputSection.setAt(atAddress);

         // Compares the decimal string: a Globals address of "0xC0" is stored as "192" and sends
         // the section to OPT; any other address goes to RAM.
         if("192".equals(args.get(SECTION_ADDRESS).replace("0x",""))) {
             outputSection.setMemory("OPT");
         } else {
             outputSection.setMemory("RAM");
         }

         // update the InputSection element
         final Stream<StatementInputSection> statements = outputSection
                 .getStatements()
                 .stream()
                 .filter(state -> state instanceof StatementInputSection)
                 .map(state -> (StatementInputSection) state);

         // Only StatementInputSection entries are touched; other statements in the section keep
         // their state.
         statements.forEach(element -> updateInputSection(element, args));
        }
    }

    /**
     * A missing or non-"true" IsKeep value parses as false and clears keep; statements with no
     * spec are left alone.
     */
    private final static void updateInputSection(StatementInputSection statementInputSection, Map<String, String> args) {
        InputSection inputSection = statementInputSection.getSpec();
        if (inputSection != null) {
            boolean iskeep = Boolean.parseBoolean(args.get(IS_KEEP));
            // set the keep value
            inputSection.setKeep(iskeep);
        }
    }

    /**
     * Builds a new output section in the last SECTIONS command, named and addressed from the map,
     * holding one input-section statement.
     */
    private static void createOutputSection(LinkerScript linkerScript, Map<String, String> args) {
        final SectionsCommand sectionsCommand = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(linkerScript);
        final OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(sectionsCommand);
        final String sectionName = args.get("Name");
        // Initialize the output section
        newOutputSection.setName(sectionName);

        // Set the address
        long address = Long.parseLong(args.get(SECTION_ADDRESS).replace("0x", ""));
        LNumberLiteral virtalAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        virtalAddress.setValue(address);
        // Names containing "dtc_" get type NOLOAD, so the section is not loaded at run time.
        if (sectionName.contains("dtc_")) {
            newOutputSection.setType(LinkerScriptFactory.eINSTANCE.createOutputSectionTypeNoLoad());
        }
        newOutputSection.setAddress(virtalAddress);
        LNumberLiteral atAddress = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
        atAddress.setValue(address);
        newOutputSection.setAt(atAddress);
        // sort by address
        sortNewSectionValue(sectionsCommand, address, newOutputSection);
        // New sections start in RAM; OPT is chosen only in updateOutputSection.
        newOutputSection.setMemory("RAM");

        // The input section
        final StatementInputSection newInputSection = createInputSection(args);
        newOutputSection.getStatements().add(newInputSection);
    }

    /**
     * Moves the new section, taken to be the last entry, in front of the first earlier output
     * section whose literal address is greater. E.g. existing 256 and 768 with the new 512 at
     * index 2: index 0 fails, index 1 has 768 > 512, so the section moves to index 1. Sections
     * with non-literal addresses are skipped; if none is greater the section stays last.
     */
    private static void sortNewSectionValue(SectionsCommand sectionsCommand, long newSectionAddress, OutputSection newOutputSection) {
        int indexValue = sectionsCommand.getSectionCommands().size() - 1;
        // Stops before the last index so the new section is not compared with itself.
        for (int index = 0; index < sectionsCommand.getSectionCommands().size()-1; index++) {
            OutputSectionCommand itemCommand = sectionsCommand.getSectionCommands().get(index);
            if (itemCommand instanceof OutputSectionImpl) {
                OutputSectionImpl itemImpl = (OutputSectionImpl)itemCommand;
                LExpression address = itemImpl.getAddress();
                if (address instanceof LNumberLiteral) {
                LNumberLiteral lnumberliteral = (LNumberLiteral)address;
                long valueString = lnumberliteral.getValue();
                if (valueString > newSectionAddress) {
                    indexValue = index;
                    break;
                }
                }
            }
        }
        sectionsCommand.getSectionCommands().move(indexValue, newOutputSection);
    }

     /**
      * Builds an input statement equal to *(name), wrapped in KEEP when IsKeep is "true", where
      * the * file pattern matches every input file.
      */
     private final static StatementInputSection createInputSection(Map<String, String> args) {
         StatementInputSection statementInputSection = LinkerScriptFactory.eINSTANCE.createStatementInputSection();
         InputSectionWild inputSection = LinkerScriptFactory.eINSTANCE.createInputSectionWild();
         boolean iskeep = Boolean.parseBoolean(args.get(IS_KEEP));
         inputSection.setKeep(iskeep);

         LinkerScriptFactory linkerScriptFactory = LinkerScriptFactory.eINSTANCE;
         // Initalize the *
         Wildcard wildcard = linkerScriptFactory.createWildcard();
         wildcard.setName("*");
         inputSection.setWildFile(wildcard);
         // add the contents section name
         String contentnname = args.get("Contents_Mame");
         Wildcard wildcard2 = linkerScriptFactory.createWildcard();
         wildcard2.setName(contentnname);
         inputSection.getSections().add(wildcard2);
         statementInputSection.setSpec(inputSection);
         return statementInputSection;
     }

    /***
     * Load the given resource, ensure no load errors occured.
     *
     * @param resource to be loaded
     * @return true, if no load errors occured; false, otherwise.
     */
    private static boolean loadResource(XtextResource resource) {
        // Unloading discards any model cached in the shared resource set, so the file is read
        // fresh and earlier in-memory edits do not carry over.
        resource.unload();
        try {
            resource.load(Collections.emptyMap());
        } catch (IOException e) {
            SystemUtility.logException("", e);
            return false;
        }
        // Parse errors count as failure, and callers skip such a resource, so a script the grammar
        // cannot read is not saved over.
        return resource.getErrors().isEmpty();
    }

    /**
     * Get the Resources of linker
     *
     * @param project
     * @return linker script resources
     */
    private static Collection<XtextResource> getLinkerResources(IProject project) {
        // Holds at most one resource: the project's src/linker_script.ld.
        final Collection<XtextResource> linkerResources = new LinkedList<>();

        final IConfiguration[] confs = getConfigurations(project);
        // A null configuration array yields an empty list.
        if (confs != null) {
            if ((getLinkerFile(project) == null) || (getLinkerFile(project).isEmpty())) {
                return Collections.emptyList();
            }

            // The workspace path, e.g. /proj/src/linker_script.ld, becomes a platform:/resource
            // URI; getResource with true loads it into the shared set if it is not already there.
            final URI fileURI = URI.createPlatformResourceURI(getLinkerFile(project), true);
            linkerResources.add((XtextResource) resourceSet.getResource(fileURI, true));
        }
        return linkerResources;
    }

    /**
     * Same lookup as SystemUtility.getConfigurations; here the result only decides whether the
     * script is looked up.
     */
    private static IConfiguration[] getConfigurations(IProject project) {
        IManagedProject managedProject = SystemUtility.getManagedProject(project);
        return managedProject.getConfigurations();
    }
    /**
     * Get the linker file
     *
     * @param project
     * @return linker file
     */
    private static String getLinkerFile(IProject project) {
        // The path is fixed relative to the project; getFile returns a handle whether or not the
        // file exists.
        return project.getFile("src/linker_script.ld").getFullPath().toOSString();
    }
}
