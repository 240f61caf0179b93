package com.velrator.smc.swc.cg.rx.csm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Hands the framework an RX26TCSMComposite for the given allocatable.
 */
public class RX26TCSMCompositeSource extends AbstractCompositeSource{

	/**
	 * constructor
	 * 
	 * @param allocatable widget source
	 */
	public RX26TCSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * create setting UI
	 * 
	 * @param parent
	 *            widget branch point
	 * @param style
	 *            widget style information
	 * 
	 * @return composite
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TCSMComposite( parent, style);
	}
}
