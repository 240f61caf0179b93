/*
 * Defines a U2A software-interrupt channel whose id and display name are both "SINT" followed by
 * its level-1 channel string. It reports its own binding id and supplies a U2ASINTCompositeSource,
 * built on itself, for its settings GUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractSINT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui.U2ASINTCompositeSource;

public class U2ASINT extends AbstractSINT {
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.sint"; //$NON-NLS-1$
    }
    
    @Override
    public String getId() {
        // The id and the name are built the same way, so channel "3" gives "SINT3" for both.
        return "SINT" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "SINT" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }
    
    @Override
    protected ICompositeSource initializeComposite() {
        return new U2ASINTCompositeSource(this);
    }
}
