/*
 * Builds the SWT settings panel for the REMC component and keeps its widgets, its option model and
 * its clock inputs in step. The constructor measures one label to size the first column and lays
 * out seven groups. initializeOption then looks up the options and input sockets by string id,
 * registers listeners and seeds the clock fields. initializeUI binds each widget to its option
 * item, so it can only run after initializeOption has filled the option fields. Clock changes flow
 * through refreshClkErr, which picks the multiplier oPclk and redraws every actual-value label,
 * while edits to the pattern texts update cached limit fields that drive the overlap markers and
 * the range issues set on the dynamic items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Every widget, option handle and cached value is a protected field shared by the builder methods,
 * the refresh methods and the inner listener classes. The listeners read and write these fields
 * directly instead of passing values along, so changing what one field means affects several call
 * paths at once.
 */
public class REMCComposite extends AbstractComposite{
	
	/**
	 * True when the default locale's language code contains "ja"; refreshPic uses it to pick the
	 * _jp picture instead of the _en one. It is read once when the panel is constructed, so a
	 * later change of default locale does not affect this panel.
	 */
	private boolean isJa = Locale.getDefault().getLanguage().contains("ja");
	protected Group grpClkSetting;
	protected Button btnDigFlt;
	protected MyControlDecoration eDigFlt;
	protected Label lblClkSel;
	protected Combo cmbClkSel;
	protected Label lblFiltFunSel;
	protected Combo cmbFiltFunSel;
	protected Combo cmbDigitalFilterClock;
	protected MyControlDecoration eVoltNeg;
	protected MyControlDecoration cmbClockSourceErr;
	protected MyControlDecoration btnDigFltErr;
	protected Group grpIntrup;
	protected Label lblPri;
	protected Combo cmbPri;
	protected Group grpOperMdSetting;
	protected Button btnNormal;
	protected Button btnSftSdtby;
	/**
	 * Range bounds for the pattern limit texts. TextModifyListener sets upLimitValue to the
	 * pattern end width value and lowLimitValue to 2. refreshTxtRange then caps upLimitValue in
	 * place, at 2046 for header and special items and at 255 for Data items, and the capped value
	 * stays in the field.
	 */
	protected int upLimitValue;
	protected int lowLimitValue;
	protected IOption optCountingClock;   //ClkSel
	protected IOption optOprationMd;
	protected IOption optErrCap;
	protected IOption optNormal;
	protected IOption optDigFltEn;
	protected IOption optDigFltDis;
	protected IOption optInvertInput;
	protected IOption optPatEndValue;
	protected IOption optHeaderPatEn;
	protected IOption optData0PatEn;
	protected IOption optData1PatEn;
	protected IOption optSpeDataPatEn;
	protected IOption optHeaderMaxVal;
	protected IOption optHeaderMinVal;
	protected IOption optData0MaxVal;
	protected IOption optData0MinVal;
	protected IOption optData1MaxVal;
	protected IOption optData1MinVal;
	protected IOption optSpeDataMaxVal;
	protected IOption optSpeDataMinVal;
	protected IOption optCompare;
	protected IOption optcmbClkSel;
	protected IOption optcmbFilterClk;
	protected IOption optcmbFilterFun;
	protected IOption optcmbReceiveMode;
	protected IOption optcmbCompareBitCount;
	protected IOption optcmbIntCond;
	protected IOption optCmpMatchEn;
	protected IOption optRecvErrEn;
	protected IOption optDataRecvEn;
	protected IOption optRevBufEn;
	protected IOption optHeadMatchEn;
	protected IOption optDa01MatchEn;
	protected IOption optSpcDatMatchEn;
	protected IOption optcmbPri;
	protected IInputSocket inputSocketClock;
	protected IInputSocket inputSocketClockRemsclk;
	protected IInputSocket inputSocketClockRemhclk;
	protected IInputSocket inputSocketClockRemiclk;
	/**
	 * The clock-select option's "TMR" item, kept so that initializeOption can write the channel
	 * number into its displayed name.
	 */
	protected IItem itemTMR;
	protected IOption optREMC0Start;
	protected double clkSrc;
	protected double iclk;
	/**
	 * Multiplier applied to each pattern value to get the number shown in the actual-value labels.
	 * refreshClkErr and getClkVal replace it for each clock source: a fixed fraction,
	 * 1/(pclk/divider), 1 for TMR, or 0 when the chosen clock reads as zero. Every actual-value
	 * label reads it, so it must be updated before those labels are redrawn.
	 */
	protected double oPclk = 1/15.0;
	/**
	 * Clock values fed from the input sockets. pclk becomes the counting clock socket value
	 * divided by 1000, and the three rem clocks their socket values divided by 1000000, so 32768.0
	 * becomes 0.032768. These initial values last only until initializeOption seeds the fields
	 * from the sockets.
	 */
	protected double pclk = 32000;
	protected double remsclk = 0.032768;
	protected double remhclk = 16;
	protected double remiclk = 0.015;
	/**
	 * Cached integer values of the eight pattern limits, written by each text's modify listener
	 * and read by all the isOverlap checks. The starting pairs, Header 1536..1791, Special
	 * 1280..1535, Data0 128..255 and Data1 2..127, do not overlap one another, so no overlap is
	 * reported before any text is edited.
	 */
	protected int valHdMax = 1791;
	protected int valHdMin = 1536;
	protected int valD0Max = 255;
	protected int valD0Min = 128;
	protected int valD1Max = 127;
	protected int valD1Min = 2;
	protected int valSdMax = 1535;
	protected int valSdMin = 1280;
	protected int initInputValue;
	/**
	 * Result of the last refreshDigFiltErr call, which also shows or hides btnDigFltErr from it.
	 */
	protected boolean hasError;
	protected String errTipsStr = Messages.REMCComposite_err_text;
	protected MyControlDecoration overlapHdMaxErr;
	protected MyControlDecoration overlapHdMinErr;
	protected MyControlDecoration overlapD0MaxErr;
	protected MyControlDecoration overlapD0MinErr;
	protected MyControlDecoration overlapD1MaxErr;
	protected MyControlDecoration overlapD1MinErr;
	protected MyControlDecoration overlapSdMaxErr;
	protected MyControlDecoration overlapSdMinErr;
	protected String chan;
	/**
	 * Last trimmed text of the pattern end width field, stored by TextModifyListener before it is
	 * handed to the option item.
	 */
	protected String strPEValue;
	protected TextModifyListener txtPatternEndWidthModifylistener;
	protected HdMaxTextModifyListener txtHeaderPatternMaximumModifylistener;
	protected HdMinTextModifyListener txtHeaderPatternMinimumModifylistener;
	protected D0MaxTextModifyListener txtData0PatternMaximumModifylistener;
	protected D0MinTextModifyListener txtData0PatternMinmumModifylistener;
	protected D1MaxTextModifyListener txtData1PatternMaximumModifylistener;
	protected D1MinTextModifyListener txtData1PatternMinmumModifylistener;
	protected SdMaxTextModifyListener txtSpecPatternMaximumModifylistener;
	protected SdMinTextModifyListener txtSpecPatternMinmumModifylistener;
	protected IInputSocketValueListener inputSocketClockValueListener;
	protected IInputSocketInputListener inputSocketClockInputListener;
	protected IInputSocketValueListener inputSocketClockRemsclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockRemsclkValueListener;
	protected IInputSocketValueListener inputSocketClockRemhclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockRemhclkValueListener;
	protected IInputSocketValueListener inputSocketClockRemiclkValueListener;
	protected IInputSocketInputListener inputSocketInputClockRemiclkValueListener;
	protected Button btnEnableDataReception;
	protected Button btnEnableCompareMatch;
	protected Button btnEnableReceiveError;
	protected Button btnEnableReceiveBuffer;
	protected Button btnEnableHeaderPattern;
	protected Button btnEnableData0Pattern;
	protected Button btnEnableSpecialData;
	protected Text txtHeaderPatternMinimum;
	protected Label lblHeaderPatternMinimum;
	protected Text txtHeaderPatternMaximum;
	protected Label lblHeaderPatternMaximum;
	protected Label lblData0PatternMaximum;
	protected Label lblData0PatternMinmum;
	protected Label lblData1PatternMinmum;
	protected Text txtData1PatternMinmum;
	protected Label lblData1PatternMaximum;
	protected Text txtData1PatternMaximum;
	protected Group grpCompareMatchSetting;
	protected Label label1;
	protected Label lblCompareBitCount;
	protected Combo cmbCompareBitCount;
	protected Label lblCompareValue;
	protected Text txtCompareValue;
	protected Label lblDigitalFilterClock;
	protected Group grpFunctionSetting;
	protected Combo cmbReceiveModeSelect;
	protected Label lblReceiveModeSelect;
	protected Button btnInvertInputSignal;
	protected Text txtData0PatternMaximum;
	protected Text txtData0PatternMinmum;
	protected Label lblSpecPatternMaximum;
	protected Text txtSpecPatternMaximum;
	protected Label lblSpecPatternMinmum;
	protected Text txtSpecPatternMinmum;
	protected Label lblPatternEndWidth;
	protected Text txtPatternEndWidth;
	protected Group grpErrorCaptureSetting;
	protected Button btnCaptureTheData;
	protected Button btnNotCaptureThe;
	protected Button btnHeaderPattern;
	protected Button btnDataPattern0;
	protected Button btnDataPattern1;
	protected Button btnSpecialDataPattern;
	protected Group grpPatternSetting;
	protected Label lblActualValueHdMax;
	protected Label lblactualValueHdMin;
	protected Label lblactualValueD0Max;
	protected Label lblactualValueD0Min;
	protected Label lblactualValueD1Max;
	protected Label lblactualValueD1Min;
	protected Label lblactualValueSdMax;
	protected Label lblactualValueSdMin;
	protected Label lblActualValuePetEd;
	protected Label lblClkSelErr;
	protected Label lblbtnDigFlt;
	protected Label lblIWDTClk;
	protected Label lblPic;
	protected Label lblOverlapwarning;
	/**
	 * Base width hint for first-column widgets. The constructor replaces 210 with the measured
	 * width of the digital filter clock label text plus 80, and many other hints are derived from
	 * it (+10, -5, -65, /3, /4), so changing it shifts the whole layout.
	 */
	protected int firstColWidth = 210;
	
	public REMCComposite(Composite parent, int style) {
		super(parent, style);
		// A temporary GC measures the label text in the parent's font. It is disposed right after
		// use because each GC holds a native graphics resource.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(Messages.REMCComposite_lblDigitalFilterClock_text).x + 80;
		gc.dispose();

		// The widgets must exist before the option listeners are registered later, because those
		// listeners write straight into them.
		createContents(this);
		forceFocus();
	}

