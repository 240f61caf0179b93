/*
 * Pairs an Allocatable with the SAP5 TAU interval-timer composite: the constructor hands the base
 * to the superclass, and createCompositeInternal supplies the concrete widget type.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUIntervaltimerCompositeSource extends AbstractCompositeSource {

    public SAP5TAUIntervaltimerCompositeSource(Allocatable base) {
        super(base);
    }

    /**
     * Returns a new instance on every call, with parent and style passed through unchanged;
     * nothing is cached here.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new SAP5TAUIntervaltimerComposite(parent, style);
    }
}
