/*
 * RX66T bus panel variant for the RX72T that changes only the error note text, chosen by pin count
 * and by whether the device has USB.
 */
package com.velrator.smc.swc.cg.rx.buses.rx72t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui.RX66TBSCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72TBSCComposite extends RX66TBSCComposite {

	public RX72TBSCComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
    protected void updateLabelErrorNote()
    {
	    int pinCount = Constants.getPlatform(getAllocatable().getProject()).getPinCount();
	    String deviceId = Constants.getPlatform(getAllocatable().getProject()).getId();
	    
	    // Only 144 and 100 pins set a note; for any other pin count the label keeps the text it
	    // already had. At 100 pins, the device ID decides between the USB and non-USB wording.
	    if(pinCount == 144)
	    {
	        lblErrornote.setText(Messages.RX72TBUSESComposite_lblErrornote_text_144);
	    }
	    else if ((pinCount == 100) && isWithUSB(deviceId))
	    {
	        lblErrornote.setText(Messages.RX72TBUSESComposite_lblErrornote_text_100_USB);
	    }
	    else if ((pinCount == 100) && !isWithUSB(deviceId))
	    {
	        lblErrornote.setText(Messages.RX72TBUSESComposite_lblErrornote_text_100_noUSB);
	    }
    }
}
