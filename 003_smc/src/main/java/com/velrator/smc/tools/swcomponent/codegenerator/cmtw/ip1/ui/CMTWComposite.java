/*
 * Builds an SWT settings panel for a counter (counting clock divider, counter size, counter clear
 * source, interval, input capture and output compare channels) and keeps each widget in step with
 * an option, dynamic item or input socket from the allocatable's option source. The constructor
 * only lays out widgets. initializeOption binds each model object, pushes its current state into
 * the widgets and registers a model listener. initializeUI relies on the fields that binding set
 * and attaches widget listeners that write user choices back. The interval is converted to a
 * register count from the clock value and divider, and compare values are range-checked before
 * being written to tags as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * Every widget and model listener is an anonymous-class field, so initialize and deinitialize
 * methods can add and remove the same instance by identity. The listeners share the numeric state
 * declared below (divider, clock value, unit scale, interval and compare limits), so any listener
 * that changes one input must recompute the values derived from it.
 */
public class CMTWComposite extends AbstractComposite {

    /**
     * Fetched in initializeOption and read only by the three double-click listeners, which
     * therefore need initializeOption to have run before the user can double-click a text field.
     */
    private IMessageService messageService;

    protected IOption optCountingClock;
    protected IOption optCounterSize;
    protected IOption optCounterClear;

    /**
     * Its input string mirrors txtIntervalValue in both directions; the text is pushed even when
     * invalid, and the numeric interval is kept separately in intervalInputValue.
     */
    protected IDynamicItem itemIntervalValue;
    protected IOption optIntervalUnit;
    /**
     * Its input string mirrors the read-only register text, and its numeric value is written to
     * the CMWCORValue tag and bounds both compare values while the counter is cleared by CMWCOR
     * (counter clear combo index 0).
     */
    protected IDynamicItem itemRegisterValue;

    protected IOption optIntCMWIEnable;
    protected IOption optIntCMWIPriority;

    protected IOption optICPin1stEnable;
    protected IOption optICC1stDetType;
    protected IOption optICPin2ndEnable;
    protected IOption optICC2ndDetType;
    protected IOption optIntICI1stEnable;
    protected IOption optIntICI2ndEnable;
    protected IOption optIntICI1stPriority;
    protected IOption optIntICI2ndPriority;

    protected IOption optOCPin1stEnable;

    protected IOption optOCC1stOutValue;

    /**
     * Its input mirrors txtCompareValueOne, but its numeric value is set only when that text
     * parses and lies inside the current compare range.
     */
    protected IDynamicItem itemCompareValue1st;
    protected IOption optCompareValue1st;

    /**
     * The second-channel options and their interrupt options may come back null from the option
     * source; each later use of these four fields either checks for null or sits in a listener
     * that is registered only when the field is non-null.
     */
    protected IOption optOCPin2ndEnable;
    protected IOption optOCC2ndOutValue;
    protected IDynamicItem itemCompareValue2nd;
    protected IOption optCompareValue2nd;
    protected IOption optIntOCI1stEnable;
    protected IOption optIntOCI1stPriority;
    protected IOption optIntOCI2ndEnable;
    protected IOption optIntOCI2ndPriority;

    /**
     * Supplies the counting clock frequency; the value listener divides it by 1000 to get
     * pclkValue.
     */
    protected IInputSocket inputSocketClock;

    protected IOption optMultiIntCMWIEnable;
    protected IOption optMultiIntIC1stEnable;
    protected IOption optMultiIntIC2ndEnable;
    protected IOption optMultiIntOC1stEnable;
    protected IOption optMultiIntOC2ndEnable;

    protected Button btn8Devide;
    protected Button btn32Devide;
    protected Button btn128Devide;
    protected Button btn512Devide;
    protected Button btnCMWIEnable;
    protected Button btnICOneEnable;
    protected Button btnICSecondEnable;
    protected Button btnTocPinSecond;
    protected Button btnIOCSecondEnable;
    protected Button btnCounterSize16;
    protected Button btnCounterSize32;
    protected Button btnTicPinSecond;
    protected Button btnTicPinOne;
    protected Button btnTocPinOne;
    protected Button btnIOCOneEnable;

    protected Button btnMultiIntCMWIEnable;
    protected Button btnMultiIntIC1stEnable;
    protected Button btnMultiIntOC2ndEnable;
    protected Button btnMultiIntOC1stEnable;
    protected Button btnMultiIntIC2ndEnable;

    protected Label lblCMWIPriority;
    protected Label lblICOnePriority;
    protected Label lblICSecondPriority;
    protected Label lblCounterClear;
    protected Label lblIntervalValue;
    protected Label lblActualValue;
    protected Label lblIOCSecondPriority;
    protected Label lblOutputCompareSecond;
    protected Label lblCompareValueSecond;
    protected Label lblRegisterValuecmwcor;
    protected Label lblOutputCompareOne;
    protected Label lblCompareValueOne;
    protected Label lblIOCOnePriority;
    protected Label lblInputCaptureControlOne;
    protected Label lblInputCaptureControlSecond;

    /**
     * Blank labels fill the second column of the two-column input capture grid, so each checkbox
     * sits alone in its row and the next label and combo start a fresh row.
     */
    protected Label lblEmpty1;
    protected Label lblEmpty2;
    protected Label lblEmpty3;
    protected Label lblEmpty4;

    private Group grpCompareMatchSetting;
    private Group grpCounterClearSetting;
    private Group grpInputCaptureSetting;
    private Group grpOutputCompareSetting;

    protected Text txtIntervalValue;
    protected Text txtRegisterValue;
    protected Text txtCompareValueOne;
    protected Text txtCompareValueSecond;

    protected Combo cmbIntervalUnit;
    protected Combo cmbIntCMWIPriority;
    protected Combo cmbICOnePriority;
    protected Combo cmbICSecondPriority;
    protected Combo cmbIOCSecondPriority;
    protected Combo cmbCounterClear;
    protected Combo cmbInputCapSecond;
    protected Combo cmbOutputCompareOne;
    protected Combo cmbOutputCompareSecond;
    protected Combo cmbInputCapOne;
    protected Combo cmbIOCOnePriority;

    /**
     * Valid interval range in the unit currently chosen, set by updateIntervalRange and rounded to
     * the unit's display precision so that the inclusive range check compares against the same
     * numbers the user is shown.
     */
    private double intervalMin;
    private double intervalMax;
    /**
     * Upper bounds for the two compare values, zero until updateMaxCompareValue first runs, which
     * happens when the counter size listener fires during initializeOption.
     */
    private long compare1stMax;
    private long compare2ndMax;

    /**
     * Result of validating a text field: NotInt when parsing throws NumberFormatException,
     * NotInRange when the value parses but lies outside its limits; callers push a value to the
     * model only on NoError.
     */
    private enum TextErrorType {
        NoError,
        NotInt,
        NotInRange
    }

    /**
     * True while the interval unit is Count; the interval text is then parsed as an integer count
     * and the register value is that count minus one, with no clock conversion.
     */
    private boolean countUnit = false;
    /**
     * pclkValue / dividerValue is treated as counts per millisecond, because the ms case divides
     * by unitScale / 1000 = 1. The default 6000 with divider 8 gives 750 counts per ms, so the
     * default text 100 µs becomes 75 counts and register value 74.
     */
    private double pclkValue = 6000.0;
    /**
     * Default 8 matches the divide-by-8 radio button that the constructor preselects.
     */
    private short dividerValue = 8;
    /**
     * Holds 1000, 1000000 or 1000000000 for ms, µs or ns, always used as unitScale / 1000 in
     * integer division, giving 1, 1000 or 1000000. The default matches the µs entry the unit combo
     * preselects.
     */
    private int unitScale = 1000000;

    /**
     * Error icons beside the three editable numeric texts; the validators show or hide them and
     * set their description to either the valid range or a parse tip.
     */
    private MyControlDecoration intervalValueErr;
    private MyControlDecoration compareValue1stErr;
    private MyControlDecoration compareValue2ndErr;
    /**
     * Last interval parsed by refreshIntervalValue, kept even when out of range; the count-mode
     * branch and updateActualInterValue read it after a successful check.
     */
    private double intervalInputValue = 0;
    /**
     * Last parsed compare values, stored before the range check, so an out-of-range entry still
     * becomes the other channel's upper bound when the counter is cleared by CMWOCR0 or CMWOCR1.
     * The default 10 matches each text's initial content.
     */
    private long compare1stInputValue = 10;
    private long compare2ndInputValue = 10;

    private String errTipsStr = Messages.CMTW_InputErrTip;
    private String actualValueStr = Messages.CMTW_ActualValue;
    private String invalidValueStr = Messages.CMTW_InputInvalid;
    /**
     * Sixteen entries, so combo index N stands for option item LevelN in setPriorityFromOption and
     * selectPriority; every priority combo starts on index 15, the last entry.
     */
    private String[] priorityList = { Messages.CMTW_Level0, Messages.CMTW_Level1, Messages.CMTW_Level2,
            Messages.CMTW_Level3, Messages.CMTW_Level4, Messages.CMTW_Level5, Messages.CMTW_Level6, Messages.CMTW_Level7,
            Messages.CMTW_Level8, Messages.CMTW_Level9, Messages.CMTW_Level10, Messages.CMTW_Level11,
            Messages.CMTW_Level12, Messages.CMTW_Level13, Messages.CMTW_Level14, Messages.CMTW_Level15 };

    /**
     * Sample strings measured with a GC in the constructor; the resulting pixel widths replace the
     * fallback values of firstColWidth and comboItemWidth.
     */
    private String firstColWidthStr = new String(Messages.CMTW_EnableCMWI0);
    private String comboItemStr = new String("Retains the output value    ");
    protected int firstColWidth = 300;
    private int comboItemWidth = 120;

