/*
 * Supplies the RX66T PWM settings panel by reusing the RX71M composite source and overriding only
 * its factory method. The method returns an RX66TPWMComposite, so the ADSM group and the RX66T pin
 * layout rules apply.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TPWMCompositeSource extends RX71MPWMCompositeSource {

	/**
	 * Constructor.
	 * 
	 * @param allocatalbe
	 *            the allocatable
	 */
	public RX66TPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		AbstractComposite composite = new RX66TPWMComposite(parent, style);
		return composite;
	}

}
