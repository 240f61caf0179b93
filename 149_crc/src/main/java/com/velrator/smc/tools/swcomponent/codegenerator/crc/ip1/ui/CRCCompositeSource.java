/*
 * Builds the CRC settings panel for the editor: the constructor passes the allocatable to the base
 * class, and createCompositeInternal creates the composite on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CRCCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     *
     * @param allocatalbe
     *            Allocatable, source of composite
     */
    public CRCCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(
                        final Composite parent, final int style) {
        // Each call makes a new CRCComposite, whose constructor lays out all its widgets at once.
        return new CRCComposite(parent, style);
    }
}
