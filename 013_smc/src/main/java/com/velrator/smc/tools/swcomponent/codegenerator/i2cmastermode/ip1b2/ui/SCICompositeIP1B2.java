/*
 * Adapts the inherited SCI settings composite for this variant. It hides the mode error at
 * construction, disposes inherited widgets this variant does not show, and looks up named options
 * from the allocatable's option source. It then ties each remaining widget to its option through
 * binding objects. initializeOption disposes the widgets and then fills the option fields, and
 * initializeUI reads those fields when it creates the bindings, so options must be loaded first.
 * The binding objects are created without being kept, and both deinitialize methods are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.TextTextBindingToOptionWithEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui.SCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeIP1B2 extends SCIComposite {

	protected IAllocatableOptionSource options;
	/**
	 * Item ids of the transfer and receive handler options for which the hot-track labels are
	 * shown.
	 */
	protected static final String[] DMAitems = new String[]{"DTC","DMAC"};
	
	public SCICompositeIP1B2(Composite parent, int style) 
	{
		super(parent, style);
		
		// Runs after the superclass constructor has built the inherited widgets.
		modeErr.hide();
	}
	
	protected void initializeOption()
	{
		disposeUIItem();
		addOptionListeners();
	}
	
	/**
	 * After these calls the disposed controls must not be touched; none of them is bound in
	 * addUIControlListeners.
	 */
	protected void disposeUIItem()
	{
		btnMdlDuty.dispose();
		newlable1.dispose();
		newlable2.dispose();
		newlable3.dispose();
		
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		lblTEIPrority.dispose();
		cmbTEIPriority.dispose();
		
	}
	
	protected void addOptionListeners()
	{
		// Each name passed to getOption and getInputSocket below must match an id in the option
		// source, because the results are used later without null checks.
		options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		messageService =Activator.getInstance().getService(IMessageService.class);
		this.inputSocketClockB = options.getInputSocket("CountingClockB"); 
		
		this.optTransClock = options.getOption("TransferClock");
		this.optBitrate = options.getOption("Bitrate");
		// The cast requires the Bitrate option's "FreeValue" item to be an IDynamicItem; this same
		// item drives both the editable combo and the actual-bitrate label.
		this.itemBitrate = (IDynamicItem)options.getOption("Bitrate").getItem("FreeValue");
		this.optNFilter = options.getOption("NFEnable");
		this.optNFClock = options.getOption("NFClock");
		this.optSDADelay = options.getOption("SDAOutDelay");
		
		this.optTransHandle = options.getOption("TransHandler");
		this.optRecvHandle = options.getOption("RecvHandler");
		
		this.optIntMode = options.getOption("ISRMode");
		this.optTXIPriority = options.getOption("IntTXIPriority");
		this.optTransEnd = options.getOption("TransEnd");
		this.optRecvEnd = options.getOption("RecvEnd");
	}
	
	protected void initializeUI()
	{
		bitRateErr.hide();
		// Puts the channel number into the "#x" placeholder of three texts, so channel "5" turns
		// "#x" into "5". This is done before addUIControlListeners creates the bindings.
		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
	    String strName = lblSDADelay.getText().replace("#x",channelNo);
	    lblSDADelay.setText(strName);
	    strName = grpSDASetting.getText().replace("#x",channelNo);
	    grpSDASetting.setText(strName);
	    strName = lblTXIPriority.getText().replace("#x",channelNo);
	    lblTXIPriority.setText(strName);
	    
		addUIControlListeners();
		bindingMulInt();
	}
	
	protected void bindingMulInt()
	{
		// This local variable hides the options field and fetches the option source again through
		// the adapter.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optMultiIntTXI = options.getOption("MultiIntTXIEnable");
		optMultiIntRXI = options.getOption("MultiIntRXIEnable");
		optMultiIntTEI = options.getOption("MultiIntTEIEnable");
		// Each multiple-interrupt check button is bound to its option's "Check" item.
		new CheckButtonBindingItem(btnMultiIntTXI, optMultiIntTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntTEI, optMultiIntTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntRXI, optMultiIntRXI.getItem("Check"));
	}
	
	protected void deinitializeOption()
	{
		
	}
	
	protected void deinitializeUI()
	{
		
	}
	
	protected void addUIControlListeners()
	{
		//0 transfer clock
		new LabelBindingOption(lblTransClock, optTransClock);
		new ComboBindingOption(cmbTransClock, optTransClock);
		
		//1. Bitrate number
		new LabelEnableBindingToOptionEnable(lblBaudrate, optBitrate);
		// The combo also accepts typed values through itemBitrate, and lblActualValue below shows
		// the rate derived from that same item.
		new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
		new LabelEnableBindingToOptionEnable(lblBaudrateUnit, optBitrate);
		new LabelTextBindingToActualBitrate(lblActualValue, itemBitrate);
		new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
		
		
		//2. Noise Filter enable
		new CheckButtonBindingItem(btnNFEnable, optNFilter.getItem("Enable"));
		
		//3. Noise Filter Clock
		new LabelBindingOption(lblNFClock, optNFClock);
		new ComboBindingOption(cmbNFClock, optNFClock);
		// The combo and the text field both bind to optNFClock, so the text follows the same
		// option as the combo.
		new TextTextBindingToOptionWithEnable(txtNFClock, optNFClock);
		new LabelEnableBindingToOptionEnable(lblNFClockUnit, optNFClock);
		
		
		//4. SCI SDA Delay 
		new LabelBindingOption(lblSDADelay, optSDADelay);
		new ComboBindingOption(cmbSDADelay, optSDADelay);
		
		new LabelBindingOption(lblTransData, optTransHandle);
		new ComboBindingOption(cmbTransHandle, optTransHandle);
		new LabelBindingOption(lblRecvData, optRecvHandle);
		new ComboBindingOption(cmbRecvHandle, optRecvHandle);
		
		// The hot-track labels appear only while the handler selection id is DTC or DMAC, with
		// their text naming whichever one is selected.
		new LabelVisibleBindingToOption(lblTransHotTrack, optTransHandle,DMAitems);
		new LabelVisibleBindingToOption(lblRecvHotTrack, optRecvHandle,DMAitems);
		
		new LabelBindingOption(lblIntMode, optIntMode);
		new ComboBindingOption(cmbIntMode, optIntMode);
		
		new LabelBindingOption(lblTXIPriority, optTXIPriority);
		new ComboBindingOption(cmbTXIPriority, optTXIPriority);
		
		//6.3 Transmit end
		new CheckButtonBindingItem(btnTransEndEnable, optTransEnd.getItem("Enable"));
		
		//6.4 Receive end
		new CheckButtonBindingItem(btnRecvEndEnable, optRecvEnd.getItem("Enable"));
		
	}
	
	
	

}
