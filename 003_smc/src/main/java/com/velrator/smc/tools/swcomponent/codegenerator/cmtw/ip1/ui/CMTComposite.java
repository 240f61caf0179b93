/*
 * Builds an SWT settings panel for one CMT channel: a clock-division radio group, then a
 * four-column group with the interval value and unit, a read-only register value, interrupt enable
 * and multi-interrupt checkboxes, and a priority combo. The constructor only lays out widgets with
 * default values. initializeOption creates the shared CMTListeners object, attaches its listeners
 * to the allocatable's options, items and clock input socket, then fires them once to push stored
 * values into the widgets. initializeUI uses that same CMTListeners object, so it must run after
 * initializeOption, and attaches listeners to the widgets. deinitializeOption and deinitializeUI
 * detach the same listener objects, each mirroring its initializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * CMT setting GUI
 */
public class CMTComposite extends AbstractComposite {

    /**
     * Looked up from the Activator in initializeOption, so it stays null before that call.
     */
    protected IMessageService messageService;

    // Listener
    protected CMTListeners cmtListeners;

    // Option
    // Item
    protected IOption optCountingClock;
    /**
     * Dynamic item taken as the current selection of the "IntervalValue" option; the cast in
     * initializeOption assumes that selection is an IDynamicItem.
     */
    protected IDynamicItem itemIntervalValue;
    protected IOption optIntervalUnit;
    /**
     * Selection of the "CNTRegValue" option; unlike the interval item it carries both an input
     * listener and a value listener.
     */
    protected IDynamicItem itemRegisterValue;

    /**
     * Bound to the "IntCMWIEnable" option in initializeOption, with its selection listener added
     * there and removed in deinitializeOption.
     */
    protected IOption optIntCMWIEnable; // Int Enable
    protected IOption optMultiIntCMIEnable;
    /**
     * Bound to the "IntCMWIPriority" option; its listener is fired once with a null event by
     * initUIFromOptionSetting.
     */
    protected IOption optIntCMWIPriority; // Priority

    // Input Socket
    protected IInputSocket inputSocketClock;

    // Clock Setting
    protected Button btn8Devide;
    /**
     * These radio buttons share grpCountingClock, so SWT deselects the others when the user picks
     * one.
     */
    protected Button btn32Devide;
    protected Button btn128Devide;
    protected Button btn512Devide;

    // Interval Setting
    protected Button btnCMWIEnable;
    protected Button btnMultiIntCMIEnable;
    protected Label lblCMWIPriority;
    protected Label lblIntervalValue;
    protected Label lblActualValue;
    protected Label lblRegisterValuecmwcor;
    /**
     * Parent of every widget in the interval, register, interrupt and priority rows, and of the
     * interval error decoration.
     */
    private Group grpCompareMatchSetting;

    protected Text txtIntervalValue;
    protected Text txtRegisterValue;
    protected Combo cmbIntervalUnit;
    protected Combo cmbIntCMWIPriority;
    /**
     * Error marker beside txtIntervalValue; it is created hidden, with its icon loaded from the
     * plugin's resources.
     */
    protected MyControlDecoration intervalValueErr;

    // Active Interval Value
    protected double intervalInputValue = 0;

    // Priority List for cmbIntCMWIPriority
    private String[] priorityList = {
            Messages.CMTW_Level0, Messages.CMTW_Level1, Messages.CMTW_Level2, Messages.CMTW_Level3,
            Messages.CMTW_Level4, Messages.CMTW_Level5, Messages.CMTW_Level6, Messages.CMTW_Level7,
            Messages.CMTW_Level8, Messages.CMTW_Level9, Messages.CMTW_Level10, Messages.CMTW_Level11,
            Messages.CMTW_Level12, Messages.CMTW_Level13, Messages.CMTW_Level14, Messages.CMTW_Level15
    };

