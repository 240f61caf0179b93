/*
 * Decides whether the current OperationClock choice is allowed for this condition and, when it is
 * not, reports the option name. registerConditionTriggers looks up OperationClock and registers
 * it. It must run before calculateEffective, which reads that option. The parameter stored by
 * parseParameter says whether CK2 ("2") or CK3 ("3") is accepted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23ClockSourceCK2CK3Condition extends AbstractComplexCondition {
    /**
     * Set by registerConditionTriggers; calculateEffective reads its selection and name.
     */
    private IOption optOperationClock;
    private String  parameter;
    protected String errMessage;
    @Override
    protected void parseParameter(String parameter) {
      this.parameter=parameter;
    }

    @Override
    protected void registerConditionTriggers() 
    {
    	IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	optOperationClock = optionSource.getOption("OperationClock");
    	registerConditionTrigger(optOperationClock);      
    }

    @Override
    protected boolean calculateEffective() 
    {
    	String unit=getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channel=getAllocatalbe().getChannel(ChannelLevel.Level1);
	    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	        @Override
	        protected IPlatform operation(IPlatformService service) {
	          return service.getServiceEntry(getAllocatalbe().getProject()).getPlatform();
	        }
	    };
	    IPlatform platform = getPlatform.run();
	    boolean ckmused=true;
	    // Refreshed on each calculation so a failure report names the OperationClock option.
	    errMessage=optOperationClock.getName();
	    // The restriction applies only on RL78F23, unit "1", channel "1" or "3"; in every other
	    // case the condition is effective.
	    if("RL78F23".equals(platform.getGroup())&&(channel.equals("1")||channel.equals("3"))&&unit.equals("1")){        
	    	// CK2 is effective only with parameter "2" and CK3 only with "3"; e.g. unit 1 channel
	    	// 1 with CK3 and parameter "2" yields false. Any other selection is effective.
	    	if(optOperationClock.getSelection().getId().equals("CK2"))
		    {
		    	if("2".equals(parameter))ckmused=true;
		    	else
		    		ckmused = false;
		    }
	        else if(optOperationClock.getSelection().getId().equals("CK3"))
	        {
	        	if("3".equals(parameter))ckmused=true;
		 		 else
		 			ckmused = false;
		     }
		     else
		    	 ckmused =true;  
	     }
	     else{
		     	ckmused =true;
		   }
       return ckmused;
    }
     
    @Override
    public ITrueOperation getTrueOperation() {
        // No operation is returned while effective; otherwise the caller gets one that reports the
        // option name.
        return getEffective() ? null : new TrueOperation();
      }
    /**
     * Reports only the stored option name: it gives no selection name and its run changes nothing.
     */
    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
          return errMessage;        
        }

        public String getSelectionName() {
          
          return null;
        }

        public void run() {
   
        }
    }
}
