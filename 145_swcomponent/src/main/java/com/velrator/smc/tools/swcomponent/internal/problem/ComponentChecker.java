/*
 * Collects problems for the software component configurations of a single project, acting as an
 * IChecker for the problem service. initialize records the project. After that, check, clean and
 * getProblems each ask the component service whether the project has an entry. They then fan out
 * to every configuration that adapts to IConfigurationProblemChecker, skipping those that do not.
 * getProblems merges this checker's own list with the lists of those per-configuration checkers.
 */
package com.velrator.smc.tools.swcomponent.internal.problem;

import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class ComponentChecker implements IChecker {

	/**
	 * Stays null until initialize sets it, so check, clean and getProblems depend on initialize
	 * having been called first.
	 */
	private ISMCProject project;
	/**
	 * Emptied by clean. getProblems copies it into the list it returns, ahead of the
	 * configurations' problems.
	 */
	private Collection<IProblem> problems;

	public ComponentChecker() {
		problems = new LinkedList<IProblem>();
	}

	public void check() {
		// Clearing first means each configuration checker's clean runs before its check. The
		// configuration collection is therefore read from the service twice.
		clean();
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {

			@Override
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		// A project with no component service entry has no configurations to check, so the method
		// stops here.
		if (!containsEntry.run()) {
			return;
		}
		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {

			@Override
			protected Collection<IConfiguration> operation(
					IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		// Example: with three configurations where one has no problem-checker adapter, two
		// checkers are cleaned and then checked, and the third is skipped both times.
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			checker.check();
		}
	}

	public void clean() {
		problems.clear();
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {

			@Override
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		if (!containsEntry.run()) {
			return;
		}
		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {

			@Override
			protected Collection<IConfiguration> operation(
					IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			checker.clean();
		}
	}

	public Collection<IProblem> getProblems() {
		// A new list is returned on each call, so callers can modify it without touching this
		// checker's own collection.
		Collection<IProblem> codeGeneratorProblems = new LinkedList<IProblem>();
		codeGeneratorProblems.addAll(problems);
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {

			@Override
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		// Without a component entry, only this checker's own problems are returned.
		if (!containsEntry.run()) {
			return codeGeneratorProblems;
		}
		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {

			@Override
			protected Collection<IConfiguration> operation(
					IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			// Problems are appended in configuration iteration order. Nothing here removes
			// duplicates between checkers.
			codeGeneratorProblems.addAll(checker.getProblems());
		}
		return codeGeneratorProblems;
	}

	public void initialize(IProblemServiceEntry serivceEntry) {
		project = serivceEntry.getProject();
	}

}
