/*
 * Decides whether channel n's DTC D setting is shown, based on the n-1 channel's "chain" option.
 * The condition is effective unless that option is both enabled and has "Enable" selected.
 * initialize stores n, and attachTo then parses it to find option "chain(n-1)" on the
 * allocatable's own option source. Selection, enable and in-use changes are all forwarded to the
 * registered effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * n-1チャネルのチェーン転送　有効無効によるn番目のDTC D設定の表示有無の設定
 * </br>
 */

public class DTCDnEnableCondition implements IComplexCondition {


  //// IComplexCondition Implemetation methods:

  /**
   * 親設定（未使用）
   */
  @Override
  public void setParent(final ICondition parent) {
  }

  /**
   * 　有効可否チェック
   * 　　　n-1チャネルのチェーン転送が有効でなければ有効
   */
  @Override
  public boolean getEffective() {
	  // && binds tighter than ||: disabled gives true, enabled with a selection other than
	  // "Enable" gives true, and enabled with "Enable" gives false.
	  if(opchain.getEnabled() == true && !opchain.getSelection().getId().equals("Enable") ||
			  (opchain.getEnabled() != true)){
		  return true;
	  }else{
		  return false;
	  }
  }

  /**
   * 手動による入力ガード設定
   * 　※チェックすべき箇所はない→常に表示をかける
   */
  @Override
  public boolean getMasked() {
    // Never masked.
    return false;
  }

  /**
   * 有効状態変更リスナの削除・登録
   */
  private Set<IConditionEffectiveListener> effectiveListeners;

  /**
   * The set is created lazily; a HashSet ignores duplicate listeners.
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
   * Option "chain(n-1)"; it is set in attachTo, which must run before getEffective.
   */
  private IOption opchain;

  /**
   * Decimal channel number n, stored by initialize.
   */
  protected String idSrcOpt;


/**
 * One shared selection listener instance.
 */
private OptListener optionSelectionListener = new OptListener();


  public void attachTo(final Allocatable allocatable) {
    this.allocatable = allocatable;
    //イベントリスナ登録
    this.allocatable.addInuseListener(new CondAllocatableInuse());
    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
    // idSrcOpt must parse as an integer, and initialize must run first; idSrcOpt "4" gives the key
    // "chain3".
    opchain = options.getOption("chain"+(Integer.valueOf(idSrcOpt) - 1)); //Requirement n-1チャネルのチェーン転送設定
    // A selection listener is needed here because getEffective depends on the selected id, not
    // only on the enabled state.
    opchain.addSelectionListener(optionSelectionListener);
    opchain.addEnableListener(new CondOptionEnable());

  }

  /**
   * In-use changes of the allocatable also notify listeners.
   */
  protected class CondAllocatableInuse implements IAllocatableInuseListener {
    @Override
    public void inuseChanged(final AllocatableInuseEvent event) {
      notifyEffectiveChanged();
    }
  }
  /**設定変更リスナ*/
	private class OptListener implements IOptionSelectionListener{

		/**
		 * リスナを実行する
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Does the same work as notifyEffectiveChanged, with this condition as the event
			// source.
			if(effectiveListeners == null)
				return;
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DTCDnEnableCondition.this);
            for(IConditionEffectiveListener listener : effectiveListeners){
            	listener.effectiveChanged(enanbleEvent);
            }
		}
	}

  /**
   * Enable changes of the option can flip the result of getEffective, so they are forwarded too.
   */
  private class CondOptionEnable implements IOptionEnableListener {
    @Override
    public void enableChanged(final OptionEnableEvent event) {
      notifyEffectiveChanged();
    }
  }

  /**
   * Iterates the HashSet in unspecified order.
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
	 * パラメータIDの設定
	 *	@param parameter nチャネルの番号
	 */

	public void initialize( final String parameter) {
		// Only stores n; the option is resolved in attachTo.
		idSrcOpt = parameter;
	}

}
