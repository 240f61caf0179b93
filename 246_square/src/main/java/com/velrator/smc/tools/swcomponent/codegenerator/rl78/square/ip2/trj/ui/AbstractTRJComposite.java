/*
 * Builds an SWT settings form with four stacked groups: clock source, timer value, output and
 * interrupt. Each widget is later bound to a named option of the allocatable being edited. The
 * constructor measures localized message strings once and stores the results as shared width
 * hints, so labels and combos line up across groups. After that, initializeUI gets the option
 * source through getAllocatable() and binds widgets by option name. Any widget whose option is
 * absent is disposed rather than left unbound. The other three lifecycle hooks do nothing, and the
 * widgets are protected so subclasses can reach them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class AbstractTRJComposite extends AbstractComposite {

    protected Group grpClockSetting;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActValue;
    protected Group grpTimerValueSetting;
    protected Label lblTimerValue;
    protected Text txtTimerValue;
    protected Combo cmbUnit;
    protected Label lblActValue;
    protected Group grpOutputSetting;
    protected Label lblOutputLevel;
    protected Combo cmbOutputLevel;
    protected Button btnTRJO0;
    protected Button btnSlow;
    protected Group grpInterruptSetting;
    protected Button btnInt;
    protected Label lblPriority;
    protected Combo cmbPriority;
    /**
     * These message strings serve only as measuring sticks for the width hints below; the texts
     * the widgets display are set separately.
     */
    private static final String LBL_WIDTH_STR = Messages.operationClock;
    private static final String LBL_ACTUAL_WIDTH = Messages.lblClockActualValue;
    private static final String CMB_WIDTH = Messages.elc;
    private static final String CMB_UNIT = Messages.unit;
    private int lblWidth;
    private int lblActualWidth;
    private int cmbWidth;
    private int cmbUnitWidth;
    /**
     * Left indent in pixels applied to the unit combo and to both actual-value labels, separating
     * them from the control on their left.
     */
    private int cmbHorizontalIndent = 15;
    private int txtWidth;

    public AbstractTRJComposite(Composite parent, int style) {
        super(parent, style);
        GC gc = new GC(parent);
        // Label column width is twice the rendered width of the operation-clock message, which
        // leaves room for longer label texts in any group.
        lblWidth = gc.textExtent(LBL_WIDTH_STR).x * 2;
        lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
        cmbWidth = gc.textExtent(CMB_WIDTH).x + 20;
        cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
        // Worked example: if the elc message measures 80 px and the unit message 30 px, then
        // cmbWidth is 100, cmbUnitWidth is 30 and txtWidth is 100 - 30 - 30 = 40. In general,
        // txtWidth plus cmbUnitWidth plus 30 equals cmbWidth.
        txtWidth = cmbWidth - cmbUnitWidth - 30;
        // A GC holds a native graphics resource, so it is released as soon as the measurements are
        // taken.
        gc.dispose();
        // One column, so each group created below takes its own row, in call order.
        setLayout(new GridLayout(1, false));

        // Each create method fills the protected widget fields that initializeUI later binds or
        // disposes, so these calls must run before it.
        createClockSourceSettingGrp(this, SWT.NONE);
        createTimerValueSettingGrp(this, SWT.NONE);
        createOutputSettingGrp(this, SWT.NONE);
        createInterruptSettingGrp(this, SWT.NONE);
    }

    protected void createClockSourceSettingGrp(Composite parent, int style) {
        grpClockSetting = new Group(parent, style);
        grpClockSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpClockSetting.setText(Messages.grpClockSourceSetting);
        // Three columns: label, combo, actual-value label. Only the last one grabs extra
        // horizontal space, so it absorbs any width change.
        grpClockSetting.setLayout(new GridLayout(3, false));

        lblClockSource = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");

        cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);

        lblClockActValue = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
        gdLblClockActValue.widthHint = lblActualWidth;
        lblClockActValue.setLayoutData(gdLblClockActValue);
        // Actual-value labels are drawn in the link foreground colour to set them apart from
        // editable controls.
        lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblClockActValue.setText(Messages.lblClockActualValue);
    }

    protected void createTimerValueSettingGrp(Composite parent, int style) {
        grpTimerValueSetting = new Group(parent, style);
        grpTimerValueSetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));
        grpTimerValueSetting.setText(Messages.grpTimerValueSetting);
        // Four columns: label, text field, unit combo, actual-value label. The text field plus the
        // indented unit combo occupy roughly the width of a combo in the other groups.
        grpTimerValueSetting.setLayout(new GridLayout(4, false));

        lblTimerValue = new Label(grpTimerValueSetting, SWT.NONE);
        GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblSquareWidth.widthHint = lblWidth;
        lblTimerValue.setLayoutData(gdLblSquareWidth);
        lblTimerValue.setText("Timer Value");

        txtTimerValue = new Text(grpTimerValueSetting, SWT.BORDER);
        GridData gdTxtSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtSquareWidth.widthHint = txtWidth;
        txtTimerValue.setLayoutData(gdTxtSquareWidth);
        txtTimerValue.setText("100");

        cmbUnit = new Combo(grpTimerValueSetting, SWT.READ_ONLY);
        GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
        gdCmbUnit.widthHint = cmbUnitWidth;
        cmbUnit.setLayoutData(gdCmbUnit);

        lblActValue = new Label(grpTimerValueSetting, SWT.NONE);
        GridData gdLblActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblActValue.horizontalIndent = cmbHorizontalIndent;
        gdLblActValue.widthHint = lblActualWidth;
        lblActValue.setLayoutData(gdLblActValue);
        lblActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActValue.setText(Messages.lblActualValue);
    }

    protected void createOutputSettingGrp(Composite parent, int style) {
        grpOutputSetting = new Group(parent, style);
        // Two columns, so the label and combo fill the first row and the two check boxes created
        // below share the second row.
        grpOutputSetting.setLayout(new GridLayout(2, false));
        grpOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
        grpOutputSetting.setText(Messages.grpOutputSetting);

        lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
        GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblOutputLevel.widthHint = lblWidth;
        lblOutputLevel.setLayoutData(gdLblOutputLevel);
        lblOutputLevel.setText("Output (TRJIO0)");

        cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
        GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbOutputLevel.widthHint = cmbWidth;
        cmbOutputLevel.setLayoutData(gdCmbOutputLevel);

        btnTRJO0 = new Button(grpOutputSetting, SWT.CHECK);
        btnTRJO0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        btnTRJO0.setText("Enable output (TRJO0)");

        btnSlow = new Button(grpOutputSetting, SWT.CHECK);
        btnSlow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        btnSlow.setText("Slow mode");
    }

    protected void createInterruptSettingGrp(Composite parent, int style) {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(Messages.grpInterruptSetting);
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        // Spans both columns, so the long check-box text sits alone on the first row above the
        // priority label and combo.
        btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnInt.setText("When the counter underflows, generate an interrupt (INTTRJ0)");

        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);

    }

    /**
     * Binds every widget to its option, looked up by a fixed name. The clock and timer parts are
     * handled inline because they bind more than one widget or item per option; the rest go
     * through the two helpers below.
     */
    protected void initializeUI() {
        // declare
        IAllocatableOptionSource optionSource;
        IOption optClockSource, optTimerValue;

        // ClockSource part
        optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optClockSource = optionSource.getOption("ClockSource");
        if (optClockSource != null) {
            new LabelBindingOption(lblClockSource, optClockSource);
            new ComboBindingOption(cmbClockSource, optClockSource);
            // Shows an actual value derived from the currently selected clock item and refreshes
            // whenever the selection or a calculated value changes.
            new LabelTextBindingToOptionSelection(lblClockActValue, optClockSource);
        } else {
            lblClockSource.dispose();
            cmbClockSource.dispose();
        }

        // Timer value part
        optTimerValue = optionSource.getOption("SquareWidth");
        if (optTimerValue != null) {
            new LabelTextBindingToOptionName(lblTimerValue, optTimerValue);
            // The "squareWidthText" item must implement IDynamicItem, otherwise this cast throws
            // ClassCastException. The same item also feeds the actual-value label on the next
            // line.
            new TextBindingItem(txtTimerValue, (IDynamicItem) optTimerValue.getItem("squareWidthText"));
            new LabelTextBindingToItemActualValue(lblActValue, optTimerValue.getItem("squareWidthText"));
            // The unit combo is bound to the separate "Unit" option, and only when "SquareWidth"
            // exists; otherwise it is disposed with the rest of the timer row.
            new ComboBindingOption(cmbUnit, optionSource.getOption("Unit"));
        } else {
            lblTimerValue.dispose();
            txtTimerValue.dispose();
            lblActValue.dispose();
            cmbUnit.dispose();
        }

        // TRJO0 (output part for TRJO)
        checkButtonBinding(btnTRJO0, optionSource.getOption("EnTRJO0"));

        // Output level
        labelAndComboBinding(lblOutputLevel, cmbOutputLevel, optionSource.getOption("OutputLevel"));

        // Slow mode
        checkButtonBinding(btnSlow, optionSource.getOption("SlowMode"));

        // INT (TRJ0 interrupt)
        checkButtonBinding(btnInt, optionSource.getOption("InterruptEnable"));

        // Priority (interrupt part)
        labelAndComboBinding(lblPriority, cmbPriority, optionSource.getOption("Priority"));

    }

    /**
     * Ties the check box to the option's "enable" item rather than to the option itself. When the
     * option is null the button is disposed, so no unbound check box remains in its group.
     */
    private void checkButtonBinding(Button button, IOption option) {
        if (option != null) {
            new CheckButtonBindingItem(button, option.getItem("enable"));
        } else {
            button.dispose();
        }
    }

    /**
     * Binds the label to the option's name and the combo to its items as a pair. When the option
     * is null both widgets are disposed together, so neither appears without the other.
     */
    private void labelAndComboBinding(Label label, Combo combo, IOption option) {
        if (option != null) {
            new LabelBindingOption(label, option);
            new ComboBindingOption(combo, option);
        } else {
            label.dispose();
            combo.dispose();
        }
    }

    /**
     * Left empty: this form keeps no option state beyond the bindings made in initializeUI.
     */
    protected void initializeOption() {
    }

    protected void deinitializeOption() {
    }

    /**
     * Nothing to undo here; each binding that registers listeners, such as
     * LabelTextBindingToOptionSelection, removes them itself when its widget is disposed.
     */
    protected void deinitializeUI() {
    }

}
