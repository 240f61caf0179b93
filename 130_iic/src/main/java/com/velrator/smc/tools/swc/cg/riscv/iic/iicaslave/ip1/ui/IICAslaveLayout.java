/*
 * Builds the settings panel for an IICA slave component as a one-column SWT grid of groups: clock
 * mode, address, operation mode, signal change time, wake-up, interrupt and callbacks. The
 * constructor only creates and lays out the widgets. initializeOption then looks up each option by
 * key from the allocatable's option source and stores it in a field. initializeUI wraps each
 * widget in a binding object tied to one of those options or to one of its items, so it
 * dereferences the option fields and needs initializeOption to have run first. Both deinitialize
 * methods are empty.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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
 * Widget fields are protected and option fields are private, so subclasses can reach the controls
 * but not the looked-up options.
 */
public class IICAslaveLayout extends AbstractComposite
{
    protected Composite     advanceComposite;
    protected Group         grpClockMode;
    protected Label         lblClockMode;
    protected Combo         cmbClockMode;
    protected Label         lblckactualValue;

    protected Group         grpAddress;
    protected Label         lblAddress;
    protected Text          txtAddress;

    protected Group         grpOperationMode;
    protected Button        btnStandard;
    protected Button        btnFast;
    protected Button        btnFastPlus;
    protected Button        chkDigtalFilter;

    protected Group         grpSignalChangeTime;

    protected Button        chkUseSignalChangeTime;
    protected Label         lblRisingTime;
    protected Label         lblFallingTime;

    protected Label         lblUnit1;
    protected Label         lblUnit2;

    protected Text          txtRisingTime;
    protected Text          txtFallingTime;
    protected Label         lblWarning;

    protected Group         grpInterrupt;
    protected Label         lblInterrupt;
    protected Combo         cmbInterrupt;

    protected Group         grpCallback;
    protected Button        chkTransmitCallback;
    protected Button        chkReceiveCallback;
    protected Button        chkErrorCallback;

    /**
     * Pixel width for first-column labels and check boxes, measured from the text of
     * Messages.controlWidth in the constructor.
     */
    private int firstColWidth;
    /**
     * Pixel width for combos and entry fields, derived from the same measured text as
     * firstColWidth.
     */
    private int comboItemWidth;
    private String firstColWidthStr   = Messages.controlWidth;

    /**
     * Filled by initializeOption from the option source; null until then.
     */
    private IOption         optClockMode;
    private IOption         optAddress;
    private IOption         optOperationMode;
    private IOption         optDigital;
    private IOption         optSignalTimeEnable;
    private IOption         optRisingTime;
    private IOption         optFallingTime;
    private IOption         optWakeup;
    private IOption         optInterrupt;
    private IOption         optTxCallback;
    private IOption         optRxCallback;
    private IOption         optErrorCallback;

