/*
 * Builds an SWT settings panel for the DSMIF code-generator options, grouped into channel, clock,
 * CM, OV, short-circuit, sum-error and interrupt sections. The constructor only creates and lays
 * out labels, read-only combos, text boxes and check boxes. It sets no widget text or combo items.
 * initializeOption looks up each IOption by key from the allocatable's IAllocatableOptionSource
 * and stores it in a field. initializeUI then reads those fields and ties each widget to its
 * option or option item through binding objects, so the option fields must be filled before the UI
 * is bound. The clock-divider row is removed when its option is absent.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1.ui;

import com.velrator.smc.tools.swcomponent.cg.dsmif.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widgets live for the life of the composite; labels and combos stay blank until initializeUI
 * attaches LabelBindingOption, ComboBindingOption, TextBindingItem or CheckButtonBindingItem to
 * them.
 */
public class DSMIFComposite extends AbstractComposite {
    /**
     * Free-text threshold inputs; each is later bound to the IDynamicItem of its threshold option
     * rather than to the option itself.
     */
    private Text                    txtOVLowThreshold;
    private Text                    txtOVHighThreshold;
    private Text                    txtSCLowThreshold;
    private Text                    txtSCHighThreshold;
    private Text                    txtSELowThreshold;
    private Text                    txtSEHighThreshold;

    /**
     * Only the rendered width of these two message strings is used, as the basis for the
     * first-column and control widths; the strings themselves are never shown by this field.
     */
    private String                  firstColWidthStr = Messages.DSMIF_OCDI;
    private String                  comboItemStr = Messages.DSMIF_CurEnable;
    /**
     * These defaults are replaced in the constructor before any GridData reads them, so only the
     * measured values reach the layout.
     */
    private int                     firstColWidth = 300;
    private int                     comboItemWidth = 120;
    
    /**
     * Option handles stay null until initializeOption runs; they are protected, so subclasses can
     * reach the same options.
     */
    protected IOption               optChannel0Enable;
    protected IOption               optChannel1Enable;
    protected IOption               optChannel2Enable;
    /**
     * optCLKDivRatio is the only option that initializeUI checks for null; all the others are used
     * directly, and the threshold and interrupt ones are dereferenced through getItem, so those
     * options must exist in the source.
     */
    protected IOption               optCLKDivRatio;
    protected IOption               optDat0EdgeSel;
    protected IOption               optDat1EdgeSel;
    protected IOption               optDat2EdgeSel;
    protected IOption               optCMSincFilter;
    protected IOption               optCMDeciRatio;
    protected IOption               optCMDataShift;
    protected IOption               optOVSincFilter;
    protected IOption               optOVDeciRatio;
    protected IOption               optOVDataShift;
    protected IOption               optOVLowThreshold;
    protected IOption               optOVHighThreshold;
    protected IOption               optSCLowThreshold;
    protected IOption               optSCHighThreshold;
    protected IOption               optSELowThreshold;
    protected IOption               optSEHighThreshold;         
    protected IOption               optIntOCDI;     
    protected IOption               optIntSCDI;
    protected IOption               optIntSUMEI;
    protected IOption               optIntPriority;

