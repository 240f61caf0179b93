/*
 * Creates the L23 settings panel for an allocatable. L23LCD builds one in initializeComposite, and
 * createCompositeInternal returns a new L23LCDComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23LCDCompositeSource extends AbstractCompositeSource {
	public L23LCDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L23LCDComposite(parent, style);

	}

}
