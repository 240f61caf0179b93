/*
 * Settings panel for the asynchronous generator. It extends the inherited panel with a data-invert
 * group that is placed below the transfer-direction group and holds Normal and Inverted radio
 * buttons. initializeUI binds those buttons to the DataInvert option, or disposes the group when
 * that option is absent. removeUI disposes the hardware flow-control group for the same 100-pin,
 * channel 2/4/6 case whose option RX72MSCIAsync masks, and the inherited 48-pin disposal is
 * skipped.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX72MSCIComposite extends RX66TSCIComposite
{
	
	private Group grpDataInverSetting;

	private Button btnDataNormal;

	private Button btnDataInvert;
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public RX72MSCIComposite(Composite parent, int style)
	{
		super(parent, style);
		//reset the position of group
		addDataInvertGroup();
	}
	
	
	@Override
	protected void removeUI()
	{
		
		// Inherited removals run first, and the flow-control group is disposed only afterwards.
		super.removeUI();
		
		// 100 pin and channel 2,4,6 masked UI
		if("100".equals(pinCount) && ("2".equals(chanNo) || "4".equals(chanNo) || "6".equals(chanNo)))
		{
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		bindingDataInvertControl();
	}
	
	protected void addDataInvertGroup() {
		// Created as a direct child of this composite, so it takes one cell of the composite's own
		// grid.
		grpDataInverSetting = new Group(this,SWT.NONE);
		
		grpDataInverSetting.setLayout(new GridLayout(2, false));
		grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true , false, 1, 1));
		grpDataInverSetting.setText(Messages.SCI_DATAINVERT);
		
		btnDataNormal = new Button(grpDataInverSetting,SWT.RADIO);
		GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false , false, 1, 1);
		// The Normal button reuses the inherited firstColumWidth as its width hint.
		gdbtnDataNormal.widthHint = firstColumWidth;
		btnDataNormal.setLayoutData(gdbtnDataNormal);
		
		btnDataInvert = new Button(grpDataInverSetting,SWT.RADIO);
		
		// moveBelow reorders this group among its siblings, so layouts place it right after the
		// transfer-direction group instead of at the end.
		grpDataInverSetting.moveBelow(grpTransDirSetting);
	}
	
	protected void bindingDataInvertControl() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optDataInvert = options.getOption("DataInvert");
		// Without a DataInvert option the group would show unbound buttons, so it is disposed
		// instead.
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
	
	// 48 pin UI is kept on this device
	@Override
	protected void dispose48pinUI()
	{
		
	}
}
