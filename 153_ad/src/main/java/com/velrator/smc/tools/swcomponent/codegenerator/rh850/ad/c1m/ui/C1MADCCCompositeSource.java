/*
 * Connects an ADCC allocatable to its settings panel. The base source keeps the allocatable given
 * to the constructor. The override below supplies the concrete C1MADCCComposite, building a new
 * one on each call, so no panel is cached here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCCompositeSource extends AbstractCompositeSource {

    /**
     * constructor.
     *
     * @param allocatable
     *            ADCC allocatable
     */
    public C1MADCCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {

        // A fresh composite is made per call, using the caller's SWT parent and style flags
        // unchanged.
        return new C1MADCCComposite(parent, style);
    }

}
