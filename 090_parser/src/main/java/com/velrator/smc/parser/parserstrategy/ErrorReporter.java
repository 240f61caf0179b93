/*
 * Keeps one shared pair of error and warning counters for the whole process and prints numbered
 * messages to standard output; the counts grow until reset is called.
 */
package com.velrator.smc.parser.parserstrategy;

public class ErrorReporter {
	private static ErrorReporter _reporter = new ErrorReporter();
	private ErrorReporter() {};
	
	public static ErrorReporter getInstance()
	{
		return _reporter;
	}
	
	private int _errorCnt = 0;
	private int _warningCnt = 0;
	
	public void printError(String format, Object...params)
	{
		_errorCnt++;
		System.out.printf("Error(%d): ", _errorCnt);
		// format is used as a printf pattern, so a literal % in message text must be written as
		// %%.
		System.out.printf(format + "\n", params);
	}

	public int getErrorCount()
	{
		return _errorCnt;
	}
	
	public void printWarning(String format, Object... params)
	{
		_warningCnt++;
		System.out.printf("Warning(%d): ", _warningCnt);
		System.out.printf(format + "\n", params);
	}
	
	public int getWarningCount()
	{
		return _warningCnt;
	} 

	public void reset()
	{
		_errorCnt = 0;
		_warningCnt = 0;
	}
}
