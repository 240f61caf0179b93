/*
 * F25 pin item allocatable. Besides its own panel and binding id, it changes option setup so that
 * pin P40 starts with pull-up "PullupUse" selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui.F25PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25PortItem extends PortItem
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F25PortItemCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return F25Constants.PORTITEM_BINDINGID;
    }

    /**
     * Initialize option of the port pin.
     * @param optionSource the optionSource of this pin.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The inherited option setup runs first, so the P40 settings below override whatever it
        // chose for Pullup.
        super.initializeOptionSource(optionSource);
        
        // P40 uses the pull-up by default
        if(pininfor.getPinName().equals("P40"))
        {
            // Both the default and the current selection are set, so "PullupUse" is the starting
            // choice as well as the default.
            optionSource.getOption("Pullup").setDefaultSelection("PullupUse");
            optionSource.getOption("Pullup").setSelection("PullupUse");
        }
    }
}
