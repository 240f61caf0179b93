/*
 * Single-method contract that writes an option's full state as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionFullSerializer {

	Memento serialize();

}
