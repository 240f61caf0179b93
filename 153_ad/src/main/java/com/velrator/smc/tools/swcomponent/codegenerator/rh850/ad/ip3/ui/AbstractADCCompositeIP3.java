/*
 * Builds the SWT settings form for an ADC unit and binds its widgets to configuration options. The
 * form covers scan groups, virtual channels, noise filtering, safety self-diagnosis, limit tables
 * and track-and-hold groups. Each method overrides a hook of AbstractADCComposite. The build
 * methods create a basic tab and a stack of advanced groups, initializeOption fills option fields
 * by string id, and initializeUI binds widgets to the options that are not null and disposes the
 * widgets of absent TH options. initializeOption must run before initializeUI, because every
 * binding reads the fields it fills. Fixed pixel sizes are multiplied by zoomFactor, which is
 * measured once from a text extent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.C1MADCCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.C1MADCCVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui.C1MADCCScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui.C1MADCCVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.MessagesIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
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
 * Subclasses inherit the whole IP3 layout and bindings, and can extend them through the empty
 * initTHPartUIByChannel hook, which initializeUI calls last.
 */
public abstract class AbstractADCCompositeIP3 extends AbstractADCComposite
{
	/**
	 * Created in createDNFSettingGrpGUI and bound in initializeUI to the "checked" item of
	 * opBtnEDNE, when that option exists.
	 */
	protected Button btnEDNE;
	/**
	 * The label and the read-only combo are both bound to optPinSelfDiagnosisLevel, whose selected
	 * id also chooses the text of lblavssIsApplied.
	 */
	protected Label lblPinLevel;
	protected Combo cmbPinLevel;
	/**
	 * Wrapping info label under the pin-level combo; it starts as MessagesIP3.lblAVSS and is
	 * replaced by one of four strings chosen from the selected level id.
	 */
	protected Label lblavssIsApplied;
	/**
	 * Check box for wiring-break self-diagnosis, bound to opEnableWiringBreak.
	 */
	protected Button btnCheckButton;
	/**
	 * Enable check boxes of track-and-hold groups A and B, bound to optEnableHoldControlA and
	 * optEnableHoldControlB.
	 */
	protected Button btnEnableTHA;
	protected Button btnEnableTHB;
	/**
	 * Sub-group that holds the seven upper/lower limit table rows, 0 to 6, built in
	 * initErrCheckGrpGUIPart1.
	 */
	protected Group grpVirtaul;
	/**
	 * Sub-group that holds the three upper/lower limit rows built in initErrCheckGrpGUIPart2,
	 * whose text fields are bound to the options ending in S.
	 */
	protected Group grpVirtual;
	/**
	 * Widgets of the three-table group; the _1 suffix keeps them apart from the same-numbered
	 * widgets of the seven-table group.
	 */
	protected Label lblUpperLimit0_1;
	protected Text txtUpperLimit0_1;
	protected Label lblLowerLimit0_1;
	protected Text txtLowerLimit0_1;
	protected Label lblUpperLimit1_1;
	protected Text txtUpperLimit1_1;
	protected Label lblLowerLimit1_1;
	protected Text txtLowerLimit1_1;
	protected Label lblUpperLimit2_1;
	protected Text txtUpperLimit2_1;
	protected Label lblLowerLimit2_1;
	protected Text txtLowerLimit2_1;
	/**
	 * Check box for pin-level self-diagnosis, bound to opEnablePinLevel.
	 */
	protected Button btnEnablePinlevelSelfdiagnosis;
	/**
	 * Group B radio buttons of TH0 to TH3. Each shares a composite with that channel's unused and
	 * group A buttons, so SWT lets only one of the three be selected.
	 */
	protected Button btnTH0GrpB;
	protected Button btnTH1GrpB;
	protected Button btnTH2GrpB;
	protected Button btnTH3GrpB;
	/**
	 * The TH4 and TH5 widgets are fields so that initThSettingGrpUI can dispose them when optTH4
	 * or optTH5 is null.
	 */
	protected Label lblTH4;
	protected Composite cmpTH4;
	protected Button btnTH4Unused;
	protected Button btnTH4GrpA;
	protected Button btnTH4GrpB;
	/**
	 * Spacer in front of TH5. Unlike the other spacers it is a field, because it is disposed
	 * together with the TH5 widgets.
	 */
	protected Label lbltmp2;
	protected Label lblTH5;
	protected Composite cmpTH5;
	protected Button btnTH5Unused;
	protected Button btnTH5GrpA;
	protected Button btnTH5GrpB;
	/**
	 * Widgets of track-and-hold group B, built by initTHGrpBGrpGUI and bound in initializeUI.
	 */
	protected Group grpThGroupB;
	protected Label lblScanGroupB;
	protected Combo cmbScanGroupB;
	protected Label lblGroupBHoldMode;
	protected Combo cmbGroupBHoldModeSelect;
	/**
	 * Info label for group B. initialLabelInfos fills it from the text of cmbScanGroupB, and a
	 * LabelEnableBindingToOptionEnable on optGrpBStartTrigger is attached to it.
	 */
	protected Label lblThGrpBTriggerInfo;
	/**
	 * Extended sampling period widgets. They are children of grpSamplingControlSetting, which
	 * initializeUI disposes, so they are disposed from then on.
	 */
	protected Label lblExtendedSamplingPeriod;
	protected Combo cmbExSamplingPeriod;
	
	/**
	 * Options looked up by string id in initializeOption. A null value makes initializeUI skip the
	 * matching binding and leaves that widget unbound.
	 */
	protected IOption opBtnEDNE;
	protected IOption opEnablePinLevel;
	protected IOption opEnableWiringBreak;
	/**
	 * Options of the three-table limit group. From each one initializeUI reads an item whose key
	 * repeats its table and direction; for example, upperLimit1S supplies "upperLimit1Value".
	 */
	protected IOption optUpperLimit0S;
	protected IOption optLowerLimit0S;
	protected IOption optUpperLimit1S;
	protected IOption optLowerLimit1S;
	protected IOption optUpperLimit2S;
	protected IOption optLowerLimit2S;
	/**
	 * TH4 and TH5 options. When either is null, initThSettingGrpUI disposes the matching widgets
	 * instead of binding them.
	 */
	protected IOption optTH4;
	protected IOption optTH5;
	/**
	 * Enable options of both hold groups, plus the scan-group and start-trigger options of group
	 * B; all of them are bound in initializeUI.
	 */
	protected IOption optEnableHoldControlA;
	protected IOption optEnableHoldControlB;
	protected IOption optGrpBScanGroup;
	protected IOption optGrpBStartTrigger;

	/**
	 * Pixel scaling factor. The value 0.0 means not yet measured, and the build methods that scale
	 * by it test for 0.0 and measure first.
	 */
	protected double zoomFactor;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractADCCompositeIP3(Composite parent, int style)
	{
		// zoomFactor has no initializer, so any value an overridden method stores in it while this
		// super call runs is kept and not reset afterwards.
		super(parent, style);
	}
	
	/**
	 * Measures MessagesIP3.lengthMessage with a GC on this composite and divides the pixel width
	 * by 60 for a Japanese default locale, or by 61 otherwise. For example, a 122-pixel extent
	 * gives 2.0 outside Japanese, and a 120-pixel extent gives 2.0 under Japanese.
	 */
	@Override
	protected void calculateZoomFactor()
	{
		// A GC holds native resources, which is why it is disposed straight after the single
		// measurement.
		GC gc = new GC(this);
		// Only the language code is compared, so any Japanese locale counts, whatever its country
		// or variant.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The int width divided by a double literal keeps the fraction. If the measured width is
		// 0, zoomFactor stays 0.0, every guarded method measures again, and every scaled size
		// becomes 0.
		zoomFactor = gc.textExtent(MessagesIP3.lengthMessage).x / (isJa ? 60d : 61d); 
		gc.dispose();
	}
	
