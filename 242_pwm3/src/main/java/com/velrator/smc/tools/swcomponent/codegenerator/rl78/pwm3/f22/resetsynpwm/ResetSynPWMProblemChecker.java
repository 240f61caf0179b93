/*
 * Finds asynchronous binding conflicts for the reset-synchronized PWM component and records them
 * as problems, using the same rules as the extended complementary PWM checker. For one effective
 * binding, checkAsynProblem compares it with every binding under the same key through
 * matchAsynConflictTRD. All clashing options are reported together in a single
 * OptionAsynConflictProblem. The matcher ignores the binding itself and ineffective bindings, and
 * sends TRDasynINTP0 bindings to matchCutoffSourceAsynConflict. For all other bindings it compares
 * selection ids and, for dynamic items, their inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm;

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

public class ResetSynPWMProblemChecker extends AbstractAllocatableProblemChecker
{
	/**
	 * 构造函数
	 *
	 */
	public ResetSynPWMProblemChecker(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	/**
	 * 检查异步关系
	 */
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
    {
        // ignore if the dependency is not effective
        if (!asynBinding.getEffective())
        {
            return;
        }
        // Collected options end up in one problem, so three clashing bindings give one report that
        // lists three options.
        Collection<IOption> conflictOptions = new LinkedList<IOption>();
        // Every binding stored under this binding's key is tested, in the order of the returned
        // collection.
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()))
        {
            // do the asynchrous conflict test 
            if (matchAsynConflictTRD(asynBinding, conflictBinding)) 
            {
                conflictOptions.add(conflictBinding.getOption());
            }
        }
        // An empty collection means no clash, and no problem is added.
        if (conflictOptions.isEmpty())
        {
            return;
        }
        // The problem pairs the checked binding's option with all the options it clashes with.
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }
    
    /**
     * 检查异步冲突
     * @param asynBinding	asychronous 参数
     * @param conflictBinding 冲突参数
     * @return
     */
    private boolean matchAsynConflictTRD(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        // skip self
        if (conflictBinding == asynBinding)
        {
            return false;
        }
        
        // An ineffective partner is ignored even when its selection matches.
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
        // TRDasynINTP0 bindings skip the id comparison below; their conflict depends only on the
        // cutoff rule.
        if( af.equals("TRDasynINTP0")  )
        {
            return matchCutoffSourceAsynConflict(asynBinding,conflictBinding);
        }

        IOption    option = asynBinding.getOption();
        IItem      selection       = option.getSelection();
        String     selectionId     = selection.getId();

        IOption    conflictOption  = conflictBinding.getOption();
        IItem      conflictSelection   = conflictOption.getSelection();
        String     conflictSelectionId = conflictSelection.getId();
        
        // Selection ids "enable" and "enable" go on to the next check, while "enable" against any
        // other id returns false.
        if ( !selectionId.equals(conflictSelectionId) )
        {
            return false;
        }
        //非动态项，id一样即认为冲突
        if ( !(selection instanceof IDynamicItem) )
        {
            return true;
        }
        // For dynamic items equal ids are not enough. The same id with inputs "10" and "20"
        // returns false; with "10" and "10" it returns true.
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        return optionInput.equals(conflitOptionInput);
    }
    
    /**
     * 输入信号为INTP0
     * @param asynBinding
     * @param conflictBinding
     * @return
     */
    private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        /** INTP0CUTOFF **/
        IOption    option          = asynBinding.getOption();
        IItem      selection       = option.getSelection();
        String     selectionId     = selection.getId();
        
        // If the cutoff option is not set to "enable", no conflict is possible, so the other
        // binding is never read.
        if( !selectionId.equals("enable"))
        {
            return false;
        }

        IOption    conflictOption  = conflictBinding.getOption();
        IItem      conflictSelection   = conflictOption.getSelection();
        String     conflictSelectionId = conflictSelection.getId();

        // The id check limits the rule to INTP0Cutoff. An enabled INTP0NoiseFilter against a
        // partner selecting "intp0Input" returns false.
        if( option.getId().equals("INTP0Cutoff") &&  conflictSelectionId.equals("intp0Input") )
        {
            return true;
        }
        return false;
    }

    
}
