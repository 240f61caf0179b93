/*
 * Builds the settings panel for one I2C master-mode variant on top of I2CComposite. It looks up
 * named options from the allocatable's IAllocatableOptionSource and ties each one to an inherited
 * SWT widget through binding objects. addOptionListeners stores the options in inherited fields,
 * and initializeUI then reads those fields to create the bindings, so the lookups must happen
 * first or the getItem calls would dereference null. The four multi-interrupt options are fetched
 * and bound separately in bindingMulInt, which initializeUI calls last. Both deinitialize hooks
 * are empty, so nothing is released here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.TextTextBindingToOptionWithEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui.I2CComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Composite;

public class I2CCompositeIP1B1 extends I2CComposite
{

	/**
	 * Instantiates a new i2 c composite ip1 b1.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	public I2CCompositeIP1B1(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Runs updateCurrentMode and then fills the option fields through addOptionListeners, which
	 * initializeUI relies on.
	 */
	@Override
	protected void initializeOption() {
		updateCurrentMode();
		addOptionListeners();
	}

	@Override
	protected void deinitializeOption() {
	}
	
	@Override
	protected void addOptionListeners() {
		
		// Options are found by exact name, so these strings must match the setting definition
		// because initializeUI calls getItem on every field assigned below.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	    messageService = Activator.getInstance().getService(IMessageService.class);
		
		optMode = options.getOption("Mode");
		 //bit rate
		optBitrate = options.getOption("Bitrate");
		// The bit rate's FreeValue item is cast to IDynamicItem, so the cast throws
		// ClassCastException if that item is of another type; the combo and the actual-rate label
		// both bind to it.
		itemBitrate = ((IDynamicItem)options.getOption("Bitrate").getItem("FreeValue"));
		
		optNFilter = options.getOption("NFEnable");
		optNFStage = options.getOption("NFStage");
		optSDADelay = options.getOption("SDAEnable");
		optSDAClock = options.getOption("SDACNTClock");
		optSDAValue = options.getOption("SDAOutDelay");
		
		optTimeOut = options.getOption("Timeout");
		optDetCond = options.getOption("DetCondition");
		optDetTime = options.getOption("DetTime");
		optMasterDet = options.getOption("MasterALDEnable");
		optNACKDet = options.getOption("NACKALDEnable");
		optSPN = options.getOption("TSusEnable");
		optTXIPriority = options.getOption("IntTXIPriority");
		optRXIPriority = options.getOption("IntRXIPriority");
		optTEIPriority = options.getOption("IntTEIPriority");
		optEEIPriority = options.getOption("IntEEIPriority");
		optTMOI = options.getOption("TMOIEnable");
		optALI = options.getOption("ALIEnable");
		optSTI = options.getOption("STIEnable");
		optSPI = options.getOption("SPIEnable");
		optNAKI = options.getOption("NAKIEnable");
		optTransEnd = options.getOption("TransEnd");
		optRecvEnd= options.getOption("RecvEnd");
		optRecvErr = options.getOption("RecvErr");
	}
	
	@Override
	protected void deinitializeUI() {
	}
	
	@Override
	protected void initializeUI() {
		
		// Both error indicators start hidden, and nothing in this class shows them again.
		bitRateErr.hide();
		
		sdaCNTErr.hide();
		
		updateIntPriorityLabels();
		
		// binding the widgets and options. 
		new LabelEnableBindingToOptionEnable(lblBaudrate, optBitrate);
		
	    // The combo binds to both the option and its FreeValue item, and lblActualValue below
	    // reads the same item for its text.
	    new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
		
		new LabelEnableBindingToOptionEnable(lblBaudrateUnit, optBitrate);
		
		new LabelTextBindingToActualBitrate(lblActualValue, itemBitrate);
		
		new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
		
		// Check buttons bind to an option's Enable item rather than to the option itself, so each
		// of these options must define an item with that exact name.
		new CheckButtonBindingItem(btnNFEnable, optNFilter.getItem("Enable"));
		
		new LabelBindingOption(lblNFStage, optNFStage);
		
		new ComboBindingOption(cmbNFStage, optNFStage);
		
		new CheckButtonBindingItem(btnSDAEnable, optSDADelay.getItem("Enable"));
		
		
	    new LabelBindingOption(lblSDAClock, optSDAClock);
		
		new ComboBindingOption(cmbSDAClock, optSDAClock);
	    
	    // cmbSDAClock and txtSDAClock both bind to optSDAClock, so the SDA counter clock appears
	    // in a combo and in a text field at once.
	    new TextTextBindingToOptionWithEnable(txtSDAClock, optSDAClock);
	   	
		new LabelBindingOption(lblSDAValue, optSDAValue);
		
		new ComboBindingOption(cmbSDAValue, optSDAValue);
	
		
		new LabelEnableBindingToOptionEnable(lblSDAClockUnit, optSDAClock);
		
	// Timeout
		new CheckButtonBindingItem(btnTimeoutEnable, optTimeOut.getItem("Enable"));
		
		new LabelBindingOption(lblDetCondition, optDetCond);
		
		new ComboBindingOption(cmbDetCondition, optDetCond);
		
		new LabelBindingOption(lblDetTime, optDetTime);
		
		new ComboBindingOption(cmbDetTime, optDetTime);
	// Arbitration-Lost	
		new CheckButtonBindingItem(btnMasterALDEnable, optMasterDet.getItem("Enable"));
	
		new CheckButtonBindingItem(btnNACKALDEnable, optNACKDet.getItem("Enable"));
	// Stop Condition
		new CheckButtonBindingItem(btnSPNEnable, optSPN.getItem("Enable"));
	// Interrupt Priorities
		new LabelBindingOption(lblTXIPriority, optTXIPriority);
		
		new ComboBindingOption(cmbTXIPriority, optTXIPriority);
		
		new LabelBindingOption(lblRXIPriority, optRXIPriority);
		
		new ComboBindingOption(cmbRXIPriority, optRXIPriority);
		
		new LabelBindingOption(lblTEIPriority, optTEIPriority);
		
		new ComboBindingOption(cmbTEIPriority, optTEIPriority);
		
		new LabelBindingOption(lblEEIPriority, optEEIPriority);
		
		new ComboBindingOption(cmbEEIPriority, optEEIPriority);
	// Interrupt Enable	
		new CheckButtonBindingItem(btnTMOIEnable, optTMOI.getItem("Enable"));
		new CheckButtonBindingItem(btnALIEnable, optALI.getItem("Enable"));
		new CheckButtonBindingItem(btnSTIEnable, optSTI.getItem("Enable"));
		new CheckButtonBindingItem(btnSPIEnable, optSPI.getItem("Enable"));
		new CheckButtonBindingItem(btnNAKIEnable, optNAKI.getItem("Enable"));
		// callback
		new CheckButtonBindingItem(btnTransferEnd, optTransEnd.getItem("Enable"));
		new CheckButtonBindingItem(btnReceiveEnd, optRecvEnd.getItem("Enable"));
		new CheckButtonBindingItem(btnReceiveError, optRecvErr.getItem("Enable"));
		// Called last, so the multi-interrupt bindings are added after every other widget is
		// bound.
		bindingMulInt();
	}
	
	/**
	 * Looks up the four multi-interrupt options itself and binds each one to a check button
	 * through its Check item, not through an Enable item.
	 */
	protected void bindingMulInt()
	{
		// The option source is fetched again here because addOptionListeners does not fill these
		// four fields.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optMultiIntTXI = options.getOption("MultiIntTXIEnable");
		optMultiIntTEI = options.getOption("MultiIntTEIEnable");
		optMultiIntRXI = options.getOption("MultiIntRXIEnable");
		optMultiIntEEI = options.getOption("MultiIntEEIEnable");
		
		new CheckButtonBindingItem(btnMultiIntTXI,optMultiIntTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntTEI,optMultiIntTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntRXI,optMultiIntRXI.getItem("Check"));
		new CheckButtonBindingItem(btnMultiIntEEI,optMultiIntEEI.getItem("Check"));
		
	}

}
