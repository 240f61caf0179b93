/*
 * Builds the settings page for one PWM3 mode and binds its controls to configuration options. The
 * constructor measures three message strings to get shared width hints. It then stacks six groups
 * in a one-column grid: clock source, counter, PWM timing, output levels, cutoff and interrupts.
 * Widgets are only created there. initializeUI later adapts the allocatable to an
 * IAllocatableOptionSource, looks up each option by string key, and attaches binding objects to
 * labels, combos, text fields and check boxes. For keys handled by the two helper methods or the
 * ELC block, a null option disposes the matching controls instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.PWM3Messages;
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
 * class PWM3ModeComposite PWM3 mode option composite
 */
public class PWM3ModeComposite extends AbstractComposite {

    // =======================================================================
    // define composite component
    // =======================================================================
    protected Group grpClockSourceSetting;

    /**
     * Clock source row in a three-column grid: an option-name label, a read-only combo, and a
     * colored label showing the option's actual value.
     */
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActValue;

    /**
     * The counter group holds a single label/combo pair in a two-column grid.
     */
    protected Group grpCounterSetting;

    protected Label lblCounterOperate;
    protected Combo cmbCounterOperate;

    /**
     * The PWM group uses a four-column grid, and the fields below are laid out row by row in
     * declaration order.
     */
    protected Group grpPWMSetting;

    /**
     * Period row: a name label, a numeric text field, a unit combo and an actual-value label, one
     * per column, bound to the pwmPeriod input item and the pwmPeriodUnit option.
     */
    protected Label lblPWMPeriod;
    protected Text txtPWMPeriod;
    protected Combo cmbPWMUnit;
    protected Label lblPWMActual;

    /**
     * Output A rows repeat the period pattern, followed by a delay label and a delay combo that
     * spans the three remaining columns.
     */
    protected Label lblAValue;
    protected Text txtAValue;
    protected Combo cmbAUnit;
    protected Label lblAActual;
    protected Label lblADelay;
    protected Combo cmbADelay;

    /**
     * Output B rows mirror output A and are bound to the pinB keys.
     */
    protected Label lblBValue;
    protected Text txtBValue;
    protected Combo cmbBUnit;
    protected Label lblBActual;
    protected Label lblBDelay;
    protected Combo cmbBDelay;
    
    /**
     * Wait-time row for output B, using the same four-cell pattern as the period row and bound to
     * pinBWaitTime and its unit option.
     */
    protected Label lblBWait;
    protected Text txtBWaitValue;
    protected Combo cmbBWaitUnit;
    protected Label lblBWaitActual;

    /**
     * Initial output levels for pins A and B, each a label/combo pair in a two-column grid.
     */
    protected Group grpOutputSetting;

    protected Label lblAPinOut;
    protected Combo cmbAPinOut;
    protected Label lblBPinOut;
    protected Combo cmbBPinOut;

    /**
     * Cutoff group: two cutoff-source check boxes, each followed by a colored status label and a
     * note spanning both columns, then two label/combo pairs for pin states.
     */
    protected Group grpCutoffSetting;

    protected Button chkCutSrcINTP0;
    protected Label  lblSetINTP0;
    protected Label  lblNoteINTP0;
    
    protected Button chkCutSrcELC;
    protected Label  lblSetELC;
    protected Label  lblNoteELC;

    protected Label lblCutPinAState;
    protected Combo cmbCutPinAState;
    protected Label lblCutPinBState;
    protected Combo cmbCutPinBState;

    /**
     * Interrupt group: the compare A and B check boxes share the first row, the overflow check box
     * spans the second, and the priority label/combo fills the third.
     */
    protected Group grpIntSetting;

    protected Button chkCompareAInt;
    protected Button chkCompareBInt;
    protected Button chkOverflowInt;
    protected Label  lblIntPriority;
    protected Combo  cmbIntPriority;
    
