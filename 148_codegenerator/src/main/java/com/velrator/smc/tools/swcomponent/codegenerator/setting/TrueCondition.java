/*
 * Implements a condition that is effective in every case except one: it has no parent and its
 * allocatable is disabled. It converts to a binding-side TrueCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

public final class TrueCondition extends AbstractCondition {

  @Override
  protected boolean calculateEffective() {
    if ((getParent() == null) && !getAllocatalbe().getEnable()) {
      return false;
    }

    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getAdapter(final Class<T> adapter) {
    // Any other adapter type falls through to the lookup in AbstractCondition.
    if (adapter == IBindingConditionConvertor.class) {
      return (T) new BindingConditionConvertor();
    }

    return super.getAdapter(adapter);
  }

  private class BindingConditionConvertor implements IBindingConditionConvertor {

    @Override
    public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
      return new com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition();
    }
  }
}
