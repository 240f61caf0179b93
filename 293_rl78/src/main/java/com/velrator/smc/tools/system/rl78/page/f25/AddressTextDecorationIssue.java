/*
 * Marks a Text field holding an address with a red foreground and an error icon when the bound
 * item's input is not an accepted two-digit hex value. The error flag is computed from the item's
 * input, and refreshDecoration turns that flag into visible state. Listeners on the parent
 * option's enabled state and on the item's input recompute and refresh on the UI thread. Disposal
 * of the widget disconnects everything, and a double-click sends an address message to the message
 * service.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemInputListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

public class AddressTextDecorationIssue {
    protected Text text;
    protected ItemDao item;
    private ControlDecoration decoration;
    
    /**
     * Built once when the class loads and shared by every instance and every decoration created by
     * showDecoration.
     */
    private static final Image errorImage;

    /**
     * Create the error image once for all instances.
     */
    static {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(
        		SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
        errorImage = errorDescriptor.createImage();
    }
    
    private Color defaultForegroundColor;
    private boolean hasError;
    
    
    /**
     * Constructor
     */
    public AddressTextDecorationIssue(Text text, ItemDao item){
        // With a null argument the fields stay null and no listeners are installed, so the guard
        // in disconnect skips the instance.
        if((text == null) || (item == null))
            return;
        
        this.text = text;
        this.item = item;
        
        // hasError must be set before refreshDecoration reads it. The default colour must be
        // captured before the first refresh, because showDecoration may already have painted the
        // text red, and hidenDecoration restores this saved colour.
        this.getInputNumber();
        this.defaultForegroundColor = this.text.getForeground();
        
        this.refreshDecoration();
        this.installListeners();
    }
    
    /**
     * Refresh the state of this decoration
     */
    protected void refreshDecoration() {
        // A disabled parent option hides the decoration and restores the colour even when hasError
        // is true, so a disabled field never shows as an error.
        if(!((OptionDao)item.getParent()).getEnabled()) {
            this.hidenDecoration();
            return;
        }
               
        if (this.hasError) {
            showDecoration(Messages.AddressErrorInformationF25);
        } else {
            this.hidenDecoration();
        }
    }
    
    /**
     * Hide decoration
     */
    final protected void hidenDecoration() {
    	this.text.setForeground(this.defaultForegroundColor);
        if(this.decoration != null)
            decoration.hide();
    }
    
    /**
     * show decoration
     */
    final protected void showDecoration(String decoration) {
        this.text.setForeground(this.text.getDisplay().getSystemColor(
                SWT.COLOR_RED));
        // The ControlDecoration is created on first use only. Later calls reuse it and change only
        // its description text.
        if(this.decoration == null) {
            this.decoration = new ControlDecoration(this.text, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }
    
    
    /**
     * Disconnect
     */
    public void disconnect() {
        // Nulling text and item after removing the listeners makes a second call, for example from
        // the dispose listener after an explicit disconnect, a no-op. The listeners must be
        // removed first, because unstallListeners dereferences both fields.
        if (this.text != null && this.item != null) {
        	this.unstallListeners();
            this.text = null;
            this.item = null;
            this.decoration = null;
        }
    }
    
    /**
     * The listener fields are declared below, but Java runs field initialisers before the
     * constructor body, so they are non-null by the time this is called.
     */
    private void installListeners() {
        ((OptionDao)item.getParent()).addEnableListener(optionEnalbeListener);
        item.addInputListener(itemInputListener);
        text.addDisposeListener(disposeListener);
        
        text.addMouseListener(mouseListener);
    }

    private void unstallListeners() {
        ((OptionDao)item.getParent()).removeEnableListener(optionEnalbeListener);
        item.removeInputListener(itemInputListener);
        text.removeDisposeListener(disposeListener);
        
        text.removeMouseListener(mouseListener);
    }
    
    /**
     * Refresh the decoration on the UI thread.
     */
    private void synRefreshDecoration() {
        // syncExec blocks the calling thread until the UI thread has run the refresh, so option
        // and item events can arrive from any thread while the widget is only touched on the
        // display thread.
        text.getDisplay().syncExec(new Runnable() {
            public void run() {
                refreshDecoration();
            }
        });
    }
    
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    private MouseListener mouseListener = new MouseListener() {
        public void mouseDown(MouseEvent e) {
        }

        public void mouseUp(MouseEvent e) {
        }

        public void mouseDoubleClick(MouseEvent e) {
            // Only double-click reacts. The other two mouse callbacks are left empty to satisfy
            // the interface.
            outputMessage();
        }
    };

    /**
     * Send the address information to the message service.
     */
    private void outputMessage() {
        
    	String message = Messages.AddressOutputInformationF25;
    	
        final String errorMessage = message;
        
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                service.sendMessage(errorMessage);
            }
        };
        outputErrorMessage.run();
    }
    
    /**
     * Validate the item input and update the error state.
     */
    private void getInputNumber() {
    	String strInput = item.getInput();
    	if (strInput == null) {
    		this.hasError = true;
    		return;
    	} 
    	String input = strInput.trim();    	
    	// The input is trimmed first, and its first hex digit is matched against the character
    	// range '6' to 'f'. For example, "0x60" and "0xFD" pass, "0xFE" and "0xFF" are excluded,
    	// "0x5F" is accepted by the final equality, and "0x50" or a null input set the error.
    	this.hasError = (input.matches("^0[xX][6-fA-F][0-9a-fA-F]$")
                && !input.equalsIgnoreCase("0xFF") 
                && !input.equalsIgnoreCase("0xFE"))
                || input.equalsIgnoreCase("0x5F") ? false
                : true;
    	
    }
       
    private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {

        public void enableChanged(OptionEvent event) {
        	synRefreshDecoration();
        }
        
    };
    
    private ItemInputListener itemInputListener = new ItemInputListener() {
        @Override
        public void inputChanged(ItemEvent event) {
            // The flag is recomputed before the refresh, so the decoration reflects the new input
            // rather than the previous one.
            getInputNumber();
            synRefreshDecoration();
        }
        
    };

}
