/*
 * Edits a signed transmit power value in a text field and stores it in a TxPowerLevelStatus.
 * refresh, run by the constructor and by the parent through refreshContent, enables the field from
 * the status check flag and writes the stored value into it. txTextVerifyText limits typed input
 * to an optional minus sign and digits within -127..127. Each accepted change is stored, the error
 * icon is updated and the parent composite is notified.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.TxPowerLevelStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class TxPowerLevelDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable
{

    private Text txtHelp;
    
    private Text txtTx;
    private Image errorIcon;
    private Label lblError;
    private TxPowerLevelStatus status;
	
	private BleCustomProfileComposite customProfileComposite;
    
    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public TxPowerLevelDataSettingComposite(Composite parent, int style,
			TxPowerLevelStatus txPowerLevelStatus, BleCustomProfileComposite customProfileComposite)
    {
        super(parent, style);
        setLayout(new GridLayout(1, false));
        
        this.status = txPowerLevelStatus;
        
        this.customProfileComposite = customProfileComposite;
        
        SashForm sashForm = new SashForm(this, SWT.VERTICAL);
        sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
        Group grpTxPowerLevel = new Group(sashForm, SWT.NONE);
        grpTxPowerLevel.setText(Messages.scfgComponentGroupTxPowerLevel);
        
        txtTx = new Text(grpTxPowerLevel, SWT.BORDER | SWT.RIGHT);
        // The verify listener runs before an edit is applied, so the modify listener only sees
        // text that passed it or came from a control key.
        txtTx.addModifyListener(this::txTextModifyText);
        txtTx.addVerifyListener(this::txTextVerifyText);
        txtTx.setBounds(10, 23, 268, 21);
        
        Label lblTx = new Label(grpTxPowerLevel, SWT.NONE);
        lblTx.setBounds(284, 25, 55, 15);
        lblTx.setText(Messages.scfgComponentTextTxPowerLevel);
        
        lblError = new Label(grpTxPowerLevel, SWT.NONE);
        lblError.setBounds(121, 2, 19, 15);
        errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png")
                .createImage();
        // An image from createImage has to be disposed by its creator, so it is freed with this
        // composite.
        addDisposeListener(e ->
        {
            if(errorIcon != null)
            {
                errorIcon.dispose();
                errorIcon = null;
            }
        });
        lblError.setImage(errorIcon);
        lblError.setVisible(false);
        
        txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY);
        txtHelp.setText(Messages.scfgComponentTextTxPowerLevelHelp);
        txtHelp.setEditable(false);
        sashForm.setWeights(new int[] { 1, 1 });
        
        refresh();
    }

    private void refresh()
    {
    	boolean checked = status.getCheckStatus();
    	
    	txtTx.setEnabled(checked);
    	setupComponents();
    }
    
    private void setupComponents()
    {
    	// Writing the text raises a modify event, so txTextModifyText stores the value, updates
    	// the error icon and notifies the parent, also during refresh.
    	txtTx.setText(Long.toString(status.getTxValue()));
        
        // update is the inherited Control.update, which processes pending paint requests.
        update();
    }
    
    private void txTextModifyText(ModifyEvent e)
    {
        Text text = (Text)e.widget;
        String txt = text.getText().trim();
        
        // Empty text or a lone minus keeps the previous stored value while the user types; the
        // error icon and the notification still run.
        if( !txt.isEmpty() && !txt.equals("-") )
        {
            // Typed text here is digits with an optional leading minus, so "-12" is stored as -12.
            status.setTxValue(Long.valueOf(txt));
        }
        
        updateError();
        customProfileComposite.notifyAdvertiseScanDataChanaged();
    }
    
    private void txTextVerifyText(VerifyEvent e)
    {
        char c = e.character;
        Text txt = (Text)e.widget;
        String oldText = txt.getText();
        String newText =
        		oldText.substring(0, e.start) + e.text + oldText.substring(e.end);

        // Deleting all of the text is always allowed.
        if( newText.isEmpty() )
        {
            return;
        }
        
        // The pattern also matches a bare "-", which is handled first.
        Pattern p = Pattern.compile("^\\-?[0-9]*");
        Matcher m = p.matcher(newText);
        
        if( newText.equals("-") )
        {
            // A lone minus sign is accepted while a negative value is typed.
        }
        else if (m.matches())
        {
            try
            {
                // The whole resulting text is range-checked: typing "2" after "12" gives 122 and
                // is kept, while "8" gives 128 and is rejected. Digit strings beyond the int range
                // throw and are rejected too.
                int v = Integer.parseInt(newText);
				if (v < -127 || v > 127) {
                    e.doit = false;
                }
            }
            catch(NumberFormatException ex)
            {
                e.doit = false;
            }
        }
        else
        {
            // Text that fails the pattern is kept only for control keys such as Backspace.
            if (c == 0 || !Character.isISOControl(c)) {
                e.doit = false;
            }
        }
    }
    
    private void updateError()
    {
        String msg = null;
        if( status.isAllDataOver31())
        {
            // A null message both hides the icon and clears its tooltip.
            msg = status.getAllDataOver31Message();
        }
        
        lblError.setToolTipText(msg);
        lblError.setVisible(msg != null);
    }
	
	@Override
	public void refreshContent() {
		refresh();		
	}
}
