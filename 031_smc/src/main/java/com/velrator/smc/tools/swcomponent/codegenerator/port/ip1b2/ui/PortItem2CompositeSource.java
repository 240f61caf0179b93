/*
 * Factory that keeps the pin allocatable for the base class; createCompositeInternal returns a new
 * PortItem2Composite with the given parent, and that composite ignores the style argument.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * ソースクラス。
 *
 */
public class PortItem2CompositeSource extends AbstractCompositeSource {

	/**
	 * コンストラクタ。
	 *
	 */
	public PortItem2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * start.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortItem2Composite(parent, style);
	}
}
