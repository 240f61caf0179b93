/*
 * Source for the RX71M channel composite; it passes the Allocatable to PortChanCompositeSource
 * unchanged and overrides only the factory hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX71MPortChanCompositeSource.
 */
public class RX71MPortChanCompositeSource extends PortChanCompositeSource{
	
	/**
	 * Instantiates a new port chan composite source.
	 *
	 * @param allocatalbe Allocatable
	 */
	public RX71MPortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		// Each call builds a fresh RX71MPortChanComposite, so every composite made here lacks the
		// high-drive-all combo.
		return new RX71MPortChanComposite(parent, style);
	}

}
