/*
 * Branch that is always effective whatever its expression, so it acts as the fallback.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

public class ElseAction extends AbstractBranchAction {

	@Override
	public boolean getEffective(ITagSource uiTags) {
		return true;
	}
}
