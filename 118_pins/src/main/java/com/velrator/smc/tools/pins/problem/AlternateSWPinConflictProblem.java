/*
 * Reports a conflict between one pin function and the names in alternateSWConflictList, as an
 * IProblem with code E05000015. The constructor stores the bindings, the function and the name
 * list. getDescription builds a sentence from the function id and those names, and getSolutions
 * gathers fixes from each conflict binding's ISolutionProvider adapter. Severity is read from
 * preferences each time it is asked for, and the source has an empty name and a navigate that does
 * nothing.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AlternateSWPinConflictProblem implements IProblem {
    /**
     * Pin service
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;

    /**
     * Function whose id fills the message template in getDescription; it must be non-null when
     * that method runs.
     */
    protected IPinFunction pinFunction = null;
    /**
     * Conflict bindings
     */
    protected Collection<IPinBinding> conflictBindings = null;
    
    /**
     * Names joined into the description; null is allowed and gives an empty name list.
     */
    protected List<String> alternateSWConflictList = null;

    /**
     * Constructor
     * 
     * @param pinInformationServiceEntry
     *            Pin service
     * @param conflictBindings
     *            Conflict bindings
     */
    public AlternateSWPinConflictProblem(
            IPinInformationServiceEntry pinInformationServiceEntry,
            Collection<IPinBinding> conflictBindings,IPinFunction pinFunction, List<String> alternateSWConflictList) {
        // The collections are stored as given, not copied, so later changes by the caller show
        // through getConflictBindings and getSolutions.
        this.pinInformationServiceEntry = pinInformationServiceEntry;
        this.conflictBindings = conflictBindings;
        this.pinFunction = pinFunction;
        this.alternateSWConflictList = alternateSWConflictList;
    }

    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getType()
     */
    @Override
    public IProblemType getType() {
        // A new anonymous IProblemType is built on every call; it holds no state of its own.
        return new IProblemType() {
            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getCode()
             */
            public String getCode() {
                return "E05000015"; //$NON-NLS-1$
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
            	// Read from preferences on each call, so a changed preference takes effect without
            	// rebuilding the problem.
            	return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_ALTERNATE_SOFTWARE.getId());
            }

            /**
             * (Non JavaDoc)
             * 
             * @see IProblemType#getName()
             */
            public String getName() {
                return Messages.PinAllocator_PinConflict;
            }
        };
    }

    /**
     * Get conflict bindings
     * 
     * @return Conflict bindings
     */
    public Collection<IPinBinding> getConflictBindings() {
        // Read-only view over the stored collection; if the collection is null, this throws
        // NullPointerException.
        return Collections.unmodifiableCollection(conflictBindings);
    }

    /**
     * (Non JavaDoc)
     * 
     * @see IProblem#getDescription()
     */
    public String getDescription() {
        String result=String.format(Messages.PinAllocator_AlternateSW,pinFunction.getId());
        StringBuilder sb=new StringBuilder();
        if(alternateSWConflictList!=null){
        	// Joins the names with a space plus PinAllocator_Comma between them and nothing after
        	// the last, so [A, B] gives A, a space, the comma text, then B.
        	for(int i=0;i<alternateSWConflictList.size();i++){
        		sb.append(alternateSWConflictList.get(i));
        		if(i!=alternateSWConflictList.size()-1)
        		sb.append(" "+Messages.PinAllocator_Comma);
        	}
        }
        // Every literal xxx in the formatted template is replaced by the joined names; if the
        // template has none, the names do not appear.
        result=result.replace("xxx", sb);
        // The builder is reused: its contents become the finished sentence so that
        // PinAllocator_End can be appended to it.
        sb.replace(0, sb.length(), result);
        sb.append( Messages.PinAllocator_End);
        
        return sb.toString();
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
        // Solutions are collected in binding order; bindings with no provider add nothing, so the
        // result can be empty.
        Collection<ISolution> solutions = new LinkedList<ISolution>();

        for (IPinBinding conflictBinding : conflictBindings) {
            getSoutions(conflictBinding, solutions);
        }

        return solutions;
    }

    /**
     * Get solutions
     * 
     * @param pinBinding
     *            Pin bindings
     * @param solutions
     *            Solutions
     */
    private void getSoutions(IPinBinding pinBinding,
            Collection<ISolution> solutions) {
        // Adapter lookup on the binding; a null provider is skipped instead of failing.
        ISolutionProvider provider = pinBinding
                .getAdapter(ISolutionProvider.class);

        if (provider != null) {
            solutions.addAll(provider.getSolutions());
        }
    }
}
