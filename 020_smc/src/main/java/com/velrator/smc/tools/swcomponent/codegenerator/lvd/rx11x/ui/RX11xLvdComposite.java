/*
 * Extends the RX231 LVD settings panel with a start-mode group that appears only when the channel
 * is "1". The inherited channel UI is built first. The group's two radio buttons are then created
 * and tied to the "Register" and "Auto" items of the allocatable's "StartMode" option, so picking
 * a button selects that item. The group is then reordered to sit before the inherited voltage
 * detection group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.ui.RX231LVDComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX11xLvdComposite extends RX231LVDComposite {
	
	/**
	 * Group startmode Composite
	 */
	protected Group grpStartMode;
	
	/**
	 * register start mode radio button
	 */
	protected Button rdoRegStart;
	
	/**
	 * auto-start mode radio button
	 */
	protected Button rdoAutoStart;

	/**
	 * Holds the "StartMode" option; it is assigned only for channel "1" and stays null on every
	 * other channel.
	 */
	protected IOption optStartMode;
		
	/**
	 * LVD composite public Constructor
	 * @param parent
	 * @param style
	 */
	public RX11xLvdComposite(Composite parent, int style) {
		super(parent,style);
	}


	@Override
	protected void iniLVDOtherChanUI() {
		// The inherited setup runs first; the start-mode group is added after it and is then moved
		// relative to the inherited grpVoltdetect.
		super.iniLVDOtherChanUI();
		// The channel is compared as a string, so a null or any other value simply skips the
		// start-mode group.
		if("1".equals(chan)){
			createStartModeGrp(this);
	
			// Neither the adapter nor the option is null-checked. The allocatable must therefore
			// supply an option source whose "StartMode" option has "Register" and "Auto" items.
			IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			optStartMode = options.getOption("StartMode");
			
			// The binding objects are not stored; each one links its radio button to the matching
			// StartMode item.
			new RadioButtonBindingItem(rdoRegStart,optStartMode.getItem("Register"));
			new RadioButtonBindingItem(rdoAutoStart,optStartMode.getItem("Auto"));
		}			
	}
	
	/**
	 * Creates the start mode group above the voltage detection group.
	 * @param composite parent composite
	 */
	protected void createStartModeGrp(Composite composite) {
		grpStartMode = new Group(composite, SWT.NONE);
		// Two equal-width-off columns place both radio buttons on a single row.
		GridLayout grdStartMode = new GridLayout(2, false);
		grdStartMode.verticalSpacing = 7;
		grdStartMode.horizontalSpacing = 20;
		grdStartMode.marginBottom = 4;
		grpStartMode.setLayout(grdStartMode);
		grpStartMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpStartMode.setText(Messages.startModeSetting);

		rdoRegStart = new Button(grpStartMode, SWT.RADIO);
		GridData grdRegStart  = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The first radio button's column width follows the inherited colSize.
		grdRegStart.widthHint = colSize;
		rdoRegStart.setLayoutData(grdRegStart);
		rdoRegStart.setText("Register start mode");
		
		rdoAutoStart = new Button(grpStartMode, SWT.RADIO);
		rdoAutoStart.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		rdoAutoStart.setText("Auto-start mode");	
			
		// grpVoltdetect must already exist and share this parent; after the move, the start-mode
		// group is laid out before it.
		grpStartMode.moveAbove(grpVoltdetect);
	}

}
