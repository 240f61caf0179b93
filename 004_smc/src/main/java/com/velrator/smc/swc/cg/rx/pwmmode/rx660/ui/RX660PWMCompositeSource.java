/*
 * Ties an Allocatable to the device's panel: createCompositeInternal builds a new
 * RX660PWMComposite under the given parent with the given SWT style on every call.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660PWMCompositeSource extends AbstractCompositeSource {

    public RX660PWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX660PWMComposite(parent, style);
    }

}
