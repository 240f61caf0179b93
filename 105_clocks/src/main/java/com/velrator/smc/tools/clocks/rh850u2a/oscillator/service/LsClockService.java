/*
 * Supplies a constant output value of 240 and reads no options.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import javafx.scene.Parent;

public class LsClockService extends Parent {

	public double getOutputValue() {
		return 240;
	}
	
}
