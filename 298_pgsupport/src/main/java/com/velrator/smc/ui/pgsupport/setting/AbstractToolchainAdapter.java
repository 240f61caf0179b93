/*
 * Creates and opens a new project for one toolchain, after first checking that the toolchain can
 * serve the chosen project type and device. doProjectSetup installs the content builder and then
 * runs a fixed first-generation step followed by the subclass's ordered setup tasks. These tasks
 * write the main C or C++ source, an interrupt user file for one sample, and the .scfg
 * configuration file. It then queues the subclass's ordered open tasks on the UI thread, which
 * open that .scfg in an editor and can trigger code generation. Setup and open tasks receive the
 * same project, toolchain id, converted device id and attribute map.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.platform.ICategory;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.Messages;
import com.velrator.smc.ui.pgsupport.build.SCContentBuilder;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectItem;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;
import com.velrator.smc.ui.utils.SmcSupport;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Subclasses supply the toolchain id, the accepted project type ids, the setup and open task lists
 * and, if needed, a device id mapping. The inner task classes are the parts those lists are built
 * from; they are inner, not static, so they are created from a subclass instance.
 */
public abstract class AbstractToolchainAdapter implements IToolchainAdapter {
    /**
     * Classpath folder given to every SCClassTemplateLoader together with PGSetting.class, so
     * template names such as main.ftl and common_interrupt_user.ftl are resolved under it.
     */
    public static final String TEMPLATE_RESOURCE = "/resources/template";
    public static final String SWCOMPONENT_MEMENTO = "SWComponent";
    public static final String CONFIGURATION_MEMENTO = "configuration";