    // max temp string for column width setting
    private String firstColWidthStr = Messages.CMTW_EnableCMWI0;
    /**
     * Never shown in the UI; the constructor measures it, trailing spaces included, to size the
     * text and combo columns.
     */
    private String comboItemStr = "Retains the output value    ";
    /**
     * Fallbacks only: the constructor overwrites both with widths measured in the parent's font
     * before any widget gets a width hint.
     */
    private int firstColWidth = 300;
    private int comboItemWidth = 120;

    /**
     * Constructor
     * 
     * @param parent
     *            parent Composite
     * @param style
     *            style
     */
    public CMTComposite(Composite parent, int style) {

        super(parent, style);

        // Default Label Width
        GC gc = new GC(parent);
        // A GC on the parent measures the strings in its current font, so columns fit the message
        // text; for example a 200-pixel extent gives firstColWidth 225, and each clock radio
        // button then gets widthHint 112 by integer division.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
        comboItemWidth = gc.textExtent(comboItemStr).x + 10;
        // The GC holds a native graphics resource, so it is released as soon as measuring is done.
        gc.dispose();

        // One column, so the clock group and the setting group stack vertically.
        this.setLayout(new GridLayout(1, false));

        // Clock Setting
        Group grpCountingClock = new Group(this, SWT.NONE);
        grpCountingClock.setText(Messages.CMTW_ClockSetting);
        // Four columns, so the four radio buttons sit side by side in one row.
        grpCountingClock.setLayout(new GridLayout(4, false));
        GridData gdgrpCountingClock = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdgrpCountingClock.heightHint = 27;
        grpCountingClock.setLayoutData(gdgrpCountingClock);

        btn8Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gdbtn8Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn8Devide.horizontalIndent = 5;
        gdbtn8Devide.widthHint = firstColWidth / 2;
        btn8Devide.setLayoutData(gdbtn8Devide);
        // Starts as the selected division so the group never shows with no button chosen.
        btn8Devide.setSelection(true);
        btn8Devide.setText(Messages.CMTW_PCLK8Devide);

        btn32Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gdbtn32Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn32Devide.widthHint = firstColWidth / 2;
        btn32Devide.setLayoutData(gdbtn32Devide);
        btn32Devide.setText(Messages.CMTW_PCLK32Devide);

        btn128Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gdbtn128Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn128Devide.widthHint = firstColWidth / 2;
        btn128Devide.setLayoutData(gdbtn128Devide);
        btn128Devide.setText(Messages.CMTW_PCLK128Devide);

        btn512Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gdbtn512Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn512Devide.widthHint = firstColWidth / 2;
        btn512Devide.setLayoutData(gdbtn512Devide);
        btn512Devide.setText(Messages.CMTW_PCLK512Devide);

        // CMT setting
        grpCompareMatchSetting = new Group(this, SWT.NONE);
        // Four columns give five rows: interval label, text, unit combo and actual-value label;
        // register label, text and two fillers; enable checkbox and three fillers; the
        // multi-interrupt checkbox spanning all four; priority label, combo and two fillers.
        grpCompareMatchSetting.setLayout(new GridLayout(4, false));
        grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCompareMatchSetting.setText(Messages.CMTW_CMTSetting);

        // Interval Value
        lblIntervalValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntervalValue.horizontalIndent = 5;
        // Only this label has a width hint in column one, so it sets that column's width for the
        // register and priority labels and checkboxes below.
        gdlblIntervalValue.widthHint = firstColWidth + 5;
        lblIntervalValue.setLayoutData(gdlblIntervalValue);
        lblIntervalValue.setText(Messages.CMTW_IntervalValue);

        txtIntervalValue = new Text(grpCompareMatchSetting, SWT.BORDER);
        txtIntervalValue.setText("100");
        GridData gdtxtIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtIntervalValue.widthHint = comboItemWidth + 15;
        txtIntervalValue.setLayoutData(gdtxtIntervalValue);
        // The decoration sits at the right centre of the text field and takes the group as its
        // parent.
        intervalValueErr = new MyControlDecoration(txtIntervalValue, SWT.RIGHT | SWT.CENTER,
                grpCompareMatchSetting);
        intervalValueErr.hide();
        intervalValueErr.setImage(ResourceManager.getPluginImage(
                "com.velrator.smc.tools.swcomponent.codegenerator.cmtw", "resource/icons/icon_error.png"));

        cmbIntervalUnit = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
        cmbIntervalUnit.setItems(new String[] { "ms", "µs", "ns", Messages.CMTW_UnitCount });
        GridData gdcmbInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbInterval.horizontalIndent = 15;
        // Narrower than the text field: with comboItemWidth at 160 the unit combo gets 90 pixels.
        gdcmbInterval.widthHint = comboItemWidth - 70;
        cmbIntervalUnit.setLayoutData(gdcmbInterval);
        // Index 1 of the items above is µs, so the panel first reads 100 µs.
        cmbIntervalUnit.select(1);

        // Actual Value
        lblActualValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblActual.widthHint = comboItemWidth + 50;
        lblActualValue.setLayoutData(gdlblActual);
        lblActualValue.setForeground(SWTResourceManager.getColor(36));
        lblActualValue.setText(Messages.CMTW_ActualValue100);

        // Register Value
        lblRegisterValuecmwcor = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblRegisterValuecmwcor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRegisterValuecmwcor.horizontalIndent = 5;
        lblRegisterValuecmwcor.setLayoutData(gdlblRegisterValuecmwcor);
        lblRegisterValuecmwcor.setText(Messages.CMT_RegisterValue);

        // Read-only, so the register value is shown but not typed; SWT still fires its modify
        // listener, added in initializeUI, when code calls setText.
        txtRegisterValue = new Text(grpCompareMatchSetting, SWT.BORDER | SWT.READ_ONLY);
        txtRegisterValue.setText("74");
        GridData gdtxtRegisterValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtRegisterValue.widthHint = comboItemWidth + 15;
        txtRegisterValue.setLayoutData(gdtxtRegisterValue);

        // Two empty labels fill columns three and four so the checkbox below starts a new row.
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);
        btnCMWIEnable = new Button(grpCompareMatchSetting, SWT.CHECK);
        GridData gdbtnCMIEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnCMIEnable.horizontalIndent = 5;
        gdbtnCMIEnable.heightHint = 23;
        btnCMWIEnable.setLayoutData(gdbtnCMIEnable);
        btnCMWIEnable.setSelection(true);
        btnCMWIEnable.setText(Messages.CMT_EnableCMTInt);

