/*
 * Builds an SWT settings panel of seven stacked groups (clock, snooze, function, pattern, compare
 * match, error capture, interrupt) and ties each widget to a named option from the component's
 * option source. The constructor first measures text and an image to get width and height hints,
 * then createContents builds every widget with fixed starting items, selections and text. Later,
 * initializeOption looks the options up by string key into private fields, and initializeUI reads
 * those fields to create one or more binding objects per widget, so it needs both the widgets and
 * the options to exist. The interrupt-enable check buttons and their options are kept as two
 * parallel lists paired by index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.PictureBindingOption;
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
 * Widget fields are protected and visible to subclasses, while the option fields are private and
 * set only in initializeOption; the create methods run from the constructor fill the widget
 * fields, which initializeUI then hands to the bindings.
 */
public class REMCComposite extends AbstractComposite {
	/**
	 * Each widget field stays null until its createGrp method runs in the constructor;
	 * initializeUI passes most of them to binding constructors, so that method depends on
	 * construction having finished.
	 */
	protected Group grpSnzMdSetting;
	protected Button btnNormal;
	protected Button btnSNZ;
	protected Group grpClkSetting;
	protected Label lblClkSel;
	protected Combo cmbClkSel;
	protected Button btnDigFlt;
	protected Label lblDigitalFilterClock;
	protected Combo cmbDigitalFilterClock;
	protected Label lblDigitalFiltFunSel;
	protected Combo cmbDigitalFiltFunSel;
	protected Group grpFunctionSetting;
	protected Button btnInvertInputSignal;
	protected Label lblReceiveModeSelect;
	protected Combo cmbReceiveModeSelect;
	protected Label lblPic;
	protected Group grpPatternSetting;
	protected Label lblOverlapwarning;
	protected Label lblPatternEndWidth;
	protected Text txtPatternEndWidth;
	protected Label lblActualValuePetEd;
	protected Button btnHeaderPattern;
	protected Label lblHeaderPatternMaximum;
	protected Text txtHeaderPatternMaximum;
	protected Label lblActualValueHdMax;
	protected Label lblHeaderPatternMinimum;
	protected Text txtHeaderPatternMinimum;
	protected Label lblactualValueHdMin;
	protected Button btnDataPattern0;
	protected Label lblData0PatternMaximum;
	protected Text txtData0PatternMaximum;
	protected Label lblactualValueD0Max;
	protected Label lblData0PatternMinmum;
	protected Text txtData0PatternMinmum;
	protected Label lblactualValueD0Min;
	protected Button btnDataPattern1;
	protected Label lblData1PatternMaximum;
	protected Text txtData1PatternMaximum;
	protected Label lblactualValueD1Max;
	protected Label lblData1PatternMinmum;
	protected Text txtData1PatternMinmum;
	protected Label lblactualValueD1Min;
	protected Button btnSpecialDataPattern;
	protected Label lblSpecPatternMaximum;
	protected Text txtSpecPatternMaximum;
	protected Label lblactualValueSdMax;
	protected Label lblSpecPatternMinmum;
	protected Text txtSpecPatternMinmum;
	protected Label lblactualValueSdMin;
	protected Group grpCompareMatchSetting;
	protected Label lblCompareBitCount;
	protected Combo cmbCompareBitCount;
	protected Label lblCompareValue;
	protected Text txtCompareValue;
	protected Label label1;
	protected Group grpErrorCaptureSetting;
	protected Button btnCaptureTheData;
	protected Button btnNotCaptureThe;
	protected Group grpIntrup;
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
	 * Interrupt-enable check buttons built by initializeIntButton in intSources order; entry i
	 * must pair with entry i of optEnableIntList, because initializeUI binds them by index.
	 */
	protected List<Button> btnEnableIntList;
    /**
     * Created hidden in the clock row's third column; its visibility is later handed to a binding
     * on the INTTM06 item of the clock option.
     */
    protected Label lblINTTM06warning;
    
    /**
     * Options looked up by string key in initializeOption; each is null until that method runs,
     * and initializeUI dereferences most of them.
     */
    private IOption optcmbClkSel	;
    private IOption optDigFltEn	;
    private IOption optcmbFilterClk	;
    private IOption optcmbFilterFun	;
    private IOption optSnzOprationMd	;
    private IOption optInvertInput	;
    private IOption optcmbReceiveMode	;
    private IOption optPatEndValue	;
    private IOption	optHeaderPatEn	;
    private IOption	optData0PatEn	;
    private IOption	optData1PatEn	;
    private IOption	optSpeDataPatEn	;
    private IOption	optHeaderMaxVal	;
    private IOption	optHeaderMinVal	;
    private IOption	optData0MaxVal	;
    private IOption	optData0MinVal	;
    private IOption	optData1MaxVal	;
    private IOption	optData1MinVal	;
    private IOption	optSpeDataMaxVal	;
    private IOption	optSpeDataMinVal	;
    private IOption	optcmbCompareBitCount	;
    private IOption optCompareVal;
    private IOption	optErrCap	;
    private IOption	optIntSet	;

