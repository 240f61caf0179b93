/*
 * Supplies the settings panel for a divider. The source is bound to an Allocatable, and its
 * factory method returns a G15DividerComposite, the variant without the input source group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15DividerCompositeSource extends AbstractCompositeSource {
    /**
     * constructor
     * 
     * @param allocatable
     */
    public G15DividerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Create Composite
     * 
     * @param parent
     * @param style
     * @return Composite
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new composite on each call from the caller's parent and SWT style bits, and
        // stores nothing in this method.
        return new G15DividerComposite(parent, style);
    }
}
