/*
 * Holds the single current issue of an attached item and notifies listeners whenever the issue is
 * set. Subclasses use getItem to inspect the item and setIssue to publish the result. Each update
 * creates one ItemIssueEvent, which is shared by all listeners. A failing listener is logged
 * through CGPlugin and does not stop the others. The listener set is allocated lazily on the first
 * add.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * アイテムのイシューをチェックする機能の基本クラスです。
 * このクラスでは以下の機能を提供します。
 * <ul>
 * <li>アタッチされたアイテムの設定</li>
 * <li>イシューの管理</li>
 * <li>イシュー変更リスナーの管理</li>
 * </ul>
 * <br>
 * 継承先ではこのクラスで提供される以下のメソッドを利用してチェックの実装をおこなって下さい。
 * <br>
 * <br>
 * <ul>
 * <li>{@link #getItem()}</li>
 * <li>{@link #setIssue(IIssue)}</li>
 * </ul>
 */
public abstract class AbstractItemIssueChecker implements IItemIssueChecker {
	
	private IIssue issue;
	
	/**
	 * アタッチされたアイテム
	 */
	private IItem item;
	
	/**
	 * イシューの状態が変更された場合のリスナー
	 */
	private Set<IItemIssueCheckerListener> listeners;
	
	@Override
	public void attachTo(IItem item) {
		this.item = item;
	}
	
	@Override
	public IItem getItem() {
		return this.item;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		// For example, null to null returns quietly, but null to X, X to null and X to X each fire
		// an event.
		if(issue == null && newIssue == null){
			// イシューが設定されていない場合は処理しない
			return;
		}
		this.issue = newIssue;
		this.notifyIssueUpdated();
	}
	
	@Override
	public IIssue getIssue() {
		return this.issue;
	}
	
	/**
	 * イシューの状態に変更があったことをリスナーに通知する
	 */
	private void notifyIssueUpdated() {
		
		if(null == this.listeners){
			return;
		}
		ItemIssueEvent event = new ItemIssueEvent(this);
		// Each listener is wrapped in its own try, so one exception cannot skip the listeners
		// after it.
		for (IItemIssueCheckerListener listener : listeners) {
			try {
				listener.issueUpdated(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}
	
	public void addIssueListener(IItemIssueCheckerListener listener) {
		// The set is created on demand and never reset to null afterwards.
		if(this.listeners == null){
			this.listeners = new HashSet<IItemIssueCheckerListener>();
		}
		this.listeners.add(listener);
	}
	
	public void removeIssueListener(IItemIssueCheckerListener listener) {
		if(this.listeners == null){
			return;
		}
		this.listeners.remove(listener);
	}

}
