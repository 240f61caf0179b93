/*
 * Base for checkers that collect issues into error, warning and information sets. A subclass
 * overrides checkeInternal and reports what it finds through addIssue or addAllIssue. Both check
 * and muteCheck empty all three sets and run that hook, but only check then notifies the
 * registered listeners.
 */
package com.velrator.smc.issue;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractIssueChecker implements IIssueChecker {
	private Set<IIssue> errors = new HashSet<IIssue>();
	private Set<IIssue> warnings = new HashSet<IIssue>();
	private Set<IIssue> informations = new HashSet<IIssue>();

	/**
	 * Created on the first addCheckerListener call and null until then, which both
	 * notifyIssueChecked and removeCheckerListener allow for.
	 */
	private Set<IIssueUpdatedListener> listeners;

	public void check() {
		this.errors.clear();
		this.warnings.clear();
		this.informations.clear();
		this.checkeInternal();
		notifyIssueChecked(new IssueUpdatedEvent(this));
	}

	/**
	 * check without notify changing
	 */
	public void muteCheck() {
		this.errors.clear();
		this.warnings.clear();
		this.informations.clear();
		this.checkeInternal();
	}

	private void notifyIssueChecked(IssueUpdatedEvent event) {
		if (this.listeners != null) {
			for (IIssueUpdatedListener listener : this.listeners) {
				listener.issueUpdated(event);
			}
		}
	}

	/**
	 * Does nothing by default, so a checker that does not override it ends each check with no
	 * issues.
	 */
	protected void checkeInternal() {

	}

	protected void addIssue(IIssue issue) {
		SeverityType severityType = issue.getType();
		if (severityType == SeverityType.Error) {
			this.errors.add(issue);
		} else if (severityType == SeverityType.Warning) {
			this.warnings.add(issue);
		} else {
			this.informations.add(issue);
		}
	}

	protected void addAllIssue(Collection<IIssue> issues) {
		for (IIssue issue : issues) {
			this.addIssue(issue);
		}
	}

	public boolean hasIssue() {
		if (this.errors.isEmpty() && this.warnings.isEmpty() && this.informations.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	public Collection<IIssue> getIssues() {
		// Returns a new set on each call, so changing it does not touch the checker's own sets.
		Collection<IIssue> issues = new HashSet<IIssue>();
		issues.addAll(this.errors);
		issues.addAll(this.warnings);
		issues.addAll(this.informations);
		return issues;
	}

	public boolean hasError() {
		return !this.errors.isEmpty();
	}

	public Collection<IIssue> getErrors() {
		// Unlike getIssues, this getter and the other two return the live set, which the next
		// check clears.
		return this.errors;
	}

	public boolean hasWarning() {
		return !this.warnings.isEmpty();
	}

	public Collection<IIssue> getWarnings() {
		return this.warnings;
	}

	public boolean hasInformation() {
		return !this.informations.isEmpty();
	}

	public Collection<IIssue> getInformations() {
		return this.informations;
	}

	public void addCheckerListener(IIssueUpdatedListener listener) {
		if (this.listeners == null) {
			this.listeners = new HashSet<IIssueUpdatedListener>();
		}
		this.listeners.add(listener);
	}

	public void removeCheckerListener(IIssueUpdatedListener listener) {
		if (this.listeners == null) {
			return;
		}
		this.listeners.remove(listener);
	}
}
