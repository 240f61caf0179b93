/*
 * Lays out and binds the controller-level settings panel: a software interrupt group with two
 * enable checkboxes and a priority combo, plus the inherited NMI controls. initializeOption looks
 * up the options by ID into inherited fields, and initializeUI then ties each widget to its
 * option, so the lookup has to happen first. Binding objects are created and not kept; nothing is
 * undone in the deinitialize hooks. The priority label width is set from the NMI widgets' natural
 * sizes so the two groups line up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.LabelEnableBindingToOptionFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.TextTextBindingToOptionFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX71MICUComposite extends ICUComposite {
  /**
   * Kept as a field so subclasses can change spacing or margins after the group is built.
   */
  protected GridLayout glgrpSwInt;

  public RX71MICUComposite( Composite parent, int style ) {
    super( parent, style );
  }

  @Override
  protected void createGrpSwInt() {
    // Two-column grid: both checkboxes span the two columns, and the priority label and combo
    // share the last row.
    grpSwInt = new Group( this, SWT.NONE );
    glgrpSwInt = new GridLayout( 2, false );
    glgrpSwInt.horizontalSpacing = 7;
    glgrpSwInt.verticalSpacing = 7;
    glgrpSwInt.marginBottom = 4;
    grpSwInt.setLayout( glgrpSwInt );
    grpSwInt.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1 ) );
    grpSwInt.setText( Messages.SwIntSetting );

    chkSwInt = new Button( grpSwInt, SWT.CHECK );
    chkSwInt.setLayoutData( new GridData( SWT.LEFT, SWT.FILL, false, false, 2, 1 ) );
    chkSwInt.setText( Messages.SwInt );

    chkSwInt2 = new Button( grpSwInt, SWT.CHECK );
    chkSwInt2.setLayoutData( new GridData( SWT.LEFT, SWT.FILL, false, false, 2, 1 ) );
    chkSwInt2.setText( Messages.SwInt2 );

    lblSwPri = new Label( grpSwInt, SWT.NONE );
    lblSwPri.setText( Messages.Priority );

    cmbSwPri = new Combo( grpSwInt, SWT.READ_ONLY );
    cmbSwPri.setItems( IP1Constants.itemsPri );
    // Measured after setItems, so the natural width covers the longest priority entry and becomes
    // the combo's width hint.
    lenCombo = cmbSwPri.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x;
    GridData gdcmbSwPri = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
    gdcmbSwPri.widthHint = lenCombo;
    cmbSwPri.setLayoutData( gdcmbSwPri );
  }

  @Override
  protected void alignSwIntSet() {
    GridData gdLblSwPri = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
    // Label width is the natural width of the NMI checkbox plus both NMI type labels plus 14
    // pixels, so the priority combo starts at the same offset as the matching NMI control.
    gdLblSwPri.widthHint = chkNmi.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x
                         + lblDumNmiType.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x + lblNmiType.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x + 14;
    lblSwPri.setLayoutData( gdLblSwPri );
  }

  @Override
  protected void initializeOption() {
    // Options come from the allocatable's option source by ID; every one except EnableSwInt2 is
    // used later without a null check, so those must exist.
    IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );

    optSwInt = options.getOption( "EnableSwInt" );
    // May be null; initializeUI then leaves chkSwInt2 unbound.
    optSwInt2 = options.getOption( "EnableSwInt2" );
    optSwPri = options.getOption( "SwIntPriority" );
    optNmi = options.getOption( "EnableNmi" );
    optNmiType = options.getOption( "NmiType" );
    optNmiFlt = options.getOption( "NmiFlt" );
  }

  @Override
  protected void deinitializeOption() {
    //NONE
  }

  @Override
  protected void initializeUI() {
    // Each checkbox drives the "Enable" item of its option.
    new CheckButtonBindingItem( chkSwInt, optSwInt.getItem( "Enable" ) );
    if( optSwInt2 != null ) {
      new CheckButtonBindingItem( chkSwInt2, optSwInt2.getItem( "Enable" ) );
    }
    // The label's enabled state follows the option's enabled state, while the combo shows and sets
    // its value.
    new LabelEnableBindingToOptionEnable( lblSwPri, optSwPri );
    new ComboBindingOption( cmbSwPri, optSwPri );

    new CheckButtonBindingItem( chkNmi, optNmi.getItem( "Enable" ) );
    new LabelEnableBindingToOptionEnable( lblNmiType, optNmiType );
    new ComboBindingOption( cmbNmiType, optNmiType );
    new LabelEnableBindingToOptionEnable( lblNmiFlt, optNmiFlt );
    new ComboBindingOption( cmbNmiFlt, optNmiFlt );
    // The filter clock text and its unit label both depend on NmiFlt, the same option the filter
    // combo sets.
    new TextTextBindingToOptionFilter( txtNmiFltClk, optNmiFlt );
    new LabelEnableBindingToOptionFilter( lblNmiFltUni, optNmiFlt );
  }

  @Override
  protected void deinitializeUI() {
    //NONE
  }
}
