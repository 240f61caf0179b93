/*
 * Builds the settings panel for one WDT channel and ties its widgets to the channel's
 * configuration options. The constructor stacks four groups in a one-column grid: start mode,
 * overflow interval, error mode plus window period, and interrupt settings. Column widths for all
 * four groups are taken from the text width measured in the first group. initializeOption then
 * looks up nine options by key from the allocatable's option source. initializeUI reads those
 * fields to attach a binding to each widget, so it needs initializeOption to have run first. The
 * error mode group is disposed when its option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The constructor creates every widget before any option is known, using fixed text or
 * MessagesIP2UI strings. Only initializeUI adds the channel name to the two start-mode labels and
 * attaches the bindings.
 */
public class WDTComposite extends AbstractComposite {
	/**
	 * Width hint for the label and radio columns in every group: the measured text width plus 87
	 * pixels. It is 0 until createOperationSettingGrp sets it.
	 */
	private int firstColWidth;
	/**
	 * Width hint for the combos and the actual-value label, equal to the measured text width. The
	 * two text fields use this value plus 20 pixels.
	 */
	private int comboItemWidth;

	/**
	 * These are filled by key in initializeOption and are null before that. initializeUI needs
	 * every one of them except optErrorSetting to be present.
	 */
	private IOption optOperationMode;
	private IOption optOverflowSetting;
	private IOption optWindowOpenMode;
	private IOption optWindowOpenPeriod;
	private IOption optWindowStartCount;
	private IOption optIntOutputTiming;
	private IOption optINTSelect;
	private IOption optINTPriority;
	private IOption optErrorSetting;

	/**
	 * Each widget is assigned by one of the create*Grp methods and is protected so subclasses can
	 * reach it.
	 */
	protected Button rdoDefaultStart;
	protected Group grpOperationSetting;
	protected Label lblDefaultStart;
	protected Button rdoSoftwareStart;
	protected Label lblSoftwareStart;
	protected Group grpOverflowIntervalTime;
	protected Label lblOverflowTime;
	protected Combo cmbOverflowTime;
	protected Group grpWindowPeriod;
	protected Label lblWindowPeriod;
	protected Combo cmbWindowPeriod;
	protected Label lblWindowPeriodScale;
	protected Group grpInterrupt;
	protected Button btnIntEnable;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Label lblOverflowTimeActual;
	protected Button rdoSelectInterrupt;
	protected Button rdoInputInterrupt;
	protected Label lblWindowOpenStartCount;
	protected Text txtWindowOpenStartCount;
	protected Label lblInterruptOutputTiming;
	protected Text txtInterruptOutputTiming;
	protected Group group;
	protected Label label;
	protected Combo cmbErrorMode;

	/**
	 * Create the composite.
	 */
	public WDTComposite(Composite parent, int style) {
		super(parent, style);
		// A single column stacks the groups vertically in the order they are created.
		this.setLayout(new GridLayout(1, false));
		// This call must come first because it measures and stores the two column widths. If it
		// ran later, the other groups would read width hints of 0.
		createOperationSettingGrp(this, SWT.NONE);
		createOverflowTimeGrp(this, SWT.NONE);
		createWindowOpenGrp(this, SWT.NONE);
		createIntSettingGrp(this, SWT.NONE);
	}
	
