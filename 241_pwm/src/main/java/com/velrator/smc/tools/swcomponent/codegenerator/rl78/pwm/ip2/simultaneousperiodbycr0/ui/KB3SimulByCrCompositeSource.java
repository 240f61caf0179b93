/*
 * Couples an allocatable to the tabbed editor: the base source keeps the allocatable, and this
 * subclass only supplies the widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Provides the editor for its allocatable, the tabbed KB3SimulByCrComposite.
 */
public class KB3SimulByCrCompositeSource extends AbstractCompositeSource {

	public KB3SimulByCrCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call creates a new KB3SimulByCrComposite with the caller's parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new KB3SimulByCrComposite(parent, style);
	}
}
