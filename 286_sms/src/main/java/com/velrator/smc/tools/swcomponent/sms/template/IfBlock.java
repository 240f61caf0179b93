/*
 * Resolves one conditional block to template text. The if action is tried first, then each else-if
 * in the order added, and the first effective one supplies its code. Otherwise the else action's
 * code is used, or an empty string if there is no else action. Adding an action sets that action's
 * parent to this block.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * A branch block collects if, else-if, else, action(s).
 *
 */
public final class IfBlock implements IIfBlock {

	private String id;
	private IBranchAction parent;
	private IBranchAction ifAction;
	private IBranchAction elseAction;
	private Collection<IBranchAction> elseIfActions;


	void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * The argument must be non-null, because setParent is called on it immediately.
	 */
	void setIfAction(IBranchAction ifAction) {
		this.ifAction = ifAction;
		this.ifAction.setParent(this);
	}

	public IBranchAction getIfAction() {
		return ifAction;
	}

	void addElseIfAction(IBranchAction elseIfAction) {

		if (elseIfAction == null) {
			return;
		}

		if (elseIfActions == null) {
			elseIfActions = new LinkedList<IBranchAction>();
		}

		elseIfAction.setParent(this);
		elseIfActions.add(elseIfAction);
	}

	void addElseIfActions(Collection<IBranchAction> elseIfActions) {

		if (elseIfActions == null) {
			return;
		}

		for (IBranchAction elseIfAction : elseIfActions) {
			addElseIfAction(elseIfAction);
		}
	}

	/**
	 * Null when no else-if was added, otherwise a read-only view.
	 */
	public Collection<IBranchAction> getElseIfActions() {

		if (elseIfActions == null) {
			return null;
		}

		return Collections.unmodifiableCollection(elseIfActions);
	}

	void setElseAction(IBranchAction elseAction) {
		this.elseAction = elseAction;
		this.elseAction.setParent(this);
	}

	public IBranchAction getElseAction() {
		return elseAction;
	}

	public void setParent(IBranchAction parent) {
		this.parent = parent;
	}

	public IBranchAction getParent() {
		return parent;
	}

	public String getTemplateCode(ITagSource uiTags) {

		// Without an if action the block yields null, and AbstractBranchAction then leaves this
		// block's id untouched in its text.
		if (ifAction == null) {
			return null;
		}

		if (ifAction.getEffective(uiTags)) {
			return ifAction.getTemplateCode(uiTags);
		}

		if (elseIfActions != null) {
			for (IBranchAction elseIfAction : elseIfActions) {
				if (elseIfAction.getEffective(uiTags)) {
					return elseIfAction.getTemplateCode(uiTags);
				}
			}
		}

		if (elseAction != null) {
			return elseAction.getTemplateCode(uiTags);
		}

		return "";
	}
}
