/*
 * Keeps a settings panel for sixteen enable options, PO0 to PO15, in step with named options read
 * from the allocatable's option source. The pins form four groups of four, and each group shares
 * one set of polarity, trigger and mode widgets. Each option gets a listener object that copies
 * the option's current value into a button or combo. The per-pin enable listeners also grey out or
 * enable that pin's data widgets and the group's shared settings. initializeOption fetches the
 * options, runs each listener once with a null event to fill the widgets, and then registers it;
 * deinitializeOption removes the same listeners, while initializeUI and deinitializeUI attach and
 * detach the widget-side listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Declares only the channel field and the option-side listener classes. The buttons, combos,
 * labels and widget listener fields it uses are not declared here and come through the superclass.
 * Each init method has a deinit partner that removes exactly what it added, so the two must change
 * together.
 */
public class PPGComposite extends AbstractPPGLayout
{

    /**
     * Only passes parent and style to the superclass. No option is read here, so the widgets hold
     * no option values until initializeOption has run.
     */
    public PPGComposite( Composite parent, int style )
    {
        super( parent, style );
    }

    /**
     * Level-0 channel of the allocatable, kept as text and compared with "1". initializeOption,
     * initializeUI, deinitializeOption and deinitializeUI each assign it again before testing it,
     * so each guard uses the channel as read in that same call.
     */
    private String chanNo;

    /**
     * Listener for pin 0's enable option. Pins 0 to 3 make up group 0, so after updating its own
     * widgets it recomputes group 0's shared settings from all four group-0 enable buttons.
     */
    private class OptPO0EnableSelectionListener implements IOptionSelectionListener
    {

        /**
         * The event argument is never read, which lets initializeOption call this with null to
         * fill the widgets before the listener is registered.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // The button has to be set first. enableOutputSetting1 and enableOutputSetting2 below
            // read the four buttons' selections, not the options, so the group result depends on
            // this line having run. isActive("Enable") is queried again for each widget.
            btnEnablePO0.setSelection( optPO0Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            // The pin's data and next-data label/combo pairs follow the enable option: they are
            // greyed out whenever the option is not at "Enable".
            lblData0.setEnabled( optPO0Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData0.setEnabled( optPO0Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData0.setEnabled( optPO0Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData0.setEnabled( optPO0Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Example: pin 0 has just been cleared and only pin 2's button is selected. The
            // any-selected test still passes, so group 0's polarity label, polarity combo and
            // trigger label stay enabled.
            enableOutputSetting1(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, lblOutputPolarity0, cmbOutputPolarity0, lblOutputTrigger0);

            // The group rule is split across two calls that cover three widgets each. Both must
            // receive the same four buttons, or group 0's trigger combo and mode widgets could end
            // up in a different state from its polarity widgets.
            enableOutputSetting2(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, cmbOutputTrigger0, lblOutputMode0, cmbOutputMode0);

        }
    }
    
    // group settings are enabled only while at least one of the group's four pins is enabled
    protected void enableOutputSetting1(final Button btnEnablePO0, final Button btnEnablePO1, final Button btnEnablePO2, final Button btnEnablePO3, final Label lblOutputPolarity0, final Combo cmbOutputPolarity0, final Label lblOutputTrigger0)
    {
        // True only when none of the four buttons is selected. A single selected button, for
        // example only PO3, sends control to the else branch.
        if( btnEnablePO0.getSelection() == false && btnEnablePO1.getSelection() == false && btnEnablePO2.getSelection() == false && btnEnablePO3.getSelection() == false )
        {
            // All four pins are off, so the group's polarity label, polarity combo and trigger
            // label are greyed out.
            lblOutputPolarity0.setEnabled( false );
            cmbOutputPolarity0.setEnabled( false );
            lblOutputTrigger0.setEnabled( false );
        }
        else
        {
            // At least one pin is on, so the three widgets are enabled whatever state they had
            // before. This branch covers all 15 of the 16 on/off mixes that have at least one
            // button selected.
            lblOutputPolarity0.setEnabled( true );
            cmbOutputPolarity0.setEnabled( true );
            lblOutputTrigger0.setEnabled( true );
        }     
    }
    
    /**
     * Second half of the group rule. It makes the same test over the same four buttons as
     * enableOutputSetting1, but it switches the trigger combo and the output-mode label and combo.
     * Callers pass both halves the same quartet of buttons, so all six widgets of one group change
     * together.
     */
    protected void enableOutputSetting2(final Button btnEnablePO0, final Button btnEnablePO1, final Button btnEnablePO2, final Button btnEnablePO3, final Combo cmbOutputTrigger0, final Label lblOutputMode0, final Combo cmbOutputMode0)
    {
        // Takes the disabling branch only when all four selections are false. The test reads live
        // button state, so a button set just before the call is already counted.
        if( btnEnablePO0.getSelection() == false && btnEnablePO1.getSelection() == false && btnEnablePO2.getSelection() == false && btnEnablePO3.getSelection() == false )
        {
            // No pin of the group is enabled, so trigger and mode can't be edited.
            cmbOutputTrigger0.setEnabled( false );
            lblOutputMode0.setEnabled( false );
            cmbOutputMode0.setEnabled( false );
        }
        else
        {
            // Reached as soon as one of the four buttons is selected. With zero selected this
            // branch never runs.
            cmbOutputTrigger0.setEnabled( true );
            lblOutputMode0.setEnabled( true );
            cmbOutputMode0.setEnabled( true );
        }
    }
    

