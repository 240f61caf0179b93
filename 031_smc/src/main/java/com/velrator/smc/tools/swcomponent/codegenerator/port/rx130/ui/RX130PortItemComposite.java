/*
 * Per-pin RX130 settings panel. It disposes the high-drive combo and lists four output types in
 * the output combo, selecting CMOS first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( { "restriction", "unused" } )
public class RX130PortItemComposite extends PortItemComposite
{
	public RX130PortItemComposite( Composite parent, int style )
	{
		super( parent, style );
		cmbHighdrive.dispose();
				
		cmbOut.setItems( new String[] { Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan, Messages.Port_HiZ } );
		cmbOut.select( 0 );
		
	}
	
	// "In" is checked first, so it wins over "Out" and "Unuse". When none of these options is
	// active, the checkbox keeps its current enabled state.
	protected void highDriveenable(){
		if( optUseStatus
				.isActive( "In" ) )
		{
			chkHighdrive.setEnabled( false );
		}
		else if( optUseStatus
				.isActive( "Out" )
				|| optUseStatus
						.isActive( "Unuse" ) )
		{
			chkHighdrive.setEnabled( true );
			if( null != Pininfor )
			{
				if( "true".equals( Pininfor.getHighDrive() ) )
				{
					chkHighdrive.setEnabled( true );
				}
			}
		}
	}
	
}
