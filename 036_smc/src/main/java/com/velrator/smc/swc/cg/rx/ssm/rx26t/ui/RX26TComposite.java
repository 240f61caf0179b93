/*
 * Builds the device-specific SWT settings panel for the A/D converter. For units 0 and 1 it shows
 * the DSH sampling and amplifier group but removes the amplifier-input controls; it also adds an
 * Autoset combo and lays out the disconnect-detection group with a hint label. adjustUI creates
 * the Autoset widgets, and initializeUI later binds them to the "Autoset" option or disposes them,
 * so the widgets must already exist when initializeUI runs. On units other than 2, initializeUI
 * also ties the hint to the charge combo and drops the amplifier group when no amplifier option
 * exists.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * RX26T composite for ssm
 * 
 * mcu-specific UI.
 */
public class RX26TComposite extends SSM4Composite {

    protected Label lblAutoset;

    protected Combo cmbAutoset;
    
    /**
     * Hint beside the charge combo; on units other than 2 it is bound to the charge option, and on
     * unit 2 its text is cleared.
     */
    protected Label lblDisconnectHint;
    

    /**
     * Creates the composite.
     * @param parent The parent composite.
     * @param style The style bits.
     */
    public RX26TComposite(final Composite parent, final int style) {
        super(parent, style);
    }
    
    @Override
    protected void initializeCh01UI() {
        createDSHsamlingTimechannel();
        createAmpGrp(); 
        
        // Disposed after the amplifier group is built, so units 0 and 1 show no amplifier input
        // selection.
        lblAmpInput.dispose();
        cmbAmpInput.dispose();
        adjustInterruptText("xx", channel);
    }

    @Override
    protected void adjustUI() {
        super.adjustUI();
        createCmbAutoset();
    }
    
    @Override
    protected boolean checkdeviceWithPseudo() {
        return false;
    }
    
    @Override
    protected void createGrpDisconnectDetect() {
        grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
        grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Three columns: charge label, charge combo and hint share the first row; the period label
        // and period combo, which spans two columns, fill the second row.
        final GridLayout glgrpDDSsettingg = new GridLayout(3, false);
        glgrpDDSsettingg.marginTop = 3;
        glgrpDDSsettingg.marginBottom = 3;
        glgrpDDSsettingg.horizontalSpacing = 20;
        grpDDSsetting.setLayout(glgrpDDSsettingg);
        grpDDSsetting.setText(Messages.DisconnectGroup);
        toolkit.adapt(grpDDSsetting);

        // Disconnect Detection charging
        lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
        final GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDDcharge.widthHint = alignLengthIndex;
        lblDDcharge.setLayoutData(gdlblDDcharge);
        toolkit.adapt(lblDDcharge, true, true);
        lblDDcharge.setText(Messages.ChargeCombox);

        cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
        final GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbDDcharge.widthHint = alignCombo;
        cmbDDcharge.setLayoutData(gdcmbDDcharge);
        toolkit.adapt(cmbDDcharge, true, true);
        
        // hint for disconnection
        lblDisconnectHint = new Label(grpDDSsetting, SWT.NONE);
        lblDisconnectHint.setText(Messages.hintDisCon);
        lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));
        toolkit.adapt(lblDisconnectHint, true, true);
        lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));
 

        lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
        toolkit.adapt(lblDDperiod, true, true);
        lblDDperiod.setText(Messages.PeriodCombox);

        cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
        final GridData gdcmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbDDperiod.widthHint = alignCombo;
        cmbDDperiod.setLayoutData(gdcmbDDperiod);
        toolkit.adapt(cmbDDperiod, true, true);
    }
    
    // create Autoset
    protected void createCmbAutoset() {
        lblAutoset = new Label(grpDatasetting, SWT.NONE);
        toolkit.adapt(lblAutoset, true, true);
      
        cmbAutoset = new Combo(grpDatasetting, SWT.READ_ONLY);
        final GridData gdcmbAutoset = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        cmbAutoset.setLayoutData(gdcmbAutoset);
        toolkit.adapt(cmbAutoset, true, true);
        
        // GridLayout places children in their order, so moving them puts the Autoset pair right
        // after the auto-clear combo rather than at the end of the group.
        lblAutoset.moveBelow(cmbAutoclean);
        cmbAutoset.moveBelow(lblAutoset);
    }
    
    @Override
    protected void initializeUI() {
        super.initializeUI();
        
        // Autoset
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // When the option is absent the widgets are disposed, so no empty row is left in the data
        // group.
        if( options.getOption("Autoset") != null ) {
            new LabelBindingOption(lblAutoset, options.getOption("Autoset"));
            new ComboBindingOption(cmbAutoset, options.getOption("Autoset"));
        } else {
            lblAutoset.dispose();
            cmbAutoset.dispose();
        }
        if(!"2".equals(channel)) {
            // Ties the hint to the charge option's "Unused" item and to that option's enabled
            // state.
            new LabelInvisibleBindingToItemSelection(lblDisconnectHint, optcmbDDcharge.getItem("Unused"));
            new LabelEnableBindingToOptionEnable(lblDisconnectHint, optcmbDDcharge);
            disposePGA();
        } else {
            lblDisconnectHint.setText("");
        }
    }
    
    // dispose the PGA group when no amplifier option exists
    private void disposePGA() {
        // The amplifier group is disposed only when all six amplifier option fields are null; one
        // present option keeps it.
        if (optcmbAmpGain0 == null && optcmbAmpGain1 == null && optcmbAmpGain2 == null &&
                optcmbAmpPath0 == null && optcmbAmpPath1 == null && optcmbAmpPath2 == null) {
            grpAmpsetting.dispose();
        }
    }

}
