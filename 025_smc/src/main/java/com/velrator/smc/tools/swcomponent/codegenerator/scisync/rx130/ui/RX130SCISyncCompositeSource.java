/*
 * Builds the settings page for the active work mode: RecvMode gives RX130SCISyncRecvComposite,
 * TransMode gives RX130SCISyncTransComposite, and BothMode or any other value gives
 * RX130SCISyncComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130SCISyncCompositeSource extends SCISyncCompositeSource {

	public RX130SCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		SCISyncComposite sciComposite;
		
		
		String mode = getActiveMode();

		// The case strings are the FilterItem ids from RX130SCISyncFilter. getActiveMode must not
		// return null, because a switch on a null String throws NullPointerException.
		switch (mode) {

		case "RecvMode":
			
			sciComposite = new RX130SCISyncRecvComposite(parent, style);
			break;
			
		case "BothMode":
			
			sciComposite = new RX130SCISyncComposite(parent, style);
			break;
			
		case "TransMode":
			sciComposite = new RX130SCISyncTransComposite(parent, style);
			break;

		default:
			sciComposite = new RX130SCISyncComposite(parent, style);
		}

		return sciComposite;
	}

}
