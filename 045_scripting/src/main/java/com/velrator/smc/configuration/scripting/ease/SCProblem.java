package com.velrator.smc.configuration.scripting.ease;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.problem.IProblem;

/**
 * {@link SCProblem}
 */
public class SCProblem
{
    /**
     * {@link SCProblem#SCProblem(IProblem)}
     * @param problem {@link IProblem}
     */
    public SCProblem(IProblem problem)
    {
        // Severity is the enum name of the problem type's severity; type is the problem type's
        // name.
        fDescription = problem.getDescription();
        fSeverity = problem.getType().getSeverity().name();
        fSource = problem.getSource().getName();
        fType = problem.getType().getName();
    }

    /**
     * {@link SCProblem#SCProblem(IIssue)}
     * @param issue {@link IIssue}
     */
    public SCProblem(IIssue issue)
    {
        // For an issue, severity is the issue type's enum name, source is the issue id, and type
        // is the simple class name, so it follows the IIssue implementation.
        fDescription = issue.getDescription();
        fSeverity = issue.getType().name();
        fSource = issue.getId();
        fType = issue.getClass().getSimpleName();

    }

    /**
     * {@link SCProblem#getType()}
     * @return {@link String}
     */
    public String getType()
    {
        return fType;
    }

    /**
     * {@link SCProblem#getSeverity()}
     * @return {@link String}
     */
    public String getSeverity()
    {
        return fSeverity;
    }

    /**
     * {@link SCProblem#getSource()}
     * @return {@link String}
     */
    public String getSource()
    {
        return fSource;
    }

    /**
     * {@link SCProblem#getDescription()}
     * @return {@link String}
     */
    public String getDescription()
    {
        return fDescription;
    }

    /**
     * All fields are set once at construction, so an SCProblem is a snapshot that ignores later
     * changes to its source.
     */
    private final String fDescription;

    private final String fSeverity;

    private final String fSource;

    private final String fType;
}
