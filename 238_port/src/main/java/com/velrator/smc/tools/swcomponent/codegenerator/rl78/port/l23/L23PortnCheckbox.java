/*
 * Port check box variant whose only changes to PortnCheckbox are the L23 composite source it
 * creates and the binding id it reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui.L23PortnCheckboxCompositeSource;

public class L23PortnCheckbox extends PortnCheckbox {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new L23PortnCheckboxCompositeSource(this);
    };

    @Override
    protected String getBindingId(){
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.l23";
    }
}
