/*
 * Edits the advertising interval in milliseconds and stores it in the status as a count of 0.625
 * ms units. Keystrokes pass a verify filter, and each change is converted, written to the status
 * and announced to the parent composite. On focus loss or Enter the field is rewritten from the
 * stored units, so the shown value snaps to the stored step. An empty or out-of-range value sets
 * the status error flag. Without such an error, the icon tooltip shows the status's over-31
 * message instead. The check state decides whether the field is editable.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingIntervalStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AdvertisingIntervalDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable {
	private static final String MESSAGE_VALUE_IS_EMPTY   = Messages.E_QE002_0031;
	private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0049;

	private Text                      txtHelp;
	private Text                      txtAdvertisingInterval;
	private AdvertisingIntervalStatus status;
	private Label                     lblError;
	private Image                     errorIcon;
	/**
	 * These bounds only fill the message text. The check itself uses 32 to 16384 units, which is
	 * the same span, since 32 × 0.625 = 20 and 16384 × 0.625 = 10240.
	 */
	private final static int          RANGE_MIN         = 20;
	private final static int          RANGE_MAX         = 10240;

	private BleCustomProfileComposite customProfileComposite;

	public AdvertisingIntervalDataSettingComposite(
			Composite                   parent, 
			int                         style, 
			AdvertisingIntervalStatus   nameStatus, 
			BleCustomProfileComposite   customProfileComposite) 
	{
		super(parent, style);

		setLayout(new GridLayout(1, false));

		status = nameStatus;
		this.customProfileComposite = customProfileComposite;

		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Group grpAdvertisingIntervaldec = new Group(sashForm, SWT.NONE);
		grpAdvertisingIntervaldec.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupAdvertisingInterval);

		txtAdvertisingInterval = new Text(grpAdvertisingIntervaldec, SWT.BORDER | SWT.RIGHT);
		txtAdvertisingInterval.addModifyListener( this::textModifyText );
		txtAdvertisingInterval.addVerifyListener( this::textVerifyText );
		txtAdvertisingInterval.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				setupComponents();
			}
		});
		txtAdvertisingInterval.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					setupComponents();
				}
			}
		});
		txtAdvertisingInterval.setBounds(10, 23, 160, 21);

		Label lblMs = new Label(grpAdvertisingIntervaldec, SWT.NONE);
		lblMs.setBounds(176, 26, 55, 15);
		lblMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblError = new Label(grpAdvertisingIntervaldec, SWT.NONE);
		lblError.setBounds(144, 2, 19, 15);

		// A dispose listener on this composite releases the image.
		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png" ).createImage();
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
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextAdvertisingIntervalHelp);
		txtHelp.setEditable(false);

		sashForm.setWeights(new int[] {1, 1});

		refresh();
	}

	private void setupComponents() {
		settxtName();
		updateError();
	}

	private void refresh() {
		boolean checked = status.getCheckStatus();

		// An unchecked item leaves the field disabled, though its value and error are still
		// refreshed.
		txtAdvertisingInterval.setEnabled(checked);

		setupComponents();
	}

	private void settxtName() {
	      // Converts stored units back to milliseconds. For example, 33 units become "20.625". SWT
	      // fires a modify event for setText, so the text is parsed and stored again.
	      txtAdvertisingInterval.setText( Double.toString( status.getAdvertiseIntervalValue() * 0.625 ) );
	}

	private void textModifyText( ModifyEvent e )  
	{
		Text text = ( Text ) e.widget;
		String s = text.getText().trim();

		// 入力値チェック
		connIntervalTextVerifyText( s );

		updateError();
		customProfileComposite.notifyAdvertiseScanDataChanaged();
	}

	private void textVerifyText( VerifyEvent e ) 
	{
		char c   = e.character;
		final String current = ( ( Text) e.widget ).getText();
		// The text as it would read after the edit, so the pattern judges the whole value rather
		// than the inserted piece.
		String s = new StringBuilder( current ).replace( e.start, e.end, e.text ).toString();
		String pat = "^\\d+\\.?\\d*$";
	
		// An empty result is allowed so the field can be cleared. updateError then reports it as
		// empty.
		if ( s.isEmpty())
		{
			return;
		}
		
		Pattern p = Pattern.compile( pat );
		Matcher m = p.matcher( s );
		if ( m.matches() == false )
		{
			// Control keys such as Backspace pass. A character of 0, as with pasted text, is still
			// filtered.
			if ( c == 0 || Character.isISOControl( c) == false )
			{
				e.doit = false;
			}
		}
	}

	/**
	 * 入力値のチェックを行う：10進数（小数点あり・なし）のみ許可する
	 * @param figure	入力値
	 * @param lblErrorIcon	Label
	 * @return			true：入力値に誤り無し, false：入力値に誤りあり
	 */
	public boolean isInputValue( String figure, Label lblErrorIcon){
		
		//10進数の文字列のみにバリデーションを行うようにする。
		String pat = "^-?(0|[1-9]\\d*)(\\.\\d+|)$";
		
		Pattern p = Pattern.compile( pat );
		Matcher m = p.matcher( figure );
		if ( m.find() == false ){
			//入力値に誤り有り
			lblErrorIcon.setToolTipText( MESSAGE_VALUE_IS_INVALID );
			lblErrorIcon.setVisible( true );
			return false;
		}
		//入力値に誤り無し
		
		lblErrorIcon.setToolTipText( null );
		lblErrorIcon.setVisible( false );
		
		return true;
	}

	/**
	 *　入力値を検証、更新処理
	 * 
	 * @param txt　入力値
	 */
	private void connIntervalTextVerifyText( String txt )
	{
		if(!txt.isEmpty())
		{
			try
			{
				// Milliseconds are scaled to microseconds and truncated to long, then rounded up
				// to whole units. For example, "20.1" gives 20100 µs and then 33 units.
				status.setAdvertiseIntervalValue( calculateValueFromMicroSecond( ( long ) ( Double.parseDouble( txt ) * 1000 ) ) );
			}
			catch ( NumberFormatException ex )
			{
				// Text such as a lone dot is not a number; the stored value stays as it is.
			}
		}
		else
		{
			// Cleared input stores 32 units, which is 20 ms, the lowest value in range.
			status.setAdvertiseIntervalValue( 32L );
		}
	}

	private long calculateValueFromMicroSecond( long microSec )
	{
		// Ceiling division by 625 µs. For example, 20100 gives 20724 / 625 = 33. An exact multiple
		// such as 100000 stays at 160.
		return ( microSec + 624 ) / 625;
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
            msg = MESSAGE_VALUE_IS_INVALID.replace( "{MIN}", String.valueOf( RANGE_MIN ));
            msg = msg.replace( "{MAX}", String.valueOf( RANGE_MAX ) );
        }
        // The status flag is set first, because the hasError check below reads it.
        status.updateError( msg != null );

        // エラーが無かった場合、同じペア内の他の項目で発生したエラーをツールチップに表示する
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
        return ( ( txtAdvertisingInterval.getText().trim().isEmpty() == true ) );
    }
    
    private boolean isInputIsInvalid()
    {
        String txt = txtAdvertisingInterval.getText().trim();
        long v;
        try
        {
            // Text such as "." reaches here through the verify filter, and its
            // NumberFormatException counts as invalid.
            v = calculateValueFromMicroSecond( ( long ) ( Double.parseDouble( txt ) * 1000 ) );
        }
        catch ( NumberFormatException ex )
        {
            return true;
        }
        // The accepted span equals 20 ms to 10240 ms. For example, 10240.1 ms rounds up to 16385
        // units and is rejected.
        return ( v < 32L || v > 16384L ); // range in 0.625 ms units
    }

	@Override
	public void refreshContent() {
		refresh();
	}
}
