/*
 * Configures a TAU square-output channel for RL78F23/F24 on top of the shared square base. Pin
 * set-up also fetches the project's pin information entry. Code set-up later uses it to point the
 * slowmodeused and slowmodeunused tags at the port behind the channel's TO pin, then registers the
 * F23F24 header, body and user templates. Option set-up masks CK2 and CK3 for RL78F23 unit 1
 * channels other than 1 and 3, and masks slowmode on channels not listed for it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.ui.F23F24SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * The timer TAU for F23F24.
 */
public class F23F24Square extends AbstractSquare {
	  /**
	   * Filled by initializePin and dereferenced in modifyPortTagValue, so initializePin has to
	   * run before initializeCode, or getFun throws NullPointerException.
	   */
	  private IPinInformationServiceEntry pinInformationServiceEntry = null;  
      @Override
      protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24";
   
      }

      @Override
      public String getId() {
        // Unit then channel follow "TAU", so unit 0 channel 1 gives "TAU01"; getName returns the
        // same string.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
   
      }

      @Override
      public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);

      }

      @Override
      protected ICompositeSource initializeComposite() {
        return new F23F24SquareCompositeSource(this);
      }
      
	  @Override
	  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) 
	  {
	    // Base pin set-up runs first; then the pin service entry for this allocator's project is
	    // stored in the field.
	    super.initializePin(pinSource, binding);
	    ISMCProject project = this.getAllocator().getProject();
	    ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
	        @Override
	        protected void operation(IPinInformationService service) {
	          pinInformationServiceEntry = service.getServiceEntry(project);
	        }
	      };
	    parsePin.run();
	  }

      @Override
      protected void initializeCode(AllocatableCodeSource codeSource) {
    
        super.initializeCode(codeSource);
        // Runs after the base code set-up; both tags are aimed at the same pin name, e.g. "TO12"
        // for unit 1 channel 2.
        this.modifyPortTagValue("slowmodeused","TO" + getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1));
        this.modifyPortTagValue("slowmodeunused","TO" + getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1));
        //HeadCode      
        ICode code = new F23F24SquareConfigurationCHeadCode(this);
        // Header and body use F23F24-specific code classes, while user code uses the shared
        // ConfigurationCUserCode; all three templates come from the RL78F23F24 folder of the
        // square bundle.
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));
        codeSource.addCode(code);
        
        //BodyCode      
        code = new F23F24SquareConfigurationCBodyCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));
        codeSource.addCode(code);

        //UserCode
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));
        codeSource.addCode(code);
      }

      /*
       * (non-Javadoc)
       * @see
       * com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.AbstractSquare#initializeOptionSource(com.velrator.smc.tools.swcomponent
       * .codegenerator.setting.AllocatableOptionSource)
       */
      @Override
      protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
   	    String unit = this.getChannel(ChannelLevel.Level0);
        String channel=this.getChannel(ChannelLevel.Level1);   	    
	    // The platform group is read from the platform service for this project.
	    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	        @Override
	        protected IPlatform operation(IPlatformService service) {
	          return service.getServiceEntry(getProject()).getPlatform();
	        }
	    };
	    IPlatform platform = getPlatform.run();
	     // On RL78F23, unit 1 channels other than 1 and 3 lose the CK2 and CK3 OperationClock
	     // items; e.g. TAU12 masks both, while TAU11 keeps them. These are the channels outside
	     // those that F23ClockSourceCK2CK3Condition checks for CK2/CK3.
	     if("RL78F23".equals(platform.getGroup())&&!(channel.equals("1")||channel.equals("3"))&&unit.equals("1")){
	    		optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
		    	optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		   }
	   // Slow mode stays available only for unit 0 channels 1, 6 and 7 and unit 1 channels 1 and
	   // 3; any other pair masks the whole slowmode option. These are the same pairs
	   // F22SquareComposite labels with a pin.
	   boolean unit0SloWMode=unit.equals("0")&& (channel.equals("1")|| channel.equals("6")||channel.equals("7"));
	   boolean unit1SloWMode=unit.equals("1")&& (channel.equals("1")|| channel.equals("3"));
	   if(!unit0SloWMode&&!unit1SloWMode)
		   optionSource.getOption("slowmode").setMasked(true);
	
      }
      
      /**
       * Resolves the named pin to its port function and sets the tag's key to that port's name. A
       * pin that is itself a port, or has no allocation, is used directly; otherwise the port
       * function of its allocation is used.
       */
      private void modifyPortTagValue(String tagKey, String pinname) {
          IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
          IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
          IPinFunction portFunc = null;
   
          if (pinFunc != null) {
             if (pinFunc.isPort() || pinFunc.getAllocate() == null) {
                portFunc = pinFunc;
             } else{
                portFunc = pinFunc.getAllocate().getPortFunction();
             }
          }
          
          // If the pin is unknown, or its allocation yields no port function, the tag keeps its
          // previous key.
          if (portFunc != null) {
          // The cast requires the tag stored under tagKey to be a TagBinding.
          TagBinding tag = (TagBinding) tags.getTag(tagKey);
            tag.setKey(portFunc.getName());
          }
        }

}