	protected void createOperationSettingGrp(Composite parent, int style) {
		// The GC measures text in the parent's current font. It is disposed right after because a
		// GC holds a native resource.
		GC gc = new GC(parent);
		// Example: a measured width of 150 pixels gives firstColWidth 237 and comboItemWidth 150,
		// so the text fields later get a width hint of 170.
		firstColWidth = gc.textExtent("Software trigger start mode").x + 87;
		comboItemWidth = gc.textExtent("Software trigger start mode").x;
		gc.dispose();
		
		grpOperationSetting = new Group(parent, style);
		
		grpOperationSetting.setText(MessagesIP2UI.grpOperationSettingTxt);
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Two columns: a radio button of width firstColWidth, then the label that describes it.
		grpOperationSetting.setLayout(new GridLayout(2, false));
	
		// Both start-mode radios have this group as parent, so SWT makes them mutually exclusive.
		rdoDefaultStart = new Button(grpOperationSetting, SWT.RADIO);
		GridData gdRdoDefaultStart = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdRdoDefaultStart.widthHint = firstColWidth;
		rdoDefaultStart.setLayoutData(gdRdoDefaultStart);
		rdoDefaultStart.setText("Default start mode");
	
		lblDefaultStart = new Label(grpOperationSetting, SWT.NONE);
		lblDefaultStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblDefaultStart.setForeground(SWTResourceManager.getColor(36));
		// initializeUI overwrites this with the same message formatted with the Level0 channel
		// string.
		lblDefaultStart.setText(MessagesIP2UI.lblDefaultStartTxt);
	
		rdoSoftwareStart = new Button(grpOperationSetting, SWT.RADIO);
		GridData gdRdoSoftwareStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRdoSoftwareStart.widthHint = firstColWidth;
		rdoSoftwareStart.setLayoutData(gdRdoSoftwareStart);
		rdoSoftwareStart.setText("Software trigger start mode");
	
		lblSoftwareStart = new Label(grpOperationSetting, SWT.NONE);
		lblSoftwareStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSoftwareStart.setForeground(SWTResourceManager.getColor(36));
		lblSoftwareStart.setText(MessagesIP2UI.lblSoftwareStartTxt);
	
	}
	
	private void createOverflowTimeGrp(Composite parent, int style) {
		grpOverflowIntervalTime = new Group(parent, style);
		grpOverflowIntervalTime.setText(MessagesIP2UI.grpOverflowIntervalTimeTxt);
	
		// Three columns: the option label, a read-only combo, and a label that shows the resulting
		// actual value.
		GridLayout glGrpOverflowIntervalTime = new GridLayout(3, false);
		grpOverflowIntervalTime.setLayout(glGrpOverflowIntervalTime);
		grpOverflowIntervalTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
	
		lblOverflowTime = new Label(grpOverflowIntervalTime, SWT.NONE);
		GridData gdLblOverflowTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblOverflowTime.setText(MessagesIP2UI.lblOverflowIntervalTime);
		gdLblOverflowTime.widthHint = firstColWidth ;
		lblOverflowTime.setLayoutData(gdLblOverflowTime);
	
		// READ_ONLY lets the user pick only from the list; no items are set here.
		cmbOverflowTime = new Combo(grpOverflowIntervalTime, SWT.READ_ONLY);
		GridData gdCmbOverflowTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbOverflowTime.widthHint = comboItemWidth ;
		cmbOverflowTime.setLayoutData(gdCmbOverflowTime);
	
		lblOverflowTimeActual = new Label(grpOverflowIntervalTime, SWT.NONE);
		GridData gdLblOverflowTimeActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblOverflowTimeActual.widthHint = comboItemWidth ;
		lblOverflowTimeActual.setLayoutData(gdLblOverflowTimeActual);
	
		lblOverflowTimeActual.setForeground(SWTResourceManager.getColor(36));
		// This text is shown until initializeUI binds the label to the overflow option's actual
		// value.
		lblOverflowTimeActual.setText("(xxx ms)");
	}
	
