/*
 * Reports a pin symbolic-name conflict as a problem entry, with two variants chosen by the
 * problem-type string. Exactly "Invalid" gives an error with its own code, description and remark.
 * Any other value is treated as a duplicate-name warning, and its description also lists the
 * conflicting pins. getType builds a new anonymous type object on each call, which reads the
 * current field value. No solutions are offered, and the source has an empty name and a navigate
 * that does nothing.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.pins.international.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Multiple Symbolic names are assigned
 */
public class SymbolicNameConflictProblem implements IProblem {

    /**
     * Pin number
     */
    private String pinNum;

    /**
     * Symbolic conflict type
     */
    private String probType;

    /**
     * List of pin with duplicated name
     */
    private List<String> pinDupList;

    /**
     * SymbolicNameConflictProblem
     *
     * @param pinNumber
     * @param problemType
     * @param pinDupList
     */
    public SymbolicNameConflictProblem(String pinNumber, String problemType, List<String> pinDupList) {
        // problemType must be non-null, since every type-dependent method calls equals on it. For
        // any type other than "Invalid", pinDupList must be non-null too, because getDescription
        // calls toString on it.
        this.pinNum = pinNumber;
        this.probType = problemType;
        this.pinDupList = pinDupList;
    }

    @Override
    public IProblemType getType() {
        return new IProblemType() {
            @Override
            public Severity getSeverity() {
                // The match is exact and case-sensitive, so "invalid" or "Duplicated" both yield
                // Warning.
                if (probType.equals("Invalid")) { //$NON-NLS-1$
                    return Severity.Error;
                }
                else {
                    return Severity.Warning;
                }
            }

            @Override
            public Type getType() {
                return Type.Pin;
            }

            @Override
            public String getCode() {
                // The code follows the same split as the severity, so the E-prefixed code always
                // pairs with Error and the W-prefixed code with Warning.
                if (probType.equals("Invalid")) { //$NON-NLS-1$
                    return "E05000016"; //$NON-NLS-1$
                }
                else {
                    return "W05000017"; //$NON-NLS-1$
                }
            }

            @Override
            public String getName() {
                return Messages.PinAllocator_PinConflict;
            }
        };
    }

    @Override
    public String getDescription() {
        if (probType.equals("Invalid")) { //$NON-NLS-1$
            return String.format(Messages.SymbolicName_Invalid_Description, pinNum);
        }
        else {
            // The list fills the second format argument through List.toString, for example a list
            // of two pins renders as "[P10, P11]".
            return String.format(Messages.SymbolicName_Duplicated_Description, pinNum, pinDupList.toString());
        }
    }

    @Override
    public IProblemSource getSource() {
        return new IProblemSource() {
            @Override
            public String getName() {
                // An empty name and an empty navigate mean the problem points at no source
                // location.
                return ""; //$NON-NLS-1$
            }

            @Override
            public void navigate() {
            }
        };
    }

    @Override
    public Collection<ISolution> getSolutions() {
        // A fresh empty list is returned on each call, so no automatic solution is proposed.
        return new ArrayList<ISolution>();
    }

    /**
     * Get the pin number
     *
     * @return the pinNum
     */
    public String getPinNum() {
        return pinNum;
    }

    /**
     * Get remark message for console marker
     *
     * @return the remark message
     */
    public String getRemark() {
        // The console remark uses the same Invalid/other split as the description.
        if (probType.equals("Invalid")) { //$NON-NLS-1$
            return Messages.SymbolicName_Invalid_Remark;
        }
        else {
            return Messages.SymbolicName_Duplicated_Remark;
        }
    }

    /**
     * Get problem type
     *
     * @return the probType
     */
    public String getProbType() {
        return probType;
    }

}
