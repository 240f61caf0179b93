/*
 * Presents one list of dependency ids from the checker as a single problem: an error for missing
 * modules or a warning for version mismatches, chosen by the constructor flag. The list is stored
 * as passed, not copied.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.swcomponent.fit.Messages;

import java.util.Collection;
import java.util.List;

/**
 * @anchor DependencyProblem FIT Dependency Problem
 * 
 *         Reports FIT dependency problems:
 *         missing modules as ERROR, version mismatches as WARNING.
 * 
 */
public class FITDependencyProblem implements IProblem
{
	private String modulename;
	private List<String> misModules;
	private boolean isError;

	public FITDependencyProblem(String name, List<String> modules, boolean error)
	{
		modulename = name;
		misModules = modules;
		isError = error;
	}

	@Override
	public IProblemType getType()
	{
		// A new anonymous type is built on each call; its code and severity both follow isError.
		return new IProblemType() {

			@Override
			public String getCode()
			{
				if (isError)
				{
					return Messages.FITDependencyErrorID;
				}
				else
				{
					return Messages.FITDependencyProblemID;
				}
			}

			public Type getType()
			{
				return Type.Dependency;
			}

			public Severity getSeverity()
			{
				if (isError)
				{
					return Severity.Error;
				}
				else
				{
					return Severity.Warning;
				}
			}

			public String getName()
			{
				return Messages.FITDependencyProblem_1;
			}

		};
	}

	/**
	 * Builds the module name plus a prefix message, then appends each id followed by the separator
	 * message and cuts the last two characters off; ids A and B give name, prefix, A, separator,
	 * B, with the final separator trimmed.
	 */
	public String getDescription()
	{
		String desc = "";

		if (isError)
		{
			desc += modulename + Messages.FITDependencyProblem_3;
		}
		else
		{
			desc += modulename + Messages.FITDependencyProblem_2;
		}
		for (String s : misModules)
		{
			desc += s;
			desc += Messages.FITDependencyProblem_4;
		}
		desc = desc.substring(0, desc.length() - 2);

		return desc;
	}

	public IProblemSource getSource()
	{
		return new IProblemSource() {

			public String getName()
			{
				return modulename;
			}

			public void navigate()
			{
			}

		};
	}

	/**
	 * Returns null rather than an empty collection, so callers must handle null.
	 */
	public Collection<ISolution> getSolutions()
	{
		return null;
	}
}
