package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * 
 * アイテムのイシューをチェックする機能を表すインターフェースです。
 *
 * @see AbstractItemIssueChecker
 */
public interface IItemIssueChecker {
	
	/**
	 * アイテムに接続する
	 * @param item アイテム
	 */
	public void attachTo(IItem item);
	
	/**
	 * アタッチされたアイテムを返却する
	 * @return アタッチされたアイテム
	 */
	public IItem getItem();
	
	/**
	 * イシューを取得する。
	 * イシューが存在しない場合はnullを返却する。
	 * @return イシュー
	 */
	public IIssue getIssue();
	
	/**
	 * イシューを設定する。
	 * イシューを削除する場合は引数にnullを設定してください。
	 * @param newIssue イシュー
	 */
	public void setIssue(IIssue newIssue);
	
	/**
	 * リスナーを追加する
	 * @param listener リスナー
	 */
	public void addIssueListener(IItemIssueCheckerListener listener);
	
	/**
	 * リスナーを削除する
	 * @param listener リスナー
	 */
	public void removeIssueListener(IItemIssueCheckerListener listener);

}
