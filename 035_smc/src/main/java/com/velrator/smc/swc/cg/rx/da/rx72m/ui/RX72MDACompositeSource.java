/*
 * Supplies the RX72M DA settings panel. It keeps everything from the DA1B composite source and
 * only changes which composite class is created.
 */
package com.velrator.smc.swc.cg.rx.da.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MDACompositeSource extends DA1BCompositeSource {
    public RX72MDACompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new RX72M composite under the given parent with the given SWT style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return  new RX72MDAComposite(parent, style);

    }
}