    /**
     * Same steps as pin 0's listener, using PO1's option and widgets. It still feeds group 0,
     * because pin 1 is in the first quartet.
     */
    private class OptPO1EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // During initializeOption this runs after pin 0's listener. By then buttons PO0 and
            // PO1 match their options, while PO2 and PO3 still hold whatever selection they had
            // before.
            btnEnablePO1.setSelection( optPO1Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData1.setEnabled( optPO1Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData1.setEnabled( optPO1Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData1.setEnabled( optPO1Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData1.setEnabled( optPO1Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Recomputes group 0 with the PO1 button just set above, so a change to pin 1 alone
            // can enable or disable the whole group's settings.
            enableOutputSetting1(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, lblOutputPolarity0, cmbOutputPolarity0, lblOutputTrigger0);

            enableOutputSetting2(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, cmbOutputTrigger0, lblOutputMode0, cmbOutputMode0);
        }
    }

    /**
     * Pin 2 of group 0. It recomputes the same six group-0 widgets as the listeners for pins 0, 1
     * and 3.
     */
    private class OptPO2EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Only this pin's button changes. The other three group-0 buttons keep their current
            // selections for the test below.
            btnEnablePO2.setSelection( optPO2Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData2.setEnabled( optPO2Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData2.setEnabled( optPO2Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData2.setEnabled( optPO2Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData2.setEnabled( optPO2Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Group 0 is evaluated from all four buttons, so the result does not depend on which
            // pin's listener fired.
            enableOutputSetting1(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, lblOutputPolarity0, cmbOutputPolarity0, lblOutputTrigger0);

            enableOutputSetting2(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, cmbOutputTrigger0, lblOutputMode0, cmbOutputMode0);
        }
    }

    /**
     * Last of group 0's enable listeners in initializeOption. Once it has run during seeding, all
     * four group-0 buttons match their options and the group-0 shared widgets show the real
     * any-enabled state.
     */
    private class OptPO3EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Setting PO3's button here completes the quartet that the group test reads.
            btnEnablePO3.setSelection( optPO3Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData3.setEnabled( optPO3Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData3.setEnabled( optPO3Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData3.setEnabled( optPO3Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData3.setEnabled( optPO3Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Same group-0 quartet and widgets as the listeners for pins 0 to 2.
            enableOutputSetting1(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, lblOutputPolarity0, cmbOutputPolarity0, lblOutputTrigger0);

            enableOutputSetting2(btnEnablePO0, btnEnablePO1, btnEnablePO2, btnEnablePO3, cmbOutputTrigger0, lblOutputMode0, cmbOutputMode0);
        }
    }

    /**
     * First listener of group 1. Pins 4 to 7 share one set of polarity, trigger and mode widgets,
     * so from here on the group calls pass buttons PO4 to PO7 and the widgets ending in 1.
     */
    private class OptPO4EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Pin 4's own label and combos depend only on PO4's option. The group widgets depend
            // on all four buttons of the quartet.
            btnEnablePO4.setSelection( optPO4Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData4.setEnabled( optPO4Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData4.setEnabled( optPO4Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData4.setEnabled( optPO4Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData4.setEnabled( optPO4Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            
            // The group number is the pin number divided by 4, dropping the remainder. 4 / 4 = 1,
            // so pin 4 uses lblOutputPolarity1, cmbOutputPolarity1 and lblOutputTrigger1.
            enableOutputSetting1(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, lblOutputPolarity1, cmbOutputPolarity1, lblOutputTrigger1);

            // Same four buttons as the call above, now with group 1's trigger combo and mode label
            // and combo.
            enableOutputSetting2(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, cmbOutputTrigger1, lblOutputMode1, cmbOutputMode1);
        }
    }

    /**
     * Pin 5 listener. 5 / 4 = 1 with remainder 1, so it is the second pin of group 1 and updates
     * group 1's shared widgets after its own.
     */
    private class OptPO5EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Refreshes PO5's button before the group-1 test reads it.
            btnEnablePO5.setSelection( optPO5Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData5.setEnabled( optPO5Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData5.setEnabled( optPO5Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData5.setEnabled( optPO5Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData5.setEnabled( optPO5Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Same quartet, PO4 to PO7, as every other group-1 listener.
            enableOutputSetting1(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, lblOutputPolarity1, cmbOutputPolarity1, lblOutputTrigger1);

            enableOutputSetting2(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, cmbOutputTrigger1, lblOutputMode1, cmbOutputMode1);
            
        }
    }

    /**
     * Pin 6 listener in group 1. It has the same structure as the listeners for pins 4, 5 and 7
     * and differs only in the option and per-pin widgets it reads and sets.
     */
    private class OptPO6EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Only pin 6's widgets are touched before the shared group-1 update.
            btnEnablePO6.setSelection( optPO6Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData6.setEnabled( optPO6Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData6.setEnabled( optPO6Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData6.setEnabled( optPO6Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData6.setEnabled( optPO6Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // 6 / 4 = 1, so the widgets ending in 1 are passed again.
            enableOutputSetting1(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, lblOutputPolarity1, cmbOutputPolarity1, lblOutputTrigger1);

            enableOutputSetting2(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, cmbOutputTrigger1, lblOutputMode1, cmbOutputMode1);
            
        }
    }

    /**
     * Pin 7 is the last pin of group 1. During seeding this is the first point at which all of PO4
     * to PO7 match their options when group 1 is evaluated.
     */
    private class OptPO7EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Completes the group-1 quartet that the two calls below read.
            btnEnablePO7.setSelection( optPO7Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData7.setEnabled( optPO7Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData7.setEnabled( optPO7Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData7.setEnabled( optPO7Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData7.setEnabled( optPO7Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            
            // The group-1 shared widgets settle here during initializeOption.
            enableOutputSetting1(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, lblOutputPolarity1, cmbOutputPolarity1, lblOutputTrigger1);

            enableOutputSetting2(btnEnablePO4, btnEnablePO5, btnEnablePO6, btnEnablePO7, cmbOutputTrigger1, lblOutputMode1, cmbOutputMode1);
        }
    }

    /**
     * Group 2 starts at pin 8, since 8 / 4 = 2. The group calls below take PO8 to PO11 and the
     * widgets ending in 2.
     */
    private class OptPO8EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Pin 8's own widgets are updated before the group check reads its button.
            btnEnablePO8.setSelection( optPO8Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData8.setEnabled( optPO8Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData8.setEnabled( optPO8Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData8.setEnabled( optPO8Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData8.setEnabled( optPO8Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // The quartet passed here must stay PO8 to PO11 to match the widgets ending in 2. Any
            // other pairing would let one group's pins control another group's settings.
            enableOutputSetting1(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, lblOutputPolarity2, cmbOutputPolarity2, lblOutputTrigger2);

            enableOutputSetting2(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, cmbOutputTrigger2, lblOutputMode2, cmbOutputMode2);
        }
    }

    /**
     * Pin 9 listener. It feeds group 2 like the listeners for pins 8, 10 and 11.
     */
    private class OptPO9EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Only PO9's button and per-pin widgets change here.
            btnEnablePO9.setSelection( optPO9Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData9.setEnabled( optPO9Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData9.setEnabled( optPO9Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData9.setEnabled( optPO9Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData9.setEnabled( optPO9Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            enableOutputSetting1(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, lblOutputPolarity2, cmbOutputPolarity2, lblOutputTrigger2);

            enableOutputSetting2(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, cmbOutputTrigger2, lblOutputMode2, cmbOutputMode2);
        }
    }

    /**
     * Pin 10 listener. 10 / 4 = 2 with remainder 2, so it is the third pin of group 2.
     */
    private class OptPO10EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            btnEnablePO10.setSelection( optPO10Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData10.setEnabled( optPO10Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData10.setEnabled( optPO10Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData10.setEnabled( optPO10Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData10.setEnabled( optPO10Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Group 2 is evaluated from all four buttons, including the PO10 button just set.
            enableOutputSetting1(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, lblOutputPolarity2, cmbOutputPolarity2, lblOutputTrigger2);

            enableOutputSetting2(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, cmbOutputTrigger2, lblOutputMode2, cmbOutputMode2);
        }
    }

    /**
     * Pin 11 listener, the last pin of group 2, so during seeding group 2's widgets settle here.
     */
    private class OptPO11EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // PO11's button completes the group-2 quartet.
            btnEnablePO11.setSelection( optPO11Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData11.setEnabled( optPO11Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData11.setEnabled( optPO11Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData11.setEnabled( optPO11Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData11.setEnabled( optPO11Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            enableOutputSetting1(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, lblOutputPolarity2, cmbOutputPolarity2, lblOutputTrigger2);

            enableOutputSetting2(btnEnablePO8, btnEnablePO9, btnEnablePO10, btnEnablePO11, cmbOutputTrigger2, lblOutputMode2, cmbOutputMode2);
        }
    }

    /**
     * Group 3 starts at pin 12, since 12 / 4 = 3. The group calls pass PO12 to PO15 and the
     * widgets ending in 3.
     */
    private class OptPO12EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Pin 12's data and next-data widgets follow PO12's option alone.
            btnEnablePO12.setSelection( optPO12Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData12.setEnabled( optPO12Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData12.setEnabled( optPO12Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData12.setEnabled( optPO12Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData12.setEnabled( optPO12Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // First use of the group-3 shared widgets: lblOutputPolarity3, cmbOutputPolarity3 and
            // lblOutputTrigger3.
            enableOutputSetting1(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, lblOutputPolarity3, cmbOutputPolarity3, lblOutputTrigger3);

            enableOutputSetting2(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, cmbOutputTrigger3, lblOutputMode3, cmbOutputMode3);
        }
    }

    /**
     * Pin 13 listener for group 3, with the same shape as the other per-pin listeners.
     */
    private class OptPO13EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            btnEnablePO13.setSelection( optPO13Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData13.setEnabled( optPO13Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData13.setEnabled( optPO13Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData13.setEnabled( optPO13Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData13.setEnabled( optPO13Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            enableOutputSetting1(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, lblOutputPolarity3, cmbOutputPolarity3, lblOutputTrigger3);

            enableOutputSetting2(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, cmbOutputTrigger3, lblOutputMode3, cmbOutputMode3);
        }
    }

    /**
     * Pin 14 listener for group 3. 14 / 4 = 3 with remainder 2.
     */
    private class OptPO14EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Only PO14's button and widgets change before the group test.
            btnEnablePO14.setSelection( optPO14Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData14.setEnabled( optPO14Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData14.setEnabled( optPO14Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData14.setEnabled( optPO14Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData14.setEnabled( optPO14Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            enableOutputSetting1(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, lblOutputPolarity3, cmbOutputPolarity3, lblOutputTrigger3);

            enableOutputSetting2(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, cmbOutputTrigger3, lblOutputMode3, cmbOutputMode3);
        }
    }

    /**
     * Pin 15 is the highest pin and the last enable listener seeded. After it has run, every
     * group's shared widgets match the enable options.
     */
    private class OptPO15EnableSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Completes the group-3 quartet.
            btnEnablePO15.setSelection( optPO15Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblData15.setEnabled( optPO15Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbData15.setEnabled( optPO15Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            lblNxData15.setEnabled( optPO15Enable.isActive( "Enable" ) ); //$NON-NLS-1$
            cmbNxData15.setEnabled( optPO15Enable.isActive( "Enable" ) ); //$NON-NLS-1$

            // Same PO12 to PO15 quartet and group-3 widgets as the listeners for pins 12 to 14.
            enableOutputSetting1(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, lblOutputPolarity3, cmbOutputPolarity3, lblOutputTrigger3);

            enableOutputSetting2(btnEnablePO12, btnEnablePO13, btnEnablePO14, btnEnablePO15, cmbOutputTrigger3, lblOutputMode3, cmbOutputMode3);
        }
    }

    // output data
    private class OptGro0OutputData0SelectionListener implements IOptionSelectionListener
    {

        /**
         * Delegates to optOutputData, which turns the option's "0" or "1" into combo index 0 or 1.
         * The event is not read, so the null seeding call works.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // Group 0, bit 0 goes to pin 0's data combo. The combo number is 4 × group + bit, here
            // 4 × 0 + 0 = 0.
            optOutputData( optGro0OutputData0, cmbData0 );
        }
    }

    /**
     * Group 0, bit 1 goes to cmbData1 (4 × 0 + 1).
     */
    private class OptGro0OutputData1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Same helper and rule. Only the option field and target combo differ.
            optOutputData( optGro0OutputData1, cmbData1 );
        }
    }

    /**
     * Group 0, bit 2 goes to cmbData2.
     */
    private class OptGro0OutputData2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro0OutputData2, cmbData2 );
        }
    }

    /**
     * Group 0, bit 3 goes to cmbData3, the last data combo of the first quartet.
     */
    private class OptGro0OutputData3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro0OutputData3, cmbData3 );
        }
    }

    /**
     * The bit number starts again at 0 in each group's option name, but the combo number keeps
     * counting. Group 1, bit 0 goes to cmbData4 (4 × 1 + 0).
     */
    private class OptGro1OutputData0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // cmbData4 is pin 4's data combo, the one PO4's enable listener greys out.
            optOutputData( optGro1OutputData0, cmbData4 );
        }
    }

    /**
     * Group 1, bit 1 goes to cmbData5.
     */
    private class OptGro1OutputData1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1OutputData1, cmbData5 );
        }
    }

    /**
     * Group 1, bit 2 goes to cmbData6.
     */
    private class OptGro1OutputData2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1OutputData2, cmbData6 );
        }
    }

    /**
     * Group 1, bit 3 goes to cmbData7.
     */
    private class OptGro1OutputData3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1OutputData3, cmbData7 );
        }
    }

    /**
     * Group 2, bit 0 goes to cmbData8 (4 × 2 + 0).
     */
    private class OptGro2OutputData0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2OutputData0, cmbData8 );
        }
    }

    /**
     * Group 2, bit 1 goes to cmbData9.
     */
    private class OptGro2OutputData1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2OutputData1, cmbData9 );
        }
    }

    /**
     * Group 2, bit 2 goes to cmbData10.
     */
    private class OptGro2OutputData2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2OutputData2, cmbData10 );
        }
    }

    /**
     * Group 2, bit 3 goes to cmbData11.
     */
    private class OptGro2OutputData3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2OutputData3, cmbData11 );
        }
    }

    /**
     * Group 3, bit 0 goes to cmbData12 (4 × 3 + 0).
     */
    private class OptGro3OutputData0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3OutputData0, cmbData12 );
        }
    }

    /**
     * Group 3, bit 1 goes to cmbData13.
     */
    private class OptGro3OutputData1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3OutputData1, cmbData13 );
        }
    }

    /**
     * Group 3, bit 2 goes to cmbData14.
     */
    private class OptGro3OutputData2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3OutputData2, cmbData14 );
        }
    }

    /**
     * Group 3, bit 3 goes to cmbData15 (4 × 3 + 3), the highest data combo.
     */
    private class OptGro3OutputData3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // If the option is at neither "0" nor "1", cmbData15 keeps its current item.
            optOutputData( optGro3OutputData3, cmbData15 );
        }
    }

    // next pulse data
    private class OptGro0NextPulse0SelectionListener implements IOptionSelectionListener
    {

        /**
         * Reuses optOutputData. Next-data options are read with the same "0" and "1" values as
         * output data, but the target is the same pin's cmbNxData combo.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // Group 0, bit 0 goes to cmbNxData0. initializeOption fetches this option under the
            // name "Gro0NextData0", although the field is called optGro0NextPulse0.
            optOutputData( optGro0NextPulse0, cmbNxData0 );
        }
    }

    /**
     * Group 0, bit 1 goes to cmbNxData1.
     */
    private class OptGro0NextPulse1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro0NextPulse1, cmbNxData1 );
        }
    }

