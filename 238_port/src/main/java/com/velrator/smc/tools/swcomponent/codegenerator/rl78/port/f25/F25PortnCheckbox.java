/*
 * F25 checkbox allocatable that only swaps in its own panel source and binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui.F25PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox;

public class F25PortnCheckbox extends PortnCheckbox
{
    protected AbstractCompositeSource initializeComposite()
    {
        return new F25PortnCheckboxCompositeSource(this);
    }

    protected String getBindingId()
    {
        return F25Constants.PORTCHECK_BINDINGID;
    }

}
