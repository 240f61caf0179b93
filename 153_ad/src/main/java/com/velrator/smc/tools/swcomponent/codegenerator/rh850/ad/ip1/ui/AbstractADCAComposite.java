/*
 * Builds an Eclipse Forms settings page for an allocatable and keeps it in step with that
 * allocatable's options. The constructor lays out every widget. initializeOption then fetches the
 * named IOptions, and initializeUI binds widgets to them, installs listeners and fills in the
 * dynamic parts. The Basic tab folder holds a fixed Setting tab at index 0 plus one tab per
 * enabled scan group. A list holds one entry per enabled virtual channel, and both are sorted by
 * channel number. Content for the selected tab or list entry is built on demand by abstract
 * subclass hooks and disposed when the selection moves.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map.Entry;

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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Subclasses supply the content of one scan group and one virtual channel through addScanGrpUI and
 * addVirChanUI, and set the two counts through the abstract setters. initializeOption must run
 * before initializeUI, because every binding created in initializeUI reads the opt fields that
 * initializeOption fills.
 */
public abstract class AbstractADCAComposite extends AbstractComposite {
	/**
	 * Created in the constructor; every widget below is adapted through it so it takes the form's
	 * colours and borders, and it is used again when tabs and channel composites are built later.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite formBody;

	protected Section basicSection;

	protected Section advanceSection;

	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	/**
	 * Index 0 is the Setting tab created in initBasicSectionGUI; scan-group tabs follow from index
	 * 1, which is why sortTabsByChannel is given start index 1 and refreshTabFolderBasicUI returns
	 * early for index 0.
	 */
	protected TabFolder tabFolderBasic;
	protected TabItem tbtSetting;
	protected Composite compositeSetting;

	protected Group grpCommonOperationSetting;
	protected Label lblSuspendSelect;
	protected Combo cmbSuspendSelect;

	protected Label lblBitSelect;
	protected Combo cmbBitModeSelect;

	protected Label lblAlignmentControl;
	protected Combo cmbAlignmentControl;

	protected Group grpSamplingControlSetting;
	protected Label lblScanGroupSampling;
	protected Combo cmbSamplingSelect;

	protected Group grpScanGroupSelection;
	/**
	 * Check boxes for scan groups 1 to 3 add or remove a scan-group tab through
	 * BtnUseScanGrpSelectionAdapter; group 4 gets no such listener and only drives
	 * lblUseScanGroup4Info through its binding.
	 */
	protected Button btnUseScanGroup1;
	protected Button btnUseScanGroup2;
	protected Button btnUseScanGroup3;
	protected Button btnUseScanGroup4;

	protected Label lblPointerSetInfo;
	protected Label lblUseScanGroup4Info;

	protected Label lblStartPointer1;
	protected Label lblEndPointer1;
	protected Label lblStartPointer2;
	protected Label lblEndPointer2;
	protected Label lblStartPointer3;
	protected Label lblEndPointer3;

	/**
	 * Each of these six boxes carries a PointerTxtModifyListener, so any edit rebuilds the virtual
	 * channel list and rechecks every physical channel selection.
	 */
	protected Text txtStartPointer1;
	protected Text txtEndPointer1;
	protected Text txtStartPointer2;
	protected Text txtEndPointer2;
	protected Text txtStartPointer3;
	protected Text txtEndPointer3;

	protected Group grpNoiseFilterSetting;
	protected Label lblSampling;
	protected Combo cmbSampling;
	protected Label lblNumos;
	protected Combo cmbNumos;

	protected Group grpVirChanSetting;
	/**
	 * Holds one entry per enabled virtual channel, using the texts stored as values of
	 * tabsVirChan; picking an entry rebuilds the composite inside virChanItmComposite.
	 */
	protected List virChanList;
	/**
	 * Parent of the single virtual-channel composite shown at a time, referenced by virChanItemUI.
	 */
	protected Composite virChanItmComposite;

	protected Label lblPhycialChannelSelect00;
	protected Combo cmbPhycialChannelSelect00;
	protected Label lblLimitTableSelect00;
	protected Combo cmbLimitTableSelect00;
	protected Button btnEnableVirtualInterrupt00;

	protected Group grpSaftyRelatedSetting;
	protected Label lblSelfDiagnosticVoltageSelect;
	protected Combo cmbSelfDiagnosticVoltageSelect;
	/**
	 * Its text is set only by setSelfDiagnosticVoltageInfo, from the current text of
	 * cmbSelfDiagnosticVoltageSelect.
	 */
	protected Label lblSelfDiagnosticVoltageInfo;

	protected Group grpErrorCheckSetting;
	protected Button btnReadAndClear;
	protected Button btnErrorInterruptEnable;
	protected Button btnOverwriteErrorInterrupt;

	protected Button btnLimitInterrupt;
	protected Label lblPriority;
	protected Combo cmbErrIntPriority;

	protected Label lblUpperLimit0;
	protected Label lblLowerLimit0;
	protected Label lblUpperLimit1;
	protected Label lblLowerLimit1;
	protected Label lblUpperLimit2;
	protected Label lblLowerLimit2;
	protected Label lblUpperLimit3;
	protected Label lblLowerLimit3;
	protected Label lblUpperLimit4;
	protected Label lblLowerLimit4;
	protected Label lblUpperLimit5;
	protected Label lblLowerLimit5;
	protected Label lblUpperLimit6;
	protected Label lblLowerLimit6;
	protected Label lblUpperLimit7;
	protected Label lblLowerLimit7;

	protected Text txtUpperLimit0Value;
	protected Text txtLowerLimit0Value;
	protected Text txtUpperLimit1Value;
	protected Text txtLowerLimit1Value;
	protected Text txtUpperLimit2Value;
	protected Text txtLowerLimit2Value;
	protected Text txtUpperLimit3Value;
	protected Text txtLowerLimit3Value;
	protected Text txtUpperLimit4Value;
	protected Text txtLowerLimit4Value;
	protected Text txtUpperLimit5Value;
	protected Text txtLowerLimit5Value;
	protected Text txtUpperLimit6Value;
	protected Text txtLowerLimit6Value;
	protected Text txtUpperLimit7Value;
	protected Text txtLowerLimit7Value;

	protected Group grpExternalAnalogSetting;

	protected Label lblMPXStabilization0;
	protected Text txtMPXStabilization0Value;
	protected Label lblMPXStabilizationInfo0;

	protected Label lblMPXStabilization1;
	protected Text txtMPXStabilization1Value;
	protected Label lblMPXStabilizationInfo1;

	protected Label lblMPXStabilization2;
	protected Text txtMPXStabilization2Value;
	protected Label lblMPXStabilizationInfo2;

	protected Label lblMPXStabilization3;
	protected Text txtMPXStabilization3Value;
	protected Label lblMPXStabilizationInfo3;

	protected Label lblMPXStabilization4;
	protected Text txtMPXStabilization4Value;
	protected Label lblMPXStabilizationInfo4;

	protected Label lblMPXStabilization5;
	protected Text txtMPXStabilization5Value;
	protected Label lblMPXStabilizationInfo5;

	protected Label lblMPXStabilization6;
	protected Text txtMPXStabilization6Value;
	protected Label lblMPXStabilizationInfo6;

	protected Label lblMPXStabilization7;
	protected Text txtMPXStabilization7Value;
	protected Label lblMPXStabilizationInfo7;

	/**
	 * Nine-column grid holding the six TH rows two per line; the column arithmetic is in
	 * initThSettingGrpUI's builder, initThSettingGrpGUI.
	 */
	protected Group grpTHSetting;
	protected Label lblTH0;
	protected Composite cmpTH0;
	protected Button btnTH0Unused;
	protected Button btnTH0GrpA;
	protected Button btnTH0GrpB;
	protected Label lbltmp0;

	protected Label lblTH1;
	protected Composite cmpTH1;
	protected Button btnTH1Unused;
	protected Button btnTH1GrpA;
	protected Button btnTH1GrpB;

	protected Label lblTH2;
	protected Composite cmpTH2;
	protected Button btnTH2Unused;
	protected Button btnTH2GrpA;
	protected Button btnTH2GrpB;
	protected Label lbltmp1;

	protected Label lblTH3;
	protected Composite cmpTH3;
	protected Button btnTH3Unused;
	protected Button btnTH3GrpA;
	protected Button btnTH3GrpB;

	protected Label lblTH4;
	protected Composite cmpTH4;
	protected Button btnTH4Unused;
	protected Button btnTH4GrpA;
	protected Button btnTH4GrpB;
	protected Label lbltmp2;

	protected Label lblTH5;
	protected Composite cmpTH5;
	protected Button btnTH5Unused;
	protected Button btnTH5GrpA;
	protected Button btnTH5GrpB;

	protected Button btnUsedAutomicSampling;

	protected Group grpTHGroupASetting;
	protected Label lblScanGroupA;
	protected Combo cmbScanGroupA;
	protected Button btnEnableSelfdiagnosisGroupA;
	protected Button btnUnusedStartTriggerGroupA;
	protected Label lblEnableSelfdiagnosisInfoGroupA;
	protected Label lblStartTriggerInfoGroupA;

	protected Group grpTHGroupBSetting;
	protected Label lblScanGroupB;
	protected Combo cmbScanGroupB;
	protected Button btnEnableSelfdiagnosisGroupB;
	protected Button btnUnusedStartTriggerGroupB;
	protected Label lblEnableSelfdiagnosisInfoGroupB;
	protected Label lblStartTriggerInfoGroupB;

	/**
	 * Filled by the subclass through setScanGrpCount and setVirChanCount, which initialVariables
	 * calls during initializeUI.
	 */
	protected int scanGrpCount;
	protected int virChanCount;

	/**
	 * All options are null until initializeOption runs. Every binding method except
	 * initThSettingGrpUI dereferences its options without a null test, so these options must be
	 * non-null when initializeUI runs.
	 */
	protected IOption optSuspendSelect;
	protected IOption optBitSelectMode;
	protected IOption optAlignmentControl;

	protected IOption optSamplingSelect;
	protected IOption optUseScanGrp1;
	protected IOption optGrp1StartPointer;
	protected IOption optGrp1EndPointer;
	protected IOption optUseScanGrp2;
	protected IOption optGrp2StartPointer;
	protected IOption optGrp2EndPointer;
	protected IOption optUseScanGrp3;
	protected IOption optGrp3StartPointer;
	protected IOption optGrp3EndPointer;
	protected IOption optUseScanGrp4;

	protected IOption optSampling;
	protected IOption optNumos;

	protected IOption optSelfDiagnosticVoltageSelect;

	protected IOption optReadAndClearEnable;
	protected IOption optErrIntEnable;
	protected IOption optOverwriteErrIntEnable;
	protected IOption optLimitIntEnable;
	protected IOption optErrIntPriority;

	protected IOption optUpperLimit0;
	protected IOption optUpperLimit1;
	protected IOption optUpperLimit2;
	protected IOption optUpperLimit3;
	protected IOption optUpperLimit4;
	protected IOption optUpperLimit5;
	protected IOption optUpperLimit6;
	protected IOption optUpperLimit7;
	protected IOption optLowerLimit0;
	protected IOption optLowerLimit1;
	protected IOption optLowerLimit2;
	protected IOption optLowerLimit3;
	protected IOption optLowerLimit4;
	protected IOption optLowerLimit5;
	protected IOption optLowerLimit6;
	protected IOption optLowerLimit7;

	protected IOption optMPXStabilization0;
	protected IOption optMPXStabilization1;
	protected IOption optMPXStabilization2;
	protected IOption optMPXStabilization3;
	protected IOption optMPXStabilization4;
	protected IOption optMPXStabilization5;
	protected IOption optMPXStabilization6;
	protected IOption optMPXStabilization7;

	protected IOption optTH0;
	protected IOption optTH1;
	protected IOption optTH2;
	protected IOption optTH3;
	protected IOption optTH4;
	protected IOption optTH5;
	protected IOption optUsedAutomicSampling;
	protected IOption optGrpAScanGroup;
	protected IOption optGrpAEnableSelfdiagnosis;
	protected IOption optGrpAUnusedStartTrigger;
	protected IOption optGrpBScanGroup;
	protected IOption optGrpBEnableSelfdiagnosis;
	protected IOption optGrpBUnusedStartTrigger;

	/**
	 * Option source of this page's own allocatable; each virtual channel child is read through its
	 * own source in refreshPhyChanSelection.
	 */
	protected IAllocatableOptionSource optionSource;

	/**
	 * Bindings kept in fields; several other bindings, such as the noise filter ones, are created
	 * in the init methods without being stored.
	 */
	protected LabelTextBindingToOptionName lblSuspendSelectBding;
	protected ComboBindingOption cmbSuspendSelectBding;

	protected LabelTextBindingToOptionName lblBitSelectBding;
	protected ComboBindingOption cmbBitModeSelectBding;

	protected LabelTextBindingToOptionName lblAlignmentControlBding;
	protected ComboBindingOption cmbAlignmentControlBding;

	protected LabelTextBindingToOptionName lblScanGroupSamplingBding;
	protected ComboBindingOption cmbSamplingSelectBding;

	protected CheckButtonBindingItem btnUseScanGroup1Bding;
	protected LabelBindingOption lblStartPointer1Bding;
	protected TextBindingItem txtStartPointer1Bding;
	protected LabelBindingOption lblEndPointer1Bding;
	protected TextBindingItem txtEndPointer1Bding;
	protected CheckButtonBindingItem btnUseScanGroup2Bding;
	protected LabelBindingOption lblStartPointer2Bding;
	protected TextBindingItem txtStartPointer2Bding;
	protected LabelBindingOption lblEndPointer2Bding;
	protected TextBindingItem txtEndPointer2Bding;
	protected CheckButtonBindingItem btnUseScanGroup3Bding;
	protected LabelBindingOption lblStartPointer3Bding;
	protected TextBindingItem txtStartPointer3Bding;
	protected LabelBindingOption lblEndPointer3Bding;
	protected TextBindingItem txtEndPointer3Bding;
	protected CheckButtonBindingItem btnUseScanGroup4Bding;

	protected CheckButtonBindingItem btnReadAndClearBding;
	protected CheckButtonBindingItem btnErrorInterruptEnableBding;
	protected CheckButtonBindingItem btnOverwriteErrorInterruptBding;
	protected CheckButtonBindingItem btnLimitInterruptBding;
	protected LabelBindingOption lblPriorityBding;
	protected ComboBindingOption cmbErrIntPriorityBding;

	protected LabelTextBindingToOptionName lblUpperLimit0Bding;
	protected TextBindingItem txtUpperLimit0ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit0Bding;
	protected TextBindingItem txtLowerLimit0ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit1Bding;
	protected TextBindingItem txtUpperLimit1ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit1Bding;
	protected TextBindingItem txtLowerLimit1ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit2Bding;
	protected TextBindingItem txtUpperLimit2ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit2Bding;
	protected TextBindingItem txtLowerLimit2ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit3Bding;
	protected TextBindingItem txtUpperLimit3ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit3Bding;
	protected TextBindingItem txtLowerLimit3ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit4Bding;
	protected TextBindingItem txtUpperLimit4ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit4Bding;
	protected TextBindingItem txtLowerLimit4ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit5Bding;
	protected TextBindingItem txtUpperLimit5ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit5Bding;
	protected TextBindingItem txtLowerLimit5ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit6Bding;
	protected TextBindingItem txtUpperLimit6ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit6Bding;
	protected TextBindingItem txtLowerLimit6ValueBding;
	protected LabelTextBindingToOptionName lblUpperLimit7Bding;
	protected TextBindingItem txtUpperLimit7ValueBding;
	protected LabelTextBindingToOptionName lblLowerLimit7Bding;
	protected TextBindingItem txtLowerLimit7ValueBding;

