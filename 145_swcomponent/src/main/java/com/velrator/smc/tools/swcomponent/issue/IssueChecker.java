/*
 * Merges the issue checkers of a project's in-use configurations into one checker. The constructor
 * asks the component service, through a ServiceReader, for the project's service entry, and stores
 * the IConfigurationIssueChecker adapter of each in-use configuration that has one. The stored
 * list is built only during construction, so configurations added or switched into use later are
 * not seen by this instance. Each has-query returns true at the first stored checker that reports,
 * and each get-query joins the stored checkers' results in collection order.
 */
package com.velrator.smc.tools.swcomponent.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.issue.IIssueUpdatedListener;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

public class IssueChecker implements IIssueChecker {

	private ISMCProject smcProject;
	/**
	 * Filled by getIssueCheckers during construction only; if no configuration is in use or none
	 * supplies a checker it stays empty, so every has-query returns false and every get-query
	 * returns an empty list.
	 */
	private Collection<IConfigurationIssueChecker> configurationIssueCheckers = new LinkedList<>();

	public IssueChecker( ISMCProject smcProject) {
		this.smcProject = smcProject;

		// Has to run after smcProject is assigned, because the anonymous reader reads that field.
		getIssueCheckers();
	}
	
	private void getIssueCheckers(){
		ServiceReader<IComponentService, Collection<IConfigurationIssueChecker>> getConfigurationIssueChecker 
		= new ServiceReader<IComponentService, Collection<IConfigurationIssueChecker>>(IComponentService.class) {
			
			@Override
			protected Collection<IConfigurationIssueChecker> operation(IComponentService service) {
				// The reader's return value is ignored by the caller; the checkers reach this
				// object because the loop adds them straight into the field.
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(smcProject);
				for (IConfiguration configuration : componentServiceEntry.getConfigurations()) {
					// Configurations not in use contribute no checker, so their issues never
					// appear in this aggregate.
					if ( !configuration.getInuse() ) {
						continue;
					}
					
					IConfigurationIssueChecker checkers = configuration.getAdapter(IConfigurationIssueChecker.class);
					// A configuration without a checker adapter is skipped rather than stored as
					// null, which is why the loops below call each checker without a null test.
					if ( checkers != null ) {
						configurationIssueCheckers.add(checkers);
						
					}

				}
				
				return configurationIssueCheckers;
			}
		};
		
		getConfigurationIssueChecker.run();
	}
	
	
	@Override
	public boolean hasIssue() {
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			if ( checker.hasIssue() ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<IIssue> getIssues() {
		// A new list is built on each call; for example, two checkers returning 2 and 3 issues
		// give 5 issues, first checker's first.
		Collection<IIssue> result = new ArrayList<>();
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			result.addAll(checker.getIssues());
		}
		return result;
	}

	@Override
	public boolean hasError() {
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			if ( checker.hasError() ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<IIssue> getErrors() {
		Collection<IIssue> result = new ArrayList<>();
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			result.addAll(checker.getErrors());
		}
		return result;
	}

	@Override
	public boolean hasWarning() {
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			if ( checker.hasWarning() ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<IIssue> getWarnings() {
		Collection<IIssue> result = new ArrayList<>();
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			result.addAll(checker.getWarnings());
		}
		return result;
	}

	@Override
	public boolean hasInformation() {
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			if ( checker.hasInformation() ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<IIssue> getInformations() {
		Collection<IIssue> result = new ArrayList<>();
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			result.addAll( checker.getInformations() );
		}
		return result;
	}

	@Override
	public void addCheckerListener(IIssueUpdatedListener listener) {
		// A null listener is dropped here instead of being passed on to each checker.
		if (listener == null) {
			return;
		}

		// Only the checkers collected at construction receive the listener.
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			checker.addCheckerListener(listener);
		}
	}

	@Override
	public void removeCheckerListener(IIssueUpdatedListener listener) {
	
		if (listener == null) {
			return;
		}
		
		for (IConfigurationIssueChecker checker : this.configurationIssueCheckers) {
			checker.removeCheckerListener(listener);
		}
	}
}
