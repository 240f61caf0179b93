package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>出力されるメッセージ変更リスナー</b><br>
 * <ul>
 * <li>当リスナーは制約から出力するメッセージの表示名を変更した際の通知に使用する。
 * </li></ul>
 */
public interface IMessageInfoChangeListener {
	/**
	 * <b>出力されるメッセージ変更イベントの通知</b><br>
	 * <ul>
	 * <li>当メソッドは制約から出力するメッセージの表示名を変更した際に呼び出される
	 * </li></ul>
	 * 
	 * @param event event
	 */
	void infoChanged(MessageInfoEvent event);
}
