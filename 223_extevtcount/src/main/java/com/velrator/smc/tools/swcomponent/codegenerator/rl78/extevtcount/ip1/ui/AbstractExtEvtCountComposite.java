/*
 * Builds an SWT settings page for an external event counter as five stacked groups: prescaler
 * clocks, input source, counter mode, external event input and interrupt. The constructor measures
 * message text to size the widgets and creates every widget unbound. initializeOption then fetches
 * the options by id from the allocatable's option source, and initializeUI attaches bindings
 * between those options and the widgets. initializeUI reads the option fields that
 * initializeOption fills, so it has to run after it. Subclasses can override any create or
 * initialize step and reach the widgets and options through protected fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * abstract class for eliminate duplicate codes between pages; the input source is chosen with
 * two radio buttons, the TI pin or the ELC input.
 */
public class AbstractExtEvtCountComposite extends AbstractComposite
{

    // prescaler setting
    protected Group          grpPrescalerSetting;

    /**
     * Operation clock row. Its combo spans the last two columns, because this row has no value
     * label.
     */
    protected Label          lblOperationClock;
    protected Combo          cmbOperationClock;

    /**
     * Clock source row: label, combo and the actual-value label that fills the third column of the
     * prescaler group.
     */
    protected Label          lblClockSource;
    protected Combo          cmbClockSource;
    protected Label          lblClockActValue;

    // mode setting
    protected Group          grpModeSetting;
    /**
     * Counter mode radios. btn16bits starts selected when it is created.
     */
    protected Button         btn16bits;
    protected Button         btnLow8bits;

    // input source setting
    protected Group          grpInSrcSet;
    protected GridData       gdInSrcSet;
    protected Button         btnTi;
    protected Button         btnElc;
    /**
     * Note shown in the third column of the input source group, beside the two radios.
     */
    protected Label          lblSet;
    protected Label          lblActValue;

    // external event setting
    protected Button         chkEnNoise;

    /**
     * Edge select row of the external event group.
     */
    protected Combo          cmbEdg;
    protected Label          lblInputEdge;

    /**
     * The text field edits the "CountValue" item; the label shows the option's name.
     */
    protected Text           textInterval;
    protected Label          lblIntervalTime;

    // interrupt setting
    protected Group          grpInterruptSetting;

    /**
     * Interrupt enable check box, which spans both columns of the interrupt group.
     */
    protected Button         btnInt;

    /**
     * Priority row of the interrupt group.
     */
    protected Label          lblPriority;
    protected Combo          cmbPriority;

    // Components list
    protected IOption        optInputSrc;

    /**
     * Looked up by the id "CountValue", which is also the id of the item bound to textInterval.
     */
    protected IOption        optIntervalValue;

    /**
     * Looked up as "OperationClock" and "ClockSource". Only optCountingClock also feeds the
     * actual-value label.
     */
    protected IOption        optOperationClock;//prescaler clock
    protected IOption        optCountingClock;//prescaler clock

    /**
     * Source of the "16bits" and "low8bits" items behind the mode radios.
     */
    protected IOption        optModeSetting;

    /**
     * Looked up as "EnNoise" and "EdgeSelect".
     */
    protected IOption        opEnNoise;

    protected IOption        opInputedge;

    /**
     * Looked up as "InterruptEnable" and "Priority".
     */
    protected IOption        optIntEnable;

    protected IOption        optIntPriority;

    // first column width
    protected String         firstColWidthStr = MessagesIP1.textgrpInputint;

    // common label width
    private int              lblWidth;

    // common combo width
    private int              cmbWidth;

    // horizontal indent of the value labels placed after a combo
    private int              cmbHorizontalIndent = 15;

    /**
     * One eleventh of the interrupt group title's pixel width, used as a width unit derived from
     * text.
     */
    protected int            lengthUnit;

    /**
     * Width of the ELC input radio button; the TI pin radio buttons take the same width.
     */
    protected int            lengthElc;

