/*
 * Supplies the SWT settings panel for the TAU interval timer of an allocatable by overriding the
 * composite factory hook of AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TAUCompositeSource extends AbstractCompositeSource {

	public G24TAUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a fresh G24TAUIntervaltimerComposite under the given parent with the given
	 * style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TAUIntervaltimerComposite(parent, style);
	}
}
