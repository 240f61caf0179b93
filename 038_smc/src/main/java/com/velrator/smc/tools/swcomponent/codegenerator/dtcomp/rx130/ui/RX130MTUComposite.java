/*
 * SWT settings panel for the MTU on this device, built on the shared MTU composite. After the
 * parent has built the panel, the constructor retitles the three TGR help labels. createIntSet
 * builds the interrupt group with three interrupt checkboxes and a single priority row.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX130MTUComposite extends MTUComposite
{
	
	public RX130MTUComposite( Composite parent, int style )
	{
		super( parent, style );
		// This runs after the parent constructor, so the inherited htkTgr labels must already
		// exist for setText to succeed.
		updateLablTxt();
	}
	
	protected void updateLablTxt()	{
		// Every "MTU6" in the shared message becomes "MTU3", and the one resulting string is used
		// for all three labels.
		String htkTgr = Messages.htkTgrFun.replace( "MTU6" , "MTU3" );
		
		htkTgrU.setText( htkTgr );
		htkTgrV.setText( htkTgr );
		htkTgrW.setText( htkTgr );
	}

	
	protected void createIntSet()
	{
		// The group uses a two-column grid. Each checkbox spans both columns on its own row, and
		// the priority label and combo share the last row.
		grpInt = new Group( this, SWT.NONE );
		GridLayout glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.horizontalSpacing = 20;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		grpInt.setLayout( glgrpInt );


		grpInt.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );

		grpInt.setText( Messages.grpInt );
		
		chkTgiU = new Button( grpInt, SWT.CHECK );
		chkTgiU.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 ) );
		// replaceAll puts the channel letter in place of every capital X in the message.
		chkTgiU.setText( Messages.chkInt.replaceAll("X", "U") );
		chkTgiV = new Button( grpInt, SWT.CHECK );
		chkTgiV.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 ) );
		chkTgiV.setText( Messages.chkInt.replaceAll("X", "V") );
		chkTgiW = new Button( grpInt, SWT.CHECK );
		chkTgiW.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 ) );
		chkTgiW.setText( Messages.chkInt.replaceAll("X", "W") );
		
		// Only the U priority label and combo are created in this group.
		lblPriU = new Label( grpInt, SWT.NONE );
		lblPriU.setText( Messages.lblPri );		
		cmbPriU = new Combo( grpInt, SWT.READ_ONLY );
		cmbPriU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The label width comes from the inherited lenCol1 and the combo width from lenCol2.
		GridData gdLblPriU = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
		gdLblPriU.widthHint = lenCol1;
		lblPriU.setLayoutData( gdLblPriU );
		
		GridData gdCmbPriU = new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdCmbPriU.widthHint = lenCol2;
		cmbPriU.setLayoutData( gdCmbPriU );
	}
}
