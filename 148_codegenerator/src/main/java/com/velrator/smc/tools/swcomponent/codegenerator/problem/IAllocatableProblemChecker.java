/*
 * Checker contract for one allocatable: check fills the problem list, getProblems reads it, and
 * clean empties it before the next check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableProblemChecker {

    public void check();
    
    public void clean();
    
    public Collection<IProblem> getProblems();
    
    public Allocatable getAllocatable();
}
