/*
 * Builds the RX23EB variant of the DSAD settings page on top of SSMDSADComposite. Each create hook
 * first runs its base version and then adds widgets to that base group, so the new controls follow
 * the inherited ones in the group's grid. initializeUI runs the base setup, disposes three
 * inherited option groups and binds the added widgets to named options. It also fills the caution
 * label by replacing the "xxx" and "yyy" markers of the message template with "0.5 MHz" and "16
 * MHz". addSubItem adds one tab for each channel from 0 through 7.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.SSMDSADComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;

public class RX23EBSSMComposite extends SSMDSADComposite {

	protected double pclkc = 60.0;

	/**
	 * Checkboxes for analog inputs 6 and 7, bound in initializeUI to the "Use" item of Ch6 and
	 * Ch7.
	 */
	protected Button chkAIN6;
	protected Button chkAIN7;
	/**
	 * The CHCHG interrupt's enable checkbox, priority label and priority combo, bound to EnCHCHG
	 * and CHCHGPrty.
	 */
	private Button btnCHCHG;
	private Label lblCHCHGPrty;
	private Combo cmbCHCHGPrty;
	/**
	 * Disposed in initializeUI when the EnHVolAlgDisDet option is absent, so any later use must
	 * allow for a disposed widget.
	 */
	private Button chkHVolAlgInDet;

	public RX23EBSSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void createGrpANChan() {
		super.createGrpANChan();
		// These are created after the base channel widgets, so GridLayout puts them in the cells
		// that follow those widgets.
		chkAIN6 = new Button(grpANChan, SWT.CHECK);
		toolkit.adapt(chkAIN6, true, true);
		chkAIN7 = new Button(grpANChan, SWT.CHECK);
		toolkit.adapt(chkAIN7, true, true);
	}

	protected void createGrpInt() {
		super.createGrpInt();
		btnCHCHG = new Button(grpInterrupt, SWT.CHECK);
		toolkit.adapt(btnCHCHG, true, true);
		lblCHCHGPrty = new Label(grpInterrupt, SWT.NONE);
		// Creation order sets the cells: checkbox, then the right-aligned "Priority" text, then
		// the read-only combo.
		lblCHCHGPrty.setText("Priority");
		lblCHCHGPrty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		toolkit.adapt(lblCHCHGPrty, true, true);
		cmbCHCHGPrty = new Combo(grpInterrupt, SWT.READ_ONLY);
		toolkit.adapt(cmbCHCHGPrty);
		toolkit.paintBordersFor(cmbCHCHGPrty);
	}
	
	protected void createGrpVolDet() {
		super.createGrpVolDet();
		chkHVolAlgInDet = new Button(grpVoltDetect, SWT.CHECK);
		chkHVolAlgInDet.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,false, 2, 1));
	}

	protected void initializeUI() {
		super.initializeUI();

		// Dispose UI of items in Option pane not required here.
		grpOptVoltage.dispose();
		// This runs after super.initializeUI so the groups exist when they are disposed, and
		// disposing a group also disposes its children.
		grpOptMode.dispose();
		grpInterSync.dispose();

		// Build bindings
		Constants.checkButtonBindingItem(chkAIN6, options.getOption("Ch6"),
				"Use");
		Constants.checkButtonBindingItem(chkAIN7, options.getOption("Ch7"),
				"Use");
		// Option clock bindings
		new LabelBindingOption(lblOptClk, options.getOption("OptClk"));
		new ComboBindingOption(cmbOptClk, options.getOption("OptClk"));
		Constants.textBindingItem(txtFreq, options.getOption("OptClkVal"), "OptClkVal");
		new TextTextBindingToOptionActualValue(txtFreq, options.getOption("OptClkVal"));
		// Add enable/disable option to CHCHG
		Constants.checkButtonBindingItem(btnCHCHG, options.getOption("EnCHCHG"), "Use");
		new LabelBindingOption(lblCHCHGPrty, options.getOption("CHCHGPrty"));
		new ComboBindingOption(cmbCHCHGPrty, options.getOption("CHCHGPrty"));
		// Add button "Use" for High Voltage Algorithm in Disable state
		if ( options.getOption("EnHVolAlgDisDet") != null ) {
			// The checkbox is bound only when the option exists; otherwise disposing it removes it
			// from the voltage-detection group.
			Constants.checkButtonBindingItem(chkHVolAlgInDet, options.getOption("EnHVolAlgDisDet"), "Use");
		} else {
			chkHVolAlgInDet.dispose();
		}
		
		// Update message in warning group
		uptCautionMess();
	}

	protected void addSubItem(){
		// Update channels in tab item
		for(int i = 0; i < 8; i++){
			// The indices "0" to "7" serve both as map keys and as suffixes of the children
			// "DSADChan0" to "DSADChan7".
			createSubChanComposite(Integer.toString(i));
		}
	}

	protected void createSubChanComposite(String index) {
		// Display its sub-item
		// Create tabitem of (subtab)
		Composite tempCompo = new Composite(tabFolder, SWT.NONE);
		TabItem newitem = new TabItem(tabFolder, SWT.NONE);

		newitem.setText(Messages.chan +" "+index);
		// For example, index "3" keys both this tab and, below, its page in subComposite.
		subTabs.put(index, newitem);

		// Set the GridLayout for the new composite.
		GridLayout glComPORTn = new GridLayout(1, false);
		tempCompo.setLayout(glComPORTn);

		// Adds the newly created composite to the subtab folder.
		Allocatable child = getAllocatable().getChild("DSADChan"+index);
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
                // Content is built only for the RX23EB channel source; any other adapter, or null,
                // leaves an empty page in the tab.
                if (guiSource instanceof RX23EBSSMDSADChanCompositeSource) {
                    guiSource.createComposite(tempCompo, SWT.NONE);
                }

		newitem.setControl(tempCompo);
		subComposite.put(index, tempCompo);
	}
	
	// Update frequency range of message in warning group
	protected void uptCautionMess(){
		// Change Frequency value in "xxx" Mhz
		String msgCaution = Messages.grpCauMess.replace("xxx", "0.5 MHz");
		// Change Frequency value in "yyy" Mhz
		msgCaution = msgCaution.replace("yyy", "16 MHz");
		// Update message in warning group
		lblcaution.setText(msgCaution);
	}
}
