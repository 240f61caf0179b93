/*
 * Block-size calculator built on CountCalculator, adding the transfer data size option as another
 * trigger. updateInputRange sets the bounds from the transfer mode and data size.
 * calculateIntegerInput checks the entered value against those bounds and, for anything other than
 * 8 bits, also requires it to be even. An accepted value is stored and reported with a
 * RangeInformation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BlockCalculator extends CountCalculator {
	
	protected IOption optransz;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		optransz  =options.getOption("transferDataSizeSetting");
		registerCalculateTrigger(optransz);
	}

	/**
	 * In "normal" mode: 8 bits allows 1 ~ 256 and other sizes 2 ~ 512. In any other mode: 8 bits
	 * allows 1 ~ 255 and other sizes 2 ~ 254. min, max, sMin and sMax are inherited fields.
	 */
	@Override
	protected void updateInputRange()
	{
		String selectItem1=optTransferModeSetting.getSelection().getId();
		String selectItem2=optransz.getSelection().getId();


		if(selectItem1.equals("normal")) 
		{  
			if(selectItem2.equals("8bits")){
			min =1;
			max =256;
			}else {
				min =2;
				max =512;
			}
		}
		else{

			if(selectItem2.equals("8bits")){
				min =1;
				max =255;
			}else{
				min =2;
				max =254;
			}



		}
		sMax =String.valueOf(max);
		sMin = String.valueOf(min);
	}

	@Override
	protected void calculateIntegerInput() {
		IItem item = this.getItem();
		long input = 0;

		try {
			input = parseLongInput(item.getInput());
		} catch (final Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}


		// The bounds are recomputed on every calculation, so they follow the current mode and size
		// selections.
		updateInputRange();
		if(optransz.getSelection().getId().equals("8bits"))
		{
			if (min > input || input> max) {
				final OutRangeIssue issue = new OutRangeIssue();
				// setRange takes the maximum first and the minimum second.
				issue.setRange(sMax,sMin);
				setIssue(issue);
				return;
			} 
		} else {
			// Any selection other than "8bits" also needs an even value. For example, in normal
			// mode 7 is rejected while 512 is accepted.
			if (min > input ||input > max || !(Math.abs(input%2) < 0.00001))  {
				final AddressOutRangeIssue issue = new AddressOutRangeIssue();
				// The range text is built as "min ~ max" followed by the even-number note, e.g. "2
				// ~ 254" in non-normal mode.
				issue.setRanges(Messages.txtBlkSZ, sMin+" ~ "+sMax+Messages.txtEven);
				setIssue(issue);
				return;
			}
		}
		setInput(input);
		final RangeInformation issue = new RangeInformation();
		issue.setRange(sMax,sMin);
		setIssue(issue);

	}


}
