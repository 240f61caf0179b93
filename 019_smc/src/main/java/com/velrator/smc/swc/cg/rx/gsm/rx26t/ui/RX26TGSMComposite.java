/*
 * Builds the SWT settings panel for group scan mode on top of the GSM4Composite layout. It
 * rebuilds the channel UI without the amplifier input widgets, adds an Autoset label and combo to
 * the data setting group, and replaces the disconnect detection group with one that carries a hint
 * label. initializeUI then binds Autoset to its option or disposes it. For channels other than "2"
 * it also ties the hint label to the charge option and may drop the amplifier group. initializeUI
 * dereferences the Autoset widgets, so createCmbAutoset must already have run through adjustUI.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui.GSM4Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX26TGSMComposite extends GSM4Composite {

	/**
	 * Created in createCmbAutoset, then either bound to the "Autoset" option or disposed in
	 * initializeUI.
	 */
	protected Label		lblAutoset;
	protected Combo		cmbAutoset;

	/**
	 * Sits in the third grid column beside the charge combo; its text is cleared on channel "2",
	 * otherwise its visibility and enablement follow the charge option.
	 */
	protected Label		lblDisconnectHint;

	public RX26TGSMComposite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeCh01UI() {
		createDSHsamlingTimechannel();
		createAmpGrp();
		// The amplifier group is built in full and its input label and combo are disposed right
		// away, so only the gain and path widgets stay in it.
		lblAmpInput.dispose();
		cmbAmpInput.dispose();
		adjustInterruptText("xx", channel);
	}

	@Override
	protected void adjustUI() {

		super.adjustUI();
		// Runs after the inherited adjustments because createCmbAutoset positions the new pair
		// relative to cmbAutoclean, which must already exist in grpDatasetting.
		createCmbAutoset();

	}
	
	
	protected void createCmbAutoset() {

		lblAutoset = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblAutoset, true, true);

		cmbAutoset = new Combo(grpDatasetting, SWT.READ_ONLY);
		cmbAutoset.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbAutoset, true, true);

		// Reordering the children makes the grid layout place label then combo right after the
		// autoclean combo instead of at the end of the group.
		lblAutoset.moveBelow(cmbAutoclean);
		cmbAutoset.moveBelow(lblAutoset);

	}
	
	@Override
	protected void createGrpDisconnectDetect(){
		
		grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns: the first row holds charge label, charge combo and hint label; the second
		// holds period label and a period combo spanning two columns.
		GridLayout glgrpDDSsettingg = new GridLayout(3, false);
		glgrpDDSsettingg.marginTop = 3;
		glgrpDDSsettingg.marginBottom = 3;
		glgrpDDSsettingg.horizontalSpacing = 20;
		grpDDSsetting.setLayout(glgrpDDSsettingg);
		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);
		
		lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
		GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDcharge.widthHint = alignLengthIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);

		cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDDcharge.widthHint = alignCombo;
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);
		
		lblDisconnectHint = new Label(grpDDSsetting, SWT.NONE);
		lblDisconnectHint.setText(Messages.hintDisCon);
		lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));
		toolkit.adapt(lblDisconnectHint, true, true);
		lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));
		
		lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);

		cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbDDperiod.widthHint = alignCombo;
		cmbDDperiod.setLayoutData(gdcmbDDperiod);
		toolkit.adapt(cmbDDperiod, true, true);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// A null option means the device has no Autoset setting; disposing the pair removes it
		// from the grid so no empty cells remain.
		if (options.getOption("Autoset") != null) {
			new LabelBindingOption(lblAutoset, options.getOption("Autoset"));
			new ComboBindingOption(cmbAutoset, options.getOption("Autoset"));
		} else {
			lblAutoset.dispose();
			cmbAutoset.dispose();
		}
		
		// Channel is compared as a string, so only the exact value "2" takes the else branch and
		// keeps the amplifier group.
		if(!"2".equals(channel)){
			new LabelInvisibleBindingToItemSelection(lblDisconnectHint,optcmbDDcharge.getItem("Unused"));
			new LabelEnableBindingToOptionEnable(lblDisconnectHint,optcmbDDcharge);
			disposePGA();
		}else{
			lblDisconnectHint.setText("");
		}
	}
	
	@Override
	protected boolean checkdeviceWithPseudo(){
		// Always reports false for this panel.
		return false;
	}
	
	/**
	 * Disposes the amplifier group only when all six gain and path options are null; a single
	 * existing option keeps the whole group.
	 */
	private void disposePGA(){
		if(optcmbAmpGain0 == null && optcmbAmpGain1 == null && optcmbAmpGain2 == null
			&& optcmbAmpPath0 == null && optcmbAmpPath1 == null && optcmbAmpPath2 == null){
			grpAmpsetting.dispose();
		}
	}
}
