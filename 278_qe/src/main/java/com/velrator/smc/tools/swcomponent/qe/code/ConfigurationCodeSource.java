/*
 * Code source for a QE configuration that contributes nothing to generation: it exposes the
 * configuration it was built with and reports no files, no globals and no adapters, and its
 * initialize and generateCode steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.qe.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class ConfigurationCodeSource implements IConfigurationFileSource {

    private QEConfiguration configuration;

    public ConfigurationCodeSource(QEConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void initialize(IGenerationSetting setting) {
    }

    @Override
    public IConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public Collection<IFile> getFiles() {
        // Here and in getGlobals a new empty list is returned on each call, so a caller that adds
        // to it changes nothing seen by later calls.
        return new LinkedList<IFile>();
    }

    @Override
    public Collection<Global> getGlobals() {
        return new LinkedList<Global>();
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void generateCode(Globals globals, SubMonitor progress) {

    }



}
