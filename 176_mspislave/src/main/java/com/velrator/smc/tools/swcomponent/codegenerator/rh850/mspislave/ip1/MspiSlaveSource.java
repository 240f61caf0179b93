/*
 * Wraps an allocatable view as a composite source whose widget factory method creates a new
 * MspiSlaveLayout under the given SWT parent with the given style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayout;

import org.eclipse.swt.widgets.Composite;

/**
 * Defines the source type of this composite.
 */
public class MspiSlaveSource extends AbstractCompositeSource {

    /**
     * Constructor.
     * 
     * @param allocatalbe View of allocatable object.
     */
    public MspiSlaveSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call builds a fresh layout; this class keeps no reference to it and does not cache it.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new MspiSlaveLayout(parent, style);
    }
}
