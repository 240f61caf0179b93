/*
 * Supplies RX261SPIModeComposite instances to the composite-source framework for a single parent
 * Allocatable, which is passed on unchanged to the base constructor.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261SPIModeCompositeSource extends AbstractCompositeSource {

	/**
	 * コンストラクタ
	 * @param allocatalbe 親Allocatable
	 */
	public RX261SPIModeCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	/**
	 * Each call builds a new composite with the given SWT parent and style; nothing is cached
	 * here, so two calls yield two separate widgets.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX261SPIModeComposite(parent, style);
	}
}
