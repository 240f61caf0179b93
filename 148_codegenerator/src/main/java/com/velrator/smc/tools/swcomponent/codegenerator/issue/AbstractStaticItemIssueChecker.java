/*
 * Keeps an item's issue in step with the item's ICondition. On attach it evaluates the condition
 * once, then re-evaluates whenever the condition reports a check or the item's option changes its
 * selection. An issue exists only when the condition is neither effective nor masked, this item is
 * the option's current selection, and the condition has a true operation; the subclass then builds
 * the issue with createIssue(trueOperation). Every other case clears the issue through
 * setIssue(null).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * 
 * 静的なアイテムのイシューをチェックする機能の基本クラスです。
 * このクラスではアイテムがアタッチされた時点でチェックをおこないます。
 * その後、ICondition#checkの呼び出しや選択状態の変更によりconditionの状態
 * が変更された場合も状態を更新します。
 * <br>
 * <br>
 * 継承先ではこのクラスで提供される以下のメソッドを利用してチェックの実装をおこなって下さい。
 * <br>
 * <br>
 * <ul>
 * <li>{@link #createIssue(ITrueOperation)}</li>
 * </ul>
 */
public abstract class AbstractStaticItemIssueChecker extends AbstractItemIssueChecker {
	
	/**
	 * アタッチされたアイテムのオプション
	 */
	private IOption option;
	
	private ICondition condition;
	
	@Override
	public void attachTo(IItem item) {
		
		// The superclass must run first so that getItem(), used in checkIssue, returns this item.
		super.attachTo(item);
		
		this.option = item.getOption();
		this.condition = item.getAdapter(ICondition.class);
		
		// Without a condition no check runs and no listener is registered, so this class never
		// updates the issue itself.
		if(null == this.condition){
			return;
		}
		
		// 初回にイシューをチェックする
		this.checkIssue();
		
		// conditionのイベントに登録
		this.condition.addCheckListener(new IConditionCheckListener() {
			@Override
			public void checked(ConditionCheckEvent e) {
				checkIssue();
			}
		});
		
		// 選択状態変化のイベントに登録
		this.option.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent e) {
				checkIssue();
			}
		});
		
	}
	
	private void checkIssue(){
		if(this.condition.getEffective()){
			this.setIssue(null);
			return;
		}
		if(this.condition.getMasked()){
			this.setIssue(null);
			return;
		}
		IItem selection = this.option.getSelection();
		// Only the selected item reports; for example, with items A and B and B selected, A's
		// checker clears its issue.
		if(!this.getItem().equals(selection)){
			this.setIssue(null);
			return;
		}
		ITrueOperation trueOperation = this.condition.getTrueOperation();
		// A condition without a true operation gives createIssue nothing to describe, so the issue
		// is cleared.
		if(null == trueOperation){
			this.setIssue(null);
			return;
		}
		// イシューを生成
		IIssue issue = this.createIssue(trueOperation);
		// イシューを設定
		this.setIssue(issue);
	}
	
	/**
	 * イシューを生成する
	 * @param trueOperation 状態変更詳細
	 * @return イシュー
	 */
	protected abstract IIssue createIssue(ITrueOperation trueOperation);

	/**
	 * Creates the issue of a checker that watches options itself instead of the condition; this
	 * class never calls it.
	 * @return issue, none here
	 */
	protected IIssue createIssue() {
		return null;
	}

}
