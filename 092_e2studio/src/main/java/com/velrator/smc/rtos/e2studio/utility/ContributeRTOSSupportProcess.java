/*
 * Applies and reverts the build settings that an RTOS package or application model asks for on a
 * CDT project, as the CDT-side implementation of IRTOSSupportProcess. preAppSetup and postAppSetup
 * walk the same model categories. They filter each through ModelUtility.filterXMLData with the
 * caller's attributes and hand each non-empty result to ProjectSettingUtility, which removes or
 * adds it. Other entry points keep the path variable that points at the RTOS root in step with
 * preferences, pass single option changes to managed-build tools and answer exclusion queries. A
 * static map holds at most one path-variable listener per project, and that listener re-adds
 * resource filters when the RTOS root variable of a FreeRTOS LTS project changes.
 */
package com.velrator.smc.rtos.e2studio.utility;

import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.cdtsupport.RtosCdtUtils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AsmIncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.IncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerScript;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MacroDefinition;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.PreInclude;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.StandardLibrary;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.XmlNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPropertySettingUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;

import java.io.File;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IPathVariableChangeEvent;
import org.eclipse.core.resources.IPathVariableChangeListener;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Holds no per-instance state; everything is read from and written back to the CDT project
 * description, the project's path variable manager or the static listener map.
 */
public class ContributeRTOSSupportProcess implements IRTOSSupportProcess {
    /**
     * Path variable name used for AMAZONFREERTOS projects; addBuildVariable also publishes the
     * RTOS root as a build variable under this name.
     */
    private static final String AFR_HOME = "AFR_HOME";
    /**
     * Fallback path variable name for FREERTOSLTS projects when the RTOS XML declares no linked
     * symbol node.
     */
    private static final String AWS_IOT_MCU_ROOT = "AWS_IOT_MCU_ROOT";

    /**
     * Key in postPreferenceUpdate's input map under which a parent Shell for the information
     * dialog may be passed.
     */
    private static final String SHELL = "SHELL";
    /**
     * Configuration value that marks an application as enabled; it is compared with String.equals,
     * so only this exact text counts.
     */
    private static final String ENABLED = "1";

    /**
     * One change listener per project, so repeated UpdateResourceFilterCmd requests do not
     * register duplicates; being static, the map is shared by all instances of this class and is
     * an unsynchronized HashMap.
     */
    private static final Map<IProject, IPathVariableChangeListener> pathVarListeners = new HashMap<>();

