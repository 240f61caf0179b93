/*
 * Builds an SWT settings panel of seven stacked groups and ties each of its widgets to a named
 * option or item taken from the allocatable's option source. The constructor only creates and lays
 * out the widgets, with pixel sizes measured from message text, and reads no option data.
 * initializeOption looks up each option by a fixed string key and stores it in a private field.
 * initializeUI then reads those fields and creates one binding object per widget, joining it to an
 * option or to one item of an option. initializeOption must run before initializeUI, because a
 * null field makes its block skip and leaves those widgets unbound.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.PictureBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields are protected, so subclasses can reach the created controls. Option fields are
 * private and are written only by initializeOption.
 */
public class REMCComposite extends AbstractComposite {

	//widget declaration
	protected Group grpSnzMdSetting;
	protected Button btnNormal;
	/**
	 * Check button that forms the only row of the operation mode group. It is bound to the
	 * "Enable" item of the "Snooze" option.
	 */
	protected Button btnSNZ;
	protected Group grpClkSetting;
	protected Label lblClkSel;
	/**
	 * Read-only combo, so the user can only pick from the items the binding supplies and cannot
	 * type free text.
	 */
	protected Combo cmbClkSel;
	protected Button btnDigFlt;
	protected Label lblDigitalFilterClock;
	protected Combo cmbDigitalFilterClock;
	protected Label lblDigitalFiltFunSel;
	protected Combo cmbDigitalFiltFunSel;
	protected Group grpFunctionSetting;
	/**
	 * This check is bound to the "Enable" item of "InvertInput". The same option is also given to
	 * PictureBindingOption with the receive mode option.
	 */
	protected Button btnInvertInputSignal;
	protected Label lblReceiveModeSelect;
	protected Combo cmbReceiveModeSelect;
	/**
	 * WRAP label spanning all three columns of the function group. Its height hint is imageHeight,
	 * and it is the picture target handed to PictureBindingOption.
	 */
	protected Label lblPic;
	protected Group grpPatternSetting;
	/**
	 * Created visible, unlike lblTAU0ENDI6warning, and no binding in this class is given this
	 * label, so nothing here hides it.
	 */
	protected Label lblOverlapwarning;
	protected Label lblPatternEndWidth;
	/**
	 * Text field bound through TextBindingItem to the "PatEndValue" item. The label in the next
	 * column shows that item's actual value.
	 */
	protected Text  txtPatternEndWidth;
	protected Label lblActualValuePetEd;
	protected Button btnHeaderPattern;
	protected Label lblHeaderPatternMaximum;
	protected Text  txtHeaderPatternMaximum;
	protected Label lblActualValueHdMax;
	protected Label lblHeaderPatternMinimum;
	protected Text  txtHeaderPatternMinimum;
	protected Label lblactualValueHdMin;
	/**
	 * Starts selected, as do btnDataPattern1 and btnSpecialDataPattern. btnHeaderPattern starts
	 * unselected.
	 */
	protected Button btnDataPattern0;
	protected Label lblData0PatternMaximum;
	protected Text  txtData0PatternMaximum;
	protected Label lblactualValueD0Max;
	protected Label lblData0PatternMinmum;
	protected Text  txtData0PatternMinmum;
	protected Label lblactualValueD0Min;
	protected Button btnDataPattern1;
	protected Label lblData1PatternMaximum;
	protected Text  txtData1PatternMaximum;
	protected Label lblactualValueD1Max;
	protected Label lblData1PatternMinmum;
	protected Text  txtData1PatternMinmum;
	protected Label lblactualValueD1Min;
	protected Button btnSpecialDataPattern;
	protected Label lblSpecPatternMaximum;
	protected Text  txtSpecPatternMaximum;
	protected Label lblactualValueSdMax;
	protected Label lblSpecPatternMinmum;
	protected Text  txtSpecPatternMinmum;
	protected Label lblactualValueSdMin;
	protected Group grpCompareMatchSetting;
	protected Label lblCompareBitCount;
	protected Combo cmbCompareBitCount;
	protected Label lblCompareValue;
	protected Text  txtCompareValue;
	protected Label label1;
	protected Group grpErrorCaptureSetting;
	/**
	 * Radio pair for the "Cap" and "NoCap" items of "ErrCap". Both share one parent, so SWT keeps
	 * at most one of them selected.
	 */
	protected Button btnCaptureTheData;
	protected Button btnNotCaptureThe;
	protected Group grpIntrup;
	/**
	 * Radio pair bound to the "NorMd" and "SeqMd" items of "IntSet". They sit side by side in the
	 * two-column interrupt group.
	 */
	protected Button btnNor;
	protected Button btnSeq;
	protected Button btnEnableDataReception;
	protected Button btnEnableCompareMatch;
	protected Button btnEnableReceiveError;
	protected Button btnEnableReceiveBuffer;
	protected Button btnEnableHeaderPattern;
	protected Button btnEnableData0Pattern;
	protected Button btnEnableSpecialData;
	protected Label lblPri;
	protected Combo cmbPri;
	/**
	 * Filled by initializeIntButton in intSources order. The button at index i is bound to the
	 * option at index i of optEnableIntList.
	 */
	protected List<Button> btnEnableIntList;
	/**
	 * Third cell of the clock select row. It is created hidden and handed to
	 * LabelVisibleBindingToItemSelection with the ClkSel item "TAU0_ENDI6".
	 */
	protected Label lblTAU0ENDI6warning;

