/*
 * Groups the bindings that drive one clock output row: a label, a text field for the output value,
 * a unit label and, in the fullest form, an error image. Each constructor builds the bindings for
 * the controls it receives, all tied to the same OptionItem, and disconnect releases whichever
 * bindings were created.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class ClockOutputGUIBindingToOption implements IControlBinding {
    /**
     * Bindings that a constructor does not build stay null, which disconnect checks for.
     */
    private IControlBinding lblClockOutputEnableBinding;
    private IControlBinding txtClockOutputReadOnlyBinding;
    private IControlBinding lblClockOutputUnitEnableBinding;
    private IControlBinding lblClockOutputUnitScaleBinding;
    private IControlBinding txtClockOutputErrorBinding;
    
    
    /**
     * Shortest form: enable bindings for both labels and the read-only text binding, with no unit
     * scale or error binding.
     */
    public ClockOutputGUIBindingToOption(Label lblClockOutput, TextField txtClockOutput, Label lblClockOutputUnit, OptionItem optClockOutput) {
        this.lblClockOutputEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutput, optClockOutput);
        
        // The text binding follows the option's default-selected item, which must be a
        // DynamicItem; any other item type makes this cast throw ClassCastException. No argument
        // is null-checked here.
        DynamicItem dynamicItem = (DynamicItem)optClockOutput.getItem(optClockOutput.defaultSelection());
        this.txtClockOutputReadOnlyBinding = new ReadOnlyTextBindingToOption(txtClockOutput, optClockOutput, dynamicItem);
        
        this.lblClockOutputUnitEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutputUnit, optClockOutput);
    }

    public ClockOutputGUIBindingToOption(Label lblClockOutput, TextField txtClockOutput, Label lblClockOutputUnit, OptionItem optClockOutput, IClockOutputInfo clockOutputInfo) {
        this.lblClockOutputEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutput, optClockOutput);
        
        DynamicItem dynamicItem = (DynamicItem)optClockOutput.getItem(optClockOutput.defaultSelection());
        this.txtClockOutputReadOnlyBinding = new ReadOnlyTextBindingToOption(txtClockOutput, optClockOutput, dynamicItem);
        
        this.lblClockOutputUnitEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutputUnit, optClockOutput);
        
        // The unit label is bound twice: once with the option and once with clockOutputInfo.
        this.lblClockOutputUnitScaleBinding = new LabelClockUnitTextBindingToClockScale(lblClockOutputUnit, clockOutputInfo);
    }

    public ClockOutputGUIBindingToOption(Label lblClockOutput, TextField txtClockOutput, Label lblClockOutputUnit, ImageView imgClockOutputError, OptionItem optClockOutput, IClockOutputInfo clockOutputInfo, IMessageProvider messageProvider) {
        this.lblClockOutputEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutput, optClockOutput);
        
        DynamicItem dynamicItem = (DynamicItem)optClockOutput.getItem(optClockOutput.defaultSelection());
        this.txtClockOutputReadOnlyBinding = new ReadOnlyTextBindingToOption(txtClockOutput, optClockOutput, dynamicItem);
        
        // The error binding shares the text field and dynamic item with the read-only binding and
        // adds the image and the message provider.
        this.txtClockOutputErrorBinding = new TextErrorBindingToItem(txtClockOutput, imgClockOutputError, optClockOutput, dynamicItem, messageProvider);
        
        this.lblClockOutputUnitEnableBinding = new LabelEnableBindingToOptionEnable(lblClockOutputUnit, optClockOutput);
        
        this.lblClockOutputUnitScaleBinding = new LabelClockUnitTextBindingToClockScale(lblClockOutputUnit, clockOutputInfo);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        // Children are disconnected one by one; the fields are not cleared, so calling disconnect
        // again repeats the same calls on each child.
        if(this.lblClockOutputEnableBinding != null) this.lblClockOutputEnableBinding.disconnect();
        if(this.txtClockOutputReadOnlyBinding != null) this.txtClockOutputReadOnlyBinding.disconnect();
        if(this.lblClockOutputUnitEnableBinding != null) this.lblClockOutputUnitEnableBinding.disconnect();
        if(this.txtClockOutputErrorBinding != null) this.txtClockOutputErrorBinding.disconnect();
        if(this.lblClockOutputUnitScaleBinding != null) this.lblClockOutputUnitScaleBinding.disconnect();
        
    }
}
