/*
 * Refreshes the data length combo of the 1B command panel. It offers 8 to 16 bit when the buffer
 * width is Word, and the full list up to 32 bit otherwise. A setting that Word does not allow is
 * kept at the top of the list and flagged with an error that names the buffer width label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPICMD1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231SPICMDComposite extends SPICMD1BComposite
{
    /**
     * The choices used for any buffer width other than Word.
     */
    protected static final String[] VALS_DATALEN = new String[] { "8bit", "9bit", "10bit", "11bit",
            "12bit", "13bit", "14bit", "15bit", "16bit", "20bit", "24bit", "32bit" };
    
    /**
     * The choices for Word width, which omit 20, 24 and 32 bit.
     */
    protected static final String[] VALS_DATAWORD = new String[] { "8bit", "9bit", "10bit",
            "11bit", "12bit", "13bit", "14bit", "15bit", "16bit" };
    
    public RX231SPICMDComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void updateDataLen()
    {
        // store current item
        String item = this.optDataLen.getSelection().getName();
        
        boolean error = false;
        
        // update combo items
        if (this.optBufWid.isActive("Word"))
        {
            Constants.getOptComboItems(this.optDataLen, this.itemsDataLen, VALS_DATAWORD);
            
            // check if item is valid
            if (this.optDataLen.isActive("20bit")
                    || this.optDataLen.isActive("24bit")
                    || this.optDataLen.isActive("32bit"))
            {
                // add invalid item to top of list
                this.itemsDataLen.add(0, item);
                error = true;
            }
        }
        else
        {
            Constants.getOptComboItems(this.optDataLen, this.itemsDataLen, VALS_DATALEN);
        }
        
        // apply items
        this.cmbDataLen.setItems(this.itemsDataLen.toArray(new String[] {}));
        
        // select the stored item
        int index = this.cmbDataLen.indexOf(item);
        this.cmbDataLen.select(index);
        
        if (error)
        {
            this.eDataLen.setDescriptionText(Messages.errInvalidSetting.replace(
                    "xxx", Messages.textlblBufWid));
            this.eDataLen.show();
        }
        else
        {
            this.eDataLen.hide();
        }
    }
}