    /**
     * Captions for the interrupt-enable buttons; its seven entries line up by index with the seven
     * option keys listed in initializeOption, so entry 0 captions the button bound to the RecvErr
     * option and the last entry the one bound to SpcDatMatch.
     */
    private String[] intSources = {Messages.EnReEr,
    		Messages.EnReBuFu,
    		Messages.En01Match,
    		Messages.EnCpMatch,
    		Messages.EnDaReCmp,
    		Messages.EnHePaMatch,
    		Messages.EnSpDaPaMatch,
    };
	/**
	 * Fixed-size list in the same order and of the same length as btnEnableIntList; initializeUI
	 * loops over this list's size and indexes the button list with it, so an extra option here
	 * would throw IndexOutOfBoundsException and a missing one leaves a button unbound.
	 */
	private List<IOption> optEnableIntList;
    private IOption	optcmbPri	;	
	/**
	 * Left indent in pixels for the third-column labels (warnings and actual values), so they
	 * stand apart from the combo or text box before them.
	 */
	private int cmbHorizontalIndent=15;
	/**
	 * Width hints computed once in the constructor from text extents; every createGrp method reads
	 * them, so they must be set before createContents runs or the hints would all be zero.
	 */
	private int comboxWidth;
	private int labelGrpOperItemWidth;
	/**
	 * Height of a plugin image in pixels, used as the picture label's height hint so its row
	 * reserves that much room.
	 */
	private int imageHeight;

	/**
	 * Width hint for the pattern end-width actual-value label only; copied from
	 * labelGrpOperItemWidth in the constructor.
	 */
	private int actualWith;

