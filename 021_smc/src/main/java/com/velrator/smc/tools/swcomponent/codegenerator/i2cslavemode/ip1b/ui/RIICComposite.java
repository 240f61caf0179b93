/*
 * Fills in an I2C slave-mode settings panel whose widgets come from the inherited layout.
 * initializeOption looks up each named option through the allocatable's option source and stores
 * it in fields. initializeUI then ties the layout's widgets to those options and items by creating
 * binding objects. Because initializeUI reads the fields that initializeOption sets, the lookup
 * has to run first. The multi-interrupt checkboxes follow the same two-step pattern in their own
 * pair of methods, each called at the end of its counterpart.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.AbstractRIICLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RIICComposite extends AbstractRIICLayout
{	
	/**
	 * Create the composite
	 */
	public RIICComposite(Composite parent, int style)
	{
		super(parent, style);
	}

    /**
     * These are the three slave-address value options, declared here rather than inherited. Their
     * current selections become the items edited by the address text fields.
     */
    protected IOption optAddress0;
    protected IOption optAddress1;
    protected IOption optAddress2;
    
	protected void initializeOption()
	{
		// Every later lookup dereferences this adapter result, so the allocatable must provide an
		// option source.
		IAllocatableOptionSource allocatableOptionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.optBitrate = allocatableOptionSource.getOption("Bitrate");
		// The bitrate's "FreeValue" item must be an IDynamicItem. Both the bitrate combo and the
		// actual-bitrate label are bound to it.
		this.itemBitrate = (IDynamicItem)this.optBitrate.getItem("FreeValue");
	


		this.optSlaveAddress0    = allocatableOptionSource.getOption("SlaveAddress0");
		this.optSlaveAddress1    = allocatableOptionSource.getOption("SlaveAddress1");
		this.optSlaveAddress2    = allocatableOptionSource.getOption("SlaveAddress2");

		this.optAddressFormat0   = allocatableOptionSource.getOption("AddressFormat0");
		this.optAddressFormat1   = allocatableOptionSource.getOption("AddressFormat1");
		this.optAddressFormat2   = allocatableOptionSource.getOption("AddressFormat2");
		
		this.optAddress0    = allocatableOptionSource.getOption("Address0");
		this.optAddress1    = allocatableOptionSource.getOption("Address1");
		this.optAddress2    = allocatableOptionSource.getOption("Address2");
		
		// Each address item is the option's selection at this moment, captured once. The cast
		// requires that selection to be a dynamic item.
		this.itemAddress0    = (IDynamicItem) this.optAddress0.getSelection();
		this.itemAddress1    = (IDynamicItem) this.optAddress1.getSelection();
		this.itemAddress2    = (IDynamicItem) this.optAddress2.getSelection();

		this.optCallAddressEnable = allocatableOptionSource.getOption("CallAddressEnable");

		
		// Option keys do not always match field names: "HostDeteEnable" fills optHotDeteEnable and
		// "SDAOutputEnable" fills optSDAOutputDelay. Search by key when tracing a setting.
		this.optIDDeteEnable    = allocatableOptionSource.getOption("IDAddressEnable");
		// This is the only option that initializeUI checks for null before binding.
		this.optHotDeteEnable   = allocatableOptionSource.getOption("HostDeteEnable");
		this.optNoiseEnable     = allocatableOptionSource.getOption("NoiseFilterEnable");
		this.optNoiseFilterStage  = allocatableOptionSource.getOption("NoiseFilterStage");
		this.optSDAOutputDelay  = allocatableOptionSource.getOption("SDAOutputEnable");
		this.optSDACounterClock = allocatableOptionSource.getOption("SDACounterClock");
		this.optSDACounterValue = allocatableOptionSource.getOption("SDACounterValue");
		this.optTimeoutFunc = allocatableOptionSource.getOption("TimeOutEnable");
		this.optDeteCondition   = allocatableOptionSource.getOption("DeteCondition");
		this.optDeteTime        = allocatableOptionSource.getOption("DeteTime");
		this.optSlaveLostDeteEnable  = allocatableOptionSource.getOption("SlaveLostDeteFun");
		this.optNACKDeteEnable       = allocatableOptionSource.getOption("NACKLostDeteFun");
		this.optTransferReceEnable   = allocatableOptionSource.getOption("NACKReceptionFun");
		this.optSTI = allocatableOptionSource.getOption("STIEnable");
		this.optSPI = allocatableOptionSource.getOption("SPIEnable");
		this.optNAKI = allocatableOptionSource.getOption("NAKIEnable");
		this.optTMOI        = allocatableOptionSource.getOption("TMOIEnable");
		this.optALI         = allocatableOptionSource.getOption("ALIEnable");
		this.optTransEnd    = allocatableOptionSource.getOption("TransferEnd");
		this.optReceiveEnd  = allocatableOptionSource.getOption("ReceiveEnd");
		this.optReceiveError = allocatableOptionSource.getOption("ReceiveError");
		this.optTXI = allocatableOptionSource.getOption("TXIInter");
		this.optTEI = allocatableOptionSource.getOption("TEIInter");
		this.optRXI = allocatableOptionSource.getOption("RXIInter");
		this.optGroupBL1 = allocatableOptionSource.getOption("GrpBL1Priority");
		
		// The multi-interrupt options are loaded last, by their own overridable method.
		initializeMultiInt();
	}

	protected void initializeUI()
	{	
		// Five error widgets for bitrate, initial values and delay counter are disposed, so this
		// panel never shows them.
		this.bitRateErr.dispose();
		this.iniValueErr0.dispose();
		this.iniValueErr1.dispose();
		this.iniValueErr2.dispose();
		this.delayCounterValueErr.dispose();
		// In the bitrate row, the label shows the option name, the combo binds to both the option
		// and its free-value item, and a second label renders the calculated bitrate.
		new LabelTextBindingToOptionName(this.lblBraudrate, this.optBitrate);
		new InputableComboBindingOption(this.cmbBraudrate, this.optBitrate, this.itemBitrate);
		new LabelTextBindingToActualBitrate(this.lblActualValue, this.itemBitrate);

		//====================================================================================
		// Slave Address 0
		new CheckButtonBindingItem(this.btnSlaveAddress0, this.optSlaveAddress0.getItem("Enable"));
		// Each slave-address slot repeats the same pattern: an enable checkbox, a label and combo
		// for the format option, and a label and text field for the selected address item.
		new LabelBindingOption(this.lblAddressFormat0, this.optAddressFormat0);
		new ComboBindingOption(this.cmbAddressFormat0, this.optAddressFormat0);
		new LabelBindingOption(this.lblAddress0, this.optAddress0);
		new TextBindingItem(this.textAddress0, this.itemAddress0);

		//====================================================================================
		// Slave Address 1
		new CheckButtonBindingItem(this.btnSlaveAddress1, this.optSlaveAddress1.getItem("Enable"));
		new LabelBindingOption(this.lblAddressFormat1, this.optAddressFormat1);
		new ComboBindingOption(this.cmbAddressFormat1, this.optAddressFormat1);
		new LabelBindingOption(this.lblAddress1,       this.optAddress1);
		new TextBindingItem(this.textAddress1, this.itemAddress1);

		//====================================================================================
		// Slave Address 2

		
		new CheckButtonBindingItem(this.btnSlaveAddress2, this.optSlaveAddress2.getItem("Enable"));
		new LabelBindingOption(this.lblAddressFormat2, this.optAddressFormat2);
		new ComboBindingOption(this.cmbAddressFormat2, this.optAddressFormat2);
		new LabelBindingOption(this.lblAddress2,       this.optAddress2);
		new TextBindingItem(this.textAddress2, this.itemAddress2);
		//====================================================================================
		// Call Address Recognition and Host Detection Function Enable
		new CheckButtonBindingItem(this.btnCallAddressEnable, this.optCallAddressEnable.getItem("Enable"));
		new CheckButtonBindingItem(this.btnIDDeteEnable, this.optIDDeteEnable.getItem("Enable"));
		
		// When the source has no host-detection option, the checkbox is removed from the panel.
		// Binding it would call getItem on null.
		if (this.optHotDeteEnable == null)
		{
			this.btnHotDeteEnable.dispose();
		}
		else
		{
			new CheckButtonBindingItem(this.btnHotDeteEnable, this.optHotDeteEnable.getItem("Enable"));
		}


		//====================================================================================
		// Noise Filter Stage 
		new CheckButtonBindingItem(this.btnNoiseEnable, 
				this.optNoiseEnable.getItem("Enable"));
		
		new LabelBindingOption(this.lblNoiseFilterStage,
				this.optNoiseFilterStage);
		new ComboBindingOption(this.cmbNoiseFilterStage, 
				this.optNoiseFilterStage);
		//====================================================================================
		// SDA Output Delay 
		new CheckButtonBindingItem(this.btnSDADelay, this.optSDAOutputDelay.getItem("Enable"));
		new LabelBindingOption(this.lblSDACounterClock, this.optSDACounterClock);
		new ComboBindingOption(this.cmbSDACounterClock, this.optSDACounterClock);
		// The SDA counter-clock option drives several widgets: its label and combo, a text field
		// whose enablement and text follow the option, and the enablement of the MHz unit label.
		new TextEnableBindingToOptionEnable(this.textSDACounterClock, this.optSDACounterClock);
		new TextTextBindingToOptionActualValue(this.textSDACounterClock, this.optSDACounterClock);
		new LabelEnableBindingToOptionEnable(this.lblMHz, this.optSDACounterClock);
		new LabelBindingOption(this.lblSDACounterValue, this.optSDACounterValue);
		new ComboBindingOption(this.cmbSDACounterValue, this.optSDACounterValue);

		//====================================================================================
		// Timeout Detection 
		new CheckButtonBindingItem(this.btnTimeoutFunc, this.optTimeoutFunc.getItem("Enable"));
		new LabelBindingOption(this.lblDeteCondition, 
				this.optDeteCondition);
		new ComboBindingOption(this.cmbDeteCondition, 
				this.optDeteCondition);
		new LabelBindingOption(this.lblDeteTime, this.optDeteTime);
		new ComboBindingOption(this.cmbDeteTime, this.optDeteTime);
		//====================================================================================
		// Detection function
		new CheckButtonBindingItem(this.btnSlaveLostDeteEnable, 
				this.optSlaveLostDeteEnable.getItem("Enable"));
		new CheckButtonBindingItem(this.btnNACKDeteEnable, 
				this.optNACKDeteEnable.getItem("Enable"));
		new CheckButtonBindingItem(this.btnTransferReceEnable, 
				this.optTransferReceEnable.getItem("Enable"));
		
		// The TXI, TEI and RXI interrupt options each get a label and a combo. Their labels are
		// the layout's "Empty", "End" and "Full" labels.
		new LabelBindingOption(this.lblEmptyInterr,
				this.optTXI);
		
		new ComboBindingOption(this.cmbTXI, 
				this.optTXI);
		new LabelBindingOption(this.lblEndInterr,
				this.optTEI);
		
		new ComboBindingOption(this.cmbTEI, 
				this.optTEI);
		new LabelBindingOption(this.lblFullInterr,
				this.optRXI);

		new ComboBindingOption(this.cmbRXI, 
				this.optRXI);
		new CheckButtonBindingItem(this.btnTMOI, 
				this.optTMOI.getItem("Enable"));
		new CheckButtonBindingItem(this.btnALI, 
				this.optALI.getItem("Enable"));
		new CheckButtonBindingItem(this.btnSTI, 
				this.optSTI.getItem("Enable"));
		
		
		new CheckButtonBindingItem(this.btnSPI,
				this.optSPI.getItem("Enable"));
				
		new CheckButtonBindingItem(this.btnNAKI,
				this.optNAKI.getItem("Enable"));
		
		// The group BL1 priority option is shown as a label and combo, like the other selection
		// options.
		new LabelBindingOption(this.lblGroupBL1,
		this.optGroupBL1);
		new ComboBindingOption(this.cmbGroupBL1,
		this.optGroupBL1);
		

		new CheckButtonBindingItem(this.btnTransEnd, 
				this.optTransEnd.getItem("Enable"));
		new CheckButtonBindingItem(this.btnReceiveEnd, 
				this.optReceiveEnd.getItem("Enable"));
		new CheckButtonBindingItem(this.btnReceiveError, 
				this.optReceiveError.getItem("Enable"));
		
		// The multi-interrupt checkboxes use fields set only in initializeMultiInt. If that method
		// is overridden without setting them, these bindings hit null fields.
		initializeUIMultiInt();

		
				
	}
	
	/**
	 * Looks up the four multi-interrupt options through the same adapter call as initializeOption.
	 */
	protected void initializeMultiInt()
	{
		IAllocatableOptionSource allocatableOptionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		this.optChkMultiTXI = allocatableOptionSource.getOption("MultiIntTXIEnable");
		this.optChkMultiTEI = allocatableOptionSource.getOption("MultiIntTEIEnable");
		this.optChkMultiRXI = allocatableOptionSource.getOption("MultiIntRXIEnable");
		this.optChkMultiEEI = allocatableOptionSource.getOption("MultiIntEEIEnable");
	}

	
	protected void initializeUIMultiInt()
	{
		// Unlike the other checkboxes, which bind an "Enable" item, these bind each option's
		// "Check" item.
		new CheckButtonBindingItem(this.chkMultiTXI, this.optChkMultiTXI.getItem("Check"));
		new CheckButtonBindingItem(this.chkMultiTEI, this.optChkMultiTEI.getItem("Check"));
		new CheckButtonBindingItem(this.chkMultiRXI, this.optChkMultiRXI.getItem("Check"));
		new CheckButtonBindingItem(this.chkMultiEEI, this.optChkMultiEEI.getItem("Check"));
	}

	/**
	 * Nothing is released here; the binding objects created in initializeUI are not kept in
	 * fields.
	 */
	protected void deinitializeOption()
	{
	}

	protected void deinitializeUI()
	{
	}
}
