package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * CSI's property composite factory.
 */
public class G22CSIModeCompositeSource extends AbstractCompositeSource {
    /**
     * Creates a new instance.
     *
     * @param allocatalbe the allocatalbe
     */
    public G22CSIModeCompositeSource(Allocatable allocatalbe) {
        // This factory is returned by G22CSIMode.initializeComposite for that allocatable.
        super(allocatalbe);
    }

    /**
     * Creates the composite of property view internal.
     *
     * @param parent the parent
     * @param style the style
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new G22CSIModeComposite, which reads the allocatable's options later
        // in initializeUI.
        return new G22CSIModeComposite(parent, style);
    }
}