	public REMCComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures strings in its current font; if Messages.REMCOPCLK renders
		// 80 pixels wide the combo hint is 80 + 20 = 100, and if Messages.SNZ renders 70 pixels
		// wide the label hint is 70 + 50 = 120.
		GC gc = new GC(parent);
		comboxWidth = gc.textExtent(Messages.REMCOPCLK).x + 20;
		labelGrpOperItemWidth= gc.textExtent(Messages.SNZ).x + 50;
		actualWith = labelGrpOperItemWidth;
		// The image is read only for its bounds; its height becomes the height hint of lblPic in
		// createGrpFuncSetting.
		imageHeight = ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc", "resource/pics/CnotInV_en.png").getBounds().height;
		// The GC holds a native resource, so it is freed as soon as the measurements are done.
		gc.dispose();
		setLayout(new GridLayout(1,false));
		// Must follow the measurements above, since every group reads comboxWidth,
		// labelGrpOperItemWidth, actualWith or imageHeight while laying out its widgets.
		createContents(this);
		forceFocus();
	}

	/**
	 * Groups are placed in a one-column grid with 3 pixels between them, so the call order below
	 * is the top-to-bottom order on screen: clock, snooze, function, pattern, compare match, error
	 * capture, interrupt.
	 */
	private void createContents(Composite composite) {
		GridLayout gridLayout=new GridLayout(1,false);
		gridLayout.verticalSpacing = 3;
		gridLayout.horizontalSpacing = 10;
		composite.setLayout(gridLayout);
		createGrpClkSetting();
		createGrpOperationModeSetting();
		createGrpFuncSetting();
		createGrpPetternSetting();
		createGrpCompareMatchSetting();
		createGrpErCaptureSetting();
		createGrpIntSetting();
	}

	/**
	 * Three-column grid filled row by row: clock label, combo and INTTM06 warning; the
	 * digital-filter check plus two empty labels; filter-clock label, combo and one empty label;
	 * then the filter-function label and combo.
	 */
	private void createGrpClkSetting() {
		grpClkSetting = new Group(this, SWT.NONE);
		GridLayout glgrpClkSetting = new GridLayout(3, false);
		glgrpClkSetting.verticalSpacing = 10;
		glgrpClkSetting.marginBottom = 4;
		grpClkSetting.setLayout(glgrpClkSetting);
		grpClkSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpClkSetting.setText(Messages.ClkSetting);
		
		lblClkSel = new Label(grpClkSetting, SWT.NONE);
		GridData gdlblClkSel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClkSel.widthHint = labelGrpOperItemWidth;
		lblClkSel.setLayoutData(gdlblClkSel);
		lblClkSel.setText(Messages.ClkSrcSel);
		
		cmbClkSel = new Combo(grpClkSetting, SWT.READ_ONLY);
		GridData gdcmbClkSel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClkSel.widthHint = comboxWidth;
		cmbClkSel.setLayoutData(gdcmbClkSel);
		// Fixed starting items with the first selected; initializeUI later passes this combo to a
		// ComboBindingOption for optcmbClkSel.
		cmbClkSel.setItems(new String[] {"fSXP", "INTTM06"});
		cmbClkSel.select(0);
		
        // The warning takes the third cell of the clock row and is indented by cmbHorizontalIndent
        // so it does not touch the combo.
        lblINTTM06warning = new Label(grpClkSetting, SWT.NONE);
        lblINTTM06warning.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdlblINTTM06warning = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblINTTM06warning.horizontalIndent=cmbHorizontalIndent;
        lblINTTM06warning.setLayoutData(gdlblINTTM06warning);
		lblINTTM06warning.setText(Messages.INTTM06warning);
		// Starts hidden; only the binding on the INTTM06 item in initializeUI changes its
		// visibility in the code here.
		lblINTTM06warning.setVisible(false);
		
		// LEFT alignment with a width hint keeps the check box at label width in column one, in
		// line with the labels above and below.
		btnDigFlt = new Button(grpClkSetting, SWT.CHECK);
		GridData gdbtnDigFlt = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdbtnDigFlt.widthHint = labelGrpOperItemWidth;
		btnDigFlt.setLayoutData(gdbtnDigFlt);
		btnDigFlt.setText(Messages.DigFlt);
		
		// These empty labels fill the second and third cells of the check button's row so the next
		// label starts in column one; removing one would shift every later widget in the group by
		// a cell.
		new Label(grpClkSetting, SWT.NONE);
		new Label(grpClkSetting, SWT.NONE);
		
		lblDigitalFilterClock = new Label(grpClkSetting, SWT.NONE);
		GridData gdlblDigitalFilterClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFilterClock.widthHint = labelGrpOperItemWidth;
		lblDigitalFilterClock.setLayoutData(gdlblDigitalFilterClock);
		lblDigitalFilterClock.setText(Messages.DigitalFilterClock);
		
		cmbDigitalFilterClock = new Combo(grpClkSetting, SWT.READ_ONLY);
		cmbDigitalFilterClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The filter-clock combo has no width hint and fills its column, whose width is already
		// set by the clock combo above it.
		cmbDigitalFilterClock.setItems(new String[] {Messages.REMCOPCLK,"fSXP"});
		cmbDigitalFilterClock.select(0);
		
		new Label(grpClkSetting, SWT.NONE);
		
		lblDigitalFiltFunSel = new Label(grpClkSetting, SWT.NONE);
		GridData gdlblDigitalFiltFunSel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDigitalFiltFunSel.widthHint=labelGrpOperItemWidth;
		lblDigitalFiltFunSel.setLayoutData(gdlblDigitalFiltFunSel);
		lblDigitalFiltFunSel.setText(Messages.DigitalFiltFunSel);
		
		cmbDigitalFiltFunSel = new Combo(grpClkSetting, SWT.READ_ONLY);
		cmbDigitalFiltFunSel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbDigitalFiltFunSel.setItems(new String[] {Messages.Match3t,Messages.Match2t});
		cmbDigitalFiltFunSel.select(0);
	}

	/**
	 * Two-column grid holding only the snooze check box; the group grabs horizontal space so it
	 * stretches to the panel width.
	 */
	private void createGrpOperationModeSetting() {
		grpSnzMdSetting = new Group(this, SWT.NONE);
		grpSnzMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSnzMdSetting.setText(Messages.SnzMdSetting);
		GridLayout glgrpREMCStart = new GridLayout(2, false);
		grpSnzMdSetting.setLayout(glgrpREMCStart);
		glgrpREMCStart.marginBottom = 4;
		
		btnSNZ = new Button(grpSnzMdSetting, SWT.CHECK);
		GridData gdbtnSNZ = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdbtnSNZ.widthHint = labelGrpOperItemWidth;
		btnSNZ.setLayoutData(gdbtnSNZ);
		btnSNZ.setText(Messages.SNZ);
	}

	/**
	 * Two-column grid: the invert-input check with an empty filler, the receive-mode label and
	 * combo, then a picture label spanning the row that grabs extra space in both directions.
	 */
	private void createGrpFuncSetting() {
		grpFunctionSetting = new Group(this, SWT.NONE);
		GridData gdgrpFunctionSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpFunctionSetting.setLayoutData(gdgrpFunctionSetting);
		grpFunctionSetting.setText(Messages.FunctionSetting);
		GridLayout glgrpFunctionSetting = new GridLayout(2, false);
		glgrpFunctionSetting.verticalSpacing = 10;
		glgrpFunctionSetting.marginBottom = 4;
		grpFunctionSetting.setLayout(glgrpFunctionSetting);
		
		btnInvertInputSignal = new Button(grpFunctionSetting, SWT.CHECK);
		GridData gdbtnInvertInputSignal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnInvertInputSignal.setLayoutData(gdbtnInvertInputSignal);
		btnInvertInputSignal.setText(Messages.InvertInputSignal);
		
		new Label(grpFunctionSetting, SWT.NONE);
		
		lblReceiveModeSelect = new Label(grpFunctionSetting, SWT.NONE);
		lblReceiveModeSelect.setText(Messages.ReceiveModeSelect);
		GridData gdlblReceiveModeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblReceiveModeSelect.widthHint = labelGrpOperItemWidth;
		lblReceiveModeSelect.setLayoutData(gdlblReceiveModeSelect);

		// The combo grabs horizontal space but stays left-aligned at comboxWidth, so the extra
		// width goes to empty space rather than the combo.
		cmbReceiveModeSelect = new Combo(grpFunctionSetting, SWT.READ_ONLY);
		GridData gdcmbReceiveModeSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbReceiveModeSelect.widthHint = comboxWidth;
		cmbReceiveModeSelect.setLayoutData(gdcmbReceiveModeSelect);
		cmbReceiveModeSelect.setItems(new String[] {Messages.FormatA,Messages.FormatB,Messages.FormatC});
		cmbReceiveModeSelect.select(0);
		
		// Height hint comes from imageHeight; initializeUI hands this label to a
		// PictureBindingOption together with the invert-input and receive-mode options.
		lblPic = new Label(grpFunctionSetting, SWT.WRAP);
		GridData gdlblPic = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gdlblPic.heightHint = imageHeight;
		lblPic.setLayoutData(gdlblPic);
		lblPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc", "resource/pics/AnotInV_en.png"));
	}

	/**
	 * Three columns: bit-count label, combo and an empty filler, then the compare-value label and
	 * text box, leaving the last cell of the second row empty.
	 */
	private void createGrpCompareMatchSetting() {
		grpCompareMatchSetting = new Group(this, SWT.NONE);
		GridData gdgrpCompareMatchSetting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpCompareMatchSetting.setLayoutData(gdgrpCompareMatchSetting);
		grpCompareMatchSetting.setText(Messages.CompareMatchSetting);
		GridLayout glgrpCompareMatchSetting = new GridLayout(3, false);
		glgrpCompareMatchSetting.verticalSpacing = 10;
		glgrpCompareMatchSetting.marginBottom = 4;
		grpCompareMatchSetting.setLayout(glgrpCompareMatchSetting);
		
		lblCompareBitCount = new Label(grpCompareMatchSetting, SWT.NONE);
		lblCompareBitCount.setText(Messages.BitCount);
		GridData gdlblCompareBitCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCompareBitCount.widthHint = labelGrpOperItemWidth;
		lblCompareBitCount.setLayoutData(gdlblCompareBitCount);
		
		cmbCompareBitCount = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
		GridData gdcmbCompareBitCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbCompareBitCount.widthHint = comboxWidth;
		cmbCompareBitCount.setLayoutData(gdcmbCompareBitCount);
		// Sixteen items, the strings 0 through 15, with the first selected.
		cmbCompareBitCount.setItems(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"});
		cmbCompareBitCount.select(0);
		
		new Label(grpCompareMatchSetting, SWT.NONE);
		
		// No text is set here; the only code shown that gives this label text is the name binding
		// on optCompareVal in initializeUI.
		lblCompareValue = new Label(grpCompareMatchSetting, SWT.NONE);
		GridData gdlblCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCompareValue.widthHint = labelGrpOperItemWidth;
		lblCompareValue.setLayoutData(gdlblCompareValue);
		
		txtCompareValue = new Text(grpCompareMatchSetting, SWT.BORDER);
		GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtCompareValue.widthHint = comboxWidth;
		txtCompareValue.setLayoutData(gdtxtCompareValue);
		txtCompareValue.setText("0");
	}

	/**
	 * Two radio buttons in one row; SWT radios sharing a parent act as one group, so selecting one
	 * clears the other, and capture starts selected.
	 */
	private void createGrpErCaptureSetting() {
		grpErrorCaptureSetting = new Group(this, SWT.NONE);
		grpErrorCaptureSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpErrorCaptureSetting.setText(Messages.ErCapSetting);
		GridLayout glgrpErrorCaptureSetting = new GridLayout(2, false);
		glgrpErrorCaptureSetting.marginBottom = 4;
		grpErrorCaptureSetting.setLayout(glgrpErrorCaptureSetting);
		
		btnCaptureTheData = new Button(grpErrorCaptureSetting, SWT.RADIO);
		btnCaptureTheData.setSelection(true);
		GridData gdbtnCaptureTheData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnCaptureTheData.widthHint = labelGrpOperItemWidth;
		btnCaptureTheData.setLayoutData(gdbtnCaptureTheData);
		btnCaptureTheData.setText(Messages.CapData);
		
		btnNotCaptureThe = new Button(grpErrorCaptureSetting, SWT.RADIO);
		btnNotCaptureThe.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnNotCaptureThe.setText(Messages.NotCapData);
	}

	/**
	 * Three-column grid: the overlap warning plus two fillers; end-width label, text and
	 * actual-value label; then each of the header, data 0, data 1 and special patterns adds a
	 * check row with two fillers, a maximum row and a minimum row of label, text and actual-value
	 * label.
	 */
	private void createGrpPetternSetting() {
		grpPatternSetting = new Group(this, SWT.NONE);
		grpPatternSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpPatternSetting.setText(Messages.PatternSetting);
		GridLayout glgrpPatternSetting = new GridLayout(3, false);
		glgrpPatternSetting.marginBottom = 4;
		glgrpPatternSetting.verticalSpacing = 10;
		glgrpPatternSetting.marginBottom = 4;
		grpPatternSetting.setLayout(glgrpPatternSetting);
		
		// Unlike the INTTM06 warning, this one is visible from the start and no binding in
		// initializeUI touches its visibility.
		lblOverlapwarning = new Label(grpPatternSetting, SWT.NONE);
		lblOverlapwarning.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblOverlapwarning = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblOverlapwarning.setLayoutData(gdlblOverlapwarning);
		lblOverlapwarning.setText(Messages.Overlapwarning);
		lblOverlapwarning.setVisible(true);
		
		new Label(grpPatternSetting, SWT.NONE);
		new Label(grpPatternSetting, SWT.NONE);		
		lblPatternEndWidth = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblPatternEndWidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPatternEndWidth.widthHint = labelGrpOperItemWidth;
		lblPatternEndWidth.setLayoutData(gdlblPatternEndWidth);
		
		txtPatternEndWidth = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtPatternEndWidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtPatternEndWidth.widthHint = comboxWidth + 15;
		txtPatternEndWidth.setLayoutData(gdtxtPatternEndWidth);
		// Each value box in this group starts with fixed text; initializeUI later pairs the box
		// with a TextBindingItem on its option's dynamic item.
		txtPatternEndWidth.setText("2047");
		
        lblActualValuePetEd = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblActualValuePetEd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblActualValuePetEd.horizontalIndent=cmbHorizontalIndent;
		// Only this actual-value label gets a width hint (actualWith); the other actual-value
		// labels in the group share its column and size to their own text.
		gdlblActualValuePetEd.widthHint = actualWith;
		lblActualValuePetEd.setLayoutData(gdlblActualValuePetEd);
        lblActualValuePetEd.setText(Messages.ActualValue);
        lblActualValuePetEd.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		btnHeaderPattern = new Button(grpPatternSetting, SWT.CHECK);
		btnHeaderPattern.setSelection(true);
		GridData gdbtnHeaderPattern = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnHeaderPattern.setLayoutData(gdbtnHeaderPattern);
		btnHeaderPattern.setText(Messages.HeaderPattern);
		
		new Label(grpPatternSetting, SWT.NONE);
		new Label(grpPatternSetting, SWT.NONE);
		
		// The maximum and minimum labels get no text in this method; the
		// LabelTextBindingToOptionName bindings in initializeUI are the only code shown that sets
		// it.
		lblHeaderPatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblHeaderPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblHeaderPatternMaximum.setLayoutData(gdlblHeaderPatternMaximum);
				
		txtHeaderPatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtHeaderPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtHeaderPatternMaximum.widthHint = comboxWidth;
		txtHeaderPatternMaximum.setLayoutData(gdtxtHeaderPatternMaximum);
		txtHeaderPatternMaximum.setText("1791");
		
        lblActualValueHdMax = new Label(grpPatternSetting, SWT.NONE);
        lblActualValueHdMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblActualValueHdMax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblActualValueHdMax.horizontalIndent=cmbHorizontalIndent;
		lblActualValueHdMax.setLayoutData(gdlblActualValueHdMax);
        lblActualValueHdMax.setText(Messages.ActualValue);
		
		lblHeaderPatternMinimum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblHeaderPatternMinimum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblHeaderPatternMinimum.setLayoutData(gdlblHeaderPatternMinimum);
		
		txtHeaderPatternMinimum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtHeaderPatternMinimum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtHeaderPatternMinimum.widthHint = comboxWidth;
		txtHeaderPatternMinimum.setLayoutData(gdtxtHeaderPatternMinimum);
		txtHeaderPatternMinimum.setText("1536");
		
        lblactualValueHdMin = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueHdMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueHdMin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueHdMin.horizontalIndent=cmbHorizontalIndent;
		lblactualValueHdMin.setLayoutData(gdlblactualValueHdMin);
        lblactualValueHdMin.setText(Messages.ActualValue);
		
		// Unlike the header and special pattern checks, this one and btnDataPattern1 get no
		// setText call in this method.
		btnDataPattern0 = new Button(grpPatternSetting, SWT.CHECK);
		btnDataPattern0.setSelection(true);
		GridData gdbtnDataPattern0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnDataPattern0.setLayoutData(gdbtnDataPattern0);
		
		new Label(grpPatternSetting, SWT.NONE);
		new Label(grpPatternSetting, SWT.NONE);
		
		lblData0PatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblData0PatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData0PatternMaximum.setLayoutData(gdlblData0PatternMaximum);
		
		txtData0PatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtData0PatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtData0PatternMaximum.widthHint = comboxWidth;
		txtData0PatternMaximum.setLayoutData(gdtxtData0PatternMaximum);
		txtData0PatternMaximum.setText("255");
		
        lblactualValueD0Max = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueD0Max.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueD0Max = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD0Max.horizontalIndent=cmbHorizontalIndent;
		lblactualValueD0Max.setLayoutData(gdlblactualValueD0Max);
        lblactualValueD0Max.setText(Messages.ActualValue);
		
		lblData0PatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblData0PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData0PatternMinmum.setLayoutData(gdlblData0PatternMinmum);
		
		txtData0PatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtData0PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtData0PatternMinmum.widthHint = comboxWidth;
		txtData0PatternMinmum.setLayoutData(gdtxtData0PatternMinmum);
		txtData0PatternMinmum.setText("128");
		
        lblactualValueD0Min = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueD0Min.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueD0Min = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD0Min.horizontalIndent=cmbHorizontalIndent;
		lblactualValueD0Min.setLayoutData(gdlblactualValueD0Min);
        lblactualValueD0Min.setText(Messages.ActualValue);
				
		btnDataPattern1 = new Button(grpPatternSetting, SWT.CHECK);
		btnDataPattern1.setSelection(true);
		GridData gdbtnDataPattern1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnDataPattern1.setLayoutData(gdbtnDataPattern1);
		
		new Label(grpPatternSetting, SWT.NONE);
		new Label(grpPatternSetting, SWT.NONE);
		
		lblData1PatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblData1PatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData1PatternMaximum.setLayoutData(gdlblData1PatternMaximum);
		
		txtData1PatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtData1PatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtData1PatternMaximum.widthHint = comboxWidth;
		txtData1PatternMaximum.setLayoutData(gdtxtData1PatternMaximum);
		txtData1PatternMaximum.setText("127");
		
        lblactualValueD1Max = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueD1Max.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueD1Max = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD1Max.horizontalIndent=cmbHorizontalIndent;
		lblactualValueD1Max.setLayoutData(gdlblactualValueD1Max);
        lblactualValueD1Max.setText(Messages.ActualValue);
		
		lblData1PatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblData1PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblData1PatternMinmum.setLayoutData(gdlblData1PatternMinmum);
		
		txtData1PatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtData1PatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtData1PatternMinmum.widthHint = comboxWidth;
		txtData1PatternMinmum.setLayoutData(gdtxtData1PatternMinmum);
		txtData1PatternMinmum.setText("2");
		
        lblactualValueD1Min = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueD1Min.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueD1Min = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueD1Min.horizontalIndent=cmbHorizontalIndent;
		lblactualValueD1Min.setLayoutData(gdlblactualValueD1Min);
        lblactualValueD1Min.setText(Messages.ActualValue);
		
		btnSpecialDataPattern = new Button(grpPatternSetting, SWT.CHECK);
		btnSpecialDataPattern.setSelection(true);
		GridData gdbtnSpecialDataPattern = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnSpecialDataPattern.setLayoutData(gdbtnSpecialDataPattern);
		btnSpecialDataPattern.setText(Messages.SpecialPattern);
		
		new Label(grpPatternSetting, SWT.NONE);
		new Label(grpPatternSetting, SWT.NONE);
		
		lblSpecPatternMaximum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblSpecPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblSpecPatternMaximum.setLayoutData(gdlblSpecPatternMaximum);
		
		txtSpecPatternMaximum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtSpecPatternMaximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtSpecPatternMaximum.widthHint = comboxWidth;
		txtSpecPatternMaximum.setLayoutData(gdtxtSpecPatternMaximum);
		txtSpecPatternMaximum.setText("1535");
		
        lblactualValueSdMax = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueSdMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueSdMax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueSdMax.horizontalIndent=cmbHorizontalIndent;
		lblactualValueSdMax.setLayoutData(gdlblactualValueSdMax);
        lblactualValueSdMax.setText(Messages.ActualValue);
		
		lblSpecPatternMinmum = new Label(grpPatternSetting, SWT.NONE);
		GridData gdlblSpecPatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblSpecPatternMinmum.setLayoutData(gdlblSpecPatternMinmum);
		
		txtSpecPatternMinmum = new Text(grpPatternSetting, SWT.BORDER);
		GridData gdtxtSpecPatternMinmum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtSpecPatternMinmum.widthHint = comboxWidth;
		txtSpecPatternMinmum.setLayoutData(gdtxtSpecPatternMinmum);
		txtSpecPatternMinmum.setText("1280");
		
        lblactualValueSdMin = new Label(grpPatternSetting, SWT.NONE);
        lblactualValueSdMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValueSdMin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblactualValueSdMin.horizontalIndent=cmbHorizontalIndent;
		lblactualValueSdMin.setLayoutData(gdlblactualValueSdMin);
        lblactualValueSdMin.setText(Messages.ActualValue);
				
	}

	/**
	 * Two-column grid: the seven enable checks each take a full row and are created first by
	 * initializeIntButton, then the normal and sequential mode radios side by side, then the
	 * priority label and combo.
	 */
	private void createGrpIntSetting() {
		grpIntrup = new Group(this, SWT.NONE);
		GridLayout glgrpIntrup = new GridLayout(2, false);
		glgrpIntrup.verticalSpacing = 10;
		glgrpIntrup.marginBottom = 4;
		grpIntrup.setLayout(glgrpIntrup);
		grpIntrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntrup.setText(Messages.IntSet);
		
		// Must run after grpIntrup exists, since each button takes it as parent, and before the
		// radios, so the checks appear above them.
		initializeIntButton( intSources);
		
		btnNor = new Button(grpIntrup, SWT.RADIO);
		// Normal mode starts selected; SWT groups only RADIO-style siblings, so the check buttons
		// sharing grpIntrup don't take part in this selection.
		btnNor.setSelection(true);
		GridData gdbtnNor = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNor.widthHint = labelGrpOperItemWidth;
		btnNor.setLayoutData(gdbtnNor);
		btnNor.setText(Messages.NorIntMd);
		
		btnSeq = new Button(grpIntrup, SWT.RADIO);
		btnSeq.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnSeq.setText(Messages.SeqIntMd);
		
		lblPri = new Label(grpIntrup, SWT.NONE);
		GridData gdlblPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPri.widthHint = labelGrpOperItemWidth;
		lblPri.setLayoutData(gdlblPri);
		lblPri.setText(Messages.Priority);
		
		cmbPri = new Combo(grpIntrup, SWT.READ_ONLY);
		GridData gdcmbPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPri.widthHint = comboxWidth;
		cmbPri.setLayoutData(gdcmbPri);
		cmbPri.setItems(new String[] {Messages.High,Messages.Lv1,Messages.Lv2, Messages.Low} );
		// Index 3 is the last of the four items, Messages.Low.
		cmbPri.select(3);
	}
	
	// One full-width check button per interrupt source, in the order of intSource
	private void initializeIntButton(String[] intSource) {
		// A new list on each call; the loop adds one button per entry, so its length equals
		// intSource.length, seven for intSources.
		btnEnableIntList = new ArrayList<Button>();
		for (int i = 0; i < intSource.length; i++) {
			Button btnINT = new Button(grpIntrup, SWT.CHECK);
			GridData gdbtnINT = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
			btnINT.setLayoutData(gdbtnINT);
			btnINT.setText(intSource[i]);
			btnEnableIntList.add(btnINT);
		}
	}
	
    protected void initializeOption()
    {
        // The option source comes from the allocatable as an adapter. This assumes the adapter
        // implements IAllocatableOptionSource.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
       
        // Keys are plain strings matched by the option source; if a lookup yields null,
        // initializeUI either throws NullPointerException at the first getItem on that field or
        // passes null into a binding.
        optcmbClkSel	 = options.getOption( "ClkSel" );
        optDigFltEn	 = options.getOption( "DigFilt" );
        optcmbFilterClk	 = options.getOption( "FilterClk" );
        optcmbFilterFun	 = options.getOption( "FilterFun" );
        optSnzOprationMd	 = options.getOption( "Snooze" );
        optInvertInput	 = options.getOption( "InvertInput" );
        optcmbReceiveMode	 = options.getOption( "RevMd" );
        optPatEndValue	 = options.getOption( "PatEndValue" );
        optHeaderPatEn	 = options.getOption( "HeaderPaten" );
        optHeaderMaxVal	 = options.getOption( "HeaderMaxVal" );
        optHeaderMinVal	 = options.getOption( "HeaderMinVal" );
        optData0PatEn	 = options.getOption( "Data0Paten" );
        optData0MaxVal	 = options.getOption( "Data0MaxVal" );
        optData0MinVal	 = options.getOption( "Data0MinVal" );
        optData1PatEn	 = options.getOption( "Data1Paten" );
        optData1MaxVal	 = options.getOption( "Data1MaxVal" );
        optData1MinVal	 = options.getOption( "Data1MinVal" );
        optSpeDataPatEn	 = options.getOption( "SpecDataPaten" );
        optSpeDataMaxVal	 = options.getOption( "SpecDataMaxVal" );
        optSpeDataMinVal	 = options.getOption( "SpecDataMinVal" );
        optcmbCompareBitCount	 = options.getOption( "BitCnt" );
        optCompareVal	 = options.getOption( "CompareValue" );
        optErrCap	 = options.getOption( "ErrCap" );
        optIntSet	 = options.getOption( "IntSet");
        // Arrays.asList gives a fixed-size list in the order RecvErr, RevBuf, Da01Match, CmpMatch,
        // DataRecv, HeadMatch, SpcDatMatch, which must match intSources index by index.
        optEnableIntList =  Arrays.asList(options.getOption( "RecvErr" ),
        		options.getOption( "RevBuf" ),
        		options.getOption( "Da01Match" ),
        		options.getOption( "CmpMatch" ),
        		options.getOption( "DataRecv" ),
        		options.getOption( "HeadMatch" ),
        		options.getOption( "SpcDatMatch" ));
        optcmbPri = options.getOption("Priority");
    }

    protected void deinitializeOption()
    {
    }

    /**
     * Creates the binding objects that connect widgets to options; needs both the widgets built by
     * the constructor and the option fields from initializeOption, or the getItem calls throw
     * NullPointerException. None of the created bindings is stored in a field.
     */
    protected void initializeUI()
    {
    	 // Clock group: the combo on the clock option, the digital filter check on its option's
    	 // Enable item, and the warning label's visibility on the INTTM06 item of the same clock
    	 // option the combo uses.
    	 new ComboBindingOption(cmbClkSel, optcmbClkSel);
    	 new CheckButtonBindingItem(btnDigFlt, optDigFltEn.getItem("Enable"));
    	 new LabelVisibleBindingToItemSelection(lblINTTM06warning, optcmbClkSel.getItem("INTTM06"));
    	 new ComboBindingOption(cmbDigitalFilterClock, optcmbFilterClk);
    	 // The filter-clock and filter-function labels each get an enable binding to the same
    	 // option as the combo beside them.
    	 new LabelEnableBindingToOptionEnable(lblDigitalFilterClock, optcmbFilterClk);
    	 new ComboBindingOption(cmbDigitalFiltFunSel, optcmbFilterFun);
    	 new LabelEnableBindingToOptionEnable(lblDigitalFiltFunSel, optcmbFilterFun);
    	 new CheckButtonBindingItem(btnSNZ, optSnzOprationMd.getItem("Enable"));
    	 new CheckButtonBindingItem(btnInvertInputSignal, optInvertInput.getItem("Enable"));
    	 new LabelBindingOption( lblReceiveModeSelect, optcmbReceiveMode);
    	 new ComboBindingOption(cmbReceiveModeSelect, optcmbReceiveMode);
    	 // The only binding here that takes two options; it gets the picture label created in
    	 // createGrpFuncSetting along with the invert-input and receive-mode options.
    	 new PictureBindingOption(optInvertInput, optcmbReceiveMode, lblPic);
    	 new LabelTextBindingToOptionName(lblPatternEndWidth, optPatEndValue);
    	 // The cast to IDynamicItem throws ClassCastException if the PatEndValue item is not
    	 // dynamic; the text box and the actual-value label receive the same item.
    	 new TextBindingItem(txtPatternEndWidth, (IDynamicItem)optPatEndValue.getItem("PatEndValue"));
    	 new LabelTextBindingToItemActualValue(lblActualValuePetEd, (IDynamicItem)optPatEndValue.getItem("PatEndValue"));
    	 // Each pattern block repeats one scheme: the enable check on its option's Enable item,
    	 // then for the maximum and for the minimum an option label binding, an enable binding on
    	 // the actual-value label, a name binding on the label, and a text box plus actual-value
    	 // label sharing one dynamic item whose key equals the option key, such as HeaderMaxVal.
    	 new CheckButtonBindingItem(btnHeaderPattern, optHeaderPatEn.getItem("Enable"));
    	 new LabelBindingOption(lblHeaderPatternMaximum, optHeaderMaxVal);
    	 new LabelEnableBindingToOptionEnable(lblActualValueHdMax, optHeaderMaxVal);
    	 new LabelTextBindingToOptionName(lblHeaderPatternMaximum, optHeaderMaxVal);
    	 new TextBindingItem(txtHeaderPatternMaximum, (IDynamicItem)optHeaderMaxVal.getItem("HeaderMaxVal"));
    	 new LabelTextBindingToItemActualValue(lblActualValueHdMax, (IDynamicItem)optHeaderMaxVal.getItem("HeaderMaxVal"));
    	 new LabelBindingOption(lblHeaderPatternMinimum, optHeaderMinVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueHdMin,optHeaderMinVal);
    	 new LabelTextBindingToOptionName(lblHeaderPatternMinimum, optHeaderMinVal);
    	 new TextBindingItem(txtHeaderPatternMinimum, (IDynamicItem)optHeaderMinVal.getItem("HeaderMinVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueHdMin, (IDynamicItem)optHeaderMinVal.getItem("HeaderMinVal"));
    	 // The data 0, data 1 and special data blocks below follow the header scheme with their
    	 // own option keys; a value left out of the scheme would lose its label text or its
    	 // actual-value display.
    	 new CheckButtonBindingItem(btnDataPattern0, optData0PatEn.getItem("Enable"));
    	 new LabelBindingOption(lblData0PatternMaximum, optData0MaxVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueD0Max, optData0MaxVal);
    	 new LabelTextBindingToOptionName(lblData0PatternMaximum, optData0MaxVal);
    	 new TextBindingItem(txtData0PatternMaximum, (IDynamicItem)optData0MaxVal.getItem("Data0MaxVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueD0Max, (IDynamicItem)optData0MaxVal.getItem("Data0MaxVal"));
    	 new LabelBindingOption(lblData0PatternMinmum, optData0MinVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueD0Min, optData0MinVal);
    	 new LabelTextBindingToOptionName(lblData0PatternMinmum, optData0MinVal);
    	 new TextBindingItem(txtData0PatternMinmum, (IDynamicItem)optData0MinVal.getItem("Data0MinVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueD0Min, (IDynamicItem)optData0MinVal.getItem("Data0MinVal"));
    	 new CheckButtonBindingItem(btnDataPattern1, optData1PatEn.getItem("Enable"));
    	 new LabelBindingOption(lblData1PatternMaximum, optData1MaxVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueD1Max, optData1MaxVal);
    	 new LabelTextBindingToOptionName(lblData1PatternMaximum, optData1MaxVal);
    	 new TextBindingItem(txtData1PatternMaximum, (IDynamicItem)optData1MaxVal.getItem("Data1MaxVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueD1Max, (IDynamicItem)optData1MaxVal.getItem("Data1MaxVal"));
    	 new LabelBindingOption(lblData1PatternMinmum, optData1MinVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueD1Min,optData1MinVal);
    	 new LabelTextBindingToOptionName(lblData1PatternMinmum, optData1MinVal);
    	 new TextBindingItem(txtData1PatternMinmum, (IDynamicItem)optData1MinVal.getItem("Data1MinVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueD1Min, (IDynamicItem)optData1MinVal.getItem("Data1MinVal"));
    	 new CheckButtonBindingItem(btnSpecialDataPattern, optSpeDataPatEn.getItem("Enable"));
    	 new LabelBindingOption(lblSpecPatternMaximum, optSpeDataMaxVal);	
    	 new LabelEnableBindingToOptionEnable(lblactualValueSdMax, optSpeDataMaxVal);
    	 new LabelTextBindingToOptionName(lblSpecPatternMaximum, optSpeDataMaxVal);
    	 new TextBindingItem(txtSpecPatternMaximum, (IDynamicItem)optSpeDataMaxVal.getItem("SpecDataMaxVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueSdMax, (IDynamicItem)optSpeDataMaxVal.getItem("SpecDataMaxVal"));
    	 new LabelBindingOption(lblSpecPatternMinmum, optSpeDataMinVal);
    	 new LabelEnableBindingToOptionEnable(lblactualValueSdMin, optSpeDataMinVal);
    	 new LabelTextBindingToOptionName(lblSpecPatternMinmum, optSpeDataMinVal);
    	 new TextBindingItem(txtSpecPatternMinmum, (IDynamicItem)optSpeDataMinVal.getItem("SpecDataMinVal"));
    	 new LabelTextBindingToItemActualValue(lblactualValueSdMin, (IDynamicItem)optSpeDataMinVal.getItem("SpecDataMinVal"));
    	 // Compare match: the combo on the bit-count option; the compare value gets label and text
    	 // bindings but, unlike the pattern values, no actual-value label.
    	 new ComboBindingOption(cmbCompareBitCount, optcmbCompareBitCount);
    	 new LabelBindingOption(lblCompareValue, optCompareVal);
    	 new LabelTextBindingToOptionName(lblCompareValue, optCompareVal);
    	 new TextBindingItem(txtCompareValue, (IDynamicItem)optCompareVal.getItem("CompareValue"));
    	 // Each radio button gets its own item of one option: Cap and NoCap for error capture,
    	 // NorMd and SeqMd for the interrupt mode.
    	 new RadioButtonBindingItem(btnCaptureTheData, optErrCap.getItem("Cap"));
    	 new RadioButtonBindingItem( btnNotCaptureThe, optErrCap.getItem("NoCap"));
    	 new RadioButtonBindingItem( btnNor, optIntSet.getItem("NorMd"));
    	 new RadioButtonBindingItem( btnSeq, optIntSet.getItem("SeqMd"));
    	 // Pairs button i with option i's Enable item; the loop bound is the option list's size,
    	 // so both lists must hold seven entries in the order of intSources.
    	 for (int i = 0; i < optEnableIntList.size(); i++) {
        	 new CheckButtonBindingItem( btnEnableIntList.get(i), optEnableIntList.get(i).getItem("Enable"));
		}
    	 // The priority label and combo are both bound to optcmbPri, like the receive-mode pair
    	 // above.
    	 new LabelBindingOption(lblPri, optcmbPri);
    	 new ComboBindingOption(cmbPri, optcmbPri);
    }

    /**
     * Bindings from initializeUI are not kept in fields, so nothing here refers to them.
     */
    protected void deinitializeUI()
    {
    }
}
