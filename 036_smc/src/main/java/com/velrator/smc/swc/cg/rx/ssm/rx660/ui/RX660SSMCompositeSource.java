package com.velrator.smc.swc.cg.rx.ssm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the UI composite for RX660SSM, which creates this source in initializeComposite.
 */
public class RX660SSMCompositeSource extends AbstractCompositeSource {

	/**
	 * @fn RX660SSMCompositeSource
	 *
	 *
	 * @brief Constructor of class RX660SSMCompositeSource.
	 *
	 * @param allocatable
	 *            : the allocatable to bind to
	 */
	public RX660SSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.
	 * widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int type) {
		// The type argument is passed to RX660Composite as its SWT style.
		return new RX660Composite(parent, type);
	}

}
