/*
 * Configures one slave channel of the U2C TAUD triangle PWM with dead time. Its id and name come
 * from the level-1 channel string. Initialization ties it to its parent through a
 * ParentAllocatableCondition on that channel number. Its option source is then adjusted by channel
 * parity. It also supplies the slave settings panel and checks for a TAUD0, TAUD1 or TAUD2
 * peripheral carrying the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui.U2CSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2CTAUDSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CSlaveComositeSource(this);
	}

  protected String getBindingId() {
		return U2CTrianglePWMCDTonstants.BINDINGTAUDSLAVEID;
	}

	@Override
  public String getId() {
		// For channel "3" the id is "SLAVE3"; the id and the name are built from the same channel
		// string.
		return "SLAVE" + this.getChannel(ChannelLevel.Level1);
	}
	
  public String getName() {
		return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
	}
	
	@Override
  public String getType() {
		return "SLAVE";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The level-1 channel must be a decimal integer string, or parseInt throws
		// NumberFormatException.
		this.setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		(optionSource.getAnyOption("interruptNumber")).setMasked(true);

		// None of these five options is null-checked, so the option source must define all of
		// them.
		Option opdtime = optionSource.getOption("dtvalue");
		Option opdtimeunit = optionSource.getOption("dtvalueUnit");
		Option opduty = optionSource.getOption("dutyvalue");
		Option opnpunit = optionSource.getOption("npvalueUnit");
		Option opdtooutput = optionSource.getOption("dtoutput");

		// Even channels take the duty setting, odd channels the dead time setting
		String channelNo = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo);
		// For channel 4, 4 % 2 == 0, so the dead time fields are masked and dtoutput becomes
		// "dtoutan". Channel 5 instead masks the duty and npvalueUnit fields and selects
		// "dtoutar".
		if (channelNOint % 2 == 0) {
			opdtime.setMasked(true);
			opdtimeunit.setMasked(true);
			opduty.setMasked(false);
			opnpunit.setMasked(false);
			opdtooutput.setSelection("dtoutan");
		} else {
			opdtime.setMasked(false);
			opdtimeunit.setMasked(false);
			opduty.setMasked(true);
			opnpunit.setMasked(true);
			opdtooutput.setSelection("dtoutar");
		}
	}
	

	@Override
	protected boolean getcontainsPeripheralTAUD(
			IAllocatablePeripheralSource peripheralSource, String channelnum) {
		// For channelnum "5" this checks "TAUD05", "TAUD15" and "TAUD25". The || chain stops at
		// the first one found, so the result is true if any of them exists.
		String TAUD0name = "TAUD0"+channelnum;
		String TAUD1name = "TAUD1"+channelnum;
		String TAUD2name = "TAUD2"+channelnum;
		if (peripheralSource.containsPeripheral(TAUD0name)
				|| peripheralSource.containsPeripheral(TAUD1name)
				|| peripheralSource.containsPeripheral(TAUD2name)) {
			return true;
		}
		return false;
	}
}
