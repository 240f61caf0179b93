/*
 * Pairs an allocatable with the RX64M SDCS item panel. The allocatable goes to the base source,
 * and createCompositeInternal builds the panel under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The class <code>RX64MBUSESSDCSItemCompositeSource</code> that the source of RX64M CSXX source.
 */
public class RX64MBUSESSDCSItemCompositeSource extends AbstractCompositeSource {

    /*
     * The constructor.
     */
    public RX64MBUSESSDCSItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    /*
     * Create RX64MBUSESDCSSItemComposite.
     */
    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call returns a new panel. The RX64M class adds nothing to the RX65N DCSS item
        // composite, so it behaves exactly like that one.
        return new RX64MBUSESDCSSItemComposite(parent, style);
    }

}
