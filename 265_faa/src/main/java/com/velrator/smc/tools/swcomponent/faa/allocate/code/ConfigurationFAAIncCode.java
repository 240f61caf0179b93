/*
 * Renders one feature service's .inc file, named "<configuration>_<featureId>.inc", from a
 * template path given to the constructor. It fills ConfigurationName, FeatureId, the property tags
 * and the shared-register bits. Compared with the DSP rendering, it writes no "_display" tags and
 * no binding tags, and it does not check whether the service is used. Its file name is the one the
 * DSP include directive refers to.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ConfigurationFAAIncCode extends AbstractFAACode {

    protected Allocatable allocatable;

    protected String tplPath;

    protected FeatureService featureService;

    /**
     * tplPath is used as given. Configuration "cfg1" with feature "uart" gives "cfg1_uart.inc".
     */
    public ConfigurationFAAIncCode(final Allocatable allocatable, final FeatureService featureService, final String tplPath) {
        this.allocatable = allocatable;
        this.featureService = featureService;
        setProject(allocatable.getConfiguration().getProject());
        setFileName(allocatable.getConfiguration().getName() + "_" + featureService.getId());
        setFileExtend("inc");
        this.tplPath = tplPath;
    }

    protected Allocatable getAllocatable() {
        return allocatable;
    }

    @Override
    protected URL getTemplate() {

        // Returns null once a conversion error has been logged.
        final File tplFile = new File(tplPath);
        try {
            return tplFile.toURI().toURL();
        } catch (final MalformedURLException e) {
            FAAPlugin.logException("Convert URL failed in FAA plugin", e);
            return null;
        }
    }

    @Override
    protected String generateCode(final Template template) {
        final TagDictionary topTag = template.getSymbolTable().getTopTag();
        topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
        topTag.addTag("FeatureId", featureService.getId());
        // Runs after ConfigurationName and FeatureId are set, so property and register tags are
        // added last.
        setParseTag(topTag);

        return template.getCode().toString();
    }

    protected void setParseTag(final TagDictionary topTag) {

        // Only a ModuleInfo supplies properties. Disabled properties are skipped, a textbox stores
        // its raw selection, and any other control stores the selected option's value.
        if (featureService.getModuleInfo() instanceof ModuleInfo) {
            final ModuleInfo moduleInfo = (ModuleInfo) featureService.getModuleInfo();

            for (final Property property : moduleInfo.getConfiguration().getAllProperties()) {

                if (property.getActionType().equals(ActionType.Disable)) {
                    continue;
                } else if (property.getControlType().equals(ControlType.TEXTBOX)) {
                    topTag.addTag(property.getId(), property.getSelection());
                } else {
                    topTag.addTag(property.getId(), property.getOption(property.getSelection()).getValue());
                }
            }

        }

        // Shared registers are applied even when there is no ModuleInfo, each key mapped to its
        // register's bit.
        for (final String key : featureService.getShareRegisters().keySet()) {
            topTag.addTag(key, featureService.getShareRegisters().get(key).getBit());
        }
    }
}
