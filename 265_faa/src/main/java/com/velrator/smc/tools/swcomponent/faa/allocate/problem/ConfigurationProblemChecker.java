/*
 * Collects problems for one FAAConfiguration by asking its Allocatable for an
 * AllocatableProblemChecker adapter, running that checker and copying its problems into a local
 * list. check() does nothing when getInuse() is false. clean() empties the local list and also
 * cleans the delegate checker.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.AllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements
		IConfigurationProblemChecker {
	private FAAConfiguration configuration;
	/**
	 * Problems pile up across check() calls and are removed only by clean(), so calling check()
	 * twice in a row adds the delegate's problems twice.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public ConfigurationProblemChecker(FAAConfiguration configuration) {
		this.configuration = configuration;
	}

	public void check() {
		if (!this.configuration.getInuse()) {
			return;
		}
		checkAllcatable();
	}

	private void checkAllcatable() {
		Allocatable allocatalbe = configuration.getAllocatable();
		AllocatableProblemChecker allocatableChecker = allocatalbe
				.getAdapter(AllocatableProblemChecker.class);
		// If the Allocatable offers no checker adapter, nothing is checked and nothing is added.
		if (allocatableChecker == null) {
			return;
		}
		allocatableChecker.check();
		problems.addAll(allocatableChecker.getProblems());
	}

	public void clean() {
		problems.clear();
		cleanAllocatable();
	}

	private void cleanAllocatable() {
		Allocatable allocatalbe = configuration.getAllocatable();
		AllocatableProblemChecker allocatableChecker = allocatalbe
				.getAdapter(AllocatableProblemChecker.class);
		if (allocatableChecker == null) {
			return;
		}
		allocatableChecker.clean();
	}

	@Override
	public Collection<IProblem> getProblems() {
		// Returns the live list, so later check() or clean() calls change what callers already
		// hold.
		return problems;
	}
}
