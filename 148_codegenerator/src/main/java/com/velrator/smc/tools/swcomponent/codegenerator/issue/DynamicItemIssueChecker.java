package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * 
 * 動的なアイテムのイシューをチェックする機能のクラスです。
 * このクラスでは基本クラスの以下のメソッドだけを提供します。
 * <br>
 * <br>
 * <br>
 * <ul>
 * <li>{@link #attachTo(IItem)}</li>
 * <li>{@link #getItem()}</li>
 * <li>{@link #getIssue()}</li>
 * <li>{@link #setIssue(IIssue)}</li>
 * <li>{@link #addIssueListener(IItemIssueCheckerListener)}</li>
 * <li>{@link #removeIssueListener(IItemIssueCheckerListener)}</li>
 * </ul>
 */
public final class DynamicItemIssueChecker extends AbstractItemIssueChecker {
	
}
