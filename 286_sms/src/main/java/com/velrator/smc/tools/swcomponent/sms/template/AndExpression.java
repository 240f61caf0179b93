/*
 * True unless some child evaluates false; it stops at the first false child, so later children are
 * not evaluated.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

/**
 * "And" operation.
 *
 */
public final class AndExpression extends AbstractExpression {

	@Override
	public boolean getEffective(ITagSource uiTags) {

		for (IExpression child : this.getChildren()) {
			if (!child.getEffective(uiTags)) {
				return false;
			}
		}

		return true;
	}
}
