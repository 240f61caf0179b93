/*
 * Builds the SWT page for one C1M DTC channel on top of AbstractDTCnComposite, swapping in a
 * register-protect group with CPU mode and SPID fields and resizing the transfer request group
 * combo. Each init method binds its controls only when the matching option exists and otherwise
 * disposes the whole group, so a channel without that option shows no unbound controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * DTC Ch settings including: Register access management setting, Activation
 * source, Transfer mode, Transfer setting
 * 
 */
public class C1MDTCnComposite extends AbstractDTCnComposite {
	
	public C1MDTCnComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void createTransferModeGrp(Composite composite, int style){
		// super runs first because it creates cmbTransRstGrp; the new GridData then replaces that
		// combo's layout data with the pixel width of the staticItemName38 text.
		super.createTransferModeGrp(composite, style);

		GC gc = new GC(getParent());
		int tmpColWidth = gc.textExtent(Messages.staticItemName38).x;
		gc.dispose();
		GridData gdcmbTransRstGrp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTransRstGrp.widthHint = tmpColWidth;
		cmbTransRstGrp.setLayoutData(gdcmbTransRstGrp);
	}

	@Override
	protected void createTriggerSourceGrp(Composite composite, int style) {
		// Does not call super: this group with its two label and field rows takes the place of the
		// base trigger source group. Labels are colWidth wide, and the combo and text field are
		// combTxtWidth wide.
		grpRegisterprotectSetting = new Group(composite, style);
		grpRegisterprotectSetting.setLayout(new GridLayout(2, false));
		grpRegisterprotectSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1));
		grpRegisterprotectSetting.setText(Messages.dtcnChannelMasterSetting); 

		lblCPUMode = new Label(grpRegisterprotectSetting, SWT.NONE);
		GridData gdlblCPUMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblCPUMode.widthHint = colWidth;
		lblCPUMode.setLayoutData(gdlblCPUMode);
		lblCPUMode.setText("CPU operation mode");

		cmbCPUMode = new Combo(grpRegisterprotectSetting, SWT.READ_ONLY);
		GridData gdcmbCPUMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCPUMode.widthHint = combTxtWidth;
		cmbCPUMode.setLayoutData(gdcmbCPUMode);

		lblSPID = new Label(grpRegisterprotectSetting, SWT.NONE);
		GridData gdlblSPID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSPID.widthHint = colWidth;
		lblSPID.setLayoutData(gdlblSPID);
		lblSPID.setText("System protection identifier");

		txtSPID = new Text(grpRegisterprotectSetting, SWT.BORDER);
		GridData gd_txtSPID = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSPID.widthHint = combTxtWidth;
		txtSPID.setLayoutData(gd_txtSPID);
	}

	@Override
	protected void initRegisterAccessGUI() {  
		// Only optCPUOpertionMode is checked, yet optSPID is used in the same branch, so both
		// options are expected to be present together. Without CPU mode the group is disposed,
		// removing its labels, combo and text field.
		if(optCPUOpertionMode != null) {
			new LabelBindingOption(lblCPUMode, optCPUOpertionMode);
			new LabelBindingOption(lblSPID, optSPID);
			new ComboItemsBindingToOptionItems(cmbCPUMode, optCPUOpertionMode);
			new TextBindingItem(txtSPID, (IDynamicItem) optSPID.getItem("SPIDValue"));
		} else {
			grpRegisterprotectSetting.dispose();
		}	
	}
	
	@Override
	protected void initRegisterTransferRequestGUI() {
		// Without a transfer request group option, grpOverallSetting is disposed along with all
		// its children instead of showing an unbound combo.
		if(optTransReqGroup != null) {
			new LabelBindingOption(lblTransferRstGrp, optTransReqGroup);
			new ComboBindingOption(cmbTransRstGrp, optTransReqGroup);
		} else {
			grpOverallSetting.dispose();
		}
	}
}
