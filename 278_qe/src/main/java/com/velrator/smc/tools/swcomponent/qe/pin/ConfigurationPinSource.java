/*
 * Presents one QEConfiguration as a pin binding source, mirroring the peripheral source: name for
 * display and description, the configuration's in-use flag, and the model's pin bindings. No state
 * beyond the configuration reference is kept, so results always track the current configuration.
 */
package com.velrator.smc.tools.swcomponent.qe.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The class is used to provide pin binding source for a configuration.
 * 
 *
 */
public class ConfigurationPinSource implements IConfigurationPinSource
{
  
  /**The configuration matches with the source*/
  private QEConfiguration configuration;
  
  /**
   * Constructor
   * 
   * @param inputConfiguration The configuration matches with the source
   */
  public ConfigurationPinSource(QEConfiguration inputConfiguration)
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
    return configuration.getName();
  }

  /** {@inheritDoc} */
  public boolean getInuse()
  {
    return configuration.getInuse();
  }

  /** {@inheritDoc} */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Collection<IPinBinding> getBindings()
  {
    // Fresh list per call, so callers may modify it without affecting the model's pin binding
    // collection.
    Collection<IPinBinding> results = new LinkedList<IPinBinding>(); 

    // The raw Collection cast bypasses generic checking; a wrong element type would surface only
    // later, as a ClassCastException where an element is used as an IPinBinding.
    results.addAll((Collection<? extends IPinBinding>) (Collection) configuration.getModel().getPinBindings());
    
    return results;
  }

  /** {@inheritDoc} */
  @Override
  public void addNameListener(IPinSourceNameListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void removeNameListener(IPinSourceNameListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void addInuseListener(IPinSourceInuseListener listener)
  {}

  /** {@inheritDoc} */
  @Override
  public void removeInuseListener(IPinSourceInuseListener listener)
  {}
}
