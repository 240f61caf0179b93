package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

/**
 * Holds only the input. The value has to be read from it.
 */
public class InputValueEvent {

	/**
	 * Creates a new value event for the given input.
	 * 
	 * @param input
	 *            Input
	 */
	public InputValueEvent(IInput input) {
		this.input = input;
	}

	/**
	 * Returns the input of this event.
	 * 
	 * @return Input
	 */
	public IInput getInput() {
		return input;
	}

	/**
	 * Input.
	 */
	private IInput input;
}
