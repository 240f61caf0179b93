/*
 * Logical negation over child conditions. The effective state is the inverse of the first unmasked
 * child, and later children are ignored. Operations are swapped by wrapping: to make this
 * condition false, the child's true operation is run, and the reverse holds for making it true. A
 * binding-layer convertor is offered through getAdapter and other adapters are left to the parent
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

public final class NotCondition extends AbstractCondition {

	@Override
	protected boolean calculateEffective() {
		// A root condition whose allocatable is disabled is false whatever its children say.
		if ( getParent() == null && !getAllocatalbe().getEnable()) {
			return false;
		}
		
		// Only the first unmasked child counts. For children [masked A, B effective, C], the
		// result is !true, which is false. With no unmasked child the result is false.
		for ( ICondition child : getChildren() ) {
			if ( child.getMasked() ) {
				continue;
			}
			return !child.getEffective();
		}
		return false;
	}
	@Override
	public IFalseOperation getFalseOperation() {
		// A false operation exists only while this condition is effective; making the child true
		// is what turns the negation false.
		if ( !getEffective() ) {
			return null;
		}
		for ( ICondition subCondition : getChildren()  ) {
			if ( subCondition.getMasked()) {
				continue;
			}
			ITrueOperation trueOperation = subCondition.getTrueOperation();
			if ( trueOperation != null ) {
				return new FalseOperation(trueOperation);
			}
			// If the first unmasked child offers no true operation, null is returned without
			// trying later children.
			return null;
		}
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Mirror of getFalseOperation: this applies only while not effective, and it wraps the
		// child's false operation.
		if ( getEffective()) {
			return null;
		}
		for ( ICondition subCondition : getChildren()  ) {
			if ( subCondition.getMasked()) {
				continue;
			}
			IFalseOperation falseOperation = subCondition.getFalseOperation();
			if ( falseOperation != null ) {
				return new TrueOperation(falseOperation);
			}
			return null;
		}
		return null;
	}

	/**
	 * Forwards every call to the wrapped true operation, so running it runs the child's operation.
	 */
	private class FalseOperation implements IFalseOperation {
		public FalseOperation(ITrueOperation trueOperation) {
			this.trueOperation = trueOperation;
		}
		@Override
		public String getOptionName() {
			return trueOperation.getOptionName();
		}

		@Override
		public String getSelectionName() {
			return trueOperation.getSelectionName();
		}

		@Override
		public void run() {
			trueOperation.run();
		}
		private ITrueOperation trueOperation;
		
	}
	private class TrueOperation implements ITrueOperation {
		public TrueOperation(IFalseOperation falseOperation) {
			this.falseOperation = falseOperation;
		}
		@Override
		public String getOptionName() {
			return falseOperation.getOptionName();
		}

		@Override
		public String getSelectionName() {
			return falseOperation.getSelectionName();
		}

		@Override
		public void run() {
			falseOperation.run();
		}
		private IFalseOperation falseOperation;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// A new convertor is built per request; all other adapter types go to the parent.
		if ( adapter == IBindingConditionConvertor.class ) {
			return (T)new BindingConditionConvertor();
		}
		return super.getAdapter(adapter);
	}
	
	private class BindingConditionConvertor implements IBindingConditionConvertor {
		@Override
		public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition bindingNotCondition =
					new com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition();
			// Unlike calculateEffective, masked children are converted too. Children without a
			// convertor, or whose conversion returns null, are skipped, and the NOT node is
			// returned even when it ends up with no child.
			for ( ICondition settingCondition : getChildren() ) {
				IBindingConditionConvertor convertor = settingCondition.getAdapter(IBindingConditionConvertor.class);
				if ( convertor != null ) {
					com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition subBindingCondition = convertor.convertToBindingCondition();
					if ( subBindingCondition != null) {
						bindingNotCondition.addChild(subBindingCondition);
					}
				}
			}
			return bindingNotCondition;
		}
	}
	
	
}
