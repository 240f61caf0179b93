/*
 * Renders the configuration's common include file from the CPU common folder's
 * Config_FAA_common.inc template, setting only ConfigurationName. It shares the
 * "<configuration>_common" base name with the C header but has the "inc" extension, for example
 * "cfg1_common.inc".
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationFAAIncCommonCode extends AbstractFAACode {

    protected Allocatable allocatable;

    public ConfigurationFAAIncCommonCode(final Allocatable allocatable) {
        this.allocatable = allocatable;
        setProject(allocatable.getConfiguration().getProject());
        setFileName(allocatable.getConfiguration().getName() + "_common");
        setFileExtend("inc");
    }

    protected Allocatable getAllocatable() {
        return allocatable;
    }

    @Override
    public Collection<Global> getGlobal() {
        // Unlike the header class, no include globals are added. The result holds only the
        // superclass globals, copied into a new list.
        final Collection<Global> globles = new LinkedList<>();
        globles.addAll(super.getGlobal());
        return globles;
    }

    @Override
    protected URL getTemplate() {
        // Returns null once a conversion failure has been logged.
        final File tplFile = new File(FAAPlugin.getCpuCommonFolderPath() + "/Config_FAA_common.inc");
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

        // ConfigurationName is the only tag written, so the template may use only that tag and
        // whatever the base rendering provides.
        topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());

        return template.getCode().toString();
    }

}