    /**
     * Message texts measured once in the constructor; their pixel widths plus padding become
     * lblWidth, lblActualWidth and cmbWidth.
     */
    private String lblWidthStr = PWM3Messages.cutoffSrcINTP0;
    private String lblActualWidthStr = PWM3Messages.lblClockActualValue;
    private String cmbItemStr = PWM3Messages.countContinue;
    /**
     * Width hints derived in the constructor and read by every create method, so they must be set
     * before any group is built.
     */
    private int lblWidth;
    private int lblActualWidth;
    private int cmbWidth;
    /**
     * Pixel indent placed before unit combos and actual-value labels; it is also subtracted twice
     * from each unit combo's width hint.
     */
    private int cmbHorizontalIndent = 15;
    
    // =======================================================================
	// public methods
	// =======================================================================

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            Composite Object
	 * @param style
	 *            Style bits
	 */
    public PWM3ModeComposite(Composite parent, int style) {
        // The style argument is not forwarded, so the composite itself is always created with
        // SWT.NONE.
        super(parent, SWT.NONE);
        // calculate label width
        GC gc = new GC(parent);
        // A GC created on the parent measures text with the parent's font. For example, if the
        // INTP0 cutoff message measures 140 px, lblWidth is 190; if the counter text measures 100
        // px, cmbWidth is 110, giving 55 px text fields and 25 px unit combos.
        lblWidth = gc.textExtent(lblWidthStr).x + 50;
        lblActualWidth = gc.textExtent(lblActualWidthStr).x + 50;
        cmbWidth = gc.textExtent(cmbItemStr).x + 10;
        // A GC holds a native graphics resource and must be disposed after measuring; the widths
        // are already stored in fields by this point.
        gc.dispose();
        // One column, so the six groups below stack vertically in creation order.
        setLayout(new GridLayout(1, false));
        
        // Each call reads the width fields computed above and assigns the widget fields that
        // initializeUI binds, so those fields stay null if initializeUI runs before this.
        createClockSourceGrp(this, SWT.NONE);
        createCounterGrp(this, SWT.NONE);
        createPWMOutputGrp(this, SWT.NONE);
        createOutputGrp(this, SWT.NONE);
        createCutoffGrp(this, SWT.NONE);
        createInterruptGrp(this, SWT.NONE);
    }

    private void createClockSourceGrp(Composite parent, int style) {
        grpClockSourceSetting = new Group(parent, style);
        // Every group fills the page width and takes its natural height; all six create methods
        // use this same GridData pattern.
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpClockSourceSetting.setLayoutData(gd_gr);
        grpClockSourceSetting.setText(PWM3Messages.grpClockSetting);
        grpClockSourceSetting.setLayout(new GridLayout(3, false));
        
        // clock/time source
        lblClockSource = new Label(grpClockSourceSetting, SWT.NONE);
        // No text is set here; initializeUI attaches a name binding to this label.
        GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        // READ_ONLY stops typed entries, so only listed items can be chosen.
        cmbClockSource = new Combo(grpClockSourceSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);
        
        lblClockActValue = new Label(grpClockSourceSetting, SWT.NONE);
        // This label fills and grabs the last column, and its hint is 180 px wider than the
        // actual-value labels in the PWM group.
        GridData gd_lblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_lblClockActValue.horizontalIndent = cmbHorizontalIndent;
        gd_lblClockActValue.widthHint =lblActualWidth + 180;
        lblClockActValue.setLayoutData(gd_lblClockActValue);
        // Color 36 from SWTResourceManager is used for every status label in this class; the
        // initial text is the same message measured for lblActualWidth.
        lblClockActValue.setForeground(SWTResourceManager.getColor(36));
        lblClockActValue.setText(PWM3Messages.lblClockActualValue);
    }

