/*
 * Pairs an allocatable with the RX64M bus settings panel. The constructor hands the allocatable to
 * BUSESCompositeSource. createCompositeInternal builds a new RX64MBUSESComposite under the given
 * parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The class <code>RX64MBUSESCompositeSource</code> that the source of RX64M BUSES source.
 */
public class RX64MBUSESCompositeSource extends BUSESCompositeSource {

    /**
     * The constructor.
     */
    public RX64MBUSESCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    /**
     * Create RX64MBUSESComposite.
     */
    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a separate panel, so listeners and widgets are never shared between
        // panels.
        return new RX64MBUSESComposite(parent, style);
    }

}
