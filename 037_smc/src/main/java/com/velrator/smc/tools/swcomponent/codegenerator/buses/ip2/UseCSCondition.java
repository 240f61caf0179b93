/*
 * Enables the UseCS option only while the BCLKpin input socket holds a non-null, non-zero value.
 * attachToOption finds that socket through the allocatable's option source and attaches a
 * listener. The listener's notifyEffectiveChanged call makes the condition re-evaluate through
 * getEnabled. While the condition is disabled, getErrorSetting supplies the BCLK-pin message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The condition of UseCS. Enabled only when the BCLK pin is available.
 */
public class UseCSCondition extends AbstractComplexCondition {

	private IInputSocket inputBclkPin;

	private InputSocketValueListener bclkPinListener;

	@Override
	protected void attachToOption() {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		inputBclkPin = options.getInputSocket("BCLKpin"); //$NON-NLS-1$
		bclkPinListener = new InputSocketValueListener(inputBclkPin);
		inputBclkPin.addValueListener(bclkPinListener);
	}

	@Override
	protected boolean getEnabled() {
		Double bclkPin = (Double) inputBclkPin.getValue();
		// Null or exactly 0 means no BCLK pin is available, so the condition reports false.
		if (bclkPin == null || (Double.compare(bclkPin, 0) == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * The input listener.
	 */
	private class InputSocketValueListener implements IInputSocketValueListener {

		private IInputSocket inputSocket;

		public InputSocketValueListener(IInputSocket inputSocket) {
			this.inputSocket = inputSocket;
		}

		public void valueChanged(InputSockectValueEvent event) {
			// A change to null fires no notification, so the effective state is refreshed only
			// when the socket gets a non-null value.
			if (inputSocket.getValue() != null) {
				notifyEffectiveChanged();
			}
		}
	}

	@Override
	protected String getErrorSetting() {

		return Messages.errorBCLKpinDisabled;
	}

}
