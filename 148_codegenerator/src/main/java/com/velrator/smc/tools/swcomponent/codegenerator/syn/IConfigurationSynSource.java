/*
 * A binding source that also reports whether its configuration is in use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

public interface IConfigurationSynSource extends ISynSource {

  boolean getInuse();

}