    /**
     * Create the composite
     * 
     * @param parent
     * @param style
     */
    public CMTWComposite(Composite parent, int style) {
        super(parent, style);

        // Measures the samples in the parent's font: the first column gets the label width plus 25
        // pixels and the combos get the sample width plus 10. The GC is disposed at once because
        // it holds a native graphics resource.
        GC gc = new GC(parent);
        if (gc != null) {
            firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
            comboItemWidth = gc.textExtent(comboItemStr).x + 10;
            gc.dispose();
        }

        // A single-column layout stacks the groups vertically in the order they are created below.
        setLayout(new GridLayout(1, false));

        // Counting clock
        Group grpCountingClock = new Group(this, SWT.NONE);
        grpCountingClock.setText(Messages.CMTW_ClockSetting);
        grpCountingClock.setLayout(new GridLayout(4, false));
        GridData gd_grpCountingClock = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_grpCountingClock.heightHint = 27;
        grpCountingClock.setLayoutData(gd_grpCountingClock);

        // The four radio buttons share one group, so SWT keeps only one selected; each gets half
        // the first column's width so all four fit in one row of the four-column grid.
        btn8Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gd_btn8Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn8Devide.horizontalIndent = 5;
        gd_btn8Devide.widthHint = firstColWidth / 2;
        btn8Devide.setLayoutData(gd_btn8Devide);
        // Preselected to match the dividerValue default of 8 until the option listener reports the
        // stored divider.
        btn8Devide.setSelection(true);
        btn8Devide.setText(Messages.CMTW_PCLK8Devide);

        btn32Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gd_btn32Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn32Devide.widthHint = firstColWidth / 2;
        btn32Devide.setLayoutData(gd_btn32Devide);
        btn32Devide.setText(Messages.CMTW_PCLK32Devide);

        btn128Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gd_btn128Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn128Devide.widthHint = firstColWidth / 2;
        btn128Devide.setLayoutData(gd_btn128Devide);
        btn128Devide.setText(Messages.CMTW_PCLK128Devide);

        btn512Devide = new Button(grpCountingClock, SWT.RADIO);
        GridData gd_btn512Devide = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn512Devide.widthHint = firstColWidth / 2;
        btn512Devide.setLayoutData(gd_btn512Devide);
        btn512Devide.setText(Messages.CMTW_PCLK512Devide);

        // Interval
        Group grpInterval = new Group(this, SWT.NONE);
        grpInterval.setText(Messages.CMTW_TimerSize);
        grpInterval.setLayout(new GridLayout(2, false));
        grpInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // 32-bit is preselected; updateIntervalRange and updateMaxCompareValue read this button's
        // selection directly to choose 0xFFFFFFFF or 0xFFFF as the counter maximum.
        btnCounterSize32 = new Button(grpInterval, SWT.RADIO);
        GridData gd_btnCounterSize32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnCounterSize32.horizontalIndent = 5;
        gd_btnCounterSize32.widthHint = firstColWidth + 6;
        btnCounterSize32.setLayoutData(gd_btnCounterSize32);
        btnCounterSize32.setSelection(true);
        btnCounterSize32.setText(Messages.CMTW_32bits);

        btnCounterSize16 = new Button(grpInterval, SWT.RADIO);
        btnCounterSize16.setText(Messages.CMTW_16bits);

        // Counter clear setting
        grpCounterClearSetting = new Group(this, SWT.NONE);
        grpCounterClearSetting.setLayout(new GridLayout(2, false));
        grpCounterClearSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCounterClearSetting.setText(Messages.CMTW_CounterClearSetting);

        lblCounterClear = new Label(grpCounterClearSetting, SWT.NONE);
        GridData gd_lblCounterClear = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblCounterClear.horizontalIndent = 5;
        gd_lblCounterClear.widthHint = firstColWidth + 5;
        lblCounterClear.setLayoutData(gd_lblCounterClear);
        lblCounterClear.setText(Messages.CMTW_CounterClear);

        cmbCounterClear = new Combo(grpCounterClearSetting, SWT.READ_ONLY);
        // The item order is a contract: indices 0 to 5 map to option ids CMWCOR, Disabled,
        // CMWICR0, CMWICR1, CMWOCR0 and CMWOCR1 in both directions, and the index 0, 4 and 5
        // checks elsewhere rely on it.
        cmbCounterClear.setItems(new String[] { Messages.CMTW_ClearedByCMWCOR, Messages.CMTW_ClearDisabled,
                Messages.CMTW_ClearedByCMWICR0, Messages.CMTW_ClearedByCMWICR1, Messages.CMTW_ClearedByCMWOCR0,
                Messages.CMTW_ClearedByCMWOCR1 });
        cmbCounterClear.select(0);

        // Compare match setting
        grpCompareMatchSetting = new Group(this, SWT.NONE);
        grpCompareMatchSetting.setLayout(new GridLayout(4, false));
        grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCompareMatchSetting.setText(Messages.CMTW_CMTSetting);

        lblIntervalValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gd_lblIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblIntervalValue.horizontalIndent = 5;
        gd_lblIntervalValue.widthHint = firstColWidth + 5;
        lblIntervalValue.setLayoutData(gd_lblIntervalValue);
        lblIntervalValue.setText(Messages.CMTW_IntervalValue);

        txtIntervalValue = new Text(grpCompareMatchSetting, SWT.BORDER);
        // The initial text pairs with the µs unit chosen below and with the register text 74 at
        // the default clock and divider.
        txtIntervalValue.setText("100");
        GridData gd_txtIntervalValue = new GridData(16384, 16777216, false, false, 1, 1);
        gd_txtIntervalValue.widthHint = comboItemWidth + 15;
        txtIntervalValue.setLayoutData(gd_txtIntervalValue);

        // Starts hidden; refreshIntervalValue shows it with the range or parse tip when the
        // interval is invalid.
        intervalValueErr = new MyControlDecoration(txtIntervalValue, SWT.RIGHT | SWT.CENTER, grpCompareMatchSetting);
        intervalValueErr.hide();
        intervalValueErr.setImage(
                ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmtw", "resource/icons/icon_error.png"));

        cmbIntervalUnit = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
        // Index order 0 ms, 1 µs, 2 ns, 3 count is shared by updateIntervalRange,
        // getIntervalRange, updateActualInterValue and the unit option mapping; the escape
        // sequence renders the micro sign.
        cmbIntervalUnit.setItems(new String[] { "ms", "\u00B5s", "ns", Messages.CMTW_UnitCount });
        GridData gd_cmbInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbInterval.horizontalIndent = 15;
        gd_cmbInterval.widthHint = comboItemWidth - 70;
        cmbIntervalUnit.setLayoutData(gd_cmbInterval);
        cmbIntervalUnit.select(1);

        // Shows the interval the computed register value really produces, or the invalid message
        // in red when validation fails.
        lblActualValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gd_lblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_lblActual.widthHint = comboItemWidth + 50;
        lblActualValue.setLayoutData(gd_lblActual);
        lblActualValue.setForeground(SWTResourceManager.getColor(36));
        lblActualValue.setText(Messages.CMTW_ActualValue100);

        lblRegisterValuecmwcor = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gd_lblRegisterValuecmwcor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblRegisterValuecmwcor.horizontalIndent = 5;
        lblRegisterValuecmwcor.setLayoutData(gd_lblRegisterValuecmwcor);
        lblRegisterValuecmwcor.setText(Messages.CMTW_RegisterValue);

        // Read-only because the register value is only derived from the interval; its modify
        // listener forwards the text to itemRegisterValue.
        txtRegisterValue = new Text(grpCompareMatchSetting, SWT.BORDER | SWT.READ_ONLY);
        // The initial value is what updateActualInterValue yields for 100 µs at the defaults: 100
        // × 750 / 1000 = 75 counts, minus one.
        txtRegisterValue.setText("74");
        GridData gd_txtRegisterValue = new GridData(16384, 16777216, false, false, 1, 1);
        gd_txtRegisterValue.widthHint = comboItemWidth + 15;
        txtRegisterValue.setLayoutData(gd_txtRegisterValue);

        // Two blank labels fill columns three and four, so the interrupt checkbox below starts a
        // new row of the four-column grid.
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);

        btnCMWIEnable = new Button(grpCompareMatchSetting, SWT.CHECK);
        GridData gd_btnCMIEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnCMIEnable.horizontalIndent = 5;
        gd_btnCMIEnable.heightHint = 23;
        btnCMWIEnable.setLayoutData(gd_btnCMIEnable);
        btnCMWIEnable.setSelection(true);
        btnCMWIEnable.setText(Messages.CMTW_EnableCMTInt);

        // Three blank labels complete the checkbox row (1 + 3 = 4 columns).
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);

        new Label(grpCompareMatchSetting, SWT.NONE);

        // Spans all four columns, so it takes a row of its own between the interrupt checkbox and
        // the priority row.
        btnMultiIntCMWIEnable = new Button(grpCompareMatchSetting, SWT.CHECK);
        GridData gdbtnMultiIntCMWIEnable = new GridData(SWT.LEFT, 32, false, false, 4, 1);
        gdbtnMultiIntCMWIEnable.horizontalIndent = 5;
        gdbtnMultiIntCMWIEnable.heightHint = 23;
        btnMultiIntCMWIEnable.setLayoutData(gdbtnMultiIntCMWIEnable);

        lblCMWIPriority = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gd_lblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPriority.horizontalIndent = 5;
        lblCMWIPriority.setLayoutData(gd_lblPriority);
        lblCMWIPriority.setText(Messages.CMTW_Priority);

        cmbIntCMWIPriority = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
        cmbIntCMWIPriority.setItems(priorityList);
        GridData gd_cmbCMWIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbCMWIPriority.widthHint = comboItemWidth;
        cmbIntCMWIPriority.setLayoutData(gd_cmbCMWIPriority);
        cmbIntCMWIPriority.select(15);

        // Two blank labels complete the priority row so the grid stays four columns wide.
        new Label(grpCompareMatchSetting, SWT.NONE);
        new Label(grpCompareMatchSetting, SWT.NONE);

        // Input capture setting
        grpInputCaptureSetting = new Group(this, SWT.NONE);
        grpInputCaptureSetting.setLayout(new GridLayout(2, false));
        grpInputCaptureSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpInputCaptureSetting.setText(Messages.CMTW_InputCapSetting);

        // Each pin checkbox is followed by a blank label that fills the group's second column, so
        // the label and combo beneath it line up as a pair.
        btnTicPinOne = new Button(grpInputCaptureSetting, SWT.CHECK);
        btnTicPinOne.setSelection(true);
        GridData gd_btnTicPinOne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnTicPinOne.horizontalIndent = 5;
        btnTicPinOne.setLayoutData(gd_btnTicPinOne);
        btnTicPinOne.setText(Messages.CMTW_TICXPin);

        lblEmpty3 = new Label(grpInputCaptureSetting, SWT.NONE);

        lblInputCaptureControlOne = new Label(grpInputCaptureSetting, SWT.NONE);
        GridData gd_lblInputCaptureControlOne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblInputCaptureControlOne.horizontalIndent = 5;
        gd_lblInputCaptureControlOne.widthHint = firstColWidth + 5;
        lblInputCaptureControlOne.setLayoutData(gd_lblInputCaptureControlOne);
        lblInputCaptureControlOne.setText(Messages.CMTW_InputCapCtrl0);

        cmbInputCapOne = new Combo(grpInputCaptureSetting, SWT.READ_ONLY);
        cmbInputCapOne.setItems(new String[] { Messages.CMTW_Rising, Messages.CMTW_Falling, Messages.CMTW_Both });
        GridData gd_cmbInputCapOne = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbInputCapOne.widthHint = comboItemWidth;
        cmbInputCapOne.setLayoutData(gd_cmbInputCapOne);
        cmbInputCapOne.select(0);

        btnTicPinSecond = new Button(grpInputCaptureSetting, SWT.CHECK);
        btnTicPinSecond.setSelection(true);
        GridData gd_btnTicPinSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnTicPinSecond.horizontalIndent = 5;
        btnTicPinSecond.setLayoutData(gd_btnTicPinSecond);
        btnTicPinSecond.setText(Messages.CMTW_TICYPin);

        lblEmpty1 = new Label(grpInputCaptureSetting, SWT.NONE);

        lblInputCaptureControlSecond = new Label(grpInputCaptureSetting, SWT.NONE);
        GridData gd_lblInputCaptureControlSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblInputCaptureControlSecond.horizontalIndent = 5;
        lblInputCaptureControlSecond.setLayoutData(gd_lblInputCaptureControlSecond);
        lblInputCaptureControlSecond.setText(Messages.CMTW_InputCapCtrl1);

        cmbInputCapSecond = new Combo(grpInputCaptureSetting, SWT.READ_ONLY);
        cmbInputCapSecond.setItems(new String[] { Messages.CMTW_Rising, Messages.CMTW_Falling, Messages.CMTW_Both });
        GridData gd_cmbInputCapSecond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbInputCapSecond.widthHint = comboItemWidth;
        cmbInputCapSecond.setLayoutData(gd_cmbInputCapSecond);
        cmbInputCapSecond.select(0);

        btnICOneEnable = new Button(grpInputCaptureSetting, SWT.CHECK);
        GridData gd_btnICOneEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnICOneEnable.horizontalIndent = 5;
        gd_btnICOneEnable.heightHint = 19;
        btnICOneEnable.setLayoutData(gd_btnICOneEnable);
        btnICOneEnable.setText(Messages.CMTW_EnableInputCapInt_IC0);
        btnICOneEnable.setSelection(true);

        lblEmpty4 = new Label(grpInputCaptureSetting, SWT.NONE);

        // Spans both columns of the input capture grid so it occupies a whole row.
        btnMultiIntIC1stEnable = new Button(grpInputCaptureSetting, SWT.CHECK);
        GridData gdbtnMultiIntIC1stEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnMultiIntIC1stEnable.horizontalIndent = 5;
        gdbtnMultiIntIC1stEnable.heightHint = 19;
        btnMultiIntIC1stEnable.setLayoutData(gdbtnMultiIntIC1stEnable);

        lblICOnePriority = new Label(grpInputCaptureSetting, SWT.NONE);
        GridData gd_lblICOnePriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblICOnePriority.horizontalIndent = 5;
        lblICOnePriority.setLayoutData(gd_lblICOnePriority);
        lblICOnePriority.setText(Messages.CMTW_Priority);

        cmbICOnePriority = new Combo(grpInputCaptureSetting, SWT.READ_ONLY);
        cmbICOnePriority.setItems(priorityList);
        GridData gd_cmbICOnePriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbICOnePriority.widthHint = comboItemWidth;
        cmbICOnePriority.setLayoutData(gd_cmbICOnePriority);
        cmbICOnePriority.select(15);

        btnICSecondEnable = new Button(grpInputCaptureSetting, SWT.CHECK);
        GridData gd_btnICSecondEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnICSecondEnable.horizontalIndent = 5;
        btnICSecondEnable.setLayoutData(gd_btnICSecondEnable);
        btnICSecondEnable.setText(Messages.CMTW_EnableInputCapInt_IC1);
        btnICSecondEnable.setSelection(true);

        lblEmpty2 = new Label(grpInputCaptureSetting, SWT.NONE);

        btnMultiIntIC2ndEnable = new Button(grpInputCaptureSetting, SWT.CHECK);
        GridData gdbtnMultiIntIC2ndEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnMultiIntIC2ndEnable.horizontalIndent = 5;
        gdbtnMultiIntIC2ndEnable.heightHint = 19;
        btnMultiIntIC2ndEnable.setLayoutData(gdbtnMultiIntIC2ndEnable);

        lblICSecondPriority = new Label(grpInputCaptureSetting, SWT.NONE);
        GridData gd_lblICSecondPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblICSecondPriority.horizontalIndent = 5;
        lblICSecondPriority.setLayoutData(gd_lblICSecondPriority);
        lblICSecondPriority.setText(Messages.CMTW_Priority);

        cmbICSecondPriority = new Combo(grpInputCaptureSetting, SWT.READ_ONLY);
        cmbICSecondPriority.setItems(priorityList);
        GridData gd_cmbICSecondPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbICSecondPriority.widthHint = comboItemWidth;
        cmbICSecondPriority.setLayoutData(gd_cmbICSecondPriority);
        cmbICSecondPriority.select(15);

        // Output compare setting
        grpOutputCompareSetting = new Group(this, SWT.NONE);
        grpOutputCompareSetting.setLayout(new GridLayout(2, false));
        grpOutputCompareSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpOutputCompareSetting.setText(Messages.CMTW_OutCMTSetting);

