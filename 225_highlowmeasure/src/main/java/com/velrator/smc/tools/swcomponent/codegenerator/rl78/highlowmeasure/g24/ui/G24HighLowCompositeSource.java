/*
 * Supplies the G24 high-low composite: the allocatable goes to the base source, and each time the
 * base asks for a composite a new G24HighLowComposite is built on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24HighLowCompositeSource extends AbstractCompositeSource {
    /**
     * Constructor.
     * 
     * @param allocatable
     *            , instance.
     */
    public G24HighLowCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /*
* (non-Javadoc)
* 
* @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#
* createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
*/
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is created on every call; no instance is cached here.
        return new G24HighLowComposite(parent, style);
    }
}
