/*
 * Checks an RL-group project for interrupt problems and keeps what it finds for the problem
 * service to read. check clears the list and runs four checks, each in its own try block so one
 * failure is logged without stopping the rest; only checkInterrupt adds problems. That check sorts
 * the model's interrupts into banks 1 to 3 and raises a bank-conflict warning for each bank whose
 * interrupts carry more than one distinct priority.
 */
package com.velrator.smc.tools.interrupt.rl78.problem;

import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class InterruptChecker implements IChecker
{
	private ISMCProject project;

	private Collection<IProblem> problems = new LinkedList<IProblem>();

	@Override
	public void check()
	{
		// For projects whose group name lacks "RL", this returns before the list is cleared, so
		// the list stays as it was.
		if( !InterruptUtility.getGroup(this.project).getGroup().contains("RL")) //$NON-NLS-1$
			return ;
		this.problems.clear();
		try
		{
			this.checkPeripheral();
		} catch (Exception e)
		{
			InterruptUtility.logException(e);
		}
		try
		{
			this.checkPin();
		} catch (Exception e)
		{
			InterruptUtility.logException(e);
		}
		try
		{
			this.checkInterrupt();
		} catch (Exception e)
		{
			InterruptUtility.logException(e);
		}
		try
		{
			this.checkDependence();
		} catch (Exception e)
		{
			InterruptUtility.logException(e);
		}
	}

	private void checkPin()
	{
	}

	@Override
	public void clean()
	{
		this.problems.clear();
	}

	@Override
	public Collection<IProblem> getProblems()
	{
		return Collections.unmodifiableCollection(this.problems);
	}

	@Override
	public void initialize(IProblemServiceEntry serivceEntry)
	{
		// check reads this project, so initialize must run first.
		this.project = serivceEntry.getProject();
	}

	private void checkDependence()
	{

	}

	private void checkPeripheral()
	{

	}

	private void checkInterrupt()
	{
		InterruptModel interruptModel = InterruptAllocatorService.getAllocator(this.project).getInterruptModel();
		// Each map goes from interrupt number to priority; items in any other bank are skipped,
		// and a repeated number keeps the last priority.
		Map<String,Integer> bank1 = new HashMap<String, Integer>();
		Map<String,Integer> bank2 = new HashMap<String, Integer>();
		Map<String,Integer> bank3 = new HashMap<String, Integer>();
		Collection<IInterruptItem> interruptItems = interruptModel.getOriginalInterruptList();
		for (IInterruptItem iInterruptItem : interruptItems)
		{
			if( 1 == iInterruptItem.getBank())
			{
				bank1.put(iInterruptItem.getNumber(), iInterruptItem.getPriority());
			}
			else if( 2 == iInterruptItem.getBank())
			{
				bank2.put(iInterruptItem.getNumber(), iInterruptItem.getPriority());
			}
			else if( 3 == iInterruptItem.getBank())
			{
				bank3.put(iInterruptItem.getNumber(), iInterruptItem.getPriority());
			}
		}

		// For example, priorities {1, 1} give a set of size 1 and no warning, while {1, 2} give
		// size 2 and a warning; an empty bank gives none.
		Set numbers = new HashSet<Integer>(bank1.values());
		if( numbers.size() > 1)
		{
			// The key set is passed as a live view of the map.
			problems.add(new InterruptBankConflictProblem(bank1.keySet(),"1"));//$NON-NLS-1$
		}
		numbers = new HashSet<Integer>(bank2.values());
		if( numbers.size() > 1)
		{
			problems.add(new InterruptBankConflictProblem(bank2.keySet(),"2"));//$NON-NLS-1$
		}
		numbers = new HashSet<Integer>(bank3.values());
		if( numbers.size() > 1)
		{
			problems.add(new InterruptBankConflictProblem(bank3.keySet(),"3"));//$NON-NLS-1$
		}
	}
}
