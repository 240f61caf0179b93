/*
 * Supplies F23F24OutCompComposite as the settings panel for the shared output-compare composite
 * source, built around the given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24OutCompCompositeSource extends OutCompCompositeSource
{
    public F23F24OutCompCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call builds a new F23F24OutCompComposite under the given parent.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F23F24OutCompComposite(parent, style);
    }
}
