package com.velrator.smc.tools.swcomponent.sms.message;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

import java.util.Collection;

/**
 * <b>制約から出力されるメッセージの管理</b><br>
 * <ul>
 * <li>制約のアクティブ状態を監視し、アクティブ状態の変化を記録する</li>
 * <li>アクティブ状態の変更があった際、可出力メッセージ一覧の更新を行う</li>
 * <li>制約のアクティブ状態の判定は、可用設定と有効定義の状態とする</li>
 * </ul>
 * 
 */
public interface IMessageInfoManager {
    /**
     * アクティブ制約の切り替えに応じてメッセージ情報を更新する<br>
     * 
     * @param oldElement 旧アクティブ制約
     * @param newElement 新アクティブ制約
     */
    void updateMessageInfo(IElementConnectable oldElement, IElementConnectable newElement);

    /**
     * 可用なメッセージ情報を取得する
     * 
     * @return 可用なメッセージ情報一覧
     */
    Collection<IMessageInfo> getValidMessageInfos();

    /**
     * IOutputMessageChangedListenerの追加を行う<br>
     * 
     * <br>
     * 
     * @param listener info
     */
    void addOutputMessageChangedListener(IOutputMessageChangedListener listener);

    /**
     * IOutputMessageChangedListenerの削除を行う<br>
     * <br>
     * 
     * @param listener info
     */
    void removeOutputMessageChangedListener(IOutputMessageChangedListener listener);

    /**
     * IDiagramを取得する<br>
     * 
     * <br>
     * 
     * @return IDiagram
     */
    Diagram getDiagram();
}
