/*
 * Passes the A/D allocatable to AbstractCompositeSource, and builds the SAP5 variant of the A/D
 * panel whenever the base class asks for a composite, so its pin-count dependent layout is the one
 * shown.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5ADCompositeSource extends AbstractCompositeSource {

    public SAP5ADCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
         return new SAP5ADComposite(parent, style);
    }

}
