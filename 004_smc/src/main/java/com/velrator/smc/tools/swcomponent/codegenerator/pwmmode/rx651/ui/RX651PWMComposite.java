/*
 * Adjusts the inherited PWM settings panel for one device by disposing widgets for external-clock
 * noise filters and I/O pins that the selected resource or package pin count lacks. setNonexistPin
 * sets the inherited noIO flags from pinCount and resource, and disposeIO reads those flags
 * together with pinCount and isPwm1, so the flags must be set before disposeIO runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX651PWMComposite extends PWMComposite {
	public RX651PWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void disposeExtClk() {
        // MTU0 keeps every external-clock widget, so nothing is disposed.
        if ("MTU0".equals(resource)) {
            return;
        }
        // ExtClk
        if ("TPU".equals(ip)) {
            grpExtClk.dispose();
        } else if ("MTU2".equals(resource)) {
            // placeholder label takes the place of the disposed checkbox
            Label lblDummy = new Label(grpExtClk, SWT.NONE);
            // The placeholder is moved while chkExtNoiseD still exists, because that checkbox is
            // its position anchor; disposing first would leave nothing to move below.
            lblDummy.moveBelow(chkExtNoiseD);
            chkExtNoiseD.dispose();
        } else {
        	// All other non-TPU resources lose both the C and D noise-filter checkboxes, and no
        	// placeholder is added.
        	chkExtNoiseC.dispose();
        	chkExtNoiseD.dispose();
        }
	}
	
	@Override
	protected void setNonexistPin(IPlatform platform) {
	    // With 100 pins, C and D are set true for MTU7 and reset to false for any other resource.
	    // With 64 pins, flags are only ever set true, never cleared, and other pin counts leave
	    // every flag unchanged.
	    if (100 == pinCount) {
	        noIOC = noIOD = "MTU7".equals(resource);
	    }
        else if (64 == pinCount) {
            if ("MTU0".equals(resource) || "MTU7".equals(resource)) {
                noIOD = noIOC = true;
            }
            else if ("MTU1".equals(resource) || "TPU4".equals(resource)) {
                noIOA = true;
            }
            else if ("TPU0".equals(resource)) {
                noIOD = noIOC = noIOA = true;
            }
            else if ("TPU3".equals(resource)) {
                noIOD = noIOC = noIOB = noIOA = true;
            }
        }
	}
	
	@Override
	protected void disposeIO() {
        // When A is absent, B takes over A's layout data, so B's label and combo move into the
        // grid position A had.
        if (noIOA) {
            cmbIOA.dispose();
            lblIOA.dispose();
            lblIOB.setLayoutData(gdlblApin);
            cmbIOB.setLayoutData(gdcmbApin);
        }
        if (noIOB) {
            cmbIOB.dispose();
            lblIOB.dispose();
        }
        
        super.disposeIO();
        
        // Because && binds tighter than ||, isPwm1 limits only MTU1, TPU0 and TPU4. With 64 pins,
        // TPU3 disposes the whole group in any mode, while MTU1 does so only when isPwm1 is true.
        if (64 == pinCount
        		&& ("TPU3".equals(resource) || ("MTU1".equals(resource) || "TPU0".equals(resource) || "TPU4".equals(resource))
        		    && isPwm1)) {
            grpIO.dispose();
        }
	}
}
