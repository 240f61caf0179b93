/*
 * Single-method contract that writes a block out as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IBlockSerializer {

	Memento serialize();
	
}
