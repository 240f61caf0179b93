/*
 * Adapts the inherited RIIC slave-mode settings panel to RX130. initializeUI rewrites two label
 * texts with the Level0 channel and narrows the bit-rate combo items by mode and channel. It then
 * re-runs the clock listener and registers the inherited listeners on the widgets.
 * calculateBitrateRange replaces the inherited limits with the RX130 formulas and clamps, and
 * stores them in bitrateMin and bitrateMax.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.RIICComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class inherits from RIICComposite. 
 * Define UI for RX130RIICComposite.
 * 
 */
public class RX130RIICComposite extends RIICComposite
{
	
	
	/**
	 * Constructor of RX130RIICComposite Class.
	 * 
	 * @param parent 
	 * 				the parent of this composite
	 * @param style
	 *				composite style
	 */
	public RX130RIICComposite(Composite parent, int style) 
	{
	    super(parent, style);
	}
	
	/**
	 * Only the label texts are changed; no widget is removed, despite the method name.
	 */
	protected void removeRX130RIICUIItems()
	{
		lblEndInterr.setText(Messages.riic_InterTranEndfor130.replace("#x", getAllocatable().getChannel(ChannelLevel.Level0)));
		// "#x" in the messages takes the Level0 channel, e.g. channel "0" gives the text with "0"
		// in its place.
		lblGroupBL1.setText(Messages.riic_EEIfor130.replace("#x", getAllocatable().getChannel(ChannelLevel.Level0)));
	}
	
