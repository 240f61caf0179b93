/*
 * Condition that inverts its first unmasked child; later children are never read. Its operations
 * borrow the child's opposite operation and wrap it under the other interface.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public final class NotCondition extends AbstractCondition
{
	@Override
	protected boolean calculateEffective()
	{
		for (ICondition subCondition : getChildren())
		{
			// Returns on the first unmasked child; with none, the result is false.
			if (subCondition.getMasked())
				continue;

			if (subCondition.getEffective())
				return false;
			else
				return true;
		}

		return false;
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		// The Not is true because its child is false, so the child's true operation is what turns
		// the Not false.
		if (!getEffective())
			return null;

		for (ICondition subCondition : getChildren())
		{
			if (subCondition.getMasked())
				continue;

			ITrueOperation trueOperation = subCondition.getTrueOperation();

			if (trueOperation != null)
				return new FalseOperation(trueOperation);
		}
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation()
	{

		// Here the child is true, so the child's false operation is what turns the Not true.
		if (getEffective())
			return null;

		for (ICondition subCondition : getChildren())
		{
			if (subCondition.getMasked())
				continue;

			IFalseOperation falseOperation = subCondition.getFalseOperation();

			if (falseOperation != null)
				return new TrueOperation(falseOperation);
		}
		return null;
	}

	/**
	 * Presents a child's true operation as this node's false operation, passing every call
	 * straight through.
	 */
	private class FalseOperation implements IFalseOperation
	{
		private ITrueOperation trueOperation;

		public FalseOperation(final ITrueOperation trueOperation)
		{
			this.trueOperation = trueOperation;
		}

		public String getOptionName()
		{
			return trueOperation.getOptionName();
		}

		public String getSelectionName()
		{
			return trueOperation.getSelectionName();
		}

		public void run()
		{
			trueOperation.run();
		}

	}

	/**
	 * Presents a child's false operation as this node's true operation, passing every call
	 * straight through.
	 */
	private class TrueOperation implements ITrueOperation
	{
		private IFalseOperation falseOperation;

		public TrueOperation(final IFalseOperation falseOperation)
		{
			this.falseOperation = falseOperation;
		}

		public String getOptionName()
		{
			return falseOperation.getOptionName();
		}

		public String getSelectionName()
		{
			return falseOperation.getSelectionName();
		}

		public void run()
		{
			falseOperation.run();
		}
	}
}
