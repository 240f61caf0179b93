/*
 * Defines the per-port checkbox node of the C1M variant. Its constructor derives the portmode
 * string from the port's first pin, and the class supplies its binding ID and UI composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui.C1MPortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

/**
 * Port checkbox.
 */
public class C1MPortnCheckbox extends AbstractPortnCheckbox
{
    public C1MPortnCheckbox(PortPin portmode)
    {
        initializeMode(portmode);
    }

    private void initializeMode(PortPin portmode)
    {
        String prefix = "";
        PortPin port = portmode;
        // A pin name that does not start with "P" contributes its first character as a prefix, so
        // "AP0_1" gives "APORT", while "P0_1" gives "PORT".
        if (!port.getpinname().startsWith("P"))
        {
            prefix = port.getpinname().substring(0, 1);
        }
        this.portmode = prefix + "PORT";
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new C1MPortnCheckboxCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return C1MConstants.PORTCHECK_BINDINGID;
    }
}
