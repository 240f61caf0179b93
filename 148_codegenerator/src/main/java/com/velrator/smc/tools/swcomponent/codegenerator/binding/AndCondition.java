/*
 * Combines sub-conditions with AND. As a root it first requires the allocatable to be in use and
 * enabled. By default masked children are skipped, so having no unmasked child yields true. The
 * failOnChildMasked mode instead makes any masked child fail the whole condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public final class AndCondition extends AbstractCondition {

	private boolean failOnChildMasked;
	
	public AndCondition() {
	}
	
	/**
	 * Read on each recomputation, not applied at once: the new mode takes effect on the next
	 * trigger.
	 */
	public void setFailOnChildMasked(boolean failOnChildMasked) {
		this.failOnChildMasked = failOnChildMasked;
	}
	
	public AndCondition(String optionId1, String vlaueId1, String optionId2,
			String vlaueId2) {
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}

	public AndCondition(String optionId1, String vlaueId1, String optionId2,
			String vlaueId2, String optionId3, String vlaueId3) {

		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		// A null third option id gives a two-child condition; its value id is then ignored.
		if (optionId3 != null) {
			addChild(optionId3, vlaueId3);
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}

		// Example: children [masked, effective true] give true normally and false in the
		// failOnChildMasked mode; [effective true, effective false] give false in both.
		if (failOnChildMasked) {
			return failOnChildMasked();
		} else {
			return nomarlEffectiveCheck();
		}
	}
	
	private boolean nomarlEffectiveCheck() {
		// all the unmasked children are effective, this condition is effective.
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}

			if (subCondition.getEffective() == false) {
				return false;
			}
		}

		return true;
	}
	
	private boolean failOnChildMasked() {
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				return false;
			}
			
			if (subCondition.getEffective() == false) {
				return false;
			}
		}

		return true;
	}
}
