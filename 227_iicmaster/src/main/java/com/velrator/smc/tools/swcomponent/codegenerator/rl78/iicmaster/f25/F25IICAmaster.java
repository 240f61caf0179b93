/*
 * Configures the F25 IICA master allocatable on top of AbstractIICAmaster. It supplies the F25
 * settings composite and makes the enhanced-callback option conditional on the tx and rx callback
 * options. During pin initialization it caches the project's pin information service entry in a
 * field. It then registers three code outputs, header, body and user file, each bound to an F25
 * template from the bundle. getBindingId returns the fixed id used for this allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui.F25IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F25IICAmaster extends AbstractIICAmaster
{
	/**
	 * Stays null until initializePin has run the service lookup; code reading it earlier sees
	 * null.
	 */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null;
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new F25IICACompositeSource( this );
	}
	
	@Override
	protected void initializeOptionSource( AllocatableOptionSource optionSource )
	{
		Option optEnhanceCallback = optionSource.getOption( "enhanceCallback" );
		if( optEnhanceCallback != null )
		{
			// The condition pairs txCallback with "enable" and rxCallback with "enable" through an
			// OrCondition. The null check skips this when the option source has no enhanceCallback
			// option.
			optEnhanceCallback.setCondition( new OrCondition( "txCallback", "enable", "rxCallback", "enable" ) );
		}
	}
	
	@Override
	protected void initializePin( AllocatablePinSource result, PinBinding binding )
	{
		// The parent's pin setup runs first; the service entry is fetched afterwards.
		super.initializePin( result, binding );
		// get the pin information service entry of the project
		final ISMCProject project = getAllocator( ).getProject( );
		// The anonymous ServiceWriter is given the IPinInformationService and stores that
		// service's entry for the captured project in the field. project is final so the inner
		// class can capture it.
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>( IPinInformationService.class )
		{
			@Override
			protected void operation( IPinInformationService service )
			{
				pinInformationServiceEntry = service.getServiceEntry( project );
			}
		};
		parsePin.run( );	
	}
	
	@Override
	protected void initializeCode( AllocatableCodeSource codeSource )
	{
		// The base code outputs stay registered, and the header, body and user outputs are added
		// after them in that order.
		super.initializeCode( codeSource );		
		// One variable is reused; each new code object is added to codeSource before the next one
		// replaces it.
		ICode code = null;
		
		// iica.h
		code = new ConfigurationCHeadCode( this );
		code.setTempleate( IICmasterUtility.getBundle( ).getEntry( "resource/template/RL78F25/iica.h" ) );
		codeSource.addCode( code );
		
		// iica.c
		code = new ConfigurationCBodyCode( this );
		code.setTempleate( IICmasterUtility.getBundle( ).getEntry( "resource/template/RL78F25/iica.c" ) );
		codeSource.addCode( code );

		// iica_user.c
		code = new ConfigurationCUserCode( this );
		code.setTempleate( IICmasterUtility.getBundle( ).getEntry( "resource/template/RL78F25/iica_user.c" ) );
		codeSource.addCode( code );
	}
	
	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.f25";
	}
}
