/*
 * Pin source that is displayed and described as "System" and contributes no pin bindings; adding
 * or removing name listeners has no effect, so no listener is ever notified.
 */
package com.velrator.smc.tools.system.rx.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {
  public String getDisplay() {
    return "System";
  }

  public String getDescription() {
    return "System";
  }

  /**
   * Returns the shared immutable empty list, so callers cannot add bindings to it.
   */
  public Collection<IPinBinding> getBindings() {
    return Collections.emptyList();
  }

  public void addNameListener(IPinSourceNameListener listener) {
  }

  public void removeNameListener(IPinSourceNameListener listener) {
  }
}
