package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>制約のアクティブ状態による出力メッセージの可用性状態の変更に関するリスナー</b><br>
 * <ul>
 * <li>アクティブ制約から出力するメッセージの可用性状態は、制約のアクティブ状態に同期する</li>
 * </ul>
 * 
 */
public interface IMessageInfoEnableListener {
    /**
     * <b>メッセージ可用性状態変更イベントの通知</b><br>
     * <ul>
     * <li>制約のアクティブ状態が変更された際に本メソッドが呼び出される。</li>
     * <li>アクティブ制約から出力するメッセージの可用性状態は、制約のアクティブ状態に同期する</li>
     * </ul>
     * 
     * @param event Messsageの情報
     */
    void enableChanged(MessageInfoEvent event);
}
