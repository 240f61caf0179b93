/*
 * Supplies the RX64M CAC panel. It keeps the inherited source logic and overrides only the factory
 * method, so the composite it builds is RX64MCACComposite, with its relabelled check boxes and
 * clock-source checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCACCompositeSource extends CACCompositeSource {
    public RX64MCACCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    @Override
    protected AbstractComposite createCompositeInternal(Composite composite, int style) {
        return new RX64MCACComposite(composite, style);
    }
}
