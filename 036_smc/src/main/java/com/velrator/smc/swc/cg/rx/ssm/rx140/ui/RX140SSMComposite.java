/*
 * Adds a conversion-cycle group to the 2B single-scan-mode settings panel, holding two radio
 * buttons for the 3-cycle and 2-cycle choices. addUI builds every group in a fixed order and
 * places the new group right after the A/D select group. initializeOption reads the "ConvertCycle"
 * option from the allocatable's option source. initializeUI then binds each radio button to one
 * item of that option, so it needs optConvCycle to have been set by initializeOption first.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ui.SSM2BComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX140SSMComposite extends SSM2BComposite {

	protected Group grpConvCycle;

	protected Button rdo3cycle;
	protected Button rdo2cycle;

	protected IOption optConvCycle;

	public RX140SSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addUI() {
		// top settings.
		createADSelectGrp();
		// Built here so it joins the top settings; createConvCycleGrp also moves it ahead of
		// grpSFDsetting.
		createConvCycleGrp();

		// left
		createHiRefVoltGrp();
		createLowRefVoltGrp();

		// right
		createDataBufferGrp();

		createELCGrp();

		// AB complex
		addNoteABComplexCond();
	}

	/**
	 * 变换 周期设定
	 * 
	 */
	protected void createConvCycleGrp() {
		// A two-column grid puts both radio buttons on one row, 20 pixels apart.
		this.grpConvCycle = new Group(inadvancecomposite, SWT.NONE);
		this.grpConvCycle.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpConvCycle = new GridLayout(2, false);
		glgrpConvCycle.marginTop = 3;
		glgrpConvCycle.marginBottom = 3;
		glgrpConvCycle.horizontalSpacing = 20;
		this.grpConvCycle.setLayout(glgrpConvCycle);
		this.grpConvCycle.setText(Messages.ConvCycleGRP);

		toolkit.adapt(grpConvCycle);

		this.rdo3cycle = new Button(this.grpConvCycle, SWT.RADIO);
		GridData gdrdo3cycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.rdo3cycle.setLayoutData(gdrdo3cycle);
		// Setting widthHint after setLayoutData still takes effect, because the button keeps this
		// same GridData object.
		gdrdo3cycle.widthHint = align_checkbox_index;
		this.rdo2cycle = new Button(this.grpConvCycle, SWT.RADIO);
		this.rdo2cycle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));

		// Moves the group before grpSFDsetting among its siblings, so it is laid out ahead of that
		// group.
		grpConvCycle.moveAbove(grpSFDsetting);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// Option lookup key; its items "3Cycle" and "2Cycle" are read in initializeUI.
		this.optConvCycle = options.getOption("ConvertCycle");
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Each binding ties one radio button to one item of the conversion-cycle option.
		new RadioButtonBindingItem(this.rdo3cycle, this.optConvCycle
				.getItem("3Cycle"));
		new RadioButtonBindingItem(this.rdo2cycle, this.optConvCycle
				.getItem("2Cycle"));
	}
}
