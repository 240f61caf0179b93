/*
 * Factory that passes an Allocatable to its base class and, through createCompositeInternal,
 * returns a new CMTWComposite with the given parent and style, differing from CMTCompositeSource
 * only in that class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CMTWCompositeSource extends AbstractCompositeSource {

    public CMTWCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new CMTWComposite(parent, style);
    }

}
