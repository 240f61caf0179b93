/*
 * Pairs an allocatable with the RX64M CS item panel. The constructor passes the allocatable to the
 * base source. createCompositeInternal then builds the panel under the given parent with the given
 * SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The class <code>RX64MBUSESCSItemCompositeSource</code> that the source of RX64M CSXX source.
 */
public class RX64MBUSESCSItemCompositeSource extends AbstractCompositeSource {

    /*
     * The constructor.
     */
    public RX64MBUSESCSItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    /*
     * Create RX64MBUSESCSItemComposite.
     */
    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call returns a new panel. The RX64M class adds nothing to the RX65N CS item
        // composite, so it behaves exactly like that one.
        return new RX64MBUSESCSItemComposite(parent, style);
    }

}
