package com.velrator.smc.tools.swcomponent.sms.element;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.interrupt.IInterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;

import java.util.Collection;

/**
 * ソフトウェア部品インターフェース
 *    
 */
public interface ISMSElement {

    /**
     * ソフトウェア部品IDを取得する。
     *
     * @return ソフトウェア部品ID
     */
    String getId();

    /**
     * 背景色を取得する。
     *
     * @return 背景色
     */
    String getFillColor();

    /**
     * ソフトウェア部品名を取得する。
     *
     * @return ソフトウェア部品名
     */
    String getName();

    /**
     * ソフトウェア部品英語名を取得する。
     *
     * @return ソフトウェア部品英語名
     */
    String getEnName();

    /**
     * ソフトウェア部品日本語名を取得する。
     *
     * @return ソフトウェア部品日本語名
     */
    String getJpName();

    /**
     * ソフトウェア部品ヒントを取得する。
     *
     * @return ソフトウェア部品ヒント
     */
    String getToolTip();

    /**
     * ソフトウェア部品英語ヒントを取得する。
     *
     * @return ソフトウェア部品英語ヒント
     */
    String getEnToolTip();

    /**
     * ソフトウェア部品日本ヒントを取得する。 
     *
     * @return ソフトウェア部品日本ヒント
     */
    String getJpToolTip();

    /**
     * ファイルバージョンを取得する。 
     *
     * @return ファイルバージョン
     */
    String getFileVersion();

    /**
     * パレットコンテキストメニューソフトウェア部品名を取得する。
     *
     * @return パレットコンテキストメニューソフトウェア部品名
     */
    String getDrawerEntryName();

    /**
     * パレットコンテキストメニューソフトウェア部品英語名を取得する。
     *
     * @return パレットコンテキストメニューソフトウェア部品英語名
     */
    String getDrawerEntryEnName();

    /**
     * パレットコンテキストメニューソフトウェア部品日本語名を取得する。
     *
     * @return パレットコンテキストメニューソフトウェア部品日本語名
     */
    String getDrawerEntryJpName();

    /**
     * ソフトウェア部品名に設定するオプションIDを取得する。 
     *
     * @return ソフトウェア部品名に設定するオプションID
     */
    String getNameOptId();

    /**
     * 偽(false)の名前を取得する。
     *
     * @return 偽(false)の名前
     */
    String getNoBranchName();
    
      /**
     * 真(true)の名前を取得する。
     *
     * @return 真(true)の名前
     */
    String getYesBranchName();

    /**
     * 偽(false)の名前を取得する。（英語）
     *
     * @return 偽(false)の名前
     */
    String getNoBranchEnName();
    
    /**
     * 真(true)の名前を取得する。（英語）
     *
     * @return 真(true)の名前
     */
    String getYesBranchEnName();
    
    /**
     * 偽(false)の名前を取得する。（日本語）
     *
     * @return 偽(false)の名前
     */
    String getNoBranchJpName();
    
    /**
     * 真(true)の名前を取得する。（日本語）
     *
     * @return 真(true)の名前
     */
    String getYesBranchJpName();
    
    /**
     * ソフトウェア部品のRAM使用量を取得する。
     *
     * @return ソフトウェア部品のRAM使用量
     */
    int getRamSize();

    /**
     * パレットコンテキストメニューIDを取得する。
     *
     * @return パレットコンテキストメニューID
     */
    String getPaletteDrawerId();

    /**
     * イメージのパスを取得する。
     *
     * @return イメージのパス
     */
    String getImagePath();

    /**
     * 指定されたIDのオプションを取得する。
     *
     * @param id ID文字列
     * @return オプション
     */
    IOption getOption(String id);

    /**
     * 設定グループを取得する。
     *
     * @return 設定グループ
     */
    Collection<ISettingGroup> getSettingGroups();

    /**
     * コンフィグタグ計算エンジンを取得する。
     *
     * @return コンフィグタグ計算エンジンのリスト
     */
    Collection<ITagCalculator> getTagCalculators();

    /**
     * 入力ソケットを取得する。
     *
     * @return 入力ソケットリスト
     */
    Collection<IInputSocket> getInputSockets();

    /**
     * 出力ソケットを取得する。
     *
     * @return 出力ソケットリスト
     */
    Collection<IOutputSocket> getOutputSockets();

    /**
     * 割り込み要求を取得する。
     *
     * @return 割り込み要求リスト
     */
    Collection<IInterruptRequest> getInterruptRequests();

    /**
     * ソフトウェア部品ダイアログを使うソフトウェア部品オプションを取得する。
     *
     * @return ソフトウェア部品ダイアログを使うソフトウェア部品オプション
     */
    Collection<IOption> getGeneralOptions();

    /**
     * Replacer アイテムを取得する。
     *
     * @return Replacer アイテムリスト
     */
    Collection<IReplacerItem> getReplacerItems();

    /**
     * Template文字列を取得する。
     *
     * @return Templateの文字列
     */
    String getTemplate();

    /**
     * 割り込みマスクの文字列を取得する。
     *
     * @return 割り込みマスクの文字列
     */
    String getIntMaskTemplate();

    /**
     * トリガ要求の情報を取得する。
     *
     * @return トリガ要求の情報
     */
    Collection<ITriggerRequester> getTriggerRequesters();

    /**
     * メッセージ情報を取得する。
     *
     * @return メッセージ情報
     */
    Collection<IMessageInfo> getMessageInfos();

}
