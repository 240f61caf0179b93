/*
 * Builds the DOC settings page from two groups and binds each widget to its option. The
 * constructor measures two message strings to size the columns, then builds a data-operation group
 * with three columns and an interrupt group with two. initializeUI, run later, connects the
 * widgets to the options "OperationModeOption", "OperationSize", "ConditionSeleOption",
 * "IntialValue", "IntialValue_Upper", "DOPCFEnable" and "PriorityOption". The ids must match those
 * that AbstractDOCIP2 and the calculator read. Most label texts come from those bindings, not from
 * the constructor.
 */
package com.velrator.smc.swc.cg.rx.doc.ip2.ui;

import com.velrator.smc.swc.cg.rx.doc.ip2.HottrackLabelBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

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

/*
 * Represents DOC ComponentComposite.
 * 
 */
public class DOCCompositeIP2 extends AbstractComposite
{
    /**
     * The text measured for the first column is the initial-value label's own text, so that column
     * fits it.
     */
    private String firstColWidthStr = Messages.doca_comInitialValue2;
    private String comboItemStr = Messages.doc_SubtractionMode;
    /**
     * The constructor replaces this default with a measured width.
     */
    private int firstColWidth = 300;
    /**
     * The constructor also replaces this default with a measured width.
     */
    private int comboItemWidth = 120;

    /** Basic setting */
    protected Group grpDataOperationSetting;
    protected Group grpInterruptSetting;
    protected Label lblOpertionMode;
    protected Combo cmbOperMode;
    protected Label lblSize;
    protected Combo cmbSize;
    protected Label lblDecConSelection;
    protected Combo cmbDeteConSelection;
    protected Label lblHottrack;
    protected Label lblComRefer;
    protected Label lblIntialValue;
    protected Label lblIntialValueUpper;
    protected Text textInitialValue;
    protected Text textInitialValueUpper;
    protected Button btnEnableInterrupt;
    protected Combo cmbPriority;
    protected Label lblPriority;

