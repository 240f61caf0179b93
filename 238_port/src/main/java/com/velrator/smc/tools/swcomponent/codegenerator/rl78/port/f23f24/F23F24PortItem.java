package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui.F23F24PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Port item of the RL78/F23 and F24.
 */
public class F23F24PortItem extends PortItem {

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
            return new F23F24PortItemCompositeSource(this);
    }

    /**
     * Override method, to get binding Id
     */
    @Override
    protected String getBindingId() {
            return F23F24Constants.PORTITEM_BINDINGID;
    }

    /**
     * to initialize option source.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	// Runs first so the inherited options, including Pullup, exist before they are changed
    	// below.
    	super.initializeOptionSource(optionSource);

        // pin P40 uses the pull-up by default
        if (pininfor.getPinName().equals("P40")) {
            // Both default and current selection are set, so P40 starts with PullupUse selected
            // and PullupUse is also its default.
            optionSource.getOption("Pullup").setDefaultSelection("PullupUse");
            optionSource.getOption("Pullup").setSelection("PullupUse");
        }
    }

}