	// Variables
	private IOption optcmbClkSel;
	/**
	 * Each option field holds what getOption returned for one string key in initializeOption. It
	 * stays null before that call, or when the source has no option under the key, and each
	 * initialize*SetingUI block tests the field before creating bindings.
	 */
	private IOption optDigFltEn;
	private IOption optcmbFilterClk;
	private IOption optcmbFilterFun;
	private IOption optSnzOprationMd;
	private IOption optInvertInput;
	private IOption optcmbReceiveMode;
	private IOption optPatEndValue;
	private IOption optHeaderPatEn;
	private IOption optData0PatEn;
	private IOption optData1PatEn;
	private IOption optSpeDataPatEn;
	private IOption optHeaderMaxVal;
	private IOption optHeaderMinVal;
	private IOption optData0MaxVal;
	private IOption optData0MinVal;
	private IOption optData1MaxVal;
	private IOption optData1MinVal;
	private IOption optSpeDataMaxVal;
	private IOption optSpeDataMinVal;
	private IOption optcmbCompareBitCount;
	private IOption optCompareVal;
	private IOption optErrCap;
	private IOption optIntSet;
	private IOption optcmbPri;

	/**
	 * Fixed-size list built by Arrays.asList with seven interrupt enable options in the same order
	 * as intSources. It is null until initializeOption runs, and its entries are used without a
	 * null check.
	 */
	private List<IOption> optEnableIntList;

	//Labels of the interrupt enable check boxes
	private String[] intSources = new String[]{
	Messages.EnReEr,
	Messages.EnReBuFu,
	Messages.En01Match,
	Messages.EnCpMatch,
	Messages.EnDaReCmp,
	Messages.EnHePaMatch,
	Messages.EnSpDaPaMatch
	};
	//Value defined
	private int cmbHorizontalIndent = 15;
	/**
	 * Pixel widths and height computed once in the constructor from the parent's font metrics and
	 * an image size. Changing the measured message strings changes every widget width that uses
	 * them.
	 */
	private int comboxWidth;
	private int textboxWidth;
	private int labelGrpOperItemWidth;
	private int imageHeight;


