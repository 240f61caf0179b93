/*
 * Condition that holds when every unmasked child holds; its constructors build it from two or
 * three option/value pairs.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public final class AndCondition extends AbstractCondition
{

	public AndCondition()
	{}

	public AndCondition(
			final String optionId1,
			final String vlaueId1,
			final String optionId2,
			final String vlaueId2)
	{
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}

	public AndCondition(
			final String optionId1,
			final String vlaueId1,
			final String optionId2,
			final String vlaueId2,
			final String optionId3,
			final String vlaueId3)
	{
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		// The third pair is optional; a null optionId3 leaves two children.
		if (optionId3 != null)
			addChild(optionId3, vlaueId3);
	}

	@Override
	protected boolean calculateEffective()
	{
		for (ICondition subCondition : getChildren())
		{
			// Masked children are skipped, so with none left the result is true; for example,
			// children true and masked give true.
			if (subCondition.getMasked())
				continue;

			if (!subCondition.getEffective())
				return false;
		}

		return true;
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		// Making any one child false makes the And false, so the first unmasked child that offers
		// a false operation is returned.
		if (!getEffective())
			return null;

		for (ICondition subCondition : getChildren())
		{
			if (subCondition.getMasked())
				continue;

			IFalseOperation falseOperation = subCondition.getFalseOperation();

			if (falseOperation != null)
				return falseOperation;
		}
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		// Used only while false; returns the first unmasked child's true operation found.
		if (getEffective())
			return null;

		for (ICondition subCondition : getChildren())
		{
			if (subCondition.getMasked())
				continue;

			ITrueOperation trueOperation = subCondition.getTrueOperation();

			if (trueOperation != null)
				return trueOperation;
		}
		return null;
	}
}
