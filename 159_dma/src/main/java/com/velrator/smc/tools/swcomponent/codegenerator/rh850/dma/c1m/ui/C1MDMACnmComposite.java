/*
 * Builds the C1M variant of the DMA channel settings page by overriding the inherited group
 * builders and their option hooks. Each group is made in two passes. First a create...Grp method
 * lays out SWT widgets in a GridLayout. Then a create...InitOption method stores named options
 * from the option source in fields, and a create...InitUi method binds the widgets to them. The
 * InitUi methods read fields that the InitOption methods fill, so options must be fetched first.
 * When the request source or CPU operation mode option is absent, its group is disposed instead of
 * bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemText;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMACnmComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds the widgets and options this variant adds beside those inherited from
 * AbstractDMACnmComposite. Most widget fields are paired with the option field they get bound to
 * in an InitUi method.
 */
public class C1MDMACnmComposite extends AbstractDMACnmComposite {

    private Label lblTransferCountCompare;
    private Text txtTransferCountCompare;
    /**
     * Option stored under the key transferCountCompare; its transferCountCompareTxt item feeds the
     * compare text box.
     */
    private IOption optTransCountCompare;

    private Button btnTransferCountInterruptEnable;
    private IOption optTransCountIntEnable;

    private Combo secondaryTriggerSelectionCom;
    private Label secondaryTriggerSelectionLabel;

    /**
     * Primary and secondary trigger options; they are bound only when the request source option
     * exists.
     */
    private IOption optPRiSourceSelection;
    private IOption optSecTriggerSelection;

    protected Label priTriggerSourcesSelection;
    protected Combo cmbPriTriggerSourcesSelection;

    /**
     * Static hint line across the full width of the transfer info group; no option is bound to it.
     */
    protected Label lblPegMessage;
    
    protected Label lblPriority;
    protected Combo cmbPriority;
    
    private Button btnTransferErrorInterruptEnable;
    private IOption optTransErrorIntEnable;
    
    private Label lblRequestSource;
    private Combo cmbRequestSource;
    
    protected FormToolkit toolkit;
    private IOption optRequestSource;
    
    private Label errPriority;
    private Combo cmbErrPriority;
    /**
     * Error interrupt priority, bound to cmbErrPriority separately from the inherited transfer
     * interrupt priority option.
     */
    private IOption optErrIntPriority;
    
    /**
     * Holds CPU operation mode and SPID; it is disposed in createChannelMasterSettingInitUi when
     * the CPU operation mode option is null.
     */
    protected Group grpChannelMasterSetting;
    //CPU mode
    protected Label lblCPUMode;
    protected Combo cmbCPUMode;
    //SPID
    protected Label lblSPID;
    protected Text txtSPID;
    
    
    /**
     * Looked up by the keys cpuOperationMode and SPID; the first one alone decides whether the
     * channel master group is kept.
     */
    protected IOption optCPUOpertionMode;
    protected IOption optSPID;
    /**
     * Passes parent and style straight to the base composite; no widgets are created in this
     * constructor.
     */
    public C1MDMACnmComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Lays out three label and combo rows in a two-column grid: request source, then primary and
     * secondary trigger. Every combo is read-only, so the user picks from the list and cannot type
     * a value.
     */
    @Override
    protected void createTriggerSourceGrp(Composite parent, int style){
        grpTriggerSourceSetting = new Group(parent, style);
        grpTriggerSourceSetting.setLayout(new GridLayout(2, false));
        GridData gd_grpTriggerSourceSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpTriggerSourceSetting.setLayoutData(gd_grpTriggerSourceSetting);
        grpTriggerSourceSetting.setText(MessagesIP1.grpTriggerSourceSettingName);
        
        
        //Request Source
        lblRequestSource = new Label(grpTriggerSourceSetting, SWT.NONE);
        GridData gdLblRequestSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblRequestSource.widthHint = firstColWidth;
        lblRequestSource.setLayoutData(gdLblRequestSource);
        lblRequestSource.setText("Trigger source");
        
        cmbRequestSource = new Combo(grpTriggerSourceSetting, SWT.READ_ONLY);
        // Only this combo grabs excess horizontal space, so the second column widens for all three
        // rows. The combos keep their widthHint because they are left-aligned rather than filled.
        GridData gdCmbRequestSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbRequestSource.widthHint = comBoxWidth3;
        cmbRequestSource.setLayoutData(gdCmbRequestSource);
        
        //Primary Trigger Sources Selection
        priTriggerSourcesSelection = new Label(grpTriggerSourceSetting, SWT.NONE);
        GridData primaryTriggerSourcesSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        primaryTriggerSourcesSelection.widthHint = firstColWidth;
        priTriggerSourcesSelection.setLayoutData(primaryTriggerSourcesSelection);
        priTriggerSourcesSelection.setText("Primary trigger source");
        
        cmbPriTriggerSourcesSelection = new Combo(grpTriggerSourceSetting, SWT.READ_ONLY);
        GridData gdCmbTriggerSourcesSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbTriggerSourcesSelection.widthHint = comBoxWidth3;
        cmbPriTriggerSourcesSelection.setLayoutData(gdCmbTriggerSourcesSelection);
        
        secondaryTriggerSelectionLabel = new Label(grpTriggerSourceSetting, SWT.NONE);
        GridData secondaryTriggerSourcesSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        secondaryTriggerSourcesSelection.widthHint = firstColWidth;
        secondaryTriggerSelectionLabel.setLayoutData(secondaryTriggerSourcesSelection);
        secondaryTriggerSelectionLabel.setText("Secondary trigger source");
        
        secondaryTriggerSelectionCom = new Combo(grpTriggerSourceSetting, SWT.READ_ONLY);
        GridData gdSecTriggerSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdSecTriggerSelection.widthHint = comBoxWidth3;
        secondaryTriggerSelectionCom.setLayoutData(gdSecTriggerSelection);
    }

