/*
 * Block with one if action, optional else-if and else actions, and a parent branch, resolving to
 * template text for given tags.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

import java.util.Collection;

public interface IIfBlock {

	String getId();

	IBranchAction getIfAction();

	Collection<IBranchAction> getElseIfActions();

	IBranchAction getElseAction();

	void setParent(IBranchAction parent);

	IBranchAction getParent();

	String getTemplateCode(ITagSource uiTags);
}
