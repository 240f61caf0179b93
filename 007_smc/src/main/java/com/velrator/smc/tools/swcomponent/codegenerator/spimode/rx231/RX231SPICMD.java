/*
 * Sets up one command child of an RX231 SPI mode. It copies the pin count from its parent mode,
 * builds the inherited options and then, for a master with pin count "48", masks the SSL1 and SSL3
 * items of the SLAssert option. It also supplies its own panel source and binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPICMD1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui.RX231SPICMDCompositeSource;

public class RX231SPICMD extends AbstractSPICMD1B
{
    /**
     * Stays null when the parent is not an AbstractSPIMode1B, so no SLAssert item is masked in
     * that case.
     */
    protected String pinCount;
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX231SPICMDCompositeSource(this);
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // The pin count is taken here, before the option build, so that it is already set when
        // maskPinSSLAssertItem reads it.
        if(getParent() instanceof AbstractSPIMode1B)
        {
            AbstractSPIMode1B spiMode = (AbstractSPIMode1B)getParent();
            this.pinCount = spiMode.getPinCount();
        }

        AllocatableOptionSource optionSource = super.initializeOptions();
        maskPinSSLAssertItem(optionSource);
        return optionSource;
    }
    protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource)
    {
        // isSlave is inherited. Writing "48".equals keeps a null pin count from throwing.
        if(!this.isSlave && "48".equals(this.pinCount))//Master
        {
            optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
            optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
        }
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx231";
    }
}
