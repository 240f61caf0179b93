/*
 * Runs the problem check for one configuration. When the configuration is in use, it runs the
 * checker of the configuration's allocatable, which recurses through the child allocatables, and
 * copies the results into its own list. clean empties that list and cascades down to the
 * allocatable checkers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements IConfigurationProblemChecker {

    private Configuration configuration;
    
    private Collection<IProblem> problems = new LinkedList<IProblem>();

    public ConfigurationProblemChecker(Configuration configuration){
        this.configuration = configuration;
    }
    
    public void check() {
        
        // A configuration not in use is skipped entirely, and any problems already in the list
        // stay there.
        if(!this.configuration.getInuse()){
            return ;
        }
        
        // Empty placeholder step; all current problems come from the allocatable check.
        checkConfiguration();
        
        checkAllcatable();
    }

    private void checkAllcatable() {

        Allocatable allocatalbe = configuration.getAllocatable();
        IAllocatableProblemChecker allocatableChecker = allocatalbe.getAdapter(IAllocatableProblemChecker.class);
        if(allocatableChecker == null){
            return ;
        }
        
        allocatableChecker.check();
        // Appends rather than replaces, so clean must come before a repeated check or the problems
        // are listed twice.
        this.problems.addAll(allocatableChecker.getProblems());
    }

    private void checkConfiguration() {
        
        ;
    }

    public void clean() {
        // The clean cascade runs whether or not the configuration is in use.
        problems.clear();
        cleanAllocatable();
    }
    
    private void cleanAllocatable() {

        Allocatable allocatalbe = configuration.getAllocatable();
        IAllocatableProblemChecker allocatableChecker = allocatalbe.getAdapter(IAllocatableProblemChecker.class);
        if(allocatableChecker == null){
            return ;
        }
        
        allocatableChecker.clean();
    }

    public Collection<IProblem> getProblems() {
        
        return this.problems;
    }
    
}
