/*
 * Factory that supplies the watchdog settings panel for an allocatable. The constructor hands the
 * allocatable to the base class, and each createCompositeInternal call builds a new
 * AbstractWDTComposite under the given parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class AbstractWDTCompositeSource extends AbstractCompositeSource {

    public AbstractWDTCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * A new panel is built on each call; none is cached here.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new AbstractWDTComposite(parent, style);
    }

}