        // Pin and interrupt checkboxes span both columns of the two-column group, so each sits
        // alone in its row above its label-and-combo pair.
        btnTocPinOne = new Button(grpOutputCompareSetting, SWT.CHECK);
        btnTocPinOne.setSelection(true);
        GridData gd_btnTocPinOne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnTocPinOne.horizontalIndent = 5;
        btnTocPinOne.setLayoutData(gd_btnTocPinOne);
        btnTocPinOne.setText(Messages.CMTW_TOCXPin);

        lblOutputCompareOne = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblOutputCaptureControlOne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblOutputCaptureControlOne.horizontalIndent = 5;
        gd_lblOutputCaptureControlOne.widthHint = firstColWidth + 5;
        lblOutputCompareOne.setLayoutData(gd_lblOutputCaptureControlOne);
        lblOutputCompareOne.setText(Messages.CMTW_OutCMTCtrl0);

        cmbOutputCompareOne = new Combo(grpOutputCompareSetting, SWT.READ_ONLY);
        cmbOutputCompareOne
                .setItems(new String[] { Messages.CMTW_RetainValue, Messages.CMTW_InitOut0, Messages.CMTW_InitOut1 });
        GridData gd_cmbOutputCaptureOne = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbOutputCaptureOne.widthHint = comboItemWidth;
        cmbOutputCompareOne.setLayoutData(gd_cmbOutputCaptureOne);
        cmbOutputCompareOne.select(0);

        btnIOCOneEnable = new Button(grpOutputCompareSetting, SWT.CHECK);
        GridData gd_btnIOCOneEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnIOCOneEnable.horizontalIndent = 5;
        btnIOCOneEnable.setLayoutData(gd_btnIOCOneEnable);
        btnIOCOneEnable.setText(Messages.CMTW_EnableOutCMTInt_OC0);
        btnIOCOneEnable.setSelection(true);

        btnMultiIntOC1stEnable = new Button(grpOutputCompareSetting, SWT.CHECK);
        GridData gdbtnMultiIntOC1stEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnMultiIntOC1stEnable.horizontalIndent = 5;
        gdbtnMultiIntOC1stEnable.heightHint = 19;
        btnMultiIntOC1stEnable.setLayoutData(gdbtnMultiIntOC1stEnable);

        lblIOCOnePriority = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblIOCOnePriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblIOCOnePriority.horizontalIndent = 5;
        lblIOCOnePriority.setLayoutData(gd_lblIOCOnePriority);
        lblIOCOnePriority.setText(Messages.CMTW_Priority);

        cmbIOCOnePriority = new Combo(grpOutputCompareSetting, SWT.READ_ONLY);
        cmbIOCOnePriority.setItems(priorityList);
        GridData gd_cmbIOCOnePriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbIOCOnePriority.widthHint = comboItemWidth;
        cmbIOCOnePriority.setLayoutData(gd_cmbIOCOnePriority);
        cmbIOCOnePriority.select(15);

        lblCompareValueOne = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblCompareValueOne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblCompareValueOne.horizontalIndent = 5;
        lblCompareValueOne.setLayoutData(gd_lblCompareValueOne);
        lblCompareValueOne.setText(Messages.CMTW_CMTValue0);

        // Initial text 10 matches compare1stInputValue, so the validation run from initializeUI
        // finds the field and the stored value in agreement.
        txtCompareValueOne = new Text(grpOutputCompareSetting, SWT.BORDER);
        GridData gd_txtCompareValueOne = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_txtCompareValueOne.widthHint = comboItemWidth + 15;
        txtCompareValueOne.setLayoutData(gd_txtCompareValueOne);
        txtCompareValueOne.setText("10");

        // Hidden until refreshCompareValue reports a parse or range error for this text.
        compareValue1stErr = new MyControlDecoration(txtCompareValueOne, SWT.RIGHT | SWT.CENTER, grpOutputCompareSetting);
        compareValue1stErr.hide();
        compareValue1stErr.setImage(
                ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmtw", "resource/icons/icon_error.png"));

        btnTocPinSecond = new Button(grpOutputCompareSetting, SWT.CHECK);
        btnTocPinSecond.setSelection(true);
        GridData gd_btnTocPinSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnTocPinSecond.horizontalIndent = 5;
        btnTocPinSecond.setLayoutData(gd_btnTocPinSecond);
        btnTocPinSecond.setText(Messages.CMTW_TOCYPin);

        lblOutputCompareSecond = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblOutputCaptureControlSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblOutputCaptureControlSecond.horizontalIndent = 5;
        lblOutputCompareSecond.setLayoutData(gd_lblOutputCaptureControlSecond);
        lblOutputCompareSecond.setText(Messages.CMTW_OutCMTCtrl1);

        cmbOutputCompareSecond = new Combo(grpOutputCompareSetting, SWT.READ_ONLY);
        cmbOutputCompareSecond
                .setItems(new String[] { Messages.CMTW_RetainValue, Messages.CMTW_InitOut0, Messages.CMTW_InitOut1 });
        GridData gd_cmbOutputCaptureSecond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbOutputCaptureSecond.widthHint = comboItemWidth;
        cmbOutputCompareSecond.setLayoutData(gd_cmbOutputCaptureSecond);
        cmbOutputCompareSecond.select(0);

        btnIOCSecondEnable = new Button(grpOutputCompareSetting, SWT.CHECK);
        GridData gd_btnIOCSecondEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnIOCSecondEnable.horizontalIndent = 5;
        btnIOCSecondEnable.setLayoutData(gd_btnIOCSecondEnable);
        btnIOCSecondEnable.setText(Messages.CMTW_EnableOutCMTInt_OC1);
        btnIOCSecondEnable.setSelection(true);

        btnMultiIntOC2ndEnable = new Button(grpOutputCompareSetting, SWT.CHECK);
        GridData gdbtnMultiIntOC2ndEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnMultiIntOC2ndEnable.horizontalIndent = 5;
        gdbtnMultiIntOC2ndEnable.heightHint = 19;
        btnMultiIntOC2ndEnable.setLayoutData(gdbtnMultiIntOC2ndEnable);

        lblIOCSecondPriority = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblIOCSecondPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblIOCSecondPriority.horizontalIndent = 5;
        lblIOCSecondPriority.setLayoutData(gd_lblIOCSecondPriority);
        lblIOCSecondPriority.setText(Messages.CMTW_Priority);

        cmbIOCSecondPriority = new Combo(grpOutputCompareSetting, SWT.READ_ONLY);
        cmbIOCSecondPriority.setItems(priorityList);
        GridData gd_cmbIOCSecondPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbIOCSecondPriority.widthHint = comboItemWidth;
        cmbIOCSecondPriority.setLayoutData(gd_cmbIOCSecondPriority);
        cmbIOCSecondPriority.select(15);

        lblCompareValueSecond = new Label(grpOutputCompareSetting, SWT.NONE);
        GridData gd_lblCompareValueSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblCompareValueSecond.horizontalIndent = 5;
        lblCompareValueSecond.setLayoutData(gd_lblCompareValueSecond);
        lblCompareValueSecond.setText(Messages.CMTW_CMTValue1);

        // Same layout as the first compare value; its listeners are only attached in initializeUI
        // when itemCompareValue2nd exists.
        txtCompareValueSecond = new Text(grpOutputCompareSetting, SWT.BORDER);
        GridData gd_txtCompareValueSecond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_txtCompareValueSecond.widthHint = comboItemWidth + 15;
        txtCompareValueSecond.setLayoutData(gd_txtCompareValueSecond);
        txtCompareValueSecond.setText("10");

        compareValue2ndErr = new MyControlDecoration(txtCompareValueSecond, SWT.RIGHT | SWT.CENTER, grpOutputCompareSetting);
        compareValue2ndErr.hide();
        compareValue2ndErr.setImage(
                ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmtw", "resource/icons/icon_error.png"));

        setFocus();
    }

    /**
     * Binds each model object in a fixed pattern: fetch it, call its listener once with a null
     * event (the listeners ignore the event) so the widgets show the stored state, then register
     * the listener so later model changes reach the widgets. The counter size listener runs before
     * itemRegisterValue and itemCompareValue2nd are assigned, so at that moment
     * updateMaxCompareValue keeps the counter-size limits and skips the second compare check.
     */
    protected void initializeOption() {

        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // The message service is only needed by the double-click listeners, but fetching it here
        // ties it to the binding step.
        messageService = Activator.getInstance().getService(IMessageService.class);

        // Counting clock
        optCountingClock = options.getOption("ClockDivision");
        optCountingClock_SelectionListener.selectionChanged(null);
        optCountingClock.addSelectionListener(optCountingClock_SelectionListener);

        optCounterSize = options.getOption("CounterSize");
        optCounterSize_SelectionListener.selectionChanged(null);
        optCounterSize.addSelectionListener(optCounterSize_SelectionListener);

        // The interval and compare items are the current selections of their options, cast to
        // IDynamicItem so their input string and numeric value can be read and written.
        itemIntervalValue = (IDynamicItem) options.getOption("IntervalValue").getSelection();
        itemIntervalValue_InputListener.inputChanged(null);
        itemIntervalValue.addInputListener(itemIntervalValue_InputListener);

        optIntervalUnit = options.getOption("IntervalUnit");
        // Computes the interval range with whatever pclkValue holds now, the default 6000 on first
        // binding, because the clock socket is read only further down.
        optIntervalUnit_SelectionListener.selectionChanged(null);
        optIntervalUnit.addSelectionListener(optIntervalUnit_SelectionListener);

        // Interval
        itemRegisterValue = (IDynamicItem) options.getOption("CNTRegValue").getSelection();
        itemRegisterValue_InputListener.inputChanged(null);
        // The value listener reads the item from its event, so a synthetic event carrying
        // itemRegisterValue is built; this writes the current register value to the CMWCORValue
        // tag before any real change happens.
        ItemValueEvent valueEvent = new ItemValueEvent(itemRegisterValue);
        itemRegisterValue_ValueListener.valueChanged(valueEvent);
        itemRegisterValue.addInputListener(itemRegisterValue_InputListener);
        itemRegisterValue.addValueListener(itemRegisterValue_ValueListener);

        inputSocketClock = options.getInputSocket("CountingClock");
        // A non-null, non-zero socket value replaces pclkValue and recomputes the interval range
        // and register value with the real clock.
        inputSocketClock_ValueListener.valueChanged(null);
        inputSocketClock.addValueListener(inputSocketClock_ValueListener);
        inputSocketClock.addInputListener(inputSocketInputClock_ValueListener);

        optCounterClear = options.getOption("CounterClear");
        optCounterClear_SelectionListener.selectionChanged(null);
        optCounterClear.addSelectionListener(optCounterClear_SelectionListener);

        // Enable compare match interrupts
        optIntCMWIEnable = options.getOption("IntCMWIEnable");
        optIntCMWIEnable_SelectionListener.selectionChanged(null);
        optIntCMWIEnable.addSelectionListener(optIntCMWIEnable_SelectionListener);

        optIntCMWIPriority = options.getOption("IntCMWIPriority");
        optIntCMWIPriority_SelectionListener.selectionChanged(null);
        optIntCMWIPriority.addSelectionListener(optIntCMWIPriority_SelectionListener);

        // Input capture setting
        optICPin1stEnable = options.getOption("ICPin1stEnable");
        optICPin1stEnable_SelectionListener.selectionChanged(null);
        optICPin1stEnable.addSelectionListener(optICPin1stEnable_SelectionListener);

        optICC1stDetType = options.getOption("ICC1stDetType");
        optICC1stDetType_SelectionListener.selectionChanged(null);
        optICC1stDetType.addSelectionListener(optICC1stDetType_SelectionListener);

        optICPin2ndEnable = options.getOption("ICPin2ndEnable");
        optICPin2ndEnable_SelectionListener.selectionChanged(null);
        optICPin2ndEnable.addSelectionListener(optICPin2ndEnable_SelectionListener);

        optICC2ndDetType = options.getOption("ICC2ndDetType");
        optICC2ndDetType_SelectionListener.selectionChanged(null);
        optICC2ndDetType.addSelectionListener(optICC2ndDetType_SelectionListener);

        // Enable input capture interrupts
        optIntICI1stEnable = options.getOption("IntICI1stEnable");
        optIntICI1stEnable_SelectionListener.selectionChanged(null);
        optIntICI1stEnable.addSelectionListener(optIntICI1stEnable_SelectionListener);

        optIntICI1stPriority = options.getOption("IntICI1stPriority");
        optIntICI1stPriority_SelectionListener.selectionChanged(null);
        optIntICI1stPriority.addSelectionListener(optIntICI1stPriority_SelectionListener);

        optIntICI2ndEnable = options.getOption("IntICI2ndEnable");
        optIntICI2ndEnable_SelectionListener.selectionChanged(null);
        optIntICI2ndEnable.addSelectionListener(optIntICI2ndEnable_SelectionListener);

        optIntICI2ndPriority = options.getOption("IntICI2ndPriority");
        optIntICI2ndPriority_SelectionListener.selectionChanged(null);
        optIntICI2ndPriority.addSelectionListener(optIntICI2ndPriority_SelectionListener);

        // Output compare setting
        optOCPin1stEnable = options.getOption("OCPin1stEnable");
        optOCPin1stEnable_SelectionListener.selectionChanged(null);
        optOCPin1stEnable.addSelectionListener(optOCPin1stEnable_SelectionListener);

        optOCC1stOutValue = options.getOption("OCC1stOutValue");
        optOCC1stOutValue_SelectionListener.selectionChanged(null);
        optOCC1stOutValue.addSelectionListener(optOCC1stOutValue_SelectionListener);

        // Compare value
        itemCompareValue1st = (IDynamicItem) options.getOption("OutCMPValue1st").getSelection();
        itemCompareValue1st_InputListener.inputChanged(null);
        // Runs the value listener once so the OutputValue1st tag holds the stored compare value
        // from the start.
        ItemValueEvent value1stEvent = new ItemValueEvent(itemCompareValue1st);
        itemCompareValue1st_Valuelistener.valueChanged(value1stEvent);
        itemCompareValue1st.addInputListener(itemCompareValue1st_InputListener);
        itemCompareValue1st.addValueListener(itemCompareValue1st_Valuelistener);

        optOCPin2ndEnable = options.getOption("OCPin2ndEnable");
        // A null return means the option source has no such option; the listener is then neither
        // run nor registered, and later uses check the same field.
        if (optOCPin2ndEnable != null) {
            optOCPin2ndEnable_SelectionListener.selectionChanged(null);
            optOCPin2ndEnable.addSelectionListener(optOCPin2ndEnable_SelectionListener);
        }

        optOCC2ndOutValue = options.getOption("OCC2ndOutValue");
        if (optOCC2ndOutValue != null) {
            optOCC2ndOutValue_SelectionListener.selectionChanged(null);
            optOCC2ndOutValue.addSelectionListener(optOCC2ndOutValue_SelectionListener);
        }

        itemCompareValue2nd = (IDynamicItem) options.getOption("OutCMPValue2nd").getSelection();
        itemCompareValue2nd_InputListener.inputChanged(null);
        ItemValueEvent value2ndEvent = new ItemValueEvent(itemCompareValue2nd);
        itemCompareValue2nd_Valuelistener.valueChanged(value2ndEvent);
        itemCompareValue2nd.addInputListener(itemCompareValue2nd_InputListener);
        itemCompareValue2nd.addValueListener(itemCompareValue2nd_Valuelistener);

        // Enable output compare interrupts
        optIntOCI1stEnable = options.getOption("IntOCI1stEnable");
        optIntOCI1stEnable_SelectionListener.selectionChanged(null);
        optIntOCI1stEnable.addSelectionListener(optIntOCI1stEnable_SelectionListener);

        optIntOCI1stPriority = options.getOption("IntOCI1stPriority");
        optIntOCI1stPriority_SelectionListener.selectionChanged(null);
        optIntOCI1stPriority.addSelectionListener(optIntOCI1stPriority_SelectionListener);

        optIntOCI2ndEnable = options.getOption("IntOCI2ndEnable");
        if (optIntOCI2ndEnable != null) {
            optIntOCI2ndEnable_SelectionListener.selectionChanged(null);
            optIntOCI2ndEnable.addSelectionListener(optIntOCI2ndEnable_SelectionListener);
        }

        optIntOCI2ndPriority = options.getOption("IntOCI2ndPriority");
        if (optIntOCI2ndPriority != null) {
            optIntOCI2ndPriority_SelectionListener.selectionChanged(null);
            optIntOCI2ndPriority.addSelectionListener(optIntOCI2ndPriority_SelectionListener);
        }
        // When the option source has this option and it is set to Disable, it is switched to
        // Enable every time initializeOption runs.
        IOption optIntOCISpecSCv22 = options.getOption("IntOCISpecSCv22");
        if (optIntOCISpecSCv22 != null && optIntOCISpecSCv22.getSelection().getId().equals("Disable")) {
            optIntOCISpecSCv22.setSelection("Enable");
        }
    }

    /**
     * Removes every model listener that initializeOption registered, using the same null checks
     * for the optional second-channel objects, so model changes no longer update these widgets.
     */
    protected void deinitializeOption() {
        optCountingClock.removeSelectionListener(optCountingClock_SelectionListener);
        optCounterSize.removeSelectionListener(optCounterSize_SelectionListener);
        optCounterClear.removeSelectionListener(optCounterClear_SelectionListener);

        itemIntervalValue.removeInputListener(itemIntervalValue_InputListener);
        optIntervalUnit.removeSelectionListener(optIntervalUnit_SelectionListener);
        itemRegisterValue.removeInputListener(itemRegisterValue_InputListener);
        itemRegisterValue.removeValueListener(itemRegisterValue_ValueListener);

        optIntCMWIEnable.removeSelectionListener(optIntCMWIEnable_SelectionListener);
        optIntCMWIPriority.removeSelectionListener(optIntCMWIPriority_SelectionListener);

        optICPin1stEnable.removeSelectionListener(optICPin1stEnable_SelectionListener);
        optICC1stDetType.removeSelectionListener(optICC1stDetType_SelectionListener);
        optICPin2ndEnable.removeSelectionListener(optICPin2ndEnable_SelectionListener);
        optICC2ndDetType.removeSelectionListener(optICC2ndDetType_SelectionListener);
        optIntICI1stEnable.removeSelectionListener(optIntICI1stEnable_SelectionListener);
        optIntICI1stPriority.removeSelectionListener(optIntICI1stPriority_SelectionListener);
        optIntICI2ndEnable.removeSelectionListener(optIntICI2ndEnable_SelectionListener);
        optIntICI2ndPriority.removeSelectionListener(optIntICI2ndPriority_SelectionListener);

        optOCPin1stEnable.removeSelectionListener(optOCPin1stEnable_SelectionListener);
        optOCC1stOutValue.removeSelectionListener(optOCC1stOutValue_SelectionListener);
        itemCompareValue1st.removeInputListener(itemCompareValue1st_InputListener);
        itemCompareValue1st.removeValueListener(itemCompareValue1st_Valuelistener);
        if (optOCPin2ndEnable != null) {
            optOCPin2ndEnable.removeSelectionListener(optOCPin2ndEnable_SelectionListener);
        }
        if (optOCC2ndOutValue != null) {
            optOCC2ndOutValue.removeSelectionListener(optOCC2ndOutValue_SelectionListener);
        }
        if (itemCompareValue2nd != null) {
            itemCompareValue2nd.removeInputListener(itemCompareValue2nd_InputListener);
            itemCompareValue2nd.removeValueListener(itemCompareValue2nd_Valuelistener);
        }
        optIntOCI1stEnable.removeSelectionListener(optIntOCI1stEnable_SelectionListener);
        optIntOCI1stPriority.removeSelectionListener(optIntOCI1stPriority_SelectionListener);
        if (optIntOCI2ndEnable != null) {
            optIntOCI2ndEnable.removeSelectionListener(optIntOCI2ndEnable_SelectionListener);
        }
        if (optIntOCI2ndPriority != null) {
            optIntOCI2ndPriority.removeSelectionListener(optIntOCI2ndPriority_SelectionListener);
        }

        inputSocketClock.removeValueListener(inputSocketClock_ValueListener);
        inputSocketClock.removeInputListener(inputSocketInputClock_ValueListener);
    }

    /**
     * @brief Counting clock option list
     */
    private IOptionSelectionListener optCountingClock_SelectionListener = new IOptionSelectionListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void selectionChanged(OptionSelectionEvent event) {
            // Mirrors the active divider id onto the radio buttons and dividerValue; an unknown id
            // leaves both unchanged. The interval range is not recomputed here; the radio
            // listeners set dividerValue and refresh before writing the option.
            if (optCountingClock.isActive("Devide8")) {
                btn8Devide.setSelection(true);
                btn32Devide.setSelection(false);
                btn128Devide.setSelection(false);
                btn512Devide.setSelection(false);
                dividerValue = 8;
            } else if (optCountingClock.isActive("Devide32")) {
                btn8Devide.setSelection(false);
                btn32Devide.setSelection(true);
                btn128Devide.setSelection(false);
                btn512Devide.setSelection(false);
                dividerValue = 32;
            } else if (optCountingClock.isActive("Devide128")) {
                btn8Devide.setSelection(false);
                btn32Devide.setSelection(false);
                btn128Devide.setSelection(true);
                btn512Devide.setSelection(false);
                dividerValue = 128;
            } else if (optCountingClock.isActive("Devide512")) {
                btn8Devide.setSelection(false);
                btn32Devide.setSelection(false);
                btn128Devide.setSelection(false);
                btn512Devide.setSelection(true);
                dividerValue = 512;
            }
        }
    };

