package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Objects;

/**
 * Static lookups of board attributes, all read from one capability on the project's dependence
 * service entry. Every getter returns null when the project has no board-info capability.
 */
public class BoardInfoUtil {
	
	private static final String BOARD_INFO_NAMESPACE = "com.velrator.smc.board.info";
	private static final String BOARD_INFO_ID = BOARD_INFO_NAMESPACE + ".capability";
	private static final String BOARDNAME = BOARD_INFO_NAMESPACE + ".boardname";
	private static final String BOARDDISPLAY = BOARD_INFO_NAMESPACE + ".boarddisplay";
	private static final String BOARDVERSION = BOARD_INFO_NAMESPACE + ".boardversion";
	private static final String BOARDPATH = BOARD_INFO_NAMESPACE + ".boardpath";
	
	private BoardInfoUtil(){
	}
	
	/**
	 * get the bdf path value of current project.
	 * @param project
	 * @return the bdf path value
	 * @Note returns null if it dose not have.
	 */
	static public String getBoardBDFPath(ISMCProject project) {
		// A null default in Objects.toString keeps a missing attribute as null rather than the
		// text "null". A non-String attribute value is turned into text through its toString.
		return Objects.toString(getSettingByAttr(project, BOARDPATH), null);
	}
	
	/**
	 * get the boardname value of current project.
	 * @param project
	 * @return the boardname value
	 * @Note returns null if it dose not have.
	 */
	public static String getBoardName(ISMCProject project){
		return Objects.toString(getSettingByAttr(project, BOARDNAME), null);
	}
	
	/**
	 * get the boarddisplay value of current project.
	 * @param project
	 * @return the boarddisplay value
	 * @Note returns null if it dose not have.
	 */
	public static String getBoardDisplay(ISMCProject project){
		return Objects.toString(getSettingByAttr(project, BOARDDISPLAY), null);
	}
	
	/**
	 * get the boardversion value of current project.
	 * @param project
	 * @return the boardversion value
	 * @Note returns null if it dose not have.
	 */
	public static String getBoardVersion(ISMCProject project){
		return Objects.toString(getSettingByAttr(project, BOARDVERSION), null);
	}
	
	/**
	 * Whether the board info is existed.
	 * @param project
	 * @return
	 */
	public static boolean hasBoardInfo(ISMCProject project){
		return (getBoardInfo(project) != null) ? true : false;
	}
	
	/**
	 * Get the board info
	 * @param project
	 * @return Get the board info
	 */
	public static ICapability getBoardInfo(ISMCProject project){
		// Capabilities are fetched by namespace, then narrowed to the one whose id is the
		// namespace plus ".capability". The first match wins.
		Collection<ICapability> capabilityList = getDependenceServiceEntry(project).getCapabilities(BOARD_INFO_NAMESPACE);
		for (ICapability capability : capabilityList) {
			if(BOARD_INFO_ID.equals(capability.getId()) ){
				return capability;
			}
		}
		// Null when no capability in the namespace has that id. hasBoardInfo and every attribute
		// getter depend on this null.
		return null;
	}

	/**
	 * Get the target Attribute from the board info
	 * @param project
	 * @param attribute
	 * @return 
	 */
	private static Object getSettingByAttr(ISMCProject project,String attribute){
		ICapability capability = getBoardInfo(project);
		if(capability == null){
			return null;
		}
		// Can still be null when the capability carries no value for this attribute.
		return capability.getAttribute(attribute);
	}
	
	/**
	 * operation runs against the IDependenceService that the reader obtains, and run() hands back
	 * its result.
	 */
	private static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project){
		ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class){

			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}

		};
		IDependenceServiceEntry dependenceServiceEntry = projectService.run();
		return dependenceServiceEntry;
	}


}
