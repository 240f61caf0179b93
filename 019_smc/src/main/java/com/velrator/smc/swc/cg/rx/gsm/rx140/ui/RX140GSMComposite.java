/*
 * Extends the inherited group scan mode panel with a conversion-cycle group of two radio buttons.
 * The group is created right after the inherited A/D select group and is placed before grpSFD.
 * After the inherited UI setup, each button is bound to one item of the "ConvertCycle" option from
 * the allocatable's option source.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ui.GSMIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX140GSMComposite extends GSMIP2Composite {
	// RX140 additional functions
	protected Group grpConvCycle;
	/**
	 * Set by createConvCycleGrp and read by initializeUI, so the group must be built before the
	 * bindings are made.
	 */
	protected Button rdo3cycle;
	protected Button rdo2cycle;

	public RX140GSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void createADSelectGrp() {
		// The inherited A/D select group is built first, so the new group is added to
		// inadvancecomposite after it; moveAbove then fixes its final place.
		super.createADSelectGrp();
		createConvCycleGrp();
	}

	protected void createConvCycleGrp() {

		grpConvCycle = new Group(inadvancecomposite, SWT.NONE);
		grpConvCycle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout glgrpConvCycle = new GridLayout(2, false);
		glgrpConvCycle.marginTop = 3;
		glgrpConvCycle.marginBottom = 3;
		glgrpConvCycle.horizontalSpacing = 20;
		grpConvCycle.setLayout(glgrpConvCycle);
		grpConvCycle.setText(Messages.ConvCycleGRP);
		toolkit.adapt(grpConvCycle);

		// 3 Cycles
		rdo3cycle = new Button(grpConvCycle, SWT.RADIO);
		GridData gdrdo3cycle = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		rdo3cycle.setLayoutData(gdrdo3cycle);
		// The GridData is held by reference, so a width hint set after setLayoutData still counts
		// at the next layout.
		gdrdo3cycle.widthHint = alignCheckboxIndex;

		// 2 Cycles
		rdo2cycle = new Button(grpConvCycle, SWT.RADIO);
		GridData gdrdo2cycle = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		rdo2cycle.setLayoutData(gdrdo2cycle);
		// Reorders the new group in its parent's child list, so the grid layout shows it just
		// before grpSFD rather than at the end.
		grpConvCycle.moveAbove(grpSFD);

	}

	protected void initializeUI() {
		super.initializeUI();
		// setup convert cycle radio buttons
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// The binding objects are not stored here. Both buttons sit in one group, so SWT lets only
		// one of the 3Cycle and 2Cycle choices be selected.
		new RadioButtonBindingItem(rdo3cycle, options.getOption(
				"ConvertCycle").getItem("3Cycle"));
		new RadioButtonBindingItem(rdo2cycle, options.getOption(
				"ConvertCycle").getItem("2Cycle"));
	}

}
