/*
 * A condition that is effective only while the vddRange input is 2.7~5.5, 3.6~5.5 or 4.0~5.5. It
 * is rechecked when vddRange or adChannelSelect changes. When it is not effective, it reports the
 * vddRange socket key through a true operation whose run does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * G22ConvTimeModeItemComplexCondition class implementation
 * 
 *
 */
public class G22ConvTimeModeItemComplexCondition extends AbstractComplexCondition{

	/**
	 * VDDRange
	 */
	private IInputSocket vddRangeSocket;
	
	private IOption optADChannel;


	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		vddRangeSocket = optionSource.getInputSocket("vddRange");
		registerConditionTrigger(vddRangeSocket);
		
		optADChannel = optionSource.getOption("adChannelSelect"); //$NON-NLS-1$
		registerConditionTrigger(optADChannel);
	}

	@Override
	protected boolean calculateEffective() {
		
		// Any other value, including the three lower ranges named below, ends in false; the cast
		// requires the socket value to be a String.
		String characConvTimeRange = (String)vddRangeSocket.getValue();
		if(characConvTimeRange.equals("2.7~5.5") ||
			  characConvTimeRange.equals("3.6~5.5") ||
			  characConvTimeRange.equals("4.0~5.5")){
			
					return true;
			}
		
		else if(characConvTimeRange.equals("2.4~5.5") ||
				characConvTimeRange.equals("1.8~5.5") ||
				characConvTimeRange.equals("1.6~5.5")){
			
			return false;
		}
		return false;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// An effective condition has no operation to report, so null is returned.
		if (this.getEffective())
			return null;

		return new TrueOperation();
	}

	
	private class TrueOperation implements ITrueOperation {

		public void run() {
		}

		
		public String getOptionName() {
			return vddRangeSocket.getKey();
		}

		public String getSelectionName() {
			return null;
		}

	}



	
}
