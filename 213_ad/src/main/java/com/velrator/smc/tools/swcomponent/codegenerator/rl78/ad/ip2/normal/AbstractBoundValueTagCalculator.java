/*
 * Produces a tag's text from the selected value of one option, formatted as hex. getValue calls
 * setOptionID every time before it reads optionID, so a subclass can choose the option afresh on
 * each call. When optionID is null, the tag value is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractBoundValueTagCalculator extends AbstractTagValueCalculator {
	private IOption boundOption;
	protected String optionID;

	public String getValue() {
		//get allocatable
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		//get option source
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

		setOptionID();

		//get bound value
		if(optionID != null){
			// boundOption is overwritten on each call, so it only ever holds the option that was
			// read last.
			boundOption = optionSource.getOption(optionID);

			return ADUtility.toHexStr(boundOption.getSelection().getValue(), 2);
		}else{
			return null;
		}
	}

	protected abstract void setOptionID();
}