    /**
     * Creates graphical contents.
     * 
     * @param parent
     *            parent component.
     * @param style
     *            style.
     */
    public DOCCompositeIP2(Composite parent, int style)
    {
        super(parent, style);
        // The GC measures text in the parent's font. It is disposed right after, because a GC
        // holds a native resource.
        GC gc = new GC(parent);
        // Example: if the string measures 200 pixels, every first-column label gets a width hint
        // of 225.
        this.firstColWidth = gc.textExtent(this.firstColWidthStr).x + 25;
        // Combos use the width of the subtraction-mode text plus 50 pixels, which leaves room for
        // the drop-down arrow.
        this.comboItemWidth = gc.textExtent(this.comboItemStr).x + 50;
        gc.dispose();

        this.setLayout(new GridLayout(1, false));

        this.grpDataOperationSetting = new Group(this, SWT.NONE);
        this.grpDataOperationSetting.setText(Messages.doc_dataOperSetting);
        // Each row must fill exactly three cells. For example, a label plus a combo that spans two
        // cells fills one row.
        GridLayout glgrpDataOperationSetting = new GridLayout(3, false);
        this.grpDataOperationSetting.setLayout(glgrpDataOperationSetting);
        this.grpDataOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        this.lblOpertionMode = new Label(this.grpDataOperationSetting, SWT.NONE);
        GridData gdlblOperationMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblOperationMode.widthHint = this.firstColWidth;
        this.lblOpertionMode.setLayoutData(gdlblOperationMode);
        this.cmbOperMode = new Combo(this.grpDataOperationSetting, SWT.READ_ONLY);
        // The combo spans two cells, so this row has no third widget.
        GridData gdcmbOperMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbOperMode.widthHint = this.comboItemWidth;
        this.cmbOperMode.setLayoutData(gdcmbOperMode);

        this.lblSize = new Label(this.grpDataOperationSetting, SWT.NONE);
        GridData gdlblSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSize.widthHint = this.firstColWidth;
        this.lblSize.setLayoutData(gdlblSize);
        this.cmbSize = new Combo(this.grpDataOperationSetting, SWT.READ_ONLY);
        GridData gdcmbSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbSize.widthHint = this.comboItemWidth;
        this.cmbSize.setLayoutData(gdcmbSize);

        this.lblDecConSelection = new Label(this.grpDataOperationSetting, SWT.NONE);
        GridData gdlblDeCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDeCondition.widthHint = this.firstColWidth;
        this.lblDecConSelection.setLayoutData(gdlblDeCondition);
        this.cmbDeteConSelection = new Combo(this.grpDataOperationSetting, SWT.READ_ONLY);
        // This combo takes only one cell, because the hot-track label fills the third cell of the
        // row.
        GridData gdcmbDeteConSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbDeteConSelection.widthHint = this.comboItemWidth;
        this.cmbDeteConSelection.setLayoutData(gdcmbDeteConSelection);
        this.lblHottrack = new Label(this.grpDataOperationSetting, SWT.NONE);
        // Starts hidden; HottrackLabelBindingOptionItem sets its text and shows it once bound.
        this.lblHottrack.setVisible(false);
        this.lblHottrack.setForeground(SWTResourceManager.getColor(36));
        // The label grabs the leftover width, so a long formula does not shift the other columns.
        GridData gdlblHottrack = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        this.lblHottrack.setLayoutData(gdlblHottrack);

        this.lblComRefer = new Label(this.grpDataOperationSetting, SWT.NONE);
        this.lblComRefer.setText(Messages.doc_comInitialValue1);
        // Spans all three columns as a heading line above the two initial-value fields.
        GridData gdlblComRefer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdlblComRefer.widthHint = this.firstColWidth;
        this.lblComRefer.setLayoutData(gdlblComRefer);
        this.lblIntialValue = new Label(this.grpDataOperationSetting, SWT.NONE);
        // Set directly here, because initializeUI binds no label to this one; the upper label gets
        // its text from its binding.
        this.lblIntialValue.setText(Messages.doca_comInitialValue2);
        GridData gdlblIntialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntialValue.widthHint = this.firstColWidth;
        this.lblIntialValue.setLayoutData(gdlblIntialValue);
        this.textInitialValue = new Text(this.grpDataOperationSetting, SWT.BORDER);
        GridData gdcmbInitialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // Text fields are 15 pixels wider than the combos.
        gdcmbInitialValue.widthHint = this.comboItemWidth + 15;
        this.textInitialValue.setLayoutData(gdcmbInitialValue);
        this.lblIntialValueUpper = new Label(this.grpDataOperationSetting, SWT.NONE);
        GridData gdlblIntialValueUpper = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntialValueUpper.widthHint = this.firstColWidth;
        this.lblIntialValueUpper.setLayoutData(gdlblIntialValueUpper);
        this.textInitialValueUpper = new Text(this.grpDataOperationSetting, SWT.BORDER);
        GridData gdtextInitialValueUpper = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdtextInitialValueUpper.widthHint = this.comboItemWidth + 15;
        this.textInitialValueUpper.setLayoutData(gdtextInitialValueUpper);

        this.grpInterruptSetting = new Group(this, SWT.NONE);
        GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        this.grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        // Two columns: the checkbox row needs a filler cell, and the priority row takes label plus
        // combo.
        GridLayout glgrpInterruptSetting = new GridLayout(2, false);
        this.grpInterruptSetting.setLayout(glgrpInterruptSetting);
        this.grpInterruptSetting.setText(Messages.doc_interruptSetting);
        this.btnEnableInterrupt = new Button(this.grpInterruptSetting, SWT.CHECK);
        this.btnEnableInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Without this filler the priority label would move up into the checkbox row.
        new Label(this.grpInterruptSetting, SWT.NONE);// placeholder for the second column

        this.lblPriority = new Label(this.grpInterruptSetting, SWT.NONE);
        GridData gdlblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblPriority.widthHint = this.firstColWidth;
        this.lblPriority.setLayoutData(gdlblPriority);
        this.cmbPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY | SWT.BORDER);
        GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPriority.widthHint = this.comboItemWidth;
        this.cmbPriority.setLayoutData(gdcmbPriority);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption()
    {
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
     */
    @Override
    protected void initializeUI()
    {
        // All bindings read options from the allocatable, so this must run after an allocatable is
        // attached.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        new LabelBindingOption(this.lblOpertionMode, options.getOption("OperationModeOption"));
        new ComboBindingOption(this.cmbOperMode, options.getOption("OperationModeOption"));

        new LabelBindingOption(this.lblSize, options.getOption("OperationSize"));
        new ComboBindingOption(this.cmbSize, options.getOption("OperationSize"));

        new LabelBindingOption(this.lblDecConSelection, options.getOption("ConditionSeleOption"));
        new ComboBindingOption(this.cmbDeteConSelection, options.getOption("ConditionSeleOption"));
        // The combo and the hot-track label share ConditionSeleOption, so changing the combo
        // changes the formula text.
        new HottrackLabelBindingOptionItem(this.lblHottrack, options.getOption("ConditionSeleOption"));
        // The text binds to the item inside the option, the same item that AbstractDOCIP2 formats
        // as hex and the calculator checks.
        new TextBindingItem(this.textInitialValue, (IDynamicItem) options.getOption("IntialValue").getItem("IntialValue"));
        new LabelBindingOption(this.lblIntialValueUpper, options.getOption("IntialValue_Upper"));
        new TextBindingItem(this.textInitialValueUpper, (IDynamicItem) options.getOption("IntialValue_Upper").getItem("IntialValue_Upper"));
        // The checkbox binds to the Enable item of DOPCFEnable, not to the whole option.
        new CheckButtonBindingItem(this.btnEnableInterrupt, options.getOption("DOPCFEnable").getItem("Enable"));
        new LabelBindingOption(this.lblPriority, options.getOption("PriorityOption"));
        new ComboBindingOption(this.cmbPriority, options.getOption("PriorityOption"));
        // The label's enabled state follows PriorityOption, so it greys out when that option is
        // inactive.
        new LabelEnableBindingToOptionEnable(this.lblPriority, options.getOption("PriorityOption"));
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    @Override
    protected void deinitializeOption()
    {
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI()
    {
    }
}
