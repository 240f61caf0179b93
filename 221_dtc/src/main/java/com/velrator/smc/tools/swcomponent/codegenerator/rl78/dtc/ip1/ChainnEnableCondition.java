/*
 * Tracks whether channel n uses a DTC D setting, judged from two options: the n-1 channel's
 * "chain" option and the n channel's "slavechannel" option. The condition is effective if either
 * option is enabled with "Enable" selected. initialize must store n before attachTo runs, because
 * attachTo parses it to find both options and registers listeners on them. Any selection change,
 * enable change or in-use change of the allocatable sends a ConditionEffectiveEvent to the
 * registered listeners, which can then call getEffective again.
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
  *チェーン転送有効の条件がn,n_1チャネルいずれか活性化すれば有効化される条件クラス
  * <br>※ICondition のgetEffective() 関数でn,n_1チャネルの状態を返す。<br>
  */
public class ChainnEnableCondition implements IComplexCondition {

	/**設定変更リスナ*/
	private class OptListener implements IOptionSelectionListener{

		/**
		 * リスナを実行する
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The listener set is created lazily by addEffectiveListener, so null means nobody has
			// registered yet.
			if(effectiveListeners == null)
				return;
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ChainnEnableCondition.this);
            for(IConditionEffectiveListener listener : effectiveListeners){
            	listener.effectiveChanged(enanbleEvent);
            }
		}
	}

	/**
	 * ICondition インターフェースから override
	 * 　　戻り値：開放の有無
	 */
	public boolean getEffective() {
		// Reads opchain and opdtcd, so attachTo must have run first; && binds tighter than ||,
		// giving (chain enabled and Enable) or (slavechannel enabled and Enable).
		if((opchain.getEnabled() == true && opchain.getSelection().getId().equals("Enable")) ||
				((opdtcd.getEnabled() == true && opdtcd.getSelection().getId().equals("Enable")))){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 設定項目の入力不可表示のマスク設定
	 * 　　→常に通常表示
	 */
	public boolean getMasked(){
		// Never masked, so the dependent items are always drawn normally.
		return false;
	}

   /**
	* 親条件のセット関数（未使用）
	*/
	@Override
	public void setParent(ICondition parent) {
	}

	/**
	* ICondition インターフェースから override
	*　 有効無効イベントのリスナ定義
	*/
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * A HashSet is used, so adding the same listener twice keeps a single entry and it is notified
	 * once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		effectiveListeners.add(listener);
	}

	/**
	 * リスナの消去
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op.
		if(effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}


	/**
	 * 偽の場合のオペレーション（なし）
	 * @return null
	 */
	public IFalseOperation getFalseOperation() {
		return null;
	}

	/**
	 * 真の場合のオペレーション（なし）
	 * @return null
	 */
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * Holds the decimal channel number n given to initialize, as a string.
	 */
	protected String idSrcOpt;
	protected Allocatable allocatable;

	/**
	 * Option "chain(n-1)" on this allocatable's source; set in attachTo.
	 */
	private IOption opchain;
	/**
	 * Option "slavechannel n" on this allocatable's source; set in attachTo.
	 */
	private IOption opdtcd;

	/**
	 * A single instance is registered on both options, so a selection change on either one fires
	 * the same notification.
	 */
	private OptListener optionSelectionListener = new OptListener();

	public void attachTo(Allocatable allocatable){
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// idSrcOpt must be a decimal integer string, or Integer.valueOf throws
		// NumberFormatException; for idSrcOpt "2" the key is "chain1".
		opchain = options.getOption("chain"+(Integer.valueOf(idSrcOpt) - 1)); //Requirement n-1チャネルのチェーン転送設定
		// For idSrcOpt "2" the key is "slavechannel2"; the string is used without parsing.
		opdtcd  = options.getOption("slavechannel"+(idSrcOpt)); //Requirement nチャネルの　D use　ｎチャネル設定
		// Both listener kinds go on both options, because getEffective depends on each option's
		// enabled state and its selection.
		opchain.addSelectionListener(optionSelectionListener);
		opchain.addEnableListener(new CondOptionEnable());
		opdtcd.addSelectionListener(optionSelectionListener);
		opdtcd.addEnableListener(new CondOptionEnable());

	}

	/**
	 * In-use changes of the allocatable also trigger a re-notification, so listeners re-evaluate.
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener{
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}


	private class CondOptionEnable implements IOptionEnableListener{

		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}


	/**
	 * Sends the same event, with this condition as its source, to every listener; HashSet
	 * iteration order is unspecified.
	 */
	private void notifyEffectiveChanged(){
		if(effectiveListeners == null)
			return;
		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
        for(IConditionEffectiveListener listener : effectiveListeners){
        	listener.effectiveChanged(conditionEvent);
        }
	}


	/**
	 * Check listeners are not kept, and getAdapter offers no adapters.
	 */
	public void addCheckListener(IConditionCheckListener listener) {}
	public void removeCheckListener(IConditionCheckListener listener) {}
	public <T> T getAdapter(Class<T> adapter) {return null;}

	/**
	 * パラメータIDの設定
	 *	@param parameter nチャネルの番号
	 */

	public void initialize( final String parameter) {
		// Only stores n; the options are resolved later, in attachTo.
		idSrcOpt = parameter;
	}
}
