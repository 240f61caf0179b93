/*
 * Node of a boolean expression tree, linked to a parent expression and an owning branch, evaluated
 * against tags.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

public interface IExpression {

	void addChild(IExpression expression);

	void setParent(IExpression parent);

	IExpression getParent();

	void setParentBranchAction(IBranchAction branchAction);

	IBranchAction getParentBranchAction();

	boolean getEffective(ITagSource uiTags);
}
