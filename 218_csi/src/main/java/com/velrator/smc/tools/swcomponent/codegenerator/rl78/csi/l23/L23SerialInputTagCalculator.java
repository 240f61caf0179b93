/*
 * Builds tag text for the serial clock and serial data input selections of the level-2 channel,
 * looking the options up through the allocatable's option source. Unknown tag ids, missing or
 * disabled options, and unmatched channels all give "xxx".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23SerialInputTagCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		String channel =  getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		String tagID = getTag().getId();
		String tagReturnValue = "xxx";
		int selcectionInput = 0;
		
		//Get the serial input options
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption inputSCKmn_option  =  optionSource.getOption(L23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		IOption optSerialDataInput  =  optionSource.getOption(L23CSIModeConstants.OPT_SERIALDATAINPUT);
		
		if(L23CSIModeConstants.OPT_SERIALCLOCKINPUT.equals(tagID)) {
			if(inputSCKmn_option == null || !inputSCKmn_option.getEnabled()) {
				return tagReturnValue;
			}
			// The selection's input string must be an integer, or parseInt throws. The value is
			// shifted by channel: input 1 on channel 00 becomes 1<<3 = 8, printed as "08", giving
			// "_08_SAU_CSI00_CLOCK_" plus the selection name.
			selcectionInput = Integer.parseInt(inputSCKmn_option.getSelection().getInput());
			if(L23CSIModeConstants.CHANNEL_0.equals(channel)){
				selcectionInput = selcectionInput <<3; 
			}			
			else if("01".equals(channel)){
				selcectionInput = selcectionInput <<6;
			}

			// Channels other than 00 and 01 keep the value unshifted before it is formatted as two
			// hex digits.
			String sInput = String.format(Locale.ENGLISH,"%02X", selcectionInput);
			tagReturnValue = "_" + sInput +"_SAU_CSI"+ channel + "_CLOCK_" + inputSCKmn_option.getSelection().getName();
		}

		else if(L23CSIModeConstants.OPT_SERIALDATAINPUT.equals(tagID)) {
			if(optSerialDataInput == null || !optSerialDataInput.getEnabled()) {
				return tagReturnValue;
			} 
			// The ELCL data selection uses fixed strings for channels 00 and 01; on any other
			// channel it leaves "xxx".
			if("itemELCL".equals(optSerialDataInput.getSelection().getId())){
				if(L23CSIModeConstants.CHANNEL_0.equals(channel)){
					tagReturnValue ="_04_SAU_CSI00_DATA_ELCL";			}
				else if("01".equals(channel)){
					tagReturnValue ="_20_SAU_CSI01_DATA_ELCL";
				}							
			}
			else {			
				// Any other data selection gets a zero field followed by the channel and selection
				// name, for example "_00_SAU_CSI01_DATA_" plus the name.
				tagReturnValue = "_00_SAU_CSI"+ channel + "_DATA_" + optSerialDataInput.getSelection().getName();
			}				
		}
		
		return tagReturnValue;
	}

}
