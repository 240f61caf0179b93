/*
 * Factory that builds the RX24T comparator panel. RX24TCMP and RX24UCMP both return it from
 * initializeComposite, so they share the same panel and hint rules.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TCompositeSource extends CMPCCompositeSource {

    public RX24TCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int swtStyle) {
        return new RX24TComposite(parent, swtStyle);
    }
}
