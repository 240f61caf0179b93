/*
 * Passes each value change of a clock-source input to the registered string consumers, casting the
 * input's value to String.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputValueEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class ClkSourceInputValueListener implements IInputValueListener {

	/**
	 * Created on the first add; as a HashSet, it notifies each distinct consumer once per change,
	 * in no fixed order.
	 */
	private Set<Consumer<String>> inputListeners;

	@Override
	public void valueChanged(InputValueEvent event) {
		this.notifyInputChanged((String) event.getInput().getValue());
	}

	private void notifyInputChanged(String val) {
		if (inputListeners != null) {
			for (Consumer<String> inputListener : inputListeners) {
				inputListener.accept(val);
			}
		}
	}

	public void addInputListener(Consumer<String> listener) {
		if (inputListeners == null) {
			inputListeners = new HashSet<Consumer<String>>();
		}
		inputListeners.add(listener);
	}

	/**
	 * Removing before any add does nothing.
	 */
	public void removeInputListener(Consumer<String> listener) {
		if (inputListeners == null) {
			return;
		}
		inputListeners.remove(listener);
	}
}