	/**
	 * Measures text with a temporary GC first, because every create* method reads the computed
	 * sizes. It then builds the groups top to bottom, and widgets start with only the defaults set
	 * during creation.
	 */
	public REMCComposite(Composite parent, int style) {
		super(parent, 0);

		// The GC measures strings in the parent's font. It is disposed right after measuring,
		// before any widget is made, since a GC holds a native resource.
		GC gc = new GC(parent);
		// If Messages.REMCOPCLK measures 60 px wide, comboxWidth is 120 and textboxWidth becomes
		// (int)(120*1.055) = (int)126.6 = 126. The text fields therefore come out slightly wider
		// than the combos.
		comboxWidth = gc.textExtent(Messages.REMCOPCLK).x*2;
		// The cast truncates: an SNZ text 80 px wide gives (int)(80*1.1) = 88. That is the width
		// hint of most first-column cells.
		labelGrpOperItemWidth = (int)(gc.textExtent(Messages.SNZ).x*1.1);
		textboxWidth = (int)(comboxWidth*1.055);
		// The image is loaded only to read its height. A 50 px image gives (int)(50*1.15) =
		// (int)57.5 = 57, which becomes lblPic's height hint.
		imageHeight = (int)(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc", "resource/pics/CnotInV_en.png").getBounds().height*1.15);
		gc.dispose();

		// One column, so each group takes a full-width row and the groups stack in the order they
		// are created below.
		setLayout(new GridLayout(1, false));
		// Asks SWT to give this composite keyboard focus. SWT returns false and does nothing if
		// the control cannot take it.
		forceFocus();

		// Creation order fixes the visual order. The pattern group is built before the compare
		// match group even though its method is declared after it.
		createGrpClkSetting(this, 0);
		createGrpOperationModeSetting(this, 0);
		createGrpFuncSetting(this, 0);
		createGrpPetternSetting(this, 0);
		createGrpCompareMatchSetting(this, 0);
		createGrpErCaptureSetting(this, 0);
		createGrpIntSetting(this, 0);
	}

	//grpClkSetting
	private void createGrpClkSetting(Composite parent, int style) {
		grpClkSetting = new Group(parent, style);
		grpClkSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpClkSetting.setText(Messages.ClkSetting);
		// Three columns. The clock select row is label | combo | warning label, the filter enable
		// check spans all three, and each filter row is label | combo spanning two.
		grpClkSetting.setLayout(new GridLayout(3, false));

		lblClkSel = new Label(grpClkSetting, SWT.NONE);
		//GridData
		GridData gdlblClkSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClkSel.widthHint = labelGrpOperItemWidth;
		lblClkSel.setLayoutData(gdlblClkSel);
		cmbClkSel = new Combo(grpClkSetting, SWT.READ_ONLY);
		//GridData
		GridData gdcmbClkSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClkSel.widthHint = comboxWidth;
		cmbClkSel.setLayoutData(gdcmbClkSel);
		//warning
		lblTAU0ENDI6warning = new Label(grpClkSetting, SWT.NONE);
		// SWTResourceManager caches colors by id, and this id is used for every warning and
		// actual-value label in the class, so they all share one color object.
		lblTAU0ENDI6warning.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblTAU0ENDI6warning = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The 15 px indent keeps the warning text apart from the combo in the column before it.
		gdlblTAU0ENDI6warning.horizontalIndent = cmbHorizontalIndent;
		lblTAU0ENDI6warning.setLayoutData(gdlblTAU0ENDI6warning);
		lblTAU0ENDI6warning.setText(Messages.TAU0ENDI6warning);
		// Hidden at creation. After initializeUI, its visibility is left to the binding made in
		// initializePrescalerSetingUI.
		lblTAU0ENDI6warning.setVisible(false);

		btnDigFlt = new Button(grpClkSetting, SWT.CHECK);
		//GridData
		GridData gdbtnDigFlt = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		gdbtnDigFlt.widthHint = labelGrpOperItemWidth;
		btnDigFlt.setLayoutData(gdbtnDigFlt);
		lblDigitalFilterClock = new Label(grpClkSetting, SWT.NONE);
		//GridData
		GridData gdlblDigitalFilterClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFilterClock.widthHint = labelGrpOperItemWidth;
		lblDigitalFilterClock.setLayoutData(gdlblDigitalFilterClock);
		cmbDigitalFilterClock = new Combo(grpClkSetting, SWT.READ_ONLY);
		//GridData
		GridData gdcmbDigitalFilterClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbDigitalFilterClock.widthHint = comboxWidth;
		cmbDigitalFilterClock.setLayoutData(gdcmbDigitalFilterClock);
		lblDigitalFiltFunSel = new Label(grpClkSetting, SWT.NONE);
		//GridData
		GridData gdlblDigitalFiltFunSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFiltFunSel.widthHint = labelGrpOperItemWidth;
		lblDigitalFiltFunSel.setLayoutData(gdlblDigitalFiltFunSel);
		cmbDigitalFiltFunSel = new Combo(grpClkSetting, SWT.READ_ONLY);
		//GridData
		GridData gdcmbDigitalFiltFunSel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbDigitalFiltFunSel.widthHint = comboxWidth;
		cmbDigitalFiltFunSel.setLayoutData(gdcmbDigitalFiltFunSel);
	}

	//grpOperationMode
	private void createGrpOperationModeSetting(Composite parent, int style) {
		grpSnzMdSetting = new Group(parent, style);
		grpSnzMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpSnzMdSetting.setText(Messages.SnzMdSetting);
		// Three columns, although the only widget spans all of them.
		grpSnzMdSetting.setLayout(new GridLayout(3, false));

		btnSNZ = new Button(grpSnzMdSetting, SWT.CHECK);
		//GridData
		GridData gdbtnSNZ = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdbtnSNZ.widthHint = labelGrpOperItemWidth;
		btnSNZ.setLayoutData(gdbtnSNZ);
	}


	//grpFunctionSetting
	private void createGrpFuncSetting(Composite parent, int style) {
		grpFunctionSetting = new Group(parent, style);
		grpFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpFunctionSetting.setText(Messages.FunctionSetting);
		// Three columns: the invert check alone on a row, then label | combo spanning two, then
		// the picture label across all three.
		grpFunctionSetting.setLayout(new GridLayout(3, false));

		btnInvertInputSignal = new Button(grpFunctionSetting, SWT.CHECK);
		//GridData
		GridData gdbtnInvertInputSignal = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1);
		gdbtnInvertInputSignal.widthHint = labelGrpOperItemWidth;
		btnInvertInputSignal.setLayoutData(gdbtnInvertInputSignal);

		lblReceiveModeSelect = new Label(grpFunctionSetting, SWT.NONE);
		//GridData
		GridData gdlblReceiveModeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblReceiveModeSelect.widthHint = labelGrpOperItemWidth;
		lblReceiveModeSelect.setLayoutData(gdlblReceiveModeSelect);
		cmbReceiveModeSelect = new Combo(grpFunctionSetting, SWT.READ_ONLY);
		//GridData
		GridData gdcmbReceiveModeSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbReceiveModeSelect.widthHint = comboxWidth;
		cmbReceiveModeSelect.setLayoutData(gdcmbReceiveModeSelect);

		lblPic = new Label(grpFunctionSetting, SWT.WRAP);
		//GridData
		GridData gdlblPic = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gdlblPic.heightHint = imageHeight;
		lblPic.setLayoutData(gdlblPic);
	}

