/*
 * Builds an SWT settings panel for the IWDT watchdog and ties its widgets to named configuration
 * options. The constructor measures two message strings to size the columns, then creates four
 * stacked groups: clock and timeout, window position, count stop, and reset or interrupt request.
 * initializeOption looks up the options by key into the opt fields, and initializeUI binds each
 * widget to its option, skipping any option that is null. initializeOption must therefore run
 * before initializeUI, because the opt fields start null and otherwise every binding is skipped.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.IWDTMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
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

public class IWDTComposite extends AbstractComposite {
	protected Group grpIWDTCLKClockCycle;
	protected Label lblClockDivisionRatio;
	protected Combo cmbClockDivisionRatio;
	protected Label lblClockActValue;
	protected Label lblTimeoutCycle;
	protected Combo cmbTimeoutCycle;
	protected Label lblcycles;
	protected Label lblTimeoutPeriod;
	protected Text txtTimeoutPeriod;
	protected Label lblms;

	protected Group grpWindowPositionSetting;
	protected Label lblStartPosition;
	protected Combo cmbWindowStart;
	protected Label lblEndPosition;
	protected Combo cmbWindowEnd;
	protected Label lblpercent1;
	protected Label lblpercent2;

	protected Group grpCountStopControlSetting;
	protected Button btnCountStopEnabled;
	protected Button btnCountStopDisabled;

	protected Group grpResetInterruptRequest;

	protected Button btnNonmaskableInterruptRequest;
	protected Button btnInterruptRequestOutput;
	protected Button btnResetOutput;
	protected Label lblPriority;
	protected Combo cmbPriority;

	protected IOption optClkDiv;
	protected IOption optTimeoutCycle;
	protected IOption optTimeoutPeriod;
	protected IOption optStartPos;
	protected IOption optEndPos;
	protected IOption optCountStopControl;
	protected IOption optResetInterruptRequest;
	protected IOption optPri;

	/**
	 * Both widths default to 210, but the constructor always overwrites them with measured values
	 * before any group is built.
	 */
	protected int firstColWidth = 210;
	protected int firstColWidthCombox = 210;
	public IWDTComposite(Composite parent, int style) {
		super(parent, style);
		// The GC uses the parent's font, so the widths follow the rendered message text rather
		// than character counts.
		GC gc = new GC(parent);
		int tmpWidth = gc.textExtent(IWDTMessages.lblNonmaskableInterruptRequest).x;	
		// For example, if the non-maskable interrupt text measures 150 px, firstColWidth becomes
		// 185. The 35 px margin leaves room for the radio indicator and indent.
		firstColWidth = tmpWidth + 35;
		
		tmpWidth = gc.textExtent(IWDTMessages.lblInterruptRequestOutput).x;
		firstColWidthCombox  = tmpWidth + 40;
		// The GC holds a native graphics resource, so it is disposed as soon as measuring is
		// finished.
		gc.dispose();
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		setLayout(gridLayout);
		
		// Every create method reads firstColWidth or firstColWidthCombox, so the measuring above
		// must come first. Groups appear top to bottom in this call order, because the layout has
		// a single column.
		createIWDTCLKClockCyc();
		createWindowPositionSetting();
		createSleepModeCountStopSetting();
		createResIntRequestSetting();
		
		this.forceFocus();
	}
	/**
	 * Creates the IWDTCLK clock cycle setting group.
	 */
	protected void createIWDTCLKClockCyc() {
		// The group uses a 3-column grid, and each row is a name label, an input, and a trailing
		// label. Cells fill in creation order, so reordering the constructor calls below moves
		// widgets between rows and columns.
		grpIWDTCLKClockCycle = new Group(this, SWT.NONE);
		GridData gdgrpIWDTCLKClockCycle = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpIWDTCLKClockCycle.widthHint = firstColWidth;
		grpIWDTCLKClockCycle.setLayoutData(gdgrpIWDTCLKClockCycle);
		grpIWDTCLKClockCycle.setText(IWDTMessages.grpClockCycleSetting);
		grpIWDTCLKClockCycle.setLayout(new GridLayout(3, false));

		lblClockDivisionRatio = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdlblClockDivisionRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockDivisionRatio.widthHint = firstColWidth;
		gdlblClockDivisionRatio.horizontalIndent = 5;
		lblClockDivisionRatio.setLayoutData(gdlblClockDivisionRatio);
		lblClockDivisionRatio.setText(IWDTMessages.lblClockDivisionRatio);

		cmbClockDivisionRatio = new Combo(grpIWDTCLKClockCycle, SWT.READ_ONLY);
		GridData gdcmbClockDivisionRatio = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockDivisionRatio.widthHint = firstColWidthCombox;
		cmbClockDivisionRatio.setLayoutData(gdcmbClockDivisionRatio);

		lblClockActValue = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.widthHint = firstColWidth;
		gdLblClockActValue.horizontalIndent = 15;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		// The link foreground colour marks this label as a computed actual value rather than a
		// caption.
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(IWDTMessages.lblClockActualValue);

		lblTimeoutCycle = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdlblTimeoutCycle = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTimeoutCycle.widthHint = firstColWidth;
		gdlblTimeoutCycle.horizontalIndent = 5;
		lblTimeoutCycle.setLayoutData(gdlblTimeoutCycle);
		lblTimeoutCycle.setText(IWDTMessages.lblTimeoutCycle);

		cmbTimeoutCycle = new Combo(grpIWDTCLKClockCycle, SWT.READ_ONLY);
		GridData gdcmbTimeoutCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTimeoutCycle.widthHint = firstColWidthCombox;
		cmbTimeoutCycle.setLayoutData(gdcmbTimeoutCycle);

		lblcycles = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdlblcycles = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblcycles.widthHint = firstColWidth;
		gdlblcycles.horizontalIndent = 15;
		lblcycles.setLayoutData(gdlblcycles);
		lblcycles.setText(IWDTMessages.lblcycles);

		lblTimeoutPeriod = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdlblTimeoutPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTimeoutPeriod.widthHint = firstColWidth;
		gdlblTimeoutPeriod.horizontalIndent = 5;
		lblTimeoutPeriod.setLayoutData(gdlblTimeoutPeriod);
		lblTimeoutPeriod.setText(IWDTMessages.lblTimeoutPeriod);

		// The timeout period is shown but not editable. initializeIWDTCLKClockCycleSettingUI later
		// binds it to the option's actual value.
		txtTimeoutPeriod = new Text(grpIWDTCLKClockCycle, SWT.BORDER | SWT.READ_ONLY);
		GridData gdtxtTimeoutPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtTimeoutPeriod.widthHint = firstColWidthCombox;
		txtTimeoutPeriod.setLayoutData(gdtxtTimeoutPeriod);
		txtTimeoutPeriod.setText("17476.192102");

		lblms = new Label(grpIWDTCLKClockCycle, SWT.NONE);
		GridData gdlblms = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblms.widthHint = firstColWidth;
		gdlblms.horizontalIndent = 15;
		lblms.setLayoutData(gdlblms);
		lblms.setText(IWDTMessages.lblms);

	}
	/**
	 * The group holds two rows, start and end, each followed by a percentage label. Unlike the
	 * other groups, it sets no widthHint of its own.
	 */
	protected void createWindowPositionSetting() {
		grpWindowPositionSetting = new Group(this, SWT.NONE);
		GridData gdgrpWindowPositionSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpWindowPositionSetting.setLayoutData(gdgrpWindowPositionSetting);

		grpWindowPositionSetting.setText(IWDTMessages.grpWindowPositionSetting);
		grpWindowPositionSetting.setLayout(new GridLayout(3, false));

		lblStartPosition = new Label(grpWindowPositionSetting, SWT.NONE);
		GridData gdlblStartPosition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblStartPosition.widthHint = firstColWidth;
		gdlblStartPosition.horizontalIndent = 5;
		lblStartPosition.setLayoutData(gdlblStartPosition);
		lblStartPosition.setText(IWDTMessages.lblStartPosition);

		cmbWindowStart = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
		GridData gdcmbWindowStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbWindowStart.widthHint = firstColWidthCombox;
		cmbWindowStart.setLayoutData(gdcmbWindowStart);

		lblpercent1 = new Label(grpWindowPositionSetting, SWT.NONE);
		GridData gdlblpercent1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblpercent1.widthHint = firstColWidth;
		gdlblpercent1.horizontalIndent = 15;
		lblpercent1.setLayoutData(gdlblpercent1);
		lblpercent1.setText(IWDTMessages.lblPercentage);


		lblEndPosition = new Label(grpWindowPositionSetting, SWT.NONE);
		GridData gdlblEndPosition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblEndPosition.widthHint = firstColWidth;
		gdlblEndPosition.horizontalIndent = 5;
		lblEndPosition.setLayoutData(gdlblEndPosition);
		lblEndPosition.setText(IWDTMessages.lblEndPosition);

		cmbWindowEnd = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
		GridData gdcmbWindowEnd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbWindowEnd.widthHint = firstColWidthCombox;
		cmbWindowEnd.setLayoutData(gdcmbWindowEnd);

		lblpercent2 = new Label(grpWindowPositionSetting, SWT.NONE);
		GridData gdlblpercent2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblpercent2.widthHint = firstColWidth;
		gdlblpercent2.horizontalIndent = 15;
		lblpercent2.setLayoutData(gdlblpercent2);
		lblpercent2.setText(IWDTMessages.lblPercentage);
	}
	/**
	 * The two radio buttons share one row in a 2-column grid. SWT makes radio buttons with the
	 * same parent mutually exclusive, so only one of them can be selected.
	 */
	protected void createSleepModeCountStopSetting() {
		grpCountStopControlSetting = new Group(this, SWT.NONE);
		GridData gdgrpCountStopControlSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpCountStopControlSetting.widthHint = firstColWidth;
		grpCountStopControlSetting.setLayoutData(gdgrpCountStopControlSetting);

		grpCountStopControlSetting.setText(IWDTMessages.grpCountStopControlSetting);
		grpCountStopControlSetting.setLayout(new GridLayout(2, false));

		btnCountStopEnabled = new Button(grpCountStopControlSetting, SWT.RADIO);
		
		GridData gdbtnCountStopEnabled = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnCountStopEnabled.widthHint = firstColWidth;
		gdbtnCountStopEnabled.horizontalIndent = 5;
		btnCountStopEnabled.setLayoutData(gdbtnCountStopEnabled);
		btnCountStopEnabled.setText(IWDTMessages.lblEn);

		btnCountStopDisabled = new Button(grpCountStopControlSetting, SWT.RADIO);
		// Only the Disabled button grabs spare horizontal space, so Enabled keeps its fixed
		// firstColWidth cell.
		btnCountStopDisabled.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		btnCountStopDisabled.setText(IWDTMessages.lblDis);
		
	}
	/**
	 * The three radio buttons fill the first row of the 3-column grid. The priority label and
	 * combo start the second row, leaving its third cell empty.
	 */
	protected void createResIntRequestSetting() {
		grpResetInterruptRequest = new Group(this, SWT.NONE);
		grpResetInterruptRequest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		grpResetInterruptRequest.setText(IWDTMessages.grpResetInterruptRequest);
		grpResetInterruptRequest.setLayout(new GridLayout(3, false));

		btnNonmaskableInterruptRequest = new Button(grpResetInterruptRequest, SWT.RADIO);
		// The non-maskable option is preselected, so one of the three mutually exclusive buttons
		// is on before any binding runs.
		btnNonmaskableInterruptRequest.setSelection(true);
		GridData gdbtnNonmaskableInterruptRequest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNonmaskableInterruptRequest.horizontalIndent = 5;
		btnNonmaskableInterruptRequest.setLayoutData(gdbtnNonmaskableInterruptRequest);
		
		
		btnNonmaskableInterruptRequest.setText(IWDTMessages.lblNonmaskableInterruptRequest);

		btnInterruptRequestOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
		GridData gdbtnInterruptRequestOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Since firstColWidthCombox is the measured text plus 40, this cell gets the text width
		// plus 85 px. If the text is 120 px, the hint is 205.
		gdbtnInterruptRequestOutput.widthHint=firstColWidthCombox + 45;
		gdbtnInterruptRequestOutput.horizontalIndent = 10;
		btnInterruptRequestOutput.setLayoutData(gdbtnInterruptRequestOutput);
		btnInterruptRequestOutput.setText(IWDTMessages.lblInterruptRequestOutput);

		btnResetOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
		btnResetOutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnResetOutput.setText(IWDTMessages.lblResetOutput);

		lblPriority = new Label(grpResetInterruptRequest, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.horizontalIndent = 5;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText(IWDTMessages.lblPriority);

		cmbPriority = new Combo(grpResetInterruptRequest, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = firstColWidthCombox;
		gdcmbPriority.horizontalIndent = 10;
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	protected void initializeOption() {
		// The adapter is used without a check; if it is null, the first getOption call throws.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Each key must match an option name defined by the allocatable's option source. A key
		// with no match gives a null field, and the null checks in initializeUI then leave that
		// widget unbound.
		optClkDiv = options.getOption("ClockDivision");        
		optTimeoutCycle  = options.getOption("TimeoutCycle");
		optTimeoutPeriod  = options.getOption("TimeoutPeriod");
		optStartPos  = options.getOption("StartPosition");
		optEndPos  = options.getOption("EndPosition");
		optCountStopControl  = options.getOption("CountStopControl");
		optResetInterruptRequest  = options.getOption("ResetIntRequest");
		optPri  = options.getOption("Priority");
	}

	/**
	 * Nothing is released here, so the opt fields keep their references after deinitialization.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Each helper only adds bindings for options that initializeOption resolved to a non-null
	 * value.
	 */
	protected void initializeUI() {
		initializeIWDTCLKClockCycleSettingUI();
		initializeWindowPositionSettingUI();
		initializeSleepModeCountStopSettingUI();
		initializeResIntRequestSettingUI();
	}

	/**
	 * The clock division option gets three bindings: its name on the label, its choices in the
	 * combo, and its actual value on the coloured label. The timeout cycle gets only a name and a
	 * combo. The timeout period gets a name and the read-only text.
	 */
	protected void initializeIWDTCLKClockCycleSettingUI() {
		if (optClkDiv != null) {
			new LabelTextBindingToOptionName(lblClockDivisionRatio,optClkDiv);
			new ComboBindingOption(cmbClockDivisionRatio, optClkDiv);		
			new LabelTextBindingToOptionActualValue(lblClockActValue, optClkDiv);
		}
		if (optTimeoutCycle != null) {
			new LabelTextBindingToOptionName(lblTimeoutCycle ,optTimeoutCycle);
			new ComboBindingOption(cmbTimeoutCycle, optTimeoutCycle);
		}
		// If this option is missing, the text keeps the literal set when the widget was created.
		if (optTimeoutPeriod != null) {
			new LabelTextBindingToOptionName(lblTimeoutPeriod ,optTimeoutPeriod );
			new TextTextBindingToOptionActualValue(txtTimeoutPeriod  ,optTimeoutPeriod );
		}
	}

	protected void initializeWindowPositionSettingUI(){
		if(optStartPos != null){
			new LabelTextBindingToOptionName(lblStartPosition,optStartPos);
			new ComboBindingOption(cmbWindowStart, optStartPos);	
		}
		if(optEndPos != null){
			new LabelTextBindingToOptionName(lblEndPosition	,optEndPos);
			new ComboBindingOption(cmbWindowEnd, optEndPos);
		}
	}

	/**
	 * Each radio button is bound to a single item of the same option, looked up by item key
	 * through getItem.
	 */
	protected void initializeSleepModeCountStopSettingUI(){
		if (optCountStopControl != null) {
			new RadioButtonBindingItem(btnCountStopEnabled, optCountStopControl.getItem("CountStopEnable"));
			new RadioButtonBindingItem(btnCountStopDisabled, optCountStopControl.getItem("CountStopDisable"));
		}
	}
	protected void initializeResIntRequestSettingUI() {
		if (optResetInterruptRequest!= null) {
			// Each button maps to one item of the ResetIntRequest option. The item keys must match
			// the option's item names exactly as written, including "ResetOuput".
			new RadioButtonBindingItem(btnNonmaskableInterruptRequest, optResetInterruptRequest.getItem("NmiRequest"));
			new RadioButtonBindingItem(btnInterruptRequestOutput, optResetInterruptRequest.getItem("IntRequest"));
			new RadioButtonBindingItem(btnResetOutput, optResetInterruptRequest.getItem("ResetOuput"));
		}
		// Priority is bound separately from the radio items, so it is still bound when the request
		// option is missing.
		if (optPri!= null) {
			new LabelTextBindingToOptionName(lblPriority,optPri);
			new ComboBindingOption(cmbPriority, optPri);
		}
	}

	/**
	 * The binding objects created in initializeUI are not kept in fields, so this method has
	 * nothing to release.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