    /**
     * Each create method below is protected and called from this constructor. An override
     * therefore runs before the subclass's own field initializers and constructor body.
     */
    public AbstractExtEvtCountComposite(Composite parent, int style)
    {
        super(parent, style);

        // The GC measures text in the parent's font. It is disposed right after measuring because
        // it holds a native resource.
        GC gc = new GC(parent);
        // Labels get the first-column text width plus 70 pixels and combos get that width alone,
        // e.g. 200-pixel text gives 270 and 200. firstColWidthStr is read before any subclass
        // initializer runs, so only its declared value counts here.
        lblWidth = gc.textExtent(firstColWidthStr).x + 70;
        cmbWidth = gc.textExtent(firstColWidthStr).x;
        // Integer division floors the unit, e.g. a 230-pixel title gives 20. lengthElc then adds
        // three units, so a 100-pixel ELC label gives 160.
        lengthUnit = gc.textExtent(MessagesIP1.grpInterruptSetting).x / 11;
        lengthElc = gc.textExtent(MessagesIP1.ExtEvtCountComposite_ELCInput).x + lengthUnit * 3;
        gc.dispose();

        // A single column stacks the groups vertically, so the order of the calls below is the
        // order on screen.
        GridLayout gl = new GridLayout(1, false);
        this.setLayout(gl);

        // prescaler setting
        createPrescalerSettingGrp(this, SWT.NONE);

        // input source setting
        createInSrcSet();

        // mode setting
        createModeSettingGrp(this, SWT.NONE);

        // external event setting
        createExtEvtSet();

        // interrupt setting
        createInterruptSettingGrp(this, SWT.NONE);

    }

