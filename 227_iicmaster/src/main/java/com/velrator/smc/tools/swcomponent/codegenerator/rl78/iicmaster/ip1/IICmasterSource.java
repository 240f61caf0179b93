/*
 * Supplies the settings panel for the simplified IIC master component: the base class is built
 * from an allocatable, and the widget step is delegated here to return an IICmasterComposite under
 * the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class IICmasterSource extends AbstractCompositeSource {

    public IICmasterSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        // A new composite is built on each call; nothing is cached in this class.
        return new IICmasterComposite(parent, style);
    }
}
