/*
 * Builds the U2B variant of the MSPI slave settings panel on top of MspiSlaveLayout. It replaces
 * the multi-channel communication group with three read-only combos, each offering a single item,
 * plus an extra trigger-source info label. It then binds that label to the trigger-source option
 * when one exists. createMultiChannelCommunicationSettingGUI must run before
 * initMultiChannelCommunicationSettingGUI, because the init step uses lblTriggerSourceInfo, which
 * only the build step creates. initRAMAreaParameters fixes the RAM offset range at 4096 to 4607.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayout;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Generic U2B composite extends ip1 composite.
 *
 */
public class RH850U2BComposite extends MspiSlaveLayout {

	/**
	 * Declare label show Trigger source info
	 */
	protected Label lblTriggerSourceInfo;

	public RH850U2BComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Description: Create Group Layout for MSPI Setting
	 * <ul>
	 * 	<li>ChanelOperate ComboBox</li>
	 *  <li>Data Phase ComboBox</li>
	 *  <li>Trigger Source ComboBox</li>
	 * </ul>
	 */
	@Override
	protected void createMultiChannelCommunicationSettingGUI(Composite parent, int style) {
		// The group has a three-column grid: a label fills column one, and each combo spans the
		// other two columns, except on the trigger-source row, where the combo and the info label
		// take one column each.
		grpMultiChannelCommunication = new Group(parent, style);
		grpMultiChannelCommunication.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMultiChannelCommunication.setText(Messages.MspiSlaveLayout_grpMspiCfgSetting);
		grpMultiChannelCommunication.setLayout(new GridLayout(3, false));

		lblChanOperForFrameCountEnd = new Label(grpMultiChannelCommunication, SWT.NONE);
		GridData gdLblChanOperForFrameCountEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblChanOperForFrameCountEnd.widthHint = firstColWidth;
		lblChanOperForFrameCountEnd.setLayoutData(gdLblChanOperForFrameCountEnd);
		lblChanOperForFrameCountEnd.setText("Channel operation for frame count end");

		cmbChanOperForFrameCountEnd = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		// Only one item is offered, so the value is fixed, and select(0) makes it show.
		cmbChanOperForFrameCountEnd.setItems(new String[] { "Stop channel operation" });
		GridData gdCmbChanOperForFrameCountEnd = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbChanOperForFrameCountEnd.widthHint = comboItemWidth * 4;
		cmbChanOperForFrameCountEnd.setLayoutData(gdCmbChanOperForFrameCountEnd);
		cmbChanOperForFrameCountEnd.select(0);
		
		// Data phase 
		lblDataPhase = new Label(grpMultiChannelCommunication, SWT.NONE);
		GridData gdLblDataPhase = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDataPhase.widthHint = firstColWidth;
		lblDataPhase.setLayoutData(gdLblDataPhase);
		lblDataPhase.setText("Data phase");

		cmbDataPhase = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		// The combo holds a single empty item, so the data phase shows as blank.
		cmbDataPhase.setItems(new String[] { "" });
		GridData gdCmbDataPhase = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbDataPhase.widthHint = comboItemWidth * 4;
		cmbDataPhase.setLayoutData(gdCmbDataPhase);
		cmbDataPhase.select(0);
		
		//Trigger source
		lblTriggerSource = new Label(grpMultiChannelCommunication, SWT.NONE);
		// No layout data is set on this label, unlike the other labels, so it gets the grid's
		// default cell and no firstColWidth hint.
		lblTriggerSource.setText("Trigger source");
		
		cmbTriggerSource = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		cmbTriggerSource.setItems(new String[] { "Software trigger" });
		// This combo spans one column, not two, which leaves the third column for
		// lblTriggerSourceInfo.
		GridData gdCmbTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerSource.widthHint = comboItemWidth * 4;
		cmbTriggerSource.setLayoutData(gdCmbTriggerSource);
		cmbTriggerSource.select(0);
		
		lblTriggerSourceInfo = new Label(grpMultiChannelCommunication, SWT.NONE);
		lblTriggerSourceInfo.setForeground(lblTriggerSourceInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblTriggerSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblTriggerSourceInfo.widthHint = comboItemWidth*4;
		lblTriggerSourceInfo.setLayoutData(gdLblTriggerSourceInfo);
		// The placeholder text stays only until initMultiChannelCommunicationSettingGUI either
		// hands the label to LabelTextBindingToOptionActualValue or disposes it.
		lblTriggerSourceInfo.setText("xxx");
	}
	
	@Override
	protected void initMultiChannelCommunicationSettingGUI() {
		super.initMultiChannelCommunicationSettingGUI();
		// The binding object is created but not kept in a field. Without a trigger-source option,
		// the info label is disposed instead of being left with its placeholder text.
		if (optTriggerSource != null) {
			new LabelTextBindingToOptionActualValue(lblTriggerSourceInfo, optTriggerSource);
		}
		else
		{
			lblTriggerSourceInfo.dispose();
		}
	}
	
	@Override
	protected void initRAMAreaParameters() {
		// set the RAM area start offset and end offset.
		RAMAddreOffsetInit = 4096;
		RAMEndAddreOffset = 4607;
	}
}
