/*
 * Supplies the L23 CSI mode page: it passes the allocatable to the base source and builds an
 * L23CSIModeComposite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23CSIModeCompositeSource extends AbstractCompositeSource {

    public L23CSIModeCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * The page argument is passed on unchanged as the composite's SWT style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,int page) {
        return new L23CSIModeComposite(parent, page);
    }

}
