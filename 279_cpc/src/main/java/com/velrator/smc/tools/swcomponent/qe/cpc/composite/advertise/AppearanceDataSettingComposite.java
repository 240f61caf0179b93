/*
 * Edits the Appearance value as hexadecimal text and writes it into the status. Typed text is
 * limited to hex digits, and each change is parsed, stored and announced to the parent composite.
 * Refresh rewrites the field as four lowercase hex digits taken from the status. Empty input, or
 * text of odd length or longer than four digits, sets this field's error. Without that error, the
 * tooltip shows the status's over-31 message.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AppearanceStatus;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AppearanceDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable {
	private static final String MESSAGE_VALUE_IS_EMPTY                     = Messages.E_QE002_0030;
	private static final String MESSAGE_VALUE_IS_INVALID				   = Messages.E_QE002_0054;
	
	private Text txtHelp;
	private Text txtAppearance;
	private Image                errorIcon;
	private Label                lblError;
	private AppearanceStatus status;
	
	private BleCustomProfileComposite customProfileComposite;

	public AppearanceDataSettingComposite(
            Composite               parent,
            AppearanceStatus        appearanceStatus,
            BleCustomProfileComposite customProfileComposite) {
		super(parent, SWT.NONE);
		
		setLayout(new GridLayout(1, false));

		status = appearanceStatus;
        this.customProfileComposite = customProfileComposite;

		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Group grpAppearancehex = new Group(sashForm, SWT.NONE);
		grpAppearancehex.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupAppearance);

		txtAppearance = new Text(grpAppearancehex, SWT.BORDER | SWT.RIGHT);
		txtAppearance.setBounds(10, 23, 160, 21);
		txtAppearance.addModifyListener( this::appearanceTextModifyText );
		txtAppearance.addVerifyListener( this::appearanceTextVerifyText );
		
		lblError = new Label(grpAppearancehex, SWT.NONE);
		lblError.setBounds(108, 0, 55, 15);      
                
        errorIcon = CpcPlugin.getImageDescriptor( "resource/icons/Icon_error.png" ).createImage();
        addDisposeListener( (  e ) ->
        {
            if ( errorIcon != null )
            {
                errorIcon.dispose();
                errorIcon = null;
            }
        } );
		lblError.setImage( errorIcon );
        lblError.setVisible( false );
        
		txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI);
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextAppearanceHelp);
		txtHelp.setEditable(false);

		sashForm.setWeights(new int[] {1, 1});
		
		refresh();
	}
	
    private void refresh()
    {
        boolean checked = status.getCheckStatus();

        // Unchecked leaves the field disabled, but it is still filled and checked for errors.
        txtAppearance.setEnabled( checked );

        setupComponents();
    }
	
    private void setupComponents()
    {
        // A value of 0x1A is shown as "001a". The null locale keeps the digits free of locale
        // formatting. setText fires a modify event, which stores the parsed value again.
        txtAppearance.setText( String.format( ( Locale ) null, "%04x", status.getAppearanceValue() ) );
        updateError();
    }
	
	private void appearanceTextModifyText( ModifyEvent e )
	{
		Text text = ( Text ) e.widget;
		String txt = text.getText().trim();

		// Empty or unparsable text stores 0, while updateError still flags the empty field.
		status.setAppearanceValue( parseLongFromHexText( txt ) );
		
		updateError();
		
		customProfileComposite.notifyAdvertiseScanDataChanaged();
	}
	
    private long parseLongFromHexText( String hexText )
    {
        try
        {
            // Text too large for a long throws NumberFormatException, and the method returns 0.
            return Long.parseLong( hexText, 16 );
        }
        catch ( NumberFormatException e )
        {
            // ignore
        }
        catch ( Exception ex )
        {
            CpcPlugin.logException( ex );
        }

        return 0;
    }

	private void appearanceTextVerifyText( VerifyEvent e )
	{
		char c   = e.character;
		// Only the inserted piece is checked. Length rules are left to isInputIsInvalid.
		String s = e.text;

		// only hexadecimal digits may be entered
		if ( s.matches( "[a-fA-F0-9]*" ) == false )
		{
			// Control keys such as Backspace pass, while pasted non-hex text (character 0) is
			// blocked.
			if ( c == 0 || Character.isISOControl( c ) == false )
			{
				e.doit = false;
			}
		}
	}

    private void updateError()
    {
        String msg = null;

        if ( isInputEmpty() )
        {
            msg = MESSAGE_VALUE_IS_EMPTY;
        }
        else if ( isInputIsInvalid() )
        {
            msg = MESSAGE_VALUE_IS_INVALID;
        }
        // The flag goes to the status before hasError is read below.
        status.updateError( msg != null );

        // without an own error, show the error of the other items in the tooltip
        if ( status.hasError() == false )
        {
            msg = null;

            if ( status.isAllDataOver31() )
            {
                msg = status.getAllDataOver31Message();
            }
        }

        lblError.setToolTipText( msg );
        lblError.setVisible( msg != null );
    }
    
    private boolean isInputEmpty()
    {
        return ( ( txtAppearance.getText().trim().isEmpty() == true ) );
    }

    private boolean isInputIsInvalid()
    {
        String txt = txtAppearance.getText().trim();

        // Valid lengths are 2 and 4. For example, "1a" and "0340" pass, while "1a2" or "12345" is
        // invalid.
        if ( ( ( txt.length() % 2 == 0 ) && ( txt.length() <= 4 ) ) == false )
        {
            return true;
        }

        return false;
    }

	@Override
	public void refreshContent() {
		refresh();
	}
}
