package com.velrator.smc.tools.swcomponent.sms.message;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

/**
 * <b>制約から出力されるメッセージ情報</b>
 * <ul>
 * <li>制約のアクティブ状態を監視し、アクティブ状態の変化を記録する</li>
 * <li>アクティブ状態の変化状態に応じて、制約からメッセージを出力する</li>
 * </ul>
 */
public interface IMessageInfo extends IAdaptable {
    /**
     * メッセージIDの取得
     * 
     * @return 処理結果
     */
    String getId();

    /**
     * 表示メッセージを取得する
     * 
     * @return 処理結果
     */
    String getName();

    /**
     * メッセージ(EN)を取得する
     * 
     * @return 処理結果
     */
    String getEnName();

    /**
     * メッセージ(JP)を取得する
     * 
     * @return 処理結果
     */
    String getJpName();

    /**
     * メッセージタイプを取得する
     * 
     * @return 処理結果
     */
    MessageType getType();

    /**
     * 処理の実行要否を取得する
     * 
     * @return 処理結果<br>
     *         <ul>
     *         <li>true:処理を実行する</li>
     *         <li>false:処理を実行しない</li>
     *         </ul>
     */
    boolean getEnable();

    /**
     * IMessageInfo開始の処理を行う<br>
     * 
     * @param configuration configuration
     */
    void attachTo(IConfiguration configuration);

    /**
     * IMessageInfo終了の処理を行う<br>
     * 
     * @param configuration configuration
     */
    void dettachFrom(IConfiguration configuration);

    /**
     * IMessageInfo有効性状態リスナーの追加を行う<br>
     * <ul>
     * <li>可用設定の変更を通知するリスナーの追加を行う
     * </li></ul>
     * 
     * @param listener listener
     */
    void addEnableListener(IMessageInfoEnableListener listener);

    /**
     * IMessageInfo有効性状態リスナーの削除を行う<br>
     * <br>
     * 
     * @param listener listener
     */
    void removeEnableListener(IMessageInfoEnableListener listener);

    /**
     * IMessageInfo変更リスナーの追加を行う<br>
     * <br>
     * 
     * @param listener listener
     */
    void addChangeListener(IMessageInfoChangeListener listener);

    /**
     * IMessageInfo変更リスナーの削除を行う<br>
     * <br>
     * 
     * @param listener listener
     */
    void removeChangeListener(IMessageInfoChangeListener listener);
}
