/*
 * Adds component configurations for sample projects by rendering a per-sample FreeMarker template
 * into memento text and merging it under the tool SWComponent node. setAttributeMap must be called
 * first: without attributes, and for the MINIMAL sample, nothing is added. The template file is
 * chosen from the sample item and, for one sample, from the device family; the rendered result is
 * parsed as a Memento. It is merged either as one configuration or as the configuration children
 * of a SWComponent root.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectItem;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class SampleProjectAllocatableMementoStuff implements AbstractToolchainAdapter.IMementoStuff {

    /**
     * Held between setAttributeMap and fillMemento; may be null, which fillMemento treats as "not
     * a sample".
     */
    protected Map<String, Object> attributes;

    @Override
    public void setAttributeMap(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    @Override
    public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
        if (!isSpecialSampleProject(attributes)) {
            return;
        }
        // A null file name (no sample item, an unlisted sample, or an unmatched family) means
        // nothing is added.
        String scfgModuleTemplateFileName = getSCFGTemplateFileName(deviceId);
        if (scfgModuleTemplateFileName == null) {
            return;
        }
        // The SWComponent node is created here only after both checks pass, so skipped projects
        // leave the root untouched.
        Memento toolSetting = root.getChild("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
        if (toolSetting == null) {
            toolSetting = new Memento("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
            toolSetting.putString("version", "1.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
            root.putChild(toolSetting);
        }
        Configuration config = new Configuration(Configuration.VERSION_2_3_22);
        SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/SCFGModuleTemplate"); //$NON-NLS-1$
        config.setTemplateLoader(templateLoader);
        Map<String, Object> tags = new HashMap<String, Object>();
        // The sample item object supplies all template tags; its key differs from the sampleid key
        // checked earlier, so both attributes must be present.
        ISampleProjectItem projectItem = (ISampleProjectItem) attributes.get("com.velrator.smc.sample.e2studio.sample");
        tags.putAll(projectItem.getSCFGTemplateTags());
        try (Writer writer = new StringWriter();) {
            Template template = config.getTemplate(scfgModuleTemplateFileName);
            template.process(tags, writer);
            writer.flush();
            try (Reader reader = new StringReader(writer.toString());) {
                Memento scfgMemento = Memento.load(reader);
                // A root of type configuration is added whole; a SWComponent root contributes only
                // its configuration children. Any other result adds nothing, though the tool node
                // may already have been created.
                if ((scfgMemento != null) && ("configuration".equalsIgnoreCase(scfgMemento.getType()))) { //$NON-NLS-1$
                    toolSetting.putChild(scfgMemento);
                } else if ((scfgMemento != null) && ("SWComponent".equalsIgnoreCase(scfgMemento.getId())) && (!scfgMemento.getChildren("configuration").isEmpty())) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    Collection<Memento> configMemento = scfgMemento.getChildren("configuration"); //$NON-NLS-1$
                    toolSetting.putChildren(configMemento);
                }
            } catch (Exception ex) {
                Activator.getDefault().logException(ex);
            }
        } catch (Exception ex) {
            Activator.getDefault().logException(ex);
        }
    }

    protected String getSCFGTemplateFileName(String deviceId) {
        String templateFileName = null;
        Object objSampleProjectItem = attributes.get("com.velrator.smc.sample.e2studio.sample");
        if (objSampleProjectItem == null) {
            return templateFileName;
        }
        ISampleProjectItem sampleProjectItem = (ISampleProjectItem) objSampleProjectItem;
        if (sampleProjectItem.getId().equals(SampleProjectsInfo.BLINKY_LED.getId())) {
            templateFileName = "blinkyLED_scfg.ftl"; //$NON-NLS-1$
        } else if (sampleProjectItem.getId().equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
            // For the switch sample the family prefix picks the template, e.g. a family starting
            // with "RL78" selects the RL78 file.
            String family = PlatformUtility.getPlatform(deviceId).getFamily();
            if (family.startsWith("RX")) { //$NON-NLS-1$
                templateFileName = "blinkySWLED_RX_scfg.ftl"; //$NON-NLS-1$
            } else if (family.startsWith("RL78")) { //$NON-NLS-1$
                templateFileName = "blinkySWLED_RL78_scfg.ftl"; //$NON-NLS-1$
            } else if (family.startsWith("ASSP_RISCV")) {
                templateFileName = "blinkySWLED_RISCV_scfg.ftl"; //$NON-NLS-1$
            }
        }

        return templateFileName;
    }

    private boolean isSpecialSampleProject(Map<String, Object> attributes) {
        if (attributes == null) {
            return false;
        }
        Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
        // The sampleid value is cast to String, so it must be a String; a null id or the MINIMAL
        // id means no extra components.
        if ((objSampleProjectId == null) || (((String) objSampleProjectId).equals(SampleProjectsInfo.MINIMAL.getId()))) {
            return false;
        }
        return true;
    }

}
