/*
 * Produces a memento for an input socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IInputSockectSerializer {

	Memento serialize();

}
