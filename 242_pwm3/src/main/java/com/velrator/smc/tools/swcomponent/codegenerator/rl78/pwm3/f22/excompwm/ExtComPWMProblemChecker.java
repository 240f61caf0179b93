/*
 * Detects conflicting asynchronous bindings for the extended complementary PWM component and
 * records them as problems. checkAsynProblem takes one effective binding and tests every binding
 * the service entry holds under the same key. It keeps the option of each binding that
 * matchAsynConflict flags, and adds one OptionAsynConflictProblem when at least one is found.
 * matchAsynConflict skips the binding itself and ineffective bindings, and sends bindings with id
 * TRDasynINTP0 to a separate cutoff rule. For all other bindings, equal selection ids count as a
 * conflict, and dynamic items must also have equal inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class ExtComPWMProblemChecker extends AbstractAllocatableProblemChecker 
{

	/**
	 * 构造函数
	 */
	public ExtComPWMProblemChecker(Allocatable allocatable) 
	{
		super(allocatable);
	}
	
	/**
     * 检查异步关系
     */
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
    {
        // An ineffective binding cannot conflict, so it is skipped before any lookup.
        if ( !asynBinding.getEffective() )
        {
            return;
        }

        // Collects the options of all clashing bindings so they are reported together in one
        // problem, not one problem per clash.
        Collection<IOption> conflictOptions = new LinkedList<IOption>();

        // If this binding is in the returned list, the identity check in matchAsynConflict keeps
        // it from matching itself.
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()) )
        {
            if ( matchAsynConflict(asynBinding,conflictBinding))
            {
                conflictOptions.add(conflictBinding.getOption());
            }
        }

        // No clash was found, so nothing is reported.
        if (conflictOptions.isEmpty())
        {
            return;
        }

        addProblem( new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

	/**
	 * 检查异步关系
	 * @param asynBinding
	 * @param conflictBinding
	 * @return
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        // Reference comparison that excludes the binding under test if it appears among its own
        // key's bindings.
        if (conflictBinding == asynBinding)
        {
            return false;
        }

        if ( !conflictBinding.getEffective() )
        {
            return false;
        }
        
        /**     TRDasynINTP0
        * INTP0Cutoff - enable
        * INTP0NoiseFilter - enable - pclk/64 clk    
                           - enable - pclk/1024 clk     
           INTP0Cutoff - intp0Input
           INTP0NoiseFilter - intp0Input  
        */
        String af = asynBinding.getId();
        // Bindings with this id use the cutoff rule instead of the selection id comparison below.
        if( af.equals("TRDasynINTP0")  )
        {
            return matchCutoffSourceAsynConflict(asynBinding,conflictBinding);
        }
        
        IOption    option          = asynBinding.getOption();
        IItem      selection       = option.getSelection();
        String     selectionId     = selection.getId();

        IOption    conflictOption  = conflictBinding.getOption();
        IItem      conflictSelection   = conflictOption.getSelection();
        String     conflictSelectionId = conflictSelection.getId();
        
        // Different selections never conflict: two options both selecting "enable" go on to the
        // next check, while "enable" against any other id returns false here.
        if ( !selectionId.equals(conflictSelectionId) )
        {
            return false;
        }
        
        /**
         * 是否选中同一项
         */
        if ( !(selection instanceof IDynamicItem) )
        {
            // For a fixed, non-dynamic item, equal ids alone are enough for a conflict.
            return true;
        }

        // Dynamic items also carry an input, so a conflict needs the same id and the same input.
        // For example, the same id with inputs "10" and "20" returns false.
        String optionInput      = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        return optionInput.equals(conflitOptionInput);
    }
    
    /**
     * Cutoff rule: there is a conflict only when this binding's option has id INTP0Cutoff with
     * "enable" selected, and the other binding's option currently selects "intp0Input".
     */
    private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        /** INTP0CUTOFF **/
        IOption    option          = asynBinding.getOption();
        IItem      selection       = option.getSelection();
        String     selectionId     = selection.getId();
        
        // Any selection other than "enable" means no conflict, and the other binding is not read.
        if( !selectionId.equals("enable"))
        {
            return false;
        }

        IOption    conflictOption  = conflictBinding.getOption();
        IItem      conflictSelection   = conflictOption.getSelection();
        String     conflictSelectionId = conflictSelection.getId();

        // Both conditions are required. An enabled INTP0NoiseFilter against a partner selecting
        // "intp0Input" returns false, because only INTP0Cutoff triggers this rule.
        if( option.getId().equals("INTP0Cutoff") &&  conflictSelectionId.equals("intp0Input") )
        {
            return true;
        }

        return false;
    }

}
