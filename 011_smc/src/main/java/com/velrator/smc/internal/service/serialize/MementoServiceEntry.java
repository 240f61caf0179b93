/*
 * Holds a single root Memento: getRoot returns null until setRoot stores one, setRoot replaces it,
 * and release clears it.
 */
package com.velrator.smc.internal.service.serialize;

import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;

public class MementoServiceEntry implements IMementoServiceEntry {

	private Memento root;
	
	@Override
	public Memento getRoot() {
		return root;
	}
	
	@Override
	public void setRoot(Memento root) {
		this.root = root;
	}

	@Override
	public void release() {
		root = null;
	}

}
