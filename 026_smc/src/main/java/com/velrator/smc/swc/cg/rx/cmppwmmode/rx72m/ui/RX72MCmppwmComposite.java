/*
 * RX72M panel built on the RX66T one: it skips the ADSM group, disposes the DCM group on channel 6
 * and, on the 100-pin RX72M package, disposes the 3A toggle and U3B controls whose options are
 * null.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MCmppwmComposite extends RX66TCmppwmComposite {
	
	public RX72MCmppwmComposite(Composite parent, int style) {
		super(parent, style);		
	}

	@Override
	protected void createADSMset() {
	}
	
	@Override
	protected void updateChanNo() {
		// Runs before super.updateChanNo, so the group is already disposed when the parent updates
		// the channel.
		if("6".equals(channel)){			
			grpDCMset.dispose();
		}
		super.updateChanNo();
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();

		ISMCProject project = getAllocatable().getProject();
		boolean isRX72M100pin = "RX72M".equals((Constants.getPlatform(project).getGroup()))
				&&pinCount==100;
		if (isRX72M100pin) {

			if (null == opt3Atog) {
				Constants.disposeControls(chkCmp3Atog);
			}

			if (null == optEnU3B) {
				Constants.disposeControls(chkCmpU3B);
			}
			if (null == optU3B) {
				Constants.disposeControls(cmbCmp3BP);
			}

		}
	}

}
