/*
 * Factory used by AbstractCompositeSource to supply the RX66T group scan settings form. Each
 * request builds a new RX66TGSMComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The RX66TGSMCompositeSource class.
 *
 */
public class RX66TGSMCompositeSource extends AbstractCompositeSource
{
    /**
     * The constructor.
     *
     * @param allocatable The target Allocatable.
     */
    public RX66TGSMCompositeSource(final Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(
                    final Composite parent, final int style)
    {
        // Returns a fresh widget on every call; no instance is cached here.
        return new RX66TGSMComposite(parent, style);
    }
}
