/*
 * Turns one IPlatform into generation globals. getGlobals builds a fresh list, all in the Platform
 * namespace. It starts with a Type entry set to Platform, then adds id, display, group, series and
 * family, each of the last three under both a plain key and a Display key. Last come pin count,
 * RAM size and ROM size as decimal strings. The platform is fixed at construction but read again
 * on every call, so the values reflect it at call time.
 */
package com.velrator.smc.service.platform;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGlobalSource;

import java.util.Collection;
import java.util.LinkedList;

public class PlatformGlobalSource implements IGlobalSource {

	
	public static final String Type_Platform = "Platform";
	
	public static final String Namespace_Platform = "Platform";
	public static final String Key_Platform_ID = "ID";
	public static final String Key_Platform_Display = "Display";
	public static final String Key_Platform_Group = "Group";
	public static final String Key_Platform_GroupDisplay = "GroupDisplay";
	public static final String Key_Platform_Series = "Series";
	public static final String Key_Platform_SeriesDisplay = "SeriesDisplay";
	public static final String Key_Platform_Familiy = "Familiy";
	public static final String Key_Platform_FamiliyDisplay = "FamiliyDisplay";
	public static final String Key_Platform_PinCount = "PinCount";
	public static final String Key_Platform_RAMSize = "RamSize";
	public static final String Key_Platform_ROMSize = "RomSize";
	
	/**
	 * Set once by the constructor with no null check; a null platform makes getGlobals throw
	 * NullPointerException at its first getter.
	 */
	private IPlatform platform;
	
	public PlatformGlobalSource(IPlatform platform){
		this.platform = platform;
	}
	
	/**
	 * Gives subclasses the platform; final, so they cannot replace how it is reached.
	 */
	protected final IPlatform getPlatform(){
		return this.platform;
	}
	
	@Override
	public Collection<Global> getGlobals(IGenerationSetting setting) {
		// A LinkedList keeps insertion order, so callers see the 12 entries in the order added
		// below, with Type first.
		Collection<Global> platformGlobals = new LinkedList<Global>();
		
		//Platform Type
		platformGlobals.add(new Global(Namespace_Platform, "Type", Type_Platform));
		
		//Add Platform Properties
		//Platform ID
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_ID, platform.getId()));
		//Platform Display
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_Display, platform.getDisplay()));
		//Platform Group
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_Group, platform.getGroup()));
		//Platform Group Display
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_GroupDisplay, platform.getGroup()));
		//Platform Series
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_Series, platform.getSeries()));
		//Platform Series Display
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_SeriesDisplay, platform.getSeries()));
		//Platform Familiy
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_Familiy, platform.getFamily()));
		//Platform Familiy Display
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_FamiliyDisplay, platform.getFamily()));
		
		//Platform Pin Count
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_PinCount, Integer.toString(platform.getPinCount())));
		//Platform Ram Size
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_RAMSize, Integer.toString(platform.getRamSize())));
		//Platform Rom Size
		platformGlobals.add(new Global(Namespace_Platform, Key_Platform_ROMSize, Integer.toString(platform.getRomSize())));
		// For example, a platform reporting 64 pins yields the entry PinCount = "64" in namespace
		// Platform.
		return platformGlobals;
	}

}
