/*
 * Composite source for the RX72M DSMIF allocatable. Each call to createCompositeInternal builds a
 * new RX72MDSMIFComposite under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MDSMIFCompositeSource extends AbstractCompositeSource {
    public RX72MDSMIFCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX72MDSMIFComposite(parent, style);
    }
}