	@Override
	protected void initBasicSectionGUI(Section parent, int style)
	{
		// The tab folder height below is scaled, so the factor is measured first if no earlier
		// method has done so.
		if ( zoomFactor == 0.0 )
			calculateZoomFactor();		
				
		// Installed as the section's client, so this composite is what the section shows when it
		// is expanded.
		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		parent.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));

		tabFolderBasic = new TabFolder(inbasicComposite, SWT.NONE);
		GridData gdTabFolderBasic = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// The height is a scaled constant rounded up. For example, a factor of 1.05 gives
		// ceil(1023.75) = 1024 pixels. The folder grabs only horizontal space, so this hint fixes
		// its height.
		gdTabFolderBasic.heightHint = (int)Math.ceil( zoomFactor * 975);
		tabFolderBasic.setLayoutData(gdTabFolderBasic);
		toolkit.adapt(tabFolderBasic);
		toolkit.paintBordersFor(tabFolderBasic);
		//add tab item
		tbtSetting = new TabItem(tabFolderBasic, SWT.NONE);
		tbtSetting.setText(MessagesIP3.settingTab);
		// The page composite must be a child of the tab folder before setControl attaches it to
		// the Setting tab.
		compositeSetting = new Composite(tabFolderBasic, SWT.NONE);
		tbtSetting.setControl(compositeSetting);
		toolkit.paintBordersFor(compositeSetting);
		compositeSetting.setLayout(new GridLayout(1, false));
		
		// The one-column grid stacks these groups from top to bottom in the order they are created
		// here.
		createCommonOperGrpGUI(compositeSetting, SWT.NONE);
		createSamplingContrGrpGUI(compositeSetting, SWT.NONE);
		createScanGroupSelectGUI(compositeSetting, SWT.NONE);
		createDNFSettingGrpGUI(compositeSetting, SWT.NONE);
		createVirChanSettingGUI(compositeSetting, SWT.NONE);

	}
	
	@Override
	protected void createCommonOperGrpGUI(Composite parent, int style)
	{
		// A two-column grid of label/combo rows for suspend method, data format and addition
		// count.
		grpCommonOperationSetting = new Group(parent, style);
		grpCommonOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCommonOperationSetting.setText(MessagesIP3.grpCommonOperSetting);
		toolkit.adapt(grpCommonOperationSetting);
		toolkit.paintBordersFor(grpCommonOperationSetting);
		grpCommonOperationSetting.setLayout(new GridLayout(2, false));

		lblSuspend = new Label(grpCommonOperationSetting, SWT.NONE);
		// Only this label has a width hint. Column widths in a GridLayout are shared, so the label
		// column is at least lblWidth wide for all three rows.
		GridData gdlblSuspend = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSuspend.widthHint = lblWidth;
		lblSuspend.setLayoutData(gdlblSuspend);
		lblSuspend.setText("Suspend method");
		toolkit.adapt(lblSuspend, true, true);

		// Read-only, so the user can only pick items that are already in the combo's list.
		cmbSuspend = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbSuspend = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSuspend.widthHint = cmbWidth;
		cmbSuspend.setLayoutData(gdcmbSuspend);
		toolkit.adapt(cmbSuspend);
		toolkit.paintBordersFor(cmbSuspend);

		// No layout data is set on this label, so it takes the default grid cell next to its
		// combo.
		lblDataFormat = new Label(grpCommonOperationSetting, SWT.NONE);
		lblDataFormat.setText("Data format");
		toolkit.adapt(lblDataFormat, true, true);

		cmbDataFormat = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbDataFormat = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbDataFormat.widthHint = cmbWidth;
		cmbDataFormat.setLayoutData(gdcmbDataFormat);
		toolkit.adapt(cmbDataFormat);
		toolkit.paintBordersFor(cmbDataFormat);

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
	
	@Override
	protected void createSamplingContrGrpGUI(Composite parent, int style)
	{
		// The whole group is disposed at the end of initializeUI, so these widgets appear only
		// while the form is being built.
		grpSamplingControlSetting = new Group(parent, style);
		grpSamplingControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSamplingControlSetting.setText(MessagesIP3.grpSamplingControlSetting);
		toolkit.adapt(grpSamplingControlSetting);
		toolkit.paintBordersFor(grpSamplingControlSetting);
		grpSamplingControlSetting.setLayout(new GridLayout(2, false));

		// Starts checked. This check box and the next one share the first row, one in each column.
		btnBufAmpEnable = new Button(grpSamplingControlSetting, SWT.CHECK);
		GridData gdbtnBufAmpEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBufAmpEnable.widthHint = lblWidth;
		btnBufAmpEnable.setLayoutData(gdbtnBufAmpEnable);
		btnBufAmpEnable.setText("Buffer amplifier disable");
		btnBufAmpEnable.setSelection(true);
		toolkit.adapt(btnBufAmpEnable, true, true);

		btnExtSampling = new Button(grpSamplingControlSetting, SWT.CHECK);
		btnExtSampling.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnExtSampling.setText("Sampling period select");
		btnExtSampling.setSelection(true);
		toolkit.adapt(btnExtSampling, true, true);

		// The label/combo rows that follow line up under the two check boxes, because both rows
		// use the same two columns.
		lblSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingPeriod.widthHint = lblWidth;
		lblSamplingPeriod.setLayoutData(gdLblSamplingPeriod);
		lblSamplingPeriod.setText("Sampling period");
		toolkit.adapt(lblSamplingPeriod, true, true);

		cmbSamplingPeriod = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSamplingPeriod.widthHint = cmbWidth;
		cmbSamplingPeriod.setLayoutData(gdCmbSamplingPeriod);
		toolkit.adapt(cmbSamplingPeriod);
		toolkit.paintBordersFor(cmbSamplingPeriod);
		
		// The widgets of the extended period are kept in fields, unlike the local GridData objects
		// used for them.
		lblExtendedSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblExtendedSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblExtendedSamplingPeriod.widthHint = lblWidth;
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
	
	@Override
	protected void createScanGroupSelectGUI(Composite parent, int style)
	{
		// A two-column grid. Each scan group gets a check box spanning both columns, followed by a
		// start-pointer row and an end-pointer row, each with a label and a text field.
		grpScanGroupSelection = new Group(parent, style);
		grpScanGroupSelection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpScanGroupSelection.setText(MessagesIP3.grpScanGrpSelection);
		toolkit.adapt(grpScanGroupSelection);
		toolkit.paintBordersFor(grpScanGroupSelection);
		GridLayout glGrpScanGroupSelection = new GridLayout(2, false);
		grpScanGroupSelection.setLayout(glGrpScanGroupSelection);

		// A wrapping info label across both columns. The width hint caps its width, so long text
		// breaks onto more lines.
		lblPointerSetInfo = new Label(grpScanGroupSelection, SWT.WRAP);
		GridData gdLblPointerSetInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdLblPointerSetInfo.widthHint = lblInfoWidth;
		lblPointerSetInfo.setLayoutData(gdLblPointerSetInfo);
		lblPointerSetInfo.setForeground(SWTResourceManager.getColor(36));
		lblPointerSetInfo.setText(MessagesIP3.lblPointerSetInfo);

		btnUseScanGroup0 = new Button(grpScanGroupSelection, SWT.CHECK);
		// Only scan group 0 starts checked; groups 1 to 4 start unchecked.
		btnUseScanGroup0.setSelection(true);
		GridData gdbtnUseScanGroup0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup0.widthHint = cmbWidth;
		btnUseScanGroup0.setLayoutData(gdbtnUseScanGroup0);
		btnUseScanGroup0.setText("Use scan group 0");
		toolkit.adapt(btnUseScanGroup0, true, true);

		lblStartPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer0.widthHint = lblWidth;
		lblStartPointer0.setLayoutData(gdLblStartPointer0);
		lblStartPointer0.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer0, true, true);

		txtStartPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		// Every pointer field starts at "0", and installListeners gives each one its own
		// PointerTxtModifyListener.
		txtStartPointer0.setText("0");
		GridData gdtxtStartPointer0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer0.widthHint = txtWidth;
		txtStartPointer0.setLayoutData(gdtxtStartPointer0);
		toolkit.adapt(txtStartPointer0, true, true);

		lblEndPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer0.widthHint = lblWidth;
		lblEndPointer0.setLayoutData(gdLblEndPointer0);
		lblEndPointer0.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer0, true, true);

		txtEndPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer0.setText("0");
		GridData gdtxtEndPointer0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer0.widthHint = txtWidth;
		txtEndPointer0.setLayoutData(gdtxtEndPointer0);
		toolkit.adapt(txtEndPointer0, true, true);

		// The rows of scan groups 1 to 3 repeat the pattern of group 0: a two-column check box,
		// then a start row and an end row.
		btnUseScanGroup1 = new Button(grpScanGroupSelection, SWT.CHECK);

		GridData gdbtnUseScanGroup1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup1.widthHint = cmbWidth;
		btnUseScanGroup1.setLayoutData(gdbtnUseScanGroup1);
		btnUseScanGroup1.setText("Use scan group 1");
		toolkit.adapt(btnUseScanGroup1, true, true);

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

		lblEndPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer1.widthHint = lblWidth;
		lblEndPointer1.setLayoutData(gdLblEndPointer1);
		lblEndPointer1.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer1, true, true);

		txtEndPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer1.setText("0");
		GridData gdtxtEndPointer1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer1.widthHint = txtWidth;
		txtEndPointer1.setLayoutData(gdtxtEndPointer1);
		toolkit.adapt(txtEndPointer1, true, true);

		btnUseScanGroup2 = new Button(grpScanGroupSelection, SWT.CHECK);

		GridData gdbtnUseScanGroup2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup2.widthHint = lblWidth;
		btnUseScanGroup2.setLayoutData(gdbtnUseScanGroup2);
		btnUseScanGroup2.setText("Use scan group 2");
		toolkit.adapt(btnUseScanGroup2, true, true);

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

		lblEndPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer2.widthHint = lblWidth;
		lblEndPointer2.setLayoutData(gdLblEndPointer2);
		lblEndPointer2.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer2, true, true);

		txtEndPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer2.setText("0");
		GridData gdtxtEndPointer2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer2.widthHint = txtWidth;
		txtEndPointer2.setLayoutData(gdtxtEndPointer2);
		toolkit.adapt(txtEndPointer2, true, true);

		btnUseScanGroup3 = new Button(grpScanGroupSelection, SWT.CHECK);

		GridData gdbtnUseScanGroup3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup3.widthHint = lblWidth;
		btnUseScanGroup3.setLayoutData(gdbtnUseScanGroup3);
		btnUseScanGroup3.setText("Use scan group 3");
		toolkit.adapt(btnUseScanGroup3, true, true);

		lblStartPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer3.widthHint = lblWidth;
		lblStartPointer3.setLayoutData(gdLblStartPointer3);
		lblStartPointer3.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer3, true, true);

		txtStartPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer3.setText("0");
		GridData gdtxtStartPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer3.widthHint = txtWidth;
		txtStartPointer3.setLayoutData(gdtxtStartPointer3);
		toolkit.adapt(txtStartPointer3, true, true);

		lblEndPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer3.widthHint = lblWidth;
		lblEndPointer3.setLayoutData(gdLblEndPointer3);
		lblEndPointer3.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer3, true, true);

		txtEndPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer3.setText("0");
		GridData gdtxtEndPointer3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtEndPointer3.widthHint = txtWidth;
		txtEndPointer3.setLayoutData(gdtxtEndPointer3);
		toolkit.adapt(txtEndPointer3, true, true);
		
		// Group 4 comes from a separate overridable method. It receives this same two-column
		// group, so its two-column check box span lines up with the rows above.
		initScanGrp4SelectGUI(grpScanGroupSelection);
	}
	
	@Override
	protected void initScanGrp4SelectGUI(Composite parent)
	{
		// Adds the check box and the two pointer rows of scan group 4 to parent. The parent needs
		// a two-column grid like grpScanGroupSelection for the spans to fit.
		btnUseScanGroup4 = new Button(parent, SWT.CHECK);

		GridData gdbtnUseScanGroup4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdbtnUseScanGroup4.widthHint = lblWidth;
		btnUseScanGroup4.setLayoutData(gdbtnUseScanGroup4);
		btnUseScanGroup4.setText("Use scan group 4");
		toolkit.adapt(btnUseScanGroup4, true, true);

		lblStartPointer4 = new Label(parent, SWT.NONE);
		GridData gdLblStartPointer4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblStartPointer4.widthHint = lblWidth;
		lblStartPointer4.setLayoutData(gdLblStartPointer4);
		lblStartPointer4.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer4, true, true);

		txtStartPointer4 = new Text(parent, SWT.BORDER);
		txtStartPointer4.setText("0");
		GridData gdtxtStartPointer4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtStartPointer4.widthHint = txtWidth;
		txtStartPointer4.setLayoutData(gdtxtStartPointer4);
		toolkit.adapt(txtStartPointer4, true, true);

		lblEndPointer4 = new Label(parent, SWT.NONE);
		GridData gdLblEndPointer4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndPointer4.widthHint = lblWidth;
		lblEndPointer4.setLayoutData(gdLblEndPointer4);
		lblEndPointer4.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer4, true, true);

		txtEndPointer4 = new Text(parent, SWT.BORDER);
		txtEndPointer4.setText("0");
		GridData gdTxtEndPointer4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtEndPointer4.widthHint = txtWidth;
		txtEndPointer4.setLayoutData(gdTxtEndPointer4);
		toolkit.adapt(txtEndPointer4, true, true);
	}
	
	@Override
	protected void createDNFSettingGrpGUI(Composite parent, int style)
	{
		// A five-column grid. The enable check box spans all five columns, and each label spans
		// two while its combo spans three, so every row fills exactly five cells.
		grpDNFSetting = new Group(parent, style);
		grpDNFSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		grpDNFSetting.setText(MessagesIP3.grpNoiseFilterSetting);
		grpDNFSetting.setLayout(new GridLayout(5, false));
		toolkit.adapt(grpDNFSetting);
		toolkit.paintBordersFor(grpDNFSetting);

		btnEDNE = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnEDNE = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		btnEDNE.setLayoutData(gdBtnEDNE);
		toolkit.adapt(btnEDNE, true, true);
		btnEDNE.setText("Enable ADCC{#n}TRG digital noise elimination");

		lblSamplingClock = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Label and combo widths give the label column at least lblWidth and the combo at least
		// cmbWidth.
		gdLblSamplingClock.widthHint = lblWidth;

		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		toolkit.adapt(lblSamplingClock, true, true);
		lblSamplingClock.setText("Sampling clock");

		cmbSamplingClock = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdCmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdCmbSamplingClock);
		toolkit.adapt(cmbSamplingClock);
		toolkit.paintBordersFor(cmbSamplingClock);

		lblSamplingCount = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblSamplingCount.widthHint = lblWidth;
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
	
	@Override
	protected void createVirChanSettingGUI(Composite parent, int style)
	{
		// Both widths and the height below are scaled, so the factor is measured here if no
		// earlier method has done so.
		if ( zoomFactor == 0.0 )
			calculateZoomFactor();
		
		grpVirChanSetting = new Group(parent, style);
		
		// Two columns: the virtual channel list on the left and an item composite on the right.
		GridLayout glgrpVirChanSetting = new GridLayout(2, false);
		grpVirChanSetting.setLayout(glgrpVirChanSetting);
		GridData gdGrpVirChanSetting = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// The group fills and grabs space in both directions, with lblWidth given as its height
		// hint.
		gdGrpVirChanSetting.heightHint = lblWidth;
		grpVirChanSetting.setLayoutData(gdGrpVirChanSetting);
		grpVirChanSetting.setText(MessagesIP3.grpVirChanSetting);
		toolkit.adapt(grpVirChanSetting);
		toolkit.paintBordersFor(grpVirChanSetting);

		virChanList = new List(grpVirChanSetting, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData gdVirChanList = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		// Scaled width, rounded up; for example, a factor of 1.5 gives ceil(210.0) = 210 pixels.
		gdVirChanList.widthHint = (int)Math.ceil(140 * zoomFactor);
		virChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(virChanList, true, true);

		// A one-column composite pinned to the top of its cell. With a factor of 1.5 it is
		// ceil(382.5) = 383 pixels high and 210 wide.
		virChanItemComposite = new Composite(grpVirChanSetting, SWT.NONE);
		virChanItemComposite.setLayout(new GridLayout(1, false));
		GridData gdVirChanItemComposite = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gdVirChanItemComposite.heightHint = (int)Math.ceil(255 * zoomFactor);
		gdVirChanItemComposite.widthHint = (int)Math.ceil(140 * zoomFactor);
		virChanItemComposite.setLayoutData(gdVirChanItemComposite);
		toolkit.adapt(virChanItemComposite);
		toolkit.paintBordersFor(virChanItemComposite);
	}
	
	@Override
	protected void initAdvancedSectionGUI(Section parent, int style)
	{
		// No zoom check here, because initTHSettingGrpUI is the only builder below that scales by
		// zoomFactor, and it measures for itself.
		inadvanceComposite = new Composite(parent, style);
		toolkit.adapt(inadvanceComposite);
		parent.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));

		// The call order sets the vertical order. Two of these builders are empty here, so five
		// groups appear: safety, error check, T&H setting, group A and group B.
		initSaftyRelatedGrpGUI(inadvanceComposite, SWT.NONE);
		initErrCheckGrpGUI(inadvanceComposite, SWT.NONE);
		initExtrAnalogMulSettingGrpGUI(inadvanceComposite, SWT.NONE);
		initVirChanWaitTimeGrpGUI(inadvanceComposite, SWT.NONE);
		initTHSettingGrpGUI(inadvanceComposite, SWT.NONE);
		initTHGrpAGrpGUI(inadvanceComposite, SWT.NONE);
		initTHGrpBGrpGUI(inadvanceComposite, SWT.NONE);
	}
	
	@Override
	protected void initExtrAnalogMulSettingGrpGUI(Composite parent, int style)
	{
		/* not shown for this IP */
	}
	
	@Override
	protected void initVirChanWaitTimeGrpGUI(Composite parent, int style)
	{
		/* not shown for this IP */
	}
	
	@Override
	protected void initSaftyRelatedGrpGUI(Composite parent, int style)
	{
		// A three-column grid of four rows: the enable check box with two fillers, the level label
		// with its combo, the wrapping info label, and the wiring-break check box.
		grpSaftyRelatednosisSetting = new Group(parent, style);
		grpSaftyRelatednosisSetting.setLayout(new GridLayout(3, false));
		grpSaftyRelatednosisSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpSaftyRelatednosisSetting.setText(MessagesIP3.grpSaftyRelatedSetting);
		toolkit.adapt(grpSaftyRelatednosisSetting);
		toolkit.paintBordersFor(grpSaftyRelatednosisSetting);

		btnEnablePinlevelSelfdiagnosis = new Button(grpSaftyRelatednosisSetting, SWT.CHECK);
		btnEnablePinlevelSelfdiagnosis.setText("Enable pin-level self-diagnosis");

		// fillers for the remaining grid cells of the first row
		@SuppressWarnings("unused")
		Label tmp01= new Label(grpSaftyRelatednosisSetting, SWT.NONE);
		@SuppressWarnings("unused")
		Label tmp02= new Label(grpSaftyRelatednosisSetting, SWT.NONE);

		// The combo next to this label spans the other two columns, which completes the row.
		lblPinLevel = new Label(grpSaftyRelatednosisSetting, SWT.NONE);
		GridData gdlblPinLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPinLevel.widthHint = lblWidth;
		lblPinLevel.setLayoutData(gdlblPinLevel);
		lblPinLevel.setText("Pin-level self-diagnosis level setting");
		toolkit.adapt(lblPinLevel, true, true);

		cmbPinLevel = new Combo(grpSaftyRelatednosisSetting, SWT.READ_ONLY);
		GridData gdPinLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdPinLevel.widthHint = cmbWidth;
		cmbPinLevel.setLayoutData(gdPinLevel);
		toolkit.adapt(cmbPinLevel, true, true);

		// Spans all three columns at twice lblInfoWidth and wraps. Its text is replaced by
		// initializeUI and by PinSelfDiagnosisLevelSelectListener.
		lblavssIsApplied = new Label(grpSaftyRelatednosisSetting,SWT.WRAP);
		GridData gdLblavssIsApplied = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdLblavssIsApplied.widthHint = lblInfoWidth * 2;
		lblavssIsApplied.setLayoutData(gdLblavssIsApplied);
		lblavssIsApplied.setForeground(SWTResourceManager.getColor(36));
		lblavssIsApplied.setText(MessagesIP3.lblAVSS);

		// Spans all three columns, so it sits alone on the last row.
		btnCheckButton = new Button(grpSaftyRelatednosisSetting, SWT.CHECK);
		GridData gdbtnCheckButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnCheckButton.setLayoutData(gdbtnCheckButton);
		btnCheckButton.setText("Enable wiring-break detection self-diagnosis");
		toolkit.adapt(btnCheckButton, true, true);
	}
	
	@Override
	protected void initErrCheckGrpGUI(Composite parent, int style)
	{
		// grpErrorCheckSetting is assigned before the two parts run. Both parts create their limit
		// sub-groups on this field rather than on their parameter, so it must be set first.
		grpErrorCheckSetting = new Group(parent, style);
		grpErrorCheckSetting.setText(MessagesIP3.grpErrCheckSetting);
		grpErrorCheckSetting.setLayout(new GridLayout(4, false));
		grpErrorCheckSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.adapt(grpErrorCheckSetting);
		toolkit.paintBordersFor(grpErrorCheckSetting);

		// Part 1 must come first, because its widgets and the seven-table group fill the upper
		// rows of the four-column grid before part 2 adds its group.
		initErrCheckGrpGUIPart1(grpErrorCheckSetting);
		initErrCheckGrpGUIPart2(grpErrorCheckSetting);
	}
	
	@Override
	protected void initErrCheckGrpGUIPart1(Composite parent)
	{
		// The first two check boxes each span all four columns, so each sits alone on its row.
		btnReadAndClear = new Button(parent, SWT.CHECK);
		btnReadAndClear.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btnReadAndClear.setText("Read and clear enable");
		toolkit.adapt(btnReadAndClear, true, true);

		btnErrorInterruptEnable = new Button(parent, SWT.CHECK);
		btnErrorInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnErrorInterruptEnable.setText("Enable ADCC{#n} error interrupt(ADE{#n})");
		btnErrorInterruptEnable.setSelection(true);
		toolkit.adapt(btnErrorInterruptEnable, true, true);

		// The two-column spans pair this check box with the overwrite one on one row, and parity
		// with ID error on the next row.
		btnPWMCheckIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnPWMCheckIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnPWMCheckIntEnable.setLayoutData(gdBtnPWMCheckIntEnable);
		btnPWMCheckIntEnable.setText("Enable upper-limit/lower-limit error interrupt");
		toolkit.adapt(btnPWMCheckIntEnable, true, true);

		btnOverwriteErrorInterrupt = new Button(parent, SWT.CHECK);
		btnOverwriteErrorInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnOverwriteErrorInterrupt.setText("Overwrite error interrupt enable");
		toolkit.adapt(btnOverwriteErrorInterrupt, true, true);

		btnParityIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnParityIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnParityIntEnable.setLayoutData(gdBtnParityIntEnable);
		btnParityIntEnable.setText("Parity error interrupt enable");
		toolkit.adapt(btnParityIntEnable, true, true);

		btnIDErrorIntEnable = new Button(parent, SWT.CHECK);
		GridData gd_btnIDErrorIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnIDErrorIntEnable.setLayoutData(gd_btnIDErrorIntEnable);
		btnIDErrorIntEnable.setText("ID error interrupt enable");
		toolkit.adapt(btnIDErrorIntEnable, true, true);

		lblPriority = new Label(parent, SWT.NONE);
		GridData gd_lblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// The label width adds nine indents to lblWidth; for example, lblWidth 150 and
		// lblHorizontalIndent 10 give 150 + 90 = 240.
		gd_lblPriority.widthHint = lblWidth + lblHorizontalIndent*9;
		lblPriority.setLayoutData(gd_lblPriority);
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);

		cmbErrIntPriority = new Combo(parent, SWT.READ_ONLY);
		GridData gdcmbErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbErrIntPriority.widthHint = cmbWidth;
		cmbErrIntPriority.setLayoutData(gdcmbErrIntPriority);
		toolkit.adapt(cmbErrIntPriority);
		toolkit.paintBordersFor(cmbErrIntPriority);

		// A full-width sub-group with four columns. Each row holds the upper label, upper text,
		// lower label and lower text of one table.
		grpVirtaul = new Group(grpErrorCheckSetting, SWT.NONE);
		grpVirtaul.setLayout(new GridLayout(4, false));
		grpVirtaul.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		grpVirtaul.setText(MessagesIP3.grpVirtualSetting);
		
		// The upper-label data sets only a width. The lower-label data also adds horizontalIndent,
		// which moves the lower pair to the right of the upper text field.
		GridData gdLblUpperLimit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblUpperLimit.widthHint = lblWidth3;
		GridData gdLblLowerLimit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblLowerLimit.horizontalIndent = lblHorizontalIndent;
		gdLblLowerLimit.widthHint = lblWidth3;

		lblUpperLimit0 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit0.setLayoutData(gdLblUpperLimit);
		lblUpperLimit0.setText("Upper-limit threshold value table 0");
		toolkit.adapt(lblUpperLimit0, true, true);

		// Upper and lower text fields both use txtUpperLimitWidth, so all the value columns are
		// the same width.
		txtUpperLimit0Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit0Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit0Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit0Value.setLayoutData(gdTxtUpperLimit0Value);
		toolkit.adapt(txtUpperLimit0Value, true, true);

		lblLowerLimit0 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit0.setLayoutData(gdLblLowerLimit);
		lblLowerLimit0.setText("Lower-limit threshold value table 0");
		toolkit.adapt(lblLowerLimit0, true, true);

		txtLowerLimit0Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit0Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit0Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit0Value.setLayoutData(gdTxtLowerLimit0Value);
		toolkit.adapt(txtLowerLimit0Value, true, true);

		lblUpperLimit1 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit1.setLayoutData(gdLblUpperLimit);
		lblUpperLimit1.setText("Upper-limit threshold value table 1");
		toolkit.adapt(lblUpperLimit1, true, true);

		txtUpperLimit1Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit1Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit1Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit1Value.setLayoutData(gdTxtUpperLimit1Value);
		toolkit.adapt(txtUpperLimit1Value, true, true);

		lblLowerLimit1 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit1.setLayoutData(gdLblLowerLimit);
		lblLowerLimit1.setText("Lower-limit threshold value table 1");
		toolkit.adapt(lblLowerLimit1, true, true);

		txtLowerLimit1Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit1Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit1Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit1Value.setLayoutData(gdTxtLowerLimit1Value);
		toolkit.adapt(txtLowerLimit1Value, true, true);

		lblUpperLimit2 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit2.setLayoutData(gdLblUpperLimit);
		lblUpperLimit2.setText("Upper-limit threshold value table 2");
		toolkit.adapt(lblUpperLimit2, true, true);

		txtUpperLimit2Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit2Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit2Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit2Value.setLayoutData(gdTxtUpperLimit2Value);
		toolkit.adapt(txtUpperLimit2Value, true, true);

		lblLowerLimit2 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit2.setLayoutData(gdLblLowerLimit);
		lblLowerLimit2.setText("Lower-limit threshold value table 2");
		toolkit.adapt(lblLowerLimit2, true, true);

		txtLowerLimit2Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit2Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit2Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit2Value.setLayoutData(gdTxtLowerLimit2Value);
		toolkit.adapt(txtLowerLimit2Value, true, true);

		lblUpperLimit3 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit3.setLayoutData(gdLblUpperLimit);
		lblUpperLimit3.setText("Upper-limit threshold value table 3");
		toolkit.adapt(lblUpperLimit3, true, true);

		txtUpperLimit3Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit3Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit3Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit3Value.setLayoutData(gdTxtUpperLimit3Value);
		toolkit.adapt(txtUpperLimit3Value, true, true);

		lblLowerLimit3 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit3.setLayoutData(gdLblLowerLimit);
		lblLowerLimit3.setText("Lower-limit threshold value table 3");
		toolkit.adapt(lblLowerLimit3, true, true);

		txtLowerLimit3Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit3Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit3Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit3Value.setLayoutData(gdTxtLowerLimit3Value);
		toolkit.adapt(txtLowerLimit3Value, true, true);

		lblUpperLimit4 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit4.setLayoutData(gdLblUpperLimit);
		lblUpperLimit4.setText("Upper-limit threshold value table 4");
		toolkit.adapt(lblUpperLimit4, true, true);

		txtUpperLimit4Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit4Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit4Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit4Value.setLayoutData(gdTxtUpperLimit4Value);
		toolkit.adapt(txtUpperLimit4Value, true, true);

		lblLowerLimit4 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit4.setLayoutData(gdLblLowerLimit);
		lblLowerLimit4.setText("Lower-limit threshold value table 4");
		toolkit.adapt(lblLowerLimit4, true, true);

		txtLowerLimit4Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit4Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit4Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit4Value.setLayoutData(gdTxtLowerLimit4Value);
		toolkit.adapt(txtLowerLimit4Value, true, true);

		lblUpperLimit5 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit5.setLayoutData(gdLblUpperLimit);
		lblUpperLimit5.setText("Upper-limit threshold value table 5");
		toolkit.adapt(lblUpperLimit5, true, true);

		txtUpperLimit5Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit5Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit5Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit5Value.setLayoutData(gdTxtUpperLimit5Value);
		toolkit.adapt(txtUpperLimit5Value, true, true);

		lblLowerLimit5 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit5.setLayoutData(gdLblLowerLimit);
		lblLowerLimit5.setText("Lower-limit threshold value table 5");
		toolkit.adapt(lblLowerLimit5, true, true);

		txtLowerLimit5Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit5Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit5Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit5Value.setLayoutData(gdTxtLowerLimit5Value);
		toolkit.adapt(txtLowerLimit5Value, true, true);

		// Table 6 is the last row, which makes seven rows, 0 to 6, in this sub-group.
		lblUpperLimit6 = new Label(grpVirtaul, SWT.NONE);
		lblUpperLimit6.setLayoutData(gdLblUpperLimit);
		lblUpperLimit6.setText("Upper-limit threshold value table 6");
		toolkit.adapt(lblUpperLimit6, true, true);

		txtUpperLimit6Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtUpperLimit6Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit6Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit6Value.setLayoutData(gdTxtUpperLimit6Value);
		toolkit.adapt(txtUpperLimit6Value, true, true);

		lblLowerLimit6 = new Label(grpVirtaul, SWT.NONE);
		lblLowerLimit6.setLayoutData(gdLblLowerLimit);
		lblLowerLimit6.setText("Lower-limit threshold value table 6");
		toolkit.adapt(lblLowerLimit6, true, true);

		txtLowerLimit6Value = new Text(grpVirtaul, SWT.BORDER);
		GridData gdTxtLowerLimit6Value = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit6Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit6Value.setLayoutData(gdTxtLowerLimit6Value);
		toolkit.adapt(txtLowerLimit6Value, true, true);
	}
	
	@Override
	protected void initErrCheckGrpGUIPart2(Composite parent)
	{
		// Built like the group of part 1 but with three tables, 0 to 2. initializeUI binds their
		// labels and texts to the options ending in S.
		grpVirtual = new Group(grpErrorCheckSetting, SWT.NONE);
		grpVirtual.setLayout(new GridLayout(4, false));
		grpVirtual.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		grpVirtual.setText(MessagesIP3.grpScanSetting);
		
		GridData gdLblUpperLimit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblUpperLimit.widthHint = lblWidth3;
		GridData gdLblLowerLimit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblLowerLimit.horizontalIndent = lblHorizontalIndent;
		gdLblLowerLimit.widthHint = lblWidth3;

		// The label texts set here are the starting texts, shown before initializeUI attaches the
		// S-option bindings.
		lblUpperLimit0_1 = new Label(grpVirtual, SWT.NONE);
		lblUpperLimit0_1.setLayoutData(gdLblUpperLimit);
		lblUpperLimit0_1.setText("Upper-limit threshold value table 0");
		toolkit.adapt(lblUpperLimit0_1, true, true);

		txtUpperLimit0_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtUpperLimit0_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit0_1.widthHint = txtUpperLimitWidth;
		txtUpperLimit0_1.setLayoutData(gdTxtUpperLimit0_1);
		toolkit.adapt(txtUpperLimit0_1, true, true);

		lblLowerLimit0_1 = new Label(grpVirtual, SWT.NONE);
		lblLowerLimit0_1.setLayoutData(gdLblLowerLimit);
		lblLowerLimit0_1.setText("Lower-limit threshold value table 0");
		toolkit.adapt(lblLowerLimit0_1, true, true);

		txtLowerLimit0_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtLowerLimit0_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit0_1.widthHint = txtUpperLimitWidth;
		txtLowerLimit0_1.setLayoutData(gdTxtLowerLimit0_1);
		toolkit.adapt(txtLowerLimit0_1, true, true);

		lblUpperLimit1_1 = new Label(grpVirtual, SWT.NONE);
		lblUpperLimit1_1.setLayoutData(gdLblUpperLimit);
		lblUpperLimit1_1.setText("Upper-limit threshold value table 1");
		toolkit.adapt(lblUpperLimit1_1, true, true);

		txtUpperLimit1_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtUpperLimit1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit1_1.widthHint = txtUpperLimitWidth;
		txtUpperLimit1_1.setLayoutData(gdTxtUpperLimit1_1);
		toolkit.adapt(txtUpperLimit1_1, true, true);

		lblLowerLimit1_1 = new Label(grpVirtual, SWT.NONE);
		lblLowerLimit1_1.setLayoutData(gdLblLowerLimit);
		lblLowerLimit1_1.setText("Lower-limit threshold value table 1");
		toolkit.adapt(lblLowerLimit1_1, true, true);

		txtLowerLimit1_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtLowerLimit1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit1_1.widthHint = txtUpperLimitWidth;
		txtLowerLimit1_1.setLayoutData(gdTxtLowerLimit1_1);
		toolkit.adapt(txtLowerLimit1_1, true, true);

		lblUpperLimit2_1 = new Label(grpVirtual, SWT.NONE);
		lblUpperLimit2_1.setLayoutData(gdLblUpperLimit);
		lblUpperLimit2_1.setText("Upper-limit threshold value table 2");
		toolkit.adapt(lblUpperLimit2_1, true, true);

		txtUpperLimit2_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtUpperLimit2_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtUpperLimit2_1.widthHint = txtUpperLimitWidth;
		txtUpperLimit2_1.setLayoutData(gdTxtUpperLimit2_1);
		toolkit.adapt(txtUpperLimit2_1, true, true);

		lblLowerLimit2_1 = new Label(grpVirtual, SWT.NONE);
		lblLowerLimit2_1.setLayoutData(gdLblLowerLimit);
		lblLowerLimit2_1.setText("Lower-limit threshold value table 2");
		toolkit.adapt(lblLowerLimit2_1, true, true);

		txtLowerLimit2_1 = new Text(grpVirtual, SWT.BORDER);
		GridData gdTxtLowerLimit2_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtLowerLimit2_1.widthHint = txtUpperLimitWidth;
		txtLowerLimit2_1.setLayoutData(gdTxtLowerLimit2_1);
		toolkit.adapt(txtLowerLimit2_1, true, true);
	}
	
	@Override
	protected void initTHSettingGrpGUI(Composite parent, int style)
	{
		// The TH widths are scaled, so the factor is measured here if no earlier method has done
		// so.
		if ( zoomFactor == 0.0 )
			calculateZoomFactor();
		
		grpThSetting = new Group(parent, style);
		// Nine columns fit two channels per row: label (1) + radio composite (3) + spacer (1) +
		// label (1) + radio composite (3) = 9.
		grpThSetting.setLayout(new GridLayout(9 ,false));
		grpThSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThSetting.setText(MessagesIP3.grpThSetting);
		toolkit.adapt(grpThSetting);
		toolkit.paintBordersFor(grpThSetting);

		lblTH0 = new Label(grpThSetting, SWT.NONE);
		lblTH0.setAlignment(SWT.LEFT);
		GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With a factor of 1.25, the label hint is ceil(62.5) = 63, each radio hint is ceil(100.0)
		// = 100, and each spacer hint is ceil(18.75) = 19.
		gd_lblTH0.widthHint = (int)Math.ceil(zoomFactor * 50);
		lblTH0.setLayoutData(gd_lblTH0);
		lblTH0.setText("TH0");

		// A bordered composite spanning three columns. Its own three-column grid gives each of the
		// three radio buttons one cell.
		cmpTH0 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH0.setLayout(new GridLayout(3, false));
		cmpTH0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		// The unused, group A and group B buttons are created without text.
		btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH0Unused.setLayoutData(gd_btnTH0Unused);

		btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);

		btnTH0GrpB = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH0GrpB.setLayoutData(gd_btnTH0GrpB);

		// spacer between the TH columns
		Label lbltmp0 = new Label(grpThSetting, SWT.NONE);
		// The spacer separates TH0 from TH1 in the first row.
		GridData gd_lbltmp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp0.widthHint = (int)Math.ceil(zoomFactor * 15);
		lbltmp0.setLayoutData(gd_lbltmp0);

		// TH1 fills the last four cells of the first row.
		lblTH1 = new Label(grpThSetting, SWT.NONE);
		lblTH1.setAlignment(SWT.LEFT);
		GridData gd_lblTH1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH1.widthHint = (int)Math.ceil(zoomFactor * 50);
		lblTH1.setLayoutData(gd_lblTH1);
		lblTH1.setText("TH1");

		cmpTH1 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH1.setLayout(new GridLayout(3, false));
		cmpTH1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		btnTH1Unused = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH1Unused.setLayoutData(gd_btnTH1Unused);

		btnTH1GrpA = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH1GrpA.setLayoutData(gd_btnTH1GrpA);

		btnTH1GrpB = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH1GrpB.setLayoutData(gd_btnTH1GrpB);

		// TH2 starts the second row, because TH0, the spacer and TH1 have used all nine columns.
		lblTH2 = new Label(grpThSetting, SWT.NONE);
		lblTH2.setAlignment(SWT.LEFT);
		GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH2.widthHint = (int)Math.ceil( zoomFactor * 50);
		lblTH2.setLayoutData(gd_lblTH2);
		lblTH2.setText("TH2");

		cmpTH2 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH2.setLayout(new GridLayout(3, false));
		cmpTH2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH2Unused.setLayoutData(gd_btnTH2Unused);

		btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);

		btnTH2GrpB = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH2GrpB.setLayoutData(gd_btnTH2GrpB);

		// spacer between the TH columns
		Label lbltmp1 = new Label(grpThSetting, SWT.NONE);
		// This spacer separates TH2 from TH3 in the second row.
		GridData gd_lbltmp1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp1.widthHint = (int)Math.ceil(zoomFactor * 15);
		lbltmp1.setLayoutData(gd_lbltmp1);

		lblTH3 = new Label(grpThSetting, SWT.NONE);
		lblTH3.setAlignment(SWT.LEFT);
		GridData gd_lblTH3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH3.widthHint = (int)Math.ceil(zoomFactor * 50);
		lblTH3.setLayoutData(gd_lblTH3);
		lblTH3.setText("TH3");

		cmpTH3 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH3.setLayout(new GridLayout(3, false));
		cmpTH3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		btnTH3Unused = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH3Unused.setLayoutData(gd_btnTH3Unused);

		btnTH3GrpA = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH3GrpA.setLayoutData(gd_btnTH3GrpA);

		btnTH3GrpB = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH3GrpB.setLayoutData(gd_btnTH3GrpB);

		// TH4 starts the third row. initThSettingGrpUI may dispose it, together with TH5 and its
		// spacer.
		lblTH4 =  new Label(grpThSetting, SWT.NONE);
		lblTH4.setAlignment(SWT.LEFT);
		GridData gd_lblTH4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH4.widthHint = (int)Math.ceil(zoomFactor * 50);
		lblTH4.setLayoutData(gd_lblTH4);
		lblTH4.setText("TH4");

		cmpTH4 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH4.setLayout(new GridLayout(3, false));
		cmpTH4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		btnTH4Unused = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH4Unused.setLayoutData(gd_btnTH4Unused);

		btnTH4GrpA = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH4GrpA.setLayoutData(gd_btnTH4GrpA);

		btnTH4GrpB = new Button(cmpTH4, SWT.RADIO);
		GridData gd_btnTH4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH4GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH4GrpB.setLayoutData(gd_btnTH4GrpB);

		// spacer between the TH columns
		lbltmp2 = new Label(grpThSetting, SWT.NONE);
		// The spacer before TH5 takes the same scaled width as the other two spacers.
		GridData gd_lbltmp2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp2.widthHint = (int)Math.ceil(zoomFactor * 15);
		lbltmp2.setLayoutData(gd_lbltmp2);

		lblTH5 = new Label(grpThSetting, SWT.NONE);
		lblTH5.setAlignment(SWT.LEFT);
		GridData gd_lblTH5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH5.widthHint = (int)Math.ceil(zoomFactor * 50);
		lblTH5.setLayoutData(gd_lblTH5);
		lblTH5.setText("TH5");

		cmpTH5 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH5.setLayout(new GridLayout(3, false));
		cmpTH5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));


		btnTH5Unused = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5Unused.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH5Unused.setLayoutData(gd_btnTH5Unused);

		btnTH5GrpA = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5GrpA.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH5GrpA.setLayoutData(gd_btnTH5GrpA);

		btnTH5GrpB = new Button(cmpTH5, SWT.RADIO);
		GridData gd_btnTH5GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH5GrpB.widthHint = (int)Math.ceil(zoomFactor * 80);
		btnTH5GrpB.setLayoutData(gd_btnTH5GrpB);

		// Spans all nine columns, so it always sits alone on the row after the channels.
		btnUsedAutomicSampling = new Button(grpThSetting, SWT.CHECK);
		GridData gdbtnUsedAutomicSampling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1);
		gdbtnUsedAutomicSampling.widthHint = btnUsedAutomicSamplingWidth;
		btnUsedAutomicSampling.setLayoutData(gdbtnUsedAutomicSampling);
		btnUsedAutomicSampling.setToolTipText("ADCJnTHCR");
		btnUsedAutomicSampling.setText("Used automic sampling");
		toolkit.adapt(btnUsedAutomicSampling, true, true);


	}
	
	@Override
	protected void initTHGrpAGrpGUI(Composite parent, int style)
	{
		// A six-column grid: a full-width check box, then two rows each of a label spanning two
		// columns and a combo spanning four, then a full-width info label.
		grpThGroupA = new Group(parent, style);
		grpThGroupA.setLayout(new GridLayout(6, false));
		grpThGroupA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThGroupA.setText(MessagesIP3.grpThGroupASetting);
		toolkit.adapt(grpThGroupA);
		toolkit.paintBordersFor(grpThGroupA);

		btnEnableTHA = new Button(grpThGroupA, SWT.CHECK);
		btnEnableTHA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btnEnableTHA.setText("Enable T&H group A start trigger");
		toolkit.adapt(btnEnableTHA, true, true);

		lblScanGroupA = new Label(grpThGroupA, SWT.NONE);
		GridData gdlblScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblScanGroupA.widthHint = lblWidth3;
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

		// This info label has no text here; initialLabelInfos sets its content from cmbScanGroupA
		// through setLabelInfo.
		lblThGrpATriggerInfo = new Label(grpThGroupA, SWT.NONE);
		lblThGrpATriggerInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblThGrpATriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gdLblThGrpATriggerInfo.widthHint = lblInfoWidth*2;
		lblThGrpATriggerInfo.setLayoutData(gdLblThGrpATriggerInfo);
	}
	
	protected void initTHGrpBGrpGUI(Composite parent, int style)
	{
		// The same layout as group A, for group B. It has no @Override, so it is declared in this
		// class, and initAdvancedSectionGUI calls it.
		grpThGroupB = new Group(parent, style);
		grpThGroupB.setLayout(new GridLayout(6, false));
		grpThGroupB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThGroupB.setText(MessagesIP3.grpThGroupBSetting);
		toolkit.adapt(grpThGroupB);
		toolkit.paintBordersFor(grpThGroupB);

		btnEnableTHB = new Button(grpThGroupB, SWT.CHECK);
		btnEnableTHB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btnEnableTHB.setText("Enable hold control");
		toolkit.adapt(btnEnableTHB, true, true);

		lblScanGroupB = new Label(grpThGroupB, SWT.NONE);
		GridData gdlblScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblScanGroupB.widthHint = lblWidth3;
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

		// Starts without text. initialLabelInfos fills it, and the THScanGrpSelectListener
		// instances registered for group B receive it.
		lblThGrpBTriggerInfo = new Label(grpThGroupB, SWT.NONE);
		lblThGrpBTriggerInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblThGrpBTriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gdLblThGrpBTriggerInfo.widthHint = lblInfoWidth*2;
		lblThGrpBTriggerInfo.setLayoutData(gdLblThGrpBTriggerInfo);
	}
	
	@Override
	protected void initEffectiveEdgeSettingUI()
	{
		/* not shown for this IP */
	}
	
	/**
	 * initialize UI
	 */
	@Override
	protected void initializeUI()
	{
		// The superclass bindings run first; everything after this adds the IP3 bindings.
		super.initializeUI();
		// Each block binds only when its option exists, so a missing option leaves its widget with
		// its default state.
		if ( opBtnEDNE != null )
			new CheckButtonBindingItem(btnEDNE, opBtnEDNE.getItem("checked"));
		
		if ( opEnablePinLevel != null )
			new CheckButtonBindingItem(btnEnablePinlevelSelfdiagnosis, opEnablePinLevel.getItem("checked"));
		
		if ( optPinSelfDiagnosisLevel != null )
		{
			new LabelBindingOption(lblPinLevel, optPinSelfDiagnosisLevel);
			new ComboBindingOption(cmbPinLevel, optPinSelfDiagnosisLevel);
			
			// Sets the starting info text from the selected id: pinLevelType0 gives lblAVSS, 1
			// gives lblAVCC, 2 gives lblAVSS12 and 3 gives lblAVCC12. Any other id keeps lblAVSS
			// from initSaftyRelatedGrpGUI. getSelection must not return null here, or the getId
			// call throws.
			switch ( optPinSelfDiagnosisLevel.getSelection().getId() )
			{
			case "pinLevelType0":
				lblavssIsApplied.setText(MessagesIP3.lblAVSS);
				break;
			case "pinLevelType1":
				lblavssIsApplied.setText(MessagesIP3.lblAVCC);
				break;
			case "pinLevelType2":
				lblavssIsApplied.setText(MessagesIP3.lblAVSS12);
				break;
			case "pinLevelType3":
				lblavssIsApplied.setText(MessagesIP3.lblAVCC12);
				break;				
			default:
				break;
			}
			// Added only when the option exists, which is why its handler needs no null check. It
			// repeats the mapping above, so the two switches must be kept identical.
			cmbPinLevel.addSelectionListener(new PinSelfDiagnosisLevelSelectListener())	;	
		}		

		
		if ( opEnableWiringBreak != null )
			new CheckButtonBindingItem(btnCheckButton, opEnableWiringBreak.getItem("checked"));
		
		// The cast requires the item under that key to be an IDynamicItem; any other item type
		// throws ClassCastException and stops initializeUI.
		if ( optUpperLimit0S != null )
		{
			new LabelTextBindingToOptionName(lblUpperLimit0_1, optUpperLimit0S);
			// The item key repeats the table number and direction of the option; for example,
			// lowerLimit2S supplies "lowerLimit2Value".
			new TextBindingItem(txtUpperLimit0_1, (IDynamicItem) optUpperLimit0S.getItem("upperLimit0Value"));
		}
		
		if ( optLowerLimit0S != null )
		{
			new LabelTextBindingToOptionName(lblLowerLimit0_1, optLowerLimit0S);
			new TextBindingItem(txtLowerLimit0_1, (IDynamicItem) optLowerLimit0S.getItem("lowerLimit0Value"));
		}
		
		if ( optUpperLimit1S != null )
		{
			new LabelTextBindingToOptionName(lblUpperLimit1_1, optUpperLimit1S);
			new TextBindingItem(txtUpperLimit1_1, (IDynamicItem) optUpperLimit1S.getItem("upperLimit1Value"));
		}
		
		if ( optLowerLimit1S != null )
		{
			new LabelTextBindingToOptionName(lblLowerLimit1_1, optLowerLimit1S);
			new TextBindingItem(txtLowerLimit1_1, (IDynamicItem) optLowerLimit1S.getItem("lowerLimit1Value"));
		}
		
		if ( optUpperLimit2S != null )
		{
			new LabelTextBindingToOptionName(lblUpperLimit2_1, optUpperLimit2S);
			new TextBindingItem(txtUpperLimit2_1, (IDynamicItem) optUpperLimit2S.getItem("upperLimit2Value"));
		}
		
		if ( optLowerLimit2S != null )
		{
			new LabelTextBindingToOptionName(lblLowerLimit2_1, optLowerLimit2S);
			new TextBindingItem(txtLowerLimit2_1, (IDynamicItem) optLowerLimit2S.getItem("lowerLimit2Value"));
		}
		
		if ( optEnableHoldControlA != null )
			new CheckButtonBindingItem(btnEnableTHA, optEnableHoldControlA.getItem("checked"));
		
		if ( optEnableHoldControlB != null )
			new CheckButtonBindingItem(btnEnableTHB, optEnableHoldControlB.getItem("checked"));
		
		// Both the label and the read-only combo of the group B scan group are bound to
		// optGrpBScanGroup.
		if ( optGrpBScanGroup != null )
		{
			new LabelBindingOption(lblScanGroupB, optGrpBScanGroup);
			new ComboBindingOption(cmbScanGroupB, optGrpBScanGroup);
		}

		// The start-trigger option gets three bindings: the label, the combo, and a
		// LabelEnableBindingToOptionEnable on the group B info label.
		if ( optGrpBStartTrigger != null )
		{
			new LabelBindingOption(lblGroupBHoldMode, optGrpBStartTrigger);
			new ComboBindingOption(cmbGroupBHoldModeSelect, optGrpBStartTrigger);
			new LabelEnableBindingToOptionEnable(lblThGrpBTriggerInfo, optGrpBStartTrigger);
		}
		
		// Registered even when the group B options are null. Both listeners are built with the
		// info label and cmbScanGroupB, not with the trigger combo.
		cmbScanGroupB.addSelectionListener(new THScanGrpSelectListener(lblThGrpBTriggerInfo, cmbScanGroupB));
		cmbGroupBHoldModeSelect.addSelectionListener(new THScanGrpSelectListener(lblThGrpBTriggerInfo, cmbScanGroupB));
		
		// the sampling control group is not shown for this IP
		grpSamplingControlSetting.dispose();
		
		// By now the sampling control group and all its children, including cmbExSamplingPeriod,
		// are disposed, and any call on them raises an SWT widget-disposed error. The label infos
		// read combo text after every binding above exists, and the subclass hook runs last.
		initialLabelInfos();
		initTHPartUIByChannel();
	}
	
	@Override
	protected void initThSettingGrpUI()
	{
		// Each TH option that exists binds its label and its three radio buttons to the items
		// "Disable", "gprA" and "gprB".
		if ( optTH0 != null )
		{
			new LabelBindingOption(lblTH0, optTH0);
			new RadioButtonBindingItem(btnTH0Unused, optTH0.getItem("Disable"));
			new RadioButtonBindingItem(btnTH0GrpA, optTH0.getItem("gprA"));
			new RadioButtonBindingItem(btnTH0GrpB, optTH0.getItem("gprB"));
		}
		
		if ( optTH1 != null )
		{
			new LabelBindingOption(lblTH1, optTH1);
			new RadioButtonBindingItem(btnTH1Unused, optTH1.getItem("Disable"));
			new RadioButtonBindingItem(btnTH1GrpA, optTH1.getItem("gprA"));
			new RadioButtonBindingItem(btnTH1GrpB, optTH1.getItem("gprB"));
		}
		
		if ( optTH2 != null )
		{
			new LabelBindingOption(lblTH2, optTH2);
			new RadioButtonBindingItem(btnTH2Unused, optTH2.getItem("Disable"));
			new RadioButtonBindingItem(btnTH2GrpA, optTH2.getItem("gprA"));
			new RadioButtonBindingItem(btnTH2GrpB, optTH2.getItem("gprB"));
		}
		
		if ( optTH3 != null )
		{
			new LabelBindingOption(lblTH3, optTH3);
			new RadioButtonBindingItem(btnTH3Unused, optTH3.getItem("Disable"));
			new RadioButtonBindingItem(btnTH3GrpA, optTH3.getItem("gprA"));
			new RadioButtonBindingItem(btnTH3GrpB, optTH3.getItem("gprB"));
		}
		
		if ( optTH4 != null )
		{
			new LabelBindingOption(lblTH4, optTH4);
			new RadioButtonBindingItem(btnTH4Unused, optTH4.getItem("Disable"));
			new RadioButtonBindingItem(btnTH4GrpA, optTH4.getItem("gprA"));
			new RadioButtonBindingItem(btnTH4GrpB, optTH4.getItem("gprB"));
		} else {
			// With TH4 absent, its label and composite are disposed, which also disposes the three
			// radio buttons inside. The spacer before TH5 stays.
			lblTH4.dispose();
			cmpTH4.dispose();

		}
		
		if ( optTH5 != null )
		{
			new LabelBindingOption(lblTH5, optTH5);
			new RadioButtonBindingItem(btnTH5Unused, optTH5.getItem("Disable"));
			new RadioButtonBindingItem(btnTH5GrpA, optTH5.getItem("gprA"));
			new RadioButtonBindingItem(btnTH5GrpB, optTH5.getItem("gprB"));
		} else {
			// With TH5 absent, its spacer goes too, so if TH4 remains, the third row ends after
			// TH4's composite; if both are absent, the whole row is gone.
			lbltmp2.dispose();
			lblTH5.dispose();
			cmpTH5.dispose();
		}
		
		// The atomic sampling check box follows the "checked" item of its option, when that option
		// exists.
		if ( optUsedAutomicSampling != null )
			new CheckButtonBindingItem(btnUsedAutomicSampling, optUsedAutomicSampling.getItem("checked"));

	}
	
	/**
	 * initialize option
	 */
	@Override
	protected void initializeOption()
	{
		// The superclass lookups run first, and the assignments below replace whatever the
		// superclass stored in the same fields.
		super.initializeOption();
		
		// The allocatable must supply this adapter. A null result throws NullPointerException at
		// the first getOption call.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each id is used exactly as written. A null result marks that option as absent for
		// initializeUI and initThSettingGrpUI.
		optSuspend = optionSource.getOption("suspendSelect");
		opBtnEDNE = optionSource.getOption("enableADCCTRG");
		optSamplingClock = optionSource.getOption("samplingClockSetting");
		optSamplingCount = optionSource.getOption("samplingCountSetting");

		opEnablePinLevel = optionSource.getOption("enablePinLevel");
		optPinSelfDiagnosisLevel = optionSource.getOption("pinLevelSelfDiagnosisLevelSelect");
		opEnableWiringBreak = optionSource.getOption("enableWiringBreak");
		optErrIntEnable = optionSource.getOption("errorIntEnable");
		optPWMLimitIntEnable = optionSource.getOption("enableCheckInt");
		optOverWriteErrIntEnable = optionSource.getOption("overwriteErrorIntEnable");
		optParityIntEnable = optionSource.getOption("parityErrIntEnable");
		optIDErrorIntEnable = optionSource.getOption("IDErrIntEnable");

		// The fourteen V options, for tables 0 to 6, go to inherited fields. The six S options,
		// for tables 0 to 2, go to fields declared here and are bound in initializeUI.
		optUpperLimit0 = optionSource.getOption("upperLimit0V");
		optLowerLimit0 = optionSource.getOption("lowerLimit0V");
		optUpperLimit1 = optionSource.getOption("upperLimit1V");
		optLowerLimit1 = optionSource.getOption("lowerLimit1V");
		optUpperLimit2 = optionSource.getOption("upperLimit2V");
		optLowerLimit2 = optionSource.getOption("lowerLimit2V");
		optUpperLimit3 = optionSource.getOption("upperLimit3V");
		optLowerLimit3 = optionSource.getOption("lowerLimit3V");
		optUpperLimit4 = optionSource.getOption("upperLimit4V");
		optLowerLimit4 = optionSource.getOption("lowerLimit4V");
		optUpperLimit5 = optionSource.getOption("upperLimit5V");
		optLowerLimit5 = optionSource.getOption("lowerLimit5V");
		optUpperLimit6 = optionSource.getOption("upperLimit6V");
		optLowerLimit6 = optionSource.getOption("lowerLimit6V");

		optUpperLimit0S = optionSource.getOption("upperLimit0S");
		optLowerLimit0S = optionSource.getOption("lowerLimit0S");
		optUpperLimit1S = optionSource.getOption("upperLimit1S");
		optLowerLimit1S = optionSource.getOption("lowerLimit1S");
		optUpperLimit2S = optionSource.getOption("upperLimit2S");
		optLowerLimit2S = optionSource.getOption("lowerLimit2S");

		// th4 and th5 decide, in initThSettingGrpUI, whether the third row of TH widgets is kept.
		optTH0 = optionSource.getOption("th0");
		optTH1 = optionSource.getOption("th1");
		optTH2 = optionSource.getOption("th2");
		optTH3 = optionSource.getOption("th3");
		optTH4 = optionSource.getOption("th4");
		optTH5 = optionSource.getOption("th5");

		optUsedAutomicSampling = optionSource.getOption("usedAutomicSampling");

		// The scan-group and trigger options of group A are stored but not bound in this class;
		// those of group B are bound in initializeUI.
		optEnableHoldControlA = optionSource.getOption("enableHoldControlA");
		optGrpAScanGroup = optionSource.getOption("grpAScanGroupSelect");
		optGrpAStartTrigger = optionSource.getOption("grpAStartTrigger");
		optEnableHoldControlB = optionSource.getOption("enableHoldControlB");
		optGrpBScanGroup = optionSource.getOption("grpBScanGroupSelect");
		optGrpBStartTrigger = optionSource.getOption("grpBStartTrigger");
		
		optErrIntPriority = optionSource.getOption("errIntPriority");
	}
	
	/**
	 * initializeUI calls this after all bindings and label infos, so an override sees the widgets
	 * in their final bound state.
	 */
	protected void initTHPartUIByChannel()
	{
		/* hook for subclasses */
	}
	
	@Override
	protected void addScanGrpUI(String scanGrpID, Composite parent, int style)
	{
		// Does nothing when no child has this id or when the child is not a C1MADCCScanGroup;
		// otherwise it builds that child's composite inside parent.
		Allocatable allocatable = getAllocatable();
		if ( allocatable.containsChild(scanGrpID) )
		{
			Allocatable child = allocatable.getChild(scanGrpID);
			if ( child instanceof C1MADCCScanGroup )
			{
				// The source wraps the child and creates its composite. The layout data makes it
				// fill its cell and grab space in both directions.
				Composite c1mScanGroup = new C1MADCCScanGroupSource(child).createComposite(parent, style);
				GridData gdC1mScanGroup = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				c1mScanGroup.setLayoutData(gdC1mScanGroup);
			}
		}
	}
	
	@Override
	protected void addVirChanUI(String virChanID, Composite parent, int style)
	{
		// Same rule as addScanGrpUI: a composite is built only for a child with this id that is a
		// C1MADCCVirtualChannel.
		Allocatable allocatable = getAllocatable();
		if ( allocatable.containsChild(virChanID) )
		{
			Allocatable child = allocatable.getChild(virChanID);
			if (child instanceof C1MADCCVirtualChannel )
			{
				Composite c1mVirtualChannel = new C1MADCCVirtualChannelSource(child).createComposite(parent, style);
				GridData gdC1mVirtualChannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				c1mVirtualChannel.setLayoutData(gdC1mVirtualChannel);
			}
		}
	}
	
	@Override
	protected void addAVSEGUI(String avsegID, Composite parent, int style)
	{
		/* not shown for this IP */
	}
	
	@Override
	protected void addAVSEGTab()
	{
		/* not shown for this IP */
	}
	
	@Override
	protected void initialLabelInfos()
	{
		// Reads the combos' current text, so the labels reflect a value only when the combos have
		// been filled before this call.
		setLabelInfo(lblThGrpATriggerInfo, cmbScanGroupA.getText());
		setLabelInfo(lblThGrpBTriggerInfo, cmbScanGroupB.getText());
	}
	
	/**
	 * deinitialize option
	 */
	@Override
	protected void deinitializeOption()
	{
		// Adds nothing to the superclass clean-up of options.
		super.deinitializeOption();
	}
	
	/**
	 * deinitialize UI
	 */
	@Override
	protected void deinitializeUI()
	{
		// Adds nothing to the superclass clean-up of the UI.
		super.deinitializeUI();
		
	}
	
	/**
	 * add listener
	 */
	@Override
	protected void installListeners()
	{
		// Each pointer text gets its own PointerTxtModifyListener instance. The scan-group check
		// boxes pass their number as a string, "0" to "4".
		cmbDataFormat.addSelectionListener(new DataFormatSelectionAdapter());
		btnBufAmpEnable.addSelectionListener(new BtnBufAMPEnableSelectionAdapter());
		btnUseScanGroup0.addSelectionListener(new BtnUseScanGrpSelectionAdapter("0"));
		btnUseScanGroup1.addSelectionListener(new BtnUseScanGrpSelectionAdapter("1"));
		btnUseScanGroup2.addSelectionListener(new BtnUseScanGrpSelectionAdapter("2"));
		btnUseScanGroup3.addSelectionListener(new BtnUseScanGrpSelectionAdapter("3"));
		btnUseScanGroup4.addSelectionListener(new BtnUseScanGrpSelectionAdapter("4"));
		txtStartPointer0.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer1.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer2.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer3.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer4.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer0.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer1.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer2.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer3.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer4.addModifyListener(new PointerTxtModifyListener());
		// Each info label is paired with the scan-group combo of its own group, A or B.
		cmbScanGroupA.addSelectionListener(new THScanGrpSelectListener(lblThGrpATriggerInfo, cmbScanGroupA));
		cmbScanGroupB.addSelectionListener(new THScanGrpSelectListener(lblThGrpBTriggerInfo, cmbScanGroupB));
		// The tab folder and the virtual channel list each get one selection adapter.
		tabFolderBasic.addSelectionListener(new TabFolderBasicSelectioinAdapter());
		virChanList.addSelectionListener(new VirChanListSelectionAdapter());

		
	}
	
	/**
	 * Reads the level from the option, not from the combo, so it depends on the option already
	 * holding the new selection. In initializeUI it is added after the ComboBindingOption for
	 * cmbPinLevel is created.
	 */
	protected class PinSelfDiagnosisLevelSelectListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// Same mapping as in initializeUI: pinLevelType0 to pinLevelType3 select lblAVSS,
			// lblAVCC, lblAVSS12 and lblAVCC12, and an unknown id leaves the current text in
			// place.
			switch ( optPinSelfDiagnosisLevel.getSelection().getId() )
			{
			case "pinLevelType0":
				lblavssIsApplied.setText(MessagesIP3.lblAVSS);
				break;
			case "pinLevelType1":
				lblavssIsApplied.setText(MessagesIP3.lblAVCC);
				break;
			case "pinLevelType2":
				lblavssIsApplied.setText(MessagesIP3.lblAVSS12);
				break;
			case "pinLevelType3":
				lblavssIsApplied.setText(MessagesIP3.lblAVCC12);
				break;				
			default:
				break;
			}			
		}
	}
}
