/*
 * Keeps the messages of the currently active part of a diagram and tells output listeners when
 * that set, or any message in it, changes. updateMessageInfo walks the old active subtree, taking
 * its messages out of the list and unhooking this manager's listeners. It then walks the new
 * subtree, hooking them in, and notifies once. Enable and display changes on held messages come
 * back through the same notify method. getValidMessageInfos filters the held list by getEnable
 * each time it is called.
 */
package com.velrator.smc.tools.swcomponent.sms.message;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * <b>制約から出力されるメッセージの管理</b><br>
 * <ul>
 * <li>制約のアクティブ状態を監視し、アクティブ状態の変化を記録する</li>
 * <li>アクティブ状態の変更があった際、可出力メッセージ一覧の更新を行う</li>
 * <li>制約のアクティブ状態の判定は、可用設定と有効定義の状態とする</li>
 * </ul>
 * 
 */
public class MessageInfoManager implements IMessageInfoManager{
    private Diagram diagram;

    /**
     * A list, not a set: a message added twice appears twice, and each remove drops only one
     * occurrence.
     */
    private Collection<IMessageInfo> messages = new LinkedList<IMessageInfo>();

	/**
	 * True only while output listeners are being called; used to drop nested notifications.
	 */
	private boolean inNotifyOutputMessageChanged;

    /**
     * Both message listeners relay to the same notification, so output listeners cannot tell an
     * enable change from a name change. They re-read state through the manager carried by the
     * event.
     */
    private IMessageInfoEnableListener enableListener =
    /**
     * MessageInfo可用状態が変更された
     */
event->notifyOutputMessageChanged();

    private IMessageInfoChangeListener infoChangeListener =
    /**
     * MessageInfoが変更された
     */
event->notifyOutputMessageChanged();

    private Set<IOutputMessageChangedListener> messageChangedListeners;

	/**
	 * コンストラクタ
	 * 
	 * @param diagram 状態モデル
	 */
	public MessageInfoManager(Diagram diagram) {
	    this.diagram = diagram;
	}

	/**
	 * <b>出力されるメッセージ有効性変更イベントの通知</b><br>
	 * <ul>
	 * <li>当メソッドはアクティブ制約から出力するメッセージの有効/無効の切り替わりを通知するものであり、アクティブ状態の変更があった際に呼び出される。<br>
	 * (当リスナーは主に状態モデラーの出力メッセージ表示部の更新通知に使用する)</li>
	 * <li>アクティブ制約から出力するメッセージの可用性状態は制約のアクティブ状態に同期する</li>
	 * </ul>
	 */
	private void notifyOutputMessageChanged() {
	    // A notification raised while listeners run is dropped. For example, a listener that flips
	    // a message's enable does not cause a nested event.
	    if(inNotifyOutputMessageChanged){
	        return;
	    }
		if(!(messageChangedListeners == null)){
		    // One try wraps the whole loop, so the first listener exception is logged and the
		    // listeners after it are not called for that event.
		    try{
		        inNotifyOutputMessageChanged = true;

                // イベント発行
                OutputMessageChangedEvent event = new OutputMessageChangedEvent(this);
                Iterator<IOutputMessageChangedListener> iterator = messageChangedListeners.iterator();
                
                // リスナー呼び出し
                while (iterator.hasNext()) {
                    IOutputMessageChangedListener listener = iterator.next();
                    
                    // イベント通知
                    listener.outputMessageChanged(event);
                }
            } catch(Exception e){
                SMSPlugin.logException(e);
            } finally {
                inNotifyOutputMessageChanged = false;
            }
		}
	}

	/**
	 * <b>アクティブ制約の切り替えに応じてメッセージ情報を更新する</b><br>
	 * <ul>
	 * <li>旧アクティブ制約のメッセージ情報を削除し、新アクティブ制約のメッセージ情報を追加した後、リスナーへ通知する。</li>
	 * </ul>
	 * <p>
	 * @param oldRoot アクティブを非アクティブにする状態遷移先
	 * @param newRoot アクティブ状態にする状態遷移先
	 */
	public void updateMessageInfo(IElementConnectable oldRoot, IElementConnectable newRoot) {
		// Removing before adding matters when a message lies in both subtrees. This order leaves
		// it listed with listeners attached; adding first would leave it listed but with its
		// listeners removed.
		removeMessageInfos(oldRoot);
		addMessageInfos(newRoot);

		notifyOutputMessageChanged();
	}

