/*
 * Factory for this component's pieces: createModel returns a BleDataModel bound to this context,
 * while createCompositeSource and createCodeSource wrap the given configuration in the UI
 * composite source and the code-generation source.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.component;

import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.code.QeBleConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleConfigurationCompositeSource;

public class BleComponentContext extends AbstractComponentContext {

    public DataModel createModel() {
        return new BleDataModel(this);
    }

    public IConfigurationCompositeSource createCompositeSource(IConfiguration inConfiguration) {
        // Both sources require a QEConfiguration, so passing any other IConfiguration makes these
        // casts throw ClassCastException.
        return new BleConfigurationCompositeSource((QEConfiguration) inConfiguration);
    }

    @Override
    public IConfigurationFileSource createCodeSource(IConfiguration inConfiguration) {
        return new QeBleConfigurationCodeSource((QEConfiguration) inConfiguration);
    }
}
