package com.velrator.smc.service.serialize;

import com.velrator.smc.service.ISMCServiceEntry;

/**
 * IMementoServiceEntry is an interface for entry of IMementoService.
 * 
 * 
 */
@Deprecated
public interface IMementoServiceEntry extends ISMCServiceEntry {

	/**
	 * Retrieve the root memento.
	 * @return root memento
	 */
	public Memento getRoot();

	/**
	 * Set the root memento.
	 * 
	 * @param memento The root memento
	 */
	public void setRoot(Memento memento);
}