    /**
     * Two-column group: the noise filter check box across both columns, then the edge label and
     * combo, then the interval label and text field. It always attaches to this composite rather
     * than to a passed parent.
     */
    protected void createExtEvtSet()
    {
        // setting Group
        Group grpExEvtSet = new Group(this, SWT.NONE);
        grpExEvtSet.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        // The title is the same message that sets lblWidth and cmbWidth, so this group's first
        // column matches the measured width.
        grpExEvtSet.setText(MessagesIP1.textgrpInputint);
        GridLayout glgrpExEvtSet = new GridLayout(2, false);
        grpExEvtSet.setLayout(glgrpExEvtSet);

        // noise filter
        chkEnNoise = new Button(grpExEvtSet, SWT.CHECK);
        chkEnNoise.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1));

        // Input edge select
        lblInputEdge = new Label(grpExEvtSet, SWT.NONE);
        GridData gdlblInputEdge = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdlblInputEdge.widthHint = lblWidth;
        lblInputEdge.setLayoutData(gdlblInputEdge);

        cmbEdg = new Combo(grpExEvtSet, SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdcomboinput.widthHint = cmbWidth;
        cmbEdg.setLayoutData(gdcomboinput);

        // counting interval time
        lblIntervalTime = new Label(grpExEvtSet, SWT.NONE);
        // The interval label gets no layout data, so unlike the edge label it is not held to
        // lblWidth.
        textInterval = new Text(grpExEvtSet, SWT.BORDER);
        GridData gdtxtint = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdtxtint.widthHint = cmbWidth;
        textInterval.setLayoutData(gdtxtint);
    }

    protected void createInSrcSet()
    {
        grpInSrcSet = new Group(this, SWT.NONE);
        gdInSrcSet = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
        grpInSrcSet.setLayoutData(gdInSrcSet);
        // The group is created unbound; initializeInputSourceSettingUI ties its radios to the
        // "InputSrc" option.
        grpInSrcSet.setText(MessagesIP1.textgrpSource);
        // Three columns: the TI pin radio, the ELC input radio and the note shown for ELC input.
        grpInSrcSet.setLayout(new GridLayout(3, false));

        btnTi = new Button(grpInSrcSet, SWT.RADIO);
        GridData gdBtnTi = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
        gdBtnTi.widthHint = lengthElc;
        btnTi.setLayoutData(gdBtnTi);
        btnTi.setText(MessagesIP1.textbtnTi);

        btnElc = new Button(grpInSrcSet, SWT.RADIO);
        GridData gdBtnElc = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
        gdBtnElc.widthHint = lengthElc;
        btnElc.setLayoutData(gdBtnElc);
        btnElc.setText(MessagesIP1.ExtEvtCountComposite_ELCInput);

        lblSet = new Label(grpInSrcSet, SWT.NONE);
        GridData gdLblSet = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
        // Same 15-pixel indent and color as lblClockActValue, so value notes line up across
        // groups.
        gdLblSet.horizontalIndent = cmbHorizontalIndent;
        lblSet.setLayoutData(gdLblSet);
        lblSet.setForeground(SWTResourceManager.getColor(36));
        lblSet.setText(MessagesIP1.lblSet);
        // Hidden until the ELC input is selected; initializeInputSourceSettingUI binds it.
        lblSet.setVisible(false);
    }

    /**
     * Three columns: label, combo, and either a spanned combo or the clock actual-value label.
     */
    protected void createPrescalerSettingGrp(Composite parent, int style)
    {
        // prescaler setting Group
        grpPrescalerSetting = new Group(parent, style);
        grpPrescalerSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
        grpPrescalerSetting.setLayout(new GridLayout(3, false));

        // label Operate clock
        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdLblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdLblOperationClock);
        // This fixed text stays on screen when the OperationClock option is absent, since the
        // binding is then skipped.
        lblOperationClock.setText("Operation clock");//$NON-NLS-1$

        // combo Operate clock
        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        // Spanning two columns lets the operation clock row fill the place that the clock source
        // row gives to its value label.
        final GridData gdCmbOperationClock = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
        gdCmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdCmbOperationClock);

        // label Count clock
        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");//$NON-NLS-1$

        // combo Count clock
        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        final GridData gdCmbClockSource = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);

        // label Clock actual value
        lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
        // The actual-value label takes lblWidth, is indented from the combo, and grabs the spare
        // width of the row.
        GridData gdLblClockActValue = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
        gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
        gdLblClockActValue.widthHint = lblWidth;
        lblClockActValue.setLayoutData(gdLblClockActValue);
        lblClockActValue.setForeground(SWTResourceManager.getColor(36));
        lblClockActValue.setText(MessagesIP1.lblClockActualValue);
    }

    protected void createModeSettingGrp(Composite parent, int style)
    {

        grpModeSetting = new Group(parent, style);
        grpModeSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpModeSetting.setText(MessagesIP1.grpModeSetting);
        // Two columns put the two mode radios side by side; the 16-bit radio is held to lblWidth
        // so it lines up with the labels above.
        grpModeSetting.setLayout(new GridLayout(2, false));

        // 16bits radio
        btn16bits = new Button(grpModeSetting, SWT.RADIO);
        btn16bits.setSelection(true);
        GridData gdBtn16bits = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdBtn16bits.widthHint = lblWidth;
        btn16bits.setLayoutData(gdBtn16bits);
        btn16bits.setText("16 bits");//$NON-NLS-1$

        // 8 bits radio
        btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
        btnLow8bits.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, true, false, 1, 1));
        btnLow8bits.setText("Lower 8 bits");//$NON-NLS-1$
    }

    protected void createInterruptSettingGrp(Composite parent, int style)
    {
        // grpInterruptSetting
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        // check button
        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        btnInt.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1));
        // The text keeps its #m and #n markers as written; nothing in this class replaces them.
        btnInt.setText("End of timer channel #n count, generate an interrupt (INTTM#m#n)");//$NON-NLS-1$

        // priority label
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth;
        lblPriority.setLayoutData(gdLblPriority);
        // This fixed text stays when the Priority option is absent, because the label is then left
        // unbound.
        lblPriority.setText("Priority");//$NON-NLS-1$

        // priority combo
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);

    }

    /**
     * getOption can return null when the allocatable lacks an option. Where the initialize methods
     * test for null, the matching widgets are left unbound.
     */
    @Override
    protected void initializeOption()
    {
        // get option source
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
            IAllocatableOptionSource.class);

        // prescaler setting
        optOperationClock = optionSource.getOption("OperationClock");
        optCountingClock = optionSource.getOption("ClockSource");

        // input source setting
        optInputSrc = optionSource.getOption("InputSrc");

        // mode setting
        optModeSetting = optionSource.getOption("ModeSetting");

        // external event setting
        opEnNoise = optionSource.getOption("EnNoise");
        opInputedge = optionSource.getOption("EdgeSelect");
        optIntervalValue = optionSource.getOption("CountValue");

        // interrupt setting
        optIntEnable = optionSource.getOption("InterruptEnable");
        optIntPriority = optionSource.getOption("Priority");
    }

    /**
     * Binds the groups in the same order the constructor created them.
     */
    @Override
    protected void initializeUI()
    {

        initializePrescalerSetingUI();
        initializeInputSourceSettingUI();
        initializeModeSetingUI();
        initializeExternalEventSettingGUI();
        initializeInterruptSettingUI();
    }

    protected void initializePrescalerSetingUI()
    {  
        // Without OperationClock the combo stays empty, because nothing else adds items to it.
        if (optOperationClock != null)
        {
            new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
            new ComboBindingOption(cmbOperationClock, optOperationClock);
        }
        // The clock source option drives three widgets: its name, its choices and its actual
        // value.
        if (optCountingClock != null)
        {
            new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
            new ComboBindingOption(cmbClockSource, optCountingClock);
            new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
        }
    }

    protected void initializeInputSourceSettingUI()
    {
        if (optInputSrc != null)
        {
            // The two radios are backed by the items "Tin" and "ELCInput" of one option, so
            // choosing one sets the selection of that item.
            new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin"));
            new RadioButtonBindingItem(btnElc, optInputSrc.getItem("ELCInput"));
            new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem("ELCInput"));
        }
    }

    protected void initializeModeSetingUI()
    {
        if (optModeSetting != null)
        {
            // The radios use the items "16bits" and "low8bits" of the ModeSetting option.
            new RadioButtonBindingItem(btn16bits, optModeSetting.getItem("16bits"));
            new RadioButtonBindingItem(btnLow8bits, optModeSetting.getItem("low8bits"));
        }
    }

    protected void initializeExternalEventSettingGUI()
    {
        if (opEnNoise != null)
        {
            // The noise filter check box follows the option's "enable" item.
            new CheckButtonBindingItem(chkEnNoise, opEnNoise.getItem("enable"));
        }

        // The edge combo and the interval label are bound without the null test used for the other
        // options.
        new LabelBindingOption(lblInputEdge, opInputedge);
        new ComboBindingOption(cmbEdg, opInputedge);
        new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
        if (optIntervalValue != null)
        {
            // The cast requires the CountValue item to be an IDynamicItem; any other item type
            // throws ClassCastException here.
            new TextBindingItem(textInterval, (IDynamicItem) optIntervalValue.getItem("CountValue"));
        }

    }

    protected void initializeInterruptSettingUI()
    {
        if (optIntEnable != null)
        {
            // The interrupt check box follows the "enable" item of InterruptEnable.
            new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
        }

        if (optIntPriority != null)
        {
            // The priority label and combo are bound only when the Priority option exists.
            new LabelBindingOption(lblPriority, optIntPriority);
            new ComboBindingOption(cmbPriority, optIntPriority);
        }

    }

    /**
     * Nothing is released here, since no binding is kept in a field.
     */
    @Override
    protected void deinitializeOption()
    {

    }

    @Override
    protected void deinitializeUI()
    {

    }
}
