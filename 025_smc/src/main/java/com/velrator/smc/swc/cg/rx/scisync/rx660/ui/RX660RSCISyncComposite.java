/*
 * Extends the RX671 SCIF sync panel with half duplex, loopback and receive sampling timing
 * adjustment groups for the RSCI channel. adjustUI builds all three groups and places them next to
 * inherited groups. It then disposes the controls whose options the allocatable lacks, including
 * the bit rate row and the CTS controls. initializeUI then binds the remaining buttons and the
 * timing combo to their option items. initializeOption caches the flow control option in a field,
 * and adjustUI's checks read that field.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The design for RSCI synchronous composite
 * 
 */
public class RX660RSCISyncComposite extends RX671SCIFSyncComposite {
	
	/**
	 * Holds the Disable and Enable radio buttons for the "HalfDuplexSel" option; disposed in
	 * adjustUI when that option is absent.
	 */
	private Group grpHalfDuplex;
	private Button btnHalfDuplexDis;
	private Button btnHalfDuplexEn;

	/**
	 * Holds the Disable and Enable radio buttons for the "Loopback" option; disposed when that
	 * option is absent.
	 */
	private Group grpLoopback;
	private Button btnLoopbackDis;
	private Button btnLoopbackEn;
	
	/**
	 * Holds an enable checkbox bound to "RecvSampTimingAdjust" and a read-only combo bound to
	 * "TimingSelect".
	 */
	private Group grpReceiveSamplingAdj;
	private Button btnRecSampTimingAdjEn;
	private Combo cmbReceiveSamplingAdj;

	/**
	 * Cached "FlowControl" option. When it is null, adjustUI removes the whole flow control group.
	 * When its "CTS" item is missing, only the CTS button and label go.
	 */
	private IOption optHwFlowCtrl;
		
