package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

@SuppressWarnings("unused")
public class F22ClockSourceCK2CK3Condition extends AbstractComplexCondition {	
  private IOption optOperationClock;
  private String parameter;
  protected String errMessage;

  @Override
  protected void parseParameter(String parameter) {
    // The raw parameter string is stored unparsed and later compared with "2" or "3".
    this.parameter = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
    IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    this.optOperationClock = optionSource.getOption ( "OperationClock" );
    // Registering the option makes a change to OperationClock trigger re-evaluation of this
    // condition.
    this.registerConditionTrigger ( this.optOperationClock );
  }
  
  @Override
  protected boolean calculateEffective() {
    String unit = this.getAllocatalbe().getChannel(ChannelLevel.Level0);
    String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
    // The platform is looked up through IPlatformService for the allocatable's project, to read
    // its group name.
    ServiceReader<IPlatformService, IPlatform> getPlatform =
			new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {				
					return service.getServiceEntry(getAllocatalbe().getProject()).getPlatform();
				}
		};
	IPlatform platform = getPlatform.run();
	// errMessage is refreshed on every evaluation. TrueOperation reads it later.
	errMessage = this.optOperationClock.getName();
	boolean ckmused = true;
	// Example: group RL78F22, unit "1", channel "3", CK3 selected and parameter "2" gives false.
	if("RL78F22".equals(platform.getGroup()) && (channel.equals("1")||channel.equals("3")) && unit.equals("1")){
    if ( this.optOperationClock.getSelection().getId().equals( "CK2" ) )
    {
      if ( "2".equals( this.parameter ) )
      {
        ckmused = true;
      }
      else
      {
        ckmused = false;
      }
    }
    else if ( this.optOperationClock.getSelection().getId().equals( "CK3" ) )
    {
      if ( "3".equals( this.parameter ) )
      {
        ckmused = true;
      }
      else
      {
        ckmused = false;
      }
    }
    else 
    {
        ckmused = true;
    }
	}
    return ckmused;
  }

  @Override
  public ITrueOperation getTrueOperation() {
    // An effective condition needs no operation, so null is returned.
    if (this.getEffective()) {
      return null;
    }
    return new TrueOperation();
  }
  
  /**
   * The inner class reports the outer errMessage as the option name. Its run does nothing and its
   * selection name is null.
   */
  private class TrueOperation implements ITrueOperation {
    @Override
    public void run() {

    }

    @Override
    public String getOptionName() {
      return errMessage;
    }

    @Override
    public String getSelectionName() {
      return null;
    }
  }
}
