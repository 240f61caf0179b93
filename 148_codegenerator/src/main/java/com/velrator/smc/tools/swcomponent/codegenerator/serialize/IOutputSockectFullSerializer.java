/*
 * Contract for writing an output socket's full state into a single Memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOutputSockectFullSerializer {

	Memento serialize();

}
