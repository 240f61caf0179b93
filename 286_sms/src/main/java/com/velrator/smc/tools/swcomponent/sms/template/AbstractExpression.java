/*
 * Base of the expression tree nodes: keeps child expressions in insertion order, plus links to a
 * parent expression and an owning branch action. Subclasses combine the children's results in
 * getEffective.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

abstract class AbstractExpression implements IExpression {

	private IExpression parent;
	private IBranchAction branchAction;
	private Collection<IExpression> children;


	public void addChild(IExpression expression) {

		if (expression == null) {
			return;
		}

		if (children == null) {
			children = new LinkedList<IExpression>();
		}

		children.add(expression);
	}

	/**
	 * Null when no child was ever added, otherwise a read-only view of the live list.
	 */
	protected Collection<IExpression> getChildren() {

		if (children == null) {
			return null;
		}

		return Collections.unmodifiableCollection(children);
	}

	public void setParent(IExpression parent) {
		this.parent = parent;
	}

	public IExpression getParent() {
		return parent;
	}

	public void setParentBranchAction(IBranchAction branchAction) {
		this.branchAction = branchAction;
	}

	public IBranchAction getParentBranchAction() {
		return branchAction;
	}
}
