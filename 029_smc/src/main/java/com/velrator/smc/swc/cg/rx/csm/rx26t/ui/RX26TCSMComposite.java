/*
 * Extends the RX66T continuous scan mode settings panel with an "Autoset" label and read-only
 * combo, and adjusts the panel per channel. adjustUI runs the inherited layout first and then
 * builds the Autoset pair in the data-setting group. initializeUI binds that pair to the "Autoset"
 * option, or disposes it when the option is absent. Channel "2" only has its disconnect hint text
 * cleared. Other channels tie the hint to the discharge combo, and drop the amplification group
 * when no PGA combo was created.
 */
package com.velrator.smc.swc.cg.rx.csm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.ui.RX66TCSMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TCSMComposite extends RX66TCSMComposite{

	protected Label lblAutoset;
	protected Combo cmbAutoset;

	/**
	 * create CSM HAL component controller.
	 * 
	 * @param parent
	 *            widget branch point
	 * @param style
	 *            widget style information
	 */
	public RX26TCSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeCh01UI() {

		createDSHsamlingTimechannel();
		createAmpGrp();
		//disable AMP Connection option on Channel 01
		lblAmpInput.dispose();
		cmbAmpInput.dispose();
		adjustInterruptText("xx", channel);
	}
	
	@Override
	protected void adjustUI() {
		
		super.adjustUI();
		
		createCmbAutoset();
	}
	
	
	//Create Autoset control
	protected void createCmbAutoset(){
		
		//create autoset control
		lblAutoset = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblAutoset, true, true);
		
		cmbAutoset = new Combo(grpDatasetting, SWT.READ_ONLY);
		GridData gd_cmbAutoset = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbAutoset.setLayoutData(gd_cmbAutoset);
		toolkit.adapt(cmbAutoset, true, true);
		
		// New children are appended at the end of the group, so moving them puts the Autoset pair
		// in the grid cells right after the autoclean combo.
		lblAutoset.moveBelow(cmbAutoclean);
		cmbAutoset.moveBelow(lblAutoset);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		// Both branches below touch lblAutoset and cmbAutoset, so createCmbAutoset must already
		// have run.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Add binding about "Autoset" option.
		if (options.getOption("Autoset") != null) {
			new LabelBindingOption(lblAutoset,options.getOption("Autoset"));
			new ComboBindingOption(cmbAutoset,options.getOption("Autoset"));
		}
		else {
			lblAutoset.dispose();
			cmbAutoset.dispose();
		}
		
		// channel is compared as a string, so a null channel also takes this branch.
		if (!"2".equals(channel)) {
			//for channels other than 2
			new LabelInvisibleBindingToItemSelection(lblDisconnectHint, optcmbDDcharge.getItem("Unused"));
			new LabelEnableBindingToOptionEnable(lblDisconnectHint, optcmbDDcharge);
			
			//If no fixed PGA item, will delete it.
			disposePGA();	
		}
		else {
			lblDisconnectHint.setText("");
		}
	}
	
	/*
	 * RX26T does not support pseudodifferential mode.
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractADCComposite#checkdeviceWithPseudo()
	 */
	@Override
	protected boolean checkdeviceWithPseudo(){
		return false;
	}
	//Delete the "amplification" group when no PGA option exists.
	private void disposePGA(){
			// The group is kept if even one of the six gain or path combos exists.
			if (optcmbAmpGain0 == null
					&& optcmbAmpGain1 == null
					&& optcmbAmpGain2 == null
					&& optcmbAmpPath0 == null
					&& optcmbAmpPath1 == null
					&& optcmbAmpPath2 == null) {
				grpAmpsetting.dispose();												
			}
	}
}
