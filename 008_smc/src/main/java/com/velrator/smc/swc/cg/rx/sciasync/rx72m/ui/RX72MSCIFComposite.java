/*
 * Settings panel for the SCIF generator. It extends SCIFComposite with a data-invert group that
 * the constructor creates and moves below the transfer-direction group. In initializeUI, after the
 * inherited setup, the group's Normal and Inverted radio buttons are bound to the matching items
 * of the DataInvert option, and the group is disposed when that option is missing. Unlike
 * RX72MSCIComposite, it changes neither flow-control nor 48-pin handling.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIFComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX72MSCIFComposite extends SCIFComposite {
	private Group grpDataInverSetting;

	private Button btnDataNormal;

	private Button btnDataInvert;
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public RX72MSCIFComposite(Composite parent, int style)
	{
		super(parent, style);
		//reset the position of group
		addDataInvertGroup();
	}
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		bindingDataInvertControl();
	}
	
	protected void addDataInvertGroup() {
		// Parented to this composite, so the inherited grid layout gives the group one cell filled
		// horizontally.
		grpDataInverSetting = new Group(this,SWT.NONE);
		
		grpDataInverSetting.setLayout(new GridLayout(2, false));
		grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true , false, 1, 1));
		grpDataInverSetting.setText(Messages.SCI_DATAINVERT);
		
		btnDataNormal = new Button(grpDataInverSetting,SWT.RADIO);
		GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false , false, 1, 1);
		// The Normal button takes the inherited firstColumWidth as its width hint.
		gdbtnDataNormal.widthHint = firstColumWidth;
		btnDataNormal.setLayoutData(gdbtnDataNormal);
		
		btnDataInvert = new Button(grpDataInverSetting,SWT.RADIO);
		
		// Without this call the group would stay at the end of the sibling order, below every
		// inherited group.
		grpDataInverSetting.moveBelow(grpTransDirSetting);
	}
	
	protected void bindingDataInvertControl() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optDataInvert = options.getOption("DataInvert");
		// A null option leads to disposal, so no unbound radio buttons are ever shown.
		if (optDataInvert != null)
		{
		
			new RadioButtonBindingItem(btnDataNormal, optDataInvert.getItem("Normal"));
			new RadioButtonBindingItem(btnDataInvert,optDataInvert.getItem("Inverted"));
		}
		else
		{
			grpDataInverSetting.dispose();
		}
	}
}
