/*
 * Chooses the register name for a port tag. getValue walks the port channels under the tag's
 * allocatable and skips any channel whose <mode><channel>_Check sibling does not select Enable for
 * PortnEnable. In each enabled channel, pin 6 of channel 8 is tested with getResetPinInuse and
 * every other pin with getinuse. The first pin in use yields getResult's name for that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortSyncRegNameTagCalculator extends AbstractTagValueCalculator {

	/**
	 * if used,return true;else return false.
	 * 
	 */
	private boolean getinuse(IAllocatableOptionSource optionSource){
		//use status.
		IOption option=optionSource.getOption("UseStatus");
		// A pin counts as used once any option leaves its idle choice: UseStatus other than Unuse,
		// resistorstatus other than resistorUnuse, or inputbuffer other than shmt4Item. Missing
		// resistorstatus or inputbuffer options are skipped, but UseStatus must exist.
		if(!option.isActive("Unuse"))
			return true;
		//resistor status
		option=optionSource.getOption("resistorstatus");
		if(option!=null&&!option.isActive("resistorUnuse"))
			return true;
		//input buffer
		option=optionSource.getOption("inputbuffer");
		if(option!=null&&!option.isActive("shmt4Item"))
			return true;
		
		return false;
	}
	/**
	 * if used,return true;else return false.
	 * 
	 */
	private boolean getResetPinInuse(IAllocatableOptionSource optionSource){
		//use status
		IOption option=optionSource.getOption("UseStatus");
		// Any UseStatus other than Out counts at once. An Out pin counts only if bidirectionalUse,
		// Output1Use, opendrainUnuse or highItem is active in its option.
		if(!option.isActive("Out"))
			return true;
		//bidirectional
		option=optionSource.getOption("bidirectional");
		if(option!=null&&option.isActive("bidirectionalUse"))
				return true;
		//output1
		option=optionSource.getOption("Output1");
		if(option!=null&&option.isActive("Output1Use"))
				return true;
		//open drain
		option=optionSource.getOption("Opendrain");
		if(option!=null&&option.isActive("opendrainUnuse"))
				return true;
		//drive strength
		option=optionSource.getOption("drivestrength");
		if(option!=null&&option.isActive("highItem"))
				return true;
		return false;
	}
	private String getResult(String portmode,String channel){
		// The comparison ignores case. Mode JPORT with channel 0 gives JTAG.JPM0, and any mode
		// other than IPORT, JPORT or APORT falls back to PORT.PM<channel>.
		if(portmode.equalsIgnoreCase("IPORT"))
			return "PORT.IPIBC"+channel;
		else if(portmode.equalsIgnoreCase("JPORT"))
			return "JTAG.JPM"+channel;
		else if(portmode.equalsIgnoreCase("APORT"))
			return "PORT.APM"+channel;
		else
			return "PORT.PM"+channel;
	}

	@Override
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		// traverse the children of port component
		for (Allocatable child : allocator.getChildren()) {
			if (child instanceof AbstractPortChan) {
				AbstractPortChan chan =(AbstractPortChan) child;
				String portmode = chan.getPortMode();
				// The check sibling name joins mode and level-1 channel, so mode APORT with
				// channel 0 looks up APORT0_Check.
				Allocatable allocatorcheck = chan.getParent().getChild(portmode
						+ chan.getChannel(ChannelLevel.Level1) + "_Check");
				IAllocatableOptionSource optionSource = allocatorcheck.getAdapter(IAllocatableOptionSource.class);
				
				if (optionSource.getOption("PortnEnable").getSelection().getId()
						.equalsIgnoreCase("Enable")) {
					// traverse the children of each channel
					for (Allocatable item : child.getChildren()) {
						IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
						// Only the pin with level-1 channel 8 and level-2 channel 6 uses the
						// output-side rules. All other pins use the idle-input rules.
						if(item.getChannel(ChannelLevel.Level1).equals("8")&&item.getChannel(ChannelLevel.Level2).equals("6")){
							if(this.getResetPinInuse(options))
								return this.getResult(portmode,chan.getChannel(ChannelLevel.Level1));								
						}else{
							if(this.getinuse(options))
								return this.getResult(portmode,chan.getChannel(ChannelLevel.Level1));
						}
		
					}

				}
			}

		}
		// Returned when no enabled channel has a pin in use, including when there are no channels
		// at all.
		return "compontnotinuse";
	}
}