	protected CheckButtonBindingItem btnTh0EnableBding;
	protected CheckButtonBindingItem btnTh1EnableBding;
	protected CheckButtonBindingItem btnTh2EnableBding;
	protected CheckButtonBindingItem btnTh3EnableBding;
	protected CheckButtonBindingItem btnTh4EnableBding;
	protected CheckButtonBindingItem btnTh5EnableBding;
	protected CheckButtonBindingItem btnUsedAutomicSamplingBding;
	protected CheckButtonBindingItem btnTh0ABding;
	protected CheckButtonBindingItem btnTh1ABding;
	protected CheckButtonBindingItem btnTh2ABding;
	protected CheckButtonBindingItem btnTh3ABding;
	protected CheckButtonBindingItem btnTh4ABding;
	protected CheckButtonBindingItem btnTh5ABding;

	protected LabelEnableBindingToOptionEnable lblScanGroupABding;
	protected ComboBindingOption cmbScanGroupABding;

	protected CheckButtonBindingItem btnEnableSelfdiagnosisGroupABding;
	protected CheckButtonBindingItem btnUnusedStartTriggerGroupABding;

	protected CheckButtonBindingItem btnTh0BBding;
	protected CheckButtonBindingItem btnTh1BBding;
	protected CheckButtonBindingItem btnTh2BBding;
	protected CheckButtonBindingItem btnTh3BBding;
	protected CheckButtonBindingItem btnTh4BBding;
	protected CheckButtonBindingItem btnTh5BBding;

	protected LabelEnableBindingToOptionEnable lblScanGroupBBding;
	protected ComboBindingOption cmbScanGroupBBding;

	protected CheckButtonBindingItem btnEnableSelfdiagnosisGroupBBding;
	protected CheckButtonBindingItem btnUnusedStartTriggerGroupBBding;

	/**
	 * Maps a scan-group channel string such as "2" to the tab text built from
	 * MessagesIP1.scanGroupTab. A HashMap keeps no order, so sortTabsByChannel sorts its entries
	 * before relabelling tabs.
	 */
	private AbstractMap<String, String> tabsScanGrp = new HashMap<String, String>();
	/**
	 * Maps a virtual channel string to its list entry text; the selected entry is turned back into
	 * a channel by matching this map's values.
	 */
	private AbstractMap<String, String> tabsVirChan = new HashMap<String, String>();
	/**
	 * Composite currently shown for the selected virtual channel; each place that creates one
	 * disposes the old one first, so at most one exists under virChanItmComposite.
	 */
	private Composite virChanItemUI;
	/**
	 * Composite shown in the selected scan-group tab; refreshTabFolderBasicUI disposes it on every
	 * tab switch and builds a fresh one.
	 */
	private Composite scanGrpUI;
	// Index of the lowest item in error interrupt priority,value is 15.
	private static final int LOWEST_INDEX = 15;
	// The virtual channel list is sorted only when it has more items than this.
	private static final int VIR_CHAN_SORT_LIMIT = 1;

	/**
	 * These starting values are replaced in the constructor by measured text widths, so the layout
	 * code works with the measured values.
	 */
	protected int firstColWidth = 250;
	protected int comBoxWidth = 178;
	private int txtBoxWidth = 195;
	protected int thEnableWidth = 122;
	protected int thButtonWidth = 80;
	private int virChanListWidth = 129;
	/**
	 * Scale factor for hard-coded pixel sizes; it stays 0.0 until calculateZoomFactor runs, which
	 * the builders detect with zoomFactor == 0.
	 */
	protected double zoomFactor;
	/**
	 * Each string is measured with GC.textExtent in the constructor, and its pixel width in the
	 * parent's font becomes the matching width field, so column sizes follow the font.
	 */
	private static final String FIRST_COL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String TH_ENABLE_WIDTH_STR = "AAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String TH_BTN_WIDTH_STR = "AAAAAAAAAA"; //$NON-NLS-1$
	private static final String VIR_CHAN_LIST_WIDTH_STR = "AAAAAAAAAAAAAAAAA"; //$NON-NLS-1$

