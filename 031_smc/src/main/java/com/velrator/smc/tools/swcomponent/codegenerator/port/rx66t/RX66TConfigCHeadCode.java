/*
 * Builds the global values for the port header template: every global the base class supplies,
 * plus two entries in the RX_PORT namespace, a fixed Type entry and an rx66tTag entry carrying the
 * device tag given to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * RX66T configured class file .h source code
 *
 */
public class RX66TConfigCHeadCode extends ConfigurationCHeadCode {

	private String deviceTag;
	
	public RX66TConfigCHeadCode(Allocatable parent,String device) {
		super(parent);
		this.deviceTag = device;
	}

	@Override
	public Collection<Global> getGlobal() {

		// The added entries go into this new list, not into the collection returned by super.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace = "RX_PORT"; 
		String key = "Type"; 
		String value = "RX_PORT"; 
		globles.add(new Global(namespace, key, value));
		
		// The tag is passed on as given, for example NoPGA, NoUSB, USB or the default RX66T chosen
		// by RX66TPort.
		key = "rx66tTag"; 
		value = deviceTag; 
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}
}
