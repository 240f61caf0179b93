/*
 * Links an RX660 bus controller component to its settings panel. The constructor passes the
 * component to AbstractCompositeSource, and createCompositeInternal supplies an RX660BSCComposite
 * under the given parent and SWT style.
 */
package com.velrator.smc.swc.cg.rx.buses.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660BSCCompositeSource extends AbstractCompositeSource {

    //--------------------------------------------------------------------------------------------
    // Constructor

    public RX660BSCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX660BSCComposite(parent, style);
    }

}
