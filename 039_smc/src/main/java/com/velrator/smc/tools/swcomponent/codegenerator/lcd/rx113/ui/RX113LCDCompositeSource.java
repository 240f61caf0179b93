/*
 * Supplies RX113LCDComposite as the settings UI for an allocatable component; RX113LCD creates
 * this source and passes itself as that component.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113LCDCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor.
	 */
	public RX113LCDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new panel under the given parent with the given SWT style.
		return new RX113LCDComposite(parent, style);
	}

}
