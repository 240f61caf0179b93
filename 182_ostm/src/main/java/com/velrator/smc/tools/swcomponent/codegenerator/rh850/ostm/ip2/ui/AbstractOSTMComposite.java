/*
 * Builds an SWT settings panel for one OSTM channel as four stacked groups (clock, mode, output
 * and interrupt), sizing every control from text extents in the parent's font. The constructor
 * creates the widgets only. initializeOption then looks up each option field by string key, and
 * initializeUI must come after it because it dereferences those fields to bind each widget to an
 * option or an option item. initializeUI also rewrites three group titles and the ECM note with
 * the allocatable's level-0 channel. createModeSettingGrp and createOutputModeGrp are protected
 * and run from this constructor, so an override runs before the subclass's own field initializers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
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
 * Fields are protected so that subclasses can reach the widgets and options, or rebind them after
 * the base layout is built.
 */
public abstract class AbstractOSTMComposite extends AbstractComposite{
	
	// options
	protected IOption optCountClockSelect;
	/**
	 * Each option field stays null until initializeOption fills it, and initializeUI calls getItem
	 * on several of them directly.
	 */
	protected IOption optClockSignalModule;
	protected IOption optClockSignalChannel;
	protected IOption optCNTReloaded;
	protected IOption optOutputMode;
	protected IOption optOutputLevel;
	protected IOption optOSTMModeSetting;
	protected IOption optComparingValue;
	protected IOption optIntervalUnit;
	protected IOption optIntEnable;
	protected IOption optCountIntEnable;
	protected IOption optPriority;
	
	/**
	 * Inner single-column composite that holds all four groups and fills the panel in both
	 * directions.
	 */
	protected Composite compositeOSTM;
	
	//fields
	protected Group grpModeSetting;
	protected Button btnIntervalTimerMode;
	protected Button btnFreerunningComparisionMode;
	protected Label lblCompareValue;
	protected Text txtCompareValueInit;
	protected Combo cmbUint;
	protected Label lblActualValue;
	
	protected Group grpInterruptSetting;
	protected Button btnOstmInterruptEnable;
	protected Button btnCountIntEnable;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btnCNTAutoReloaded;

	protected Group grpOstmnOutputSetting;
	protected Label lblOutputMode;
	protected Combo cmbOutputMode;
	
	protected Group grpOstmClockSetting;
	protected Label lblCountClock;
	protected Combo cmbCountClock;
	protected Label lblCounterClockEnableSignal;
	protected Combo cmbSignalModule;
	protected Combo cmbSignalChannel;
	protected Label lblOutputLevel;
	protected Combo cmbOutputLevel;
	protected Label lblSignalECM;
	
	//width definition
	protected int lblWidth = 250;
	/**
	 * These defaults are overwritten in the constructor body with measured pixel widths.
	 */
	protected int lblActualWidth = 168;
	protected int cmbWidth1 = 190;
	/**
	 * Used only for the signal module and signal channel combos.
	 */
	private int cmbWidth2 = 60;
	private int cmbWidth3 = 100;
	protected int cmbWidth4 = 35;
	protected int cmbHorizontalIndent = 16;
	protected int btnWidth = 210;
	protected int btnAutoReload = 360;
	protected int txtWidth = 119;
	
	/**
	 * Each string's pixel width, measured in the current font, becomes a width hint, so the number
	 * of characters sets the width. For example, CMB_HORIZONTAL_INDEX has two characters and
	 * CMB_WIDTH4 has five, giving an indent of two characters' width and a unit combo five
	 * characters wide.
	 */
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";	
	private static final String LBL_ACTUAL_WIDTH = "AAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH1 = "AAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH2 = "AAAAAAAA";
	private static final String CMB_WIDTH3 = "AAAAAAAAAAAA";
	private static final String CMB_WIDTH4 = "AAAAA";
	private static final String CMB_HORIZONTAL_INDEX = "AA";
	private static final String BTN_WIDTH = "AAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String BTN_AUTO_RELOAD = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH = "AAAAAAAAAAAAAAA";
	
