package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Class UITxtModifyListener listens to modifications in the text fields of the interface and instantly changes the data model values.
 *
 */
public class UITxtModifyListener implements ModifyListener {

  /** the data model value to change. */
  private IDynamicItem value;

  /**
   * Instantiates a new uI txt modify listener.
   *
   * @param val
   *          the value to change
   */
  public UITxtModifyListener( final IDynamicItem val ) {
    value = val;
  }

  @Override
  public void modifyText( final ModifyEvent e ) {

    // intermediate input saved and set, the cursor position should be kept
    final Text txt = ( ( Text ) e.getSource( ) );
    // The event source must be a Text. Only the selection start is kept, so a selected range
    // collapses to a caret at its start after the model update.
    final int start = txt.getSelection( ).x;

    // set the input in the data model
    value.setInput( txt.getText( ) );

    // restore the cursor position
    txt.setSelection( start );
  }
}
