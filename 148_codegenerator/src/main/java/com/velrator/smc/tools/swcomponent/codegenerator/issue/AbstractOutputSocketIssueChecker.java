/*
 * Holds the single current issue of an attached output socket and broadcasts each update to
 * listeners. Subclasses get the socket through getOutputSocket and record results with setIssue,
 * which stores the issue and sends one OutputSocketIssueEvent to each registered listener. Any
 * exception a listener throws is logged, and the loop continues. Listeners are kept in a set that
 * is created the first time one is added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 出力ソケットのイシューをチェックする機能の基本クラスです。
 * このクラスでは以下の機能を提供します。
 * <ul>
 * <li>アタッチされた出力ソケットの設定</li>
 * <li>イシューの管理</li>
 * <li>イシュー変更リスナーの管理</li>
 * </ul>
 * <br>
 * 継承先ではこのクラスで提供される以下のメソッドを利用してチェックの実装をおこなって下さい。
 * <br>
 * <br>
 * <ul>
 * <li>{@link #getOutputSocket()}</li>
 * <li>{@link #setIssue(IIssue)}</li>
 * </ul>
 */
public abstract class AbstractOutputSocketIssueChecker implements
		IOutputSocketIssueChecker {
	
	private IIssue issue;
	
	/**
	 * アタッチされた出力ソケット
	 */
	private IOutputSocket outputSocket;
	
	/**
	 * ソケットのイシュー状態が変更された場合のリスナー
	 */
	private Set<IOutputSocketIssueCheckerListener> listeners;
	
	@Override
	public void attachTo(IOutputSocket outputSocket) {
		this.outputSocket = outputSocket;
	}
	
	protected IOutputSocket getOutputSocket() {
		return this.outputSocket;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		// Skips only the case of clearing an issue that is already null; every other call,
		// including a repeat of the same issue, fires an event.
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
		
		// No listener has been added yet, so no event is built.
		if(null == this.listeners){
			return;
		}
		OutputSocketIssueEvent event = new OutputSocketIssueEvent(this);
		for (IOutputSocketIssueCheckerListener listener : listeners) {
			try {
				listener.issueUpdated(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}
	
	/**
	 * Because of the HashSet, registering the same listener again has no extra effect.
	 */
	public void addIssueListener(IOutputSocketIssueCheckerListener listener) {
		if(this.listeners == null){
			this.listeners = new HashSet<IOutputSocketIssueCheckerListener>();
		}
		this.listeners.add(listener);
	}
	
	public void removeIssueListener(IOutputSocketIssueCheckerListener listener) {
		if(this.listeners == null){
			return;
		}
		this.listeners.remove(listener);
	}

}
