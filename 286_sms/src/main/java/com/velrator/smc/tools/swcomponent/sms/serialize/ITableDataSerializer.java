/*
 * Single-method contract that writes table data out as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface ITableDataSerializer {

	Memento serialize();

}
