/*
 * Builds the RX651-specific widgets into an already-populated RX651GRPSComposite and stores each
 * new widget in that composite's fields, so the composite owns and later drives them. Every step
 * looks up existing parents and anchors by string key in the composite's group, label, combo and
 * analog-input maps, so those maps must be filled before addRX651Controls runs. The widgets added
 * are the group C label and trigger controls, a two/three-group radio pair, a restart-setting
 * combo, comparison-B and group-C interrupt controls, and hidden error decorations for the group
 * action combo and the temperature and internal inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The Class RX651GRPSNewUIItems.
 */
public class RX651GRPSNewUIItems {

    /** The rx651 group scan composite. */
    private RX651GRPSComposite rx651GRPSComposite;

    /**
     * Instantiates a new RX651 GRPS new ui items.
     * @param rX651GRPSComposite the r x651 group scan composite
     */
    public RX651GRPSNewUIItems(RX651GRPSComposite rX651GRPSComposite) {
        // Only a reference is kept; all created widgets are written back into this composite's
        // fields rather than held here.
        this.rx651GRPSComposite = rX651GRPSComposite;
    }

    /**
	 * Adds the rx651 controls.
	 */
	protected void addRX651Controls() {
		// The order matters: most controls are appended to the end of an existing parent and fill
		// the next free GridLayout cells, and the decorations in the last step read errMsgTempIRF,
		// which must already be set on the composite.
		createGroupLabel();
		createGroupSelect();
		createTriggerCItems();
		createGrpActionErr();
		createGroupRestartItems();
		createCMPBIitem();
		createGCADIitems();
		initTempIRFerror();
	}
	
