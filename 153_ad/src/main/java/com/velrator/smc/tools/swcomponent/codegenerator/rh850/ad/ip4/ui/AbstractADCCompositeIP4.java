package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract because subclasses must supply the panels for one diag virtual channel, for the diag
 * scan group tab and for one accumulation channel through addSGVirChanUI, addSGDiagUI and
 * addASFUI; the other widgets are built here or inherited.
 */
public abstract class AbstractADCCompositeIP4 extends AbstractADCComposite {
	
	/**
	 * Check button for using the diag scan group; initializeUI binds it to the checked item of
	 * optUseScanGroupSG, and its selection listener adds or removes the diag tab and rebuilds the
	 * diag virtual channel list.
	 */
	protected Button btnUseScanGroupSG;
	protected Label lblStartEndPointerSG;
	/**
	 * Read-only combo bound to optStartEndPointerSG; every modification rebuilds the diag virtual
	 * channel list, because the i0to0 and i0to2 items of that option decide which channels are
	 * listed.
	 */
	protected Combo cmbStartEndPointerSG;
	/**
	 * Outer one-column group: the eight-column grid of AN check buttons (grpSGVirChanSetting1)
	 * sits above the row holding the diag channel list and its panel (grpSGVirChanSetting2).
	 */
	protected Group grpSGVirChanSetting;
	protected Composite grpSGVirChanSetting1;
	protected Composite grpSGVirChanSetting2;
	/**
	 * Entries are the texts stored as values in tabsSGVirChan; selecting one disposes the shown
	 * panel and builds SGvirChanItemComposite for that entry's channel.
	 */
	protected List sGvirChanList;
	/**
	 * Fixed parent for the per-channel panel; the capitalized SGvirChanItemComposite field is the
	 * panel created inside it, which is disposed and recreated on every rebuild or selection.
	 */
	protected Composite sGvirChanItemComposite;
	/**
	 * Forty check buttons, four for each group digit 0 to 9; initializeUI binds each to the
	 * checked item of the matching optANn option or disposes it when that option is null.
	 */
	protected Button btnANn00;
	protected Button btnANn01;
	protected Button btnANn02;
	protected Button btnANn03;
	protected Button btnANn10;
	protected Button btnANn11;
	protected Button btnANn12;
	protected Button btnANn13;
	protected Button btnANn20;
	protected Button btnANn21;
	protected Button btnANn22;
	protected Button btnANn23;
	protected Button btnANn30;
	protected Button btnANn31;
	protected Button btnANn32;
	protected Button btnANn33;
	protected Button btnANn40;
	protected Button btnANn41;
	protected Button btnANn42;
	protected Button btnANn43;
	protected Button btnANn50;
	protected Button btnANn51;
	protected Button btnANn52;
	protected Button btnANn53;
	protected Button btnANn60;
	protected Button btnANn61;
	protected Button btnANn62;
	protected Button btnANn63;
	protected Button btnANn70;
	protected Button btnANn71;
	protected Button btnANn72;
	protected Button btnANn73;
	protected Button btnANn80;
	protected Button btnANn81;
	protected Button btnANn82;
	protected Button btnANn83;
	protected Button btnANn90;
	protected Button btnANn91;
	protected Button btnANn92;
	protected Button btnANn93;
	/**
	 * Enable checks for the T&H group A and B start triggers, bound in initializeUI to
	 * optEnableHoldControlA and optEnableHoldControlB when those options exist.
	 */
	protected Button btnEnableTHA;
	protected Button btnEnableTHB;
	/**
	 * Group B radio buttons for T&H channels 0 to 3; the Unused and group A radios and the labels
	 * of those channels are inherited.
	 */
	protected Button btnTH0GrpB;
	protected Button btnTH1GrpB;
	protected Button btnTH2GrpB;
	protected Button btnTH3GrpB;
	/**
	 * TH4 and TH5 rows: a label plus a bordered composite holding three radio buttons each, laid
	 * out like TH0 to TH3 and bound by initThSettingGrpUI.
	 */
	protected Label lblTH4;
	protected Composite cmpTH4;
	protected Button btnTH4Unused;
	protected Button btnTH4GrpA;
	protected Button btnTH4GrpB;
	/**
	 * Empty spacer between the TH4 and TH5 cells of the nine-column T&H grid; kept in a field,
	 * unlike the two spacers of the earlier rows.
	 */
	protected Label lbltmp2;
	protected Label lblTH5;
	protected Composite cmpTH5;
	protected Button btnTH5Unused;
	protected Button btnTH5GrpA;
	protected Button btnTH5GrpB;
	/**
	 * Group B block of the advanced section; disposed together with grpThSetting and grpThGroupA
	 * in initializeUI for unit 3.
	 */
	protected Group grpThGroupB;
	protected Label lblScanGroupB;
	protected Combo cmbScanGroupB;
	protected Label lblGroupBHoldMode;
	protected Combo cmbGroupBHoldModeSelect;
	/**
	 * Colored info label for group B: initializeUI fills it from the current cmbScanGroupB text, a
	 * THScanGrpSelectListener updates it on each scan group selection, and its enablement follows
	 * optGrpBStartTrigger.
	 */
	protected Label lblThGrpBTriggerInfo;
	/**
	 * Priority row of the external analog multiplexer group, bound to optExtrAnalPriority when
	 * that option exists.
	 */
	protected Label lblExtrAnalPriority;
	protected Combo cmbExtrAnalPriority;
	/**
	 * Accumulation group; initializeUI disposes it, and with it aSFList and the ASF panels, for
	 * any unit other than 0.
	 */
	protected Group grpASFSetting;
	protected Label lblASFInfo;
	protected Label lblCountUpTag;
	protected Combo cmbCountUpTag;
	protected Label lblCountTimes;
	protected Combo cmbCountTimes;
	protected Button btnEnableAccu;
	protected Composite grpASFSetting2;
	/**
	 * Entries are tabsASF values, ordered by the number at their end; selecting one rebuilds
	 * ASFComposite for that channel.
	 */
	protected List aSFList;
	/**
	 * Fixed parent for the per-channel ASF panel ASFComposite, which is recreated on each rebuild
	 * or selection.
	 */
	protected Composite aSFComposite;
	/**
	 * Diag scan group row of the valid edge group: label, combo bound to
	 * optValidEdgeScanGroupDiag, and an info label whose visibility follows the diag scan group
	 * check.
	 */
	protected Label lblValidEdgeScanGroupDiag;
	protected Combo cmbValidEdgeScanGroupDiag;
	protected Label lblEffectiveEdgeScanGroupDiagInfo;

	/**
	 * Options looked up by key in initializeOption; a null value means the option source has no
	 * such option, and initializeUI then skips the binding or, for the AN buttons, disposes the
	 * widget.
	 */
	protected IOption optUseScanGroupSG;
	protected IOption optStartEndPointerSG;
	
	/**
	 * Filled from keys ANn00 to ANn93; the two digits match the button and field names one for
	 * one.
	 */
	protected IOption optANn00;
	protected IOption optANn01;
	protected IOption optANn02;
	protected IOption optANn03;
	
	protected IOption optANn10;
	protected IOption optANn11;
	protected IOption optANn12;
	protected IOption optANn13;
	
	protected IOption optANn20;
	protected IOption optANn21;
	protected IOption optANn22;
	protected IOption optANn23;
	
	protected IOption optANn30;
	protected IOption optANn31;
	protected IOption optANn32;
	protected IOption optANn33;
	
	protected IOption optANn40;
	protected IOption optANn41;
	protected IOption optANn42;
	protected IOption optANn43;
	
	protected IOption optANn50;
	protected IOption optANn51;
	protected IOption optANn52;
	protected IOption optANn53;
	
	protected IOption optANn60;
	protected IOption optANn61;
	protected IOption optANn62;
	protected IOption optANn63;
	
	protected IOption optANn70;
	protected IOption optANn71;
	protected IOption optANn72;
	protected IOption optANn73;
	
	protected IOption optANn80;
	protected IOption optANn81;
	protected IOption optANn82;
	protected IOption optANn83;
	
	protected IOption optANn90;
	protected IOption optANn91;
	protected IOption optANn92;
	protected IOption optANn93;
	
	/**
	 * T&H channels 4 and 5; each option carries the items Disable, gprA and gprB that
	 * initThSettingGrpUI binds to the Unused, group A and group B radios.
	 */
	protected IOption optTH4;
	protected IOption optTH5;
	
	/**
	 * Group A and B enable options plus the group B scan group and start trigger; the matching
	 * group A scan group and trigger options are stored in inherited fields.
	 */
	protected IOption optEnableHoldControlA;
	protected IOption optEnableHoldControlB;
	protected IOption optGrpBScanGroup;
	protected IOption optGrpBStartTrigger;

	/**
	 * Priority option of the external analog multiplexer, looked up under the key
	 * ExternalPriority.
	 */
	protected IOption optExtrAnalPriority;

	/**
	 * Accumulation tag, count and real-time update options; bound in initializeUI only while their
	 * widgets exist, which is the case for unit 0.
	 */
	protected IOption optAccuTag;
	protected IOption optAccuTimes;
	protected IOption optEnableAccu;
	
	/**
	 * Valid edge option of the diag scan group; its presence alone decides whether
	 * initEffectiveEdgeSettingUI binds the diag edge row.
	 */
	protected IOption optValidEdgeScanGroupDiag;

	/**
	 * Pixels per layout unit from calculateZoomFactor; 0 means not yet measured, which each
	 * builder that scales a size checks first.
	 */
	protected double zoomFactor;
	/**
	 * Maps a virtual channel string (the child's Level3 channel) to the text shown in
	 * sGvirChanList; replaced by a new map on each rebuild and used to turn a selected entry back
	 * into its channel.
	 */
	protected AbstractMap<String, String> tabsSGVirChan = new HashMap<>();
	/**
	 * Maps an accumulation channel string (a child's GTMTagTxt value) to its aSFList entry text;
	 * replaced by a new map on each rebuild of the list.
	 */
	protected AbstractMap<String, String> tabsASF = new HashMap<>();

	/**
	 * @wbp.parser.constructor
	 * @wbp.eval.method.parameter parent new Shell()
	 */
	public AbstractADCCompositeIP4(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Measures the width of a reference message in this composite's font and divides it by 60 for
	 * Japanese or 61 otherwise, giving the scale used for hard-coded sizes. Example: a width of
	 * 122 pixels in English gives 122 / 61 = 2.0, so a height of 1665 becomes 3330 pixels.
	 */
	protected void calculateZoomFactor() {
		// A GC holds a native graphics resource, so it is created only for this one measurement
		// and disposed right after it.
		GC gc = new GC(this);
		// Only the language code of the default locale is compared, so ja and ja_JP both count as
		// Japanese.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The cast makes the division floating point; with integer division a width of 100 over 61
		// would give 1 instead of about 1.64.
		zoomFactor = (double) gc.textExtent(MessagesIP4.lengthMessage).x / (isJa ? 60 : 61);
		gc.dispose();
	}

	/**
	 * Builds the basic section: a composite set as the section's client, one tab folder and, at
	 * index 0, the settings tab stacking the setting groups. The scan group, diag and AVSEG tabs
	 * are appended later by the tab helpers, after this first tab.
	 */
	protected void initBasicSectionGUI(Section section, int style) {

		// Measure once before the first size depends on zoomFactor; later builders skip the
		// measurement because the field is then nonzero.
		if(zoomFactor == 0){
			calculateZoomFactor();
		}
		
		/*
		 * Create Composite for Basic Section
		 */
		inbasicComposite = new Composite(section, style);
		toolkit.adapt(inbasicComposite);
		section.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));

		/*
		 * Create Tab Folder
		 */
		tabFolderBasic = new TabFolder(inbasicComposite, SWT.NONE);
		GridData gdTabFolderBasic = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Fixed tab folder height in zoom units, rounded up: zoom 1.5 gives ceil(2497.5) = 2498
		// pixels.
		gdTabFolderBasic.heightHint = (int)Math.ceil(1665*zoomFactor);
		tabFolderBasic.setLayoutData(gdTabFolderBasic);
		toolkit.adapt(tabFolderBasic);
		toolkit.paintBordersFor(tabFolderBasic);

		/*
		 * Create Setting Tab
		 */
		tbtSetting = new TabItem(tabFolderBasic, SWT.NONE);
		tbtSetting.setText(MessagesIP4.settingTab);

		compositeSetting = new Composite(tabFolderBasic, SWT.NONE);
		tbtSetting.setControl(compositeSetting);
		toolkit.paintBordersFor(compositeSetting);
		// One-column grid: the groups below stack top to bottom in creation order, so reordering
		// these calls reorders the groups on screen.
		compositeSetting.setLayout(new GridLayout(1, false));

