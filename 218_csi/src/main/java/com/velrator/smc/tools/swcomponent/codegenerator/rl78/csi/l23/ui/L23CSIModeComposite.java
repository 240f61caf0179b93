/*
 * Builds the L23 CSI mode settings page by adding an input group and an output group to the base
 * CSI layout, then binding each new widget to an option from the allocatable's option source. The
 * input group has a source combo and an info label for the serial clock and for serial data, and
 * the output group has two check boxes. initializeOption looks up the options, and initializeUI
 * creates the widgets, orders the groups, runs the base UI setup and attaches the bindings.
 * Widgets whose option is absent are disposed, and a group is disposed when both of its options
 * are absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class L23CSIModeComposite extends AbstractCSIModeComposite {

    private Group  grpOutputSetting;

    /* GUI Component*/
    private Button btnSCKmnOutput;
    private Button btnSOmnOutput;
    
    private Group  grpInputSetting;
    
    private Label   lblSerialCLKInput;
    private Combo   cmbSerialCLKInput;
    private Label   lblSerialCLKInfor;
    
    private Label   lblSerialDataInput;
    private Combo   cmbSerialDataInput;
    private Label   lblSerialDataInfor;
    
    /* Resource Option*/
    private IOption optSCKmnOutput;
    private IOption optSOmnOutput; 
    
    /**
     * Looked up under the keys SerialClockInput and serialDataInput; either may be null, so every
     * use below checks it before binding.
     */
    private IOption optSCKmnInput;
    private IOption optSImnInput;
    
    /**
     * Used only to enable the clock input's name label while this option's external item is
     * selected.
     */
    private IOption optTransferClockMode;
    
    public L23CSIModeComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void initializeOption() {
        // Base options are loaded first; any lookup below can come back null when the source lacks
        // that name, and the UI setup then hides the matching widgets.
        super.initializeOption();
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optSCKmnOutput = optionSource.getOption("SCKmnOutput");
        optSOmnOutput  = optionSource.getOption("SOmnOutput");
        optSCKmnInput = optionSource.getOption("SerialClockInput");
        optSImnInput = optionSource.getOption("serialDataInput");
        optTransferClockMode = optionSource.getOption("TransClockMode");
    }
    
    @Override
    protected void initializeUI() {
        // The input group is built before the output group so the output group can later be moved
        // below it.
        grpInputSetting = new Group(this,SWT.NONE);
        grpInputSetting.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false,1,1));
        grpInputSetting.setText(Messages.grpInputSetting);
        // Three columns per row (name label, read-only combo, info label), so the clock and data
        // inputs form two rows.
        grpInputSetting.setLayout(new GridLayout(3,false));
        {
            lblSerialCLKInput = new Label(grpInputSetting,SWT.NONE);
            GridData gdlblSerialCLKInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
            gdlblSerialCLKInput.widthHint = lblWidth;
            lblSerialCLKInput.setLayoutData(gdlblSerialCLKInput);
      
            cmbSerialCLKInput = new Combo(grpInputSetting,SWT.READ_ONLY);
            GridData gdcmbSerialCLKInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
            gdcmbSerialCLKInput.widthHint = cmbWidth;
            cmbSerialCLKInput.setLayoutData(gdcmbSerialCLKInput);          
            
            lblSerialCLKInfor = new Label(grpInputSetting,SWT.NONE);
            GridData gdlblSerialCLKInfor = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
            // The info label takes the leftover horizontal space and is indented 15 pixels from
            // the combo.
            gdlblSerialCLKInfor.horizontalIndent  = 15;
            gdlblSerialCLKInfor.widthHint = lblWidth;
            lblSerialCLKInfor.setLayoutData(gdlblSerialCLKInfor);
            
            lblSerialCLKInfor.setForeground(SWTResourceManager.getColor(36));
            lblSerialCLKInfor.setText("xxx");
            
            lblSerialDataInput = new Label(grpInputSetting,SWT.NONE);
            GridData gdlblSerialDataInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
            gdlblSerialDataInput.widthHint = lblWidth;
            lblSerialDataInput.setLayoutData(gdlblSerialDataInput);
            
            cmbSerialDataInput = new Combo(grpInputSetting,SWT.READ_ONLY);
            GridData gdcmbSerialDataInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
            gdcmbSerialDataInput.widthHint = cmbWidth;
            cmbSerialDataInput.setLayoutData(gdcmbSerialDataInput);             
            
            lblSerialDataInfor = new Label(grpInputSetting,SWT.NONE);
            GridData gdlblSerialDataInfor = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
            gdlblSerialDataInfor.horizontalIndent  = 15;
            gdlblSerialDataInfor.widthHint = lblWidth;
            lblSerialDataInfor.setLayoutData(gdlblSerialDataInfor);
            
            lblSerialDataInfor.setForeground(SWTResourceManager.getColor(36));
            lblSerialDataInfor.setText("xxx");
            
        }
        // Needs grpBitrateSetting to exist already; this places the input group right after it in
        // the child order, and the output group is then placed after the input group.
        grpInputSetting.moveBelow(grpBitrateSetting);
             
        grpOutputSetting = new Group(this,SWT.NONE);
        grpOutputSetting.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false,1,1));
        grpOutputSetting.setText(Messages.grpOutputSetting);
        grpOutputSetting.setLayout(new GridLayout(3,false));
        
        btnSCKmnOutput = new Button(grpOutputSetting,SWT.CHECK);
        // Spanning all three columns puts each check box on its own row.
        GridData gdbtnSCKOutput = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
        btnSCKmnOutput.setLayoutData(gdbtnSCKOutput);
        btnSCKmnOutput.setText("The serial clock output is only to be used for input to the ELCL and not for the SCKmn pin");

        btnSOmnOutput = new Button(grpOutputSetting,SWT.CHECK);
        GridData gdbtnSOOutput = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
        btnSOmnOutput.setLayoutData(gdbtnSOOutput);
        btnSOmnOutput.setText("The serial data output is only to be used for input to the ELCL and not for the SOmn pin");
        
        grpOutputSetting.moveBelow(grpInputSetting);
        // Base UI setup runs only after both groups exist, and before the bindings, which depend
        // on options already fetched by initializeOption.
        super.initializeUI();
        initializeInputSetingUI();
        initializeOutputSetingUI();
    }

    /**
     * For each input option that is present, binds the name label, the combo selection and the
     * info label's actual-value text, and enables the info label from the SCKPin or itemSImn item.
     */
    private void initializeInputSetingUI() {
        if(null != optSCKmnInput) {
            new LabelTextBindingToOptionName(lblSerialCLKInput, optSCKmnInput);
            new ComboBindingOption(cmbSerialCLKInput, optSCKmnInput);  
            new LabelEnableBindingToItemSelection(lblSerialCLKInput, optTransferClockMode.getItem("external"));
            
            new LabelTextBindingToOptionActualValue(lblSerialCLKInfor, optSCKmnInput);
            new ActualLabelEnableBindingToActiveItem(lblSerialCLKInfor, optSCKmnInput.getItem("SCKPin"));
        }
        
        if(null != optSImnInput) {
            new LabelTextBindingToOptionName(lblSerialDataInput, optSImnInput);
            new ComboBindingOption(cmbSerialDataInput, optSImnInput);  
            
            new LabelTextBindingToOptionActualValue(lblSerialDataInfor, optSImnInput);
            new ActualLabelEnableBindingToActiveItem(lblSerialDataInfor, optSImnInput.getItem("itemSImn"));
        }
        
        // Only when both input options are missing is the whole input group removed from the page.
        if(null == optSCKmnInput && null == optSImnInput){
            grpInputSetting.dispose();
            lblSerialCLKInput.dispose();
            cmbSerialCLKInput.dispose();
            lblSerialCLKInfor.dispose();
            lblSerialDataInput.dispose();
            cmbSerialDataInput.dispose();
            lblSerialDataInfor.dispose();
        } 
    }

    /**
     * Each check box is bound to the Enable item of its option, or disposed when that option is
     * missing, so a single box can remain alone in the group.
     */
    private void initializeOutputSetingUI() {
       if(null != optSCKmnOutput) {
           new CheckButtonBindingItem(btnSCKmnOutput,optSCKmnOutput.getItem("Enable"));
       } else {
           btnSCKmnOutput.dispose();
       }
       
       if(null != optSOmnOutput) {
           new CheckButtonBindingItem(btnSOmnOutput,optSOmnOutput.getItem("Enable"));          
       } else {
           btnSOmnOutput.dispose();
       }
       
       // The group itself goes only when neither output option exists.
       if(null == optSCKmnOutput && null == optSOmnOutput) {
          this.grpOutputSetting.dispose();
       }
    }
}
