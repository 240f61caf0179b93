/*
 * Adapts an RTOS configuration to an ICompositeSource by reading its module info from the MDF file
 * and handing it to a lazily created GridComposite. Whether module info was found is recorded on
 * the configuration. updateModuleInfo re-reads the file and passes the result on, and
 * updateComposite refreshes the grid.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.mdf.MdfReader;

import org.eclipse.core.runtime.IAdaptable;

public class GridCompositeWrapper implements IAdaptable {

    private GridComposite compositeSource;
    private RTOSConfiguration configuration;
    private ModuleInfo moduleInfo = null ;




    public GridCompositeWrapper(RTOSConfiguration config) {
        this.configuration = config;

        MdfReader mdfReader = new MdfReader();
        // The result is read once here, and setMdfFound records whether it was found.
        this.moduleInfo = mdfReader.initModuleInfo(this.configuration);
        configuration.setMdfFound(this.moduleInfo != null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == ICompositeSource.class) {
            // Created on the first request and reused afterwards, so every call returns the same
            // instance.
            if (this.compositeSource == null) {
                this.compositeSource = new GridComposite(configuration,moduleInfo);
            }
            return (T) this.compositeSource;
        }
        return null;
    }

    public RTOSConfiguration getConfiguration() {
        return configuration;
    }

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }


    public final boolean getInuse() {
        return true;
    }

    public void updateComposite() {
        if (compositeSource != null) {
            compositeSource.updateComposite();
        }
    }

    public void updateModuleInfo() {

        // Re-reads the file. The composite receives the new info but does not show it until
        // updateComposite is called.
        MdfReader mdfReader = new MdfReader();
        this.moduleInfo = mdfReader.initModuleInfo(this.configuration);

        if (this.compositeSource != null) {
            compositeSource.updateModuleInfo(this.moduleInfo);
        }
    }
}
