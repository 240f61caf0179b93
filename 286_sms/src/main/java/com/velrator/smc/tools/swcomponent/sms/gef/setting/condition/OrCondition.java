/*
 * Condition that holds when any unmasked child holds; its constructors build it from two or three
 * option/value pairs.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public final class OrCondition extends AbstractCondition
{
	public OrCondition()
	{}

	public OrCondition(
			final String optionId1,
			final String vlaueId1,
			final String optionId2,
			final String vlaueId2)
	{
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}

	public OrCondition(
			final String optionId1,
			final String vlaueId1,
			final String optionId2,
			final String vlaueId2,
			final String optionId3,
			final String vlaueId3)
	{
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		if (optionId3 != null)
			addChild(optionId3, vlaueId3);
	}

	@Override
	protected boolean calculateEffective()
	{
		for (ICondition subCondition : getChildren())
		{
			// Masked children are skipped; with no unmasked child the result is false, so true and
			// masked give true but masked alone gives false.
			if (subCondition.getMasked())
				continue;

			if (subCondition.getEffective())
				return true;
		}

		return false;
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		// Only while true; the first unmasked child's false operation is returned.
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
		// Making any one child true makes the Or true, so the first unmasked child that offers a
		// true operation is enough.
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
