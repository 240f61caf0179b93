/*
 * Command settings panel for RX64M that rebuilds the Data Length combo whenever Buffer Width
 * changes. In Word mode only 8 to 16 bit lengths are offered, otherwise the full list up to 32
 * bit. A wider length that is already chosen stays shown, and an error notice names the Buffer
 * Width setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MSPICMDComposite extends SPICMDComposite {
    
    /**
     * Full data length choices, used whenever Buffer Width is not Word.
     */
    protected final static String[] VALS_DATALEN = {"8bit","9bit","10bit","11bit","12bit","13bit","14bit","15bit","16bit","20bit","24bit","32bit"};
    /**
     * With a Word buffer width the data length is limited to 16 bits.
     */
    protected final static String[] VALS_DATAWORD ={"8bit","9bit","10bit","11bit","12bit","13bit","14bit","15bit","16bit"};

    public RX64MSPICMDComposite(Composite parent, int style) {
        super(parent, style);
    }
   
    /**
     * <p>
     * Description: Update mask for combox setting item Data Length when the item Buffer Width selected.
     * </p>
     */
    @Override
    protected void updateDataLen()
    {
        String selDataLen = optDataLen.getSelection().getName();//store the value current
       boolean bDataerr = false;
       if (optBufWid.isActive("Word")){
           Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATAWORD);
           
           // Example: with 24bit selected and Word width, 24bit is not among the Word choices, so
           // it is put back at index 0 to keep the current selection visible, and the error is
           // flagged.
           if ( optDataLen.isActive("20bit") ||
                optDataLen.isActive("24bit") ||
                optDataLen.isActive("32bit")){
               itemsDataLen.add(0, selDataLen);//show the original value
               bDataerr = true;               
           }
        }
        else{
           Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATALEN);
       }
       cmbDataLen.setItems(itemsDataLen.toArray(new String[0]));
       // The item list was replaced, so the old selection is found again by name with indexOf.
       int ddd = cmbDataLen.indexOf(selDataLen);//change the display value
       cmbDataLen.select(ddd);
       if (bDataerr){
           // The xxx placeholder in the message is swapped for the Buffer Width label text.
           eDataLen.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblBufWid));
           eDataLen.show();
       }
       else
       {
           eDataLen.hide();
       }
    }
    
}
