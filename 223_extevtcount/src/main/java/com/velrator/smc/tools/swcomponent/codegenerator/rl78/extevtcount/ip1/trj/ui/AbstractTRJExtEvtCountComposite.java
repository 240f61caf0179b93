/*
 * Builds an SWT settings form for an external event counter on a timer and ties its widgets to
 * configuration options. The constructor measures two localized strings to get label, combo and
 * text widths, then creates six groups in a one-column grid, from top to bottom. The widgets start
 * empty; initializeUI later looks up each option by key and attaches binding objects that link a
 * widget to an option or to one of its items. Where an option is absent, its check button, or its
 * label and combo pair, is disposed, while the other widgets stay unbound. Subclasses may override
 * each create method, and all of them write the protected fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * TRJ Abstract Composite
 */
public class AbstractTRJExtEvtCountComposite extends AbstractComposite {

	/** Group. Count Value Setting */
	protected Group grpCountValueSetting;
	/** Label. Count */
	protected Label lblCountValue;
	/** TextBox. Count Value */
	protected Text txtCountValue;
	/** Group. Input Setting */
	protected Group grpInputSetting;
	/** CheckBox. Valid TRJO0 input method */
	protected Button btnTRJO0input;
	/** Label. Sampling clock*/
	protected Label lblSamplingClock;
	/** Combo. Sampling clock*/
	protected Combo cmbSamplingClock;
	/** Label. Sampling Frequence */
	protected Label lblSamplingFrequence;
	/** Label. Event Input */
	protected Label lblEventInput;
	/** Combo. Event Input */
	protected Combo cmbEventInput;
	/** Label. Intp */
	protected Label lblIntp;
	/** Label. Polarity Select */
	protected Label lblPolaritySelect;
	/** Label. Output Select */
	protected Label lblOutputSelect;
	/** Combo. Polarity */
	protected Combo cmbPolarity;
	/** Combo. Output Signal */
	protected Combo cmbOutputSignal;
	/** Label. Output Signal */
	protected Label lblOutputSignal;
	/** Group. Input polarity setting */
	protected Group grpInputPolaritySetting;
	/** RadioButton. One edge mode */
	protected Button btnOneEdge;
	/** RadioButton. Both edges mode */
	protected Button btnBothEdges;
	/** Group. polarity swith setting */
	protected Group grpPolaritySwitchSetting;
	/** RadioButton. Count in low-level */
	protected Button btnCountingLow;
	/** RadioButton. Count in high-level */
	protected Button btnCountingHigh;
	/** Group. Output Setting */
	protected Group grpOutputSetting;
	/** Label. Output level */
	protected Label lblOutputLevel;
	/** Combo. Output level */
	protected Combo cmbOutputLevel;
	/** CheckBox. TRJO0 pin output */
	protected Button btnTRJO0;
	/** CheckBox. Slow mode */
	protected Button btnSlow;
	/** Group. Interrupt setting */
	protected Group grpInterruptSetting;
	/** Interrupt Enable */
	protected Button btnInt;
	/** Label. Priority */
	protected Label lblPriority;
	/** Combo. Priority */
	protected Combo cmbPriority;

	// ----------------------------------------------------
	/** Label width. Operation clock */
	private static final String LBL_WIDTH_STR = MessagesIP1TRJ.operationClock;
	/** Combo width */
	private static final String CMB_WIDTH = MessagesIP1TRJ.elc;
	/** Label width */
	private int lblWidth;
	/** Label width2*/
	private int lblWidth2;
	/** combo width */
	private int cmbWidth;
	/** Text width */
	private int txtWidth;

	/** Label Option mapping. */
	private IOption optSampling;
	/**
	 * Each of these holds the option found under a fixed key by initializeOption; null means the
	 * option source has nothing under that key, and initializeUI then skips or disposes the
	 * widgets that would show it.
	 */
	private IOption optEventInput;
	private IOption optPolarity;
	private IOption optOutputSignal;
	private IOption optTimerValue;
	private IOption optInputPolarity;
	private IOption optPolaritySwitch;
	private IOption optTrjo0Input;
	private IOption optTrjo0;
	private IOption optSlow;
	private IOption optEnable;
	private IOption optLabelSampling;
	private IOption optPriority;

	/**
	 * Only used to widen the count text box, so it is 15 pixels wider than the combos.
	 */
	private int cmbHorizontalIndent = 15;

