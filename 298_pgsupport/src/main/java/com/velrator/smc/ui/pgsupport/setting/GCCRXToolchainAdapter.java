/*
 * Adapts project generation for the GCC RX toolchain. It accepts project type ids containing
 * "gcc.rx" and strips a trailing "_DUAL" from device names. Setup tasks come from two choices, C
 * or C++ and sample or not, each picking one main-file task; samples also get an interrupt user
 * file, and the SCFG file comes last. The SCFG content includes a toolchain part that records the
 * executable artifact type, language and single/dual options under an active release
 * configuration, and a BSP part that registers the r_bsp component. The non-sample C++ main file
 * is rendered here with FreeMarker.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public class GCCRXToolchainAdapter extends AbstractToolchainAdapter {

    private static final String GCCRX_TOOLCHAIN_ID = "com.velrator.smc.toolchain.gccrx.toolchain.gccrx";
    /**
     * This suffix is compared against the upper-cased device name, so "_dual" in any case also
     * matches.
     */
    private static final String DUAL_DEVICE = "_DUAL";
    private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.gccrx.configuration.release";
    

    @Override
    protected String getToolchainId() {
        return GCCRX_TOOLCHAIN_ID;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {
        if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("gcc.rx")) {
            return true;
        }
        return false;
    }

    @Override
    protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<ISetupTask> tasks = new LinkedList<ISetupTask>();
        // The four combinations select four main-file tasks. For example, a C++ sample project
        // gets CreateRXGCCSampleMainCPPFile, and a plain C project gets CreateMainCFile.
        if (isCCProject(deviceId, attributes)) {
            if (isSampleProject(attributes)) {
                tasks.add(new CreateRXGCCSampleMainCPPFile());
            } else {
                tasks.add(new CreateMainCPPFile());
            }

        } else {
            if (isSampleProject(attributes)) {
                tasks.add(new CreateSampleMainCFile());
            } else {
                tasks.add(new CreateMainCFile());
            }
        }
        
        // sample projects also get the interrupt user file
        if (isSampleProject(attributes)) {
            tasks.add(new CreateInterruptUserFile());
        }

        // The SCFG task is always added last, after any main and interrupt files.
        tasks.add(new CreateSCFGFile());
        return tasks;
    }

    @Override
    protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<IOpenTask> tasks = new LinkedList<IOpenTask>();
        tasks.add(new OpenSCEditor());
        tasks.add(new CodeGeneration());
        return tasks;
    }

    private class CreateSCFGFile extends AbstractCreateSCFGFile {

        @Override
        protected LinkedList<IMementoStuff> getMementoStuffs() {
            LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
            stuffs.add(new PlatformMementoStuff());
            stuffs.add(new GCCRXToolchainStuff());
            stuffs.add(new BSPMementoStuff());
            stuffs.add(new SampleProjectAllocatableMementoStuff());
            return stuffs;
        }

    }

    private class GCCRXToolchainStuff implements IMementoStuff {

        @Override
        public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
            // The artifact type is always written as executable, whatever the properties say.
            Memento artifactTypeOption = new Memento("option",
                    "com.velrator.smc.toolchain.option.buildArtefactType");
            artifactTypeOption.putString("key",
                    "com.velrator.smc.toolchain.option.buildArtefactType.exe");

            Memento toolchainMemento = new Memento("toolchain", toolchainId);
            toolchainMemento.putChild(artifactTypeOption);
            // C,C++
            if (properties.containsKey("language")) {
                // Only the exact value "cpp" selects C++. Any other value, including null, selects
                // C. If the key is absent, no language option is written.
                Memento languageTypeOption = new Memento("option", "com.velrator.smc.toolchain.option.language");
                if ("cpp".equals(properties.get("language"))) {
                    languageTypeOption.putString("key", "com.velrator.smc.toolchain.option.language.cpp");
                }
                else {
                    languageTypeOption.putString("key", "com.velrator.smc.toolchain.option.language.c");
                }
                toolchainMemento.putChild(languageTypeOption);
            }
            // SINGLE,DUAL
            if (properties.containsKey("dual")) {
                // Only the exact string "true" selects dual. If the key is absent, the memento
                // carries no dual option.
                Memento dualOption = new Memento("option", "com.velrator.smc.toolchain.option.dual");
                if ("true".equals(properties.get("dual"))) {
                    dualOption.putString("key", "com.velrator.smc.toolchain.option.dual.true");
                }
                else {
                    dualOption.putString("key", "com.velrator.smc.toolchain.option.dual.false");
                }
                toolchainMemento.putChild(dualOption);
            }

            // This project-level artifact property sits beside the toolchain and also states
            // executable.
            Memento artifactTypeProperty = new Memento("property", "com.velrator.smc.service.project.buildArtefactType");
            artifactTypeProperty.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe");

            // The configuration is named by the release id and marked active, and it holds both
            // the toolchain options and the artifact property.
            Memento configurationMemento = new Memento("configuration", CONFIGURATIONTYPE_RELEASE_ID);
            configurationMemento.putString("active", "true");
            configurationMemento.putChild(toolchainMemento);
            configurationMemento.putChild(artifactTypeProperty);

            // An existing general node is reused, so other parts that write into it share one
            // node. The version is set only when this part creates the node.
            Memento general = root.getChild("general");
            if (general == null) {
                general = new Memento("general");
                general.putString("version", "2.0.0.0");
                root.putChild(general);
            }

            general.putChild(configurationMemento);
        }

    }

    private class BSPMementoStuff implements IMementoStuff {

        @Override
        public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
            Memento toolSetting = root.getChild("tool", "SWComponent");
            if (toolSetting == null) {
                toolSetting = new Memento("tool", "SWComponent");
                toolSetting.putString("version", "1.0.0.0");
                root.putChild(toolSetting);
            }

            Memento configOption = new Memento("configuration");
            configOption.putBoolean("inuse", true);
            configOption.putString("name", "r_bsp");

            Memento sourceOption = new Memento("source", "com.velrator.smc.tools.swcomponent.fit.source");
            // The component id and version both come from PGSupportUtils, so the display name is
            // the only fixed value.
            Memento componentOption = new Memento("component", PGSupportUtils.getGCCRXBspMemento());
            componentOption.putString("display", "r_bsp");
            componentOption.putString("version", PGSupportUtils.getGCCRXBspVersion());

            configOption.putChild(sourceOption);
            configOption.putChild(componentOption);
            toolSetting.putChild(configOption);
        }

    }

    private class CreateMainCPPFile implements ISetupTask {

        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            String rtosType = PGSupportUtils.getRTOSType(attributes);
            // no main cpp file is created here for RI600V4 projects
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            // The target is src/<projectName>.cpp under the project's file-system location. For
            // example, a project named "blink" gives src/blink.cpp.
            IPath filePath = project.getLocation().append("src");
            filePath = filePath.append(project.getName() + ".cpp");
            File genFile = new File(filePath.toString());
            // An existing file is deleted first. If deletion fails, the method returns without
            // writing and the old file stays.
            if (genFile.exists() && !genFile.delete()) {
                return;
            }

            // FreeMarker is set to 2.3.22 compatibility, and templates are loaded through
            // SCClassTemplateLoader with PGSetting.class and the "/resources/template" base path.
            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
            config.setTemplateLoader(templateLoader);
            // The template receives the project name and today's date formatted as yyyy-MM-dd.
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("projectName", project.getName());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));

            // The try-with-resources block closes the writer. Template or I/O errors are logged,
            // not rethrown, so a partly written file can remain.
            try (FileWriter fileWriter = new FileWriter(genFile)) {
                Template template = config.getTemplate("maincpp_gccrx.ftl");
                template.process(tags, fileWriter);
            } catch (Exception e) {
                Activator.getDefault().logException(e);
            }
        }

    }
    private class CreateRXGCCSampleMainCPPFile extends AbstractCreateSampleMainCPPFile {

        @Override
        protected String getMainTemplateFileName(Map<String, Object> attributes) {
            // The lookup follows the same sample id rule as the CCRL adapter. The id is cast to
            // String, and an absent or unknown id gives the plain C++ template.
            Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");

            if (objSampleProjectId != null && ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_LED.getId())) {
                return "maincpp_gccrx_blinky.ftl";
            } else if (objSampleProjectId != null && ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
                return "maincpp_GCCRX_blinky_sw.ftl";
            } else {
                return "maincpp_gccrx.ftl";
            }
        }
    }

    // strips the "_DUAL" suffix from the device name
    @Override
    protected String convertDevice(String device) {
        String ret = device;
        // A null device is returned as null. Example: "ABC_dual" becomes "ABC", and characters
        // before the suffix keep their original case.
        if (device != null && device.toUpperCase(Locale.ENGLISH).endsWith(DUAL_DEVICE)) {
            ret = device.substring(0, device.length() - DUAL_DEVICE.length());
        }
        return ret;
    }

    @Override
    protected String getConfigurationReleaseID() {
        return CONFIGURATIONTYPE_RELEASE_ID;
    }

}
