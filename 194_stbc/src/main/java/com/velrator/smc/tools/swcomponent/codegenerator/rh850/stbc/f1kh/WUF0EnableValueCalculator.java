/*
 * Builds an AND expression for the tag: it starts from _STBC_FACTOR_DEFAULT_VALUE and appends the
 * unforced value of each effective peer binding whose value contains _STBC_WUFMSK0_FACTOR.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class WUF0EnableValueCalculator extends AbstractTagValueCalculator {


	public String getValue() {
		String currentTagKey = "_STBC_WUFMSK0_FACTOR";
		StringBuilder enableMacroDef = new StringBuilder("_STBC_FACTOR_DEFAULT_VALUE");
	for (ITagBinding binding : getTag().getPeers().getBindings()){
			if (binding.getEffective()) {
				if (((TagBinding)binding).getValue(false).contains(currentTagKey)) {
					// Each peer binding must be a TagBinding; matches X then Y give
					// "_STBC_FACTOR_DEFAULT_VALUE & X & Y", and with no match only the default
					// remains.
					enableMacroDef.append(" & " + ((TagBinding)binding).getValue(false));
				}
			}
		}
		
		return enableMacroDef.toString();
	}	

}
