/*
 * Factory that ties an allocatable to the G15 high/low settings panel and hands the base
 * composite-source machinery a G15HighLowComposite when it asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15HighLowCompositeSource extends AbstractCompositeSource {

    public G15HighLowCompositeSource(Allocatable allocatable) {
        super(allocatable);
    } // Constructor

    /**
     * Called with the SWT parent and style. Each call returns a fresh panel, so no panel instance
     * is reused between calls.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new G15HighLowComposite(parent, style);
    } // createCompositeInternal

} // G15HighLowCompositeSource
