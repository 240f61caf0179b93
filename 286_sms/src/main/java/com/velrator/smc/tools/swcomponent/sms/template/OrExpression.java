/*
 * True as soon as any child evaluates true, skipping the rest; false when every child is false.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

/**
 * "Or" operation.
 *
 */
public final class OrExpression extends AbstractExpression {

	@Override
	public boolean getEffective(ITagSource uiTags) {

		for (IExpression child : this.getChildren()) {
			if (child.getEffective(uiTags)) {
				return true;
			}
		}

		return false;
	}
}
