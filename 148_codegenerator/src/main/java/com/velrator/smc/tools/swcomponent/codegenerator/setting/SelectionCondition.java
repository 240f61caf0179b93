/*
 * Implements a condition that holds when one option has a single given item active.
 * calculateMasked resolves and caches both the option and the item, and every later member reads
 * those cached references, so they depend on it having run first. The true operation selects the
 * cached item and the false operation moves the selection away from it. The binding convertor
 * emits a binding-side SelectionCondition carrying the same two ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

public final class SelectionCondition extends AbstractCondition {

  private String optionId;
  private String vlaueId;

  private IOption option;
  private IItem item;

  public SelectionCondition(final String optionId, final String vlaueId) {
    this.optionId = optionId;
    this.vlaueId = vlaueId;
  }

  @Override
  protected boolean calculateMasked() {
    final IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    option = options.getOption(optionId);
    if (option == null) {
      return true;
    }

    item = option.getItem(vlaueId);
    if (item == null) {
      return true;
    }

    return false;
  }

  @Override
  protected void registerConditionTriggers() {
    registerConditionTrigger(option);
  }


  @Override
  public boolean calculateEffective() {
    // A root condition whose allocatable is disabled is never effective, whatever the selection.
    if ((getParent() == null) && !getAllocatalbe().getEnable()) {
      return false;
    }

    return option.isActive(vlaueId);
  }

  private class FalseOperation implements IFalseOperation {

    @Override
    public String getOptionName() {
      return option.getName();
    }

    @Override
    public String getSelectionName() {
      return item.getName();
    }

    @Override
    public void run() {
      for (final IItem otherItem : option.getItems()) {
        if (canSelected(otherItem)) {
          option.setSelection(otherItem.getId());
        }
      }
    }

    private boolean canSelected(final IItem otherItem) {
      if (!otherItem.getEnabled()) {
        return false;
      }

      if (otherItem.equals(item)) {
        return false;
      }

      return true;
    }
  }

  private class TrueOperation implements ITrueOperation {

    @Override
    public String getOptionName() {
      return option.getName();
    }

    @Override
    public String getSelectionName() {
      return item.getName();
    }

    @Override
    public void run() {
      final String itemId = item.getId();
      option.setSelection(itemId);
    }
  }

  @Override
  public IFalseOperation getFalseOperation() {
    if (!getEffective()) {
      return null;
    }

    return new FalseOperation();
  }

  @Override
  public ITrueOperation getTrueOperation() {
    if (getEffective()) {
      return null;
    }

    return new TrueOperation();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getAdapter(final Class<T> adapter) {
    if (adapter == IBindingConditionConvertor.class) {
      return (T) new BindingConditionConvertor();
    }

    return super.getAdapter(adapter);
  }

  private class BindingConditionConvertor implements IBindingConditionConvertor {

    @Override
    public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
      return new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(optionId, vlaueId);
    }
  }
}
