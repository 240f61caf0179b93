package com.velrator.smc.service.pin;

import java.util.Collection;

/**
 * A named group of bindings. Name listeners get a PinSourceNameEvent that carries this source.
 */
public interface IPinSource {

	/**
	 * return display name 
	 * @return
	 */
	public String getDisplay();

	/**
	 * return descritpion for binding in current source
	 * @return
	 */
	public String getDescription();

	/**
	 * return all pins in current source
	 * @return
	 */
	public Collection<IPinBinding> getBindings();

	/**
	 * listen current source name changed
	 * @param listener
	 */
	public void addNameListener(IPinSourceNameListener listener);

	public void removeNameListener(IPinSourceNameListener listener);

}
