/*
 * Composite source whose createCompositeInternal supplies a new RX26T POE composite under the
 * given SWT parent.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * POE composite plug-in source.
 */
public class RX26TPOECompositeSource extends AbstractCompositeSource {
	
	/**
	 * 构造函数.
	 *
	 * @param allocatalbe 可分配实现.
	 */
	public RX26TPOECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is built on each call; nothing is cached here.
		return new RX26TPOEComposite(parent, style);
	}
	
}
