/*
 * Builds the normal-mode editing screen for an MTU/TPU timer channel, adding a group of two AD
 * start-pin rows to the layout the base class provides. initializeOption reads the channel name
 * from the allocatable, sorts it into the 2-pin, 4-pin and count-label lists, fills the option
 * fields through getOptions and disposes widgets that do not apply to that channel. initializeUI
 * then uses those shared option fields to attach binding objects to the widgets, so getOptions
 * must have run first. Many lookups may come back null; every optional binding is guarded by a
 * null check on its option or by an isDisposed check on its widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.AbstractNMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.MTIOC1AComboxInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * IP3シリーズのＭＴＵ３/ＴＰＵ/ＭＴＵ２の「通常モード編集」画面クラス。
 *
 */
public class NMComposite extends AbstractNMLayout {

	/**
	 * Channel names compared exactly against the allocator's display name in initializeOption to
	 * set is4Pin.
	 */
	protected String[] channels4Pin = {
			"MTU0", "MTU3", "MTU4", "MTU6", 
			"MTU7", "MTU9", "TPU0", "TPU3"
	};

	/**
	 * Channel names that set is2Pin; those channels lose the C and D multi-interrupt checkboxes.
	 */
	protected String[] channels2Pin = {
			"MTU1", "MTU2", "TPU1",
			"TPU2", "TPU4", "TPU5"
	};

	/**
	 * Only these channels keep lblTpuCount and lblTpuCountDum; for every other channel both labels
	 * are disposed.
	 */
	protected String[] channelsLblCount = {
			"MTU0", "MTU9", "TPU0", "TPU3"
	};

	
	/**
	 * Options looked up by string id in getOptions; code below treats a null field as meaning the
	 * channel has no such option.
	 */
	protected IOption optSync;
	protected IOption optClrSrc;
	protected IOption optCntClk;
	protected IOption optClkEdg;
	protected IOption optExtNoiseA;
	protected IOption optExtNoiseB;
	protected IOption optExtNoiseC;
	protected IOption optExtNoiseD;
	protected IOption optExtNoiseClk;
	protected IOption optNoiseA;
	protected IOption optNoiseB;
	protected IOption optNoiseC;
	protected IOption optNoiseD;
	protected IOption optNoiseClk;
	protected IOption optSyn0A;
	protected IOption optSyn0B;
	protected IOption optSyn0C;
	protected IOption optSyn0D;
	protected IOption optSyn1A;
	protected IOption optSyn1B;
	protected IOption optSyn2A;
	protected IOption optSyn2B;
	protected IOption optTgra;
	protected IOption optTgraScale;
	protected IOption optTgrb;
	protected IOption optTgrbScale;
	protected IOption optTgrc;
	protected IOption optTgrcScale;
	protected IOption optTgrd;
	protected IOption optTgrdScale;
	protected IOption optTgre;
	protected IOption optTgreScale;
	protected IOption optTgrf;
	protected IOption optTgrfScale;
	protected IOption optBufA;
	protected IOption optBufB;
	protected IOption optBufE;
	protected IOption optIOA;
	protected IOption optIOB;
	protected IOption optIOC;
	protected IOption optIOD;
	protected IOption optTRGAN;
	protected IOption optTRG0N;
	protected IOption optTRG4ABN;
	protected IOption optTRG4AN;
	protected IOption optTRG4BN;
	protected IOption optADtf;
	protected IOption optTgia;
	protected IOption optTgib;
	protected IOption optTgic;
	protected IOption optTgid;
	protected IOption optTgie;
	protected IOption optTgif;
	protected IOption optTciv;
	protected IOption optTgiaMulti;
	protected IOption optTgibMulti;
	protected IOption optTgicMulti;
	protected IOption optTgidMulti;
	protected IOption optTgieMulti;
	protected IOption optTgifMulti;
	protected IOption optTcivMulti;
	protected IOption optPrioA;
	protected IOption optPrioB;
	protected IOption optPrioC;
	protected IOption optPrioD;
	protected IOption optPrioInt1;
	protected IOption optPrioE;
	protected IOption optPrioF;
	protected IOption optPrioV;
	protected IOption optPrioInt2;
	/**
	 * Dynamic items taken from the current selection of the matching "...Value" option; the C/D
	 * and E/F items are fetched only when optTgrc or optTgre exists.
	 */
	protected IDynamicItem valTgra;
	protected IDynamicItem valTgrb;
	protected IDynamicItem valTgrc;
	protected IDynamicItem valTgrd;
	protected IDynamicItem valTgre;
	protected IDynamicItem valTgrf;
	/**
	 * Cycle values, fetched only when the TRG4ABN option exists.
	 */
	protected IDynamicItem valCycA;
	protected IDynamicItem valCycAb;
	protected IDynamicItem valCycB;
	protected IDynamicItem valCycBb;
	
	
	/*
	 *	ADSM関連の内容
	 */
	protected org.eclipse.swt.widgets.Group grpADSM;
	/**
	 * Each checkbox starts one row of the four-column ADSM group: checkbox, label, combo, hint
	 * label.
	 */
	protected org.eclipse.swt.widgets.Button chkADSM0;
	protected org.eclipse.swt.widgets.Button chkADSM1;
	protected Label lblAdSrc0;
	protected Label lblAdSrc1;
	protected Combo cmbAdSrc0;
	protected Combo cmbAdSrc1;
	/**
	 * Hint labels drawn in link colour; LabelAdSrcVisibleBindingItem shows them only while "NoSrc"
	 * is not active.
	 */
	protected org.eclipse.swt.widgets.Label htkAdSrc0;
	protected org.eclipse.swt.widgets.Label htkAdSrc1;
	/**
	 * ADSM options; optADSM0/optADSM1 may be null, and then their checkboxes stay unbound.
	 */
	protected IOption optADSM0;
	protected IOption optADSM1;
	protected IOption optAdSrc0;
	protected IOption optAdSrc1;

