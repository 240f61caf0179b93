/*
 * Reacts to a new input arriving on the clock-source socket. If the socket already has a different
 * selection, it selects the new input, and in every case it attaches the shared value listener to
 * that input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;

public class ClkSourceInputSocketInputListener implements IInputSocketInputListener {
	
    private InputSocket clkSocket;
    private ClkSourceInputValueListener valueListener = null;

	public ClkSourceInputSocketInputListener(InputSocket clkSocket,
			ClkSourceInputValueListener valueListener) {
		super();
		this.clkSocket = clkSocket;
		this.valueListener = valueListener;
	}

	@Override
	public void inputChanged(InputSockectInputEvent event) {
		if (event == null) {
			return;
		}
		String oldSelection = clkSocket.getSelection();
		
		// With no current selection the socket is left unchanged; ids are compared ignoring case.
		if(oldSelection!=null){
			if(!oldSelection.equalsIgnoreCase(event.getInput().getId())){
				clkSocket.setSelection(event.getInput().getId());
			}
		}
		event.getInput().addValueListener(valueListener);
	}

}