	protected void createWindowOpenGrp(Composite parent, int style) {
		
		// Error mode group, disposed later when the option is absent
		group = new Group(this, SWT.NONE);
		// The group's parent is this composite, not the parent argument. It therefore always lands
		// in this panel, between the overflow group and the window period group.
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		group.setText(MessagesIP2UI.grpErrorModeTxt);
		group.setLayout(new GridLayout(2, false));
		
		label = new Label(group, SWT.NONE);
		GridData gdlabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlabel.widthHint = firstColWidth ;
		label.setLayoutData(gdlabel);
		label.setText(MessagesIP2UI.lblErrorModeText);
		
		cmbErrorMode = new Combo(group, SWT.READ_ONLY);
		// The combo starts with an empty list. initializeUI binds it to optErrorSetting only when
		// that option exists.
		cmbErrorMode.setItems(new String[] {});
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo.widthHint = comboItemWidth ;
		cmbErrorMode.setLayoutData(gdcombo);
		
		// Three columns: each radio spans all three. The rows under each radio pair a label of
		// width firstColWidth with a combo or a text field.
		grpWindowPeriod = new Group(parent, style);
		grpWindowPeriod.setLayout(new GridLayout(3, false));
		grpWindowPeriod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpWindowPeriod.setText(MessagesIP2UI.grpWindowPeriodTxt);
	
		rdoSelectInterrupt = new Button(grpWindowPeriod, SWT.RADIO);
		// A span of 3 puts the radio on its own row above the period combo and its scale label.
		GridData gdRdoSelectInterrupt = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		rdoSelectInterrupt.setLayoutData(gdRdoSelectInterrupt);
		rdoSelectInterrupt.setText("Select open window  period / 75% interrupt request");
	
		lblWindowPeriod = new Label(grpWindowPeriod, SWT.NONE);
		GridData gdLblWindowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblWindowPeriod.widthHint = firstColWidth;
		lblWindowPeriod.setLayoutData(gdLblWindowPeriod);
		lblWindowPeriod.setText("Window open period");
	
		cmbWindowPeriod = new Combo(grpWindowPeriod, SWT.READ_ONLY);
		GridData gdCmbWindowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbWindowPeriod.widthHint = comboItemWidth ;
		cmbWindowPeriod.setLayoutData(gdCmbWindowPeriod);
	
		lblWindowPeriodScale = new Label(grpWindowPeriod, SWT.NONE);
		lblWindowPeriodScale.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblWindowPeriodScale.setText("(%)");
	
		// This radio shares grpWindowPeriod with rdoSelectInterrupt, so selecting one clears the
		// other.
		rdoInputInterrupt = new Button(grpWindowPeriod, SWT.RADIO);
		GridData gdRdoInputInterrupt = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		rdoInputInterrupt.setLayoutData(gdRdoInputInterrupt);
		rdoInputInterrupt.setText("Input open window  period / Input interrupt timing");
	
		lblWindowOpenStartCount = new Label(grpWindowPeriod, SWT.NONE);
		GridData gdLblWindowOpenStartCount = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblWindowOpenStartCount.widthHint = firstColWidth;
		lblWindowOpenStartCount.setLayoutData(gdLblWindowOpenStartCount);
		lblWindowOpenStartCount.setText("Window open start count");
	
		txtWindowOpenStartCount = new Text(grpWindowPeriod, SWT.BORDER);
		txtWindowOpenStartCount.setText("0x0010");
		// The text spans two columns so that it fills the row where the combo and scale label sit
		// in the row above.
		GridData gdTxtWindowOpenStartCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdTxtWindowOpenStartCount.widthHint = comboItemWidth + 20 ;
		txtWindowOpenStartCount.setLayoutData(gdTxtWindowOpenStartCount);

	}

