/*
 * Base for the delay count components: it supplies a composite source built around the component
 * itself, plus the setting and binding identifiers from IP2Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountCompositeSource;

/**
 * Abstract delay count component.
 */
public abstract class AbstractDelayCount extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each call builds a new composite source bound to this component.
        return new DelayCountCompositeSource(this);
    }

    /*
     * Get Setting Id
     * 
     * @return Setting Id
     */
    protected String getSettingId() {
        return IP2Constants.IP2SETID;
    }

    /*
     * Get Binding Id
     * 
     * @return Binding Id
     */
    protected String getBindingId() {
        return IP2Constants.IP2BINDID;
    }
}
