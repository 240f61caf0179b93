/*
 * Supplies the G23 variant of the INTPn panel by passing the allocatable to the inherited source
 * and overriding its factory hook so that it builds a G23INTPnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23INTPnCompositeSource extends INTPnCompositeSource{

    /**
     * Constructor.
     *
     * @param allocatalbe allocatalbe
     */
    public G23INTPnCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new panel with the given parent and SWT style bits.
        return new G23INTPnComposite(parent, style);
    }
}
