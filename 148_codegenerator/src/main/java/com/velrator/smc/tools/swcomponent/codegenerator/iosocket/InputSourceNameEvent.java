package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

/**
 * Holds only the source reference. Anything else must be read from the source itself.
 */
public class InputSourceNameEvent {
	private IInputSource inputSource;

	/**
	 * Creates a new name event for the given input source.
	 * 
	 * @param inputSource
	 *            Input source
	 */
	public InputSourceNameEvent(IInputSource inputSource) {
		this.inputSource = inputSource;
	}

	/**
	 * Returns the input source of this event.
	 * 
	 * @return Input source
	 */
	public IInputSource getInputSource() {
		return inputSource;
	}
}
