/*
 * Creates the enable, text-value and issue-decoration bindings between one Text widget and an
 * input socket together, so a caller can set them up in one step and release all three with one
 * disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;

import org.eclipse.swt.widgets.Text;

public class TextBindingInputSocket {

    private TextEnableBindingToInputSocketEnable enableBinding;
    private TextTextBindingToInputSocketValue textBinding;
    private TextDecorationBindingToInputSocketIssue decorationBinding;

    /**
     * If text or the socket is null, no binding is created and every field stays null.
     */
    public TextBindingInputSocket(Text text, IInputSocket inputSocket) {
        if(text == null || inputSocket == null) {
            return;
        }
        this.enableBinding = new TextEnableBindingToInputSocketEnable(text, inputSocket);
        this.textBinding = new TextTextBindingToInputSocketValue(text, inputSocket);
        this.decorationBinding = new TextDecorationBindingToInputSocketIssue(text, inputSocket);
    }
    
    /**
     * Each part is null-checked because the constructor may have returned before creating any of
     * them.
     */
    public void disconnect() {
        if (this.enableBinding != null) {
            this.enableBinding.disconnect();
        }
        if (this.textBinding != null) {
            this.textBinding.disconnect();
        }
        if (this.decorationBinding != null) {
            this.decorationBinding.disconnect();
        }
    }
    
}