	//grpCompareMatchSetting
	private void createGrpCompareMatchSetting(Composite parent, int style) {
		grpCompareMatchSetting = new Group(parent, style);
		grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpCompareMatchSetting.setText(Messages.CompareMatchSetting);
		// Same three-column row shape as the other groups: label, then a field spanning the
		// remaining two columns.
		grpCompareMatchSetting.setLayout(new GridLayout(3, false));
		lblCompareBitCount = new Label(grpCompareMatchSetting, SWT.NONE);
		//GridData
		GridData gdlblCompareBitCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCompareBitCount.widthHint = labelGrpOperItemWidth;
		lblCompareBitCount.setLayoutData(gdlblCompareBitCount);
		cmbCompareBitCount = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
		//GridData
		GridData gdcmbCompareBitCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbCompareBitCount.widthHint = comboxWidth;
		cmbCompareBitCount.setLayoutData(gdcmbCompareBitCount);
		lblCompareValue = new Label(grpCompareMatchSetting, SWT.NONE);
		//GridData
		GridData gdlblCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCompareValue.widthHint = labelGrpOperItemWidth;
		lblCompareValue.setLayoutData(gdlblCompareValue);
		txtCompareValue = new Text(grpCompareMatchSetting, SWT.BORDER);
		//GridData
		GridData gdtxtCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdtxtCompareValue.widthHint = textboxWidth;
		txtCompareValue.setLayoutData(gdtxtCompareValue);
	}

	//grpErrorCaptureSetting
	private void createGrpErCaptureSetting(Composite parent, int style) {
		grpErrorCaptureSetting = new Group(parent, style);
		grpErrorCaptureSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpErrorCaptureSetting.setText(Messages.ErCapSetting);
		grpErrorCaptureSetting.setLayout(new GridLayout(3, false));

		btnCaptureTheData = new Button(grpErrorCaptureSetting, SWT.RADIO);
		// Preselects Capture. Because SWT groups RADIO buttons by parent, NoCap starts unselected
		// until the bindings set both.
		btnCaptureTheData.setSelection(true);
		//GridData
		GridData gdbtnCaptureTheData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCaptureTheData.widthHint = labelGrpOperItemWidth;
		btnCaptureTheData.setLayoutData(gdbtnCaptureTheData);
		btnNotCaptureThe = new Button(grpErrorCaptureSetting, SWT.RADIO);
		//GridData
		GridData gdbtnNotCaptureThe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnNotCaptureThe.setLayoutData(gdbtnNotCaptureThe);
	}