	/**
	 * Widths must be measured before any group is built, because every create method reads them
	 * for its width hints; built earlier, the groups would get zero hints.
	 */
	public AbstractTRJExtEvtCountComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font; it holds a native resource, so it is disposed
		// as soon as measuring ends.
		GC gc=new GC(parent);
		// Example: if the operation-clock text measures 60 pixels, lblWidth is 120 and lblWidth2
		// is 220; if the combo text measures 50, cmbWidth is 70 and txtWidth is 85.
		lblWidth=gc.textExtent(LBL_WIDTH_STR).x*2;
		cmbWidth=gc.textExtent(CMB_WIDTH).x+20;
		txtWidth=cmbWidth+cmbHorizontalIndent;
		lblWidth2=lblWidth+100;
		gc.dispose();

		// One column, so each group takes its own row in the order created below.
		setLayout(new GridLayout(1, false));

		// create TRJ composite
		createCountValueSettingGrp(this, 0);
		createInputSettingGrp(this, 0);
		createInputPolaritySettingGrp(this, 0);
		createPolaritySwitchSettingGrp(this, 0);
		createOutputSettingGrp(this, 0);
		createInterruptSettingGrp(this, 0);
	}

	/**
	 * Create grpCountValueSetting
	 *
	 * @param parent
	 * @param style
	 */
	protected void createCountValueSettingGrp(Composite parent, int style) {
		// Two columns: the count label at the wider label width, then a bordered text box at
		// txtWidth.
		grpCountValueSetting = new Group(parent, style);
		grpCountValueSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCountValueSetting.setText(MessagesIP1TRJ.grpCountValueSetting);
		grpCountValueSetting.setLayout(new GridLayout(2, false));

		lblCountValue = new Label(grpCountValueSetting, SWT.NONE);
		GridData gdlblcount=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblcount.widthHint=lblWidth2;
		lblCountValue.setLayoutData(gdlblcount);
		lblCountValue.setText(MessagesIP1TRJ.txtcount);

		txtCountValue = new Text(grpCountValueSetting, SWT.BORDER);
		GridData gdtxtcount=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtcount.widthHint=txtWidth;
		txtCountValue.setLayoutData(gdtxtcount);
	}

	/**
	 * Create grpInputSetting
	 *
	 * @param parent
	 * @param style
	 */
	protected void createInputSettingGrp(Composite parent, int style) {
		grpInputSetting = new Group(parent, style);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(MessagesIP1TRJ.grpInputSetting);
		// Three columns. The check box spans the whole first row; each later row is a label, a
		// read-only combo and, in the third column, a note label. The polarity row has no note, so
		// its combo spans two columns.
		grpInputSetting.setLayout(new GridLayout(3, false));

		btnTRJO0input = new Button(grpInputSetting, SWT.CHECK);
		btnTRJO0input.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblSamplingClock = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSampling=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The sampling label uses lblWidth2 while the labels below use lblWidth, so this one is
		// 100 pixels wider.
		gdlblSampling.widthHint=lblWidth2;
		lblSamplingClock.setLayoutData(gdlblSampling);

		cmbSamplingClock = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcombosampling=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombosampling.widthHint=cmbWidth;
		cmbSamplingClock.setLayoutData(gdcombosampling);

		lblSamplingFrequence = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblSamplingFrequence=new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// A 1000-pixel width hint lets the note column ask for room for a long actual-value text,
		// and the 25-pixel indent sets it apart from the combo.
		gdlblSamplingFrequence.widthHint=1000;
		gdlblSamplingFrequence.horizontalIndent=25;
		lblSamplingFrequence.setLayoutData(gdlblSamplingFrequence);
		lblSamplingFrequence.setText(MessagesIP1TRJ.lblSamplingFrequence);

		lblEventInput = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblEventInput=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblEventInput.widthHint=lblWidth;
		lblEventInput.setLayoutData(gdlblEventInput);

		cmbEventInput = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcomboEventInput=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomboEventInput.widthHint=cmbWidth;
		cmbEventInput.setLayoutData(gdcomboEventInput);

		lblIntp = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblIntp=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntp.widthHint=1000;
		gdlblIntp.horizontalIndent=25;
		lblIntp.setLayoutData(gdlblIntp);
		// Same colour as the output-signal note below; initializeUI ties this label's visibility
		// to the intp4 item of the event input option.
		lblIntp.setForeground(SWTResourceManager.getColor(36));
		lblIntp.setText(MessagesIP1TRJ.lblIntp);

		lblPolaritySelect = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblPolaritySelect=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPolaritySelect.widthHint=lblWidth;
		lblPolaritySelect.setLayoutData(gdlblPolaritySelect);

		cmbPolarity = new Combo(grpInputSetting, SWT.READ_ONLY);
		// Grabs spare width and covers the note column, since this row has no third widget.
		GridData gdcomboPolarity=new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcomboPolarity.widthHint=cmbWidth;
		cmbPolarity.setLayoutData(gdcomboPolarity);

		lblOutputSelect = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblOutputSelect=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblOutputSelect.widthHint=lblWidth;
		lblOutputSelect.setLayoutData(gdlblOutputSelect);

		cmbOutputSignal = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcomboOutputSignal = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboOutputSignal.widthHint = cmbWidth;
		cmbOutputSignal.setLayoutData(gdcomboOutputSignal);

		// The text set here is a default; initializeUI binds the label's text to the output signal
		// option's item name and its enabled state to that option.
		lblOutputSignal = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblOutputSignal=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputSignal.widthHint = 1000;
		gdLblOutputSignal.horizontalIndent = 25;
		lblOutputSignal.setLayoutData(gdLblOutputSignal);
		lblOutputSignal.setForeground(SWTResourceManager.getColor(36));
		lblOutputSignal.setText(MessagesIP1TRJ.lblOutputSignal);
	}

	/**
	 * Create grpInputPolaritySetting
	 *
	 * @param parent
	 * @param style
	 */
	protected void createInputPolaritySettingGrp(Composite parent, int style) {
		grpInputPolaritySetting = new Group(parent, style);
		grpInputPolaritySetting.setLayout(new GridLayout(2, false));
		// Not stretched horizontally, unlike the count, input and interrupt groups.
		grpInputPolaritySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInputPolaritySetting.setText(MessagesIP1TRJ.grpInputPolaritySetting);

		// Two columns put both radio buttons on one row, the first held at lblWidth2.
		btnOneEdge = new Button(grpInputPolaritySetting, SWT.RADIO);
		GridData gdbtnOneEdge=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnOneEdge.widthHint=lblWidth2;
		btnOneEdge.setLayoutData(gdbtnOneEdge);

		btnBothEdges = new Button(grpInputPolaritySetting, SWT.RADIO);
		btnBothEdges.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Create grpPolaritySwithSetting
	 *
	 * @param parent
	 * @param style
	 */
	protected void createPolaritySwitchSettingGrp(Composite parent, int style) {
		grpPolaritySwitchSetting = new Group(parent,style);
		grpPolaritySwitchSetting.setLayout(new GridLayout(2, false));
		grpPolaritySwitchSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpPolaritySwitchSetting.setText(MessagesIP1TRJ.grpPolaritySwitchSetting);

		// Each radio button spans both columns, so low and high sit on separate rows.
		btnCountingLow = new Button(grpPolaritySwitchSetting, SWT.RADIO);
		btnCountingLow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		btnCountingHigh = new Button(grpPolaritySwitchSetting, SWT.RADIO);
		btnCountingHigh.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	}

	/**
	 * Create grpOutputSetting
	 *
	 * @param parent
	 * @param style
	 */
	protected void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOutputSetting.setText(MessagesIP1TRJ.grpOutputSetting);

		// As with the edge buttons, the first check box takes lblWidth2 and the slow-mode box
		// follows on the same row.
		btnTRJO0 = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRJO0=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnTRJO0.widthHint=lblWidth2;
		btnTRJO0.setLayoutData(gdbtnTRJO0);

		btnSlow = new Button(grpOutputSetting, SWT.CHECK);
		btnSlow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Create INTERRUPT composite
	 *
	 * @param parent
	 * @param style
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1TRJ.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		// The enable check box spans both columns; the priority label and combo form the next row.
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint=lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbPriority.widthHint=cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}

	@Override
	protected void initializeUI() {

		// Options must be looked up first, since every null check below reads the fields this call
		// sets.
		initializeOption();
        if (optSampling != null) {
            new LabelBindingOption(lblSamplingClock, optSampling);
            new ComboBindingOption(cmbSamplingClock, optSampling);
            new LabelTextBindingToOptionActualValue(lblSamplingFrequence,optSampling);
        }
        if (optEventInput != null) {
            new LabelBindingOption(lblEventInput, optEventInput);
            new ComboBindingOption(cmbEventInput, optEventInput);
            // The intp note's visibility follows the selection of the event input item keyed
            // intp4.
            new LabelVisibleBindingToItemSelection(lblIntp, optEventInput
                    .getItem("intp4"));
        }
        if (optInputPolarity != null) {
            // Each radio button is tied to one item of the option, chosen by item key.
            new RadioButtonBindingItem(btnOneEdge, optInputPolarity
                    .getItem("oneEdge"));
            new RadioButtonBindingItem(btnBothEdges, optInputPolarity
                    .getItem("bothEdges"));
        }
        if (optPolaritySwitch != null) {
            new RadioButtonBindingItem(btnCountingLow, optPolaritySwitch
                    .getItem("countLow"));
            new RadioButtonBindingItem(btnCountingHigh, optPolaritySwitch
                    .getItem("countHigh"));
        }
        if (optPolarity != null) {
            new LabelBindingOption(lblPolaritySelect, optPolarity);
            new ComboBindingOption(cmbPolarity, optPolarity);
        }
        if (optOutputSignal != null) {
            new LabelBindingOption(lblOutputSelect, optOutputSignal);
            new ComboBindingOption(cmbOutputSignal, optOutputSignal);
            new LabelTextBindingToItemName(lblOutputSignal,optOutputSignal);
            new LabelEnableBindingToOptionEnable(lblOutputSignal,optOutputSignal);
        }
        if (optTimerValue != null) {
            // The CountValue item must be an IDynamicItem, or the cast throws ClassCastException.
            new TextBindingItem(txtCountValue, (IDynamicItem) optTimerValue.getItem("CountValue"));
		}
        // These four calls, and the two label and combo calls below, dispose their widgets when
        // the option is missing, rather than leaving them unbound.
        checkButtonBinding(btnTRJO0input, optTrjo0Input);
        checkButtonBinding(btnTRJO0, optTrjo0);
        checkButtonBinding(btnSlow, optSlow);
        checkButtonBinding(btnInt, optEnable);
        // optLabelSampling reads the same SamplingClock key as optSampling, so when that option
        // exists the sampling label and combo get a second pair of bindings; when it is missing,
        // the block above was skipped and this call disposes both widgets.
        labelAndComboBinding(lblSamplingClock, cmbSamplingClock, optLabelSampling);
        labelAndComboBinding(lblPriority, cmbPriority, optPriority);
    }

    /**
     * Binds the check box to the option's item keyed enable; with no option the button is
     * disposed, so any later use of that field reaches a disposed widget.
     */
    private void checkButtonBinding(Button button, IOption option) {
        if(option != null){
            new CheckButtonBindingItem(button, option.getItem("enable"));
        }else{
            button.dispose();
        }
    }

    /**
     * Binds the label and the combo to the whole option, or disposes both when it is null.
     */
    private void labelAndComboBinding(Label label, Combo combo, IOption opt) {
        if (opt != null){
            new LabelBindingOption(label, opt);
            new ComboBindingOption(combo, opt);
        }else{
            label.dispose();
            combo.dispose();
        }
    }

    protected void initializeOption() {
        // The adapter is used without a null check, so the allocatable must supply an
        // IAllocatableOptionSource; each lookup below may return null, which initializeUI handles
        // widget by widget.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optSampling = optionSource.getOption("SamplingClock");
        optEventInput = optionSource.getOption("EventInput");
        optPolarity = optionSource.getOption("Polarity");
        optOutputSignal = optionSource.getOption("OutputSignal");
        optTimerValue = optionSource.getOption("CountValue");
        optTrjo0Input = optionSource.getOption("Trjo0Input");
        optTrjo0 = optionSource.getOption("EnTRJO0");
        optSlow = optionSource.getOption("SlowMode");
        optEnable = optionSource.getOption("InterruptEnable");
        optLabelSampling = optionSource.getOption("SamplingClock");
        optPriority = optionSource.getOption("Priority");
        optInputPolarity = optionSource.getOption("inputPolarity");
        optPolaritySwitch = optionSource.getOption("polaritySwitch");
    }

	/**
	 * Left empty, so nothing created by initializeUI is undone here.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Also empty; the option fields keep their last values.
	 */
	@Override
	protected void deinitializeOption() {
	}

}
