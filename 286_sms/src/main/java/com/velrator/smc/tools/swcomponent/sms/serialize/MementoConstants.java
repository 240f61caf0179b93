/*
 * Holds the fixed strings used as element tags, attribute keys and attribute values when mementos
 * are read and written, grouped in that order under the three banner comments. The tracker classes
 * look up stored attributes through these keys rather than through literal strings. Changing a
 * value here changes which stored attribute they find, so data saved under the old string would no
 * longer be read.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

/**
 * Only static constants; the private constructor keeps the class from being instantiated.
 */
public class MementoConstants
{
    /******************************************
     * TAG DEFINITION
     * *************************************************/
    public static final String ELE_SEQUENCE = "sequence";
    
    public static final String ELE_MODEL = "model";
    
    public static final String ELE_CONTEXT = "context";
    
    public static final String ELE_DIAGRAM = "diagram";
    
    public static final String ELE_DATA_MANAGER = "dataManager";
    
    public static final String ELE_TABLE_DATA = "tableData";
    
    public static final String ELE_GENERAL = "general";
    
    public static final String ELE_BLOCKS = "blocks";
    
    public static final String ELE_BLOCK = "block";
    
    public static final String ELE_BRANCH = "branch";
    
    public static final String ELE_TABLE = "table";
    
    public static final String ELE_SETTING_GRP = "settingGrp";
    
    public static final String ELE_OPTION = "option";
    
    /***************************************
     * ATTRIBUTE DEFINITION
     **********************************/
    public static final String ATT_BLOCK_FILE_ID = "blockFileId";
    
    public static final String ATT_TABLE_OPT_ID = "tableOptId";
    
    public static final String ATT_DATA_ID = "dataId";
    
    public static final String ATT_TYPE = "type";
    
    /**
     * Read by the option trackers as the fallback value when an option memento has no input
     * attribute, and by the mismatch trackers as the display name of groups, table data and
     * options.
     */
    public static final String ATT_NAME = "name";
    
    public static final String ATT_DEVICE = "device";
    
    public static final String ATT_VERSION = "version";
    
    public static final String ATT_SELECTION = "selection";
    
    /**
     * Checked first by the option trackers: when an option memento contains this key, its value is
     * the source value and, for matched items, also the target value.
     */
    public static final String ATT_INPUT = "input";
    
    public static final String ATT_BLOCK_IDS = "blockIds";
    
    /**
     * Read with getBoolean by both option tracker kinds to answer getHiden.
     */
    public static final String ATT_RELOCATE_HIDEN = "relocateHiden";
    
    /***************************************
     * VALUE DEFINITION
     * ******************************************/
    
    public static final String VAL_START = "start";
    
    public static final String VAL_END = "end";
    
    public static final String VAL_PROCESS = "process";
    
    public static final String VAL_END_CONDITION = "endCondition";
    
    public static final String VAL_CONDITION = "condition";
    
    public static final String VAL_LOOP = "loop";
    
    public static final String VAL_HEADER = "header";
    
    public static final String VAL_SPECIAL = "special";
    
    public static final String VAL_DO_BRANCH = "doBranch";
    
    public static final String VAL_NO_BRANCH = "noBranch";
    
    public static final String VAL_YES_BRANCH = "yesBranch";
    
    public static final String VAL_NO_END = "noEnd";
    
    public static final String VAL_YES_END = "yesEnd";
    
    /**
     * private constructor for utility class.
     */
    private MementoConstants()
    {
        
    }
}