    /**
     * Widget fields are kept so initializeUI can bind them after construction; the three interrupt
     * spacer labels are not stored because nothing binds to them.
     */
    private Label lblChannel0;
    private Combo cmbChannel0;
    private Label lblChannel1;
    private Combo cmbChannel1;
    private Label lblChannel2;
    private Combo cmbChannel2;
    private Label lblClockDividerRatio;
    private Combo cmbClkDivRatio;
    private Label lblDat0EdgeSelect;
    private Combo cmbDat0EdgeSel;
    private Combo cmbDat1EdgeSel;
    private Combo cmbDat2EdgeSel;
    private Label lblCMSincFilter;
    private Combo cmbCMSincFilter;
    private Label lblCMDeciRatio;
    private Combo cmbCMDeciRatio;
    private Label lblCMDataShift;
    private Combo cmbCMDataShift;
    private Label lblOVSincFilter;
    private Combo cmbOVSincFilter;
    private Label lblOVDeciRatio;
    private Combo cmbOVDeciRatio;
    private Label lblOVDataShift;
    private Combo cmbOVDataShift;
    private Label lblOVLowThreshold;
    private Label lblOVHighThreshold;
    private Label lblSCLowThreshold;
    private Label lblSCHighThreshold;
    private Label lblSELowThreshold;
    private Label lblSEHighThreshold;
    private Label lblDat1EdgeSelect;
    private Label lblDat2EdgeSelect;
    private Group grpInterruptSetting;
    private Button chkEnableOCDI;
    private Button chkEnableSCDI;
    private Button chkEnableSUMEI;
    private Label lblPrioritygroupBl;
    private Combo cmbPriority;

