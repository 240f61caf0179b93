/*
 * Writes board state into a Memento and reads it back; the default reader does nothing.
 */
package com.velrator.smc.service.platform;

import com.velrator.smc.service.serialize.Memento;

public interface IBoardSource {
	public void fillMemento(Memento root);
	public void readMemento(Memento root);
	public default void readDefaultMemento(Memento root){
		
	}
}
