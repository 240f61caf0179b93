/*
 * Keeps the shared value listener attached to the input currently selected in the clock-source
 * socket. On each selection change it detaches the listener from the previous input and attaches
 * it to the newly selected one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectSelectionEvent;

public class ClkSourceInputSocketSelectionListener implements IInputSocketSelectionListener {
	
    private ClkSourceInputValueListener valueListener;

    /**
     * Null until the first selection event, so the first change only adds the listener.
     */
    private IInput currentInput;
	
	public ClkSourceInputSocketSelectionListener(
			ClkSourceInputValueListener valueListener) {
		this.valueListener = valueListener;
	}

	@Override
	public void selectionChanged(InputSockectSelectionEvent event) {
		IInputSocket socket = event.getInputScocket();
        IInput input = socket.getInput(socket.getSelection());
		
        if (currentInput != null) {
            currentInput.removeValueListener(valueListener);
        }
        currentInput = input;
        input.addValueListener(valueListener);

	}
}
