/*
 * Per-port checkbox allocatable that takes its mode from a sample pin, which S1S4Port passes as
 * the port's first pin, and supplies the S1S4 checkbox composite source and the portcheck1 binding
 * ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui.S1S4PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

public class S1S4PortnCheckbox extends AbstractPortnCheckbox
{

    public S1S4PortnCheckbox(PortPin portmode)
    {
        this.initializemode(portmode);

    }

    private void initializemode(PortPin portmode)
    {
        String prefix = "";
        PortPin port = portmode;
        // The mode is PORT for pin names starting with P; otherwise the name's first letter is
        // prefixed, so JP0_0 gives JPORT.
        if (!port.getpinname().startsWith("P"))
        {
            prefix = port.getpinname().substring(0, 1);
            
        }
        this.portmode = prefix + "PORT";
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new S1S4PortnCheckboxCompositeSource(this);
    }

    protected String getBindingId()
    {
        return S1S4Constants.PORTCHECK_BINDINGID;
    }

}
