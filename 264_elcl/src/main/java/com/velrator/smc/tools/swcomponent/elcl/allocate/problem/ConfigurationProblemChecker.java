/*
 * Collects configuration problems, and only for a configuration that is in use, by running the
 * AllocatableProblemChecker adapter of the configuration's Allocatable. check appends that
 * checker's results to a list held here. clean empties both the list and the delegate, so callers
 * should call clean before check to drop earlier results.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.AllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements IConfigurationProblemChecker {

    private ELCLConfiguration configuration;
    /**
     * Problems build up across check calls, and only clean empties the list.
     */
    private Collection<IProblem> problems = new LinkedList<IProblem>();

    public ConfigurationProblemChecker(ELCLConfiguration configuration) {
        super();
        this.configuration = configuration;
    }

    @Override
    public void check() {
        // A configuration that is not in use reports nothing and leaves the list as it is.
        if (!configuration.getInuse()) {
            return;
        }

        // Check errors.
        checkAllcatable();
    }

    private void checkAllcatable() {
        Allocatable allocatalbe = configuration.getAllocatable();
        AllocatableProblemChecker allocatableChecker = allocatalbe
                .getAdapter(AllocatableProblemChecker.class);
        // An allocatable with no checker adapter is simply not checked, and this is not treated as
        // an error.
        if (allocatableChecker == null) {
            return;
        }
        allocatableChecker.check();

        // Get errors.
        this.problems.addAll(allocatableChecker.getProblems());
    }

    @Override
    public void clean() {
        this.problems.clear();
        this.cleanAllocatable();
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
        // Returns the live list, so later check or clean calls change what the caller holds.
        return this.problems;
    }

}