        // Multi CMI by other channel.
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);

        btnMultiIntCMIEnable = new Button(grpCompareMatchSetting, SWT.CHECK);
        // Spans all four columns, taking a whole row to itself.
        GridData gdbtnMultiIntCMIEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
        gdbtnMultiIntCMIEnable.horizontalIndent = 5;
        gdbtnMultiIntCMIEnable.heightHint = 23;
        btnMultiIntCMIEnable.setLayoutData(gdbtnMultiIntCMIEnable);

        // Priority
        lblCMWIPriority = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPriority.horizontalIndent = 5;
        lblCMWIPriority.setLayoutData(gdlblPriority);
        lblCMWIPriority.setText(Messages.CMTW_Priority);

        cmbIntCMWIPriority = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
        cmbIntCMWIPriority.setItems(priorityList);
        GridData gdcmbCMWIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbCMWIPriority.widthHint = comboItemWidth;
        cmbIntCMWIPriority.setLayoutData(gdcmbCMWIPriority);
        // Index 15 is the last of the sixteen priorityList entries.
        cmbIntCMWIPriority.select(15);

        // Fill the two unused columns of the priority row.
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);

        // Focus set to this composite
        this.setFocus();
    }

    /**
     * Initialize Option
     */
    protected void initializeOption() {

        // Binds each option, item and input socket to its listener from a new CMTListeners, then
        // pushes current values into the widgets; initializeUI reads cmtListeners, so this must
        // run first.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        this.messageService = Activator.getInstance().getService(IMessageService.class);

        // new CMTListeners Instance.
        this.cmtListeners = new CMTListeners(this);

        // ClockDivision
        this.optCountingClock = options.getOption("ClockDivision");
        // Every listener comes from the one CMTListeners instance created just above, so it must
        // exist before any registration.
        this.optCountingClock.addSelectionListener(this.cmtListeners.getOptCountingClockListener());

        // IntervalValue.
        this.itemIntervalValue = (IDynamicItem) options.getOption("IntervalValue")
                .getSelection();
        // getSelection() is cast to IDynamicItem; any other item type would throw
        // ClassCastException here.
        this.itemIntervalValue.addInputListener(this.cmtListeners.getItemIntervalValueListener());

        // IntervalUnit
        this.optIntervalUnit = options.getOption("IntervalUnit");
        this.optIntervalUnit.addSelectionListener(this.cmtListeners.getOptIntervalUnitListener());

        // CNTRegValue
        this.itemRegisterValue = (IDynamicItem) options.getOption("CNTRegValue")
                .getSelection();

        // Force calls the value changed listener to get item's inputvalue option.
        ItemValueEvent valueEvent = new ItemValueEvent(this.itemRegisterValue);
        // Called by hand before the listeners are attached, so it runs once even though
        // initUIFromOptionSetting fires only the register input listener, not this value listener.
        this.cmtListeners.getItemRegisterValueListener().valueChanged(valueEvent);
        this.itemRegisterValue.addInputListener(this.cmtListeners.getItemRegisterInputListener());
        this.itemRegisterValue.addValueListener(this.cmtListeners.getItemRegisterValueListener());

        // InputSocket Clock
        this.inputSocketClock = options.getInputSocket("CountingClock");
        // The socket gets two listeners, but initUIFromOptionSetting fires only the value
        // listener.
        this.inputSocketClock.addValueListener(this.cmtListeners.getInputSocketClockListener());
        this.inputSocketClock.addInputListener(this.cmtListeners.getInputSocketInputClockListener());

        // CompareMatch Interrupt enable.
        this.optIntCMWIEnable = options.getOption("IntCMWIEnable");
        this.optIntCMWIEnable.addSelectionListener(this.cmtListeners.getOptIntCMWIEnableListener());

        // CompareMatch Interrupt priority.
        this.optIntCMWIPriority = options.getOption("IntCMWIPriority");
        this.optIntCMWIPriority.addSelectionListener(this.cmtListeners.getOptIntCMWIPriorityListener());

        // Runs last, once every option field and listener above is in place, because it fires
        // those listeners.
        initUIFromOptionSetting();
    }

    /**
     * Fires seven listeners in a fixed order, interval value, clock division, unit, register
     * input, clock socket value, interrupt enable, then priority, each with a null event, so each
     * must tolerate null; the register value and socket input listeners are not fired here.
     */
    private void initUIFromOptionSetting() {
        // Manual execute Listener to initialize UI.
        this.cmtListeners.getItemIntervalValueListener().inputChanged(null);
        this.cmtListeners.getOptCountingClockListener().selectionChanged(null);
        this.cmtListeners.getOptIntervalUnitListener().selectionChanged(null);
        this.cmtListeners.getItemRegisterInputListener().inputChanged(null);
        this.cmtListeners.getInputSocketClockListener().valueChanged(null);
        this.cmtListeners.getOptIntCMWIEnableListener().selectionChanged(null);
        this.cmtListeners.getOptIntCMWIPriorityListener().selectionChanged(null);
    }

    /**
     * Deinitialize Option
     */
    protected void deinitializeOption() {

        // Remove Obeserver
        // ClockDivision
        this.optCountingClock.removeSelectionListener(this.cmtListeners.getOptCountingClockListener());
        // IntervalValue
        this.itemIntervalValue.removeInputListener(this.cmtListeners.getItemIntervalValueListener());
        // IntervalUnit
        this.optIntervalUnit.removeSelectionListener(this.cmtListeners.getOptIntervalUnitListener());

        // CNTRegValue Item Listener
        this.itemRegisterValue.removeInputListener(this.cmtListeners.getItemRegisterInputListener());
        // Each removal passes the object returned by the same getter used when adding, so
        // detaching matches only if CMTListeners returns one instance per getter.
        this.itemRegisterValue.removeValueListener(this.cmtListeners.getItemRegisterValueListener());
        // CMT0.CMWI IntCMIEnable Option Listener
        this.optIntCMWIEnable.removeSelectionListener(this.cmtListeners.getOptIntCMWIEnableListener());
        // CMT0.CMWI IntCMWIPriority Option Listener
        this.optIntCMWIPriority.removeSelectionListener(this.cmtListeners.getOptIntCMWIPriorityListener());

        this.inputSocketClock.removeValueListener(this.cmtListeners.getInputSocketClockListener());
        this.inputSocketClock.removeInputListener(this.cmtListeners.getInputSocketInputClockListener());
    }

    /**
     * Initialize UI
     */
    protected void initializeUI() {

        // Options
        // Display correct name to the checkbox of compareMatchEnable
        String tmpName = this.btnCMWIEnable.getText();
        // Replaces the "#n" placeholder with the Level0 channel, e.g. channel "0" turns "#n" into
        // "0"; since the text is read back first, a second call finds no placeholder and leaves it
        // unchanged.
        String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
        this.btnCMWIEnable.setText(tmpName.replace("#n", channelNo));

        // Clock Select
        this.btn8Devide.addSelectionListener(this.cmtListeners.getBtn8DevideListener());
        this.btn32Devide.addSelectionListener(this.cmtListeners.getBtn32DevideListener());
        this.btn128Devide.addSelectionListener(this.cmtListeners.getBtn128DevideListener());
        this.btn512Devide.addSelectionListener(this.cmtListeners.getBtn512DevideListener());

        // Set Range and min value to text box.
        this.cmtListeners.getTxtIntervalValueModifyListener().modifyText(null);
        // Interval value text box
        this.txtIntervalValue.addModifyListener(this.cmtListeners.getTxtIntervalValueModifyListener());

        // The interval text's modify listener was just called once with a null event before being
        // attached, so it must tolerate null; the listeners added after it get no such manual
        // call.
        this.cmbIntervalUnit.addSelectionListener(this.cmtListeners.getCmbIntervalUnitListener());

        this.txtIntervalValue.addMouseListener(this.cmtListeners.getTxtIntervalValueMouseListener());
        this.txtRegisterValue.addModifyListener(this.cmtListeners.getTxtRegisterValueModifyListener());
        // Enable or disable Register input textbox
        this.btnCMWIEnable.addSelectionListener(this.cmtListeners.getBtnCMWIEnableListener());
        this.cmbIntCMWIPriority.addSelectionListener(this.cmtListeners.getCmbCMWIPriorityListener());
    }

    /**
     * Deinitialize UI
     */
    protected void deinitializeUI() {

        // Detaches the same ten widget listeners that initializeUI attached; the checkbox keeps
        // the channel number already written into its text.
        this.btn8Devide.removeSelectionListener(this.cmtListeners.getBtn8DevideListener());
        this.btn32Devide.removeSelectionListener(this.cmtListeners.getBtn32DevideListener());
        this.btn128Devide.removeSelectionListener(this.cmtListeners.getBtn128DevideListener());
        this.btn512Devide.removeSelectionListener(this.cmtListeners.getBtn512DevideListener());

        this.txtIntervalValue.removeModifyListener(this.cmtListeners.getTxtIntervalValueModifyListener());
        this.txtIntervalValue.removeMouseListener(this.cmtListeners.getTxtIntervalValueMouseListener());
        this.cmbIntervalUnit.removeSelectionListener(this.cmtListeners.getCmbIntervalUnitListener());
        this.btnCMWIEnable.removeSelectionListener(this.cmtListeners.getBtnCMWIEnableListener());
        this.txtRegisterValue.removeModifyListener(this.cmtListeners.getTxtRegisterValueModifyListener());
        // CompareMatchPriority
        this.cmbIntCMWIPriority.removeSelectionListener(this.cmtListeners.getCmbCMWIPriorityListener());
    }
}
