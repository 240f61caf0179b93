package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class G23ITLConfigCBody extends ConfigurationCBodyCode{
    private static final String NAME_SPACE_INT                     = "ITLSharedInt";
    private static final String VALUE_INTITL                       = "ITL_INTITL";
    private static final String INT_FUN_ID_HEADER                  = "ITL_";
    private static final String KEY_CALLBACE_FUNCTION              = "CallbackFun";
    private static final String KEY_CHAN                           = "_Chan";
    private static final String CONFIG_NAME                        = "${ConfigurationName}";
    private static final String CALLBACK_FUNCTION_NAME             = "R_${ConfigurationName}_Callback_Shared_Interrupt()";
    private static final String CALLBACK_ITL012_013_FUNCTION_NAME  = "R_Config_ITL012_ITL013_Callback_Shared_Interrupt()";
    
	public G23ITLConfigCBody(Allocatable parent) {
		super(parent);		
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();

		addCommonInitGlobals( globals );
        addSharedIntGlobals( globals );
		return globals;
	}
	
	private void addCommonInitGlobals(Collection<Global> globals){
		// Superclass globals go in first, so the Init entries follow them in list order.
		globals.addAll(super.getGlobal());
		String nameSpace="Init";
		String key="Type";
		String value="Init";
		globals.add(new Global(nameSpace,key,value));
		
		// For a file named "F", this yields Init.F with Type=ITL_Create and Function=R_F_Create.
		nameSpace="Init."+getFileName();
		key="Type";
		value="ITL_Create";
		globals.add(new Global(nameSpace,key,value));
		key="Function";
		value="R_"+getFileName()+"_Create";
		globals.add(new Global(nameSpace,key,value));
		
		nameSpace="Init.ITL_Common_Create";
		key="Type";
		value="Common_Create";
		globals.add(new Global(nameSpace,key,value));
		key="Function";
		value="R_ITL_Create";
		globals.add(new Global(nameSpace,key,value));
	}
	
    private void addSharedIntGlobals( Collection<Global> globals ) {
        Set<IInterruptBinding> interruptBindings = getInusedIntBindings();
        // If no binding passes the filter, the ITLSharedInt Type entry is not emitted at all.
        if( interruptBindings.isEmpty() ) {
            return;
        }
        
        globals.add( new Global( NAME_SPACE_INT, "Type", VALUE_INTITL ) );
        for( IInterruptBinding intBinding : interruptBindings ) {
            addSharedIntGlobal( globals, 
                                NAME_SPACE_INT,
                                intBinding );
        }
    }
    
    private void addSharedIntGlobal( Collection<Global> globals,
            final String nameSpaceParent,
            final IInterruptBinding intBinding ) {
        // replace strips every "ITL_" occurrence, not only a leading one. For example, "ITL_ABC"
        // becomes "ABC", and the namespace becomes ITLSharedInt.ABC.
        String intFunName = intBinding.getFunctionId().replace( INT_FUN_ID_HEADER, "" );
        String nameSpace = nameSpaceParent + '.' + intFunName;
        globals.add( new Global( nameSpace, "Type", intFunName ) );
        addCallbackFunGlobal( globals, nameSpace, intFunName );
    }
    
    private void addCallbackFunGlobal( Collection<Global> globals,
            final String nameSpace,
            final String intFunName ) {
        // ${ConfigurationName} is substituted here, so a configuration named "Cfg" gives
        // R_Cfg_Callback_Shared_Interrupt().
        String configName = getAllocatable().getConfiguration().getName();
        String value = CALLBACK_FUNCTION_NAME.replace( CONFIG_NAME,
                                                       configName );
        IAllocatableOptionSource source = getAllocatable().getAdapter( IAllocatableOptionSource.class );
        // Neither option is null-checked: FilterMode is always dereferenced, and 16BitCounter only
        // in capture mode.
        IOption optFilterMode = source.getOption( "FilterMode" );
        IOption opt16BitCounterUse = source.getOption( "16BitCounter" );
        if( optFilterMode.isActive( "16bitCaptureMode" ) ) {
            // In 16-bit capture mode the key ends in "_ChanC", for example CallbackFunABC_ChanC.
            String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "C";
            globals.add( new Global( nameSpace, key, value ) );
            // The second key is added only when the "enable" item is active and the option is
            // enabled. It points at the fixed ITL012/ITL013 callback name instead of the
            // configuration's own.
            if( opt16BitCounterUse.isActive( "enable" ) && opt16BitCounterUse.getEnabled() ) {
                key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "2";
                value = CALLBACK_ITL012_013_FUNCTION_NAME;
                globals.add( new Global( nameSpace, key, value ) );
            }
        }
        else {
            // The character at index 2 of the Level0 channel selects the key suffix. For example,
            // "012" gives "2" and the key CallbackFunABC_Chan2. A channel shorter than three
            // characters throws StringIndexOutOfBoundsException.
            String channel = getAllocatable().getChannel( ChannelLevel.Level0 );
            String sharedIntChan = channel.substring( 2, 3 );
            String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN
                 + sharedIntChan;
            globals.add( new Global( nameSpace, key, value ) );
        }
    }
    
    private Set<IInterruptBinding> getInusedIntBindings(){
        // A HashSet removes bindings that are equal to each other, but its iteration order is
        // unspecified, so the per-binding globals may come out in any order.
        Set<IInterruptBinding> interruptBindings = new HashSet<IInterruptBinding>();
        IAllocatableInterruptSource interruptSource = getAllocatable().getAdapter( IAllocatableInterruptSource.class );
        if( interruptSource == null ) {
            return interruptBindings;
        }
        for( IInterruptBinding binding : interruptSource.getBindings() ) {
            // Only bindings whose id starts with "INTITL" and that are effective count as in use.
            if( binding.getId().startsWith( "INTITL" ) && binding.getEffective() ) {
                interruptBindings.add( binding );
            }
        }
        return interruptBindings;
    }
}