    /**
     * Create the composite.
     */
    public DSMIFComposite(Composite parent, int style) {
        super(parent, style);
        // A single-column grid stacks the groups vertically, one per row, in the order they are
        // created below.
        setLayout(new GridLayout(1, false));
        
        // The GC measures text in the parent's current font so that column widths follow the real
        // rendered size. For example, if DSMIF_OCDI measures 250 px, firstColWidth becomes 300,
        // and if DSMIF_CurEnable measures 110 px, comboItemWidth becomes 120. The GC holds a
        // native resource, which is why it is disposed as soon as measuring ends.
        GC gc = new GC(parent);
        firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
        comboItemWidth = gc.textExtent(comboItemStr).x + 10;        
        gc.dispose();

        // Each group uses a two-column grid, so widgets must be created in label/control pairs.
        // One extra or missing widget shifts every later row into the wrong column.
        Group grpChannelControlSetting = new Group(this, SWT.NONE);
        grpChannelControlSetting.setLayout(new GridLayout(2, false));
        grpChannelControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpChannelControlSetting.setText(Messages.DSMIF_ChannelSetting);
        
        lblChannel0 = new Label(grpChannelControlSetting, SWT.NONE);
        // The width hint is set only on the first label and first combo of a group. A GridLayout
        // column takes the width of its widest cell, so these two hints set the width for every
        // row in the group.
        GridData gdLblChannel0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblChannel0.widthHint = firstColWidth;
        lblChannel0.setLayoutData(gdLblChannel0);
        
        // READ_ONLY limits the user to the items the combo binding supplies; typed values are not
        // possible.
        cmbChannel0 = new Combo(grpChannelControlSetting, SWT.READ_ONLY);
        GridData gdCmbChannel0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbChannel0.widthHint = comboItemWidth;
        cmbChannel0.setLayoutData(gdCmbChannel0);
        
        lblChannel1 = new Label(grpChannelControlSetting, SWT.NONE);
        lblChannel1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbChannel1 = new Combo(grpChannelControlSetting, SWT.READ_ONLY);
        cmbChannel1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        lblChannel2 = new Label(grpChannelControlSetting, SWT.NONE);
        lblChannel2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbChannel2 = new Combo(grpChannelControlSetting, SWT.READ_ONLY);
        cmbChannel2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        // The clock group holds the divider row and the three data-edge rows in the same
        // label/combo layout as the channel group.
        Group grpClockControlSetting = new Group(this, SWT.NONE);
        grpClockControlSetting.setLayout(new GridLayout(2, false));
        grpClockControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpClockControlSetting.setText(Messages.DSMIF_CLKSetting);
        
        // This row may be disposed in initializeUI. For that reason the Dat0 row below repeats the
        // same width hints, so the column widths still hold when this row is gone.
        lblClockDividerRatio = new Label(grpClockControlSetting, SWT.NONE);
        GridData gdLblClockDividerRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblClockDividerRatio.widthHint = firstColWidth;
        lblClockDividerRatio.setLayoutData(gdLblClockDividerRatio);
        
        cmbClkDivRatio = new Combo(grpClockControlSetting, SWT.READ_ONLY);
        GridData gdCmbClkDivRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbClkDivRatio.widthHint = comboItemWidth;
        cmbClkDivRatio.setLayoutData(gdCmbClkDivRatio);
        
        lblDat0EdgeSelect = new Label(grpClockControlSetting, SWT.NONE);
        GridData gdLblDat0EdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblDat0EdgeSelect.widthHint = firstColWidth;
        lblDat0EdgeSelect.setLayoutData(gdLblDat0EdgeSelect);
        
        cmbDat0EdgeSel = new Combo(grpClockControlSetting, SWT.READ_ONLY);
        GridData gdCmbDat0EdgeSel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbDat0EdgeSel.widthHint = comboItemWidth;
        cmbDat0EdgeSel.setLayoutData(gdCmbDat0EdgeSel);
        
        lblDat1EdgeSelect = new Label(grpClockControlSetting, SWT.NONE);
        lblDat1EdgeSelect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbDat1EdgeSel = new Combo(grpClockControlSetting, SWT.READ_ONLY);
        cmbDat1EdgeSel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        lblDat2EdgeSelect = new Label(grpClockControlSetting, SWT.NONE);
        lblDat2EdgeSelect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbDat2EdgeSel = new Combo(grpClockControlSetting, SWT.READ_ONLY);
        cmbDat2EdgeSel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        // The CM group follows the channel-group pattern: hinted first row, then unhinted rows
        // that inherit the column widths.
        Group grpCMSetting = new Group(this, SWT.NONE);
        grpCMSetting.setLayout(new GridLayout(2, false));
        grpCMSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpCMSetting.setText(Messages.DSMIF_CMSetting);
        
        lblCMSincFilter = new Label(grpCMSetting, SWT.NONE);
        GridData gdLblCMSincFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblCMSincFilter.widthHint = firstColWidth;
        lblCMSincFilter.setLayoutData(gdLblCMSincFilter);
        
        cmbCMSincFilter = new Combo(grpCMSetting, SWT.READ_ONLY);
        GridData gdCmbCMSincFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbCMSincFilter.widthHint = comboItemWidth;
        cmbCMSincFilter.setLayoutData(gdCmbCMSincFilter);
        
        lblCMDeciRatio = new Label(grpCMSetting, SWT.NONE);
        lblCMDeciRatio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbCMDeciRatio = new Combo(grpCMSetting, SWT.READ_ONLY);
        cmbCMDeciRatio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        lblCMDataShift = new Label(grpCMSetting, SWT.NONE);
        lblCMDataShift.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbCMDataShift = new Combo(grpCMSetting, SWT.READ_ONLY);
        cmbCMDataShift.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));   
        
        // The OV group uses the DSMIF_OCSetting title, and its options are looked up under keys
        // starting with "OC". The field prefix and the key prefix differ here, so keep them
        // matched when renaming.
        Group grpOVSetting = new Group(this, SWT.NONE);
        grpOVSetting.setLayout(new GridLayout(2, false));
        grpOVSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpOVSetting.setText(Messages.DSMIF_OCSetting);
        
        lblOVSincFilter = new Label(grpOVSetting, SWT.NONE);
        GridData gdLblOVSincFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblOVSincFilter.widthHint = firstColWidth;
        lblOVSincFilter.setLayoutData(gdLblOVSincFilter);
        
        cmbOVSincFilter = new Combo(grpOVSetting, SWT.READ_ONLY);
        GridData gdCmbOVSincFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbOVSincFilter.widthHint = comboItemWidth;
        cmbOVSincFilter.setLayoutData(gdCmbOVSincFilter);
        
        lblOVDeciRatio = new Label(grpOVSetting, SWT.NONE);
        lblOVDeciRatio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbOVDeciRatio = new Combo(grpOVSetting, SWT.READ_ONLY);
        cmbOVDeciRatio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        lblOVDataShift = new Label(grpOVSetting, SWT.NONE);
        lblOVDataShift.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        cmbOVDataShift = new Combo(grpOVSetting, SWT.READ_ONLY);
        cmbOVDataShift.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        lblOVLowThreshold = new Label(grpOVSetting, SWT.NONE);
        lblOVLowThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        // The threshold text boxes carry no width hint of their own; SWT.FILL stretches them to
        // the column width already set by the hinted combo at the top of this group.
        txtOVLowThreshold = new Text(grpOVSetting, SWT.BORDER);
        txtOVLowThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        lblOVHighThreshold = new Label(grpOVSetting, SWT.NONE);
        lblOVHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        txtOVHighThreshold = new Text(grpOVSetting, SWT.BORDER);
        txtOVHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        Group grpShortcircuitDetectionSetting = new Group(this, SWT.NONE);
        grpShortcircuitDetectionSetting.setLayout(new GridLayout(2, false));
        grpShortcircuitDetectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpShortcircuitDetectionSetting.setText(Messages.DSMIF_SCSetting);
        
        lblSCLowThreshold = new Label(grpShortcircuitDetectionSetting, SWT.NONE);
        // SWT.LEFT lets the label stay at its hinted width instead of stretching to fill its cell,
        // unlike the FILL labels in the other groups.
        GridData gdLblSCLowThreshold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblSCLowThreshold.widthHint = firstColWidth;
        lblSCLowThreshold.setLayoutData(gdLblSCLowThreshold);
                
        txtSCLowThreshold = new Text(grpShortcircuitDetectionSetting, SWT.BORDER);
        GridData gdTxtSCLowThreshold = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // This group has no combo to set the control column, so the text box gets its own hint: 15
        // px wider than comboItemWidth. With comboItemWidth = 120, that gives 135.
        gdTxtSCLowThreshold.widthHint = comboItemWidth + 15;
        txtSCLowThreshold.setLayoutData(gdTxtSCLowThreshold);
        
        lblSCHighThreshold = new Label(grpShortcircuitDetectionSetting, SWT.NONE);
        lblSCHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        // This text box takes its width from the hinted text box above it in the same column.
        txtSCHighThreshold = new Text(grpShortcircuitDetectionSetting, SWT.BORDER);
        txtSCHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        Group grpCurrentSumError = new Group(this, SWT.NONE);
        grpCurrentSumError.setLayout(new GridLayout(2, false));
        // This group sets grabExcessHorizontalSpace to false. In the single column, the other
        // groups still widen the column, and SWT.FILL stretches this group to that width.
        grpCurrentSumError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCurrentSumError.setText(Messages.DSMIF_SESetting);
        
        lblSELowThreshold = new Label(grpCurrentSumError, SWT.NONE);
        GridData gdLblSELowThreshold = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblSELowThreshold.widthHint = firstColWidth;
        lblSELowThreshold.setLayoutData(gdLblSELowThreshold);
        
        // The sum-error rows follow the short-circuit layout: a label hinted to firstColWidth and
        // a text box hinted to comboItemWidth + 15.
        txtSELowThreshold = new Text(grpCurrentSumError, SWT.BORDER);
        GridData gdTxtSELowThreshold = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtSELowThreshold.widthHint = comboItemWidth + 15;
        txtSELowThreshold.setLayoutData(gdTxtSELowThreshold);
        
        lblSEHighThreshold = new Label(grpCurrentSumError, SWT.NONE);
        lblSEHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                    
        txtSEHighThreshold = new Text(grpCurrentSumError, SWT.BORDER);
        txtSEHighThreshold.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
                
        grpInterruptSetting = new Group(this, SWT.NONE);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        // This group fills vertically as well as horizontally, unlike the groups above, which
        // centre vertically.
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpInterruptSetting.setText(Messages.DSMIF_IntSetting);
             
        // Each check box fills column 0, and the empty Label after it fills column 1. This keeps
        // the rows paired, so the priority label and combo still land in columns 0 and 1.
        chkEnableOCDI = new Button(grpInterruptSetting, SWT.CHECK);
        
        new Label(grpInterruptSetting, SWT.NONE);
                
        chkEnableSCDI = new Button(grpInterruptSetting, SWT.CHECK);
        
        new Label(grpInterruptSetting, SWT.NONE);
                
        chkEnableSUMEI = new Button(grpInterruptSetting, SWT.CHECK);
        
        new Label(grpInterruptSetting, SWT.NONE);
        
        // The priority label gets the first-column hint here because the check boxes above carry
        // no width hints.
        lblPrioritygroupBl = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPrioritygroupBl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPrioritygroupBl.widthHint = firstColWidth;
        lblPrioritygroupBl.setLayoutData(gdLblPrioritygroupBl);
        
        // This combo sets the control column width for the interrupt group using the same
        // comboItemWidth as the other groups.
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbPriority.widthHint = comboItemWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
                
    }

    /** (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption() {
        
        // The adapter result is used without a null check, so the allocatable must supply an
        // IAllocatableOptionSource.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        // Each key must match an option name in the source. Whatever getOption returns, including
        // null, is stored as is and is only tested for optCLKDivRatio.
        optChannel0Enable = options.getOption("CHN0Enable");
        optChannel1Enable = options.getOption("CHN1Enable");
        optChannel2Enable = options.getOption("CHN2Enable");
        optCLKDivRatio = options.getOption("CLKDivRatio");
        optDat0EdgeSel = options.getOption("DAT0EdgeSel");
        optDat1EdgeSel = options.getOption("DAT1EdgeSel");
        optDat2EdgeSel = options.getOption("DAT2EdgeSel");
        optCMSincFilter = options.getOption("CMSincFilter");
        optCMDeciRatio = options.getOption("CMDeciRatio");
        optCMDataShift = options.getOption("CMDataShift");
        // The OV fields read the "OC" keys, for example optOVSincFilter reads "OCSincFilter".
        optOVSincFilter = options.getOption("OCSincFilter");
        optOVDeciRatio = options.getOption("OCDeciRatio");
        optOVDataShift = options.getOption("OCDataShift");
        optOVLowThreshold = options.getOption("OCLowThreshold");
        optOVHighThreshold = options.getOption("OCHighThreshold");
        optSCLowThreshold = options.getOption("SCLowThreshold");
        optSCHighThreshold = options.getOption("SCHighThreshold");
        optSELowThreshold = options.getOption("SELowThreshold");
        optSEHighThreshold = options.getOption("SEHighThreshold");
        optIntOCDI = options.getOption("IntOCDI");
        optIntSCDI = options.getOption("IntSCDI");
        optIntSUMEI = options.getOption("IntSUMEI");
        optIntPriority = options.getOption("IntPriority");
    }

    /** (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
     */
    @Override
    protected void initializeUI() {
        // Binding objects are constructed and not kept in fields. Each pair binds the same option
        // to both the row label and its combo.
        new LabelBindingOption(lblChannel0, optChannel0Enable);
        new ComboBindingOption(cmbChannel0, optChannel0Enable);
        new LabelBindingOption(lblChannel1, optChannel1Enable);
        new ComboBindingOption(cmbChannel1, optChannel1Enable);
        new LabelBindingOption(lblChannel2, optChannel2Enable);
        new ComboBindingOption(cmbChannel2, optChannel2Enable);
        // The clock divider is the only optional option. When it is absent, both its label and
        // combo are disposed together, removing a whole row so the two-column pairing of the rows
        // after it stays intact.
        if (null != optCLKDivRatio) {
        	new LabelBindingOption(lblClockDividerRatio, optCLKDivRatio);
        	new ComboBindingOption(cmbClkDivRatio, optCLKDivRatio);
        } else {
        	lblClockDividerRatio.dispose();
        	cmbClkDivRatio.dispose();
        }
        new LabelBindingOption(lblDat0EdgeSelect, optDat0EdgeSel);
        new ComboBindingOption(cmbDat0EdgeSel, optDat0EdgeSel);
        new LabelBindingOption(lblDat1EdgeSelect, optDat1EdgeSel);
        new ComboBindingOption(cmbDat1EdgeSel, optDat1EdgeSel);
        new LabelBindingOption(lblDat2EdgeSelect, optDat2EdgeSel);
        new ComboBindingOption(cmbDat2EdgeSel, optDat2EdgeSel);
        new LabelBindingOption(lblCMSincFilter, optCMSincFilter);
        new ComboBindingOption(cmbCMSincFilter, optCMSincFilter);
        new LabelBindingOption(lblCMDeciRatio, optCMDeciRatio);
        new ComboBindingOption(cmbCMDeciRatio, optCMDeciRatio);
        new LabelBindingOption(lblCMDataShift, optCMDataShift);
        new ComboBindingOption(cmbCMDataShift, optCMDataShift);
        new LabelBindingOption(lblOVSincFilter, optOVSincFilter);
        new ComboBindingOption(cmbOVSincFilter, optOVSincFilter);
        new LabelBindingOption(lblOVDeciRatio, optOVDeciRatio);
        new ComboBindingOption(cmbOVDeciRatio, optOVDeciRatio);
        new LabelBindingOption(lblOVDataShift, optOVDataShift);
        new ComboBindingOption(cmbOVDataShift, optOVDataShift);
        new LabelBindingOption(lblOVLowThreshold, optOVLowThreshold);
        // Each threshold text binds to a named item of its option rather than the option itself.
        // The cast requires that item to be an IDynamicItem. The item keys follow the option
        // prefix, for example "OCLTValue" under OCLowThreshold.
        new TextBindingItem(txtOVLowThreshold, (IDynamicItem)optOVLowThreshold.getItem("OCLTValue"));
        new LabelBindingOption(lblOVHighThreshold, optOVHighThreshold);
        new TextBindingItem(txtOVHighThreshold, (IDynamicItem)optOVHighThreshold.getItem("OCHTValue"));
        new LabelBindingOption(lblSCLowThreshold, optSCLowThreshold);
        new TextBindingItem(txtSCLowThreshold, (IDynamicItem)optSCLowThreshold.getItem("SCLTValue"));
        new LabelBindingOption(lblSCHighThreshold, optSCHighThreshold);
        new TextBindingItem(txtSCHighThreshold, (IDynamicItem)optSCHighThreshold.getItem("SCHTValue"));
        new LabelBindingOption(lblSELowThreshold, optSELowThreshold);
        new TextBindingItem(txtSELowThreshold, (IDynamicItem)optSELowThreshold.getItem("SELTValue"));
        new LabelBindingOption(lblSEHighThreshold, optSEHighThreshold);
        new TextBindingItem(txtSEHighThreshold, (IDynamicItem)optSEHighThreshold.getItem("SEHTValue"));
        // The interrupt enables bind each check box to the "Enable" item of its option. These
        // options get no label binding, unlike the combo and threshold rows.
        new CheckButtonBindingItem(chkEnableOCDI, optIntOCDI.getItem("Enable"));
        new CheckButtonBindingItem(chkEnableSCDI, optIntSCDI.getItem("Enable"));
        new CheckButtonBindingItem(chkEnableSUMEI, optIntSUMEI.getItem("Enable"));
        // Priority is the one interrupt setting bound as a whole option, with a label and combo
        // pair like the rows in the groups above.
        new LabelBindingOption(lblPrioritygroupBl, optIntPriority);
        new ComboBindingOption(cmbPriority, optIntPriority);
    }
    
    /** (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {

    }

    /** (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI() {

    }
}
