package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

import java.util.Collection;

/**
 * "Not" operation.
 *
 */
public final class NotExpression extends AbstractExpression {

	@Override
	public boolean getEffective(ITagSource uiTags) {

		// A Not with no children evaluates to false, not true.
		Collection<IExpression> children = this.getChildren();

		if (children == null) {
			return false;
		}

		// Only pick the first child, and ignore the other(s).
		for (IExpression child : children) {
			return !child.getEffective(uiTags);
		}

		return false;
	}
}
