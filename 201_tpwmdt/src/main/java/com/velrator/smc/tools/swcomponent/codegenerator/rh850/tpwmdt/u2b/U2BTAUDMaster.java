/*
 * Supplies the master side of an RH850 U2B triangle-PWM-with-dead-time setup on the TAUD timer,
 * keyed by the channel number at ChannelLevel.Level1. After the base initialize, the master is
 * tied to a ParentAllocatableMasterCondition for that channel. While its options are built, the
 * interrupt-number option is shown and its items are renamed only when the Level0 channel is "3".
 * The class also reports whether any of the TAUD0 to TAUD3 units holds the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui.U2BMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BTAUDMaster extends AbstractMaster
{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2b.taudmaster";
	}

	@Override
	public String getId() {
		// The ID is "MASTER" followed by the Level1 channel, so channel 4 gives "MASTER4".
		return "MASTER" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The condition is set after super.initialize and parses the Level1 channel as a decimal
		// int. A non-numeric channel throws NumberFormatException.
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	public String getName() {
		// The "#n" placeholder in the message text is replaced by the Level1 channel number.
		return Messages.tabmaster.replace("#n",getChannel(ChannelLevel.Level1)); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "MASTER"; //$NON-NLS-1$
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Any Level0 channel other than "3" leaves the interrupt-number option masked.
		if("3".equals(getChannel(ChannelLevel.Level0))){
			Option IntNumSelect = optionSource.getAnyOption("interruptNumber");
			IntNumSelect.setMasked(false);
			
			int i = 0;
			// Each item is renamed in iteration order, and its position is passed as the index to
			// getInterruptChannel.
			for(IItem item : IntNumSelect.getItems()){
				item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)),i));
				i++;
			}
		}else{
			optionSource.getAnyOption("interruptNumber").setMasked(true);
		}
	}
	
	@Override
	protected boolean getcontainsPeripheralTAUD(IAllocatablePeripheralSource peripheralSource,String channelnum){
		// TAUD channel name for each unit
		String TAUD0name = "TAUD0" + channelnum;
		String TAUD1name = "TAUD1" + channelnum;
		String TAUD2name = "TAUD2" + channelnum;
		String TAUD3name = "TAUD3" + channelnum;
		// The method returns true when at least one unit has the channel. For channelnum "2", it
		// checks "TAUD02", "TAUD12", "TAUD22" and "TAUD32".
		if (!peripheralSource.containsPeripheral(TAUD0name) && !peripheralSource.containsPeripheral(TAUD1name)
				&& !peripheralSource.containsPeripheral(TAUD2name) && !peripheralSource.containsPeripheral(TAUD3name)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Index 0 gives channel+379, so channel 4 gives 383. Index 1 gives channel+505, which is 509
	 * for channel 4. Index 2 gives channel+793 below channel 12 and channel+805 from 12 up, so
	 * channel 12 gives 817. Any other index leaves the value at 0.
	 */
	private String getInterruptChannel(int channel,int index){
		int intChannel = 0;
		// Interrupt number for the channel, by item index
		
		if(index==0){
			intChannel = channel + 379;
		}else if(index==1){
			intChannel = channel + 505;
		}else if(index==2){
			if(channel < 12){
				intChannel = channel + 793;
			}else{
				intChannel = channel + 805;
			}
		}
		return String.valueOf(intChannel);
	}
}
