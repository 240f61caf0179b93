/*
 * Represents one TCSS child of a CSIH component, identified by its level-1 channel. For channel
 * "5", both the id and the name are "TCSS5" and the type is "TCSS". It uses the shared
 * MasterChipSource composite and its own binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiChip;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.MasterChipSource;

/**
 * RH850/F1K-S1 Group CSI Chip Component.
 */
public class RH850F1KS1CsiMasterChip extends AbstractCsiChip {

    /** TCSS id. */
    private static final String TCSS = "TCSS";

    /**
     * Constructor.
     */
    public RH850F1KS1CsiMasterChip () {
        super ();
    }

    @Override
    public String getId () {
        // RH850F1KMS1CSIH sets the level-1 channel from "0" to "7", so the ids run from TCSS0 to
        // TCSS7, and getName always returns the same string.
        return TCSS + this.getChannel (ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    public String getName () {
    	return TCSS + this.getChannel (ChannelLevel.Level1);
    }

    @Override
    public String getType () {
    	return TCSS;
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite () {
        return new MasterChipSource (this);
    }

    @Override
    protected String getBindingId () {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.masterchip"; //$NON-NLS-1$
    }
}