	//grpPetternSetting
	private void createGrpPetternSetting(Composite parent, int style) {
		grpPatternSetting = new Group(parent, style);
		grpPatternSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpPatternSetting.setText(Messages.PatternSetting);
		// Three columns in each row: label | text | actual-value label. Every enable check spans
		// all three as the heading of its max and min rows.
		grpPatternSetting.setLayout(new GridLayout(3, false));

		lblOverlapwarning = new Label(grpPatternSetting, SWT.NONE);
		lblOverlapwarning.setForeground(SWTResourceManager.getColor(36));
		// Spans the full row and sits above all pattern settings.
		GridData gdlblOverlapwarning = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		lblOverlapwarning.setLayoutData(gdlblOverlapwarning);
		lblOverlapwarning.setText(Messages.Overlapwarning);
		// Already visible by SWT default. The call only makes that explicit, unlike the hidden
		// clock warning.
		lblOverlapwarning.setVisible(true);

		lblPatternEndWidth = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblPatternEndWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPatternEndWidth.widthHint = labelGrpOperItemWidth;
		lblPatternEndWidth.setLayoutData(gdlblPatternEndWidth);
		txtPatternEndWidth = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtPatternEndWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtPatternEndWidth.widthHint = textboxWidth;
		txtPatternEndWidth.setLayoutData(gdtxtPatternEndWidth);
		// This label's GridData fields are set after setLayoutData. They still take effect because
		// the control keeps this same GridData object and reads it at the next layout.
		lblActualValuePetEd = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblActualValuePetEd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblActualValuePetEd.setLayoutData(gdlblActualValuePetEd);
		lblActualValuePetEd.setText(Messages.ActualValue);
		gdlblActualValuePetEd.horizontalIndent = cmbHorizontalIndent;
		// Among the actual-value labels, only this one gets a width hint. The others size to their
		// text.
		gdlblActualValuePetEd.widthHint = labelGrpOperItemWidth;
		lblActualValuePetEd.setForeground(SWTResourceManager.getColor(36));
		btnHeaderPattern = new Button(grpPatternSetting, SWT.CHECK);
		//GridData
		GridData gdbtnHeaderPattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnHeaderPattern.setLayoutData(gdbtnHeaderPattern);
		// Labels from here on have no width hint. The first column still lines up with
		// lblPatternEndWidth, because GridLayout sizes a column to its widest cell.
		lblHeaderPatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblHeaderPatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHeaderPatternMaximum.setLayoutData(gdlblHeaderPatternMaximum);
		txtHeaderPatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtHeaderPatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtHeaderPatternMaximum.widthHint = textboxWidth;
		txtHeaderPatternMaximum.setLayoutData(gdtxtHeaderPatternMaximum);
		lblActualValueHdMax = new Label(grpPatternSetting, SWT.NONE);
		lblActualValueHdMax.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblActualValueHdMax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblActualValueHdMax.setText(Messages.ActualValue);
		gdlblActualValueHdMax.horizontalIndent = cmbHorizontalIndent;
		lblActualValueHdMax.setLayoutData(gdlblActualValueHdMax);
		lblHeaderPatternMinimum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblHeaderPatternMinimum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHeaderPatternMinimum.setLayoutData(gdlblHeaderPatternMinimum);
		txtHeaderPatternMinimum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtHeaderPatternMinimum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtHeaderPatternMinimum.widthHint = textboxWidth;
		txtHeaderPatternMinimum.setLayoutData(gdtxtHeaderPatternMinimum);
		lblactualValueHdMin = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueHdMin.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueHdMin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueHdMin.horizontalIndent = cmbHorizontalIndent;
		lblactualValueHdMin.setLayoutData(gdlblactualValueHdMin);
		lblactualValueHdMin.setText(Messages.ActualValue);
		btnDataPattern0 = new Button(grpPatternSetting, SWT.CHECK);
		// Starts checked at creation. Once bound, the check shows the "Enable" item of
		// "Data0Paten" instead.
		btnDataPattern0.setSelection(true);
		//GridData
		GridData gdbtnDataPattern0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnDataPattern0.setLayoutData(gdbtnDataPattern0);
		lblData0PatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblData0PatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblData0PatternMaximum.setLayoutData(gdlblData0PatternMaximum);
		txtData0PatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtData0PatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtData0PatternMaximum.widthHint = textboxWidth;
		txtData0PatternMaximum.setLayoutData(gdtxtData0PatternMaximum);
		lblactualValueD0Max = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueD0Max.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueD0Max = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD0Max.horizontalIndent = cmbHorizontalIndent;
		lblactualValueD0Max.setLayoutData(gdlblactualValueD0Max);
		lblactualValueD0Max.setText(Messages.ActualValue);
		lblData0PatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblData0PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData0PatternMinmum.setLayoutData(gdlblData0PatternMinmum);
		txtData0PatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtData0PatternMinmum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtData0PatternMinmum.widthHint = textboxWidth;
		txtData0PatternMinmum.setLayoutData(gdtxtData0PatternMinmum);
		lblactualValueD0Min = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueD0Min.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueD0Min = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD0Min.horizontalIndent = cmbHorizontalIndent;
		lblactualValueD0Min.setLayoutData(gdlblactualValueD0Min);
		lblactualValueD0Min.setText(Messages.ActualValue);

		btnDataPattern1 = new Button(grpPatternSetting, SWT.CHECK);
		btnDataPattern1.setSelection(true);
		//GridData
		GridData gdbtnDataPattern1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnDataPattern1.setLayoutData(gdbtnDataPattern1);
		lblData1PatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblData1PatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblData1PatternMaximum.setLayoutData(gdlblData1PatternMaximum);
		txtData1PatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtData1PatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtData1PatternMaximum.widthHint = textboxWidth;
		txtData1PatternMaximum.setLayoutData(gdtxtData1PatternMaximum);
		lblactualValueD1Max = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueD1Max.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueD1Max = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD1Max.horizontalIndent = cmbHorizontalIndent;
		lblactualValueD1Max.setLayoutData(gdlblactualValueD1Max);
		lblactualValueD1Max.setText(Messages.ActualValue);
		lblData1PatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblData1PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData1PatternMinmum.setLayoutData(gdlblData1PatternMinmum);
		txtData1PatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtData1PatternMinmum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtData1PatternMinmum.widthHint = textboxWidth;
		txtData1PatternMinmum.setLayoutData(gdtxtData1PatternMinmum);
		lblactualValueD1Min = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueD1Min.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueD1Min = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD1Min.horizontalIndent = cmbHorizontalIndent;
		lblactualValueD1Min.setLayoutData(gdlblactualValueD1Min);
		lblactualValueD1Min.setText(Messages.ActualValue);

		btnSpecialDataPattern = new Button(grpPatternSetting, SWT.CHECK);
		btnSpecialDataPattern.setSelection(true);
		//GridData
		GridData gdbtnSpecialDataPattern = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		btnSpecialDataPattern.setLayoutData(gdbtnSpecialDataPattern);
		// Only this check's text is set at creation. The other pattern checks get no text in this
		// class.
		btnSpecialDataPattern.setText(Messages.SpecialPattern);
		lblSpecPatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblSpecPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblSpecPatternMaximum.setLayoutData(gdlblSpecPatternMaximum);
		txtSpecPatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtSpecPatternMaximum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtSpecPatternMaximum.widthHint = textboxWidth;
		txtSpecPatternMaximum.setLayoutData(gdtxtSpecPatternMaximum);
		lblactualValueSdMax = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueSdMax.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueSdMax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueSdMax.horizontalIndent = cmbHorizontalIndent;
		lblactualValueSdMax.setLayoutData(gdlblactualValueSdMax);
		lblactualValueSdMax.setText(Messages.ActualValue);
		lblSpecPatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		//GridData
		GridData gdlblSpecPatternMinmum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblSpecPatternMinmum.setLayoutData(gdlblSpecPatternMinmum);
		txtSpecPatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		//GridData
		GridData gdtxtSpecPatternMinmum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtSpecPatternMinmum.widthHint = textboxWidth;
		txtSpecPatternMinmum.setLayoutData(gdtxtSpecPatternMinmum);
		lblactualValueSdMin = new Label(grpPatternSetting, SWT.NONE);
		lblactualValueSdMin.setForeground(SWTResourceManager.getColor(36));
		//GridData
		GridData gdlblactualValueSdMin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueSdMin.horizontalIndent = cmbHorizontalIndent;
		lblactualValueSdMin.setLayoutData(gdlblactualValueSdMin);
		lblactualValueSdMin.setText(Messages.ActualValue);
	}

