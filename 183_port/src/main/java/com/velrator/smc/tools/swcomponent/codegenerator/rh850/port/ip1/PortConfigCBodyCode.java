/*
 * Builds the configuration C body code for a port allocatable. It adds three Init entries to the
 * globals inherited from the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class PortConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * constructor function
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public PortConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * getGlobal
	 * <p>
	 * create global Collection like below
	 * <p>
	 * Init➪Type➪Init
	 * <p>
	 * Init.p_uart_configuration➪Type➪Port_Create
	 * <p>
	 * Init.p_uart_configuration➪Function➪R_p_uart_Create
	 * @return Collection<Global>
	 */
	public Collection<Global> getGlobal() {
		// The inherited entries come first in a new list, followed by the three added entries in a
		// fixed order.
		Collection<Global> globles=new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace="Init";
		String key="Type";
		String value="Init";
		globles.add(new Global(namespace,key,value));
		
		namespace="Init."+this.getFileName();
		key="Type";
		value="Port_Create";
		globles.add(new Global(namespace,key,value));
		
		key="Function";
		// For the file name p_uart_configuration, this gives R_p_uart_configuration_Create.
		value="R_"+this.getFileName()+"_Create";
		globles.add(new Global(namespace,key,value));
		return globles;
	}
}
