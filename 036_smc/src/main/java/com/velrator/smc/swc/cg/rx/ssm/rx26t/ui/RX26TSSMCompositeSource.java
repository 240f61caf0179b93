/*
 * Links the A/D converter component to its panel: the constructor hands the allocatable to the
 * base source, and createCompositeInternal builds a new RX26TComposite with the given parent and
 * style on every call.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite for RX26T
 * 
 * 0. bridge 
 */

public class RX26TSSMCompositeSource extends AbstractCompositeSource {
    
    /**
     * constructor
     */
    public RX26TSSMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX26TComposite(parent, style);
    }

}
