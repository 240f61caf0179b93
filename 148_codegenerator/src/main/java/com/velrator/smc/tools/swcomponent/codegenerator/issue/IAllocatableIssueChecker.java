/*
 * Declares a two-step check: call check() first, then read the collected issues through
 * getIssues().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;

import java.util.Collection;

public interface IAllocatableIssueChecker {

	/**
	 * イシューをチェックする
	 */
	void check();

	/**
	 * 問題を取得する
	 * @return 問題
	 */
	public Collection<IIssue> getIssues();
}
