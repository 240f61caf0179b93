/*
 * Builds the LPT settings panel in SWT and binds its widgets to the allocatable's options. The
 * constructor measures two message strings to size the columns, lays out the clock group, then
 * calls optionsSetting for the compare match group. initializeOption looks up the options by id,
 * and initializeUI connects each widget to one of them. optionsSetting, initializeOptions and
 * initializeUIs hold the compare-value parts, so overriding those three changes that row without
 * touching the rest.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class LPT1BComposite extends AbstractComposite {
    //Visual Label
    protected Text txtFrequency;
    protected Text txtTimerCycleValue;
    protected Text txtRegsiterValue;
    protected Text txtCompareValue;
    protected Combo cmbClockSource;
    protected Combo cmbFrequency;

    protected Combo cmbTimerCycleUnit;
    protected Label lblActualValue;
    protected Group grpLptClocklptclkSetting;

    protected Group grpCompareMatchSetting;
    //Options
    protected IOption optClockSource;
    protected IOption optFrequencyDivider;
    protected IDynamicItem optTimerCycleValue;
    protected IOption optTimerCycleUnit;
    protected IDynamicItem optCompareValue;

    protected InputSocket inputSocketLptclk;
    protected InputSocket inputSocketIclk;
    protected InputSocket inputSocketPclkb;
    protected InputSocket inputSocketLptClockSource;

    /**
     * Column widths come from the text width of these two messages, so the label and field columns
     * fit them in the current font.
     */
    protected String firstColWidthStr = Messages.LPT_CompareMatchSetting;
    protected String secondColWidthStr = Messages.LPT_IWDTClockSource;
    /**
     * Fallback widths in pixels; caculatorWidth replaces them in the constructor before any widget
     * reads them.
     */
    protected int firstColWidth = 100;
    protected int secondColWidth = 200;

    public LPT1BComposite(Composite parent, int style) {
        super(parent, style);

        setLayout(new GridLayout(1, false));

        // The GC measures text in the parent's font and is disposed right after, since it holds a
        // native graphics resource.
        GC gc = new GC(parent);
        caculatorWidth(gc);
        gc.dispose();

        grpLptClocklptclkSetting = new Group(this, SWT.NONE);
        // Four columns, filled row by row in creation order: label, combo spanning two columns,
        // blank filler; then label, divider combo, frequency text, kHz label. Adding or removing a
        // widget shifts every later cell.
        GridLayout glgrpLptClocklptclkSetting = new GridLayout(4, false);
        glgrpLptClocklptclkSetting.verticalSpacing = 7;
        glgrpLptClocklptclkSetting.horizontalSpacing = 20;
        glgrpLptClocklptclkSetting.marginTop = 5;
        glgrpLptClocklptclkSetting.marginBottom = 5;
        grpLptClocklptclkSetting.setLayout(glgrpLptClocklptclkSetting);
        //GridData(int hAlgin , int vAlgin, boolean, boolean , int hSpan,vSpan)
        grpLptClocklptclkSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpLptClocklptclkSetting.setText(Messages.LPT_LPTCLKSetting);

        //Label Clock source
        Label lblClockSource = new Label(grpLptClocklptclkSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.END, SWT.CENTER, false, false, 1, 1);
        gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText(Messages.LPT_ClockSource);

        //Combo Clock source
        cmbClockSource = new Combo(grpLptClocklptclkSetting, SWT.READ_ONLY);
        // Spans two columns; the blank Label created next completes the four-cell row.
        GridData gdcmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbClockSource.widthHint = secondColWidth;
        cmbClockSource.setLayoutData(gdcmbClockSource);

        //free space
        new Label(grpLptClocklptclkSetting, SWT.NONE);

        // Label Frequency
        Label lblFrequency = new Label(grpLptClocklptclkSetting, SWT.NONE);
        GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblFrequency.widthHint = firstColWidth;
        lblFrequency.setLayoutData(gdlblFrequency);
        lblFrequency.setText(Messages.LPT_Frequency);

        //Combo Frequency
        cmbFrequency = new Combo(grpLptClocklptclkSetting, SWT.READ_ONLY);
        GridData gdcmbFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The divider combo and the frequency text get half width each, so together they line up
        // with the two-column clock source combo.
        gdcmbFrequency.widthHint = secondColWidth / 2;
        cmbFrequency.setLayoutData(gdcmbFrequency);

        //Text Frequency
        txtFrequency = new Text(grpLptClocklptclkSetting, SWT.BORDER);
        // Not editable; initializeUI binds it to the frequency divider option.
        txtFrequency.setEditable(false);
        GridData gdTxtFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtFrequency.widthHint = secondColWidth / 2;
        txtFrequency.setLayoutData(gdTxtFrequency);


        //Label kHz

        Label lblKhz = new Label(grpLptClocklptclkSetting, SWT.NONE);
        lblKhz.setText(Messages.LPT_KHZ);

        // Built after the clock group, so the compare match settings appear below it in the
        // one-column layout.
        optionsSetting();
    }

    /**
     * Compare match group on the same four-column grid. Row one is cycle label, text, unit combo
     * and actual value label. The register and compare rows each have a label, a text spanning two
     * columns and a filler.
     */
    protected void optionsSetting() {
        //Create option Setting

        grpCompareMatchSetting = new Group(this, SWT.NONE);
        grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpCompareMatchSetting.setText(Messages.LPT_CompareMatchSetting);

        GridLayout glGrpCompareMatchSetting = new GridLayout(4, false);
        glGrpCompareMatchSetting.verticalSpacing = 7;
        glGrpCompareMatchSetting.horizontalSpacing = 20;
        glGrpCompareMatchSetting.marginTop = 5;
        glGrpCompareMatchSetting.marginBottom = 5;
        grpCompareMatchSetting.setLayout(glGrpCompareMatchSetting);

        //Label timer cycle value
        Label lblTimerCycleValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblTimerCycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimerCycleValue.widthHint = firstColWidth;
        lblTimerCycleValue.setLayoutData(gdlblTimerCycleValue);
        lblTimerCycleValue.setText(Messages.LPT_TimerCycleValue);

        //Text TimerCycleValue
        txtTimerCycleValue = new Text(grpCompareMatchSetting, SWT.BORDER);
        GridData gdtxtTimerCycleValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The +14 and -14 cancel, so the cycle text and unit combo together take secondColWidth,
        // with 14 pixels moved to the text.
        gdtxtTimerCycleValue.widthHint = secondColWidth / 2 + 14;
        txtTimerCycleValue.setLayoutData(gdtxtTimerCycleValue);

        //Combo Timer Cycle Unit
        cmbTimerCycleUnit = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
        GridData gdCmbTimerCycleUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbTimerCycleUnit.widthHint = secondColWidth / 2 - 14;
        cmbTimerCycleUnit.setLayoutData(gdCmbTimerCycleUnit);

        // Label Actual Value
        lblActualValue = new Label(grpCompareMatchSetting, SWT.NONE);
        lblActualValue.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblActualValue = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        gdLblActualValue.verticalIndent = 4;
        lblActualValue.setLayoutData(gdLblActualValue);
        lblActualValue.setText(Messages.LPT_AcutalValue);

        //Label Register Value lpt
        Label lblRegisterValuelpt = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblRegisterValuelpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRegisterValuelpt.widthHint = firstColWidth;
        lblRegisterValuelpt.setLayoutData(gdlblRegisterValuelpt);
        lblRegisterValuelpt.setText(Messages.LPT_RegisterValue);

        //Text Register Value
        txtRegsiterValue = new Text(grpCompareMatchSetting, SWT.BORDER);
        // Not editable; initializeUI binds it to the timer cycle value item.
        txtRegsiterValue.setEditable(false);
        GridData gdtxtRegsiterValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdtxtRegsiterValue.widthHint = secondColWidth;
        txtRegsiterValue.setLayoutData(gdtxtRegsiterValue);

        //free space
        new Label(grpCompareMatchSetting, SWT.NONE);

        // Label Compare Value
        Label lblCompareValue = new Label(grpCompareMatchSetting, SWT.NONE);
        GridData gdlblCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCompareValue.widthHint = firstColWidth;
        lblCompareValue.setLayoutData(gdlblCompareValue);
        lblCompareValue.setText(Messages.LPT_CompareValue);

        txtCompareValue = new Text(grpCompareMatchSetting, SWT.BORDER);
        GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdtxtCompareValue.widthHint = secondColWidth;
        txtCompareValue.setLayoutData(gdtxtCompareValue);

        //fee space
        new Label(grpCompareMatchSetting, SWT.NONE);
    }

    /**
     * Adds 20 pixels of padding to each measured width; the GC must still be open when this is
     * called.
     */
    protected void caculatorWidth(GC gc) {
        firstColWidth = gc.textExtent(firstColWidthStr).x + 20;
        secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
    }

    @Override
    protected void deinitializeOption() {
    }

    //start initialize UI
    @Override
    protected void initializeOption() {
        // Option lookups use the allocatable adapted to IAllocatableOptionSource;
        // initializeOptions then adds the compare value.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        //options
        optClockSource = options.getOption("clocksource");
        optFrequencyDivider = options.getOption("frequencydivider");
        // For timercyclevalue and comparevalue0 the field holds the option's selected item, cast
        // to IDynamicItem, and the text bindings work on that item.
        optTimerCycleValue = (IDynamicItem) options.getOption("timercyclevalue").getSelection();
        optTimerCycleUnit = options.getOption("timercycleunit");
        initializeOptions(options);
    }

    /**
     * Only the first compare value, "comparevalue0", is looked up here.
     */
    protected void initializeOptions(IAllocatableOptionSource options) {
        optCompareValue = (IDynamicItem) options.getOption("comparevalue0").getSelection();
    }

    /**
     * Each binding reads an option field, so initializeOption must have filled them first; the
     * bindings are created and not stored. The clock source combo gets both an item list and an
     * issue icon. The timer cycle item feeds its input text, actual value label and register value
     * text.
     */
    @Override
    protected void initializeUI() {
        new ComboItemsBindingClockOptionItems(cmbClockSource, optClockSource);
        new ComboDecorationBindingToClockItemActived(cmbClockSource, optClockSource);
        new ComboBindingOption(cmbFrequency, optFrequencyDivider);
        new TextTextBindingToOptionActualValue(txtFrequency, optFrequencyDivider);
        new TextBindingItem(txtTimerCycleValue, optTimerCycleValue);
        new LabelTextBindingToActualValue(lblActualValue, optTimerCycleValue);
        new ComboBindingOption(cmbTimerCycleUnit, optTimerCycleUnit);
        new TextTextBindingToItemRegisterValueExt(txtRegsiterValue, optTimerCycleValue);

        // The compare value binding stays in initializeUIs, next to its option lookup in
        // initializeOptions.
        initializeUIs();
    }

    protected void initializeUIs() {
        new TextBindingItem(txtCompareValue, optCompareValue);
    }

    @Override
    protected void deinitializeUI() {
    }
}
