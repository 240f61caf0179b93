/*
 * Static helpers that narrow generic interrupt information and functions to their RL78 types and
 * read RL78-only properties. Each helper returns null when its argument is not of the RL78 type.
 * The private constructor keeps the class from being instantiated.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.device.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.ArrayList;
import java.util.Collection;

public class InterruptModelAdapter {

	private InterruptModelAdapter(){
		
	}
	
	/**
	 * Copies the RL78 functions into a new list typed with the generic interface. It returns null,
	 * not an empty list, for non-RL78 input or a null RL78 list, and InterruptModel skips such
	 * entries. An empty RL78 list gives an empty result.
	 */
	public static Collection<IInterruptFunction> getNormalFunctions(IInterruptInformation interruptInfo){
		if (interruptInfo instanceof IRL78InterruptInformation){
			Collection<IInterruptFunction> danamicFunctionList=new ArrayList<IInterruptFunction>();			
			IRL78InterruptInformation rl78InterruptInfo=(IRL78InterruptInformation)interruptInfo;
			if (rl78InterruptInfo.getNormalFunctions()!=null){
				for (IRL78InterruptFunction function:rl78InterruptInfo.getNormalFunctions()){
					danamicFunctionList.add(function);
				}
				return danamicFunctionList;
			}
		}
		
		return null;
	}
	
	public static String getVectorTableAdress(IInterruptInformation interruptInfo){
		if (interruptInfo instanceof IRL78InterruptInformation){
			IRL78InterruptInformation rl78interrupt=(IRL78InterruptInformation)interruptInfo;
			return rl78interrupt.getVectorAddress();
		}
		
		return null;
	}
	
	public static String getOsExceptionSourceCode(IInterruptInformation interruptInfo){
		if(interruptInfo instanceof IRL78InterruptInformation){
			IRL78InterruptInformation rl78interrupt=(IRL78InterruptInformation)interruptInfo;
			return rl78interrupt.getExceptionSourceCode();
		}
		
		return null;
	}
	
	public static String getTriggerDescription(IInterruptFunction function){
		if (function instanceof IRL78InterruptFunction){
			IRL78InterruptFunction rl78function=(IRL78InterruptFunction)function;
			return rl78function.getTriggerDescription();
		}
		
		return null;
	}
	
	public static String getPeripheralName(IInterruptFunction function){
		if(function instanceof IRL78InterruptFunction){
			IRL78InterruptFunction rl78function=(IRL78InterruptFunction)function;
			return rl78function.getPeripheralName();
		}
		
		return null;
	}
	
	/**
	 * Compares the text of the RL78 type with NORMAL, ignoring case. Only NORMAL is recognised,
	 * and every other type gives null; a null RL78 type would throw on toString.
	 */
	public static InterruptType getType(IInterruptFunction function){
		String type=null;
		if(function instanceof IRL78InterruptFunction){
			IRL78InterruptFunction rl78function=(IRL78InterruptFunction)function;
			type=rl78function.getType().toString();
		}
		
		if(type==null){
			return null;
		}
		
		InterruptType result=null;
		if(type.equalsIgnoreCase(InterruptType.NORMAL.toString())){
			result=InterruptType.NORMAL;
		}
		
		return result;
	}
}