	//grpIntSetting
	private void createGrpIntSetting(Composite parent, int style) {
		grpIntrup = new Group(parent, style);
		grpIntrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpIntrup.setText(Messages.IntSet);
		// Two columns: each enable check spans both, then btnNor | btnSeq, then lblPri | cmbPri.
		grpIntrup.setLayout(new GridLayout(2, false));

		// Called right after grpIntrup is created, because initializeIntButton uses that field as
		// the parent. Calling it here also places the seven checks above the radios.
		initializeIntButton(intSources);

		btnNor = new Button(grpIntrup, SWT.RADIO);
		//GridData
		GridData gdbtnNor = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNor.widthHint = labelGrpOperItemWidth;
		btnNor.setLayoutData(gdbtnNor);

		btnSeq = new Button(grpIntrup, SWT.RADIO);
		//GridData
		GridData gdbtnSeq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnSeq.setLayoutData(gdbtnSeq);

		lblPri = new Label(grpIntrup, SWT.NONE);
		//GridData
		GridData gdlblPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPri.widthHint = labelGrpOperItemWidth;
		lblPri.setLayoutData(gdlblPri);

		cmbPri = new Combo(grpIntrup, SWT.READ_ONLY);
		//GridData
		GridData gdcmbPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPri.widthHint = comboxWidth;
		cmbPri.setLayoutData(gdcmbPri);
	}

	/**
	 * Creates one check button per string, in array order, each spanning both columns. It replaces
	 * btnEnableIntList with a new list, so an empty array yields no buttons and an empty list.
	 */
	private void initializeIntButton(String[] intSource){
		btnEnableIntList = new ArrayList<>();
		for (int i = 0; i < intSource.length; i++){
			Button btnINT = new Button(grpIntrup, SWT.CHECK);
			//GridData
			GridData gdbtnINT = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
			btnINT.setLayoutData(gdbtnINT);
			btnINT.setText(intSource[i]);
			btnEnableIntList.add(btnINT);
		}
	}

