package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

/**
 *Port pin infomation class.
 */
public class PortPin
{
	/** port PIN name */
	protected String pinName = "";
	/** port PIN Input/Output */
	protected String pinInputOutput = "";
	/** Register PM */
	protected String pmRegister = "";
	/** Register PMC */
	protected String pmcRegister = "";
	/** Register P */
	protected String pRegister = "";
	/** Pull-up */
	protected String pullup = "";
	/** TTL buffer setting	 */
	protected String ttlBuffer = "";
	/** Input buffer setting	 */
	protected String inputBuffer = "";
	/** N-ch open-drain	 */
	protected String nchOpenDrain = "";
	/** PSRSEL register 	 */
	protected String psrselRegister = "";
	
	/**
	 * Get port pin name.
	 * @return pinName : port pin name
	 */
	public String getPinName()
	{
		// Every field starts as an empty string, so each getter returns "" rather than null until
		// its setter has run.
		return pinName;
	}
	
	/**
	 * Set port pin name.
	 * @param pinName : port pin name
	 * @return none
	 */
	public void setPinName(String pinName)
	{
		// Setters store the value exactly as given, with no trimming or checks; passing null makes
		// the matching getter return null.
		this.pinName = pinName;
	}
	
	/**
	 * Get port pin input/output setting.
	 * @return pinInputOutput : port pin input/output setting
	 */
	public String getPinInputOutput()
	{
		return pinInputOutput;
	}
	
	/**
	 * Set port pin input/output setting.
	 * @param pinIO : port pin input/output setting
	 * @return none
	 */
	public void setPinInputOutput(String pinIO)
	{
		this.pinInputOutput = pinIO;
	}
	
	/**
	 * Get Register PM.
	 * @return pm : Register PM.
	 */
	public String getPmRegister()
	{
		return pmRegister;
	}
	
	/**
	 * Set Register PM.
	 * @param pm : Register PM.
	 * @return none
	 */
	public void setPmRegister(String pm)
	{
		// The PM, PMC and P values are held as plain strings; this class neither parses them nor
		// checks their range.
		pmRegister = pm;
	}
	
	
	
	/**
	 * Get Register PMC.
	 * @return pmc : Register PMC.
	 */
	public String getPmcRegister()
	{
		return pmcRegister;
	}
	
	/**
	 * Set Register PMC.
	 * @param pmc : Register PMC.
	 * @return none
	 */
	public void setPmcRegister(String pmc)
	{
		pmcRegister = pmc;
	}

	
	/**
	 * Get Register P.
	 * @return p : Register P.
	 */
	public String getPRegister()
	{
		return pRegister;
	}
	
	/**
	 * Set Register P.
	 * @param p : Register P.
	 * @return none
	 */
	public void setPRegister(String p)
	{
		pRegister = p;
	}
	
	/**
	 * Get Register Pull-up
	 * @return pullup : Register Pull-up
	 */
	public String getPullup()
	{
		return pullup;
	}
	
	/**
	 * Set Register Pull-up
	 * @param pullup : Register Pull-up
	 */
	public void setPullup(String pullup)
	{
		this.pullup = pullup;
	}

	
	/**
	 * Get Register TTL buffer
	 * @return ttlBuffer : Register TTL buffer
	 */
	public String getTTLbuffer()
	{
		return ttlBuffer;
	}
	
	/**
	 * Set Register TTL buffer
	 * @return none
	 */
	public void setTTLbuffer(String ttlBuffer)
	{
		// TTL buffer, input buffer and N-ch open-drain settings are strings, not booleans, so
		// callers compare text values.
		this.ttlBuffer = ttlBuffer;
	}
	
	
	/**
	 * Get Register Input buffer
	 * @return inputBuffer : Register Input buffer
	 */
	public String getInputBuffer()
	{
		return inputBuffer;
	}
	
	/**
	 * Set Register Input buffer
	 * @return none
	 */
	public void setInputBuffer(String inputBuffer)
	{
		this.inputBuffer = inputBuffer;
	}

	
	
	/**
	 * Get Register N-ch Open-Drain
	 * @return nchOpenDrain : Register N-ch Open-Drain
	 */
	public String getNchOpenDrain()
	{
		return nchOpenDrain;
	}
	
	/**
	 * Set Register N-ch Open-Drain
	 * @return none
	 */
	public void setNchOpenDrain(String nchan)
	{
		this.nchOpenDrain = nchan;
	}
	
	/**
	 * get PSRSEL_X register infor.
	 * @return PSRSEL_X register infor.
	 */
	public String getPsrselRegister()
	{
		return psrselRegister;
	}

	
	/**
	 * Set PSRSEL_X register infor.
	 * @param psrselRegister
	 */
	public void setPsrselRegister(String psrselRegister)
	{
		// Each field is independent; setting one never changes another.
		this.psrselRegister = psrselRegister;
	}

}
