/*
 * Builds the main settings panel for an SPI mode component and trims it to the selected mode.
 * initializeOption reads mode and pin count from the allocatable, derives isTx and isSlave, looks
 * up each option by name and then disposes the widgets that the mode does not use. initializeUI
 * then binds the remaining widgets to options, and its isDisposed checks skip widgets that were
 * removed. A listener on the DataFx option keeps the DMAC/DTC note in step; it is added in
 * initializeOption and removed in deinitializeOption. The selected command tab is saved and
 * restored as a preference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.SpiModePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.AbstractSPIModeLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.CmdNumBindingOptionItems;

import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.ServiceReference;

public class SPIMode1BComposite extends AbstractSPIModeLayout {

	protected String mode, pinCount;
	protected IMessageService messageService;
	
	protected double pclk = 6000.0;
	protected double txtMin, txtMax, actualBR, errorBR;

	protected IOption optBufWid;
	protected IOption optSwap;
	protected IOption optParity;
	protected IOption optCKdelay;
	protected IOption optSLNdelay;
	protected IOption optNAdelay;
	protected IOption optAutoStp;
	protected IOption optMosiIdle;
	protected IOption optChkSSLA0;
	protected IOption optChkSSLA1;
	protected IOption optChkSSLA2;
	protected IOption optChkSSLA3;
	protected IOption optSSLA0Pol;
	protected IOption optSSLA1Pol;
	protected IOption optSSLA2Pol;
	protected IOption optSSLA3Pol;
	protected IOption optOutMode;
	protected IOption optLoop;
	protected IOption optModefault;
	protected IOption optDataFx;
	protected IOption optConfigFx;
	protected IOption optPriTx;
	protected IOption optPriRx;
	protected IOption optEriSpi;
	protected IOption optPriExSpi;
	protected IOption optCbTx;
	protected IOption optCbRx;
	protected IOption optCbErSpi;
	protected IOption optCmdNum;

	protected IDynamicItem valBitrate;

	protected InputSocket inputPclk;

	public SPIMode1BComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {
		// The message service comes from the OSGi registry through the plugin's bundle context.
		ServiceReference<IMessageService> reference = SpiModePlugin.getContext().getServiceReference(IMessageService.class);
		this.messageService = SpiModePlugin.getContext().getService(reference);

		chanNo = getAllocatable().getAllocator().getChannelLevel0();

		// The mode checks below call equals on mode, so the allocatable must be an
		// AbstractSPIMode1B for them to work.
		if (getAllocatable() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B)getAllocatable();
			this.mode = spiMode.getMode();
			this.pinCount = spiMode.getPinCount();
		}
		
		// Transmit-only modes are "MasterTx", "SlaveTx" and "MultiMasterTx"; "MasterFull", for
		// example, gives false.
		isTx = mode.equals("MasterTx") || mode.equals("SlaveTx") || mode.equals("MultiMasterTx");
		isSlave = checkSlaveMode();

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optBufWid = options.getOption("BufWid");
		optSwap = options.getOption("Swap");
		optParity = options.getOption("Parity");
		// The Bitrate option may be absent, and then valBitrate stays null; when it is present its
		// selection is cast to IDynamicItem.
		if (options.getOption("Bitrate")!=null){
			valBitrate = (IDynamicItem)options.getOption("Bitrate").getSelection();
		}
		optCKdelay = options.getOption("CKdelay");
		optSLNdelay = options.getOption("SLNdelay");
		optNAdelay = options.getOption("NAdelay");
		optAutoStp = options.getOption("AutoStp");
		optMosiIdle = options.getOption("MosiIdle");
		optChkSSLA0 = options.getOption("ChkSSL0");
		optSSLA0Pol = options.getOption("SSL0Pol");
		optChkSSLA1 = options.getOption("ChkSSL1");
		optSSLA1Pol = options.getOption("SSL1Pol");
		optChkSSLA2 = options.getOption("ChkSSL2");
		optSSLA2Pol = options.getOption("SSL2Pol");
		optChkSSLA3 = options.getOption("ChkSSL3");
		optSSLA3Pol = options.getOption("SSL3Pol");
		optOutMode = options.getOption("OutMode");
		optLoop = options.getOption("Loop");
		optModefault = options.getOption("ModeFault");
		optDataFx = options.getOption("DataFx");
		optConfigFx = options.getOption("ConfigFx");
		optPriTx = options.getOption("PriTx");
		optPriRx = options.getOption("PriRx");
		optEriSpi = options.getOption("EriSpi");
		optPriExSpi = options.getOption("PriExSpi");
		optCbTx = options.getOption("CbTx");
		optCbRx = options.getOption("CbRx");
		optCbErSpi = options.getOption("CbErSpi");
		optCmdNum = options.getOption("CmdNum");

		// Disposal has to happen before initializeUI, whose isDisposed checks depend on it.
		updateLayoutbyMode1B();

		optDataFx.addSelectionListener(optDataFxSelectionChanged);

		// Calling the listener directly with a null event sets the note's first visibility and
		// text; the listener never reads the event.
		optDataFxSelectionChanged.selectionChanged(null);

		
	}

	/**
	 * Only "SlaveFull" and "SlaveTx" are slave modes, so the multi-master modes take the master
	 * layout.
	 */
	protected boolean checkSlaveMode(){
		if (mode.equals("SlaveFull") || mode.equals("SlaveTx")){
			return true;
		}else{
			return false;
		}
	}
	
	protected DataFxOptionSelection optDataFxSelectionChanged = new DataFxOptionSelection();
	protected class DataFxOptionSelection implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			refreshDMACDTCNote();
		}

	}

	/**
	 * The note is shown when either the DMA or the DTC item is active, and the "xxx" placeholder
	 * is replaced with DMAC or DTC. DMA is checked first, so it wins if both are active. When
	 * neither is active the text is left unchanged and only hidden.
	 */
	protected void refreshDMACDTCNote() {
		lblNoteDMACDTCConfig.setVisible(optDataFx.isActive("DataDma") || optDataFx.isActive("DataDtc"));
		if (optDataFx.isActive("DataDma")) {
			lblNoteDMACDTCConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DMAC"));
		} else if (optDataFx.isActive("DataDtc")) {
			lblNoteDMACDTCConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DTC"));
		}
	}

	/**
	 * The steps stack up. For "MultiMasterTx", the master step removes the mode-fault group and
	 * chkSSLA0, and the Tx-only step removes the receive priority and callback. The master-Tx step
	 * then removes nothing, because it acts only for "MasterTx".
	 */
	protected void updateLayoutbyMode1B(){
		  if (isSlave){
			  updateLayoutSlave1B();			  
		  }else{
			  updateLayoutMaster1B();			  			  
		  }
		  
		  if (isTx){
			  updateLayoutTxOnly1B();
		  }
		  if (mode.equals("MasterTx") || mode.equals("MultiMasterTx")){
			  updateLayoutMasterTx1B();					  
		  }
	}
	
	/**
	 * A slave loses the speed, timing and auto-stop groups, the MOSI idle controls, all four SSL
	 * enable checks and the SSL1 to SSL3 polarity combos. The SSL0 polarity combo and its label
	 * remain.
	 */
	protected void updateLayoutSlave1B(){
		this.grpSpeed.dispose();
		this.grpOutTime.dispose();
		this.grpAutoStp.dispose();
		this.lblMosiIdle.dispose();
		this.cmbMosiIdle.dispose();
		this.chkSSLA0.dispose();
		this.chkSSLA1.dispose();
		this.chkSSLA2.dispose();
		this.chkSSLA3.dispose();
		this.cmbSSLA1Pol.dispose();
		this.cmbSSLA2Pol.dispose();
		this.cmbSSLA3Pol.dispose();
	}

	protected void updateLayoutTxOnly1B(){
		this.cmbPriRx.dispose();
		this.lblPriRx.dispose();
		this.chkCbRx.dispose();	
	}

	protected void updateLayoutMasterTx1B(){
		if (mode.equals("MasterTx")){
			this.chkEri.dispose();
			this.chkCbEr.dispose();	
		}
	}
	
	/**
	 * Single-master modes keep the SSL0 enable checkbox and drop its label; multi-master modes do
	 * the reverse.
	 */
	protected void updateLayoutMaster1B(){
		this.grpModeFalt.dispose();	
		if (mode.equals("MasterFull") || mode.equals("MasterTx")){
			this.lblSSLA0.dispose();
		}else{
			this.chkSSLA0.dispose();
		}
	}
	
	protected void deinitializeOption() {
		optDataFx.removeSelectionListener(optDataFxSelectionChanged);
	}

	protected void initializeUI() {
		new ComboBindingOption(cmbBufWid, optBufWid);

		// Each isDisposed guard binds a widget only if it still exists, for example after
		// updateLayoutbyMode1B removed it.
		if (!rdoSwDis.isDisposed()) {
			new RadioButtonBindingItem(rdoSwDis, optSwap.getItem("Disable"));
			new RadioButtonBindingItem(rdoSwEn, optSwap.getItem("Enable"));
		}

		new ComboBindingOption(cmbParity, optParity);
		if (!txtBitrate.isDisposed()){
			new TextBindingItem(txtBitrate, valBitrate);
			new LabelTextBindingToActualBitrate(lblActual, valBitrate);
		}

		if (!cmbCKdelay.isDisposed()) {
			new ComboBindingOption(cmbCKdelay, optCKdelay);
			new ComboBindingOption(cmbSLNdelay, optSLNdelay);
			new ComboBindingOption(cmbNAdelay, optNAdelay);
			new ComboBindingOption(cmbMosiIdle, optMosiIdle);
		}
		if (!chkAutoStp.isDisposed()) {
			new CheckButtonBindingItem(chkAutoStp, optAutoStp.getItem("Enable"));				
		}

		// No layout step disposes the SSL0 polarity combo, so it is bound without a check.
		new ComboBindingOption(cmbSSLA0Pol, optSSLA0Pol);
		// The SSL0 label shows the polarity option in the slave and multi-master layouts, where it
		// is kept.
		if (!lblSSLA0.isDisposed()){
			new LabelBindingOption(lblSSLA0, optSSLA0Pol);
		}
		if (!chkSSLA0.isDisposed()){
			new CheckButtonBindingItem(chkSSLA0, optChkSSLA0.getItem("Enable"));					
		}
		
		if (!chkSSLA1.isDisposed()) {
			new CheckButtonBindingItem(chkSSLA1, optChkSSLA1.getItem("Enable"));
			new ComboBindingOption(cmbSSLA1Pol, optSSLA1Pol);
		}
		if (!chkSSLA2.isDisposed()) {
			new CheckButtonBindingItem(chkSSLA2, optChkSSLA2.getItem("Enable"));
			new ComboBindingOption(cmbSSLA2Pol, optSSLA2Pol);
		}
		if (!chkSSLA3.isDisposed()) {
			new CheckButtonBindingItem(chkSSLA3, optChkSSLA3.getItem("Enable"));
			new ComboBindingOption(cmbSSLA3Pol, optSSLA3Pol);
		}
		new ComboBindingOption(cmbOutMode, optOutMode);
		new ComboBindingOption(cmbLoop, optLoop);
		new ComboBindingOption(cmbDataFx, optDataFx);

		// The transmit priority and callback are guarded by whether the option exists, not by
		// whether the widget was disposed.
		if (optPriTx != null) {
			new LabelBindingOption(lblPriTx, optPriTx);
			new ComboBindingOption(cmbPriTx, optPriTx);
		}
		if (!cmbPriEx.isDisposed()) {
			new LabelBindingOption(lblPriEx, optPriExSpi);
			new ComboBindingOption(cmbPriEx, optPriExSpi);
		}

		if (optCbTx != null)
			new CheckButtonBindingItem(chkCbTx, optCbTx.getItem("Enable"));

		

		new ComboBindingOption(cmbCmdNum, optCmdNum);
		
		if (!chkModeFault.isDisposed()) {
			new CheckButtonBindingItem(chkModeFault, optModefault.getItem("Enable"));
		}
		if (!cmbPriRx.isDisposed()) {
			new LabelBindingOption(lblPriRx, optPriRx);
			new ComboBindingOption(cmbPriRx, optPriRx);
		}
		if (!chkCbRx.isDisposed()) {
			new CheckButtonBindingItem(chkCbRx, optCbRx.getItem("Enable"));
		}
	    // Error enable and error callback are disposed together for "MasterTx", so one check
	    // covers both.
	    if (!chkEri.isDisposed()) {
			new CheckButtonBindingItem(chkEri, optEriSpi.getItem("Enable"));
			new CheckButtonBindingItem(chkCbEr, optCbErSpi.getItem("Enable"));
		}
	   
		// The command-count combo also gets this binding, which is given the tab folder along with
		// the combo and option.
		new CmdNumBindingOptionItems(cmbCmdNum, optCmdNum, tabFolder);
	}

	protected void deinitializeUI() {
	}

	/**
	 * The selected command tab index is stored under "TabCMD", the key that setPreference reads
	 * back.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("TabCMD", tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference) {
		tabFolder.setSelection(preference.getInteger("TabCMD"));
	}

}
