/*
 * The composite source that G16IICmaster.initializeComposite returns. It supplies a
 * G16IICComposite as the settings panel and inherits everything else from
 * IICmasterCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16IICCompositeSource extends IICmasterCompositeSource
{
    public G16IICCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // A new panel is built on each call, with the given parent and style.
        return new G16IICComposite(parent, style);
    }

}
