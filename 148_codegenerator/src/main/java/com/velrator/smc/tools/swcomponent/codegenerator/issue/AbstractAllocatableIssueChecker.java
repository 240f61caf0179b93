/*
 * Collects the non-informational issues of one allocatable and of its enabled children. Each call
 * to check() clears the stored set and then gathers issues from two sources: the
 * IOptionIssueChecker adapter of each option, and the IAllocatableIssueChecker adapter of each
 * enabled child. A child checker runs its own check() before its issues are merged, so the
 * recursion covers the whole enabled subtree. Issues are kept in a HashSet, so two equal issues
 * are stored once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractAllocatableIssueChecker implements
		IAllocatableIssueChecker {
	
	/**
	 * 関係のあるアロケータブル
	 */
	private Allocatable allocatable;
	/**
	 * イシュー
	 */
	private Set<IIssue> issues = new HashSet<IIssue>();

	/**
	 * 初期化を行う
	 * @param allocatable 関係のあるアロケータブル
	 */
	public AbstractAllocatableIssueChecker(Allocatable allocatable) {
		
		this.allocatable = allocatable;
	}

	/**
	 * Clearing first drops issues from the previous run, so the returned set reflects only this
	 * run.
	 */
	public void check() {
		
		// 保持しているイシューをクリア
		this.issues.clear();
		
		// オプションのチェック
		this.checkOptions();
		// 子アロケータブルのチェック
		this.checkChildren();

	}
	
	/**
	 * オプションのチェック
	 */
	protected void checkOptions(){
		// An allocatable with no option source adds no option issues, but its children are still
		// checked.
		IAllocatableOptionSource allocatableSource = this.allocatable.getAdapter(IAllocatableOptionSource.class);
		if(null == allocatableSource){
			return;
		}
		Collection<IOption> options = allocatableSource.getOptions();
		for(IOption option : options){
			IOptionIssueChecker checker = option.getAdapter(IOptionIssueChecker.class);
			if(null == checker){
				continue;
			}
			IIssue issue = checker.getIssue();
			if(null == issue){
				continue;
			}
			// 情報のみの場合は格納しない
			if(issue.getType() == SeverityType.Information){
				continue;
			}
			this.addIssue(issue);
		}
	}

	/**
	 * 子アロケータブルチェック
	 */
	protected void checkChildren(){
		for(Allocatable childAllocatable : this.allocatable.getChildren()){
			// アロケータブルのチェック
			this.checkAllocatable(childAllocatable);
		}
	}

	/**
	 * アロケータブルのチェック
	 * @param allocatable アロケータブル
	 */
	private void checkAllocatable(Allocatable allocatable) {

		// 無効のものは処理しない
		if(!allocatable.getEnable()){
			return;
		}
		
		// A disabled child returns before its checker runs, so its whole subtree is skipped as
		// well.
		IAllocatableIssueChecker checker = allocatable.getAdapter(IAllocatableIssueChecker.class);
		if(null == checker){
			return;
		}
		
		// check() must precede getIssues(); otherwise the child's set would still hold its
		// previous results.
		checker.check();
		this.addIssues(checker.getIssues());
		
	}

	/**
	 * イシューを追加する
	 *
	 * @param newIssue 追加する問題
	 */
	protected final void addIssue(IIssue newIssue){
		this.issues.add(newIssue);
	}

	/**
	 * イシューを追加する
	 *
	 * @param newIssues 追加する問題
	 */
	protected final void addIssues(Collection<IIssue> newIssues){
		this.issues.addAll(newIssues);
	}

	/**
	 * イシューを取得する
	 */
	@Override
	public Collection<IIssue> getIssues() {
		// Returns the live set, not a copy, so callers see it emptied and refilled by the next
		// check().
		return this.issues;
	}

}
