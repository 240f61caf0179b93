/*
 * Holds the single current issue of an attached input socket and tells listeners each time it is
 * set. Subclasses read the socket through getInputSocket and report through setIssue. setIssue
 * stores the value and sends one InputSocketIssueEvent to every registered listener. An exception
 * from a listener is logged and the remaining listeners still run. The listener set is created on
 * the first addIssueListener call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 入力ソケットのイシューをチェックする機能の基本クラスです。
 * このクラスでは以下の機能を提供します。
 * <ul>
 * <li>アタッチされた入力ソケットの設定</li>
 * <li>イシューの管理</li>
 * <li>イシュー変更リスナーの管理</li>
 * </ul>
 * <br>
 * 継承先ではこのクラスで提供される以下のメソッドを利用してチェックの実装をおこなって下さい。
 * <br>
 * <br>
 * <ul>
 * <li>{@link #getInputSocket()}</li>
 * <li>{@link #setIssue(IIssue)}</li>
 * </ul>
 */
public abstract class AbstractInputSocketIssueChecker implements
		IInputSocketIssueChecker {
	
	private IIssue issue;
	
	/**
	 * アタッチされた入力ソケット
	 */
	private IInputSocket inputSocket;
	
	/**
	 * ソケットのイシュー状態が変更された場合のリスナー
	 */
	private Set<IInputSocketIssueCheckListener> listeners;
	
	@Override
	public void attachTo(IInputSocket inputSocket) {
		this.inputSocket = inputSocket;
	}
	
	protected IInputSocket getInputSocket() {
		return this.inputSocket;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		// Only clearing an issue that is already empty is silent; setting the same non-null issue
		// again still notifies listeners.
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
		
		// The set is null until a listener is first added, so there is nobody to tell yet.
		if(null == this.listeners){
			return;
		}
		InputSocketIssueEvent event = new InputSocketIssueEvent(this);
		for (IInputSocketIssueCheckListener listener : listeners) {
			try {
				listener.issueUpdated(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}
	
	/**
	 * Listeners are held in a HashSet, so a listener added twice is still notified only once per
	 * update.
	 */
	public void addIssueListener(IInputSocketIssueCheckListener listener) {
		if(this.listeners == null){
			this.listeners = new HashSet<IInputSocketIssueCheckListener>();
		}
		this.listeners.add(listener);
	}
	
	public void removeIssueListener(IInputSocketIssueCheckListener listener) {
		// Removing a listener before any has been added does nothing.
		if(this.listeners == null){
			return;
		}
		this.listeners.remove(listener);
	}

}
