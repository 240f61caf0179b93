/*
 * Supplies the serial settings page for an allocatable by creating an RX66TSCIFSyncComposite, the
 * variant that keeps the FIFO settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCIFSyncCompositeSource extends AbstractCompositeSource
{
  public RX66TSCIFSyncCompositeSource(Allocatable allocatalbe)
  {
	super(allocatalbe);
  }

  /**
   * Returns a new composite on each call. The constructor only hands the allocatable to
   * AbstractCompositeSource.
   */
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
	return new RX66TSCIFSyncComposite(parent, style);
  }

}
