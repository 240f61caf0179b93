package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractINTP;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui.U2BINTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This class contains each field value of a "INTP" interrupt channel.
 *
 */
public class U2BINTP extends AbstractINTP {

    @Override
    protected String getBindingId() {
        // Must equal U2BConstants.BINDING_ID_INTP.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.intp"; //$NON-NLS-1$
    }

    /**
     * get ID of INTP
     * 
     * @return INTP's ID
     */
    public String getId() {
        // "IRQ" plus the Level1 index set by U2BICU, e.g. channel 12 gives "IRQ12".
        return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /**
     * get name of INTP
     * 
     * @return INTP's name
     */
    public String getName() {
        return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2BINTPCompositeSource(this);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base class must create the option before it can be renamed here.
        super.initializeOptionSource(optionSource);
        Option option = optionSource.getOption("enableINTP"); //$NON-NLS-1$
        // Only the first "INTP" in the display name changes. The option key stays "enableINTP", so
        // condition and calculator lookups still find it.
        option.setName(option.getName().replaceFirst("INTP", "IRQ")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
