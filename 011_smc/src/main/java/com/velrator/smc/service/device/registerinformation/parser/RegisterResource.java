/*
 * Resolves register-information contributions for a device from the "registerInformation"
 * extension point of com.velrator.smc. The first getResource call walks every extension's
 * configuration elements into a static map keyed by device id, and later calls only look up that
 * map. parse and release pass an entry to the element's parser, which is created on demand and
 * cached until release. The parser pulls its data through getInputStream.
 */
package com.velrator.smc.service.device.registerinformation.parser;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.device.registerinformation.parser.DefaultRegisterInformationParser;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class RegisterResource {

  /** extension point name */
  private static final String extensionPointName = "registerInformation";

  /** extension request parameter device id */
  private static final String attDevice = "device";
  /** extension request parameter resource */
  private static final String attResource = "resource";
  /** extension request parameter parser */
  private static final String attParser = "parser";

  /** register resource object , key:device id */
  private static Map<String, RegisterResource> resources;

  /**
   * Backing extension element; the device, parser and resource attributes are read from it on each
   * call.
   */
  private IConfigurationElement element;

  /**
   * Built lazily by getParser and reset to null by release.
   */
  private IRegisterInformationParser parser;

  public RegisterResource(IConfigurationElement element) {
    this.element = element;
  }

  /**
   * find register information resource from extension point
   * 
   * @param deviceId
   * @return
   */
  public static RegisterResource getResource(String deviceId) {
    // The registry scan runs only on the first call; unknown device ids return null.
    parseResourceExtension();
    return resources.get(deviceId);
  }

  private static void parseResourceExtension() {
    // Once the map exists, contributions added to the registry afterwards are not picked up.
    if (resources != null) {
      return;
    }

    resources = new HashMap<String, RegisterResource>();
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint extensionPoint =
        registry.getExtensionPoint("com.velrator.smc", extensionPointName);
    for (IExtension extension : extensionPoint.getExtensions()) {
      for (IConfigurationElement element : extension.getConfigurationElements()) {
        RegisterResource resource = new RegisterResource(element);
        // A repeated device id replaces the earlier entry.
        resources.put(resource.getDevice(), resource);
      }
    }
  }

  /**
   * get device id from extension point
   * 
   * @return
   */
  public String getDevice() {
    return element.getAttribute(attDevice);
  }

  public void parse(IRegisterInformationServiceEntry entry) {
    IRegisterInformationParser parser = this.getParser();
    // Parser creation failed and was logged, so nothing is parsed.
    if (parser == null) {
      return;
    }
    parser.parser(entry, this);
  }

  public void release(IRegisterInformationServiceEntry entry) {
    IRegisterInformationParser parser = this.getParser();
    if (parser == null) {
      return;
    }
    parser.release(entry);
    // Cleared after release so the next parse instantiates a new parser.
    this.parser = null;
  }

  private IRegisterInformationParser getParser() {
    if (parser != null) {
      return parser;
    }

    String parserName = element.getAttribute(attParser);
    // A missing parser attribute selects the built-in default; a present one is instantiated
    // through createExecutableExtension.
    if (parserName == null) {
      parser = new DefaultRegisterInformationParser();
      return parser;
    } else {
      try {
        parser = (IRegisterInformationParser) element.createExecutableExtension(attParser);
        return parser;
      } catch (Exception e) {
        SMCPlugin.logException(e);
        // Null is returned and not stored, so every later call tries the instantiation again.
        return null;
      }
    }
  }

  /**
   * get input stream from resource
   * 
   * @return
   */
  public InputStream getInputStream() {
    String symbolicName = element.getContributor().getName();
    // A missing resource attribute is passed on as null.
    String resoucePath = element.getAttribute(attResource);

    return SMCPlugin.getInputStream(symbolicName, resoucePath);
  }

}
