package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator for high-Low measure Mini tool to calculate NFENn bit value of the composite driver and associated channel.
 * 
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Get value of NFENn bit to enable a selected external input signal noise filter or not.
     * When an external input signal noise filter is used, the selected channel filter is used.
     * Noise filter of channel has its bit according to following table:
     * --------------------------------------------------------------------------------------
     *  Channel                      bit position in TNFEN register                    
     * --------------------------------------------------------------------------------------
     * 1  Noise filter of input signal of channel 1 is selected --> bit n [1] set to 1
     * 3  Noise filter of input signal of channel 3 is selected --> bit n [3] set to 1
     * ......
     * 
     * Channel_number --> bit [Channel_number] set to 1.
     * 
     * For example: when channel is 1, bit 1 will be set to 1.
     * 
     * @return NFENn bit value
     */
	@Override
	public String getValue()
    {
        // The channel must be a decimal string, or parsing throws.
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // One bit is set at the channel position, as two hex digits with no prefix: channel 3
        // gives "08" and channel 7 gives "80". From channel 8 on, the result grows to three digits
        // rather than being cut. This differs from ChannelTagValueCalculator only in width.
        return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