	protected void createContents(Composite parent) {
		
		// One-column grid: each settings group takes a full row, stacked top to bottom in the
		// order it is created.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		gridLayout.horizontalSpacing = 10;
		parent.setLayout(gridLayout);

		this.grpOperMdSetting = new Group(parent, SWT.NONE);
		this.grpOperMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpOperMdSetting.setText(Messages.operMdSetting);

		// Two columns: Normal on the left and Soft standby on the right. The left width of
		// firstColWidth + 10 lines the Normal button up with the first column of the groups below.
		GridLayout glgrpREMC0Start = new GridLayout(2, false);
		this.grpOperMdSetting.setLayout(glgrpREMC0Start);
		
		this.btnNormal = new Button(this.grpOperMdSetting, SWT.RADIO);
		// Normal starts selected. Once initializeUI binds the radios to the operation mode option,
		// which it does only when that option has a SftStdby item, the option state decides the
		// selection.
		this.btnNormal.setSelection(true);
		GridData gdbtnNormal = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.horizontalIndent = 5;
		gdbtnNormal.widthHint = this.firstColWidth + 10;
		this.btnNormal.setLayoutData(gdbtnNormal);
		this.btnNormal.setText(Messages.normal);
		
		this.btnSftSdtby = new Button(this.grpOperMdSetting, SWT.RADIO);
		this.btnSftSdtby.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.btnSftSdtby.setText(Messages.softStdby);
		
		this.grpClkSetting = new Group(parent, SWT.NONE);
		// Three cells per row: label or check box, control, then a hint label. The empty Label
		// instances further down fill unused cells, so each row keeps this column order.
		GridLayout glgrpClkSetting = new GridLayout(3, false);
		glgrpClkSetting.horizontalSpacing = 15;
		glgrpClkSetting.verticalSpacing = 7;
		glgrpClkSetting.marginBottom = 4;
		this.grpClkSetting.setLayout(glgrpClkSetting);
		this.grpClkSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		this.grpClkSetting.setText(Messages.GrpVoltSetting);
		
//		clkSel
		this.lblClkSel = new Label(this.grpClkSetting, SWT.NONE);
		GridData gdlblClkSel = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblClkSel.widthHint = this.firstColWidth;
		gdlblClkSel.horizontalIndent = 5;
		this.lblClkSel.setLayoutData(gdlblClkSel);
		this.lblClkSel.setText(Messages.ClkSrcSel);
		
		this.cmbClkSel = new Combo(this.grpClkSetting, SWT.READ_ONLY);
		GridData gdcmbClkSel = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdcmbClkSel.widthHint = this.firstColWidth;
		this.cmbClkSel.setLayoutData(gdcmbClkSel);
		// Fixed item list. initializeUI binds the combo to the clock-select option, and the option
		// listener in initializeOption selects the entry whose text equals the selected item's
		// name.
		this.cmbClkSel.setItems(new String[] {"REMILCLK", "TMR", "REMSCLK", "REMHCLK512", "PCLKB64", "PCLKB512"});
		this.cmbClkSel.select(0);
		// Error icon next to the clock combo. refreshClkErr rewrites its description for each
		// clock source and shows or hides it at the end, so show() here only sets the state until
		// the first refresh.
		this.cmbClockSourceErr = new MyControlDecoration(this.cmbClkSel, SWT.CENTER | SWT.RIGHT, this.grpClkSetting);
		this.cmbClockSourceErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errSourceErrorIWDT);
		this.cmbClockSourceErr.show();
		// Third-column hint whose text and visibility refreshClkErr sets from the chosen clock and
		// the operation mode; the width hint of 539 reserves room for its messages.
		this.lblClkSelErr = new Label(this.grpClkSetting, SWT.NONE);
		GridData gdlblClkSelErr = new GridData(SWT.FILL,SWT.CENTER, true, false, 1, 1);
		gdlblClkSelErr.widthHint = 539; 
		this.lblClkSelErr.setLayoutData(gdlblClkSelErr);
		this.lblClkSelErr.setText(Messages.REMCComposite_errSourceErrorIWDT);
		this.lblClkSelErr.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblClkSelErr.setVisible(true);
		
		//DigFlt
		this.btnDigFlt = new Button(this.grpClkSetting, SWT.CHECK);
		GridData gdbtnDigFlt = new GridData(SWT.LEFT, SWT.FILL, false, false,
				1, 1);
		gdbtnDigFlt.horizontalIndent = 5;
		this.btnDigFlt.setLayoutData(gdbtnDigFlt);
		this.btnDigFlt.setText(Messages.ChkVoltDigflt);
		// Hidden at start and shown by refreshDigFiltErr only when soft standby is combined with a
		// clock whose name contains PCLKB while the digital filter is not enabled.
		this.btnDigFltErr = new MyControlDecoration(this.btnDigFlt, SWT.LEFT | SWT.RIGHT, this.grpClkSetting);
		this.btnDigFltErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.btnDigFltErr.setDescriptionText(Messages.ErrorlblFilt);
		this.btnDigFltErr.hide();
		this.eDigFlt = new MyControlDecoration(this.btnDigFlt, SWT.CENTER | SWT.RIGHT, this.grpClkSetting);
		
		// Hidden hint beside the filter check box; the digital filter option listener in
		// initializeOption hides it again whenever that option changes.
		this.lblbtnDigFlt = new Label(this.grpClkSetting, SWT.NONE);
		this.lblbtnDigFlt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblbtnDigFlt.setText(Messages.ErrorlblFilt);
		this.lblbtnDigFlt.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblbtnDigFlt.setVisible(false);
		
		new Label(this.grpClkSetting, SWT.NONE); //UI
		
//		digitalFilterClock
		this.lblDigitalFilterClock = new Label(this.grpClkSetting, SWT.NONE);
		// Starts disabled, and its combo below does too; initializeUI later binds both to the
		// filter clock option.
		this.lblDigitalFilterClock.setEnabled(false);
		this.lblDigitalFilterClock.setText(Messages.REMCComposite_lblDigitalFilterClock_text);
		GridData gdlblDigitalFilterClock = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFilterClock.widthHint = this.firstColWidth;
		gdlblDigitalFilterClock.horizontalIndent = 5;
		this.lblDigitalFilterClock.setLayoutData(gdlblDigitalFilterClock);
		this.cmbDigitalFilterClock = new Combo(this.grpClkSetting, SWT.READ_ONLY);
		this.cmbDigitalFilterClock.setEnabled(false);
		this.cmbDigitalFilterClock.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.cmbDigitalFilterClock.setItems(new String[] {"REMC", "REMILCLK"});
		this.cmbDigitalFilterClock.select(0);
		this.eVoltNeg = new MyControlDecoration(this.cmbDigitalFilterClock, SWT.CENTER | SWT.RIGHT, this.grpClkSetting);
		
		// Third cell of the filter clock row; it is created hidden and no code in this file makes
		// it visible.
		this.lblIWDTClk = new Label(this.grpClkSetting, SWT.NONE);
		this.lblIWDTClk.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblIWDTClk.setVisible(false);
		this.lblIWDTClk.setText(Messages.ErrorlblIWDT);
		this.lblIWDTClk.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
//		FiltFun
		this.lblFiltFunSel = new Label(this.grpClkSetting, SWT.NONE);
		this.lblFiltFunSel.setEnabled(false);
		GridData gdlblFiltFunSel = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblFiltFunSel.widthHint = this.firstColWidth;
		gdlblFiltFunSel.horizontalIndent = 5;
		this.lblFiltFunSel.setLayoutData(gdlblFiltFunSel);
		this.lblFiltFunSel.setText(Messages.FiltFun);
		this.cmbFiltFunSel = new Combo(this.grpClkSetting, SWT.READ_ONLY);
		this.cmbFiltFunSel.setEnabled(false);
		this.cmbFiltFunSel.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.cmbFiltFunSel.setItems(new String[] {"3Tm", "2Tm"});
		this.cmbFiltFunSel.select(0);
		
		new Label(this.grpClkSetting, SWT.NONE);
		
		// The decoration for the filter clock combo is configured only after the row is built and
		// stays hidden; its message is the clock setting text with the "xxx" placeholder replaced
		// by "LOCO".
		this.eVoltNeg.hide();
		this.eVoltNeg.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.eVoltNeg.setDescriptionText(Messages.textE_CLKSetting.replace("xxx", "LOCO"));

		// Parented to this composite instead of parent; the constructor calls
		// createContents(this), so both refer to the same widget and the group still lands in the
		// one-column stack.
		this.grpFunctionSetting = new Group(this, SWT.NONE);
		GridData gdgrpFunctionSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The fixed height of 440 leaves room for the two control rows plus the picture, whose own
		// height hint is 351.
		gdgrpFunctionSetting.heightHint = 440;
		this.grpFunctionSetting.setLayoutData(gdgrpFunctionSetting);
		this.grpFunctionSetting.setText(Messages.REMCComposite_grpFunctionSetting_text);
		
		GridLayout glgrpFunctionSetting = new GridLayout(2, false);
		glgrpFunctionSetting.verticalSpacing = 10;
		this.grpFunctionSetting.setLayout(glgrpFunctionSetting);
		
		// Bound to the InvertInput option's Enable item in initializeUI, which also adds a
		// listener so that each click redraws the picture.
		this.btnInvertInputSignal = new Button(this.grpFunctionSetting, SWT.CHECK);
		GridData gdbtnInvertInputSignal = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnInvertInputSignal.horizontalIndent = 5;
		this.btnInvertInputSignal.setLayoutData(gdbtnInvertInputSignal);
		this.btnInvertInputSignal.setText(Messages.REMCComposite_btnInvertInputSignal_text);
		
		new Label(this.grpFunctionSetting, SWT.NONE);	//UI
		
		this.lblReceiveModeSelect = new Label(this.grpFunctionSetting, SWT.NONE);
		this.lblReceiveModeSelect.setText(Messages.REMCComposite_lblReceiveModeSelect_text);
		GridData gdlblReceiveModeSelect = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblReceiveModeSelect.widthHint = this.firstColWidth + 10;
		gdlblReceiveModeSelect.horizontalIndent = 5;
		this.lblReceiveModeSelect.setLayoutData(gdlblReceiveModeSelect);
		
		// The receive mode option listener selects the entry whose text equals the selected item's
		// name, so these texts must match those names.
		this.cmbReceiveModeSelect = new Combo(this.grpFunctionSetting, SWT.READ_ONLY);
		this.cmbReceiveModeSelect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.cmbReceiveModeSelect.setItems(new String[] {"APattern", "BPattern", "CPattern"});
		this.cmbReceiveModeSelect.select(0);
		
		// Timing picture for the current receive mode; it starts with the A pattern, non-inverted
		// English image, and refreshPic swaps it whenever the receive mode or the inversion
		// changes.
		this.lblPic = new Label(this.grpFunctionSetting, SWT.WRAP);
		GridData gdlblPic = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gdlblPic.heightHint = 351;
		this.lblPic.setLayoutData(gdlblPic);
		this.lblPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/pics/AnotInV_en.png"));
		
		//GrpPattern
		grpPetternSetting();

		this.grpCompareMatchSetting = new Group(this, SWT.NONE);
		GridData gdgrpCompareMatchSetting = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		// Height derived from the first column width, e.g. 210 / 4 = 52 with the default width.
		gdgrpCompareMatchSetting.heightHint = this.firstColWidth/4;
		this.grpCompareMatchSetting.setLayoutData(gdgrpCompareMatchSetting);
		this.grpCompareMatchSetting.setText(Messages.REMCComposite_grpCompareMatchSetting_text);
		GridLayout glgrpCompareMatchSetting = new GridLayout(3, false);
		glgrpCompareMatchSetting.verticalSpacing = 7;
		glgrpCompareMatchSetting.marginBottom = 4;
		this.grpCompareMatchSetting.setLayout(glgrpCompareMatchSetting);

