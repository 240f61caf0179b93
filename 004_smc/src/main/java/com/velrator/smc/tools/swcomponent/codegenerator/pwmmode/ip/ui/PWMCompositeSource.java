/*
 * Supplies the PWM settings UI to the shared composite framework. The Allocatable goes to the base
 * class, and each createCompositeInternal call builds a new PWMComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PWMCompositeSource extends AbstractCompositeSource {
    
    public PWMCompositeSource(Allocatable allocatalbe) {
	super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
	return new PWMComposite(parent, style);
    }
}
