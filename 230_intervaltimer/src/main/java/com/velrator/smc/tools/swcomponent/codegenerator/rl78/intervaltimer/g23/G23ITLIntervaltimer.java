/*
 * Defines the G23 ITL channel allocatable. Its id and name come from the Level0 channel, and it
 * supplies the G23 settings panel factory and three code generators bound to the G23 templates. It
 * also installs the interrupt handler for INTITL and seeds the interval value default according to
 * FilterMode. In the wider count and capture modes it adds peripheral bindings for the
 * neighbouring channels the timer also occupies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.ui.G23ITLIntervalTimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractITLIntervalTimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G23ITLIntervaltimer extends AbstractITLIntervalTimer {
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.g23";
	}
	
	@Override
	public String getId() {
		// The id and the display name are the same string. For example, Level0 channel "012" gives
		// "ITL012".
		return "ITL"+getChannel(ChannelLevel.Level0);
	}


	@Override
	public String getName() {
		return "ITL"+getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G23ITLIntervalTimerCompositeSource (this);
	}



	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass codes are registered first. The G23 header, body and user-code generators
		// follow in that order, each with its template taken from the plugin bundle.
		super.initializeCode(codeSource);
		ICode code = new G23ITLCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G23/itl.h"));
		codeSource.addCode(code);
		
		code = new G23ITLConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G23/itl.c"));
		codeSource.addCode(code);
		
		code =  new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G23/itl_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeInt(
			AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();
		// Only the binding whose id is exactly "INTITL" gets the handler. It is set before
		// super.initializeInt runs, so the superclass sees the binding with its handler attached.
		if ("INTITL".equals(id)) {
			binding.setInterruptHanlder(new ITLInterruptHandler("r_itl_interrupt"));
		}
		super.initializeInt(interruptSource, binding);
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass must run first so the named options exist. IntervalValue is null-checked
		// here, but FilterMode is not.
		super.initializeOptionSource(optionSource);
		Option optFilter      = optionSource.getOption( "FilterMode" );
		Option optIntervalValue   = optionSource.getOption( "IntervalValue" );
		if (optIntervalValue != null) {
			DynamicItem item = (DynamicItem) optIntervalValue.getItem("intervalValueText");
		     // the initial interval value depends on the FilterMode setting
		     if(optFilter.isActive("16bitCountMode")){
		    	item.setDefaultValue( 0xFFFFL);
		    	}
		    	else if(optFilter.isActive("32bitCountMode")){
		    		item.setDefaultValue( 0xFFFFFFFFL);
		    	}
		    	else if(optFilter.isActive("8bitCountMode")){
		    		item.setDefaultInput("2");
		    		item.setInput("2");
		    	}
		    	
		     
		}
	}

	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource,PeripheralBinding binding) {
		// ITL012 and ITL013 are bound only in 16bitCaptureMode. Every other peripheral binding is
		// always added.
		if(!(binding.getId()).equals("ITL012")&&!(binding.getId()).equals("ITL013")){
            peripheralSource.addBinding( binding );
        }else{
    		IAllocatableOptionSource source = getAdapter( IAllocatableOptionSource.class );
    		IOption optFilter = source.getOption( "FilterMode" );
    		if(optFilter.isActive("16bitCaptureMode")){
    			peripheralSource.addBinding( binding );
    		}
        }
	}
	
	@Override
	protected AllocatablePeripheralSource initializePeripherals() {
		AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
		
		IAllocatableOptionSource source = getAdapter( IAllocatableOptionSource.class );
		IOption optFilter = source.getOption( "FilterMode" );

		String level0 = getChannel( ChannelLevel.Level0 );
		// The third character of Level0 is treated as a single digit and the second as the middle
		// digit. The channel string must therefore be at least three characters long, and these
		// positions must be numeric.
		String curLastNum = level0.substring( 2, 3 );
		int newLastNum = Integer.parseInt( curLastNum );
		StringBuilder newLevel0 = new StringBuilder( level0 );
		// Both 16-bit modes add one neighbouring channel. For example, Level0 "000" adds ITL001.
		if( optFilter.isActive( "16bitCaptureMode" )
				|| optFilter.isActive( "16bitCountMode" ) ) {
			newLastNum += 1;
			// StringBuilder.replace changes newLevel0 in place, so the edits build on each other
			// across loop passes.
			newLevel0 = newLevel0.replace( 2, 3, Integer.toString( newLastNum ) );
			peripheralSource.addBinding( createPeripheralBinding( newLevel0 ) );
		} else if( optFilter.isActive( "32bitCountMode" ) ) {
			// For 32-bit count mode, i/2 == 1 holds for i = 2 and 3, and the middle digit is
			// always taken from the original level0 plus one. Tracing "000" gives "001", then
			// "012", then "013", so three extra bindings are added.
			for( int i = 1; i < 4; i++ ) {
				newLastNum += 1;
				newLevel0 = newLevel0.replace( 2, 3, Integer.toString( newLastNum ) );
				if( i / 2 == 1 ) {
					String curMiddleNum = level0.substring( 1, 2 );
					int newMiddleNum = Integer.parseInt( curMiddleNum ) + 1;
					newLevel0 = newLevel0.replace( 1, 2, Integer.toString( newMiddleNum ) );
				}
				peripheralSource.addBinding( createPeripheralBinding( newLevel0 ) );
			}
		}
		
		return peripheralSource;		
	}
	
	/**
	 * Builds a binding whose id and peripheral id are both "ITL" plus the given channel. It is
	 * marked unshared and given a TrueCondition.
	 */
	private PeripheralBinding createPeripheralBinding( StringBuilder level0 ) {
		PeripheralBinding itlSec = new PeripheralBinding();
		itlSec.setId( "ITL" + level0.toString() );
		itlSec.setPeripheralId( "ITL" + level0.toString() );
		itlSec.setShare( false );
		TrueCondition itlSecCon = new TrueCondition();
		itlSec.setCondition( itlSecCon );	
		return itlSec;	
	}
}
