/*
 * Makes the count input active when the n channel's "slavechannel" option is enabled. attachTo
 * reads n from the Level2 channel of its own allocatable and looks the option up on the parent
 * allocatable's option source. It listens only for enable changes of that option and in-use
 * changes of the allocatable, and forwards each as a ConditionEffectiveEvent. The selected value
 * of the option is never consulted, and initialize ignores its parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * DTC Dusedが有効な場合Countの入力を活性化
 * </br>
 */

public class CountEnableCondition implements IComplexCondition {


  //// IComplexCondition Implemetation methods:

  /**
   * 親設定（未使用）
   */
  @Override
  public void setParent(final ICondition parent) {
  }

  /**
   * 　有効可否チェック
   * 　　　nチャネルのD use設定の有効状態を返す
   */
  @Override
  public boolean getEffective() {
    // Only the enabled state matters; an enabled "slavechannel" option with any selection still
    // returns true.
    return opdtcd.getEnabled();
  }

  /**
   * 手動による入力ガード設定
   * 　※チェックすべき箇所はない→常に表示をかける
   */
  @Override
  public boolean getMasked() {
    // Never masked, so the count input is always drawn normally.
    return false;
  }

  /**
   * 有効状態変更リスナの削除・登録
   */
  private Set<IConditionEffectiveListener> effectiveListeners;

  /**
   * The set is created on first add; the HashSet keeps only one entry for each listener.
   */
  @Override
  public void addEffectiveListener(final IConditionEffectiveListener listener) {
    if (effectiveListeners == null) {
      effectiveListeners = new HashSet<IConditionEffectiveListener>();
    }
    effectiveListeners.add(listener);
  }

  @Override
  public void removeEffectiveListener(final IConditionEffectiveListener listener) {
    // Removing before any add is a no-op.
    if (effectiveListeners == null) {
      return;
    }
    effectiveListeners.remove(listener);
  }

  /**
   * Neither a false nor a true operation is provided.
   */
  @Override
  public IFalseOperation getFalseOperation() {
    return null;
  }

  @Override
  public ITrueOperation getTrueOperation() {
    return null;
  }

  //// [end] IComplexCondition Implemetation methods.
  //// [begin] inner implementations:

  protected Allocatable allocatable;

  /**
   * The parent's "slavechannel n" option; it is set by attachTo, which must run before
   * getEffective.
   */
  private IOption opdtcd;

  public void attachTo(final Allocatable allocatable) {
    this.allocatable = allocatable;
    //イベントリスナ登録
    this.allocatable.addInuseListener(new CondAllocatableInuse());
    // This own-source adapter is used only to get back the allocatable that supplies the channel.
    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
    // The option is looked up on the parent's source, not on this allocatable's own options.
    IAllocatableOptionSource optionPs = this.allocatable.getParent().getAdapter(IAllocatableOptionSource.class);
    // The Level2 channel string is used as it is, without parsing; channel "3" gives the key
    // "slavechannel3".
    String channel  = options.getAllocatable().getChannel(ChannelLevel.Level2);
    opdtcd = optionPs.getOption("slavechannel" + channel);//Requirement nチャネルのD use有効設定(DTCD転送の有無判定）
    // Only an enable listener is added, which matches getEffective ignoring the selection.
    opdtcd.addEnableListener(new CondOptionEnable());

  }

  /**
   * In-use changes of the allocatable trigger re-evaluation by listeners.
   */
  protected class CondAllocatableInuse implements IAllocatableInuseListener {
    @Override
    public void inuseChanged(final AllocatableInuseEvent event) {
      notifyEffectiveChanged();
    }
  }

  private class CondOptionEnable implements IOptionEnableListener {
    @Override
    public void enableChanged(final OptionEnableEvent event) {
      notifyEffectiveChanged();
    }
  }

  /**
   * Does nothing until some listener has been added.
   */
  private void notifyEffectiveChanged() {
    if (effectiveListeners == null) {
      return;
    }
    ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
    for (IConditionEffectiveListener listener : effectiveListeners) {
      listener.effectiveChanged(conditionEvent);
    }
  }

  /**
   * Check listeners are ignored, and getAdapter offers nothing.
   */
  @Override
  public void addCheckListener(final IConditionCheckListener listener) {}

  @Override
  public void removeCheckListener(final IConditionCheckListener listener) {}

  @Override
  public <T> T getAdapter(final Class<T> adapter) {
    return null;
  }

  /**
   * The parameter is not used; the channel comes from the allocatable instead.
   */
  @Override
  public void initialize(String parameter) {
  }
}
