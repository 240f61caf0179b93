/*
 * Describes one dependency problem for an RTOS configuration: the error flag picks Error or
 * Warning severity, the matching problem code and the message template, while the configuration
 * name serves as the problem's name and source. The module list is kept as passed, so later
 * changes to that list show in the description.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.dependency;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RTOSDependencyProblem implements IProblem {

	private String modulename;
	
	private List<String> misModules;
	
	private boolean isError;

    // Error code
	private static final String DEPENDENCY_ERR_CODE = "E04050009";

	// Warning code
	private static final String DEPENDENCY_WAR_CODE = "W04050001";

	public RTOSDependencyProblem(String modulename, List<String> misModules, boolean error) {
		this.modulename = modulename;
		this.misModules = misModules;
		this.isError = error;
	}

	@Override
	public IProblemType getType() {
		return new IProblemType() {

			@Override
			public Type getType() {
				return IProblemType.Type.Dependency;
			}

			@Override
			public Severity getSeverity() {
				if(isError){
					return Severity.Error;
				}else{
					return Severity.Warning;
				}
			}

			@Override
			public String getName() {
				return modulename;
			}

			@Override
			public String getCode() {
				if (isError)
					return DEPENDENCY_ERR_CODE;
				else
					return DEPENDENCY_WAR_CODE;
			}

		};
	}

	@Override
	public String getDescription() {
		// The list prints through its toString, and the regex then strips every bracket and
		// parenthesis; for example ["modA", "modB2.0"] appears as "modA, modB2.0".
		if (isError)
			return MessageFormat.format(Messages.msgDependencyProblem, modulename, misModules).replaceAll("[\\[\\]\\(\\)]", ""); //$NON-NLS-1$
		return MessageFormat.format(Messages.msgDependencyProblemWarning, modulename, misModules).replaceAll("[\\[\\]\\(\\)]", ""); //$NON-NLS-1$ 
	}

	@Override
	public IProblemSource getSource() {

		return new IProblemSource() {
			@Override
			public String getName() {
				return modulename;
			}

			// Navigation does nothing, and getSolutions returns an empty list, so the problem
			// offers no action.
			@Override
			public void navigate() {
			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		return Collections.emptyList();
	}

}
