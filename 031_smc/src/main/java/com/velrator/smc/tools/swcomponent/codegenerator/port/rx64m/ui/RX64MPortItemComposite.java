package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class PortItemComposite.
 * <p>Port pin composite of RX64M without the high drive combo
 * 
 */
public class RX64MPortItemComposite extends PortItemComposite {

	public RX64MPortItemComposite(Composite parent, int style) {
		super(parent, style);
		// The per-pin high-drive combo is disposed once the base has built it. The checkbox alone
		// then carries the high-drive state.
		cmbHighdrive.dispose();
	}
	
	/**
	 * High-speed drive control. 
	 * <p>When the pin direction is In, the high drive checkbox is cleared and grayed out
	 * <p>When the pin is Out or unused, the state follows the pin's high drive information
	 */
	@Override
	protected void highDriveenable() {
		// If none of In, Out or Unuse is active, the checkbox is left untouched.
		if (optUseStatus.isActive("In")) {
			/* Disable highdrive when Pin Direction is In */
			chkHighdrive.setEnabled(false);
			chkHighdrive.setSelection(false);
		} else if (optUseStatus.isActive("Out") || optUseStatus.isActive("Unuse")) {
			// The checkbox is enabled first, so when Pininfor is null or gives no match, it stays
			// enabled with its selection unchanged.
			chkHighdrive.setEnabled(true);
			if (Pininfor != null) {
				// "fixhigh" forces the checkbox on and locks it. Any value other than "fixhigh" or
				// "true" keeps it enabled and leaves the selection as it was.
				if ("fixhigh".equals(Pininfor.getHighDrive())) {
					chkHighdrive.setEnabled(false);
					chkHighdrive.setSelection(true);
				} else if ("true".equals(Pininfor.getHighDrive())) {
					/* Enable highdrive when HighDrive is True */
					chkHighdrive.setEnabled(true);
				}
			}
		}
		
	}
}
