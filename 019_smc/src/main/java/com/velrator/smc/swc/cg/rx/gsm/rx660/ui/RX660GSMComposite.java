/*
 * Builds the RX660 group scan settings page on top of GSM4Composite. adjustUI adds a reference
 * voltage group holding two radio buttons and places it above the SFD settings group. initializeUI
 * binds those buttons to the AVCC_AVSS and VREFH_VREFL items of RefVolSelect when that option
 * exists. The channel 01 hooks are left empty and the DSH channel group is disposed.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui.GSM4Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX660GSMComposite extends GSM4Composite {

	protected Group grpRefVolSet;

	protected Button rdoAVCC;

	protected Button rdoVREF;
	
	public RX660GSMComposite(Composite parent, int style) {
		super(parent, style);
		
	}
	
	protected void createRefVolSetGrp(){
		
		// Uses the base class's inadvancecomposite and grpSFDsetting, and adjustUI calls this only
		// after super.adjustUI has run.
		grpRefVolSet = new Group(inadvancecomposite, SWT.NONE);
		grpRefVolSet.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		GridLayout glgrpConvCycle = new GridLayout(2, false);
		glgrpConvCycle.marginTop = 3;
		glgrpConvCycle.marginBottom = 3;
		glgrpConvCycle.horizontalSpacing = 20;
		grpRefVolSet.setLayout(glgrpConvCycle);
		grpRefVolSet.setText(Messages.RefVolSetGRP);
		toolkit.adapt(grpRefVolSet);
		
		rdoAVCC = new Button(grpRefVolSet, SWT.RADIO);
		GridData gdrdoAVCC = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		rdoAVCC.setLayoutData(gdrdoAVCC);
		// The hint is set after setLayoutData, but on the same GridData object, so it still takes
		// effect at layout time.
		gdrdoAVCC.widthHint = alignLengthIndex;
		
		rdoVREF = new Button(grpRefVolSet, SWT.RADIO);
		rdoVREF.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		
		grpRefVolSet.moveAbove(grpSFDsetting);
	}
	
	@Override
	protected void getOptChan01(IAllocatableOptionSource options) {
	}
	
	@Override
	protected void adjustUI() {
		super.adjustUI();
		this.createRefVolSetGrp();
	}
	

	@Override
	protected void initializeUIChan01() {
	}
	
	@Override
	protected void initializeCh01UI() {
		// The DSH channel group is disposed rather than filled, and the interrupt text is adjusted
		// with "xx".
		grpDSHChansetting.dispose();
		
		adjustInterruptText("xx",channel);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();		
		
		
		final IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
	
		
		// Without a RefVolSelect option, both radio buttons stay unbound.
		if (options.getOption("RefVolSelect") != null) {
			new RadioButtonBindingItem(rdoAVCC,
					options.getOption("RefVolSelect").getItem("AVCC_AVSS"));
			new RadioButtonBindingItem(rdoVREF,
					options.getOption("RefVolSelect").getItem("VREFH_VREFL"));		
		} 
	}

}
