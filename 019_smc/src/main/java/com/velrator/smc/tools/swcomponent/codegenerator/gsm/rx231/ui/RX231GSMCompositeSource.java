/*
 * RX231GSM.initializeComposite returns this source, which passes the allocatable to the base class
 * and makes createCompositeInternal build an RX231GSMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231GSMCompositeSource extends AbstractCompositeSource{

	public RX231GSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The int argument becomes the new composite's SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite comp, int num) {
		return new RX231GSMComposite(comp,num);
	}

}