	//create Group label
	/**
	 * Creates the group label.
	 */
	private void createGroupLabel() {
	    // Re-centres the existing group B label so it lines up with the group C label created
	    // next.
	    rx651GRPSComposite.getLabelList().get("GroupB")
				.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
						false, 1, 1));
		rx651GRPSComposite.lblGroupC = new Label((Composite) rx651GRPSComposite.getGroupList().get("AnalogInput"), SWT.NONE);
		rx651GRPSComposite.lblGroupC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		rx651GRPSComposite.lblGroupC.setText(Messages.GroupC);
		// Moving the new label directly after the group B label in the parent's child order places
		// it in the next grid cell, rather than after every other analog input control.
		rx651GRPSComposite.lblGroupC.moveBelow(((Control) rx651GRPSComposite.getLabelList().get("GroupB")));
	}
	
	/**
	 * Creates the grp action error.
	 */
	private void createGrpActionErr() {
	    // The decoration is attached to the existing GRPAction combo and drawn within the
	    // GRPPriority group.
	    rx651GRPSComposite.ctlGrpAction = new MyControlDecoration(((Control) rx651GRPSComposite.getComboList().get("GRPAction")), SWT.RIGHT | SWT.CENTER, (Composite)rx651GRPSComposite.getGroupList().get("GRPPriority"));
		rx651GRPSComposite.ctlGrpAction.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		// The message's "xxxx" placeholder is replaced with the three clock names, and the
		// decoration starts hidden until some later check shows it.
		rx651GRPSComposite.ctlGrpAction.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", "PCLKB/PCLKC/PCLKD"));
		rx651GRPSComposite.ctlGrpAction.hide();
	}
	/**
	 * Creates the group restart items.
	 */
	private void createGroupRestartItems() {
		// Label and combo are appended after the existing GRPPriority children, so they take the
		// next two free cells of that group's grid.
		rx651GRPSComposite.lblRestartSet = new Label((Composite) rx651GRPSComposite.getGroupList().get("GRPPriority"), SWT.NONE);
		GridData gdlblRestartSet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixing the width to the composite's alignment value keeps this label the same width as
		// the other aligned labels; changing it shifts where the combo starts.
		gdlblRestartSet.widthHint = rx651GRPSComposite.getAlignCheckboxIndex();
		rx651GRPSComposite.lblRestartSet.setLayoutData(gdlblRestartSet);
		rx651GRPSComposite.lblRestartSet.setText(Messages.GRPRestartSet);
		
		rx651GRPSComposite.cmbRestartSet = new Combo((Composite) rx651GRPSComposite.getGroupList().get("GRPPriority"), SWT.READ_ONLY);
		rx651GRPSComposite.cmbRestartSet.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The combo is read-only, so the user can pick only from the composite's static
		// RestartSetItems list.
		rx651GRPSComposite.cmbRestartSet.setItems(RX651GRPSComposite.RestartSetItems);
		
	}
	
	
	/**
	 * Creates the comparison B interrupt check box.
	 */
	private void createCMPBIitem() {
		rx651GRPSComposite.chkS12CMPBI = new Button((Composite) rx651GRPSComposite.getGroupList().get("AdvanceInterrupt"), SWT.CHECK);
		rx651GRPSComposite.chkS12CMPBI.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// The checkbox starts checked.
		rx651GRPSComposite.chkS12CMPBI.setSelection(true);
		rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.chkS12CMPBI, true, true);
		rx651GRPSComposite.chkS12CMPBI.setText(Messages.S12CMPIBCheckbox);
		// Moving the checkbox above the GBL1priority label places it before that label in the
		// grid, so it occupies two cells ahead of the priority row instead of landing at the end.
		rx651GRPSComposite.chkS12CMPBI.moveAbove(((Control) rx651GRPSComposite.getLabelList().get("GBL1priority")));
	}
	
	/**
	 * Creates the group C trigger items.
	 */
	private void createTriggerCItems() {
	    // The label spans four columns of the ADTrigger group's grid and the combo three, so the
	    // two sit in different grid positions depending on that group's column count.
	    rx651GRPSComposite.lblTriggerC = new Label((Composite) rx651GRPSComposite.getGroupList().get("ADTrigger"), SWT.NONE);
	    rx651GRPSComposite.lblTriggerC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.lblTriggerC, true, true);
	    rx651GRPSComposite.lblTriggerC.setText(Messages.TriggersourceComboxC);
	    
	    // No items are set here, so the trigger C combo stays empty until the composite fills it.
	    rx651GRPSComposite.cmbTriggerC = new Combo((Composite) rx651GRPSComposite.getGroupList().get("ADTrigger"), SWT.READ_ONLY);
	    rx651GRPSComposite.cmbTriggerC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.cmbTriggerC, true, true);
	
	    rx651GRPSComposite.lblNoteC = new Label((Composite) rx651GRPSComposite.getGroupList().get("ADTrigger"), SWT.NONE);
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.lblNoteC, true, true);
	    // The note label is created hidden and only takes space once something makes it visible.
	    rx651GRPSComposite.lblNoteC.setVisible(false);
	    rx651GRPSComposite.lblNoteC.setText(Messages.TriggerHotTraclabel);
	    rx651GRPSComposite.lblNoteC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	/**
	 * Creates the group C conversion end interrupt items.
	 */
	private void createGCADIitems() {
		
		// This unnamed blank label fills one grid cell so the group C total-time label that
		// follows starts one column later.
		new Label((Composite) rx651GRPSComposite.getGroupList().get("Sampling"), SWT.NONE);

		rx651GRPSComposite.lblTotaltimeC = new Label((Composite) rx651GRPSComposite.getGroupList().get("Sampling"), SWT.NONE);
		rx651GRPSComposite.lblTotaltimeC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		rx651GRPSComposite.lblTotaltimeC.setText(Messages.TotalConvertTimeLabelC);
		rx651GRPSComposite.lblTotaltimeC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Replaces the existing comparison-B channel combo's items with the composite's CMPB list;
		// toArray with an empty array returns a new array of exactly the list's size.
		rx651GRPSComposite.getComboList().get("ComparisionBchannel").setItems(rx651GRPSComposite.getItemsCMPB().toArray(new String[0]));
		
		// The group C interrupt checkbox, its priority label and its priority combo are appended
		// in that order to the BasicInterrupt group, filling three consecutive cells.
		rx651GRPSComposite.chkS12GCADI = new Button((Composite) rx651GRPSComposite.getGroupList().get("BasicInterrupt"), SWT.CHECK);
		rx651GRPSComposite.chkS12GCADI.setText(Messages.S12GCADICheckbox);
		rx651GRPSComposite.chkS12GCADI.setSelection(true);
		rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.chkS12GCADI, true, true);

		rx651GRPSComposite.lblS12GCADIPriority = new Label((Composite) rx651GRPSComposite.getGroupList().get("BasicInterrupt"), SWT.NONE);
		rx651GRPSComposite.lblS12GCADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		rx651GRPSComposite.lblS12GCADIPriority.setText(Messages.PriorityLabel);
		rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.lblS12GCADIPriority, true, true);
		
		rx651GRPSComposite.cmbS12GCADIPriority = new Combo((Composite) rx651GRPSComposite.getGroupList().get("BasicInterrupt"), SWT.READ_ONLY);
		// Priority choices come from the composite's getPriorityItems.
		rx651GRPSComposite.cmbS12GCADIPriority.setItems(rx651GRPSComposite.getPriorityItems());
		rx651GRPSComposite.cmbS12GCADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.cmbS12GCADIPriority);
		
	}

	/**
	 * Creates the group select.
	 */
	private void createGroupSelect() {
	    // The group is created inside the composite's basic composite and then moved above the
	    // AnalogInput group, so it appears before the analog input controls.
	    rx651GRPSComposite.grpGroupselect = new Group(rx651GRPSComposite.getInbasiccomposite(), SWT.NONE);
	    rx651GRPSComposite.grpGroupselect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
	    
	    // Six columns make one row here: the two-group radio spans 2 cells and the three-group
	    // radio spans 4, so 2 + 4 = 6.
	    GridLayout glgrpGroupselect = new GridLayout(6, false);
	    glgrpGroupselect.marginTop = 3;
	    glgrpGroupselect.marginBottom = 3;
	    glgrpGroupselect.horizontalSpacing=30;
	    rx651GRPSComposite.grpGroupselect.setLayout(glgrpGroupselect);
	    
	    rx651GRPSComposite.grpGroupselect.setText(Messages.ADgroupSet);
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.grpGroupselect);
	    
	    
	    // Both radios share the same parent group, so selecting one clears the other; neither is
	    // selected here.
	    rx651GRPSComposite.rdoTwogroup = new Button(rx651GRPSComposite.grpGroupselect, SWT.RADIO);
	    rx651GRPSComposite.rdoTwogroup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	    rx651GRPSComposite.rdoTwogroup.setText(Messages.TwoGroup);
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.rdoTwogroup, true, true);
	    	
	    rx651GRPSComposite.rdoThreegroup = new Button(rx651GRPSComposite.grpGroupselect, SWT.RADIO);
	    rx651GRPSComposite.rdoThreegroup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	    rx651GRPSComposite.rdoThreegroup.setText(Messages.ThreeGroup);
	    rx651GRPSComposite.getToolki().adapt(rx651GRPSComposite.rdoThreegroup, true, true);
	    
	    rx651GRPSComposite.grpGroupselect.moveAbove((Control) rx651GRPSComposite.getGroupList().get("AnalogInput"));
	}
	
	//initial error Information for Temperature & IRF
	/**
	 * Inits the temp I rf error.
	 */
	private void initTempIRFerror() {
		// This one check on group A's Temperature entry gates all six decorations; the Temperature
		// and Internal entries for groups B and C, and Internal for group A, are looked up without
		// their own checks.
		if (rx651GRPSComposite.getRrdoANGrpA().get("Temperature")!= null) {
		    // Each decoration uses the same error icon and the shared errMsgTempIRF text and
		    // starts hidden, so validation code elsewhere only has to show or hide it.
		    rx651GRPSComposite.ctlTempA = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpA().get("Temperature"), SWT.RIGHT | SWT.CENTER, (Composite)rx651GRPSComposite.getGroupList().get("AnalogInput"));
		    rx651GRPSComposite.ctlTempA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		    rx651GRPSComposite.ctlTempA.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
		    rx651GRPSComposite.ctlTempA.hide();
		    
		    rx651GRPSComposite.ctlTempB = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpB().get("Temperature"), SWT.RIGHT | SWT.CENTER, (Composite)rx651GRPSComposite.getGroupList().get("AnalogInput"));
		    rx651GRPSComposite.ctlTempB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		    rx651GRPSComposite.ctlTempB.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
		    rx651GRPSComposite.ctlTempB.hide();
		    
		    rx651GRPSComposite.ctlTempC = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpC().get("Temperature"), SWT.RIGHT | SWT.CENTER, (Composite)rx651GRPSComposite.getGroupList().get("AnalogInput"));
		    rx651GRPSComposite.ctlTempC.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		    rx651GRPSComposite.ctlTempC.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
		    rx651GRPSComposite.ctlTempC.hide();
		    
		    // The Internal entries for groups A, B and C get the same hidden error decoration as
		    // the Temperature entries above.
		    rx651GRPSComposite.ctlIRFA = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpA().get("Internal"), SWT.RIGHT | SWT.CENTER, (Composite) rx651GRPSComposite.getGroupList().get("AnalogInput"));
            rx651GRPSComposite.ctlIRFA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
            rx651GRPSComposite.ctlIRFA.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
            rx651GRPSComposite.ctlIRFA.hide();
		    
		    rx651GRPSComposite.ctlIRFB = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpB().get("Internal"), SWT.RIGHT | SWT.CENTER, (Composite) rx651GRPSComposite.getGroupList().get("AnalogInput"));
            rx651GRPSComposite.ctlIRFB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
            rx651GRPSComposite.ctlIRFB.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
            rx651GRPSComposite.ctlIRFB.hide();

            rx651GRPSComposite.ctlIRFC = new MyControlDecoration((Control) rx651GRPSComposite.getRrdoANGrpC().get("Internal"), SWT.RIGHT | SWT.CENTER, (Composite) rx651GRPSComposite.getGroupList().get("AnalogInput"));
            rx651GRPSComposite.ctlIRFC.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
            rx651GRPSComposite.ctlIRFC.setDescriptionText(rx651GRPSComposite.errMsgTempIRF);
            rx651GRPSComposite.ctlIRFC.hide();
		}
	}
	
}
