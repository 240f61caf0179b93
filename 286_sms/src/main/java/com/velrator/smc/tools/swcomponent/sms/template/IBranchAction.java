package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

/**
 * A node may have multiple child if-action children, but only one if or else action is effective,
 * and the effective is determined by "exp(ression)" followed.
 *
 */
public interface IBranchAction {

	/**
	 * The id is the placeholder that an enclosing branch's code uses for this block.
	 */
	String getId();

	void setParent(IIfBlock parent);

	IIfBlock getParent();

	boolean getEffective(ITagSource uiTags);

	String getTemplateCode(ITagSource uiTags);
}