	@Override
	protected void initializeUI()
	{
		// Replaces two inherited label texts with the RX130 wording; the channel comes from the
		// allocatable, which is set once initialize runs.
		removeRX130RIICUIItems();
		// In I2C mode only channel 0 gets a new list, and other channels keep the inherited items;
		// any other mode drops the higher rates and offers 10, 50 and 100.
		if(optMode.getSelection().getId().equals("I2CMode"))
		{
			if("0".equals(getAllocatable().getChannel(ChannelLevel.Level0)))
			{
				// channel 0 also supports 400 kbit/s
				cmbBraudrate.setItems(new String[]{"10", "50", "100", "400"});
				// The clock listener is called directly with a null event, so values that depend
				// on the bit rate are recomputed against the new item list.
				optBitrateClockListener.selectionChanged(null);
			}
		}
		else
		{
			cmbBraudrate.setItems(new String[]{"10", "50", "100"});
			optBitrateClockListener.selectionChanged(null);
		}
		
		// Listeners are attached only after the items are set and the clock listener has run.
		cmbBraudrate.addSelectionListener(cmbBitrateListener);
		cmbBraudrate.addModifyListener(cmbBitrateModifyListener);
		cmbBraudrate.addMouseListener(cmbBitrateDoubleClickListener);
		btnSlaveAddress0.addSelectionListener(btnSlaveAddress0SelectionListener);
		btnSlaveAddress1.addSelectionListener(btnSlaveAddress1SelectionListener);
		btnSlaveAddress2.addSelectionListener(btnSlaveAddress2SelectionListener);
		cmbAddressFormat0.addSelectionListener(cmbAddressFormat0SelectionListener);
		cmbAddressFormat1.addSelectionListener(cmbAddressFormat1SelectionListener);
		cmbAddressFormat2.addSelectionListener(cmbAddressFormat2SelectionListener);
		btnCallAddressEnable.addSelectionListener(btnCallAddressEnableSelectionListener);
		btnIDDeteEnable.addSelectionListener(btnIDDeteEnableSelectionListener);
		btnNoiseEnable.addSelectionListener(btnNoiseEnableSelectionListener);
		cmbNoiseFilterStage.addSelectionListener(cmbNoiseFilterStageSelectionListener);
		btnSDADelay.addSelectionListener(btnSDADelaySelectionListener);
		cmbSDACounterClock.addSelectionListener(cmbSDACounterClockSelectionListener);
		cmbSDACounterValue.addSelectionListener(cmbSDACounterValueSelectionListener);
		btnTimeoutFunc.addSelectionListener(btnTimeoutFuncSelectionListener);
		cmbDeteCondition.addSelectionListener(cmbDeteConditionSelectionListener);
		cmbDeteTime.addSelectionListener(cmbDeteTimeSelectionListener);
		btnSlaveLostDeteEnable.addSelectionListener(btnSlaveLostDeteEnableSelectionListener);
		btnNACKDeteEnable.addSelectionListener(btnNACKDeteEnableSelectionListener);
		btnTransferReceEnable.addSelectionListener(btnTransferReceEnableSelectionListener);
		btnSTI.addSelectionListener(btnSTISelectionListener);
		btnSPI.addSelectionListener(btnSPISelectionListener);
		btnNAKI.addSelectionListener(btnNAKISelectionListener);
		btnTMOI.addSelectionListener(btnTMOISelectionListener);
		btnALI.addSelectionListener(btnALISelectionListener);
		btnTransEnd.addSelectionListener(btnTransEndSelectionListener);
		btnReceiveEnd.addSelectionListener(btnReceiveEndSelectionListener);
		btnReceiveError.addSelectionListener(btnReceiveErrorSelectionListener);
		cmbTXI.addSelectionListener(cmbTXISelectionListener);
		cmbTEI.addSelectionListener(cmbTEISelectionListener);
		cmbRXI.addSelectionListener(cmbRXISelectionListener);
		cmbGroupBL1.addSelectionListener(cmbGroupBL1SelectionListener);
		//group "Set slave Address"
		textAddress0.addModifyListener(txtAddress0ModifyListener);
		textAddress0.addMouseListener(txtAddress0MouseListener);
		textAddress1.addModifyListener(txtAddress1ModifyListener);
		textAddress1.addMouseListener(txtAddress1MouseListener);
		textAddress2.addModifyListener(txtAddress2ModifyListener);
		textAddress2.addMouseListener(txtAddress2MouseListener);
		
		//SMBus
		if(isSMBus)
		{
			//host detect enable
			btnHotDeteEnable.addSelectionListener(btnHotDeteEnableSelectionListener);
		}
	}
	@Override
	protected void calculateBitrateRange(double frequency) 
	{
	    // The minimum uses a divider of 8192 and the maximum a divider of 2, each with a fixed
	    // added term; with frequency 32000000 the minimum is 1/(0.256+0.0013), about 3.8865.
	    bitrateMin = (1 / ((8192 / (frequency / 1000)) + 0.0013));
	    bitrateMax = (1 / ((2 / (frequency / 1000)) + 0.0013));
	    if(optMode.getSelection().getId().equals("I2CMode"))
	    {
	    	bitrateMax = (1 / ((2 / (frequency / 1000)) + 0.0013));
	    	// Above 100 the smaller added term is used; with frequency 32000000 the maximum goes
	    	// from about 733.9 to 1/0.0006625, about 1509.4, and is then capped at 400.
	    	if(100 < bitrateMax)
	    	{
	    		bitrateMax = (1 / ((2 / (frequency / 1000)) + 0.0006));
	    	}
	    	if(bitrateMax > 400)
	    	{
	    		bitrateMax = 400;
	    	}
	    	if(bitrateMin < 1)
	    	{
	    		bitrateMin = 1;
	    	}
	    }
	    else
	    {

	    	// Outside I2C mode the range is clamped to 10 to 100, so the same frequency gives 10
	    	// and 100.
	    	if(bitrateMin < 10)
	    	{
	    		bitrateMin = 10;
	    	}
	    	if(bitrateMax > 100)
	    	{
	    		bitrateMax = 100;
	    	}
	    }
	    // Both limits are rounded to three decimals, so about 3.8865 becomes 3.887.
	    bitrateMin = Math.round(bitrateMin * 1000) / (double) 1000;
	    bitrateMax = Math.round(bitrateMax * 1000) / (double) 1000;
	}
	
}