    /**
     * Adds the trash folder as an exclusion to every build configuration and then commits the
     * edited description. The description is requested writable (second argument true) because
     * excludeData edits it in place, and nothing is stored until setProjectDescription runs. It
     * returns false after logging when that commit throws CoreException, and true otherwise.
     */
    private boolean excludeFolder(IProject project) {

        final ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

        for (final ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
            final IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);

            IPath excPath = Path.fromOSString("");
            excPath = excPath.append("/trash/");
            ProjectSettingUtility.excludeData(excPath, config);
        }
        try {
            CoreModel.getDefault().setProjectDescription(project, cprojDesc);
        } catch (final CoreException e) {
            LogUtils.logException(e);
            return false;
        }
        return true;
    }

    /**
     * The check comes first so that the trash exclusion is added only once; a folder that is
     * already excluded yields true without touching the project description.
     */
    @Override
    public boolean postProcess(ISMCProject smcProject) {
        IProject project = ProjectSettingUtility.getIProject(smcProject);

        if (!ProjectSettingUtility.checkExcludedFolder(project, "trash/")) {
            return excludeFolder(project);
        }

        return true;
    }

    /**
     * Undoes what postAppSetup applied for the same model. Each category is filtered with the same
     * attributes, so the entries removed are those that would have been added under them. A null
     * model is a no-op, and empty filtered categories are skipped, so ProjectSettingUtility is
     * only called when there is something to remove.
     */
    @Override
    public void preAppSetup(ISMCProject smcProject, Application model, Map<String, Object> attributes) {
        if (model == null) {
            return;
        }
        IProject project = ProjectSettingUtility.getIProject(smcProject);

        // Build paths bypass filterXMLData and are removed unfiltered; here the whole build-path
        // object is passed, while postAppSetup passes its path list.
        if (model.getBuildPaths() != null) {
            ProjectSettingUtility.removeExcludeData(project, model.getBuildPaths());
        }

        final Collection<ExcludeBuildPath> filterExcPaths = ModelUtility.filterXMLData(model.getExcludePath(),
                attributes);

        if (!filterExcPaths.isEmpty()) {
            // Each exclusion entry carries several paths, and they are flattened into one list so
            // the utility is called once.
            final Collection<String> excludePaths = new ArrayList<>();
            filterExcPaths.forEach(e -> excludePaths.addAll(e.getPaths()));
            ProjectSettingUtility.removeExcludeData(project, excludePaths);
        }

        final Collection<AsmIncludeDir> filterAsmDirs = ModelUtility.filterXMLData(model.getASMIncludeDirs(),
                attributes);
        if (!filterAsmDirs.isEmpty()) {
            ProjectSettingUtility.removeASMInclude(project, filterAsmDirs, attributes);
        }
        final Collection<XmlNodeModel> filterBuildVars = ModelUtility.filterXMLData(model.getBuildVariables(),
                attributes);

        if (!filterBuildVars.isEmpty()) {
            ProjectSettingUtility.removeBuildVariables(project, filterBuildVars, attributes);
        }

        final Collection<IncludeDir> filterIncdirs = ModelUtility.filterXMLData(model.getIncdirs(), attributes);

        if (!filterIncdirs.isEmpty()) {
            ProjectSettingUtility.removeCompilerInclude(project, filterIncdirs, attributes);
        }

        final Collection<XmlNodeModel> filterLinkResources = ModelUtility.filterXMLData(model.getLinkedResources(),
                attributes);
        if (!filterLinkResources.isEmpty()) {
            ProjectSettingUtility.removeLinkedResources(project, filterLinkResources, attributes);
        }

        final Collection<LinkerScript> filterLinkScripts = ModelUtility.filterXMLData(model.getLinkerScripts(),
                attributes);

        if (!filterLinkScripts.isEmpty()) {
            ProjectSettingUtility.removeLinkerScript(project, filterLinkScripts, attributes);
        }

        final Collection<LinkerSection> filterLinkSections = ModelUtility.filterXMLData(model.getLinkerSections(),
                attributes);
        if (!filterLinkSections.isEmpty()) {
            ProjectSettingUtility.removeLinkerSection(project, filterLinkSections, attributes);
        }

        final Collection<MacroDefinition> filterMacros = ModelUtility.filterXMLData(model.getMacroDefinition(),
                attributes);

        if (!filterMacros.isEmpty()) {
            ProjectSettingUtility.removeMacroDefinition(project, filterMacros, attributes);
        }

        final Collection<PreInclude> filterPreIncs = ModelUtility.filterXMLData(model.getPreInclude(), attributes);
        if (!filterPreIncs.isEmpty()) {
            ProjectSettingUtility.removePreInclude(project, filterPreIncs, attributes);
        }

        final Collection<StandardLibrary> filterlibs = ModelUtility.filterXMLData(model.getStandardLibraries(),
                attributes);
        if (!filterlibs.isEmpty()) {
            ProjectSettingUtility.unsetStandardLibrary(project, filterlibs, attributes);
        }

        Collection<ResourceFilter> resourceFilterList = ModelUtility.filterXMLData(model.getResourceFilter(),
                attributes);
        // The last argument is false here and true in postAppSetup for the same filtered list;
        // that flag is the only difference between the two sortResourceFilter calls.
        Collection<ResourceFilter> sortResourceFilterList = ModelUtility.sortResourceFilter(smcProject.getPath(),
                resourceFilterList, attributes, false);

        // Resource filters are removed before linked directories, the reverse of postAppSetup,
        // which creates linked files first and adds filters afterwards.
        if (!sortResourceFilterList.isEmpty()) {
            ProjectSettingUtility.removeResourceFilter(project, sortResourceFilterList, attributes);
        }

        final Collection<LinkDirectory> filterLinkdirs = ModelUtility.filterXMLData(model.getLinkDir(), attributes);
        if (!filterLinkdirs.isEmpty()) {
            ProjectSettingUtility.removeLinkedFile(project, filterLinkdirs, attributes);
        }
        final Collection<Option> filterOption = ModelUtility.filterXMLData(model.getOptions(), attributes);

        if (!filterOption.isEmpty()) {
            // Options go to setAdditionalConfig in this step as well as in postAppSetup; no
            // removal counterpart is called for them.
            ProjectSettingUtility.setAdditionalConfig(project, filterOption);
        }

    }

    /**
     * Applies the model to the project in a fixed order: exclusions, include directories, build
     * variables, linked resources, linker scripts and sections, macros, pre-includes and
     * libraries, then linked directories, resource filters and finally options. A null model does
     * nothing, and empty filtered categories are skipped.
     */
    @Override
    public void postAppSetup(ISMCProject smcProject, Application model, Map<String, Object> attributes) {
        if (model == null) {
            return;
        }
        IProject project = ProjectSettingUtility.getIProject(smcProject);

        if (model.getBuildPaths() != null) {
            ProjectSettingUtility.addExcludeData(project, model.getBuildPaths().getPaths());
        }

        final Collection<ExcludeBuildPath> filterExcPaths = ModelUtility.filterXMLData(model.getExcludePath(),
                attributes);

        if (!filterExcPaths.isEmpty()) {
            final Collection<String> excludePaths = new ArrayList<>();
            filterExcPaths.forEach(e -> excludePaths.addAll(e.getPaths()));
            ProjectSettingUtility.addExcludeData(project, excludePaths);
        }

        final Collection<AsmIncludeDir> filterAsmDirs = ModelUtility.filterXMLData(model.getASMIncludeDirs(),
                attributes);

        if (!filterAsmDirs.isEmpty()) {
            ProjectSettingUtility.addASMInclude(project, filterAsmDirs, attributes);
        }

        final Collection<XmlNodeModel> filterBuildVars = ModelUtility.filterXMLData(model.getBuildVariables(),
                attributes);

        if (!filterBuildVars.isEmpty()) {
            ProjectSettingUtility.addBuildVariables(project, filterBuildVars, attributes);
        }

        final Collection<IncludeDir> filterIncdirs = ModelUtility.filterXMLData(model.getIncdirs(), attributes);

        if (!filterIncdirs.isEmpty()) {
            ProjectSettingUtility.addCompilerInclude(project, filterIncdirs, attributes);
        }

        final Collection<XmlNodeModel> filterLinkResources = ModelUtility.filterXMLData(model.getLinkedResources(),
                attributes);

        if (!filterLinkResources.isEmpty()) {
            ProjectSettingUtility.addLinkedResources(project, filterLinkResources, attributes);
        }

        final Collection<LinkerScript> filterLinkScripts = ModelUtility.filterXMLData(model.getLinkerScripts(),
                attributes);

        if (!filterLinkScripts.isEmpty()) {
            ProjectSettingUtility.addLinkerScipt(project, filterLinkScripts, attributes);
        }

        final Collection<LinkerSection> filterLinkSections = ModelUtility.filterXMLData(model.getLinkerSections(),
                attributes);

        if (!filterLinkSections.isEmpty()) {
            // Linker sections, pre-includes and standard libraries are added with the CCRX-named
            // methods, while preAppSetup removes them with removeLinkerSection, removePreInclude
            // and unsetStandardLibrary.
            ProjectSettingUtility.addCCRXSection(project, filterLinkSections, attributes);
        }

        final Collection<MacroDefinition> filterMacros = ModelUtility.filterXMLData(model.getMacroDefinition(),
                attributes);

        if (!filterMacros.isEmpty()) {
            ProjectSettingUtility.addMacroDefinition(project, filterMacros, attributes);
        }

        final Collection<PreInclude> filterPreIncs = ModelUtility.filterXMLData(model.getPreInclude(), attributes);

        if (!filterPreIncs.isEmpty()) {
            ProjectSettingUtility.addCCRXPreInclude(project, filterPreIncs, attributes);
        }

        final Collection<StandardLibrary> filterlibs = ModelUtility.filterXMLData(model.getStandardLibraries(),
                attributes);
        if (!filterlibs.isEmpty()) {
            ProjectSettingUtility.setCCRXStandardLibrary(project, filterlibs, attributes);
        }

        final Collection<LinkDirectory> filterLinkdirs = ModelUtility.filterXMLData(model.getLinkDir(), attributes);

        if (!filterLinkdirs.isEmpty()) {
            // The linked symbol is looked up only when there are linked directories to create,
            // because it requires reading the stored RTOS version and type.
            String linkedSymbol = getLinkedSymbolFromXML(smcProject);
            ProjectSettingUtility.createLinkedFile(project, filterLinkdirs, attributes, linkedSymbol);
        }

        Collection<ResourceFilter> resourceFilterList = ModelUtility.filterXMLData(model.getResourceFilter(),
                attributes);
        // Filters are sorted with true and added only after the linked directories exist, the
        // reverse of the order in which preAppSetup removes them.
        Collection<ResourceFilter> sortResourceFilterList = ModelUtility.sortResourceFilter(smcProject.getPath(),
                resourceFilterList, attributes, true);

        if (!sortResourceFilterList.isEmpty()) {
            ProjectSettingUtility.addResourceFilter(project, sortResourceFilterList, attributes);
        }

        final Collection<Option> filterOption = ModelUtility.filterXMLData(model.getOptions(), attributes);

        if (!filterOption.isEmpty()) {
            ProjectSettingUtility.setAdditionalConfig(project, filterOption);
        }
    }

    /**
     * Resolves the linked symbol from the project's stored RTOS version and type. The model is
     * always fetched through getFreeRTOSLTS, but getLinkedSymbol only uses it for FREERTOSLTS:
     * AMAZONFREERTOS yields AFR_HOME and any other type the empty string.
     */
    private String getLinkedSymbolFromXML(ISMCProject project) {
        String rtosVersion = RTOSConfigDataUtility.getRTOSVersion(project);
        String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();
        RTOS rtos = ModelUtility.getFreeRTOSLTS(rtosVersion);

        return getLinkedSymbol(project, rtos, rtosType);
    }

    /**
     * Returns true when any source entry of any configuration lists pathName, converted with
     * Path.fromOSString, among its exclusion patterns. The match uses IPath equality, not pattern
     * matching, so a path is found only when written the way it is stored. Returns false when the
     * project has no CDT description.
     */
    @Override
    public boolean isExcludedBuildPath(ISMCProject project, String pathName) {
        IProject iProject = ProjectSettingUtility.getIProject(project);
        final ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(iProject, true);

        if (cprojDesc == null) {
            return false;
        }

        for (final ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
            final IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);

            // A configuration with no managed-build counterpart ends the search with false, so
            // configurations after it are not checked.
            if (config == null) {
                return false;
            }
            final List<ICSourceEntry> lstCSourceEntry = Arrays.asList(config.getSourceEntries());
            for (final ICSourceEntry icSourceEntry : lstCSourceEntry) {
                final List<IPath> lstExcludePath = Arrays.asList(icSourceEntry.getExclusionPatterns());
                if (lstExcludePath.contains(Path.fromOSString(pathName))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Routes one changed option to the project. Ids containing ipcf or ewp are ignored
     * (case-sensitive substring check), and the remaining ids are compared ignoring case. The
     * assembler and compiler define options of both toolchains go to
     * RtosCdtUtils.addMacroDefinition. Any other id is set through setProjectConfig on each tool
     * that owns it, in every configuration.
     */
    @Override
    public void updateProjectSetting(ISMCProject smcProject, String toolchain, String optionId,
            Collection<String> updatedValues) {
        if (optionId.contains("ipcf") || optionId.contains("ewp")) {
            return;
        }
        IProject iProject = ProjectSettingUtility.getIProject(smcProject);


        // The two branches call addMacroDefinition with the same arguments except the fourth:
        // false for the assembler define options, true for the compiler ones.
        if (optionId.equalsIgnoreCase("com.velrator.cdt.managedbuild.gcc.core.option.assembler.source.userDefinedOptions")
                || optionId.equalsIgnoreCase("com.velrator.cdt.managedbuild.velrator.ccrx.assembler.option.define")) {
            RtosCdtUtils.addMacroDefinition(iProject, toolchain, updatedValues, false, true);
        } else if (optionId.equalsIgnoreCase("com.velrator.cdt.managedbuild.gcc.core.option.compiler.includes.macroDefines")
                || optionId.equalsIgnoreCase("com.velrator.cdt.managedbuild.velrator.ccrx.compiler.option.define")) {
            RtosCdtUtils.addMacroDefinition(iProject, toolchain, updatedValues, true, true);
        } else {
            final ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(iProject, true);
            if (cprojDesc == null) {
                return;
            }

            for (final ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
                final IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);

                // Null tools are skipped, and a tool is updated only when getOptionById finds the
                // option, so tools that do not own it are left as they are.
                for (final ITool tool : config.getFilteredTools()) {
                    if (tool == null) {
                        continue;
                    }
                    if (tool.getOptionById(optionId) != null) {
                        // The values are copied into a String array sized to exactly the
                        // collection's element count.
                        RtosCdtUtils.setProjectConfig(config, tool.getId(), optionId,
                                updatedValues.toArray(new String[updatedValues.size()]), false);
                    }
                }
            }
        }

    }

    /**
     * Reads from inputData a Shell under SHELL, an RTOS under LinkedSymbolCmd, or the presence of
     * UpdateResourceFilterCmd. LinkedSymbolCmd repoints the RTOS root path variable, and for
     * AMAZONFREERTOS projects also sets the AFR_HOME build variable. UpdateResourceFilterCmd
     * registers the per-project path variable listener once. With neither command present, nothing
     * in the project changes.
     */
    @Override
    public void postPreferenceUpdate(ISMCProject project, Map<String, Object> inputData) {
        Shell shell = null;
        String coreCMD = "";
        RTOS rtos = null;
        // Each non-SHELL entry checks the whole map for the command keys rather than looking at
        // its own key, so entry order does not matter. When LinkedSymbolCmd holds an RTOS it wins
        // over UpdateResourceFilterCmd. Example: {SHELL=shell, UpdateResourceFilterCmd=x} sets the
        // shell on one entry and the filter command on the other.
        for (Map.Entry<String, Object> entry : inputData.entrySet()) {
            if (entry.getKey().equals(SHELL) && inputData.get(SHELL) instanceof Shell) {
                shell = (Shell) inputData.get(SHELL);
            } else if (inputData.containsKey("LinkedSymbolCmd")
                    && inputData.get("LinkedSymbolCmd") instanceof RTOS) {
                coreCMD = "LinkedSymbolCmd";
                rtos = (RTOS) inputData.get("LinkedSymbolCmd");

            } else if (inputData.containsKey("UpdateResourceFilterCmd")) {
                coreCMD = "UpdateResourceFilterCmd";
            }
        }
        // The RTOS type is read even when no command was found, but only the LinkedSymbolCmd
        // branch uses it.
        String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();

        if (coreCMD.equalsIgnoreCase("LinkedSymbolCmd") && rtos != null) {
            updateLinkedSymbol(project, shell, rtos, rtosType);
            if (RTOSType.AMAZONFREERTOS.toString().equals(rtosType)) {
                addBuildVariable(project, rtos);
            }
        } else if (coreCMD.equalsIgnoreCase("UpdateResourceFilterCmd")) {
            IProject iProject = FileUtility.getProject(project);
            // Checking the map before registering keeps a second request for the same project from
            // adding another listener.
            if (pathVarListeners.get(iProject) == null) {
                IPathVariableChangeListener pathListener = new PathVariableChangeListener(iProject);
                iProject.getPathVariableManager().addChangeListener(pathListener);
                pathVarListeners.put(iProject, pathListener);
            }
        }
    }

    /**
     * Points the linked symbol's path variable at the root of rtos. Nothing happens when the
     * variable is undefined in the project or already resolves to the same path, compared as
     * strings. Otherwise the value is stored relative to the project, and the user is informed
     * when a shell was given. Example: AFR_HOME resolving to /old/afr with root /new/afr is
     * rewritten and one dialog shows /new/afr.
     */
    private void updateLinkedSymbol(ISMCProject project, Shell shell, RTOS rtos, String rtosType) {
        String linkedSymbol = getLinkedSymbol(project, rtos, rtosType);

        IProject iProject = ProjectSettingUtility.getIProject(project);
        URI linkedSymbolURI = iProject.getPathVariableManager().getURIValue(linkedSymbol);

        if (linkedSymbolURI == null) {
            return;
        }

        // The stored URI may be expressed through other variables; resolveURI expands it, so the
        // comparison uses the absolute location.
        String currentSymbolPath = new Path(iProject.getPathVariableManager().resolveURI(linkedSymbolURI).getPath()).toString();

        if (currentSymbolPath.equals(rtos.getRTOSRoot().toString())) {
            return;
        }

        // A CoreException from setURIValue is logged and skips the dialog, so the user is only
        // told about a value that was actually stored.
        URI formatSymbolUri = ProjectSettingUtility.getRelativeURILocation(iProject, new Path(rtos.getRTOSRoot().toString()));
        try {
            iProject.getPathVariableManager().setURIValue(linkedSymbol, formatSymbolUri);
            if (shell != null) {
                MessageDialog.openInformation(shell, Messages.afrHomeTitle,
                        MessageFormat.format(Messages.afrHomeMessage, linkedSymbol, new Path(rtos.getRTOSRoot().toString()).toOSString()));
            }
        } catch (CoreException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Publishes the RTOS root as the AFR_HOME build variable, relative to ${PROJECT_LOC} where
     * possible. When makeRelativeTo cannot relate the two paths, for example because they are on
     * different devices, the result stays absolute and is used unchanged. Example: project
     * /ws/proj and root /ws/afr give ../afr, which is stored as ${PROJECT_LOC}/../afr with the
     * platform separator.
     */
    private void addBuildVariable(ISMCProject project, RTOS rtos) {
        Map<String, String> afrHomeVariable = new HashMap<>();
        IProject iProject = ProjectSettingUtility.getIProject(project);

        IPath relativeAfrHome = new Path(rtos.getRTOSRoot().toString()).makeRelativeTo(iProject.getLocation());
        String formatAfrHomeVar;
        if (relativeAfrHome.toFile().isAbsolute()) {
            formatAfrHomeVar = relativeAfrHome.toOSString();
        } else {
            formatAfrHomeVar = "${PROJECT_LOC}" + File.separator + relativeAfrHome.toOSString();
        }

        afrHomeVariable.put(AFR_HOME, formatAfrHomeVar);
        ProjectSettingUtility.addBuildVariables(iProject, afrHomeVariable);

    }

    /**
     * Chooses the path variable name by RTOS type: AFR_HOME for AMAZONFREERTOS. For FREERTOSLTS it
     * is the key of the linked-symbol node from the RTOS XML, evaluated with attributes built from
     * the project, or AWS_IOT_MCU_ROOT when there is no such node. Every other type gets the empty
     * string, which callers then use as a variable name.
     */
    private String getLinkedSymbol(ISMCProject project, RTOS rtos, String rtosType) {
        String linkedSymbol = "";
        if (RTOSType.AMAZONFREERTOS.toString().equals(rtosType)) {
            linkedSymbol = AFR_HOME;
        } else if (RTOSType.FREERTOSLTS.toString().equals(rtosType)) {
            Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributesFromISMCProject(project);
            XmlNodeModel linkedResource = PGSupportUtility.getXMLLinkedSymbol(project.getPath(), rtos, rtosType, attributes);
            if (linkedResource != null) {
                linkedSymbol = linkedResource.getKey();
            } else {
                linkedSymbol = AWS_IOT_MCU_ROOT;
            }
        }
        return linkedSymbol;
    }

    /**
     * Adds (updateOption true) or removes (false) the settings of a source package. Unless the
     * isAddRemoveComponent attribute is true, the whole package goes to addSettingAction or
     * removeSettingAction. When it is true, only linked directories and resource filters are
     * processed, gathered from the package and from the applications chosen by
     * getApplicationAppSetting.
     */
    @Override
    public void updateProjectSetting(ISMCProject project, SourcePackage data, Map<String, Object> settingSupportAttribute, boolean updateOption) {
        boolean isAddRemoveComponent = false;
        if (settingSupportAttribute.get("isAddRemoveComponent") != null) {
            // The attribute must be a Boolean when present, since it is cast directly; an absent
            // attribute counts as false.
            isAddRemoveComponent = (Boolean) settingSupportAttribute.get("isAddRemoveComponent");
        }

        if (!isAddRemoveComponent) {
            if (updateOption) {
                ProjectSettingUtility.addSettingAction(project, data, settingSupportAttribute);
            } else {
                ProjectSettingUtility.removeSettingAction(project, data, settingSupportAttribute);
            }
        } else {
            Collection<Application> addons = getApplicationAppSetting(project, data, updateOption);
            IProject iProject = FileUtility.getProject(project);
            // When the linked symbol is defined, its value is stored as rtosPath in the caller's
            // attribute map before filtering. filterXMLData and sortResourceFilter therefore see
            // it, and the caller's map keeps the entry afterwards.
            String linkedSymbol = getLinkedSymbolFromXML(project);
            Map<String, Object> iProjectMap = getIProjectMapAttributes(project, "path_variables");
            if (iProjectMap.get(linkedSymbol) != null) {
                settingSupportAttribute.put("rtosPath", iProjectMap.get(linkedSymbol));
            }
            if (updateOption) {
                final Collection<LinkDirectory> linkdirs = new ArrayList<>(data.getLinkDir());
                addons.forEach(addon -> linkdirs.addAll(addon.getLinkDir()));
                final Collection<LinkDirectory> filterLinkdirs = ModelUtility.filterXMLData(linkdirs, settingSupportAttribute);
                if (!filterLinkdirs.isEmpty()) {
                    // Linked directories are created or removed only when the linked symbol exists
                    // as a project path variable, while resource filters are processed either way.
                    if (iProjectMap.get(linkedSymbol) != null) {
                        ProjectSettingUtility.createLinkedFile(iProject, filterLinkdirs, settingSupportAttribute, linkedSymbol);
                    }
                }
                Collection<ResourceFilter> listOfResourceFilter = new ArrayList<>(data.getResourceFilter());
                addons.forEach(addon -> listOfResourceFilter.addAll(addon.getResourceFilter()));
                Collection<ResourceFilter> resourceFilterList = ModelUtility.filterXMLData(listOfResourceFilter, settingSupportAttribute);
                Collection<ResourceFilter> sortResourceFilterList = ModelUtility.sortResourceFilter(project.getPath(), resourceFilterList, settingSupportAttribute, true);
                if (!sortResourceFilterList.isEmpty()) {
                    ProjectSettingUtility.addResourceFilter(iProject, sortResourceFilterList, settingSupportAttribute);
                }
            } else {
                // Removal runs in the reverse order of adding: resource filters first (sorted with
                // false), then linked directories.
                Collection<ResourceFilter> listOfResourceFilter = new ArrayList<>(data.getResourceFilter());
                addons.forEach(addon -> listOfResourceFilter.addAll(addon.getResourceFilter()));
                Collection<ResourceFilter> resourceFilterList = ModelUtility.filterXMLData(listOfResourceFilter, settingSupportAttribute);
                Collection<ResourceFilter> sortResourceFilterList = ModelUtility.sortResourceFilter(project.getPath(), resourceFilterList, settingSupportAttribute, false);
                if (!sortResourceFilterList.isEmpty()) {
                    ProjectSettingUtility.removeResourceFilter(iProject, sortResourceFilterList, settingSupportAttribute);
                }

                final Collection<LinkDirectory> linkdirs = new ArrayList<>(data.getLinkDir());
                addons.forEach(addon -> linkdirs.addAll(addon.getLinkDir()));
                final Collection<LinkDirectory> filterLinkdirs = ModelUtility.filterXMLData(linkdirs, settingSupportAttribute);
                if (!filterLinkdirs.isEmpty()) {
                    if (iProjectMap.get(linkedSymbol) != null) {
                        ProjectSettingUtility.removeLinkedFile(iProject, filterLinkdirs, settingSupportAttribute);
                    }
                }
            }
        }
    }

    /**
     * Lists the package applications to process. When adding, only applications whose
     * configuration value is exactly 1 are kept. When removing, every application in the node is
     * returned, enabled or not. A missing node or an empty application list gives an empty list in
     * both cases.
     */
    private Collection<Application> getApplicationAppSetting(ISMCProject project, SourcePackage data, boolean updateOption) {
        Collection<Application> addons = new LinkedList<>();
        if (updateOption) {
            if ((data.getAppNode() != null) && (!data.getAppNode().getAppList().isEmpty())) {
                Collection<Application> tmpaddons = data.getAppNode().getAppList();
                // Only applications enabled in the RTOS configuration are kept
                for (Application tmpAddon : tmpaddons) {
                    String configValue = RTOSConfigDataUtility.getConfigValue(tmpAddon.getId(), project);
                    if ((configValue != null) && (configValue.equals(ENABLED))) {
                        addons.add(tmpAddon);
                    }
                }
            } else {
                return addons;
            }
        } else {
            if ((data.getAppNode() != null) && (!data.getAppNode().getAppList().isEmpty())) {
                addons = data.getAppNode().getAppList();
            } else {
                return addons;
            }
        }
        return addons;
    }

    /**
     * Delegates with null as the first argument; only the name and version are passed on.
     */
    @Override
    public void logRtosBigDataInfo(ISMCProject project, String rtosName, String rtosVersion) {
        RtosBigDataSupportUtility.logRtosBigDataInfo(null, rtosName, rtosVersion);
    }

    /**
     * Returns a new map that ProjectSettingUtility fills in place. Only the key path_variables,
     * matched ignoring case, fills it, so any other key yields an empty map; updateProjectSetting
     * uses it to look up the linked symbol's current value.
     */
    @Override
    public Map<String, Object> getIProjectMapAttributes(ISMCProject iSmcProject, String key) {
        Map<String, Object> result = new HashMap<>();
        IProject project = ProjectSettingUtility.getIProject(iSmcProject);
        if ("path_variables".equalsIgnoreCase(key)) {
            ProjectSettingUtility.getIProjectPathVariables(project, result);
        }
        return result;
    }

    // Re-applies resource filters when the RTOS root path variable of a FreeRTOS LTS project changes
    private class PathVariableChangeListener implements IPathVariableChangeListener {
        /**
         * Project whose path variable manager this listener was registered with by
         * postPreferenceUpdate; it is set once in the constructor.
         */
        private IProject iProject;

        public PathVariableChangeListener(IProject iProject) {
            this.iProject = iProject;
        }

        /**
         * Receives every path variable change of the project, but acts only when the changed name
         * is the FreeRTOS LTS linked symbol and its new path exists on disk. In that case the
         * resource filters of the selected application and the enabled packages are added again. A
         * removed variable (null URI) or a project without its .scfg file ends processing before
         * any SMC project is opened.
         */
        @Override
        public void pathVariableChanged(IPathVariableChangeEvent event) {
            String variableName = event.getVariableName();

            URI pathURI = iProject.getPathVariableManager().getURIValue(variableName);
            if (pathURI == null) {
                return;
            }
            // The configuration file is expected in the project folder and named after the
            // project: a project demo at /ws/demo gives /ws/demo/demo.scfg.
            IPath scfgFile = iProject.getLocation().append(iProject.getName()).addFileExtension("scfg");
            if (!scfgFile.toFile().exists()) {
                return;
            }

            ISMCProject smcProject = null;
            boolean isISMCProjectCreated = false;

            // An SMC project that is already open is reused; otherwise one is created here, and
            // isISMCProjectCreated makes sure only that self-created instance is closed at the
            // end.
            smcProject = RTOSConfigDataUtility.getSMCProject(scfgFile);
            if (smcProject == null) {
                smcProject = PGSupportUtility.createISMCProject(iProject);
                isISMCProjectCreated = true;
            }

            RTOSVersionInfo rtosInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(smcProject);
            if ((rtosInfo != null) && RTOSType.FREERTOSLTS.toString().equals(rtosInfo.getRtosName())) {
                // getFreeRTOSLTSImport is tried only when getFreeRTOSLTS finds no model for the
                // stored version; a model without a package skips the update.
                RTOS rtos = ModelUtility.getFreeRTOSLTS(rtosInfo.getRtosVersion());
                if (rtos == null) {
                    rtos = ModelUtility.getFreeRTOSLTSImport(rtosInfo.getRtosVersion());
                }
                if ((rtos != null) && (rtos.getPackage() != null)) {
                    Map<String, Object> attributes = SettingSupportAttributeUtils.createAttributesFromISMCProject(smcProject);
                    XmlNodeModel symbolModel = PGSupportUtility.getXMLLinkedSymbol(smcProject.getPath(), rtos, RTOSType.FREERTOSLTS.toString(),
                            attributes);
                    // When the XML declares no linked symbol, AWS_IOT_MCU_ROOT is the variable name that
                    // triggers the update.
                    String awsRootXMLSymbol = (symbolModel == null) ? AWS_IOT_MCU_ROOT : symbolModel.getKey();
                    IPath pathValue = new Path(iProject.getPathVariableManager().resolveURI(pathURI).getPath());
                    if (awsRootXMLSymbol.equals(variableName)) {
                        if (pathValue.toFile().exists()) {
                            // The selected application is read from the project properties under
                            // the key application and matched by that same attribute in the
                            // package's application list.
                            String selectedAppValue = RTOSPropertySettingUtility.getValue(iProject.getLocation(),
                                    "application");
                            Application selectApp = ModelUtility.getApp(rtos.getPackage().getAppNode().getAppList(), "application",
                                    selectedAppValue);
                            if (selectApp != null) {
                                Collection<ResourceFilter> resourFilterList = getResourceFilterModel(selectApp, smcProject, attributes);
                                if (!resourFilterList.isEmpty()) {
                                    // Sorted with true, the same flag used when filters are added
                                    // elsewhere in this class.
                                    Collection<ResourceFilter> sortResourceFilterList = ModelUtility.sortResourceFilter(smcProject.getPath(),
                                            resourFilterList, attributes, true);
                                    ProjectSettingUtility.addResourceFilter(iProject, sortResourceFilterList, attributes);
                                }
                            }
                        }
                    }
                }
            }
            if (isISMCProjectCreated) {
                RTOSConfigDataUtility.closeSMCProject(smcProject);
            }
        }

        /**
         * Builds the filter list from three sources: the selected application, the package of
         * every configured RTOS, and every application in those packages whose configuration value
         * is 1. RTOS entries without info or package, and packages without applications, are
         * skipped. The combined list is then filtered with attributes, as in the other setup
         * paths.
         */
        private Collection<ResourceFilter> getResourceFilterModel(Application selectApp, ISMCProject smcProject, Map<String, Object> attributes) {
            Collection<ResourceFilter> resourFilterList = new ArrayList<>();
            if (selectApp != null) {
                resourFilterList.addAll(selectApp.getResourceFilter());

                Collection<RTOS> rtoses = RTOSConfigDataUtility.getRtosConfigurations(smcProject).stream()
                        .filter(config -> config.getRtosComponent().getRTOSInfo() != null).map(RTOSConfiguration::getRtosComponent)
                        .map(RTOSComponent::getRTOSInfo).collect(Collectors.toList());

                Collection<ResourceFilter> pkgResourceFilters = rtoses.stream().filter(r -> r.getPackage() != null).map(RTOS::getPackage)
                        .map(SourcePackage::getResourceFilter).flatMap(Collection::stream).collect(Collectors.toList());
                resourFilterList.addAll(pkgResourceFilters);
                Collection<Application> apps = rtoses.stream().filter(r -> r.getPackage() != null).map(RTOS::getPackage)
                        .filter(p -> p.getAppNode() != null).filter(p -> !p.getAppNode().getAppList().isEmpty()).map(SourcePackage::getAppNode)
                        .map(ApplicationNode::getAppList).flatMap(Collection::stream)
                        .filter(app -> (RTOSConfigDataUtility.getConfigValue(app.getId(), smcProject) != null)
                                && ENABLED.equals(RTOSConfigDataUtility.getConfigValue(app.getId(), smcProject)))
                        .collect(Collectors.toList());
                Collection<ResourceFilter> appSettingResourceFilter = apps.stream().filter(a -> !a.getResourceFilter().isEmpty())
                        .map(Application::getResourceFilter).flatMap(Collection::stream).collect(Collectors.toList());
                resourFilterList.addAll(appSettingResourceFilter);
            }
            return ModelUtility.filterXMLData(resourFilterList, attributes);
        }
    }
}
