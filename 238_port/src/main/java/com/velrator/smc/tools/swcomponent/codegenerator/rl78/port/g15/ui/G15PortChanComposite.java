/*
 * Channel editing panel for G15 that reuses PortChanComposite. After each port status check it
 * clears the temporary pin's buffer, output current and CCS15 flags, mirroring
 * G15PortItem.setPinInfo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("rawtypes")
public class G15PortChanComposite extends PortChanComposite{
	public G15PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkPortstatus(){
		super.checkPortstatus();
		// Runs after super, so these values override whatever the base check set.
		tempportPin.setTTLbuffer("false");
		tempportPin.setInputBuffer("false");
		tempportPin.setOutputCurrent("false");
		tempportPin.setOutputMaxCurrent("false");
		tempportPin.setCCS15("false");			
	}
}
