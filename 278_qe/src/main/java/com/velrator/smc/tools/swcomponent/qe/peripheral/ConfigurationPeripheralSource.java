/*
 * Exposes one QEConfiguration as a peripheral binding source: display text and description both
 * come from the configuration's name, the in-use flag is read from the configuration, and bindings
 * are read from the configuration's model. Only the configuration reference is kept, so each
 * getter reflects the configuration's state at the moment it is called.
 */
package com.velrator.smc.tools.swcomponent.qe.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The class is used to provide peripheral binding source for a configuration.
 */
public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource
{

  /** The configuration matches with the source */
  private QEConfiguration configuration;

  /**
   * Constructor
   * 
   * @param inputConfiguration
   *          The configuration matches with the source
   */
  public ConfigurationPeripheralSource(QEConfiguration inputConfiguration)
  {
    configuration = inputConfiguration;
  }

  /** {@inheritDoc} */
  public String getDisplay()
  {
    return configuration.getName();
  }

  /** {@inheritDoc} */
  public String getDescription()
  {
    // Same value as getDisplay, so display and description text are always identical.
    return configuration.getName();
  }

  /** {@inheritDoc} */
  public boolean getInuse()
  {
    return configuration.getInuse();
  }

  /** {@inheritDoc} */
  public IConfiguration getConfiguration()
  {
    return configuration;
  }

  /** {@inheritDoc} */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Collection<IPeripheralBinding> getBindings()
  {
    // A new list is built on each call, so adding to or removing from the result leaves the
    // model's own collection unchanged.
    Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();

    // Casting through the raw Collection skips the generic type check, so elements are not
    // verified here; an element that is not an IPeripheralBinding would fail only when a caller
    // uses it as one.
    results.addAll((Collection<? extends IPeripheralBinding>) (Collection) configuration.getModel()
        .getPeripheralBindings());

    return results;
  }

  /** {@inheritDoc} */
  @Override
  public void addNameListener(IPeripheralSourceNameListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void removeNameListener(IPeripheralSourceNameListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void addInuseListener(IPeripheralSourceInuseListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void removeInuseListener(IPeripheralSourceInuseListener listener)
  {}
}
