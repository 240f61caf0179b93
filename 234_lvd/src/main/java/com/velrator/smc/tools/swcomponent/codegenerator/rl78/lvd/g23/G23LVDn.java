/*
 * Models one G23 low-voltage detector channel, where the Level0 channel value "0" or "1" steers
 * every hook. The framework's init hooks shape each option's visible voltage items and defaults,
 * mask the sockets and filter the bindings that do not apply to the channel, choose which C
 * templates to emit, and give INTLVI a named interrupt handler. initializeCodes builds an
 * LVDAllocatableCodeSource, whose globals carry the option byte for channel 0, and then fills it
 * through initializeCode. The settings UI comes from G23LVDnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23.ui.G23LVDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;

/**
 *
 * RL78/G23 LVD Class
 * 
 */
public class G23LVDn extends AbstractLVDn {

	
    /**
     * Id, name and type all use the same form, so channel "1" gives "LVD1".
     */
    public String getId() {
        return "LVD"+this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "LVD"+this.getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {	
        return new G23LVDnCompositeSource(this);
    }
    
    protected String getBindingId()
    {
        return G23Constants.G23_LVD_BINDING_ID;
    }
    

    public String getType()
    {
        return "LVD"+getChannel(ChannelLevel.Level0);
    }
    
    
    /**
     * The six voltage items that LVD0 may select; LVDAllocatableCodeSource keeps the same list in
     * the same order to index its option-byte values.
     */
    private String[] lvd0Items = { "lvd_1650", "lvd_1860", "lvd_2330", "lvd_2620", 
					    				"lvd_2910", "lvd_3880" };
    
    /**
     * The eighteen voltage items that LVD1 may select, from lvd_1630 up to lvd_4080.
     */
    private String[] lvd1Items = { "lvd_1630", "lvd_1740", "lvd_1840", 
						    		"lvd_1940", "lvd_2040", "lvd_2150", "lvd_2250", "lvd_2350", "lvd_2450",
						    		"lvd_2600", "lvd_2760", "lvd_2910", "lvd_3060", "lvd_3270", "lvd_3470",
						    		"lvd_3670", "lvd_3880", "lvd_4080" };

	/**
	 * Called once per option, and only channels "0" and "1" change anything. Each voltage option
	 * first gets its item mask and then a default taken from its unmasked list: lvd_1650 for
	 * channel 0 and lvd_2250 for channel 1. Only channel 0 sets a default for operationMode
	 * (resetMode); channel 1 leaves that option as it is.
	 */
	protected void initializeOption( Option option ){
		if( this.getChannel(ChannelLevel.Level0).equals("0") ){
			if( "resetVoltage".equals( option.getId() ) ){
				InitLVD0VoltageLvl( option );
			}
			if( "interruptVoltage".equals( option.getId() ) ){
				InitLVD0VoltageLvl( option );
			}
			if( "resetVoltage".equals( option.getId() ) ){
				option.setDefaultSelection( "lvd_1650" );
				option.setSelection( "lvd_1650" );
			}
			if( "interruptVoltage".equals( option.getId() ) ){
				option.setDefaultSelection( "lvd_1650" );
				option.setSelection( "lvd_1650" );
			}
			if( "operationMode".equals( option.getId() ) ){
				option.setDefaultSelection( "resetMode" );
				option.setSelection( "resetMode" );
			}
		}
		
		if( this.getChannel(ChannelLevel.Level0).equals("1") ){
			if( "resetVoltage".equals( option.getId() ) ){
				InitLVD1VoltageLvl( option );
			}
			if( "interruptVoltage".equals( option.getId() ) ){
				InitLVD1VoltageLvl( option );
			}
			
			if( "resetVoltage".equals( option.getId() ) ){
				option.setDefaultSelection( "lvd_2250" );
				option.setSelection( "lvd_2250" );
			}
			if( "interruptVoltage".equals( option.getId() ) ){
				option.setDefaultSelection( "lvd_2250" );
				option.setSelection( "lvd_2250" );
			} 
		}
	}



	/**
	 * Masks every item first, then unmasks each item whose id is in lvd1Items, so items outside
	 * the list stay hidden and list entries the option lacks are ignored.
	 */
	private void InitLVD1VoltageLvl( Option option ) {
		Collection<IItem> ItemsColl = option.getItems();
		for( IItem item: ItemsColl ){
			((Item)item).setMasked( true );
		}
		for( int i = 0; i< lvd1Items.length; i++){
			for( IItem item: ItemsColl ){
				if(item.getId().equals( lvd1Items[i] )){
					((Item)item).setMasked( false );
				}
			}
		}
	}



	/**
	 * Same masking as for LVD1 but against lvd0Items; the break stops the item scan once the
	 * matching id has been unmasked.
	 */
	private void InitLVD0VoltageLvl( Option option ) {
		Collection<IItem> ItemsColl = option.getItems();
		for( IItem item: ItemsColl ){
			((Item)item).setMasked( true );
		}
		for( int i = 0; i< lvd0Items.length; i++){
			for( IItem item: ItemsColl ){
				if(item.getId().equals( lvd0Items[i] )){
					((Item)item).setMasked( false );
					break;
				}
			}
		}
	}


	protected void initializeCode( AllocatableCodeSource codeSource)
    {    
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IOption option = options.getOption("operationMode");
        
        
        String channel = getChannel(ChannelLevel.Level0);
        
        // C files are produced for channel 1 in any mode and for channel 0 only in interruptMode.
        // Channel 0 in reset mode adds no templates, so its level reaches the output only through
        // the option-byte global from LVDAllocatableCodeSource. Any other channel produces no
        // code.
        if(channel.equals("1") || (channel.equals("0") && option.getSelection().getId().equals("interruptMode")) ){
            ICode code = null;
            // C Head Code
            code = new ConfigurationCHeadCode(this);
            code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G23/lvd.h"));
            codeSource.addCode(code);
            
            // The body uses LVDConfigCBodyCode so that its globals add the shared-interrupt
            // marker.
            code = new LVDConfigCBodyCode(this);
            code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G23/lvd.c"));
            codeSource.addCode(code);
            
            // C User Code
            code = new ConfigurationCUserCode(this);
            code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G23/lvd_user.c"));
            codeSource.addCode(code); 
        }

    }
	
	@Override
	protected AllocatableCodeSource initializeCodes()
    {
        // Using the G23 subclass here makes getGlobal add the LVD option byte; initializeCode then
        // adds the template codes.
        AllocatableCodeSource codeSource = new LVDAllocatableCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn#initializeInt(com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource, com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding)
	 */
	@Override
	protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding){
	        String id = binding.getId();
	        // Only the INTLVI binding gets the r_lvd_interrupt handler, and it is set before the
	        // base class handles the binding; other bindings pass through unchanged.
	        if("INTLVI".equals(id)) {
	            binding.setInterruptHanlder( new LVDInterruptHandler("r_lvd_interrupt") );
	        } 
	        super.initializeInt(interruptSource, binding);
	}

	protected void initializeOutputSocket( OutputSocket socket ){
		String channel = getChannel(ChannelLevel.Level0);
		
		// Channel 1 hides the LVD0Enabled output and channel 0 hides the LVD1Input input, so each
		// channel keeps only the sockets that apply to it.
		if( "1".equals(channel) && "LVD0Enabled".equals( socket.getKey() ) ){
			socket.setMasked( true );
		}
	}
	
	protected void initializeInputSocket( InputSocket socket ){
		String channel = getChannel(ChannelLevel.Level0);
		if( "0".equals(channel) && "LVD1Input".equals( socket.getKey() ) ){
			socket.setMasked( true );
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn#initializeInputBinding(com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource, com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding)
	 */
	@Override
	protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding){
		String id = binding.getId();
        // Only LVD1Input on channel 1 and fCLK on any channel reach the base class; every other
        // requirement binding is not passed on.
        if(id.equals("LVD1Input"))
        {
            String channel = getChannel(ChannelLevel.Level0);
            if( "1".equals(channel) ){
            	super.initializeInputBinding(dependenceSource, binding);
            }
        }
        if(id.equals("fCLK"))
        {
        	 super.initializeInputBinding(dependenceSource, binding);
        }
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn#initializeOutputBinding(com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource, com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding)
	 */
	@Override
	protected void initializeOutputBinding( AllocatableDependenceSource dependenceSource, CapabilityBinding binding){
		String id = binding.getId();
		// Only LVD0Enabled on channel 0 is passed to the base class; every other capability
		// binding is left alone.
		if(id.equals("LVD0Enabled"))
		{
			String channel = getChannel(ChannelLevel.Level0);
			if( "0".equals(channel) ){
					super.initializeOutputBinding(dependenceSource, binding);
			}
		}
	}
}
