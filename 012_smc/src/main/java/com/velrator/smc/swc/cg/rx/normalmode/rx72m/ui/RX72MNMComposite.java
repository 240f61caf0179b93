/*
 * Adapts the normal-mode panel inherited from NMComposite for the RX72M. The constructor removes
 * two label/combo pairs right after the parent builds them. initializeUI hides noise-filter
 * checkboxes before the parent's own initialization. disposeADset also discards the AD settings
 * group when the resource is MTU8.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx72m.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui.NMComposite;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX72MNMComposite extends NMComposite {
	
	protected GridData gdcmbIO;
	protected GridData gdcmbIOL;
	protected GridData gdcmbIO6;

	public RX72MNMComposite(Composite parent, int style) {
		super(parent, style);
		lblNMInt1.dispose();
		cmbNMInt1.dispose();
		lblNMInt2.dispose();
		cmbNMInt2.dispose();
	}

	@Override
	protected void initializeUI() {
		//hide noise filter checkboxes whose options are absent on the 100-pin RX72M
		ISMCProject project = getAllocatable().getProject();
		if("RX72M".equals(Constants.getPlatform(project).getGroup())
				&& pinCount == 100){
			// Each checkbox is hidden only when its matching option is null, meaning the option
			// source did not supply it.
			if(optNoiseA == null)    Constants.hideControls(chkNoiseA);
			if(optNoiseB == null)    Constants.hideControls(chkNoiseB);
			if(optNoiseC == null)    Constants.hideControls(chkNoiseC);
			if(optNoiseD == null)    Constants.hideControls(chkNoiseD);
		}
		super.initializeUI();
	}

	@Override
	protected void createADSMset() {

	}
	
	@Override
	protected void disposeADset() {
		super.disposeADset();
		if("MTU8".equals(resource)){
			grpADset.dispose();
		}
	}

}
