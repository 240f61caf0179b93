package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractSINT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui.U2BSINTCompositeSource;

/**
 * This class contains each field value of a "SINT" software interrupt channel.
 * 
 */
public class U2BSINT extends AbstractSINT {
    @Override
    protected String getBindingId() {
        // Must equal U2BConstants.BINDING_ID_SINT.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.sint"; //$NON-NLS-1$
    }

    /**
     * get Id like SINT[intReg]
     * 
     * @return like SINT[intReg]
     */
    public String getId() {
        // U2BICU creates channels 0 to 3, so ids run from "SINT0" to "SINT3".
        return "SINT" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /**
     * get name like SINT[intReg]
     * 
     * @return like SINT[intReg]
     */
    public String getName() {
        return "SINT" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2BSINTCompositeSource(this);
    }
}
