package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Contract for an input's source: its id, its name, and listeners for name changes.
 */
public interface IInputSource {

	public String getId();

	public String getName();

	public void addNameListener(IInputSourceNameListener l);

	public void removeNameListener(IInputSourceNameListener l);
}
