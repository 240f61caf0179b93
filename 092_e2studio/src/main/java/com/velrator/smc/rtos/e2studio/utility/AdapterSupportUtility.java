/*
 * Turns a selected RTOS package, and optionally one of its applications, into settings and files
 * of an Eclipse CDT project through a set of ITask steps, each run as execute(project, device,
 * attributes). Tasks built on AbstractTask read the RTOS model, toolchain, group and selected
 * application from a shared settings map when they are constructed. Most of them merge the
 * application's entries with the package's common ones unless isSkipCommon is set, filter the
 * merged list by supported boards, device and caller attributes, and pass it to
 * ProjectSettingUtility, FileUtility or the workbench. The shared map also carries values from one
 * task to another. HeadlessOpenProject stores the project adapter that HeadlessCodeGeneration
 * reads later, and ResouceFilterUpdate writes series, board and device into the map.
 */
package com.velrator.smc.rtos.e2studio.utility;

import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.cdtsupport.RtosCdtUtils;
import com.velrator.smc.rtos.e2studio.cdtsupport.RxOptionsID;
import com.velrator.smc.rtos.e2studio.cdtsupport.RzOptionsID;
import com.velrator.smc.rtos.e2studio.pg.ITask;
import com.velrator.smc.rtos.e2studio.pg.RTOSAssistTool;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AsmIncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.BdfExtension;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.DeleteFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.IncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerScript;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MacroDefinition;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ObjectGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.OpenFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.PreInclude;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.StandardLibrary;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.XmlNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPropertySettingUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;
import com.velrator.smc.ui.utils.SmcSupport;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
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
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class AdapterSupportUtility {
    /**
     * Section names used as keys, in this order and with null file sources, in the headless code
     * generation request; the LinkedHashMap in HeadlessCodeGeneration keeps this order.
     */
    static final Collection<String> SOURCE_KEYS = List.of("Summary",
            "Device", "Clock", "System", "Component", "Pin", "Interrupt", "MMU");

    /**
     * Key under which HeadlessOpenProject stores its ISMCProject in the shared settings map and
     * HeadlessCodeGeneration reads it back, so both tasks must be given the same map instance.
     */
    private static final String SMC_PROJECT_ATTRIBUTE = "smcProject";

    /**
     * Private constructor: the class only holds the nested task classes and is never instantiated.
     */
    private AdapterSupportUtility() {
    }

    /**
     * Common base for tasks driven by the RTOS model. It unpacks the shared settings map once, at
     * construction, so replacing an entry in the map later does not reach a task already built.
     * The map itself stays shared through settingSupportAttribute.
     */
    private static abstract class AbstractTask implements ITask {

        /**
         * After construction this holds the caller's map, not this initial empty one, so writes
         * through it, such as those in ResouceFilterUpdate, are visible to every other holder of
         * that map.
         */
        protected Map<String, Object> settingSupportAttribute = new HashMap<>();
        /**
         * Filled only by AddIncludePath, with the paths passed to its constructor; the other tasks
         * leave it empty.
         */
        protected List<String> paths = new ArrayList<>();
        protected String rtosType;
        protected String rtosVersion;
        protected String toolChain;
        protected String group;
        protected IPath rtosPath;
        protected RTOS rtos;
        protected Application selectedApplication;
        /**
         * When true, tasks that check it skip the package-level common lists and use only the
         * selected application's entries.
         */
        protected boolean isSkipCommon;

        public AbstractTask(Map<String, Object> settingSupportAttribute)
        {
            // The rtosType, rtosVersion, group and toolchain entries are required: they are read
            // outside the try, so a missing one throws NullPointerException out of the
            // constructor.
            rtosType = settingSupportAttribute.get("rtosType").toString();
            rtosVersion = settingSupportAttribute.get("rtosVersion").toString();
            group = settingSupportAttribute.get("group").toString();
            toolChain = settingSupportAttribute.get("toolchain").toString();
            this.settingSupportAttribute = settingSupportAttribute;
            // Failures from here on are logged and leave the remaining fields at null or false.
            // Examples are a value of the wrong type in the map, or a null rtos when an
            // application is named. Tasks that test rtos for null then do nothing.
            try {
                rtosPath = (IPath)settingSupportAttribute.get("rtosPath");
                rtos = (RTOS)settingSupportAttribute.get("rtos");

                if (settingSupportAttribute.get("isSkipCommon") != null) {
                    isSkipCommon = (boolean)settingSupportAttribute.get("isSkipCommon");
                }
                // The application is looked up only when both the "application" entry and the
                // package's application node exist. The list, the attribute name and the value go
                // to ModelUtility.getApp. Otherwise selectedApplication stays null and only the
                // common entries apply.
                if (settingSupportAttribute.get("application")!= null && rtos.getPackage().getAppNode() != null) {
                    String appValue = (String)settingSupportAttribute.get("application");
                    selectedApplication = ModelUtility.getApp(rtos.getPackage().getAppNode().getAppList(), "application", appValue);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Copies the import directories declared by the RTOS model into the project location.
     * prepareModel chooses which lists feed impDirs, and PostSCGenProcess overrides it to take the
     * post-generation lists instead.
     */
    public static class CopyRTOSFiles extends AbstractTask {

        /**
         * Filled by prepareModel and read by doCopy; application entries come first, then the
         * package's common ones.
         */
        protected Collection<ImportDirectory> impDirs = new LinkedList<>();

        public CopyRTOSFiles(Map<String, Object> settingSupportAttribute) {
            super(settingSupportAttribute);
        }

        /**
         * Collects the application's import directories before the common ones; it adds nothing
         * when no RTOS model was loaded.
         */
        public void prepareModel() {
            if (rtos == null) {
                return;
            }
            // for pkg/app
            if (selectedApplication != null) {
                impDirs.addAll(selectedApplication.getImportDir());
            }

            if (!isSkipCommon){
                impDirs.addAll(rtos.getPackage().getImportDir());
            }
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            // prepareModel must run before doCopy, because doCopy only sees what has already been
            // put into impDirs.
            prepareModel();
            doCopy(project, device, impDirs, attributes);
        }

        private void doCopy(IProject project, String device, Collection<ImportDirectory> data, Map<String, Object> attributes) {
            // Entries are filtered against the package's supported boards, the device and the
            // caller attributes. FileUtility.copyFile then gets the project's file-system location
            // as the base and the shared settings map.
            Collection<ImportDirectory> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            FileUtility.copyFile(project.getLocation(), filterdList, settingSupportAttribute, false);
        }

        /**
         * Weight returned through ITask. Copying and LinkedFile both return 20, the highest value
         * among these tasks.
         */
        @Override
        public int getWeight() {
            return 20;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_CreateRTOSResource;
        }
    }

    /**
     * Rewrites the INCLUDE line of the package's linker script so it refers to the vector include
     * file under the generated-code folder. Only the GNURX toolchain is handled.
     */
    public static class LinkerInclude extends AbstractTask {

        /**
         * Match token that includes its trailing space; its length of 8 is the offset
         * replaceString uses to cut the line just after the keyword.
         */
        private static final String INCLUDE = "INCLUDE ";
        /**
         * Alternative file name accepted on an INCLUDE line, so a line that already names this
         * file is rewritten as well.
         */
        private static final String LINKER_SCRIPT_RVECTOR_INC = "linker_script_rvectors.inc";
        /**
         * Path below the SMC_GENERATED_LOC folder that the rewritten INCLUDE line must reference;
         * it is also one of the names used to find the line to replace.
         */
        private String includeSMBSPLinker;

        public LinkerInclude(String includeSMBSPLinker, Map<String, Object> settingSupportAttribute) {
            super(settingSupportAttribute);
            this.includeSMBSPLinker = includeSMBSPLinker;
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            // For any other toolchain execute does nothing, whatever the RTOS model holds.
            if (this.toolChain.equals("GNURX")) {
                updateVectTableSection(project, device, attributes);
            }
        }

        /**
         * Both paths must resolve; if either is null the linker script is neither read nor
         * written.
         */
        private void updateVectTableSection(IProject project, String device, Map<String, Object> attributes) {
            IPath linkerScriptFilePath = getLinkerScriptPath(project, device, attributes);
            IPath vectorIncPath = getLinkerScriptVectorIncPath(project);
            if (vectorIncPath != null && linkerScriptFilePath != null) {
                replaceString("../" + vectorIncPath.toString(), linkerScriptFilePath.toString());
            }
        }

        /**
         * Example: a project at /ws/p with generated folder /ws/p/src/gen/ and includeSMBSPLinker
         * "x.inc" gives the project-relative path src/gen/x.inc. updateVectTableSection then
         * prefixes it with "../". Returns null when the generated folder cannot be resolved.
         */
        private IPath getLinkerScriptVectorIncPath(IProject project) {
            IPath smcGenLocPath = getSmcGenLoc(project);
            if (smcGenLocPath != null) {
                return smcGenLocPath.append(includeSMBSPLinker).makeRelativeTo(project.getLocation());
            }
            return null;
        }

        /**
         * Returns the first non-null file name of the first filtered linker script that has one,
         * with ${PROJECT_LOC} expanded. Returns null when the filtered scripts hold no file at
         * all.
         */
        private IPath getLinkerScriptPath(IProject project, String device, Map<String, Object> attributes) {
            Collection<LinkerScript> filteredList = PGSupportUtility.filterXMLData(rtos.getPackage().getLinkerScripts(),
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            for (LinkerScript linkerScripts : filteredList) {
                for (String file : linkerScripts.getLinkerScriptFiles()) {
                    if (file != null) {
                        return new Path(resolvePath(file, project));
                    }
                }
            }
            return null;
        }

        /**
         * Resolves the project's SMC_GENERATED_LOC path variable to a file-system path ending in a
         * separator, so a later append lands inside that folder. Any exception is logged and null
         * is returned.
         */
        private IPath getSmcGenLoc(IProject project) {
            try {
                return new Path(
                        project.getPathVariableManager().resolveURI(project.getPathVariableManager().getURIValue("SMC_GENERATED_LOC")).getPath())
                        .addTrailingSeparator();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
            return null;
        }

        /**
         * Plain text substitution. With the project at /ws/p, "${PROJECT_LOC}/script/a.ld" becomes
         * "/ws/p/script/a.ld"; any other variable stays as written.
         */
        private String resolvePath(String path, IProject project) {
            return path.replace("${PROJECT_LOC}", project.getLocation().toString());
        }

        /**
         * Reads the whole script as UTF-8, replaces at most one line and writes every line back,
         * so the file is rewritten even when no line matched. The copy into an ArrayList
         * guarantees a list that accepts set.
         */
        private void replaceString(String vectorIncPath, String linkerScriptFilePath) {
            java.nio.file.Path file = Paths.get(linkerScriptFilePath);
            try {
                List<String> fileContent = new ArrayList<>(Files.readAllLines(file, StandardCharsets.UTF_8));
                for (int i = 0; i < fileContent.size(); i++)
                {
                    String ln = fileContent.get(i);
                    // A line qualifies only if it contains "INCLUDE " together with either
                    // includeSMBSPLinker or the rvectors file name; the loop stops at the first
                    // such line.
                    if (ln.contains(INCLUDE) && (ln.contains(includeSMBSPLinker) || ln.contains(LINKER_SCRIPT_RVECTOR_INC))) {
                        // Keeps everything up to and including "INCLUDE ". For "  INCLUDE
                        // old.inc", indexOf gives 2 and adding 8 gives 10, so the kept prefix is "
                        // INCLUDE ". The new path replaces the rest of that line.
                        String includeString = ln.substring(0, ln.indexOf(INCLUDE) + 8);
                        fileContent.set(i, includeString + vectorIncPath);
                        break;
                    }
                }

                // Files.write ends each line with the platform line separator, so the original
                // line endings of the script may change.
                Files.write(file, fileContent, StandardCharsets.UTF_8);
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_CreateLinkerScript;
        }

        @Override
        public int getWeight() {
            return 5;
        }
    }

    /**
     * Clears the include paths passed to the constructor, then adds entries from the application
     * and then from the package. Each source adds compiler includes, assembler includes and, for
     * the RXC toolchain only, pre-includes.
     */
    public static class AddIncludePath extends AbstractTask {

        public AddIncludePath(List<String> list, Map<String, Object> settingSupportAttribute) {
            super(settingSupportAttribute);
            // These are exactly the paths that clearIncludePaths removes at the start of execute.
            paths.addAll(list);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            // Clearing happens before any add, so paths re-added below are not removed again. When
            // rtos is null, nothing is cleared either.
            RtosCdtUtils.clearIncludePaths(project, paths);
            // from application
            if (selectedApplication != null) {
                doAddCompilerInclude(project, device, selectedApplication.getIncdirs(), attributes);
                doAddASMInclude(project, device, selectedApplication.getASMIncludeDirs(), attributes);
                if (toolChain.equals("RXC")) {
                    doAddPreInclude(project, device, selectedApplication.getPreInclude(), attributes);
                }
            }

            if (!isSkipCommon){
                doAddCompilerInclude(project, device, rtos.getPackage().getIncdirs(), attributes);
                doAddASMInclude(project, device, rtos.getPackage().getASMIncludeDirs(), attributes);
                if (toolChain.equals("RXC")) {
                    doAddPreInclude(project, device, rtos.getPackage().getPreInclude(), attributes);
                }
            }
        }

        /**
         * The three doAdd helpers follow one pattern: filter by supported boards, device and
         * attributes, then pass the result and the shared settings map to the matching
         * ProjectSettingUtility method.
         */
        private void doAddCompilerInclude(IProject project, String device, Collection<IncludeDir> data, Map<String, Object> attributes){
            Collection<IncludeDir> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addCompilerInclude(project, filterdList, settingSupportAttribute);
        }

        private void doAddASMInclude(IProject project, String device, Collection<AsmIncludeDir> data, Map<String, Object> attributes){
            Collection<AsmIncludeDir> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addASMInclude(project, filterdList, settingSupportAttribute);
        }

        private void doAddPreInclude(IProject project, String device, Collection<PreInclude> data, Map<String, Object> attributes){
            Collection<PreInclude> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addCCRXPreInclude(project, filterdList, settingSupportAttribute);
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_SetIncludePath;
        }
    }

    /**
     * Adds linked resources and build variables from the application and then the package. For
     * FreeRTOS LTS it keeps a single package-root linked resource across both sources.
     */
    public static class AddBuildSettings extends AbstractTask {

        public AddBuildSettings(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (this.rtos == null) {
                return;
            }

            Collection<XmlNodeModel> linkedModel = new ArrayList<>();
            Collection<XmlNodeModel> buildVarModel = new ArrayList<>();
            // from application
            if (selectedApplication != null) {
                // Linked resources are filtered per source before they are merged. Build variables
                // are merged unfiltered and filtered once in doAddBuildVariables.
                Collection<XmlNodeModel> filterdLinkedApp = PGSupportUtility.filterXMLData(
                        selectedApplication.getLinkedResources(), this.rtos.getPackage().getSupportedBoards(), device,
                        attributes);
                updateLinkedResoureModel(linkedModel, filterdLinkedApp);
                buildVarModel.addAll(selectedApplication.getBuildVariables());
            }

            // from common
            if (!isSkipCommon) {
                Collection<XmlNodeModel> filterdLinkedPkg = PGSupportUtility.filterXMLData(
                        this.rtos.getPackage().getLinkedResources(), this.rtos.getPackage().getSupportedBoards(), device,
                        attributes);
                updateLinkedResoureModel(linkedModel, filterdLinkedPkg);
                buildVarModel.addAll(this.rtos.getPackage().getBuildVariables());
            }

            // For FreeRTOS LTS, add the default root symbol when no package root linked resource is present.
            if (!this.hasPackageLinkedResourceSymbol(linkedModel) && RTOSType.FREERTOSLTS.toString().equals(this.rtosType)) {
                linkedModel.add(new XmlNodeModel("AFR_HOME", ""));
            }

            doAddLinkedResources(project, device, linkedModel, attributes);
            doAddBuildVariables(project, device, buildVarModel, attributes);
        }

        /**
         * Receives data that is already filtered, so no second filter is applied here.
         */
        private void doAddLinkedResources(IProject project, String device, Collection<XmlNodeModel> data, Map<String, Object> attributes) {
            ProjectSettingUtility.addLinkedResources(project, data, settingSupportAttribute);
        }

        private void doAddBuildVariables(IProject project, String device, Collection<XmlNodeModel> data, Map<String, Object> attributes) {
            Collection<XmlNodeModel> filterdList = PGSupportUtility.filterXMLData(data,
                    this.rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addBuildVariables(project, filterdList, settingSupportAttribute);
        }

        /**
         * Example for FreeRTOS LTS: application input [rootA, c1] gives output [rootA, c1].
         * Package input [rootB, c2] then finds rootA already present and adds only c2, giving
         * [rootA, c1, c2]. Other RTOS types copy every entry unchanged.
         */
        private void updateLinkedResoureModel(Collection<XmlNodeModel> output, Collection<XmlNodeModel> input) {
            if (RTOSType.FREERTOSLTS.toString().equals(this.rtosType)) {
                // If package root linked resource already exists in output, copy only the children resources,
                // if not, copy the first root and the children
                if (this.hasPackageLinkedResourceSymbol(output)) {
                    for (XmlNodeModel item : input) {
                        if (!item.isPackageRoot()) {
                            output.add(item);
                        }
                    }
                } else {
                    // Only the first root of this input is taken; later roots in the same input
                    // are dropped, while all non-root children are kept in their original order.
                    boolean isRootAdded = false;
                    for (XmlNodeModel item : input) {
                        if (item.isPackageRoot() && !isRootAdded) {
                            output.add(item);
                            isRootAdded = true;
                        }
                        if (!item.isPackageRoot()) {
                            output.add(item);
                        }
                    }
                }
            } else {
                output.addAll(input);
            }
        }

        /**
         * True when any entry is marked as package root; false for an empty collection.
         */
        private boolean hasPackageLinkedResourceSymbol(Collection<XmlNodeModel> model) {
            for (XmlNodeModel item: model) {
                if (item.isPackageRoot()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_ConfigBuildSetting;
        }
    }

    /**
     * For the RXC toolchain, adds and then removes linker sections, first from the application
     * lists and then from the package lists.
     */
    public static class AddCCRXSection extends AbstractTask {

        public AddCCRXSection(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            // for CCRX only
            if (!toolChain.equals("RXC")) {
                return;
            }

            // from Package/ Application
            if (selectedApplication != null) {
                // For each source, its additions are applied before its removals.
                doSetCCRXSection(project, device, selectedApplication.getLinkerSections(), attributes);
                doRemoveCCRXSection(project, device, selectedApplication.getRemoveLinkerSections(), attributes);
            }

            if (!isSkipCommon){
                doSetCCRXSection(project, device, rtos.getPackage().getLinkerSections(), attributes);
                doRemoveCCRXSection(project, device, rtos.getPackage().getRemoveLinkerSections(), attributes);
            }
        }

        /**
         * Protected so the post-generation variant in PostSCGenProcess can reuse both helpers with
         * different section lists.
         */
        protected void doSetCCRXSection(IProject project, String device, Collection<LinkerSection> addData, Map<String, Object> attributes){
            Collection<LinkerSection> filterdAddedList = PGSupportUtility.filterXMLData(addData,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addCCRXSection(project, filterdAddedList, settingSupportAttribute);
        }

        protected void doRemoveCCRXSection(IProject project, String device, Collection<LinkerSection> removeData,
                Map<String, Object> attributes) {
            Collection<LinkerSection> filterdRemovedList = PGSupportUtility.filterXMLData(removeData,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.removeLinkerSection(project, filterdRemovedList, attributes);
        }

        @Override
        public int getWeight() {
            return 2;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_SetLinkerSection;
        }

    }

    /**
     * For the RXC toolchain, applies the filtered standard library settings, the application's
     * first and then the package's.
     */
    public static class AddStandardLib extends AbstractTask {

        public AddStandardLib(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            // for CCRX only
            if (!toolChain.equals("RXC")) {
                return;
            }
            // from application
            if (selectedApplication != null) {
                doSetStandardLibrary(project, device, selectedApplication.getStandardLibraries(), attributes);
            }

            if (!isSkipCommon){
                doSetStandardLibrary(project, device, rtos.getPackage().getStandardLibraries(), attributes);
            }
        }

        /**
         * Each source is filtered on its own and passed with the shared settings map to
         * setCCRXStandardLibrary.
         */
        private void doSetStandardLibrary(IProject project, String device, Collection<StandardLibrary> data,
                Map<String, Object> attributes) {
            Collection<StandardLibrary> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.setCCRXStandardLibrary(project, filterdList, settingSupportAttribute);
        }

        @Override
        public int getWeight() {
            return 5;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_SetStdLibs;
        }
    }

    /**
     * Merges the application's and package's linker scripts, filters them once and registers them
     * with the project. It does not check the toolchain.
     */
    public static class AddLinkerScript extends AbstractTask {

        public AddLinkerScript(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            Collection<LinkerScript> model = new ArrayList<>();
            // from application
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getLinkerScripts());
            }

            if (!isSkipCommon){
                model.addAll(rtos.getPackage().getLinkerScripts());
            }
            Collection<LinkerScript> filteredList = PGSupportUtility.filterXMLData(model,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addLinkerScipt(project, filteredList, settingSupportAttribute);
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_CreateLinkerScript;
        }

        @Override
        public int getWeight() {
            return 2;
        }

    }

    /**
     * Adds macro definitions from the application first, then from the package, filtering each
     * source separately.
     */
    public static class AddMacroDefinition extends AbstractTask {

        public AddMacroDefinition(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            // from application
            if (selectedApplication != null) {
                doAddMacroDefinition(project, device, selectedApplication.getMacroDefinition(), attributes);
            }

            if (!isSkipCommon){
                doAddMacroDefinition(project, device, rtos.getPackage().getMacroDefinition(), attributes);
            }
        }

        private void doAddMacroDefinition(IProject project, String device, Collection<MacroDefinition> data,
                Map<String, Object> attributes) {
            Collection<MacroDefinition> filterdList = PGSupportUtility.filterXMLData(data,
                    rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addMacroDefinition(project, filterdList, settingSupportAttribute);
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_ConfigMacroDef;
        }

        @Override
        public int getWeight() {
            return 1;
        }
    }

    /**
     * Applies extra tool options from the application and package. The merged list is filtered
     * once and passed to setAdditionalConfig without the settings map.
     */
    public static class SetAdditionalConfig extends AbstractTask {

        public SetAdditionalConfig(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            Collection<Option> model = new LinkedList<>();
            // from application
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getOptions());
            }

            if (!isSkipCommon) {
                model.addAll(rtos.getPackage().getOptions());
            }

            // The filtered result replaces the merged list in model before it is applied.
            model = PGSupportUtility.filterXMLData(model, rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.setAdditionalConfig(project, model);
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_SetAdditionalConfig;
        }

        @Override
        public int getWeight() {
            return 10;
        }
    }

    /**
     * Empties include, assembler-include and linker-script options and the source entries of every
     * build configuration, choosing the tool ids by device group and toolchain. It then deletes
     * the project's generate folder.
     */
    public static class RemoveUnusedProjectSetting extends AbstractTask {

        /**
         * Empty array used to set list-valued tool options to no values.
         */
        private final static String[] EMPTY_STRING_LIST = new String[0];
        /**
         * Set on each execute from the project's C++ nature; it selects the C or C++ tool and
         * option ids.
         */
        private boolean isCppProject = false;

        public RemoveUnusedProjectSetting(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            isCppProject = CoreModel.hasCCNature(project);
            // RZA2 is tested before RX, so a group containing both strings takes the RZ path.
            // Groups matching neither, and RX groups with other toolchains, only get the folder
            // removal.
            if (this.group.contains("RZA2")) {
                removeProjectSettingsForRz(project);
            } else if (this.group.contains("RX")) {
                switch (toolChain) {
                case "RXC":
                    removeProjectSettingsForRXC(project);
                    break;
                case "GNURX":
                    removeProjectSettingsForGCCRX(project);
                    break;
                default:
                    break;
                }
            }
            // The generate folder is removed for every group and toolchain, after the
            // configuration changes have been saved.
            File generatedFolder = project.getLocation().append("generate").toFile();
            ProjectSettingUtility.deleteFile(generatedFolder);
        }

        @Override
        public int getWeight() {
            return 1;
        }

        /**
         * For each configuration, the compiler include, assembler include and linker script
         * options are set to empty and the source entries to an empty array. The description is
         * saved once after the loop, and a save failure is only logged.
         */
        public void removeProjectSettingsForGCCRX(IProject project) {
            ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

            for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
                IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
                setOption(config, RxOptionsID.getCompilerToolId(isCppProject),
                        RxOptionsID.getIncludeOptId(isCppProject), EMPTY_STRING_LIST);
                setOption(config,
                        "com.velrator.cdt.managedbuild.gcc.rx.tool.assembler",
                        "com.velrator.cdt.managedbuild.gcc.core.option.assembler.includes.includeFileDirectories",
                        EMPTY_STRING_LIST);
                setOption(config, RxOptionsID.getLinkerToolId(isCppProject),
                        RxOptionsID.getLinkerScriptOptId(isCppProject), EMPTY_STRING_LIST);
                config.setSourceEntries(new ICSourceEntry[0]);
            }
            try {
                CoreModel.getDefault().setProjectDescription(project, cprojDesc);
            } catch (CoreException e) {
                LogUtils.logException(e);
            }
        }

        /**
         * For RXC only the source entries are emptied; the tool options are left as they are.
         */
        public void removeProjectSettingsForRXC(IProject project) {
            ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
            for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
                IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
                config.setSourceEntries(new ICSourceEntry[0]);
            }
            try {
                CoreModel.getDefault().setProjectDescription(project, cprojDesc);
            } catch (CoreException e) {
                LogUtils.logException(e);
            }
        }

        /**
         * Same steps as the GNU RX variant, using the RZ tool and option ids.
         */
        private void removeProjectSettingsForRz(IProject project) {
            ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
            for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
                IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
                setOption(config, RzOptionsID.getCompilerToolId(isCppProject),
                        RzOptionsID.getIncludeOptId(isCppProject), EMPTY_STRING_LIST);
                setOption(config,
                        "com.velrator.cdt.managedbuild.gcc.rz.tool.assembler",
                        "com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include",
                        EMPTY_STRING_LIST);
                setOption(config, RzOptionsID.getLinkerToolId(isCppProject),
                        RzOptionsID.getLinkerScriptOptId(isCppProject), EMPTY_STRING_LIST);
                config.setSourceEntries(new ICSourceEntry[0]);
            }
            try {
                CoreModel.getDefault().setProjectDescription(project, cprojDesc);
            } catch (CoreException e) {
                LogUtils.logException(e);
            }
        }

        /**
         * Looks up the tool and then the option by superclass id. When either is missing nothing
         * changes and null is returned, so a configuration without that tool is skipped silently.
         */
        private IOption setOption(IConfiguration config, String toolId, String optionId, String[] value) {
            IOption option = null;
            ITool tool = MBSOptionUtils.getToolBySuperClassId(config, toolId);
            if (tool != null) {
                option = tool.getOptionBySuperClassId(optionId);
                if (option != null) {
                    option = ManagedBuildManager.setOption(config, tool, option, value);
                }
            }
            return option;
        }
    }

    /**
     * Creates linked files for the filtered application and package link directories under a root
     * symbol chosen by RTOS type. Other RTOS types get no linked files.
     */
    public static class LinkedFile extends AbstractTask {

        public LinkedFile(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            Collection<LinkDirectory> model = new LinkedList<>();
            // from application
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getLinkDir());
            }

            if (!isSkipCommon) {
                model.addAll(this.rtos.getPackage().getLinkDir());
            }

            Collection<LinkDirectory> filterdList = PGSupportUtility.filterXMLData(model, this.rtos.getPackage().getSupportedBoards(), device, attributes);
            String linkedSymbol = getLinkedResourceSymbol(device, attributes);
            // The symbol is empty for RTOS types other than Amazon FreeRTOS and FreeRTOS LTS, and
            // also for FreeRTOS LTS when no linked resources pass the filter; linking is then
            // skipped entirely.
            if (!linkedSymbol.isEmpty()) {
                ProjectSettingUtility.createLinkedFile(project, filterdList, this.settingSupportAttribute, linkedSymbol);
            }
        }

        /**
         * For FreeRTOS LTS, filters the package and application linked resources and passes both
         * lists with the RTOS type to getLinkedResourceFromXML. It returns the key of the entry
         * that comes back, or AFR_HOME when none does. When both filtered lists are empty, it
         * falls through to the empty string.
         */
        private String getLinkedResourceSymbol(String device, Map<String, Object> attributes) {
            if (RTOSType.AMAZONFREERTOS.toString().equals(this.rtosType)) {
                return "AFR_HOME";
            } else if (RTOSType.FREERTOSLTS.toString().equals(this.rtosType)) {
                Collection<XmlNodeModel> pkgModel = new ArrayList<>();
                Collection<XmlNodeModel> appModel = new ArrayList<>();
                if (rtos.getPackage() != null && !rtos.getPackage().getLinkedResources().isEmpty()) {
                    pkgModel = PGSupportUtility.filterXMLData(this.rtos.getPackage().getLinkedResources(),
                            this.rtos.getPackage().getSupportedBoards(), device, attributes);
                }

                if (selectedApplication != null && !selectedApplication.getLinkedResources().isEmpty()) {
                    appModel = PGSupportUtility.filterXMLData(selectedApplication.getLinkedResources(),
                            this.rtos.getPackage().getSupportedBoards(), device, attributes);
                }

                if (!pkgModel.isEmpty() || !appModel.isEmpty()) {
                    XmlNodeModel linkedSymbol = PGSupportUtility.getLinkedResourceFromXML(pkgModel, appModel, rtosType);
                    if (linkedSymbol != null) {
                        return linkedSymbol.getKey();
                    } else {
                        // Return default value aka AFR_HOME when there is no package/application root linked resource
                        return "AFR_HOME";
                    }
                }
            }
            return "";
        }

        @Override
        public int getWeight() {
            return 20;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_LinkResource;
        }

    }

    /**
     * Marks paths as excluded from the build in every configuration. The paths are the filtered
     * exclude paths of the application and package, plus a trash folder that is added on every
     * run.
     */
    public static class ExcludeFolder extends AbstractTask {

        public ExcludeFolder(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }
            //from Package/ Application
            Collection<String> excPaths = new LinkedList<>();
            // getExcludeBuildPath is evaluated twice here, once for the emptiness test and once
            // for iteration; each call rebuilds and refilters the list.
            if (!getExcludeBuildPath(device, attributes).isEmpty()) {
                getExcludeBuildPath(device, attributes).forEach(excludeBuild -> {
                    excPaths.addAll(excludeBuild.getPaths());
                });
            }

            // Always exclude trash folder.
            IPath rootPath = Path.fromOSString("");
            IPath trashPath = rootPath.append("/trash/");
            excPaths.add(trashPath.toString());

            // One writable project description is fetched, changed for all configurations and
            // saved once at the end.
            ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
            for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
                IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
                for (String excPath : excPaths) {
                    // Each path is first set as not excluded and then as excluded. Each step
                    // re-reads the configuration's current source entries, so the second call
                    // works on the result of the first.
                    IPath excludePath = rootPath.append(excPath);
                    includeData(excludePath, config);
                    excludeData(excludePath, config);
                }
            }
            try {
                CoreModel.getDefault().setProjectDescription(project, cprojDesc);
            } catch (CoreException e) {
                LogUtils.logException(e);
            }
        }

        /**
         * Protected so PostSCGenProcess can supply the post-generation exclude lists. Application
         * entries come before package ones, and an empty merged list skips filtering.
         */
        protected Collection<ExcludeBuildPath> getExcludeBuildPath(String device, Map<String, Object> attributes) {
            Collection<ExcludeBuildPath> model = new LinkedList<>();
            // from Package/ Application
            if (selectedApplication != null && !selectedApplication.getExcludePath().isEmpty()) {
                model.addAll(selectedApplication.getExcludePath());
            }

            if (!isSkipCommon) {
                if (!rtos.getPackage().getExcludePaths().isEmpty()) {
                    model.addAll(rtos.getPackage().getExcludePaths());
                }
            }

            if (!model.isEmpty()) {
                model = PGSupportUtility.filterXMLData(model, rtos.getPackage().getSupportedBoards(), device, attributes);
            }

            return model;
        }

        private void includeData(IPath excPath, IConfiguration config) {
            ICSourceEntry[] sourceEntries = config.getSourceEntries();
            setExcludeData(excPath, config, false, sourceEntries);
        }

        private void excludeData(IPath excPath, IConfiguration config) {
            ICSourceEntry[] sourceEntries = config.getSourceEntries();
            setExcludeData(excPath, config, true, sourceEntries);
        }

        /**
         * CDataUtil.setExcluded is called with the folder flag set to true. If it throws, the
         * error is logged and the unchanged entries are written back.
         */
        private void setExcludeData(IPath path, IConfiguration config, boolean isExcluded, ICSourceEntry[] sourceEntries) {
            try {
                sourceEntries = CDataUtil.setExcluded(path, true, isExcluded, sourceEntries);
            } catch (CoreException e) {
                LogUtils.logException(e);
            }
            config.setSourceEntries(sourceEntries);
        }

        @Override
        public int getWeight() {
            return 5;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_SetExcludePath;
        }

    }

    /**
     * For the GNURX toolchain, merges GCC section entries from the application and package,
     * filters them and adds them to the project together with the caller attributes.
     */
    public final static class SetGCCSection extends AbstractTask {

        public SetGCCSection(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String device, Map<String, Object> attributes) {
            if (rtos == null) {
                return;
            }

            if (!toolChain.equals("GNURX")) {
                return;
            }

            Collection<GccSection> model = new LinkedList<>();

            // from Application/ Package
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getGccSections());
            }

            if (!isSkipCommon) {
                model.addAll(rtos.getPackage().getGccSections());
            }

            model = PGSupportUtility.filterXMLData(model, rtos.getPackage().getSupportedBoards(), device, attributes);
            ProjectSettingUtility.addGccSections(project, model, attributes);
        }

        @Override
        public int getWeight() {
            return 5;
        }

    }

    /**
     * Opens the project's .scfg file in the workbench and applies the chosen board. It then loads
     * board extension files from the RTOS package and saves the project content.
     */
    public static class OpenSCEditor extends AbstractTask {

        public OpenSCEditor(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            try {
                // Needs an active workbench window and page. Any exception in these steps is
                // logged and the steps after it are skipped.
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                IEditorPart part = IDE.openEditor(page, project.getFile(project.getName() + ".scfg"), true);
                PGSupportUtils.changeBoard(part, attributes);
                importExtendedBdf(part, deviceId, attributes);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        @Override
        public int getWeight() {
            return 1;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_OpenSC;
        }

        /**
         * Package extensions come before application ones here. Each path is taken relative to the
         * RTOS root, and files that do not exist are skipped. The project content is saved even
         * when nothing was loaded.
         */
        private void importExtendedBdf(IEditorPart part, String device, Map<String, Object> attributes) {
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }

            Collection<BdfExtension> model = new LinkedList<>();

            // from Package
            if (!isSkipCommon) {
                model.addAll(rtos.getPackage().getBdfExtensions());
            }

            // from Application
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getBdfExtensions());
            }

            Collection<BdfExtension> filterdList = PGSupportUtility.filterXMLData(model,
                    rtos.getPackage().getSupportedBoards(), device, attributes);

            // The opened editor must implement IEditorPageSupport; otherwise the cast throws and
            // the catch in execute logs it.
            IEditorPageSupport editorPageSupport = (IEditorPageSupport) part;
            for (BdfExtension bdf : filterdList) {
                IPath bdfPath = rtos.getRTOSRoot().append(bdf.getPath());
                if (bdfPath.toFile().exists()) {
                    String bdfFile = bdfPath.toOSString();
                    editorPageSupport.doLoadBoardContent(bdfFile);
                }
            }
            editorPageSupport.doSaveProjectContent();
        }
    }

    /**
     * Runs code generation on the active editor through SmcSupport. It has no settings map, so it
     * reads the RTOS type from the caller attributes.
     */
    public static final class CodeGeneration implements ITask {

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {

            String rtosType = PGSupportUtility.getRTOSType(attributes);
            // Skip this step for Amazon FreeRTOS.
            if (rtosType.contains("Amazon")) {
                return;
            }

            // The skip-backup-to-trash flag is set only for the generation call and reset in
            // finally, so it is cleared even when generation throws.
            FileUtility.setSkipBackupToTrashFlag(true);
            try {
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                SmcSupport.codeGeneration(page.getActiveEditor());
            } catch (Exception e) {
                LogUtils.logException(e);
            } finally {
                FileUtility.setSkipBackupToTrashFlag(false);
            }
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_GenerateSC;
        }
    }

    /**
     * Loads the project into the project service without an editor. It wraps the IProject as an
     * ISMCProject and loads its configuration memento, then applies the board's default content
     * and switches the board headlessly.
     */
    public final static class HeadlessOpenProject implements ITask {
        private final Map<String, Object> fSettingSupportAttributes;

        public HeadlessOpenProject(Map<String, Object> settingSupportAttributes) {
            fSettingSupportAttributes = settingSupportAttributes;
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            // Anonymous adapter exposing the project location and name; the file at the path
            // ISMCProject.getFullPath returns for it is read as the project memento.
            ISMCProject smcProject = new ISMCProject() {
                @Override
                public IPath getPath() {
                    return project.getLocation();
                }

                public String getName() {
                    return project.getName();
                }
            };
            // Stored first so that HeadlessCodeGeneration, built on the same map, can fetch this
            // project object later. This task therefore has to run before that one.
            fSettingSupportAttributes.put(SMC_PROJECT_ATTRIBUTE, smcProject);

            IPath scfgFile = ISMCProject.getFullPath(smcProject);
            // load project data into the service
            ServiceWriter<IProjectService> projectWriter = new ServiceWriter<IProjectService>(IProjectService.class) {
                @Override
                protected void operation(IProjectService service) {

                    Memento projectMemento = null;
                    // If reading fails, the error is logged and setProject still runs with a null
                    // memento.
                    try (Reader reader = new InputStreamReader(new FileInputStream(scfgFile.toFile()), StandardCharsets.UTF_8)) {
                        projectMemento = Memento.load(reader);
                    } catch (IOException e) {
                        LogUtils.logException(e);
                    }

                    service.setProject(smcProject, projectMemento, scfgFile, project, false);
                }
            };

            // The project is handed to the service before any board step below.
            projectWriter.run();

            String board = PGSupportUtils.getBoardKey(attributes);
            // Without a board key the task stops after loading the project; board defaults and the
            // board change are then not applied.
            if (board.isEmpty()) {
                return;
            }
            doLoadBoardDefaultContent(smcProject, board);
            BoardService.changeBoardHeadLess(smcProject, board);
        }

        /**
         * Reads the board's BDF from the path the registry returns and loads it as default
         * content. A null or empty path, or a read failure, skips the load.
         */
        private void doLoadBoardDefaultContent(ISMCProject smcProject, final String boardValue) {
            if (smcProject == null) {
                return;
            }

            String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardValue);
            Memento root = null;
            if (boardPath != null && !boardPath.isEmpty()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(boardPath), StandardCharsets.UTF_8)) {
                    root = Memento.load(reader);
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }

            if (root != null) {
                // root is assigned in two places and so is not effectively final; this copy lets
                // the anonymous class capture it.
                Memento rootBoardContent = root;
                ServiceWriter<IProjectService> loadBoardDefault = new ServiceWriter<IProjectService>(IProjectService.class) {
                    @Override
                    protected void operation(IProjectService service) {
                        service.loadBoardDefaultContent(smcProject, rootBoardContent);
                    }
                };
                loadBoardDefault.run();
            }
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_OpenSC;
        }
    }

    /**
     * Generates code for the project stored by HeadlessOpenProject, using an auto-generate setting
     * and one entry for each SOURCE_KEYS name.
     */
    public final static class HeadlessCodeGeneration implements ITask {
        private final Map<String, Object> fSettingSupportAttributes;

        public HeadlessCodeGeneration(Map<String, Object> settingSupportAttributes) {
            fSettingSupportAttributes = settingSupportAttributes;
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            // Null when HeadlessOpenProject has not run with this same map.
            final ISMCProject smcProject = (ISMCProject) fSettingSupportAttributes.get(SMC_PROJECT_ATTRIBUTE);
            ServiceWriter<IProjectService> codeGenerator = new ServiceWriter<IProjectService>(IProjectService.class) {
                @Override
                protected void operation(IProjectService service) {
                    AbstractGenerationSetting generationSetting = ContentUtility.createGenerateSetting(smcProject);
                    generationSetting.setAutoGenerate(true);
                    // Insertion order follows SOURCE_KEYS; every value is null, and the last
                    // argument to generateCode is null as well.
                    Map<String, IFileSource> fileSourceEntrys = new LinkedHashMap<>();
                    SOURCE_KEYS.forEach(key -> {
                        fileSourceEntrys.put(key, null);
                    });

                    service.generateCode(smcProject, generationSetting,
                            fileSourceEntrys, null);
                }
            };
            codeGenerator.run();
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_GenerateSC;
        }
    }

    /**
     * Writes src/<projectName>.c from a FreeMarker template on the class path, replacing any
     * existing file of that name.
     */
    public static class CreateMainCFile implements ITask {

        private String templateFile;

        public CreateMainCFile(String template) {
            this.templateFile = template;
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            IPath filePath = project.getLocation().append("src");
            filePath = filePath.append(project.getName() + ".c");
            File genFile = new File(filePath.toString());

            // An existing file is deleted first; if the delete fails the task returns and the old
            // file stays as it was.
            if (genFile.exists()) {
                if (!genFile.delete()) {
                    return;
                }
            }
            Configuration config = new Configuration(freemarker.template.Configuration.VERSION_2_3_22);
            // Templates are loaded from /resources/template through the class of RTOSAssistTool,
            // so templateFile must name a file in that folder.
            config.setClassForTemplateLoading(RTOSAssistTool.class, "/resources/template");
            Map<String, Object> tags = new HashMap<>();
            tags.put("projectName", project.getName());
            // The template data holds projectName and a date tag holding the current day in the
            // year-month-day pattern.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));
            Template template = null;
            // FileWriter uses the platform default encoding; errors in template loading or
            // processing are logged.
            try (FileWriter fileWriter = new FileWriter(genFile)) {
                template = config.getTemplate(templateFile);
                template.process(tags, fileWriter);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        @Override
        public int getWeight() {
            return 5;
        }
    }

    /**
     * Applies source edits to files under the project location, package edits first and then the
     * application's. isSkipCommon is not consulted, so package edits are included whenever a
     * package exists.
     */
    public static class SourceInsertion extends AbstractTask {
        private final static int WEIGHT = 5;

        public SourceInsertion(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            Collection<SourceEdit> list = new LinkedList<>();
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }

            list.addAll(rtos.getPackage().getSourceEditor());
            if (selectedApplication != null) {
                list.addAll(selectedApplication.getSourceEditor());
            }
            Collection<SourceEdit> filteredList = PGSupportUtility.filterXMLData(list, rtos.getPackage().getSupportedBoards(), deviceId,
                    attributes);
            FileUtility.doSourceEdit(filteredList, project.getLocation());
        }

        @Override
        public int getWeight() {
            return WEIGHT;
        }
    }

    /**
     * Deletes the files listed by the package only; no application list is read.
     */
    public static class ExecuteDeleteFile extends AbstractTask {
         private final static int WEIGHT = 5;

        public ExecuteDeleteFile(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }

            Collection<DeleteFile> list = new LinkedList<>();
            list.addAll(rtos.getPackage().getDeleteFiles());

            Collection<DeleteFile> filteredList = PGSupportUtility.filterXMLData(list,
                    rtos.getPackage().getSupportedBoards(), deviceId, attributes);
            // Entries are resolved against the project location, with the shared settings map
            // passed along.
            FileUtility.doDeleteFile(filteredList, project.getLocation(), settingSupportAttribute);
        }

        @Override
        public int getWeight() {
            return WEIGHT;
        }
    }

    /**
     * Opens the listed project files in editors: package entries first unless isSkipCommon is set,
     * then the application's.
     */
    public static final class OpenFileTask extends AbstractTask {

        public OpenFileTask(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }

            Collection<OpenFile> model = new LinkedList<>();
            // from Package
            if (!isSkipCommon) {
                model.addAll(rtos.getPackage().getOpenFiles());
            }

            if (selectedApplication != null) {
                model.addAll(selectedApplication.getOpenFiles());
            }

            Collection<OpenFile> filterdList = PGSupportUtility.filterXMLData(model,
                    rtos.getPackage().getSupportedBoards(), deviceId, attributes);

            // Requires an active workbench window; this lookup is outside any catch, so a failure
            // here ends the task.
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            for (OpenFile item : filterdList) {
                // Each path is relative to the project. A missing file is logged and skipped, and
                // an exception on one file is logged without stopping the rest.
                for (String path : item.getPaths()) {
                    try {
                        IFile file = project.getFile(path);
                        if (!file.exists()) {
                            LogUtils.logInfo("Open file at PG process: FileNotFound. " + path + " is not exist in the project.");
                            continue;
                        }
                        IDE.openEditor(page, file, true);
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                }
            }
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_OpenFile;
        }
    }

    /**
     * Runs five tasks that read the getPostSCGen() lists of the application and package instead of
     * their regular lists.
     */
    public final static class PostSCGenProcess extends AbstractTask {
        public PostSCGenProcess(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            // All five are built from the same settings map, so each one re-reads rtos, toolchain
            // and application in its own constructor.
            ITask taskImpDirs = copyRTOSFiles();
            ITask taskExcludeBuild = excludeFolder();
            ITask taskAddSections = addCCRXSection();
            ITask taskSourceEdit = sourceInsertion();
            ITask taskOptions = setAdditionalConfig();

            // Fixed order: files are copied first, then exclusions, linker sections, source edits
            // and options are applied.
            taskImpDirs.execute(project, deviceId, attributes);
            taskExcludeBuild.execute(project, deviceId, attributes);
            taskAddSections.execute(project, deviceId, attributes);
            taskSourceEdit.execute(project, deviceId, attributes);
            taskOptions.execute(project, deviceId, attributes);
        }

        private ITask copyRTOSFiles() {
            // Only prepareModel is overridden. execute and doCopy are inherited, so filtering and
            // copying work as in CopyRTOSFiles.
            return new CopyRTOSFiles(settingSupportAttribute) {
                @Override
                public void prepareModel() {
                    if (rtos == null) {
                        return;
                    }

                    if (selectedApplication != null && selectedApplication.getPostSCGen() != null) {
                        impDirs.addAll(selectedApplication.getPostSCGen().getImportDir());
                    }

                    if (!isSkipCommon) {
                        if (rtos.getPackage() != null && rtos.getPackage().getPostSCGen() != null) {
                            impDirs.addAll(rtos.getPackage().getPostSCGen().getImportDir());
                        }
                    }
                }
            };
        }

        private ITask excludeFolder() {
            // Only the list source is overridden; the include-then-exclude loop and the trash
            // folder come from ExcludeFolder.
            return new ExcludeFolder(settingSupportAttribute) {
                @Override
                protected Collection<ExcludeBuildPath> getExcludeBuildPath(String device, Map<String, Object> attributes) {
                    Collection<ExcludeBuildPath> model = new LinkedList<>();
                    // from Package/ Application
                    if (selectedApplication != null && selectedApplication.getPostSCGen() != null) {
                        if (!selectedApplication.getPostSCGen().getExcludePath().isEmpty()) {
                            model.addAll(selectedApplication.getPostSCGen().getExcludePath());
                        }
                    }

                    if (!isSkipCommon) {
                        if (rtos.getPackage() != null && rtos.getPackage().getPostSCGen() != null) {
                            if (!rtos.getPackage().getPostSCGen().getExcludePaths().isEmpty()) {
                                model.addAll(rtos.getPackage().getPostSCGen().getExcludePaths());
                            }
                        }
                    }

                    if (!model.isEmpty()) {
                        model = PGSupportUtility.filterXMLData(model, rtos.getPackage().getSupportedBoards(), device, attributes);
                    }

                    return model;
                }
            };
        }

        private ITask addCCRXSection() {
            // Same add-then-remove steps as AddCCRXSection, including the RXC-only check, over the
            // post-generation section lists.
            return new AddCCRXSection(settingSupportAttribute) {
                @Override
                public void execute(IProject project, String device, Map<String, Object> attributes) {
                    if (rtos == null) {
                        return;
                    }

                    if (!toolChain.equals("RXC")) {
                        return;
                    }

                    // from Package/ Application
                    if (selectedApplication != null && selectedApplication.getPostSCGen() != null) {
                        doSetCCRXSection(project, device, selectedApplication.getPostSCGen().getLinkerSections(), attributes);
                        doRemoveCCRXSection(project, device, selectedApplication.getPostSCGen().getRemoveLinkerSections(), attributes);
                    }

                    if (!isSkipCommon) {
                        if (rtos.getPackage() != null && rtos.getPackage().getPostSCGen() != null) {
                            doSetCCRXSection(project, device, rtos.getPackage().getPostSCGen().getLinkerSections(), attributes);
                            doRemoveCCRXSection(project, device, rtos.getPackage().getPostSCGen().getRemoveLinkerSections(), attributes);
                        }
                    }
                }
            };
        }

        private ITask sourceInsertion() {
            // Unlike the other post-generation variants, the package edits are taken without
            // checking isSkipCommon, and they come before the application's.
            return new SourceInsertion(settingSupportAttribute) {
                @Override
                public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
                    if (rtos == null || rtos.getPackage() == null) {
                        return;
                    }

                    Collection<SourceEdit> list = new LinkedList<>();
                    if (rtos.getPackage().getPostSCGen() != null) {
                        list.addAll(rtos.getPackage().getPostSCGen().getSourceEditor());
                    }

                    if (selectedApplication != null && selectedApplication.getPostSCGen() != null) {
                        list.addAll(selectedApplication.getPostSCGen().getSourceEditor());
                    }
                    Collection<SourceEdit> filteredList = PGSupportUtility.filterXMLData(list,
                            rtos.getPackage().getSupportedBoards(), deviceId, attributes);
                    FileUtility.doSourceEdit(filteredList, project.getLocation());
                }
            };
        }

        private ITask setAdditionalConfig() {
            // Post-generation options, application first and then package; the package part also
            // requires isSkipCommon to be false.
            return new SetAdditionalConfig(settingSupportAttribute) {
                @Override
                public void execute(IProject project, String device, Map<String, Object> attributes) {
                    if (rtos == null) {
                        return;
                    }
                    Collection<Option> model = new LinkedList<>();
                    // from application
                    if (selectedApplication != null && selectedApplication.getPostSCGen() != null) {
                        model.addAll(selectedApplication.getPostSCGen().getOptions());
                    }

                    if (!isSkipCommon && rtos.getPackage() != null && rtos.getPackage().getPostSCGen() != null) {
                        model.addAll(rtos.getPackage().getPostSCGen().getOptions());
                    }

                    model = PGSupportUtility.filterXMLData(model, rtos.getPackage().getSupportedBoards(), device, attributes);
                    ProjectSettingUtility.setAdditionalConfig(project, model);
                }
            };
        }

        @Override
        public int getWeight() {
            return 10;
        }

    }

    /**
     * Records the selected application and, for Amazon FreeRTOS or Azure RTOS, an object
     * generation path as properties under the project location, through
     * RTOSPropertySettingUtility.
     */
    public static final class SaveRTOSInforToFile extends AbstractTask {

        private static final String OBJECTGENPATH_KEY = "objectgenpath";

        public SaveRTOSInforToFile(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }

            // An absent or empty "application" entry records nothing under "application".
            String selectedApp = (String) settingSupportAttribute.get("application");
            if (selectedApp != null && !selectedApp.isEmpty()) {
                RTOSPropertySettingUtility.addValue(project.getLocation(), "application", selectedApp);
            }

            String objectGenPath = "";
            // Case-insensitive comparison with literal names; other RTOS types keep the empty path
            // and write nothing under objectgenpath.
            if ("AmazonFreeRTOS".equalsIgnoreCase(rtosType)) {
                objectGenPath = getAWSObjectGenPath(selectedApp);
            } else if ("AzureRTOS".equalsIgnoreCase(rtosType)) {
                objectGenPath = getAzureObjectGenPath();
            }

            if (!objectGenPath.isEmpty()) {
                RTOSPropertySettingUtility.addValue(project.getLocation(), OBJECTGENPATH_KEY, objectGenPath);
            }
        }

        /**
         * For the application "bare", returns the first path of the first package ObjectGenPath
         * that has any path; a null name takes the application branch. Otherwise the same search
         * runs over the selected application, returning "" when there is none. Example: entries
         * with paths [] and [p1, p2] give p1.
         */
        private String getAWSObjectGenPath(String selectedApp) {
            if ("bare".equalsIgnoreCase(selectedApp)) {
                for (ObjectGenPath genPath : rtos.getPackage().getObjectGenPaths()) {
                    if (genPath.getPaths().iterator().hasNext()) {
                        return genPath.getPaths().iterator().next();
                    }
                }
            } else {
                if (selectedApplication == null) {
                    return "";
                }

                for (ObjectGenPath genPath : selectedApplication.getObjectGenPaths()) {
                    if (genPath.getPaths().iterator().hasNext()) {
                        return genPath.getPaths().iterator().next();
                    }
                }
            }

            return "";
        }

        /**
         * Searches only the selected application and returns its first available path, or "" when
         * there is none.
         */
        private String getAzureObjectGenPath() {
            if (selectedApplication == null) {
                return "";
            }
            for (ObjectGenPath genPath : selectedApplication.getObjectGenPaths()) {
                if (genPath.getPaths().iterator().hasNext()) {
                    return genPath.getPaths().iterator().next();
                }
            }
            return "";
        }

        @Override
        public int getWeight() {
            return 10;
        }

    }

    /**
     * Adds Eclipse resource filters to the existing folders named by the filtered application and
     * package filter entries.
     */
    public static final class ResouceFilterUpdate extends AbstractTask {
        private static final String MATCHER_ID = "org.eclipse.ui.ide.multiFilter";

        public ResouceFilterUpdate(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);
        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            if (rtos == null || rtos.getPackage() == null) {
                return;
            }
            Collection<ResourceFilter> model = new LinkedList<>();

            // from Package
            if (!isSkipCommon) {
                model.addAll(rtos.getPackage().getResourceFilter());
            }

            // from Application
            if (selectedApplication != null) {
                model.addAll(selectedApplication.getResourceFilter());
            }

            // series, board and device are written into the map passed to
            // ModelUtility.filterXMLData and RTOSPathUtility.resolvePath. They stay there for
            // later tasks that use the same map.
            String selectedSeries = PGSupportUtility.getPlatform(deviceId).getSeries();
            String selectedBoard = PGSupportUtility.getBoardId(attributes);
            settingSupportAttribute.put("series", selectedSeries);
            settingSupportAttribute.put("board", selectedBoard);
            settingSupportAttribute.put("device", deviceId);
            Collection<ResourceFilter> filterdList =ModelUtility.filterXMLData(model, settingSupportAttribute);

            // go through the model, check the path and folder is exist or not
            // if yes => create the resource filter.
            for (ResourceFilter filter : filterdList) {
                String resolvedPath = RTOSPathUtility.resolvePath(filter.getResourceName(), project.getLocation(),
                        settingSupportAttribute);
                IResource resource = project.findMember(resolvedPath);
                // Missing members, files and the workspace root are skipped, which leaves folders
                // and projects, both of them containers.
                if (resource == null || resource.getType() == IResource.FILE || resource.getType() == IResource.ROOT) {
                    continue;
                }

                IContainer container = (IContainer) resource;
                // Each filter uses the multi-filter matcher with the entry's argument, and its
                // filter type value comes from the entry's resource filter type.
                FileInfoMatcherDescription inforMacher = new FileInfoMatcherDescription(MATCHER_ID, filter.getArgument());
                try {
                    // all update flag bits set except 0x80
                    container.createFilter(filter.getResourceFilterType().getTypeValue(), inforMacher,
                            -129,
                            null);
                } catch (CoreException e) {
                    LogUtils.logException(e);
                }
            }
        }

        @Override
        public int getWeight() {
            return 10;
        }
    }

    /**
     * For the GNURX toolchain, calls setAddtionalConfig with false for a set of compiler warning
     * options and one linker option.
     */
    public static final class HeadlessDisableWarning extends AbstractTask {

        public HeadlessDisableWarning(Map<String, Object> settingSupportAttributes) {
            super(settingSupportAttributes);

        }

        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            if (toolChain.equals("GNURX")) {
                changeWarningSettings(project);
            }
        }

        private void changeWarningSettings(IProject project) {
            // The compiler warning options pass an empty tool id; only the final linker option
            // names the GNU RX linker tool explicitly.
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.allwarn", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.extrawarn", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.conversion", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.uninitialized", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.unused", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.shadow", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.pointerarith", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.agreggatereturn", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "",
                    "com.velrator.cdt.managedbuild.gcc.core.option.warnings.missingdeclaration", false, false);
            ProjectSettingUtility.setAddtionalConfig(project, "com.velrator.cdt.managedbuild.gcc.rx.tool.linker",
                    "com.velrator.cdt.managedbuild.gcc.core.option.linker.misc.inputsections", false, false);
        }

        @Override
        public int getWeight() {
            return 10;
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_DisableWarning;
        }
    }


}
