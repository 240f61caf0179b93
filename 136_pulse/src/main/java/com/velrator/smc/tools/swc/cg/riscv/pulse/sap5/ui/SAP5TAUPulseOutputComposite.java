/*
 * Pulse output settings panel for the SAP5 TAU. It disposes the slave channel radio buttons that
 * do not apply to the channel at ChannelLevel.Level1 before the inherited UI setup runs. For
 * channels 0 and 2, a button is disposed when the SelSlave option lacks the matching item. For
 * channels 4 and 6, a fixed set of buttons is disposed without any option lookup.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUPulseOutputComposite extends PulseOutputComposite
{
	public SAP5TAUPulseOutputComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI()
	{
		// Disposal runs before super.initializeUI, so the inherited setup runs with the unneeded
		// buttons already disposed.
		disposeSlave();
		super.initializeUI();
	}

	protected void disposeSlave()
	{
	    // dispose slave channel
	    if(this.getAllocatable().getChannel(ChannelLevel.Level1).equals("0"))
	    {
	        disposeTau00SlaveChans();
	    }

	    else if(this.getAllocatable().getChannel(ChannelLevel.Level1).equals("2"))
	    {
	        disposeTau02SlaveChans();

	    }
	    else if(this.getAllocatable().getChannel(ChannelLevel.Level1).equals("4"))
        {
	        disposeTau04SlaveChans();
        }
	    else if(this.getAllocatable().getChannel(ChannelLevel.Level1).equals("6"))
	    {
	        disposeTau06SlaveChans();
	    }

	}

	protected void disposeTau00SlaveChans()
	{
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption optSlaveChans = optionSource.getOption("SelSlave");
        // A null item means the option offers no such slave choice, so its radio button is
        // removed; rdoSlaveChannel3 is not checked in this method and stays.
        if(optSlaveChans.getItem("slavechannel1") == null)
        {
            rdoSlaveChannel1.dispose();
        }
        if(optSlaveChans.getItem("slavechannel2") == null)
        {
            rdoSlaveChannel2.dispose();
        }
        if(optSlaveChans.getItem("slavechannel4") == null)
        {
            rdoSlaveChannel4.dispose();
        }
        if(optSlaveChans.getItem("slavechannel5") == null)
        {
            rdoSlaveChannel5.dispose();
        }
        if(optSlaveChans.getItem("slavechannel6") == null)
        {
            rdoSlaveChannel6.dispose();
        }
        if(optSlaveChans.getItem("slavechannel7") == null)
        {
            rdoSlaveChannel7.dispose();
        }
	}

	protected void disposeTau02SlaveChans()
	{
        // Buttons 1 and 2 are removed unconditionally and button 3 stays, while buttons 4 to 7
        // depend on the option items in the same way as for channel 0.
        rdoSlaveChannel1.dispose();
        rdoSlaveChannel2.dispose();
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption optSlaveChans = optionSource.getOption("SelSlave");
        if(optSlaveChans.getItem("slavechannel4") == null)
        {
            rdoSlaveChannel4.dispose();
        }
        if(optSlaveChans.getItem("slavechannel5") == null)
        {
            rdoSlaveChannel5.dispose();
        }
        if(optSlaveChans.getItem("slavechannel6") == null)
        {
            rdoSlaveChannel6.dispose();
        }
        if(optSlaveChans.getItem("slavechannel7") == null)
        {
            rdoSlaveChannel7.dispose();
        }
	}

	protected void disposeTau04SlaveChans()
	{
	    // Buttons 1 to 4 are removed without consulting the SelSlave option.
	    rdoSlaveChannel1.dispose();
	    rdoSlaveChannel2.dispose();
        rdoSlaveChannel3.dispose();
        rdoSlaveChannel4.dispose();
	}

	protected void disposeTau06SlaveChans()
	{
	    // Buttons 1 to 6 are removed without an option lookup, and rdoSlaveChannel7 is left in
	    // place.
	    rdoSlaveChannel1.dispose();
	    rdoSlaveChannel2.dispose();
	    rdoSlaveChannel3.dispose();
	    rdoSlaveChannel4.dispose();
	    rdoSlaveChannel5.dispose();
	    rdoSlaveChannel6.dispose();
	}
}
