package com.velrator.smc.service.toolchain;

/**
 * 
 * When select the item, tell the listener.
 * 
 * 
 */
public interface IOptionSelectionListener {

	/**
	 * Fired when the option changes the selection item.
	 * 
	 * @param event
	 *            Event for change the selection item.
	 */
	public void selectionChanged(OptionSelectionEvent event);
}
