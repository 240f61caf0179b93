package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

/**
*
* RL78 LCD Bit Information.
*
*/
public class L23LCDBitInfo
{
    /** port No.*/
    protected String portNo;
    
    /** PIN name.*/
    protected String pinName;
    
    /** bit name define*/
    protected String bitName;
    
    /** Use macro value.*/
    protected String useMacro;
    
    /** Unuse macro value. */
    protected String unuseMacro;

    /**
     * L23 LCD Bit Information Creator
     */
    public L23LCDBitInfo()
    {
        // All fields start empty, so a BitInfo element missing an attribute still yields "" rather
        // than null from the getter.
        portNo = "";
        pinName = "";
        bitName = "";
        useMacro = "";
        unuseMacro = "";
    }
    
    /**
     * Get port No.
     * 
     * @return PortNo: port No.
     */
    public String getPortNo()
    {
        return portNo;
    }
    /**
     * Set port No.
     * 
     * @param port
     *            port No string.
     * @return none
     */
    public void setPortNo(String port)
    {
        // Setters store values unchanged and never reject input; a null argument is kept as null.
        this.portNo = port;
    }
    /**
     * Get pin name.
     * 
     * @return pinName : pin name.
     */
    public String getPinName()
    {
        return this.pinName;
    }
    /**
     * Set pin name.
     * 
     * @param pinname
     *            Pin name.
     * @return none
     */
    public void setPinName(String pinname)
    {
        this.pinName = pinname;
    }
    
    /**
     * Get bit name define.
     * 
     * @return bitName : bit name define.
     */
    public String getBitName()
    {
        return this.bitName;
    }    
    
    
    /**
     * Set bit name define.
     * 
     * @param bitname
     *            bit name define.
     * @return none
     */
    public void setBitName(String bitname)
    {
        this.bitName = bitname;
    }
    
    /**
     * Get use macro.
     * 
     * @return useMacro : name.
     */
    public String getUseMacro()
    {
        return this.useMacro;
    }    
    
    
    /**
     * Set use macro.
     * 
     * @param usemacro
     *            use macro.
     * @return none
     */
    public void setUseMacro(String usemacro)
    {
        // The use and unuse macro values are kept as raw strings from the UseMacroValue and
        // UnuseMacroValue attributes; no macro lookup happens here.
        this.useMacro = usemacro;
    }
    
    /**
     * Get ununse macro.
     * 
     * @return unuseMacro.
     */
    public String getUnuseMacro()
    {
        return this.unuseMacro;
    }    
    
    
    /**
     * Set ununse macro.
     * 
     * @param unusemacro
     *            ununse macro.
     * @return none
     */
    public void setUnuseMacro(String unusemacro)
    {
        this.unuseMacro = unusemacro;
    }
}