    /**
     * @brief Counter size option list
     */
    private IOptionSelectionListener optCounterSize_SelectionListener = new IOptionSelectionListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void selectionChanged(OptionSelectionEvent event) {

            // An id other than 32Bits or 16Bits leaves both radio buttons as they are.
            if (optCounterSize.isActive("32Bits")) {
                btnCounterSize32.setSelection(true);
                btnCounterSize16.setSelection(false);
            } else if (optCounterSize.isActive("16Bits")) {
                btnCounterSize32.setSelection(false);
                btnCounterSize16.setSelection(true);
            }
            // Both compare maxima depend on the counter size, so they are recomputed with the
            // current counter clear index even when only the size changed.
            int selIndex = cmbCounterClear.getSelectionIndex();
            updateMaxCompareValue(txtCompareValueOne, selIndex);
            updateMaxCompareValue(txtCompareValueSecond, selIndex);
        }
    };

    /**
     * @brief Counter clear option list
     */
    private IOptionSelectionListener optCounterClear_SelectionListener = new IOptionSelectionListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void selectionChanged(OptionSelectionEvent event) {
            // Maps the option id to its combo index; an unknown id leaves the combo unchanged but
            // still recomputes the maxima with index 0, the register-value bound.
            IItem curItem = optCounterClear.getSelection();
            int selIndex = 0;
            switch (curItem.getId()) {
            case "CMWCOR":
                cmbCounterClear.select(0);
                selIndex = 0;
                break;
            case "Disabled":
                cmbCounterClear.select(1);
                selIndex = 1;
                break;
            case "CMWICR0":
                cmbCounterClear.select(2);
                selIndex = 2;
                break;
            case "CMWICR1":
                cmbCounterClear.select(3);
                selIndex = 3;
                break;
            case "CMWOCR0":
                cmbCounterClear.select(4);
                selIndex = 4;
                break;
            case "CMWOCR1":
                cmbCounterClear.select(5);
                selIndex = 5;
                break;
            default:
                break;
            }
            updateMaxCompareValue(txtCompareValueOne, selIndex);
            updateMaxCompareValue(txtCompareValueSecond, selIndex);
        }
    };

    /**
     * @brief Interval value option list
     */
    private IItemInputListener itemIntervalValue_InputListener = new IItemInputListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void inputChanged(ItemInputEvent event) {
            // Text.setText fires the modify listener, which writes the text back through setInput;
            // comparing first skips the rewrite when the item already holds the same text, so the
            // round trip stops.
            if (!txtIntervalValue.getText().equals(itemIntervalValue.getInput()))
                txtIntervalValue.setText(itemIntervalValue.getInput());
        }
    };

    /**
     * @brief Interval unit option list
     */
    private IOptionSelectionListener optIntervalUnit_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // The combo is selected before updateIntervalRange because that method reads the unit
            // from the combo's selection index, not from the option.
            if (optIntervalUnit.isActive("ms")) {
                cmbIntervalUnit.select(0);
            } else if (optIntervalUnit.isActive("us")) {
                cmbIntervalUnit.select(1);
            } else if (optIntervalUnit.isActive("ns")) {
                cmbIntervalUnit.select(2);
            } else if (optIntervalUnit.isActive("Count")) {
                cmbIntervalUnit.select(3);
            }
            updateIntervalRange(cmbIntervalUnit);
        }
    };

    /**
     * @brief Register value option list
     */
    private IItemInputListener itemRegisterValue_InputListener = new IItemInputListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void inputChanged(ItemInputEvent event) {
            // Same guard as the interval text: the register text is rewritten only when it differs
            // from the item's input.
            if (!txtRegisterValue.getText().equals(itemRegisterValue.getInput()))
                txtRegisterValue.setText(itemRegisterValue.getInput());
        }
    };

    /**
     * @brief Compare match interrupt option list
     */
    private IOptionSelectionListener optIntCMWIEnable_SelectionListener = new IOptionSelectionListener() {
        @Override
        @SuppressWarnings("synthetic-access")
        public void selectionChanged(OptionSelectionEvent event) {
            // Any id other than Enable clears the checkbox.
            if (optIntCMWIEnable.isActive("Enable")) {
                btnCMWIEnable.setSelection(true);
            } else {
                btnCMWIEnable.setSelection(false);
            }
            // The priority label and combo follow the checkbox, so they are greyed out whenever
            // the interrupt is off.
            refreshPriorityMutexAction(btnCMWIEnable, lblCMWIPriority, cmbIntCMWIPriority);
        }
    };

    private IOptionSelectionListener optIntCMWIPriority_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Copies the stored priority level into the combo; setting the combo this way fires no
            // SWT selection event, so nothing is written back.
            IItem curPriority = optIntCMWIPriority.getSelection();
            setPriorityFromOption(cmbIntCMWIPriority, curPriority);
        }
    };

    private IOptionSelectionListener optICPin1stEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Enabling the pin re-enables the whole capture row, but the priority controls come
            // back only when the interrupt checkbox is selected; disabling the pin greys out every
            // control of the channel, priority included.
            if (optICPin1stEnable.isActive("Enable")) {
                btnTicPinOne.setSelection(true);
                lblInputCaptureControlOne.setEnabled(true);
                cmbInputCapOne.setEnabled(true);
                btnICOneEnable.setEnabled(true);

                if (btnICOneEnable.getSelection()) {
                    lblICOnePriority.setEnabled(true);
                    cmbICOnePriority.setEnabled(true);
                }
            } else {
                btnTicPinOne.setSelection(false);
                lblInputCaptureControlOne.setEnabled(false);
                cmbInputCapOne.setEnabled(false);
                btnICOneEnable.setEnabled(false);

                lblICOnePriority.setEnabled(false);
                cmbICOnePriority.setEnabled(false);
            }
        }
    };

    private IOptionSelectionListener optICC1stDetType_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Detection ids map to combo indices 0 rising, 1 falling, 2 both, matching the item
            // order set in the constructor; any other id leaves the combo as it is.
            if (optICC1stDetType.isActive("RisingEdge")) {
                cmbInputCapOne.select(0);
            } else if (optICC1stDetType.isActive("FallingEdge")) {
                cmbInputCapOne.select(1);
            } else if (optICC1stDetType.isActive("BothEdges")) {
                cmbInputCapOne.select(2);
            }
        }
    };

    private IOptionSelectionListener optICPin2ndEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Same rule as the first capture pin, applied to the second channel's controls.
            if (optICPin2ndEnable.isActive("Enable")) {
                btnTicPinSecond.setSelection(true);
                lblInputCaptureControlSecond.setEnabled(true);
                cmbInputCapSecond.setEnabled(true);
                btnICSecondEnable.setEnabled(true);

                if (btnICSecondEnable.getSelection()) {
                    lblICSecondPriority.setEnabled(true);
                    cmbICSecondPriority.setEnabled(true);
                }
            } else {
                btnTicPinSecond.setSelection(false);
                lblInputCaptureControlSecond.setEnabled(false);
                cmbInputCapSecond.setEnabled(false);
                btnICSecondEnable.setEnabled(false);

                lblICSecondPriority.setEnabled(false);
                cmbICSecondPriority.setEnabled(false);
            }
        }
    };

    private IOptionSelectionListener optICC2ndDetType_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optICC2ndDetType.isActive("RisingEdge")) {
                cmbInputCapSecond.select(0);
            } else if (optICC2ndDetType.isActive("FallingEdge")) {
                cmbInputCapSecond.select(1);
            } else if (optICC2ndDetType.isActive("BothEdges")) {
                cmbInputCapSecond.select(2);
            }
        }
    };

    private IOptionSelectionListener optIntICI1stEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // After updating the checkbox, the priority controls are enabled only if the checkbox
            // is also enabled, which it is not while the capture pin is off.
            if (optIntICI1stEnable.isActive("Enable")) {
                btnICOneEnable.setSelection(true);
            } else {
                btnICOneEnable.setSelection(false);
            }
            refreshPriorityMutexAction(btnICOneEnable, lblICOnePriority, cmbICOnePriority);
        }
    };

    private IOptionSelectionListener optIntICI1stPriority_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curPriority = optIntICI1stPriority.getSelection();
            setPriorityFromOption(cmbICOnePriority, curPriority);
        }
    };

    private IOptionSelectionListener optIntICI2ndEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optIntICI2ndEnable.isActive("Enable")) {
                btnICSecondEnable.setSelection(true);
            } else {
                btnICSecondEnable.setSelection(false);
            }
            refreshPriorityMutexAction(btnICSecondEnable, lblICSecondPriority, cmbICSecondPriority);
        }
    };

    private IOptionSelectionListener optIntICI2ndPriority_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curPriority = optIntICI2ndPriority.getSelection();
            setPriorityFromOption(cmbICSecondPriority, curPriority);
        }
    };

    private IOptionSelectionListener optOCPin1stEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Enabling the output pin makes the whole compare row editable, including the compare
            // value and the interrupt checkbox.
            if (optOCPin1stEnable.isActive("Enable")) {
                btnTocPinOne.setSelection(true);
                lblOutputCompareOne.setEnabled(true);
                cmbOutputCompareOne.setEnabled(true);
                lblCompareValueOne.setEnabled(true);
                txtCompareValueOne.setEnabled(true);
                btnIOCOneEnable.setEnabled(true);
            } else {
                btnTocPinOne.setSelection(false);
                lblOutputCompareOne.setEnabled(false);
                cmbOutputCompareOne.setEnabled(false);

                // clear by CMWOCR0 or enable interrupt sources make compare
                // values editable.
                if (!btnIOCOneEnable.getSelection() && cmbCounterClear.getSelectionIndex() != 4) {
                    lblCompareValueOne.setEnabled(false);
                    txtCompareValueOne.setEnabled(false);
                }
            }

            // Re-validates after the enable state changed: refreshCompareValue hides the error
            // icon for a disabled text and shows it again once the text is enabled and still
            // invalid.
            refreshCompareValue(txtCompareValueOne, compareValue1stErr, 0, compare1stMax);
        }
    };

    private IOptionSelectionListener optOCC1stOutValue_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Output ids map to combo indices 0 Retain, 1 Value0, 2 Value1; an unknown id leaves
            // the combo unchanged.
            if (optOCC1stOutValue.isActive("Retain")) {
                cmbOutputCompareOne.select(0);
            } else if (optOCC1stOutValue.isActive("Value0")) {
                cmbOutputCompareOne.select(1);
            } else if (optOCC1stOutValue.isActive("Value1")) {
                cmbOutputCompareOne.select(2);
            }
        }
    };

    private IItemInputListener itemCompareValue1st_InputListener = new IItemInputListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void inputChanged(ItemInputEvent event) {
            if (!txtCompareValueOne.getText().equals(itemCompareValue1st.getInput()))
                txtCompareValueOne.setText(itemCompareValue1st.getInput());
        }
    };

    private IOptionSelectionListener optOCPin2ndEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Same rule as the first output pin, using counter clear index 5 (CMWOCR1) for the
            // second compare value.
            if (optOCPin2ndEnable.isActive("Enable")) {
                btnTocPinSecond.setSelection(true);
                lblOutputCompareSecond.setEnabled(true);
                cmbOutputCompareSecond.setEnabled(true);
                lblCompareValueSecond.setEnabled(true);
                txtCompareValueSecond.setEnabled(true);
                btnIOCSecondEnable.setEnabled(true);

            } else {
                btnTocPinSecond.setSelection(false);
                lblOutputCompareSecond.setEnabled(false);
                cmbOutputCompareSecond.setEnabled(false);

                // clear by CMWOCR1 or enable interrupt sources make compare
                // values editable.
                if (!btnIOCSecondEnable.getSelection() && cmbCounterClear.getSelectionIndex() != 5) {
                    lblCompareValueSecond.setEnabled(false);
                    txtCompareValueSecond.setEnabled(false);
                }
            }

            refreshCompareValue(txtCompareValueSecond, compareValue2ndErr, 0, compare2ndMax);
        }
    };

    private IOptionSelectionListener optOCC2ndOutValue_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optOCC2ndOutValue.isActive("Retain")) {
                cmbOutputCompareSecond.select(0);
            } else if (optOCC2ndOutValue.isActive("Value0")) {
                cmbOutputCompareSecond.select(1);
            } else if (optOCC2ndOutValue.isActive("Value1")) {
                cmbOutputCompareSecond.select(2);
            }
        }
    };

    private IItemInputListener itemCompareValue2nd_InputListener = new IItemInputListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void inputChanged(ItemInputEvent event) {
            if (!txtCompareValueSecond.getText().equals(itemCompareValue2nd.getInput()))
                txtCompareValueSecond.setText(itemCompareValue2nd.getInput());
        }
    };

    private IOptionSelectionListener optIntOCI1stEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Enabling the interrupt always makes the compare value editable; disabling it greys
            // the value out only when the output pin is also unselected and the counter is not
            // cleared by CMWOCR0.
            if (optIntOCI1stEnable.isActive("Enable")) {
                btnIOCOneEnable.setSelection(true);
                lblCompareValueOne.setEnabled(true);
                txtCompareValueOne.setEnabled(true);
            } else {
                btnIOCOneEnable.setSelection(false);
                if (!btnTocPinOne.getSelection() && cmbCounterClear.getSelectionIndex() != 4) {
                    lblCompareValueOne.setEnabled(false);
                    txtCompareValueOne.setEnabled(false);
                }
            }
            refreshPriorityMutexAction(btnIOCOneEnable, lblIOCOnePriority, cmbIOCOnePriority);

            // Re-validation follows the enable change so the error icon matches the text's new
            // enabled state.
            refreshCompareValue(txtCompareValueOne, compareValue1stErr, 0, compare1stMax);
        }
    };

    private IOptionSelectionListener optIntOCI1stPriority_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curPriority = optIntOCI1stPriority.getSelection();
            setPriorityFromOption(cmbIOCOnePriority, curPriority);
        }
    };

    private IOptionSelectionListener optIntOCI2ndEnable_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optIntOCI2ndEnable.isActive("Enable")) {
                btnIOCSecondEnable.setSelection(true);
                lblCompareValueSecond.setEnabled(true);
                txtCompareValueSecond.setEnabled(true);
            } else {
                btnIOCSecondEnable.setSelection(false);
                // When the option source has no second output pin option, the pin checkbox state
                // is ignored and only counter clear index 5 keeps the compare value editable.
                if (optOCPin2ndEnable != null) {
                    if (!btnTocPinSecond.getSelection() && cmbCounterClear.getSelectionIndex() != 5) {
                        lblCompareValueSecond.setEnabled(false);
                        txtCompareValueSecond.setEnabled(false);
                    }
                } else {
                    if (cmbCounterClear.getSelectionIndex() != 5) {
                        lblCompareValueSecond.setEnabled(false);
                        txtCompareValueSecond.setEnabled(false);
                    }
                }
            }
            refreshPriorityMutexAction(btnIOCSecondEnable, lblIOCSecondPriority, cmbIOCSecondPriority);

            refreshCompareValue(txtCompareValueSecond, compareValue2ndErr, 0, compare2ndMax);
        }
    };

    private IOptionSelectionListener optIntOCI2ndPriority_SelectionListener = new IOptionSelectionListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curPriority = optIntOCI2ndPriority.getSelection();
            setPriorityFromOption(cmbIOCSecondPriority, curPriority);
        }
    };

    private IInputSocketValueListener inputSocketClock_ValueListener = new IInputSocketValueListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // A null or zero frequency is ignored, so pclkValue never becomes zero in the
            // divisions of updateIntervalRange and updateActualInterValue. For example, a value of
            // 48000 gives pclkValue 48, which with divider 8 is 6 counts per millisecond.
            IInputSocket inputSocket = inputSocketClock;
            if (inputSocket != null) {
                Double frequency = (Double) inputSocket.getValue();
                if (frequency != null && Double.compare(frequency, 0) != 0) {
                    pclkValue = frequency / 1000;
                    refreshIntervalValueAndRelatedControls();
                }
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClock_ValueListener = new IInputSocketInputListener() {
        @SuppressWarnings("boxing")
        public void inputChanged(InputSockectInputEvent event) {
            // On a real event, selects the chosen input on the socket and takes that input
            // socket's default value as the new frequency. The default value is cast to Double and
            // unboxed, so it must be a non-null Double. Only pclkValue changes here; the range and
            // register value are recomputed on the next refresh.
            if (event != null) {
                inputSocketClock.setSelection(event.getInput().getId());
                Double frequency = (Double) event.getInputSocket().getDefaultValue();
                pclkValue = frequency / 1000;
            }
        }
    };

    private IItemValueListener itemRegisterValue_ValueListener = new IItemValueListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void valueChanged(ItemValueEvent event) {

            // The local variable shadows the field and reads the item from the event, which is why
            // initializeOption builds an event for its first call.
            IDynamicItem itemRegisterValue = (IDynamicItem) event.getItem();
            long value = itemRegisterValue.getValue();
            // The value becomes at least eight upper-case hex digits before it goes into the
            // CMWCORValue tag; for example 74 becomes 0000004A.
            String regValue = String.format(Locale.ENGLISH, "%08X", value);

            // Update register value
            IAllocatableTagSource tags = getAllocatable()
                    .getAdapter(IAllocatableTagSource.class);
            TagBinding tag = (TagBinding) tags.getTag("CMWCORValue");
            tag.setValue(regValue);
            // Only counter clear index 0 (CMWCOR) bounds the compare values by the register value,
            // so only then are both maxima recomputed.
            int index = cmbCounterClear.getSelectionIndex();

            if (index == 0) {
                updateMaxCompareValue(txtCompareValueOne, index);
                updateMaxCompareValue(txtCompareValueSecond, index);
            }
        }
    };

    private IItemValueListener itemCompareValue1st_Valuelistener = new IItemValueListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void valueChanged(ItemValueEvent event) {
            // Keeps the OutputValue1st tag in step with the item whenever the item's value
            // changes, in addition to the tag write made by refreshCompareValue.
            IDynamicItem itemRegisterValue = (IDynamicItem) event.getItem();
            long value = itemRegisterValue.getValue();
            String tagId = "OutputValue1st";
            refreshTagValue(value, tagId);
        }
    };

    private IItemValueListener itemCompareValue2nd_Valuelistener = new IItemValueListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void valueChanged(ItemValueEvent event) {
            IDynamicItem itemRegisterValue = (IDynamicItem) event.getItem();
            long value = itemRegisterValue.getValue();
            String tagId = "OutputValue2nd";
            refreshTagValue(value, tagId);
        }
    };

    /**
     * @brief script and display init
     */
    protected void initializeUI() {

        // Replaces the #n placeholder in the interrupt checkbox labels with the Level0 channel;
        // the second output interrupt label is only changed when its option exists.
        String tmpName = btnCMWIEnable.getText();
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
        btnCMWIEnable.setText(tmpName.replace("#n", channelNo));
        tmpName = btnICOneEnable.getText();
        btnICOneEnable.setText(tmpName.replace("#n", channelNo));
        tmpName = btnICSecondEnable.getText();
        btnICSecondEnable.setText(tmpName.replace("#n", channelNo));
        tmpName = btnIOCOneEnable.getText();
        btnIOCOneEnable.setText(tmpName.replace("#n", channelNo));

        if (optIntOCI2ndEnable != null) {
            tmpName = btnIOCSecondEnable.getText();
            btnIOCSecondEnable.setText(tmpName.replace("#n", channelNo));
        }

        // Channel n owns pins 2n and 2n + 1; for channel 1, #x becomes 2 and #y becomes 3.
        // Integer.parseInt throws NumberFormatException for a channel text that is not a decimal
        // integer.
        Integer pinIndex = Integer.parseInt(channelNo) * 2;
        tmpName = btnTicPinOne.getText();
        btnTicPinOne.setText(tmpName.replace("#x", pinIndex.toString()));
        tmpName = btnTocPinOne.getText();
        btnTocPinOne.setText(tmpName.replace("#x", pinIndex.toString()));
        pinIndex = Integer.parseInt(channelNo) * 2 + 1;
        tmpName = btnTicPinSecond.getText();
        btnTicPinSecond.setText(tmpName.replace("#y", pinIndex.toString()));

        if (optOCPin2ndEnable != null) {
            tmpName = btnTocPinSecond.getText();
            btnTocPinSecond.setText(tmpName.replace("#y", pinIndex.toString()));
        }

        // Counting clock
        btn8Devide.addSelectionListener(btn8Devide_SelectionListener);
        btn32Devide.addSelectionListener(btn32Devide_SelectionListener);
        btn128Devide.addSelectionListener(btn128Devide_SelectionListener);
        btn512Devide.addSelectionListener(btn512Devide_SelectionListener);

        // Counter size
        btnCounterSize16.addSelectionListener(btnCounterSize16_SelectionListener);
        btnCounterSize32.addSelectionListener(btnCounterSize32_SelectionListener);

        // Counter clear contrl
        cmbCounterClear.addSelectionListener(cmbCounterClear_SelectionListener);

        // Interval TextBox
        txtIntervalValue.addModifyListener(txtIntervalValue_ModifyListener);

        // Interval unit
        cmbIntervalUnit.addSelectionListener(cmbIntervalUnit_SelectionListener);

        // Register value
        txtRegisterValue.addModifyListener(txtRegisterValue_ModifyListener);

        // Enable CMWI
        btnCMWIEnable.addSelectionListener(btnCMWIEnable_SelectionListener);
        cmbIntCMWIPriority.addSelectionListener(cmbCMWIPriority_SelectionListener);
        // Enable IC0
        btnTicPinOne.addSelectionListener(btnTicPinOne_SelectionListener);
        cmbInputCapOne.addSelectionListener(cmbInputCapOne_SelectionListener);
        btnICOneEnable.addSelectionListener(btnICOneEnable_SelectionListener);
        cmbICOnePriority.addSelectionListener(cmbICOnePriority_SelectionListener);
        // Enable IC1
        btnTicPinSecond.addSelectionListener(btnTicPinSecond_SelectionListener);
        cmbInputCapSecond.addSelectionListener(cmbInputCapSecond_SelectionListener);
        btnICSecondEnable.addSelectionListener(btnICSecondEnable_SelectionListener);
        cmbICSecondPriority.addSelectionListener(cmbICSecondPriority_SelectionListener);

        // Output compare
        btnTocPinOne.addSelectionListener(btnTocPinOne_SelectionListener);
        cmbOutputCompareOne.addSelectionListener(cmbOutputCompareOne_SelectionListener);
        txtCompareValueOne.addModifyListener(txtCompareValueOne_ModifyListener);
        // Runs once with a null event to validate the initial compare text and push it to the
        // item, because no modify event has fired since the listener was attached.
        txtCompareValueOne_ModifyListener.modifyText(null);
        btnIOCOneEnable.addSelectionListener(btnIOCOneEnable_SelectionListener);
        cmbIOCOnePriority.addSelectionListener(cmbIOCOnePriority_SelectionListener);
        // The optional second-channel widgets get listeners only when their model objects exist,
        // matching the null checks in deinitializeUI.
        if (optOCPin2ndEnable != null) {
            btnTocPinSecond.addSelectionListener(btnTocPinSecond_SelectionListener);
        }
        if (optOCC2ndOutValue != null) {
            cmbOutputCompareSecond.addSelectionListener(cmbOutputCompareSecond_SelectionListener);
        }
        if (itemCompareValue2nd != null) {
            txtCompareValueSecond.addModifyListener(txtCompareValueSecond_ModifyListener);
            txtCompareValueSecond_ModifyListener.modifyText(null);
        }
        if (optIntOCI2ndEnable != null) {
            btnIOCSecondEnable.addSelectionListener(btnIOCSecondEnable_SelectionListener);
        }
        if (optIntOCI2ndPriority != null) {
            cmbIOCSecondPriority.addSelectionListener(cmbIOCSecondPriority_SelectionListener);
        }

        // A double-click sends the valid range as a message through the message service.
        txtIntervalValue.addMouseListener(txtIntervalValue_MouseListener);
        txtCompareValueOne.addMouseListener(txtCompareValueOne_MouseListener);
        if (itemCompareValue2nd != null) {
            txtCompareValueSecond.addMouseListener(txtCompareValueSecond_MouseListener);
        }

        // With every widget listener attached, this final refresh recomputes the range and
        // register value, so the register text's modify listener now also updates the item's
        // input.
        refreshIntervalValueAndRelatedControls();
    }

    /**
     * Removes the widget listeners added in initializeUI, with the same null checks for the
     * optional second-channel widgets.
     */
    protected void deinitializeUI() {
        btn8Devide.removeSelectionListener(btn8Devide_SelectionListener);
        btn32Devide.removeSelectionListener(btn32Devide_SelectionListener);
        btn128Devide.removeSelectionListener(btn128Devide_SelectionListener);
        btn512Devide.removeSelectionListener(btn512Devide_SelectionListener);
        btnCounterSize16.removeSelectionListener(btnCounterSize16_SelectionListener);
        btnCounterSize32.removeSelectionListener(btnCounterSize32_SelectionListener);
        cmbCounterClear.removeSelectionListener(cmbCounterClear_SelectionListener);
        txtIntervalValue.removeModifyListener(txtIntervalValue_ModifyListener);
        cmbIntervalUnit.removeSelectionListener(cmbIntervalUnit_SelectionListener);
        btnCMWIEnable.removeSelectionListener(btnCMWIEnable_SelectionListener);
        cmbIntCMWIPriority.removeSelectionListener(cmbCMWIPriority_SelectionListener);
        btnTicPinOne.removeSelectionListener(btnTicPinOne_SelectionListener);
        cmbICOnePriority.removeSelectionListener(cmbICOnePriority_SelectionListener);
        cmbInputCapOne.removeSelectionListener(cmbInputCapOne_SelectionListener);
        btnTicPinSecond.removeSelectionListener(btnTicPinSecond_SelectionListener);
        cmbInputCapSecond.removeSelectionListener(cmbInputCapSecond_SelectionListener);
        cmbICSecondPriority.removeSelectionListener(cmbICSecondPriority_SelectionListener);
        btnTocPinOne.removeSelectionListener(btnTocPinOne_SelectionListener);
        cmbOutputCompareOne.removeSelectionListener(cmbOutputCompareOne_SelectionListener);
        txtCompareValueOne.removeModifyListener(txtCompareValueOne_ModifyListener);
        btnIOCOneEnable.removeSelectionListener(btnIOCOneEnable_SelectionListener);
        cmbIOCOnePriority.removeSelectionListener(cmbIOCOnePriority_SelectionListener);
        if (optOCPin2ndEnable != null) {
            btnTocPinSecond.removeSelectionListener(btnTocPinSecond_SelectionListener);
        }
        if (optOCC2ndOutValue != null) {
            cmbOutputCompareSecond.removeSelectionListener(cmbOutputCompareSecond_SelectionListener);
        }
        if (itemCompareValue2nd != null) {
            txtCompareValueSecond.removeModifyListener(txtCompareValueSecond_ModifyListener);
        }
        if (optIntOCI2ndEnable != null) {
            btnIOCSecondEnable.removeSelectionListener(btnIOCSecondEnable_SelectionListener);
        }
        if (optIntOCI2ndPriority != null) {
            cmbIOCSecondPriority.removeSelectionListener(cmbIOCSecondPriority_SelectionListener);
        }
    }

    private SelectionAdapter btn8Devide_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // SWT sends selection events to both the radio button being deselected and the one
            // being selected, so the getSelection check lets only the newly selected button act.
            // dividerValue is set and the interval refreshed before the option is written; the
            // option listener then confirms the same divider.
            if (btn8Devide.getSelection()) {
                dividerValue = 8;
                refreshIntervalValueAndRelatedControls();
                optCountingClock.setSelection("Devide8");
            }
        }
    };

    private SelectionAdapter btn32Devide_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btn32Devide.getSelection()) {
                dividerValue = 32;
                refreshIntervalValueAndRelatedControls();
                optCountingClock.setSelection("Devide32");
            }
        }
    };

    private SelectionAdapter btn128Devide_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btn128Devide.getSelection()) {
                dividerValue = 128;
                refreshIntervalValueAndRelatedControls();
                optCountingClock.setSelection("Devide128");
            }
        }
    };

    private SelectionAdapter btn512Devide_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btn512Devide.getSelection()) {
                dividerValue = 512;
                refreshIntervalValueAndRelatedControls();
                optCountingClock.setSelection("Devide512");
            }
        }
    };

    private SelectionAdapter btnCounterSize16_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // The refresh reads btnCounterSize32's selection, which SWT has already updated, so
            // the new maximum is used before the option listener recomputes the compare limits.
            if (btnCounterSize16.getSelection()) {
                refreshIntervalValueAndRelatedControls();
                optCounterSize.setSelection("16Bits");
            }
        }
    };

    private SelectionAdapter btnCounterSize32_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnCounterSize32.getSelection()) {
                refreshIntervalValueAndRelatedControls();
                optCounterSize.setSelection("32Bits");
            }
        }
    };

    // CMWCOR:Cleared by compare match CMWCOR
    // Disabled:Clear disabled
    // CMWICR0:Cleared by capture in CMWICR0
    // CMWICR1:Cleared by capture in CMWICR1
    // CMWOCR0:Cleared by compare match CMWOCR0
    // CMWOCR1:Cleared by compare match CMWOCR1
    private SelectionAdapter cmbCounterClear_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // Writing the option triggers its listener, which reselects the combo and recomputes
            // both compare maxima before the enable states below are adjusted. Indices 4 and 5
            // force the matching compare value editable, because the counter then clears on that
            // compare match.
            int selIndex = cmbCounterClear.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optCounterClear.setSelection("CMWCOR");
                break;
            case 1:
                optCounterClear.setSelection("Disabled");
                break;
            case 2:
                optCounterClear.setSelection("CMWICR0");
                break;
            case 3:
                optCounterClear.setSelection("CMWICR1");
                break;
            case 4:
                optCounterClear.setSelection("CMWOCR0");
                lblCompareValueOne.setEnabled(true);
                txtCompareValueOne.setEnabled(true);
                break;
            case 5:
                optCounterClear.setSelection("CMWOCR1");
                lblCompareValueSecond.setEnabled(true);
                txtCompareValueSecond.setEnabled(true);
                break;
            default:
                break;
            }

            // For any other clear source, the first compare value is greyed out only when neither
            // its output pin nor its interrupt is selected.
            if (selIndex != 4 && !btnTocPinOne.getSelection() && !btnIOCOneEnable.getSelection()) {
                lblCompareValueOne.setEnabled(false);
                txtCompareValueOne.setEnabled(false);
            }

            if (selIndex != 5) {
                if (optOCPin2ndEnable != null) {
                    if (!btnTocPinSecond.getSelection() && !btnIOCSecondEnable.getSelection()) {
                        lblCompareValueSecond.setEnabled(false);
                        txtCompareValueSecond.setEnabled(false);
                    }
                } else {
                    // Without a second output pin option, only the interrupt checkbox keeps the
                    // second compare value editable.
                    if (!btnIOCSecondEnable.getSelection()) {
                        lblCompareValueSecond.setEnabled(false);
                        txtCompareValueSecond.setEnabled(false);
                    }
                }
            }

            // Both texts are re-validated against the maxima just recomputed, and their error
            // icons follow the new enable states.
            refreshCompareValue(txtCompareValueOne, compareValue1stErr, 0, compare1stMax);
            refreshCompareValue(txtCompareValueSecond, compareValue2ndErr, 0, compare2ndMax);
        }
    };

    private ModifyListener txtIntervalValue_ModifyListener = new ModifyListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void modifyText(ModifyEvent e) {
            // The raw text is pushed before validation, so the item also holds invalid text and
            // the input listener's equality guard sees matching text.
            itemIntervalValue.setInput(txtIntervalValue.getText());
            if (TextErrorType.NoError == refreshIntervalValue(txtIntervalValue, intervalValueErr)) {
                lblActualValue.setText("(" + actualValueStr + txtIntervalValue.getText() + ")");
                lblActualValue.setForeground(SWTResourceManager.getColor(36));
                // In count mode the register value is the count minus one, for example 75 becomes
                // 74; otherwise updateActualInterValue converts the interval and replaces the
                // label with the rounded actual interval.
                if (countUnit) {
                    Long inputValue = 0l;
                    inputValue = Double.valueOf(intervalInputValue).longValue();
                    inputValue--;
                    txtRegisterValue.setText(inputValue.toString());
                } else
                    updateActualInterValue();
            } else {
                lblActualValue.setText(invalidValueStr);
                lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
        }
    };

    private SelectionAdapter cmbIntervalUnit_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // Writing the option lets its listener reselect the combo and update the range; the
            // full refresh then reinterprets the same number in the new unit, so 100 switched from
            // µs to ms means 75000 counts instead of 75 at the defaults.
            int selIndex = cmbIntervalUnit.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optIntervalUnit.setSelection("ms");
                break;
            case 1:
                optIntervalUnit.setSelection("us");
                break;
            case 2:
                optIntervalUnit.setSelection("ns");
                break;
            case 3:
                optIntervalUnit.setSelection("Count");
                break;
            default:
                break;
            }
            refreshIntervalValueAndRelatedControls();
        }
    };

    private SelectionAdapter btnCMWIEnable_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // The option listener that follows updates the priority controls' enable state.
            if (btnCMWIEnable.getSelection()) {
                optIntCMWIEnable.setSelection("Enable");
            } else {
                optIntCMWIEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbCMWIPriority_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // Combo index N is written as option item LevelN through selectPriority.
            int selIndex = cmbIntCMWIPriority.getSelectionIndex();
            selectPriority(optIntCMWIPriority, selIndex);
        }
    };

    private SelectionAdapter btnTicPinOne_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // The option listener then enables or greys out the rest of the capture channel.
            if (btnTicPinOne.getSelection()) {
                optICPin1stEnable.setSelection("Enable");
            } else {
                optICPin1stEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbInputCapOne_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            // Combo indices map to RisingEdge, FallingEdge and BothEdges in the item order set in
            // the constructor.
            int selIndex = cmbInputCapOne.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optICC1stDetType.setSelection("RisingEdge");
                break;
            case 1:
                optICC1stDetType.setSelection("FallingEdge");
                break;
            case 2:
                optICC1stDetType.setSelection("BothEdges");
                break;
            default:
                break;
            }
        }
    };

    private SelectionAdapter btnICOneEnable_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnICOneEnable.getSelection()) {
                optIntICI1stEnable.setSelection("Enable");
            } else {
                optIntICI1stEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbICOnePriority_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbICOnePriority.getSelectionIndex();
            selectPriority(optIntICI1stPriority, selIndex);
        }
    };

    private SelectionAdapter btnTicPinSecond_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnTicPinSecond.getSelection()) {
                optICPin2ndEnable.setSelection("Enable");
            } else {
                optICPin2ndEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbInputCapSecond_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbInputCapSecond.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optICC2ndDetType.setSelection("RisingEdge");
                break;
            case 1:
                optICC2ndDetType.setSelection("FallingEdge");
                break;
            case 2:
                optICC2ndDetType.setSelection("BothEdges");
                break;
            default:
                break;
            }
        }
    };

    private SelectionAdapter btnICSecondEnable_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnICSecondEnable.getSelection()) {
                optIntICI2ndEnable.setSelection("Enable");
            } else {
                optIntICI2ndEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbICSecondPriority_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbICSecondPriority.getSelectionIndex();
            selectPriority(optIntICI2ndPriority, selIndex);
        }
    };

    private SelectionAdapter btnTocPinOne_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnTocPinOne.getSelection()) {
                optOCPin1stEnable.setSelection("Enable");
            } else {
                optOCPin1stEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbOutputCompareOne_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbOutputCompareOne.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optOCC1stOutValue.setSelection("Retain");
                break;
            case 1:
                optOCC1stOutValue.setSelection("Value0");
                break;
            case 2:
                optOCC1stOutValue.setSelection("Value1");
                break;
            default:
                break;
            }
        }
    };

    private ModifyListener txtCompareValueOne_ModifyListener = new ModifyListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void modifyText(ModifyEvent e) {
            // The numeric value is stored only when the text is valid. When the counter is cleared
            // by CMWOCR0 (index 4), the second compare value is bounded by the first, so it is
            // re-bounded and re-validated; for example first = 100 lets the second accept 0 to
            // 100.
            itemCompareValue1st.setInput(txtCompareValueOne.getText());
            if (TextErrorType.NoError == refreshCompareValue(txtCompareValueOne, compareValue1stErr, 0, compare1stMax))
                itemCompareValue1st.setValue(compare1stInputValue);
            if (cmbCounterClear.getSelectionIndex() == 4 && itemCompareValue2nd != null) {
                updateMaxCompareValue(txtCompareValueSecond, 4);
                refreshCompareValue(txtCompareValueSecond, compareValue2ndErr, 0, compare2ndMax);
            }
        }
    };

    private SelectionAdapter btnIOCOneEnable_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnIOCOneEnable.getSelection()) {
                optIntOCI1stEnable.setSelection("Enable");
            } else {
                optIntOCI1stEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbIOCOnePriority_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbIOCOnePriority.getSelectionIndex();
            selectPriority(optIntOCI1stPriority, selIndex);
        }
    };

    private SelectionAdapter btnTocPinSecond_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnTocPinSecond.getSelection()) {
                optOCPin2ndEnable.setSelection("Enable");
            } else {
                optOCPin2ndEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbOutputCompareSecond_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbOutputCompareSecond.getSelectionIndex();
            switch (selIndex) {
            case 0:
                optOCC2ndOutValue.setSelection("Retain");
                break;
            case 1:
                optOCC2ndOutValue.setSelection("Value0");
                break;
            case 2:
                optOCC2ndOutValue.setSelection("Value1");
                break;
            default:
                break;
            }
        }
    };

    private ModifyListener txtCompareValueSecond_ModifyListener = new ModifyListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void modifyText(ModifyEvent e) {
            // Mirrors the first channel: when the counter is cleared by CMWOCR1 (index 5), the
            // first compare value's maximum follows this value and is re-validated.
            itemCompareValue2nd.setInput(txtCompareValueSecond.getText());
            if (TextErrorType.NoError == refreshCompareValue(txtCompareValueSecond, compareValue2ndErr, 0, compare2ndMax))
                itemCompareValue2nd.setValue(compare2ndInputValue);
            if (cmbCounterClear.getSelectionIndex() == 5) {
                updateMaxCompareValue(txtCompareValueOne, 5);
                refreshCompareValue(txtCompareValueOne, compareValue1stErr, 0, compare1stMax);
            }
        }
    };

    private SelectionAdapter btnIOCSecondEnable_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnIOCSecondEnable.getSelection()) {
                optIntOCI2ndEnable.setSelection("Enable");
            } else {
                optIntOCI2ndEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter cmbIOCSecondPriority_SelectionListener = new SelectionAdapter() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmbIOCSecondPriority.getSelectionIndex();
            selectPriority(optIntOCI2ndPriority, selIndex);
        }
    };

    private MouseAdapter txtIntervalValue_MouseListener = new MouseAdapter() {
        @Override
        public void mouseDoubleClick(MouseEvent e) {
            // The range string is RangeInfo + min + RangeMark + max; the text after the first
            // colon mark is trimmed and split on RangeMark (treated as a regular expression by
            // String.split) to give min and max as message parameters. Without a colon mark,
            // indexOf returns -1 and substring(0) keeps the whole string.
            String msgInfo = getIntervalRange();
            int idx = msgInfo.indexOf(Messages.CMTW_ColonMark);
            msgInfo = msgInfo.substring(idx + 1).trim();
            String[] parameters = msgInfo.split(Messages.CMTW_RangeMark);
            messageService.sendMessage(
                    messageService.getErrorMessage("textE_OutOfRange", parameters));
        }
    };

    private MouseAdapter txtCompareValueOne_MouseListener = new MouseAdapter() {
        @Override
        public void mouseDoubleClick(MouseEvent e) {
            // Same parsing as the interval double-click, using the compare range whose minimum is
            // always 0.
            String msgInfo = getCompareValueRange(txtCompareValueOne);
            int idx = msgInfo.indexOf(Messages.CMTW_ColonMark);
            msgInfo = msgInfo.substring(idx + 1).trim();
            String[] parameters = msgInfo.split(Messages.CMTW_RangeMark);
            messageService.sendMessage(
                    messageService.getErrorMessage("textE_OutOfRange", parameters));
        }
    };

    private MouseAdapter txtCompareValueSecond_MouseListener = new MouseAdapter() {
        @Override
        public void mouseDoubleClick(MouseEvent e) {
            String msgInfo = getCompareValueRange(txtCompareValueSecond);
            int idx = msgInfo.indexOf(Messages.CMTW_ColonMark);
            msgInfo = msgInfo.substring(idx + 1).trim();
            String[] parameters = msgInfo.split(Messages.CMTW_RangeMark);
            messageService.sendMessage(
                    messageService.getErrorMessage("textE_OutOfRange", parameters));
        }
    };

    private ModifyListener txtRegisterValue_ModifyListener = new ModifyListener() {
        @Override
        public void modifyText(ModifyEvent e) {
            // A real widget event (non-null) also updates the item's input text, while
            // programmatic calls with null set only the numeric value. Long.decode accepts decimal
            // and 0x-prefixed hex, so 74 and 0x4A give the same value.
            String strValue = txtRegisterValue.getText();
            if (e != null)
                itemRegisterValue.setInput(strValue);
            try {
                Long value = Long.decode(strValue);
                itemRegisterValue.setValue(value);
            } catch (NumberFormatException ex) {
                // invalid register text: keep the previous value
            }
        }
    };

    /**
     * @brief Select the controller
     * 
     * @param priorityCombo
     *            Combo Control
     * 
     * @param curPriority
     *            IItem Value
     */
    private void setPriorityFromOption(Combo priorityCombo, IItem curPriority) {
        // Maps option item LevelN to combo index N for N from 0 to 15; any other id leaves the
        // combo unchanged.
        switch (curPriority.getId()) {
        case "Level0":
            priorityCombo.select(0);
            break;
        case "Level1":
            priorityCombo.select(1);
            break;
        case "Level2":
            priorityCombo.select(2);
            break;
        case "Level3":
            priorityCombo.select(3);
            break;
        case "Level4":
            priorityCombo.select(4);
            break;
        case "Level5":
            priorityCombo.select(5);
            break;
        case "Level6":
            priorityCombo.select(6);
            break;
        case "Level7":
            priorityCombo.select(7);
            break;
        case "Level8":
            priorityCombo.select(8);
            break;
        case "Level9":
            priorityCombo.select(9);
            break;
        case "Level10":
            priorityCombo.select(10);
            break;
        case "Level11":
            priorityCombo.select(11);
            break;
        case "Level12":
            priorityCombo.select(12);
            break;
        case "Level13":
            priorityCombo.select(13);
            break;
        case "Level14":
            priorityCombo.select(14);
            break;
        case "Level15":
            priorityCombo.select(15);
            break;
        default:
            break;
        }
    }

    /**
     * @brief Select the controller
     * 
     * @param option
     *            IOption Control
     * 
     * @param selIndex
     *            Combo select Index
     */
    private void selectPriority(IOption option, int selIndex) {
        // Inverse of setPriorityFromOption: index N writes LevelN, while -1 (no selection) or an
        // index above 15 writes nothing.
        switch (selIndex) {
        case 0:
            option.setSelection("Level0");
            break;
        case 1:
            option.setSelection("Level1");
            break;
        case 2:
            option.setSelection("Level2");
            break;
        case 3:
            option.setSelection("Level3");
            break;
        case 4:
            option.setSelection("Level4");
            break;
        case 5:
            option.setSelection("Level5");
            break;
        case 6:
            option.setSelection("Level6");
            break;
        case 7:
            option.setSelection("Level7");
            break;
        case 8:
            option.setSelection("Level8");
            break;
        case 9:
            option.setSelection("Level9");
            break;
        case 10:
            option.setSelection("Level10");
            break;
        case 11:
            option.setSelection("Level11");
            break;
        case 12:
            option.setSelection("Level12");
            break;
        case 13:
            option.setSelection("Level13");
            break;
        case 14:
            option.setSelection("Level14");
            break;
        case 15:
            option.setSelection("Level15");
            break;
        default:
            break;
        }
    }

    /**
     * @brief Interval Range Change
     * 
     * @param unitCombo
     *            cmbIntervalUnit
     */
    private void updateIntervalRange(Combo unitCombo) {

        // The local intervalMax is the highest counter value for the chosen size and shadows the
        // field, which receives the resulting range in the selected unit.
        double intervalMax;

        if (btnCounterSize32.getSelection()) {
            intervalMax = 0xFFFFFFFFl;
        } else {
            intervalMax = 0xFFFF;
        }

        int selIndex = unitCombo.getSelectionIndex();
        DecimalFormat df;
        switch (selIndex) {
        case 0: // msec
            unitScale = 1000;
            // The range runs from 1 count to max + 1 counts, because the register holds count
            // minus one. At 6000 with divider 8 in µs, min = 1000 / 750 = 1.3333 and the 32-bit
            // max = 4294967296 × 1.3333 = 5726623061.333.
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            this.intervalMax = (intervalMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            countUnit = false;
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        case 1: // usec
            unitScale = 1000000;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            this.intervalMax = (intervalMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            countUnit = false;
            df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        case 2: // nsec
            unitScale = 1000000000;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            this.intervalMax = (intervalMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));
            countUnit = false;
            break;
        case 3: // count
            // In count mode the limits are plain counts, for example 1 to 65536 for a 16-bit
            // counter.
            intervalMin = 1;
            this.intervalMax = (intervalMax + 1);
            countUnit = true;
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        default:
            // Reached only when no unit is selected; unitScale and countUnit keep their previous
            // values and the limits are rounded to six decimals.
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        }
        // The minimum is rounded up and the maximum rounded down to the unit's precision, so
        // 1.3333 µs becomes 1.334 and typing 1.333 is rejected. A formatted string that
        // Double.valueOf cannot parse leaves the unrounded limits in place.
        try {
            df.setRoundingMode(RoundingMode.CEILING);
            intervalMin = Double.valueOf(df.format(intervalMin));

            df.setRoundingMode(RoundingMode.DOWN);
            this.intervalMax = Double.valueOf(df.format(this.intervalMax));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * @brief Get Interval Vaule Range
     */
    @SuppressWarnings("boxing")
    private String getIntervalRange() {
        String intervalMin;
        String intervalMax;

        // Decimals follow the unit: six for ms, three for µs, none for ns and count.
        // Locale.ENGLISH keeps the decimal point a dot whatever the default locale is.
        if (countUnit) {
            intervalMin = String.format(Locale.ENGLISH, "%.0f", this.intervalMin);
            intervalMax = String.format(Locale.ENGLISH, "%.0f", this.intervalMax);
        } else {
            int selIndex = cmbIntervalUnit.getSelectionIndex();
            switch (selIndex) {
            case 0:
                intervalMin = String.format(Locale.ENGLISH, "%.6f", this.intervalMin);
                intervalMax = String.format(Locale.ENGLISH, "%.6f", this.intervalMax);
                break;
            case 1:
                intervalMin = String.format(Locale.ENGLISH, "%.3f", this.intervalMin);
                intervalMax = String.format(Locale.ENGLISH, "%.3f", this.intervalMax);
                break;
            case 2:
                intervalMin = String.format(Locale.ENGLISH, "%.0f", this.intervalMin);
                intervalMax = String.format(Locale.ENGLISH, "%.0f", this.intervalMax);
                break;
            // Default
            default:
                intervalMin = String.format(Locale.ENGLISH, "%.6f", this.intervalMin);
                intervalMax = String.format(Locale.ENGLISH, "%.6f", this.intervalMax);
                break;
            }
        }
        String strRange = Messages.CMTW_RangeInfo + intervalMin + Messages.CMTW_RangeMark + intervalMax;
        return strRange;
    }

    /**
     * @brief Refresh Interval value
     * 
     * @param txt
     *            INTERVALS Text controls
     * 
     * @param errLabel
     *            error Label
     */
    protected TextErrorType refreshIntervalValue(Text txt, MyControlDecoration errLabel) {
        TextErrorType result;
        try {
            // Text starting with 0x, or any text in count mode, is parsed with Long.decode, so
            // 0x4B gives 75 and 1.5 in count mode fails as NotInt; other text is parsed as a
            // double.
            String strValue = txt.getText().trim();
            if (strValue.startsWith("0x") || countUnit) { // counter unit
                intervalInputValue = Long.decode(strValue).doubleValue();
            } else {
                intervalInputValue = Double.valueOf(txt.getText());
            }
            // Both limits are inclusive, so entering exactly 1.334 µs at the defaults passes.
            if ((intervalMin <= intervalInputValue) && (intervalInputValue <= intervalMax)) {
                errLabel.hide();
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
                result = TextErrorType.NoError;
            } else {
                errLabel.show();
                errLabel.setDescriptionText(getIntervalRange());
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                result = TextErrorType.NotInRange;
            }
        } catch (NumberFormatException e) {
            // A disabled text never shows the error icon, but the result is still NotInt, so
            // callers do not push the value.
            if (!txt.getEnabled()) {
                errLabel.hide();
            } else {
                errLabel.show();
                if (countUnit) {
                    errLabel.setDescriptionText(Messages.CMTW_INTInputErrTip);
                } else {
                    errLabel.setDescriptionText(errTipsStr);
                }
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
            result = TextErrorType.NotInt;
        }

        // Repeats the hide for the range branches so a disabled text never shows an icon, whatever
        // the outcome.
        if (!txt.getEnabled()) {
            errLabel.hide();
        }

        return result;
    }

    /**
     * @brief Refresh Actual Interval Vaule
     */
    private void updateActualInterValue() {

        long regValue = 0;
        double actualValue = 0;

        // counts = interval × (pclkValue / dividerValue) / (unitScale / 1000), rounded to the
        // nearest whole count. 100 µs gives 100 × 750 / 1000 = 75, register 74, and actual value
        // (74 + 1) × 1000 / 750 = 100.000; 1.5 µs gives 1.125, rounded to 1, register 0, and an
        // actual value of 1.333.
        regValue = Math.round(intervalInputValue * (pclkValue / dividerValue) / (unitScale / 1000));
        // The value of the interval mode registration is "regValue-1".
        regValue = regValue < 1 ? 0 : regValue - 1;
        actualValue = (regValue + 1) * (unitScale / 1000) / (pclkValue / dividerValue);
        // The local string shadows the field, which is why the label uses this.actualValueStr as
        // its prefix.
        String actualValueStr;
        int selIndex = cmbIntervalUnit.getSelectionIndex();
        switch (selIndex) {
        case 0:
            actualValueStr = String.format(Locale.ENGLISH, "%.6f", actualValue);
            break;
        case 1:
            actualValueStr = String.format(Locale.ENGLISH, "%.3f", actualValue);
            break;
        case 2:
            actualValueStr = String.format(Locale.ENGLISH, "%.0f", actualValue);
            break;
        case 3:
            actualValueStr = String.format(Locale.ENGLISH, "%.0f", actualValue);
            break;
        default:
            actualValueStr = String.format(Locale.ENGLISH, "%.6f", actualValue);
            break;
        }
        lblActualValue.setText("(" + this.actualValueStr + actualValueStr + ")");

        // setText fires the register text's modify listener only once initializeUI has attached
        // it; the explicit call makes sure itemRegisterValue's numeric value is updated even
        // before that.
        txtRegisterValue.setText(Long.toString(regValue));
        txtRegisterValue_ModifyListener.modifyText(null);
    }

    /**
     * @brief Get Compare Value Range
     */
    @SuppressWarnings("boxing")
    private String getCompareValueRange(Text txt) {
        // The minimum is always 0; any text other than txtCompareValueOne is given the second
        // channel's maximum.
        long minValue = 0;
        long maxValue = Long.MAX_VALUE;

        if (txt == txtCompareValueOne) {
            maxValue = compare1stMax;
        } else {
            maxValue = compare2ndMax;
        }

        String strRange = Messages.CMTW_RangeInfo + minValue + Messages.CMTW_RangeMark + maxValue;
        return strRange;
    }

    /**
     * @brief Comparevalue Range change
     * 
     * @param txt
     *            COMPAREVALUE TextBox control
     * @param index
     *            cmbCounterClear index
     */
    private void updateMaxCompareValue(Text txt, int index) {
        // The base limit comes from the counter size; the counter clear source then overrides it.
        // Index 0 bounds both values by the register value, index 5 bounds the first by the second
        // input, and index 4 bounds the second by the first. With 16 bits, clear by CMWCOR and
        // register 74, the limit becomes 74 rather than 65535.
        if (btnCounterSize32.getSelection()) {
            if (txt == txtCompareValueOne) {
                compare1stMax = 0xFFFFFFFFl;
            }
            if (txt == txtCompareValueSecond) {
                compare2ndMax = 0xFFFFFFFFl;
            }
        } else {
            if (txt == txtCompareValueOne) {
                compare1stMax = 0xFFFF;
            }
            if (txt == txtCompareValueSecond) {
                compare2ndMax = 0xFFFF;
            }
        }
        if (txt == txtCompareValueOne) {
            switch (index) {
            case 0:
                // itemRegisterValue is still null when the counter size listener calls this during
                // initializeOption, so the counter-size limit is kept then.
                if (itemRegisterValue != null) {
                    compare1stMax = itemRegisterValue.getValue();
                }
                break;
            case 5:
                compare1stMax = compare2ndInputValue;
                break;
            default:
                break;
            }
        }
        if (txt == txtCompareValueSecond) {
            switch (index) {
            case 0:
                if (itemRegisterValue != null) {
                    compare2ndMax = itemRegisterValue.getValue();
                }
                break;
            case 4:
                compare2ndMax = compare1stInputValue;
                break;
            default:
                break;
            }
        }
        if (txt == txtCompareValueOne) {
            refreshCompareValue(txt, compareValue1stErr, 0, compare1stMax);
        } else {
            // itemCompareValue2nd is still null during that early call, so the second text's
            // validation is skipped until it is bound.
            if (itemCompareValue2nd != null) {
                refreshCompareValue(txt, compareValue2ndErr, 0, compare2ndMax);
            }
        }
    }

    /**
     * @brief Refresh Compare value
     * 
     * @param txt
     *            COMPAREVALUE TextBox INSTANCE
     * 
     * @param errLabel
     *            error ControlDecoration instance
     * 
     * @param min
     *            MINMUN VALUE
     * 
     * @param max
     *            MAXMUN VALUE
     */
    protected TextErrorType refreshCompareValue(Text txt, MyControlDecoration errLabel, long min, long max) {
        TextErrorType result;
        try {
            // Long.decode accepts 10, 0xA or #A, and reads a leading zero as octal, so 010 is 8.
            // The value is stored as this channel's input before the range check, so an
            // out-of-range value still bounds the other channel.
            long value = Long.decode(txt.getText().trim());
            String tagId = "";

            if (txt == txtCompareValueOne) {
                compare1stInputValue = value;
                tagId = "OutputValue1st";
            } else {
                compare2ndInputValue = value;
                tagId = "OutputValue2nd";
            }
            // Bounds are inclusive, and the tag is written only for an in-range value.
            if ((min <= value) && (value <= max)) {
                errLabel.hide();
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
                result = TextErrorType.NoError;
                refreshTagValue(value, tagId);
            } else {
                errLabel.show();
                errLabel.setDescriptionText(getCompareValueRange(txt));
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                result = TextErrorType.NotInRange;
            }

            // A disabled text keeps its stored value but never shows the error icon.
            if (!txt.getEnabled()) {
                errLabel.hide();
            }
        } catch (NumberFormatException e) {
            if (!txt.getEnabled()) {
                errLabel.hide();
            } else {
                errLabel.show();
                errLabel.setDescriptionText(Messages.CMTW_INTInputErrTip);
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
            result = TextErrorType.NotInt;
        }

        return result;
    }

    /**
     * @brief Refresh Interval value and Control Enable statu
     */
    private void refreshIntervalValueAndRelatedControls() {
        // The range must be recomputed first, because the modify listener validates against the
        // new limits and then derives the register value from them.
        updateIntervalRange(cmbIntervalUnit);
        txtIntervalValue_ModifyListener.modifyText(null);
    }

    /**
     * @brief Refresh mutex button and priority selected and enable statu
     * 
     * @param btn
     *            mutex button
     * 
     * @param lbl
     *            Interrupt label
     * 
     * @param cmb
     *            Interrupt Priority
     */
    private void refreshPriorityMutexAction(Button btn, Label lbl, Combo cmb) {
        // The priority controls need the checkbox to be both selected and enabled; a checked
        // interrupt whose pin is disabled still leaves its priority greyed out.
        if (btn.getSelection() && btn.isEnabled()) {
            lbl.setEnabled(true);
            cmb.setEnabled(true);
        } else {
            lbl.setEnabled(false);
            cmb.setEnabled(false);
        }
    }

    /**
     * @brief Set the tag 'tagId' to 'value'.<br/>
     * 
     * Value is written as 8 upper-case hex digits.<br/>
     * Like: 00000032
     * 
     * @param value
     *            tag value
     * @param tagId
     *            tag id
     */
    private void refreshTagValue(long value, String tagId) {

        // Formats in upper-case hex with at least eight digits, so 74 becomes 0000004A and
        // 0xFFFFFFFF becomes FFFFFFFF; a negative long is formatted as its 16-digit two's
        // complement.
        String regValue = String.format(Locale.ENGLISH, "%08X", value);

        // The tag is looked up by id on every call, and its value is replaced with the formatted
        // string.
        IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagId);
        tag.setValue(regValue);
    }
}
