/*
 * Single-method contract that writes an item out as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IItemSerializer {

	Memento serialize();

}
