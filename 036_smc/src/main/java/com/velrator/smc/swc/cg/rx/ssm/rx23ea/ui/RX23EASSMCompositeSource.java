/*
 * Factory hook through which the composite-source framework gets the RX23E-A panel:
 * createCompositeInternal builds a RX23EASSMComposite with the caller's parent and style.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * RX23E-A SSM Composite Source class
 * 
 *
 */
public class RX23EASSMCompositeSource extends AbstractCompositeSource {
	
	public RX23EASSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * 実際のRX23E-A用Compositeを作成します。
	 * 
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		// The returned panel drops the note group whenever updateNote runs.
		return new RX23EASSMComposite(parent, style);
	}

}
