/*
 * Builds an SWT form of three stacked groups (analog output on or off, operating mode, and a
 * conversion value text box) and ties each widget to an option of the allocatable being edited.
 * The constructor only lays out widgets with fixed defaults. initializeOption looks up the three
 * options by id through the allocatable's IAllocatableOptionSource adapter. initializeUI reads
 * those option fields to create binding objects between widgets and option items, so it needs
 * initializeOption to have run first. The bindings are not kept in fields, and both deinitialize
 * methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class DAComposite extends AbstractComposite  
{
    protected org.eclipse.swt.widgets.Group grpOperMdSetting;
    protected org.eclipse.swt.widgets.Group grpAnalogOutputSetting;
    protected org.eclipse.swt.widgets.Button btnNormal;
    protected org.eclipse.swt.widgets.Button btnRealtime;
    protected org.eclipse.swt.widgets.Button btnDisable;
    protected org.eclipse.swt.widgets.Button btnEnable;
    protected org.eclipse.swt.widgets.Label lblELCLwarning;
    protected org.eclipse.swt.widgets.Group grpConValSetting;
    protected org.eclipse.swt.widgets.Label lblConVal;
    protected org.eclipse.swt.widgets.Text txtConVal;
    protected org.eclipse.swt.widgets.Label lblAnaOutDisable;
    /**
     * Pixel width hint shared by the first-column widget of each group so that the columns line up
     * across groups.
     */
    private int firstColWidth;
    /**
     * Text whose rendered width sets firstColWidth.
     */
    private String lbltextwidth = Messages.Realtime;
    /**
     * Null until initializeOption runs; initializeUI dereferences all three.
     */
    private IOption optDAConOpMd, optConVal,optAnaOutSet;

    public DAComposite(Composite parentComp, int style)
    {
        super(parentComp, style);

        // Measured with a GC on the parent, so the parent's font decides the width; the GC is
        // disposed at once because it holds a native resource.
        GC gc = new GC(parentComp);
        // The 25 pixels are added to the text width; for example, a text 60 pixels wide gives a
        // hint of 85.
        firstColWidth = gc.textExtent(lbltextwidth).x +25;
        gc.dispose();

        // One column, so the three groups stack vertically and each fills the width.
        setLayout(new GridLayout(1, false));
        
        grpAnalogOutputSetting = new org.eclipse.swt.widgets.Group(this, org.eclipse.swt.SWT.NONE);
        grpAnalogOutputSetting.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, true, false, 1, 1));
        grpAnalogOutputSetting.setText(Messages.AnaOutSetting);        
        // Two columns put the two radio buttons on one row; the label below spans both columns.
        GridLayout gdgrpAnaOutSetting = new org.eclipse.swt.layout.GridLayout(2, false);
        grpAnalogOutputSetting.setLayout(gdgrpAnaOutSetting);
        
        btnDisable = new org.eclipse.swt.widgets.Button(grpAnalogOutputSetting, org.eclipse.swt.SWT.RADIO);
        // Default selection shown until the binding in initializeUI takes over.
        btnDisable.setSelection(true);
        GridData gdbtnDisable = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1);
        gdbtnDisable.widthHint = firstColWidth;
        btnDisable.setLayoutData(gdbtnDisable);
        
        btnEnable = new org.eclipse.swt.widgets.Button(grpAnalogOutputSetting, org.eclipse.swt.SWT.RADIO); 
        btnEnable.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.SWT.LEFT, org.eclipse.swt.SWT.CENTER, false, false, 1, 1));
        
        lblAnaOutDisable = new org.eclipse.swt.widgets.Label(grpAnalogOutputSetting, org.eclipse.swt.SWT.NONE);       
        // A span of 2 forces this label onto its own row under the radio buttons.
        GridData gdlblAnaOutDisable = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, true, false, 2, 1);
  
        lblAnaOutDisable.setLayoutData(gdlblAnaOutDisable);          
        lblAnaOutDisable.setText(Messages.AnaOutDisable);        
        // Same color as the warning label in the operating mode group.
        lblAnaOutDisable.setForeground(SWTResourceManager.getColor(36));

        grpOperMdSetting = new org.eclipse.swt.widgets.Group(this, org.eclipse.swt.SWT.NONE);
        grpOperMdSetting.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, true, false, 1, 1));
        grpOperMdSetting.setText(Messages.OperMdSetting);
        // Three columns keep Normal, Realtime and the warning label on one row.
        GridLayout gdgrpOperMdSetting = new org.eclipse.swt.layout.GridLayout(3, false);
        grpOperMdSetting.setLayout(gdgrpOperMdSetting);

        btnNormal = new org.eclipse.swt.widgets.Button(grpOperMdSetting, org.eclipse.swt.SWT.RADIO);
        btnNormal.setSelection(true);
        GridData gdbtnNormal = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1);
        gdbtnNormal.widthHint = firstColWidth;
        btnNormal.setLayoutData(gdbtnNormal);
        btnNormal.setText(Messages.Normal);

        btnRealtime = new org.eclipse.swt.widgets.Button(grpOperMdSetting, org.eclipse.swt.SWT.RADIO); 
        btnRealtime.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1));
        btnRealtime.setText(Messages.Realtime);

        lblELCLwarning = new org.eclipse.swt.widgets.Label(grpOperMdSetting, org.eclipse.swt.SWT.NONE);
        lblELCLwarning.setForeground(SWTResourceManager.getColor(36));
        GridData gdlblELCLwarning = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1);
        lblELCLwarning.setLayoutData(gdlblELCLwarning);
        lblELCLwarning.setText(Messages.ELCLwarning);
        // Visible from the start; initializeUI later links this label to the RealtimeMd item.
        lblELCLwarning.setVisible(true);

        grpConValSetting = new org.eclipse.swt.widgets.Group(this, org.eclipse.swt.SWT.NONE);
        grpConValSetting.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, true, false, 1, 1));
        grpConValSetting.setText(Messages.ConValSetting);        
        GridLayout gdgrpConValSetting = new org.eclipse.swt.layout.GridLayout(2, false);
        grpConValSetting.setLayout(gdgrpConValSetting);
        
        lblConVal = new org.eclipse.swt.widgets.Label(grpConValSetting, org.eclipse.swt.SWT.NONE);       
        GridData gdlblConVal = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1);
        gdlblConVal.widthHint = firstColWidth;
        lblConVal.setText(Messages.ConVal);
        lblConVal.setLayoutData(gdlblConVal);
       
        txtConVal = new org.eclipse.swt.widgets.Text(grpConValSetting, org.eclipse.swt.SWT.BORDER);
        GridData gdtxtCompareValue = new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL, org.eclipse.swt.SWT.CENTER, false, false, 1, 1);
        // The text box gets the same width hint as its label.
        gdtxtCompareValue.widthHint = firstColWidth;
        txtConVal.setLayoutData(gdtxtCompareValue);
        // Placeholder shown until the TextBindingItem is created.
        txtConVal.setText("0");
        
        forceFocus();
    }

    protected void initializeOption()
    {        
        // The option source comes from the allocatable's adapter, not from a field, so the
        // allocatable must already be set.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);        
        // These ids equal the values of OPT_DACONOPMDSET, OPT_CONVALSET and OPT_ALOGOUTSET in
        // IP3Constants.
        optDAConOpMd = options.getOption("ConOpMdSet");
        optConVal = options.getOption("ConValOpt");
        optAnaOutSet = options.getOption("AnaOutSet");    
    }

    protected void initializeUI()
    {  
        // Each radio button is bound to one item of its option, and the item ids are matched as
        // exact strings.
        new RadioButtonBindingItem(btnDisable, optAnaOutSet.getItem("disable"));
        new RadioButtonBindingItem(btnEnable, optAnaOutSet.getItem("enable"));
        
        new RadioButtonBindingItem(btnNormal,optDAConOpMd.getItem("NorMd"));
        new RadioButtonBindingItem(btnRealtime, optDAConOpMd.getItem("RealtimeMd"));
        // Bound to the same RealtimeMd item as btnRealtime, so the warning label follows that
        // item.
        new LabelVisibleBindingToItemSelection(lblELCLwarning, optDAConOpMd.getItem("RealtimeMd"));

        // The cast throws ClassCastException if the ConVal item does not implement IDynamicItem.
        new TextBindingItem(txtConVal, (IDynamicItem) optConVal.getItem("ConVal"));     
    }
    
    @Override
    protected void deinitializeOption()
    {
      
    }

    @Override
    protected void deinitializeUI()
    {
       
    }   
}
