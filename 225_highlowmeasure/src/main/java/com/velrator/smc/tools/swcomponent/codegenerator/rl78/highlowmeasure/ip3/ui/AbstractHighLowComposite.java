/*
 * Builds the SWT settings panel for high- and low-level width measurement and ties its widgets to
 * allocatable options. The constructor measures two sample strings with a GC to size labels and
 * combos, then creates four stacked groups: prescaler, input source, measurement and interrupt.
 * initializeOption looks up seven options by their IP3Constants names into private fields.
 * initializeUI reads those fields and creates a binding object between each widget and its option,
 * skipping any option that is null, so it binds nothing if it runs before initializeOption. The
 * prompt label is bound to the counting clock option so its range text follows that option's
 * selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.IP3Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.LabelTextBindingToRange;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.MessagesIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * High- Low-level width measurement with input pulse interval interface
 * composite.
 */
@SuppressWarnings("PMD.ExcessiveAttributeLength")
public class AbstractHighLowComposite extends AbstractComposite {

	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblPromptInfo;

	protected Group grpInputSetting;
	protected Label lblInputSrc;
	protected Combo cmbInputSrc;
	protected Label lblSet;

	protected Group grpInPulse;
	protected Button btnNoiseFilter;
	protected Label lblMeasureLevel;
	protected Combo cmbMeasureLevel;

	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Label lblTimnFixed;

	/**
	 * Set only by initializeOption; each init method checks its field for null before binding, so
	 * a missing option leaves its widgets showing the text set at creation.
	 */
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optInputSource;
	private IOption optNoiseFilter;
	private IOption optMeasureLevel;
	private IOption optIntEnable;
	private IOption optIntPriority;

	/** String used to calculate the label width. */
	private static final String LBL_WIDTH_STR = MessagesIP3.measureLevel;

	/** String used to calculate the combo width. */
	private static final String CMB_WIDTH = MessagesIP3.highLevel;

	/**
	 * Label width hint: measured width of MessagesIP3.measureLevel plus 100 pixels; the prompt
	 * label uses three times this.
	 */
	private int lblWidth;

	/**
	 * Combo width hint: twice the measured width of MessagesIP3.highLevel.
	 */
	private int cmbWidth;

