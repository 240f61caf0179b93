/*
 * Builds a settings panel of six SWT groups (speed, mode, reference voltage, digital filter,
 * output, interrupt) for one allocatable channel and ties its widgets to that channel's option
 * model. The constructor only lays out widgets with initial selections. initializeOption then
 * looks up options and items by string key from the allocatable's IAllocatableOptionSource.
 * initializeUI wraps widgets in binding objects against those lookups. initializeUI reads fields
 * that only initializeOption assigns, so it must run after it, or it will throw
 * NullPointerException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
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

public class CMPBComposite extends AbstractComposite {

	/**
	 * Sample strings whose rendered widths size the first column and the combo boxes; the numeric
	 * defaults below are overwritten in the constructor once the strings are measured.
	 */
	private String firstColWidthStr = Messages.CMPB_CMPBINT;
	private String comboItemStr = Messages.CMPB_LEVEL15;
	private int firstColWidth = 300;
	private int comboItemWidth = 120;

	protected Button btnLowSpeed;
	protected Button btnHighSpeed;
	protected Button btnNormal;
	protected Button btnWindow;
	protected Button btnCVREFB;
	protected Button btnIntReferenceVol;
	protected Button btnDigitalFilter;
	protected Label lblSamplingClock;
	protected Combo cmbSampleClock;
	protected Text txtFreqency;
	protected Label lblUnit;
	protected Button btnOutput;
	protected Label lblPolarity;
	protected Combo cmbPolarity;
	protected Button btnCMPBInt;
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;
	protected Label lblPriority;
	protected Combo cmbPriority;

	protected IOption optSpeed;
	protected IOption optMode;
	protected IOption optReference;
	protected IOption optFilterEnable;
	protected IOption optFilterCLK;
	protected IOption optOutputEnable;
	protected IOption optPolarity;
	protected IOption optCMPBInt;
	protected IOption optEdge;
	protected IOption optPriority;
	protected IInputSocket inputSocketClock;

	protected IOption optFilterFrequency;

	protected IItem itemCVREF;

	protected Group grpSpeedSetting;
	protected Group grpModeSetting;
	protected Group grpReferenceVoltageSetting;
	protected Group grpDigitalFilterSetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;

	public CMPBComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font and holds a native resource, so it is disposed
		// once both widths are taken. Each width is the text extent plus fixed padding, e.g. a
		// 200-pixel string gives a 225-pixel first column or a 250-pixel combo.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
		comboItemWidth = gc.textExtent(comboItemStr).x + 50;
		gc.dispose();

		// One column, so the groups stack vertically; the first four groups also grab excess
		// horizontal space and stretch to the panel's width.
		setLayout(new GridLayout(1, false));

		grpSpeedSetting = new Group(this, SWT.NONE);
		grpSpeedSetting.setLayout(new GridLayout(2, false));
		grpSpeedSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpSpeedSetting.setText(Messages.CMPB_SPEED);

		// Each group's first-column widget gets widthHint firstColWidth, which keeps the second
		// column at the same x position in every group.
		btnLowSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		GridData gdBtnLowSpeed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnLowSpeed.widthHint = firstColWidth;
		btnLowSpeed.setLayoutData(gdBtnLowSpeed);
		btnLowSpeed.setText("Low speed"); //$NON-NLS-1$

		btnHighSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		btnHighSpeed.setText("High speed"); //$NON-NLS-1$

		grpModeSetting = new Group(this, SWT.NONE);
		grpModeSetting.setLayout(new GridLayout(2, false));
		grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpModeSetting.setText(Messages.CMPB_MODESETTING);

		btnNormal = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdBtnNormal);
		btnNormal.setText("Normal");

		btnWindow = new Button(grpModeSetting, SWT.RADIO);
		btnWindow.setText("Window"); //$NON-NLS-1$

		grpReferenceVoltageSetting = new Group(this, SWT.NONE);
		grpReferenceVoltageSetting.setLayout(new GridLayout(2, false));
		grpReferenceVoltageSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpReferenceVoltageSetting.setText(Messages.CMPB_REFSETTING);

		btnCVREFB = new Button(grpReferenceVoltageSetting, SWT.RADIO);
		GridData gdBtnCVREFB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnCVREFB.widthHint = firstColWidth;
		btnCVREFB.setLayoutData(gdBtnCVREFB);
		btnCVREFB.setText("CVREFB#n"); //$NON-NLS-1$

		btnIntReferenceVol = new Button(grpReferenceVoltageSetting, SWT.RADIO);
		btnIntReferenceVol.setText("Internal reference voltage"); //$NON-NLS-1$

		grpDigitalFilterSetting = new Group(this, SWT.NONE);
		// Four columns so the sampling row can hold label, combo, frequency text and unit side by
		// side.
		grpDigitalFilterSetting.setLayout(new GridLayout(4, false));
		grpDigitalFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpDigitalFilterSetting.setText(Messages.CMPB_FILTERSETTING);

		btnDigitalFilter = new Button(grpDigitalFilterSetting, SWT.CHECK);
		GridData gdBtnDigitalFilter = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDigitalFilter.widthHint = firstColWidth;
		btnDigitalFilter.setLayoutData(gdBtnDigitalFilter);
		btnDigitalFilter.setText("Enable digital filter");

		// Three empty labels fill the rest of the check box's row; without them GridLayout would
		// put the sampling clock label on that same row.
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);

		lblSamplingClock = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSamplingClock.widthHint = firstColWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		lblSamplingClock.setText("Sampling clock");

		// READ_ONLY limits the combo to the listed entries; select(0) makes PCLK the initial
		// choice.
		cmbSampleClock = new Combo(grpDigitalFilterSetting, SWT.READ_ONLY);
		cmbSampleClock.setItems(new String[] { "PCLK", "PCLK/8", "PCLK/32",
				"PCLK/64" });
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbSampleClock.widthHint = comboItemWidth;
		cmbSampleClock.setLayoutData(gdCmbSampleClock);
		cmbSampleClock.select(0);

		// Not editable by the user; its enabled state and text are driven by the two SampleClock
		// bindings made in initializeUI, and its width is a fixed 80 pixels rather than measured.
		txtFreqency = new Text(grpDigitalFilterSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdTxtFreqency = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdTxtFreqency.widthHint = 80;
		txtFreqency.setLayoutData(gdTxtFreqency);

		lblUnit = new Label(grpDigitalFilterSetting, SWT.NONE);
		lblUnit.setText("(kHz)"); //$NON-NLS-1$

		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayout(new GridLayout(2, false));
		// Unlike the first four groups, this one and the interrupt group pass false for
		// grabExcessHorizontalSpace, so they keep their preferred width.
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpOutputSetting.setText(Messages.CMPB_OUTSETTING);

		btnOutput = new Button(grpOutputSetting, SWT.CHECK);
		btnOutput.setText("Enable output (CMPOB#n)"); //$NON-NLS-1$

		// Filler cell so the polarity label starts a new row in this two-column grid.
		new Label(grpOutputSetting, SWT.NONE);

		lblPolarity = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblPolarity = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblPolarity.widthHint = firstColWidth;
		lblPolarity.setLayoutData(gdLblPolarity);
		lblPolarity.setText("Output polarity");

		cmbPolarity = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbPolarity.setItems(new String[] { "Normal", "Inverted" });
		GridData gdcmbPolarity = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcmbPolarity.widthHint = comboItemWidth;
		cmbPolarity.setLayoutData(gdcmbPolarity);
		cmbPolarity.select(0);

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		grpInterruptSetting.setText(Messages.CMPB_INTSETTING);

		btnCMPBInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdBtnCMPBInt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnCMPBInt.widthHint = firstColWidth;
		btnCMPBInt.setLayoutData(gdBtnCMPBInt);
		btnCMPBInt.setText("Enable comparator B#n interrupt (CMPB#n)");

		// Filler cell after the check box, so the edge select label starts a new row.
		new Label(grpInterruptSetting, SWT.NONE);

		// No widthHint is needed here: the check box above sits in the same column with widthHint
		// firstColWidth, so the column is already at least that wide.
		lblEdgeSelect = new Label(grpInterruptSetting, SWT.NONE);
		lblEdgeSelect.setText("Edge select");

		cmbEdgeSelect = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbEdgeSelect.setItems(new String[] { "Rising", "Falling", "Both" });
		GridData gdCmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbEdgeSelect.widthHint = comboItemWidth;
		cmbEdgeSelect.setLayoutData(gdCmbEdgeSelect);
		cmbEdgeSelect.select(0);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbPriority.setItems(new String[] { "Level 0 (disabled)", "Level 1",
				"Level 2", "Level 3", "Level 4", "Level 5", "Level 6",
				"Level 7", "Level 8", "Level 9", "Level 10", "Level 11",
				"Level 12", "Level 13", "Level 14", "Level 15 (highest)",
				});
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdCmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
		// Index 15 is the last of the sixteen entries, "Level 15 (highest)"; the trailing comma in
		// the array initializer adds no element.
		cmbPriority.select(15);
	}

	/**
	 * Looks up every option this panel uses by string key and renames the CVREF item for this
	 * channel. Results are dereferenced here (RefVoltage) and in initializeUI without null checks,
	 * so each key must resolve in the option source.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		inputSocketClock = options.getInputSocket("CountingClock");

		optSpeed = options.getOption("Speed");
		optMode = options.getOption("Mode");
		optReference = options.getOption("RefVoltage");
		itemCVREF = optReference.getItem("CVREF");
		optFilterEnable = options.getOption("DigitalFilter");
		optFilterCLK = options.getOption("SampleClock");
		optOutputEnable = options.getOption("OutputEnable");
		optPolarity = options.getOption("Polarity");
		optCMPBInt = options.getOption("CMPInt");
		optEdge = options.getOption("EdgeSelect");
		optPriority = options.getOption("Priority");

		optFilterFrequency = options.getOption("FilterFrequency");

		// Every "#n" in the CVREF item's name is replaced with the Level0 channel identifier. For
		// example, with channel "1", a name ending in "#n" ends in "1" instead. The new name is
		// written back into the item, so a later call finds no "#n" left and leaves the name
		// unchanged.
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);

		String strName = itemCVREF.getName();
		strName = strName.replace("#n", channelNo); //$NON-NLS-1$
		itemCVREF.setName(strName);
	}

	/**
	 * Binds widgets to the options looked up in initializeOption. No binding object is stored in a
	 * field. Radio buttons bind to separate items of one option, check boxes bind to their
	 * option's Enable item, and labels and combos bind to the whole option.
	 */
	protected void initializeUI() {
		new RadioButtonBindingItem(btnLowSpeed, optSpeed.getItem("LowSpeed"));
		new RadioButtonBindingItem(btnHighSpeed, optSpeed.getItem("HighSpeed"));
		new RadioButtonBindingItem(btnNormal, optMode.getItem("Normal"));
		new RadioButtonBindingItem(btnWindow, optMode.getItem("Window"));
		new RadioButtonBindingItem(btnCVREFB, optReference.getItem("CVREF"));
		new RadioButtonBindingItem(btnIntReferenceVol, optReference
				.getItem("InternalRef"));
		new CheckButtonBindingItem(btnDigitalFilter, optFilterEnable
				.getItem("Enable"));
		// The sampling label, unit label, frequency text and sample clock combo all bind to
		// SampleClock. The frequency text gets two bindings: one for its enabled state and one
		// that shows the option's actual value.
		new LabelBindingOption(lblSamplingClock, optFilterCLK);
		new LabelEnableBindingToOptionEnable(lblUnit, optFilterCLK);
		new TextEnableBindingToOptionEnable(txtFreqency, optFilterCLK);
		new TextTextBindingToOptionActualValue(txtFreqency, optFilterCLK);
		new ComboBindingOption(cmbSampleClock, optFilterCLK);
		new CheckButtonBindingItem(btnCMPBInt, optCMPBInt.getItem("Enable"));

		new LabelBindingOption(lblEdgeSelect, optEdge);
		new ComboBindingOption(cmbEdgeSelect, optEdge);

		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
	}

	/**
	 * Teardown does nothing here; neither the looked-up options nor the bindings are released by
	 * this class.
	 */
	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}
}