    /**
     * Group 0, bit 2 goes to cmbNxData2.
     */
    private class OptGro0NextPulse2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro0NextPulse2, cmbNxData2 );
        }
    }

    /**
     * Group 0, bit 3 goes to cmbNxData3.
     */
    private class OptGro0NextPulse3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro0NextPulse3, cmbNxData3 );
        }
    }

    /**
     * Group 1, bit 0 goes to cmbNxData4 (4 × 1 + 0), following the same layout as the data combos.
     */
    private class OptGro1NextPulse0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1NextPulse0, cmbNxData4 );
        }
    }

    /**
     * Group 1, bit 1 goes to cmbNxData5.
     */
    private class OptGro1NextPulse1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1NextPulse1, cmbNxData5 );
        }
    }

    /**
     * Group 1, bit 2 goes to cmbNxData6.
     */
    private class OptGro1NextPulse2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1NextPulse2, cmbNxData6 );
        }
    }

    /**
     * Group 1, bit 3 goes to cmbNxData7.
     */
    private class OptGro1NextPulse3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro1NextPulse3, cmbNxData7 );
        }
    }

    /**
     * Group 2, bit 0 goes to cmbNxData8.
     */
    private class OptGro2NextPulse0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2NextPulse0, cmbNxData8 );
        }
    }

    /**
     * Group 2, bit 1 goes to cmbNxData9.
     */
    private class OptGro2NextPulse1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2NextPulse1, cmbNxData9 );
        }
    }

    /**
     * Group 2, bit 2 goes to cmbNxData10.
     */
    private class OptGro2NextPulse2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2NextPulse2, cmbNxData10 );
        }
    }

    /**
     * Group 2, bit 3 goes to cmbNxData11.
     */
    private class OptGro2NextPulse3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro2NextPulse3, cmbNxData11 );
        }
    }

    /**
     * Group 3, bit 0 goes to cmbNxData12.
     */
    private class OptGro3NextPulse0SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3NextPulse0, cmbNxData12 );
        }
    }

    /**
     * Group 3, bit 1 goes to cmbNxData13.
     */
    private class OptGro3NextPulse1SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3NextPulse1, cmbNxData13 );
        }
    }

    /**
     * Group 3, bit 2 goes to cmbNxData14.
     */
    private class OptGro3NextPulse2SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            optOutputData( optGro3NextPulse2, cmbNxData14 );
        }
    }

    /**
     * Group 3, bit 3 goes to cmbNxData15, the last next-data combo.
     */
    private class OptGro3NextPulse3SelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            // Like the data listeners, this selects only index 0 or 1, or nothing if neither value
            // is active.
            optOutputData( optGro3NextPulse3, cmbNxData15 );
        }
    }

    // output mode
    private class OptGro0OutputModeSelectionListener implements IOptionSelectionListener
    {

        /**
         * Maps group 0's output-mode option onto combo index 0 or 1. The value names end in the
         * group number, so each group's listener tests its own pair of strings.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // The value "NomalOperation0" selects index 0. isActive is given this literal string,
            // so it has to match the option's value name exactly as written.
            if( optGro0OutputMode.isActive( "NomalOperation0" ) )
            {

                // Index 0 is the first item of cmbOutputMode0.
                cmbOutputMode0.select( 0 );
            }
            else if( optGro0OutputMode.isActive( "NonOverlapping0" ) )
            {

                // Index 1 for "NonOverlapping0". If neither value is active, the combo keeps its
                // previous selection.
                cmbOutputMode0.select( 1 );
            }
        }
    }

    /**
     * Group 1 variant. It uses the same mapping with value names ending in 1 and writes
     * cmbOutputMode1.
     */
    private class OptGro1OutputModeSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro1OutputMode.isActive( "NomalOperation1" ) )
            {

                cmbOutputMode1.select( 0 );
            }
            else if( optGro1OutputMode.isActive( "NonOverlapping1" ) )
            {

                cmbOutputMode1.select( 1 );
            }
        }
    }

    /**
     * Group 2 variant. It tests "NomalOperation2" and then "NonOverlapping2" and writes
     * cmbOutputMode2.
     */
    private class OptGro2OutputModeSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro2OutputMode.isActive( "NomalOperation2" ) )
            {

                cmbOutputMode2.select( 0 );
            }
            else if( optGro2OutputMode.isActive( "NonOverlapping2" ) )
            {

                cmbOutputMode2.select( 1 );
            }
        }
    }

    /**
     * Group 3 variant, writing cmbOutputMode3 from names ending in 3.
     */
    private class OptGro3OutputModeSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro3OutputMode.isActive( "NomalOperation3" ) )
            {

                cmbOutputMode3.select( 0 );
            }
            else if( optGro3OutputMode.isActive( "NonOverlapping3" ) )
            {

                cmbOutputMode3.select( 1 );
            }
        }
    }

    // output polarity
    private class OptGro0OutputPolaritySelectionListener implements IOptionSelectionListener
    {

        /**
         * Maps group 0's polarity option onto cmbOutputPolarity0: "DirecOutput0" selects index 0
         * and "InvertedOutput0" selects index 1. Any other value leaves the combo as it was.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // The first value tested wins. If both names reported active, index 0 would be
            // selected.
            if( optGro0OutputPolarity.isActive( "DirecOutput0" ) )
            {

                cmbOutputPolarity0.select( 0 );
            }
            else if( optGro0OutputPolarity.isActive( "InvertedOutput0" ) )
            {

                // Reached only when "DirecOutput0" is not active.
                cmbOutputPolarity0.select( 1 );
            }
        }
    }

    /**
     * Group 1 variant, with names ending in 1, written to cmbOutputPolarity1.
     */
    private class OptGro1OutputPolaritySelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro1OutputPolarity.isActive( "DirecOutput1" ) )
            {

                cmbOutputPolarity1.select( 0 );
            }
            else if( optGro1OutputPolarity.isActive( "InvertedOutput1" ) )
            {

                cmbOutputPolarity1.select( 1 );
            }
        }
    }

    /**
     * Group 2 variant, with names ending in 2, written to cmbOutputPolarity2.
     */
    private class OptGro2OutputPolaritySelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro2OutputPolarity.isActive( "DirecOutput2" ) )
            {

                cmbOutputPolarity2.select( 0 );
            }
            else if( optGro2OutputPolarity.isActive( "InvertedOutput2" ) )
            {

                cmbOutputPolarity2.select( 1 );
            }
        }
    }

    /**
     * Group 3 variant, with names ending in 3, written to cmbOutputPolarity3.
     */
    private class OptGro3OutputPolaritySelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro3OutputPolarity.isActive( "DirecOutput3" ) )
            {

                cmbOutputPolarity3.select( 0 );
            }
            else if( optGro3OutputPolarity.isActive( "InvertedOutput3" ) )
            {

                cmbOutputPolarity3.select( 1 );
            }
        }
    }

    /**
     * Shared by all 32 data and next-data listeners: 16 data combos and 16 next-data combos. It
     * tests the option for value "0" first, then "1", and selects combo index 0 or 1. If neither
     * is active, nothing is selected and the combo keeps its current item.
     */
    protected void optOutputData( IOption optionOutput, Combo cmbOutputData )
    {

        // Example: an option at "1" fails this test, passes the next one, and the combo shows its
        // item at index 1.
        if( optionOutput.isActive( "0" ) )
        {

            // Index 0 stands for value "0", so the combo's item order must match.
            cmbOutputData.select( 0 );
        }
        else if( optionOutput.isActive( "1" ) )
        {

            // Reached only when "0" is not active. Values other than "0" and "1" leave the combo
            // unchanged.
            cmbOutputData.select( 1 );
        }
    }

    // output trigger
    private class OptGro0OutputTriggerSelectionListener implements IOptionSelectionListener
    {

        /**
         * Maps group 0's trigger option onto four combo items, taking the first digit after MTU in
         * falling order: "CompareInMTU30" selects 0, "CompareInMTU20" selects 1, "CompareInMTU10"
         * selects 2 and "CompareInMTU00" selects 3.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // The last digit of each value name is the group number, so group 0 tests names ending
            // in 0.
            if( optGro0OutputTrigger.isActive( "CompareInMTU30" ) )
            {

                // Index 0 corresponds to the name with digit 3 after MTU, not digit 0.
                cmbOutputTrigger0.select( 0 );
            }
            else if( optGro0OutputTrigger.isActive( "CompareInMTU20" ) )
            {

                cmbOutputTrigger0.select( 1 );
            }
            else if( optGro0OutputTrigger.isActive( "CompareInMTU10" ) )
            {

                cmbOutputTrigger0.select( 2 );
            }
            else if( optGro0OutputTrigger.isActive( "CompareInMTU00" ) )
            {

                // If none of the four names is active, the combo selection is left as it was.
                cmbOutputTrigger0.select( 3 );
            }
        }
    }

    /**
     * Group 1 variant. It uses the same reversed order with names ending in 1 and writes
     * cmbOutputTrigger1. For example, "CompareInMTU11" selects index 2.
     */
    private class OptGro1OutputTriggerSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro1OutputTrigger.isActive( "CompareInMTU31" ) )
            {

                cmbOutputTrigger1.select( 0 );
            }
            else if( optGro1OutputTrigger.isActive( "CompareInMTU21" ) )
            {

                cmbOutputTrigger1.select( 1 );
            }
            else if( optGro1OutputTrigger.isActive( "CompareInMTU11" ) )
            {

                cmbOutputTrigger1.select( 2 );
            }
            else if( optGro1OutputTrigger.isActive( "CompareInMTU01" ) )
            {

                cmbOutputTrigger1.select( 3 );
            }
        }
    }

    /**
     * Group 2 variant. "CompareInMTU02" selects the last item, index 3.
     */
    private class OptGro2OutputTriggerSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro2OutputTrigger.isActive( "CompareInMTU32" ) )
            {

                cmbOutputTrigger2.select( 0 );
            }
            else if( optGro2OutputTrigger.isActive( "CompareInMTU22" ) )
            {

                cmbOutputTrigger2.select( 1 );
            }
            else if( optGro2OutputTrigger.isActive( "CompareInMTU12" ) )
            {

                cmbOutputTrigger2.select( 2 );
            }
            else if( optGro2OutputTrigger.isActive( "CompareInMTU02" ) )
            {

                cmbOutputTrigger2.select( 3 );
            }
        }
    }

    /**
     * Group 3 variant, writing cmbOutputTrigger3 from names ending in 3.
     */
    private class OptGro3OutputTriggerSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged( OptionSelectionEvent event )
        {

            if( optGro3OutputTrigger.isActive( "CompareInMTU33" ) )
            {

                cmbOutputTrigger3.select( 0 );
            }
            else if( optGro3OutputTrigger.isActive( "CompareInMTU23" ) )
            {

                cmbOutputTrigger3.select( 1 );
            }
            else if( optGro3OutputTrigger.isActive( "CompareInMTU13" ) )
            {

                cmbOutputTrigger3.select( 2 );
            }
            else if( optGro3OutputTrigger.isActive( "CompareInMTU03" ) )
            {

                cmbOutputTrigger3.select( 3 );
            }
        }
    }

    /**
     * Shows the trigger-source option in two buttons, btnMTU and btnTPU. initializeOption creates
     * and registers this listener only when the level-0 channel is "1", so on any other channel
     * its field is not assigned by this class.
     */
    private class OptTriggerSourceSelectionListener implements IOptionSelectionListener
    {

        /**
         * Reads the option field directly and not the event, so the null seeding call is accepted.
         */
        public void selectionChanged( OptionSelectionEvent event )
        {

            // Both buttons are set in each branch, which keeps exactly one of them selected.
            // Setting one button does not change the other.
            if( optTriggerSource.isActive( "MTU" ) )
            {

                // "MTU" is active, so btnMTU is selected and btnTPU is cleared.
                btnMTU.setSelection( true );
                btnTPU.setSelection( false );
            }
            else if( optTriggerSource.isActive( "TPU" ) )
            {

                // The reverse of the branch above. If neither value is active, both buttons keep
                // their current state.
                btnMTU.setSelection( false );
                btnTPU.setSelection( true );
            }
        }
    }

    /**
     * 
     * initial option
     * 
     */
    private void initialOptionPart( IAllocatableOptionSource options )
    {
        // Enable-----------------------------------------------------
        optPO0EnableSelectionListener = new OptPO0EnableSelectionListener();
        // The option has to be fetched before the seeding call below, because the listener reads
        // this field rather than its event.
        optPO0Enable = options.getOption( "PO0Enable" ); //$NON-NLS-1$
        // Fills pin 0's widgets from the option's present value before the listener is attached.
        // The null event does no harm because no handler in this class reads it.
        optPO0EnableSelectionListener.selectionChanged(null);
        // Registered last, so from now on each change to PO0Enable runs the same update again.
        optPO0Enable.addSelectionListener( optPO0EnableSelectionListener );

        optPO1EnableSelectionListener = new OptPO1EnableSelectionListener();
        // Pin 1 follows the same fetch, seed and register order. Because seeding goes pin by pin,
        // group 0's shared widgets are recomputed four times and are correct after pin 3.
        optPO1Enable = options.getOption( "PO1Enable" ); //$NON-NLS-1$
        optPO1EnableSelectionListener.selectionChanged(null);
        // Attached only after seeding, like every other listener here.
        optPO1Enable.addSelectionListener( optPO1EnableSelectionListener );

        optPO2EnableSelectionListener = new OptPO2EnableSelectionListener();
        optPO2Enable = options.getOption( "PO2Enable" ); //$NON-NLS-1$
        optPO2EnableSelectionListener.selectionChanged(null);
        optPO2Enable.addSelectionListener( optPO2EnableSelectionListener );

        optPO3EnableSelectionListener = new OptPO3EnableSelectionListener();
        optPO3Enable = options.getOption( "PO3Enable" ); //$NON-NLS-1$
        optPO3EnableSelectionListener.selectionChanged(null);
        optPO3Enable.addSelectionListener( optPO3EnableSelectionListener );

        optPO4EnableSelectionListener = new OptPO4EnableSelectionListener();
        // From pin 4 on, the seeded listeners update group 1's shared widgets instead of group
        // 0's.
        optPO4Enable = options.getOption( "PO4Enable" ); //$NON-NLS-1$
        optPO4EnableSelectionListener.selectionChanged(null);
        optPO4Enable.addSelectionListener( optPO4EnableSelectionListener );

        optPO5EnableSelectionListener = new OptPO5EnableSelectionListener();
        optPO5Enable = options.getOption( "PO5Enable" ); //$NON-NLS-1$
        optPO5EnableSelectionListener.selectionChanged(null);
        optPO5Enable.addSelectionListener( optPO5EnableSelectionListener );

        optPO6EnableSelectionListener = new OptPO6EnableSelectionListener();
        optPO6Enable = options.getOption( "PO6Enable" ); //$NON-NLS-1$
        optPO6EnableSelectionListener.selectionChanged(null);
        optPO6Enable.addSelectionListener( optPO6EnableSelectionListener );

        optPO7EnableSelectionListener = new OptPO7EnableSelectionListener();
        optPO7Enable = options.getOption( "PO7Enable" ); //$NON-NLS-1$
        optPO7EnableSelectionListener.selectionChanged(null);
        optPO7Enable.addSelectionListener( optPO7EnableSelectionListener );

        optPO8EnableSelectionListener = new OptPO8EnableSelectionListener();
        // Pin 8's seed is the first to touch group 2's shared widgets.
        optPO8Enable = options.getOption( "PO8Enable" ); //$NON-NLS-1$
        optPO8EnableSelectionListener.selectionChanged(null);
        optPO8Enable.addSelectionListener( optPO8EnableSelectionListener );

        optPO9EnableSelectionListener = new OptPO9EnableSelectionListener();
        optPO9Enable = options.getOption( "PO9Enable" ); //$NON-NLS-1$
        optPO9EnableSelectionListener.selectionChanged(null);
        optPO9Enable.addSelectionListener( optPO9EnableSelectionListener );

        optPO10EnableSelectionListener = new OptPO10EnableSelectionListener();
        optPO10Enable = options.getOption( "PO10Enable" ); //$NON-NLS-1$
        optPO10EnableSelectionListener.selectionChanged(null);
        optPO10Enable.addSelectionListener( optPO10EnableSelectionListener );

        optPO11EnableSelectionListener = new OptPO11EnableSelectionListener();
        optPO11Enable = options.getOption( "PO11Enable" ); //$NON-NLS-1$
        optPO11EnableSelectionListener.selectionChanged(null);
        optPO11Enable.addSelectionListener( optPO11EnableSelectionListener );

        optPO12EnableSelectionListener = new OptPO12EnableSelectionListener();
        // Pin 12's seed is the first to touch group 3's shared widgets.
        optPO12Enable = options.getOption( "PO12Enable" ); //$NON-NLS-1$
        optPO12EnableSelectionListener.selectionChanged(null);
        optPO12Enable.addSelectionListener( optPO12EnableSelectionListener );

        optPO13EnableSelectionListener = new OptPO13EnableSelectionListener();
        optPO13Enable = options.getOption( "PO13Enable" ); //$NON-NLS-1$
        optPO13EnableSelectionListener.selectionChanged(null);
        optPO13Enable.addSelectionListener( optPO13EnableSelectionListener );

        optPO14EnableSelectionListener = new OptPO14EnableSelectionListener();
        optPO14Enable = options.getOption( "PO14Enable" ); //$NON-NLS-1$
        optPO14EnableSelectionListener.selectionChanged(null);
        optPO14Enable.addSelectionListener( optPO14EnableSelectionListener );

        optPO15EnableSelectionListener = new OptPO15EnableSelectionListener();
        // PO15 is the last enable option handled here. The output-data options follow.
        optPO15Enable = options.getOption( "PO15Enable" ); //$NON-NLS-1$
        optPO15EnableSelectionListener.selectionChanged(null);
        // After this, all sixteen enable listeners are attached.
        optPO15Enable.addSelectionListener( optPO15EnableSelectionListener );

        // output data -----------------------------------------
        optGro0OutputData0SelectionListener = new OptGro0OutputData0SelectionListener();
        // Option names run from Gro0OutputData0 to Gro3OutputData3, and each is handled in the
        // same fetch, seed and register order as the enable options.
        optGro0OutputData0 = options.getOption( "Gro0OutputData0" ); //$NON-NLS-1$
        // Copies the stored value into cmbData0 before any change event can arrive.
        optGro0OutputData0SelectionListener.selectionChanged( null );
        // Later changes to this option select item 0 or 1 in cmbData0 through optOutputData.
        optGro0OutputData0.addSelectionListener( optGro0OutputData0SelectionListener );

        optGro0OutputData1SelectionListener = new OptGro0OutputData1SelectionListener();
        optGro0OutputData1 = options.getOption( "Gro0OutputData1" ); //$NON-NLS-1$
        optGro0OutputData1SelectionListener.selectionChanged( null );
        optGro0OutputData1.addSelectionListener( optGro0OutputData1SelectionListener );

        optGro0OutputData2SelectionListener = new OptGro0OutputData2SelectionListener();
        optGro0OutputData2 = options.getOption( "Gro0OutputData2" ); //$NON-NLS-1$
        optGro0OutputData2SelectionListener.selectionChanged( null );
        optGro0OutputData2.addSelectionListener( optGro0OutputData2SelectionListener );

        optGro0OutputData3SelectionListener = new OptGro0OutputData3SelectionListener();
        optGro0OutputData3 = options.getOption( "Gro0OutputData3" ); //$NON-NLS-1$
        optGro0OutputData3SelectionListener.selectionChanged( null );
        optGro0OutputData3.addSelectionListener( optGro0OutputData3SelectionListener );

        optGro1OutputData0SelectionListener = new OptGro1OutputData0SelectionListener();
        // Group 1's data options fill cmbData4 to cmbData7.
        optGro1OutputData0 = options.getOption( "Gro1OutputData0" ); //$NON-NLS-1$
        optGro1OutputData0SelectionListener.selectionChanged( null );
        optGro1OutputData0.addSelectionListener( optGro1OutputData0SelectionListener );

        optGro1OutputData1SelectionListener = new OptGro1OutputData1SelectionListener();
        optGro1OutputData1 = options.getOption( "Gro1OutputData1" ); //$NON-NLS-1$
        optGro1OutputData1SelectionListener.selectionChanged( null );
        optGro1OutputData1.addSelectionListener( optGro1OutputData1SelectionListener );

        optGro1OutputData2SelectionListener = new OptGro1OutputData2SelectionListener();
        optGro1OutputData2 = options.getOption( "Gro1OutputData2" ); //$NON-NLS-1$
        optGro1OutputData2SelectionListener.selectionChanged( null );
        optGro1OutputData2.addSelectionListener( optGro1OutputData2SelectionListener );

        optGro1OutputData3SelectionListener = new OptGro1OutputData3SelectionListener();
        optGro1OutputData3 = options.getOption( "Gro1OutputData3" ); //$NON-NLS-1$
        optGro1OutputData3SelectionListener.selectionChanged( null );
        optGro1OutputData3.addSelectionListener( optGro1OutputData3SelectionListener );

        optGro2OutputData0SelectionListener = new OptGro2OutputData0SelectionListener();
        // Group 2's data options fill cmbData8 to cmbData11.
        optGro2OutputData0 = options.getOption( "Gro2OutputData0" ); //$NON-NLS-1$
        optGro2OutputData0SelectionListener.selectionChanged( null );
        optGro2OutputData0.addSelectionListener( optGro2OutputData0SelectionListener );

        optGro2OutputData1SelectionListener = new OptGro2OutputData1SelectionListener();
        optGro2OutputData1 = options.getOption( "Gro2OutputData1" ); //$NON-NLS-1$
        optGro2OutputData1SelectionListener.selectionChanged( null );
        optGro2OutputData1.addSelectionListener( optGro2OutputData1SelectionListener );

        optGro2OutputData2SelectionListener = new OptGro2OutputData2SelectionListener();
        optGro2OutputData2 = options.getOption( "Gro2OutputData2" ); //$NON-NLS-1$
        optGro2OutputData2SelectionListener.selectionChanged( null );
        optGro2OutputData2.addSelectionListener( optGro2OutputData2SelectionListener );

        optGro2OutputData3SelectionListener = new OptGro2OutputData3SelectionListener();
        optGro2OutputData3 = options.getOption( "Gro2OutputData3" ); //$NON-NLS-1$
        optGro2OutputData3SelectionListener.selectionChanged( null );
        optGro2OutputData3.addSelectionListener( optGro2OutputData3SelectionListener );

        optGro3OutputData0SelectionListener = new OptGro3OutputData0SelectionListener();
        // Group 3's data options fill cmbData12 to cmbData15.
        optGro3OutputData0 = options.getOption( "Gro3OutputData0" ); //$NON-NLS-1$
        optGro3OutputData0SelectionListener.selectionChanged( null );
        optGro3OutputData0.addSelectionListener( optGro3OutputData0SelectionListener );

        optGro3OutputData1SelectionListener = new OptGro3OutputData1SelectionListener();
        optGro3OutputData1 = options.getOption( "Gro3OutputData1" ); //$NON-NLS-1$
        optGro3OutputData1SelectionListener.selectionChanged( null );
        optGro3OutputData1.addSelectionListener( optGro3OutputData1SelectionListener );

        optGro3OutputData2SelectionListener = new OptGro3OutputData2SelectionListener();
        optGro3OutputData2 = options.getOption( "Gro3OutputData2" ); //$NON-NLS-1$
        optGro3OutputData2SelectionListener.selectionChanged( null );
        optGro3OutputData2.addSelectionListener( optGro3OutputData2SelectionListener );

        optGro3OutputData3SelectionListener = new OptGro3OutputData3SelectionListener();
        optGro3OutputData3 = options.getOption( "Gro3OutputData3" ); //$NON-NLS-1$
        optGro3OutputData3SelectionListener.selectionChanged( null );
        optGro3OutputData3.addSelectionListener( optGro3OutputData3SelectionListener );
    }

    /**
     * Reads every option value into the panel and subscribes to its changes. It first calls the
     * three change helpers, then gets one option source and lets initialOptionPart handle the
     * enable and output-data options. It handles next-data, mode, polarity, trigger and, for
     * channel "1" only, trigger-source options itself. Unlike initialOptionPart, it creates all of
     * those listener objects in one block before fetching any option, since each must exist before
     * its seeding call.
     */
    protected void initializeOption()
    {
        changePinName();
        changeGroupName();
        changeOutputTriggerSin();

        // Every option below comes from this one source. This relies on the adapter returning
        // an IAllocatableOptionSource.
        IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );

        // Inside this call the enable options are handled before output data, and both come before
        // the next-data options below.
        initialOptionPart( options );

        // next pulse listener
        optGro0NextPulse0SelectionListener = new OptGro0NextPulse0SelectionListener();
        // These listeners only read their option fields when called, so creating them before the
        // options are fetched is fine as long as no call happens before the matching getOption.
        optGro0NextPulse1SelectionListener = new OptGro0NextPulse1SelectionListener();
        optGro0NextPulse2SelectionListener = new OptGro0NextPulse2SelectionListener();
        optGro0NextPulse3SelectionListener = new OptGro0NextPulse3SelectionListener();
        optGro1NextPulse0SelectionListener = new OptGro1NextPulse0SelectionListener();
        optGro1NextPulse1SelectionListener = new OptGro1NextPulse1SelectionListener();
        optGro1NextPulse2SelectionListener = new OptGro1NextPulse2SelectionListener();
        optGro1NextPulse3SelectionListener = new OptGro1NextPulse3SelectionListener();
        optGro2NextPulse0SelectionListener = new OptGro2NextPulse0SelectionListener();
        optGro2NextPulse1SelectionListener = new OptGro2NextPulse1SelectionListener();
        optGro2NextPulse2SelectionListener = new OptGro2NextPulse2SelectionListener();
        optGro2NextPulse3SelectionListener = new OptGro2NextPulse3SelectionListener();
        optGro3NextPulse0SelectionListener = new OptGro3NextPulse0SelectionListener();
        optGro3NextPulse1SelectionListener = new OptGro3NextPulse1SelectionListener();
        optGro3NextPulse2SelectionListener = new OptGro3NextPulse2SelectionListener();
        optGro3NextPulse3SelectionListener = new OptGro3NextPulse3SelectionListener();

        // output mode
        optGro0OutputModeSelectionListener = new OptGro0OutputModeSelectionListener();
        // The output-mode listeners for groups 1 to 3 follow the same pattern as group 0.
        optGro1OutputModeSelectionListener = new OptGro1OutputModeSelectionListener();
        optGro2OutputModeSelectionListener = new OptGro2OutputModeSelectionListener();
        optGro3OutputModeSelectionListener = new OptGro3OutputModeSelectionListener();

        // output polarity
        optGro0OutputPolaritySelectionListener = new OptGro0OutputPolaritySelectionListener();
        // Polarity listeners, one per group.
        optGro1OutputPolaritySelectionListener = new OptGro1OutputPolaritySelectionListener();
        optGro2OutputPolaritySelectionListener = new OptGro2OutputPolaritySelectionListener();
        optGro3OutputPolaritySelectionListener = new OptGro3OutputPolaritySelectionListener();

        // output trigger
        optGro0OutputTriggerSelectionListener = new OptGro0OutputTriggerSelectionListener();
        // Trigger listeners, one per group.
        optGro1OutputTriggerSelectionListener = new OptGro1OutputTriggerSelectionListener();
        optGro2OutputTriggerSelectionListener = new OptGro2OutputTriggerSelectionListener();
        optGro3OutputTriggerSelectionListener = new OptGro3OutputTriggerSelectionListener();

        // trigger source (channel 1 only)
        chanNo = getAllocatable().getChannel( ChannelLevel.Level0 );

        // Creating the trigger-source listener only for channel "1" leaves its field unset on
        // other channels. That is why its registration below, and its removal in
        // deinitializeOption, use the same test.
        if( "1".equals( chanNo ) )
        {
            // The listener is only created here; it is seeded and registered at the end of this
            // method.
            optTriggerSourceSelectionListener = new OptTriggerSourceSelectionListener();
        }

        // listener
        optGro0NextPulse0 = options.getOption( "Gro0NextData0" ); //$NON-NLS-1$
        // Seeds cmbNxData0 through optOutputData from the option just fetched under
        // "Gro0NextData0". The lookup string, not the field name, has to match the option source.
        optGro0NextPulse0SelectionListener.selectionChanged( null );
        // Attached after seeding, so the first event it receives is the first change after
        // initialization.
        optGro0NextPulse0.addSelectionListener( optGro0NextPulse0SelectionListener );

        // Each remaining next-data option runs the same three steps. Bit 1 of group 0 fills
        // cmbNxData1.
        optGro0NextPulse1 = options.getOption( "Gro0NextData1" ); //$NON-NLS-1$
        optGro0NextPulse1SelectionListener.selectionChanged( null );
        optGro0NextPulse1.addSelectionListener( optGro0NextPulse1SelectionListener );

        optGro0NextPulse2 = options.getOption( "Gro0NextData2" ); //$NON-NLS-1$
        optGro0NextPulse2SelectionListener.selectionChanged( null );
        optGro0NextPulse2.addSelectionListener( optGro0NextPulse2SelectionListener );

        optGro0NextPulse3 = options.getOption( "Gro0NextData3" ); //$NON-NLS-1$
        optGro0NextPulse3SelectionListener.selectionChanged( null );
        optGro0NextPulse3.addSelectionListener( optGro0NextPulse3SelectionListener );

        // Group 1's next-data options fill cmbNxData4 to cmbNxData7.
        optGro1NextPulse0 = options.getOption( "Gro1NextData0" ); //$NON-NLS-1$
        optGro1NextPulse0SelectionListener.selectionChanged( null );
        optGro1NextPulse0.addSelectionListener( optGro1NextPulse0SelectionListener );

        optGro1NextPulse1 = options.getOption( "Gro1NextData1" ); //$NON-NLS-1$
        optGro1NextPulse1SelectionListener.selectionChanged( null );
        optGro1NextPulse1.addSelectionListener( optGro1NextPulse1SelectionListener );

        optGro1NextPulse2 = options.getOption( "Gro1NextData2" ); //$NON-NLS-1$
        optGro1NextPulse2SelectionListener.selectionChanged( null );
        optGro1NextPulse2.addSelectionListener( optGro1NextPulse2SelectionListener );

        optGro1NextPulse3 = options.getOption( "Gro1NextData3" ); //$NON-NLS-1$
        optGro1NextPulse3SelectionListener.selectionChanged( null );
        optGro1NextPulse3.addSelectionListener( optGro1NextPulse3SelectionListener );

        // Group 2's next-data options fill cmbNxData8 to cmbNxData11.
        optGro2NextPulse0 = options.getOption( "Gro2NextData0" ); //$NON-NLS-1$
        optGro2NextPulse0SelectionListener.selectionChanged( null );
        optGro2NextPulse0.addSelectionListener( optGro2NextPulse0SelectionListener );

        optGro2NextPulse1 = options.getOption( "Gro2NextData1" ); //$NON-NLS-1$
        optGro2NextPulse1SelectionListener.selectionChanged( null );
        optGro2NextPulse1.addSelectionListener( optGro2NextPulse1SelectionListener );

        optGro2NextPulse2 = options.getOption( "Gro2NextData2" ); //$NON-NLS-1$
        optGro2NextPulse2SelectionListener.selectionChanged( null );
        optGro2NextPulse2.addSelectionListener( optGro2NextPulse2SelectionListener );

        optGro2NextPulse3 = options.getOption( "Gro2NextData3" ); //$NON-NLS-1$
        optGro2NextPulse3SelectionListener.selectionChanged( null );
        optGro2NextPulse3.addSelectionListener( optGro2NextPulse3SelectionListener );

        // Group 3's next-data options fill cmbNxData12 to cmbNxData15.
        optGro3NextPulse0 = options.getOption( "Gro3NextData0" ); //$NON-NLS-1$
        optGro3NextPulse0SelectionListener.selectionChanged( null );
        optGro3NextPulse0.addSelectionListener( optGro3NextPulse0SelectionListener );

        optGro3NextPulse1 = options.getOption( "Gro3NextData1" ); //$NON-NLS-1$
        optGro3NextPulse1SelectionListener.selectionChanged( null );
        optGro3NextPulse1.addSelectionListener( optGro3NextPulse1SelectionListener );

        optGro3NextPulse2 = options.getOption( "Gro3NextData2" ); //$NON-NLS-1$
        optGro3NextPulse2SelectionListener.selectionChanged( null );
        optGro3NextPulse2.addSelectionListener( optGro3NextPulse2SelectionListener );

        optGro3NextPulse3 = options.getOption( "Gro3NextData3" ); //$NON-NLS-1$
        optGro3NextPulse3SelectionListener.selectionChanged( null );
        optGro3NextPulse3.addSelectionListener( optGro3NextPulse3SelectionListener );

        // Output mode
        optGro0OutputMode = options.getOption( "Gro0OutputMode" ); //$NON-NLS-1$
        // Seeds cmbOutputMode0 from the option just fetched. If the value is neither of the two
        // names the listener tests, the combo stays as it was.
        optGro0OutputModeSelectionListener.selectionChanged( null );
        // Mode options are fetched, seeded and registered one group at a time.
        optGro0OutputMode.addSelectionListener( optGro0OutputModeSelectionListener );

        optGro1OutputMode = options.getOption( "Gro1OutputMode" ); //$NON-NLS-1$
        optGro1OutputModeSelectionListener.selectionChanged( null );
        optGro1OutputMode.addSelectionListener( optGro1OutputModeSelectionListener );

        optGro2OutputMode = options.getOption( "Gro2OutputMode" ); //$NON-NLS-1$
        optGro2OutputModeSelectionListener.selectionChanged( null );
        optGro2OutputMode.addSelectionListener( optGro2OutputModeSelectionListener );

        optGro3OutputMode = options.getOption( "Gro3OutputMode" ); //$NON-NLS-1$
        optGro3OutputModeSelectionListener.selectionChanged( null );
        optGro3OutputMode.addSelectionListener( optGro3OutputModeSelectionListener );

        // output polarity
        optGro0OutputPolarity = options.getOption( "Gro0OutputPolarity" ); //$NON-NLS-1$
        // Seeds group 0's polarity combo in the same way.
        optGro0OutputPolaritySelectionListener.selectionChanged( null );
        optGro0OutputPolarity.addSelectionListener( optGro0OutputPolaritySelectionListener );

        optGro1OutputPolarity = options.getOption( "Gro1OutputPolarity" ); //$NON-NLS-1$
        optGro1OutputPolaritySelectionListener.selectionChanged( null );
        optGro1OutputPolarity.addSelectionListener( optGro1OutputPolaritySelectionListener );

        optGro2OutputPolarity = options.getOption( "Gro2OutputPolarity" ); //$NON-NLS-1$
        optGro2OutputPolaritySelectionListener.selectionChanged( null );
        optGro2OutputPolarity.addSelectionListener( optGro2OutputPolaritySelectionListener );

        optGro3OutputPolarity = options.getOption( "Gro3OutputPolarity" ); //$NON-NLS-1$
        optGro3OutputPolaritySelectionListener.selectionChanged( null );
        optGro3OutputPolarity.addSelectionListener( optGro3OutputPolaritySelectionListener );

        // output trigger
        optGro0OutputTrigger = options.getOption( "Gro0OutputTriggerSingnal" ); //$NON-NLS-1$
        // The option is fetched under the name "Gro0OutputTriggerSingnal", while the field is
        // called optGro0OutputTrigger. Seeding then selects one of the four items in
        // cmbOutputTrigger0.
        optGro0OutputTriggerSelectionListener.selectionChanged( null );
        optGro0OutputTrigger.addSelectionListener( optGro0OutputTriggerSelectionListener );

        optGro1OutputTrigger = options.getOption( "Gro1OutputTriggerSingnal" ); //$NON-NLS-1$
        optGro1OutputTriggerSelectionListener.selectionChanged( null );
        optGro1OutputTrigger.addSelectionListener( optGro1OutputTriggerSelectionListener );

        optGro2OutputTrigger = options.getOption( "Gro2OutputTriggerSingnal" ); //$NON-NLS-1$
        optGro2OutputTriggerSelectionListener.selectionChanged( null );
        optGro2OutputTrigger.addSelectionListener( optGro2OutputTriggerSelectionListener );

        optGro3OutputTrigger = options.getOption( "Gro3OutputTriggerSingnal" ); //$NON-NLS-1$
        optGro3OutputTriggerSelectionListener.selectionChanged( null );
        optGro3OutputTrigger.addSelectionListener( optGro3OutputTriggerSelectionListener );

        // trigger source (channel 1 only)
        if( "1".equals( chanNo ) )
        {

            // chanNo was assigned earlier in this method, so this test agrees with the one that
            // created the listener. On other channels optTriggerSource is not fetched here.
            optTriggerSource = options.getOption( "TriggerSource" ); //$NON-NLS-1$
            // Sets btnMTU and btnTPU from the option before the listener is attached.
            optTriggerSourceSelectionListener.selectionChanged( null );
            optTriggerSource.addSelectionListener( optTriggerSourceSelectionListener );
        }
    }

    /**
     * Attaches the widget listener fields to all sixteen enable buttons, the data, next-data,
     * mode, polarity and trigger combos, and, on channel "1" only, the MTU and TPU buttons. It
     * only registers listeners and sets no widget value.
     */
    protected void initializeUI()
    {
        // Enable -----------------------------------------------------
        btnEnablePO0.addSelectionListener( btnEnablePO0SelectionListener );
        // Each enable button gets its own listener field, numbered like the button.
        btnEnablePO1.addSelectionListener( btnEnablePO1SelectionListener );
        btnEnablePO2.addSelectionListener( btnEnablePO2SelectionListener );
        btnEnablePO3.addSelectionListener( btnEnablePO3SelectionListener );
        btnEnablePO4.addSelectionListener( btnEnablePO4SelectionListener );
        btnEnablePO5.addSelectionListener( btnEnablePO5SelectionListener );
        btnEnablePO6.addSelectionListener( btnEnablePO6SelectionListener );
        btnEnablePO7.addSelectionListener( btnEnablePO7SelectionListener );
        btnEnablePO8.addSelectionListener( btnEnablePO8SelectionListener );
        btnEnablePO9.addSelectionListener( btnEnablePO9SelectionListener );
        btnEnablePO10.addSelectionListener( btnEnablePO10SelectionListener );
        btnEnablePO11.addSelectionListener( btnEnablePO11SelectionListener );
        btnEnablePO12.addSelectionListener( btnEnablePO12SelectionListener );
        btnEnablePO13.addSelectionListener( btnEnablePO13SelectionListener );
        btnEnablePO14.addSelectionListener( btnEnablePO14SelectionListener );
        btnEnablePO15.addSelectionListener( btnEnablePO15SelectionListener );

        // output data---------------------------------
        cmbData0.addSelectionListener( cmbGro0OutputData0SelectionListener );
        // Data combos are wired by group. cmbData0 to cmbData3 take the group-0 listeners for bits
        // 0 to 3.
        cmbData1.addSelectionListener( cmbGro0OutputData1SelectionListener );
        cmbData2.addSelectionListener( cmbGro0OutputData2SelectionListener );
        cmbData3.addSelectionListener( cmbGro0OutputData3SelectionListener );

        // Group 1's listeners go to cmbData4 to cmbData7, following the 4 × group + bit layout.
        cmbData4.addSelectionListener( cmbGro1OutputData0SelectionListener );
        cmbData5.addSelectionListener( cmbGro1OutputData1SelectionListener );
        cmbData6.addSelectionListener( cmbGro1OutputData2SelectionListener );
        cmbData7.addSelectionListener( cmbGro1OutputData3SelectionListener );

        cmbData8.addSelectionListener( cmbGro2OutputData0SelectionListener );
        cmbData9.addSelectionListener( cmbGro2OutputData1SelectionListener );
        cmbData10.addSelectionListener( cmbGro2OutputData2SelectionListener );
        cmbData11.addSelectionListener( cmbGro2OutputData3SelectionListener );

        cmbData12.addSelectionListener( cmbGro3OutputData0SelectionListener );
        cmbData13.addSelectionListener( cmbGro3OutputData1SelectionListener );
        cmbData14.addSelectionListener( cmbGro3OutputData2SelectionListener );
        cmbData15.addSelectionListener( cmbGro3OutputData3SelectionListener );

        // next pulse----------------------------------
        cmbNxData0.addSelectionListener( cmbGro0NextPulse0SelectionListener );
        // Next-data combos use the same group and bit layout as the data combos.
        cmbNxData1.addSelectionListener( cmbGro0NextPulse1SelectionListener );
        cmbNxData2.addSelectionListener( cmbGro0NextPulse2SelectionListener );
        cmbNxData3.addSelectionListener( cmbGro0NextPulse3SelectionListener );

        cmbNxData4.addSelectionListener( cmbGro1NextPulse0SelectionListener );
        cmbNxData5.addSelectionListener( cmbGro1NextPulse1SelectionListener );
        cmbNxData6.addSelectionListener( cmbGro1NextPulse2SelectionListener );
        cmbNxData7.addSelectionListener( cmbGro1NextPulse3SelectionListener );

        cmbNxData8.addSelectionListener( cmbGro2NextPulse0SelectionListener );
        cmbNxData9.addSelectionListener( cmbGro2NextPulse1SelectionListener );
        cmbNxData10.addSelectionListener( cmbGro2NextPulse2SelectionListener );
        cmbNxData11.addSelectionListener( cmbGro2NextPulse3SelectionListener );

        cmbNxData12.addSelectionListener( cmbGro3NextPulse0SelectionListener );
        cmbNxData13.addSelectionListener( cmbGro3NextPulse1SelectionListener );
        cmbNxData14.addSelectionListener( cmbGro3NextPulse2SelectionListener );
        cmbNxData15.addSelectionListener( cmbGro3NextPulse3SelectionListener );

        // output mode
        cmbOutputMode0.addSelectionListener( cmbGro0OutputModeSelectionListener );
        // One mode listener per group's mode combo.
        cmbOutputMode1.addSelectionListener( cmbGro1OutputModeSelectionListener );
        cmbOutputMode2.addSelectionListener( cmbGro2OutputModeSelectionListener );
        cmbOutputMode3.addSelectionListener( cmbGro3OutputModeSelectionListener );

        // output polarity
        cmbOutputPolarity0.addSelectionListener( cmbGro0OutputPolaritySelectionListener );
        // One polarity listener per group's polarity combo.
        cmbOutputPolarity1.addSelectionListener( cmbGro1OutputPolaritySelectionListener );
        cmbOutputPolarity2.addSelectionListener( cmbGro2OutputPolaritySelectionListener );
        cmbOutputPolarity3.addSelectionListener( cmbGro3OutputPolaritySelectionListener );

        // output trigger
        cmbOutputTrigger0.addSelectionListener( cmbGro0OutputTriggerSelectionListener );
        // One trigger listener per group's trigger combo.
        cmbOutputTrigger1.addSelectionListener( cmbGro1OutputTriggerSelectionListener );
        cmbOutputTrigger2.addSelectionListener( cmbGro2OutputTriggerSelectionListener );
        cmbOutputTrigger3.addSelectionListener( cmbGro3OutputTriggerSelectionListener );

        // trigger source (channel 1 only)
        chanNo = getAllocatable().getChannel( ChannelLevel.Level0 );

        // The channel is read again here, so this guard does not rely on initializeOption having
        // set chanNo.
        if( "1".equals( chanNo ) )
        {

            // Each of the two trigger-source buttons gets its own listener field.
            btnMTU.addSelectionListener( btnTriggerSourceMTUSelectionListener );
            btnTPU.addSelectionListener( btnTriggerSourceTPUSelectionListener );
        }
    }

    /**
     * Unregisters, in the same groups, each option listener that initializeOption and
     * initialOptionPart added. It dereferences every option field, so it has to run after
     * initializeOption has fetched them. A listener added there but left out here would stay
     * attached to its option.
     */
    protected void deinitializeOption()
    {
        // Removal passes the listener objects stored by the most recent initializeOption call.
        optPO0Enable.removeSelectionListener( optPO0EnableSelectionListener );
        optPO1Enable.removeSelectionListener( optPO1EnableSelectionListener );
        optPO2Enable.removeSelectionListener( optPO2EnableSelectionListener );
        optPO3Enable.removeSelectionListener( optPO3EnableSelectionListener );
        optPO4Enable.removeSelectionListener( optPO4EnableSelectionListener );
        optPO5Enable.removeSelectionListener( optPO5EnableSelectionListener );
        optPO6Enable.removeSelectionListener( optPO6EnableSelectionListener );
        optPO7Enable.removeSelectionListener( optPO7EnableSelectionListener );
        optPO8Enable.removeSelectionListener( optPO8EnableSelectionListener );
        optPO9Enable.removeSelectionListener( optPO9EnableSelectionListener );
        optPO10Enable.removeSelectionListener( optPO10EnableSelectionListener );
        optPO11Enable.removeSelectionListener( optPO11EnableSelectionListener );
        optPO12Enable.removeSelectionListener( optPO12EnableSelectionListener );
        optPO13Enable.removeSelectionListener( optPO13EnableSelectionListener );
        optPO14Enable.removeSelectionListener( optPO14EnableSelectionListener );
        optPO15Enable.removeSelectionListener( optPO15EnableSelectionListener );

        // Output-data listeners are removed next, from group 0 to group 3.
        optGro0OutputData0.removeSelectionListener( optGro0OutputData0SelectionListener );
        optGro0OutputData1.removeSelectionListener( optGro0OutputData1SelectionListener );
        optGro0OutputData2.removeSelectionListener( optGro0OutputData2SelectionListener );
        optGro0OutputData3.removeSelectionListener( optGro0OutputData3SelectionListener );

        optGro1OutputData0.removeSelectionListener( optGro1OutputData0SelectionListener );
        optGro1OutputData1.removeSelectionListener( optGro1OutputData1SelectionListener );
        optGro1OutputData2.removeSelectionListener( optGro1OutputData2SelectionListener );
        optGro1OutputData3.removeSelectionListener( optGro1OutputData3SelectionListener );

        optGro2OutputData0.removeSelectionListener( optGro2OutputData0SelectionListener );
        optGro2OutputData1.removeSelectionListener( optGro2OutputData1SelectionListener );
        optGro2OutputData2.removeSelectionListener( optGro2OutputData2SelectionListener );
        optGro2OutputData3.removeSelectionListener( optGro2OutputData3SelectionListener );

        optGro3OutputData0.removeSelectionListener( optGro3OutputData0SelectionListener );
        optGro3OutputData1.removeSelectionListener( optGro3OutputData1SelectionListener );
        optGro3OutputData2.removeSelectionListener( optGro3OutputData2SelectionListener );
        optGro3OutputData3.removeSelectionListener( optGro3OutputData3SelectionListener );

        // Then the next-data listeners registered in initializeOption.
        optGro0NextPulse0.removeSelectionListener( optGro0NextPulse0SelectionListener );
        optGro0NextPulse1.removeSelectionListener( optGro0NextPulse1SelectionListener );
        optGro0NextPulse2.removeSelectionListener( optGro0NextPulse2SelectionListener );
        optGro0NextPulse3.removeSelectionListener( optGro0NextPulse3SelectionListener );

        optGro1NextPulse0.removeSelectionListener( optGro1NextPulse0SelectionListener );
        optGro1NextPulse1.removeSelectionListener( optGro1NextPulse1SelectionListener );
        optGro1NextPulse2.removeSelectionListener( optGro1NextPulse2SelectionListener );
        optGro1NextPulse3.removeSelectionListener( optGro1NextPulse3SelectionListener );

        optGro2NextPulse0.removeSelectionListener( optGro2NextPulse0SelectionListener );
        optGro2NextPulse1.removeSelectionListener( optGro2NextPulse1SelectionListener );
        optGro2NextPulse2.removeSelectionListener( optGro2NextPulse2SelectionListener );
        optGro2NextPulse3.removeSelectionListener( optGro2NextPulse3SelectionListener );

        optGro3NextPulse0.removeSelectionListener( optGro3NextPulse0SelectionListener );
        optGro3NextPulse1.removeSelectionListener( optGro3NextPulse1SelectionListener );
        optGro3NextPulse2.removeSelectionListener( optGro3NextPulse2SelectionListener );
        optGro3NextPulse3.removeSelectionListener( optGro3NextPulse3SelectionListener );

        // Mode listeners, one per group.
        optGro0OutputMode.removeSelectionListener( optGro0OutputModeSelectionListener );
        optGro1OutputMode.removeSelectionListener( optGro1OutputModeSelectionListener );
        optGro2OutputMode.removeSelectionListener( optGro2OutputModeSelectionListener );
        optGro3OutputMode.removeSelectionListener( optGro3OutputModeSelectionListener );

        // Polarity listeners, one per group.
        optGro0OutputPolarity.removeSelectionListener( optGro0OutputPolaritySelectionListener );
        optGro1OutputPolarity.removeSelectionListener( optGro1OutputPolaritySelectionListener );
        optGro2OutputPolarity.removeSelectionListener( optGro2OutputPolaritySelectionListener );
        optGro3OutputPolarity.removeSelectionListener( optGro3OutputPolaritySelectionListener );

        // Trigger listeners, one per group.
        optGro0OutputTrigger.removeSelectionListener( optGro0OutputTriggerSelectionListener );
        optGro1OutputTrigger.removeSelectionListener( optGro1OutputTriggerSelectionListener );
        optGro2OutputTrigger.removeSelectionListener( optGro2OutputTriggerSelectionListener );
        optGro3OutputTrigger.removeSelectionListener( optGro3OutputTriggerSelectionListener );

        // trigger source (channel 1 only)
        chanNo = getAllocatable().getChannel( ChannelLevel.Level0 );

        // Same channel test as in initializeOption. On other channels optTriggerSource was not
        // fetched there, and this guard keeps it from being dereferenced.
        if( "1".equals( chanNo ) )
        {

            // Passes the same listener object that initializeOption registered for channel "1".
            optTriggerSource.removeSelectionListener( optTriggerSourceSelectionListener );
        }
    }

    /**
     * Reverses initializeUI. It detaches the same widget listeners from the same widgets, group by
     * group, and detaches the MTU and TPU pair only on channel "1".
     */
    protected void deinitializeUI()
    {
        // Enable -------------------------------------------------------------------------------
        btnEnablePO0.removeSelectionListener( btnEnablePO0SelectionListener );
        // Each enable button loses the listener field it was given in initializeUI.
        btnEnablePO1.removeSelectionListener( btnEnablePO1SelectionListener );
        btnEnablePO2.removeSelectionListener( btnEnablePO2SelectionListener );
        btnEnablePO3.removeSelectionListener( btnEnablePO3SelectionListener );
        btnEnablePO4.removeSelectionListener( btnEnablePO4SelectionListener );
        btnEnablePO5.removeSelectionListener( btnEnablePO5SelectionListener );
        btnEnablePO6.removeSelectionListener( btnEnablePO6SelectionListener );
        btnEnablePO7.removeSelectionListener( btnEnablePO7SelectionListener );
        btnEnablePO8.removeSelectionListener( btnEnablePO8SelectionListener );
        btnEnablePO9.removeSelectionListener( btnEnablePO9SelectionListener );
        btnEnablePO10.removeSelectionListener( btnEnablePO10SelectionListener );
        btnEnablePO11.removeSelectionListener( btnEnablePO11SelectionListener );
        btnEnablePO12.removeSelectionListener( btnEnablePO12SelectionListener );
        btnEnablePO13.removeSelectionListener( btnEnablePO13SelectionListener );
        btnEnablePO14.removeSelectionListener( btnEnablePO14SelectionListener );
        btnEnablePO15.removeSelectionListener( btnEnablePO15SelectionListener );

        // output data-------------------------------------------------------
        cmbData0.removeSelectionListener( cmbGro0OutputData0SelectionListener );
        // Data-combo listeners are removed in the same group order as they were added.
        cmbData1.removeSelectionListener( cmbGro0OutputData1SelectionListener );
        cmbData2.removeSelectionListener( cmbGro0OutputData2SelectionListener );
        cmbData3.removeSelectionListener( cmbGro0OutputData3SelectionListener );

        cmbData4.removeSelectionListener( cmbGro1OutputData0SelectionListener );
        cmbData5.removeSelectionListener( cmbGro1OutputData1SelectionListener );
        cmbData6.removeSelectionListener( cmbGro1OutputData2SelectionListener );
        cmbData7.removeSelectionListener( cmbGro1OutputData3SelectionListener );

        cmbData8.removeSelectionListener( cmbGro2OutputData0SelectionListener );
        cmbData9.removeSelectionListener( cmbGro2OutputData1SelectionListener );
        cmbData10.removeSelectionListener( cmbGro2OutputData2SelectionListener );
        cmbData11.removeSelectionListener( cmbGro2OutputData3SelectionListener );

        cmbData12.removeSelectionListener( cmbGro3OutputData0SelectionListener );
        cmbData13.removeSelectionListener( cmbGro3OutputData1SelectionListener );
        cmbData14.removeSelectionListener( cmbGro3OutputData2SelectionListener );
        cmbData15.removeSelectionListener( cmbGro3OutputData3SelectionListener );

        // next pulse---------------------------------------------------------
        cmbNxData0.removeSelectionListener( cmbGro0NextPulse0SelectionListener );
        // Next-data combo listeners, group 0 to group 3.
        cmbNxData1.removeSelectionListener( cmbGro0NextPulse1SelectionListener );
        cmbNxData2.removeSelectionListener( cmbGro0NextPulse2SelectionListener );
        cmbNxData3.removeSelectionListener( cmbGro0NextPulse3SelectionListener );

        cmbNxData4.removeSelectionListener( cmbGro1NextPulse0SelectionListener );
        cmbNxData5.removeSelectionListener( cmbGro1NextPulse1SelectionListener );
        cmbNxData6.removeSelectionListener( cmbGro1NextPulse2SelectionListener );
        cmbNxData7.removeSelectionListener( cmbGro1NextPulse3SelectionListener );

        cmbNxData8.removeSelectionListener( cmbGro2NextPulse0SelectionListener );
        cmbNxData9.removeSelectionListener( cmbGro2NextPulse1SelectionListener );
        cmbNxData10.removeSelectionListener( cmbGro2NextPulse2SelectionListener );
        cmbNxData11.removeSelectionListener( cmbGro2NextPulse3SelectionListener );

        cmbNxData12.removeSelectionListener( cmbGro3NextPulse0SelectionListener );
        cmbNxData13.removeSelectionListener( cmbGro3NextPulse1SelectionListener );
        cmbNxData14.removeSelectionListener( cmbGro3NextPulse2SelectionListener );
        cmbNxData15.removeSelectionListener( cmbGro3NextPulse3SelectionListener );

        // output mode
        cmbOutputMode0.removeSelectionListener( cmbGro0OutputModeSelectionListener );
        // Mode combo listeners.
        cmbOutputMode1.removeSelectionListener( cmbGro1OutputModeSelectionListener );
        cmbOutputMode2.removeSelectionListener( cmbGro2OutputModeSelectionListener );
        cmbOutputMode3.removeSelectionListener( cmbGro3OutputModeSelectionListener );

        // output polarity
        cmbOutputPolarity0.removeSelectionListener( cmbGro0OutputPolaritySelectionListener );
        // Polarity combo listeners.
        cmbOutputPolarity1.removeSelectionListener( cmbGro1OutputPolaritySelectionListener );
        cmbOutputPolarity2.removeSelectionListener( cmbGro2OutputPolaritySelectionListener );
        cmbOutputPolarity3.removeSelectionListener( cmbGro3OutputPolaritySelectionListener );

        // output trigger
        cmbOutputTrigger0.removeSelectionListener( cmbGro0OutputTriggerSelectionListener );
        // Trigger combo listeners.
        cmbOutputTrigger1.removeSelectionListener( cmbGro1OutputTriggerSelectionListener );
        cmbOutputTrigger2.removeSelectionListener( cmbGro2OutputTriggerSelectionListener );
        cmbOutputTrigger3.removeSelectionListener( cmbGro3OutputTriggerSelectionListener );

        // trigger source (channel 1 only)
        chanNo = getAllocatable().getChannel( ChannelLevel.Level0 );

        // The channel is read again, so this removal guard matches the one used when the buttons'
        // listeners were added, provided the level-0 channel gives the same value in both calls.
        if( "1".equals( chanNo ) )
        {

            // Removes the listeners that initializeUI attached to the two trigger-source buttons
            // on channel "1".
            btnMTU.removeSelectionListener( btnTriggerSourceMTUSelectionListener );
            btnTPU.removeSelectionListener( btnTriggerSourceTPUSelectionListener );
        }
    }
}