	public RX660RSCISyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optHwFlowCtrl = options.getOption("FlowControl");
	}
	
	/**
	 * Looks up "Bitrate" and casts its "FreeValue" item to a dynamic item. If the option is
	 * absent, itemBitrate keeps whatever value it already had.
	 */
	@Override
	protected void getBitrateOptItm(IAllocatableOptionSource optionSource) {
		optBitrate = optionSource.getOption("Bitrate");
		if (optBitrate != null){
			itemBitrate = (IDynamicItem)optBitrate.getItem("FreeValue");
		}					
	}
	
	@Override
	protected void adjustUI() {
		super.adjustUI();
		// All three groups are built before any disposal below. addReceiveSamplingAdj moves its
		// group below grpLoopback, so grpLoopback must still exist at that point.
		addHalfDuplexGroup();
		addLoopbackGroup();
		addReceiveSamplingAdj();

		// The inherited btnMdlDuty control is removed for every RSCI panel, whatever options
		// exist.
		btnMdlDuty.dispose();
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if(options.getOption("RecvSampTimingAdjust") == null)
			grpReceiveSamplingAdj.dispose();
		if(options.getOption("HalfDuplexSel") == null)
			grpHalfDuplex.dispose();
		if(options.getOption("Loopback") == null)
			grpLoopback.dispose();
		// Without a Bitrate option the whole bit rate row is disposed: label, combo, bitRateErr,
		// the bps label and the actual value label.
		if(options.getOption("Bitrate") == null){
			lblBitRate.dispose();
			cmbBitrate.dispose();
			bitRateErr.dispose();
			lblbps.dispose();
			lblActualValue.dispose();
		}
		if (optHwFlowCtrl == null){
			grpHWFlowCtrlSetting.dispose();
		}else {
			if(optHwFlowCtrl.getItem("CTS") == null){
				btnHWCts.dispose();
				lblHWCts.dispose();
			}
		}
	}

	/**
	 * No call to super, so the inherited step is replaced and only the invert setting is added
	 * here.
	 */
	@Override
	protected void adjustUIBaseResource() {
		addInvertSetting();
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each radio button is bound to one item of the option. Bindings are made only when the
		// option exists, the same test adjustUI uses before disposing the group.
		if(options.getOption("HalfDuplexSel") != null) {
			new RadioButtonBindingItem(btnHalfDuplexDis, options.getOption("HalfDuplexSel").getItem("HalfDuplexDis"));
			new RadioButtonBindingItem(btnHalfDuplexEn, options.getOption("HalfDuplexSel").getItem("HalfDuplexEn"));
		}
		
		if(options.getOption("Loopback") != null) {
			new RadioButtonBindingItem(btnLoopbackDis, options.getOption("Loopback").getItem("LoopbackDis"));
			new RadioButtonBindingItem(btnLoopbackEn, options.getOption("Loopback").getItem("LoopbackEn"));
		}
		
		if(options.getOption("RecvSampTimingAdjust") != null)
			new CheckButtonBindingItem(btnRecSampTimingAdjEn, options.getOption("RecvSampTimingAdjust").getItem("Enable"));
		
		new ComboBindingOption(cmbReceiveSamplingAdj, options.getOption("TimingSelect"));
	}

	private void addHalfDuplexGroup(){
		// Add Half duplex group
		grpHalfDuplex = new Group(this, SWT.NONE);
		grpHalfDuplex.setLayout(new GridLayout(2, false));
		grpHalfDuplex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHalfDuplex.setText(Messages.RSCI_HALFDUPLEX_SETTING);
		
		// Add Disable Radio button
		btnHalfDuplexDis = new Button(grpHalfDuplex, SWT.RADIO);
		GridData gdBtnHalfDuplexDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnHalfDuplexDis.widthHint = firstColumWidth;
		btnHalfDuplexDis.setLayoutData(gdBtnHalfDuplexDis);

		// Add Enable Radio button
		btnHalfDuplexEn = new Button(grpHalfDuplex, SWT.RADIO);
		
		// Places the half duplex group directly above the transfer direction group.
		grpHalfDuplex.moveAbove(grpTransDirSetting);
	}
	
	private void addLoopbackGroup(){
		// Add Loopback group
		grpLoopback = new Group(this, SWT.NONE);
		grpLoopback.setLayout(new GridLayout(2, false));
		grpLoopback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpLoopback.setText(Messages.RSCI_LOOPBACK_SETTING);
		
		// Add Disable Radio button
		btnLoopbackDis = new Button(grpLoopback, SWT.RADIO);
		GridData gdBtnLoopbackDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnLoopbackDis.widthHint = firstColumWidth;
		btnLoopbackDis.setLayoutData(gdBtnLoopbackDis);
		
		// Add Enable Radio button
		btnLoopbackEn = new Button(grpLoopback, SWT.RADIO);
		
		// Places the loopback group directly below the transfer rate group; the sampling group is
		// later placed below this one.
		grpLoopback.moveBelow(grpTransRateSetting);
	}

	private void addReceiveSamplingAdj() {
		// Add Receive sampling timing adjustment group
		grpReceiveSamplingAdj = new Group(this, SWT.NONE);
		grpReceiveSamplingAdj.setLayout(new GridLayout(2, false));
		grpReceiveSamplingAdj.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpReceiveSamplingAdj.setText(Messages.RSCI_REC_SAMPL_ADJ_SETTING);
		
		// Add Enable Checkbox
		btnRecSampTimingAdjEn = new Button(grpReceiveSamplingAdj, SWT.CHECK);
		// Right aligned with the first-column width hint that the radio buttons in the other two
		// groups also use.
		GridData gdBtnRecSampAdj = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdBtnRecSampAdj.widthHint = firstColumWidth;
		btnRecSampTimingAdjEn.setLayoutData(gdBtnRecSampAdj);
		
		// Add Combobox
		cmbReceiveSamplingAdj = new Combo(grpReceiveSamplingAdj, SWT.READ_ONLY);
		GridData gdCmbReceiveSamplingAdj = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbReceiveSamplingAdj.widthHint = comboItemWidth;
		cmbReceiveSamplingAdj.setLayoutData(gdCmbReceiveSamplingAdj);
		
		grpReceiveSamplingAdj.moveBelow(grpLoopback);
	}
}