    /**
     * Builds a four-column grid whose rows pair a left label and field with a right-aligned,
     * indented label and combo. The rows are source address with its count direction, destination
     * address with its count direction, and transfer count with data size. Rows with no right-hand
     * pair are padded or spanned, so the next row still starts at column one.
     */
    @Override
    protected void createTransferInfoGrp(Composite parent, int style){
        grpTransferInfoSetting = new Group(parent, style);
        grpTransferInfoSetting.setLayout(new GridLayout(4, false));
        grpTransferInfoSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpTransferInfoSetting.setText(MessagesIP1.grpTransferInfoSettingName);
        
        //Peg Message
        lblPegMessage = new Label(grpTransferInfoSetting, SWT.NONE);
        // Spans all four columns, so the hint takes a row of its own above the address fields.
        GridData gdLblPegMessage = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
        lblPegMessage.setLayoutData(gdLblPegMessage);
        // The system link foreground colour sets the hint apart from the field labels.
        lblPegMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblPegMessage.setText(MessagesIP1.lblPegMessage);
        
        //Source Address
        lblSourceAddress = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblSourceAddress.widthHint = firstColWidth;
        lblSourceAddress.setLayoutData(gdLblSourceAddress);
        lblSourceAddress.setText("Source address");

        txtSourceAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
        GridData gdTxtSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtSourceAddress.widthHint = txtBoxWidth1;
        txtSourceAddress.setLayoutData(gdTxtSourceAddress);

        lblSourceAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
        lblSourceAddressCountDirection.setAlignment(SWT.RIGHT);
        GridData gdLblSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The indent plus secondColWidth keeps the right-hand labels lined up in one column across
        // the rows.
        gdLblSourceAddressCountDirection.horizontalIndent = horizontalIndent;
        gdLblSourceAddressCountDirection.widthHint = secondColWidth;
        lblSourceAddressCountDirection.setLayoutData(gdLblSourceAddressCountDirection);
        lblSourceAddressCountDirection.setText("Count direction");

        cmbSourceAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
        GridData gdCmbSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbSourceAddressCountDirection.widthHint = comBoxWidth2;
        cmbSourceAddressCountDirection.setLayoutData(gdCmbSourceAddressCountDirection);

        //Destination Address
        lblDestinationAddress = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblDestinationAddress.widthHint = firstColWidth;
        lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
        lblDestinationAddress.setText("Destination address");

        txtDestinationAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
        GridData gdTxtDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtDestinationAddress.widthHint = txtBoxWidth1;
        txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);

        lblDesAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblDesAddressCountDirection.horizontalIndent = horizontalIndent;
        gdLblDesAddressCountDirection.widthHint = secondColWidth;
        lblDesAddressCountDirection.setLayoutData(gdLblDesAddressCountDirection);
        lblDesAddressCountDirection.setAlignment(SWT.RIGHT);
        lblDesAddressCountDirection.setText("Count direction");

        cmbDesAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
        GridData gdCmbDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbDesAddressCountDirection.widthHint = comBoxWidth2;
        cmbDesAddressCountDirection.setLayoutData(gdCmbDesAddressCountDirection);

        //Transfer Count
        lblTransferCount = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblTransferCount.widthHint = firstColWidth;
        lblTransferCount.setLayoutData(gdLblTransferCount);
        lblTransferCount.setText("Transfer count");

        txtTransferCount = new Text(grpTransferInfoSetting, SWT.BORDER);
        GridData gdTxtTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtTransferCount.widthHint = txtBoxWidth1;
        txtTransferCount.setLayoutData(gdTxtTransferCount);

        //Data Size
        lblDataSizeSelection = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblDataSizeSelection.horizontalIndent = horizontalIndent;
        gdLblDataSizeSelection.widthHint = secondColWidth;
        lblDataSizeSelection.setLayoutData(gdLblDataSizeSelection);
        lblDataSizeSelection.setAlignment(SWT.RIGHT);
        lblDataSizeSelection.setText("Data size");

        cmbDataSizeSelection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
        GridData gdCmbDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbDataSizeSelection.widthHint = comBoxWidth2;
        cmbDataSizeSelection.setLayoutData(gdCmbDataSizeSelection);

        //Transfer Count Compare
        lblTransferCountCompare = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblTransferCountCompare = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblTransferCountCompare.widthHint = firstColWidth;
        lblTransferCountCompare.setLayoutData(gdLblTransferCountCompare);
        // Text comes from MessagesC1MUI, so it follows this package's messages bundle rather than
        // a literal.
        lblTransferCountCompare.setText(MessagesC1MUI.transferCountCompareTxt);

        txtTransferCountCompare = new Text(grpTransferInfoSetting, SWT.BORDER);
        GridData gdTxtTransferCountCompare = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtTransferCountCompare.widthHint = txtBoxWidth1;
        txtTransferCountCompare.setLayoutData(gdTxtTransferCountCompare);
        
        
        // The two empty labels fill columns three and four of the compare row. Without them,
        // address reload count would shift into that row instead of starting a fresh one.
        new Label(grpTransferInfoSetting, SWT.NONE);
        
        new Label(grpTransferInfoSetting, SWT.NONE);
        
        //Address Reload Count
        lblAddressReloadCount = new Label(grpTransferInfoSetting, SWT.NONE);
        GridData gdLblAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblAddressReloadCount.widthHint = firstColWidth;
        lblAddressReloadCount.setLayoutData(gdLblAddressReloadCount);
        lblAddressReloadCount.setText("Address reload count");
        
        txtAddressReloadCount = new Text(grpTransferInfoSetting, SWT.BORDER);
        GridData gd_txtAddressReloadCount = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gd_txtAddressReloadCount.widthHint = txtBoxWidth1;
        txtAddressReloadCount.setLayoutData(gd_txtAddressReloadCount);

