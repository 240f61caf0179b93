/*
 * Factory for the divider settings page: it keeps the allocatable through AbstractCompositeSource
 * and returns a DividerComposite under the given parent and style for each request.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the divider settings page; every call builds a new DividerComposite.
 */
public class DividerCompositeSource extends AbstractCompositeSource {

    public DividerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new DividerComposite(parent, style);
    }
}
