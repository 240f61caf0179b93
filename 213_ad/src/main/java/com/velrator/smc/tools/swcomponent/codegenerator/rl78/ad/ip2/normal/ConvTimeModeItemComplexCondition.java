/*
 * Makes an item effective only for certain supply voltage ranges. It registers the vddRange input
 * socket and the AD channel option as triggers. calculateEffective compares the socket's string
 * value with fixed range labels. When the item is not effective, getTrueOperation returns an
 * operation that names the vddRange socket key, has no selection and does nothing when run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ConvTimeModeItemComplexCondition extends AbstractComplexCondition {

	// covTimemode / adChannel Select / VDD

	private IInputSocket vddRangeSocket;
	private IOption optADChannel;

	@Override
	protected void registerConditionTriggers() {

		// Option Source
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		//vddRange
		vddRangeSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_VDDRANGE);
		registerConditionTrigger(vddRangeSocket);
	
		// AD Channel
		optADChannel = optionSource.getOption(IP2Constants.OPTION_AD_CHANNEL_SELECT);
		// The channel option is not read in calculateEffective, so a change to it only causes the
		// condition to be evaluated again.
		registerConditionTrigger(optADChannel);
	}

	@Override
	protected boolean calculateEffective() {
		// The labels 2.4~5.5, 2.7~5.5 and 4.0~5.5 give true. Every other value, including 1.8~5.5
		// and 1.6~5.5, gives false.
		String characConvTimeRange = (String) vddRangeSocket.getValue();

		if (characConvTimeRange.equals("2.4~5.5") || characConvTimeRange.equals("2.7~5.5")
				|| characConvTimeRange.equals("4.0~5.5")) {
			return true;
		} else if (characConvTimeRange.equals("1.8~5.5") || characConvTimeRange.equals("1.6~5.5")) {
			return false;
		}
		return false;
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		// When the condition is effective there is nothing to report, so null is returned.
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return vddRangeSocket.getKey();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
			// nothing to do.
		}
	}
}
