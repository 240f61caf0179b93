/*
 * Builds the TRJ settings panel as four stacked SWT groups (clock source, input setting, counter
 * value, interrupt) and later binds their widgets to options of the allocatable. The constructor
 * only creates and lays out widgets, sizing columns from measured localized text. initializeUI
 * then looks up each option by its IP2TRJConstants id and attaches binding objects to the widgets.
 * A section whose option is missing is skipped, so its widgets keep the text set at creation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.IP2TRJConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.MessagesIP2;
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

	protected Group grpPrescalerSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblPromptInfo;
	protected Group grpCntValueSet;;
	
	protected Button btnNoiseFilter;
	protected Group grpInSet;
	protected Group grpInterruptSetting;
	protected Label lblTrjPolarity;
	protected Combo cmbTrjPolarity;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Label lblSampleClock;
	protected Combo cmbSampleClock;
	protected Label lblTrjValue;
	protected Text txtTrjValue;
	protected Label lblSamplingFreqValue;
	
	protected Label lblSet;
	/**
	 * These width reference strings come from localized messages, so the column widths follow the
	 * translated text length.
	 */
	private static final String LBL_WIDTH_STR = MessagesIP2.operationClock;
	private static final String LBL_INFORM_WIDTH = MessagesIP2.lblSamplingFreqValue;
	private static final String CMB_WIDTH = MessagesIP2.elc;

	private int lblWidth;
	private int cmbWidth;
	private int txtWidth;
	private int lblInformWidth;

	/**
	 * Shared value: it indents both info labels and is added to cmbWidth to form txtWidth.
	 */
	private int cmbHorizontalIndent = 15;
	
	public AbstractTRJComposite(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		// Example: if operationClock measures 90 px, lblWidth is 180; if elc measures 40 px,
		// cmbWidth is 60, txtWidth is 75 and the text field hint is 79.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x * 2;
		cmbWidth = gc.textExtent(CMB_WIDTH).x + 20;
		txtWidth = cmbWidth + cmbHorizontalIndent;
		lblInformWidth = gc.textExtent(LBL_INFORM_WIDTH).x + 32;
		// The GC holds a native graphics resource, so it is released as soon as measuring is done.
		gc.dispose();
		// One column, so the four groups stack vertically in the order they are created.
		setLayout(new GridLayout(1, false));

		// initializeUI uses these widgets without null checks, so these calls must complete before
		// it runs.
		createPrescalerSettingGrp(this, SWT.NONE);
		createInSetGrp(this, SWT.NONE);
		CounterValueSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}
	
	protected void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP2.grpPrescalerSetting);
		// Three columns per row: caption label, combo, and an indented info label.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gd_lblPromptInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPromptInfo.horizontalIndent = cmbHorizontalIndent;
		gd_lblPromptInfo.widthHint = lblInformWidth;
		lblPromptInfo.setLayoutData(gd_lblPromptInfo);		
		lblPromptInfo.setText(MessagesIP2.lblPromptInfo);
		lblPromptInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	
	protected void createInSetGrp(Composite parent, int style) {
		grpInSet = new Group(parent, style);
		grpInSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1));
		grpInSet.setText(MessagesIP2.textgrpInSet);
		// Three columns: the polarity combo spans two to finish its row, the noise filter checkbox
		// spans all three as its own row, and the sampling row is label, combo, frequency label.
		grpInSet.setLayout(new GridLayout(3, false));

		lblTrjPolarity = new Label(grpInSet, SWT.NONE);
		GridData gdlblTrjPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTrjPolarity.widthHint = lblWidth;
		lblTrjPolarity.setLayoutData(gdlblTrjPolarity);

		cmbTrjPolarity = new Combo(grpInSet, SWT.READ_ONLY);
		// No width hint, so the polarity combo takes its preferred width.
		GridData gdcmbTrjPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		cmbTrjPolarity.setLayoutData(gdcmbTrjPolarity);

		btnNoiseFilter = new Button(grpInSet, SWT.CHECK);
		btnNoiseFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		btnNoiseFilter.setText("Enable using noise filter of TRJIO0 pin input signal");

		lblSampleClock = new Label(grpInSet, SWT.NONE);
		GridData gdlblSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleClock.widthHint = lblWidth;
		lblSampleClock.setLayoutData(gdlblSampleClock);

		cmbSampleClock = new Combo(grpInSet, SWT.READ_ONLY);
		GridData gdcmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSampleClock.widthHint = cmbWidth;
		cmbSampleClock.setLayoutData(gdcmbSampleClock);

		// This label gets two bindings in initializeInputSettingUI: one on its visibility, tied to
		// the noise filter's disable item, and one on its text, tied to the sample clock's actual
		// value.
		lblSamplingFreqValue = new Label(grpInSet, SWT.NONE);
		GridData gdLblSamplingFreqValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingFreqValue.horizontalIndent = cmbHorizontalIndent;
		gdLblSamplingFreqValue.widthHint = lblInformWidth;
		lblSamplingFreqValue.setLayoutData(gdLblSamplingFreqValue);
		lblSamplingFreqValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblSamplingFreqValue.setText(MessagesIP2.lblSamplingFreqValue);
		
	}

	protected void CounterValueSettingGrp(Composite parent, int style) {
		grpCntValueSet = new Group(parent, style);
		grpCntValueSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCntValueSet.setText(MessagesIP2.grpCntValueSetting);
		grpCntValueSet.setLayout(new GridLayout(3, false));
		lblTrjValue = new Label(grpCntValueSet, SWT.NONE);
		GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSquareWidth.widthHint = lblWidth;
		lblTrjValue.setLayoutData(gdLblSquareWidth);
		// This caption stays if the TRJ0 value option is absent; otherwise
		// initializeCounterValueSettingUI binds the label to the option name.
		lblTrjValue.setText("TRJ0 value");
		
		txtTrjValue = new Text(grpCntValueSet, SWT.BORDER);
		GridData gdtxtTrjValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTrjValue.widthHint = txtWidth + 4;
		txtTrjValue.setLayoutData(gdtxtTrjValue);
		// This text stays as shown if the TRJ0 value option is absent, since no binding is created
		// then.
		txtTrjValue.setText("100");

	}

	protected void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		// Two columns: the priority caption and its combo sit side by side below the interrupt
		// checkbox.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);

		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		btnInt.setText("When the measurement of the active width of the external input is completed, generate an interrupt (INTTRJ0)");
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}

	/**
	 * No teardown is done here; the binding objects created in initializeUI are not kept in
	 * fields.
	 */
	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Binds the groups in the same order they were created; each helper fetches the option source
	 * again and skips options that are not defined.
	 */
	@Override
	protected void initializeUI() {
		initializePrescalerSettingUI();
		initializeInputSettingUI();
		initializeCounterValueSettingUI();
		initializeInterruptSettingUI();
	}

	protected void initializePrescalerSettingUI() {
		// Options are looked up by id in the allocatable's option source; a null result leaves
		// this section unbound.
		IAllocatableOptionSource optionSource = getAllocatable()	.getAdapter(IAllocatableOptionSource.class);
		IOption optCountingClock = optionSource.getOption(IP2TRJConstants.OPTION_COUNTING_CLOCK);
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// The prompt label is bound to the clock option's selection.
			new LabelTextBindingToOptionSelection(lblPromptInfo, optCountingClock);
		}
	}

	protected void initializeInputSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optPolarity = optionSource.getOption(IP2TRJConstants.OPTION_POLARITY);
		IOption optNoiseFilter = optionSource.getOption(IP2TRJConstants.OPTION_NOISE_FILTER);
		IOption optSampleClock = optionSource.getOption(IP2TRJConstants.OPTION_SAMPLE_CLOCK);
		
		if (optPolarity != null) {
			new LabelBindingOption(lblTrjPolarity,optPolarity);
			new ComboBindingOption(cmbTrjPolarity,optPolarity);
		}
		
		if (optNoiseFilter != null) {
			// The checkbox is bound to the option's enable item, while the frequency label is
			// bound to its disable item. The label's visibility therefore follows the opposite
			// item from the one the checkbox is bound to.
			new CheckButtonBindingItem(btnNoiseFilter,optNoiseFilter.getItem(IP2TRJConstants.ITEM_ENABLE));
			new LabelInvisibleBindingToItemSelection(lblSamplingFreqValue,optNoiseFilter.getItem(IP2TRJConstants.ITEM_DISABLE));
		}
		
		if (optSampleClock != null) {
			new LabelBindingOption(lblSampleClock,optSampleClock);
			new ComboBindingOption(cmbSampleClock,optSampleClock);
			// A second binding on the same label, this time for its text.
			new LabelTextBindingToOptionActualValue(lblSamplingFreqValue,optSampleClock);
		}	
	}

	protected void initializeCounterValueSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optTRJValue = optionSource.getOption(IP2TRJConstants.OPTION_TRJ0_VALUE);
		if (optTRJValue != null) {
			new LabelTextBindingToOptionName(lblTrjValue, optTRJValue);
			// The item must be an IDynamicItem, or the cast throws ClassCastException.
			new TextBindingItem(txtTrjValue,(IDynamicItem) optTRJValue.getItem(IP2TRJConstants.ITEM_TRJ0_VALUE));
		}
	}
	
	protected void initializeInterruptSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optIntEnable = optionSource.getOption(IP2TRJConstants.OPTION_INT_ENABLE);
		IOption optIntPriority = optionSource.getOption(IP2TRJConstants.OPTION_INT_PRIORITY);
		if (optIntEnable != null) {
			// Same enable item id as the noise filter uses, but looked up in the interrupt enable
			// option.
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem(IP2TRJConstants.ITEM_ENABLE));
		}
		
		if (optIntPriority != null) {
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
		
	}

	/**
	 * Left empty; this composite only reads options and never creates them.
	 */
	@Override
	protected void initializeOption() {

	}

}
