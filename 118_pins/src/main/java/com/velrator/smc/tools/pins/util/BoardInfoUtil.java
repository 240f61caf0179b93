package com.velrator.smc.tools.pins.util;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;

public class BoardInfoUtil {

    /**
     * Holds only static helpers, so instances are not needed.
     */
    private BoardInfoUtil() {
    }
    /**
     * The board information namespace
     */
    private final static String BOARD_INFO_NAMESPACE = "com.velrator.smc.board.info";

    /**
     * The board information id
     */
    private final static String BOARD_INFO_ID = BOARD_INFO_NAMESPACE
            + ".capability";

    /**
     * LED search filter
     */
    private final static String LEDSEARCHFILTER = BOARD_INFO_NAMESPACE
            + ".ledsearchfilter";

    private final static String LEDFUNCTIONIDFILTER = BOARD_INFO_NAMESPACE
            + ".ledfunctionidfilter";
    
    /**
     * Board Feature ALT PIN
     */
    private final static String BOARDFEATUREALTPIN = BOARD_INFO_NAMESPACE
            + ".boardfeaturealtpin";

    private final static String BOARDPATH = BOARD_INFO_NAMESPACE
            + ".boardpath";

    /**
     * Get the board information BDF path
     */
    public static String getBoardBDFPath(ISMCProject project){
        // Null when the project has no board information; otherwise the attribute's string form.
        Object value = getSettingByAttr(project, BOARDPATH);
        if(value != null){
            return value.toString();
        }else{
            return null;
        }
    }

    
    /**
     * Get the board function part number expression.
     *
     * @return board function part number expression
     */
    public static String getBoardFuncExpression(ISMCProject project) {
        Object value = getSettingByAttr(project, LEDSEARCHFILTER);
        if (value != null) {
            return value.toString();
        } else {
            return null;
            
        }

    }

    public static String getBoardFuncIdExpression(ISMCProject project) {
        Object value = getSettingByAttr(project, LEDFUNCTIONIDFILTER);
        if (value != null) {
            return value.toString();
        } else {
            return null;
            
        }

    }

    /**
     * Get the board Feature ALT PINs
     *
     * @return string of board feature ALT pin list
     */
    public static String getAltPins(ISMCProject project) {
        Object value = getSettingByAttr(project, BOARDFEATUREALTPIN);
        if (value != null) {
            return value.toString();
        } else {
            return null;
            
        }
    }

    /**
     * If current project has board information
     */
    public static boolean hasBoardInfo(ISMCProject project){
        // Performs the same lookup as getBoardInfo, so its cost is not lower.
        if(getBoardInfo(project)!=null)
            return true;
        else
            return false;
    }
    
    /**
     * Get board information capability
     * 
     * @return board information capability
     */
    public static ICapability getBoardInfo(ISMCProject project){

        IDependenceServiceEntry serviceEntry = getDependenceServiceEntry(project);
        Collection<ICapability> capabilities = serviceEntry
                .getCapabilities(BOARD_INFO_NAMESPACE);
        for (Iterator<ICapability> iterator = capabilities.iterator(); iterator
                .hasNext();) {
            ICapability capability = iterator.next();
            // Only the capability whose id is exactly "com.velrator.smc.board.info.capability"
            // counts; other capabilities in the same namespace are skipped, and the first match is
            // returned.
            if (BOARD_INFO_ID.equals(capability.getId())) {
                return capability;
            }
        }
        // Null means the project has no board information; hasBoardInfo and every getter rely on
        // this.
        return null;

    }
    
    /**
     * Each call repeats the full dependence-service lookup, so reading several settings queries
     * the service once per setting.
     */
    private static Object getSettingByAttr(ISMCProject project,String attribute) {

        ICapability capability=getBoardInfo(project);
        if (capability != null) {
            // Attribute keys share the namespace prefix, for example
            // "com.velrator.smc.board.info.boardpath".
            return capability.getAttribute(attribute);
        } else {
            return null;
        }

    }

    private static IDependenceServiceEntry getDependenceServiceEntry(
            ISMCProject project) {
        ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class) {

            // Runs against the IDependenceService that ServiceReader supplies and hands back that
            // service's entry for this project.
            @Override
            protected IDependenceServiceEntry operation(
                    IDependenceService service) {
                return service.getServiceEntry(project);
            }
        };
        IDependenceServiceEntry serviceEntry = projectService.run();

        return serviceEntry;

    }
}