		this.lblCompareBitCount = new Label(this.grpCompareMatchSetting, SWT.NONE);
		this.lblCompareBitCount.setText(Messages.REMCComposite_lblCompareBitCount_text);
		GridData gdlblCompareBitCount = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblCompareBitCount.widthHint = this.firstColWidth + 10;
		gdlblCompareBitCount.horizontalIndent = 5;
		this.lblCompareBitCount.setLayoutData(gdlblCompareBitCount);
		//values 0~7
		this.cmbCompareBitCount = new Combo(this.grpCompareMatchSetting, SWT.READ_ONLY);
		GridData gdcmbCompareBitCount = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1); 
		// A third of the first column, 70 with the default width of 210; the compare value text
		// below uses the same width.
		gdcmbCompareBitCount.widthHint = this.firstColWidth/3;
		this.cmbCompareBitCount.setLayoutData(gdcmbCompareBitCount);
		this.cmbCompareBitCount.setItems(new String[] {"0", "1", "2", "3", "4", "5", "6", "7"});
		this.cmbCompareBitCount.select(0);
		new Label(this.grpCompareMatchSetting, SWT.NONE);
		
		this.lblCompareValue = new Label(this.grpCompareMatchSetting, SWT.NONE);
		GridData gdlblCompareValue = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblCompareValue.widthHint = this.firstColWidth + 10;
		gdlblCompareValue.horizontalIndent = 5;
		this.lblCompareValue.setLayoutData(gdlblCompareValue);
		this.lblCompareValue.setText(Messages.REMCComposite_lblCompareValue_text);
		this.txtCompareValue = new Text(this.grpCompareMatchSetting, SWT.BORDER);
		GridData gdtxtCompareValue = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdtxtCompareValue.widthHint = this.firstColWidth/3;
		this.txtCompareValue.setLayoutData(gdtxtCompareValue);
		// Starting text only; TextBindingItem in initializeUI ties the field to the CompareValue
		// item.
		this.txtCompareValue.setText("0x00");
		
		new Label(this.grpCompareMatchSetting, SWT.NONE);	//UI
		
		new Label(this.grpCompareMatchSetting, SWT.NONE);
		
		new Label(this.grpCompareMatchSetting, SWT.NONE);
		
		// label1 and the empty labels around it only fill cells of the three-column grid; label1
		// gets no text in this file.
		this.label1 = new Label(this.grpCompareMatchSetting, SWT.NONE);
		this.label1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		new Label(this.grpCompareMatchSetting, SWT.NONE);
		new Label(this.grpCompareMatchSetting, SWT.NONE);
		new Label(this.grpCompareMatchSetting, SWT.NONE);

		// Two radio buttons side by side; Capture starts selected until initializeUI binds both to
		// the ErrCap option's Cap and NoCap items.
		this.grpErrorCaptureSetting = new Group(this, SWT.NONE);
		this.grpErrorCaptureSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.grpErrorCaptureSetting.setText(Messages.REMCComposite_grpErrorCaptureSetting_text);
		
		GridLayout glgrpErrorCaptureSetting = new GridLayout(2, false);
		this.grpErrorCaptureSetting.setLayout(glgrpErrorCaptureSetting);
		
		this.btnCaptureTheData = new Button(this.grpErrorCaptureSetting, SWT.RADIO);
		this.btnCaptureTheData.setSelection(true);
		GridData gdbtnCaptureTheData = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnCaptureTheData.widthHint = this.firstColWidth + 10;
		gdbtnCaptureTheData.horizontalIndent = 5;
		this.btnCaptureTheData.setLayoutData(gdbtnCaptureTheData);
		this.btnCaptureTheData.setText(Messages.REMCComposite_btnCaptureTheData_text);
		this.btnNotCaptureThe = new Button(this.grpErrorCaptureSetting, SWT.RADIO);
		this.btnNotCaptureThe.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.btnNotCaptureThe.setText(Messages.REMCComposite_btnNotCaptureThe_text);
		
		// The interrupt group is built last, so it sits at the bottom of the one-column stack.
		grpIntSetting(parent);
	}

	//interrupt setting group
	protected void grpIntSetting(Composite parent) {
		// Each enable check box spans both columns, so it sits on its own row; only the priority
		// row uses the two columns as label and combo.
		this.grpIntrup = new Group(parent, SWT.NONE);
		
		GridLayout glgrpIntrup = new GridLayout(2, false);
		glgrpIntrup.verticalSpacing = 7;
		glgrpIntrup.marginBottom = 4;
		this.grpIntrup.setLayout(glgrpIntrup);
		this.grpIntrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpIntrup.setText(Messages.IntSetting);
		
		//CmpMatch
		this.btnEnableCompareMatch = new Button(this.grpIntrup, SWT.CHECK);
		GridData gdbtnEnableCompareMatch = new GridData(SWT.LEFT,SWT.CENTER, false, false, 2, 1);
		gdbtnEnableCompareMatch.horizontalIndent = 5;
		this.btnEnableCompareMatch.setLayoutData(gdbtnEnableCompareMatch);
		this.btnEnableCompareMatch.setText(Messages.REMCComposite_btnEnableCompareMatch_text);
		//RecvErr
		this.btnEnableReceiveError = new Button(this.grpIntrup, SWT.CHECK);
		GridData gd_btnEnableReceiveError = new GridData(SWT.FILL,SWT.CENTER, false, false, 2, 1);
		gd_btnEnableReceiveError.horizontalIndent = 5;
		this.btnEnableReceiveError.setLayoutData(gd_btnEnableReceiveError);
		this.btnEnableReceiveError.setText(Messages.REMCComposite_btnEnableReceiveError_text);
		//DataRecv
		this.btnEnableDataReception = new Button(this.grpIntrup, SWT.CHECK);
		// Data reception is the only interrupt box that starts checked; initializeUI binds every
		// box to its option's Enable item.
		this.btnEnableDataReception.setSelection(true);
		GridData gdbtnEnableDataReception = new GridData(SWT.LEFT,SWT.CENTER, false, false, 2, 1);
		gdbtnEnableDataReception.horizontalIndent = 5;
		this.btnEnableDataReception.setLayoutData(gdbtnEnableDataReception);
		this.btnEnableDataReception.setText(Messages.REMCComposite_btnEnableDataReception_text);
		//RevBuf
		this.btnEnableReceiveBuffer = new Button(this.grpIntrup, SWT.CHECK);
		GridData gd_btnEnableReceiveBuffer = new GridData(SWT.FILL,SWT.CENTER, false, false, 2, 1);
		gd_btnEnableReceiveBuffer.horizontalIndent = 5;
		this.btnEnableReceiveBuffer.setLayoutData(gd_btnEnableReceiveBuffer);
		this.btnEnableReceiveBuffer.setText(Messages.REMCComposite_btnEnableReceiveBuffer_text);
		//HeadMatch
		this.btnEnableHeaderPattern = new Button(this.grpIntrup, SWT.CHECK);
		GridData gdbtnEnableHeaderPattern = new GridData(SWT.LEFT,SWT.CENTER, false, false, 2, 1);
		gdbtnEnableHeaderPattern.horizontalIndent = 5;
		this.btnEnableHeaderPattern.setLayoutData(gdbtnEnableHeaderPattern);
		this.btnEnableHeaderPattern.setText(Messages.REMCComposite_btnEnableHeaderPattern_text);
		//Da01Match
		this.btnEnableData0Pattern = new Button(this.grpIntrup, SWT.CHECK);
		GridData gd_btnEnableData0Pattern = new GridData(SWT.FILL,SWT.CENTER, false, false, 2, 1);
		gd_btnEnableData0Pattern.horizontalIndent = 5;
		this.btnEnableData0Pattern.setLayoutData(gd_btnEnableData0Pattern);
		this.btnEnableData0Pattern.setText(Messages.REMCComposite_btnEnableData_text);
		//SpcDatMatch
		this.btnEnableSpecialData = new Button(this.grpIntrup, SWT.CHECK);
		GridData gd_btnEnableSpecialData = new GridData(SWT.LEFT,SWT.CENTER, false, false, 2, 1);
		gd_btnEnableSpecialData.horizontalIndent = 5;
		this.btnEnableSpecialData.setLayoutData(gd_btnEnableSpecialData);
		this.btnEnableSpecialData.setText(Messages.REMCComposite_btnEnableSpecialData_text);
		
		//Priority		
		this.lblPri = new Label(this.grpIntrup, SWT.NONE);
		GridData gdlblPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPri.horizontalIndent = 5;
		gdlblPri.widthHint = this.firstColWidth  + 10; 
		this.lblPri.setLayoutData(gdlblPri);
		this.lblPri.setText(Messages.Priority);
		this.cmbPri = new Combo(this.grpIntrup, SWT.READ_ONLY);
		GridData gdcmbPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Narrower than the label column: 210 - 65 = 145 with the default first column width.
		gdcmbPri.widthHint = this.firstColWidth - 65;
		this.cmbPri.setLayoutData(gdcmbPri);
		// Sixteen level strings with Level0 first, so the combo index equals the level number.
		this.cmbPri.setItems(new String[] {
				Messages.Level0, Messages.Level1, Messages.Level2, Messages.Level3, Messages.Level4, Messages.Level5, Messages.Level6, Messages.Level7, 
				Messages.Level8, Messages.Level9, Messages.Level10, Messages.Level11, Messages.Level12, Messages.Level13, Messages.Level14, Messages.Level15});	
		this.cmbPri.select(16);
		
	}
	
	//pattern setting group
	protected void grpPetternSetting() {
		//GrpPattern
		this.grpPatternSetting = new Group(this, SWT.NONE);
		this.grpPatternSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.grpPatternSetting.setText(Messages.REMCComposite_grpPatternSetting_text);
		
		GridLayout glgrpPatternSetting = new GridLayout(3, false);
		glgrpPatternSetting.verticalSpacing = 7;
		glgrpPatternSetting.marginBottom = 4;
		glgrpPatternSetting.horizontalSpacing = 18;
		this.grpPatternSetting.setLayout(glgrpPatternSetting);
		
		// Spans all three columns and stays visible as a standing reminder above the limit rows.
		this.lblOverlapwarning = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblOverlapwarning.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblOverlapwarning.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 3, 1));
		this.lblOverlapwarning.setText(Messages.Overlapwarning);
		this.lblOverlapwarning.setVisible(true);
		
		this.lblPatternEndWidth = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblPatternEndWidth = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblPatternEndWidth.widthHint = this.firstColWidth - 5;
		gdlblPatternEndWidth.horizontalIndent = 5;
		this.lblPatternEndWidth.setLayoutData(gdlblPatternEndWidth);
		this.lblPatternEndWidth.setText(Messages.REMCComposite_lblPatternEndWidth_text);
		
		this.txtPatternEndWidth = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtPatternEndWidth = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		// The only width hint given to a text in this column; the other texts use FILL and take
		// the column width.
		gdtxtPatternEndWidth.widthHint = 90;
		this.txtPatternEndWidth.setLayoutData(gdtxtPatternEndWidth);
		this.txtPatternEndWidth.setText(Messages.REMCComposite_txtxff_text);
		
		// Actual-value label for the pattern end width; refreshActVal, refreshActValCnt and
		// TextModifyListener replace this starting text.
		this.lblActualValuePetEd = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblActualValuePetEd = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblActualValuePetEd.widthHint = this.firstColWidth;
		this.lblActualValuePetEd.setLayoutData(gdlblActualValuePetEd);
		this.lblActualValuePetEd.setText(Messages.REMCComposite_lblActualValue_text);
		this.lblActualValuePetEd.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