        // Spanning three columns lets the reload count field take the rest of the last four-column
        // row after its label.
        GridData gdTxtAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
        gdTxtAddressReloadCount.widthHint = txtBoxWidth1;
        txtAddressReloadCount.setLayoutData(gdTxtAddressReloadCount);
    }
    /**
     * Two-column group with one row each for CPU operation mode and SPID; the braces only scope
     * each row's layout objects.
     */
    @Override
    protected void createChannelMasterSettingGrp(Composite parent, int style){
        grpChannelMasterSetting = new Group(parent, style);
        grpChannelMasterSetting.setLayout(new GridLayout(2, false));
        grpChannelMasterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpChannelMasterSetting.setText(MessagesIP1.dmaChannelMasterSetting);
        // CPU Mode
        {
            lblCPUMode = new Label(grpChannelMasterSetting, SWT.NONE);
            GridData gdlblCPUMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
            gdlblCPUMode.widthHint = firstColWidth;
            lblCPUMode.setLayoutData(gdlblCPUMode);
            lblCPUMode.setText("CPU operation mode");
            
            cmbCPUMode = new Combo(grpChannelMasterSetting, SWT.READ_ONLY);
            GridData gdcmbCPUMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdcmbCPUMode.widthHint = comBoxWidth1;
            cmbCPUMode.setLayoutData(gdcmbCPUMode);
        }
        // SPID
        {
            lblSPID = new Label(grpChannelMasterSetting, SWT.NONE);
            GridData gdlblSPID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblSPID.widthHint = firstColWidth;
            lblSPID.setLayoutData(gdlblSPID);
            lblSPID.setText("System protection identifier");
            
            txtSPID = new Text(grpChannelMasterSetting, SWT.BORDER);
            GridData gd_txtSPID = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gd_txtSPID.widthHint = comBoxWidth1;
            txtSPID.setLayoutData(gd_txtSPID);
        }
    }
    /**
     * The check buttons span both columns, so each sits on its own row, while each priority label
     * and combo share a row. The order is completion, count match, transfer priority, error
     * enable, then error priority.
     */
    @Override
    protected void createInterruptSettingGrp(Composite parent, int style){
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        // Unlike the other groups built here, this one also grabs vertical space, so it takes any
        // extra height.
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSettingName);

        //Transfer Completion Interrupt Enable
        btnCompletionInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
        // The checkboxes are created already selected.
        btnCompletionInterruptEnable.setSelection(true);
        GridData gdBtnCompletionInterruptEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        btnCompletionInterruptEnable.setLayoutData(gdBtnCompletionInterruptEnable);
        btnCompletionInterruptEnable.setText("Transfer completion interrupt enable");
        
        //Transfer Count Interrupt Enable
        btnTransferCountInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
        btnTransferCountInterruptEnable.setSelection(true);
        GridData gdBtnTransferCountInterruptEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        btnTransferCountInterruptEnable.setLayoutData(gdBtnTransferCountInterruptEnable);
        btnTransferCountInterruptEnable.setText("Transfer count match interrupt enable");
        
        //Priority
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");
        
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = comBoxWidth1;
        cmbPriority.setLayoutData(gdCmbPriority);
        
        //Transfer Error Interrupt Enable
        btnTransferErrorInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
        btnTransferErrorInterruptEnable.setSelection(true);
        GridData gdBtnTransferErrorInterruptEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        btnTransferErrorInterruptEnable.setLayoutData(gdBtnTransferErrorInterruptEnable);
        btnTransferErrorInterruptEnable.setText("Transfer error interrupt enable");
        
        //Error Priority
        errPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdErrPriorityPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdErrPriorityPriority.widthHint = firstColWidth;
        errPriority.setLayoutData(gdErrPriorityPriority);
        // Same literal text as the transfer priority row; only its place under the error checkbox
        // tells the two apart.
        errPriority.setText("Priority");
        
        cmbErrPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbErrPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbErrPriority.widthHint = comBoxWidth1;
        cmbErrPriority.setLayoutData(gdCmbErrPriority);
        
    }

    /**
     * Keeps the inherited transfer info lookups by calling super first, then adds the compare
     * option under the key transferCountCompare.
     */
    @Override
    protected void createTransferInfoInitOption(IAllocatableOptionSource optionSource){ 
        super.createTransferInfoInitOption(optionSource);
        optTransCountCompare = optionSource.getOption("transferCountCompare");
    }
    @Override
    protected void createTransferInfoInitUi(){
        super.createTransferInfoInitUi();
        // Binds the compare text box to the transferCountCompareTxt item, cast to IDynamicItem.
        // optTransCountCompare must already be set by createTransferInfoInitOption, or getItem
        // throws a NullPointerException.
        new TextBindingItem(this.txtTransferCountCompare, (IDynamicItem)optTransCountCompare.getItem("transferCountCompareTxt"));
    }
    
    /**
     * Stores the three trigger options by key; createTriggerSourceInitUi then decides on
     * requestSource alone.
     */
    @Override
    protected void createTriggerSourceInitOption(IAllocatableOptionSource optionSource){ 
        optPRiSourceSelection = optionSource.getOption("primarySelection");
        optSecTriggerSelection = optionSource.getOption("secondarySelection");
        optRequestSource = optionSource.getOption("requestSource");
    }
    
    @Override
    protected void createTriggerSourceInitUi(){
        // The request source option gates the whole group. With it, every label and combo in the
        // group is bound. Without it, disposing the group also disposes its children, so no
        // trigger source section shows.
        if(optRequestSource != null){
            // Sets the title again to the same MessagesIP1 string used when the group was built.
            grpTriggerSourceSetting.setText(MessagesIP1.grpTriggerSourceSettingName);
            new LabelBindingOption(lblRequestSource, optRequestSource);
            new ComboBindingOption(cmbRequestSource, optRequestSource);
            
            new LabelBindingOption(priTriggerSourcesSelection, optPRiSourceSelection);
            new ComboBindingOption(cmbPriTriggerSourcesSelection, optPRiSourceSelection);
            new LabelBindingOption(secondaryTriggerSelectionLabel, optSecTriggerSelection);
            new ComboBindingOption(secondaryTriggerSelectionCom, optSecTriggerSelection);
            
        } else {
            grpTriggerSourceSetting.dispose();
        }
    }
    
    /**
     * Writes the inherited fields optTransCompletionIntEnable and optIntPriority as well as this
     * class's own. It does not call super, so those fields hold only what these keys return.
     */
    @Override
    protected void createInterruptSettingInitOption(IAllocatableOptionSource optionSource){
        optTransCompletionIntEnable = optionSource.getOption("transferCompleteIntEnable");
        optTransCountIntEnable = optionSource.getOption("transferCountIntEnable");
        optTransErrorIntEnable = optionSource.getOption("transferErrorIntEnable");
        optIntPriority = optionSource.getOption("intPriorityTransfer");
        optErrIntPriority = optionSource.getOption("intPriorityError");
    }
    @Override
    protected void createInterruptSettingInitUi(){
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSettingName);
        // Each checkbox is bound to its option's checked item, so all three enable options must be
        // non-null here.
        new CheckButtonBindingItem(btnCompletionInterruptEnable, optTransCompletionIntEnable.getItem("checked"));
        new CheckButtonBindingItem(btnTransferCountInterruptEnable, optTransCountIntEnable.getItem("checked"));
        new CheckButtonBindingItem(btnTransferErrorInterruptEnable, optTransErrorIntEnable.getItem("checked"));
        
        // Each priority label and combo is bound to the same option: one pair for transfer
        // priority, one for error priority.
        new LabelBindingOption(lblPriority, optIntPriority);
        new ComboBindingOption(cmbPriority, optIntPriority);
        new LabelBindingOption(errPriority, optErrIntPriority);
        new ComboBindingOption(cmbErrPriority, optErrIntPriority);
    }

    /**
     * Stores the channel master options by key for createChannelMasterSettingInitUi.
     */
    @Override
    protected void createChannelMasterSettingInitOption(IAllocatableOptionSource optionSource){
        optCPUOpertionMode = optionSource.getOption("cpuOperationMode");
        optSPID = optionSource.getOption("SPID");
    }
    
    @Override
    protected void createChannelMasterSettingInitUi(){
        // The CPU operation mode option decides for the whole group. optSPID is then used without
        // its own null test, so the two options are expected together.
        if (optCPUOpertionMode != null) {
            new LabelTextBindingToOptionName(this.lblCPUMode, this.optCPUOpertionMode);
            new LabelTextBindingToOptionName(this.lblSPID, this.optSPID);
            // Combo items come from the option's items. The SPID text box and its decoration both
            // bind to the SPIDValue item, one to its text and one to its issue marker.
            new ComboItemsBindingToOptionItems(this.cmbCPUMode, this.optCPUOpertionMode);
            new TextTextBindingToItemText(this.txtSPID, (IDynamicItem)optSPID.getItem("SPIDValue"));
            new TextDecorationBindingToItemIssue(this.txtSPID, (IDynamicItem)optSPID.getItem("SPIDValue"));
        } else {
            // Disposing removes the group and all its widgets from the page.
            grpChannelMasterSetting.dispose();
        }
    }
}