	/**
	 * コンストラクターです。
	 * 
	 * @param parent　ＵＩを生成する親Compositeです。
	 * @param style
	 */
	public NMComposite(final Composite parent, final int style) {
		
		// The base constructor runs first, so the ADSM group is added to this composite after
		// whatever children the base class creates.
		super(parent, style);
		/*
		 *	ADSM関連の内容
		 */
		createADSMset();
	}
	
	/**
	 * ADSMの部分のレイアウト定義を行う
	 * 
	 */
	protected void createADSMset() {

		/*
		 *	ADSMのグループ
		 */
		this.grpADSM = new org.eclipse.swt.widgets.Group(this, SWT.NONE);
		// Four columns match the four widgets created per pin, so the eight children below lay out
		// as exactly two rows.
		final GridLayout glgrpADSM = new GridLayout(4, false);
		glgrpADSM.verticalSpacing = 7;
		glgrpADSM.horizontalSpacing = 20;
		glgrpADSM.marginTop = 5;
		glgrpADSM.marginBottom = 5;
		grpADSM.setLayout(glgrpADSM);
		// Fills and grabs horizontal space but not vertical, so the group stretches in width only.
		final GridData gdgrpADSM = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpADSM.setLayoutData(gdgrpADSM);
		grpADSM.setText(Messages.Text_grpADSM);

		this.chkADSM0 = new org.eclipse.swt.widgets.Button(grpADSM, SWT.CHECK);
		// The checkbox caption is a fixed literal, unlike the other texts, which come from
		// Messages.
		this.chkADSM0.setText("ADSM0 pin");

		this.lblAdSrc0 = new org.eclipse.swt.widgets.Label(grpADSM, SWT.NONE);
		this.lblAdSrc0.setText(Messages.Text_lblAdSrc);
		// READ_ONLY lets the user only pick existing entries; the entries come from the
		// ComboBindingOption attached in initializeUI.
		this.cmbAdSrc0 = new org.eclipse.swt.widgets.Combo(grpADSM, SWT.READ_ONLY);
		final GridData gdcmbAdSrc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		this.cmbAdSrc0.setLayoutData(gdcmbAdSrc0);

		this.htkAdSrc0 = new org.eclipse.swt.widgets.Label(grpADSM, SWT.NONE);
		// Only the hint label grabs extra horizontal space, so it absorbs the leftover width of
		// each row.
		final GridData gdhtkAdSrc0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		htkAdSrc0.setLayoutData(gdhtkAdSrc0);
		htkAdSrc0.setText(Messages.Text_htkAdSrc);
		htkAdSrc0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Second row, built in the same order as the first so its widgets land in the same four
		// columns.
		this.chkADSM1 = new org.eclipse.swt.widgets.Button(grpADSM, SWT.CHECK);
		this.chkADSM1.setText("ADSM1 pin");

		this.lblAdSrc1 = new org.eclipse.swt.widgets.Label(grpADSM, SWT.NONE);
		this.lblAdSrc1.setText(Messages.Text_lblAdSrc);
		this.cmbAdSrc1 = new org.eclipse.swt.widgets.Combo(grpADSM, SWT.READ_ONLY);
		final GridData gdcmbAdSrc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		this.cmbAdSrc1.setLayoutData(gdcmbAdSrc1);

		this.htkAdSrc1 = new org.eclipse.swt.widgets.Label(grpADSM, SWT.NONE);
		final GridData gdhtkAdSrc1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		htkAdSrc1.setLayoutData(gdhtkAdSrc1);
		htkAdSrc1.setText(Messages.Text_htkAdSrc);
		htkAdSrc1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	// Get options and update the layout for the channel
	@Override
	protected void initializeOption() {

		// resource is the allocator's display name, e.g. "MTU3", and drives every channel check
		// below.
		resource = getAllocatable().getAllocator().getDisplay();
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		pinCount = Constants.getPinCount(getAllocatable().getProject());

		// Removes all digits, so "MTU3" gives "MTU" and "TPU5" gives "TPU".
		ip = resource.replaceAll("[0-9]", "");
		// Exact matches only: "MTU1" sets is2Pin, "MTU3" sets is4Pin, and a name in neither list
		// leaves both false.
		is2Pin = Arrays.asList(channels2Pin).contains(resource);
		is4Pin = Arrays.asList(channels4Pin).contains(resource);

		// Option fields are filled before the layout update and before the disposals below.
		getOptions();

		updateLayoutbyChan(this);

		// Count labels are only kept for MTU0/MTU9 and TPU0/TPU3
		if (!Arrays.asList(channelsLblCount).contains(resource)) {
			// After disposal, later code must test isDisposed before touching these widgets.
			lblTpuCount.dispose();
			lblTpuCountDum.dispose();
		}

		// 2-pin channels have no C/D multi-interrupt checkboxes.
		if (is2Pin) {
			chkMulTgic.dispose();
			chkMulTgid.dispose();
		}

		// The E/F multi-interrupt checkboxes survive only for MTU0 and MTU9.
		if (!"MTU0".equals(resource) && !"MTU9".equals(resource)) {
			chkMulTgie.dispose();
			chkMulTgif.dispose();
		}
		
	}
	
	/**
	 * Reads every option from the allocatable's IAllocatableOptionSource adapter by id and stores
	 * it in the shared fields that initializeUI binds; ids the channel lacks are expected to give
	 * null.
	 */
	protected void getOptions() {
		IAllocatableOptionSource options = (this.getAllocatable())
			.getAdapter(IAllocatableOptionSource.class);
			optSync = options.getOption("Sync");
			optClrSrc = options.getOption("ClrSrc");
			optCntClk = options.getOption("CntClk");
			optClkEdg = options.getOption("ClkEdg");
			optExtNoiseA = options.getOption("ExtNoiseA");
			optExtNoiseB = options.getOption("ExtNoiseB");
			optExtNoiseC = options.getOption("ExtNoiseC");
			optExtNoiseD = options.getOption("ExtNoiseD");
			optExtNoiseClk = options.getOption("ExtNoiseClk");
			optTgra = options.getOption("Tgra");
			optTgrb = options.getOption("Tgrb");
			optTgrc = options.getOption("Tgrc");
			optTgrd = options.getOption("Tgrd");
			optTgre = options.getOption("Tgre");
			optTgrf = options.getOption("Tgrf");
			// The TGRA/TGRB value options are dereferenced without a null check, unlike the C–F
			// ones.
			valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
			valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
			// TGRC/TGRD values are fetched only when Tgrc exists; otherwise valTgrc and valTgrd
			// keep their earlier value.
			if (optTgrc != null) {
				valTgrc = (IDynamicItem) options.getOption("TGRCValue").getSelection();
				valTgrd = (IDynamicItem) options.getOption("TGRDValue").getSelection();
			}
			if (optTgre != null) {
				valTgre = (IDynamicItem) options.getOption("TGREValue").getSelection();
				valTgrf = (IDynamicItem) options.getOption("TGRFValue").getSelection();
			}
			
			optTgraScale = options.getOption("TgraScale");
			optTgrbScale = options.getOption("TgrbScale");
			optTgrcScale = options.getOption("TgrcScale");
			optTgrdScale = options.getOption("TgrdScale");
			optTgreScale = options.getOption("TgreScale");
			optTgrfScale = options.getOption("TgrfScale");
			optIOA = options.getOption("IOA");
			optNoiseA = options.getOption("NoiseA");
			optIOB = options.getOption("IOB");
			optNoiseB = options.getOption("NoiseB");
			optIOC = options.getOption("IOC");
			optNoiseC = options.getOption("NoiseC");
			optIOD = options.getOption("IOD");
			optNoiseD = options.getOption("NoiseD");
			optNoiseClk = options.getOption("NoiseClock");
			optTRGAN = options.getOption("TRGAN");
			optTRG0N = options.getOption("TRG0N");
			optTRG4ABN = options.getOption("TRG4ABN");
			optTRG4AN = options.getOption("TRG4AN");
			optTRG4BN = options.getOption("TRG4BN");
			optADtf = options.getOption("ADtf");
			// Cycle values are read only when TRG4ABN exists, matching the guard around their
			// bindings in initializeUI.
			if (optTRG4ABN != null) {
				valCycA = (IDynamicItem) options.getOption("CycAValue").getSelection();
				valCycAb = (IDynamicItem) options.getOption("CycAbValue").getSelection();
				valCycB = (IDynamicItem) options.getOption("CycBValue").getSelection();
				valCycBb = (IDynamicItem) options.getOption("CycBbValue").getSelection();
			}
			optTgia = options.getOption("Tgia");
			optTgib = options.getOption("Tgib");
			optTgic = options.getOption("Tgic");
			optTgid = options.getOption("Tgid");
			optTgie = options.getOption("Tgie");
			optTgif = options.getOption("Tgif");
			optTciv = options.getOption("Tciv");
			optTgiaMulti = options.getOption("MultiIntTgiaEnable");
			optTgibMulti = options.getOption("MultiIntTgibEnable");
			optTgicMulti = options.getOption("MultiIntTgicEnable");
			optTgidMulti = options.getOption("MultiIntTgidEnable");
			optTgieMulti = options.getOption("MultiIntTgieEnable");
			optTgifMulti = options.getOption("MultiIntTgifEnable");
			optTcivMulti = options.getOption("MultiIntTcivEnable");
			optPrioA = options.getOption("PrioA");
			optPrioB = options.getOption("PrioB");
			optPrioC = options.getOption("PrioC");
			optPrioD = options.getOption("PrioD");
			// Reads a widget, so this must run after the base UI exists; if cmbNMInt1 was
			// disposed, optPrioInt1 and optPrioInt2 keep their earlier value.
			if (!cmbNMInt1.isDisposed()) {
				optPrioInt1 = options.getOption("PrioInt1");
				optPrioInt2 = options.getOption("PrioInt2");
			}
			optPrioE = options.getOption("PrioE");
			optPrioF = options.getOption("PrioF");
			optPrioV = options.getOption("PrioV");
			optSyn0A = options.getOption("SynClr0A");
			optSyn0B = options.getOption("SynClr0B");
			optSyn0C = options.getOption("SynClr0C");
			optSyn0D = options.getOption("SynClr0D");
			optSyn1A = options.getOption("SynClr1A");
			optSyn1B = options.getOption("SynClr1B");
			optSyn2A = options.getOption("SynClr2A");
			optSyn2B = options.getOption("SynClr2B");

			/*
			 *	ADSM関連の内容
			 */
			optADSM0 = options.getOption("ADSM0");
			optADSM1 = options.getOption("ADSM1");
			optAdSrc0 = options.getOption("AdSrc0");
			optAdSrc1 = options.getOption("AdSrc1");
	}
	/**
	 * Nothing is released here; the option fields and bindings are left as they are.
	 */
	@Override
	protected void deinitializeOption() {}

	/**
	 * Shows the cascade hint when the count-clock selection is one of the given ids, and rewrites
	 * its text for the TPU cascade choices.
	 */
	private class LabelCascadeVisibleBinding extends LabelVisibleBindingOptionItem {
		public LabelCascadeVisibleBinding(final Label label, final IOption option, final String[] itemIds) {
			super(label, option, itemIds);
		}

		@Override
		protected void refreshVisible() {
			// Reads the selected item id anew on each refresh, so the label follows changes to the
			// count-clock selection.
			final String selectionId = option.getSelection().getId();
			final boolean visible = itemIds.contains(selectionId); 
			if (visible) {
				// Example: "CasTpu5" sets the text to textHotTrackCascade with "MTU2" replaced by
				// "TPU5"; "CasMtu2" leaves the label text unchanged.
				if (selectionId.equals("CasTpu2")) {
					label.setText(Messages.textHotTrackCascade.replace("MTU2", "TPU2"));
				} else if (selectionId.equals("CasTpu5")) {
					label.setText(Messages.textHotTrackCascade.replace("MTU2", "TPU5"));
				}
			}
			// Visibility is set on every refresh, including when the selection falls outside the
			// ids.
			label.setVisible(visible);
		}
	}
	
	/**
	 * Attaches binding objects between widgets and the option fields from getOptions, skipping
	 * widgets disposed for this channel and options that are null.
	 */
	@Override
	protected void initializeUI() {
		IAllocatableOptionSource options = (this.getAllocatable())
				.getAdapter(IAllocatableOptionSource.class);
		// chkSync may have been disposed for this channel, so both of its bindings are skipped
		// then.
		if (!chkSync.isDisposed()) {
			new CheckButtonBindingItem(chkSync, optSync.getItem("Enable"));
			new LabelVisibleBindingOptionItem(lblSync, optSync, new String[]{"Enable"});
		}
		new ComboBindingOption(cmbClrSrc, optClrSrc);
		new ComboBindingOption(cmbCntClk, optCntClk);
		new ComboBindingOption(cmbClkEdg, optClkEdg);

		// The count-clock option drives both cmbCntClk and this cascade hint label.
		new LabelCascadeVisibleBinding(lblCascade, optCntClk,
				new String[]{"CasMtu2",
					"CasTpu2", "CasTpu5"});
		
		// Each external-noise checkbox is bound only if it is still alive and its option exists;
		// the clock label and combo are bound whenever the group survives.
		if (!grpExtClk.isDisposed()) {
			if (!chkExtNoiseA.isDisposed() && optExtNoiseA != null)
				new CheckButtonBindingItem(chkExtNoiseA, optExtNoiseA.getItem("Enable"));
			if (!chkExtNoiseB.isDisposed() && optExtNoiseB != null)
				new CheckButtonBindingItem(chkExtNoiseB, optExtNoiseB.getItem("Enable"));
			if (!chkExtNoiseC.isDisposed() && optExtNoiseC != null)
				new CheckButtonBindingItem(chkExtNoiseC, optExtNoiseC.getItem("Enable"));
			if (!chkExtNoiseD.isDisposed() && optExtNoiseD != null)
				new CheckButtonBindingItem(chkExtNoiseD, optExtNoiseD.getItem("Enable"));
			new LabelEnableBindingToOptionEnable(lblExtNoiseClk, optExtNoiseClk);
			new ComboBindingOption(cmbExtNoiseClk, optExtNoiseClk);
		}
		
		// TGRA/TGRB are bound without checks; the C/D and E/F blocks below use the same null
		// guards as getOptions.
		new ComboBindingOption(cmbTgra, optTgra);
		new ComboBindingOption(cmbTgrb, optTgrb);
		new TextBindingItem(txtTgra, valTgra);
		new TextBindingItem(txtTgrb, valTgrb);
	
		new ComboBindingOption(cmbTgraScale, optTgraScale);
		new ComboBindingOption(cmbTgrbScale, optTgrbScale);
		// The actual-value label takes its text from the dynamic item and its enabled state from
		// the scale option.
		new LabelTextBindingToItemActualValue(lblNMRegActA, valTgra);
		new LabelEnableBindingToOptionEnable(lblNMRegActA, optTgraScale);
		new LabelTextBindingToItemActualValue(lblNMRegActB, valTgrb);
		new LabelEnableBindingToOptionEnable(lblNMRegActB, optTgrbScale);
		if (optTgrc != null) {
			new ComboBindingOption(cmbTgrc, optTgrc);
			new ComboBindingOption(cmbTgrd, optTgrd);
			new TextBindingItem(txtTgrc, valTgrc);
			new TextBindingItem(txtTgrd, valTgrd);
			new ComboBindingOption(cmbTgrcScale, optTgrcScale);
			new ComboBindingOption(cmbTgrdScale, optTgrdScale);
			new LabelTextBindingToItemActualValue(lblNMRegActC, valTgrc);
			new LabelEnableBindingToOptionEnable(lblNMRegActC, optTgrcScale);
			new LabelTextBindingToItemActualValue(lblNMRegActD, valTgrd);
			new LabelEnableBindingToOptionEnable(lblNMRegActD, optTgrdScale);
		}
		if (optTgre != null) {
			new ComboBindingOption(cmbTgre, optTgre);
			new ComboBindingOption(cmbTgrf, optTgrf);
			new TextBindingItem(txtTgre, valTgre);
			new TextBindingItem(txtTgrf, valTgrf);
			new ComboBindingOption(cmbTgreScale, optTgreScale);
			new ComboBindingOption(cmbTgrfScale, optTgrfScale);
			new LabelTextBindingToItemActualValue(lblNMRegActE, valTgre);
			new LabelEnableBindingToOptionEnable(lblNMRegActE, optTgreScale);
			new LabelTextBindingToItemActualValue(lblNMRegActF, valTgrf);
			new LabelEnableBindingToOptionEnable(lblNMRegActF, optTgrfScale);
		}

		new ComboBindingOption(cmbIOA, optIOA);
		checkboxBinding(chkNoiseA, optNoiseA);
		new ComboBindingOption(cmbIOB, optIOB);
		checkboxBinding(chkNoiseB, optNoiseB);
		new ComboBindingOption(cmbIOC, optIOC);
		// The C/D I/O labels follow their options' enabled state; the A/B labels get no such
		// binding.
		new LabelEnableBindingToOptionEnable(lblIOC, optIOC);
		checkboxBinding(chkNoiseC, optNoiseC);
		new ComboBindingOption(cmbIOD, optIOD);
		new LabelEnableBindingToOptionEnable(lblIOD, optIOD);
		checkboxBinding(chkNoiseD, optNoiseD);
		// Noise clock widgets are bound only when that option exists.
		if (optNoiseClk != null) {
			new LabelEnableBindingToOptionEnable(lblNoiseClk, optNoiseClk);
			new ComboBindingOption(cmbNoiseClk, optNoiseClk);
		}
		new LabelCountVisibleBinding(lblTpuCount, options);

		// Interrupt-enable and priority bindings come before the multi-interrupt checkboxes.
		addIntBindings();

		initializeUIMultiInt();

		// checkboxBinding skips these when the option is null.
		checkboxBinding(chkTRGAN, optTRGAN);
		checkboxBinding(chkTRG0N, optTRG0N);
		// TRG4ABN uses a selection-to-option-selection binding, while the A/B triggers bind to the
		// "Enable" item; all of these options are assumed present once TRG4ABN is.
		if (optTRG4ABN != null) {
			new CheckButtonSelectionBindingToOptionSelection(chkTRG4ABN, optTRG4ABN.getItem("Enable"));
			new CheckButtonBindingItem(chkTRG4AN, optTRG4AN.getItem("Enable"));
			new CheckButtonBindingItem(chkTRG4BN, optTRG4BN.getItem("Enable"));
			// Cycle labels re-fetch their options from the source, since only the selected items
			// were stored in fields.
			new LabelEnableBindingToOptionEnable(lblCycA, options.getOption("CycAValue"));
			new TextBindingItem(txtCycA, valCycA);
			new LabelEnableBindingToOptionEnable(lblCycAb, options.getOption("CycAbValue"));
			new TextBindingItem(txtCycAb, valCycAb);
			new LabelEnableBindingToOptionEnable(lblCycB, options.getOption("CycBValue"));
			new TextBindingItem(txtCycB, valCycB);
			new LabelEnableBindingToOptionEnable(lblCycBb, options.getOption("CycBbValue"));
			new TextBindingItem(txtCycBb, valCycBb);
			new CheckButtonBindingItem(chkADtf, optADtf.getItem("Enable"));
		}
		
		// Synchronous-clear checkboxes are bound only when their group was not disposed.
		if (!grpSynClr.isDisposed()) {
			new CheckButtonBindingItem(chkSyn0A, optSyn0A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0B, optSyn0B.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0C, optSyn0C.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0D, optSyn0D.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn1A, optSyn1A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn1B, optSyn1B.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn2A, optSyn2A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn2B, optSyn2B.getItem("Enable"));
		}
		
		/*
		 *	ADSM関連の内容
		 */
		if (optADSM0 != null) {
			// Each ADSM checkbox binds only when its option exists.
			new CheckButtonBindingItem(chkADSM0, optADSM0.getItem("Enable"));
		}
		if (optADSM1 != null) {
			new CheckButtonBindingItem(chkADSM1, optADSM1.getItem("Enable"));
		}
		new ComboBindingOption(cmbAdSrc0, optAdSrc0);
		new ComboBindingOption(cmbAdSrc1, optAdSrc1);
		new LabelEnableBindingToOptionEnable(lblAdSrc0, optAdSrc0);
		// The hint label gets two bindings: enabled state from optAdSrc0 and visibility from the
		// "NoSrc" item.
		new LabelEnableBindingToOptionEnable(htkAdSrc0, optAdSrc0);
		new LabelAdSrcVisibleBindingItem(htkAdSrc0, optAdSrc0, new String[]{"NoSrc"});
		new LabelEnableBindingToOptionEnable(lblAdSrc1, optAdSrc1);
		new LabelEnableBindingToOptionEnable(htkAdSrc1, optAdSrc1);
		new LabelAdSrcVisibleBindingItem(htkAdSrc1, optAdSrc1, new String[]{"NoSrc"});

		// Only MTU1 gets this extra binding on the IOA combo, added after its normal
		// ComboBindingOption.
		if ("MTU1".equals(resource)) {
			new MTIOC1AComboxInfoBinding(cmbIOA, optIOA);
		}
	}
	
	/**
	 * Binds the multi-interrupt checkboxes to each option's "Check" item; A, B and V are
	 * unconditional, while C–F are bound only when their option exists.
	 */
	protected void initializeUIMultiInt() {
		new CheckButtonBindingItem(chkMulTgia, optTgiaMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTgib, optTgibMulti.getItem("Check"));
		if (optTgicMulti != null)
			new CheckButtonBindingItem(chkMulTgic, optTgicMulti.getItem("Check"));
		if (optTgidMulti != null)
			new CheckButtonBindingItem(chkMulTgid, optTgidMulti.getItem("Check"));
		if (optTgieMulti != null)
			new CheckButtonBindingItem(chkMulTgie, optTgieMulti.getItem("Check"));
		if (optTgifMulti != null)
			new CheckButtonBindingItem(chkMulTgif, optTgifMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTciv, optTcivMulti.getItem("Check"));
	}

	/**
	 * Binds a checkbox to the option's "Enable" item and does nothing when the option is null.
	 */
	protected void checkboxBinding(Button checkbox, IOption option) {
		if (option != null) {
			new CheckButtonBindingItem(checkbox, option.getItem("Enable"));
		}
	}

	/**
	 * Visibility binding that shows the label while the first listed item is not active in the
	 * option.
	 */
	private class LabelAdSrcVisibleBindingItem extends LabelVisibleBindingOptionItem {
		public LabelAdSrcVisibleBindingItem(final Label label, final IOption option, final String[] itemIds) {
			super(label, option, itemIds);
		}

		@Override
		protected void refreshVisible() {
			// Only the first id is consulted; with {"NoSrc"} the hint shows whenever "NoSrc" is
			// not active.
			final boolean visible = ! option.isActive(itemIds.get(0));
			label.setVisible(visible);
		}
	}

	/**
	 * Binds interrupt-enable checkboxes and priority combos with their labels; C/D checkboxes
	 * depend on optTgic and E/F on optTgie, while most priority combos are bound unconditionally.
	 */
	protected void addIntBindings() {
		new CheckButtonBindingItem(chkTgia, optTgia.getItem("Enable"));
		new ComboBindingOption(cmbPrioA, optPrioA);
		new LabelEnableBindingToOptionEnable(lblPrioA, optPrioA);

		new CheckButtonBindingItem(chkTciv, optTciv.getItem("Enable"));
		new ComboBindingOption(cmbPrioV, optPrioV);
		new LabelEnableBindingToOptionEnable(lblPrioV, optPrioV);

		new CheckButtonBindingItem(chkTgib, optTgib.getItem("Enable"));
		// The PrioB combo and label are bound only when optPrioB exists, unlike the A, V and C–F
		// priorities.
		if (optPrioB != null) {
			new ComboBindingOption(cmbPrioB, optPrioB);
			new LabelEnableBindingToOptionEnable(lblPrioB, optPrioB);
		}

		// The Tgid checkbox is bound under the Tgic check alone; likewise Tgif is bound under the
		// Tgie check.
		if (optTgic != null) {
			new CheckButtonBindingItem(chkTgic, optTgic.getItem("Enable"));
			new CheckButtonBindingItem(chkTgid, optTgid.getItem("Enable"));
		}
		if (optTgie != null) {
			new CheckButtonBindingItem(chkTgie, optTgie.getItem("Enable"));
			new CheckButtonBindingItem(chkTgif, optTgif.getItem("Enable"));
		}
		new ComboBindingOption(cmbPrioC, optPrioC);
		new LabelEnableBindingToOptionEnable(lblPrioC, optPrioC);

		new ComboBindingOption(cmbPrioD, optPrioD);
		new LabelEnableBindingToOptionEnable(lblPrioD, optPrioD);
		new ComboBindingOption(cmbPrioE, optPrioE);
		new LabelEnableBindingToOptionEnable(lblPrioE, optPrioE);
		new ComboBindingOption(cmbPrioF, optPrioF);
		new LabelEnableBindingToOptionEnable(lblPrioF, optPrioF);
		// Bound with optPrioInt1 and optPrioInt2 as left by getOptions, whose lookup depended on
		// cmbNMInt1 not being disposed.
		new ComboBindingOption(cmbNMInt1, optPrioInt1);
		new LabelEnableBindingToOptionEnable(lblNMInt1, optPrioInt1);
		new ComboBindingOption(cmbNMInt2, optPrioInt2);
		new LabelEnableBindingToOptionEnable(lblNMInt2, optPrioInt2);
	}

	/**
	 * No bindings are removed here.
	 */
	@Override
	protected void deinitializeUI() {}
}