    /**
     * Both gates must pass: the subclass must accept the project type id, and the toolchain
     * service must contain the id returned by getToolchainId.
     */
    @Override
    public boolean isSupported(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        // when current project type is not supported, return false
        if (!supportProjectTypeId(projectType.getId())) {
            return false;
        }

        // when current toolchain is not found, return false
        AbstractServiceReader<IToolchainService, Boolean> supportToolchain = new AbstractServiceReader<IToolchainService, Boolean>(
                IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                return service.containsToolchain(getToolchainId());
            }
        };
        if (!supportToolchain.run().booleanValue()) {
            return false;
        }
        return true;
    }

    /**
     * True only when the map holds "isCPPProject" mapped to a Boolean true. A null map, a missing
     * key or a value of another type, such as the String "true", all give false.
     */
    public static boolean isCCProject(String deviceId, Map<String, Object> attributes) {
        if (attributes == null) {
            return false;
        }

        Object cppAttribute = attributes.get("isCPPProject"); //$NON-NLS-1$
        if (!(cppAttribute instanceof Boolean)) {
            return false;
        }
        return ((Boolean) cppAttribute);
    }

    /**
     * The id used for the toolchain lookups in both isSupported checks; doProjectSetup also passes
     * it to every setup and open task.
     */
    protected abstract String getToolchainId();

    /**
     * First gate of the project-type check in isSupported; the subclass decides which ids it
     * serves.
     */
    protected abstract boolean supportProjectTypeId(String projectTypeId);

    /**
     * The device is first mapped through convertDevice, and a null result means unsupported. Each
     * item of the toolchain's platform option names a category, and the device is supported as
     * soon as one category contains it. For example, with items A and B and the device only in B,
     * A is checked, then B returns true. An option with no items gives false.
     */
    @Override
    public boolean isSupported(String device, Map<String, Object> attributes) {
        String deviceId = convertDevice(device);
        if (deviceId == null) {
            return false;
        }
        // check if the device contains in platform manager
        AbstractServiceReader<IToolchainService, IOption> getPlatformOption = new AbstractServiceReader<IToolchainService, IOption>(
                IToolchainService.class) {
            @Override
            protected IOption operation(IToolchainService service) {
                IToolchain toolchain = service.getToolchain(getToolchainId());
                return toolchain.getOption("com.velrator.smc.toolchain.option.platform"); //$NON-NLS-1$
            }
        };
        // Read into a final local before the platform lookup, because the second reader's
        // anonymous class captures it.
        final IOption platformOption = getPlatformOption.run();

        AbstractServiceReader<IPlatformService, Boolean> supportDevice = new AbstractServiceReader<IPlatformService, Boolean>(
                IPlatformService.class) {
            @Override
            protected Boolean operation(IPlatformService service) {
                for (IItem value : platformOption.getItems()) {
                    ICategory category = service.getCategory(value.getValue());
                    if (category != null && category.contaionsPlatform(deviceId, true)) {
                        return true;
                    }
                }
                return false;
            }
        };
        if (!supportDevice.run()) {
            return false;
        }
        return true;
    }

    /**
     * Identity by default. Overriding lets a subclass map the device name to the platform id used
     * in lookups and tasks; returning null makes isSupported(String, Map) report the device as
     * unsupported.
     */
    protected String convertDevice(String device) {
        return device;
    }

    /**
     * Returns false here, so source generation is not skipped unless a subclass overrides this.
     */
    @Override
    public boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        return false;
    }

    /**
     * Installs the content builder; a CoreException is only logged, so setup still proceeds. setup
     * writes its files synchronously, while open only schedules the editor work, so the .scfg
     * already exists when the open tasks run.
     */
    @Override
    public void doProjectSetup(IProject project, ICodeAssistProjectType projectType, String device,
            Map<String, Object> attributes) {
        String toolchainId = getToolchainId();
        String deviceId = convertDevice(device);

        try {
            SCContentBuilder.installContentBuilder(project);
        } catch (CoreException ex) {
            Activator.getDefault().logException(ex);
        }

        // setup
        setup(project, toolchainId, deviceId, attributes);
        // open
        open(project, toolchainId, deviceId, attributes);
    }

    /**
     * SetupFirstGeneration always runs first, then the subclass tasks run one after another in
     * list order on the calling thread.
     */
    private void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
        SetupFirstGeneration firstGeneration = new SetupFirstGeneration();
        firstGeneration.setup(project, toolchainId, deviceId, attributes);

        for (ISetupTask setup : getSetupTasks(deviceId, attributes)) {
            setup.setup(project, toolchainId, deviceId, attributes);
        }
    }

    /**
     * Order matters: the main-file tasks delete and rewrite their target, so a later task writing
     * src/<project>.c replaces the file an earlier task wrote.
     */
    protected abstract LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes);

    /**
     * A single step of project setup; every argument comes unchanged from doProjectSetup.
     */
    public static interface ISetupTask {
        void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes);
    }

    /**
     * Wraps PGSupportUtils.setupFirstGeneration so that setup can run it as its fixed first step.
     */
    protected class SetupFirstGeneration implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            PGSupportUtils.setupFirstGeneration(project);
        }
    }

    /**
     * Writes src/<project name>.c from main.ftl, using only the project name and the current date
     * as tags.
     */
    protected class CreateMainCFile implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {

            String rtosType = PGSupportUtils.getRTOSType(attributes);
            // Projects whose RTOS type equals "RI600V4", ignoring case, get no main file from this
            // task; the other main-file tasks and the interrupt file task apply the same check.
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            IPath filePath = project.getLocation().append("src");
            // mkdir creates only the last folder level beneath the project location. If src
            // already exists it returns false, and that result is ignored.
            filePath.toFile().mkdir();
            filePath = filePath.append(project.getName() + ".c");
            File genFile = new File(filePath.toString());
            // An existing file is removed first. If deletion fails, the task stops and leaves the
            // old file in place rather than writing into it.
            if (genFile.exists()) {
                if (!genFile.delete()) {
                    return;
                }
            }
            // A new FreeMarker configuration is built on each call, with 2.3.22 compatibility and
            // templates loaded from the classpath relative to PGSetting.
            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, TEMPLATE_RESOURCE);
            config.setTemplateLoader(templateLoader);
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("projectName", project.getName());
            // The date tag is a four-digit year, month and day joined by hyphens, in the default
            // time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));
            // The writer opens the file before the template is looked up, so a missing template or
            // a processing error can leave an empty or partial file. The exception is only logged.
            try (FileWriter fileWriter = new FileWriter(genFile);) {
                Template template = config.getTemplate("main.ftl");
                template.process(tags, fileWriter);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
                return;
            }
        }
    }

    /**
     * Works like CreateMainCFile, but adds the selected sample's tags and picks the template from
     * the sample id.
     */
    protected class CreateSampleMainCFile implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            String rtosType = PGSupportUtils.getRTOSType(attributes);
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            IPath filePath = project.getLocation().append("src");
            filePath.toFile().mkdir();
            filePath = filePath.append(project.getName() + ".c");
            File genFile = new File(filePath.toString());
            if (genFile.exists()) {
                if (!genFile.delete()) {
                    return;
                }
            }
            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, TEMPLATE_RESOURCE);
            config.setTemplateLoader(templateLoader);
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("projectName", project.getName());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));
            // Sample tags are added after projectName and date, so a sample item that supplies the
            // same keys overrides them.
            addSampleProjectTags(tags, attributes);
            try (FileWriter fileWriter = new FileWriter(genFile);) {
                Template template = config.getTemplate(getMainTemplateFileName(attributes));
                template.process(tags, fileWriter);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
                return;
            }
        }

        /**
         * Leaves the tags unchanged when no sample is selected; otherwise the attribute value must
         * be an ISampleProjectItem for the cast to succeed.
         */
        private void addSampleProjectTags(Map<String, Object> tags, Map<String, Object> attributes) {
            Object objSampleProject = attributes.get("com.velrator.smc.sample.e2studio.sample");
            if (objSampleProject == null) {
                return;
            }

            ISampleProjectItem projectItem = (ISampleProjectItem) objSampleProject;
            tags.putAll(projectItem.getMainTemplateTags());
        }

        /**
         * With no sample id, main.ftl is used. An id exactly equal to BLINKY_LED's id, compared
         * case-sensitively, selects main_blinky.ftl, and BLINKY_SW_LED's id selects
         * mainc_CCRXGCCRX_blinky_sw.ftl. Any other id falls back to main.ftl.
         */
        private String getMainTemplateFileName(Map<String, Object> attributes) {
            Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
            if (objSampleProjectId == null) {
                return "main.ftl";
            }

            String sampleProjectId = (String) objSampleProjectId;
            if (sampleProjectId.equals(SampleProjectsInfo.BLINKY_LED.getId())) {
                return "main_blinky.ftl";
            } else if (sampleProjectId.equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
                return "mainc_CCRXGCCRX_blinky_sw.ftl";
            }

            return "main.ftl";
        }
    }

    /**
     * Only for the BLINKY_SW_LED sample: writes the interrupt user file into the generation folder
     * that the device family picks.
     */
    protected class CreateInterruptUserFile implements ISetupTask {
        private static final String INTERRUPT_USER_TEMPLATE_FILE = "common_interrupt_user.ftl";

        @Override
        public void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
            Object objSampleProject = attributes.get("com.velrator.smc.sample.e2studio.sample");
            if (objSampleProject == null) {
                return;
            }

            ISampleProjectItem projectItem = (ISampleProjectItem) objSampleProject;
            // Compares the sample item's own id ignoring case, whereas getMainTemplateFileName
            // compares the sampleid attribute exactly.
            if (!projectItem.getId().equalsIgnoreCase(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
                return;
            }

            String rtosType = PGSupportUtils.getRTOSType(attributes);
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            // get Device Information
            IPlatform platform = PlatformUtility.getPlatform(deviceId);
            // An unknown device writes nothing, because both the folder name and the file name
            // depend on the platform family.
            if (platform == null) {
                return;
            }

            // create folder
            IPath smcGenPath = project.getLocation().append(ContentUtility.getDefaultGenerationPath());
            // For an RX family device the target is <project>/<default generation
            // path>/Config_ICU/Config_ICU_user.c. mkdirs creates any missing parent folders.
            IPath configPath = smcGenPath.append(getInterruptFolderName(platform.getFamily()));
            configPath.toFile().mkdirs();

            // remove interrupt user file.
            IPath filePath = configPath.append(getInterruptUserFileName(platform.getFamily()));
            File genFile = new File(filePath.toString());
            try {
                // Unlike the main-file tasks, a failed deletion surfaces as an IOException, which
                // is logged and ends the task before any file is written.
                Files.deleteIfExists(genFile.toPath());
            } catch (IOException ex) {
                Activator.getDefault().logException(ex);
                return;
            }

            // set template loader
            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, TEMPLATE_RESOURCE);
            config.setTemplateLoader(templateLoader);

            // set template datamodel
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("deviceName", deviceId);
            // The sample's SCFG tags are added after deviceName, so they override it if they share
            // that key.
            tags.putAll(projectItem.getSCFGTemplateTags());

            // generate interrupt user file
            try (FileWriter fileWriter = new FileWriter(genFile);) {
                Template template = config.getTemplate(INTERRUPT_USER_TEMPLATE_FILE);
                template.process(tags, fileWriter);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
                return;
            }
        }

        /**
         * Matches on the family name prefix: RX and ASSP_RISCV map to Config_ICU, RL78 maps to
         * Config_INTC, and any other family gives an empty string. This must stay in step with
         * getInterruptUserFileName, which uses the same prefixes.
         */
        private String getInterruptFolderName(String familyName) {
            if (familyName.startsWith("RX") || familyName.startsWith("ASSP_RISCV")) {
                return "Config_ICU";
            } else if (familyName.startsWith("RL78")) {
                return "Config_INTC";
            }
            return "";
        }

        private String getInterruptUserFileName(String familyName) {
            if (familyName.startsWith("RX") || familyName.startsWith("ASSP_RISCV")) {
                return "Config_ICU_user.c";
            } else if (familyName.startsWith("RL78")) {
                return "Config_INTC_user.c";
            }
            return "";
        }
    }

    /**
     * The C++ counterpart of CreateSampleMainCFile: it writes src/<project name>.cpp, and the
     * subclass chooses the template.
     */
    protected abstract class AbstractCreateSampleMainCPPFile implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {

            String rtosType = PGSupportUtils.getRTOSType(attributes);
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            IPath filePath = project.getLocation().append("src");
            filePath = filePath.append(project.getName() + ".cpp");
            File genFile = new File(filePath.toString());
            if (genFile.exists()) {
                if (!genFile.delete()) {
                    return;
                }
            }
            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, TEMPLATE_RESOURCE);
            config.setTemplateLoader(templateLoader);
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("projectName", project.getName());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));
            addSampleProjectTags(tags, attributes);
            try (FileWriter fileWriter = new FileWriter(genFile);) {
                Template template = config.getTemplate(getMainTemplateFileName(attributes));
                template.process(tags, fileWriter);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
                return;
            }
        }

        private void addSampleProjectTags(Map<String, Object> tags, Map<String, Object> attributes) {
            Object objSampleProject = attributes.get("com.velrator.smc.sample.e2studio.sample");
            if (objSampleProject == null) {
                return;
            }

            ISampleProjectItem projectItem = (ISampleProjectItem) objSampleProject;
            tags.putAll(projectItem.getMainTemplateTags());
        }

        /**
         * Receives the full attribute map so the subclass can choose from the sampleid attribute.
         * The name returned is resolved under TEMPLATE_RESOURCE.
         */
        protected abstract String getMainTemplateFileName(Map<String, Object> attributes);
    }

    /**
     * True whenever the sampleid key maps to a non-null value, whatever that value is and whether
     * or not a sample item is also present.
     */
    protected boolean isSampleProject(Map<String, Object> attributes) {
        Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
        if (objSampleProjectId != null) {
            return true;
        }
        return false;
    }

    /**
     * Builds a Memento tree rooted at "smc" from the subclass's stuffs, adds the board data and
     * writes <project name>.scfg at the project root. That is the file the open tasks open.
     */
    protected abstract class AbstractCreateSCFGFile implements ISetupTask {

        @Override
        public void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
            Map<String, String> properties = getProperties(project, deviceId, toolchainId, attributes);

            Memento root = new Memento("smc");
            Collection<IMementoStuff> stuffs = getMementoStuffs();
            // Each stuff gets the attribute map just before fillMemento, in list order, and all of
            // them share one root. Stuffs later in the list therefore find the children that
            // earlier ones added.
            for (IMementoStuff stuff : stuffs) {
                stuff.setAttributeMap(attributes);
                stuff.fillMemento(root, toolchainId, deviceId, properties);
            }
            // Board data is inserted only after every stuff has filled the root.
            PGSupportUtils.insertBoardMemento(root, attributes);

            // create scfg file
            IPath file_name = project.getLocation().append(project.getName() + ".scfg");
            // The file is written as UTF-8 whatever the platform default is. An IOException is
            // only logged, so open still runs later against whatever file exists.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file_name.toOSString()), "UTF-8");) { //$NON-NLS-1$
                Memento.save(writer, root);
                writer.flush();
                writer.close();
            } catch (IOException ex) {
                Activator.getDefault().logException(ex);
            }
        }

        /**
         * Builds the string properties passed to every stuff: language always, plus dual and
         * debuggerType only when their attributes allow.
         */
        protected Map<String, String> getProperties(IProject project, String toolchainId, String deviceId,
                Map<String, Object> attributes) {
            Map<String, String> properties = new HashMap<String, String>();

            if (isCCProject(deviceId, attributes)) {
                properties.put("language", "cpp");
            } else {
                properties.put("language", "c");
            }

            // "dual" is set only when "device" holds a String: "true" for a name ending in
            // "_DUAL", "false" for any other. A missing or non-String value leaves the key absent.
            if (attributes.containsKey("device")) {
                Object dualAttribute = attributes.get("device");
                if (dualAttribute instanceof String) {
                    String device = (String) dualAttribute;
                    if (device.endsWith("_DUAL")) {
                        properties.put("dual", "true");
                    } else {
                        properties.put("dual", "false");
                    }
                }
            }

            if (attributes.containsKey("debuggerTypes")) {
                // The cast expects a String or null here.
                String debuggerTypes = (String) attributes.get("debuggerTypes");

                if (debuggerTypes != null) {
                    // Every listed id is checked in turn and a later match overwrites an earlier
                    // one, e.g. "velrator.e2lite,velrator.e2" yields debuggerType E2. Unknown ids
                    // are ignored, and if none match the key is absent.
                    for (String debuggerType : debuggerTypes.split(",")) {
                        if ("velrator.e2lite".equals(debuggerType)) {
                            properties.put("debuggerType", "E2Lite");
                        } else if ("velrator.e2".equals(debuggerType)) {
                            properties.put("debuggerType", "E2");
                        } else if ("velrator.serial".equals(debuggerType)) {
                            properties.put("debuggerType", "UART");
                        } else if ("velrator.e20".equals(debuggerType)) {
                            properties.put("debuggerType", "E20");
                        }
                    }
                }
            }

            return properties;
        }

        /**
         * The order of this list is the order in which entries are added to the root memento.
         */
        protected abstract LinkedList<IMementoStuff> getMementoStuffs();
    }

    /**
     * Adds one part of the .scfg content to the shared root, using the properties from
     * getProperties.
     */
    protected interface IMementoStuff {
        /**
         * Does nothing by default; stuffs that need the wizard attributes override it.
         * AbstractCreateSCFGFile calls it before fillMemento.
         */
        default void setAttributeMap(Map<String, Object> attributes) {

        }

        void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties);
    }

    /**
     * Records the device id as a "platform" child under the root's "general" node.
     */
    protected final class PlatformMementoStuff implements IMementoStuff {

        @Override
        public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
            final Memento platformMemento = new Memento("platform", deviceId);

            // add platform to memento
            Memento general_memento = root.getChild("general"); //$NON-NLS-1$
            if (general_memento == null) {
                general_memento = new Memento("general"); //$NON-NLS-1$
                general_memento.putString("version", "2.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
                root.putChild(general_memento);
            }
            general_memento.putChild(platformMemento);
        }
    }

    /**
     * asyncExec queues the work on the UI thread to run later, so doProjectSetup returns before
     * any editor opens.
     */
    private void open(final IProject project, final String toolchainId, final String deviceId,
            final Map<String, Object> attributes) {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
                try {
                    // fork false runs the tasks on the UI thread, where the editor calls are made;
                    // true makes the dialog cancelable.
                    dialog.run(false, true, new IRunnableWithProgress() {
                        @Override
                        public void run(IProgressMonitor monitor) {
                            // Each task counts as one unit of work, so the total equals the number
                            // of tasks.
                            Collection<IOpenTask> openTasks = getOpenTasks(deviceId, attributes);
                            monitor.beginTask(Messages.PGSmcSetting_MainTask, openTasks.size());
                            try {
                                for (final IOpenTask openTask : openTasks) {
                                    // Cancellation is checked only between tasks, so a running
                                    // task finishes and the remaining tasks are skipped.
                                    if (monitor.isCanceled()) {
                                        return;
                                    }
                                    monitor.subTask(openTask.getTitle());
                                    openTask.open(project, toolchainId, deviceId, attributes);
                                    monitor.worked(1);
                                }
                            } catch (Exception ex) {
                                // An exception from a task ends the loop, skipping the tasks after
                                // it, but monitor.done still runs. The shown tasks catch their own
                                // exceptions.
                                Activator.getDefault().logException(ex);
                            }
                            monitor.done();
                        }
                    });
                } catch (Exception ex) {
                    Activator.getDefault().logException(ex);
                }
            }
        });
    }

    /**
     * Tasks run in list order, so a subclass that puts OpenSCEditor before CodeGeneration gets the
     * board change applied before generation.
     */
    protected abstract LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes);

    protected abstract String getConfigurationReleaseID();

    /**
     * Opens <project name>.scfg in the active page with activation, then applies the board from
     * the attributes to that editor. Any failure, such as having no active window, is only logged.
     */
    protected final class OpenSCEditor implements IOpenTask {

        @Override
        public String getTitle() {
            return Messages.PGSmcSetting_SubTask1;
        }

        @Override
        public void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
            try {
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                IEditorPart part = IDE.openEditor(page, project.getFile(project.getName() + ".scfg"), true); //$NON-NLS-1$
                PGSupportUtils.changeBoard(part, attributes);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
            }
        }
    }

    /**
     * Opens the .scfg editor, or brings an already open one forward, and starts automatic code
     * generation on it.
     */
    protected final class CodeGeneration implements IOpenTask {

        @Override
        public String getTitle() {
            return Messages.PGSmcSetting_SubTask2;
        }

        @Override
        public void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
            try {
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

                IEditorPart editor = IDE.openEditor(page, project.getFile(project.getName() + ".scfg"), true);
                SmcSupport.autoCodeGeneration(editor);
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
            }
        }
    }

    /**
     * A step run from the progress dialog. getTitle is shown as the sub-task just before open is
     * called.
     */
    public static interface IOpenTask {
        String getTitle();

        void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes);
    }
}