	/**
	 * Sets zoomFactor to the pixel width of MessagesIP1.lengthMessage in this composite's font,
	 * divided by 60 under a Japanese default locale and by 61 otherwise. For example, a measured
	 * width of 122 outside Japanese gives 122 / 61 = 2.0, so a 15-pixel indent becomes ceil(15 *
	 * 2.0) = 30.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		// The language of new Locale("ja") is "ja", so this is true only when the JVM default
		// locale's language is Japanese.
		boolean isJa = Locale.getDefault().getLanguage()
			.equals((new Locale("ja")).getLanguage()); //$NON-NLS-1$
		// The cast to double makes the division floating point; with int division, a width of 91
		// over 61 would give 1 instead of about 1.49.
		zoomFactor = (double)gc.textExtent(MessagesIP1.lengthMessage).x
			/ (isJa ? 60 : 61);
		// A GC holds a native graphics context, so it is released as soon as the measurement is
		// done.
		gc.dispose();
	}

	/**
	 * Builds every widget of both sections but binds nothing; option binding, listeners and the
	 * dynamic tabs and list come later from initializeOption and initializeUI.
	 */
	public AbstractADCAComposite(Composite parent, int style) {
		super(parent, style);

		// Each width string is measured on the parent's GC, and the result replaces the field
		// default before any GridData below reads it, so these assignments must stay ahead of the
		// section builders.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(FIRST_COL_WIDTH_STR).x;
		comBoxWidth = gc.textExtent(CMB_WIDTH_STR).x;
		txtBoxWidth = gc.textExtent(TXT_WIDTH_STR).x;
		thEnableWidth = gc.textExtent(TH_ENABLE_WIDTH_STR).x;
		thButtonWidth = gc.textExtent(TH_BTN_WIDTH_STR).x;
		virChanListWidth = gc.textExtent(VIR_CHAN_LIST_WIDTH_STR).x;
		gc.dispose();

		// A single-column grid stacks the form; the form's layout data grabs horizontal space but
		// not vertical.
		this.setLayout(new GridLayout(1, false));

		toolkit = new FormToolkit(this.getDisplay());
		form = toolkit.createForm(this); // Form
		form.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				false, 1, 1));

		// The sections are created inside the form body, which is where a Form holds its content.
		formBody = form.getBody();
		formBody.setLayout(new GridLayout());

		// Create Basic setting Section
		basicSection = toolkit.createSection(formBody, Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		// The basic section grabs width only, so extra vertical space goes to the advanced
		// section, whose layout data grabs both directions.
		basicSection.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		basicSection.setText(MessagesIP1.basicSetting);

		// Add inbasicComposite to basicSection's Client
		initBasicSectionGUI(basicSection, SWT.NONE);

		// Create Advanced Settings Section
		advanceSection = toolkit.createSection(formBody, Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		advanceSection.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true, 1, 1));
		advanceSection.setText(MessagesIP1.advancedSetting);

		// Add inadvanceComposite to advanceSection's Client
		initAdvancedSectionGUI(advanceSection, SWT.NONE);
	}

	/**
	 * Builds the common operation group as a two-column grid of label and read-only combo for
	 * suspend, bit mode and alignment control. It also gives compositeSetting the single-column
	 * grid that stacks every group of the Setting tab.
	 */
	private void initCommonOperGrpGUI(Composite parent, int style) {
		compositeSetting.setLayout(new GridLayout(1, false));

		grpCommonOperationSetting = new Group(parent, style);
		grpCommonOperationSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpCommonOperationSetting.setText(MessagesIP1.commonOperationSetting);
		toolkit.adapt(grpCommonOperationSetting);
		toolkit.paintBordersFor(grpCommonOperationSetting);
		grpCommonOperationSetting.setLayout(new GridLayout(2, false));

		lblSuspendSelect = new Label(grpCommonOperationSetting, SWT.NONE);
		GridData gdLblSuspendSelect = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The groups share firstColWidth for their first column, which keeps combos and boxes of
		// different groups lined up.
		gdLblSuspendSelect.widthHint = firstColWidth;
		lblSuspendSelect.setLayoutData(gdLblSuspendSelect);
		toolkit.adapt(lblSuspendSelect, true, true);
		lblSuspendSelect.setText(MessagesIP1.suspendSelect);

		// READ_ONLY allows only choices from the list; the combo is tied to its option later by a
		// ComboBindingOption in initCommonOperSettingUI.
		cmbSuspendSelect = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdCmbSuspendSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbSuspendSelect.widthHint = comBoxWidth;
		cmbSuspendSelect.setLayoutData(gdCmbSuspendSelect);
		toolkit.adapt(cmbSuspendSelect);
		toolkit.paintBordersFor(cmbSuspendSelect);
		// The combo has no items yet, and SWT ignores a select index outside the item range, so
		// this call has no visible effect at this point.
		cmbSuspendSelect.select(0);

		lblBitSelect = new Label(grpCommonOperationSetting, SWT.NONE);
		GridData gdLblBitSelect = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblBitSelect.widthHint = firstColWidth;
		lblBitSelect.setLayoutData(gdLblBitSelect);
		toolkit.adapt(lblBitSelect, true, true);
		lblBitSelect.setText(MessagesIP1.bitModeSelection);

		cmbBitModeSelect = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdCmbBitModeSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbBitModeSelect.widthHint = comBoxWidth;
		cmbBitModeSelect.setLayoutData(gdCmbBitModeSelect);
		toolkit.adapt(cmbBitModeSelect);
		toolkit.paintBordersFor(cmbBitModeSelect);
		cmbBitModeSelect.select(0);

		lblAlignmentControl = new Label(grpCommonOperationSetting, SWT.NONE);
		GridData gdLblAlignmentControl = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblAlignmentControl.widthHint = firstColWidth;
		lblAlignmentControl.setLayoutData(gdLblAlignmentControl);
		toolkit.adapt(lblAlignmentControl, true, true);
		lblAlignmentControl.setText(MessagesIP1.alignmentControl);

		cmbAlignmentControl = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdCmbAlignmentControl = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbAlignmentControl.widthHint = comBoxWidth;
		cmbAlignmentControl.setLayoutData(gdCmbAlignmentControl);
		toolkit.adapt(cmbAlignmentControl);
		toolkit.paintBordersFor(cmbAlignmentControl);
		cmbAlignmentControl.select(0);
	}

	/**
	 * Builds a two-column group with one label and read-only combo for scan group sampling, bound
	 * later in initSampleControlSettingGrpUI.
	 */
	private void initSamplingContrGrpGUI(Composite parent, int style) {
		grpSamplingControlSetting = new Group(parent, style);
		grpSamplingControlSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpSamplingControlSetting.setText(MessagesIP1.samplingControlSetting);
		toolkit.adapt(grpSamplingControlSetting);
		toolkit.paintBordersFor(grpSamplingControlSetting);

		grpSamplingControlSetting.setLayout(new GridLayout(2, false));

		lblScanGroupSampling = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblScanGroupSampling = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblScanGroupSampling.widthHint = firstColWidth;
		lblScanGroupSampling.setLayoutData(gdLblScanGroupSampling);
		toolkit.adapt(lblScanGroupSampling, true, true);
		lblScanGroupSampling.setText(MessagesIP1.scanGroupSamplingSelection);

		cmbSamplingSelect = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbSamplingSelect.widthHint = comBoxWidth;
		cmbSamplingSelect.setLayoutData(gdCmbSamplingSelect);
		toolkit.adapt(cmbSamplingSelect);
		toolkit.paintBordersFor(cmbSamplingSelect);
		cmbSamplingSelect.select(0);
	}

	/**
	 * Builds the scan group selection group on a two-column grid. A full-width info note comes
	 * first, then for groups 1 to 3 a full-width check box followed by start and end pointer rows,
	 * and last the group 4 check box with its info note beside it.
	 */
	private void initScanGroupSelectGUI(Composite parent, int style) {
		grpScanGroupSelection = new Group(parent, style);
		grpScanGroupSelection.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpScanGroupSelection.setText(MessagesIP1.scanGroupSelection);
		toolkit.adapt(grpScanGroupSelection);
		toolkit.paintBordersFor(grpScanGroupSelection);
		grpScanGroupSelection.setLayout(new GridLayout(2, false));

		grpScanGroupSelection.getChildren();

		// SWT.WRAP with a two-column span lets the note break across lines; it is drawn in the
		// link foreground colour.
		lblPointerSetInfo = new Label(grpScanGroupSelection, SWT.WRAP);
		GridData gdLblPointerSetInfo = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		lblPointerSetInfo.setLayoutData(gdLblPointerSetInfo);
		lblPointerSetInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPointerSetInfo.setText(MessagesIP1.lblPointerSetInfo);

		btnUseScanGroup1 = new Button(grpScanGroupSelection, SWT.CHECK);
		btnUseScanGroup1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));
		// Groups 1 and 4 start checked, while groups 2 and 3 start unchecked.
		btnUseScanGroup1.setSelection(true);
		toolkit.adapt(btnUseScanGroup1, true, true);
		btnUseScanGroup1.setText(MessagesIP1.useScanGroup1);

		lblStartPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblStartPointer1.widthHint = firstColWidth;
		lblStartPointer1.setLayoutData(gdLblStartPointer1);
		toolkit.adapt(lblStartPointer1, true, true);
		lblStartPointer1.setText(MessagesIP1.startPointer);

		// Pointer boxes start at "0". Only the first start-pointer label carries a width hint, but
		// a grid column takes its widest cell, so that hint also lines up the later pointer rows.
		txtStartPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtStartPointer1 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtStartPointer1.widthHint = txtBoxWidth;
		txtStartPointer1.setLayoutData(gdTxtStartPointer1);
		txtStartPointer1.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtStartPointer1, true, true);

		lblEndPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		toolkit.adapt(lblEndPointer1, true, true);
		lblEndPointer1.setText(MessagesIP1.endPointer);

		txtEndPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtEndPointer1 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtEndPointer1.widthHint = txtBoxWidth;
		txtEndPointer1.setLayoutData(gdTxtEndPointer1);
		txtEndPointer1.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtEndPointer1, true, true);

		btnUseScanGroup2 = new Button(grpScanGroupSelection, SWT.CHECK);
		btnUseScanGroup2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));
		toolkit.adapt(btnUseScanGroup2, true, true);
		btnUseScanGroup2.setText(MessagesIP1.useScanGroup2);

		lblStartPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		toolkit.adapt(lblStartPointer2, true, true);
		lblStartPointer2.setText(MessagesIP1.startPointer);

		txtStartPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtStartPointer2 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtStartPointer2.widthHint = txtBoxWidth;
		txtStartPointer2.setLayoutData(gdTxtStartPointer2);
		txtStartPointer2.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtStartPointer2, true, true);

		lblEndPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		toolkit.adapt(lblEndPointer2, true, true);
		lblEndPointer2.setText(MessagesIP1.endPointer);

		txtEndPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtEndPointer2 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtEndPointer2.widthHint = txtBoxWidth;
		txtEndPointer2.setLayoutData(gdTxtEndPointer2);
		txtEndPointer2.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtEndPointer2, true, true);

		btnUseScanGroup3 = new Button(grpScanGroupSelection, SWT.CHECK);
		btnUseScanGroup3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));
		toolkit.adapt(btnUseScanGroup3, true, true);
		btnUseScanGroup3.setText(MessagesIP1.useScanGroup3);

		lblStartPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		toolkit.adapt(lblStartPointer3, true, true);
		lblStartPointer3.setText(MessagesIP1.startPointer);

		txtStartPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtStartPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtStartPointer3.widthHint = txtBoxWidth;
		txtStartPointer3.setLayoutData(gdTxtStartPointer3);
		txtStartPointer3.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtStartPointer3, true, true);

		lblEndPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		toolkit.adapt(lblEndPointer3, true, true);
		lblEndPointer3.setText(MessagesIP1.endPointer);

		txtEndPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		GridData gdTxtEndPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtEndPointer3.widthHint = txtBoxWidth;
		txtEndPointer3.setLayoutData(gdTxtEndPointer3);
		txtEndPointer3.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtEndPointer3, true, true);

		// The group 4 check box takes one column and has no text of its own; lblUseScanGroup4Info
		// fills the second column of the same row.
		btnUseScanGroup4 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdBtnUseScanGroup4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		btnUseScanGroup4.setLayoutData(gdBtnUseScanGroup4);
		btnUseScanGroup4.setSelection(true);
		toolkit.adapt(btnUseScanGroup4, true, true);

		lblUseScanGroup4Info = new Label(grpScanGroupSelection, SWT.WRAP);
		GridData gdLblUseScanGroup4Info = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblUseScanGroup4Info.setLayoutData(gdLblUseScanGroup4Info);
		lblUseScanGroup4Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblUseScanGroup4Info.setText(MessagesIP1.lblUseScanGroup4Info);
	}

	/**
	 * Builds a two-column group of label and read-only combo pairs, bound in
	 * initNoiseFilterSettingGrpUI to the samplingClockSetting and samplingCountSetting options.
	 */
	private void initNoiseFilterGrpGUI(Composite parent, int style) {
		grpNoiseFilterSetting = new Group(parent, style);
		grpNoiseFilterSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpNoiseFilterSetting.setText(MessagesIP1.noiseFilterSetting);
		toolkit.adapt(grpNoiseFilterSetting);
		toolkit.paintBordersFor(grpNoiseFilterSetting);
		grpNoiseFilterSetting.setLayout(new GridLayout(2, false));

		lblSampling = new Label(grpNoiseFilterSetting, SWT.NONE);
		GridData gdLblSampling = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSampling.widthHint = firstColWidth;
		lblSampling.setLayoutData(gdLblSampling);
		toolkit.adapt(lblSampling, true, true);
		lblSampling.setText(MessagesIP1.timer_lblscf);

		cmbSampling = new Combo(grpNoiseFilterSetting, SWT.READ_ONLY);
		GridData gdCmbSampling = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSampling.widthHint = comBoxWidth;
		cmbSampling.setLayoutData(gdCmbSampling);
		toolkit.adapt(cmbSampling);
		toolkit.paintBordersFor(cmbSampling);
		cmbSampling.select(0);

		lblNumos = new Label(grpNoiseFilterSetting, SWT.NONE);
		GridData gdLblNumos = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblNumos.widthHint = firstColWidth;
		lblNumos.setLayoutData(gdLblNumos);
		toolkit.adapt(lblNumos, true, true);
		lblNumos.setText(MessagesIP1.timer_lblnumos);

		cmbNumos = new Combo(grpNoiseFilterSetting, SWT.READ_ONLY);
		GridData gdCmbNumos = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbNumos.widthHint = comBoxWidth;
		cmbNumos.setLayoutData(gdCmbNumos);
		toolkit.adapt(cmbNumos);
		toolkit.paintBordersFor(cmbNumos);
		cmbNumos.select(0);
	}

	/**
	 * Builds the Basic section client: a tab folder whose first tab holds the common, sampling,
	 * scan group, noise filter and virtual channel groups. Scan-group tabs are not created here;
	 * initialScanGrpTabs and the use-scan-group listeners append them later.
	 */
	private void initBasicSectionGUI(Section parent, int style) {
		// The constructor calls this builder first, so zoomFactor is normally computed here and
		// reused by every later builder.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}

		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		// setClient makes the composite the collapsible body of the twistie section.
		parent.setClient(inbasicComposite);

		inbasicComposite.setLayout(new GridLayout(1, false));

		tabFolderBasic = new TabFolder(inbasicComposite, SWT.NONE);
		GridData gdTabFolderBasic = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		// The height scales with the zoom factor; with zoomFactor 2.0 the hint is ceil(870 * 2.0)
		// = 1740 pixels.
		gdTabFolderBasic.heightHint = (int) Math.ceil(870 * zoomFactor);
		tabFolderBasic.setLayoutData(gdTabFolderBasic);
		toolkit.adapt(tabFolderBasic);
		toolkit.paintBordersFor(tabFolderBasic);

		// The Setting tab is created before any other tab, so it sits at index 0 ahead of all
		// scan-group tabs.
		tbtSetting = new TabItem(tabFolderBasic, SWT.NONE);
		tbtSetting.setText(MessagesIP1.settingTab);

		compositeSetting = new Composite(tabFolderBasic, SWT.NONE);
		tbtSetting.setControl(compositeSetting);

		toolkit.paintBordersFor(compositeSetting);

		initCommonOperGrpGUI(compositeSetting, SWT.NONE);

		initSamplingContrGrpGUI(compositeSetting, SWT.NONE);

		initScanGroupSelectGUI(compositeSetting, SWT.NONE);

		initNoiseFilterGrpGUI(compositeSetting, SWT.NONE);

		// A two-column group: the virtual channel list on the left and virChanItmComposite on the
		// right, which grabs the remaining space in both directions.
		grpVirChanSetting = new Group(compositeSetting, SWT.NONE);
		grpVirChanSetting.setLayout(new GridLayout(2, false));
		grpVirChanSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 1, 1));
		grpVirChanSetting.setText(MessagesIP1.virtualChannelSetting);
		toolkit.adapt(grpVirChanSetting);
		toolkit.paintBordersFor(grpVirChanSetting);

		// The list has a measured fixed width and a zoom-scaled height, for example ceil(150 *
		// 1.5) = 225 pixels; V_SCROLL lets a longer list scroll.
		virChanList = new List(grpVirChanSetting, SWT.BORDER | SWT.V_SCROLL);
		GridData gdVirChanList = new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1);
		gdVirChanList.widthHint = virChanListWidth;
		gdVirChanList.heightHint = (int) Math.ceil(150 * zoomFactor);
		virChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(virChanList, true, true);

		// Zero margins keep the per-channel composite flush with the edges of its cell.
		virChanItmComposite = new Composite(grpVirChanSetting, SWT.NONE);
		GridLayout glVirChanItmComposite = new GridLayout(1, false);
		glVirChanItmComposite.marginHeight = 0;
		glVirChanItmComposite.marginWidth = 0;
		virChanItmComposite.setLayout(glVirChanItmComposite);
		virChanItmComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 1, 1));
		toolkit.adapt(virChanItmComposite);
		toolkit.paintBordersFor(virChanItmComposite);
	}

	/**
	 * Builds the safety related group: label and read-only combo for the self-diagnostic voltage,
	 * then an info label spanning both columns. It also gives inadvanceComposite the single-column
	 * grid that stacks every advanced group.
	 */
	private void initSaftyRelatedSettingGrpGUI(Composite parent, int style) {
		inadvanceComposite.setLayout(new GridLayout(1, false));

		grpSaftyRelatedSetting = new Group(parent, style);
		grpSaftyRelatedSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpSaftyRelatedSetting.setText(MessagesIP1.SaftyRelatedSetting);
		toolkit.adapt(grpSaftyRelatedSetting);
		toolkit.paintBordersFor(grpSaftyRelatedSetting);
		grpSaftyRelatedSetting.setLayout(new GridLayout(2, false));

		lblSelfDiagnosticVoltageSelect = new Label(grpSaftyRelatedSetting,
				SWT.NONE);
		GridData gdLblSelfDiagnosticVoltageSelect = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblSelfDiagnosticVoltageSelect.widthHint = firstColWidth;
		lblSelfDiagnosticVoltageSelect
				.setLayoutData(gdLblSelfDiagnosticVoltageSelect);
		toolkit.adapt(lblSelfDiagnosticVoltageSelect, true, true);
		lblSelfDiagnosticVoltageSelect
				.setText(MessagesIP1.SelfDiagnosticVoltageSelect);

		cmbSelfDiagnosticVoltageSelect = new Combo(grpSaftyRelatedSetting,
				SWT.READ_ONLY);
		GridData gdCmbSelfDiagnosticVoltageSelect = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdCmbSelfDiagnosticVoltageSelect.widthHint = comBoxWidth;
		cmbSelfDiagnosticVoltageSelect
				.setLayoutData(gdCmbSelfDiagnosticVoltageSelect);
		toolkit.adapt(cmbSelfDiagnosticVoltageSelect);
		toolkit.paintBordersFor(cmbSelfDiagnosticVoltageSelect);
		cmbSelfDiagnosticVoltageSelect.select(0);

		lblSelfDiagnosticVoltageInfo = new Label(grpSaftyRelatedSetting,
				SWT.NONE);
		GridData gdLblSelfDiagnosticVoltageInfo = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 2, 1);
		// The info label is four first-column widths wide, for example 4 * 200 = 800 pixels when
		// firstColWidth measured 200.
		gdLblSelfDiagnosticVoltageInfo.widthHint = firstColWidth * 4;
		lblSelfDiagnosticVoltageInfo.setLayoutData(gdLblSelfDiagnosticVoltageInfo);
		lblSelfDiagnosticVoltageInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Builds the error check group on a four-column grid. Read-and-clear and error interrupt take
	 * a full row each. Overwrite and limit interrupt share a row in two-column halves, as do the
	 * priority label and combo. Eight rows follow, each with an upper limit label and box, then a
	 * lower limit label and box.
	 */
	private void initErrorCheckGrpGUI(Composite parent, int style) {
		grpErrorCheckSetting = new Group(parent, style);
		grpErrorCheckSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpErrorCheckSetting.setText(MessagesIP1.errorCheckSetting);
		toolkit.adapt(grpErrorCheckSetting);
		toolkit.paintBordersFor(grpErrorCheckSetting);
		grpErrorCheckSetting.setLayout(new GridLayout(4, false));

		// Read-and-clear starts unchecked; the three interrupt check boxes below start checked.
		btnReadAndClear = new Button(grpErrorCheckSetting, SWT.CHECK);
		btnReadAndClear.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));
		toolkit.adapt(btnReadAndClear, true, true);
		btnReadAndClear.setText(MessagesIP1.readAndClearEnable);

		btnErrorInterruptEnable = new Button(grpErrorCheckSetting, SWT.CHECK);
		btnErrorInterruptEnable.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 4, 1));
		btnErrorInterruptEnable.setSelection(true);
		toolkit.adapt(btnErrorInterruptEnable, true, true);
		btnErrorInterruptEnable.setText(MessagesIP1.errorInterruptEnable);

		btnOverwriteErrorInterrupt = new Button(grpErrorCheckSetting, SWT.CHECK);
		GridData gdBtnOverwriteErrorInterrupt = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		gdBtnOverwriteErrorInterrupt.widthHint = firstColWidth;
		btnOverwriteErrorInterrupt
				.setLayoutData(gdBtnOverwriteErrorInterrupt);
		btnOverwriteErrorInterrupt.setSelection(true);
		toolkit.adapt(btnOverwriteErrorInterrupt, true, true);
		btnOverwriteErrorInterrupt
				.setText(MessagesIP1.overwriteErrorInterruptEnable);

		btnLimitInterrupt = new Button(grpErrorCheckSetting, SWT.CHECK);
		GridData gdBtnLimitInterrupt = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		// The indent is zoom-scaled: with zoomFactor 1.1, 15 * 1.1 = 16.5, and ceil gives 17
		// pixels.
		gdBtnLimitInterrupt.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		btnLimitInterrupt.setLayoutData(gdBtnLimitInterrupt);
		btnLimitInterrupt.setSelection(true);
		toolkit.adapt(btnLimitInterrupt, true, true);
		btnLimitInterrupt.setText(MessagesIP1.limitInterruptEnable);

		lblPriority = new Label(grpErrorCheckSetting, SWT.NONE);
		lblPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
		toolkit.adapt(lblPriority, true, true);
		lblPriority.setText(MessagesIP1.priority);

		cmbErrIntPriority = new Combo(grpErrorCheckSetting, SWT.READ_ONLY);
		GridData gdCmbErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdCmbErrIntPriority.widthHint = comBoxWidth;
		gdCmbErrIntPriority.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		cmbErrIntPriority.setLayoutData(gdCmbErrIntPriority);
		toolkit.adapt(cmbErrIntPriority);
		toolkit.paintBordersFor(cmbErrIntPriority);
		// LOWEST_INDEX is the sixteenth entry; on this still-empty combo SWT ignores the
		// out-of-range index.
		cmbErrIntPriority.select(LOWEST_INDEX);

		// The GridData made here for row 0 is applied again to the upper limit labels of rows 1 to
		// 7, and the same holds for the lower labels and both kinds of box, so editing one of
		// these GridData objects affects every row.
		lblUpperLimit0 = new Label(grpErrorCheckSetting, SWT.NONE);
		GridData gdLblUpperLimit = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblUpperLimit.widthHint = firstColWidth;
		lblUpperLimit0.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit0, true, true);
		lblUpperLimit0.setText(MessagesIP1.upperLimit0);

		txtUpperLimit0Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		GridData gdtxtUpperLimitValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Limit boxes get ceil(120 * zoomFactor) pixels rather than txtBoxWidth, for example 180
		// at zoomFactor 1.5.
		gdtxtUpperLimitValue.widthHint = (int) Math.ceil(120 * zoomFactor);
		txtUpperLimit0Value.setLayoutData(gdtxtUpperLimitValue);
		txtUpperLimit0Value.setText(MessagesIP1.upperLimitValue);
		toolkit.adapt(txtUpperLimit0Value, true, true);

		lblLowerLimit0 = new Label(grpErrorCheckSetting, SWT.NONE);
		GridData gdLblLowerLimit = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The lower limit label is indented by the same scaled 15 pixels as the limit interrupt
		// box, which sets the lower pair apart from the upper pair on each row.
		gdLblLowerLimit.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblLowerLimit.widthHint = firstColWidth;
		lblLowerLimit0.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit0, true, true);
		lblLowerLimit0.setText(MessagesIP1.lowerLimit0);

		txtLowerLimit0Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		GridData gdtxtLowerLimitValue = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdtxtLowerLimitValue.widthHint = (int) Math.ceil(120 * zoomFactor);
		txtLowerLimit0Value.setLayoutData(gdtxtLowerLimitValue);
		txtLowerLimit0Value.setText(MessagesIP1.lowerLimitValue);
		toolkit.adapt(txtLowerLimit0Value, true, true);

		lblUpperLimit1 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit1.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit1, true, true);
		lblUpperLimit1.setText(MessagesIP1.upperLimit1);

		txtUpperLimit1Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit1Value.setLayoutData(gdtxtUpperLimitValue);
		txtUpperLimit1Value.setText(MessagesIP1.upperLimitValue);
		toolkit.adapt(txtUpperLimit1Value, true, true);

		lblLowerLimit1 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit1.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit1, true, true);
		lblLowerLimit1.setText(MessagesIP1.lowerLimit1);

		txtLowerLimit1Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit1Value.setLayoutData(gdtxtLowerLimitValue);
		txtLowerLimit1Value.setText(MessagesIP1.lowerLimitValue);
		toolkit.adapt(txtLowerLimit1Value, true, true);

		lblUpperLimit2 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit2.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit2, true, true);
		lblUpperLimit2.setText(MessagesIP1.upperLimit2);

		txtUpperLimit2Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit2Value.setLayoutData(gdtxtUpperLimitValue);
		txtUpperLimit2Value.setText(MessagesIP1.upperLimitValue);
		toolkit.adapt(txtUpperLimit2Value, true, true);

		lblLowerLimit2 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit2.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit2, true, true);
		lblLowerLimit2.setText(MessagesIP1.lowerLimit2);

		txtLowerLimit2Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit2Value.setLayoutData(gdtxtLowerLimitValue);
		txtLowerLimit2Value.setText(MessagesIP1.lowerLimitValue);
		toolkit.adapt(txtLowerLimit2Value, true, true);

		lblUpperLimit3 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit3.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit3, true, true);
		lblUpperLimit3.setText(MessagesIP1.upperLimit3);

		txtUpperLimit3Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit3Value.setText(MessagesIP1.upperLimitValue);
		txtUpperLimit3Value.setLayoutData(gdtxtUpperLimitValue);
		toolkit.adapt(txtUpperLimit3Value, true, true);

		lblLowerLimit3 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit3.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit3, true, true);
		lblLowerLimit3.setText(MessagesIP1.lowerLimit3);

		txtLowerLimit3Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit3Value.setText(MessagesIP1.lowerLimitValue);
		txtLowerLimit3Value.setLayoutData(gdtxtLowerLimitValue);
		toolkit.adapt(txtLowerLimit3Value, true, true);

		lblUpperLimit4 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit4.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit4, true, true);
		lblUpperLimit4.setText(MessagesIP1.upperLimit4);

		txtUpperLimit4Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit4Value.setText(MessagesIP1.upperLimitValue);
		txtUpperLimit4Value.setLayoutData(gdtxtUpperLimitValue);
		toolkit.adapt(txtUpperLimit4Value, true, true);

		lblLowerLimit4 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit4.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit4, true, true);
		lblLowerLimit4.setText(MessagesIP1.lowerLimit4);

		txtLowerLimit4Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit4Value.setToolTipText(MessagesIP1.lowerLimitValue);
		txtLowerLimit4Value.setText(MessagesIP1.lowerLimitValue);
		txtLowerLimit4Value.setLayoutData(gdtxtLowerLimitValue);
		toolkit.adapt(txtLowerLimit4Value, true, true);

		lblUpperLimit5 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit5.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit5, true, true);
		lblUpperLimit5.setText(MessagesIP1.upperLimit5);

		txtUpperLimit5Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit5Value.setText(MessagesIP1.upperLimitValue);
		txtUpperLimit5Value.setLayoutData(gdtxtUpperLimitValue);
		toolkit.adapt(txtUpperLimit5Value, true, true);

		lblLowerLimit5 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit5.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit5, true, true);
		lblLowerLimit5.setText(MessagesIP1.lowerLimit5);

		txtLowerLimit5Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit5Value.setText(MessagesIP1.lowerLimitValue);
		txtLowerLimit5Value.setLayoutData(gdtxtLowerLimitValue);
		toolkit.adapt(txtLowerLimit5Value, true, true);

		lblUpperLimit6 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit6.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit6, true, true);
		lblUpperLimit6.setText(MessagesIP1.upperLimit6);

		txtUpperLimit6Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit6Value.setText(MessagesIP1.upperLimitValue);
		txtUpperLimit6Value.setLayoutData(gdtxtUpperLimitValue);
		toolkit.adapt(txtUpperLimit6Value, true, true);

		lblLowerLimit6 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit6.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit6, true, true);
		lblLowerLimit6.setText(MessagesIP1.lowerLimit6);

		txtLowerLimit6Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit6Value.setText(MessagesIP1.lowerLimitValue);
		txtLowerLimit6Value.setLayoutData(gdtxtLowerLimitValue);
		toolkit.adapt(txtLowerLimit6Value, true, true);

		lblUpperLimit7 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblUpperLimit7.setLayoutData(gdLblUpperLimit);
		toolkit.adapt(lblUpperLimit7, true, true);
		lblUpperLimit7.setText(MessagesIP1.upperLimit7);

		txtUpperLimit7Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtUpperLimit7Value.setText(MessagesIP1.upperLimitValue);
		txtUpperLimit7Value.setLayoutData(gdtxtUpperLimitValue);
		toolkit.adapt(txtUpperLimit7Value, true, true);

		lblLowerLimit7 = new Label(grpErrorCheckSetting, SWT.NONE);
		lblLowerLimit7.setLayoutData(gdLblLowerLimit);
		toolkit.adapt(lblLowerLimit7, true, true);
		lblLowerLimit7.setText(MessagesIP1.lowerLimit7);

		txtLowerLimit7Value = new Text(grpErrorCheckSetting, SWT.BORDER);
		txtLowerLimit7Value.setText(MessagesIP1.lowerLimitValue);
		txtLowerLimit7Value.setLayoutData(gdtxtLowerLimitValue);
		toolkit.adapt(txtLowerLimit7Value, true, true);
	}

	/**
	 * Builds the external analog group: eight rows on a three-column grid, each with a label, a
	 * text box starting at "0" and an info label. initExternalAnalogSettingGrpUI disposes the
	 * whole group when the allocatable's level 0 channel is not "0".
	 */
	private void initExternalAnalogSettingGrpGUI(Composite parent, int style) {
		// Calculate zoom factor
		if(zoomFactor == 0) {
			calculateZoomFactor();
		}

		grpExternalAnalogSetting = new Group(parent, style);
		grpExternalAnalogSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpExternalAnalogSetting.setText(MessagesIP1.externalAnalogSetting);
		toolkit.adapt(grpExternalAnalogSetting);
		toolkit.paintBordersFor(grpExternalAnalogSetting);
		grpExternalAnalogSetting.setLayout(new GridLayout(3, false));

		lblMPXStabilization0 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization0 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization0.widthHint = firstColWidth;
		lblMPXStabilization0.setLayoutData(gdLblMPXStabilization0);
		toolkit.adapt(lblMPXStabilization0, true, true);
		lblMPXStabilization0.setText(MessagesIP1.mpxStabilizationTime0);

		txtMPXStabilization0Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization0Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization0Value.widthHint = txtBoxWidth;
		txtMPXStabilization0Value.setLayoutData(gdMPXStabilization0Value);
		txtMPXStabilization0Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization0Value, true, true);

		lblMPXStabilizationInfo0 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Info labels are indented by ceil(15 * zoomFactor) and limited to ceil(150 * zoomFactor)
		// pixels; this row centres its info label vertically, while rows 1 to 7 fill.
		gdLblMPXStabilizationInfo0.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo0.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo0.setLayoutData(gdLblMPXStabilizationInfo0);
		lblMPXStabilizationInfo0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo0.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization1 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization1 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization1.widthHint = firstColWidth;
		lblMPXStabilization1.setLayoutData(gdLblMPXStabilization1);
		toolkit.adapt(lblMPXStabilization1, true, true);
		lblMPXStabilization1.setText(MessagesIP1.mpxStabilizationTime1);

		txtMPXStabilization1Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization1Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization1Value.widthHint = txtBoxWidth;
		txtMPXStabilization1Value.setLayoutData(gdMPXStabilization1Value);
		txtMPXStabilization1Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization1Value, true, true);

		lblMPXStabilizationInfo1 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo1 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo1.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo1.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo1.setLayoutData(gdLblMPXStabilizationInfo1);
		lblMPXStabilizationInfo1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo1.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization2 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization2 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization2.widthHint = firstColWidth;
		lblMPXStabilization2.setLayoutData(gdLblMPXStabilization2);
		toolkit.adapt(lblMPXStabilization2, true, true);
		lblMPXStabilization2.setText(MessagesIP1.mpxStabilizationTime2);

		txtMPXStabilization2Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization2Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization2Value.widthHint = txtBoxWidth;
		txtMPXStabilization2Value.setLayoutData(gdMPXStabilization2Value);
		txtMPXStabilization2Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization2Value, true, true);

		lblMPXStabilizationInfo2 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo2 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo2.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo2.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo2.setLayoutData(gdLblMPXStabilizationInfo2);
		lblMPXStabilizationInfo2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo2.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization3 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization3 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization3.widthHint = firstColWidth;
		lblMPXStabilization3.setLayoutData(gdLblMPXStabilization3);
		toolkit.adapt(lblMPXStabilization3, true, true);
		lblMPXStabilization3.setText(MessagesIP1.mpxStabilizationTime3);

		txtMPXStabilization3Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization3Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization3Value.widthHint = txtBoxWidth;
		txtMPXStabilization3Value.setLayoutData(gdMPXStabilization3Value);
		txtMPXStabilization3Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization3Value, true, true);

		lblMPXStabilizationInfo3 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo3 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo3.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo3.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo3.setLayoutData(gdLblMPXStabilizationInfo3);
		lblMPXStabilizationInfo3.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo3.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization4 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization4 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization4.widthHint = firstColWidth;
		lblMPXStabilization4.setLayoutData(gdLblMPXStabilization4);
		toolkit.adapt(lblMPXStabilization4, true, true);
		lblMPXStabilization4.setText(MessagesIP1.mpxStabilizationTime4);

		txtMPXStabilization4Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization4Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization4Value.widthHint = txtBoxWidth;
		txtMPXStabilization4Value.setLayoutData(gdMPXStabilization4Value);
		txtMPXStabilization4Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization4Value, true, true);

		lblMPXStabilizationInfo4 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo4 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo4.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo4.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo4.setLayoutData(gdLblMPXStabilizationInfo4);
		lblMPXStabilizationInfo4.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo4.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization5 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization5 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization5.widthHint = firstColWidth;
		lblMPXStabilization5.setLayoutData(gdLblMPXStabilization5);
		toolkit.adapt(lblMPXStabilization5, true, true);
		lblMPXStabilization5.setText(MessagesIP1.mpxStabilizationTime5);

		txtMPXStabilization5Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization5Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization5Value.widthHint = txtBoxWidth;
		txtMPXStabilization5Value.setLayoutData(gdMPXStabilization5Value);
		txtMPXStabilization5Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization5Value, true, true);

		lblMPXStabilizationInfo5 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo5 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo5.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo5.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo5.setLayoutData(gdLblMPXStabilizationInfo5);
		lblMPXStabilizationInfo5.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo5.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization6 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization6 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization6.widthHint = firstColWidth;
		lblMPXStabilization6.setLayoutData(gdLblMPXStabilization6);
		toolkit.adapt(lblMPXStabilization6, true, true);
		lblMPXStabilization6.setText(MessagesIP1.mpxStabilizationTime6);

		txtMPXStabilization6Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization6Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization6Value.widthHint = txtBoxWidth;
		txtMPXStabilization6Value.setLayoutData(gdMPXStabilization6Value);
		txtMPXStabilization6Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization6Value, true, true);

		lblMPXStabilizationInfo6 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo6 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo6.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo6.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo6.setLayoutData(gdLblMPXStabilizationInfo6);
		lblMPXStabilizationInfo6.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo6.setText(MessagesIP1.mpxStabilizationAct);

		lblMPXStabilization7 = new Label(grpExternalAnalogSetting, SWT.NONE);
		GridData gdLblMPXStabilization7 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilization7.widthHint = firstColWidth;
		lblMPXStabilization7.setLayoutData(gdLblMPXStabilization7);
		toolkit.adapt(lblMPXStabilization7, true, true);
		lblMPXStabilization7.setText(MessagesIP1.mpxStabilizationTime7);

		txtMPXStabilization7Value = new Text(grpExternalAnalogSetting,
				SWT.BORDER);
		GridData gdMPXStabilization7Value = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMPXStabilization7Value.widthHint = txtBoxWidth;
		txtMPXStabilization7Value.setLayoutData(gdMPXStabilization7Value);
		txtMPXStabilization7Value.setText("0"); //$NON-NLS-1$
		toolkit.adapt(txtMPXStabilization7Value, true, true);

		lblMPXStabilizationInfo7 = new Label(grpExternalAnalogSetting,
				SWT.NONE);
		GridData gdLblMPXStabilizationInfo7 = new GridData(SWT.LEFT,
				SWT.FILL, false, false, 1, 1);
		gdLblMPXStabilizationInfo7.horizontalIndent = (int) Math.ceil(15 * zoomFactor);
		gdLblMPXStabilizationInfo7.widthHint = (int) Math.ceil(150 * zoomFactor);
		lblMPXStabilizationInfo7.setLayoutData(gdLblMPXStabilizationInfo7);
		lblMPXStabilizationInfo7.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblMPXStabilizationInfo7.setText(MessagesIP1.mpxStabilizationAct);
	}

	/**
	 * Builds the TH group: for each of TH0 to TH5 a label and a bordered composite of three radio
	 * buttons, then one check box on its own line. Each line of the nine-column grid holds label
	 * (1) + radios (3) + spacer (1) + label (1) + radios (3) = 9 cells, so TH0/TH3, TH1/TH4 and
	 * TH2/TH5 share lines.
	 */
	private void initThSettingGrpGUI(Composite parent, int style) {
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}

		grpTHSetting = new Group(parent, style);
		grpTHSetting.setLayout(new GridLayout(9, false));
		grpTHSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpTHSetting.setText(MessagesIP1.thSetting);
		toolkit.adapt(grpTHSetting);
		toolkit.paintBordersFor(grpTHSetting);

		// TH labels start with literal text and a width of ceil(50 * zoomFactor) pixels.
		lblTH0 = new Label(grpTHSetting, SWT.NONE);
		lblTH0.setAlignment(SWT.LEFT);
		GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH0.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH0.setLayoutData(gd_lblTH0);
		lblTH0.setText("TH0"); //$NON-NLS-1$

		// Giving each TH its own composite makes its three radios a separate SWT radio group, so
		// choosing one clears only the other two of that TH.
		cmpTH0 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH0.setLayout(new GridLayout(3, false));
		cmpTH0.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		// The radios get no text here; each has a width hint of ceil(80 * zoomFactor) pixels.
		btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH0Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH0Unused.setLayoutData(gd_btnTH0Unused);

		btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH0GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);

		btnTH0GrpB = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH0GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH0GrpB.setLayoutData(gd_btnTH0GrpB);

		// spacer between the two TH columns
		Label lbltmp0 = new Label(grpTHSetting, SWT.NONE);
		GridData gd_lbltmp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lbltmp0.widthHint = (int) Math.ceil(15 * zoomFactor);
		lbltmp0.setLayoutData(gd_lbltmp0);

		// GridLayout places children in creation order, so TH3 is created right after TH0's spacer
		// to fill the right half of the first line.
		lblTH3 = new Label(grpTHSetting, SWT.NONE);
		lblTH3.setAlignment(SWT.LEFT);
		GridData gd_lblTH3 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH3.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH3.setLayoutData(gd_lblTH3);
		lblTH3.setText("TH3"); //$NON-NLS-1$

		cmpTH3 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH3.setLayout(new GridLayout(3, false));
		cmpTH3.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		btnTH3Unused = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH3Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH3Unused.setLayoutData(gd_btnTH3Unused);

		btnTH3GrpA = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH3GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH3GrpA.setLayoutData(gd_btnTH3GrpA);

		btnTH3GrpB = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH3GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH3GrpB.setLayoutData(gd_btnTH3GrpB);

		// TH1 starts the second line because the first line has used all nine columns.
		lblTH1 = new Label(grpTHSetting, SWT.NONE);
		lblTH1.setAlignment(SWT.LEFT);
		GridData gd_lblTH1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH1.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH1.setLayoutData(gd_lblTH1);
		lblTH1.setText("TH1"); //$NON-NLS-1$

		cmpTH1 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH1.setLayout(new GridLayout(3, false));
		cmpTH1.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		btnTH1Unused = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH1Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH1Unused.setLayoutData(gd_btnTH1Unused);

		btnTH1GrpA = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH1GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH1GrpA.setLayoutData(gd_btnTH1GrpA);

		btnTH1GrpB = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH1GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH1GrpB.setLayoutData(gd_btnTH1GrpB);

		// Spacer between the left and right halves of the second line, like lbltmp0 on the first.
		Label lbltmp1 = new Label(grpTHSetting, SWT.NONE);
		GridData gd_lbltmp1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lbltmp1.widthHint = (int) Math.ceil(15 * zoomFactor);
		lbltmp1.setLayoutData(gd_lbltmp1);

		lblTH4 = new Label(grpTHSetting, SWT.NONE);
		lblTH4.setAlignment(SWT.LEFT);
		GridData gd_lblTH4 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH4.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH4.setLayoutData(gd_lblTH4);
		lblTH4.setText("TH4"); //$NON-NLS-1$

		cmpTH4 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH4.setLayout(new GridLayout(3, false));
		cmpTH4.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		btnTH4Unused = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH4Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH4Unused.setLayoutData(gd_btnTH4Unused);

		btnTH4GrpA = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH4GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH4GrpA.setLayoutData(gd_btnTH4GrpA);

		btnTH4GrpB = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH4GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH4GrpB.setLayoutData(gd_btnTH4GrpB);

		lblTH2 = new Label(grpTHSetting, SWT.NONE);
		lblTH2.setAlignment(SWT.LEFT);
		GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH2.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH2.setLayoutData(gd_lblTH2);
		lblTH2.setText("TH2"); //$NON-NLS-1$

		cmpTH2 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH2.setLayout(new GridLayout(3, false));
		cmpTH2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH2Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH2Unused.setLayoutData(gd_btnTH2Unused);

		btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH2GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);

		btnTH2GrpB = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH2GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH2GrpB.setLayoutData(gd_btnTH2GrpB);

		Label lbltmp2 = new Label(grpTHSetting, SWT.NONE);
		GridData gd_lbltmp2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lbltmp2.widthHint = (int) Math.ceil(15 * zoomFactor);
		lbltmp2.setLayoutData(gd_lbltmp2);

		lblTH5 = new Label(grpTHSetting, SWT.NONE);
		lblTH5.setAlignment(SWT.LEFT);
		GridData gd_lblTH5 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_lblTH5.widthHint = (int) Math.ceil(50 * zoomFactor);
		lblTH5.setLayoutData(gd_lblTH5);
		lblTH5.setText("TH5"); //$NON-NLS-1$

		cmpTH5 = new Composite(grpTHSetting, SWT.BORDER);
		cmpTH5.setLayout(new GridLayout(3, false));
		cmpTH5.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 3,
				1));

		btnTH5Unused = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH5Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH5Unused.setLayoutData(gd_btnTH5Unused);

		btnTH5GrpA = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH5GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH5GrpA.setLayoutData(gd_btnTH5GrpA);

		btnTH5GrpB = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnTH5GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
		btnTH5GrpB.setLayoutData(gd_btnTH5GrpB);

		// Spanning all nine columns puts the check box on its own line below the TH rows.
		btnUsedAutomicSampling = new Button(grpTHSetting, SWT.CHECK);
		btnUsedAutomicSampling.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 9, 1));
		toolkit.adapt(btnUsedAutomicSampling, true, true);
		btnUsedAutomicSampling.setText(MessagesIP1.usedAutomicSampling);
	}

	/**
	 * Initial TH scan group A UI.
	 *
	 * @param parent
	 * @param style
	 */
	protected void initThScanGrpAGUI(Composite parent, int style) {
		// Lays out group A on a six-column grid. The scan group label takes 2 cells and the combo
		// 4. The self-diagnosis check box takes 6. The unused start trigger check box takes 2,
		// beside the self-diagnosis info label with 4. The start trigger info label takes 6.
		grpTHGroupASetting = new Group(parent, style);
		grpTHGroupASetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		toolkit.adapt(grpTHGroupASetting);
		toolkit.paintBordersFor(grpTHGroupASetting);
		grpTHGroupASetting.setText(MessagesIP1.thGroupASetting);
		grpTHGroupASetting.setLayout(new GridLayout(6, false));

		lblScanGroupA = new Label(grpTHGroupASetting, SWT.NONE);
		GridData gdlblScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblScanGroupA.widthHint = firstColWidth;
		lblScanGroupA.setLayoutData(gdlblScanGroupA);
		toolkit.adapt(lblScanGroupA, true, true);
		lblScanGroupA.setText(MessagesIP1.scanGroup);

		cmbScanGroupA = new Combo(grpTHGroupASetting, SWT.READ_ONLY);
		GridData gdCmbScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1);
		gdCmbScanGroupA.widthHint = comBoxWidth;
		cmbScanGroupA.setLayoutData(gdCmbScanGroupA);
		toolkit.adapt(cmbScanGroupA);
		toolkit.paintBordersFor(cmbScanGroupA);
		cmbScanGroupA.select(0);

		btnEnableSelfdiagnosisGroupA = new Button(grpTHGroupASetting, SWT.CHECK);
		btnEnableSelfdiagnosisGroupA.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 6, 1));
		toolkit.adapt(btnEnableSelfdiagnosisGroupA, true, true);
		btnEnableSelfdiagnosisGroupA.setText(MessagesIP1.enableSelfdiagnosis);

		btnUnusedStartTriggerGroupA = new Button(grpTHGroupASetting, SWT.CHECK);
		btnUnusedStartTriggerGroupA.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(btnUnusedStartTriggerGroupA, true, true);
		btnUnusedStartTriggerGroupA.setText(MessagesIP1.unusedStartTrigger);

		lblEnableSelfdiagnosisInfoGroupA = new Label(grpTHGroupASetting,
				SWT.NONE);
		GridData gdLblEnableSelfdiagnosisInfoGroupA = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		// The info widths are scaled fixed sizes; with zoomFactor 1.5 they are ceil(500 * 1.5) =
		// 750 and, below, ceil(800 * 1.5) = 1200 pixels.
		gdLblEnableSelfdiagnosisInfoGroupA.widthHint = (int) Math.ceil(500 * zoomFactor);
		lblEnableSelfdiagnosisInfoGroupA.setLayoutData(gdLblEnableSelfdiagnosisInfoGroupA);
		toolkit.adapt(lblEnableSelfdiagnosisInfoGroupA, true, true);
		lblEnableSelfdiagnosisInfoGroupA.setText(MessagesIP1.enableSelfdiagnosisInfo);
		lblEnableSelfdiagnosisInfoGroupA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblStartTriggerInfoGroupA = new Label(grpTHGroupASetting, SWT.NONE);
		GridData gdLblStartTriggerInfoGroupA = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 6, 1);
		gdLblStartTriggerInfoGroupA.widthHint = (int) Math.ceil(800 * zoomFactor);
		lblStartTriggerInfoGroupA.setLayoutData(gdLblStartTriggerInfoGroupA);
		toolkit.adapt(lblStartTriggerInfoGroupA, true, true);
		// The label starts with startTriggerInfo2; setStartTriggerInfo rewrites it from the combo
		// and check box during initializeUI and on later changes.
		lblStartTriggerInfoGroupA.setText(MessagesIP1.startTriggerInfo2);
		lblStartTriggerInfoGroupA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Initial TH scan group B UI.
	 *
	 * @param parent
	 * @param style
	 */
	protected void initThScanGrpBGUI(Composite parent, int style) {
		// Same six-column layout as initThScanGrpAGUI, built into the group B fields.
		grpTHGroupBSetting = new Group(parent, style);
		grpTHGroupBSetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		toolkit.adapt(grpTHGroupBSetting);
		toolkit.paintBordersFor(grpTHGroupBSetting);
		grpTHGroupBSetting.setText(MessagesIP1.thGroupBSetting);
		grpTHGroupBSetting.setLayout(new GridLayout(6, false));

		lblScanGroupB = new Label(grpTHGroupBSetting, SWT.NONE);
		GridData gdlblScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblScanGroupB.widthHint = firstColWidth;
		lblScanGroupB.setLayoutData(gdlblScanGroupB);
		toolkit.adapt(lblScanGroupB, true, true);
		lblScanGroupB.setText(MessagesIP1.scanGroup);

		cmbScanGroupB = new Combo(grpTHGroupBSetting, SWT.READ_ONLY);
		GridData gdCmbScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1);
		gdCmbScanGroupB.widthHint = comBoxWidth;
		cmbScanGroupB.setLayoutData(gdCmbScanGroupB);
		toolkit.adapt(cmbScanGroupB);
		toolkit.paintBordersFor(cmbScanGroupB);
		cmbScanGroupB.select(0);

		btnEnableSelfdiagnosisGroupB = new Button(grpTHGroupBSetting, SWT.CHECK);
		btnEnableSelfdiagnosisGroupB.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 6, 1));
		toolkit.adapt(btnEnableSelfdiagnosisGroupB, true, true);
		btnEnableSelfdiagnosisGroupB.setText(MessagesIP1.enableSelfdiagnosis);

		btnUnusedStartTriggerGroupB = new Button(grpTHGroupBSetting, SWT.CHECK);
		btnUnusedStartTriggerGroupB.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(btnUnusedStartTriggerGroupB, true, true);
		btnUnusedStartTriggerGroupB.setText(MessagesIP1.unusedStartTrigger);

		lblEnableSelfdiagnosisInfoGroupB = new Label(grpTHGroupBSetting,
				SWT.NONE);
		GridData gdLblEnableSelfdiagnosisInfoGroupB = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		gdLblEnableSelfdiagnosisInfoGroupB.widthHint = (int) Math.ceil(500 * zoomFactor);
		lblEnableSelfdiagnosisInfoGroupB.setLayoutData(gdLblEnableSelfdiagnosisInfoGroupB);
		toolkit.adapt(lblEnableSelfdiagnosisInfoGroupB, true, true);
		lblEnableSelfdiagnosisInfoGroupB.setText(MessagesIP1.enableSelfdiagnosisInfo);
		lblEnableSelfdiagnosisInfoGroupB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblStartTriggerInfoGroupB = new Label(grpTHGroupBSetting, SWT.NONE);
		GridData gdLblStartTriggerInfoGroupB = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 6, 1);
		gdLblStartTriggerInfoGroupB.widthHint = (int) Math.ceil(800 * zoomFactor);
		lblStartTriggerInfoGroupB.setLayoutData(gdLblStartTriggerInfoGroupB);
		toolkit.adapt(lblStartTriggerInfoGroupB, true, true);
		lblStartTriggerInfoGroupB.setText(MessagesIP1.startTriggerInfo2);
		lblStartTriggerInfoGroupB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Builds the Advanced section client by running each group builder in display order. The group
	 * A and B builders use zoomFactor without testing it, relying on the value an earlier builder
	 * computed.
	 */
	private void initAdvancedSectionGUI(Section parent, int style) {
		inadvanceComposite = new Composite(parent, style);
		toolkit.adapt(inadvanceComposite);
		parent.setClient(inadvanceComposite);

		initSaftyRelatedSettingGrpGUI(inadvanceComposite, SWT.NONE);

		initErrorCheckGrpGUI(inadvanceComposite, SWT.NONE);

		initExternalAnalogSettingGrpGUI(inadvanceComposite, SWT.NONE);

		initThSettingGrpGUI(inadvanceComposite, SWT.NONE);

		initThScanGrpAGUI(inadvanceComposite, SWT.NONE);

		initThScanGrpBGUI(inadvanceComposite, SWT.NONE);
	}

	/**
	 * Selection listener for the "Use scan group" check buttons.
	 *
	 */
	protected class BtnUseScanGrpSelectionAdapter extends SelectionAdapter {
		/**
		 * Channel string given in installListeners ("1", "2" or "3"); it is the tabsScanGrp key
		 * and the [#m] replacement in the tab text.
		 */
		private String channel;

		public BtnUseScanGrpSelectionAdapter(String channel) {
			this.channel = channel;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Adds or removes the tab to match the new check state, then rebuilds the virtual
			// channel list from the children's current enable flags.
			refreshScanGrpTabs(((Button) e.getSource()).getSelection());
			refreshVirChanItems();
		}

		/**
		 * Refresh scan group tabs UI;
		 * @param useScanGrp: selection state of the "Use scan group" button.
		 */
		private void refreshScanGrpTabs(boolean useScanGrp) {
			// When checked, a tab is appended at the end of the folder even if the map already
			// holds this channel; sortTabsByChannel's trailing loop disposes any tab beyond the
			// map's size, so the count is put right there.
			if (useScanGrp) {
				TabItem tabItemScanGrp = new TabItem(tabFolderBasic, SWT.NONE);
				// The tab text is MessagesIP1.scanGroupTab with the [#m] marker replaced by the
				// channel, the same form sortTabsByChannel writes.
				String tabName = MessagesIP1.scanGroupTab.replace("[#m]", channel);
				tabItemScanGrp.setText(tabName);
				tabsScanGrp.put(channel, tabName);
			} else {
				// When unchecked, only the map entry is dropped, and the tab goes in
				// sortTabsByChannel. Example: with tabs Setting, 1, 2 and 3, unchecking group 1
				// leaves keys 2 and 3. The tabs at index 1 and 2 are relabelled 2 and 3, and the
				// tab at index 3 is disposed.
				if (tabsScanGrp.containsKey(channel)) {
					tabsScanGrp.remove(channel);
				}
			}
			// Start index 1 keeps the Setting tab out of the relabelling.
			sortTabsByChannel(tabFolderBasic, 1, tabsScanGrp,
				MessagesIP1.scanGroupTab);
		}
	}

	/**
	 * Modify listener for the start pointer and end pointer text boxes.
	 *
	 */
	protected class PointerTxtModifyListener implements ModifyListener {

		public PointerTxtModifyListener() {
		}

		/**
		 * Runs on every text change in any pointer box. The virtual channel list is rebuilt first
		 * from the children's enable flags, then each virtual channel's physical channel selection
		 * is moved off a disabled item.
		 */
		public void modifyText(ModifyEvent e) {
			refreshVirChanItems();
			refreshPhyChanSelection();
		}
	}

	/**
	 * Selection listener for the basic setting tab folder.
	 *
	 */
	private class TabFolderBasicSelectioinAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Rebuilds the content of the newly selected tab, or only drops the old content when
			// the Setting tab is chosen.
			refreshTabFolderBasicUI();
		}
	}
	/**
	 * Create a BitModeSelectionAdapter
	 *
	 */
	protected class BitModeSelectionAdapter extends SelectionAdapter {
		public BitModeSelectionAdapter() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// A bit mode change re-checks each virtual channel's physical channel selection
			// against its enabled items.
			refreshPhyChanSelection();
		}
	}

	/**
	 * Creates a VirChanListSelectionAdapter
	 *
	 */
	private class VirChanListSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Shows the composite for the entry just picked in the virtual channel list.
			refreshVirChanListUI();
		}
	}

	/**
	 * Called from initializeUI after the bindings exist. The listeners here mostly refresh tabs,
	 * the list and info labels; only the pointer and bit-mode paths reach refreshPhyChanSelection,
	 * which changes option selections.
	 */
	protected void installListeners() {
		cmbBitModeSelect.addSelectionListener(new BitModeSelectionAdapter());
		// Scan group 4 gets no tab listener; only groups 1 to 3 have tabs.
		btnUseScanGroup1.addSelectionListener(new BtnUseScanGrpSelectionAdapter("1"));
		btnUseScanGroup2.addSelectionListener(new BtnUseScanGrpSelectionAdapter("2"));
		btnUseScanGroup3.addSelectionListener(new BtnUseScanGrpSelectionAdapter("3"));

		txtStartPointer1.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer2.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer3.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer1.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer2.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer3.addModifyListener(new PointerTxtModifyListener());

		// Switching tabs rebuilds only the selected tab's content, so at most one scan-group
		// composite exists at a time.
		tabFolderBasic.addSelectionListener(new TabFolderBasicSelectioinAdapter());
		virChanList.addSelectionListener(new VirChanListSelectionAdapter());
		cmbSelfDiagnosticVoltageSelect.addSelectionListener(new SelfDiagnosticVoltageListener(
			lblSelfDiagnosticVoltageInfo, cmbSelfDiagnosticVoltageSelect));
		// The group A and B listeners are attached only while the combos are undisposed, because
		// adding a listener to a disposed SWT widget throws an SWTException.
		if (!cmbScanGroupA.isDisposed()) {
			cmbScanGroupA.addSelectionListener(new StartTriggerInfoListener(
				lblStartTriggerInfoGroupA, cmbScanGroupA, btnUnusedStartTriggerGroupA));
			btnUnusedStartTriggerGroupA.addSelectionListener(new StartTriggerInfoListener(
				lblStartTriggerInfoGroupA, cmbScanGroupA, btnUnusedStartTriggerGroupA));
		}
		if (!cmbScanGroupB.isDisposed()) {
			cmbScanGroupB.addSelectionListener(new StartTriggerInfoListener(
				lblStartTriggerInfoGroupB, cmbScanGroupB, btnUnusedStartTriggerGroupB));
			btnUnusedStartTriggerGroupB.addSelectionListener(new StartTriggerInfoListener(
				lblStartTriggerInfoGroupB, cmbScanGroupB, btnUnusedStartTriggerGroupB));
		}
	}

	/**
	 * Lets the subclass fill scanGrpCount and virChanCount before the tabs and channel list are
	 * built.
	 */
	protected void initialVariables() {
		setScanGrpCount();
		setVirChanCount();
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		// Saves the selected tab index and the selected virtual channel index on top of what the
		// superclass stores; SWT reports -1 for either when nothing is selected.
		int scanGrpSelectIndex = tabFolderBasic.getSelectionIndex();
		preference.putInteger("scanGrpSelectIndex", scanGrpSelectIndex);
		preference.putInteger("virChanSelectIndex", virChanList.getSelectionIndex());
		return preference;
	}

	/**
	 * Restores both selections and rebuilds their content explicitly, because setting a selection
	 * from code sends no SelectionEvent in SWT.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		// A key that is absent falls back to 0, the Setting tab, for which refreshTabFolderBasicUI
		// only disposes any scan-group content.
		int scanGrpSelectIndex = preference.getInteger("scanGrpSelectIndex", 0);
		tabFolderBasic.setSelection(scanGrpSelectIndex);
		refreshTabFolderBasicUI();
		int virChanSelectIndex = preference.getInteger("virChanSelectIndex", 0);
		// A saved -1 clears the list selection, and SWT ignores the out-of-range index, so
		// refreshVirChanListUI then returns early.
		virChanList.setSelection(virChanSelectIndex);
		refreshVirChanListUI();
	}

	/**
	 * Fills parent with the settings of one scan group; id has the form "Scan group N", built in
	 * createScanGrpComposite.
	 */
	abstract protected void addScanGrpUI(String id, Composite parent, int style);

	/**
	 * Fills parent with the settings of one virtual channel; id is "ADCA_VIRTUAL_CHANNEL" followed
	 * by the channel string.
	 */
	abstract protected void addVirChanUI(String id, Composite parent, int style);

	/**
	 * Called from initialVariables to set virChanCount; setScanGrpCount below does the same for
	 * scanGrpCount.
	 */
	abstract protected void setVirChanCount();

	abstract protected void setScanGrpCount();

	/**
	 * Refresh scan group tab UI when switch tabItem.
	 *
	 */
	private void refreshTabFolderBasicUI() {
		// Old content is disposed even when the Setting tab is chosen, so leaving a scan-group tab
		// frees its widgets.
		if (scanGrpUI != null) {
			scanGrpUI.dispose();
		}

		if (tabFolderBasic.getSelectionIndex() == 0) {
			return;
		}

		// The selected tab's text is matched against tabsScanGrp values to recover its channel;
		// this works because sortTabsByChannel gives each scan-group tab exactly its map value as
		// text.
		TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic.getSelectionIndex());
		String tabName = selectedTab.getText();
		for (Entry<String, String> tabEntry : tabsScanGrp.entrySet()) {
			if (tabEntry.getValue().equals(tabName)) {
				// The composite is built fresh in the tab folder and set as the tab's control;
				// channel "2", for example, gives the id "Scan group 2".
				scanGrpUI = createScanGrpComposite(tabEntry.getKey());
				selectedTab.setControl(scanGrpUI);
				break;
			}
		}
		tabFolderBasic.redraw();
	}

	private void refreshVirChanListUI() {
		// -1 means nothing is selected, and the current composite is then kept.
		int selectIndex = virChanList.getSelectionIndex();
		if (selectIndex < 0) {
			return;
		}

		if (virChanItemUI != null) {
			virChanItemUI.dispose();
		}

		// As with the tabs, the entry text is looked up among the tabsVirChan values to find the
		// channel key; pack then gives the new composite its preferred size.
		String virChan = virChanList.getItem(selectIndex);
		for (Entry<String, String> tabEntry : tabsVirChan.entrySet()) {
			if (tabEntry.getValue().equals(virChan)) {
				virChanItemUI = createVirChanItmComposite(tabEntry.getKey());
				virChanItemUI.pack();
				break;
			}
		}
	}

	/**
	 * Creates composite for scan group setting.
	 *
	 * @param grpChannel
	 *            :channel of scan group.
	 * @return compositeScanGrp
	 */
	private Composite createScanGrpComposite(String grpChannel) {
		// A null channel yields null; the one caller passes keys taken from tabsScanGrp.
		if (grpChannel == null) {
			return null;
		}
		// The id uses the literal "Scan group N" form, not the MessagesIP1 tab text; "3" becomes
		// "Scan group 3".
		String idScanGrp = "Scan group [#m]".replace("[#m]", grpChannel);
		Composite compositeScanGrp = new Composite(tabFolderBasic, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeScanGrp.setLayout(gridLayout);
		toolkit.adapt(compositeScanGrp);
		toolkit.paintBordersFor(compositeScanGrp);

		addScanGrpUI(idScanGrp, compositeScanGrp, SWT.NONE);

		return compositeScanGrp;
	}

	private Composite createVirChanItmComposite(String virChannel) {
		String idVirChan = "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]",
				virChannel);
		// The parent is virChanItmComposite, so the composite appears beside the list; channel "4"
		// gives the id "ADCA_VIRTUAL_CHANNEL4".
		Composite compositeVCH = new Composite(virChanItmComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeVCH.setLayout(gridLayout);
		toolkit.adapt(compositeVCH);
		toolkit.paintBordersFor(compositeVCH);
		addVirChanUI(idVirChan, compositeVCH, SWT.NONE);

		return compositeVCH;
	}

	/**
	 * First build of the scan-group tabs, run once from initializeUI.
	 */
	private void initialScanGrpTabs() {
		refreshScanGrpTabs();
	}

	/**
	 * Appends one tab per enabled child of type "Scan group", then sorts. It makes no check
	 * against existing entries and is called only from initialScanGrpTabs; later changes go
	 * through BtnUseScanGrpSelectionAdapter.
	 */
	private void refreshScanGrpTabs() {
		// add component if allocatable is enabled in control
		for (Allocatable child : getAllocatable().getChildren()) {
			if (child.getType().equals("Scan group")
					&& child.getEnable()) {
				// The level 1 channel becomes both the map key and the [#m] value in the tab text.
				String scanGrpChannel = child.getChannel(ChannelLevel.Level1);
				TabItem tabItemScanGrp = new TabItem(tabFolderBasic, SWT.NONE);
				String tabName = MessagesIP1.scanGroupTab.replace("[#m]", scanGrpChannel);
				tabItemScanGrp.setText(tabName);
				tabsScanGrp.put(scanGrpChannel, tabName);
			}
		}

		sortTabsByChannel(tabFolderBasic, 1, tabsScanGrp,
				MessagesIP1.scanGroupTab);
	}

	private void initialVirChannelTabs() {
		refreshVirChanItems();
	}

	/**
	 * Brings the list in line with the children of type "ADCA_VIRTUAL_CHANNEL". Enabled channels
	 * absent from tabsVirChan are added, disabled ones present are removed, and the rest are left
	 * alone. The re-sort at the end also resets the selection to the first entry and rebuilds its
	 * composite.
	 */
	private void refreshVirChanItems() {
		for (Allocatable child : getAllocatable().getChildren()) {
			if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
				continue;
			}

			String virChannel = child.getChannel(ChannelLevel.Level1);
			// Example: a newly enabled channel "3" gets an entry built from virtualChannelItem
			// with [#m] replaced by "3"; it is appended at the end, and the sort below restores
			// the order.
			if (child.getEnable() && !tabsVirChan.containsKey(virChannel)) {
				String tabName = MessagesIP1.virtualChannelItem.replace("[#m]", virChannel);
				tabsVirChan.put(virChannel, tabName);
				virChanList.add(tabName);
			}else if(!child.getEnable() && tabsVirChan.containsKey(virChannel)){
				tabsVirChan.remove(virChannel);
				String tabName = MessagesIP1.virtualChannelItem.replace("[#m]", virChannel);
				virChanList.remove(tabName);
			}
		}

		sortVirChanListByChannel();
	}

	/**
	 * Disposes the current channel composite, sorts the entries by the number in their last two
	 * characters, then selects the first entry and builds its composite. An empty list returns
	 * right after the dispose, leaving no composite shown.
	 */
	private void sortVirChanListByChannel() {
		// dispose UI for selected virtual channel before sort.
		if(virChanItemUI != null) {
			virChanItemUI.dispose();
		}

		if(virChanList.getItemCount() == 0 ) {
			return;
		}

		if (virChanList.getItemCount() > VIR_CHAN_SORT_LIMIT) {
			// Arrays.asList wraps the array returned by getItems, so the sort reorders that array;
			// the widget is then cleared and refilled in the new order.
			java.util.List<String> virChanItems = Arrays.asList(virChanList.getItems());
			Collections.sort(virChanItems, new Comparator<String>() {

				public int compare(String o1, String o2) {
					try {
						// Entries compare by the integer in their last two characters; endings
						// "12" and "05" give 12 - 5 = 7, so the "05" entry comes first. If either
						// ending is not an integer, the exception is logged and the pair counts as
						// equal.
						int channel1 = Integer.parseInt(o1.substring(o1.length() - 2));
						int channel2 = Integer.parseInt(o2.substring(o2.length() - 2));
						return channel1 - channel2;
					} catch (NumberFormatException e) {
						ADCAPlugin.logException(e);
						return 0;
					}
				}
			});

			virChanList.removeAll();
			for (String virChanItem : virChanItems) {
				virChanList.add(virChanItem);
			}
		}

		// The first entry is selected after every refresh, so an earlier choice in the list is not
		// kept.
		virChanList.setSelection(0);

		// The empty case returned above, so index 0 exists here.
		String virChan = virChanList.getItem(0);
		for (Entry<String, String> tabEntry : tabsVirChan.entrySet()) {
			if (tabEntry.getValue().equals(virChan)) {
				virChanItemUI = createVirChanItmComposite(tabEntry.getKey());
				virChanItemUI.pack();
				break;
			}
		}
	}

	/**
	 * Relabels the tabs from startIndex on with the map's channels in ascending numeric order,
	 * then disposes every tab after the last relabelled one. The folder ends with startIndex plus
	 * the map size tabs, and it must already hold at least that many, since getItem is called once
	 * per entry.
	 */
	private void sortTabsByChannel(TabFolder tabFolder, int startIndex, AbstractMap<String, String> tabsMap,
			String tabNameCommon) {
		// A copy of the entry set is sorted, leaving the HashMap itself untouched.
		java.util.List<Entry<String, String>> tabs = new ArrayList<Entry<String, String>>(tabsMap.entrySet());
		Collections.sort(tabs, new Comparator<Entry<String, String>>() {

			public int compare(Entry<String, String> o1, Entry<String, String> o2) {
				try {
					// Keys compare as integers, so "10" follows "9", which plain string order
					// would not give; a non-numeric key is logged and compares equal.
					int channel1 = Integer.parseInt(o1.getKey());
					int channel2 = Integer.parseInt(o2.getKey());
					return channel1 - channel2;
				} catch (NumberFormatException e) {
					ADCAPlugin.logException(e);
					return 0;
				}
			}
		});

		int index = startIndex;
		for (Entry<String, String> compEntry : tabs) {
			TabItem item = tabFolder.getItem(index);
			// The text is rebuilt from the key with tabNameCommon, for example [#m] replaced by
			// "2", so the tab texts equal the map values built the same way by the callers.
			item.setText(tabNameCommon.replace("[#m]", compEntry.getKey()));
			index++;
		}

		// itemCount is read again after each dispose, which shifts later tabs down, so index stays
		// fixed and the loop ends once the folder has exactly index tabs. Example: five tabs with
		// index 3 dispose the tab at 3 twice, leaving three.
		for (int itemCount = tabFolder.getItemCount(); index < itemCount; itemCount = tabFolder.getItemCount()) {
			TabItem item = tabFolder.getItem(index);
			item.dispose();
		}

		// syncExec runs the redraw on the display thread; when called on that thread, it runs at
		// once.
		getDisplay().syncExec(new Runnable() {

			public void run() {
				tabFolder.redraw();
			}
		});
	}

	/**
	 * Looks up each option by key from the allocatable's IAllocatableOptionSource adapter and
	 * stores it in the matching field. It must run before initializeUI, and the keys must match
	 * those the option source defines.
	 */
	protected void initializeOption() {
		optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optSuspendSelect = optionSource.getOption("suspendSelect");
		optBitSelectMode = optionSource.getOption("bitSelectMode");
		optAlignmentControl = optionSource.getOption("alignmentControl");
		optSamplingSelect = optionSource.getOption("samplingSelect");
		optUseScanGrp1 = optionSource.getOption("useScanGroup1");
		optGrp1StartPointer = optionSource.getOption("grp1StartPointer");
		optGrp1EndPointer = optionSource.getOption("grp1EndPointer");
		optUseScanGrp2 = optionSource.getOption("useScanGroup2");
		optGrp2StartPointer = optionSource.getOption("grp2StartPointer");
		optGrp2EndPointer = optionSource.getOption("grp2EndPointer");
		optUseScanGrp3 = optionSource.getOption("useScanGroup3");
		optGrp3StartPointer = optionSource.getOption("grp3StartPointer");
		optGrp3EndPointer = optionSource.getOption("grp3EndPointer");
		optUseScanGrp4 = optionSource.getOption("useScanGroup4");
		optSampling = optionSource.getOption("samplingClockSetting");
		optNumos = optionSource.getOption("samplingCountSetting");

		optSelfDiagnosticVoltageSelect = optionSource
				.getOption("selfDiagnosticLevelSelect");

		optReadAndClearEnable = optionSource.getOption("readAndClearEnable");
		optErrIntEnable = optionSource.getOption("errorIntEnable");
		optOverwriteErrIntEnable = optionSource.getOption("overwriteErrorIntEnable");
		optLimitIntEnable = optionSource.getOption("limitIntEnable");
		optErrIntPriority = optionSource.getOption("errIntPriority");

		optUpperLimit0 = optionSource.getOption("upperLimit0");
		optUpperLimit1 = optionSource.getOption("upperLimit1");
		optUpperLimit2 = optionSource.getOption("upperLimit2");
		optUpperLimit3 = optionSource.getOption("upperLimit3");
		optUpperLimit4 = optionSource.getOption("upperLimit4");
		optUpperLimit5 = optionSource.getOption("upperLimit5");
		optUpperLimit6 = optionSource.getOption("upperLimit6");
		optUpperLimit7 = optionSource.getOption("upperLimit7");

		optLowerLimit0 = optionSource.getOption("lowerLimit0");
		optLowerLimit1 = optionSource.getOption("lowerLimit1");
		optLowerLimit2 = optionSource.getOption("lowerLimit2");
		optLowerLimit3 = optionSource.getOption("lowerLimit3");
		optLowerLimit4 = optionSource.getOption("lowerLimit4");
		optLowerLimit5 = optionSource.getOption("lowerLimit5");
		optLowerLimit6 = optionSource.getOption("lowerLimit6");
		optLowerLimit7 = optionSource.getOption("lowerLimit7");

		optMPXStabilization0 = optionSource.getOption("mpxStabilizationTime0");
		optMPXStabilization1 = optionSource.getOption("mpxStabilizationTime1");
		optMPXStabilization2 = optionSource.getOption("mpxStabilizationTime2");
		optMPXStabilization3 = optionSource.getOption("mpxStabilizationTime3");
		optMPXStabilization4 = optionSource.getOption("mpxStabilizationTime4");
		optMPXStabilization5 = optionSource.getOption("mpxStabilizationTime5");
		optMPXStabilization6 = optionSource.getOption("mpxStabilizationTime6");
		optMPXStabilization7 = optionSource.getOption("mpxStabilizationTime7");

		optTH0 = optionSource.getOption("th0");
		optTH1 = optionSource.getOption("th1");
		optTH2 = optionSource.getOption("th2");
		optTH3 = optionSource.getOption("th3");
		optTH4 = optionSource.getOption("th4");
		optTH5 = optionSource.getOption("th5");

		optUsedAutomicSampling = optionSource.getOption("usedAutomicSampling");
		// The unused start trigger fields are read from the keys grpAStartTrigger and
		// grpBStartTrigger, whose names differ from the field names.
		optGrpAScanGroup = optionSource.getOption("grpAScanGroupSelect");
		optGrpAEnableSelfdiagnosis = optionSource
				.getOption("grpAEnableSelfdiagnosis");
		optGrpAUnusedStartTrigger = optionSource.getOption("grpAStartTrigger");
		optGrpBScanGroup = optionSource.getOption("grpBScanGroupSelect");
		optGrpBEnableSelfdiagnosis = optionSource
				.getOption("grpBEnableSelfdiagnosis");
		optGrpBUnusedStartTrigger = optionSource.getOption("grpBStartTrigger");
	}

	/**
	 * Wires the page once the widgets and options exist. Bindings come first, then listeners and
	 * subclass counts, then the scan-group tabs and the virtual channel list. Last, the two kinds
	 * of info label are filled from the combos' current text.
	 */
	protected void initializeUI() {
		initCommonOperSettingUI();
		initSampleControlSettingGrpUI();
		initScanGrpSelectGrpUI();
		initNoiseFilterSettingGrpUI();
		initSaftyRelatedSettingGrpUI();
		initErrCheckSettingGrpUI();
		// This step may dispose the external analog group, depending on the level 0 channel.
		initExternalAnalogSettingGrpUI();
		initThSettingGrpUI();
		initThGrpASettingUI();
		initThGrpBSettingUI();
		installListeners();

		initialVariables();
		initialScanGrpTabs();
		initialVirChannelTabs();
		// The listeners fire only on later changes, so the info labels are set once here for the
		// initial combo text.
		setSelfDiagnosticVoltageInfo(lblSelfDiagnosticVoltageInfo,
				cmbSelfDiagnosticVoltageSelect);

		// Only group A's disposal is tested here, and both groups' labels are then filled.
		if (!grpTHGroupASetting.isDisposed()) {
			setStartTriggerInfo(lblStartTriggerInfoGroupA, cmbScanGroupA,
					btnUnusedStartTriggerGroupA);
			setStartTriggerInfo(lblStartTriggerInfoGroupB, cmbScanGroupB,
					btnUnusedStartTriggerGroupB);
		}
	}

	/**
	 * Empty; no option state is released here.
	 */
	protected void deinitializeOption() {

	}

	protected void deinitializeUI() {

	}

	/**
	 * Ties each common operation label to its option's name and each combo to its option.
	 */
	protected void initCommonOperSettingUI() {
		lblSuspendSelectBding = new LabelTextBindingToOptionName(
				lblSuspendSelect, optSuspendSelect);
		cmbSuspendSelectBding = new ComboBindingOption(cmbSuspendSelect,
				optSuspendSelect);
		lblBitSelectBding = new LabelTextBindingToOptionName(lblBitSelect,
				optBitSelectMode);
		cmbBitModeSelectBding = new ComboBindingOption(cmbBitModeSelect,
				optBitSelectMode);
		lblAlignmentControlBding = new LabelTextBindingToOptionName(
				lblAlignmentControl, optAlignmentControl);
		cmbAlignmentControlBding = new ComboBindingOption(cmbAlignmentControl,
				optAlignmentControl);
	}

	protected void initSampleControlSettingGrpUI() {
		lblScanGroupSamplingBding = new LabelTextBindingToOptionName(
				lblScanGroupSampling, optSamplingSelect);
		cmbSamplingSelectBding = new ComboBindingOption(cmbSamplingSelect, optSamplingSelect);
	}

	/**
	 * Binds groups 1 to 3 as a check box on the "checked" item, plus start and end pointer rows
	 * whose boxes edit each pointer option's value item. The cast requires the option source to
	 * return an IDynamicItem for those item keys.
	 */
	protected void initScanGrpSelectGrpUI() {
		btnUseScanGroup1Bding = new CheckButtonBindingItem(btnUseScanGroup1,
				optUseScanGrp1.getItem("checked"));
		lblStartPointer1Bding = new LabelBindingOption(lblStartPointer1,
				optGrp1StartPointer);
		txtStartPointer1Bding = new TextBindingItem(txtStartPointer1,
				(IDynamicItem) optGrp1StartPointer.getItem("grp1StartPointerValue"));
		lblEndPointer1Bding = new LabelBindingOption(lblEndPointer1,
				optGrp1EndPointer);
		txtEndPointer1Bding = new TextBindingItem(txtEndPointer1,
				(IDynamicItem) optGrp1EndPointer.getItem("grp1EndPointerValue"));
		btnUseScanGroup2Bding = new CheckButtonBindingItem(btnUseScanGroup2,
				optUseScanGrp2.getItem("checked"));
		lblStartPointer2Bding = new LabelBindingOption(lblStartPointer2,
				optGrp2StartPointer);
		txtStartPointer2Bding = new TextBindingItem(txtStartPointer2,
				(IDynamicItem) optGrp2StartPointer.getItem("grp2StartPointerValue"));
		lblEndPointer2Bding = new LabelBindingOption(lblEndPointer2,
				optGrp2EndPointer);
		txtEndPointer2Bding = new TextBindingItem(txtEndPointer2,
				(IDynamicItem) optGrp2EndPointer.getItem("grp2EndPointerValue"));
		btnUseScanGroup3Bding = new CheckButtonBindingItem(btnUseScanGroup3,
				optUseScanGrp3.getItem("checked"));
		lblStartPointer3Bding = new LabelBindingOption(lblStartPointer3,
				optGrp3StartPointer);
		txtStartPointer3Bding = new TextBindingItem(txtStartPointer3,
				(IDynamicItem) optGrp3StartPointer.getItem("grp3StartPointerValue"));
		lblEndPointer3Bding = new LabelBindingOption(lblEndPointer3,
				optGrp3EndPointer);
		txtEndPointer3Bding = new TextBindingItem(txtEndPointer3,
				(IDynamicItem) optGrp3EndPointer.getItem("grp3EndPointerValue"));

		btnUseScanGroup4Bding = new CheckButtonBindingItem(btnUseScanGroup4,
				optUseScanGrp4.getItem("checked"));
		// Unstored binding that ties lblUseScanGroup4Info to the group 4 "checked" item.
		new LabelVisibleBindingToItemSelection(lblUseScanGroup4Info,
				optUseScanGrp4.getItem("checked"));
	}

	/**
	 * These bindings are created without fields, and nothing else in this class refers to them.
	 */
	protected void initNoiseFilterSettingGrpUI() {
		new LabelTextBindingToOptionName(lblSampling, optSampling);
		new ComboBindingOption(cmbSampling, optSampling);
		new LabelTextBindingToOptionName(lblNumos, optNumos);
		new ComboBindingOption(cmbNumos, optNumos);
	}

	protected void initSaftyRelatedSettingGrpUI() {
		new LabelTextBindingToOptionName(lblSelfDiagnosticVoltageSelect,
				optSelfDiagnosticVoltageSelect);
		new ComboBindingOption(cmbSelfDiagnosticVoltageSelect,
				optSelfDiagnosticVoltageSelect);
	}

	/**
	 * Binds the four interrupt check boxes to their "checked" items, the priority label and combo
	 * to the priority option, and each of the sixteen limit boxes to its option's value item.
	 */
	protected void initErrCheckSettingGrpUI() {
		btnReadAndClearBding = new CheckButtonBindingItem(btnReadAndClear,
				optReadAndClearEnable.getItem("checked"));
		btnErrorInterruptEnableBding = new CheckButtonBindingItem(
				btnErrorInterruptEnable, optErrIntEnable.getItem("checked"));
		btnOverwriteErrorInterruptBding = new CheckButtonBindingItem(
				btnOverwriteErrorInterrupt, optOverwriteErrIntEnable
				.getItem("checked"));
		btnLimitInterruptBding = new CheckButtonBindingItem(
				btnLimitInterrupt, optLimitIntEnable.getItem("checked"));

		lblPriorityBding = new LabelBindingOption(lblPriority,
				optErrIntPriority);
		cmbErrIntPriorityBding = new ComboBindingOption(cmbErrIntPriority,
				optErrIntPriority);

		lblUpperLimit0Bding = new LabelTextBindingToOptionName(
				lblUpperLimit0, optUpperLimit0);
		txtUpperLimit0ValueBding = new TextBindingItem(txtUpperLimit0Value,
				(IDynamicItem) optUpperLimit0.getItem("upperLimit0Value"));
		lblLowerLimit0Bding = new LabelTextBindingToOptionName(
				lblLowerLimit0, optLowerLimit0);
		txtLowerLimit0ValueBding = new TextBindingItem(txtLowerLimit0Value,
				(IDynamicItem) optLowerLimit0.getItem("lowerLimit0Value"));
		lblUpperLimit1Bding = new LabelTextBindingToOptionName(
				lblUpperLimit1, optUpperLimit1);
		txtUpperLimit1ValueBding = new TextBindingItem(txtUpperLimit1Value,
				(IDynamicItem) optUpperLimit1.getItem("upperLimit1Value"));
		lblLowerLimit1Bding = new LabelTextBindingToOptionName(
				lblLowerLimit1, optLowerLimit1);
		txtLowerLimit1ValueBding = new TextBindingItem(txtLowerLimit1Value,
				(IDynamicItem) optLowerLimit1.getItem("lowerLimit1Value"));
		lblUpperLimit2Bding = new LabelTextBindingToOptionName(
				lblUpperLimit2, optUpperLimit2);
		txtUpperLimit2ValueBding = new TextBindingItem(txtUpperLimit2Value,
				(IDynamicItem) optUpperLimit2.getItem("upperLimit2Value"));
		lblLowerLimit2Bding = new LabelTextBindingToOptionName(
				lblLowerLimit2, optLowerLimit2);
		txtLowerLimit2ValueBding = new TextBindingItem(txtLowerLimit2Value,
				(IDynamicItem) optLowerLimit2.getItem("lowerLimit2Value"));
		lblUpperLimit3Bding = new LabelTextBindingToOptionName(
				lblUpperLimit3, optUpperLimit3);
		txtUpperLimit3ValueBding = new TextBindingItem(txtUpperLimit3Value,
				(IDynamicItem) optUpperLimit3.getItem("upperLimit3Value"));
		lblLowerLimit3Bding = new LabelTextBindingToOptionName(
				lblLowerLimit3, optLowerLimit3);
		txtLowerLimit3ValueBding = new TextBindingItem(txtLowerLimit3Value,
				(IDynamicItem) optLowerLimit3.getItem("lowerLimit3Value"));
		lblUpperLimit4Bding = new LabelTextBindingToOptionName(
				lblUpperLimit4, optUpperLimit4);
		txtUpperLimit4ValueBding = new TextBindingItem(txtUpperLimit4Value,
				(IDynamicItem) optUpperLimit4.getItem("upperLimit4Value"));
		lblLowerLimit4Bding = new LabelTextBindingToOptionName(
				lblLowerLimit4, optLowerLimit4);
		txtLowerLimit4ValueBding = new TextBindingItem(txtLowerLimit4Value,
				(IDynamicItem) optLowerLimit4.getItem("lowerLimit4Value"));
		lblUpperLimit5Bding = new LabelTextBindingToOptionName(
				lblUpperLimit5, optUpperLimit5);
		txtUpperLimit5ValueBding = new TextBindingItem(txtUpperLimit5Value,
				(IDynamicItem) optUpperLimit5.getItem("upperLimit5Value"));
		lblLowerLimit5Bding = new LabelTextBindingToOptionName(
				lblLowerLimit5, optLowerLimit5);
		txtLowerLimit5ValueBding = new TextBindingItem(txtLowerLimit5Value,
				(IDynamicItem) optLowerLimit5.getItem("lowerLimit5Value"));
		lblUpperLimit6Bding = new LabelTextBindingToOptionName(
				lblUpperLimit6, optUpperLimit6);
		txtUpperLimit6ValueBding = new TextBindingItem(txtUpperLimit6Value,
				(IDynamicItem) optUpperLimit6.getItem("upperLimit6Value"));
		lblLowerLimit6Bding = new LabelTextBindingToOptionName(
				lblLowerLimit6, optLowerLimit6);
		txtLowerLimit6ValueBding = new TextBindingItem(txtLowerLimit6Value,
				(IDynamicItem) optLowerLimit6.getItem("lowerLimit6Value"));
		lblUpperLimit7Bding = new LabelTextBindingToOptionName(
				lblUpperLimit7, optUpperLimit7);
		txtUpperLimit7ValueBding = new TextBindingItem(txtUpperLimit7Value,
				(IDynamicItem) optUpperLimit7.getItem("upperLimit7Value"));
		lblLowerLimit7Bding = new LabelTextBindingToOptionName(
				lblLowerLimit7, optLowerLimit7);
		txtLowerLimit7ValueBding = new TextBindingItem(txtLowerLimit7Value,
				(IDynamicItem) optLowerLimit7.getItem("lowerLimit7Value"));
	}

	/**
	 * Binds the external analog rows only when the allocatable's level 0 channel equals "0";
	 * otherwise the group and its widgets are disposed and nothing is bound. "0".equals also sends
	 * a null channel to the dispose branch.
	 */
	protected void initExternalAnalogSettingGrpUI() {
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if(!"0".equals(channel)) {
			grpExternalAnalogSetting.dispose();
			return;
		}

		new LabelTextBindingToOptionName(lblMPXStabilization0,
				optMPXStabilization0);
		new TextBindingItem(txtMPXStabilization0Value,
				(IDynamicItem) optMPXStabilization0.getItem("mpxStabilizationTime0Value"));
		// Each info label gets a LabelTextBindingToItemActualValue on the same item that its text
		// box edits.
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo0,
				optMPXStabilization0.getItem("mpxStabilizationTime0Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization1,
				optMPXStabilization1);
		new TextBindingItem(txtMPXStabilization1Value,
				(IDynamicItem) optMPXStabilization1.getItem("mpxStabilizationTime1Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo1,
				optMPXStabilization1.getItem("mpxStabilizationTime1Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization2,
				optMPXStabilization2);
		new TextBindingItem(txtMPXStabilization2Value,
				(IDynamicItem) optMPXStabilization2.getItem("mpxStabilizationTime2Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo2,
				optMPXStabilization2.getItem("mpxStabilizationTime2Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization3,
				optMPXStabilization3);
		new TextBindingItem(txtMPXStabilization3Value,
				(IDynamicItem) optMPXStabilization3.getItem("mpxStabilizationTime3Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo3,
				optMPXStabilization3.getItem("mpxStabilizationTime3Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization4,
				optMPXStabilization4);
		new TextBindingItem(txtMPXStabilization4Value,
				(IDynamicItem) optMPXStabilization4.getItem("mpxStabilizationTime4Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo4,
				optMPXStabilization4.getItem("mpxStabilizationTime4Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization5,
				optMPXStabilization5);
		new TextBindingItem(txtMPXStabilization5Value,
				(IDynamicItem) optMPXStabilization5.getItem("mpxStabilizationTime5Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo5,
				optMPXStabilization5.getItem("mpxStabilizationTime5Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization6,
				optMPXStabilization6);
		new TextBindingItem(txtMPXStabilization6Value,
				(IDynamicItem) optMPXStabilization6.getItem("mpxStabilizationTime6Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo6,
				optMPXStabilization6.getItem("mpxStabilizationTime6Value"));

		new LabelTextBindingToOptionName(lblMPXStabilization7,
				optMPXStabilization7);
		new TextBindingItem(txtMPXStabilization7Value,
				(IDynamicItem) optMPXStabilization7.getItem("mpxStabilizationTime7Value"));
		new LabelTextBindingToItemActualValue(lblMPXStabilizationInfo7,
				optMPXStabilization7.getItem("mpxStabilizationTime7Value"));
	}

	/**
	 * Binds each TH row only when its option is non-null; otherwise that row keeps its literal
	 * label text and unbound radios. The radios bind, in order, to the items "Disable", "gprA" and
	 * "gprB". The automatic sampling check box below is bound without a null test.
	 */
	protected void initThSettingGrpUI() {
		if (optTH0 != null) {
			new LabelBindingOption(lblTH0, optTH0);
			new RadioButtonBindingItem(btnTH0Unused, optTH0.getItem("Disable"));
			new RadioButtonBindingItem(btnTH0GrpA, optTH0.getItem("gprA"));
			new RadioButtonBindingItem(btnTH0GrpB, optTH0.getItem("gprB"));
		}
		if (optTH1 != null) {
			new LabelBindingOption(lblTH1, optTH1);
			new RadioButtonBindingItem(btnTH1Unused, optTH1.getItem("Disable"));
			new RadioButtonBindingItem(btnTH1GrpA, optTH1.getItem("gprA"));
			new RadioButtonBindingItem(btnTH1GrpB, optTH1.getItem("gprB"));
		}
		if (optTH2 != null) {
			new LabelBindingOption(lblTH2, optTH2);
			new RadioButtonBindingItem(btnTH2Unused, optTH2.getItem("Disable"));
			new RadioButtonBindingItem(btnTH2GrpA, optTH2.getItem("gprA"));
			new RadioButtonBindingItem(btnTH2GrpB, optTH2.getItem("gprB"));
		}
		if (optTH3 != null) {
			new LabelBindingOption(lblTH3, optTH3);
			new RadioButtonBindingItem(btnTH3Unused, optTH3.getItem("Disable"));
			new RadioButtonBindingItem(btnTH3GrpA, optTH3.getItem("gprA"));
			new RadioButtonBindingItem(btnTH3GrpB, optTH3.getItem("gprB"));
		}
		if (optTH4 != null) {
			new LabelBindingOption(lblTH4, optTH4);
			new RadioButtonBindingItem(btnTH4Unused, optTH4.getItem("Disable"));
			new RadioButtonBindingItem(btnTH4GrpA, optTH4.getItem("gprA"));
			new RadioButtonBindingItem(btnTH4GrpB, optTH4.getItem("gprB"));
		}
		if (optTH5 != null) {
			new LabelBindingOption(lblTH5, optTH5);
			new RadioButtonBindingItem(btnTH5Unused, optTH5.getItem("Disable"));
			new RadioButtonBindingItem(btnTH5GrpA, optTH5.getItem("gprA"));
			new RadioButtonBindingItem(btnTH5GrpB, optTH5.getItem("gprB"));
		}
		btnUsedAutomicSamplingBding = new CheckButtonBindingItem(
				btnUsedAutomicSampling, optUsedAutomicSampling.getItem("checked"));
	}

	/**
	 * lblScanGroupA and the start trigger info label get LabelEnableBindingToOptionEnable on the
	 * scan group option. The self-diagnosis info label gets one on its own option, plus a
	 * LabelVisibleBindingToOption on that option's "checked" item.
	 */
	protected void initThGrpASettingUI() {
		lblScanGroupABding = new LabelEnableBindingToOptionEnable(
				lblScanGroupA, optGrpAScanGroup);
		cmbScanGroupABding = new ComboBindingOption(cmbScanGroupA,
				optGrpAScanGroup);

		btnEnableSelfdiagnosisGroupABding = new CheckButtonBindingItem(
				btnEnableSelfdiagnosisGroupA, optGrpAEnableSelfdiagnosis
				.getItem("checked"));
		btnUnusedStartTriggerGroupABding = new CheckButtonBindingItem(
				btnUnusedStartTriggerGroupA, optGrpAUnusedStartTrigger
				.getItem("checked"));

		new LabelEnableBindingToOptionEnable(lblEnableSelfdiagnosisInfoGroupA,
				optGrpAEnableSelfdiagnosis);
		new LabelVisibleBindingToOption(lblEnableSelfdiagnosisInfoGroupA,
				optGrpAEnableSelfdiagnosis.getItem("checked"));
		new LabelEnableBindingToOptionEnable(lblStartTriggerInfoGroupA,
				optGrpAScanGroup);
	}

	/**
	 * Same bindings as initThGrpASettingUI, applied to the group B widgets and options.
	 */
	protected void initThGrpBSettingUI() {
		lblScanGroupBBding = new LabelEnableBindingToOptionEnable(
				lblScanGroupB, optGrpBScanGroup);
		cmbScanGroupBBding = new ComboBindingOption(cmbScanGroupB,
				optGrpBScanGroup);

		btnEnableSelfdiagnosisGroupBBding = new CheckButtonBindingItem(
				btnEnableSelfdiagnosisGroupB, optGrpBEnableSelfdiagnosis
				.getItem("checked"));
		btnUnusedStartTriggerGroupBBding = new CheckButtonBindingItem(
				btnUnusedStartTriggerGroupB, optGrpBUnusedStartTrigger
				.getItem("checked"));

		new LabelEnableBindingToOptionEnable(lblEnableSelfdiagnosisInfoGroupB,
				optGrpBEnableSelfdiagnosis);
		new LabelVisibleBindingToOption(lblEnableSelfdiagnosisInfoGroupB,
				optGrpBEnableSelfdiagnosis.getItem("checked"));
		new LabelEnableBindingToOptionEnable(lblStartTriggerInfoGroupB,
				optGrpBScanGroup);
	}

	/**
	 * Checks whether the physical channel selection of each virtual channel is
	 * available, and selects the first enabled item if it is unavailable.
	 */
	private void refreshPhyChanSelection() {
		// Each virtual channel child is read through its own option source; children of other
		// types are skipped.
		for (Allocatable child : getAllocatable().getChildren()) {
			if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
				continue;
			}
			IAllocatableOptionSource optionSourceVir = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSourceVir.getOption("physicalChanSelect");
			// Only a disabled current selection is changed, and an enabled one is kept. Example:
			// with items A disabled and selected, B enabled and C enabled, the selection moves to
			// B.
			if (!option.getSelection().getEnabled()) {
				IItem item = getEnabledItem(option);
				// When no item is enabled, the disabled selection is left in place.
				if (item != null) {
					option.setSelection(item.getId());
				}
			}
		}
	}

	/**
	 * Get the option item that enabled.
	 *
	 * @param option
	 * @return null if not get, otherwise return the item.
	 */
	private IItem getEnabledItem(IOption option) {
		// Returns the first enabled item in the order getItems iterates, or null when the option
		// is null or no item is enabled.
		if (option == null) {
			return null;
		}

		for (Iterator<?> i = option.getItems().iterator(); i.hasNext();) {
			IItem item = (IItem) i.next();
			if (item.getEnabled()) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Refills the info label whenever the voltage combo's selection changes; the label and combo
	 * are fixed when the listener is created.
	 */
	protected class SelfDiagnosticVoltageListener extends SelectionAdapter {

		private Label lblInfo;
		private Combo comboInputSelection;

		public SelfDiagnosticVoltageListener(Label lblInfo,
				Combo comboInputSelection) {
			this.lblInfo = lblInfo;
			this.comboInputSelection = comboInputSelection;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			setSelfDiagnosticVoltageInfo(lblInfo, comboInputSelection);
		}
	}

	/**
	 * Attached to both the scan group combo and the unused start trigger check box of one group,
	 * so a change to either refreshes that group's info label.
	 */
	protected class StartTriggerInfoListener extends SelectionAdapter {

		private Label lblInfo;
		private Combo comboScanGrp;
		private Button startTriggerUnused;

		public StartTriggerInfoListener(Label lblInfo, Combo comboScanGrp,
				Button startTriggerUnused) {
			this.lblInfo = lblInfo;
			this.comboScanGrp = comboScanGrp;
			this.startTriggerUnused = startTriggerUnused;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			setStartTriggerInfo(lblInfo, comboScanGrp, startTriggerUnused);
		}
	}

	/**
	 * Set text of selfDiagnosticVoltageInfo depending to selected item of
	 * combo: SelfDiagnosticVoltageSelect.
	 *
	 * @param lblInfo
	 * @param comboInputSelection
	 */
	protected void setSelfDiagnosticVoltageInfo(Label lblInfo,
			Combo comboInputSelection) {
		// A null label returns at once; the combo is read without a null test.
		if (lblInfo == null) {
			return;
		}

		// The level 0 channel is substituted into the chosen message through MessagesIP1.bind.
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		// The combo's visible text is compared with the eight voltageLevel_type strings in turn,
		// and the first match picks the info message with the same number; text equal to
		// voltageLevel_type3, for example, selects SelfDiagnosticVoltageInfo3.
		if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type0)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo0, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type1)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo1, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type2)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo2, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type3)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo3, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type4)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo4, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type5)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo5, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type6)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo6, unit));
		} else if (comboInputSelection.getText().equals(
				MessagesIP1.voltageLevel_type7)) {
			lblInfo.setText(MessagesIP1.bind(MessagesIP1.SelfDiagnosticVoltageInfo7, unit));
		} else {
			// Any other text, including an empty combo, clears the label.
			lblInfo.setText("");
		}
	}

	/**
	 * Set text of labelStartTriggerInfo depending to selected item of combo:
	 * ScanGroupA/B and used button UnusedStarTrigger.
	 *
	 * @param lblInfo
	 * @param comboScanGrp
	 * @param startTriggerUnused
	 */
	protected void setStartTriggerInfo(Label lblInfo, Combo comboScanGrp,
			Button startTriggerUnused) {
		// A null label returns at once; the combo and check box are read without null tests.
		if (lblInfo == null) {
			return;
		}

		// Three combo texts are handled, each with two messages chosen by the check box: unchecked
		// picks the odd-numbered message and checked the even one. For example, scanGroupItem1
		// with the box checked gives startTriggerInfo4. Any other combo text leaves the label
		// unchanged.
		if (comboScanGrp.getText().equals(MessagesIP1.scanGroupItem0)) {
			if (!startTriggerUnused.getSelection()) {
				lblInfo.setText(MessagesIP1.startTriggerInfo1);
			} else {
				lblInfo.setText(MessagesIP1.startTriggerInfo2);
			}
		} else if (comboScanGrp.getText().equals(MessagesIP1.scanGroupItem1)) {
			if (!startTriggerUnused.getSelection()) {
				lblInfo.setText(MessagesIP1.startTriggerInfo3);
			} else {
				lblInfo.setText(MessagesIP1.startTriggerInfo4);
			}
		} else if (comboScanGrp.getText().equals(MessagesIP1.scanGroupItem2)) {
			if (!startTriggerUnused.getSelection()) {
				lblInfo.setText(MessagesIP1.startTriggerInfo5);
			} else {
				lblInfo.setText(MessagesIP1.startTriggerInfo6);
			}
		}
	}
}
