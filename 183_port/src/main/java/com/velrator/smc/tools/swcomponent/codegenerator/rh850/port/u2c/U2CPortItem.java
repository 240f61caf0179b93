/*
 * Represents one pin of a port channel. After the base option setup it adjusts a few options for
 * specific pins: the high drive-strength label for channel 20 pins, an output-high default for
 * PORT 06 pin 10 and 27 pin 0, and a pull-up default for JPORT 0 pins 0 and 2. It also unmasks
 * pinlevel when the pin info reports an open-drain register error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui.U2CPortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2CPortItem extends AbstractPortItem
{
	/**
	 * Compared case-sensitively, so only the exact text "true" counts.
	 */
	private static final String TRUE = "true";

	
	public U2CPortItem(String portmode)
	{
		this.portmode=portmode;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CPortItemCompositeSource(this);
	}
	
	protected String getBindingId()
	{
		return U2CConstants.PORTITEM_BINDINGID;
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{		
		super.initializeOptionSource(optionSource);
		
		//drive strength display for port20_0, port20_1, port20_12 and port20_13
		Option option = optionSource.getOption("drivestrength");
		// Channels are compared as exact strings, so a Level1 of "020" or a Level2 of "00" would
		// not match.
		if(("20".equals(getChannel(ChannelLevel.Level1))  &&
				("0".equals(getChannel(ChannelLevel.Level2))||
				 "1".equals(getChannel(ChannelLevel.Level2))||
				 "12".equals(getChannel(ChannelLevel.Level2))||
				 "13".equals(getChannel(ChannelLevel.Level2)))))
			{
				changeDriveDisplay(option);
			}	
		
		//OpenDrain control
		setErrorInOpenDraincontrol();
	
		
		//Modify port6_10 and port27_0 
		if (("PORT".equals(portmode)  && 
				(("06".equals(getChannel(ChannelLevel.Level1)) &&
				"10".equals(getChannel(ChannelLevel.Level2)))||
				 ("27".equals(getChannel(ChannelLevel.Level1)) && 
						"0".equals(getChannel(ChannelLevel.Level2))))))
		{
			 // Both the default and the current selection are set, so the pin starts as an output.
			 // The drive-strength option read above is also set to "highItem".
			 Option optStatus = options.getOption("UseStatus");
			 optStatus.setDefaultSelection("Out"); 
			 optStatus.setSelection("Out");
			 
			 option.setDefaultSelection("highItem");
			 option.setSelection("highItem");
		}
		
		//Modify port0_0 and port0_2 pull_up
		if (("JPORT".equals(portmode) && 
			("0".equals(getChannel(ChannelLevel.Level1)))&&
					("0".equals(getChannel(ChannelLevel.Level2)) ||
					 "2".equals(getChannel(ChannelLevel.Level2))
					)))
		{
		 Option optResistorstatus = options.getOption("resistorstatus");
		 optResistorstatus.setDefaultSelection("resistorPullup"); 
		 optResistorstatus.setSelection("resistorPullup");	
		}
	}
	
	protected void setErrorInOpenDraincontrol()
	{
		// Any other value, including null, leaves pinlevel's masking as the base setup left it.
		if(TRUE.equals(pininfor.getErrorInOpenDrainRegister()))
		{
			options.getAnyOption("pinlevel").setMasked(false);
		}

	}
	

	
	/**
	 * String.replace changes every '2' in the high item's name to '1', e.g. "x2" becomes "x1". A
	 * missing option or a missing "highItem" leaves everything unchanged.
	 */
	private void changeDriveDisplay(Option option){
			
		if (option == null )return;
		
			Item item = option.getItem("highItem");
			
				if (item != null )
				{
					String itemname = item.getName().replace("2", "1");
					item.setName(itemname );
				}	
	}
	
	

}
