/*
 * Supplies the ECM link view for an allocatable by passing it unchanged to the inherited link
 * source, with no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkCompositeSource;

public class U2CECMLinkCompositeSource extends ECMLinkCompositeSource {
    
    public U2CECMLinkCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