    private Group  grpWakeupSetting;
    private Button btnOff;
    private Button btnOn;
    public IICAslaveLayout(Composite parent, int style)
    {
        super(parent, style);

        // The GC is made on the parent because this composite has no content yet, and it is
        // disposed straight after measuring because it holds a native resource.
        final GC gc = new GC(parent);
        // Multiplying before dividing keeps integer precision: a 41 px text gives 41 * 7 = 287,
        // then 287 / 2 = 143 px, whereas 41 / 2 * 7 would give 140.
        firstColWidth = gc.textExtent(this.firstColWidthStr).x * 7 / 2;
        // The combo width is the measured text plus a 50 px margin, so a 41 px text gives 91 px.
        comboItemWidth = gc.textExtent(this.firstColWidthStr).x + 50;
        gc.dispose();

        // One column, so each group below starts its own row.
        this.setLayout(new GridLayout(1, false));


        this.grpClockMode = new Group(this, style);
        this.grpClockMode.setText(Messages.grpClockMode);
        // Three columns hold the option name, the combo and the label showing the option's actual
        // value.
        final GridLayout glgrpClockMode = new GridLayout(3, false);
        glgrpClockMode.horizontalSpacing = 25;
        this.grpClockMode.setLayout(glgrpClockMode);
        this.grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        this.lblClockMode = new Label(this.grpClockMode, SWT.NONE);
        final GridData gdlblClockMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The 20 px reduction is offset by the 25 px horizontal spacing set on this group's grid.
        gdlblClockMode.widthHint = firstColWidth-20;
        this.lblClockMode.setLayoutData(gdlblClockMode);

        this.cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
        final GridData gdcmbClockModet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbClockModet.widthHint = comboItemWidth;
        this.cmbClockMode.setLayoutData(gdcmbClockModet);

        this.lblckactualValue = new Label(grpClockMode, SWT.NONE);
        final GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        // Indent and width hint set the actual-value label apart from the combo; it also grabs the
        // spare width so longer values have room.
        gdlblckactualValue.horizontalIndent = 20;
        gdlblckactualValue.widthHint = 80;
        lblckactualValue.setLayoutData(gdlblckactualValue);
        lblckactualValue.setText(Messages.lblClkActual);

        this.grpAddress = new Group(this, style);
        this.grpAddress.setText(Messages.grpAddress);
        // Two columns of equal width hold the address label and its entry field.
        this.grpAddress.setLayout(new GridLayout(2, true));
        this.grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        this.lblAddress = new Label(this.grpAddress, SWT.NONE);
        final GridData gdAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdAddress.widthHint = firstColWidth;
        this.lblAddress.setLayoutData(gdAddress);

        this.txtAddress = new Text(this.grpAddress, SWT.BORDER);
        final GridData gdtxtAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtAddress.widthHint = comboItemWidth;
        this.txtAddress.setLayoutData(gdtxtAddress);
        // The initial text is set at construction; initializeUI later binds this field to the
        // address option's input item.
        this.txtAddress.setText("16");

        this.grpOperationMode = new Group(this, style);
        this.grpOperationMode.setText(Messages.grpOperationMode);
        // With three equal columns, the three radio buttons fill the first row and the digital
        // filter check box wraps to the second.
        this.grpOperationMode.setLayout(new GridLayout(3, true));
        this.grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // SWT makes radio buttons that share a parent exclusive, so only one of the three modes
        // can be selected; the check box in the same group is not part of that set.
        this.btnStandard = new Button(this.grpOperationMode, SWT.RADIO);
        final GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnStandard.setLayoutData(gdbtnStandard);

        this.btnFast = new Button(this.grpOperationMode, SWT.RADIO);
        this.btnFast.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.btnFastPlus = new Button(this.grpOperationMode, SWT.RADIO);
        this.btnFastPlus.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.chkDigtalFilter = new Button(this.grpOperationMode, SWT.CHECK);
        final GridData gdchkDigtalFilter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkDigtalFilter.widthHint = firstColWidth;
        this.chkDigtalFilter.setLayoutData(gdchkDigtalFilter);

        this.grpSignalChangeTime = new Group(this, style);
        this.grpSignalChangeTime.setText(Messages.grpSingnalTime);
        final GridLayout glgrpSignalChangeTime = new GridLayout(3, false);
        glgrpSignalChangeTime.horizontalSpacing = 25;
        this.grpSignalChangeTime.setLayout(glgrpSignalChangeTime);
        // FILL in both directions so the group lines up with its neighbours even though it holds
        // more rows.
        this.grpSignalChangeTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        this.chkUseSignalChangeTime = new Button(this.grpSignalChangeTime, SWT.CHECK);
        // Spanning all three columns puts the enable check box on a row of its own, so the rising
        // and falling rows each start at column one with label, field and unit.
        this.chkUseSignalChangeTime.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 3, 1));

        this.lblRisingTime = new Label(this.grpSignalChangeTime, SWT.NONE);
        final GridData gdlblRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRisingTime.widthHint = firstColWidth-20;
        this.lblRisingTime.setLayoutData(gdlblRisingTime);
        this.lblRisingTime.setText("tR");

        this.txtRisingTime = new Text(this.grpSignalChangeTime, SWT.BORDER);
        final GridData gdtxtRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtRisingTime.widthHint = 90;
        this.txtRisingTime.setLayoutData(gdtxtRisingTime);
        this.txtRisingTime.setText("0");

        this.lblUnit1 = new Label(this.grpSignalChangeTime, SWT.NONE);
        final GridData gdlblUnit1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblUnit1.widthHint = firstColWidth-20;
        this.lblUnit1.setLayoutData(gdlblUnit1);
        // The unit label reads "(µs)", built from the micro sign escape.
        this.lblUnit1.setText("(" + "\u00b5" + "s)");

        this.lblFallingTime = new Label(this.grpSignalChangeTime, SWT.NONE);
        final GridData gdlblFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblFallingTime.widthHint = firstColWidth-20;
        this.lblFallingTime.setLayoutData(gdlblFallingTime);
        this.lblFallingTime.setText("tF");

        this.txtFallingTime = new Text(this.grpSignalChangeTime, SWT.BORDER);
        final GridData gdtxtFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtFallingTime.widthHint = 90;
        this.txtFallingTime.setLayoutData(gdtxtFallingTime);
        this.txtFallingTime.setText("0");

        this.lblUnit2 = new Label(this.grpSignalChangeTime, SWT.NONE);
        final GridData gdlblUnit2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblUnit2.widthHint = firstColWidth-20;
        this.lblUnit2.setLayoutData(gdlblUnit2);
        this.lblUnit2.setText("(" + "\u00b5" + "s)");

        this.lblWarning = new Label(this.grpSignalChangeTime, SWT.NONE);
        // Placed after both time rows. The label is bound in initializeUI together with the rising
        // and falling input items.
        this.lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
        this.lblWarning.setText(Messages.warning);
        // A system color belongs to the display, so it is not disposed with this label.
        this.lblWarning.setForeground(this.lblWarning.getDisplay().getSystemColor(SWT.COLOR_RED));

        //W-UP Settting Goup
        this.grpWakeupSetting = new Group(this,style);
        // Unlike the other groups, this one does not grab spare horizontal space.
        this.grpWakeupSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
        this.grpWakeupSetting.setText(Messages.IICAslaveLayout_grpWakeupSetting_text);
        this.grpWakeupSetting.setLayout(new GridLayout(2,false));

        // The off and on radios share the wake-up group, so SWT keeps them exclusive.
        btnOff = new Button(this.grpWakeupSetting,SWT.RADIO);
        final GridData gdbtnOff = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        // Same width as the other first-column controls, so the on button lines up with the second
        // column of the groups above.
        gdbtnOff.widthHint = firstColWidth;
        btnOff.setLayoutData(gdbtnOff);

        btnOn = new Button(this.grpWakeupSetting,SWT.RADIO);

        this.grpInterrupt = new Group(this, style);
        this.grpInterrupt.setText(Messages.grpInterrupt);
        this.grpInterrupt.setLayout(new GridLayout(2, true));
        // Two equal columns: the option name on the left and the read-only combo on the right.
        this.grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        this.lblInterrupt = new Label(this.grpInterrupt, SWT.NONE);
        final GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblInterrupt.widthHint = firstColWidth;
        this.lblInterrupt.setLayoutData(gdlblInterrupt);

        this.cmbInterrupt = new Combo(this.grpInterrupt, SWT.READ_ONLY);
        final GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbInterrupt.widthHint = comboItemWidth;
        this.cmbInterrupt.setLayoutData(gdcmbInterrupt);

        this.grpCallback = new Group(this, style);
        this.grpCallback.setText(Messages.grpCallback);
        // Three equal columns put the transmit, receive and error check boxes on a single row.
        this.grpCallback.setLayout(new GridLayout(3, true));
        this.grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        this.chkTransmitCallback = new Button(this.grpCallback, SWT.CHECK);
        final GridData gdTransmitCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTransmitCallback.widthHint = firstColWidth;
        this.chkTransmitCallback.setLayoutData(gdTransmitCallback);

        this.chkReceiveCallback = new Button(this.grpCallback, SWT.CHECK);
        final GridData gdReceiveCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdReceiveCallback.widthHint = firstColWidth;
        this.chkReceiveCallback.setLayoutData(gdReceiveCallback);

        this.chkErrorCallback = new Button(this.grpCallback, SWT.CHECK);
        this.chkErrorCallback.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

    }


    /**
     * Every lookup uses a fixed key string, so each key has to match an option id that the
     * allocatable's option source provides. The error-callback check box is tied to the option
     * under key "rxErrorCallback".
     */
    protected void initializeOption()
    {
        // The adapter result is used at once. The allocatable must provide an
        // IAllocatableOptionSource, or the getOption calls fail.
        final IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class );

        this.optClockMode = optionSource.getOption( "clockMode" );
        this.optAddress = optionSource.getOption( "address" );
        this.optOperationMode = optionSource.getOption( "operationMode" );
        this.optDigital = optionSource.getOption( "digital" );
        this.optSignalTimeEnable = optionSource.getOption( "setSignalTime" );
        this.optRisingTime = optionSource.getOption( "timeRising" );
        this.optFallingTime = optionSource.getOption( "timeFalling" );
        this.optWakeup = optionSource.getOption("wakeup");
        this.optInterrupt = optionSource.getOption( "Interrupt" );
        this.optTxCallback = optionSource.getOption( "txCallback" );
        this.optRxCallback = optionSource.getOption( "rxCallback" );
        this.optErrorCallback = optionSource.getOption( "rxErrorCallback" );
    }

    /**
     * Each binding object is created and never stored. The widget and the option (or its item)
     * form the whole link, so the option fields filled by initializeOption must be non-null here.
     */
    protected void initializeUI()
    {
        new LabelTextBindingToOptionName( this.lblClockMode, optClockMode );
        new ComboBindingOption( this.cmbClockMode, optClockMode );
        // Three bindings on one option: the label shows its name, the combo its choices, and the
        // second label its actual value.
        new LabelTextBindingToOptionActualValue( this.lblckactualValue, optClockMode );

        new LabelTextBindingToOptionName( this.lblAddress, this.optAddress );
        // The cast throws ClassCastException if the option's "input" item is not an IDynamicItem.
        new TextBindingItem( this.txtAddress, (IDynamicItem)this.optAddress.getItem( "input" ) );

        // Each radio is bound to a different item of one option, keyed "standard", "fastmode" and
        // "fastPlusmode".
        new RadioButtonBindingItem( this.btnStandard, this.optOperationMode.getItem( "standard" ) );
        new RadioButtonBindingItem( this.btnFast, this.optOperationMode.getItem( "fastmode" ) );
        new RadioButtonBindingItem( this.btnFastPlus, this.optOperationMode.getItem( "fastPlusmode" ) );
        new CheckButtonBindingItem( this.chkDigtalFilter, this.optDigital.getItem( "enable" ) );

        new CheckButtonBindingItem( this.chkUseSignalChangeTime, this.optSignalTimeEnable.getItem( "enable" ) );
        // The two time fields use IICATextBindingItem instead of TextBindingItem, with the same
        // cast of the "input" item to IDynamicItem.
        new IICATextBindingItem( this.txtRisingTime, (IDynamicItem)this.optRisingTime.getItem( "input" ) );
        // Enable bindings pair each label with an option: lblFallingTime and lblUnit2 follow
        // optFallingTime, and lblRisingTime and lblUnit1 follow optRisingTime.
        new LabelEnableBindingToOptionEnable( this.lblFallingTime, this.optFallingTime );
        new LabelEnableBindingToOptionEnable( this.lblUnit1, this.optRisingTime );

        new IICATextBindingItem( this.txtFallingTime, (IDynamicItem)this.optFallingTime.getItem( "input" ) );
        new LabelEnableBindingToOptionEnable( this.lblRisingTime, this.optRisingTime );
        new LabelEnableBindingToOptionEnable( this.lblUnit2, this.optFallingTime );
        // This one label receives both the rising and the falling input items.
        new IICALabelVisibleBindingToItemIssue( this.lblWarning, this.optRisingTime.getItem( "input" ), this.optFallingTime.getItem( "input" ) );

        // The wake-up radios bind to the "off" and "on" items of a single option.
        new RadioButtonBindingItem(this.btnOff,this.optWakeup.getItem("off"));
        new RadioButtonBindingItem(this.btnOn,this.optWakeup.getItem("on"));

        new LabelTextBindingToOptionName( this.lblInterrupt, this.optInterrupt );
        new ComboBindingOption( this.cmbInterrupt, this.optInterrupt );

        // Each callback check box binds to the "enable" item of its own option.
        new CheckButtonBindingItem( this.chkTransmitCallback, this.optTxCallback.getItem( "enable" ) );
        new CheckButtonBindingItem( this.chkReceiveCallback, this.optRxCallback.getItem( "enable" ) );
        new CheckButtonBindingItem( this.chkErrorCallback, this.optErrorCallback.getItem( "enable" ) );
    }

    /**
     * Empty: no state is released, and the bindings made in initializeUI are not kept in any
     * field.
     */
    protected void deinitializeOption()
    {
    }

    protected void deinitializeUI()
    {
    }

}
