/*
 * A port checkbox node whose port mode is derived from the first pin's name when it is
 * constructed. It supplies the U2B composite and binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui.U2BPortnCheckboxCompositeSource;

public class U2BPortnCheckbox extends AbstractPortnCheckbox {
    public U2BPortnCheckbox(PortPin portmode) {
        initializemode(portmode);
    }

    private void initializemode(PortPin portmode) {
        String prefix = "";
        PortPin port = portmode;

        // Names that start with "P" give the mode "PORT", and any other name prefixes its first
        // character, so "JP0_1" gives "JPORT". That is the mode U2BPortChan checks for its 8-bit
        // mask. An empty pin name makes substring(0, 1) throw.
        if (!port.getpinname().startsWith("P"))
            prefix = port.getpinname().substring(0, 1);
        this.portmode = prefix + "PORT";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BPortnCheckboxCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portcheck";
    }

}
