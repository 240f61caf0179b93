/*
 * Lays out the disconnect-detection group inside the advanced settings panel on top of
 * GSM4Composite, and adds a hint label beside the charge combo. It then binds that hint to the
 * charge option for every channel except "2". createGrpDisconnectDetect creates lblDisconnectHint,
 * and initializeUI dereferences it directly in its else branch. Group creation must therefore run
 * before initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui.GSM4Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The RX66TGSMComposite class.
 *
 */
public class RX66TGSMComposite extends GSM4Composite
{
    /**
     * Set only in createGrpDisconnectDetect; it takes the third cell of the first grid row.
     */
    private Label lblDisconnectHint;
    
    /**
     * The constructor.
     *
     * @param parent The parent of the RX66TGSMComposite.
     * 
     * @param style  The style of the RX66TGSMComposite.
     */
    public RX66TGSMComposite(final Composite parent, final int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void createGrpDisconnectDetect()
    {
        grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
        grpDDSsetting.setLayoutData(
                        new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // The grid has three columns. Row one holds the charge label, the charge combo and the
        // hint. Row two holds the period label and the period combo, which spans two columns.
        GridLayout glgrpDDSsettingg = new GridLayout(3, false);
        glgrpDDSsettingg.marginTop = 3;
        glgrpDDSsettingg.marginBottom = 3;
        glgrpDDSsettingg.horizontalSpacing = 20;
        grpDDSsetting.setLayout(glgrpDDSsettingg);
        grpDDSsetting.setText(Messages.DisconnectGroup);
        toolkit.adapt(grpDDSsetting);

        lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
        GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 1, 1);
        // Gives the first column a fixed width from the shared alignLengthIndex, so the period
        // label below lines up under it.
        gdlblDDcharge.widthHint = alignLengthIndex;
        lblDDcharge.setLayoutData(gdlblDDcharge);
        toolkit.adapt(lblDDcharge, true, true);
        lblDDcharge.setText(Messages.ChargeCombox);

        cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
        GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 1, 1);
        gdcmbDDcharge.widthHint = alignCombo;
        cmbDDcharge.setLayoutData(gdcmbDDcharge);
        toolkit.adapt(cmbDDcharge, true, true);
        
        // No layout data is set, so the hint takes the default grid cell settings.
        lblDisconnectHint = new Label(grpDDSsetting, SWT.NONE);
        lblDisconnectHint.setText(Messages.hintDisCon);
        lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));
        toolkit.adapt(lblDisconnectHint, true, true);
        lblDisconnectHint.setForeground(SWTResourceManager.getColor(36));

        // Has no layout data, so its width follows the first column that lblDDcharge fixed.
        lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
        toolkit.adapt(lblDDperiod, true, true);
        lblDDperiod.setText(Messages.PeriodCombox);

        cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
        // A horizontal span of 2 fills the rest of row two, so no cell in that row is left empty.
        GridData gdcmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 2, 1);
        gdcmbDDperiod.widthHint = alignCombo;
        cmbDDperiod.setLayoutData(gdcmbDDperiod);
        toolkit.adapt(cmbDDperiod, true, true);
    }
    
    @Override
    protected void initializeUI(){
        super.initializeUI();
             
        // A string comparison. Any channel other than "2", including null, takes the binding
        // branch.
        if(!"2".equals(channel)){
            // Hands the hint to two bindings: one keyed on the charge option's "Unused" item, the
            // other keyed on the charge option itself.
            new LabelInvisibleBindingToItemSelection(lblDisconnectHint,
                            optcmbDDcharge.getItem("Unused"));
            new LabelEnableBindingToOptionEnable(lblDisconnectHint, optcmbDDcharge);
        }else{
            // For channel "2" the label stays in the grid but shows no text. This keeps the
            // three-column layout intact.
            lblDisconnectHint.setText("");
        }
  
    }

}
