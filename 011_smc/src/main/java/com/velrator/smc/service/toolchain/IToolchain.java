package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.serialize.Memento;

import java.net.URL;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * IToolchain is the toolchian element which provides the service ToolchainService.
 * 
 * 
 */
public interface IToolchain extends IAdaptable {

	/**
	 * Toolchain type Velrator.
	 */
	public static final String TOOLCHAIN_TYPE_VELRATOR = "VELRATOR";

	/**
	 * Toolchain type Gnu.
	 */
	public static final String TOOLCHAIN_TYPE_GNU = "GNU";

	/**
	 * Toolchain type IAR.
	 */
	public static final String TOOLCHAIN_TYPE_IAR = "IAR";

	/**
	 * Toolchain type GHS.
	 */
	public static final String TOOLCHAIN_TYPE_GHS = "GHS";

	/**
	 * Toolchain type COMMON.
	 */
	public static final String TOOLCHAIN_TYPE_COMMON = "COMMON";


	/**
	 * Get the Toolchain's id.
	 * 
	 * @return The Toolchain's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Get the Toolchain's name.
	 * 
	 * @return The Toolchain's name. Can't have default value.
	 */
	public String getName();

	/**
	 * Get the toolchain's type
	 * 
	 * @return The toolchain's type. Can't have default value;
	 */
	public String getType();

	/**
	 * Get the Toolchain's display.
	 * 
	 * @return The Toolchain's display. Can't have default value or null value.
	 */
	public String getDisplay();

	/**
	 * Get the Toolchain's description.
	 * 
	 * @return The Toolchain's description. Can have default value, but can't be
	 *         null.
	 */
	public String getDescription();

	/**
	 * Get the Toolchain's icon.
	 * 
	 * @return The Toolchain's icon. Can have default value, but can't be null.
	 */
	public URL getIcon();

	/**
	 * Check whether the toolchain has the option by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsOption(String id);

	/**
	 * Get the option by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return The option by specified id.
	 */
	public IOption getOption(String id);

	/**
	 * Get all options of the toolchain.
	 * 
	 * @return All options of the toolchain. Can't be null, but can have default
	 *         value.
	 */
	public Collection<IOption> getOptions();

	/**
	 * Check whether the toolchain supports the input properties.
	 * 
	 * @param properties
	 *            Input properties. Can't be null.
	 * @return If support, return true; otherwise false.
	 */
	public boolean supportProperties(Map<String, Property> properties);

	/**
	 * Create a toolchain which is filtered by input properties.
	 * 
	 * @param properties
	 *            Properties. Can't be null.
	 * @return A toolchain which is filtered by input properties.
	 */
	public IToolchain clone(Map<String, Property> properties);

	/**
	 * Serialize the toolchain's memento.
	 * 
	 * @return The toolchain's memento.
	 */
	public Memento serialize();

	/**
	 * Deserialize the toolchain with input memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento);
}
