/*
 * Creates the enable, value and issue-decoration bindings between a Text widget and an output
 * socket together, so they are set up in one step and torn down with a single disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;

import org.eclipse.swt.widgets.Text;

public class TextBindingOutputSocket {

    private TextEnableBindingToOutputSocketEnable enableBinding;
    private TextTextBindingToOutputSocketValue textBinding;
    private TextDecorationBindingToOutputSocketIssue decorationBinding;

    /**
     * A null text or socket leaves all three parts null, so the binding does nothing.
     */
    public TextBindingOutputSocket(Text text, IOutputSocket outputSocket) {
        if(text == null || outputSocket == null) {
            return;
        }
        this.enableBinding = new TextEnableBindingToOutputSocketEnable(text, outputSocket);
        this.textBinding = new TextTextBindingToOutputSocketValue(text, outputSocket);
        this.decorationBinding = new TextDecorationBindingToOutputSocketIssue(text, outputSocket);
    }
    
    /**
     * Each part is null-checked because the constructor may have skipped creating them.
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
