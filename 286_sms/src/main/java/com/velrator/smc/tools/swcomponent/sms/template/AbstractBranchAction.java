/*
 * Shared behaviour of if, else-if and else branches: a branch holds an optional condition
 * expression, its own template text and nested branch blocks. An enclosing IfBlock calls
 * getEffective to choose a branch and then getTemplateCode. That method resolves each nested block
 * recursively and splices the result into this branch's text, in place of the block's id.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractBranchAction implements IBranchAction {

	private String id;
	private IIfBlock parent;
	private IExpression expression;
	private String templateCode;
	private String templateCodeValid;
	private Collection<IIfBlock> ifBlocks;


	void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public IIfBlock getParent() {
		return parent;
	}

	void setExpression(IExpression expression) {
		this.expression = expression;
	}

	void addChild(IIfBlock ifBlock) {

		if (ifBlock == null) {
			return;
		}

		if (ifBlocks == null) {
			ifBlocks = new LinkedList<IIfBlock>();
		}

		ifBlock.setParent(this);
		ifBlocks.add(ifBlock);
	}

	void addChildren(Collection<IIfBlock> ifBlocks) {

		if (ifBlocks == null) {
			return;
		}

		for (IIfBlock ifBlock : ifBlocks) {
			addChild(ifBlock);
		}
	}

	public void setParent(IIfBlock parent) {
		this.parent = parent;
	}

	/**
	 * Without an expression a branch is never effective; ElseAction overrides this to be always
	 * true.
	 */
	public boolean getEffective(ITagSource uiTags) {

		if (expression != null) {
			if (expression.getEffective(uiTags)) {
				return true;
			}
			return false;
		}

		return false;
	}

	void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode(ITagSource uiTags) {
		if (this.templateCode == null) {
			return null;
		}

		this.templateCodeValid = this.templateCode;

		if (ifBlocks != null) {
			for (IIfBlock ifBlock : ifBlocks) {
				String subCode = ifBlock.getTemplateCode(uiTags);

				if (subCode == null) {
					continue;
				}

				// Replaces every occurrence of the child's id; e.g. text "a IF1 b" with child IF1
				// resolving to "x" gives "a x b". A child returning null leaves its id in the
				// text.
				this.templateCodeValid = this.templateCodeValid.replace(ifBlock.getId(), subCode);
			}
		}

		return this.templateCodeValid;
	}
}