    private void createCounterGrp(Composite parent, int style) {
        grpCounterSetting = new Group(parent, style);
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpCounterSetting.setLayoutData(gd_gr);
        grpCounterSetting.setText(PWM3Messages.grpCounterSetting);
        grpCounterSetting.setLayout(new GridLayout(2, false));
        
        // counter operate
        lblCounterOperate = new Label(grpCounterSetting, SWT.NONE);
        GridData gdlblCounterOperate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCounterOperate.widthHint = lblWidth;
        lblCounterOperate.setLayoutData(gdlblCounterOperate);
        cmbCounterOperate = new Combo(grpCounterSetting, SWT.READ_ONLY);
        // The combo grabs excess width but stays left-aligned at cmbWidth, so the extra space goes
        // to its column instead of stretching the control.
        GridData gdcmbCounterOperate = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbCounterOperate.widthHint = cmbWidth;
        cmbCounterOperate.setLayoutData(gdcmbCounterOperate);   
    }

    private void createPWMOutputGrp(Composite parent, int style) {
        grpPWMSetting = new Group(parent, style);
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpPWMSetting.setLayoutData(gd_gr);
        grpPWMSetting.setText(PWM3Messages.grpPWMOutSetting);
        
        // Each timing row is label, value text, unit combo and actual-value label; delay rows are
        // a label plus a combo spanning three columns, so every row has exactly four cells.
        grpPWMSetting.setLayout(new GridLayout(4, false));

        // pwm period 
        lblPWMPeriod = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblPWMperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPWMperiod.widthHint = lblWidth;
        lblPWMPeriod.setLayoutData(gdlblPWMperiod);
        txtPWMPeriod = new Text(grpPWMSetting, SWT.BORDER);
        // The text field fills its cell, hinted at half the combo width; integer division drops an
        // odd pixel, so a cmbWidth of 111 gives 55.
        GridData gdtxtPWMvalue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtPWMvalue.widthHint = cmbWidth / 2; 
        txtPWMPeriod.setLayoutData(gdtxtPWMvalue);
        cmbPWMUnit = new Combo(grpPWMSetting, SWT.READ_ONLY);
        GridData gdcmbPWMUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The unit combo width is half of cmbWidth minus twice the indent, for example 110/2 - 30
        // = 25 px, with the 15 px indent to its left.
        gdcmbPWMUnit.widthHint = cmbWidth / 2 - cmbHorizontalIndent * 2;
        gdcmbPWMUnit.horizontalIndent = cmbHorizontalIndent;
        cmbPWMUnit.setLayoutData(gdcmbPWMUnit);
        lblPWMActual = new Label(grpPWMSetting, SWT.NONE);
        // Only the actual-value label grabs excess width, so the name, value and unit columns keep
        // their hinted sizes.
        GridData gdlblPWMActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblPWMActual.horizontalIndent = cmbHorizontalIndent;
        gdlblPWMActual.widthHint = lblActualWidth;
        lblPWMActual.setLayoutData(gdlblPWMActual);
        // Same color and initial-message pattern as lblClockActValue, using the generic
        // actual-value text.
        lblPWMActual.setForeground(SWTResourceManager.getColor(36));
        lblPWMActual.setText(PWM3Messages.lblActualValue);
        
        // output A value 
        lblAValue = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutAValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutAValue.widthHint = lblWidth;
        lblAValue.setLayoutData(gdlblOutAValue);
        txtAValue = new Text(grpPWMSetting, SWT.BORDER);
        GridData gdtxtOutAValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtOutAValue.widthHint = cmbWidth / 2;
        txtAValue.setLayoutData(gdtxtOutAValue);
        cmbAUnit = new Combo(grpPWMSetting, SWT.READ_ONLY);
        GridData gdcmbOutAUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbOutAUnit.widthHint = cmbWidth / 2 - cmbHorizontalIndent * 2;
        gdcmbOutAUnit.horizontalIndent = cmbHorizontalIndent;
        cmbAUnit.setLayoutData(gdcmbOutAUnit);
        lblAActual = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutAActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblOutAActual.horizontalIndent = cmbHorizontalIndent;
        gdlblOutAActual.widthHint = lblActualWidth;
        lblAActual.setLayoutData(gdlblOutAActual);
        lblAActual.setForeground(SWTResourceManager.getColor(36));
        lblAActual.setText(PWM3Messages.lblActualValue);
        lblADelay = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutADelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutADelay.widthHint = lblWidth;
        lblADelay.setLayoutData(gdlblOutADelay);
        cmbADelay = new Combo(grpPWMSetting, SWT.READ_ONLY);
        // Spanning three columns makes the label plus combo fill one four-cell row, so the output
        // B rows start at column one.
        GridData gdcmbOutADelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbOutADelay.widthHint = cmbWidth;
        cmbADelay.setLayoutData(gdcmbOutADelay);

        // output B value
        lblBValue = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutBValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutBValue.widthHint = lblWidth;
        lblBValue.setLayoutData(gdlblOutBValue);
        txtBValue = new Text(grpPWMSetting, SWT.BORDER);
        GridData gdtxtOutBValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtOutBValue.widthHint = cmbWidth / 2;
        txtBValue.setLayoutData(gdtxtOutBValue);
        cmbBUnit = new Combo(grpPWMSetting, SWT.READ_ONLY);
        GridData gdcmbOutBUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbOutBUnit.widthHint = cmbWidth / 2 - cmbHorizontalIndent * 2;
        gdcmbOutBUnit.horizontalIndent = cmbHorizontalIndent;
        cmbBUnit.setLayoutData(gdcmbOutBUnit);
        lblBActual = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutBActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblOutBActual.horizontalIndent = cmbHorizontalIndent;
        gdlblOutBActual.widthHint = lblActualWidth;
        lblBActual.setLayoutData(gdlblOutBActual);
        lblBActual.setForeground(SWTResourceManager.getColor(36));
        lblBActual.setText(PWM3Messages.lblActualValue);
        lblBDelay = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutBDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutBDelay.widthHint = lblWidth;
        lblBDelay.setLayoutData(gdlblOutBDelay);
        cmbBDelay = new Combo(grpPWMSetting, SWT.READ_ONLY);
        // The three-column span closes this row, so the wait-time row starts at column one.
        GridData gdcmbOutBDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbOutBDelay.widthHint = cmbWidth;
        cmbBDelay.setLayoutData(gdcmbOutBDelay);

        // B wait time
        lblBWait = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutBWait = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutBWait.widthHint = lblWidth;
        lblBWait.setLayoutData(gdlblOutBWait);
        txtBWaitValue = new Text(grpPWMSetting, SWT.BORDER);
        GridData gdtxtOutBWaitValue= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtOutBWaitValue.widthHint = cmbWidth / 2;
        txtBWaitValue.setLayoutData(gdtxtOutBWaitValue);
        cmbBWaitUnit= new Combo(grpPWMSetting, SWT.READ_ONLY);
        GridData gdcmbOutBWaitUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbOutBWaitUnit.widthHint = cmbWidth / 2 - cmbHorizontalIndent * 2;
        gdcmbOutBWaitUnit.horizontalIndent = cmbHorizontalIndent;
        cmbBWaitUnit.setLayoutData(gdcmbOutBWaitUnit);
        lblBWaitActual = new Label(grpPWMSetting, SWT.NONE);
        GridData gdlblOutBWaitActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblOutBWaitActual.horizontalIndent = cmbHorizontalIndent;
        gdlblOutBWaitActual.widthHint = lblActualWidth;
        lblBWaitActual.setLayoutData(gdlblOutBWaitActual);
        lblBWaitActual.setForeground(SWTResourceManager.getColor(36));
        lblBWaitActual.setText(PWM3Messages.lblActualValue);        
    }

