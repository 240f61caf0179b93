/*
 * Represents one external interrupt channel of the U2A controller, created by U2AICU with its
 * Level1 and Level2 channels already set. It reports the INTP binding id, builds its id and name
 * from the Level1 channel and supplies its own settings page source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractINTP;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui.U2AINTPCompositeSource;

/**
 * External Interrupt for U2A device.
 */
public class U2AINTP extends AbstractINTP {

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractINTP#getBindingId()
     */
    @Override
    protected String getBindingId() {

        return U2AConstants.BINDING_ID_INTP;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
     */
    @Override
    public String getId() {

        // Uses the unpadded Level1 channel, so channel 7 gives "IRQ7" rather than "IRQ07"; getName
        // returns the same text.
        return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
     */
    @Override
    public String getName() {

        return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent
     * #initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {

        // Each channel gets a page source bound to itself.
        return new U2AINTPCompositeSource(this);
    }
}
