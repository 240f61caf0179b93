package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>出力されるメッセージ有効性変更イベント</b><br>
 * <ul>
 * <li>アクティブ制約から出力するメッセージの有効/無効の切り替わりを通知するイベント。<br>
 * (主に状態モデラーの出力メッセージ表示部の更新通知に使用する)</li>
 * <li>アクティブ制約から出力するメッセージの可用性状態は制約のアクティブ状態に同期する</li>
 * </ul>
 * 
 */
public class OutputMessageChangedEvent {
	private IMessageInfoManager manager;

	/**
	 * コンストラクタ
	 * 
	 * @param manager 所有者
	 */
	public OutputMessageChangedEvent(IMessageInfoManager manager) {
	    // The event holds no message data. Listeners can call getManager().getValidMessageInfos()
	    // to read the updated list.
	    this.manager = manager;
	}

	/**
	 * IMessageInfoManagerを取得する<br>
	 * <p>
	 * @return IMessageInfoManager
	 */
	public IMessageInfoManager getManager() {
	    return manager;
	}
}
