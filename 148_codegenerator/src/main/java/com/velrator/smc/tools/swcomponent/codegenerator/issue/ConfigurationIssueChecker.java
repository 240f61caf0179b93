/*
 * Extends the inherited configuration check with allocatable checks. checkeInternal first runs the
 * checkConfigurationIssues hook, then checks the configuration's root allocatable and adds all its
 * issues through addAllIssue. The hook is empty here, so subclasses override it to add
 * configuration-level issues.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

/**
 * 
 * AbstractConfigurationIssueCheckerを継承し、アロケータブルのイシューもチェックするクラス
 *
 */
public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {
	
	/**
	 * チェック対象のConfiguration
	 */
	private Configuration configuration;

	/**
	 * 初期化処理を行う
	 * @param newConfiguration チェック対象のConfiguration
	 */
	public ConfigurationIssueChecker(Configuration newConfiguration) {
		super(newConfiguration);
		this.configuration = newConfiguration;
	}

	@Override
	protected void checkeInternal() {
		// Configuration issues are gathered before allocatable issues, since the hook runs first.
		this.checkConfigurationIssues();
		this.checkAllocatableIssues();
	}

	/**
	 * アロケータブルのイシューをチェックする
	 */
	private void checkAllocatableIssues() {
		// Allocatableを取得する
		Allocatable allocatable = this.configuration.getAllocatable();
		// 格納されているCheckerの取得
		IAllocatableIssueChecker checker = allocatable.getAdapter(IAllocatableIssueChecker.class);
		// The root allocatable must supply an IAllocatableIssueChecker adapter; check() runs first
		// so the collected issues are current.
		checker.check();
		this.addAllIssue(checker.getIssues());
	}

	/**
	 * コンフィグレーションのイシューをチェックする
	 */
	protected void checkConfigurationIssues() {

	}

}