	@Override
	protected void initializeOption() {

		// Every lookup below goes through this one adapter, taken from the inherited
		// getAllocatable.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Keys are matched exactly as written. A key the source lacks leaves its field null, and
		// the matching UI block then skips it.
		optcmbClkSel = options.getOption("ClkSel");
		optDigFltEn = options.getOption("DigFilt");
		optcmbFilterClk = options.getOption("FilterClk");
		optcmbFilterFun = options.getOption("FilterFun");
		optSnzOprationMd = options.getOption("Snooze");
		optInvertInput = options.getOption("InvertInput");
		optcmbReceiveMode = options.getOption("RevMd");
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
		optcmbCompareBitCount = options.getOption("BitCnt");
		optCompareVal = options.getOption("CompareValue");
		optErrCap = options.getOption("ErrCap");
		optIntSet = options.getOption("IntSet");
		// These seven keys must stay in the same order as intSources, since
		// initializeInterruptSetingUI pairs button i with option i. For example, index 0 pairs
		// "RecvErr" with the Messages.EnReEr button, and index 6 pairs "SpcDatMatch" with
		// Messages.EnSpDaPaMatch.
		optEnableIntList = Arrays.asList(
				options.getOption("RecvErr"),
				options.getOption("RevBuf"),
				options.getOption("Da01Match"),
				options.getOption("CmpMatch"),
				options.getOption("DataRecv"),
				options.getOption("HeadMatch"),
				options.getOption("SpcDatMatch")
				);
		optcmbPri = options.getOption("INTPriority");
	}

	@Override
	protected void initializeUI() {
		initializePrescalerSetingUI();
		initializeOpeationModeSetingUI();
		initializeFunctionSetingUI();
		initializePatternSetingUI();
		initializeCompareMatchSetingUI();
		initializeReceiveErrorSetingUI();
		initializeInterruptSetingUI();
	}
	private void initializePrescalerSetingUI(){
		if (optcmbClkSel != null){
			new LabelTextBindingToOptionName(lblClkSel, optcmbClkSel);
			new ComboBindingOption(cmbClkSel, optcmbClkSel);
			// The warning label is bound to this single ClkSel item, not to the whole option as
			// the combo is.
			new LabelVisibleBindingToItemSelection(lblTAU0ENDI6warning, optcmbClkSel.getItem("TAU0_ENDI6"));
		}

		if (optDigFltEn != null){
			// Only the "Enable" item of the option drives the check button.
			new CheckButtonBindingItem(btnDigFlt, optDigFltEn.getItem("Enable"));
		}

		if (optcmbFilterClk != null){
			// The filter clock and filter function rows use LabelBindingOption, while the clock
			// select row uses LabelTextBindingToOptionName for its label.
			new LabelBindingOption(lblDigitalFilterClock, optcmbFilterClk);
			new ComboBindingOption(cmbDigitalFilterClock, optcmbFilterClk);
		}

		if (optcmbFilterFun != null){
			new ComboBindingOption(cmbDigitalFiltFunSel, optcmbFilterFun);
			new LabelBindingOption(lblDigitalFiltFunSel, optcmbFilterFun);
		}
	}
	private void initializeOpeationModeSetingUI(){
		if (optSnzOprationMd != null){
			new CheckButtonBindingItem(btnSNZ, optSnzOprationMd.getItem("Enable"));
		}
	}
	private void initializeFunctionSetingUI(){
		if (optInvertInput != null){
			new CheckButtonBindingItem(btnInvertInputSignal, optInvertInput.getItem("Enable"));
		}
		if (optcmbReceiveMode != null){
			new LabelBindingOption(lblReceiveModeSelect, optcmbReceiveMode);
			new ComboBindingOption(cmbReceiveModeSelect, optcmbReceiveMode);
			// Receives both the invert option and the receive mode option with the picture label.
			// It is created only when the receive mode option exists.
			new PictureBindingOption(optInvertInput, optcmbReceiveMode, lblPic);

		}
	}
	private void initializePatternSetingUI(){
		if (optPatEndValue != null){
			new LabelTextBindingToOptionName(lblPatternEndWidth, optPatEndValue);
			// TextBindingItem takes an IDynamicItem, so the item is cast. An item of another type
			// would throw ClassCastException at this point.
			new TextBindingItem(txtPatternEndWidth, (IDynamicItem) optPatEndValue.getItem("PatEndValue"));
			new LabelTextBindingToItemActualValue(lblActualValuePetEd, optPatEndValue.getItem("PatEndValue"));
		}

		// Each pattern block binds the enable check and then, for max and min, a label, a text
		// field and an actual-value label. Every item key repeats its option's key, for example
		// "HeaderMaxVal" inside the "HeaderMaxVal" option.
		if (optHeaderPatEn != null){
			new CheckButtonBindingItem(btnHeaderPattern, optHeaderPatEn.getItem("Enable"));
			new LabelBindingOption(lblHeaderPatternMaximum, optHeaderMaxVal);
			new LabelBindingOption(lblHeaderPatternMinimum, optHeaderMinVal);
			new TextBindingItem(txtHeaderPatternMaximum, (IDynamicItem) optHeaderMaxVal.getItem("HeaderMaxVal"));
			new LabelTextBindingToItemActualValue(lblActualValueHdMax, optHeaderMaxVal.getItem("HeaderMaxVal"));
			new TextBindingItem(txtHeaderPatternMinimum, (IDynamicItem) optHeaderMinVal.getItem("HeaderMinVal"));
			new LabelTextBindingToItemActualValue(lblactualValueHdMin, optHeaderMinVal.getItem("HeaderMinVal"));
		}

		if (optData0PatEn != null){
			new CheckButtonBindingItem(btnDataPattern0, optData0PatEn.getItem("Enable"));
			new LabelBindingOption(lblData0PatternMaximum, optData0MaxVal);
			new TextBindingItem(txtData0PatternMaximum, (IDynamicItem) optData0MaxVal.getItem("Data0MaxVal"));
			new LabelTextBindingToItemActualValue(lblactualValueD0Max, optData0MaxVal.getItem("Data0MaxVal"));
			new LabelBindingOption(lblData0PatternMinmum, optData0MinVal);
			new TextBindingItem(txtData0PatternMinmum, (IDynamicItem) optData0MinVal.getItem("Data0MinVal"));
			new LabelTextBindingToItemActualValue(lblactualValueD0Min, optData0MinVal.getItem("Data0MinVal"));
		}

		if (optData1PatEn != null){
			new CheckButtonBindingItem(btnDataPattern1, optData1PatEn.getItem("Enable"));
			new LabelBindingOption(lblData1PatternMaximum, optData1MaxVal);
			new TextBindingItem(txtData1PatternMaximum, (IDynamicItem) optData1MaxVal.getItem("Data1MaxVal"));
			new LabelTextBindingToItemActualValue(lblactualValueD1Max, optData1MaxVal.getItem("Data1MaxVal"));
			new LabelBindingOption(lblData1PatternMinmum, optData1MinVal);
			new TextBindingItem(txtData1PatternMinmum, (IDynamicItem) optData1MinVal.getItem("Data1MinVal"));
			new LabelTextBindingToItemActualValue(lblactualValueD1Min, optData1MinVal.getItem("Data1MinVal"));
		}

		if (optSpeDataPatEn != null){
			new CheckButtonBindingItem(btnSpecialDataPattern, optSpeDataPatEn.getItem("Enable"));
			new LabelBindingOption(lblSpecPatternMaximum, optSpeDataMaxVal);
			new TextBindingItem(txtSpecPatternMaximum, (IDynamicItem) optSpeDataMaxVal.getItem("SpecDataMaxVal"));
			new LabelTextBindingToItemActualValue(lblactualValueSdMax, optSpeDataMaxVal.getItem("SpecDataMaxVal"));
			new LabelBindingOption(lblSpecPatternMinmum, optSpeDataMinVal);
			new TextBindingItem(txtSpecPatternMinmum, (IDynamicItem) optSpeDataMinVal.getItem("SpecDataMinVal"));
			new LabelTextBindingToItemActualValue(lblactualValueSdMin, optSpeDataMinVal.getItem("SpecDataMinVal"));
		}
	}

