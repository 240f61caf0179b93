/*
 * Builds the RX66T synchronous serial settings page on top of SCISyncComposite. initializeOption
 * copies the channel, mode, pin count and the named options from the allocatable's option source
 * into fields. initializeUI then reshapes the widgets and binds them to those options. The mode
 * steers both steps together: "RecvMode" disposes the transmit widgets and skips their bindings,
 * "TransMode" does the same for receive, and any other mode keeps both directions. Subclasses
 * override adjustUI and the binding methods to drop whole sections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX66TSCIFSyncComposite extends SCISyncComposite
{
  /**
   * Channel at ChannelLevel.Level0, compared as text by RX66TSCISyncComposite against "6".
   */
  protected String chanNo;
  /**
   * Package pin count, read by RX66TSCISyncComposite to hide items on 64-pin parts.
   */
  protected Integer pinCount;
  protected Group grpMulInterrupt;
  protected Button btnMulTXI;
  protected Button btnMulTEI;
  protected Button btnMulRXI;
  protected Button btnMulERI;
  
  /**
   * bindingMulInt sets these. They stay null when the mode excludes their direction or the option
   * source returns null.
   */
  protected IOption optMulTXI;
  protected IOption optMulTEI;
  protected IOption optMulRXI;
  protected IOption optMulERI;
  
  /**
   * Transfer mode from AbstractSCISync. "RecvMode" and "TransMode" each remove one direction, and
   * other values keep both.
   */
  protected String mode;
  
  /**
   * Selected item ids of a data-handling option for which the hot-track label is shown.
   */
  protected static final String[] DMAitems = { "DTC", "DMAC" };
  
  public RX66TSCIFSyncComposite(Composite parent, int style)
  {
    super(parent, style);
  }

  @Override
  protected void initializeOption()
  {
	chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
	Allocatable allocatable = getAllocatable();
	// The allocatable must be an AbstractSCISync, or these casts throw ClassCastException.
	mode = ((AbstractSCISync)allocatable).getMode();
	pinCount = ((AbstractSCISync)allocatable).getPinCounts();
	IAllocatableOptionSource optionSource = getAllocatable()
		.getAdapter(IAllocatableOptionSource.class);

	optFIFOMode = optionSource.getOption("FIFOMode");
	optTransDir = optionSource.getOption("TransDir");

	optTransClock = optionSource.getOption("TransClock");
	// Fills optBitrate and itemBitrate, which initializeUI binds to the bitrate combo and labels.
	getBitrateOptItm(optionSource);
	
	// DutyCorrection and FlowControl are bound in initializeUI only when they come back non-null.
	optDuty = optionSource.getOption("DutyCorrection");
	optClockDelay = optionSource.getOption("ClockDelay");
	optPolarity = optionSource.getOption("Polarity");

	optHWFlow = optionSource.getOption("FlowControl");
	optRSTTriggerNo = optionSource.getOption("OutActiveNum");

	optTransFIFOData = optionSource.getOption("TransFIFONum");
	optRecvFIFOData = optionSource.getOption("RecvFIFONum");
	optTransHandle = optionSource.getOption("TransDataHandle");
	optRecvHandle = optionSource.getOption("RecvDataHandle");
	optTXIPriority = optionSource.getOption("IntTXIPriority");
	optRXIPriority = optionSource.getOption("IntRXIPriority");
	optERIEnable = optionSource.getOption("ERIEnable");
	optAL0Priority = optionSource.getOption("IntERIPriority");


	optTransEnd = optionSource.getOption("TransEnd");
	optRecvEnd = optionSource.getOption("RecvEnd");
	optRecvErr = optionSource.getOption("RecvError");

  }

  @Override
  protected void deinitializeOption()
  {

  }

  @Override
  protected void initializeUI()
  {
	// Runs before any binding. This way the multi-interrupt buttons exist when bindingMulInt runs,
	// and the mode-dependent binding methods skip the widgets disposed here. It relies on
	// initializeOption having set mode and the options.
	adjustUI();
	  
	new RadioButtonBindingItem(btnLsbfirst, optTransDir.getItem("LSBFirst"));
	new RadioButtonBindingItem(btnMsbfirst, optTransDir.getItem("MSBFirst"));

	new ComboBindingOption(cmbClock, optTransClock);
	new LabelEnableBindingToOptionEnable(lblBitRate, optBitrate);
	new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
	new LabelEnableBindingToOptionEnable(lblbps, optBitrate);
	// lblActualValue gets two bindings: this one sets its text from the bitrate calculator, and
	// the next one ties its enabled state to optBitrate.
	new LabelTextBindingToActualBitrate(lblActualValue, itemBitrate);
	new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
	if(optDuty != null){
		new CheckButtonBindingItem(btnMdlDuty, optDuty.getItem("Enable"));
	}
	
	new ComboBindingOption(cmbClockDelay, optClockDelay);
	new CheckButtonBindingItem(btnClockPolarity, optPolarity.getItem("Enable"));

	if(optHWFlow != null){
		new RadioButtonBindingItem(btnHWNone, optHWFlow.getItem("None"));
		new RadioButtonBindingItem(btnHWRtsx, optHWFlow.getItem("RTS"));
		new RadioButtonBindingItem(btnHWCts, optHWFlow.getItem("CTS"));
	}

	// RX66TSCISyncComposite overrides this with an empty body, because it disposes the FIFO
	// widgets instead.
	bindingFIFOControl();
	bindingTransControl();
	bindingRecvControl();
	new ComboBindingOption(cmbERIPriority, optAL0Priority);
	new LabelBindingOption(lblTeixErixPriority, optAL0Priority);

	bindingMulInt();
	
  }
  
  /**
   * Subclasses extend this by calling super first and then disposing more widgets.
   */
  protected void adjustUI(){
	addMulInterupt();
	
	/* Adjust UI */
	lblActualValue.setText(Messages.SCI_ACTUALVALSTR);
	
	disposeTransItem();
	
	disposeRecvItem();
  }
  
  protected void disposeTransItem(){
	// With only reception there is no transmit side. Every transmit control is disposed, including
	// the TXI and TEI multi-interrupt buttons created just before.
	if(mode.equals("RecvMode")){
		lblTransFIFOData.dispose();
		cmbTransFIFOData.dispose();
		
		lblTransDataHandling.dispose();
		cmbTransHandle.dispose();
		lblTransHotTrack.dispose();
		
		lblTXIPriority.dispose();
		cmbTXIPriority.dispose();
		btnTransEnd.dispose();
		
		btnMulTXI.dispose();
		btnMulTEI.dispose();
	}
  }
  
  protected void disposeRecvItem(){
	// The mirror of disposeTransItem: only transmission leaves the receive, ERI and RXI/ERI
	// multi-interrupt controls unused.
	if(mode.equals("TransMode")){
		lblRecvFIFOData.dispose();
		cmbRecvFIFOData.dispose();
		
		lblRecvDataHandling.dispose();
		cmbRecvHandle.dispose();
		lblRecvHotTrack.dispose();
		
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		lblERIInterrupt.dispose();
		btnERIInterrupt.dispose();
		btnRecvEnd.dispose();
		btnRecvError.dispose();
		
		btnMulRXI.dispose();
		btnMulERI.dispose();
	}
  }
  protected void bindingFIFOControl(){
	new RadioButtonBindingItem(btnNonfifoMode, optFIFOMode.getItem("NonFIFO"));
	new RadioButtonBindingItem(btnFifoMode, optFIFOMode.getItem("FIFO"));

	new ComboBindingOption(cmbRTSTriggerNo, optRSTTriggerNo);
	new LabelBindingOption(lblRtsxOutputActive, optRSTTriggerNo);
	new LabelEnableBindingToOptionEnable(lblRtsxOutputActive, optRSTTriggerNo);

	// These checks match the dispose methods, so a FIFO combo disposed for the current mode never
	// gets a binding.
	if(!mode.equals("TransMode")){
		new ComboBindingOption(cmbRecvFIFOData, optRecvFIFOData);
		new LabelEnableBindingToOptionEnable(lblRecvFIFOData, optRecvFIFOData);
	}

	if(!mode.equals("RecvMode")){
		new ComboBindingOption(cmbTransFIFOData, optTransFIFOData);
		new LabelEnableBindingToOptionEnable(lblTransFIFOData, optTransFIFOData);
	}
  }
  
  protected void bindingTransControl(){
	
	if(!mode.equals("RecvMode")){
		new ComboBindingOption(cmbTransHandle, optTransHandle);
		// The transmit hot-track label appears only while the data-handling selection has id "DTC"
		// or "DMAC".
		new LabelVisibleBindingToOption(lblTransHotTrack, optTransHandle, DMAitems);

		new ComboBindingOption(cmbTXIPriority, optTXIPriority);
		new LabelTextBindingToOptionName(lblTXIPriority, optTXIPriority);

		new CheckButtonBindingItem(btnTransEnd, optTransEnd.getItem("Enable"));
	}

  }
  
  protected void bindingRecvControl(){
	// Skipped in "TransMode", where disposeRecvItem has already disposed every widget bound here.
	if(!mode.equals("TransMode")){
		new ComboBindingOption(cmbRecvHandle, optRecvHandle);
		new LabelVisibleBindingToOption(lblRecvHotTrack, optRecvHandle, DMAitems);
		new ComboBindingOption(cmbRXIPriority, optRXIPriority);
		new LabelTextBindingToOptionName(lblRXIPriority, optRXIPriority);
		new CheckButtonBindingItem(btnERIInterrupt, optERIEnable.getItem("Enable"));
		new CheckButtonBindingItem(btnRecvEnd,optRecvEnd.getItem("Enable"));
		new CheckButtonBindingItem(btnRecvError, optRecvErr.getItem("Enable"));
	}
  }

  @Override
  protected void deinitializeUI()
  {

  }
  
  /**
	 * Reads the bitrate option and its free-value item into optBitrate and itemBitrate.
	 * 
	 * @param optionSource
	 *            the option source
	 */
	protected void getBitrateOptItm(IAllocatableOptionSource optionSource)
	{
		optBitrate = optionSource.getOption("Bitrate");
		// The Bitrate option must offer a "FreeValue" item that is an IDynamicItem, or the cast
		// throws.
		itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");
	}
	
	protected void addMulInterupt(){
		// The group is parented to this composite and then moved right after grpInterruptSetting
		// in child order, which places it there in the grid layout.
		grpMulInterrupt = new Group(this, SWT.NONE);
		grpMulInterrupt.setLayout(new GridLayout(1, false));
		grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);
		
		btnMulTXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulRXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulERI = new Button(grpMulInterrupt, SWT.CHECK);
		
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	
	protected void bindingMulInt(){
		// Fetched again because initializeOption keeps only the options, not the source.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// A multi-interrupt button is bound only when its direction survives the mode and its
		// option exists. Otherwise it is left unbound, and in the mode case it is already
		// disposed.
		if(!mode.equals("RecvMode")){
			optMulTXI = optionSource.getOption("MultiIntTXIEnable");
			optMulTEI = optionSource.getOption("MultiIntTEIEnable");
			if(optMulTXI != null) new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
			if(optMulTEI != null) new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
		}
		if(!mode.equals("TransMode")){
			optMulRXI = optionSource.getOption("MultiIntRXIEnable");
			optMulERI = optionSource.getOption("MultiIntERIEnable");
			
			if(optMulRXI != null) new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
			if(optMulERI != null) new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
		}
	}

}
