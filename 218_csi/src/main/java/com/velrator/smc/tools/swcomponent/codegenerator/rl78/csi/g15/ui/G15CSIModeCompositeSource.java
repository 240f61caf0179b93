/*
 * Lazily supplies the G15 CSI settings panel for an allocatable. The base class decides when
 * createCompositeInternal is called, and this override returns a G15CSIModeComposite built with
 * the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15CSIModeCompositeSource extends AbstractCompositeSource {

    public G15CSIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G15CSIModeComposite(parent, style);
    }
}
