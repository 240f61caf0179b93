/*
 * Builds the RH850 IP5 A/D converter settings screen on top of AbstractADCComposite. The create
 * and init GUI methods lay out SWT groups, initializeOption looks up IOption objects by string ID,
 * and initializeUI binds each widget to its option or disposes widgets whose option is absent.
 * Bindings only happen for option fields that initializeOption has already filled, so it has to
 * run first. The basic section is a TabFolder whose first tab holds the setting groups; tabs after
 * it are relabelled, trimmed and re-added by the sort methods, and their content is rebuilt each
 * time one is selected. A diag virtual-channel list is refilled from the allocatable's children
 * whenever suspend mode, the diag-group check or the start/end pointer changes, and subclasses
 * supply the per-channel and SG(Diag) content through addSGVirChanUI and addSGDiagUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.MessagesIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.AbstractMap;
import java.util.ArrayList;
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
 * Base settings screen of the RH850 IP5 A/D converter.
 * Draws the UI and registers the event listeners.
 */
public abstract class AbstractADCCompositeIP5 extends AbstractADCComposite {
	/**
	 * Template for the ID handed to addSGVirChanUI. createSGVirChanItmComposite replaces the
	 * literal "[#m]" with the channel string, so channel "3" gives "ADC_SG_VIRTUAL_CHANNEL3".
	 */
	private static final String VIR_CHAN_DIAG_N = "ADC_SG_VIRTUAL_CHANNEL[#m]";

	/**
	 * Check button bound to the "checked" item of optUseScanGroupSG. Together with the suspend
	 * combo showing the asynchronous-suspend text, its selection decides whether the SG(Diag) tab
	 * exists and whether the virtual-channel list is filled.
	 */
	protected Button btnUseScanGroupSG;
	protected Label lblStartEndPointerSG;
	/**
	 * Read-only combo bound to optStartEndPointerSG. Every modification triggers
	 * refreshSGVirChanItems through CmbStartEndPointerSGModifyListener, so the list reflects the
	 * pointer range currently chosen.
	 */
	protected Combo cmbStartEndPointerSG;
	/**
	 * Label and combo for the diag row of the effective-edge group. They are bound in
	 * initEffectiveEdgeSettingUI only when optValidEdgeScanGroupDiag exists.
	 */
	protected Label lblValidEdgeScanGroupDiag;
	protected Combo cmbValidEdgeScanGroupDiag;
	/**
	 * Info label at the end of the diag effective-edge row. Its visibility is bound to the
	 * "checked" item of optUseScanGroupSG.
	 */
	protected Label lblEffectiveEdgeScanGroupDiagInfo;
	/**
	 * Outer group of the SG virtual-channel area. It stacks grpSGVirChanSetting1, an eight-column
	 * grid of the ANn check buttons, above grpSGVirChanSetting2, which holds the list and the item
	 * panel side by side.
	 */
	protected Group grpSGVirChanSetting;
	protected Composite grpSGVirChanSetting1;
	protected Composite grpSGVirChanSetting2;
	/**
	 * Lists one label per qualifying virtual channel. The labels are the values of tabsSGVirChan,
	 * and they are mapped back to a channel key by comparing text.
	 */
	protected List sGvirChanList;
	/**
	 * Fixed parent panel to the right of sGvirChanList. Per-channel composites are created inside
	 * it and replaced as the selection changes.
	 */
	protected Composite sGvirChanItemComposite;
	/**
	 * Check buttons laid out in grid order inside grpSGVirChanSetting1. In initializeUI each one
	 * is either bound to the "checked" item of the matching optANn field or disposed when that
	 * option is null.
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
	/**
	 * Check button created in initErrCheckGrpGUIPart1 and bound to optSGLimitIntEnable in
	 * initializeUI.
	 */
	protected Button btnSGCheckIntEnable;
	/**
	 * Label and combo appended to the superclass group grpExternalAnalogMultiplexer after the
	 * superclass fills it. Both are bound to optExtrAnalPriority.
	 */
	protected Label lblExtrAnalPriority;
	protected Combo cmbExtrAnalPriority;
	/**
	 * Enable checks at the top of threshold groups A and B. They are bound to
	 * optEnableHoldControlA and optEnableHoldControlB respectively.
	 */
	protected Button btnEnableTHA;
	protected Button btnEnableTHB;
	/**
	 * Third radio in each threshold's bordered composite. In initThSettingGrpUI it is bound to the
	 * option item named "gprB".
	 */
	protected Button btnTH0GrpB;
	protected Button btnTH1GrpB;
	protected Button btnTH2GrpB;
	protected Button btnTH3GrpB;
	/**
	 * Threshold group B, created in the advanced section. initializeUI disposes it, together with
	 * grpThSetting and grpThGroupA, when the allocatable's Level0 channel is "2".
	 */
	protected Group grpThGroupB;
	protected Label lblScanGroupB;
	/**
	 * Combo bound to optGrpBScanGroup. Its selection listener, created with lblThGrpBTriggerInfo,
	 * keeps the trigger info label in step with the chosen scan group.
	 */
	protected Combo cmbScanGroupB;
	protected Label lblGroupBHoldMode;
	/**
	 * Combo bound to optGrpBStartTrigger, placed next to lblGroupBHoldMode in group B.
	 */
	protected Combo cmbGroupBHoldModeSelect;
	/**
	 * Info label below group B's combos. Its text is set from cmbScanGroupB's text in
	 * initializeUI, and its enable state is bound to optGrpBStartTrigger.
	 */
	protected Label lblThGrpBTriggerInfo;
	/**
	 * Composite currently shown for the selected virtual channel, as a child of
	 * sGvirChanItemComposite (that name differs only in the case of its first letter). Before a
	 * replacement is created, this composite is disposed.
	 */
	protected Composite SGvirChanItemComposite;

	/**
	 * Options looked up by ID in initializeOption. A null value means the allocatable has no such
	 * option, and initializeUI then skips the binding or disposes the widget.
	 */
	protected IOption optUseScanGroupSG;
	protected IOption optStartEndPointerSG;
	protected IOption optValidEdgeScanGroupDiag;
	/**
	 * One option per ANn check button. The option IDs are the same as the field names without the
	 * "opt" prefix.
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
	/**
	 * Options for the scan-group limit interrupt, the external multiplexer priority, the group A
	 * and B enable checks, the group B scan group and the group B start trigger. Each one is
	 * fetched and bound exactly like the ones above.
	 */
	protected IOption optSGLimitIntEnable;
	protected IOption optExtrAnalPriority;
	protected IOption optEnableHoldControlA;
	protected IOption optEnableHoldControlB;
	protected IOption optGrpBScanGroup;
	protected IOption optGrpBStartTrigger;
	/**
	 * Pixel scale derived from the rendered width of a reference message. It stays 0 until
	 * calculateZoomFactor runs, and the creation methods that multiply by it compute it first when
	 * it is still 0.
	 */
	protected double zoomFactor;

	/**
	 * Maps a virtual-channel number, as the Level3 channel string, to the label shown in
	 * sGvirChanList. The refresh methods replace the map each time, and list selections are
	 * resolved back to a channel by matching against the values.
	 */
	protected AbstractMap<String, String> tabsSGVirChan = new HashMap<String, String>();

	/**
	 * Delegates straight to the superclass constructor. Widget fields stay null until the creation
	 * hooks run.
	 */
	public AbstractADCCompositeIP5(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void calculateZoomFactor() {
		// The GC is created on this composite so text is measured with the composite's own font.
		// It is disposed after the measurement because it holds a native graphics resource.
		GC gc = new GC(this);
		// Compares only the language code of the default locale. Any Japanese locale, whatever its
		// country, counts as Japanese.
		boolean isJa = (Locale.getDefault().getLanguage()
				.equals((new Locale("ja")).getLanguage()));
		// The cast makes the division floating point. For example, a 122-pixel extent gives 122/61
		// = 2.0 in a non-Japanese locale and 122/60 ≈ 2.03 in Japanese; integer division would
		// have truncated the second result to 2.
		zoomFactor = (double) gc.textExtent(MessagesIP5.lengthMessage).x
				/ (isJa ? 60 : 61);
		gc.dispose();
	}

	/**
	 * Builds the Basic section as a tab folder whose first tab is the setting page. Later tabs are
	 * appended, relabelled and trimmed by the sort methods and the listeners, and they assume the
	 * setting tab stays at index 0.
	 */
	@Override
	/**
	 * Creates tabFolderBasic and the screens of the required parts.
	 * 
	 * @param parent parent control
	 * @param style style to use
	 */
	protected void initBasicSectionGUI(Section parent, int style) {
		// A zero factor means it has not been measured yet. Without this guard the height hint
		// below would be 0.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		// inbasicComposite becomes the Section's client. Everything in the Basic section is
		// parented to it in a single-column grid.
		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		parent.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));

		// tabFolderBasic
		tabFolderBasic = new TabFolder(inbasicComposite, SWT.NONE);
		GridData gdTabFolderBasic = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		// The height scales with the measured text. For a zoom factor of 2.0 the folder asks for
		// ceil(2.0 * 1750) = 3500 pixels, while horizontal grabbing lets the width follow the
		// section.
		gdTabFolderBasic.heightHint = (int) Math.ceil(zoomFactor * 1750.0);
		tabFolderBasic.setLayoutData(gdTabFolderBasic);
		toolkit.adapt(tabFolderBasic);
		toolkit.paintBordersFor(tabFolderBasic);

		// tabItem for Setting
		tbtSetting = new TabItem(tabFolderBasic, SWT.NONE);
		// The first tab item is the settings page. The sort methods start relabelling at index 1,
		// and the tab listener rebuilds nothing for index 0, both of which rely on this tab being
		// first.
		tbtSetting.setText(MessagesIP5.settingTab);
		compositeSetting = new Composite(tabFolderBasic, SWT.NONE);
		// compositeSetting must be parented to the tab folder itself for setControl to accept it.
		// Its single-column grid stacks each group created below.
		tbtSetting.setControl(compositeSetting);
		toolkit.paintBordersFor(compositeSetting);
		compositeSetting.setLayout(new GridLayout(1, false));

