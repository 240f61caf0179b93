/*
 * Holds one message read from settings (id, English and Japanese text, type and an optional
 * condition) and tracks whether it is enabled. addTo gives it an owning element group source. Then
 * attachTo binds the condition to that element, copies the condition's effective state into
 * enable, and subscribes to effectiveness changes and to the element's display changes. Enable
 * transitions go to enable listeners and display changes go to change listeners. The element's
 * display text is bound into the message text each time a name is read.
 */
package com.velrator.smc.tools.swcomponent.sms.message;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.condition.IBaseCondition;
import com.velrator.smc.tools.swcomponent.sms.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementDisplayChangeListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <b>制約から出力されるメッセージ情報</b>
 * <ul>
 * <li>制約のアクティブ状態を監視し、アクティブ状態の変化を記録する</li>
 * <li>アクティブ状態の変化状態に応じて、制約からメッセージを出力する</li>
 * </ul>
 */
public class MessageInfo implements IMessageInfo {
	private String id;
	private String enName;
	private String jpName;
	private MessageType type;
	/**
	 * Starts true, so a message counts as enabled until a condition says otherwise, and stays true
	 * when there is no condition or the condition is masked.
	 */
	private boolean enable = true;
	private IBaseCondition condition;

	/**
	 * Set by addTo. attachTo does nothing while it is null, and the name getters dereference it,
	 * so addTo must come before any name is read.
	 */
	private IElementGroupSource elementGroupSource;
	/**
	 * True only while enable listeners are being called; setEnable checks it to drop changes made
	 * during that time.
	 */
	private boolean inNotifyEnableChanged;

	/**
	 * Created on first add; as a LinkedHashSet it calls listeners in registration order and holds
	 * a listener added twice only once.
	 */
	private Set<IMessageInfoEnableListener> enableListeners;
	private Set<IMessageInfoChangeListener> changeListeners;

	//有効/無効状態リスナー
	private IConditionEffectiveListener conditionEffectiveListener =
	/**
	 * 制約の有効/無効判定が変更された際、可用設定を同期する
	 */
event->
			    setEnable(condition.getEffective());

	//要素変更リスナー
	private IElementDisplayChangeListener elementDisplayChangeListener =
	/**
	 * ElementDisplayが変更された
	 */
event->notifyInfoChanged();

	/**
	 * メッセージID設定
	 * 
	 * @param id 設定ファイルから取得したメッセージID
	 */
	void setId(String id) {
	    this.id = id;
	}
	
    /**
     * メッセージ(EN)設定
     * 
     * @param enName 設定ファイルから取得した英語メッセージ
     */
    void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * メッセージ(JP)設定
     * 
     * @param jpName 設定ファイルから取得した日本語メッセージ
     */
    void setJpName(String jpName) {
        this.jpName = jpName;
    }

	/**
	 * <b>制約情報の変化通知</b><br>
	 * 
	 * <ul>
	 * <li>要素の表示が変更された際、変更リスナーへ通知する</li>
	 * </ul>
	 */
	private void notifyInfoChanged() {
			// Null means no change listener was ever added, so nothing is sent.
			if (changeListeners != null) {
			//イベント通知イベントの発行
			MessageInfoEvent event = new MessageInfoEvent(this);
			Iterator<IMessageInfoChangeListener> iterator = changeListeners.iterator();
			//リスナーの呼び出し
			while (iterator.hasNext()) {
				IMessageInfoChangeListener listener = iterator.next();

				// Each listener's exception is logged and the loop continues, so one failing
				// listener does not stop the rest.
				try {
				    //イベント通知
					listener.infoChanged(event);
				} catch(Exception e){
					SMSPlugin.logException(e);
				}
			}
		}
	}

	/**
	 * 出力メッセージの種類設定
	 * 
	 * @param type 設定ファイルから取得したメッセージの種類
	 */
	void setType(MessageType type) {
	    this.type = type;
	}

	/**
	 * <b>可用設定の設定を行う</b>
	 * <ul>
	 * <li>可用設定が変化した場合、可用状態のリスナーへ通知する。
	 * （可用設定は可出力メッセージ一覧生成の際に判定する）</li>
	 * </ul>
	 * 
	 * @param enable 制約の有効/無効判定の結果
	 */
	void setEnable(boolean enable) {
	    // A setEnable made during enable notification is dropped rather than applied, whether it
	    // comes from a listener or from the condition listener, so listeners all see the same
	    // value.
	    if (inNotifyEnableChanged) {
        return;
    }
		//すでに更新されている場合
		if (this.enable == enable){
			return;
		}

	    this.enable = enable;

	    //可用状態変更通知
	    notifyEnableChanged();
	}

