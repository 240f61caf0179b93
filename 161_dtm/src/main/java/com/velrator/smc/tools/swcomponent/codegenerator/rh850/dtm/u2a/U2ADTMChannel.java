/*
 * A single U2A DTM channel, identified as "Channel" plus its Level2 number. initializeOption
 * tailors the channel's options by two numbers. One is the channel's own Level2 number; the other
 * is the parent DTM's Level1 number, parsed as an int. Together they rename placeholders in item
 * names or mask items and whole options. Four option ids are each tested independently.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.AbstractDTMChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui.U2ADTMChannelCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ADTMChannel extends AbstractDTMChannel {
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ADTMChannelCompositeSource(this);
	}
	@Override
	protected String getBindingId() {
		return U2ADTMConstants.BINDINGCHANNELID;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {
		// For example, Level2 "2" gives "Channel2"; id, name and type are all built the same way.
		return "Channel"+this.getChannel(ChannelLevel.Level2);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	@Override
	public String getName() {
		return "Channel"+this.getChannel(ChannelLevel.Level2);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {
		return "Channel"+this.getChannel(ChannelLevel.Level2);
	}
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.AbstractDTMChannel#initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initializeOption(Option option) {
		// The parent's Level1 number decides the odd/even cases below; both numbers must parse as
		// integers or NumberFormatException is thrown.
		Allocatable pllocatable = this.getParent().getAdapter(Allocatable.class);
		String channelNo = this.getChannel(ChannelLevel.Level2);
		String parentNo1 = pllocatable.getChannel(ChannelLevel.Level1);
		
		int channelNOint = Integer.parseInt(channelNo);
		int parentNoint = Integer.parseInt(parentNo1);
		int channelNOintn = channelNOint-1;
		if ("opinput1select".equals(option.getId())) {
			String itemsotext = option
					.getItem("itemsignalout2")
					.getName();
			// Odd parent: channel 0 takes "#n" = 3, others take channel - 1 (channel 2 gives 1).
			// Even parent: channel 0 masks the item, others take channel - 1.
			if ((parentNoint % 2 == 1)) {
				if(channelNOint==0)
				{
					option.getItem("itemsignalout2").setName(
							itemsotext.replace("#n",
									Integer.toString(3)));
				}
				else
				{
					option.getItem("itemsignalout2").setName(
							itemsotext.replace("#n",
									Integer.toString(channelNOintn)));
				}
			}
			else 
			{
				if(channelNOint!=0)
				{
					option.getItem("itemsignalout2").setName(
							itemsotext.replace("#n",
									Integer.toString(channelNOintn)));
				}
				else
				{
					option.getItem("itemsignalout2").setMasked(true);
				}
			}
		}
		if("opputput1fs".equals(option.getId()))
		{
			String itemxortext = option
					.getItem("itemxor")
					.getName();
			String itemandtext = option
					.getItem("itemand")
					.getName();
			// Non-zero channels replace "#y" with "/OUT" plus channel - 1, so channel 3 gives
			// "/OUT2".
			if(channelNOint!=0)
			{
				option.getItem("itemxor").setName(
						itemxortext.replace("#y",
								"/OUT"
										+ Integer.toString(channelNOintn)));
				option.getItem("itemand").setName(
						itemandtext.replace("#y", "/OUT"
								+ Integer.toString(channelNOintn)));
			}
			else
			{
				// Channel 0 on an odd parent uses "/OUT3"; on an even parent the placeholder is
				// simply removed.
				if(parentNoint%2==1)
				{
					option.getItem("itemxor").setName(
							itemxortext.replace("#y",
									"/OUT3"));
					option.getItem("itemand").setName(
							itemandtext.replace("#y", "/OUT3"));	
				}
				else
				{
					option.getItem("itemxor").setName(
							itemxortext.replace("#y",
									""));
					option.getItem("itemand").setName(
							itemandtext.replace("#y", ""));
				}
			}		
		}
		if("opcroossdt".equals(option.getId()))
		{
			// Even channels 0 and 2 mask the whole "opcroossdt" option; odd channels 1 and 3 keep
			// it.
			if(channelNOint%2==0)
			{
				option.setMasked(true);
			}	
		} 
		if("opinputss".equals(option.getId()))
		{
			// Only channel 0 masks "opinputss".
			if(channelNOint==0)
			{
				option.setMasked(true);
			}	
		} 
	}
}