	private void initializeCompareMatchSetingUI(){
		// The whole compare block, including the bit count label and combo, runs only when
		// optCompareVal is present.
		if (optCompareVal != null){
			new LabelBindingOption(lblCompareBitCount, optcmbCompareBitCount);
			new ComboBindingOption(cmbCompareBitCount, optcmbCompareBitCount);
			new LabelBindingOption(lblCompareValue, optCompareVal);
			new TextBindingItem(txtCompareValue, (IDynamicItem) optCompareVal.getItem("CompareValue"));
		}
	}
	private void initializeReceiveErrorSetingUI(){
		if (optErrCap != null){
			// Each radio is bound to its own item of the same "ErrCap" option.
			new RadioButtonBindingItem(btnCaptureTheData, optErrCap.getItem("Cap"));
			new RadioButtonBindingItem(btnNotCaptureThe, optErrCap.getItem("NoCap"));
		}
	}
	private void initializeInterruptSetingUI(){
		if (optIntSet != null){
			// Radio pair bound to two items of "IntSet", in the same way as the error capture
			// pair.
			new RadioButtonBindingItem(btnNor, optIntSet.getItem("NorMd"));
			new RadioButtonBindingItem(btnSeq, optIntSet.getItem("SeqMd"));
		}

		// Non-null whenever initializeOption has run. The loop counts options and reads
		// btnEnableIntList at the same index, so both lists must hold the same number of entries,
		// seven here, in matching order.
		if (optEnableIntList != null){
			for (int i = 0; i < optEnableIntList.size(); i++){
				new CheckButtonBindingItem(btnEnableIntList.get(i), optEnableIntList.get(i).getItem("Enable"));
			}
		}

		if (optcmbPri != null){
			new LabelBindingOption(lblPri, optcmbPri);
			// The priority combo is bound to the whole option, so its choices come from that
			// option's items.
			new ComboBindingOption(cmbPri, optcmbPri);
		}
	}
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
