package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class WUF20EnableValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String currentTagKey = "_STBC_WUFMSK20_FACTOR";
		StringBuilder enableMacroDef = new StringBuilder("_STBC_FACTOR_DEFAULT_VALUE");

		// Every effective peer whose value contains _STBC_WUFMSK20_FACTOR is appended with " & ".
		// For example, values A and B give "_STBC_FACTOR_DEFAULT_VALUE & A & B". With none, only
		// the default remains.
		for (ITagBinding binding : getTag().getPeers().getBindings()) {
			if (binding.getEffective()) {
				if (!((TagBinding) binding).getValue(false).contains(currentTagKey)) {
					continue;
				}

				enableMacroDef.append(" & " + ((TagBinding) binding).getValue(false));
			}
		}

		return enableMacroDef.toString();
	}
}