		createCommonOperGrpGUI(compositeSetting, SWT.NONE);
		createSamplingContrGrpGUI(compositeSetting, SWT.NONE);
		createScanGroupSelectGUI(compositeSetting, SWT.NONE);
		createEffectiveEdgeSettingGUI(compositeSetting, SWT.NONE);
		createDNFSettingGrpGUI(compositeSetting, SWT.NONE);
		// Also creates the diag virtual channel group as a sibling, so that group ends up last in
		// the settings tab.
		createVirChanSettingGUI(compositeSetting, SWT.NONE);
	};

	/**
	 * Two-column group with a label and a read-only combo per row for suspend method, data format
	 * and addition count; no combo items are added here.
	 */
	protected void createCommonOperGrpGUI(Composite compositeSetting, int style) {
		/*
		 * Create common operation setting
		 */

		grpCommonOperationSetting = new Group(compositeSetting, style);
		grpCommonOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCommonOperationSetting.setText(MessagesIP2.grpCommonOperSetting);
		toolkit.adapt(grpCommonOperationSetting);
		toolkit.paintBordersFor(grpCommonOperationSetting);
		// Each label takes the first column and its combo the second, so every label/combo pair
		// forms one row.
		grpCommonOperationSetting.setLayout(new GridLayout(2, false));
		
		// Suspend
		lblSuspend = new Label(grpCommonOperationSetting, SWT.NONE);
		GridData gdlblSuspend = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSuspend.widthHint = lblWidth2;
		lblSuspend.setLayoutData(gdlblSuspend);
		// The suspend combo's text is later compared with MessagesIP4.lblAsynSuspend to decide
		// whether the diag scan group tab is shown.
		lblSuspend.setText("Suspend method");
		toolkit.adapt(lblSuspend, true, true);

		cmbSuspend = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbSuspend = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSuspend.widthHint = cmbWidth;
		cmbSuspend.setLayoutData(gdcmbSuspend);
		toolkit.adapt(cmbSuspend);
		toolkit.paintBordersFor(cmbSuspend);

		// Data format
		lblDataFormat = new Label(grpCommonOperationSetting, SWT.NONE);
		lblDataFormat.setText("Data format");
		toolkit.adapt(lblDataFormat, true, true);

		// Every data format change rebuilds the ASF list, which stays empty while the 12-bit
		// signed integer format is active in the dataFormatSelect option.
		cmbDataFormat = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbDataFormat = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbDataFormat.widthHint = cmbWidth;
		cmbDataFormat.setLayoutData(gdcmbDataFormat);
		toolkit.adapt(cmbDataFormat);
		toolkit.paintBordersFor(cmbDataFormat);

		// Addition count select
		lblAdditionCount = new Label(grpCommonOperationSetting, SWT.NONE);
		lblAdditionCount.setText("Addition count select");
		toolkit.adapt(lblAdditionCount, true, true);

		cmbAdditionCount = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbAdditionCount.widthHint = cmbWidth;
		cmbAdditionCount.setLayoutData(gdcmbAdditionCount);
		toolkit.adapt(cmbAdditionCount);
		toolkit.paintBordersFor(cmbAdditionCount);
	}

	/**
	 * Two-column group: the two check buttons share the first row, then the sampling period and
	 * extended sampling period label/combo rows follow.
	 */
	protected void createSamplingContrGrpGUI(Composite compositeSetting, int style) {
		/*
		 * Create Sampling Control Setting
		 */

		grpSamplingControlSetting = new Group(compositeSetting, style);
		grpSamplingControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSamplingControlSetting.setText(MessagesIP2.grpSamplingControlSetting);
		toolkit.adapt(grpSamplingControlSetting);
		toolkit.paintBordersFor(grpSamplingControlSetting);
		grpSamplingControlSetting.setLayout(new GridLayout(2, false));

		// buffer amplifier enable
		btnBufAmpEnable = new Button(grpSamplingControlSetting, SWT.CHECK);
		GridData gdbtnBufAmpEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBufAmpEnable.widthHint = lblWidth2;
		btnBufAmpEnable.setLayoutData(gdbtnBufAmpEnable);
		btnBufAmpEnable.setText("Buffer amplifier disable");
		btnBufAmpEnable.setSelection(true);
		toolkit.adapt(btnBufAmpEnable, true, true);

		// extend sampling selection
		btnExtSampling = new Button(grpSamplingControlSetting, SWT.CHECK);
		btnExtSampling.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnExtSampling.setText("Sampling period select");
		btnExtSampling.setSelection(true);
		toolkit.adapt(btnExtSampling, true, true);

		// sampling time
		lblSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingPeriod.widthHint = lblWidth2;
		lblSamplingPeriod.setLayoutData(gdLblSamplingPeriod);
		lblSamplingPeriod.setText("Sampling period");
		toolkit.adapt(lblSamplingPeriod, true, true);

		cmbSamplingPeriod = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSamplingPeriod.widthHint = cmbWidth;
		cmbSamplingPeriod.setLayoutData(gdCmbSamplingPeriod);
		toolkit.adapt(cmbSamplingPeriod);
		toolkit.paintBordersFor(cmbSamplingPeriod);

		// extended sampling time
		lblExtendedSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblExtendedSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblExtendedSamplingPeriod.widthHint = lblWidth2;
		lblExtendedSamplingPeriod.setLayoutData(gdLblExtendedSamplingPeriod);
		toolkit.adapt(lblExtendedSamplingPeriod, true, true);
		lblExtendedSamplingPeriod.setText("Extended sampling period");

		cmbExSamplingPeriod = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbExSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbExSamplingPeriod.widthHint = cmbWidth;
		cmbExSamplingPeriod.setLayoutData(gdCmbExSamplingPeriod);
		toolkit.adapt(cmbExSamplingPeriod);
		toolkit.paintBordersFor(cmbExSamplingPeriod);
	}

	/**
	 * Two-column group: a wrapping info label across both columns, then for each of scan groups 0
	 * to 3 a check spanning both columns and start and end pointer label/text rows; the group 4
	 * and diag rows are appended by initScanGrp4SelectGUI.
	 */
	protected void createScanGroupSelectGUI(Composite compositeSetting, int style) {
		/*
		 * Create Scan Group Selection
		 */

		grpScanGroupSelection = new Group(compositeSetting, style);
		grpScanGroupSelection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpScanGroupSelection.setText(MessagesIP2.grpScanGrpSelection);
		toolkit.adapt(grpScanGroupSelection);
		toolkit.paintBordersFor(grpScanGroupSelection);

		GridLayout glGrpScanGroupSelection = new GridLayout(2, false);
		grpScanGroupSelection.setLayout(glGrpScanGroupSelection);

		lblPointerSetInfo = new Label(grpScanGroupSelection, SWT.WRAP);
		GridData gdLblPointerSetInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// On a SWT.WRAP label the width hint sets the wrap width; without it the label would ask
		// for its whole text on one line.
		gdLblPointerSetInfo.widthHint = lblInfoWidth;
		lblPointerSetInfo.setLayoutData(gdLblPointerSetInfo);
		lblPointerSetInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPointerSetInfo.setText(MessagesIP2.lblPointerSetInfo);

		// Use scan group 0
		btnUseScanGroup0 = new Button(grpScanGroupSelection, SWT.CHECK);
		// Only scan group 0 starts checked, and every pointer text starts at 0; these are the
		// values shown until the widgets are bound.
		btnUseScanGroup0.setSelection(true);
		GridData gdbtnUseScanGroup0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup0.widthHint = cmbWidth;
		btnUseScanGroup0.setLayoutData(gdbtnUseScanGroup0);
		btnUseScanGroup0.setText("Use scan group 0");
		toolkit.adapt(btnUseScanGroup0, true, true);

		// start pointer
		lblStartPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer0.widthHint = lblWidth2;
		lblStartPointer0.setLayoutData(gdLblStartPointer0);
		lblStartPointer0.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer0, true, true);

		// Changes to any start or end pointer text, and clicks on any Use scan group button,
		// rebuild the ASF list through the listeners added in installListeners.
		txtStartPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer0.setText("0");
		GridData gdtxtStartPointer0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer0.widthHint = txtWidth;
		txtStartPointer0.setLayoutData(gdtxtStartPointer0);
		toolkit.adapt(txtStartPointer0, true, true);

		// end pointer
		lblEndPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer0.widthHint = lblWidth2;
		lblEndPointer0.setLayoutData(gdLblEndPointer0);
		lblEndPointer0.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer0, true, true);

		txtEndPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer0.setText("0");
		GridData gdtxtEndPointer0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer0.widthHint = txtWidth;
		txtEndPointer0.setLayoutData(gdtxtEndPointer0);
		toolkit.adapt(txtEndPointer0, true, true);

		// Use scan group 1
		btnUseScanGroup1 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdbtnUseScanGroup1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup1.widthHint = cmbWidth;
		btnUseScanGroup1.setLayoutData(gdbtnUseScanGroup1);
		btnUseScanGroup1.setText("Use scan group 1");
		toolkit.adapt(btnUseScanGroup1, true, true);

		// start pointer
		lblStartPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer1.widthHint = cmbWidth;
		lblStartPointer1.setLayoutData(gdLblStartPointer1);
		lblStartPointer1.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer1, true, true);

		txtStartPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer1.setText("0");
		GridData gdtxtStartPointer1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer1.widthHint = txtWidth;
		txtStartPointer1.setLayoutData(gdtxtStartPointer1);
		toolkit.adapt(txtStartPointer1, true, true);

		// end pointer
		lblEndPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer1.widthHint = lblWidth2;
		lblEndPointer1.setLayoutData(gdLblEndPointer1);
		lblEndPointer1.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer1, true, true);

		txtEndPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer1.setText("0");
		GridData gdtxtEndPointer1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer1.widthHint = txtWidth;
		txtEndPointer1.setLayoutData(gdtxtEndPointer1);
		toolkit.adapt(txtEndPointer1, true, true);

		// Use scan group 2
		btnUseScanGroup2 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdbtnUseScanGroup2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup2.widthHint = lblWidth2;
		btnUseScanGroup2.setLayoutData(gdbtnUseScanGroup2);
		btnUseScanGroup2.setText("Use scan group 2");
		toolkit.adapt(btnUseScanGroup2, true, true);

		// start pointer
		lblStartPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer2.widthHint = cmbWidth;
		lblStartPointer2.setLayoutData(gdLblStartPointer2);
		lblStartPointer2.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer2, true, true);

		txtStartPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer2.setText("0");
		GridData gdtxtStartPointer2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer2.widthHint = txtWidth;
		txtStartPointer2.setLayoutData(gdtxtStartPointer2);
		toolkit.adapt(txtStartPointer2, true, true);

		// end pointer
		lblEndPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer2.widthHint = lblWidth2;
		lblEndPointer2.setLayoutData(gdLblEndPointer2);
		lblEndPointer2.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer2, true, true);

		txtEndPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer2.setText("0");
		GridData gdtxtEndPointer2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer2.widthHint = txtWidth;
		txtEndPointer2.setLayoutData(gdtxtEndPointer2);
		toolkit.adapt(txtEndPointer2, true, true);

		// Use scan group 3
		btnUseScanGroup3 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdbtnUseScanGroup3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup3.widthHint = lblWidth2;
		btnUseScanGroup3.setLayoutData(gdbtnUseScanGroup3);
		btnUseScanGroup3.setText("Use scan group 3");
		toolkit.adapt(btnUseScanGroup3, true, true);

		// start pointer
		lblStartPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer3.widthHint = lblWidth2;
		lblStartPointer3.setLayoutData(gdLblStartPointer3);
		lblStartPointer3.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer3, true, true);

		txtStartPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer3.setText("0");
		GridData gdtxtStartPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer3.widthHint = txtWidth;
		txtStartPointer3.setLayoutData(gdtxtStartPointer3);
		toolkit.adapt(txtStartPointer3, true, true);

		// end pointer
		lblEndPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer3.widthHint = lblWidth2;
		lblEndPointer3.setLayoutData(gdLblEndPointer3);
		lblEndPointer3.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer3, true, true);

		txtEndPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer3.setText("0");
		GridData gdtxtEndPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer3.widthHint = txtWidth;
		txtEndPointer3.setLayoutData(gdtxtEndPointer3);
		toolkit.adapt(txtEndPointer3, true, true);

		// Must run after the group 0 to 3 rows so that the group 4 and diag rows follow them in
		// the same two-column grid.
		initScanGrp4SelectGUI(grpScanGroupSelection);
	}

	/**
	 * Three-column group with one row per scan group 0 to 4 and one for the diag scan group: a
	 * label, a read-only combo and a colored info label.
	 */
	protected void createEffectiveEdgeSettingGUI(Composite compositeSetting, int style){
		/*
		 * Create Effective Edge Setting
		 */

		grpEffectiveEdgeSetting = new Group(compositeSetting, style);
		grpEffectiveEdgeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpEffectiveEdgeSetting.setText(MessagesIP4.grpValidEdgeSetting);
		grpEffectiveEdgeSetting.setLayout(new GridLayout(3, false));
		toolkit.adapt(grpEffectiveEdgeSetting);
		toolkit.paintBordersFor(grpEffectiveEdgeSetting);
		
		lblEffectiveEdgeSG0 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		// The GridData objects made here for the scan group 0 label and combo are reused by every
		// later row, so all labels get lblWidth2 and all combos cmbWidth.
		GridData gdlblValidEdgeScanGroup = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblValidEdgeScanGroup.widthHint = lblWidth2;
		lblEffectiveEdgeSG0.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG0, true, true);
		lblEffectiveEdgeSG0.setText("Valid edge of scan group 0");
		
		cmbEffectiveEdgeSG0 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		GridData gdcmbValidEdgeScanGroup = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbValidEdgeScanGroup.widthHint = cmbWidth;
		cmbEffectiveEdgeSG0.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG0);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG0);
		
		lblEffectiveEdgeSG0Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG0Info = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSG0Info.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSG0Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG0Info.setLayoutData(gdLblEffectiveSG0Info);
		// bind fills the message's placeholder with the scan group number, "0" here and "1" to "4"
		// in the rows below.
		lblEffectiveEdgeSG0Info.setText(MessagesIP4.bind(MessagesIP4.lblEffectiveEdgeSGn, "0"));
		
		lblEffectiveEdgeSG1 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG1.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG1, true, true);
		lblEffectiveEdgeSG1.setText("Valid edge of scan group 1");
		
		cmbEffectiveEdgeSG1 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG1.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG1);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG1);
		
		lblEffectiveEdgeSG1Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG1Info = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSG1Info.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSG1Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG1Info.setLayoutData(gdLblEffectiveSG1Info);
		lblEffectiveEdgeSG1Info.setText(MessagesIP4.bind(MessagesIP4.lblEffectiveEdgeSGn, "1"));
		
		lblEffectiveEdgeSG2 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG2.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG2, true, true);
		lblEffectiveEdgeSG2.setText("Valid edge of scan group 2");
		
		cmbEffectiveEdgeSG2 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG2.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG2);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG2);
		
		lblEffectiveEdgeSG2Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG2Info = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSG2Info.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSG2Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG2Info.setLayoutData(gdLblEffectiveSG2Info);
		lblEffectiveEdgeSG2Info.setText(MessagesIP4.bind(MessagesIP4.lblEffectiveEdgeSGn, "2"));
		
		lblEffectiveEdgeSG3 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG3.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG3, true, true);
		lblEffectiveEdgeSG3.setText("Valid edge of scan group 3");
		
		cmbEffectiveEdgeSG3 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG3.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG3);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG3);
		
		lblEffectiveEdgeSG3Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG3Info = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSG3Info.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSG3Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG3Info.setLayoutData(gdLblEffectiveSG3Info);
		lblEffectiveEdgeSG3Info.setText(MessagesIP4.bind(MessagesIP4.lblEffectiveEdgeSGn, "3"));
		
		lblEffectiveEdgeSG4 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG4.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG4, true, true);
		lblEffectiveEdgeSG4.setText("Valid edge of scan group 4");
		
		cmbEffectiveEdgeSG4 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG4.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG4);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG4);
		
		lblEffectiveEdgeSG4Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG4Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG4Info = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSG4Info.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSG4Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG4Info.setLayoutData(gdLblEffectiveSG4Info);
		lblEffectiveEdgeSG4Info.setText(MessagesIP4.bind(MessagesIP4.lblEffectiveEdgeSGn, "4"));
		
		lblValidEdgeScanGroupDiag = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblValidEdgeScanGroupDiag.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblValidEdgeScanGroupDiag, true, true);
		lblValidEdgeScanGroupDiag.setText("Valid edge of diag scan group (SG-Diag)");
		
		cmbValidEdgeScanGroupDiag = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbValidEdgeScanGroupDiag.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbValidEdgeScanGroupDiag);
		toolkit.paintBordersFor(cmbValidEdgeScanGroupDiag);

		lblEffectiveEdgeScanGroupDiagInfo = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeScanGroupDiagInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSGDiagInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblEffectiveSGDiagInfo.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSGDiagInfo.widthHint = lblWidth * 2;
		lblEffectiveEdgeScanGroupDiagInfo.setLayoutData(gdLblEffectiveSGDiagInfo);
		// The diag info label has no number to fill in; initEffectiveEdgeSettingUI shows or hides
		// it with the diag scan group check.
		lblEffectiveEdgeScanGroupDiagInfo.setText(MessagesIP4.lblEffectiveEdgeSGDiag);
	}

	/**
	 * Appends the scan group 4 rows and the diag scan group rows to the given two-column
	 * composite, continuing the grid begun by createScanGroupSelectGUI. The diag row takes a
	 * read-only combo for its start/end pointer instead of two text fields.
	 */
	protected void initScanGrp4SelectGUI(Composite scanComplst) {
		btnUseScanGroup4 = new Button(scanComplst, SWT.CHECK);
		GridData gdbtnUseScanGroup4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup4.widthHint = lblWidth2;
		btnUseScanGroup4.setLayoutData(gdbtnUseScanGroup4);
		btnUseScanGroup4.setText("Use scan group 4");
		toolkit.adapt(btnUseScanGroup4, true, true);
		
		lblStartPointer4 = new Label(scanComplst, SWT.NONE);
		GridData gdLblStartPointer4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer4.widthHint = lblWidth2;
		lblStartPointer4.setLayoutData(gdLblStartPointer4);
		lblStartPointer4.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer4, true, true);
		
		txtStartPointer4 = new Text(scanComplst, SWT.BORDER);
		txtStartPointer4.setText("0");
		GridData gdtxtStartPointer4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer4.widthHint = txtWidth;
		txtStartPointer4.setLayoutData(gdtxtStartPointer4);
		toolkit.adapt(txtStartPointer4, true, true);
		
		lblEndPointer4 = new Label(scanComplst, SWT.NONE);
		GridData gdLblEndPointer4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer4.widthHint = lblWidth2;
		lblEndPointer4.setLayoutData(gdLblEndPointer4);
		lblEndPointer4.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer4, true, true);
		
		txtEndPointer4 = new Text(scanComplst, SWT.BORDER);
		txtEndPointer4.setText("0");
		GridData gdTxtEndPointer4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtEndPointer4.widthHint = txtWidth;
		txtEndPointer4.setLayoutData(gdTxtEndPointer4);
		toolkit.adapt(txtEndPointer4, true, true);
		
		// The diag check spans both columns and fills them, with a wider hint (twice lblWidth)
		// than the other Use scan group checks.
		btnUseScanGroupSG = new Button(scanComplst, SWT.CHECK);
		GridData gdbtnUseScanGroupSG = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroupSG.widthHint = lblWidth * 2;
		btnUseScanGroupSG.setLayoutData(gdbtnUseScanGroupSG);
		btnUseScanGroupSG.setText("Use diag scan group (SG-Diag)");
		toolkit.adapt(btnUseScanGroupSG, true, true);

		lblStartEndPointerSG = new Label(scanComplst, SWT.NONE);
		GridData gdlblStartEndPointerSG = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblStartEndPointerSG.widthHint = lblWidth2;
		lblStartEndPointerSG.setLayoutData(gdlblStartEndPointerSG);
		lblStartEndPointerSG.setText("Start/end pointer of virtual channel");
		toolkit.adapt(lblStartEndPointerSG, true, true);

		cmbStartEndPointerSG = new Combo(scanComplst, SWT.READ_ONLY);
		GridData gdcmbStartEndPointerSG4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbStartEndPointerSG4.widthHint = cmbWidth;
		cmbStartEndPointerSG.setLayoutData(gdcmbStartEndPointerSG4);
		toolkit.adapt(cmbStartEndPointerSG);
		toolkit.paintBordersFor(cmbStartEndPointerSG);
	}
	
	/**
	 * Five-column group: the five NFEN check buttons fill the first row, then the sampling clock
	 * and sampling count rows each put a label across two columns and a combo across three.
	 */
	protected void createDNFSettingGrpGUI(Composite compositeSetting, int style) {
		/*
		 * Create DNF Setting
		 */

		grpDNFSetting = new Group(compositeSetting, style);
		grpDNFSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDNFSetting.setText(MessagesIP4.grpNoiseFilterSetting);
		grpDNFSetting.setLayout(new GridLayout(5, false));
		toolkit.adapt(grpDNFSetting);
		toolkit.paintBordersFor(grpDNFSetting);
		
		btnNFEN0 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half of lblWidth2 per check, using integer division: lblWidth2 = 200 or 201 both give
		// 100 pixels.
		gdBtnNFEN0.widthHint = lblWidth2/2;
		btnNFEN0.setLayoutData(gdBtnNFEN0);
		toolkit.adapt(btnNFEN0, true, true);
		btnNFEN0.setText("NFEN0");
		
		btnNFEN1 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnNFEN1.widthHint = lblWidth2/2;
		btnNFEN1.setLayoutData(gdBtnNFEN1);
		toolkit.adapt(btnNFEN1, true, true);
		btnNFEN1.setText("NFEN1");
		
		btnNFEN2 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnNFEN2.widthHint = lblWidth2/2;
		btnNFEN2.setLayoutData(gdBtnNFEN2);
		toolkit.adapt(btnNFEN2, true, true);
		btnNFEN2.setText("NFEN2");
		
		btnNFEN3 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnNFEN3.widthHint = lblWidth2/2;
		btnNFEN3.setLayoutData(gdBtnNFEN3);
		toolkit.adapt(btnNFEN3, true, true);
		btnNFEN3.setText("NFEN3");
		
		btnNFEN4 = new Button(grpDNFSetting, SWT.CHECK);
		// Only the last check grabs horizontal space, so spare width goes to the end of the row
		// rather than between the buttons.
		GridData gdBtnNFEN4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnNFEN4.widthHint = lblWidth2/2;
		btnNFEN4.setLayoutData(gdBtnNFEN4);
		toolkit.adapt(btnNFEN4, true, true);
		btnNFEN4.setText("NFEN4");

		// PreSampling Clock
		lblSamplingClock = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblSamplingClock.widthHint = lblWidth2;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		toolkit.adapt(lblSamplingClock, true, true);
		lblSamplingClock.setText("Sampling clock");

		cmbSamplingClock = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdCmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdCmbSamplingClock);
		toolkit.adapt(cmbSamplingClock);
		toolkit.paintBordersFor(cmbSamplingClock);
		
		// Sampling Count
		lblSamplingCount = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblSamplingCount.widthHint = lblWidth2;
		lblSamplingCount.setLayoutData(gdLblSamplingCount);
		toolkit.adapt(lblSamplingCount, true, true);
		lblSamplingCount.setText("Sampling count");

		cmbSamplingCount = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdCmbSamplingCount.widthHint = cmbWidth;
		cmbSamplingCount.setLayoutData(gdCmbSamplingCount);
		toolkit.adapt(cmbSamplingCount);
		toolkit.paintBordersFor(cmbSamplingCount);
	}
	
	/**
	 * Builds the two-column virtual channel group (list on the left, item panel on the right),
	 * then the diag virtual channel group below it in the same parent.
	 */
	protected void createVirChanSettingGUI(Composite compositeSetting, int style) {
	
		// Same lazy measurement as in initBasicSectionGUI, so the scaled heights below are right
		// even when this builder runs first.
		if(zoomFactor == 0){
			calculateZoomFactor();			
		}
		
		/*
		 * Create Virtual Channel Setting
		 */
		grpVirChanSetting = new Group(compositeSetting, style);
		grpVirChanSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpVirChanSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpVirChanSetting.setLayoutData(gdGrpVirChanSetting);
		grpVirChanSetting.setText(MessagesIP4.grpVirChanSetting);
		toolkit.adapt(grpVirChanSetting);
		toolkit.paintBordersFor(grpVirChanSetting);
	
			/*
			 * Virtual Channel List
			 */
		virChanList = new List(grpVirChanSetting, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdVirChanList = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdVirChanList.widthHint = virChanListWidth;
		// List height 320 and panel height 340 in zoom units, rounded up: zoom 2.0 gives 640 and
		// 680 pixels.
		gdVirChanList.heightHint = (int)Math.ceil(320*zoomFactor);
		virChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(virChanList, true, true);

			/*
			 * Virtual Channel Items
			 */
		virChanItemComposite = new Composite(grpVirChanSetting, SWT.NONE);
		virChanItemComposite.setLayout(new GridLayout(3, false));
		GridData gdVirChanItemComposite = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gdVirChanItemComposite.heightHint =(int)Math.ceil(340*zoomFactor);
		virChanItemComposite.setLayoutData(gdVirChanItemComposite);
		toolkit.adapt(virChanItemComposite);
		toolkit.paintBordersFor(virChanItemComposite);
		
		// Passes compositeSetting, not grpVirChanSetting, so the diag group becomes a sibling
		// under this group in the settings tab rather than a child inside it.
		initSGVirChanSettingGUI(compositeSetting, style);
	}
	
	/**
	 * Builds the diag virtual channel group: an eight-column grid of the forty AN check buttons,
	 * then a two-column row holding sGvirChanList and the fixed panel parent
	 * sGvirChanItemComposite.
	 */
	protected void initSGVirChanSettingGUI(Composite compositeSetting, int style){
		grpSGVirChanSetting = new Group(compositeSetting, style);
		grpSGVirChanSetting.setLayout(new GridLayout(1, false));
		GridData gdGrpVirChanSetting = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		grpSGVirChanSetting.setLayoutData(gdGrpVirChanSetting);
		grpSGVirChanSetting.setText(MessagesIP4.grpSGVirChanSetting);
		toolkit.adapt(grpSGVirChanSetting);
		toolkit.paintBordersFor(grpSGVirChanSetting);
		
		grpSGVirChanSetting1 = new Composite(grpSGVirChanSetting, style);
		// Eight columns and forty buttons give five full rows: ANn00 to ANn13 in the first, ANn20
		// to ANn33 in the second, and so on; a button disposed in initializeUI lets the later
		// buttons move up one cell.
		grpSGVirChanSetting1.setLayout(new GridLayout(8, false));
		GridData gdGrpVirChanSetting1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		grpSGVirChanSetting1.setLayoutData(gdGrpVirChanSetting1);
		toolkit.adapt(grpSGVirChanSetting1);
		toolkit.paintBordersFor(grpSGVirChanSetting1);
		
	    btnANn00 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn00 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn00.widthHint = btnWidth;
		btnANn00.setLayoutData(gdbtnANn00);
		btnANn00.setText("AN{#n}00");
		toolkit.adapt(btnANn00, true, true);

		btnANn01 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn01 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn01.widthHint = btnWidth;
		btnANn01.setLayoutData(gdbtnANn01);
		btnANn01.setText("AN{#n}01");
		toolkit.adapt(btnANn01, true, true);

		btnANn02 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn02 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn02.widthHint = btnWidth;
		btnANn02.setLayoutData(gdbtnANn02);
		btnANn02.setText("AN{#n}02");
		toolkit.adapt(btnANn02, true, true);

		btnANn03 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn03 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn03.widthHint = btnWidth;
		btnANn03.setLayoutData(gdbtnANn03);
		btnANn03.setText("AN{#n}03");
		toolkit.adapt(btnANn03, true, true);

		btnANn10 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn10.widthHint = btnWidth;
		btnANn10.setLayoutData(gdbtnANn10);
		btnANn10.setText("AN{#n}10");
		toolkit.adapt(btnANn10, true, true);
		
		btnANn11 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn11.widthHint = btnWidth;
		btnANn11.setLayoutData(gdbtnANn11);
		btnANn11.setText("AN{#n}11");
		toolkit.adapt(btnANn11, true, true);

		btnANn12 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn12.widthHint = btnWidth;
		btnANn12.setLayoutData(gdbtnANn12);
		btnANn12.setText("AN{#n}12");
		toolkit.adapt(btnANn12, true, true);
		
		btnANn13 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn13.widthHint = btnWidth;
		btnANn13.setLayoutData(gdbtnANn13);
		btnANn13.setText("AN{#n}13");
		toolkit.adapt(btnANn13, true, true);
		
		btnANn20 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn20.widthHint = btnWidth;
		btnANn20.setLayoutData(gdbtnANn20);
		btnANn20.setText("AN{#n}20");
		toolkit.adapt(btnANn20, true, true);
		
		btnANn21 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn21.widthHint = btnWidth;
		btnANn21.setLayoutData(gdbtnANn21);
		btnANn21.setText("AN{#n}21");
		toolkit.adapt(btnANn21, true, true);

		btnANn22 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn22.widthHint = btnWidth;
		btnANn22.setLayoutData(gdbtnANn22);
		btnANn22.setText("AN{#n}22");
		toolkit.adapt(btnANn22, true, true);
		
		btnANn23 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn23.widthHint = btnWidth;
		btnANn23.setLayoutData(gdbtnANn23);
		btnANn23.setText("AN{#n}23");
		toolkit.adapt(btnANn23, true, true);
		
		btnANn30 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn30.widthHint = btnWidth;
		btnANn30.setLayoutData(gdbtnANn30);
		btnANn30.setText("AN{#n}30");
		toolkit.adapt(btnANn30, true, true);
		
		btnANn31 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn31.widthHint = btnWidth;
		btnANn31.setLayoutData(gdbtnANn31);
		btnANn31.setText("AN{#n}31");
		toolkit.adapt(btnANn31, true, true);
		
		btnANn32 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn32.widthHint = btnWidth;
		btnANn32.setLayoutData(gdbtnANn32);
		btnANn32.setText("AN{#n}32");
		toolkit.adapt(btnANn32, true, true);
		
		btnANn33 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn33.widthHint = btnWidth;
		btnANn33.setLayoutData(gdbtnANn33);
		btnANn33.setText("AN{#n}33");
		toolkit.adapt(btnANn33, true, true);
		
		btnANn40 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn40 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn40.widthHint = btnWidth;
		btnANn40.setLayoutData(gdbtnANn40);
		btnANn40.setText("AN{#n}40");
		toolkit.adapt(btnANn40, true, true);
		
		btnANn41 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn41.widthHint = btnWidth;
		btnANn41.setLayoutData(gdbtnANn41);
		btnANn41.setText("AN{#n}41");
		toolkit.adapt(btnANn41, true, true);
		
		btnANn42 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn42.widthHint = btnWidth;
		btnANn42.setLayoutData(gdbtnANn42);
		btnANn42.setText("AN{#n}42");
		toolkit.adapt(btnANn42, true, true);
		
		btnANn43 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn43.widthHint = btnWidth;
		btnANn43.setLayoutData(gdbtnANn43);
		btnANn43.setText("AN{#n}43");
		toolkit.adapt(btnANn43, true, true);
		
		btnANn50 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn50 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn50.widthHint = btnWidth;
		btnANn50.setLayoutData(gdbtnANn50);
		btnANn50.setText("AN{#n}50");
		toolkit.adapt(btnANn50, true, true);
		
		btnANn51 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn51.widthHint = btnWidth;
		btnANn51.setLayoutData(gdbtnANn51);
		btnANn51.setText("AN{#n}51");
		toolkit.adapt(btnANn51, true, true);
		
		btnANn52 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn52.widthHint = btnWidth;
		btnANn52.setLayoutData(gdbtnANn52);
		btnANn52.setText("AN{#n}52");
		toolkit.adapt(btnANn52, true, true);
		
		btnANn53 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn53 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn53.widthHint = btnWidth;
		btnANn53.setLayoutData(gdbtnANn53);
		btnANn53.setText("AN{#n}53");
		toolkit.adapt(btnANn53, true, true);
		
		btnANn60 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn60.widthHint = btnWidth;
		btnANn60.setLayoutData(gdbtnANn60);
		btnANn60.setText("AN{#n}60");
		toolkit.adapt(btnANn60, true, true);
		
		btnANn61 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn61 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn61.widthHint = btnWidth;
		btnANn61.setLayoutData(gdbtnANn61);
		btnANn61.setText("AN{#n}61");
		toolkit.adapt(btnANn61, true, true);
		
		btnANn62 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn62 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn62.widthHint = btnWidth;
		btnANn62.setLayoutData(gdbtnANn62);
		btnANn62.setText("AN{#n}62");
		toolkit.adapt(btnANn62, true, true);
		
		btnANn63 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn63 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn63.widthHint = btnWidth;
		btnANn63.setLayoutData(gdbtnANn63);
		btnANn63.setText("AN{#n}63");
		toolkit.adapt(btnANn63, true, true);
		
		btnANn70 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn70.widthHint = btnWidth;
		btnANn70.setLayoutData(gdbtnANn70);
		btnANn70.setText("AN{#n}70");
		toolkit.adapt(btnANn70, true, true);
		
		btnANn71 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn71 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn71.widthHint = btnWidth;
		btnANn71.setLayoutData(gdbtnANn71);
		btnANn71.setText("AN{#n}71");
		toolkit.adapt(btnANn71, true, true);
		
		btnANn72 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn72 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn72.widthHint = btnWidth;
		btnANn72.setLayoutData(gdbtnANn72);
		btnANn72.setText("AN{#n}72");
		toolkit.adapt(btnANn72, true, true);
		
		btnANn73 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn73 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn73.widthHint = btnWidth;
		btnANn73.setLayoutData(gdbtnANn73);
		btnANn73.setText("AN{#n}73");
		toolkit.adapt(btnANn73, true, true);
		
		btnANn80 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn80 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn80.widthHint = btnWidth;
		btnANn80.setLayoutData(gdbtnANn80);
		btnANn80.setText("AN{#n}80");
		toolkit.adapt(btnANn80, true, true);
		
		btnANn81 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn81.widthHint = btnWidth;
		btnANn81.setLayoutData(gdbtnANn81);
		btnANn81.setText("AN{#n}81");
		toolkit.adapt(btnANn81, true, true);
		
		btnANn82 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn82 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn82.widthHint = btnWidth;
		btnANn82.setLayoutData(gdbtnANn82);
		btnANn82.setText("AN{#n}82");
		toolkit.adapt(btnANn82, true, true);
		
		btnANn83 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn83 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn83.widthHint = btnWidth;
		btnANn83.setLayoutData(gdbtnANn83);
		btnANn83.setText("AN{#n}83");
		toolkit.adapt(btnANn83, true, true);
		
		btnANn90 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn90.widthHint = btnWidth;
		btnANn90.setLayoutData(gdbtnANn90);
		btnANn90.setText("AN{#n}90");
		toolkit.adapt(btnANn90, true, true);
		
		btnANn91 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn91 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn91.widthHint = btnWidth;
		btnANn91.setLayoutData(gdbtnANn91);
		btnANn91.setText("AN{#n}91");
		toolkit.adapt(btnANn91, true, true);
		
		btnANn92 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn92 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn92.widthHint = btnWidth;
		btnANn92.setLayoutData(gdbtnANn92);
		btnANn92.setText("AN{#n}92");
		toolkit.adapt(btnANn92, true, true);
		
		btnANn93 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn93 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnANn93.widthHint = btnWidth;
		btnANn93.setLayoutData(gdbtnANn93);
		btnANn93.setText("AN{#n}93");
		toolkit.adapt(btnANn93, true, true);

		grpSGVirChanSetting2 = new Composite(grpSGVirChanSetting, style);
		grpSGVirChanSetting2.setLayout(new GridLayout(2, false));
		GridData gdGrpVirChanSetting2 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		grpSGVirChanSetting2.setLayoutData(gdGrpVirChanSetting2);
		toolkit.adapt(grpSGVirChanSetting2);
		toolkit.paintBordersFor(grpSGVirChanSetting2);
		
		sGvirChanList = new List(grpSGVirChanSetting2, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdVirChanList = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gdVirChanList.widthHint = virChanListWidth;
		// Short list: its height is a fifth of lblWidth, so 400 gives 80 pixels.
		gdVirChanList.heightHint = lblWidth /5;
		sGvirChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(sGvirChanList, true, true);
		
		sGvirChanItemComposite = new Composite(grpSGVirChanSetting2, SWT.NONE);
		sGvirChanItemComposite.setLayout(new GridLayout(2, false));
		GridData gdVirChanItemComposite = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Three label widths wide to leave room for the per-channel panel created inside it.
		gdVirChanItemComposite.widthHint = lblWidth *3;
		sGvirChanItemComposite.setLayoutData(gdVirChanItemComposite);
		toolkit.adapt(sGvirChanItemComposite);
		toolkit.paintBordersFor(sGvirChanItemComposite);
	}

	/**
	 * Builds the advanced section as a one-column stack; the groups appear in the order of the
	 * calls below, with the three T&H groups and the ASF group last.
	 */
	protected void initAdvancedSectionGUI(Section section, int style) {
		/*
		 * Create Composite for Advanced Section
		 */
		inadvanceComposite = new Composite(section, style);
		toolkit.adapt(inadvanceComposite);
		section.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));

		// The safety, error check and wait time groups are built by inherited methods; the other
		// four builders follow below.
		initSaftyRelatedGrpGUI(inadvanceComposite, SWT.NONE);
		initErrCheckGrpGUI(inadvanceComposite, SWT.NONE);
		initExtrAnalogMulSettingGrpGUI(inadvanceComposite, SWT.NONE);
		initVirChanWaitTimeGrpGUI(inadvanceComposite, SWT.NONE);
		initTHSettingGrpGUI(inadvanceComposite, SWT.NONE);
		initTHGrpAGrpGUI(inadvanceComposite, SWT.NONE);
		initTHGrpBGrpGUI(inadvanceComposite, SWT.NONE);
		initASFSettingGUI(inadvanceComposite, SWT.NONE);
	}

	/**
	 * Three-column group: mask format label, combo and info label in the first row, the MPX
	 * interrupt check across all three in the second, and the priority label with a two-column
	 * combo in the third.
	 */
	protected void initExtrAnalogMulSettingGrpGUI(Composite inadvanceComposite, int style) {
		/*
		 * Create external analog multiplexer setting
		 */
		grpExternalAnalogMultiplexer = new Group(inadvanceComposite, style);
		grpExternalAnalogMultiplexer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExternalAnalogMultiplexer.setText(MessagesIP4.grpExternalMPXSetting);
		toolkit.adapt(grpExternalAnalogMultiplexer);
		toolkit.paintBordersFor(grpExternalAnalogMultiplexer);
		grpExternalAnalogMultiplexer.setLayout(new GridLayout(3, false));
		
		// mask format setting
		lblMaskFormatSelect = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		GridData gdlblMaskFormat = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMaskFormat.widthHint = lblWidth;
		lblMaskFormatSelect.setLayoutData(gdlblMaskFormat);
		lblMaskFormatSelect.setText("Mask format setting");
		toolkit.adapt(lblMaskFormatSelect, true, true);

		cmbMaskFormatSelect = new Combo(grpExternalAnalogMultiplexer, SWT.READ_ONLY);
		GridData gdcmbMaskFormatSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdcmbMaskFormatSelect.widthHint = cmbWidth;
		cmbMaskFormatSelect.setLayoutData(gdcmbMaskFormatSelect);
		toolkit.adapt(cmbMaskFormatSelect);
		toolkit.paintBordersFor(cmbMaskFormatSelect);
		
		// mask control information
		lblMaskControlInfo = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		GridData gdLblMaskControlInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblMaskControlInfo.widthHint = lblMaskControlInfoWidth;
		lblMaskControlInfo.setLayoutData(gdLblMaskControlInfo);
		lblMaskControlInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// The info text starts with an all-zero mask pattern filled into the message's
		// placeholder.
		lblMaskControlInfo.setText(MessagesIP4.bind(MessagesIP4.lblMaskContrlInfo, "0000 0000 0000 0000"));
		
		// MPX request interrupt enable (ADMPXI#n)
		btnMPXIntEnable = new Button(grpExternalAnalogMultiplexer, SWT.CHECK);
		btnMPXIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		btnMPXIntEnable.setText("MPX request interrupt enable (ADMPXI#n)");
		toolkit.adapt(btnMPXIntEnable, true, true);
		
		//Priority combo
		lblExtrAnalPriority = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		lblExtrAnalPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblExtrAnalPriority.setText("Priority");
		toolkit.adapt(lblExtrAnalPriority, true, true);

		cmbExtrAnalPriority = new Combo(grpExternalAnalogMultiplexer, SWT.READ_ONLY);
		GridData gdcmbExtrAnalPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbExtrAnalPriority.widthHint = cmbWidth;
		cmbExtrAnalPriority.setLayoutData(gdcmbExtrAnalPriority);
		toolkit.adapt(cmbExtrAnalPriority);
		toolkit.paintBordersFor(cmbExtrAnalPriority);
	}


	/**
	 * Nine-column T&H grid with two channels per row: label, three-column radio composite, spacer,
	 * label, three-column radio composite. Rows hold TH0/TH1, TH2/TH3 and TH4/TH5, followed by the
	 * automatic sampling check across all nine columns.
	 */
	protected void initTHSettingGrpGUI(Composite inadvanceComposite, int style) {
		if(zoomFactor==0){
			calculateZoomFactor();
		}
		
		grpThSetting = new Group(inadvanceComposite, style);
		grpThSetting.setLayout(new GridLayout(9, false));
		grpThSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThSetting.setText(MessagesIP4.grpThSetting);
		toolkit.adapt(grpThSetting);
		toolkit.paintBordersFor(grpThSetting);
	
		lblTH0 = new Label(grpThSetting, SWT.NONE);
		lblTH0.setAlignment(SWT.LEFT);
		GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Sizes are scaled by zoomFactor and rounded up: with zoom 2.0 a channel label is 100
		// pixels, each radio 160 and each spacer 30.
		gd_lblTH0.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH0.setLayoutData(gd_lblTH0);
		lblTH0.setText("TH0");
	
		// One bordered composite per channel keeps its three radios in a radio group of their own;
		// radios sharing grpThSetting as parent would all exclude one another across channels.
		cmpTH0 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH0.setLayout(new GridLayout(3, false));
		cmpTH0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH0Unused.setLayoutData(gd_btnTH0Unused);
	
		btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);
	
		btnTH0GrpB = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH0GrpB.setLayoutData(gd_btnTH0GrpB);
	
		// Spacer between the two channel cells of a row; its one column brings the row to nine (1
		// + 3 + 1 + 1 + 3).
		Label lbltmp0 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp0.widthHint = (int)Math.ceil(zoomFactor*15);
		lbltmp0.setLayoutData(gd_lbltmp0);
	
		lblTH1 = new Label(grpThSetting, SWT.NONE);
		lblTH1.setAlignment(SWT.LEFT);
		GridData gd_lblTH1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH1.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH1.setLayoutData(gd_lblTH1);
		lblTH1.setText("TH1");
	
		cmpTH1 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH1.setLayout(new GridLayout(3, false));
		cmpTH1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH1Unused = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH1Unused.setLayoutData(gd_btnTH1Unused);
	
		btnTH1GrpA = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1GrpA.widthHint = (int)Math.ceil(zoomFactor*80.);
		btnTH1GrpA.setLayoutData(gd_btnTH1GrpA);
	
		btnTH1GrpB = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH1GrpB.setLayoutData(gd_btnTH1GrpB);
	
		// TH1's composite filled the ninth column, so TH2 starts the second row.
		lblTH2 = new Label(grpThSetting, SWT.NONE);
		lblTH2.setAlignment(SWT.LEFT);
		GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH2.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH2.setLayoutData(gd_lblTH2);
		lblTH2.setText("TH2");
	
		cmpTH2 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH2.setLayout(new GridLayout(3, false));
		cmpTH2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH2Unused.setLayoutData(gd_btnTH2Unused);
	
		btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);
	
		btnTH2GrpB = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH2GrpB.setLayoutData(gd_btnTH2GrpB);
	
		Label lbltmp1 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp1.widthHint = (int)Math.ceil(zoomFactor*15);
		lbltmp1.setLayoutData(gd_lbltmp1);
	
		lblTH3 = new Label(grpThSetting, SWT.NONE);
		lblTH3.setAlignment(SWT.LEFT);
		GridData gd_lblTH3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH3.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH3.setLayoutData(gd_lblTH3);
		lblTH3.setText("TH3");
	
		cmpTH3 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH3.setLayout(new GridLayout(3, false));
		cmpTH3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH3Unused = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH3Unused.setLayoutData(gd_btnTH3Unused);
	
		btnTH3GrpA = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH3GrpA.setLayoutData(gd_btnTH3GrpA);
	
		btnTH3GrpB = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH3GrpB.setLayoutData(gd_btnTH3GrpB);
	
		lblTH4 = new Label(grpThSetting, SWT.NONE);
		lblTH4.setAlignment(SWT.LEFT);
		GridData gd_lblTH4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH4.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH4.setLayoutData(gd_lblTH4);
		lblTH4.setText("TH4");
	
		cmpTH4 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH4.setLayout(new GridLayout(3, false));
		cmpTH4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH4Unused = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH4Unused.setLayoutData(gd_btnTH4Unused);
	
		btnTH4GrpA = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH4GrpA.setLayoutData(gd_btnTH4GrpA);
	
		btnTH4GrpB = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH4GrpB.setLayoutData(gd_btnTH4GrpB);
	
		// Spacer of the third row, kept in a field unlike lbltmp0 and lbltmp1.
		lbltmp2 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp2.widthHint = (int)Math.ceil(zoomFactor*15);
		lbltmp2.setLayoutData(gd_lbltmp2);
	
		lblTH5 = new Label(grpThSetting, SWT.NONE);
		lblTH5.setAlignment(SWT.LEFT);
		GridData gd_lblTH5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH5.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH5.setLayoutData(gd_lblTH5);
		lblTH5.setText("TH5");
	
		cmpTH5 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH5.setLayout(new GridLayout(3, false));
		cmpTH5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
	
		btnTH5Unused = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH5Unused.setLayoutData(gd_btnTH5Unused);
	
		btnTH5GrpA = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH5GrpA.setLayoutData(gd_btnTH5GrpA);
	
		btnTH5GrpB = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5GrpB.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH5GrpB.setLayoutData(gd_btnTH5GrpB);
		
		// Spans all nine columns, so it sits alone on the row below TH4 and TH5; the tooltip names
		// the register text as written.
		btnUsedAutomicSampling = new Button(grpThSetting, SWT.CHECK);
		GridData gdbtnUsedAutomicSampling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1);
		gdbtnUsedAutomicSampling.widthHint = btnUsedAutomicSamplingWidth;
		btnUsedAutomicSampling.setLayoutData(gdbtnUsedAutomicSampling);
		btnUsedAutomicSampling.setToolTipText("ADCJnTHCR");
		btnUsedAutomicSampling.setText("Used automic sampling");
		toolkit.adapt(btnUsedAutomicSampling, true, true);
	}
	
	/**
	 * Six-column group A block: the enable check across all six columns, the scan group and start
	 * trigger rows each with a two-column label and a four-column combo, then an info label across
	 * the row.
	 */
	protected void initTHGrpAGrpGUI(Composite inadvanceComposite, int style) {
		grpThGroupA = new Group(inadvanceComposite, style);
		grpThGroupA.setLayout(new GridLayout(6, false));
		grpThGroupA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThGroupA.setText(MessagesIP4.grpThGroupASetting);
		toolkit.adapt(grpThGroupA);
		toolkit.paintBordersFor(grpThGroupA);

		// T&H group A setting
		btnEnableTHA = new Button(grpThGroupA, SWT.CHECK);
		btnEnableTHA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btnEnableTHA.setText("Enable T&H group A start trigger");
		toolkit.adapt(btnEnableTHA, true, true);
		
		lblScanGroupA = new Label(grpThGroupA, SWT.NONE);
		GridData gdlblScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblScanGroupA.widthHint = lblWidth;
		lblScanGroupA.setLayoutData(gdlblScanGroupA);
		lblScanGroupA.setText("Scan group");
		toolkit.adapt(lblScanGroupA, true, true);
		
		cmbScanGroupA = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdCmbScanGroupA.widthHint = cmbWidth;
		cmbScanGroupA.setLayoutData(gdCmbScanGroupA);
		toolkit.adapt(cmbScanGroupA);
		toolkit.paintBordersFor(cmbScanGroupA);

		lblGroupAHoldMode = new Label(grpThGroupA, SWT.NONE);
		lblGroupAHoldMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblGroupAHoldMode.setText("T&H group A start trigger");
		toolkit.adapt(lblGroupAHoldMode, true, true);

		cmbGroupAHoldModeSelect = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbGroupAHoldModeSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdCmbGroupAHoldModeSelect.widthHint = cmbWidth;
		cmbGroupAHoldModeSelect.setLayoutData(gdCmbGroupAHoldModeSelect);
		toolkit.adapt(cmbGroupAHoldModeSelect);
		
		lblThGrpATriggerInfo = new Label(grpThGroupA, SWT.NONE);
		lblThGrpATriggerInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblThGrpATriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gdLblThGrpATriggerInfo.widthHint = lblInfoWidth * 2;
		// No text is set on the group A info label here.
		lblThGrpATriggerInfo.setLayoutData(gdLblThGrpATriggerInfo);
	}

	/**
	 * Same layout as group A; initializeUI fills the group B info label from cmbScanGroupB, and
	 * installListeners updates it on each scan group selection.
	 */
	protected void initTHGrpBGrpGUI(Composite inadvanceComposite, int style) {
		grpThGroupB = new Group(inadvanceComposite, style);
		grpThGroupB.setLayout(new GridLayout(6, false));
		grpThGroupB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThGroupB.setText(MessagesIP4.grpThGroupBSetting);
		toolkit.adapt(grpThGroupB);
		toolkit.paintBordersFor(grpThGroupB);

		// T&H group B setting
		btnEnableTHB = new Button(grpThGroupB, SWT.CHECK);
		btnEnableTHB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btnEnableTHB.setText("Enable T&H group B start trigger");
		toolkit.adapt(btnEnableTHB, true, true);

		lblScanGroupB = new Label(grpThGroupB, SWT.NONE);
		GridData gdlblScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblScanGroupB.widthHint = lblWidth;
		lblScanGroupB.setLayoutData(gdlblScanGroupB);
		lblScanGroupB.setText("Scan group");
		toolkit.adapt(lblScanGroupB, true, true);

		cmbScanGroupB = new Combo(grpThGroupB, SWT.READ_ONLY);
		GridData gdCmbScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdCmbScanGroupB.widthHint = cmbWidth;
		cmbScanGroupB.setLayoutData(gdCmbScanGroupB);
		toolkit.adapt(cmbScanGroupB);
		toolkit.paintBordersFor(cmbScanGroupB);

		lblGroupBHoldMode = new Label(grpThGroupB, SWT.NONE);
		lblGroupBHoldMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblGroupBHoldMode.setText("T&H group B start trigger");
		toolkit.adapt(lblGroupBHoldMode, true, true);

		cmbGroupBHoldModeSelect = new Combo(grpThGroupB, SWT.READ_ONLY);
		GridData gdCmbGroupBHoldModeSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdCmbGroupBHoldModeSelect.widthHint = cmbWidth;
		cmbGroupBHoldModeSelect.setLayoutData(gdCmbGroupBHoldModeSelect);
		toolkit.adapt(cmbGroupBHoldModeSelect);

		// Spans all six columns and uses twice lblInfoWidth so the info text has its own row.
		lblThGrpBTriggerInfo = new Label(grpThGroupB, SWT.NONE);
		lblThGrpBTriggerInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblThGrpBTriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gdLblThGrpBTriggerInfo.widthHint = lblInfoWidth * 2;
		lblThGrpBTriggerInfo.setLayoutData(gdLblThGrpBTriggerInfo);
	}
	
	/**
	 * Six-column accumulation group: an info label across the row, the count-up tag and count
	 * times rows (label plus five-column combo), the real-time update check, then a two-column
	 * composite holding aSFList and the fixed panel parent aSFComposite.
	 */
	protected void initASFSettingGUI(Composite parent, int style) {
		grpASFSetting = new Group(parent, style);
		grpASFSetting.setLayout(new GridLayout(6, false));
		GridData gdgrpASFSetting = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		grpASFSetting.setLayoutData(gdgrpASFSetting);
		grpASFSetting.setText(MessagesIP4.grpASF);
		toolkit.adapt(grpASFSetting);
		toolkit.paintBordersFor(grpASFSetting);
		
		lblASFInfo = new Label(grpASFSetting, SWT.NONE);
		lblASFInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblASFInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gdlblASFInfo.widthHint = lblInfoWidth * 2;
		lblASFInfo.setLayoutData(gdlblASFInfo);
		lblASFInfo.setText(MessagesIP4.lblASFInfo);

		lblCountUpTag = new Label(grpASFSetting, SWT.NONE);
		GridData gdlblCountUpTag = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountUpTag.widthHint = lblWidth;
		lblCountUpTag.setLayoutData(gdlblCountUpTag);
		lblCountUpTag.setText("Accumulation count-up tag");
		toolkit.adapt(lblCountUpTag, true, true);

		cmbCountUpTag = new Combo(grpASFSetting, SWT.READ_ONLY);
		GridData gdcmbCountUpTag = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdcmbCountUpTag.widthHint = cmbWidth;
		cmbCountUpTag.setLayoutData(gdcmbCountUpTag);
		toolkit.adapt(cmbCountUpTag);

		lblCountTimes = new Label(grpASFSetting, SWT.NONE);
		lblCountTimes.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblCountTimes.setText("Accumulation count times");
		toolkit.adapt(lblCountTimes, true, true);

		cmbCountTimes = new Combo(grpASFSetting, SWT.READ_ONLY);
		GridData gdcmbCountTimes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdcmbCountTimes.widthHint = cmbWidth;
		cmbCountTimes.setLayoutData(gdcmbCountTimes);
		toolkit.adapt(cmbCountTimes);
		
		btnEnableAccu = new Button(grpASFSetting, SWT.CHECK);
		btnEnableAccu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btnEnableAccu.setText("Enable accumulation data/counter real time update");
		toolkit.adapt(btnEnableAccu, true, true);
		
		// Spans all six columns so the list and its panel sit side by side below the settings.
		grpASFSetting2 = new Composite(grpASFSetting, style);
		grpASFSetting2.setLayout(new GridLayout(2, false));
		GridData gdgrpASFSetting2 = new GridData(SWT.FILL, SWT.FILL, false, false, 6, 1);
		grpASFSetting2.setLayoutData(gdgrpASFSetting2);
		toolkit.adapt(grpASFSetting2);
		toolkit.paintBordersFor(grpASFSetting2);
		
		aSFList = new List(grpASFSetting2, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdASFList = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdASFList.widthHint = asfVirChanListWidth;
		// List and panel heights are half of lblWidth: 300 gives 150 pixels.
		gdASFList.heightHint = lblWidth / 2;
		aSFList.setLayoutData(gdASFList);
		toolkit.adapt(aSFList, true, true);
		
		aSFComposite = new Composite(grpASFSetting2, SWT.NONE);
		aSFComposite.setLayout(new GridLayout(2, false));
		GridData gdASFComposite = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gdASFComposite.widthHint = lblWidth * 3;
		gdASFComposite.heightHint = lblWidth / 2;
		aSFComposite.setLayoutData(gdASFComposite);
		toolkit.adapt(aSFComposite);
		toolkit.paintBordersFor(aSFComposite);
	}
	
	/**
	 * Extends the inherited edge bindings with the diag scan group row, bound only when the
	 * validEdgeSGDiag option exists.
	 */
	protected void initEffectiveEdgeSettingUI(){
		super.initEffectiveEdgeSettingUI();

		if (optValidEdgeScanGroupDiag != null) {
			new LabelBindingOption(lblValidEdgeScanGroupDiag, optValidEdgeScanGroupDiag);
			new ComboBindingOption(cmbValidEdgeScanGroupDiag, optValidEdgeScanGroupDiag);
			// The info label is shown or hidden with the checked item of the diagScanGrp option.
			new LabelVisibleBindingToOption(lblEffectiveEdgeScanGroupDiagInfo, optUseScanGroupSG.getItem("checked"));
		}
	}

	/**
	 * Uses the option fields set by initializeOption: builds the two dynamic lists, binds each
	 * widget to its option, disposes the AN buttons whose option is missing, and drops the T&H
	 * groups for unit 3 and the ASF group for any unit but 0. The inherited bindings are made
	 * first.
	 */
	@Override
	protected void initializeUI() {
		
		super.initializeUI();

		// Both lists are built before the ASF group can be disposed below; later rebuilds check
		// aSFList.isDisposed() for that case.
		initialSGVirChannelTabs();
		initialASFTabs();
		
		/*
		 * Basic Section
		 */
	
		if (optUseScanGroupSG != null) {
			// Binding the button to the checked item keeps button and option in step; the user's
			// clicks are also handled by the button's listener from installListeners.
			new CheckButtonBindingItem(btnUseScanGroupSG, optUseScanGroupSG.getItem("checked"));
		}
		
		if (optStartEndPointerSG != null) {
			new LabelBindingOption(lblStartEndPointerSG, optStartEndPointerSG);
			new ComboBindingOption(cmbStartEndPointerSG, optStartEndPointerSG);
		}
		
		// Each AN button is either bound to the checked item of its option or disposed, so the
		// eight-column grid shows only the channels whose option exists.
		if (optANn00 != null) {
			new CheckButtonBindingItem(btnANn00, optANn00.getItem("checked"));
		}else{
			btnANn00.dispose();
		}

		if (optANn01 != null) {
			new CheckButtonBindingItem(btnANn01, optANn01.getItem("checked"));
		}else{
			btnANn01.dispose();
		}

		if (optANn02 != null) {
			new CheckButtonBindingItem(btnANn02, optANn02.getItem("checked"));
		}else{
			btnANn02.dispose();
		}

		if (optANn03 != null) {
			new CheckButtonBindingItem(btnANn03, optANn03.getItem("checked"));
		}else{
			btnANn03.dispose();
		}
		
		if (optANn10 != null) {
			new CheckButtonBindingItem(btnANn10, optANn10.getItem("checked"));
		}else{
			btnANn10.dispose();
		}

		if (optANn11 != null) {
			new CheckButtonBindingItem(btnANn11, optANn11.getItem("checked"));
		}else{
			btnANn11.dispose();
		}

		if (optANn12 != null) {
			new CheckButtonBindingItem(btnANn12, optANn12.getItem("checked"));
		}else{
			btnANn12.dispose();
		}

		if (optANn13 != null) {
			new CheckButtonBindingItem(btnANn13, optANn13.getItem("checked"));
		}else{
			btnANn13.dispose();
		}
		
		if (optANn20 != null) {
			new CheckButtonBindingItem(btnANn20, optANn20.getItem("checked"));
		}else{
			btnANn20.dispose();
		}

		if (optANn21 != null) {
			new CheckButtonBindingItem(btnANn21, optANn21.getItem("checked"));
		}else{
			btnANn21.dispose();
		}

		if (optANn22 != null) {
			new CheckButtonBindingItem(btnANn22, optANn22.getItem("checked"));
		}else{
			btnANn22.dispose();
		}

		if (optANn23 != null) {
			new CheckButtonBindingItem(btnANn23, optANn23.getItem("checked"));
		}else{
			btnANn23.dispose();
		}
		
		if (optANn30 != null) {
			new CheckButtonBindingItem(btnANn30, optANn30.getItem("checked"));
		}else{
			btnANn30.dispose();
		}

		if (optANn31 != null) {
			new CheckButtonBindingItem(btnANn31, optANn31.getItem("checked"));
		}else{
			btnANn31.dispose();
		}

		if (optANn32 != null) {
			new CheckButtonBindingItem(btnANn32, optANn32.getItem("checked"));
		}else{
			btnANn32.dispose();
		}

		if (optANn33 != null) {
			new CheckButtonBindingItem(btnANn33, optANn33.getItem("checked"));
		}else{
			btnANn33.dispose();
		}
		
		if (optANn40 != null) {
			new CheckButtonBindingItem(btnANn40, optANn40.getItem("checked"));
		}else{
			btnANn40.dispose();
		}

		if (optANn41 != null) {
			new CheckButtonBindingItem(btnANn41, optANn41.getItem("checked"));
		}else{
			btnANn41.dispose();
		}

		if (optANn42 != null) {
			new CheckButtonBindingItem(btnANn42, optANn42.getItem("checked"));
		}else{
			btnANn42.dispose();
		}

		if (optANn43 != null) {
			new CheckButtonBindingItem(btnANn43, optANn43.getItem("checked"));
		}else{
			btnANn43.dispose();
		}
		
		if (optANn50 != null) {
			new CheckButtonBindingItem(btnANn50, optANn50.getItem("checked"));
		}else{
			btnANn50.dispose();
		}

		if (optANn51 != null) {
			new CheckButtonBindingItem(btnANn51, optANn51.getItem("checked"));
		}else{
			btnANn51.dispose();
		}

		if (optANn52 != null) {
			new CheckButtonBindingItem(btnANn52, optANn52.getItem("checked"));
		}else{
			btnANn52.dispose();
		}

		if (optANn53 != null) {
			new CheckButtonBindingItem(btnANn53, optANn53.getItem("checked"));
		}else{
			btnANn53.dispose();
		}
		
		if (optANn60 != null) {
			new CheckButtonBindingItem(btnANn60, optANn60.getItem("checked"));
		}else{
			btnANn60.dispose();
		}

		if (optANn61 != null) {
			new CheckButtonBindingItem(btnANn61, optANn61.getItem("checked"));
		}else{
			btnANn61.dispose();
		}

		if (optANn62 != null) {
			new CheckButtonBindingItem(btnANn62, optANn62.getItem("checked"));
		}else{
			btnANn62.dispose();
		}

		if (optANn63 != null) {
			new CheckButtonBindingItem(btnANn63, optANn63.getItem("checked"));
		}else{
			btnANn63.dispose();
		}
		
		if (optANn70 != null) {
			new CheckButtonBindingItem(btnANn70, optANn70.getItem("checked"));
		}else{
			btnANn70.dispose();
		}

		if (optANn71 != null) {
			new CheckButtonBindingItem(btnANn71, optANn71.getItem("checked"));
		}else{
			btnANn71.dispose();
		}

		if (optANn72 != null) {
			new CheckButtonBindingItem(btnANn72, optANn72.getItem("checked"));
		}else{
			btnANn72.dispose();
		}

		if (optANn73 != null) {
			new CheckButtonBindingItem(btnANn73, optANn73.getItem("checked"));
		}else{
			btnANn73.dispose();
		}
		
		if (optANn80 != null) {
			new CheckButtonBindingItem(btnANn80, optANn80.getItem("checked"));
		}else{
			btnANn80.dispose();
		}

		if (optANn81 != null) {
			new CheckButtonBindingItem(btnANn81, optANn81.getItem("checked"));
		}else{
			btnANn81.dispose();
		}

		if (optANn82 != null) {
			new CheckButtonBindingItem(btnANn82, optANn82.getItem("checked"));
		}else{
			btnANn82.dispose();
		}

		if (optANn83 != null) {
			new CheckButtonBindingItem(btnANn83, optANn83.getItem("checked"));
		}else{
			btnANn83.dispose();
		}
		
		if (optANn90 != null) {
			new CheckButtonBindingItem(btnANn90, optANn90.getItem("checked"));
		}else{
			btnANn90.dispose();
		}

		if (optANn91 != null) {
			new CheckButtonBindingItem(btnANn91, optANn91.getItem("checked"));
		}else{
			btnANn91.dispose();
		}

		if (optANn92 != null) {
			new CheckButtonBindingItem(btnANn92, optANn92.getItem("checked"));
		}else{
			btnANn92.dispose();
		}

		if (optANn93 != null) {
			new CheckButtonBindingItem(btnANn93, optANn93.getItem("checked"));
		}else{
			btnANn93.dispose();
		}
		
		/* External analog multiplexer setting */
		if (optExtrAnalPriority != null) {
			// Label and combo of the priority row take their text and items from the option.
			new LabelBindingOption(lblExtrAnalPriority, optExtrAnalPriority);
			new ComboBindingOption(cmbExtrAnalPriority, optExtrAnalPriority);
		}
		
		// The enable checks stay unbound when their option is missing.
		if (optEnableHoldControlA != null) {
			new CheckButtonBindingItem(btnEnableTHA, optEnableHoldControlA.getItem("checked"));
		}

		if (optEnableHoldControlB != null) {
			new CheckButtonBindingItem(btnEnableTHB, optEnableHoldControlB.getItem("checked"));
		}
		
		// Group B scan group row; its combo text also drives the group B info label below.
		if (optGrpBScanGroup != null) {
			new LabelBindingOption(lblScanGroupB, optGrpBScanGroup);
			new ComboBindingOption(cmbScanGroupB, optGrpBScanGroup);
		}
		
		if (optGrpBStartTrigger != null) {
			new LabelBindingOption(lblGroupBHoldMode, optGrpBStartTrigger);
			new ComboBindingOption(cmbGroupBHoldModeSelect, optGrpBStartTrigger);
			// The info label is enabled and disabled along with optGrpBStartTrigger.
			new LabelEnableBindingToOptionEnable(lblThGrpBTriggerInfo, optGrpBStartTrigger);
		}

		// T&H settings are not available for unit 3
		String chCount = getAllocatable().getChannel(ChannelLevel.Level0);
		// The unit number string is compared with "3" here and with "0" below, in installListeners
		// and in the tab helpers.
		if (chCount.equals("3")) {
			// Disposing a group disposes every widget inside it as well.
			grpThSetting.dispose();
			grpThGroupA.dispose();
			grpThGroupB.dispose();
		} else {
			// Shows the trigger info for the scan group selected at start; the
			// THScanGrpSelectListener keeps it current afterwards.
			setLabelInfo(lblThGrpBTriggerInfo, cmbScanGroupB.getText());
		}
		
		// The ASF bindings run for every unit, before the group may be disposed below.
		if (optAccuTag != null) {
			new LabelBindingOption(lblCountUpTag, optAccuTag);
			new ComboBindingOption(cmbCountUpTag, optAccuTag);
		}
		
		if (optAccuTimes != null) {
			new LabelBindingOption(lblCountTimes, optAccuTimes);
			new ComboBindingOption(cmbCountTimes, optAccuTimes);
		}
		
		// Check for real-time update of the accumulation data and counter.
		if (optEnableAccu != null) {
			new CheckButtonBindingItem(btnEnableAccu, optEnableAccu.getItem("checked"));
		}
		// Any unit other than 0 has no accumulation group; from then on refreshASFItems returns at
		// once because aSFList is disposed with its group.
		if (!getAllocatable().getChannel(ChannelLevel.Level0).equals("0")) {
			grpASFSetting.dispose();
		}
	}
	

	/**
	 * Binds the T&H channel rows: each label takes its option's label and the three radios bind to
	 * the Disable, gprA and gprB items. A missing option leaves its row unbound.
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
		
		// The automatic sampling check is bound to the checked item of its option.
		if (optUsedAutomicSampling != null) {
			new CheckButtonBindingItem(btnUsedAutomicSampling, optUsedAutomicSampling.getItem("checked"));
		}

	}
	
	/**
	 * Looks up every option this class uses by key from the unit's option source, after the
	 * inherited lookups. Several keys fill inherited fields (interrupt enables, TH0 to TH3, group
	 * A scan group and trigger), so this override sets those fields too.
	 */
	protected void initializeOption() {
		
		super.initializeOption();
		
		// This is the unit's option source; each child channel has its own, read in
		// refreshASFItems and installListeners.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		optUseScanGroupSG = optionSource.getOption("diagScanGrp");
		optStartEndPointerSG = optionSource.getOption("startEndPointer");
		optValidEdgeScanGroupDiag = optionSource.getOption("validEdgeSGDiag");
		
		optANn00 = optionSource.getOption("ANn00");
		optANn01 = optionSource.getOption("ANn01");
		optANn02 = optionSource.getOption("ANn02");
		optANn03 = optionSource.getOption("ANn03");
		optANn10 = optionSource.getOption("ANn10");
		optANn11 = optionSource.getOption("ANn11");
		optANn12 = optionSource.getOption("ANn12");
		optANn13 = optionSource.getOption("ANn13");
		optANn20 = optionSource.getOption("ANn20");
		optANn21 = optionSource.getOption("ANn21");
		optANn22 = optionSource.getOption("ANn22");
		optANn23 = optionSource.getOption("ANn23");
		optANn30 = optionSource.getOption("ANn30");
		optANn31 = optionSource.getOption("ANn31");
		optANn32 = optionSource.getOption("ANn32");
		optANn33 = optionSource.getOption("ANn33");
		optANn40 = optionSource.getOption("ANn40");
		optANn41 = optionSource.getOption("ANn41");
		optANn42 = optionSource.getOption("ANn42");
		optANn43 = optionSource.getOption("ANn43");
		optANn50 = optionSource.getOption("ANn50");
		optANn51 = optionSource.getOption("ANn51");
		optANn52 = optionSource.getOption("ANn52");
		optANn53 = optionSource.getOption("ANn53");
		optANn60 = optionSource.getOption("ANn60");
		optANn61 = optionSource.getOption("ANn61");
		optANn62 = optionSource.getOption("ANn62");
		optANn63 = optionSource.getOption("ANn63");
		optANn70 = optionSource.getOption("ANn70");
		optANn71 = optionSource.getOption("ANn71");
		optANn72 = optionSource.getOption("ANn72");
		optANn73 = optionSource.getOption("ANn73");
		optANn80 = optionSource.getOption("ANn80");
		optANn81 = optionSource.getOption("ANn81");
		optANn82 = optionSource.getOption("ANn82");
		optANn83 = optionSource.getOption("ANn83");
		optANn90 = optionSource.getOption("ANn90");
		optANn91 = optionSource.getOption("ANn91");
		optANn92 = optionSource.getOption("ANn92");
		optANn93 = optionSource.getOption("ANn93");
		
		// Interrupt enable options stored in inherited fields.
		optErrIntEnable = optionSource.getOption("errorIntEnable");
		optPWMLimitIntEnable = optionSource.getOption("pwmDiagLimitIntEnable");
		
		optExtrAnalPriority = optionSource.getOption("ExternalPriority");

		optOverlapErrIntEnable = optionSource.getOption("overlapErrIntEnable");
		
		// Keys th0 to th5 each carry the Disable, gprA and gprB items used by initThSettingGrpUI.
		optTH0 = optionSource.getOption("th0");
		optTH1 = optionSource.getOption("th1");
		optTH2 = optionSource.getOption("th2");
		optTH3 = optionSource.getOption("th3");
		optTH4 = optionSource.getOption("th4");
		optTH5 = optionSource.getOption("th5");
		optUsedAutomicSampling = optionSource.getOption("usedAutomicSampling");
		
		optEnableHoldControlA = optionSource.getOption("enableHoldControlA");
		optGrpAScanGroup = optionSource.getOption("grpAScanGroupSelect");
		optGrpAStartTrigger = optionSource.getOption("grpAStartTrigger");

		optEnableHoldControlB = optionSource.getOption("enableHoldControlB");
		optGrpBScanGroup = optionSource.getOption("grpBScanGroupSelect");
		optGrpBStartTrigger = optionSource.getOption("grpBStartTrigger");
		
		optAccuTag = optionSource.getOption("AccumulationTag");
		optAccuTimes = optionSource.getOption("AccumulationTimes");
		optEnableAccu = optionSource.getOption("enableAccu");
	}
	
	/**
	 * Called from initializeUI; the same rebuild also runs from the start/end pointer combo and
	 * the suspend combo listeners.
	 */
	private void initialSGVirChannelTabs() {
		refreshSGVirChanItems();
	}
	
	/**
	 * Called from initializeUI; the same rebuild runs from the data format, scan group, pointer
	 * and child option listeners.
	 */
	private void initialASFTabs() {
		refreshASFItems();
	}
	
	/**
	 * Rebuilds sGvirChanList and tabsSGVirChan from the unit's children of type
	 * ADC_VIRTUAL_CHANNEL, then the panel for the first entry. A child is listed only with
	 * asynSuspend active and diagScanGrp checked; as && binds tighter than ||, i0to2 then lists
	 * every child and i0to0 only channel 0.
	 */
	private void refreshSGVirChanItems() {		
		sGvirChanList.removeAll();
		tabsSGVirChan = new HashMap<String,String>();
		
		for (Allocatable child : getAllocatable().getChildren()) {
			if(!child.getType().equals("ADC_VIRTUAL_CHANNEL")){
				continue;
			}
			// The Level3 channel string is both the map key and the value filled into the entry
			// text.
			String virChannel = child.getChannel(ChannelLevel.Level3);
			// The options come from the unit, not the child, so each pass through the loop reads
			// the same values.
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			
			IOption option = optionSource.getOption("startEndPointer");
			IOption optionChecked = optionSource.getOption("diagScanGrp");
			IOption optionChecked2 = optionSource.getOption("suspendSelect");
			// Example: with asynSuspend and checked active, children on channels 0, 1 and 2 give
			// entries for 0, 1 and 2 under i0to2 but only 0 under i0to0; with neither item active
			// nothing is listed.
			if (optionChecked2.isActive("asynSuspend") 
					&& optionChecked.isActive("checked")
					&& (virChannel.equals("0") && option.isActive("i0to0") || option.isActive("i0to2"))) {
				// Two children on the same channel give one entry; the first one seen is kept.
				if (tabsSGVirChan.containsKey(virChannel)) {
					continue;
				}
				String tabName = MessagesIP4.bind(MessagesIP4.virChanName, virChannel);
				tabsSGVirChan.put(virChannel, tabName);
				
				sGvirChanList.add(tabName);				
			} 
		}
		
		// Disposes the shown panel and builds a new one for the first entry, or for channel 0 when
		// the list is empty.
		sortSGVirChanListByChannel();
	}
	
	/**
	 * Rebuilds aSFList and tabsASF from enabled children of type ADCJ_VIRTUAL_CHANNEL whose
	 * DEFEnable option is checked, keyed by each child's GTMTagTxt value, then orders the list and
	 * rebuilds the panel. Nothing is listed while the 12-bit signed integer data format is active.
	 */
	private void refreshASFItems(){
		// The list is gone once initializeUI has disposed the ASF group for a unit other than 0,
		// while the data format and scan group listeners still call this method.
		if(aSFList.isDisposed()){
			return;
		}
		aSFList.removeAll();
		tabsASF = new HashMap<String, String>();
		
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// define a temp option for dataFormatSelect
		IOption optionChecked = optionSource.getOption("dataFormatSelect");
		
		for (Allocatable child : getAllocatable().getChildren()) {
			
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL") || child.getEnable() == false ){
				continue;
			}
			
			IAllocatableOptionSource optionSourceChild = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption optionChildChecked = optionSourceChild.getOption("DEFEnable");
			// Read before the data format test, so every enabled child of that type must have a
			// DEFSetting option with a GTMTagTxt item that is an IDynamicItem.
			IDynamicItem defsetting = (IDynamicItem) optionSourceChild.getOption("DEFSetting").getItem("GTMTagTxt");

			// The data format option belongs to the unit, so this test gives the same result for
			// every child.
			if (!optionChecked.isActive("12bitSignedInteger")) {
				if (optionChildChecked.isActive("checked")) {
					// The tag value as a string becomes the channel key; two children with the
					// same tag give one entry, the first one seen.
					String virChannel = String.valueOf(defsetting.getValue());
					if (tabsASF.containsKey(virChannel)) {
						continue;
					}
					// Zero-pads to two digits, so a tag value of 5 appears as 05; Integer.valueOf
					// throws NumberFormatException when the value is not a decimal integer.
					String tabName = MessagesIP4.bind(MessagesIP4.ASFName, String.format("%02d", Integer.valueOf(virChannel)));
					tabsASF.put(virChannel, tabName);
					
					aSFList.add(tabName);
				}
			} 
		}
		
		// Orders the entries by number, selects the first and builds its panel.
		sortASFListByChannel();
	}
	
	/**
	 * Replaces the shown diag channel panel: disposes the old one, selects the first list entry
	 * and builds a panel for its channel. The entries keep the order in which they were added.
	 */
	private void sortSGVirChanListByChannel() {
		
		if (SGvirChanItemComposite != null)  {
			SGvirChanItemComposite.dispose();
		}

		// With no entries a panel is still built, for channel 0, through addSGVirChanUI.
		if (sGvirChanList.getItemCount() == 0) {
			// show an empty composite
			SGvirChanItemComposite = createSGVirChanItmComposite("0");
			SGvirChanItemComposite.pack();
			return;
		}
		
		// SWT's setSelection sends no selection event, so the panel for the selected entry is
		// built here directly.
		sGvirChanList.setSelection(0);
		String virChan = sGvirChanList.getItem(0);
		// Reverse lookup from entry text to channel key; if no key matches, no panel is built and
		// the field still holds the disposed one.
		for (Map.Entry<String, String> tabEntry : tabsSGVirChan.entrySet()) {
			if (tabEntry.getValue().equals(virChan)) {
				SGvirChanItemComposite = createSGVirChanItmComposite(tabEntry.getKey());
				SGvirChanItemComposite.pack();
				break;
			}
		}
	}
	
	/**
	 * Disposes the shown ASF panel, orders the entries by the number at their end, selects the
	 * first and builds its panel; an empty list gets a panel for channel 0.
	 */
	private void sortASFListByChannel() {
		
		if (ASFComposite != null) {
			ASFComposite.dispose();
		}
		
		// Same empty-list rule as for the diag channel list.
		if (aSFList.getItemCount() == 0) {
			ASFComposite = createASFComposite("0");
			ASFComposite.pack();
			return;
		}
		
		// A single entry needs no ordering.
		if(aSFList.getItemCount()>1){
			// Arrays.asList wraps the array returned by getItems, so sorting the list reorders
			// that array; the widget itself changes only through the removeAll and add calls
			// below.
			java.util.List<String> virChanItems = Arrays.asList(aSFList.getItems());
			Collections.sort(virChanItems, new Comparator<String>() {
				public int compare(String o1, String o2) {
					try{
						// replaceAll treats ASFNameNoIndex as a regular expression and removes
						// every match; the rest, trimmed, is parsed as the channel. Example:
						// entries ending in 10 and 02 give 10 and 2, so 02 comes first. An entry
						// that does not parse is logged and compares equal.
						int channel1 = Integer.parseInt(o1.replaceAll(MessagesIP4.ASFNameNoIndex, "").trim());
						int channel2 = Integer.parseInt(o2.replaceAll(MessagesIP4.ASFNameNoIndex, "").trim());
						return channel1 - channel2;
					} catch (NumberFormatException e) {
						ADCAPlugin.logException(e);
						return 0;
					}
				}
			});
			// Refills the widget in sorted order.
			aSFList.removeAll();
			for (String virChanItem : virChanItems) {
				aSFList.add(virChanItem);
			}
		}
		
		// After sorting, the first entry is the lowest channel when every entry parsed.
		aSFList.setSelection(0);
		String virChan = aSFList.getItem(0); 
		
		// Reverse lookup from entry text to the tag key that createASFComposite needs.
		for(Map.Entry<String, String> tabEntry: tabsASF.entrySet()){
			if(tabEntry.getValue().equals(virChan)){
				ASFComposite = createASFComposite(tabEntry.getKey());
				ASFComposite.pack();
				break;
			}
		}
	}
	
	/**
	 * Creates a one-column panel inside the fixed parent sGvirChanItemComposite and lets the
	 * subclass fill it; the id takes the channel in place of [#m], so "2" gives
	 * ADC_SG_VIRTUAL_CHANNEL2.
	 */
	private Composite createSGVirChanItmComposite(String virChannel) {
		String idSGVirChan = "ADC_SG_VIRTUAL_CHANNEL[#m]".replace("[#m]", virChannel);
	
		Composite compositeSGVCH = new Composite(sGvirChanItemComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeSGVCH.setLayout(gridLayout);
		toolkit.adapt(compositeSGVCH);
		toolkit.paintBordersFor(compositeSGVCH);
	
		addSGVirChanUI(idSGVirChan, compositeSGVCH, SWT.NONE);
	
		return compositeSGVCH;
	}
	
	/**
	 * Creates a one-column panel inside aSFComposite for the subclass to fill; the id takes a
	 * two-digit channel, so "7" gives Accumulation channel07, and a non-numeric key throws
	 * NumberFormatException.
	 */
	private Composite createASFComposite(String asf) {
		String id = "Accumulation channel[#m]".replace("[#m]", String.format("%02d", Integer.valueOf(asf)));
		
		Composite composite = new Composite(aSFComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		composite.setLayout(gridLayout);
		toolkit.adapt(composite);
		toolkit.paintBordersFor(composite);
		
		addASFUI(id, composite, SWT.NONE);
		return composite;
	}
	
	/**
	 * Subclass hook: fill the given empty one-column composite with the settings of the
	 * accumulation channel named by id.
	 */
	protected abstract void addASFUI(String id, Composite composite, int style);

	/**
	 * Panel shown for the selected diag virtual channel, a child of sGvirChanItemComposite;
	 * disposed and recreated on each list rebuild or selection, and null until the first build.
	 */
	protected Composite SGvirChanItemComposite;
	
	/**
	 * Panel shown for the selected accumulation channel, a child of aSFComposite, handled the same
	 * way.
	 */
	protected Composite ASFComposite;

	/**
	 * Option listeners shared by every ADCJ child, so deinitializeUI removes the same instances.
	 */
	private final OptASFEnableAdapter optASFEnableAdapter = new OptASFEnableAdapter();
	/**
	 * The value listener reacts to tag changes, since a child's tag is both the key and the sort
	 * number of its list entry.
	 */
	private final OptASFSettingListener optASFSettingListener = new OptASFSettingListener();

	/**
	 * Attaches the listeners after the inherited ones: the diag list, diag check and pointer combo
	 * drive the diag channel list; the suspend combo and tab folder drive the tab set; data
	 * format, Use scan group buttons and pointer texts rebuild the ASF list. It also subscribes to
	 * DEFEnable and GTMTagTxt of every ADCJ_VIRTUAL_CHANNEL child.
	 */
	@Override
	protected void installListeners() {
	
		super.installListeners();

		sGvirChanList.addSelectionListener(new SGVirChanListSelectionAdapter());
		btnUseScanGroupSG.addSelectionListener(new BtnUseScanGroupSGSelectioinAdapter());
		cmbStartEndPointerSG.addModifyListener(new CmbStartEndPointerSGModifyListener());
		tabFolderBasic.addSelectionListener(new TabFolderBasicSelectioinAdapter());
		cmbSuspend.addModifyListener(new CmbSuspendModifyListener());
		cmbDataFormat.addModifyListener(new CmbDataFormatModifyListener());
		// Each Use scan group button and pointer text gets its own listener instance; all of them
		// only call refreshASFItems.
		btnUseScanGroup0.addSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup1.addSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup2.addSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup3.addSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup4.addSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		txtStartPointer0.addModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer1.addModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer2.addModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer3.addModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer4.addModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer0.addModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer1.addModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer2.addModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer3.addModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer4.addModifyListener(new PointerTxtModifyForAsfListener());
		// Keeps lblThGrpBTriggerInfo in step with the group B scan group selection.
		cmbScanGroupB.addSelectionListener(new THScanGrpSelectListener(lblThGrpBTriggerInfo, cmbScanGroupB));
		String chCount = getAllocatable().getChannel(ChannelLevel.Level0);
		// Only unit 0 keeps the ASF group (initializeUI disposes it otherwise), so only then does
		// the list get a selection listener.
		if (chCount.equals("0")) {
			aSFList.addSelectionListener(new ASFListSelectionAdapter());
		}

		// Option-level subscriptions make enabling a channel or changing its tag rebuild the ASF
		// list at once, without any widget event on this page.
		for (Allocatable child : getAllocatable().getChildren()) {
			
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
				continue;
			}
			
			IAllocatableOptionSource optionSourceChild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optionSourceChild.getOption("DEFEnable").addSelectionListener(optASFEnableAdapter);
			optionSourceChild.getOption("DEFSetting").getItem("GTMTagTxt").addValueListener(optASFSettingListener);
		}
	}
	
	/**
	 * Detaches listeners: first the widget listeners through unstallListener, then the shared
	 * option listeners from each ADCJ_VIRTUAL_CHANNEL child, mirroring the loop in
	 * installListeners.
	 */
	protected void deinitializeUI() {
		
		unstallListener();
		
		for (Allocatable child : getAllocatable().getChildren()) {
			
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
				continue;
			}
			
			IAllocatableOptionSource optionSourceChild = child
					.getAdapter(IAllocatableOptionSource.class);

			optionSourceChild.getOption("DEFEnable").removeSelectionListener(optASFEnableAdapter);
			optionSourceChild.getOption("DEFSetting").getItem("GTMTagTxt").removeValueListener(optASFSettingListener);
		}
	}

	/**
	 * Mirrors the widget listener list of installListeners call for call, including the unit 0
	 * test for the ASF list.
	 */
	private void unstallListener() {

		sGvirChanList.removeSelectionListener(new SGVirChanListSelectionAdapter());
		btnUseScanGroupSG.removeSelectionListener(new BtnUseScanGroupSGSelectioinAdapter());
		cmbStartEndPointerSG.removeModifyListener(new CmbStartEndPointerSGModifyListener());
		tabFolderBasic.removeSelectionListener(new TabFolderBasicSelectioinAdapter());
		cmbSuspend.removeModifyListener(new CmbSuspendModifyListener());
		cmbDataFormat.removeModifyListener(new CmbDataFormatModifyListener());
		btnUseScanGroup0.removeSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup1.removeSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup2.removeSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup3.removeSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		btnUseScanGroup4.removeSelectionListener(new BtnUseScanGrpSelectionForAsfAdapter());
		txtStartPointer0.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer1.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer2.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer3.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtStartPointer4.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer0.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer1.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer2.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer3.removeModifyListener(new PointerTxtModifyForAsfListener());
		txtEndPointer4.removeModifyListener(new PointerTxtModifyForAsfListener());
		
		String chCount = getAllocatable().getChannel(ChannelLevel.Level0);
		if (chCount.equals("0")) {
			aSFList.removeSelectionListener(new ASFListSelectionAdapter());
		}
	}
	
	/**
	 * Rebuilds the ASF list on every change of a start or end pointer text.
	 */
	protected class PointerTxtModifyForAsfListener implements ModifyListener {
		public PointerTxtModifyForAsfListener() {}

		@Override
		public void modifyText(ModifyEvent e) {
			refreshASFItems();
		}
	}
	
	/**
	 * Rebuilds the ASF list on every click of a Use scan group button.
	 */
	protected class BtnUseScanGrpSelectionForAsfAdapter extends SelectionAdapter {
		public BtnUseScanGrpSelectionForAsfAdapter() {}

		@Override
		public void widgetSelected(SelectionEvent e) {
			refreshASFItems();
		}
	}
	
	/**
	 * On each suspend method change, adds or removes the diag scan group tab, then renames and
	 * trims the scan group tabs and rebuilds the diag channel list. The diag tab is added when the
	 * combo text equals the asynchronous suspend label and the diag check is selected.
	 */
	protected class CmbSuspendModifyListener implements ModifyListener {

		public CmbSuspendModifyListener() {}

		@Override
		public void modifyText(ModifyEvent e) {

			// check if it matches the asynchronous suspension
			if (((Combo) e.getSource()).getText().equals(MessagesIP4.lblAsynSuspend)
					&& btnUseScanGroupSG.getSelection()) {
				// addSGDiagTab appends, so the new diag tab is the folder's last tab and its panel
				// is built right away.
				addSGDiagTab();
				TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic.getItemCount() - 1);
				String tabName = selectedTab.getText();
				if (tabName.equals(MessagesIP4.diagScanGroupTab)) {
					// tabItemUI now refers to this panel, so the next tab selection disposes it
					// before building another.
					tabItemUI = createDiagScanGrpComposite();
					selectedTab.setControl(tabItemUI);
				}
			} else {
				// The sort methods append the diag tab and then the AVSEG tab, so this looks one
				// place before the end, when the folder holds at least two tabs.
				if (tabFolderBasic.getItemCount() > 1) {
					TabItem item = tabFolderBasic.getItem(tabFolderBasic.getItemCount()-2);
					if (item.getText().equals(MessagesIP4.diagScanGroupTab)) {
						item.dispose();
					}
				}
			}

			// Renames the scan group tabs from index 1, disposes every tab after them, and
			// re-appends the diag and AVSEG tabs according to the current option values and unit.
			sortScanGrpTabsByChannel(tabFolderBasic, 1, tabsScanGrp);
			tabFolderBasic.redraw();
			// The diag channel list depends on the same suspend option, so it is rebuilt after the
			// tabs.
			refreshSGVirChanItems();
		}
	}
	
	/**
	 * The ASF list is empty under the 12-bit signed integer format, so each data format change
	 * rebuilds it.
	 */
	protected class CmbDataFormatModifyListener implements ModifyListener {
		public CmbDataFormatModifyListener() {}

		@Override
		public void modifyText(ModifyEvent e) {
			refreshASFItems();
		}
	}
	
	/**
	 * Fired when a child's DEFEnable option changes; that option decides whether the child is
	 * listed.
	 */
	protected class OptASFEnableAdapter implements IOptionSelectionListener {
		public OptASFEnableAdapter() {}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshASFItems();
		}

	}
	
	/**
	 * Fired when a child's GTMTagTxt value changes; that value is the entry's key and number.
	 */
	protected class OptASFSettingListener implements IItemValueListener {
		public OptASFSettingListener() {}

		@Override
		public void valueChanged(ItemValueEvent event) {
			refreshASFItems();
		}
	}

	/**
	 * Reacts to the diag check: with the asynchronous suspend text in cmbSuspend and the check
	 * selected it appends the diag tab and builds its panel, otherwise it removes a diag tab found
	 * second to last. It then renames and trims the tabs and rebuilds the diag channel list from
	 * the button state.
	 */
	private class BtnUseScanGroupSGSelectioinAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			if (cmbSuspend.getText().equals(MessagesIP4.lblAsynSuspend) 
					&& ((Button) e.getSource()).getSelection()) {
				
				addSGDiagTab();
				TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic.getItemCount() - 1);
				String tabName = selectedTab.getText();
				if (tabName.equals(MessagesIP4.diagScanGroupTab)) {
					tabItemUI = createDiagScanGrpComposite();
					selectedTab.setControl(tabItemUI);
				}
			} else if (tabFolderBasic.getItemCount() > 1) {
				// Same removal rule as in CmbSuspendModifyListener.
				TabItem item = tabFolderBasic.getItem(tabFolderBasic.getItemCount()-2);
				if (item.getText().equals(MessagesIP4.diagScanGroupTab)) {
					item.dispose();
				}
				
			}
			
			tabFolderBasic.redraw();

			// sortScanGrpTabs re-adds the diag tab only with asynchronous suspend and the button
			// checked.
			sortScanGrpTabs(tabFolderBasic, 1, tabsScanGrp, cmbSuspend.getText().equals(MessagesIP4.lblAsynSuspend)
					&& ((Button)e.getSource()).getSelection());
			// Passes the button's own state, so the list follows the click rather than the
			// diagScanGrp option that refreshSGVirChanItems reads.
			refreshSGVirChanItemsBtn(((Button)e.getSource()).getSelection());
		}
	}
	
	/**
	 * Same rebuild as refreshSGVirChanItems, with the checked flag used in place of the
	 * diagScanGrp option test.
	 */
	private void refreshSGVirChanItemsBtn(boolean checked) {
		sGvirChanList.removeAll();
		tabsSGVirChan = new HashMap<String,String>();
		
		for (Allocatable child : getAllocatable().getChildren()) {
			if(!child.getType().equals("ADC_VIRTUAL_CHANNEL")){
				continue;
			}
			String virChannel = child.getChannel(ChannelLevel.Level3);
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			
			IOption option = optionSource.getOption("startEndPointer");
			IOption optionChecked2 = optionSource.getOption("suspendSelect");
			if (optionChecked2.isActive("asynSuspend") 
					&& checked 
					&& (virChannel.equals("0") && option.isActive("i0to0") || option.isActive("i0to2"))) {
				if (tabsSGVirChan.containsKey(virChannel)) {
					continue;
				}
				String tabName = MessagesIP4.bind(MessagesIP4.virChanName, virChannel);
				tabsSGVirChan.put(virChannel, tabName);
				
				sGvirChanList.add(tabName);				
			} 
		}
		
		sortSGVirChanListByChannel();
	}
	
	/**
	 * Builds a tab's panel only when the tab is selected: the previous panel in tabItemUI is
	 * disposed, then a new one is made for the selected scan group, AVSEG or diag tab.
	 */
	private class TabFolderBasicSelectioinAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderBasicUI();
		}

		private void refreshTabFolderBasicUI() {
			// Keeps at most one dynamic tab panel alive; without this every selection would leave
			// another composite in the folder.
			if (tabItemUI != null) {
				tabItemUI.dispose();
			}
			// Index 0 is the settings tab, whose content is fixed.
			if (tabFolderBasic.getSelectionIndex() == 0) {
				return;
			}
			TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic.getSelectionIndex());
			String tabName = selectedTab.getText();
			// Finds the scan group number by matching the tab text against tabsScanGrp values; the
			// AVSEG and diag titles are tested separately below.
			for (Map.Entry<String, String> tabEntry : tabsScanGrp.entrySet()) {
				if (tabEntry.getValue().equals(tabName)) {
					tabItemUI = createScanGrpComposite(tabEntry.getKey());
					selectedTab.setControl(tabItemUI);
					break;
				}
			}

			// The AVSEG tab exists only for unit 0, appended after the scan group and diag tabs.
			if (tabName.equals(MessagesIP4.avsegTab)) {
				tabItemUI = createAvsegComposite();
				selectedTab.setControl(tabItemUI);
			}

			if (tabName.equals(MessagesIP4.diagScanGroupTab)) {
				tabItemUI = createDiagScanGrpComposite();
				selectedTab.setControl(tabItemUI);
			}
			tabFolderBasic.redraw();
		}

		/**
		 * Creates a one-column panel in the tab folder and lets addScanGrpUI fill it; key "3"
		 * gives the id Scan group 3. A null key returns null.
		 */
		private Composite createScanGrpComposite(String grpChannel) {
			if (grpChannel == null) {
				return null;
			}
			String idScanGrp = "Scan group [#m]".replace("[#m]", grpChannel);
		
			Composite compositeScanGrp = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeScanGrp.setLayout(gridLayout);
			toolkit.adapt(compositeScanGrp);
			toolkit.paintBordersFor(compositeScanGrp);
		
			addScanGrpUI(idScanGrp, compositeScanGrp, SWT.NONE);
			return compositeScanGrp;
		}
	
		/**
		 * Panel for the AVSEG tab, filled by addAVSEGUI under the id ADCA_AVSEG.
		 */
		private Composite createAvsegComposite() {
			Composite compositeAvseg = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeAvseg.setLayout(gridLayout);
			toolkit.adapt(compositeAvseg);
			toolkit.paintBordersFor(compositeAvseg);
		
			addAVSEGUI("ADCA_AVSEG", compositeAvseg, SWT.NONE);
			return compositeAvseg;
		}
	}

	/**
	 * Panel for the diag scan group tab, filled by the subclass's addSGDiagUI; its parent is the
	 * folder, as TabItem.setControl requires.
	 */
	private Composite createDiagScanGrpComposite() {
		Composite compositeDiag = new Composite(tabFolderBasic, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeDiag.setLayout(gridLayout);
		toolkit.adapt(compositeDiag);
		toolkit.paintBordersFor(compositeDiag);
		addSGDiagUI("Diag Scan group", compositeDiag, SWT.NONE);
		return compositeDiag;
	}

	/**
	 * Orders the tabsMap entries by numeric key and writes the scan group tab titles from
	 * startIndex on, one tab per entry, then disposes every tab after them and appends the diag
	 * tab when addflg is set and the AVSEG tab for unit 0. The folder must already hold at least
	 * startIndex plus the number of entries, as getItem rejects an index out of range.
	 */
	private void sortScanGrpTabs(final TabFolder tabFolder, int startIndex,
			AbstractMap<String, String> tabsMap, boolean addflg) {
		java.util.List<Map.Entry<String, String>> tabs = new ArrayList<Map.Entry<String, String>>(tabsMap.entrySet());
	
		Collections.sort(tabs, new Comparator<Map.Entry<String, String>>() {
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				try {

					int channel1 = Integer.parseInt(o1.getKey());
					int channel2 = Integer.parseInt(o2.getKey());

					// Example: keys 2, 0 and 4 sort to 0, 2, 4, so with startIndex 1 tabs 1, 2 and
					// 3 get the scan group title bound with 0, 2 and 4. A key that is not a number
					// is logged and compares equal.
					return channel1 - channel2;
				} catch (NumberFormatException e) {
					ADCAPlugin.logException(e);
					return 0;
				}
			}
		});
	
		// Tabs before startIndex are left untouched.
		int index = startIndex;
		for (Map.Entry<String, String> compEntry : tabs) {
			
			TabItem item = tabFolder.getItem(index);
			
			// Only the title changes; a control already set on the tab stays.
			item.setText(MessagesIP4.bind(MessagesIP4.scanGroupTab, compEntry.getKey()));
			
			index++;
		}
		int itemCount = tabFolder.getItemCount();
		// index stays fixed: each dispose removes the tab at that position and the next slides
		// into it, until the count falls to index. Example: six tabs with index 4 disposes the
		// tabs at 4 and 5.
		while (index < itemCount) {
			TabItem item = tabFolder.getItem(index);
			item.dispose();
			itemCount = tabFolder.getItemCount();
		}
		
		if(addflg){
			addSGDiagTab();
		}				
	
		// The AVSEG tab exists only for unit 0 and is appended after the diag tab.
		String chCount = getAllocatable().getChannel(ChannelLevel.Level0);
		if (chCount.equals("0")) {
			addAVSEGTab();
		}

		// syncExec runs the redraw on the display thread and waits for it; called from a UI event
		// it runs at once.
		getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				tabFolder.redraw();
			}
		});
	}

	/**
	 * Same rename and trim as sortScanGrpTabs, except that the diag tab is appended when
	 * asynSuspend is active in suspendSelect and checked is active in diagScanGrp.
	 */
	protected void sortScanGrpTabsByChannel(final TabFolder tabFolder, int startIndex,
			AbstractMap<String, String> tabsMap) {

		java.util.List<Map.Entry<String, String>> tabs = new ArrayList<Map.Entry<String, String>>(tabsMap.entrySet());

		Collections.sort(tabs, new Comparator<Map.Entry<String, String>>() {
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				try {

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
		for (Map.Entry<String, String> compEntry : tabs) {

			TabItem item = tabFolder.getItem(index);

			item.setText(MessagesIP4.bind(MessagesIP4.scanGroupTab, compEntry.getKey()));

			index++;
		}
		int itemCount = tabFolder.getItemCount();
		while (index < itemCount) {
			TabItem item = tabFolder.getItem(index);
			item.dispose();
			itemCount = tabFolder.getItemCount();
		}

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// Both options are read at the time of the call, after the combo or button change that
		// triggered it.
		if (optionSource.getOption("suspendSelect").isActive("asynSuspend")
				&& optionSource.getOption("diagScanGrp").isActive("checked")) {
			addSGDiagTab();
		}

		String chCount = getAllocatable().getChannel(ChannelLevel.Level0);
		if (chCount.equals("0")) {
			addAVSEGTab();
		}

		getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				tabFolder.redraw();
			}
		});
	}

	/**
	 * Appends a tab with the diag scan group title and no control; its panel is set right after by
	 * the listeners or when the tab is selected.
	 */
	private void addSGDiagTab() {
		TabItem item = new TabItem(tabFolderBasic, SWT.NONE);
		item.setText(MessagesIP4.diagScanGroupTab);
	}

	/**
	 * The start/end pointer choice decides which channels the diag list holds, so each change
	 * rebuilds it.
	 */
	protected class CmbStartEndPointerSGModifyListener implements ModifyListener {

		public CmbStartEndPointerSGModifyListener() {}

		@Override
		public void modifyText(ModifyEvent e) {
			refreshSGVirChanItems();
		}

	}

	/**
	 * Replaces the shown diag channel panel with one for the selected entry; does nothing while no
	 * entry is selected.
	 */
	private class SGVirChanListSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshSGVirChanListUI();
		}

		private void refreshSGVirChanListUI() {
			// getSelectionIndex is -1 when nothing is selected, which leaves the current panel in
			// place.
			int selectIndex = sGvirChanList.getSelectionIndex();
			if (selectIndex < 0) {
				return;
			}

			if (SGvirChanItemComposite != null) {
				SGvirChanItemComposite.dispose();
			}
			String virChan = sGvirChanList.getItem(selectIndex);
			// Reverse lookup from entry text to channel key in tabsSGVirChan.
			for (Map.Entry<String, String> tabEntry : tabsSGVirChan.entrySet()) {
				if (tabEntry.getValue().equals(virChan)) {
					SGvirChanItemComposite = createSGVirChanItmComposite(tabEntry.getKey());
					SGvirChanItemComposite.pack();
					break;
				}
			}
		}
	}
	
	/**
	 * Same for the accumulation list; only registered for unit 0.
	 */
	private class ASFListSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshASFListUI();
		}

		private void refreshASFListUI() {
			// -1 means no selection, so the current panel stays.
			int selectIndex = aSFList.getSelectionIndex();
			if (selectIndex < 0) {
				return;
			}

			if (ASFComposite != null) {
				ASFComposite.dispose();
			}
			String ASF = aSFList.getItem(selectIndex);
			for (Map.Entry<String, String> tabEntry : tabsASF.entrySet()) {
				if (tabEntry.getValue().equals(ASF)) {
					ASFComposite = createASFComposite(tabEntry.getKey());
					ASFComposite.pack();
					break;
				}
			}
		}
	}
	
	/**
	 * Sets the self-diagnosis level label from the chosen level item: each of four known items
	 * maps to its message bound with the unit number, any other text clears the label, and null
	 * leaves it unchanged. Example: unit 1 with type 2 shows lblSelfDiagLevelType2 with 1 filled
	 * in.
	 */
	@Override
	protected void setLabelInfo(String selfDiagLevel) {
		
		if (selfDiagLevel == null) {
			return;
		}
		
		if (selfDiagLevel.equals(MessagesIP4.itemSelfDiagLevelType0)) {
			lblSelfDiagLevel.setText(MessagesIP4.bind(MessagesIP4.lblSelfDiagLevelType0, getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if (selfDiagLevel.equals(MessagesIP4.itemSelfDiagLevelType1)) {
			lblSelfDiagLevel.setText(MessagesIP4.bind(MessagesIP4.lblSelfDiagLevelType1, getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if (selfDiagLevel.equals(MessagesIP4.itemSelfDiagLevelType2)) {
			lblSelfDiagLevel.setText(MessagesIP4.bind(MessagesIP4.lblSelfDiagLevelType2, getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if (selfDiagLevel.equals(MessagesIP4.itemSelfDiagLevelType3)) {
			lblSelfDiagLevel.setText(MessagesIP4.bind(MessagesIP4.lblSelfDiagLevelType3, getAllocatable().getChannel(ChannelLevel.Level0)));
		} else {
			lblSelfDiagLevel.setText("");
		}
	}
	
	/**
	 * Subclass hook: fill the given composite with the settings of the diag virtual channel named
	 * by id, such as ADC_SG_VIRTUAL_CHANNEL0.
	 */
	protected abstract void addSGVirChanUI(String id, Composite composite, int style);
	
	/**
	 * Subclass hook for the diag scan group tab, called with the id Diag Scan group and a
	 * one-column composite parented to the tab folder.
	 */
	protected abstract void addSGDiagUI(String id, Composite composite, int style);
}
