/*
 * Port enable checkbox for the F23/F24. It keeps the inherited checkbox behaviour and supplies
 * only its own composite source and binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui.F23F24PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox;

/**
 * Port enable checkbox of the RL78/F23 and F24.
 */
public class F23F24PortnCheckbox extends PortnCheckbox {

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
            // The checkbox passes itself as the data source of its composite.
            return new F23F24PortnCheckboxCompositeSource(this);
    }

    /**
     * Override method, to get binding Id
     */
    @Override
    protected String getBindingId() {
            // Every F23/F24 enable checkbox reports this same binding ID.
            return F23F24Constants.PORTCHECK_BINDINGID;
    }

}
