/*
 * Builds the settings panel for this device on top of DA1BComposite. initializeOption looks up
 * options by id and stores them in fields. initializeUI removes the reference voltage group,
 * relabels check boxes and ties each widget to its option through binding objects. The bindings
 * read those stored fields, so the options must be loaded before the UI is set up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX66TDAComposite extends DA1BComposite {

	/**
	 * Pin and CmpC options for each channel, plus the S12AD option, are filled by
	 * initializeOption; the UI code allows the pin options to be null.
	 */
	protected IOption optDA0Pin;
	protected IOption optDA1Pin;
	protected IOption optDA0CmpC;
	protected IOption optDA1CmpC;
	protected IOption optS12AD;
	
	public RX66TDAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable()
            .getAdapter(IAllocatableOptionSource.class);
        // The first four fields are inherited from DA1BComposite; every lookup goes by exact
        // option id.
        optDAConverControl = options.getOption("DAConverControl");
        optDataFormat = options.getOption("DataFormat");
        optDA1 = options.getOption("EnableDA1");
        optDA0 = options.getOption("EnableDA0");
        optS12AD = options.getOption("EnableS12AD");
        optDA1Pin = options.getOption("EnableDA1Pin");
        optDA1CmpC = options.getOption("EnableDA1CmpC");
        optDA0Pin = options.getOption("EnableDA0Pin");
        optDA0CmpC = options.getOption("EnableDA0CmpC");
	}

	@Override
	protected void initializeUI() {
		// The reference voltage group is removed. The amplifier and ASW check boxes are reused
		// with pin-enable and reference-voltage captions.
		grpRefVol.dispose();
		chkDA0Amplif.setText(Messages.dA0pinEn);
		chkDA1Amplif.setText(Messages.dA1pinEn);
		
		
		chkDA0ASW.setText(Messages.dA0RefV);
		chkDA1ASW.setText(Messages.dA1RefV);

		// Indep and the Right and Left alignments use selection bindings, while Sync uses
		// RadioButtonBindingItem instead.
		new RadioButtonSelectionBindingToOptionSelection(rdoIndep,
				optDAConverControl.getItem("Indep"));
		new RadioButtonBindingItem(rdoSync, optDAConverControl
				.getItem("Sync"));
		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
				optDataFormat.getItem("Right"));
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
				optDataFormat.getItem("Left"));
		// Each channel check box is bound to its Enable item for selection and to its Disable item
		// for issue decoration.
		new CheckButtonSelectionBindingToOptionSelection(chkDA0,
				optDA0.getItem("Enable"));	
		new CheckButtonDecorationBindingToItemIssue(chkDA0,
				optDA0.getItem("Disable"));
		// The DA0 pin box gets enable-state and selection bindings only when EnableDA0Pin exists;
		// otherwise it stays unbound.
		if(optDA0Pin!=null){
			new ButtonEnableBindingToOptionEnable(chkDA0Amplif, optDA0Pin);
			new CheckButtonSelectionBindingToOptionSelection(chkDA0Amplif, optDA0Pin.getItem("Enable"));
		}
		// The DA0 ASW box follows EnableDA0CmpC for both its enabled state and its selection.
		new ButtonEnableBindingToOptionEnable(chkDA0ASW, optDA0CmpC);
		new CheckButtonSelectionBindingToOptionSelection(chkDA0ASW, optDA0CmpC.getItem("Enable"));
		new CheckButtonSelectionBindingToOptionSelection(chkDA1,
				optDA1.getItem("Enable"));
		new CheckButtonDecorationBindingToItemIssue(chkDA1,
				optDA1.getItem("Disable"));
		// The DA1 pin box follows the same rule as DA0 and stays unbound without EnableDA1Pin.
		if(optDA1Pin!=null){
			new ButtonEnableBindingToOptionEnable(chkDA1Amplif, optDA1Pin);
			new CheckButtonSelectionBindingToOptionSelection(chkDA1Amplif, optDA1Pin.getItem("Enable"));
		}
	    new ButtonEnableBindingToOptionEnable(chkDA1ASW, optDA1CmpC);
	    new CheckButtonSelectionBindingToOptionSelection(chkDA1ASW, optDA1CmpC.getItem("Enable"));
	    new CheckButtonSelectionBindingToOptionSelection(chkS12AD1,
	            optS12AD.getItem("Enable"));
	    // The S12AD box also takes its caption from the option's name.
	    new ButtonTextBindingToOptionName(chkS12AD1, optS12AD);

	}
}
