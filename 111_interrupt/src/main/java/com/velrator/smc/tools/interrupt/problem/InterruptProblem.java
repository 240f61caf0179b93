/*
 * Wraps one interrupt warning as a problem-service entry. The code id and message given to the
 * constructor become the type's code and the description, while the type (Interrupt), severity
 * (Warning), name and source are fixed. Each getter call builds a new anonymous object, and the
 * solution list is a new empty list every time.
 */
package com.velrator.smc.tools.interrupt.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;

import java.util.ArrayList;
import java.util.Collection;

public class InterruptProblem implements IProblem
{
	
	private String codeId = "";
	private String warningMessage = "";
	private static final String NAME = "Interrupt Problem";
	
	public InterruptProblem(String codeId,String message){
		this.codeId = codeId;
		this.warningMessage = message;		
	}
	@Override
	public IProblemType getType()
	{
		// The anonymous type reads codeId from the enclosing instance, so getCode returns the id
		// passed to the constructor.
		return new IProblemType()
		{			
			@Override
			public Type getType()
			{
				return IProblemType.Type.Interrupt;
			}
			
			@Override
			public Severity getSeverity()
			{				
				return IProblemType.Severity.Warning;
			}
			
			@Override
			public String getName()
			{	
				return NAME;
			}
			
			@Override
			public String getCode()
			{
				return codeId;
			}
		};
	}

	@Override
	public String getDescription()
	{
		return this.warningMessage;
	}

	@Override
	public IProblemSource getSource()
	{		
		// The source has no location to jump to, so navigate does nothing.
		return new IProblemSource()
		{
			
			@Override
			public String getName()
			{
				return NAME;
			}
			
			@Override
			public void navigate()
			{
			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions()
	{		
		return new ArrayList<ISolution>();
	}

}
