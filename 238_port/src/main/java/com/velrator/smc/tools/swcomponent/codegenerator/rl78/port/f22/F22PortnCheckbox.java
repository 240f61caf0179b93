/*
 * Per-port enable checkbox for the F22. It only swaps in the F22 checkbox composite and returns
 * the F22 check binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui.F22PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox;

public class F22PortnCheckbox extends PortnCheckbox {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22PortnCheckboxCompositeSource(this);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox#getBindingId()
     */
    @Override
    protected String getBindingId() {
        // F22Port gives each checkbox the same Level1 channel as the port channel added right
        // after it.
        return F22Constants.PORTCHECK_BINDINGID ;
    }

}
