/*
 * Describes a pin whose assigned functions differ from the default function a board gives it, as a
 * warning with code W05000014. The constructor copies the actual function list. getDescription
 * fills a message with the pin number, board name, default function and the joined actual
 * functions, and getFunNames and getPinNum expose that data. No solutions are offered, and the
 * source has an empty name and a navigate that does nothing.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The functions assigned to a pin differ from the board's default function.
 */
public class BoardMismatchProblem implements IProblem {
    
    

    private String defaultFunction = null;
    
    private List<String> actualFunctions = null;
    
    private String pinNum = null;
    
    private String boardName = null;
    
    /**
     * Copies actualFuncs, so later changes to the caller's list do not reach this problem; a null
     * list throws NullPointerException here.
     */
    public BoardMismatchProblem(String pinNumber, String defaultFunc, List<String> actualFuncs, String boardName) {
        this.defaultFunction = defaultFunc;
        this.actualFunctions = new ArrayList<String>(actualFuncs);
        this.pinNum = pinNumber;
        this.boardName = boardName;
    }
    
    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getType()
     */
    @Override
    public IProblemType getType() {
        // Each call returns a new type object whose severity comes from the board-mismatch
        // preference at the moment getSeverity is called.
        return new IProblemType() {
            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getCode()
             */
            public String getCode() {
                return "W05000014"; //$NON-NLS-1$
            }

            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getType()
             */
            public Type getType() {
                return Type.Pin;
            }

            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getSeverity()
             */
            @Override
            public Severity getSeverity() {
            	return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_BOARD_MISMATCH.getId());
            }

            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getName()
             */
            public String getName() {
                return Messages.BoardMismatchProblem_TypeName;
            }
        };
    }

    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getDescription()
     */
    public String getDescription() {
        // Arguments go into the template in this order: pin number, board name, default function,
        // actual functions. The functions are joined with PinAllocator_Comma alone, so [A, B]
        // gives A, the comma text, then B, with no extra space.
        return String.format(Messages.BoardMismatchProblem_Description, pinNum, boardName, defaultFunction, String.join(Messages.PinAllocator_Comma, actualFunctions));
    }

    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getSource()
     */
    public IProblemSource getSource() {
        return new IProblemSource() {
            /**
             * (Non JavaDoc)
             * 
             * @see IProblemSource#getName()
             */
            public String getName() {
                return ""; //$NON-NLS-1$
            }

            /**
             * (Non JavaDoc)
             * 
             * @see IProblemSource#navigate()
             */
            public void navigate() {
                // Do nothing.
            }
        };
    }

    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getSolutions()
     */
    public Collection<ISolution> getSolutions() {
        // A fresh empty list on each call, so callers may add to it without affecting other calls.
        return new ArrayList<ISolution>();
    }

    public Collection<String> getFunNames() {
        // Read-only view over the private copy made in the constructor.
        return Collections.unmodifiableCollection(actualFunctions);
    }
    
    public String getPinNum() {
        return this.pinNum;
    }
}
