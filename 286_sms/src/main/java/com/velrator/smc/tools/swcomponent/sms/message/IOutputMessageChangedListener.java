package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>出力されるメッセージ有効性変更リスナー</b><br>
 * <ul>
 * <li>当リスナーはアクティブ制約から出力するメッセージの有効/無効の切り替わりを通知するものであり、アクティブ状態の変更があった際に呼び出される。<br>
 * (当リスナーは主に状態モデラーの出力メッセージ表示部の更新通知に使用する)
 * </li><li>アクティブ制約から出力するメッセージの可用性状態は制約のアクティブ状態に同期する
 * </li></ul>
 * 
 */
public interface IOutputMessageChangedListener {
    /**
     * <b>出力されるメッセージ有効性変更イベントの通知</b><br>
     * <ul>
     * <li>当メソッドはアクティブ制約から出力するメッセージの有効/無効の切り替わりを通知するものであり、アクティブ状態の変更があった際に呼び出される。<br>
     * (当リスナーは主に状態モデラーの出力メッセージ表示部の更新通知に使用する)
     * </li><li>アクティブ制約から出力するメッセージの可用性状態は制約のアクティブ状態に同期する
     * </li></ul>
     *
     * @param event info
     */
    void outputMessageChanged(OutputMessageChangedEvent event);
}
