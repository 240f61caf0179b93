/*
 * Adapts project creation to the toolchain whose project type ids contain "ccrx", supplying
 * device-id cleanup, ordered setup and open task lists, and the memento builders used when
 * CreateSCFGFile writes its configuration. The RTOS type attribute is checked in several places:
 * when it is RI600V4 (in any letter case), source generation runs, the main C++ file task writes
 * nothing, and the memento gains an RTOS option and an extra default component. Project properties
 * are computed once in CreateSCFGFile.getProperties and then passed to every memento builder, so
 * the keys it puts there decide which options RXCToolchainStuff adds.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;
import com.velrator.smc.ui.pgsupport.setting.task.RI600TaskFactory;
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

public class RXCToolchainAdapter extends AbstractToolchainAdapter {

    private static final String RXC_TOOLCHAIN_ID = "com.velrator.smc.toolchain.rxc.toolchain.rxc";
    /**
     * Suffix for a dual device id; convertDevice compares it against the upper-cased id, so the
     * match ignores case.
     */
    private static final String DUAL_DEVICE = "_DUAL";
    /**
     * Shared by the configuration memento and getConfigurationReleaseID, so both always name the
     * same release configuration.
     */
    private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.rxc.configuration.release";

    @Override
    protected String getToolchainId() {
        return RXC_TOOLCHAIN_ID;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {

        // The substring test ignores case, so "ccrx" and "x.CCRX.y" both match; Locale.ENGLISH
        // keeps lower-casing stable under locales such as Turkish.
        if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("ccrx")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        // A missing RTOSType counts as not selected, so generation is skipped unless RI600V4 is
        // chosen.
        if (isRI600v4Selected(attributes.get("RTOSType"))) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected String convertDevice(String device) {
        // Example: "abc_dual" ends with "_DUAL" once upper-cased, so five characters are cut and
        // "abc" is returned; null and other ids are returned unchanged.
        String ret = device;
        if ((device != null) && (device.toUpperCase(Locale.ENGLISH).endsWith(DUAL_DEVICE))) {
            ret = device.substring(0, device.length() - DUAL_DEVICE.length());
        }
        return ret;
    }

    @Override
    protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<ISetupTask> tasks = new LinkedList<ISetupTask>();

        // Exactly one main-file task is added, chosen by language (C++ or C) and then by whether
        // the project is a sample.
        if (AbstractToolchainAdapter.isCCProject(deviceId, attributes)) {
            if (isSampleProject(attributes)) {
                tasks.add(new CreateRXCSampleMainCPPFile());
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
        // Sample projects also get the interrupt user file, queued after the main file.
        if (isSampleProject(attributes)) {
            tasks.add(new CreateInterruptUserFile());
        }
        // The list order is main file, optional interrupt file, CreateSCFGFile, then the tasks
        // from RI600TaskFactory.
        tasks.add(new CreateSCFGFile());
        tasks.addAll(RI600TaskFactory.getInstance().getSetupTasks());
        return tasks;
    }

    @Override
    protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<IOpenTask> tasks = new LinkedList<IOpenTask>();
        // Open tasks are listed with the editor first and CodeGeneration last, with the RI600 open
        // tasks between them.
        tasks.add(new OpenSCEditor());
        tasks.addAll(RI600TaskFactory.getInstance().getOpenTasks());
        tasks.add(new CodeGeneration());
        return tasks;
    }

    private class CreateSCFGFile extends AbstractCreateSCFGFile {
        @Override
        protected LinkedList<IMementoStuff> getMementoStuffs() {
            LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
            stuffs.add(new PlatformMementoStuff());
            stuffs.add(new RXCToolchainStuff());
            stuffs.add(new DefaultConfigMementoStuff());
            stuffs.add(new SampleProjectAllocatableMementoStuff());
            return stuffs;
        }

        @Override
        protected Map<String, String> getProperties(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
            Map<String, String> properties = new HashMap<String, String>();
            // For RI600V4 the map holds only RTOSType, so the language and dual keys that
            // RXCToolchainStuff looks for come only from the base implementation in the other
            // case.
            if (isRI600v4Selected(attributes.get("RTOSType"))) {
                properties.put("RTOSType", "RI600V4");
            } else {
                return super.getProperties(project, toolchainId, deviceId, attributes);
            }
            return properties;
        }
    }

    private class RXCToolchainStuff implements IMementoStuff {

        @Override
        public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
            // The build artefact type is always set to the executable option.
            Memento artifactTypeOption = new Memento("option", "com.velrator.smc.toolchain.option.buildArtefactType");
            artifactTypeOption.putString("key", "com.velrator.smc.toolchain.option.buildArtefactType.exe");

            Memento toolchainMemento = new Memento("toolchain", toolchainId);
            // TODO hard-coding ID
            toolchainMemento.putChild(artifactTypeOption);
            // New Property set RI600V4 to Memento
            String rtosType = properties.get("RTOSType");
            // This test is exact and case-sensitive, unlike isRI600v4Selected; it matches because
            // getProperties stores the literal "RI600V4".
            if (rtosType != null && "RI600V4".equals(rtosType)) {
                Memento rtosOption = null;
                // hard code for RI600V4
                rtosOption = new Memento("option", "com.velrator.smc.toolchain.option.rtos");
                rtosOption.putString("key", "com.velrator.smc.toolchain.option.rtos.ri600v4");

                if (rtosOption != null) {
                    toolchainMemento.putChild(rtosOption);
                }

            }

            // New Property for Language Memento
            if (properties.containsKey("language")) {
                Memento languageTypeOption = new Memento("option", "com.velrator.smc.toolchain.option.language");
                if ("cpp".equals(properties.get("language"))) {
                    languageTypeOption.putString("key", "com.velrator.smc.toolchain.option.language.cpp");
                } else {
                    languageTypeOption.putString("key", "com.velrator.smc.toolchain.option.language.c");
                }
                toolchainMemento.putChild(languageTypeOption);
            }

            // New Property for Dual core Memento
            if (properties.containsKey("dual")) {
                Memento dualOption = new Memento("option", "com.velrator.smc.toolchain.option.dual");
                if ("true".equals(properties.get("dual"))) {
                    dualOption.putString("key", "com.velrator.smc.toolchain.option.dual.true");
                } else {
                    dualOption.putString("key", "com.velrator.smc.toolchain.option.dual.false");
                }
                toolchainMemento.putChild(dualOption);
            }

            Memento artifactTypeProperty = new Memento("property", "com.velrator.smc.service.project.buildArtefactType");
            artifactTypeProperty.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe");

            // The release configuration is marked active and carries the toolchain memento and the
            // artefact property.
            Memento configurationMemento = new Memento("configuration", CONFIGURATIONTYPE_RELEASE_ID); // TODO hard-coding ID

            configurationMemento.putString("active", "true");
            configurationMemento.putChild(toolchainMemento);
            configurationMemento.putChild(artifactTypeProperty);

            // An existing general node is reused so children added by earlier builders are kept; a
            // new one is created with a version string only when it is absent.
            Memento general = root.getChild("general");

            if (general == null) {
                general = new Memento("general");
                general.putString("version", "2.0.0.0");
                root.putChild(general);
            }
            general.putChild(configurationMemento);
        }

    }

    private class DefaultConfigMementoStuff implements IMementoStuff {

        @Override
        public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
            // The SWComponent tool node is reused if present, otherwise created with its version
            // and attached to the root.
            Memento toolSetting = root.getChild("tool", "SWComponent");

            if (toolSetting == null) {
                toolSetting = new Memento("tool", "SWComponent");
                toolSetting.putString("version", "1.0.0.0");
                root.putChild(toolSetting);
            }

            // BSP component
            Memento configOption = new Memento("configuration");
            configOption.putBoolean("inuse", true);
            configOption.putString("name", "r_bsp");

            Memento sourceOption = new Memento("source", "com.velrator.smc.tools.swcomponent.fit.source");
            Memento componentOption = new Memento("component", PGSupportUtils.getRXCBspMemento());
            componentOption.putString("display", "r_bsp");
            componentOption.putString("version", PGSupportUtils.getRXCBspVersion());

            configOption.putChild(sourceOption);
            configOption.putChild(componentOption);

            toolSetting.putChild(configOption);

            // Only with RI600V4 is a second configuration, the CMT component, appended after the
            // BSP entry.
            if (isRI600v4Selected(properties.get("RTOSType"))) { // when rtos is selected, r_cmt_rx is added as default
                toolSetting.putChild(getDefaultComponentsOfRI600v4());
            }
        }

        /**
         * Builds the same configuration/source/component shape as the BSP entry, but with a fixed
         * name and version.
         */
        private Memento getDefaultComponentsOfRI600v4() {
            Memento configOption = new Memento("configuration");
            configOption.putBoolean("inuse", true);
            configOption.putString("name", "r_cmt_rx");

            Memento sourceOption = new Memento("source", "com.velrator.smc.tools.swcomponent.fit.source");
            Memento componentOption = new Memento("component", "r_cmt_rx5.50");
            componentOption.putString("display", "r_cmt_rx");
            componentOption.putString("version", "5.50");

            configOption.putChild(sourceOption);
            configOption.putChild(componentOption);

            return configOption;
        }

    }

    private class CreateMainCPPFile implements ISetupTask {

        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            // With RI600V4 selected this task writes nothing and leaves any existing file alone.
            String rtosType = PGSupportUtils.getRTOSType(attributes);
            if ("RI600V4".equalsIgnoreCase(rtosType)) {
                return;
            }

            // Target is <project location>/src/<project name>.cpp; for a project "demo" that is
            // src/demo.cpp.
            IPath filePath = project.getLocation().append("src");
            filePath = filePath.append(project.getName() + ".cpp");

            File genFile = new File(filePath.toString());
            // An existing file is deleted before writing; if deletion fails the task stops and the
            // old file stays.
            if (genFile.exists()) {
                if (!genFile.delete()) {
                    return;
                }
            }

            Configuration config = new Configuration(Configuration.VERSION_2_3_22);
            // Templates are resolved from /resources/template via PGSetting.class, with line
            // endings matching the running OS.
            SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
            config.setTemplateLoader(templateLoader);
            Map<String, Object> tags = new HashMap<String, Object>();

            tags.put("projectName", project.getName());
            // The date tag holds the current day in yyyy-MM-dd form.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tags.put("date", dateFormat.format(new Date()));

            // Any failure opening the file, loading the template or processing it is logged and
            // not rethrown.
            try (FileWriter fileWriter = new FileWriter(genFile);) {
                Template template = config.getTemplate("maincpp_ccrx.ftl");
                template.process(tags, fileWriter);

            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
            }
        }

    }

    private class CreateRXCSampleMainCPPFile extends AbstractCreateSampleMainCPPFile {

        @Override
        protected String getMainTemplateFileName(Map<String, Object> attributes) {
            // Maps the sample id to a main template; a null or unrecognised id falls back to the
            // plain template. The value must be a String, since it is cast.
            Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
            if (objSampleProjectId == null) {
                return "maincpp_ccrx.ftl"; //$NON-NLS-1$
            }
            String sampleProjectId = (String) objSampleProjectId;
            if (sampleProjectId.equals(SampleProjectsInfo.BLINKY_LED.getId())) {
                return "maincpp_ccrx_blinky.ftl"; //$NON-NLS-1$
            }
            if (sampleProjectId.equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
                return "maincpp_CCRX_blinky_sw.ftl"; //$NON-NLS-1$
            } else {
                return "maincpp_ccrx.ftl"; //$NON-NLS-1$
            }
        }
    }

    private boolean isRI600v4Selected(Object rtosType) {

        // Null-safe and case-insensitive, and it accepts any object by comparing its toString
        // value.
        if (rtosType != null && "RI600V4".equalsIgnoreCase(rtosType.toString())) {
            return true;
        }
        return false;
    }

    @Override
    protected String getConfigurationReleaseID() {
        return CONFIGURATIONTYPE_RELEASE_ID;
    }
}
