/*
 * Contributor that adds its own section to a project file's root memento.
 */
package com.velrator.smc.pg;

import com.velrator.smc.service.serialize.Memento;

public interface IProjectFileStuff {
	void fillMemento(Memento rootMemento, final StuffProperties properties);
}
