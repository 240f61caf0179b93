package com.velrator.smc.service.pin;

public interface IPinIO {

	public enum IODirection {
		I, O, NONE
	}
	/**
	 * AbstractPinIO keeps one binding at a time. A second attachTo replaces the first.
	 */
	public void attachTo(IPinBinding binding);
	
	public void detachFrom(IPinBinding binding);
	
	/**
	 * return current direction of ports
	 */
	public IODirection getIO();

	/**
	 * set for pins direction
	 * @param dir
	 */
	public void setIO(IODirection dir);

	/**
	 * add io changed listener
	 * @param listener
	 */
	public void addIOListener(IIOListener listener);

	public void removeIOListener(IIOListener listener);
}