	/**
	 * default constructor.
	 *
	 * @param parent parent
	 * @param style style
	 */
	public AbstractHighLowComposite(Composite parent, int style) {
		super(parent, style);

		// calculate widths of labels and combos
		GC gc = new GC(parent);
		// Measured with the parent's font; for example, if measureLevel measures 120 pixels,
		// lblWidth is 220 and the prompt label hint is 660.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x
				+ 100;
		// For example, if highLevel measures 40 pixels, cmbWidth is 80.
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
		// The GC holds a native graphics resource, so it is disposed as soon as both widths are
		// known and before any group is built.
		gc.dispose();

		setLayout(new GridLayout(1, false));

		// The widths must already be set here because every create method reads them for its width
		// hints; creation order is also the top-to-bottom order in the one-column layout.
		createPrescalerSettingGrp(this, 0);
		createInputSrcSettingGrp(this, 0);
		createMeasureSettingGrp(this, 0);
		createInterruptSettingGrp(this, 0);
	}

	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP3.grpPrescalerSetting);
		// Two columns, so each label sits left of its combo.
		grpPrescalerSetting.setLayout(new GridLayout(2, false));

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		// This fixed text is what remains if initializeUI finds no operation clock option and
		// creates no binding for the label.
		lblOperationClock.setText("Operation clock");

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
		// Spans both columns so the prompt runs on its own row below the clock source combo.
		GridData gd_lblPromptInfo = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gd_lblPromptInfo.widthHint = lblWidth * 3;
		lblPromptInfo.setLayoutData(gd_lblPromptInfo);
		// The message keeps the [#n0] and [#n1] tokens that initializePrescalerSettingUI later
		// replaces with channel names.
		lblPromptInfo.setText(MessagesIP3.lblPromptInfo);
	}

	private void createInputSrcSettingGrp(Composite parent, int style) {
		grpInputSetting = new Group(parent, style);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInputSetting.setText(MessagesIP3.grpInputSetting);
		// Three columns: the fixed TImn label, the input source label and its combo fill the first
		// row, so lblSet wraps to the start of a second row.
		grpInputSetting.setLayout(new GridLayout(3, false));

		lblTimnFixed = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblTimnFixed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblTimnFixed.widthHint = lblWidth;
		lblTimnFixed.setLayoutData(gdLblTimnFixed);
		lblTimnFixed.setText(MessagesIP3.lblTimnFixedInfo);

		lblInputSrc = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblInputSrc = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblInputSrc.widthHint = lblWidth;
		lblInputSrc.setLayoutData(gdLblInputSrc);
		lblInputSrc.setText("Input Source");

		cmbInputSrc = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdCmbInputSrc = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbInputSrc.widthHint = cmbWidth;
		cmbInputSrc.setLayoutData(gdCmbInputSrc);

		lblSet = new Label(grpInputSetting, SWT.NONE);
		lblSet.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblSet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblSet.widthHint = lblWidth;
		lblSet.setLayoutData(gdLblSet);
		lblSet.setText(MessagesIP3.lblSetInfo);

	}

	private void createMeasureSettingGrp(Composite parent, int style) {
		grpInPulse = new Group(parent, style);
		grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		grpInPulse.setText(MessagesIP3.grpMeasureSetting);
		grpInPulse.setLayout(new GridLayout(2, false));

		btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
		// Spans both columns so the measurement level label and combo fall together on the next
		// row.
		btnNoiseFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));
		btnNoiseFilter
				.setText("Enable using noise filer of TI00 pin input signal");

		lblMeasureLevel = new Label(grpInPulse, SWT.NONE);
		GridData gdLblMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblMeasureLevel.widthHint = lblWidth;
		lblMeasureLevel.setLayoutData(gdLblMeasureLevel);
		lblMeasureLevel.setText("Measurement level select");

		cmbMeasureLevel = new Combo(grpInPulse, SWT.READ_ONLY);
		GridData gdCmbMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbMeasureLevel.widthHint = cmbWidth;
		cmbMeasureLevel.setLayoutData(gdCmbMeasureLevel);

	}

	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP3.grpInterruptSetting);

		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns so the priority label and combo fall together on the next row.
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2,
				1));
		btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}

	/**
	 * Options come from the allocatable's IAllocatableOptionSource adapter; the UI steps treat any
	 * null result as an absent option.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = (getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
		optOperationClock = optionSource
				.getOption(IP3Constants.OPTION_OPERATION_CLOCK);
		optCountingClock = optionSource
				.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
		optInputSource = optionSource
				.getOption(IP3Constants.OPTION_INPUT_SOURCE);

		optNoiseFilter = optionSource
				.getOption(IP3Constants.OPTION_NOISE_FILTER);
		optMeasureLevel = optionSource
				.getOption(IP3Constants.OPTION_MEASURE_LEVEL);
		optIntEnable = optionSource
				.getOption(IP3Constants.OPTION_INT_ENABLE);
		optIntPriority = optionSource
				.getOption(IP3Constants.OPTION_INT_PRIORITY);
	}

	@Override
	protected void initializeUI() {

		// Group initializers run in the same order the groups were built.
		initializePrescalerSettingUI();
		initializeInputSrcSettingUI();
		initializeMeasureSettingUI();
		initializeInterruptSettingUI();
	}

	private void initializePrescalerSettingUI() {
		// Replaces [#n0] and [#n1] in the label's current text with the Level0 and Level1 channel
		// names. After the first call the tokens are gone, so a repeated call leaves the text
		// unchanged. This runs before the range binding below is created, so that binding starts
		// from a label whose channel names are already filled in.
		lblPromptInfo.setText(lblPromptInfo.getText()
				.replace("[#n0]",
						getAllocatable().getChannel(ChannelLevel.Level0))
				.replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));

		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock,
					optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}

		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// The prompt label is bound to the counting clock option as well;
			// LabelTextBindingToRange fills {Actual}, {Min} and {Max} from the selected item's
			// ClockPromptCalculator and enables the label with the option.
			new LabelTextBindingToRange(lblPromptInfo, optCountingClock);
		}
	}

	private void initializeInputSrcSettingUI() {
		if (optInputSource != null) {
			new LabelTextBindingToOptionName(lblInputSrc, optInputSource);
			new ComboBindingOption(cmbInputSrc, optInputSource);

			// Two bindings share lblSet: one tied to the TImn item of the input source option, the
			// other to that option's item name.
			new LabelInvisibleBindingToItemSelection(lblSet,
					optInputSource.getItem(IP3Constants.ITEM_TIMN));
			new LabelTextBindingToItemName(lblSet, optInputSource);
		}
	}

	private void initializeMeasureSettingUI() {
		if (optNoiseFilter != null) {
			// The check button is bound to the noise filter option's enable item rather than to
			// the option as a whole.
			new CheckButtonBindingItem(btnNoiseFilter,
					optNoiseFilter.getItem(IP3Constants.ITEM_ENABLE));
		}
		if (optMeasureLevel != null) {
			new LabelTextBindingToOptionName(lblMeasureLevel, optMeasureLevel);
			new ComboBindingOption(cmbMeasureLevel, optMeasureLevel);
		}
	}

	private void initializeInterruptSettingUI() {
		if (optIntEnable != null) {
			// As with the noise filter, the interrupt check button is bound to the enable item of
			// its option.
			new CheckButtonBindingItem(btnInt,
					optIntEnable.getItem(IP3Constants.ITEM_ENABLE));
		}
		if (optIntPriority != null) {
			// The priority label uses LabelBindingOption, unlike the other labels here, which use
			// LabelTextBindingToOptionName.
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}

	/**
	 * No-op: this class keeps no reference to the options beyond its fields and releases nothing
	 * here.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * No-op: the binding objects created in initializeUI are not held by this class, so nothing is
	 * released here.
	 */
	@Override
	protected void deinitializeUI() {

	}

}
