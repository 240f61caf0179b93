/*
 * Ties a key and option id to a condition evaluated on an allocatable and tracks whether that
 * condition is currently effective. AllocatableSynSource must call addTo first so that allocatable
 * is set. initialize then attaches the condition, copies its effective state and keeps it current
 * through a listener. deinitialize removes that listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AsynBinding implements IAsynBinding {

  private String id;
  private String key;

  private String optionId;
  private boolean effective;
  private ISynSource source;

  private ICondition condition;

  private IConditionEffectiveListener effectiveListener;

  private Allocatable allocatable;

  @Override
  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  @Override
  public String getKey() {
    return key;
  }

  public void setKey(final String key) {
    this.key = key;
  }

  /**
   * Resolved again on every call through the allocatable's option source rather than cached.
   */
  @Override
  public IOption getOption() {
    return allocatable.getAdapter(IAllocatableOptionSource.class).getOption(optionId);
  }

  public void setOption(final String optionId) {
    this.optionId = optionId;
  }

  @Override
  public boolean getEffective() {
    return effective;
  }

  public void setEffective(final boolean effective) {
    this.effective = effective;
  }

  @Override
  public ISynSource getSource() {
    return source;
  }

  private void setSource(final ISynSource source) {
    this.source = source;
  }

  public void setCondition(final ICondition condition) {
    this.condition = condition;
  }

  @Override
  public void initialize(final ISynServiceEntry entry) {
    // The source is the configuration that owns the allocatable, not the AllocatableSynSource
    // passed to addTo.
    setSource(allocatable.getConfiguration().getAdapter(IConfigurationSynSource.class));

    condition.attachTo(allocatable);
    // A masked condition gets no listener, so effective keeps its prior value, which is false
    // unless setEffective was called.
    if (!condition.getMasked()) {
      setEffective(condition.getEffective());

      effectiveListener = new IConditionEffectiveListener() {

        @Override
        public void effectiveChanged(final ConditionEffectiveEvent event) {
          setEffective(condition.getEffective());
        }
      };
      condition.addEffectiveListener(effectiveListener);
    }

  }

  /**
   * Removes the listener added in initialize, if any.
   */
  @Override
  public void deinitialize(final ISynServiceEntry entry) {
    if (effectiveListener != null) {
      condition.removeEffectiveListener(effectiveListener);
      effectiveListener = null;
    }
  }

  /**
   * Package-private hook called from AllocatableSynSource.addAsynBinding.
   */
  void addTo(final AllocatableSynSource source) {
    allocatable = source.getAllocatalbe();
  }
}