//		HdPattern	
		this.btnHeaderPattern = new Button(this.grpPatternSetting, SWT.CHECK);
		// Every pattern enable box starts checked; after initializeUI binds them, their option
		// states decide which patterns take part in the overlap checks.
		this.btnHeaderPattern.setSelection(true);
		GridData gdbtnHeaderPattern = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnHeaderPattern.horizontalIndent = 5;
		this.btnHeaderPattern.setLayoutData(gdbtnHeaderPattern);
		this.btnHeaderPattern.setText(Messages.REMCComposite_btnHeaderPattern_text);
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		this.lblHeaderPatternMaximum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblHeaderPatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblHeaderPatternMaximum.horizontalIndent = 5;
		this.lblHeaderPatternMaximum.setLayoutData(gdlblHeaderPatternMaximum);
		this.lblHeaderPatternMaximum.setText(Messages.REMCComposite_lblHeaderPatternMaximum_text);
		
		this.txtHeaderPatternMaximum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtHeaderPatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtHeaderPatternMaximum.setLayoutData(gdtxtHeaderPatternMaximum);
		this.txtHeaderPatternMaximum.setText(Messages.REMCComposite_txtx_text);
		
		// Overlap marker for the header maximum text; it starts hidden and refreshHdMaxTxt shows
		// it when the header range overlaps another enabled pattern. The other seven limit texts
		// get the same kind of decoration below.
		this.overlapHdMaxErr = new MyControlDecoration(this.txtHeaderPatternMaximum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapHdMaxErr.hide();
		this.overlapHdMaxErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));

		this.lblActualValueHdMax = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblActualValueHdMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblActualValueHdMax = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		// The fixed width of 157 on the first actual-value label in this column gives room for the
		// formatted value text.
		gdlblActualValueHdMax.widthHint = 157;
		this.lblActualValueHdMax.setLayoutData(gdlblActualValueHdMax);
		this.lblActualValueHdMax.setText(Messages.REMCComposite_lblActualValue_text);
		
		this.lblHeaderPatternMinimum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblHeaderPatternMinimum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblHeaderPatternMinimum.horizontalIndent = 5;
		this.lblHeaderPatternMinimum.setLayoutData(gdlblHeaderPatternMinimum);
		this.lblHeaderPatternMinimum.setText(Messages.REMCComposite_lblHeaderPatternMinimum_text);
		
		this.txtHeaderPatternMinimum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtHeaderPatternMinimum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtHeaderPatternMinimum.setLayoutData(gdtxtHeaderPatternMinimum);
		this.txtHeaderPatternMinimum.setText(Messages.REMCComposite_txtx_text);
		
		this.overlapHdMinErr = new MyControlDecoration(this.txtHeaderPatternMinimum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapHdMinErr.hide();
		this.overlapHdMinErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		
		this.lblactualValueHdMin = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueHdMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueHdMin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueHdMin.setText(Messages.REMCComposite_lblActualValue_text);
		
		this.btnDataPattern0 = new Button(this.grpPatternSetting, SWT.CHECK);
		this.btnDataPattern0.setSelection(true);
		GridData gdbtnDataPattern0 = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnDataPattern0.horizontalIndent = 5;
		this.btnDataPattern0.setLayoutData(gdbtnDataPattern0);
		this.btnDataPattern0.setText(Messages.REMCComposite_btnDataPattern_text);
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		new Label(this.grpPatternSetting, SWT.NONE);	//UI		
		
		//Data Maximum
		this.lblData0PatternMaximum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblData0PatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblData0PatternMaximum.horizontalIndent = 5;
		this.lblData0PatternMaximum.setLayoutData(gdlblData0PatternMaximum);
		this.lblData0PatternMaximum.setText(Messages.REMCComposite_lblDataPatternMaximum_text);
		
		this.txtData0PatternMaximum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtData0PatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtData0PatternMaximum.setLayoutData(gdtxtData0PatternMaximum);
		// Starting text only; the data texts start at "0x00" and the special data texts at "0x000"
		// until TextBindingItem ties each one to its dynamic item.
		this.txtData0PatternMaximum.setText("0x00");
		this.overlapD0MaxErr = new MyControlDecoration(this.txtData0PatternMaximum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapD0MaxErr.hide();
		this.overlapD0MaxErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueD0Max = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueD0Max.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueD0Max.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueD0Max.setText(Messages.REMCComposite_lblActualValue_text);
		
		//Data Minimum
		this.lblData0PatternMinmum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblData0PatternMinmum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblData0PatternMinmum.horizontalIndent = 5;
		this.lblData0PatternMinmum.setLayoutData(gdlblData0PatternMinmum);
		this.lblData0PatternMinmum.setText(Messages.REMCComposite_lblDataPattern_text);
		
		this.txtData0PatternMinmum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtData0PatternMinmum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtData0PatternMinmum.setLayoutData(gdtxtData0PatternMinmum);
		this.txtData0PatternMinmum.setText("0x00");
		this.overlapD0MinErr = new MyControlDecoration(this.txtData0PatternMinmum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapD0MinErr.hide();
		this.overlapD0MinErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueD0Min = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueD0Min.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueD0Min.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueD0Min.setText(Messages.REMCComposite_lblActualValue_text);
	
		this.btnDataPattern1 = new Button(this.grpPatternSetting, SWT.CHECK);
		this.btnDataPattern1.setSelection(true);
		GridData gdbtnDataPattern1 = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnDataPattern1.horizontalIndent = 5;
		this.btnDataPattern1.setLayoutData(gdbtnDataPattern1);
		this.btnDataPattern1.setText(Messages.REMCComposite_btnDataPattern_1_text);
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
	
		this.lblData1PatternMaximum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblData1PatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblData1PatternMaximum.horizontalIndent = 5;
		this.lblData1PatternMaximum.setLayoutData(gdlblData1PatternMaximum);
		this.lblData1PatternMaximum.setText(Messages.REMCComposite_lblDataPattern_1_text);
		this.txtData1PatternMaximum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtData1PatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtData1PatternMaximum.setLayoutData(gdtxtData1PatternMaximum);
		this.txtData1PatternMaximum.setText("0x00");
		this.overlapD1MaxErr = new MyControlDecoration(this.txtData1PatternMaximum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapD1MaxErr.hide();
		this.overlapD1MaxErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueD1Max = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueD1Max.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueD1Max.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueD1Max.setText(Messages.REMCComposite_lblActualValue_text);
			
		this.lblData1PatternMinmum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblData1PatternMinmum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdlblData1PatternMinmum.horizontalIndent = 5;
		this.lblData1PatternMinmum.setLayoutData(gdlblData1PatternMinmum);
		this.lblData1PatternMinmum.setText(Messages.REMCComposite_lblDataPattern_2_text);
		this.txtData1PatternMinmum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtData1PatternMinmum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtData1PatternMinmum.setLayoutData(gdtxtData1PatternMinmum);
		this.txtData1PatternMinmum.setText("0x00");
		
		this.overlapD1MinErr = new MyControlDecoration(this.txtData1PatternMinmum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapD1MinErr.hide();
		this.overlapD1MinErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueD1Min = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueD1Min.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueD1Min.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueD1Min.setText(Messages.REMCComposite_lblActualValue_text);
	
		this.btnSpecialDataPattern = new Button(this.grpPatternSetting, SWT.CHECK);
		this.btnSpecialDataPattern.setSelection(true);
		GridData gdbtnSpecialDataPattern = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdbtnSpecialDataPattern.horizontalIndent = 5;
		this.btnSpecialDataPattern.setLayoutData(gdbtnSpecialDataPattern);
		this.btnSpecialDataPattern.setText(Messages.REMCComposite_btnSpecialDataPattern_text);
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		new Label(this.grpPatternSetting, SWT.NONE);	//UI
		
		//Special Data Maximum
		this.lblSpecPatternMaximum = new Label(this.grpPatternSetting, SWT.NONE);
		GridData gdlblSpecPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSpecPatternMaximum.horizontalIndent = 5;
		this.lblSpecPatternMaximum.setLayoutData(gdlblSpecPatternMaximum);
		this.lblSpecPatternMaximum.setText(Messages.REMCComposite_lblSpecialDataPattern_text);
		this.txtSpecPatternMaximum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtSpecPatternMaximum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtSpecPatternMaximum.setLayoutData(gdtxtSpecPatternMaximum);
		// The special data limits share the header's cap of 2046 in refreshTxtRange, while Data
		// items are capped at 255, which is why this field starts with three hex digits.
		this.txtSpecPatternMaximum.setText("0x000");
		this.overlapSdMaxErr = new MyControlDecoration(this.txtSpecPatternMaximum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapSdMaxErr.hide();
		this.overlapSdMaxErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueSdMax = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueSdMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueSdMax.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueSdMax.setText(Messages.REMCComposite_lblActualValue_text);

		//Special Data Minimum
		this.lblSpecPatternMinmum = new Label(this.grpPatternSetting, SWT.NONE);		
		GridData gdlblSpecPatternMinmum = new GridData(SWT.FILL , SWT.CENTER, false, false, 1, 1);
		gdlblSpecPatternMinmum.horizontalIndent = 5;
		this.lblSpecPatternMinmum.setLayoutData(gdlblSpecPatternMinmum);
		this.lblSpecPatternMinmum.setText(Messages.REMCComposite_lblSpecialDataPattern_1_text);
		this.txtSpecPatternMinmum = new Text(this.grpPatternSetting, SWT.BORDER);
		GridData gdtxtSpecPatternMinmum = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		this.txtSpecPatternMinmum.setLayoutData(gdtxtSpecPatternMinmum);
		this.txtSpecPatternMinmum.setText("0x000");
		this.overlapSdMinErr = new MyControlDecoration(this.txtSpecPatternMinmum, SWT.CENTER | SWT.RIGHT, this.grpPatternSetting);
		this.overlapSdMinErr.hide();
		this.overlapSdMinErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", "resource/icons/Icon_error.png"));
		this.lblactualValueSdMin = new Label(this.grpPatternSetting, SWT.NONE);
		this.lblactualValueSdMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblactualValueSdMin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1));
		this.lblactualValueSdMin.setText(Messages.REMCComposite_lblActualValue_text);
						
	}
	
	/**
	 * Gets every option and input socket by string id from the allocatable's
	 * IAllocatableOptionSource, wires the listeners, then seeds the clock fields and labels. Only
	 * OperationMd, RemiclkClock and RemhclkClock are checked for null; every other option and
	 * socket is used directly, so these ids must match what the option source provides.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options;
		options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOprationMd = options.getOption("OperationMd");
		if(optOprationMd != null){
			// In soft standby the hint is made visible first, but refreshClkErr starts by hiding
			// it and decides again, so the final visibility comes from refreshClkErr.
			optOprationMd.addSelectionListener(event -> {
				if("SftStdby".equals(optOprationMd.getSelection().getId())){
					lblClkSelErr.setVisible(true);
				}else{
					lblClkSelErr.setVisible(false);
				}
				refreshClkErr();	
			});	
		}
		optCountingClock = options.getOption("ClkSel");
		optErrCap = options.getOption("ErrCap");// CaptureTheData and Not
		optDigFltEn = options.getOption("DigFilt");
		
		// Any change to the digital filter option hides the filter hint and rechecks the soft
		// standby with PCLKB rule in refreshDigFiltErr.
		optDigFltEn.addSelectionListener(event -> {
			lblbtnDigFlt.setVisible(false);
			refreshDigFiltErr();
		});
		
		optInvertInput = options.getOption("InvertInput");
		optcmbFilterClk = options.getOption("FilterClk");
		// Same "ClkSel" id as optCountingClock above, so both fields hold what getOption returns
		// for that id; the code below uses optcmbClkSel.
		optcmbClkSel = options.getOption("ClkSel");

		// Taken before the channel rename further down, so the later setName changes this same
		// item object.
		this.itemTMR = this.optcmbClkSel.getItem("TMR");
		// Keeps the combo on the selected item's name, hides the hint, recomputes oPclk in
		// refreshClkErr, then redraws the actual values in count form for a TMR clock or as
		// three-decimal values otherwise. refreshClkErr already redraws them with the same oPclk,
		// so the second pass repeats that result.
		this.optcmbClkSel.addSelectionListener(event -> {
			String combItem = optcmbClkSel.getSelection().getName();
			if(combItem != null){
				cmbClkSel.select(cmbClkSel.indexOf(combItem));
			}
			lblClkSelErr.setVisible(false);
			refreshClkErr();
			if(combItem.contains("TMR")){
				refreshActValCnt();
			}else{
				refreshActVal();
			}	
		});
		
		optcmbFilterFun = options.getOption("FilterFun");
		optcmbReceiveMode = options.getOption("RevMd");
		// refreshPic needs optInvertInput and optcmbReceiveMode, both fetched above, so this call
		// cannot move earlier.
		refreshPic();
		// A receive mode change selects the matching combo entry by name and redraws the picture
		// for the new mode.
		optcmbReceiveMode.addSelectionListener(event -> {
			String combItem = optcmbReceiveMode.getSelection().getName();
			cmbReceiveModeSelect.select(cmbReceiveModeSelect.indexOf(combItem));		
			refreshPic();
		});
		optcmbCompareBitCount = options.getOption("BitCnt");
		optCmpMatchEn = options.getOption("CmpMatch");
		optRecvErrEn = options.getOption("RecvErr");
		optDataRecvEn = options.getOption("DataRecv");
		optRevBufEn = options.getOption("RevBuf");
		optHeadMatchEn = options.getOption("HeadMatch");
		optDa01MatchEn = options.getOption("Da01Match");
		optSpcDatMatchEn = options.getOption("SpcDatMatch");
		optcmbPri = options.getOption("Priority");
		optPatEndValue = options.getOption("PatEndValue");
		optHeaderPatEn = options.getOption("HeaderPaten");
		optHeaderMaxVal = options.getOption("HeaderMaxVal");
		optHeaderMinVal = options.getOption("HeaderMinVal");
		optData0PatEn = options.getOption("Data0Paten");
		optData0MaxVal = options.getOption("Data0MaxVal");
		optData0MinVal = options.getOption("Data0MinVal");			
		optData1PatEn = options.getOption("Data1Paten");
		optData1MaxVal = options.getOption("Data1MaxVal");
		optData1MinVal = options.getOption("Data1MinVal");
		optSpeDataPatEn = options.getOption("SpecDataPaten");
		optSpeDataMaxVal = options.getOption("SpecDataMaxVal");
		optSpeDataMinVal = options.getOption("SpecDataMinVal");
		optCompare = options.getOption("CompareValue");		
		// The counting clock socket keeps pclk current; its listeners are removed again in
		// deinitializeOption.
		this.inputSocketClockInputListener = new InputSocketClockInputListener();
		this.inputSocketClockValueListener = new InputSocketClockValueListener();
		this.inputSocketClock = options.getInputSocket("CountingClock");
		this.inputSocketClock.addInputListener(this.inputSocketClockInputListener);
		this.inputSocketClock.addValueListener(this.inputSocketClockValueListener);
		//remiclk (optional)
		this.inputSocketClockRemiclk = options.getInputSocket("RemiclkClock");
		if(this.inputSocketClockRemiclk != null){
			// The default value is stored first, then valueChanged(null) overwrites it from the
			// current socket value; the value listeners ignore the event argument, so null is
			// accepted. Seeding calls refreshClkErr, which reads the pattern options, so those
			// must be fetched before this point, as they are above.
			this.remiclk = (Double) this.inputSocketClockRemiclk.getDefaultValue();
	        this.inputSocketClockRemiclkValueListener = new RemiclkInputSocketValue();
	        this.inputSocketInputClockRemiclkValueListener = new RemiclkInputSocketInput();
	        this.inputSocketClockRemiclkValueListener.valueChanged(null);
	        this.inputSocketClockRemiclk.addValueListener(this.inputSocketClockRemiclkValueListener);
	        this.inputSocketClockRemiclk.addInputListener(this.inputSocketInputClockRemiclkValueListener);
		}
		//remsclk
		this.inputSocketClockRemsclk = options.getInputSocket("RemsclkClock");
		// Unlike the other two rem clocks, this socket is used without a null check, so the option
		// source must provide "RemsclkClock".
		this.remsclk = (Double) this.inputSocketClockRemsclk.getDefaultValue();
        this.inputSocketClockRemsclkValueListener = new RemsclkInputSocketValue();
        this.inputSocketInputClockRemsclkValueListener = new RemsclkInputSocketInput();
        this.inputSocketClockRemsclkValueListener.valueChanged(null);
        this.inputSocketClockRemsclk.addValueListener(this.inputSocketClockRemsclkValueListener);
        this.inputSocketClockRemsclk.addInputListener(this.inputSocketInputClockRemsclkValueListener);		
        //Remhclk (optional)
		this.inputSocketClockRemhclk = options.getInputSocket("RemhclkClock");
		if(this.inputSocketClockRemhclk != null){
			// Same seeding order as the REMILCLK socket: default value, a valueChanged(null) pass,
			// then listener registration.
			this.remhclk = (Double) this.inputSocketClockRemhclk.getDefaultValue();
	        this.inputSocketClockRemhclkValueListener = new RemhclkInputSocketValue();
	        this.inputSocketInputClockRemhclkValueListener = new RemhclkInputSocketInput();
	        this.inputSocketClockRemhclkValueListener.valueChanged(null);
	        this.inputSocketClockRemhclk.addValueListener(this.inputSocketClockRemhclkValueListener);
	        this.inputSocketClockRemhclk.addInputListener(this.inputSocketInputClockRemhclkValueListener);
		}
        // Seeds pclk last, after all three rem clocks, so its refreshClkErr pass sees every clock
        // field set.
        this.inputSocketClockValueListener.valueChanged(null);
		// Hides the hint after seeding, whatever the refreshClkErr passes above left; the
		// refreshClkErr call below decides its visibility again.
		this.lblClkSelErr.setVisible(false);
        // put the channel into the TMR item name; channel 1 is shown as 2
        String strName, strNew;
        // Channel of the allocatable at Level0; with a TMR item named like "TMR#n0", channel "0"
        // gives "TMR0", "1" gives "TMR2", and any other channel is inserted as it is.
        String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
        strName = this.itemTMR.getName();
        strNew = channelNo;
        if("1".equals(channelNo)){
        	strNew = "2";
        }
        strName = strName.replace("#n0", strNew);
        this.itemTMR.setName(strName);
		// Final pass after the rename, so the picture, the clock error state and the actual values
		// match the options as loaded.
		refreshPic();
		refreshClkErr();
		// The TMR item shows whole counts and the other sources show three-decimal values, so the
		// label form follows the selected clock name.
		if(optcmbClkSel.getSelection().getName().contains("TMR")){
			refreshActValCnt();
		}else{
			refreshActVal();
		}
	}

	/**
	 * Time form of the actual values: each of the nine pattern values is multiplied by oPclk and
	 * written with three decimals into the "xxx" placeholder. With pclk 32000 and a PCLKB/64
	 * clock, oPclk is 1/500, so a header maximum of 1791 shows as 3.582. String.format uses the
	 * default locale, so the decimal separator follows it.
	 */
	protected void refreshActVal(){
		String strTmp = Messages.REMCComposite_lblActualValue_text;
		double actPetEd, actHdMax, actHdMin, actD0Max, actD0Min, actD1Max, actD1Min, actSpMax, actSpMin;
		actPetEd = optPatEndValue.getItem("PatEndValue").getValue()*this.oPclk;
		actHdMax = optHeaderMaxVal.getItem("HeaderMaxVal").getValue()*this.oPclk;
		actHdMin = optHeaderMinVal.getItem("HeaderMinVal").getValue()*this.oPclk;
		actD0Max = optData0MaxVal.getItem("Data0MaxVal").getValue()*this.oPclk;
		actD0Min = optData0MinVal.getItem("Data0MinVal").getValue()*this.oPclk;
		actD1Max = optData1MaxVal.getItem("Data1MaxVal").getValue()*this.oPclk;
		actD1Min = optData1MinVal.getItem("Data1MinVal").getValue()*this.oPclk;
		actSpMax = optSpeDataMaxVal.getItem("SpecDataMaxVal").getValue()*this.oPclk;
		actSpMin = optSpeDataMinVal.getItem("SpecDataMinVal").getValue()*this.oPclk;
		this.lblActualValuePetEd.setText(strTmp.replace("xxx", String.format("%.3f", actPetEd)));
		this.lblActualValueHdMax.setText(strTmp.replace("xxx", String.format("%.3f", actHdMax)));
		this.lblactualValueHdMin.setText(strTmp.replace("xxx", String.format("%.3f", actHdMin)));
		this.lblactualValueD0Max.setText(strTmp.replace("xxx", String.format("%.3f", actD0Max)));
		this.lblactualValueD0Min.setText(strTmp.replace("xxx", String.format("%.3f", actD0Min)));
		this.lblactualValueD1Max.setText(strTmp.replace("xxx", String.format("%.3f", actD1Max)));
		this.lblactualValueD1Min.setText(strTmp.replace("xxx", String.format("%.3f", actD1Min)));
		this.lblactualValueSdMax.setText(strTmp.replace("xxx", String.format("%.3f", actSpMax)));
		this.lblactualValueSdMin.setText(strTmp.replace("xxx", String.format("%.3f", actSpMin)));
	}
	
	/**
	 * Picks the hint text, the error description and oPclk for the selected clock, then redraws
	 * the actual-value labels and sets the error icon. REMILCLK is matched on the item id, the
	 * other sources on the item name; a clock field equal to zero sets oPclk to 0 and marks an
	 * error, so every actual value then reads 0.
	 */
	protected void refreshClkErr(){
		boolean isClockSourceError;
		isClockSourceError = false;
		// Hidden first, so every branch below starts from a hidden hint and shows it only where
		// its own condition holds.
		this.lblClkSelErr.setVisible(false);	
		if("REMILCLK".equals(optcmbClkSel.getSelection().getId())){
			this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errSourceErrorIWDT);
			this.lblClkSelErr.setText(Messages.ErrorlblIWDT);
			// Double.compare treats only an exact 0.0 as unavailable; any other value selects the
			// fixed multiplier 1/15.0 and shows the hint.
			if(Double.compare(this.remiclk, 0.0) != 0)
		 	{
			 	this.oPclk = 1/15.0;
				isClockSourceError = false;
				this.lblClkSelErr.setVisible(true);
		 	}else{
		 		this.oPclk = 0;
		 		isClockSourceError = true;
		 		this.lblClkSelErr.setVisible(false);
		 	}	
		}else if("REMSCLK".equals(optcmbClkSel.getSelection().getName())){
			this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errSourceErrorSub);
			this.lblClkSelErr.setText(Messages.ErrorlblSub);
			if(Double.compare(this.remsclk, 0.0) != 0)
		 	{
				// Fixed multiplier 1/32.768. With the defaults, remsclk 0.032768 times 1000000 is
				// 32768, below pclk 32000 times 1000, which is 32000000, so no frequency error is
				// raised.
				this.oPclk = 1/32.768;
				// sub clock must be slower than the peripheral clock
				if(this.remsclk * 1000000 >= this.pclk * 1000)
				{
					this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errFrequencyErrorSub);
					this.cmbClockSourceErr.show();
					isClockSourceError = true;
				}
				else
				{
					this.cmbClockSourceErr.hide();
					isClockSourceError = false;
				}
		 		// The REMSCLK hint is shown only in soft standby mode.
		 		if("SftStdby".equals(optOprationMd.getSelection().getId()))
				{
					this.lblClkSelErr.setVisible(true);
				}
		 	}else{
		 		this.oPclk = 0;
		 		isClockSourceError = true;
		 		this.lblClkSelErr.setVisible(false);
		 	}	
		}else if("REMHCLK/512".equals(optcmbClkSel.getSelection().getName())){
			this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errSourceErrorHoco);
			if(Double.compare(this.remhclk, 0.0) != 0)
		 	{
				this.oPclk = 1/62.5;
				isClockSourceError = false;
		 	}else{
		 		this.oPclk = 0;
		 		isClockSourceError = true;
		 	}	
		}
		else if(optcmbClkSel.getSelection().getName().contains("/64")|| optcmbClkSel.getSelection().getName().contains("/512")){
			this.lblClkSelErr.setText(Messages.ErrorlblPclkb);
			this.cmbClockSourceErr.setDescriptionText(Messages.REMCComposite_errSourceErrorPlckb);
			if(Double.compare(this.pclk, 0.0) != 0)
		 	{
				this.getClkVal();
				isClockSourceError = false;
				if("SftStdby".equals(optOprationMd.getSelection().getId()))
				{
					this.lblClkSelErr.setVisible(true);
				}
		 	}else{
		 		this.oPclk = 0;
		 		isClockSourceError = true;
		 		this.lblClkSelErr.setVisible(false);
		 	}	
		}else{
			this.oPclk = 1;
			// The hint text depends on the allocator's display name: "REMC0" uses the message as
			// it is, any other name gets "TMO0" replaced by "TMO2".
			if("REMC0".equals(getAllocatable().getAllocator().getDisplay()))
			{
				this.lblClkSelErr.setText(Messages.ErrorlblTmr0_RX671);
			}
			else
			{
				this.lblClkSelErr.setText(Messages.ErrorlblTmr0_RX671.replace("TMO0", "TMO2"));
			}
			this.lblClkSelErr.setVisible(true);

		}
		// The labels are redrawn after oPclk is chosen above, so they use the new multiplier, in
		// count display for TMR. The final show or hide follows isClockSourceError alone.
		this.refreshDigFiltErr();
		if(optcmbClkSel.getSelection().getName().contains("TMR")){
			refreshActValCnt();
		}else{
			refreshActVal();
		}
		// This final step overrides the show or hide done in the REMSCLK branch, so the icon
		// always ends up matching isClockSourceError.
		if(isClockSourceError)
		{
			this.cmbClockSourceErr.show();
		}
		else
		{
			this.cmbClockSourceErr.hide();
		}
	}
	
	/**
	 * Sets oPclk to the reciprocal of pclk divided by the divider in the clock name. With pclk
	 * 32000, "/64" gives 1/500 = 0.002 and "/512" gives 1/62.5 = 0.016. A name with neither
	 * divider leaves oPclk unchanged.
	 */
	protected void getClkVal() {
		
		if(optcmbClkSel.getSelection().getName().contains("/64")){ 
			this.oPclk = 1.0/(this.pclk/64.0);
		}else if(optcmbClkSel.getSelection().getName().contains("/512")){ 
			this.oPclk = 1.0/(this.pclk/512.0);
		}
	}

	
	/**
	 * An error is raised only when the operation mode id is SftStdby, the clock name contains
	 * "PCLKB" and the digital filter option's Enable item is not active; every other combination
	 * clears it.
	 */
	protected void refreshDigFiltErr(){
		if("SftStdby".equals(optOprationMd.getSelection().getId()) && optcmbClkSel.getSelection().getName().contains("PCLKB")){
			if(optDigFltEn.isActive("Enable")){
				this.hasError = false;
			}else{
				this.hasError = true;
			}
		}else{
			this.hasError = false;
		}
		if(this.hasError){
			this.btnDigFltErr.show();
		}else{
			this.btnDigFltErr.hide();
		}
	}
	
	/**
	 * Count form of the actual values: each product is cast to int, which drops the fraction
	 * toward zero, and the label becomes "(" + text + " " + count + ")". With oPclk 1 a header
	 * maximum of 1791 shows 1791; with oPclk 0 every label shows 0.
	 */
	private void refreshActValCnt(){
		String strTmp = Messages.REMCComposite_lblActualValue_text1;
		int actPetEd, actHdMax, actHdMin, actD0Max, actD0Min, actD1Max, actD1Min, actSpMax, actSpMin;
		actPetEd = (int)(optPatEndValue.getItem("PatEndValue").getValue() * this.oPclk);
		actHdMax = (int)(optHeaderMaxVal.getItem("HeaderMaxVal").getValue()*this.oPclk);
		actHdMin = (int)(optHeaderMinVal.getItem("HeaderMinVal").getValue()*this.oPclk);
		actD0Max = (int)(optData0MaxVal.getItem("Data0MaxVal").getValue()*this.oPclk);
		actD0Min = (int)(optData0MinVal.getItem("Data0MinVal").getValue()*this.oPclk);
		actD1Max = (int)(optData1MaxVal.getItem("Data1MaxVal").getValue()*this.oPclk);
		actD1Min = (int)(optData1MinVal.getItem("Data1MinVal").getValue()*this.oPclk);
		actSpMax = (int)(optSpeDataMaxVal.getItem("SpecDataMaxVal").getValue()*this.oPclk);
		actSpMin = (int)(optSpeDataMinVal.getItem("SpecDataMinVal").getValue()*this.oPclk);
		this.lblActualValuePetEd.setText("(" + strTmp + " "+ Integer.toString(actPetEd)+")");
		this.lblActualValueHdMax.setText("(" + strTmp + " "+ Integer.toString(actHdMax)+")");
		this.lblactualValueHdMin.setText("(" + strTmp + " "+ Integer.toString(actHdMin)+")");
		this.lblactualValueD0Max.setText("(" + strTmp + " "+ Integer.toString(actD0Max)+")");
		this.lblactualValueD0Min.setText("(" + strTmp + " "+ Integer.toString(actD0Min)+")");
		this.lblactualValueD1Max.setText("(" + strTmp + " "+ Integer.toString(actD1Max)+")");
		this.lblactualValueD1Min.setText("(" + strTmp + " "+ Integer.toString(actD1Min)+")");
		this.lblactualValueSdMax.setText("(" + strTmp + " "+ Integer.toString(actSpMax)+")");
		this.lblactualValueSdMin.setText("(" + strTmp + " "+ Integer.toString(actSpMin)+")");					
	}

	/**
	 * Removes exactly the socket listeners added in initializeOption, with the same null checks
	 * for the optional REMILCLK and REMHCLK sockets.
	 */
	protected void deinitializeOption() {
		this.inputSocketClock.removeInputListener(this.inputSocketClockInputListener);
		this.inputSocketClock.removeValueListener(this.inputSocketClockValueListener);
		if(this.inputSocketClockRemiclk != null)
		{
			this.inputSocketClockRemiclk.removeValueListener(this.inputSocketClockRemiclkValueListener);
			this.inputSocketClockRemiclk.removeInputListener(this.inputSocketInputClockRemiclkValueListener);
		}
		this.inputSocketClockRemsclk.removeValueListener(this.inputSocketClockRemsclkValueListener);
		this.inputSocketClockRemsclk.removeInputListener(this.inputSocketInputClockRemsclkValueListener);
		if(this.inputSocketClockRemhclk != null)
		{
			this.inputSocketClockRemhclk.removeValueListener(this.inputSocketClockRemhclkValueListener);
			this.inputSocketClockRemhclk.removeInputListener(this.inputSocketInputClockRemhclkValueListener);
		}
	}	
	
	/**
	 * Mirrors a new counting clock input into the socket's selection and sets pclk to the socket's
	 * default value as it is, without the division by 1000 used in the value listener.
	 */
	protected class InputSocketClockInputListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClock.setSelection(event.getInput().getId());
				pclk = (Double) event.getInputSocket().getDefaultValue();
			}
		}
	}

	/**
	 * Reads the current counting clock value and stores a thousandth of it in pclk, e.g.
	 * 32000000.0 becomes 32000, then rechecks the clock error and redraws the actual values. A
	 * null value changes nothing.
	 */
	protected class InputSocketClockValueListener implements
	IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			if(inputSocketClock != null)
			{
				Double frequency = (Double) inputSocketClock.getValue();
				if (frequency != null) {
					pclk = frequency/1000;
					refreshClkErr();
					if(optcmbClkSel.getSelection().getName().contains("TMR")){
						refreshActValCnt();
					}else{
						refreshActVal();
					}
				}
			}	
		}
	}

	/**
	 * Stores a millionth of the REMILCLK socket value, or exactly 0 for a zero value, which
	 * refreshClkErr treats as the clock being unavailable. A null value skips both the update and
	 * the refresh.
	 */
	protected class RemiclkInputSocketValue implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockRemiclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockRemiclk.getValue();
				if(Double.compare(frequency, 0.0) != 0)
				{
					remiclk = frequency/1000000;
				}
				else
				{
					remiclk = 0;
				}
				refreshClkErr();
			}
		}
	}

	/**
	 * Only mirrors the chosen input into the socket's selection; the value listener does the
	 * recomputation.
	 */
	protected class RemiclkInputSocketInput implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockRemiclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same rule as the REMILCLK listener for REMSCLK: a millionth of the value, 0 for zero, and no
	 * action on null.
	 */
	protected class RemsclkInputSocketValue implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockRemsclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockRemsclk.getValue();
				if(Double.compare(frequency, 0.0) != 0)
				{
					remsclk = frequency/1000000;
				}
				else
				{
					remsclk = 0;
				}
				refreshClkErr();
			}
		}
	}
	
	/**
	 * Only mirrors the chosen REMSCLK input into the socket's selection.
	 */
	protected class RemsclkInputSocketInput implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockRemsclk.setSelection(event.getInput().getId());
			}
		}
	}
		
	/**
	 * Same rule for REMHCLK: a millionth of the value, 0 for zero, and no action on null.
	 */
	protected class RemhclkInputSocketValue implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockRemhclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockRemhclk.getValue();
				if(Double.compare(frequency, 0.0) != 0)
				{
					remhclk = frequency/1000000;
				}
				else
				{
					remhclk = 0;
				}
				refreshClkErr();
			}
		}
	}

	/**
	 * Only mirrors the chosen REMHCLK input into the socket's selection.
	 */
	protected class RemhclkInputSocketInput implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockRemhclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Shows the given decoration when hasError is true and hides it otherwise; the decoration must
	 * not be null.
	 */
	protected void seterror(boolean hasError, MyControlDecoration errDec){
		if(hasError){
			errDec.show();
		}else{
			errDec.hide();
		}
	}
	
	/**
	 * Picks one of twelve pictures from three inputs: inversion on or off, receive mode id
	 * (APattern, BPattern, anything else treated as C), and the Japanese locale flag. With
	 * inversion off, mode BPattern and an English locale the result is
	 * resource/pics/BnotInV_en.png.
	 */
	private void refreshPic(){
		String pic;
		if(optInvertInput.isActive("Enable")){
			if("APattern".equals(this.optcmbReceiveMode.getSelection().getId())){
				pic = this.isJa ? "resource/pics/AInV_jp.png" : "resource/pics/AInV_en.png";
			}else if("BPattern".equals(this.optcmbReceiveMode.getSelection().getId())){
				pic = this.isJa ? "resource/pics/BInV_jp.png" : "resource/pics/BInV_en.png";
			}else{
				pic = this.isJa ? "resource/pics/CInV_jp.png" : "resource/pics/CInV_en.png";
			}	
		}else{
			if("APattern".equals(this.optcmbReceiveMode.getSelection().getId())){
				pic = this.isJa ? "resource/pics/AnotInV_jp.png" : "resource/pics/AnotInV_en.png";
			}else if("BPattern".equals(this.optcmbReceiveMode.getSelection().getId())){
				pic = this.isJa ? "resource/pics/BnotInV_jp.png" : "resource/pics/BnotInV_en.png";
			}else{
				pic = this.isJa ? "resource/pics/CnotInV_jp.png" : "resource/pics/CnotInV_en.png";
			}
		}
	   lblPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.remc", pic));
		
	}

	/**
	 * Binds each widget to its option item and adds the extra listeners that keep the picture, the
	 * overlap markers and the range checks current; it reads the option fields set by
	 * initializeOption.
	 */
	protected void initializeUI() {
		// Without a SftStdby item the two radios are not bound at all and keep the selection set
		// at construction.
		if(this.optOprationMd.getItem("SftStdby") != null){
			new RadioButtonBindingItem(this.btnNormal, this.optOprationMd.getItem("Normal"));
			new RadioButtonBindingItem(this.btnSftSdtby, this.optOprationMd.getItem("SftStdby"));
		}
		
		new RadioButtonBindingItem(this.btnCaptureTheData, this.optErrCap.getItem("Cap"));
		new RadioButtonBindingItem(this.btnNotCaptureThe, this.optErrCap.getItem("NoCap"));
		new ComboBindingOption(this.cmbClkSel, this.optcmbClkSel);
		
		new CheckButtonBindingItem(this.btnDigFlt, this.optDigFltEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnInvertInputSignal, this.optInvertInput.getItem("Enable"));
		// Redraws the picture on each click from the InvertInput option state.
		this.btnInvertInputSignal.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshPic();
			}
		});
		
		new LabelBindingOption(this.lblDigitalFilterClock, this.optcmbFilterClk);
		new ComboBindingOption(this.cmbDigitalFilterClock, this.optcmbFilterClk);
		//FiltFun
		new LabelBindingOption(this.lblFiltFunSel, this.optcmbFilterFun);
		new ComboBindingOption(this.cmbFiltFunSel, this.optcmbFilterFun);
		new LabelBindingOption(this.lblReceiveModeSelect, this.optcmbReceiveMode);
		new ComboBindingOption(this.cmbReceiveModeSelect, this.optcmbReceiveMode);
		new ComboBindingOption(this.cmbCompareBitCount, this.optcmbCompareBitCount);
		
		new LabelTextBindingToOptionName(this.lblPatternEndWidth, this.optPatEndValue);
		new TextBindingItem(this.txtPatternEndWidth, (IDynamicItem)this.optPatEndValue.getItem("PatEndValue"));
		// Besides the binding, this listener turns each edit into new range limits for all eight
		// pattern texts through refreshLimitTxtRange.
		this.txtPatternEndWidth.addModifyListener(new TextModifyListener((IDynamicItem)this.optPatEndValue.getItem("PatEndValue")));
			
		new CheckButtonBindingItem(this.btnHeaderPattern, this.optHeaderPatEn.getItem("Enable"));
		// Enabling or disabling the header pattern changes which overlaps count, so both header
		// texts are rechecked.
		this.btnHeaderPattern.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
				refreshHdMaxTxt();
				refreshHdMinTxt();
			}
		});
		//Header Maximum
		new LabelBindingOption(this.lblHeaderPatternMaximum, this.optHeaderMaxVal);
		// Each limit row below follows the same scheme: label bindings, an enable binding for the
		// actual-value label, a text binding to the dynamic item, a modify listener that caches
		// the value, and an enable listener that rechecks all eight texts.
		new LabelEnableBindingToOptionEnable(this.lblActualValueHdMax, this.optHeaderMaxVal);
		new LabelTextBindingToOptionName(this.lblHeaderPatternMaximum, this.optHeaderMaxVal);
		new TextBindingItem(this.txtHeaderPatternMaximum, (IDynamicItem)this.optHeaderMaxVal.getItem("HeaderMaxVal"));
		this.txtHeaderPatternMaximum.addModifyListener(new HdMaxTextModifyListener ((IDynamicItem)this.optHeaderMaxVal.getItem("HeaderMaxVal")));
		this.optHeaderMaxVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		//Header Minimum
		new LabelBindingOption(this.lblHeaderPatternMinimum, this.optHeaderMinVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueHdMin, this.optHeaderMinVal);
		new LabelTextBindingToOptionName(this.lblHeaderPatternMinimum, this.optHeaderMinVal);
		new TextBindingItem(this.txtHeaderPatternMinimum, (IDynamicItem)this.optHeaderMinVal.getItem("HeaderMinVal"));
		this.txtHeaderPatternMinimum.addModifyListener(new HdMinTextModifyListener((IDynamicItem)this.optHeaderMinVal.getItem("HeaderMinVal")));
		this.optHeaderMinVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		// Same as the header box: toggling Data0 rechecks only the Data0 pair here, while the
		// overlap flags of the other patterns are rechecked on their next refresh.
		new CheckButtonBindingItem(this.btnDataPattern0, this.optData0PatEn.getItem("Enable"));
		this.btnDataPattern0.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
				refreshD0MaxTxt();
				refreshD0MinTxt();
			}
		});
		
		//Data0 Maximum
		new LabelBindingOption(this.lblData0PatternMaximum, this.optData0MaxVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueD0Max, this.optData0MaxVal);
		new LabelTextBindingToOptionName(this.lblData0PatternMaximum, this.optData0MaxVal);
		new TextBindingItem(this.txtData0PatternMaximum, (IDynamicItem)this.optData0MaxVal.getItem("Data0MaxVal"));
		this.txtData0PatternMaximum.addModifyListener(new D0MaxTextModifyListener((IDynamicItem)this.optData0MaxVal.getItem("Data0MaxVal")));
		this.optData0MaxVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		//Data0 Minimum
		new LabelBindingOption(this.lblData0PatternMinmum, this.optData0MinVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueD0Min, this.optData0MinVal);
		new LabelTextBindingToOptionName(this.lblData0PatternMinmum, this.optData0MinVal);
		new TextBindingItem(this.txtData0PatternMinmum, (IDynamicItem)this.optData0MinVal.getItem("Data0MinVal"));
		this.txtData0PatternMinmum.addModifyListener(new D0MinTextModifyListener((IDynamicItem)this.optData0MinVal.getItem("Data0MinVal")));
		this.optData0MinVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		// Toggling Data1 rechecks the Data1 pair.
		new CheckButtonBindingItem(this.btnDataPattern1, this.optData1PatEn.getItem("Enable"));
		this.btnDataPattern1.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
				refreshD1MaxTxt();
				refreshD1MinTxt();
			}
		});
		
		//Data1 Maximum
		new LabelBindingOption(this.lblData1PatternMaximum, this.optData1MaxVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueD1Max, this.optData1MaxVal);
		new LabelTextBindingToOptionName(this.lblData1PatternMaximum, this.optData1MaxVal);
		new TextBindingItem(this.txtData1PatternMaximum, (IDynamicItem)this.optData1MaxVal.getItem("Data1MaxVal"));
		this.txtData1PatternMaximum.addModifyListener(new D1MaxTextModifyListener((IDynamicItem)this.optData1MaxVal.getItem("Data1MaxVal")));
		this.optData1MaxVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});

		//Data1 Minimum
		new LabelBindingOption(this.lblData1PatternMinmum, this.optData1MinVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueD1Min, this.optData1MinVal);
		new LabelTextBindingToOptionName(this.lblData1PatternMinmum, this.optData1MinVal);
		new TextBindingItem(this.txtData1PatternMinmum, (IDynamicItem)this.optData1MinVal.getItem("Data1MinVal"));
		this.txtData1PatternMinmum.addModifyListener(new D1MinTextModifyListener((IDynamicItem)this.optData1MinVal.getItem("Data1MinVal")));
		this.optData1MinVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		// Toggling the special data pattern rechecks the special data pair.
		new CheckButtonBindingItem(this.btnSpecialDataPattern, this.optSpeDataPatEn.getItem("Enable"));
		this.btnSpecialDataPattern.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
				refreshSdMaxTxt();
				refreshSdMinTxt();
			}
		});
		
		//Special data Maximum
		new LabelBindingOption(this.lblSpecPatternMaximum, this.optSpeDataMaxVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueSdMax, this.optSpeDataMaxVal);
		new LabelTextBindingToOptionName(this.lblSpecPatternMaximum, this.optSpeDataMaxVal);
		new TextBindingItem(this.txtSpecPatternMaximum, (IDynamicItem)this.optSpeDataMaxVal.getItem("SpecDataMaxVal"));
		this.txtSpecPatternMaximum.addModifyListener(new SdMaxTextModifyListener((IDynamicItem)this.optSpeDataMaxVal.getItem("SpecDataMaxVal")));		
		this.optSpeDataMaxVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		//Special data Minimum
		new LabelBindingOption(this.lblSpecPatternMinmum, this.optSpeDataMinVal);
		new LabelEnableBindingToOptionEnable(this.lblactualValueSdMin, this.optSpeDataMinVal);
		new LabelTextBindingToOptionName(this.lblSpecPatternMinmum, this.optSpeDataMinVal);
		new TextBindingItem(this.txtSpecPatternMinmum, (IDynamicItem)this.optSpeDataMinVal.getItem("SpecDataMinVal"));
		this.txtSpecPatternMinmum.addModifyListener(new SdMinTextModifyListener((IDynamicItem)this.optSpeDataMinVal.getItem("SpecDataMinVal")));
		this.optSpeDataMinVal.addEnableListener(new IOptionEnableListener() {
			public void enableChanged(OptionEnableEvent event) {
				refreshAllTxt();
			}
		});
		
		// The compare value is bound without a modify listener, so it takes no part in the range
		// or overlap checks.
		new LabelTextBindingToOptionName(this.lblCompareValue, this.optCompare);
		new TextBindingItem(this.txtCompareValue, (IDynamicItem)this.optCompare.getItem("CompareValue"));
		// Each interrupt box is bound to the Enable item of its own option, in the same order as
		// the boxes were created.
		new CheckButtonBindingItem(this.btnEnableCompareMatch, this.optCmpMatchEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableReceiveError, this.optRecvErrEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableDataReception, this.optDataRecvEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableReceiveBuffer, this.optRevBufEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableHeaderPattern, this.optHeadMatchEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableData0Pattern, this.optDa01MatchEn.getItem("Enable"));
		new CheckButtonBindingItem(this.btnEnableSpecialData, this.optSpcDatMatchEn.getItem("Enable"));
		// The priority label and combo are both bound to the Priority option.
		new LabelBindingOption(this.lblPri, this.optcmbPri);
		new ComboBindingOption(this.cmbPri, this.optcmbPri);				
	}
	
	/**
	 * Nothing is undone here.
	 */
	protected void deinitializeUI() {
	}

	/**
	 * Listener for the pattern end width text; the value it stores becomes the upper bound for all
	 * maximum pattern texts.
	 */
	private class TextModifyListener implements ModifyListener {
		private IDynamicItem optItem;
		public TextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			strPEValue = text.getText().trim();
			this.optItem.setInput(strPEValue);
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				// After setInput the value is read back from the option's selection, so the label
				// shows what the option holds; count form for TMR, three-decimal form otherwise.
				int actPetEd = (int) (optPatEndValue.getSelection().getValue() * oPclk);
				lblActualValuePetEd.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actPetEd) + ")");		
			}else{
				double actPetEd = optPatEndValue.getSelection().getValue() * oPclk;
				lblActualValuePetEd.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actPetEd)));
			}
			// Example: a width of 0x80 gives upLimitValue 128, so header and special maxima are
			// checked against 2..128 and their minima against 2..their maximum.
			upLimitValue = (int)optPatEndValue.getSelection().getValue();	
			lowLimitValue = 2;
			refreshLimitTxtRange();
		}
	}
	
	//Header Maximum
	private class HdMaxTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public HdMaxTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Stores the trimmed text in the item, caches the resulting value in valHdMax, reruns all
		 * eight overlap checks because one range change can create or clear overlaps elsewhere,
		 * then redraws only this field's actual-value label.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			// The cast drops any fraction; this cached int is what isOverlap compares.
			valHdMax = (int)optHeaderMaxVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actHdMax = (int) (optHeaderMaxVal.getSelection().getValue() * oPclk);
				lblActualValueHdMax.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actHdMax) + ")");		
			}else{
				double actHdMax = optHeaderMaxVal.getSelection().getValue() * oPclk;
				lblActualValueHdMax.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actHdMax)));
			}
		}
	}
	
	/**
	 * Rechecks every limit text; overlap is symmetric, so a change on one side can need red marks
	 * on both sides.
	 */
	protected void refreshAllTxt(){
		refreshHdMaxTxt();
		refreshHdMinTxt();
		refreshD0MaxTxt();
		refreshD0MinTxt();
		refreshD1MaxTxt();
		refreshD1MinTxt();
		refreshSdMaxTxt();
		refreshSdMinTxt();
	}
	
	/**
	 * The overlap marker takes priority: it is shown and the text turns red only when the header
	 * pattern is enabled and overlaps an enabled special, Data0 or Data1 range. Otherwise the
	 * marker hides and the text is red only if the item's issue checker reports an Error-severity
	 * issue, black in any other case.
	 */
	private void refreshHdMaxTxt(){
		IItemIssueChecker issueChecker = optHeaderMaxVal.getItem("HeaderMaxVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		// Example: with header 1536..1791, typing a special maximum of 1600 makes isOverlap(1536,
		// 1791, 1280, 1600) true, so both header texts turn red if the special pattern is enabled.
		boolean con1 = isOverlap(valHdMin, valHdMax, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con2 = isOverlap(valHdMin, valHdMax, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		boolean con3 = isOverlap(valHdMin, valHdMax, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optHeaderPatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapHdMaxErr.show();
			overlapHdMaxErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtHeaderPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapHdMaxErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtHeaderPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtHeaderPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	// Header Minimum
	private class HdMinTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public HdMinTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valHdMin instead.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valHdMin = (int)optHeaderMinVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actHdMin = (int) (optHeaderMinVal.getSelection().getValue() * oPclk);
				lblactualValueHdMin.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actHdMin) + ")");		
			}else{
				double actHdMin = optHeaderMinVal.getSelection().getValue() * oPclk;
				lblactualValueHdMin.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actHdMin)));
			}
		}
	}
	
	/**
	 * Same test as refreshHdMaxTxt, applied to the minimum text's decoration and colour, with the
	 * issue read from the HeaderMinVal item.
	 */
	private void refreshHdMinTxt(){
		IItemIssueChecker issueChecker = optHeaderMinVal.getItem("HeaderMinVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valHdMin, valHdMax, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con2 = isOverlap(valHdMin, valHdMax, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		boolean con3 = isOverlap(valHdMin, valHdMax, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optHeaderPatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapHdMinErr.show();
			overlapHdMinErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtHeaderPatternMinimum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapHdMinErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtHeaderPatternMinimum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtHeaderPatternMinimum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}

	//Data0 Maximum
	private class D0MaxTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public D0MaxTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valD0Max.
		 */
		public void modifyText(ModifyEvent e){
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valD0Max = (int)optData0MaxVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actD0Max = (int) (optData0MaxVal.getSelection().getValue() * oPclk);
				lblactualValueD0Max.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actD0Max) + ")");		
			}else{
				double actD0Max = optData0MaxVal.getSelection().getValue() * oPclk;
				lblactualValueD0Max.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actD0Max)));
			}
		}
	}

	/**
	 * Checks the Data0 range against the header, special and Data1 ranges, each counted only when
	 * that pattern is enabled; Data0 itself must be enabled for the marker to show.
	 */
	private void refreshD0MaxTxt(){
		IItemIssueChecker issueChecker = optData0MaxVal.getItem("Data0MaxVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valD0Min, valD0Max, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valD0Min, valD0Max, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con3 = isOverlap(valD0Min, valD0Max, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optData0PatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapD0MaxErr.show();
			overlapD0MaxErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtData0PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapD0MaxErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtData0PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtData0PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	//Data0 Minimum
	private class D0MinTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public D0MinTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valD0Min.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valD0Min = (int)optData0MinVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actD0Min = (int) (optData0MinVal.getSelection().getValue() * oPclk);
				lblactualValueD0Min.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actD0Min) + ")");		
			}else{
				double actD0Min = optData0MinVal.getSelection().getValue() * oPclk;
				lblactualValueD0Min.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actD0Min)));
			}
		}
	}

	/**
	 * Same test as refreshD0MaxTxt for the Data0 minimum text.
	 */
	private void refreshD0MinTxt(){
		IItemIssueChecker issueChecker = optData0MinVal.getItem("Data0MinVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valD0Min, valD0Max, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valD0Min, valD0Max, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con3 = isOverlap(valD0Min, valD0Max, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optData0PatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapD0MinErr.show();
			overlapD0MinErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtData0PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapD0MinErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtData0PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtData0PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	//Data1 Maximum
	private class D1MaxTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public D1MaxTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valD1Max.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valD1Max = (int)optData1MaxVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actD1Max = (int) (optData1MaxVal.getSelection().getValue() * oPclk);
				lblactualValueD1Max.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actD1Max) + ")");		
			}else{
				double actD1Max = optData1MaxVal.getSelection().getValue() * oPclk;
				lblactualValueD1Max.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actD1Max)));
			}
		}
	}

	/**
	 * Checks the Data1 range against the header, special and Data0 ranges; the marker needs Data1
	 * enabled as well. Example: with Data1 2..127, a Data0 minimum of 127 touches the endpoint and
	 * counts as an overlap.
	 */
	private void refreshD1MaxTxt(){
		IItemIssueChecker issueChecker = optData1MaxVal.getItem("Data1MaxVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valD1Min, valD1Max, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valD1Min, valD1Max, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con3 = isOverlap(valD1Min, valD1Max, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		if(optData1PatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapD1MaxErr.show();
			overlapD1MaxErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtData1PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapD1MaxErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtData1PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtData1PatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	//Data1 Minimum
	private class D1MinTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public D1MinTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valD1Min.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valD1Min = (int)optData1MinVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actD1Min = (int) (optData1MinVal.getSelection().getValue() * oPclk);
				lblactualValueD1Min.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actD1Min) + ")");		
			}else{
				double actD1Min = optData1MinVal.getSelection().getValue() * oPclk;
				lblactualValueD1Min.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actD1Min)));
			}
		}
	}

	/**
	 * Same test as refreshD1MaxTxt for the Data1 minimum text.
	 */
	private void refreshD1MinTxt(){
		IItemIssueChecker issueChecker = optData1MinVal.getItem("Data1MinVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valD1Min, valD1Max, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valD1Min, valD1Max, valSdMin, valSdMax) && optSpeDataPatEn.isActive("Enable");
		boolean con3 = isOverlap(valD1Min, valD1Max, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		if(optData1PatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapD1MinErr.show();
			overlapD1MinErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtData1PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapD1MinErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtData1PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtData1PatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	//Special Data Maximum
	private class SdMaxTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public SdMaxTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valSdMax.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valSdMax = (int)optSpeDataMaxVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actSdMax = (int) (optSpeDataMaxVal.getSelection().getValue() * oPclk);
				lblactualValueSdMax.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actSdMax) + ")");		
			}else{
				double actSdMax = optSpeDataMaxVal.getSelection().getValue() * oPclk;
				lblactualValueSdMax.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actSdMax)));
			}
		}
	}

	/**
	 * Checks the special range against the header, Data0 and Data1 ranges; the marker needs the
	 * special pattern enabled as well.
	 */
	private void refreshSdMaxTxt(){
		IItemIssueChecker issueChecker = optSpeDataMaxVal.getItem("SpecDataMaxVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valSdMin, valSdMax, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valSdMin, valSdMax, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		boolean con3 = isOverlap(valSdMin, valSdMax, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optSpeDataPatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapSdMaxErr.show();
			overlapSdMaxErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtSpecPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapSdMaxErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtSpecPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtSpecPatternMaximum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}
	
	//Special Data Minimum
	private class SdMinTextModifyListener implements ModifyListener{
		private IDynamicItem optItem;
		public SdMinTextModifyListener (IDynamicItem optItem){
			this.optItem = optItem;		
		}
		/**
		 * Same flow as the header maximum listener, caching valSdMin.
		 */
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			this.optItem.setInput(text.getText().trim());
			valSdMin = (int)optSpeDataMinVal.getSelection().getValue();
			refreshAllTxt();
			if(optcmbClkSel.getSelection().getName().contains("TMR")){
				int actSdMin = (int) (optSpeDataMinVal.getSelection().getValue() * oPclk);
				lblactualValueSdMin.setText("(" + Messages.REMCComposite_lblActualValue_text1 + " "
						+ Integer.toString(actSdMin) + ")");		
			}else{
				double actSdMin = optSpeDataMinVal.getSelection().getValue() * oPclk;
				lblactualValueSdMin.setText(Messages.REMCComposite_lblActualValue_text.replace("xxx", String.format("%.3f", actSdMin)));
			}
		}
	}

	/**
	 * Same test as refreshSdMaxTxt for the special data minimum text.
	 */
	private void refreshSdMinTxt(){
		IItemIssueChecker issueChecker = optSpeDataMinVal.getItem("SpecDataMinVal").getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		boolean con1 = isOverlap(valSdMin, valSdMax, valHdMin, valHdMax) && optHeaderPatEn.isActive("Enable");
		boolean con2 = isOverlap(valSdMin, valSdMax, valD0Min, valD0Max) && optData0PatEn.isActive("Enable");
		boolean con3 = isOverlap(valSdMin, valSdMax, valD1Min, valD1Max) && optData1PatEn.isActive("Enable");
		if(optSpeDataPatEn.isActive("Enable") && (con1 || con2 || con3)){
			overlapSdMinErr.show();
			overlapSdMinErr.setDescriptionText(Messages.REMCComposite_err_text);
			txtSpecPatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}else{
			overlapSdMinErr.hide();
			if((issue != null) && (issue.getType() == SeverityType.Error)){
				txtSpecPatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}else{
				txtSpecPatternMinmum.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
		}
	}

	/**
	 * Treats [x1Min, x2Max] and [y1Min, y2Max] as closed ranges and reports an overlap when any
	 * endpoint of one lies inside the other. Shared endpoints count: [128, 255] and [2, 128]
	 * overlap, while the defaults [1536, 1791] and [1280, 1535] do not.
	 */
	private boolean isOverlap(int x1Min, int x2Max,  int y1Min, int y2Max){
		boolean con1 = x1Min >= y1Min && x1Min <= y2Max;
		boolean con2 = x2Max >= y1Min && x2Max <= y2Max;
		boolean con3 = y1Min >= x1Min && y1Min <= x2Max;
		boolean con4 = y2Max >= x1Min && y2Max <= x2Max;
		// The third and fourth tests catch one range lying fully inside the other, e.g. [0, 300]
		// around [128, 255], where neither end of the first falls in the second.
		if(con1 || con2 || con3 || con4){
			return true;
		}
		return false;
	}
	
	//limit the maximum/minimum patterns by the pattern end width
	private void refreshLimitTxtRange(){
		//HD:
		refreshTxtRange((IDynamicItem)optHeaderMaxVal.getItem("HeaderMaxVal"), 
				(IDynamicItem)optHeaderMinVal.getItem("HeaderMinVal"));
		//SD:
		refreshTxtRange((IDynamicItem)optSpeDataMaxVal.getItem("SpecDataMaxVal"), 
				(IDynamicItem)optSpeDataMinVal.getItem("SpecDataMinVal"));
		//Data0:
		refreshTxtRange((IDynamicItem)optData0MaxVal.getItem("Data0MaxVal"), 
				(IDynamicItem)optData0MinVal.getItem("Data0MinVal"));
		//Data1:
		refreshTxtRange((IDynamicItem)optData1MaxVal.getItem("Data1MaxVal"), 
				(IDynamicItem)optData1MinVal.getItem("Data1MinVal"));
	}

	/**
	 * Checks a maximum item against upLimitValue and its minimum item against the maximum's value.
	 * refreshLimitTxtRange calls it for header, special, Data0, then Data1; since the Data cap of
	 * 255 is written back into upLimitValue, the header and special checks must come first to get
	 * the 2046 cap.
	 */
	private void refreshTxtRange(IDynamicItem txtItemMaster, IDynamicItem txtItemSlave) {
		// The minimum item's lower bound is clamped to at least 2; TextModifyListener already sets
		// lowLimitValue to 2, so both bounds match there.
		int minValue = this.lowLimitValue;
		if(minValue < 2){
			minValue = 2;
		}
		String txtItemMasterId = txtItemMaster.getId();
		// Items whose id starts with "Data" are capped at 255, every other item at 2046.
		if(txtItemMasterId.startsWith("Data")){
			if(this.upLimitValue > 255){
				this.upLimitValue = 255;
			}
		}else{
			if(this.upLimitValue > 2046){
				this.upLimitValue = 2046;
			}
		}
		// The maximum item is checked against lowLimitValue as it stands, not the clamped
		// minValue.
		boolean result = refreshTxtRange(txtItemMaster, this.upLimitValue, this.lowLimitValue);
		// the slave's maximum is the master's value when that one is valid
		int maxValue = this.upLimitValue;
		// Only a valid maximum narrows the minimum's range: "0x300" gives 768, so the minimum must
		// then lie in 2..768; on failure the minimum keeps upLimitValue as its top.
		if(result){
			if(txtItemMaster.getInput().startsWith("0x")){
				maxValue = Integer.parseInt(txtItemMaster.getInput().substring(2), 16);
			}else{
				maxValue = Integer.parseInt(txtItemMaster.getInput());
			}
		}
		refreshTxtRange(txtItemSlave, maxValue, minValue);

	}
	
	/**
	 * Sets a RangeInformation or OutRangeIssue on the item's issue checker and returns true only
	 * for an in-range value. It returns false without touching the issue when there is no checker
	 * or the current issue is an IntegerFormatIssue.
	 */
	private boolean refreshTxtRange(IDynamicItem txtItem, int maxValue, int minValue) {
		IItemIssueChecker issueChecker = txtItem.getAdapter(IItemIssueChecker.class);

		if (issueChecker == null) 
			return false;

		IIssue issue = issueChecker.getIssue();
		// An IntegerFormatIssue means the text is not a valid integer, so this return keeps
		// Integer.parseInt below from reading it.
		if (issue instanceof IntegerFormatIssue) 
			return false;

		int value;
		// Input starting with lowercase "0x" is parsed as hex from the digits after the prefix,
		// anything else as decimal.
		if(txtItem.getInput().startsWith("0x")){
			value = Integer.parseInt(txtItem.getInput().substring(2), 16);
		}else{
			value = Integer.parseInt(txtItem.getInput());
		}
		// Both bounds are inclusive, and setRange takes the maximum first, then the minimum.
		// Example: value 1 with range 2..128 stores an OutRangeIssue for 128 and 2.
		if (value >= minValue && value <= maxValue) {
			RangeInformation rangeInfo = new RangeInformation();
			rangeInfo.setRange(Integer.toString(maxValue), Integer.toString(minValue));
			issueChecker.setIssue(rangeInfo);
			return true;
		}

		OutRangeIssue outRangeIssue = new OutRangeIssue();
		outRangeIssue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
		issueChecker.setIssue(outRangeIssue);

		return false;
	}
	
	/**
	 * Matches the combo's current text against items and selects the value at the same index in
	 * option, so vals and items must be parallel arrays with items at least as long as vals. The
	 * first match wins, and with no match the option is left unchanged.
	 */
	protected void setComboOptionValue(Combo combo, IOption option, String vals[], String[] items){
		String item = combo.getText();
		for (int i = 0; i < vals.length; i++) {
			if(item.equals(items[i])) {
				option.setSelection(vals[i]);
				break;
			}
		}
	}

}
