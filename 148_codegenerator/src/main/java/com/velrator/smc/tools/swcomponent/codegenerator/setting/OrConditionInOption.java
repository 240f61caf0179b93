/*
 * Implements a condition that holds when one option's current selection is any of several listed
 * value ids. calculateMasked looks the option up through the allocatable's
 * IAllocatableOptionSource adapter and caches it in option. The trigger registration,
 * calculateEffective and the inner operations all read that cached field, so they depend on
 * calculateMasked having run first. The true and false operations move the option's selection into
 * or out of the listed set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

import java.util.ArrayList;
import java.util.Collection;

public final class OrConditionInOption extends AbstractCondition {

  private String optionId;
  /**
   * Value ids in insertion order; duplicates are kept, and only addValueId filters out nulls.
   */
  private Collection<String> valueIds;

  private IOption option;

  /**
   * Takes up to five value ids and skips null arguments, so ("a", "b", null, null, null) yields
   * valueIds [a, b].
   */
  public OrConditionInOption(final String optionId,
                             final String valueId1,
                             final String valueId2,
                             final String valueId3,
                             final String valueId4,
                             final String valueId5) {
    this.optionId = optionId;
    this.valueIds = new ArrayList<String>();

    setOptionId(optionId);
    addValueId(valueId1);
    addValueId(valueId2);
    addValueId(valueId3);
    addValueId(valueId4);
    addValueId(valueId5);
  }

  public OrConditionInOption(final String optionId,
                             final Collection<String> valueIds) {
    this.optionId = optionId;
    this.valueIds = new ArrayList<String>();

    setOptionId(optionId);
    addValueIds(valueIds);
  }

  protected void setOptionId(final String optionId) {
    this.optionId = optionId;
  }

  protected void addValueId(final String valueId) {
    if (valueId != null) {
      valueIds.add(valueId);
    }
  }

  /**
   * Unlike addValueId, copies every element, nulls included.
   */
  protected void addValueIds(final Collection<String> valueIds) {
    this.valueIds.addAll(valueIds);
  }

  @Override
  protected void registerConditionTriggers() {
    registerConditionTrigger(option);
  }

  @Override
  protected boolean calculateMasked() {
    final IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    option = options.getOption(optionId);
    if (option == null) {
      return true;
    }

    for (final String valueId : valueIds) {
      if (option.containsItem(valueId)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public boolean calculateEffective() {
    if ((getParent() == null) && !getAllocatalbe().getEnable()) {
      return false;
    }

    final String activeItem = option.getSelection().getId();
    return valueIds.contains(activeItem);
  }

  private class FalseOperation implements IFalseOperation {

    @Override
    public String getOptionName() {
      return option.getName();
    }

    @Override
    public String getSelectionName() {
      return option.getSelection().getName();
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

      if (valueIds.contains(otherItem.getId())) {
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
      return option.getSelection().getName();
    }

    @Override
    public void run() {
      for (final IItem activeItem : option.getItems()) {
        if (valueIds.contains(activeItem.getId())) {
          option.setSelection(activeItem.getId());
        }
      }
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
      // Each value id becomes a child paired with the same optionId; an empty valueIds gives an
      // OrCondition with no children.
      final com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition bindingOrCondition =
          new com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition();

      for (final String valueId : valueIds) {
        bindingOrCondition.addChild(optionId, valueId);
      }

      return bindingOrCondition;
    }
  }
}
