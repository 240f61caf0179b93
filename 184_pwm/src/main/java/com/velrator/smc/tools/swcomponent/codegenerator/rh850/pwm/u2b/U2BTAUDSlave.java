/*
 * Configures one slave channel of a PWM setup. It supplies its composite source, binding id, id,
 * name and type, and sets a parent condition built from its channel number. When its options are
 * set up, it renames the interrupt-enable option and gives the duty value option a default of 0
 * and a calculator. The interrupt number option is shown only on unit 3, where its items are named
 * from offsets added to the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.DutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui.U2BTAUDSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BTAUDSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new U2BTAUDSlaveComositeSource(this);
	}
	
	@Override
	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip2.taud.u2b";
	}
	
	@Override
	public String getId() {
		// The Level1 channel is the suffix, so channel 4 gives "SLAVE4"; getName uses the same
		// suffix.
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public String getName() {
		return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
	}


	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent, allocator);
		// The Level1 channel must be numeric, otherwise parseInt throws NumberFormatException.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	@Override
	public String getType() {
		return "SLAVE";
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);	
			Option opintvalue = optionSource.getOption("dutyvalue");
			Option opintenable = optionSource.getOption("slaveIntEnable");
			if (opintenable!=null)
			{
				// Replaces every "#n" in the option name with "TAUD"; this is skipped when the
				// option is absent.
				opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
			}
			opintvalue.getAnyItem("dutyvalue").setDefaultValue(0L);
			opintvalue.getAnyItem("dutyvalue").setValueCalculator(new DutyvalueCalculator());
			int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
			// Only unit 3 unmasks the interrupt number option and renames its items; every other
			// unit masks it.
			if (unitNo == 3){
				Option IntNumSelect = optionSource.getAnyOption("interruptNumber");
				IntNumSelect.setMasked(false);
				int i = 0;
				for(IItem item: IntNumSelect.getItems())
				{
					item.setName(this.getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i));
					i++;
				}
			}
			else
			{
				optionSource.getAnyOption("interruptNumber").setMasked(true);
			}
	}
	
	/**
	 * Adds an offset chosen by index. For example, channel 5 gives 384 at index 0, 510 at index 1
	 * and 798 at index 2, while channel 12 at index 2 gives 817. Any other index returns "0".
	 */
	private String getInterruptChannel(int channel, int index)
	{
		int intChannel = 0;
		if (index == 0)
		{
			intChannel = channel + 379;
		}
		else if (index == 1)
		{
			intChannel = channel + 505;
		}
		else if (index == 2)
		{
			if (channel < 12)
			{
			    intChannel = channel + 793;
			}else{
				intChannel = channel + 805;
			}
		}
		return String.valueOf(intChannel);
	}
}
