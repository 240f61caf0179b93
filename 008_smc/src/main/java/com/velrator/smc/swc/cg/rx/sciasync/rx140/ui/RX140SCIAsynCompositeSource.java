/*
 * Supplies the settings panel for an allocatable: the base composite source is built around the
 * given allocatable, and each composite requested is a new RX140SCIAsyncComposite.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140SCIAsynCompositeSource extends AbstractCompositeSource
{

    public RX140SCIAsynCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * The parent and style are passed through unchanged, and each call builds a fresh composite.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX140SCIAsyncComposite(parent, style);
    }

}
