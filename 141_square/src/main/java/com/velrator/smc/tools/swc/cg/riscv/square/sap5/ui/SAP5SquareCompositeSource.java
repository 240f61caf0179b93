/*
 * Pairs an allocatable with the SAP5 square composite: the constructor hands the allocatable to
 * the base source, and the override supplies the concrete widget when the base source asks for
 * one.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5SquareCompositeSource extends AbstractCompositeSource {

    public SAP5SquareCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Only the parent and style reach the composite through this call.
        return new SAP5SquareComposite(parent, style);
    }
}