	/**
     * <b>メッセージの可用状態変更通知</b><br>
	 * <ul>
	 * <li>setEnable()から通知を受信した際、可用状態変更を通知する。</li>
	 * </ul>
	 * 
	 */
    private void notifyEnableChanged() {
		if (enableListeners != null) {
		    try{
		        // Set inside the try and cleared in finally, so the flag is reset even if
		        // iteration throws.
		        inNotifyEnableChanged = true;
		        //イベント通知イベントの発行
		        MessageInfoEvent event = new MessageInfoEvent(this);
		        Iterator<IMessageInfoEnableListener> iterator = enableListeners.iterator();
		        //リスナーの呼び出し
		        while (iterator.hasNext()) {
		            IMessageInfoEnableListener listener = iterator.next();

                    try {
                        //イベント通知
                        listener.enableChanged(event);
                    } catch(Exception e){
                        SMSPlugin.logException(e);
                        
                    }
		        }
		    } finally {
		        inNotifyEnableChanged = false;
		    }
		}
	}

	/**
	 * 基底側制約オブジェクト設定
	 * 
	 * @param condition 制約オブジェクト
	 */
	void setCondition(IBaseCondition condition) {
	    this.condition = condition;
	}

	public String getId() {
		return id;
	}

    public String getName() {
        // Chooses the language on every call, so a locale change shows without reloading.
        return SMSUtility.isJpLocale() ? getJpName() : getEnName();
    }

    public String getEnName() {
        // Messages.bind puts the element's current display text into the English text's
        // placeholders, so a renamed element shows up on the next read.
        return Messages.bind(this.enName, this.elementGroupSource.getElement().getElementDisplay());
    }

    public String getJpName() {
        // A null or empty Japanese text falls back to the English form, already bound.
        if(this.jpName == null || this.jpName.isEmpty()){
            return getEnName();
        }
        return Messages.bind(this.jpName, this.elementGroupSource.getElement().getElementDisplay());
    }

	public MessageType getType() {
		return type;
	}

	public boolean getEnable() {
		return enable;
	}

	@SuppressWarnings("unchecked")
	public <T>T getAdapter(Class<T> adapter) {
		// Answers only these three adapter types and returns null for any other. Group and element
		// are null until addTo has been called.
		if (IElementGroupSource.class == adapter) {
			return (T)(elementGroupSource == null ? null : this.elementGroupSource);
		} else if(IBaseElement.class == adapter){
			return (T)(elementGroupSource == null ? null : this.elementGroupSource.getElement());
		} else if(IBaseCondition.class == adapter){
			return (T) this.condition;
		}
		return null;
	}

	/**
	 * <b>IMessageInfoの設定登録を行う</b>
	 * <p>
	 * <ul>
	 * <li>本メソッドが呼び出されるより以前は呼び出し中のIMessageInfoは有効とみなす。</li>
	 * </ul>
	 * @param elementGroupSource 所持者
	 */
	public void addTo(IElementGroupSource elementGroupSource) {
	    this.elementGroupSource = elementGroupSource;
	}

	public void attachTo(IConfiguration configuration) {
	    // Without an owner there is no element to bind the condition to, so attaching is skipped
	    // entirely and enable keeps its current value.
	    if(this.elementGroupSource == null){
	        return;
	    }
	    /**
	     * ・制約定義が無い場合も同様に有効の制約として扱う
	     */
	    if (this.condition != null) {
	        // The condition is bound to the element before getEffective is read, so the copied
	        // state belongs to that element.
	        this.condition.attachTo(this.elementGroupSource.getElement());

	        // For a masked condition, enable is left as it is and no effectiveness listener is
	        // registered, so the message stops following the condition.
	        if (!this.condition.getMasked()) {
	            this.setEnable(condition.getEffective());

	            this.condition.addEffectiveListener(conditionEffectiveListener);
	        }
	    }

	    // Registered whether or not there is a condition, so display changes always reach change
	    // listeners.
	    this.elementGroupSource.getElement().addElementDisplayListener(elementDisplayChangeListener);
	}

	public void dettachFrom(IConfiguration configuration) {
        // なし
	}

	public void addEnableListener(IMessageInfoEnableListener listener) {
	    if(enableListeners == null){
	        enableListeners = new LinkedHashSet<IMessageInfoEnableListener>();
	    }
	    this.enableListeners.add(listener);
	}

	public void removeEnableListener(IMessageInfoEnableListener listener){
	    // Removing before any add is a no-op.
	    if(enableListeners == null){
	        return;
	    }
	    this.enableListeners.remove(listener);
	}

	public void addChangeListener(IMessageInfoChangeListener listener) {
        if(changeListeners == null){
            changeListeners = new LinkedHashSet<IMessageInfoChangeListener>();
        }
        this.changeListeners.add(listener);
	}

	public void removeChangeListener(IMessageInfoChangeListener listener){
        if(changeListeners == null){
            return;
        }
        this.changeListeners.remove(listener);
	}
}
