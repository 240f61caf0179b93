/*
 * Supplies the panel for a multi-PWM allocatable on F1KH. It keeps the base source's handling of
 * the allocatable and only overrides which composite class gets created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MULTIPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiPWMCompositeSource extends MULTIPWMCompositeSource {

    public F1KHMultiPWMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Gives back a fresh F1KHMultiPWMComposite for the given parent and style, so the TAUB/TAUD
     * child dispatch above is what the user gets.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,  int style) {
        return new F1KHMultiPWMComposite(parent, style);
    }

}