	public AbstractOSTMComposite(Composite parent, int style){
		super(parent, style);
		//perform char pixels calculation
		GC gc = new GC(parent);
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1).x;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2).x;
		cmbWidth3 = gc.textExtent(CMB_WIDTH3).x;
		cmbWidth4 = gc.textExtent(CMB_WIDTH4).x;
		cmbHorizontalIndent = gc.textExtent(CMB_HORIZONTAL_INDEX).x;
		btnWidth = gc.textExtent(BTN_WIDTH).x;
		btnAutoReload = gc.textExtent(BTN_AUTO_RELOAD).x;
		txtWidth = gc.textExtent(TXT_WIDTH).x;
		// GC wraps a native resource, so it is released as soon as the measurements are taken.
		gc.dispose();
		
		//UI of RH850 OSTM
		setLayout(new GridLayout(1, false));
		
		{
			compositeOSTM = new Composite(this, SWT.NONE);
			GridLayout glCompositeOSTM = new GridLayout(1, false);
			compositeOSTM.setLayout(glCompositeOSTM);
			GridData gdCompositeOSTM = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			compositeOSTM.setLayoutData(gdCompositeOSTM);
			
			// In the single-column grid, call order sets the top-to-bottom order of the groups.
			createClockSettingGrp(compositeOSTM, SWT.NONE);
			createModeSettingGrp(compositeOSTM, SWT.NONE);
			createOutputModeGrp(compositeOSTM, SWT.NONE);
			createInterruptSettingGrp(compositeOSTM, SWT.NONE);
		}
	}
	

	/**
	 * Three-column grid: a count-clock label with a combo spanning two columns, then a label
	 * followed by the module and channel combos side by side.
	 */
	private void createClockSettingGrp(Composite parent, int style) {
		grpOstmClockSetting = new Group(parent, style);
		{	
			grpOstmClockSetting.setLayout(new GridLayout(3, false));
			grpOstmClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			// Provisional title; initializeUI replaces it with the channel-bound text.
			grpOstmClockSetting.setText(MessagesIP2UI.grpOstmnClockSetting);				
			
			// count clock
			lblCountClock = new Label(grpOstmClockSetting, SWT.NONE);
			GridData gdLblCountClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdLblCountClock.widthHint = lblWidth;
			lblCountClock.setLayoutData(gdLblCountClock);
			lblCountClock.setText("Count clock");
			
			cmbCountClock = new Combo(grpOstmClockSetting, SWT.READ_ONLY);
			// Spanning two columns fills the row, so the next label starts a new row instead of
			// sharing this one.
			GridData gdCmbCountClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
			gdCmbCountClock.widthHint = cmbWidth1;
			cmbCountClock.setLayoutData(gdCmbCountClock);
			
			// counter clock enable
			lblCounterClockEnableSignal = new Label(grpOstmClockSetting, SWT.NONE);
			GridData gdLblCounterClockEnableSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdLblCounterClockEnableSignal.widthHint = lblWidth;
			lblCounterClockEnableSignal.setLayoutData(gdLblCounterClockEnableSignal);
			// initializeUI attaches a LabelBindingOption to this label using the clock-signal
			// module option; the channel combo beside it has no label of its own.
			lblCounterClockEnableSignal.setText("Counter-clock-enable signal");	

			cmbSignalModule = new Combo(grpOstmClockSetting, SWT.READ_ONLY);
			GridData gdCmbSignalModule = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdCmbSignalModule.widthHint = cmbWidth2;
			cmbSignalModule.setLayoutData(gdCmbSignalModule);
			
			cmbSignalChannel = new Combo(grpOstmClockSetting, SWT.READ_ONLY);
			GridData gdCmbSignalChannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdCmbSignalChannel.widthHint = cmbWidth3;
			cmbSignalChannel.setLayoutData(gdCmbSignalChannel);
		}
	}

	/**
	 * Four-column grid: the two mode radios on row one (the second spans three columns), then the
	 * compare label, value text, unit combo and actual-value label, then the reload checkbox
	 * spanning all four columns.
	 */
	protected void createModeSettingGrp(Composite parent, int style){
		grpModeSetting = new Group(parent, style);
		{
			GridData gdGrpModeSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			grpModeSetting.setLayoutData(gdGrpModeSetting);
			
			GridLayout glGrpOsTimer = new GridLayout(4,false);
			grpModeSetting.setLayout(glGrpOsTimer);
			grpModeSetting.setText(MessagesIP2UI.grpModeSetting);
			
			btnIntervalTimerMode = new Button(grpModeSetting,SWT.RADIO);
			GridData gdBtnIntervalTimerMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdBtnIntervalTimerMode.widthHint = lblWidth;
			btnIntervalTimerMode.setLayoutData(gdBtnIntervalTimerMode);
			// Interval mode is preselected only as the initial state before initializeUI binds
			// both radios to items of the mode option.
			btnIntervalTimerMode.setSelection(true);
			btnIntervalTimerMode.setText("Interval timer mode");
			
			btnFreerunningComparisionMode = new Button(grpModeSetting, SWT.RADIO);
			GridData gdBtnFreerunningComparisionMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
			gdBtnFreerunningComparisionMode.widthHint = btnWidth;
			btnFreerunningComparisionMode.setLayoutData(gdBtnFreerunningComparisionMode);
			btnFreerunningComparisionMode.setText("Free-run compare mode");
			
			lblCompareValue = new Label(grpModeSetting, SWT.NONE);
			GridData gdLblCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdLblCompareValue.widthHint = lblWidth;
			lblCompareValue.setLayoutData(gdLblCompareValue);
			lblCompareValue.setText("Comparing value");

			txtCompareValueInit = new Text(grpModeSetting, SWT.BORDER);
			GridData gdTxtCompareValueInit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdTxtCompareValueInit.widthHint = txtWidth;
			txtCompareValueInit.setLayoutData(gdTxtCompareValueInit);
			// Initial text shown until initializeUI attaches a TextBindingItem to this field.
			txtCompareValueInit.setText("100");

			cmbUint = new Combo(grpModeSetting, SWT.READ_ONLY);
			GridData gdCmbUint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Indents the unit combo from the text field by the two-character width measured in
			// the constructor.
			gdCmbUint.horizontalIndent = cmbHorizontalIndent;
			gdCmbUint.widthHint = cmbWidth4;
			cmbUint.setLayoutData(gdCmbUint);
			
			lblActualValue = new Label(grpModeSetting, SWT.NONE);
			// This is the only cell in the compare row that grabs horizontal space, so it takes up
			// any width left in the row.
			GridData gdLblActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdLblActualValue.widthHint = lblActualWidth;
			lblActualValue.setLayoutData(gdLblActualValue);
			lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lblActualValue.setText(MessagesIP2UI.lblActualValue);

			btnCNTAutoReloaded = new Button(grpModeSetting, SWT.CHECK);
			btnCNTAutoReloaded.setSelection(true);
			GridData gdBtnCNTAutoReloaded = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
			gdBtnCNTAutoReloaded.widthHint = btnAutoReload;
			btnCNTAutoReloaded.setLayoutData(gdBtnCNTAutoReloaded);
			btnCNTAutoReloaded.setText("OSTM[#n0]CNT is loaded at counter operation start");
			
		}	
	}

	/**
	 * Two-column grid with a blue note spanning both columns, then right-aligned labels paired
	 * with combos, unlike the left-aligned labels in the other groups.
	 */
	protected void createOutputModeGrp(Composite parent, int style){
		grpOstmnOutputSetting = new Group(parent, style);
		{
			grpOstmnOutputSetting.setLayout(new GridLayout(2, false));
			grpOstmnOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpOstmnOutputSetting.setText(MessagesIP2UI.grpOstmnOutputSetting);				
		
			lblSignalECM = new Label(grpOstmnOutputSetting, SWT.NONE);
			lblSignalECM.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lblSignalECM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblSignalECM.setText(MessagesIP2UI.lblSignalECMTxt);

			lblOutputMode = new Label(grpOstmnOutputSetting, SWT.NONE);
			GridData gdLblOutputMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gdLblOutputMode.widthHint = lblWidth;
			lblOutputMode.setLayoutData(gdLblOutputMode);
			lblOutputMode.setText("Output mode");				
				
			cmbOutputMode = new Combo(grpOstmnOutputSetting, SWT.READ_ONLY);
			GridData gdCmbOutputMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdCmbOutputMode.widthHint = cmbWidth1;
			cmbOutputMode.setLayoutData(gdCmbOutputMode);				
					
			lblOutputLevel = new Label(grpOstmnOutputSetting, SWT.NONE);
			GridData gdLblOutputLevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gdLblOutputLevel.widthHint = lblWidth;
			lblOutputLevel.setLayoutData(gdLblOutputLevel);
			lblOutputLevel.setText("Output level");

			cmbOutputLevel = new Combo(grpOstmnOutputSetting, SWT.READ_ONLY);
			GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdCmbOutputLevel.widthHint = cmbWidth1;
			cmbOutputLevel.setLayoutData(gdCmbOutputLevel);
		}	
	}
	
	/**
	 * Last group created, and the only one with grabExcessVerticalSpace set, so it takes the
	 * remaining height while its contents stay at the top. Its title is not rewritten with the
	 * channel in initializeUI.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		{
			GridLayout glGrpInterruptSetting = new GridLayout(2, false);
			grpInterruptSetting.setLayout(glGrpInterruptSetting);
			grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
			grpInterruptSetting.setText(MessagesIP2UI.grpInterruptSetting);
			
			// Both checkboxes span the two columns, so the priority label and combo below share a
			// row of their own.
			btnOstmInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK | SWT.FLAT);
			btnOstmInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
			btnOstmInterruptEnable.setSelection(true);
			btnOstmInterruptEnable.setText("OSTM[#n] interrupt enable(INTOSTM[#n])");

			btnCountIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
			btnCountIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
			btnCountIntEnable.setSelection(true);
			btnCountIntEnable.setText("Enable the interrupt when counting starts");
			
			lblPriority = new Label(grpInterruptSetting, SWT.NONE);
			GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdLblPriority.widthHint = lblWidth;
			lblPriority.setLayoutData(gdLblPriority);
			lblPriority.setText("Priority");	
			
			cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
			GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdCmbPriority.widthHint = cmbWidth1;

			cmbPriority.setLayoutData(gdCmbPriority);
		}
	}
	
	/**
	 * Resolves every option by string key from the option source that the allocatable adapts to.
	 * Field names and keys differ in places, for example optIntervalUnit reads
	 * "comparingValueUnit" and optCNTReloaded reads "OSTMnCNT_reloaded".
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCountClockSelect = optionSource.getOption("countClockSelect");
		optClockSignalModule = optionSource.getOption("clockSignalModule");
		optClockSignalChannel = optionSource.getOption("clockSignalChannel");
		optOSTMModeSetting = optionSource.getOption("OSTMModeSetting");
		optComparingValue = optionSource.getOption("comparingValue");
		optIntervalUnit = optionSource.getOption("comparingValueUnit");
		optCNTReloaded = optionSource.getOption("OSTMnCNT_reloaded");
		optOutputMode = optionSource.getOption("outputMode");
		optOutputLevel = optionSource.getOption("outputLevel");

		optIntEnable = optionSource.getOption("interruptEnable");
		optCountIntEnable = optionSource.getOption("enableInterruptWhenCounting");
		optPriority = optionSource.getOption("priority");
	}

	protected void deinitializeOption() {

	}
	
	/**
	 * Binds every widget to its option or item through binding objects that are created but not
	 * stored. It needs initializeOption to have run first.
	 */
	protected void initializeUI() {
	
		// Fills the placeholders in the message templates, so each title names the channel this
		// panel configures.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
			
		grpOstmClockSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpOstmnClockSetting, channel));
		grpModeSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpModeSetting, channel));
		grpOstmnOutputSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpOstmnOutputSetting, channel));
		lblSignalECM.setText(MessagesIP2UI.bind(MessagesIP2UI.lblSignalECMTxt, channel));

		// Each option gets a label binding and a combo binding on the same option object, so the
		// label and the combo track one setting.
		new LabelBindingOption(lblCountClock,optCountClockSelect);
		new ComboBindingOption(cmbCountClock,optCountClockSelect);
		new LabelBindingOption(lblCounterClockEnableSignal,optClockSignalModule);
		new ComboBindingOption(cmbSignalModule,optClockSignalModule);
		new ComboBindingOption(cmbSignalChannel,optClockSignalChannel);

		// The two radios bind to separate items of one mode option, picked by the item keys
		// "intervalTimerMode" and "freeRunningMode".
		new RadioButtonBindingItem(btnIntervalTimerMode, optOSTMModeSetting.getItem("intervalTimerMode"));
		new RadioButtonBindingItem(btnFreerunningComparisionMode, optOSTMModeSetting.getItem("freeRunningMode"));
		new LabelTextBindingToOptionName(lblCompareValue,optComparingValue);
		new CheckButtonBindingItem(btnCNTAutoReloaded, optCNTReloaded.getItem("enable"));
		
		// The text field and the actual-value label share the same dynamic item, so the label
		// follows the entered comparing value. The cast throws ClassCastException if that item is
		// not an IDynamicItem.
		new TextBindingItem (txtCompareValueInit, (IDynamicItem) optComparingValue.getItem("comparingValueText"));
		new ComboBindingOption(cmbUint,optIntervalUnit);
		new LabelTextBindingToItemActualValue(lblActualValue, (IDynamicItem) optComparingValue.getItem("comparingValueText"));


		new LabelBindingOption(lblOutputMode,optOutputMode);
		new ComboBindingOption(cmbOutputMode,optOutputMode);
			
		new LabelBindingOption(lblOutputLevel,optOutputLevel);
		new ComboBindingOption(cmbOutputLevel,optOutputLevel);
		
		// The two checkboxes each bind to an item keyed "enable", but in two different options.
		new CheckButtonBindingItem(btnOstmInterruptEnable, optIntEnable.getItem("enable"));
		new CheckButtonBindingItem(btnCountIntEnable, optCountIntEnable.getItem("enable"));
		new LabelBindingOption(lblPriority,optPriority);
		new ComboBindingOption(cmbPriority,optPriority);
	}

	protected void deinitializeUI() {

	}	

}