	/**
	 * <b>アクティブになる系列のメッセージ情報の追加を行う</b><br>
	 * <ul>
	 * <li>親要素の場合は子要素を再帰的に処理する。</li>
	 * </ul>
	 * <p>
	 * @param newRoot 遷移先
	 */
	private void addMessageInfos(IElementConnectable newRoot) {
		if(newRoot == null){
			return;
		}
		// A parent contributes no messages of its own; only non-parent elements are asked for an
		// element group source.
		if(newRoot instanceof IParentElement){
			IParentElement parent = (IParentElement)newRoot;

			Iterator<IElementConnectable> iterator = parent.getChildren().iterator();
			while (iterator.hasNext()) {
				IElementConnectable element = iterator.next();
				addMessageInfos(element);
			}
		} else {
		    IElementGroupSource group = newRoot.getAdapter(IElementGroupSource.class);
			// A leaf without a group source contributes nothing.
			if(group == null){
				return;
			}

			Iterator<IMessageInfo> iterator = group.getMessageInfos().iterator();
			while (iterator.hasNext()) {
				IMessageInfo mi = iterator.next();

				// MessageInfo's listener sets ignore a listener that is already present, so
				// repeated activation registers each listener once.
				mi.addEnableListener(this.enableListener);

	            mi.addChangeListener(infoChangeListener);

	            messages.add(mi);
			}
		}
	}

	/**
	 * <b>非アクティブになる系列のメッセージ情報の削除を行う</b><br>
	 * <ul>
	 * <li>親要素の場合は子要素を再帰的に処理する。</li>
	 * </ul>
	 * <p>
	 * @param oldRoot 遷移元
	 */
	private void removeMessageInfos(IElementConnectable oldRoot) {
		// A null root means nothing was active before, as on first activation.
		if(oldRoot == null){
			return;
		}
		if(oldRoot instanceof IParentElement){
			IParentElement parent = (IParentElement)oldRoot;

			Iterator<IElementConnectable> iterator = parent.getChildren().iterator();
			while (iterator.hasNext()) {
				IElementConnectable element = iterator.next();
				removeMessageInfos(element);
			}
		} else {
		    IElementGroupSource group = oldRoot.getAdapter(IElementGroupSource.class);
			if(group == null){
				return;
			}

			Iterator<IMessageInfo> iterator = group.getMessageInfos().iterator();
			while (iterator.hasNext()) {
				IMessageInfo mi = iterator.next();

				mi.removeEnableListener(this.enableListener);

				mi.removeChangeListener(this.infoChangeListener);

				// Removes one occurrence only, matching one earlier add.
				messages.remove(mi);
			}
		}
	}

	/**
	 * <b>可用なメッセージ情報を取得する</b>
	 * <ul>
	 * <li>状態モデラーにより設定された有効定義の有効/無効状態と可用設定に基づき、可用なメッセージ情報一覧を取得する</li>
	 * </ul>
	 * @return 可用なメッセージの一覧(mi.getEnable())
	 */
	public Collection<IMessageInfo> getValidMessageInfos(){
		// A new list is built on each call from current getEnable values, so the caller holds a
		// snapshot that later changes do not alter.
		Collection<IMessageInfo> validMessages = new LinkedList<IMessageInfo>();

		for (IMessageInfo mi : messages) {
			if(!mi.getEnable()){
				continue;
			}
			validMessages.add(mi);
		}

		return validMessages;
	}

	/**
	 * IOutputMessageChangedListenerの追加を行う<br>
	 * <p>
	 * @param listener
	 */
	public void addOutputMessageChangedListener(IOutputMessageChangedListener listener){
	    // Created on first add; a listener added twice is held and called once.
	    if(messageChangedListeners == null){
	        messageChangedListeners = new LinkedHashSet<IOutputMessageChangedListener>();
	    }

	    messageChangedListeners.add(listener);
	}

	/**
	 * IOutputMessageChangedListenerの削除を行う<br>
	 * <p>
	 * @param listener
	 */
	public void removeOutputMessageChangedListener(IOutputMessageChangedListener listener){
	    if(messageChangedListeners == null){
	        return;
	    }

	    messageChangedListeners.remove(listener);
	}

	/**
	 * IDiagramを取得する<br>
	 * <p>
	 * @return IDiagram
	 */
	public Diagram getDiagram() {
	    return diagram;
	}
}