		// Common Operation Setting Grp
		createCommonOperGrpGUI(compositeSetting, SWT.NONE);
		// Sampling Control Grp
		createSamplingContrGrpGUI(compositeSetting, SWT.NONE);
		// Scan Group GUI
		createScanGroupSelectGUI(compositeSetting, SWT.NONE);
		// Each create call appends one full-width group to the single-column grid of
		// compositeSetting, so the order of the calls is the top-to-bottom display order. The SG
		// virtual-channel group comes last because only it grabs vertical space.
		createEffectiveEdgeSettingGUI(compositeSetting, SWT.NONE);
		// Noise Filter GUI
		createDNFSettingGrpGUI(compositeSetting, SWT.NONE);
		// Virtual Channel GUI
		createVirChanSettingGUI(compositeSetting, SWT.NONE);
		// Scan Group Virtual Channel GUI
		createSGVirChanSettingGUI(compositeSetting, SWT.NONE);
	}

	/**
	 * Builds a two-column group of label and read-only combo pairs for suspend mode, data format
	 * and addition count. Label texts are not set here.
	 */
	@Override
	/**
	 * Create Common Operation Group
	 * 
	 * @param parent parent Component
	 * @param style style to use
	 */
	protected void createCommonOperGrpGUI(Composite parent, int style) {
		// Common Operation Setting Grp
		grpCommonOperationSetting = new Group(parent, style);
		grpCommonOperationSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpCommonOperationSetting
				.setText(MessagesIP5.grpCommonOperSetting);
		toolkit.adapt(grpCommonOperationSetting);
		toolkit.paintBordersFor(grpCommonOperationSetting);
		// Two columns: the label sits in the first column and the combo in the second, on one row
		// per setting.
		grpCommonOperationSetting.setLayout(new GridLayout(2, false));

		// lblSuspend
		lblSuspend = new Label(grpCommonOperationSetting, SWT.NONE);
		GridData gdlblSuspend = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		// Only the first label gets the lblWidth2 hint. The column is as wide as its widest cell,
		// so the labels below line up with it.
		gdlblSuspend.widthHint = lblWidth2;
		lblSuspend.setLayoutData(gdlblSuspend);
		toolkit.adapt(lblSuspend, true, true);
		// cmbSuspend
		cmbSuspend = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbSuspend = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcmbSuspend.widthHint = cmbWidth;
		cmbSuspend.setLayoutData(gdcmbSuspend);
		toolkit.adapt(cmbSuspend);
		toolkit.paintBordersFor(cmbSuspend);

		// lblDataFormat
		lblDataFormat = new Label(grpCommonOperationSetting, SWT.NONE);
		// Without its own GridData this label uses the layout's default cell settings, and the
		// shared column width from lblSuspend decides where the combos start.
		toolkit.adapt(lblDataFormat, true, true);
		// cmbDataFormat
		cmbDataFormat = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbDataFormat = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcmbDataFormat.widthHint = cmbWidth;
		cmbDataFormat.setLayoutData(gdcmbDataFormat);
		toolkit.adapt(cmbDataFormat);
		toolkit.paintBordersFor(cmbDataFormat);

		// lblAdditionCount
		lblAdditionCount = new Label(grpCommonOperationSetting, SWT.NONE);
		toolkit.adapt(lblAdditionCount, true, true);
		// cmbAdditionCount
		cmbAdditionCount = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbAdditionCount.widthHint = cmbWidth;
		cmbAdditionCount.setLayoutData(gdcmbAdditionCount);
		toolkit.adapt(cmbAdditionCount);
		toolkit.paintBordersFor(cmbAdditionCount);
	}

	/**
	 * Builds a two-column group. The buffer-amplifier and extended-sampling checks share the first
	 * row, and the sampling-period and extended-sampling-period label and combo pairs follow.
	 */
	@Override
	/**
	 * Create Sampling Control Group
	 * 
	 * @param parent parent Component
	 * @param style style to use
	 */
	protected void createSamplingContrGrpGUI(Composite parent, int style) {
		// Sampling Control Grp
		grpSamplingControlSetting = new Group(parent, style);
		grpSamplingControlSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpSamplingControlSetting
				.setText(MessagesIP5.grpSamplingControlSetting);
		toolkit.adapt(grpSamplingControlSetting);
		toolkit.paintBordersFor(grpSamplingControlSetting);
		// In the first row the two check buttons take one column each, so btnExtSampling sits in
		// the combo column.
		grpSamplingControlSetting.setLayout(new GridLayout(2, false));
		// btnBufAmpEnable
		btnBufAmpEnable = new Button(grpSamplingControlSetting, SWT.CHECK);
		GridData gdbtnBufAmpEnable = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnBufAmpEnable.widthHint = lblWidth2;
		btnBufAmpEnable.setLayoutData(gdbtnBufAmpEnable);
		// The check starts selected before any option binding is attached. The binding created in
		// the superclass, if any, determines the value shown after initialization.
		btnBufAmpEnable.setSelection(true);
		toolkit.adapt(btnBufAmpEnable, true, true);
		// btnExtSampling
		btnExtSampling = new Button(grpSamplingControlSetting, SWT.CHECK);
		btnExtSampling.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		toolkit.adapt(btnExtSampling, true, true);
		// lblSamplingPeriod
		lblSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblSamplingPeriod.widthHint = lblWidth2;
		lblSamplingPeriod.setLayoutData(gdLblSamplingPeriod);
		toolkit.adapt(lblSamplingPeriod, true, true);
		// cmbSamplingPeriod
		cmbSamplingPeriod = new Combo(grpSamplingControlSetting,
				SWT.READ_ONLY);
		GridData gdCmbSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbSamplingPeriod.widthHint = cmbWidth;
		cmbSamplingPeriod.setLayoutData(gdCmbSamplingPeriod);
		toolkit.adapt(cmbSamplingPeriod);
		toolkit.paintBordersFor(cmbSamplingPeriod);
		// lblExtendedSamplingPeriod
		lblExtendedSamplingPeriod = new Label(grpSamplingControlSetting,
				SWT.NONE);
		GridData gdLblExtendedSamplingPeriod = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblExtendedSamplingPeriod.widthHint = lblWidth2;
		lblExtendedSamplingPeriod.setLayoutData(gdLblExtendedSamplingPeriod);
		toolkit.adapt(lblExtendedSamplingPeriod, true, true);
		// cmbExSamplingPeriod
		cmbExSamplingPeriod = new Combo(grpSamplingControlSetting,
				SWT.READ_ONLY);
		GridData gdCmbExSamplingPeriod = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbExSamplingPeriod.widthHint = cmbWidth;
		cmbExSamplingPeriod.setLayoutData(gdCmbExSamplingPeriod);
		toolkit.adapt(cmbExSamplingPeriod);
		toolkit.paintBordersFor(cmbExSamplingPeriod);
	}

	/**
	 * Lets the superclass build grpScanGroupSelection first, then appends the diag scan-group
	 * controls to that same group. The order matters because initScanGroupSGSelectGUI uses the
	 * group the superclass creates.
	 */
	@Override
	/**
	 * Create Scan Group Select GroupUI
	 * 
	 * @param parent parent Component
	 * @param style style to use
	 */
	protected void createScanGroupSelectGUI(Composite parent, int style) {
		super.createScanGroupSelectGUI(parent, style);
		// Passes the superclass's group field, which is why the superclass call has to come first.
		initScanGroupSGSelectGUI(grpScanGroupSelection);
	}

	/**
	 * Create SG(Diag) Scan Group SelectUI
	 * 
	 * @param parent parent Component
	 */
	protected void initScanGroupSGSelectGUI(Composite parent) {
		// The check spans two columns of the parent grid, so it takes its own row above the
		// pointer label and combo pair.
		btnUseScanGroupSG = new Button(parent, SWT.CHECK);
		GridData gdbtnUseScanGroupSG = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1);
		// The width hint is twice the plain label width, which leaves room for the longer English
		// caption set below.
		gdbtnUseScanGroupSG.widthHint = lblWidth * 2;
		btnUseScanGroupSG.setLayoutData(gdbtnUseScanGroupSG);
		btnUseScanGroupSG.setText("Use diag scan group (SG-Diag)");
		toolkit.adapt(btnUseScanGroupSG, true, true);
		lblStartEndPointerSG = new Label(parent, SWT.NONE);
		GridData gdlblStartEndPointerSG = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblStartEndPointerSG.widthHint = lblWidth2;
		lblStartEndPointerSG.setLayoutData(gdlblStartEndPointerSG);
		// Fixed English caption. initializeUI later binds this label to optStartEndPointerSG when
		// that option exists.
		lblStartEndPointerSG.setText("Start/end pointer of virtual channel");
		toolkit.adapt(lblStartEndPointerSG, true, true);
		cmbStartEndPointerSG = new Combo(parent, SWT.READ_ONLY);
		GridData gdcmbStartEndPointerSG4 = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbStartEndPointerSG4.widthHint = cmbWidth;
		cmbStartEndPointerSG.setLayoutData(gdcmbStartEndPointerSG4);
		toolkit.adapt(cmbStartEndPointerSG);
		toolkit.paintBordersFor(cmbStartEndPointerSG);
	}

	/**
	 * Builds a three-column grid with one row each for SG0 to SG4 and one for SG(Diag). Every row
	 * holds a label, a read-only combo and a coloured info label.
	 */
	@Override
	/**
	 * Create Edge Setting GroupUI
	 * 
	 * @param parent parent Component
	 * @param style style to use
	 */
	protected void createEffectiveEdgeSettingGUI(Composite parent, int style){
		// Effective Edge Setting Grp
		grpEffectiveEdgeSetting = new Group(parent, style);
		grpEffectiveEdgeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpEffectiveEdgeSetting
				.setText(MessagesIP5.grpEffectiveEdgeSetting);
		// Three columns match the label, combo and info-label triple of each row.
		grpEffectiveEdgeSetting.setLayout(new GridLayout(3, false));
		toolkit.adapt(grpEffectiveEdgeSetting);
		toolkit.paintBordersFor(grpEffectiveEdgeSetting);
		// Effective Edge SG0
		lblEffectiveEdgeSG0 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		// The label, combo and info GridData objects made for the SG0 row are passed to all six
		// rows. Changing a hint on them changes every row that uses them.
		GridData gdlblValidEdgeScanGroup = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblValidEdgeScanGroup.widthHint = lblWidth2;
		lblEffectiveEdgeSG0.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG0, true, true);
		cmbEffectiveEdgeSG0 = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		GridData gdcmbValidEdgeScanGroup = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbValidEdgeScanGroup.widthHint = cmbWidth;
		cmbEffectiveEdgeSG0.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG0);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG0);
		lblEffectiveEdgeSG0Info = new Label(grpEffectiveEdgeSetting,
				SWT.NONE);
		// Every info label in this group takes its foreground colour from the shared
		// SWTResourceManager cache, so no colour is created or disposed per label.
		lblEffectiveEdgeSG0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdLblEffectiveSGInfo = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		// The indent separates the info text from its combo, and the info column grabs the
		// remaining width.
		gdLblEffectiveSGInfo.horizontalIndent = lblHorizontalIndent;
		gdLblEffectiveSGInfo.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG0Info.setLayoutData(gdLblEffectiveSGInfo);
		// The message template is bound with the scan-group number, "0" here, and "1" to "4" in
		// the rows below.
		lblEffectiveEdgeSG0Info.setText(MessagesIP5.bind(
				MessagesIP5.lblEffectiveEdgeSGn, "0"));
		// Effective Edge SG1
		lblEffectiveEdgeSG1 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG1.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG1, true, true);
		cmbEffectiveEdgeSG1 = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		cmbEffectiveEdgeSG1.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG1);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG1);
		lblEffectiveEdgeSG1Info = new Label(grpEffectiveEdgeSetting,
				SWT.NONE);
		lblEffectiveEdgeSG1Info.setForeground(SWTResourceManager
				.getColor(36));
		lblEffectiveEdgeSG1Info.setLayoutData(gdLblEffectiveSGInfo);
		lblEffectiveEdgeSG1Info.setText(MessagesIP5.bind(
				MessagesIP5.lblEffectiveEdgeSGn, "1"));
		// Effective Edge SG2
		lblEffectiveEdgeSG2 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG2.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG2, true, true);
		cmbEffectiveEdgeSG2 = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		cmbEffectiveEdgeSG2.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG2);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG2);
		lblEffectiveEdgeSG2Info = new Label(grpEffectiveEdgeSetting,
				SWT.NONE);
		lblEffectiveEdgeSG2Info.setForeground(SWTResourceManager
				.getColor(36));
		lblEffectiveEdgeSG2Info.setLayoutData(gdLblEffectiveSGInfo);
		lblEffectiveEdgeSG2Info.setText(MessagesIP5.bind(
				MessagesIP5.lblEffectiveEdgeSGn, "2"));
		// Effective Edge SG3
		lblEffectiveEdgeSG3 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG3.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG3, true, true);
		cmbEffectiveEdgeSG3 = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		cmbEffectiveEdgeSG3.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG3);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG3);
		lblEffectiveEdgeSG3Info = new Label(grpEffectiveEdgeSetting,
				SWT.NONE);
		lblEffectiveEdgeSG3Info.setForeground(SWTResourceManager
				.getColor(36));
		lblEffectiveEdgeSG3Info.setLayoutData(gdLblEffectiveSGInfo);
		lblEffectiveEdgeSG3Info.setText(MessagesIP5.bind(
				MessagesIP5.lblEffectiveEdgeSGn, "3"));
		// Effective Edge SG4
		lblEffectiveEdgeSG4 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG4.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG4, true, true);
		cmbEffectiveEdgeSG4 = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		cmbEffectiveEdgeSG4.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG4);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG4);
		lblEffectiveEdgeSG4Info = new Label(grpEffectiveEdgeSetting,
				SWT.NONE);
		lblEffectiveEdgeSG4Info.setForeground(SWTResourceManager
				.getColor(36));
		lblEffectiveEdgeSG4Info.setLayoutData(gdLblEffectiveSGInfo);
		lblEffectiveEdgeSG4Info.setText(MessagesIP5.bind(
				MessagesIP5.lblEffectiveEdgeSGn, "4"));
		// Effective Edge SG(Diag)
		lblValidEdgeScanGroupDiag = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblValidEdgeScanGroupDiag.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblValidEdgeScanGroupDiag, true, true);
		cmbValidEdgeScanGroupDiag = new Combo(grpEffectiveEdgeSetting,
				SWT.READ_ONLY);
		cmbValidEdgeScanGroupDiag.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbValidEdgeScanGroupDiag);
		toolkit.paintBordersFor(cmbValidEdgeScanGroupDiag);
		lblEffectiveEdgeScanGroupDiagInfo = new Label(
				grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeScanGroupDiagInfo.setForeground(SWTResourceManager
				.getColor(36));
		lblEffectiveEdgeScanGroupDiagInfo.setLayoutData(gdLblEffectiveSGInfo);
		// The diag info label uses its own message, not the numbered template.
		lblEffectiveEdgeScanGroupDiagInfo.setText(MessagesIP5.lblEffectiveEdgeSGDiag);
	}

	/**
	 * Builds a five-column group with the NFEN0 to NFEN4 checks on the first row, then the
	 * sampling-clock and sampling-count rows.
	 */
	@Override
	/**
	 * Create Digital Noise Filter Setting GroupUI
	 * 
	 * @param parent parent Component
	 * @param style style to use
	 */
	protected void createDNFSettingGrpGUI(Composite parent, int style) {
		// Noise Filter Setting Grp
		grpDNFSetting = new Group(parent, style);
		grpDNFSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpDNFSetting
				.setText(MessagesIP5.grpNoiseFilterSetting);
		// Five columns fit the five checks on one row. Each later row is a label spanning two
		// columns plus a combo spanning three.
		grpDNFSetting.setLayout(new GridLayout(5, false));
		toolkit.adapt(grpDNFSetting);
		toolkit.paintBordersFor(grpDNFSetting);
		// NFEN0
		btnNFEN0 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		// Half of lblWidth2, using integer division, so a width of 201 gives 100.
		gdBtnNFEN0.widthHint = lblWidth2 / 2;
		btnNFEN0.setLayoutData(gdBtnNFEN0);
		toolkit.adapt(btnNFEN0, true, true);
		btnNFEN0.setText("NFEN0");
		// NFEN1
		btnNFEN1 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdBtnNFEN1.widthHint = lblWidth2 / 2;
		btnNFEN1.setLayoutData(gdBtnNFEN1);
		toolkit.adapt(btnNFEN1, true, true);
		btnNFEN1.setText("NFEN1");
		// NFEN2
		btnNFEN2 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdBtnNFEN2.widthHint = lblWidth2 / 2;
		btnNFEN2.setLayoutData(gdBtnNFEN2);
		toolkit.adapt(btnNFEN2, true, true);
		btnNFEN2.setText("NFEN2");
		// NFEN3
		btnNFEN3 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN3 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdBtnNFEN3.widthHint = lblWidth2 / 2;
		btnNFEN3.setLayoutData(gdBtnNFEN3);
		toolkit.adapt(btnNFEN3, true, true);
		btnNFEN3.setText("NFEN3");
		// NFEN4
		btnNFEN4 = new Button(grpDNFSetting, SWT.CHECK);
		// Only NFEN4 grabs extra horizontal space, which keeps the first four checks packed to the
		// left.
		GridData gdBtnNFEN4 = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdBtnNFEN4.widthHint = lblWidth2 / 2;
		btnNFEN4.setLayoutData(gdBtnNFEN4);
		toolkit.adapt(btnNFEN4, true, true);
		btnNFEN4.setText("NFEN4");
		// lblSamplingClock
		lblSamplingClock = new Label(grpDNFSetting, SWT.NONE);
		// The two-column span plus the combo's three-column span fills exactly the five columns of
		// the row.
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdLblSamplingClock.widthHint = lblWidth2;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		toolkit.adapt(lblSamplingClock, true, true);
		lblSamplingClock.setText("Sampling clock");
		// cmbSamplingClock
		cmbSamplingClock = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 3, 1);
		gdCmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdCmbSamplingClock);
		toolkit.adapt(cmbSamplingClock);
		toolkit.paintBordersFor(cmbSamplingClock);
		// lblSamplingCount
		lblSamplingCount = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingCount = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdLblSamplingCount.widthHint = lblWidth2;
		lblSamplingCount.setLayoutData(gdLblSamplingCount);
		toolkit.adapt(lblSamplingCount, true, true);
		lblSamplingCount.setText("Sampling count");
		// cmbSamplingCount
		cmbSamplingCount = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingCount = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 3, 1);
		gdCmbSamplingCount.widthHint = cmbWidth;
		cmbSamplingCount.setLayoutData(gdCmbSamplingCount);
		toolkit.adapt(cmbSamplingCount);
		toolkit.paintBordersFor(cmbSamplingCount);
	}

	/**
	 * Create Scan Group Virtual Channel Setting UI
	 * 
	 * @param parent parent
	 * @param style style to use
	 */
	protected void createSGVirChanSettingGUI(Composite parent, int style) {
		// The single-column layout stacks the button grid above the list panel. FILL with grab in
		// both directions lets this last group take the remaining height of the setting tab.
		grpSGVirChanSetting = new Group(parent, style);
		grpSGVirChanSetting.setLayout(new GridLayout(1, false));
		GridData gdGrpVirChanSetting = new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1);
		grpSGVirChanSetting.setLayoutData(gdGrpVirChanSetting);
		grpSGVirChanSetting.setText(MessagesIP5.grpSGVirChanSetting);
		toolkit.adapt(grpSGVirChanSetting);
		toolkit.paintBordersFor(grpSGVirChanSetting);
		// Virtual Channel Grp 1
		grpSGVirChanSetting1 = new Composite(grpSGVirChanSetting, style);
		// With eight columns, the 38 ANn buttons wrap into four full rows of 8 and a fifth row of
		// 6.
		grpSGVirChanSetting1.setLayout(new GridLayout(8, false));
		GridData gdGrpVirChanSetting1 = new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1);
		grpSGVirChanSetting1.setLayoutData(gdGrpVirChanSetting1);
		toolkit.adapt(grpSGVirChanSetting1);
		toolkit.paintBordersFor(grpSGVirChanSetting1);

		// btnANn00
		btnANn00 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn00 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn00.widthHint = btnWidth;
		btnANn00.setLayoutData(gdbtnANn00);
		// The caption keeps "{#n}" literally as written here.
		btnANn00.setText("AN{#n}00");
		toolkit.adapt(btnANn00, true, true);
		// btnANn01
		btnANn01 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn01 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn01.widthHint = btnWidth;
		btnANn01.setLayoutData(gdbtnANn01);
		btnANn01.setText("AN{#n}01");
		toolkit.adapt(btnANn01, true, true);
		// btnANn02
		btnANn02 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn02 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn02.widthHint = btnWidth;
		btnANn02.setLayoutData(gdbtnANn02);
		btnANn02.setText("AN{#n}02");
		toolkit.adapt(btnANn02, true, true);
		// btnANn03
		btnANn03 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn03 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn03.widthHint = btnWidth;
		btnANn03.setLayoutData(gdbtnANn03);
		btnANn03.setText("AN{#n}03");
		toolkit.adapt(btnANn03, true, true);
		// btnANn10
		btnANn10 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn10 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn10.widthHint = btnWidth;
		btnANn10.setLayoutData(gdbtnANn10);
		btnANn10.setText("AN{#n}10");
		toolkit.adapt(btnANn10, true, true);
		// btnANn11
		btnANn11 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn11 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn11.widthHint = btnWidth;
		btnANn11.setLayoutData(gdbtnANn11);
		btnANn11.setText("AN{#n}11");
		toolkit.adapt(btnANn11, true, true);
		// btnANn12
		btnANn12 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn12 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn12.widthHint = btnWidth;
		btnANn12.setLayoutData(gdbtnANn12);
		btnANn12.setText("AN{#n}12");
		toolkit.adapt(btnANn12, true, true);
		// btnANn13
		btnANn13 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn13 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn13.widthHint = btnWidth;
		btnANn13.setLayoutData(gdbtnANn13);
		btnANn13.setText("AN{#n}13");
		toolkit.adapt(btnANn13, true, true);
		// btnANn20
		btnANn20 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn20 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn20.widthHint = btnWidth;
		btnANn20.setLayoutData(gdbtnANn20);
		btnANn20.setText("AN{#n}20");
		toolkit.adapt(btnANn20, true, true);
		// btnANn21
		btnANn21 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn21 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn21.widthHint = btnWidth;
		btnANn21.setLayoutData(gdbtnANn21);
		btnANn21.setText("AN{#n}21");
		toolkit.adapt(btnANn21, true, true);
		// btnANn22
		btnANn22 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn22 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn22.widthHint = btnWidth;
		btnANn22.setLayoutData(gdbtnANn22);
		btnANn22.setText("AN{#n}22");
		toolkit.adapt(btnANn22, true, true);
		// btnANn23
		btnANn23 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn23 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn23.widthHint = btnWidth;
		btnANn23.setLayoutData(gdbtnANn23);
		btnANn23.setText("AN{#n}23");
		toolkit.adapt(btnANn23, true, true);
		// btnANn30
		btnANn30 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn30 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn30.widthHint = btnWidth;
		btnANn30.setLayoutData(gdbtnANn30);
		btnANn30.setText("AN{#n}30");
		toolkit.adapt(btnANn30, true, true);
		// btnANn31
		btnANn31 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn31 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn31.widthHint = btnWidth;
		btnANn31.setLayoutData(gdbtnANn31);
		btnANn31.setText("AN{#n}31");
		toolkit.adapt(btnANn31, true, true);
		// btnANn32
		btnANn32 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn32 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn32.widthHint = btnWidth;
		btnANn32.setLayoutData(gdbtnANn32);
		btnANn32.setText("AN{#n}32");
		toolkit.adapt(btnANn32, true, true);
		// btnANn33
		btnANn33 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn33 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn33.widthHint = btnWidth;
		btnANn33.setLayoutData(gdbtnANn33);
		btnANn33.setText("AN{#n}33");
		toolkit.adapt(btnANn33, true, true);
		// btnANn40
		btnANn40 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn40 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn40.widthHint = btnWidth;
		btnANn40.setLayoutData(gdbtnANn40);
		btnANn40.setText("AN{#n}40");
		toolkit.adapt(btnANn40, true, true);
		// btnANn41
		btnANn41 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn41 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn41.widthHint = btnWidth;
		btnANn41.setLayoutData(gdbtnANn41);
		btnANn41.setText("AN{#n}41");
		toolkit.adapt(btnANn41, true, true);
		// btnANn42
		btnANn42 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn42 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn42.widthHint = btnWidth;
		btnANn42.setLayoutData(gdbtnANn42);
		btnANn42.setText("AN{#n}42");
		toolkit.adapt(btnANn42, true, true);
		// btnANn43
		btnANn43 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn43 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn43.widthHint = btnWidth;
		btnANn43.setLayoutData(gdbtnANn43);
		btnANn43.setText("AN{#n}43");
		toolkit.adapt(btnANn43, true, true);
		// btnANn50
		btnANn50 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn50 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn50.widthHint = btnWidth;
		btnANn50.setLayoutData(gdbtnANn50);
		btnANn50.setText("AN{#n}50");
		toolkit.adapt(btnANn50, true, true);
		// btnANn51
		btnANn51 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn51 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn51.widthHint = btnWidth;
		btnANn51.setLayoutData(gdbtnANn51);
		btnANn51.setText("AN{#n}51");
		toolkit.adapt(btnANn51, true, true);
		// btnANn52
		btnANn52 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn52 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn52.widthHint = btnWidth;
		btnANn52.setLayoutData(gdbtnANn52);
		btnANn52.setText("AN{#n}52");
		toolkit.adapt(btnANn52, true, true);
		// btnANn53
		btnANn53 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn53 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn53.widthHint = btnWidth;
		btnANn53.setLayoutData(gdbtnANn53);
		btnANn53.setText("AN{#n}53");
		toolkit.adapt(btnANn53, true, true);
		// btnANn60
		btnANn60 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn60 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn60.widthHint = btnWidth;
		btnANn60.setLayoutData(gdbtnANn60);
		btnANn60.setText("AN{#n}60");
		toolkit.adapt(btnANn60, true, true);
		// btnANn61
		btnANn61 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn61 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn61.widthHint = btnWidth;
		btnANn61.setLayoutData(gdbtnANn61);
		btnANn61.setText("AN{#n}61");
		toolkit.adapt(btnANn61, true, true);
		// btnANn62
		btnANn62 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn62 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn62.widthHint = btnWidth;
		btnANn62.setLayoutData(gdbtnANn62);
		btnANn62.setText("AN{#n}62");
		toolkit.adapt(btnANn62, true, true);
		// btnANn63
		btnANn63 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn63 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn63.widthHint = btnWidth;
		btnANn63.setLayoutData(gdbtnANn63);
		btnANn63.setText("AN{#n}63");
		toolkit.adapt(btnANn63, true, true);
		// btnANn70
		btnANn70 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn70 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn70.widthHint = btnWidth;
		btnANn70.setLayoutData(gdbtnANn70);
		btnANn70.setText("AN{#n}70");
		toolkit.adapt(btnANn70, true, true);
		// btnANn71
		btnANn71 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn71 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn71.widthHint = btnWidth;
		btnANn71.setLayoutData(gdbtnANn71);
		btnANn71.setText("AN{#n}71");
		toolkit.adapt(btnANn71, true, true);
		// btnANn72
		btnANn72 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn72 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn72.widthHint = btnWidth;
		btnANn72.setLayoutData(gdbtnANn72);
		btnANn72.setText("AN{#n}72");
		toolkit.adapt(btnANn72, true, true);
		// btnANn73
		btnANn73 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn73 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn73.widthHint = btnWidth;
		btnANn73.setLayoutData(gdbtnANn73);
		btnANn73.setText("AN{#n}73");
		toolkit.adapt(btnANn73, true, true);
		// btnANn80
		btnANn80 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn80 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn80.widthHint = btnWidth;
		btnANn80.setLayoutData(gdbtnANn80);
		btnANn80.setText("AN{#n}80");
		toolkit.adapt(btnANn80, true, true);
		// btnANn81
		btnANn81 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn81 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn81.widthHint = btnWidth;
		btnANn81.setLayoutData(gdbtnANn81);
		btnANn81.setText("AN{#n}81");
		toolkit.adapt(btnANn81, true, true);
		// btnANn82
		btnANn82 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn82 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn82.widthHint = btnWidth;
		btnANn82.setLayoutData(gdbtnANn82);
		btnANn82.setText("AN{#n}82");
		toolkit.adapt(btnANn82, true, true);
		// btnANn83
		btnANn83 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn83 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn83.widthHint = btnWidth;
		btnANn83.setLayoutData(gdbtnANn83);
		btnANn83.setText("AN{#n}83");
		toolkit.adapt(btnANn83, true, true);
		// btnANn90
		btnANn90 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn90 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn90.widthHint = btnWidth;
		btnANn90.setLayoutData(gdbtnANn90);
		btnANn90.setText("AN{#n}90");
		toolkit.adapt(btnANn90, true, true);
		// btnANn91
		btnANn91 = new Button(grpSGVirChanSetting1, SWT.CHECK);
		GridData gdbtnANn91 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnANn91.widthHint = btnWidth;
		btnANn91.setLayoutData(gdbtnANn91);
		btnANn91.setText("AN{#n}91");
		toolkit.adapt(btnANn91, true, true);

		// Virtual Channel Group 2
		grpSGVirChanSetting2 = new Composite(grpSGVirChanSetting, style);
		// Two columns place the virtual-channel list on the left and the item panel on the right.
		grpSGVirChanSetting2.setLayout(new GridLayout(2, false));
		GridData gdGrpVirChanSetting2 = new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1);
		grpSGVirChanSetting2.setLayoutData(gdGrpVirChanSetting2);
		toolkit.adapt(grpSGVirChanSetting2);
		toolkit.paintBordersFor(grpSGVirChanSetting2);
		// VirtualChannel List
		sGvirChanList = new List(grpSGVirChanSetting2, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);
		GridData gdVirChanList = new GridData(SWT.LEFT, SWT.TOP, false, false,
				1, 1);
		gdVirChanList.widthHint = virChanListWidth;
		// The height is derived from lblWidth: a lblWidth of 300 gives a 60-pixel tall list, and
		// the scroll bars cover longer content.
		gdVirChanList.heightHint = lblWidth / 5;
		sGvirChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(sGvirChanList, true, true);
		// Virtual Channel Item Composite
		sGvirChanItemComposite = new Composite(grpSGVirChanSetting2, SWT.NONE);
		sGvirChanItemComposite.setLayout(new GridLayout(2, false));
		GridData gdVirChanItemComposite = new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1);
		// Reserves three label widths for the per-channel composite that
		// createSGVirChanItmComposite adds inside this panel.
		gdVirChanItemComposite.widthHint = lblWidth * 3;
		sGvirChanItemComposite.setLayoutData(gdVirChanItemComposite);
		toolkit.adapt(sGvirChanItemComposite);
		toolkit.paintBordersFor(sGvirChanItemComposite);
	}


	/**
	 * The superclass builds the advanced section, including inadvanceComposite. Threshold group B
	 * is then appended to it, so it appears below everything the superclass created.
	 */
	@Override
	/**
	 * Initialization advanced tab UI.
	 * 
	 * @param parent The parent control where the page will be placed.
	 * @param style type of control to draw
	 */
	protected void initAdvancedSectionGUI(Section parent, int style) {
		super.initAdvancedSectionGUI(parent, style);
		// Create threshold group B
		initTHGrpBGrpGUI(inadvanceComposite, SWT.NONE);
	}

	/**
	 * Lays out error-check controls in a parent grid that the spans imply has four columns. Two
	 * full-width checks come first, then pairs of two-column checks with the right-hand one
	 * indented, then the priority pair and the threshold table 0 label, text and label.
	 */
	@Override
	/**
	 * Create first part error check option
	 * 
	 * @param parent parent group
	 */
	protected void initErrCheckGrpGUIPart1(Composite parent) {
		// ReadAndClear check button
		btnReadAndClear = new Button(parent, SWT.CHECK);
		btnReadAndClear.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));
		toolkit.adapt(btnReadAndClear, true, true);

		// Interrupt Enable check button
		btnErrorInterruptEnable = new Button(parent, SWT.CHECK);
		btnErrorInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 4, 1));
		toolkit.adapt(btnErrorInterruptEnable, true, true);

		// Overwrite Error Interrupt
		btnOverwriteErrorInterrupt = new Button(parent, SWT.CHECK);
		btnOverwriteErrorInterrupt
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
						2, 1));
		toolkit.adapt(btnOverwriteErrorInterrupt, true, true);
		// Parity Error Interrupt Enable
		btnParityIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnParityIntEnable = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		// Right-hand checks in each pair get lblHorizontalIndent so they start away from the
		// left-hand check.
		gdBtnParityIntEnable.horizontalIndent = lblHorizontalIndent;
		btnParityIntEnable
				.setLayoutData(gdBtnParityIntEnable);
		toolkit.adapt(btnParityIntEnable, true, true);

		// ID Error Interrupt Enable
		btnIDErrorIntEnable = new Button(parent, SWT.CHECK);
		btnIDErrorIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		toolkit.adapt(btnIDErrorIntEnable, true, true);
		// Overlap Error Interrupt Enable
		btnOverlapIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnOverlapIntEnable = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1);
		gdBtnOverlapIntEnable.horizontalIndent = lblHorizontalIndent;
		btnOverlapIntEnable
				.setLayoutData(gdBtnOverlapIntEnable);
		toolkit.adapt(btnOverlapIntEnable, true, true);

		// PWM Check Interrupt Enable
		btnPWMCheckIntEnable = new Button(parent, SWT.CHECK);
		btnPWMCheckIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		toolkit.adapt(btnPWMCheckIntEnable, true, true);
		// Scan Group Limit Check Interrupt Enable
		btnSGCheckIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnSGCheckIntEnable = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1);
		gdBtnSGCheckIntEnable.horizontalIndent = lblHorizontalIndent;
		btnSGCheckIntEnable
				.setLayoutData(gdBtnSGCheckIntEnable);
		toolkit.adapt(btnSGCheckIntEnable, true, true);

		// Error Interrupt Priority
		lblPriority = new Label(parent, SWT.NONE);
		lblPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
						false, false, 2, 1));
		// Fixed caption. The combo beside it is indented like the right-hand checks so both
		// columns line up.
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);
		cmbErrIntPriority = new Combo(parent, SWT.READ_ONLY);
		GridData gdcmbErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdcmbErrIntPriority.horizontalIndent = lblHorizontalIndent;
		gdcmbErrIntPriority.widthHint = cmbWidth;
		cmbErrIntPriority.setLayoutData(gdcmbErrIntPriority);
		toolkit.adapt(cmbErrIntPriority);
		toolkit.paintBordersFor(cmbErrIntPriority);

		// Upper Limit Threshold 0
		lblUpperLimit0 = new Label(parent, SWT.NONE);
		// The upper-limit text field gets txtUpperLimitWidth. The label before it and the
		// lower-limit label after it get lblWidth3, and the lower-limit label is indented.
		lblUpperLimit0.setText("Upper-limit threshold value table 0");
		GridData gdLblUpperLimit0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblUpperLimit0.widthHint = lblWidth3;
		lblUpperLimit0.setLayoutData(gdLblUpperLimit0);
		toolkit.adapt(lblUpperLimit0, true, true);
		txtUpperLimit0Value = new Text(parent, SWT.BORDER);
		GridData gdtxtUpperLimit0Value = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtUpperLimit0Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit0Value.setLayoutData(gdtxtUpperLimit0Value);
		toolkit.adapt(txtUpperLimit0Value, true, true);
		// Lower Limit Threshold 0
		lblLowerLimit0 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblLowerLimit0.horizontalIndent = lblHorizontalIndent;
		gdLblLowerLimit0.widthHint = lblWidth3;
		lblLowerLimit0.setLayoutData(gdLblLowerLimit0);
		lblLowerLimit0.setText("Lower-limit threshold value table 0");
		toolkit.adapt(lblLowerLimit0, true, true);
	}

	/**
	 * Lets the superclass build grpExternalAnalogMultiplexer, then adds the priority label and
	 * combo to it. The combo's two-column span fills the rest of its row in that group's grid.
	 */
	@Override
	/**
	 * Create external analog multiplexer set UI
	 * 
	 * @param parent parent group
	 * @param style to create UI
	 */
	protected void initExtrAnalogMulSettingGrpGUI(Composite parent, int style) {
		super.initExtrAnalogMulSettingGrpGUI(parent, style);
		// lblExtrAnalPriority
		lblExtrAnalPriority = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		lblExtrAnalPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		toolkit.adapt(lblExtrAnalPriority, true, true);
		// cmbExtrAnalPriority
		cmbExtrAnalPriority = new Combo(grpExternalAnalogMultiplexer,
				SWT.READ_ONLY);
		GridData gdcmbExtrAnalPriority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1);
		gdcmbExtrAnalPriority.widthHint = cmbWidth;
		cmbExtrAnalPriority.setLayoutData(gdcmbExtrAnalPriority);
		toolkit.adapt(cmbExtrAnalPriority);
		toolkit.paintBordersFor(cmbExtrAnalPriority);
	}
	
	/**
	 * Builds a nine-column grid. Each row holds label (1), bordered radio composite (3), spacer
	 * (1), label (1) and radio composite (3), which makes 9, for TH0/TH1 and TH2/TH3. The
	 * automatic-sampling check then spans all nine columns.
	 */
	@Override
	/**
	 * Initialization threshold group set UI
	 * 
	 * @param parent threshold group set parent
	 * @param style style to use
	 */
	protected void initTHSettingGrpGUI(Composite parent, int style) {
		// The widths below all multiply zoomFactor, so it is computed here if still 0.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		// Create threshold setting group
		grpThSetting = new Group(parent, style);
		grpThSetting.setLayout(new GridLayout(9, false));
		grpThSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpThSetting.setText(MessagesIP5.grpThSetting);
		toolkit.adapt(grpThSetting);
		toolkit.paintBordersFor(grpThSetting);
		
		lblTH0 = new Label(grpThSetting, SWT.NONE);
		lblTH0.setAlignment(SWT.LEFT);
		GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		// With a zoom factor of 2.0, TH labels get 100 pixels, each radio 160 and each spacer 30.
		gd_lblTH0.widthHint = (int) Math.ceil(zoomFactor * 50.0);
		lblTH0.setLayoutData(gd_lblTH0);
		lblTH0.setText("TH0");
		
		// Each threshold gets its own composite because SWT radio buttons with the same parent are
		// mutually exclusive. Keeping TH0's three radios apart from TH1's lets every threshold
		// have its own choice.
		cmpTH0 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH0.setLayout(new GridLayout(3, false));
		cmpTH0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1));
		
		btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH0Unused.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH0Unused.setLayoutData(gd_btnTH0Unused);
		
		btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH0GrpA.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);
		
		btnTH0GrpB = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH0GrpB.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH0GrpB.setLayoutData(gd_btnTH0GrpB);

		
		// An empty label used purely as a spacer between the two threshold blocks of a row.
		Label lbltmp0 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lbltmp0.widthHint = (int) Math.ceil(zoomFactor * 15.0);
		lbltmp0.setLayoutData(gd_lbltmp0);
		
		lblTH1 = new Label(grpThSetting, SWT.NONE);
		lblTH1.setAlignment(SWT.LEFT);
		GridData gd_lblTH1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lblTH1.widthHint = (int) Math.ceil(zoomFactor * 50.0);
		lblTH1.setLayoutData(gd_lblTH1);
		lblTH1.setText("TH1");
		
		cmpTH1 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH1.setLayout(new GridLayout(3, false));
		cmpTH1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1));
		
		btnTH1Unused = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH1Unused.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH1Unused.setLayoutData(gd_btnTH1Unused);
		
		btnTH1GrpA = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH1GrpA.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH1GrpA.setLayoutData(gd_btnTH1GrpA);
		
		btnTH1GrpB = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH1GrpB.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH1GrpB.setLayoutData(gd_btnTH1GrpB);
		
		lblTH2 = new Label(grpThSetting, SWT.NONE);
		lblTH2.setAlignment(SWT.LEFT);
		GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lblTH2.widthHint = (int) Math.ceil(zoomFactor * 50.0);
		lblTH2.setLayoutData(gd_lblTH2);
		lblTH2.setText("TH2");
		
		cmpTH2 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH2.setLayout(new GridLayout(3, false));
		cmpTH2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1));
		
		btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH2Unused.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH2Unused.setLayoutData(gd_btnTH2Unused);
		
		btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH2GrpA.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);
		
		btnTH2GrpB = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH2GrpB.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH2GrpB.setLayoutData(gd_btnTH2GrpB);

		Label lbltmp1 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lbltmp1.widthHint = (int) Math.ceil(zoomFactor * 15.0);
		lbltmp1.setLayoutData(gd_lbltmp1);
		
		lblTH3 = new Label(grpThSetting, SWT.NONE);
		lblTH3.setAlignment(SWT.LEFT);
		GridData gd_lblTH3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_lblTH3.widthHint = (int) Math.ceil(zoomFactor * 50.0);
		lblTH3.setLayoutData(gd_lblTH3);
		lblTH3.setText("TH3");
		
		cmpTH3 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH3.setLayout(new GridLayout(3, false));
		cmpTH3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1));
		
		btnTH3Unused = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH3Unused.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH3Unused.setLayoutData(gd_btnTH3Unused);
		
		btnTH3GrpA = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH3GrpA.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH3GrpA.setLayoutData(gd_btnTH3GrpA);
		
		btnTH3GrpB = new Button(cmpTH3, SWT.RADIO);
		GridData gd_btnTH3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnTH3GrpB.widthHint = (int) Math.ceil(zoomFactor * 80.0);
		btnTH3GrpB.setLayoutData(gd_btnTH3GrpB);

		// UsedAutomicSampling
		btnUsedAutomicSampling = new Button(grpThSetting, SWT.CHECK);
		// Spans all nine columns so the check sits on its own row under both threshold rows.
		GridData gdbtnUsedAutomicSampling = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 9, 1);
		gdbtnUsedAutomicSampling.widthHint = btnUsedAutomicSamplingWidth;
		btnUsedAutomicSampling.setLayoutData(gdbtnUsedAutomicSampling);
		toolkit.adapt(btnUsedAutomicSampling, true, true);
	}
	
	/**
	 * Six-column grid for threshold group A. The enable check and the info label span all six
	 * columns, and the scan-group and hold-mode rows split 2 + 4 between label and combo.
	 */
	@Override
	protected void initTHGrpAGrpGUI(Composite parent, int style) {
		// Create threshold group A
		grpThGroupA = new Group(parent, style);
		grpThGroupA.setLayout(new GridLayout(6, false));
		grpThGroupA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpThGroupA.setText(MessagesIP5.grpThGroupASetting);
		toolkit.adapt(grpThGroupA);
		toolkit.paintBordersFor(grpThGroupA);

		// Enable A mode
		btnEnableTHA = new Button(grpThGroupA, SWT.CHECK);
		btnEnableTHA.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 6, 1));
		toolkit.adapt(btnEnableTHA, true, true);
		// lblScanGroupA
		lblScanGroupA = new Label(grpThGroupA, SWT.NONE);
		GridData gdlblScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblScanGroupA.widthHint = lblWidth;
		lblScanGroupA.setLayoutData(gdlblScanGroupA);
		toolkit.adapt(lblScanGroupA, true, true);
		// cmbScanGroupA
		cmbScanGroupA = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbScanGroupA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdCmbScanGroupA.widthHint = cmbWidth;
		cmbScanGroupA.setLayoutData(gdCmbScanGroupA);
		toolkit.adapt(cmbScanGroupA);
		toolkit.paintBordersFor(cmbScanGroupA);
		// Group A holding mode selection
		lblGroupAHoldMode = new Label(grpThGroupA, SWT.NONE);
		lblGroupAHoldMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		toolkit.adapt(lblGroupAHoldMode, true, true);
		cmbGroupAHoldModeSelect = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbGroupAHoldModeSelect = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1);
		gdCmbGroupAHoldModeSelect.widthHint = cmbWidth;
		cmbGroupAHoldModeSelect.setLayoutData(gdCmbGroupAHoldModeSelect);
		toolkit.adapt(cmbGroupAHoldModeSelect);
		// Group A trigger settings information
		lblThGrpATriggerInfo = new Label(grpThGroupA, SWT.NONE);
		lblThGrpATriggerInfo.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdLblThGrpATriggerInfo = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 6, 1);
		// The info label may be twice lblInfoWidth, since it spans the whole group.
		gdLblThGrpATriggerInfo.widthHint = lblInfoWidth * 2;
		lblThGrpATriggerInfo.setLayoutData(gdLblThGrpATriggerInfo);
	}
	
	/**
	 * Create threshold group B
	 * 
	 * @param parent parent control
	 * @param style parameter
	 */
	protected void initTHGrpBGrpGUI(Composite parent, int style) {
		// Create threshold group B
		grpThGroupB = new Group(parent, style);
		grpThGroupB.setLayout(new GridLayout(6, false));
		grpThGroupB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpThGroupB.setText(MessagesIP5.grpThGroupBSetting);
		toolkit.adapt(grpThGroupB);
		toolkit.paintBordersFor(grpThGroupB);

		// Enable B mode
		btnEnableTHB = new Button(grpThGroupB, SWT.CHECK);
		btnEnableTHB.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 6, 1));
		toolkit.adapt(btnEnableTHB, true, true);
		// lblScanGroupB
		lblScanGroupB = new Label(grpThGroupB, SWT.NONE);
		GridData gdlblScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblScanGroupB.widthHint = lblWidth;
		lblScanGroupB.setLayoutData(gdlblScanGroupB);
		toolkit.adapt(lblScanGroupB, true, true);
		// cmbScanGroupB
		cmbScanGroupB = new Combo(grpThGroupB, SWT.READ_ONLY);
		GridData gdCmbScanGroupB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdCmbScanGroupB.widthHint = cmbWidth;
		cmbScanGroupB.setLayoutData(gdCmbScanGroupB);
		toolkit.adapt(cmbScanGroupB);
		toolkit.paintBordersFor(cmbScanGroupB);
		// Group B holding mode selection
		lblGroupBHoldMode = new Label(grpThGroupB, SWT.NONE);
		lblGroupBHoldMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		toolkit.adapt(lblGroupBHoldMode, true, true);
		cmbGroupBHoldModeSelect = new Combo(grpThGroupB, SWT.READ_ONLY);
		GridData gdCmbGroupBHoldModeSelect = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1);
		gdCmbGroupBHoldModeSelect.widthHint = cmbWidth;
		cmbGroupBHoldModeSelect.setLayoutData(gdCmbGroupBHoldModeSelect);
		toolkit.adapt(cmbGroupBHoldModeSelect);
		// Group B trigger settings information
		lblThGrpBTriggerInfo = new Label(grpThGroupB, SWT.NONE);
		lblThGrpBTriggerInfo.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdLblThGrpBTriggerInfo = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 6, 1);
		gdLblThGrpBTriggerInfo.widthHint = lblInfoWidth * 2;
		lblThGrpBTriggerInfo.setLayoutData(gdLblThGrpBTriggerInfo);
	}

	/**
	 * After the superclass binds SG0 to SG4, binds the diag row and makes its info label's
	 * visibility follow the diag-group check. When optValidEdgeScanGroupDiag exists,
	 * optUseScanGroupSG must also be non-null, because its item is read here without a check.
	 */
	@Override
	/**
	 * Initialization effective edge settings UI.
	 */
	protected void initEffectiveEdgeSettingUI() {
		super.initEffectiveEdgeSettingUI();
		if (optValidEdgeScanGroupDiag != null) {
			new LabelBindingOption(lblValidEdgeScanGroupDiag, optValidEdgeScanGroupDiag);
			new ComboBindingOption(cmbValidEdgeScanGroupDiag, optValidEdgeScanGroupDiag);
			new LabelVisibleBindingToOption(lblEffectiveEdgeScanGroupDiagInfo,
					optUseScanGroupSG.getItem("checked"));
		}
	}

	@Override
	/**
	 * Used for initialization UI.
	 */
	protected void initializeUI() {
		// The superclass bindings come first, then this class fills the diag virtual-channel list
		// and binds its own widgets using the option fields set in initializeOption.
		super.initializeUI();
		// virtual channel settings UI
		initialSGVirChannelTabs();
		// Scan group diag use setting
		if (optUseScanGroupSG != null) {
			// Binds the check to the option's "checked" item, so the option and the button
			// selection stay in step through CheckButtonBindingItem.
			new CheckButtonBindingItem(btnUseScanGroupSG,
					optUseScanGroupSG.getItem("checked"));
		}
		// Start/end pointer of virtual channel
		if (optStartEndPointerSG != null) {
			// Label text and combo items both come from the same option, so the label and the
			// choices always describe the same setting.
			new LabelBindingOption(lblStartEndPointerSG, optStartEndPointerSG);
			new ComboBindingOption(cmbStartEndPointerSG, optStartEndPointerSG);
		}
		// ANnn settings
		// ANn00
		if (optANn00 != null) {
			// Each ANn button is either bound or disposed. A disposed button leaves no cell in the
			// eight-column grid, so the later buttons move up: without ANn02, ANn03 takes the
			// third cell of the first row.
			new CheckButtonBindingItem(btnANn00, optANn00
					.getItem("checked"));
		} else {
			btnANn00.dispose();
		}
		// ANn01
		if (optANn01 != null) {
			new CheckButtonBindingItem(btnANn01, optANn01
					.getItem("checked"));
		} else {
			btnANn01.dispose();
		}
		// ANn02
		if (optANn02 != null) {
			new CheckButtonBindingItem(btnANn02, optANn02
					.getItem("checked"));
		} else {
			btnANn02.dispose();
		}
		// ANn03
		if (optANn03 != null) {
			new CheckButtonBindingItem(btnANn03, optANn03
					.getItem("checked"));
		} else {
			btnANn03.dispose();
		}
		// ANn10
		if (optANn10 != null) {
			new CheckButtonBindingItem(btnANn10, optANn10
					.getItem("checked"));
		} else {
			btnANn10.dispose();
		}
		// ANn11
		if (optANn11 != null) {
			new CheckButtonBindingItem(btnANn11, optANn11
					.getItem("checked"));
		} else {
			btnANn11.dispose();
		}
		// ANn12
		if (optANn12 != null) {
			new CheckButtonBindingItem(btnANn12, optANn12
					.getItem("checked"));
		} else {
			btnANn12.dispose();
		}
		// ANn13
		if (optANn13 != null) {
			new CheckButtonBindingItem(btnANn13, optANn13
					.getItem("checked"));
		} else {
			btnANn13.dispose();
		}
		// ANn20
		if (optANn20 != null) {
			new CheckButtonBindingItem(btnANn20, optANn20
					.getItem("checked"));
		} else {
			btnANn20.dispose();
		}
		// ANn21
		if (optANn21 != null) {
			new CheckButtonBindingItem(btnANn21, optANn21
					.getItem("checked"));
		} else {
			btnANn21.dispose();
		}
		// ANn22
		if (optANn22 != null) {
			new CheckButtonBindingItem(btnANn22, optANn22
					.getItem("checked"));
		} else {
			btnANn22.dispose();
		}
		// ANn23
		if (optANn23 != null) {
			new CheckButtonBindingItem(btnANn23, optANn23
					.getItem("checked"));
		} else {
			btnANn23.dispose();
		}
		// ANn30
		if (optANn30 != null) {
			new CheckButtonBindingItem(btnANn30, optANn30
					.getItem("checked"));
		} else {
			btnANn30.dispose();
		}
		// ANn31
		if (optANn31 != null) {
			new CheckButtonBindingItem(btnANn31, optANn31
					.getItem("checked"));
		} else {
			btnANn31.dispose();
		}
		// ANn32
		if (optANn32 != null) {
			new CheckButtonBindingItem(btnANn32, optANn32
					.getItem("checked"));
		} else {
			btnANn32.dispose();
		}
		// ANn33
		if (optANn33 != null) {
			new CheckButtonBindingItem(btnANn33, optANn33
					.getItem("checked"));
		} else {
			btnANn33.dispose();
		}
		// ANn40
		if (optANn40 != null) {
			new CheckButtonBindingItem(btnANn40, optANn40
					.getItem("checked"));
		} else {
			btnANn40.dispose();
		}
		// ANn41
		if (optANn41 != null) {
			new CheckButtonBindingItem(btnANn41, optANn41
					.getItem("checked"));
		} else {
			btnANn41.dispose();
		}
		// ANn42
		if (optANn42 != null) {
			new CheckButtonBindingItem(btnANn42, optANn42
					.getItem("checked"));
		} else {
			btnANn42.dispose();
		}
		// ANn43
		if (optANn43 != null) {
			new CheckButtonBindingItem(btnANn43, optANn43
					.getItem("checked"));
		} else {
			btnANn43.dispose();
		}
		// ANn50
		if (optANn50 != null) {
			new CheckButtonBindingItem(btnANn50, optANn50
					.getItem("checked"));
		} else {
			btnANn50.dispose();
		}
		// ANn51
		if (optANn51 != null) {
			new CheckButtonBindingItem(btnANn51, optANn51
					.getItem("checked"));
		} else {
			btnANn51.dispose();
		}
		// ANn52
		if (optANn52 != null) {
			new CheckButtonBindingItem(btnANn52, optANn52
					.getItem("checked"));
		} else {
			btnANn52.dispose();
		}
		// ANn53
		if (optANn53 != null) {
			new CheckButtonBindingItem(btnANn53, optANn53
					.getItem("checked"));
		} else {
			btnANn53.dispose();
		}
		// ANn60
		if (optANn60 != null) {
			new CheckButtonBindingItem(btnANn60, optANn60
					.getItem("checked"));
		} else {
			btnANn60.dispose();
		}
		// ANn61
		if (optANn61 != null) {
			new CheckButtonBindingItem(btnANn61, optANn61
					.getItem("checked"));
		} else {
			btnANn61.dispose();
		}
		// ANn62
		if (optANn62 != null) {
			new CheckButtonBindingItem(btnANn62, optANn62
					.getItem("checked"));
		} else {
			btnANn62.dispose();
		}
		// ANn63
		if (optANn63 != null) {
			new CheckButtonBindingItem(btnANn63, optANn63
					.getItem("checked"));
		} else {
			btnANn63.dispose();
		}
		// ANn70
		if (optANn70 != null) {
			new CheckButtonBindingItem(btnANn70, optANn70
					.getItem("checked"));
		} else {
			btnANn70.dispose();
		}
		// ANn71
		if (optANn71 != null) {
			new CheckButtonBindingItem(btnANn71, optANn71
					.getItem("checked"));
		} else {
			btnANn71.dispose();
		}
		// ANn72
		if (optANn72 != null) {
			new CheckButtonBindingItem(btnANn72, optANn72
					.getItem("checked"));
		} else {
			btnANn72.dispose();
		}
		// ANn73
		if (optANn73 != null) {
			new CheckButtonBindingItem(btnANn73, optANn73
					.getItem("checked"));
		} else {
			btnANn73.dispose();
		}
		// ANn80
		if (optANn80 != null) {
			new CheckButtonBindingItem(btnANn80, optANn80
					.getItem("checked"));
		} else {
			btnANn80.dispose();
		}
		// ANn81
		if (optANn81 != null) {
			new CheckButtonBindingItem(btnANn81, optANn81
					.getItem("checked"));
		} else {
			btnANn81.dispose();
		}
		// ANn82
		if (optANn82 != null) {
			new CheckButtonBindingItem(btnANn82, optANn82
					.getItem("checked"));
		} else {
			btnANn82.dispose();
		}
		// ANn83
		if (optANn83 != null) {
			new CheckButtonBindingItem(btnANn83, optANn83
					.getItem("checked"));
		} else {
			btnANn83.dispose();
		}
		// ANn90
		if (optANn90 != null) {
			new CheckButtonBindingItem(btnANn90, optANn90
					.getItem("checked"));
		} else {
			btnANn90.dispose();
		}
		// ANn91
		if (optANn91 != null) {
			new CheckButtonBindingItem(btnANn91, optANn91
					.getItem("checked"));
		} else {
			btnANn91.dispose();
		}
		// External analog multiplexer priority
		if (optExtrAnalPriority != null) {
			// Each of the following bindings is skipped when its option is null. The widget then
			// stays in place with no binding.
			new LabelBindingOption(lblExtrAnalPriority, optExtrAnalPriority);
			new ComboBindingOption(cmbExtrAnalPriority,optExtrAnalPriority);
		}
		// Scan Group Limit Check Interrupt Enable
		if (optSGLimitIntEnable != null) {
			new CheckButtonBindingItem(btnSGCheckIntEnable,
					optSGLimitIntEnable.getItem("checked"));
		}
		
		// Scan Group A HoldMode Control Monitor
		if (optEnableHoldControlA != null) {
			new CheckButtonBindingItem(btnEnableTHA,
					optEnableHoldControlA.getItem("checked"));
		}
		// Scan Group B HoldMode Control Monitor
		if (optEnableHoldControlB != null) {
			new CheckButtonBindingItem(btnEnableTHB,
					optEnableHoldControlB.getItem("checked"));
		}
		// Scan Group B Scan Group select
		if (optGrpBScanGroup != null) {
			// The label and combo for group B's scan group share optGrpBScanGroup, like the other
			// label and combo pairs.
			new LabelBindingOption(lblScanGroupB, optGrpBScanGroup);
			new ComboBindingOption(cmbScanGroupB, optGrpBScanGroup);
		}
		// Threshold Group B Start Trigger
		if (optGrpBStartTrigger != null) {
			new LabelBindingOption(lblGroupBHoldMode, optGrpBStartTrigger);
			new ComboBindingOption(cmbGroupBHoldModeSelect, optGrpBStartTrigger);
			// In addition to the label and combo bindings, the trigger info label is tied to
			// optGrpBStartTrigger so its enable state follows that option.
			new LabelEnableBindingToOptionEnable(lblThGrpBTriggerInfo, optGrpBStartTrigger);
		}
		
		// When the Level0 channel is "2" the whole threshold area is disposed, including both
		// groups and the setting grid. Otherwise the group-B info label is filled from the scan
		// group currently shown in cmbScanGroupB.
		if(getAllocatable().getChannel(ChannelLevel.Level0).equals("2")){
			grpThSetting.dispose();
			grpThGroupA.dispose();
			grpThGroupB.dispose();
		} else {
			// Set trigger source info
			setLabelInfo(lblThGrpBTriggerInfo, cmbScanGroupB.getText());
		}
	}
	
	/**
	 * Binds each threshold's three radios to the items "Disable", "gprA" and "gprB" of its option.
	 * The item names must match the option's item IDs exactly, or getItem cannot return the
	 * matching item.
	 */
	@Override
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
		
		if (optUsedAutomicSampling != null) {
			new CheckButtonBindingItem(btnUsedAutomicSampling,
					optUsedAutomicSampling.getItem("checked"));
		}
	}

	@Override
	/**
	 * Initialize options value.
	 */
	protected void initializeOption() {
		super.initializeOption();
		// The adapter is used without a check. Each option ID must match the allocatable's option
		// ID, or the field is left in the state initializeUI checks for null.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Each literal is an option ID of the allocatable. Renaming one here without renaming the
		// option leaves the field in whatever state getOption gives for an unknown ID.
		optUseScanGroupSG = optionSource.getOption("diagScanGrp");
		optStartEndPointerSG = optionSource.getOption("startEndPointer");
		optValidEdgeScanGroupDiag = optionSource.getOption("validEdgeSGDiag");
		// The ANn option IDs follow the same pattern as the fields, one per check button created
		// in createSGVirChanSettingGUI.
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
		// The remaining IDs feed the interrupt, priority and threshold-group bindings in
		// initializeUI.
		optSGLimitIntEnable = optionSource.getOption("sgDiagLimitIntEnable");
		optExtrAnalPriority = optionSource.getOption("ExternalPriority");
		optEnableHoldControlA = optionSource.getOption("enableHoldControlA");
		optEnableHoldControlB = optionSource.getOption("enableHoldControlB");
		optGrpBScanGroup = optionSource.getOption("grpBScanGroupSelect");
		optGrpBStartTrigger = optionSource.getOption("grpBStartTrigger");
	}

	/**
	 * Initial Scan Group Virtual Channel UI.
	 */
	private void initialSGVirChannelTabs() {
		// Initial fill of the diag virtual-channel list, using the current option values.
		refreshSGVirChanItems();
	}

	/**
	 * Refresh Scan Group Virtual Channel List Items.
	 */
	private void refreshSGVirChanItems() {
		// Clears the list and starts a new map, so entries from a previous filter never survive a
		// refresh.
		sGvirChanList.removeAll();
		tabsSGVirChan = new HashMap<String, String>();
		String virChannel;
		IOption optionChecked;
		IOption optionChecked2;
		for (Allocatable child : getAllocatable().getChildren()) {
			if (!child.getType().equals("ADC_VIRTUAL_CHANNEL")) {
				continue;
			}
			virChannel = child.getChannel(ChannelLevel.Level3);
			// The three options are looked up again for every child. They do not depend on the
			// child, so only virChannel varies between iterations.
			IAllocatableOptionSource optionSource = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("startEndPointer");
			optionChecked = optionSource.getOption("diagScanGrp");
			optionChecked2 = optionSource.getOption("suspendSelect");
			// A child is listed only when suspendSelect is "asynSuspend", diagScanGrp is
			// "checked", and either its channel is "0" with pointer "i0to0" or the pointer is
			// "i0to2". For children on channels 0, 1 and 2, "i0to0" lists only 0 while "i0to2"
			// lists all three.
			if (((optionChecked2.isActive("asynSuspend"))
					&& optionChecked.isActive("checked") 
					&& ((virChannel.equals("0") && option.isActive("i0to0")) || (option.isActive("i0to2"))))) {
				// Deduplicates by channel. Two children with the same Level3 channel produce one
				// list entry.
				if (!tabsSGVirChan.containsKey(virChannel)) {
					String tabName = MessagesIP5.bind(MessagesIP5.virChanName,
							virChannel);
					tabsSGVirChan.put(virChannel, tabName);
					// Entries are added in the order getChildren returns the children.
					sGvirChanList.add(tabName);
				}
			}
		}
		// Rebuilds the right-hand panel for the refreshed list.
		sortSGVirChanListByChannel();
	}

	/**
	 * Sort Scan Group Virtual Channel List By Channel.
	 */
	private void sortSGVirChanListByChannel() {
		// Disposes the current channel composite, then builds one for the first list entry. When
		// the list is empty it builds one for channel "0" instead.
		String virChan;
		if (SGvirChanItemComposite != null) {
			SGvirChanItemComposite.dispose();
		}
		// With no qualifying channel the panel is still filled, with the composite for channel
		// "0", and the method returns before selecting anything.
		if (sGvirChanList.getItemCount() == 0) {
			SGvirChanItemComposite = createSGVirChanItmComposite("0");
			SGvirChanItemComposite.pack();
			return;
		}
		// In SWT a programmatic setSelection fires no selection event, so the composite for the
		// first entry is built explicitly below and not left to the list listener.
		sGvirChanList.setSelection(0);
		virChan = sGvirChanList.getItem(0);
		// Resolves the selected label back to its channel key by comparing map values. This works
		// because each label is bound from a distinct channel.
		for (Map.Entry<String, String> tabEntry : tabsSGVirChan.entrySet()) {
			if (tabEntry.getValue().equals(virChan)) {
				SGvirChanItemComposite = createSGVirChanItmComposite(tabEntry
						.getKey());
				SGvirChanItemComposite.pack();
				break;
			}
		}

	}

	/** 
	 * Create item composite of selected virtual channel.
	 * 
	 * @param virChannel  virtual channel
	 * @return            item compoiste
	 */
	private Composite createSGVirChanItmComposite(String virChannel) {
		// Channel "0" gives the ID "ADC_SG_VIRTUAL_CHANNEL0", which the subclass uses in
		// addSGVirChanUI.
		String idSGVirChan = VIR_CHAN_DIAG_N
				.replace("[#m]", virChannel);
		// SGvirChanItemComposite
		Composite compositeSGVCH;
		// Parented to the fixed panel sGvirChanItemComposite. Callers store the result in
		// SGvirChanItemComposite and pack it.
		compositeSGVCH = new Composite(sGvirChanItemComposite,
				SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeSGVCH.setLayout(gridLayout);
		toolkit.adapt(compositeSGVCH);
		toolkit.paintBordersFor(compositeSGVCH);
		// The subclass adds the channel's controls. The single-column grid set above stacks them.
		addSGVirChanUI(idSGVirChan, compositeSGVCH, SWT.NONE);
		return compositeSGVCH;
	}

	/**
	 * Add Scan Group Virtual Channel UI. This method used for inherits and
	 * override.
	 * 
	 * @param id
	 *            scan group virtual channel ID
	 * @param parent
	 *            composite used for add others UI
	 * @param style
	 *            style used for create
	 */
	protected abstract void addSGVirChanUI(String id, Composite parent,
			int style);

	@Override
	/**
	 * Install listeners for UI.
	 */
	protected void installListeners() {
		// Superclass listeners come first, then the ones for the widgets this class creates.
		super.installListeners();
		// Scan Group Virtual Channel selection listeners
		sGvirChanList.addSelectionListener(new SGVirChanListSelectionAdapter());
		// Use diag scan group selection listeners
		btnUseScanGroupSG
				.addSelectionListener(new BtnUseScanGroupSGSelectioinAdapter());
		// Start/end pointer of SG(Diag) modify listener
		cmbStartEndPointerSG.addModifyListener(new CmbStartEndPointerSGModifyListener());
		// Tab folder basic selection listeners
		tabFolderBasic.addSelectionListener(new TabFolderBasicSelectioinAdapter());
		// Common operation setting, Operating Suspending Select modify listener
		cmbSuspend.addModifyListener(new CmbSuspendModifyListener());
		// The listener is given the info label and the combo it reads from, so group B's trigger
		// info updates when its scan group changes.
		cmbScanGroupB.addSelectionListener(new THScanGrpSelectListener(lblThGrpBTriggerInfo,
				cmbScanGroupB));
	}

	@Override
	/**
	 * Deinitialisation UI
	 */
	protected void deinitializeUI() {
		sGvirChanList.removeSelectionListener(new SGVirChanListSelectionAdapter());
		btnUseScanGroupSG.removeSelectionListener(new BtnUseScanGroupSGSelectioinAdapter());
		cmbStartEndPointerSG.removeModifyListener(new CmbStartEndPointerSGModifyListener());
		tabFolderBasic.removeSelectionListener(new TabFolderBasicSelectioinAdapter());
		cmbSuspend.removeModifyListener(new CmbSuspendModifyListener());
	}

	/**
	 * Keeps the SG(Diag) tab and the virtual-channel list in step with the suspend combo. With the
	 * asynchronous-suspend text and the diag check on, it appends a diag tab with fresh content.
	 * Otherwise it removes the diag tab when that tab is second-to-last. It then rebuilds the
	 * trailing tabs and the list.
	 */
	protected class CmbSuspendModifyListener implements ModifyListener {
		public CmbSuspendModifyListener() {
		}

		public void modifyText(ModifyEvent e) {
			String tabName;
			// The source is cast to Combo, which relies on this listener being registered only on
			// cmbSuspend.
			if (((Combo) (e.getSource())).getText().equals(
					MessagesIP5.lblAsynSuspend)
					&& btnUseScanGroupSG.getSelection()) {
				// addSGDiagTab appends to the end of the folder, so the last item is the tab just
				// added.
				addSGDiagTab();
				TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic
						.getItemCount() - 1);
				tabName = selectedTab.getText();
				if (tabName.equals(MessagesIP5.diagScanGroupTab)) {
					// The new content is stored in tabItemUI, which the tab-selection listener
					// disposes before building the next tab's content.
					tabItemUI = createDiagScanGrpComposite();
					selectedTab.setControl(tabItemUI);
				}
			} else if (tabFolderBasic.getItemCount() > 1) {
				// Inspects the second-to-last tab, when the folder holds at least two tabs.
				TabItem item = tabFolderBasic.getItem(tabFolderBasic
						.getItemCount() - 2);
				// sortScanGrpTabsByChannel adds the diag tab before the AVSEG tab, so when AVSEG
				// is present the diag tab is second-to-last.
				if (item.getText().equals(MessagesIP5.diagScanGroupTab)) {
					item.dispose();
				}
			}
			// Relabels tabs from index 1, after the setting tab. Every tab past the scan groups is
			// then disposed, and the diag and AVSEG tabs are re-added according to the options and
			// the Level0 channel.
			sortScanGrpTabsByChannel(tabFolderBasic, 1, tabsScanGrp);
			tabFolderBasic.redraw();
			// Refilled from the options, so the list follows the suspend mode these options hold.
			refreshSGVirChanItems();
		}
	}

	/**
	 * Same tab handling as the suspend listener, but it decides from the button's own selection
	 * instead of the diagScanGrp option. The tab sort and the list refresh therefore use the state
	 * the click produced.
	 */
	private class BtnUseScanGroupSGSelectioinAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			String tabName;
			if (cmbSuspend.getText().equals(MessagesIP5.lblAsynSuspend)
					&& ((Button) e.getSource()).getSelection()) {
				addSGDiagTab();
				TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic
						.getItemCount() - 1);
				tabName = selectedTab.getText();
				if (tabName.equals(MessagesIP5.diagScanGroupTab)) {
					tabItemUI = createDiagScanGrpComposite();
					selectedTab.setControl(tabItemUI);
				}
			} else if (tabFolderBasic.getItemCount() > 1) {
				TabItem item = tabFolderBasic.getItem(tabFolderBasic
						.getItemCount() - 2);
				if (item.getText().equals(MessagesIP5.diagScanGroupTab)) {
					item.dispose();
				}
			}
			tabFolderBasic.redraw();
			// addflg repeats the condition used above, so the trailing diag tab is re-added
			// exactly when the first branch added one.
			sortScanGrpTabs(tabFolderBasic, 1, tabsScanGrp,
					cmbSuspend.getText().equals(MessagesIP5.lblAsynSuspend)
							&& ((Button) e.getSource()).getSelection());
			// Passes the button state directly, unlike refreshSGVirChanItems, which reads
			// diagScanGrp from the options.
			refreshSGVirChanItemsBtn(((Button) e.getSource()).getSelection());
		}
	}
	
	/**
	 * Same filter and deduplication as refreshSGVirChanItems, with the diagScanGrp test replaced
	 * by the checked argument. Passing false leaves the list empty and shows the channel "0"
	 * composite.
	 */
	private void refreshSGVirChanItemsBtn(boolean checked) {
		sGvirChanList.removeAll();
		tabsSGVirChan = new HashMap<String, String>();
		String virChannel;
		IOption optionChecked2;
		for (Allocatable child : getAllocatable().getChildren()) {
			if (!child.getType().equals("ADC_VIRTUAL_CHANNEL")) {
				continue;
			}
			virChannel = child.getChannel(ChannelLevel.Level3);
			IAllocatableOptionSource optionSource = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("startEndPointer");
			optionChecked2 = optionSource.getOption("suspendSelect");
			// Pointer rule as before: channel "0" qualifies under "i0to0", and any channel
			// qualifies under "i0to2".
			if (((optionChecked2.isActive("asynSuspend"))
					&& checked 
					&& ((virChannel.equals("0") && option.isActive("i0to0")) || (option.isActive("i0to2"))))) {
				if (!tabsSGVirChan.containsKey(virChannel)) {
					String tabName = MessagesIP5.bind(MessagesIP5.virChanName,
							virChannel);
					tabsSGVirChan.put(virChannel, tabName);
					sGvirChanList.add(tabName);
				}
			}
		}
		sortSGVirChanListByChannel();
	}

	/**
	 * Builds the content of a basic-folder tab only when it is selected, so at most one
	 * scan-group, AVSEG or diag composite is alive at a time.
	 */
	private class TabFolderBasicSelectioinAdapter extends
			SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderBasicUI();
		}

		/**
		 * Refresh tabFolder Basic contents UI
		 */
		private void refreshTabFolderBasicUI() {
			// dispose tabFolder basic UI
			if (tabItemUI != null) {
				// The previous tab's content is disposed before the new content is built, even
				// when the setting tab is chosen.
				tabItemUI.dispose();
			}
			// Index 0 is the setting tab, which keeps its own compositeSetting, so nothing is
			// rebuilt for it.
			if (tabFolderBasic.getSelectionIndex() == 0)  {
				return;
			}
			TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic
					.getSelectionIndex());
			String tabName = selectedTab.getText();
			// Finds the scan-group channel whose tab label equals the selected tab's text, then
			// builds that scan group's content.
			for (Map.Entry<String, String> tabEntry : tabsScanGrp.entrySet()) {
				if (tabEntry.getValue().equals(tabName)) {
					tabItemUI = createScanGrpComposite(tabEntry.getKey());
					selectedTab.setControl(tabItemUI);
					break;
				}
			}
			// AVSEG and diag tabs are recognised by their fixed message texts and get their own
			// builders.
			if (tabName.equals(MessagesIP5.avsegTab)) {
				tabItemUI = createAvsegComposite();
				selectedTab.setControl(tabItemUI);
			}
			if (tabName.equals(MessagesIP5.diagScanGroupTab)) {
				tabItemUI = createDiagScanGrpComposite();
				selectedTab.setControl(tabItemUI);
			}
			tabFolderBasic.redraw();
		}

		/**
		 * Create Scan Group Composite.
		 * 
		 * @param grpChannel
		 *            Scan Group channel.
		 */
		private Composite createScanGrpComposite(String grpChannel) {
			// A null channel returns null without creating a composite.
			if (grpChannel == null) {
				return null;
			}
			// The ID is built by replacing the placeholder, so channel "2" gives "Scan group 2"
			// for addScanGrpUI.
			String idScanGrp = "Scan group [#m]"
					.replace("[#m]", grpChannel);
			// Scan Group Composite
			Composite compositeScanGrp;
			compositeScanGrp = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeScanGrp.setLayout(gridLayout);
			toolkit.adapt(compositeScanGrp);
			toolkit.paintBordersFor(compositeScanGrp);
			// The superclass method fills the composite, which is parented to the folder so
			// setControl can accept it.
			addScanGrpUI(idScanGrp, compositeScanGrp, SWT.NONE);
			return compositeScanGrp;
		}

		/**
		 * Create AVSEG Composite.
		 * 
		 * @return AVSEG Composite.
		 */
		private Composite createAvsegComposite() {
			Composite compositeAvseg;
			// Avseg Composite
			compositeAvseg = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeAvseg.setLayout(gridLayout);
			toolkit.adapt(compositeAvseg);
			toolkit.paintBordersFor(compositeAvseg);
			// The AVSEG content always gets the fixed ID "ADCA_AVSEG".
			addAVSEGUI("ADCA_AVSEG", compositeAvseg, SWT.NONE);
			return compositeAvseg;
		}
	}

	/**
	 * Create SG(Diag) composite.
	 * 
	 * @return SG(Diag) composite
	 */
	private Composite createDiagScanGrpComposite() {
		// Scan Group composite
		Composite compositeDiag;
		// Parented to the tab folder because TabItem.setControl only accepts a control whose
		// parent is that folder.
		compositeDiag = new Composite(tabFolderBasic, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeDiag.setLayout(gridLayout);
		toolkit.adapt(compositeDiag);
		toolkit.paintBordersFor(compositeDiag);
		// The subclass fills the composite through addSGDiagUI with the fixed ID "Diag Scan
		// group".
		addSGDiagUI("Diag Scan group", compositeDiag, SWT.NONE);
		return compositeDiag;
	}

	/**
	 * Sort scan group tabs by scan channel.
	 * 
	 * @param tabFolder
	 *            SGTabFolder.
	 * @param startIndex
	 *            A starting index have been sorted.
	 * @param tabsMap
	 *            Container for have store the Composite.
	 * @param addflg 
	 * 			  Add tab flag
	 */
	private void sortScanGrpTabs(final TabFolder tabFolder,
			int startIndex, AbstractMap<String, String> tabsMap, boolean addflg) {
		// Sorts the scan-group entries by numeric key and writes their labels onto the tabs from
		// startIndex onward. It disposes every later tab, then re-adds the diag tab when addflg is
		// set and the AVSEG tab when the Level0 channel is "A".
		int index = startIndex;
		// sort the map
		java.util.List<Map.Entry<String, String>> tabs = new ArrayList<Map.Entry<String, String>>(
				tabsMap.entrySet());
		// Keys are compared as integers, so "10" sorts after "2". The subtraction is safe for
		// small channel numbers.
		Collections.sort(tabs, new Comparator<Map.Entry<String, String>>() {
			@Override
			public int compare(Map.Entry<String, String> o1,
					Map.Entry<String, String> o2) {
				try {
					int channel1 = Integer.parseInt(o1.getKey());
					int channel2 = Integer.parseInt(o2.getKey());
					return channel1 - channel2;
				} catch (NumberFormatException e) {
					// A non-numeric key is logged and treated as equal, which leaves it wherever
					// the sort places it.
					ADCAPlugin.logException(e);
					return 0;
				}
			}
		});
		// sort the scan group tabs
		for (Map.Entry<String, String> compEntry : tabs) {
			// The folder must already hold at least startIndex plus the map's size tabs, because
			// getItem throws for an index out of range.
			TabItem item = tabFolder.getItem(index);
			// Tabs are not moved; only their text is rewritten in ascending order. The selection
			// listener later rebuilds content by looking up the label in tabsScanGrp, so the
			// content follows the label.
			item.setText(MessagesIP5.bind(MessagesIP5.scanGroupTab, compEntry
					.getKey()));
			++index;
		}
		// remove the extra tabs
		int itemCount = tabFolder.getItemCount();
		// Disposing shifts later tabs down, so the same index is removed repeatedly while the
		// count is refreshed. With 6 tabs and index 3, item 3 is disposed three times.
		while (index < itemCount) {
			TabItem item = tabFolder.getItem(index);
			item.dispose();
			itemCount = tabFolder.getItemCount();
		}
		// The diag tab goes before the AVSEG tab, which is the order the second-to-last check in
		// the listeners relies on.
		if (addflg) {
			addSGDiagTab();
		}
		// AVSEG tab
		if (getAllocatable().getChannel(ChannelLevel.Level0)
				.equals("A")) {
			addAVSEGTab();
		}	
		// syncExec runs the redraw on the UI thread and waits for it. Called from the UI thread,
		// it runs the redraw at once.
		getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				tabFolder.redraw();
			}
		});
	}

	/**
	 * Same relabelling and trimming as sortScanGrpTabs, but it decides about the diag tab from the
	 * suspendSelect and diagScanGrp options, so it follows the option values at the time of the
	 * call.
	 */
	@Override
	/**
	 * Sort Scan Group, SG(Diag) Virtual Channel tabs by scan group channel.
	 * 
	 * @param tabFolder SCTabFolder
	 * @param startIndex sort Scan Group tab index.
	 * @param tabsMap    Container for have store the Composite.
	 */
	protected void sortScanGrpTabsByChannel(final TabFolder tabFolder,
			int startIndex, AbstractMap<String, String> tabsMap) {
		int index = startIndex;
		// sort the map
		java.util.List<Map.Entry<String, String>> tabs = new ArrayList<Map.Entry<String, String>>(
				tabsMap.entrySet());
		Collections.sort(tabs, new Comparator<Map.Entry<String, String>>() {
			@Override
			public int compare(Map.Entry<String, String> o1,
					Map.Entry<String, String> o2) {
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
		// sort the scan group tabs
		for (Map.Entry<String, String> compEntry : tabs) {
			TabItem item = tabFolder.getItem(index);
			item.setText(MessagesIP5.bind(MessagesIP5.scanGroupTab, compEntry
					.getKey()));
			++index;
		}
		// remove the extra tabs
		int itemCount = tabFolder.getItemCount();
		while (index < itemCount) {
			TabItem item = tabFolder.getItem(index);
			item.dispose();
			itemCount = tabFolder.getItemCount();
		}
		// Add tab SG(Diag)
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Both options are read without a null check, so the allocatable must provide
		// "suspendSelect" and "diagScanGrp" whenever this runs.
		if (optionSource.getOption("suspendSelect").isActive("asynSuspend")
				&& optionSource.getOption("diagScanGrp").isActive("checked")) { 
			addSGDiagTab();
		}
		// AVSEG tab
		if (getAllocatable().getChannel(ChannelLevel.Level0)
				.equals("A")) {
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
	 * Add SG(Diag) tab.
	 */
	private void addSGDiagTab() {
		// Appends an empty tab with the diag caption. Content is attached by the caller or built
		// by the tab-selection listener when the tab is selected.
		TabItem item = new TabItem(tabFolderBasic, SWT.NONE);
		item.setText(MessagesIP5.diagScanGroupTab);
	}

	/**
	 * CmbStartEndPointerSG modify listeners.
	 */
	protected class CmbStartEndPointerSGModifyListener implements ModifyListener {
		/**
		 * Refreshes the diag virtual-channel list whenever the pointer combo's text changes. The
		 * refresh reads the startEndPointer option, not the combo text.
		 */
		public CmbStartEndPointerSGModifyListener() {
		}

		public void modifyText(ModifyEvent e) {
			refreshSGVirChanItems();
		}
	}

	/**
	 * List selection adapter.
	 */
	private class SGVirChanListSelectionAdapter extends
			SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			super.widgetSelected(e);
			refreshSGVirChanListUI();
		}

		/**
		 * Refresh the item composite of the selected virtual channel.
		 */
		private void refreshSGVirChanListUI() {
			String virChan;
			int selectIndex = sGvirChanList.getSelectionIndex();
			// A negative index means nothing is selected, and then the current composite is kept.
			if (selectIndex < 0) {
				return;
			}
			// dispose old virtual channel item composite
			if (SGvirChanItemComposite != null) {
				SGvirChanItemComposite.dispose();
			}
			// create new virtual channel item composite
			virChan = sGvirChanList.getItem(selectIndex);
			// Maps the selected label back to its channel key, the same way
			// sortSGVirChanListByChannel does.
			for (Map.Entry<String, String> tabEntry : tabsSGVirChan.entrySet()) {
				if (tabEntry.getValue().equals(virChan)) {
					SGvirChanItemComposite = createSGVirChanItmComposite(tabEntry
							.getKey());
					SGvirChanItemComposite.pack();
					break;
				}
			}
		}
	}
	
	/**
	 * Chooses one of four message templates by comparing the text with the four self-diagnosis
	 * item strings, binds it with the Level0 channel, and shows it in lblSelfDiagLevel. For
	 * example, when selfDiagLevel equals itemSelfDiagLevelType2 and the channel is "0", the label
	 * shows lblSelfDiagLevelType2 bound with "0".
	 */
	@Override
	/**
	 * Set self-diagnosis level info label
	 * 
	 * @param selfDiagLevel level type
	 */
	protected void setLabelInfo(String selfDiagLevel){
		// A null level returns without touching the label, so its previous text stays.
		if(selfDiagLevel == null){
			return;
		}
		if(selfDiagLevel.equals(MessagesIP5.itemSelfDiagLevelType0)){
			lblSelfDiagLevel.setText(MessagesIP5.bind(
					MessagesIP5.lblSelfDiagLevelType0,getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if(selfDiagLevel.equals(MessagesIP5.itemSelfDiagLevelType1)){
			lblSelfDiagLevel.setText(MessagesIP5.bind(
					MessagesIP5.lblSelfDiagLevelType1,getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if(selfDiagLevel.equals(MessagesIP5.itemSelfDiagLevelType2)){
			lblSelfDiagLevel.setText(MessagesIP5.bind(
					MessagesIP5.lblSelfDiagLevelType2,getAllocatable().getChannel(ChannelLevel.Level0)));
		} else if(selfDiagLevel.equals(MessagesIP5.itemSelfDiagLevelType3)){
			lblSelfDiagLevel.setText(MessagesIP5.bind(
					MessagesIP5.lblSelfDiagLevelType3,getAllocatable().getChannel(ChannelLevel.Level0)));
		} else {
			// Any text that matches none of the four items clears the label.
			lblSelfDiagLevel.setText("");
		}
	}

	/**
	 * Add SG(Diag) UI. This method used for inherits and override.
	 * 
	 * @param id
	 *            Scan Group ID
	 * @param parent
	 *            composite used for add others UI
	 * @param style
	 *            style used for create
	 */
	protected abstract void addSGDiagUI(String id, Composite parent,
			int style);

}
