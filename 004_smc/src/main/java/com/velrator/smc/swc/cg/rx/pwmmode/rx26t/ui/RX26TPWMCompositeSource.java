/*
 * Ties an Allocatable to the device's panel: createCompositeInternal builds a new
 * RX26TPWMComposite under the given parent with the given SWT style on every call.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TPWMCompositeSource extends AbstractCompositeSource {

    public RX26TPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX26TPWMComposite(parent, style);
    }

}
