/*
 * Reads the productInfo extension point of the com.velrator.smc namespace once, when the service
 * is constructed, and caches each configuration element under its family attribute. Version
 * queries then look up a device family in that cache. getProdectVersion returns the raw version
 * attribute, while getProdectVersionNum returns a compact numeric form of it. Both return an empty
 * string for a family that no extension declares.
 */
package com.velrator.smc.internal.service.launch;

import com.velrator.smc.service.launch.IProductInfoService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;

/**
 * This class is to provide the interface to get product version from product
 * information extension point.
 * 
 */
public class ProductInfoService implements IProductInfoService {

	private static final String extensionPointName = "productInfo";

	private static final String attFamily = "family";
	private static final String attVersion = "version";

	/**
	 * Maps each family attribute to its element; only the constructor fills it, so later extension
	 * changes are not seen.
	 */
	private Map<String, ProductInfo> productsInfo = null;

	public ProductInfoService() {
		productsInfo = new HashMap<String, ProductInfo>();
		// Runs after the map is created because parseExtension writes into it.
		parseExtension();
	}

	@Override
	public String getProdectVersionNum(String devfamily) {

		ProductInfo productInfo = productsInfo.get(devfamily);
		if (productInfo != null) {
			// Version throws IllegalArgumentException on a malformed string, so a bad version
			// attribute fails this call.
			Version version = new Version(productInfo.getVersion());
			// The minor part is zero-padded to two digits and the other parts are not, so "1.2.3"
			// becomes "1" + "02" + "3" = "1023" and "2.10.0" becomes "2100".
			return String.format("%d", version.getMajor())
					+ String.format("%02d", version.getMinor())
					+ String.format("%d", version.getMicro());
		}
		return "";
	}

	@Override
	public String getProdectVersion(String devfamily) {

		ProductInfo productInfo = productsInfo.get(devfamily);
		if (productInfo != null) {
			return productInfo.getVersion();
		}
		return "";
	}

	private void parseExtension() {

		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry
				.getExtensionPoint("com.velrator.smc", extensionPointName);
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				ProductInfo productInfo = new ProductInfo(ce);
				// When two elements declare the same family, the one visited later in registry
				// order replaces the earlier one.
				productsInfo.put(productInfo.getFamily(), productInfo);
			}
		}
	}

	/**
	 * Holds only the element, so each getter reads its attribute again on every call.
	 */
	private class ProductInfo {
		private IConfigurationElement element = null;

		public ProductInfo(IConfigurationElement element) {
			this.element = element;
		}

		public String getFamily() {
			return element.getAttribute(attFamily);
		}

		public String getVersion() {
			return element.getAttribute(attVersion);
		}
	}
}