	protected void createIntSettingGrp(Composite parent, int style) {
		grpInterrupt = new Group(parent, style);
		// Two columns: the check box spans both, then label and input pairs follow.
		GridLayout glGrpInterrupt = new GridLayout(2, false);
		grpInterrupt.setLayout(glGrpInterrupt);
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrupt.setText(MessagesIP2UI.grpInterruptTxt);
		
		btnIntEnable = new Button(grpInterrupt, SWT.CHECK);
		btnIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnIntEnable.setText("Enable WDTB[#n0] interrupt (INTWDTB[#n0]TIT)");
	
		lblInterruptOutputTiming = new Label(grpInterrupt, SWT.NONE);
		GridData gdLblInterruptOutputTiming = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptOutputTiming.widthHint = firstColWidth;
		lblInterruptOutputTiming.setLayoutData(gdLblInterruptOutputTiming);
		lblInterruptOutputTiming.setText("Interrupt output timing");
	
		txtInterruptOutputTiming = new Text(grpInterrupt, SWT.BORDER);
		txtInterruptOutputTiming.setText("0x0001");
		GridData gdTxtInterruptOutputTiming = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtInterruptOutputTiming.widthHint = comboItemWidth + 20 ;
		txtInterruptOutputTiming.setLayoutData(gdTxtInterruptOutputTiming);
		
		lblPriority = new Label(grpInterrupt, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
		
		cmbPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT,SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}

	@Override
	protected void initializeOption() {
		// This requires an allocatable that adapts to IAllocatableOptionSource. Each option is
		// looked up by its string key.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationMode = options.getOption("OperationMode");
		optOverflowSetting = options.getOption("OverflowSetting");
		// ErrorSetting may be missing. initializeUI handles a null result by disposing the error
		// mode group.
		optErrorSetting = options.getOption("ErrorSetting");
		optWindowOpenMode = options.getOption("WinOpenMode");
		optWindowOpenPeriod = options.getOption("WinOpenSetting");
		optWindowStartCount = options.getOption("WinOpenStartCount");
		optIntOutputTiming = options.getOption("IntOutputTiming");
		optINTSelect = options.getOption("INTSelect");
		optINTPriority = options.getOption("INTPriority");
		
	}

	@Override
	protected void initializeUI() {
		// The Level0 channel string is inserted into both start-mode messages.
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		lblDefaultStart.setText(MessagesIP2UI.bind(MessagesIP2UI.lblDefaultStartTxt, channel));
		lblSoftwareStart.setText(MessagesIP2UI.bind(MessagesIP2UI.lblSoftwareStartTxt, channel));

		// Each binding is constructed and then discarded, not stored in a field. The item keys
		// passed here must match the item names of the options.
		new RadioButtonBindingItem(rdoDefaultStart, optOperationMode.getItem("DefaultMode"));
		new RadioButtonBindingItem(rdoSoftwareStart, optOperationMode.getItem("SoftwareMode"));
		new LabelBindingOption(lblOverflowTime, optOverflowSetting);
		new ComboBindingOption(cmbOverflowTime, optOverflowSetting);
		new LabelTextBindingToOptionActualValue(lblOverflowTimeActual, optOverflowSetting);
		// The two window mode radios map to the items "WDTBnWS[1:0]" and "WDTBnWOST" of
		// optWindowOpenMode.
		new RadioButtonBindingItem(rdoSelectInterrupt, optWindowOpenMode.getItem("WDTBnWS[1:0]"));
		new RadioButtonBindingItem(rdoInputInterrupt, optWindowOpenMode.getItem("WDTBnWOST"));
		new LabelBindingOption(lblWindowPeriod, optWindowOpenPeriod);
		new ComboBindingOption(cmbWindowPeriod, optWindowOpenPeriod);
		new LabelEnableBindingToOptionEnable(lblWindowPeriodScale, optWindowOpenPeriod);
		new LabelBindingOption(lblWindowOpenStartCount, optWindowStartCount);
		// The cast requires this item to be a DynamicItem; if it is not, a ClassCastException is
		// thrown here.
		new TextBindingItem(txtWindowOpenStartCount, (DynamicItem) optWindowStartCount.getItem("WinOpenStartCountValue"));
		
		new CheckButtonBindingItem(btnIntEnable, optINTSelect.getItem("INTEnable"));
		
		new LabelBindingOption(lblInterruptOutputTiming, optIntOutputTiming);
		new TextBindingItem(txtInterruptOutputTiming, (DynamicItem) optIntOutputTiming.getItem("IntOutputTimingValue"));
		
		new LabelBindingOption(lblPriority, optINTPriority);
		new ComboBindingOption(cmbPriority, optINTPriority);
		
		// Without an ErrorSetting option, the whole error mode group is disposed, including its
		// label and combo. The fields still refer to the disposed widgets.
		if (optErrorSetting == null) {
			group.dispose();
		} else {
			new ComboBindingOption(cmbErrorMode, optErrorSetting);
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
