/*
 * Collects interrupt warnings for a project into a problem list. initialize must run before check,
 * because it caches the project, the interrupt model from the project's allocator, the interrupt
 * functions and the information provider. check clears the list and, for RX projects with a known
 * RTOS, walks each function's effective bindings. For each binding it resets the matching model
 * interrupt's status to 0, then asks the provider for a warning. A warning sets the status to 1
 * and adds an InterruptProblem, and getProblems exposes the list read-only.
 */
package com.velrator.smc.tools.interrupt.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.tools.interrupt.util.IInterruptInformationProvider;
import com.velrator.smc.tools.interrupt.util.ProblemMessage;
import com.velrator.smc.tools.interrupt.util.Utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class InterruptProblemChecker implements IChecker
{
	private ISMCProject project;
	/**
	 * Both check and clean clear this list, so it only holds results from the latest check.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();
	private final static int WARNING_STATUS=1;
	InterruptModel interruptModel ;
	Collection<IInterruptFunction> interruptFunction ;
	IInterruptInformationProvider informationProvider;
	@Override
	public void check()
	{
		problems.clear();
		
		// Providers that do not override getRtosType return "UnknownRTOS" (compared ignoring
		// case), and such projects produce no problems at all.
		if((informationProvider != null) && (Utils.isRxProject(this.project)) && (!informationProvider.getRtosType(this.project).equalsIgnoreCase("UnknownRTOS"))){		
		
			if(interruptFunction != null){				
				checkInterruptFunction(interruptFunction,informationProvider);
			}
		}
	}

	@Override
	public void clean()
	{
		problems.clear();
	}

	@Override
	public void initialize(IProblemServiceEntry serivceEntry)
	{
		this.project = serivceEntry.getProject();
		InterruptController  interruptController= InterruptAllocatorService.getAllocator(project);		
		if(interruptController != null)
		{
			interruptModel = interruptController.getInterruptModel();
		}
		interruptFunction = Utils.getInterruptInformationServiceEntry(project).getFunctions();
		informationProvider = Utils.getInterruptInformationProviderExtention();	
	}

	@Override
	public Collection<IProblem> getProblems()
	{
		// This is a read-only view rather than a copy, so callers see later clears and additions.
		return Collections.unmodifiableCollection(problems);
	}
	
	private void checkInterruptFunction(Collection<IInterruptFunction> interruptFunctions,IInterruptInformationProvider informationProvider){
		
		for (IInterruptFunction intfun : interruptFunctions)
		{	
			Collection<IInterruptBinding> binds = Utils.getInterruptServiceEntry(project).getEffectiveBindings(intfun.getId());			
			
			for (IInterruptBinding binding : binds)
			{	
				if (binding != null && binding.getEffective())
				{	
					String functionId = binding.getFunctionId();				
					Interrupt interrupt = interruptModel.getInterruptByFuncId(functionId);
					// Bindings whose function id has no interrupt in the model are skipped.
					if(interrupt!=null)	
					{  interrupt.setStatus(0);
						IInterruptPriority interruptPriority = binding.getAdapter(IInterruptPriority.class);
						checkInterrupt(interrupt,informationProvider,binding,interruptPriority);
					}
				}
			}			
		
		}
		
	}
	
	private void checkInterrupt(Interrupt interrupt,IInterruptInformationProvider informationProvider,IInterruptBinding binding,IInterruptPriority priority){
		
		ProblemMessage problemMessage = informationProvider.getWarningMessage(project, binding, priority);
		int status= interrupt.getStatus();		
		 
		// A warning counts only when the message, its code id and its text are all present and
		// non-empty. Otherwise the status read back, which is 0 after the reset, is written back
		// unchanged.
		if(problemMessage !=null && !problemMessage.getCodeId().isEmpty() && !problemMessage.getMessage().isEmpty()){
			status = WARNING_STATUS;
			 IProblem warningProblem = new InterruptProblem(problemMessage.getCodeId(),problemMessage.getMessage());
			 problems.add(warningProblem);			
		}
		interrupt.setStatus(status);
	}

}
