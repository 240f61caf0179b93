/*
 * Builds the RX231 SCI synchronous panel that matches the active mode, choosing among the
 * transmit, receive and general composites. Everything else is inherited from the RX130 source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui.RX130SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231SCISyncCompositeSource extends RX130SCISyncCompositeSource {

	public RX231SCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		AbstractComposite comp = null;
		String activeMode = this.getActiveMode();
		// "TransMode" gives the transmit panel, "RecvMode" the receive panel, and any other value
		// the general panel. A null mode would throw a NullPointerException from the string
		// switch.
		switch (activeMode) {
			case "TransMode":
				comp = new RX231SCISyncTransComposite(parent, style);
				break;
			case "RecvMode":
				comp = new RX231SCISyncRecvComposite(parent, style);
				break;
			default:
				comp = new RX231SCISyncComposite(parent, style);
				
				break;
		}
		
		return comp;
	}
	
}
