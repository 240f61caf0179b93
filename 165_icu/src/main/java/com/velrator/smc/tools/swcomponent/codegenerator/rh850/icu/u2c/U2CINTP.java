/*
 * External interrupt channel for this device family. It takes its id and display name from its
 * Level1 channel, so channel 7 becomes "IRQ7". It uses the intp binding id and a
 * U2CINTPCompositeSource for its GUI. After the inherited options are set up, it relabels the
 * enableINTP option to say IRQ instead of INTP.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractINTP;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui.U2CINTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * <p>api
 */
public class U2CINTP extends AbstractINTP {
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable
     * #getBindingId()
     * <p>api
     */
    @Override
    protected String getBindingId() {
        return U2CConstants.BINDING_ID_INTP;
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractAllocatable#getId()
     * <p>api
     */
    @Override
    public String getId() {
        // Id and name are the same string. Both depend on Level1, which U2CICU sets before adding
        // the child.
        return "IRQ" + getChannel(ChannelLevel.Level1);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractAllocatable#getName()
     * <p>api 
     */
    @Override
    public String getName() {
        return "IRQ" + getChannel(ChannelLevel.Level1);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractAllocatable
     * #initializeComposite()
     * <p>api
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new U2CINTPCompositeSource(this);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractINTP
     * #initializeOptionSource 
     * (com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(
            AllocatableOptionSource optionSource) {
        // The inherited setup runs first so that the options it creates exist when enableINTP is
        // fetched below.
        super.initializeOptionSource(optionSource);
        
        Option option = optionSource.getOption("enableINTP");
        // Only the first "INTP" in the label is replaced, so a label "Enable INTP" would read
        // "Enable IRQ". The option id stays enableINTP, which IRQSelectComplexCondition still
        // looks up.
        option.setName(option.getName().replaceFirst("INTP", "IRQ"));
    }
}
