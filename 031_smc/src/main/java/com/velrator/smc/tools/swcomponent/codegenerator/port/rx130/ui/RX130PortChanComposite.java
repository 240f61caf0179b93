/*
 * Adapts the inherited channel-wide panel for RX130. The constructor removes the high-drive combo
 * and fills the output combo with four types, selecting the first. highDriveAllenable enables the
 * high-drive checkbox only when the output or unused radio is both enabled and selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( { "restriction", "unused" } )
public class RX130PortChanComposite extends PortChanComposite
{
	public RX130PortChanComposite( Composite parent, int style )
	{
		super( parent, style );
		
		// The parent constructor must run first so the combo exists before it is disposed.
		cmbHighdriveAll.dispose();
		
		cmbOutAll.setItems( new String[] {
				Messages.Port_CMOS, Messages.Port_NChan,
				Messages.Port_PChan, Messages.Port_HiZ} );
		cmbOutAll.select( 0 );
	}
	
	protected void highDriveAllenable(){
		chkHighdriveAll.setEnabled( rdoOutAll.getEnabled() && rdoOutAll.getSelection()
				|| rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection() );
	}
}
