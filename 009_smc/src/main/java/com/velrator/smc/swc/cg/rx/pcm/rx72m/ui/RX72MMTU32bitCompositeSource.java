/*
 * Supplies an RX72MMTU32bitComposite as the panel for an allocatable. The allocatable goes to the
 * superclass, and createCompositeInternal builds a new panel on the given parent with the given
 * style.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Class of UI of configuration for MTU32bit.
 */
public class RX72MMTU32bitCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     *
     * @param allocatalbe
     *            Allocatable
     */
    public RX72MMTU32bitCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent,
            final int style) {
        return new RX72MMTU32bitComposite(parent, style);
    }

}
