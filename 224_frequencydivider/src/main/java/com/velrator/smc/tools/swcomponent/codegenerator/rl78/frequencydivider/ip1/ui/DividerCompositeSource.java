/*
 * Supplies the divider settings panel for an allocatable: the allocatable goes to the base class,
 * and each request creates a new DividerComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DividerCompositeSource extends AbstractCompositeSource {

    public DividerCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Returns a fresh panel whose widgets are laid out but have no options bound yet.
     */
    protected AbstractComposite createCompositeInternal(
            Composite parent, int style) {
        return new DividerComposite(parent, style);
    }

}
