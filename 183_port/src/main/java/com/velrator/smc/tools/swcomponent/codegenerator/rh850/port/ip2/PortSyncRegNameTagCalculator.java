package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortSyncRegNameTagCalculator Class is an implementing class of TagValueCalculator.
 * It returns the register name of the first enabled Port channel that has an item in use. 
 */
public class PortSyncRegNameTagCalculator extends AbstractTagValueCalculator {      

	/* To get the use status of Port Channel option. 
	 * @param  options(options of Port Item)            
	 * @return boolean                                   
	 */
	protected boolean getinuse(IAllocatableOptionSource options){     
		// In use if UseStatus is not "Unuse". An unused pin still counts if it selects a resistor
		// other than resistorUnuse or an input buffer other than shmt1Item.
		if(!options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")){
			return true;
		}else {
			if(options.getOption("resistorstatus") != null && !options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")){
				return true;
			}else if(options.getOption("inputbuffer") != null && !options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item")){
				return true;
			}
		}
		return false;
	}  

	/* To get the select result of value.
	 * @param  portmode - String        
	 * @param  channel  - String                  
     * @return String                      
	 */
	protected String getResult(String portmode, String channel) {		
		// For example, IPORT with channel "0" gives "PORT0.IPIBC0.UINT16". JPORT yields an 8-bit
		// access, and any unlisted mode falls through to PM.
		if(portmode.equalsIgnoreCase("IPORT")){
			return "PORT0.IPIBC"+channel+".UINT16";
		}else if(portmode.equalsIgnoreCase("JPORT")){
			return "JPORT0.JPM"+channel+".UINT8";
		}else if(portmode.equalsIgnoreCase("APORT")){
			return "PORT0.APM"+channel+".UINT16";   
		}else{   
			return "PORT0.PM"+channel+".UINT16";
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

		// The first enabled channel, in child order, that has an in-use item decides the result.
		// Later channels are ignored.
		for(Allocatable child : allocator.getChildren()){
			if(child instanceof AbstractPortChan){
				AbstractPortChan chan = (AbstractPortChan)child;
				String portmode = chan.getPortMode(); 
				// Same id rule as the check item: port mode + Level1 channel + "_Check".
				Allocatable allocatorcheck = chan.getParent().getChild(portmode + chan.getChannel(ChannelLevel.Level1)+"_Check");
				IAllocatableOptionSource optionSource = allocatorcheck.getAdapter(IAllocatableOptionSource.class);
				if(optionSource.getOption("PortnEnable").getSelection().getId().equalsIgnoreCase("Enable")){
					for(Allocatable item:chan.getChildren()){
						IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
						if(getinuse(options)){
							return getResult(portmode,chan.getChannel(ChannelLevel.Level1));
						}
					}
				}
			}
		}
		// Sentinel returned when no enabled channel has an item in use.
		return "compontnotinuse";
	}
}
