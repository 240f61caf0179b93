/*
 * Wraps the input source given to its constructor and hands it back unchanged.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputSourceNameEvent  {
	private IInputSource inputSource;
	public InputSourceNameEvent(IInputSource inputSource){
		this.inputSource = inputSource;
	}
	public IInputSource getInputSource(){
		return inputSource;
	}
}