    private void createOutputGrp(Composite parent, int style) {
        grpOutputSetting = new Group(parent, style);
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpOutputSetting.setLayoutData(gd_gr);
        grpOutputSetting.setText(PWM3Messages.grpOutputSetting);
        // Two columns: each initial-level label has its combo beside it on the same row.
        grpOutputSetting.setLayout(new GridLayout(2, false));
        
        // output A init level 
        lblAPinOut = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlblOutAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutAPin.widthHint = lblWidth;
        lblAPinOut.setLayoutData(gdlblOutAPin);
        cmbAPinOut = new Combo(grpOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutAPin = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbOutAPin.widthHint = cmbWidth;
        cmbAPinOut.setLayoutData(gdcmbOutAPin);   

        // output B init level
        lblBPinOut = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlblOutBPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblOutBPin.widthHint = lblWidth;
        lblBPinOut.setLayoutData(gdlblOutBPin);
        cmbBPinOut = new Combo(grpOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutBPin = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbOutBPin.widthHint = cmbWidth;
        cmbBPinOut.setLayoutData(gdcmbOutBPin);
    }

    private void createCutoffGrp(Composite parent, int style) {
        grpCutoffSetting = new Group(parent, style);
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpCutoffSetting.setLayoutData(gd_gr);
        grpCutoffSetting.setText(PWM3Messages.grpCutoffSetting);
        grpCutoffSetting.setLayout(new GridLayout(2, false));
        
        // cutoff INTP0
        chkCutSrcINTP0 = new Button(grpCutoffSetting, SWT.CHECK);
        // The check box takes the label column width, so the status label after it lines up with
        // the combos below.
        GridData gdchkCutSrcINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkCutSrcINTP0.widthHint = lblWidth;
        chkCutSrcINTP0.setLayoutData(gdchkCutSrcINTP0);
        
        // With no layout data, the status label takes a default single cell beside the check box.
        lblSetINTP0 = new Label(grpCutoffSetting, SWT.NONE);
        lblSetINTP0.setForeground(SWTResourceManager.getColor(36));
        lblSetINTP0.setText(PWM3Messages.setINTP0);
        
        lblNoteINTP0 = new Label(grpCutoffSetting, SWT.NONE);
        // Spanning both columns puts the note on its own row under the check box and status label.
        lblNoteINTP0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblNoteINTP0.setForeground(SWTResourceManager.getColor(36));
        lblNoteINTP0.setText(PWM3Messages.messageINTP0);
        
        // cutoff ELC
        chkCutSrcELC = new Button(grpCutoffSetting, SWT.CHECK);
        GridData gdchkCutSrcELC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkCutSrcELC.widthHint = lblWidth;
        chkCutSrcELC.setLayoutData(gdchkCutSrcELC);
        
        lblSetELC = new Label(grpCutoffSetting, SWT.NONE);
        lblSetELC.setForeground(SWTResourceManager.getColor(36));
        lblSetELC.setText(PWM3Messages.setELC);

        // The ELC check box, status label and note fill exactly two rows, so disposing all three
        // in initializeUI keeps the pin-state rows below aligned.
        lblNoteELC = new Label(grpCutoffSetting, SWT.NONE);
        lblNoteELC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblNoteELC.setForeground(SWTResourceManager.getColor(36));
        lblNoteELC.setText(PWM3Messages.messageELC);
        
        // cutoff pin A state
        lblCutPinAState = new Label(grpCutoffSetting, SWT.NONE);
        GridData gdlblCutPinAState = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCutPinAState.widthHint = lblWidth;
        lblCutPinAState.setLayoutData(gdlblCutPinAState);
        cmbCutPinAState = new Combo(grpCutoffSetting, SWT.READ_ONLY);
        GridData gdcmbCutPinAState = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbCutPinAState.widthHint = cmbWidth;
        cmbCutPinAState.setLayoutData(gdcmbCutPinAState);            

        // cutoff pin B state
        lblCutPinBState = new Label(grpCutoffSetting, SWT.NONE);
        GridData gdlblCutPinBState = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCutPinBState.widthHint = lblWidth;
        lblCutPinBState.setLayoutData(gdlblCutPinBState);
        cmbCutPinBState = new Combo(grpCutoffSetting, SWT.READ_ONLY);
        GridData gdcmbCutPinBState = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbCutPinBState.widthHint = cmbWidth;
        cmbCutPinBState.setLayoutData(gdcmbCutPinBState);        
    }

    private void createInterruptGrp(Composite parent, int style) {
        grpIntSetting = new Group(parent, style);
        GridData gd_gr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpIntSetting.setLayoutData(gd_gr);
        grpIntSetting.setText(PWM3Messages.grpInterruptSetting);
        grpIntSetting.setLayout(new GridLayout(2, false));

        // Compare interrupt
        chkCompareAInt = new Button(grpIntSetting, SWT.CHECK);
        GridData gdchkCompareAInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkCompareAInt.widthHint = lblWidth;
        chkCompareAInt.setLayoutData(gdchkCompareAInt);        
        
        // Sits in the second column beside compare A, so both compare interrupts share one row.
        chkCompareBInt = new Button(grpIntSetting, SWT.CHECK);
        GridData gdchkCompareBInt= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkCompareBInt.widthHint = lblWidth;
        chkCompareBInt.setLayoutData(gdchkCompareBInt);
        
        // Overflow interrupt
        chkOverflowInt = new Button(grpIntSetting, SWT.CHECK);
        // Spanning two columns gives the overflow check box its own row, and the priority pair
        // starts on the next one.
        GridData gdchkOverflowInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdchkOverflowInt.widthHint = lblWidth;
        chkOverflowInt.setLayoutData(gdchkOverflowInt);

        // interrupt priority
        lblIntPriority = new Label(grpIntSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntPriority.widthHint = lblWidth;
        lblIntPriority.setLayoutData(gdlblIntPriority);
        // READ_ONLY like every combo in this class, so only listed items can be picked.
        cmbIntPriority = new Combo(grpIntSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbIntPriority.widthHint = cmbWidth;
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
        
    }	

	// =======================================================================
	// implements abstract method
	// =======================================================================
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// The allocatable is adapted to an option source that resolves options by string key;
		// every lookup below calls through this reference, so it must not be null.
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// clock source and actual value
        IOption optClockSource = options.getOption("clockSource");
        // The clock source option is bound three ways: its name to the label, the option itself to
        // the combo, and its actual value to the colored label.
        new LabelTextBindingToOptionName(lblClockSource, optClockSource);
        new ComboBindingOption(cmbClockSource, optClockSource);
        new LabelTextBindingToOptionActualValue(lblClockActValue, optClockSource);

        // counter operation
        labelAndComboBinding(lblCounterOperate, cmbCounterOperate, options.getOption("count0Operation"));
        
        // PWM period
        IOption optPeriod = options.getOption("pwmPeriod");
        // Text-entry options carry an item keyed input, which must be an IDynamicItem or the cast
        // fails. The text field and actual-value label both bind to that item, while the unit
        // combo binds to a separate option keyed with a Unit suffix.
        IDynamicItem itemInput = (IDynamicItem) optPeriod.getItem("input");
        new LabelTextBindingToOptionName(lblPWMPeriod, optPeriod);
        new TextBindingItem(txtPWMPeriod, itemInput);
        new ComboBindingOption(cmbPWMUnit, options.getOption("pwmPeriodUnit"));
        new LabelTextBindingToItemActualValue(lblPWMActual, itemInput);
        
        // output A period
        optPeriod = options.getOption("pinAPeriod");
        // optPeriod and itemInput are reused for each text-entry option; each binding already
        // received its reference, so reassigning the locals leaves earlier bindings untouched.
        itemInput = (IDynamicItem) optPeriod.getItem("input");
        new LabelTextBindingToOptionName(lblAValue, optPeriod);
        new TextBindingItem(txtAValue, itemInput);
        new ComboBindingOption(cmbAUnit, options.getOption("pinAPeriodUnit"));
        new LabelTextBindingToItemActualValue(lblAActual, itemInput);

        // output B period
        optPeriod = options.getOption("pinBPeriod");
        itemInput = (IDynamicItem) optPeriod.getItem("input");
        new LabelTextBindingToOptionName(lblBValue, optPeriod);
        new TextBindingItem(txtBValue, itemInput);
        new ComboBindingOption(cmbBUnit, options.getOption("pinBPeriodUnit"));
        new LabelTextBindingToItemActualValue(lblBActual, itemInput);
        
        // output A delay time
        labelAndComboBinding(lblADelay, cmbADelay, options.getOption("pinADelayTime"));
        
        // output B delay time
        labelAndComboBinding(lblBDelay, cmbBDelay, options.getOption("pinBDelayTime"));

        // output B wait time
        optPeriod = options.getOption("pinBWaitTime");
        // Wait time follows the same input-item pattern as the period options, paired with the
        // pinBWaitTimeUnit option.
        itemInput = (IDynamicItem) optPeriod.getItem("input");
        new LabelTextBindingToOptionName(lblBWait, optPeriod);
        new TextBindingItem(txtBWaitValue, itemInput);
        new ComboBindingOption(cmbBWaitUnit, options.getOption("pinBWaitTimeUnit"));
        new LabelTextBindingToItemActualValue(lblBWaitActual, itemInput);
        
        // output A init state
        labelAndComboBinding(lblAPinOut, cmbAPinOut, options.getOption("TRDIOA0InitialLevel"));
        
        // output B init state
        labelAndComboBinding(lblBPinOut, cmbBPinOut, options.getOption("TRDIOB0InitialLevel"));

        // cutoff ELC
        IOption optELC = options.getOption("ELC0Cutoff");
        // ELC cutoff is optional. When present, the check box binds to its enable item and
        // lblSetELC to that same item's selection; when absent, all three ELC controls are
        // disposed, removing two grid rows.
        if(optELC!=null){
            checkButtonBinding(chkCutSrcELC, options.getOption("ELC0Cutoff"));
            new LabelVisibleBindingToItemSelection(lblSetELC, options.getOption("ELC0Cutoff").getItem("enable"));
        }
        else{
            chkCutSrcELC.dispose();
            lblSetELC.dispose();
            lblNoteELC.dispose();
        }

        // cutoff INTP0
        checkButtonBinding(chkCutSrcINTP0, options.getOption("INTP0Cutoff"));
        // INTP0 cutoff is bound without a null check, so this key must exist; lblNoteINTP0 gets no
        // binding and keeps the message set at creation.
        new LabelVisibleBindingToItemSelection(lblSetINTP0, options.getOption("INTP0Cutoff").getItem("enable"));

        // cutoff pin states
        labelAndComboBinding(lblCutPinAState, cmbCutPinAState, options.getOption("TRDIOA0Cutoff"));
        labelAndComboBinding(lblCutPinBState, cmbCutPinBState, options.getOption("TRDIOB0Cutoff"));
        
        // interrupt setting 
        checkButtonBinding(chkCompareAInt, options.getOption("interruptCompareA0"));
        checkButtonBinding(chkCompareBInt, options.getOption("interruptCompareB0"));
        checkButtonBinding(chkOverflowInt, options.getOption("interruptOverflow0"));
        
        // interrupt priority
        labelAndComboBinding(lblIntPriority, cmbIntPriority, options.getOption("INTTRD0Priority"));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {

	}
	
	/**
	 * Binds a label and combo to one option, or disposes both when the option is null. Disposing
	 * the pair removes two cells from a two-column grid, so later rows keep their alignment; in
	 * the PWM group the delay combo spans three columns, so the pair still removes a whole row.
	 */
	private void labelAndComboBinding(Label label, Combo combo, IOption option)
	{
	    if (option != null) {
            new LabelBindingOption(label, option);
            new ComboBindingOption(combo, option);
       }
       else {
           label.dispose();
           combo.dispose();
       }
	}
	/**
	 * Binds a check box to the enable item of the option rather than to the option itself. With no
	 * option only the check box is disposed, so any label tied to it needs separate handling, as
	 * the ELC block does.
	 */
	private void checkButtonBinding(Button button, IOption option){
        if (option != null) {
            new CheckButtonBindingItem(button, option.getItem("enable"));
        }
        else {
           button.dispose();
        }
	}
}
