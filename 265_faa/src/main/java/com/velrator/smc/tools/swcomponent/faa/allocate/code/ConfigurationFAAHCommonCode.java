/*
 * Produces the configuration's common C header from the CPU common folder's Config_FAA_common.h
 * template, filling only the ConfigurationName tag. It also supplies globals that describe the
 * header as an import. For configuration "cfg1" the output is "cfg1_common.h".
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

public class ConfigurationFAAHCommonCode extends AbstractFAACode {

    protected Allocatable allocatable;

    public ConfigurationFAAHCommonCode(final Allocatable allocatable) {
        this.allocatable = allocatable;
        setProject(allocatable.getConfiguration().getProject());
        setFileName(allocatable.getConfiguration().getName() + "_common");
        setFileExtend("h");
    }

    protected Allocatable getAllocatable() {
        return allocatable;
    }

    @Override
    public Collection<Global> getGlobal() {
        // Adds three entries: namespace "Include" with Type=Include, then namespace
        // "Include.cfg1_common" with Type=Import and Header=cfg1_common.h. The superclass globals
        // follow after them.
        final Collection<Global> globles = new LinkedList<>();
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        key = "Type";
        value = "Import";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
        globles.addAll(super.getGlobal());
        return globles;
    }

    @Override
    protected URL getTemplate() {
        // Returns null once conversion fails and the error is logged. The file's existence is not
        // checked here.
        final File tplFile = new File(FAAPlugin.getCpuCommonFolderPath() + "/Config_FAA_common.h");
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

        // ConfigurationName is the only tag set in this class.
        topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());

        return template.getCode().toString();
    }

}
