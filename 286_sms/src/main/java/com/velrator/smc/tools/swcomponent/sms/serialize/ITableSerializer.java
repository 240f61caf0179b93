/*
 * Single-method contract that writes a table out as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface ITableSerializer {

	Memento serialize();	
	
}
