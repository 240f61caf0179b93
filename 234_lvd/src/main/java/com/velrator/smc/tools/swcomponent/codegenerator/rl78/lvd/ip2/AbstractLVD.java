package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui.LVDCompositeSource;

/**
 * Abstract LVD configuration screen.
 *
 */
public abstract class AbstractLVD extends EditorGeneratedAllcatable {

    /**
     * Returns setting ID of the whole panel.
     *
     * @return Setting ID
     */
    protected String getSettingId() {

        // Every LVD panel built on this class reports this one ID from IP2Constants, so changing
        // the constant changes the ID of all of them.
        return IP2Constants.IP2_LVD_SETTING_ID;
    }

    /**
     * Create a composite implementation specified in it's setting implementation.
     * </br>
     *
     * @return the created composite instance.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {

        // Each call builds a new source and hands it this allocatable, whose option source
        // LVDComposite later reads by the IDs in IP2Constants.
        return new LVDCompositeSource(this);
    }

}
