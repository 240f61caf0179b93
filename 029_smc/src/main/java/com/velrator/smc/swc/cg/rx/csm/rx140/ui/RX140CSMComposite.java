/*
 * Extends the RX231 scan-mode panel for RX140 with a conversion-cycle group of two radio buttons,
 * placed above the self-diagnosis group. The same method also builds the A/D select,
 * reference-voltage and ELC groups. initializeUI binds each radio button to its item of the
 * ConvertCycle option, the option that RX140CSM keys its CYCLESL tags on.
 */
package com.velrator.smc.swc.cg.rx.csm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui.RX231CSMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX140CSMComposite extends RX231CSMComposite {

	/**
	 * These stay null until createConvCycleGrp runs, which addIp2UIItems calls.
	 */
	protected Group grpConvCycle;
	protected Button rdo3cycle;
	protected Button rdo2cycle;

	public RX140CSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addIp2UIItems() {
		createADSelectGrpRX130(); // A/D Select Group, Add the bypass channel
		createConvCycleGrp();
		createHiRefVoltGrp();
		createLowRefVoltGrp();
		createELCGrp();
	}

	protected void createConvCycleGrp() {
		this.grpConvCycle = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpConvCycle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpConvCycle = new GridLayout(2, false);

		glgrpConvCycle.marginTop = 3;
		glgrpConvCycle.marginBottom = 3;
		glgrpConvCycle.horizontalSpacing = 20;
		this.grpConvCycle.setLayout(glgrpConvCycle);
		this.grpConvCycle.setText(Messages.ConvCycleGRP);

		this.toolkit.adapt(this.grpConvCycle);

		this.rdo3cycle = new Button(grpConvCycle, SWT.RADIO);
		GridData gdrdo3cycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);		
		this.rdo3cycle.setLayoutData(gdrdo3cycle);
		// Setting widthHint after setLayoutData still takes effect because the button holds this
		// same GridData object, so the 3-cycle button gets width alignLengthIndex.
		gdrdo3cycle.widthHint = alignLengthIndex;

		this.rdo2cycle = new Button(grpConvCycle, SWT.RADIO);
		this.rdo2cycle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		this.grpConvCycle.moveAbove(this.grpSFDsetting);
	}

	@Override
	protected void initializeUI() {
		// The base setup runs first. Each RadioButtonBindingItem is then created without being
		// stored, so only what its constructor does takes effect.
		super.initializeUI();

		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		/* 3Cycle */
		new RadioButtonBindingItem(rdo3cycle, options.getOption("ConvertCycle").getItem("3Cycle"));
		/* 2Cycle */
		new RadioButtonBindingItem(rdo2cycle, options.getOption("ConvertCycle").getItem("2Cycle"));
	}

}
