/*
 * Tells the allocator whether to include this support: it matches only when the FilterMode setting
 * is one of the three PWM mode IDs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class F23F24TRDSupport extends Allocator.IncludeSupport  
{  
    @Override  
    public boolean isMatch(Allocator allocator, Map<String, String> filterSetting)  
    {  
    	 // The map must hold a FilterMode entry; a null mode makes the switch throw
    	 // NullPointerException.
    	 String mode = filterSetting.get(ModeFilter.ID);
         switch (mode)
         {
 		case ModeFilter.RESET_SYN_PWM_VALUE:
 		case ModeFilter.COM_PWM_VALUE:
 		case ModeFilter.EX_COM_PWM_VALUE:
 			return true;
 		default:
 			return false;
         }
    }  
 
    /**
     * Private copy of the mode IDs; these strings must equal those in F23F24PWM3Context's
     * ModeFilter.
     */
    private class ModeFilter 
    {
		public static final String ID = "FilterMode";
		public static final String RESET_SYN_PWM_VALUE = "resetSynPWM";
		public static final String COM_PWM_VALUE = "complementaryPWM";
		public static final String EX_COM_PWM_VALUE = "extendedComplementaryPWM";
    }
}
