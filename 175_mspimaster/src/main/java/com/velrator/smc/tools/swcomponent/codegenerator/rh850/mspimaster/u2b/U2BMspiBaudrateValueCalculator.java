/*
 * Checks a typed baud rate against limits derived from the MSPI clock input, then searches for the
 * prescaler power of four and the divider whose rate lies closest to it. calculateInput sets prcs,
 * cdiv and baudInputException, and calculateRegisterValue and calculateActualInput read them, so
 * those two rely on calculateInput running first. On a parse, range or clock issue, both dividers
 * reset to their minimums.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class
U2BMspiBaudrateValueCalculator extends AbstractItemValueCalculator
{
private static final int PRCS_MIN = 0;
private static final int PRCS_MAX = 3;

private static final int CDIV_MIN = 1;
private static final int CSIV_MAX = 31;

private IInputSocket inputClock;

/**
 * Holds the best relative error of the current search; getMinError resets it to Double.MAX_VALUE.
 */
private double errorMin;
private static final double MAXBAUD = 20000;

private int cdiv;
private int prcs;

protected String strError;
private double doubleInput;

/**
 * When this is set, calculateActualInput reports a zero error instead of comparing against an
 * unusable input.
 */
private boolean baudInputException;

public boolean hasError()
{
return true;
}

@Override
protected void registerCalculateTriggers()
{
super.registerCalculateTriggers();

IAllocatableOptionSource opts = getItem().getOption().getPeers();

inputClock = opts.getInputSocket("MSPIclock");

// Registering the clock socket as a trigger makes a clock change recompute this item.
registerCalculateTrigger( inputClock );
}

@Override
protected void calculateInput() {

IItem item = getItem();

String stringInput = item.getInput().trim();

try
{
doubleInput = parseDoubleInput(stringInput);
baudInputException = false;
}
catch ( Exception e )
{
setIssue( new DoubleFormatIssue() );
prcs = PRCS_MIN;
cdiv = CDIV_MIN;
baudInputException = true;
return;
}

// A clock value of 80000 gives 80 here; max is then 40, which is below MAXBAUD and stays
// unchanged.
double clock = ( Double )inputClock.getValue() / 1000;

double max = clock / 2;

if (max > MAXBAUD)
{
	max = MAXBAUD;
}

// The minimum uses the largest prescaler and divider: 80 / 64 / 31 / 2 = 0.02016.
double min = clock / Math.pow(4, PRCS_MAX) / ( getMaxDevide() ) /2 ;

// The minimum is rounded up to three decimals (0.02016 becomes 0.021) with the same rounding
// minToString applies. The check therefore compares against the same number the range message
// shows.
min = parseDoubleInput(doubleToString(min, RoundingMode.UP));

if (doubleInput < min || doubleInput > max)
{
OutRangeIssue issue = new OutRangeIssue();

issue.setRange(maxToString(max), minToString(min));
setIssue(issue);
prcs = PRCS_MIN;
cdiv = CDIV_MIN;
baudInputException = true;
return;
}
else
{
baudInputException = false;
}

setInput(doubleInput);
setIssue(null);

// The range information replaces the cleared issue, so an accepted input still shows its valid
// range.
RangeInformation issue = new RangeInformation();
issue.setRange(maxToString(max), minToString(min));
setIssue(issue);

//Find the prescaler and divider with the smallest error
getMinError();

// A clock issue is checked after the search and overrides the range information.
IIssue inputissue = checkIssue(inputClock);

if (inputissue != null)
{
	setIssue(inputissue);
	prcs = PRCS_MIN;
	cdiv = CDIV_MIN;
	baudInputException = true;
}
else
{
	baudInputException = false;
}

}

@Override
protected void calculateRegisterValue() {
	setRegisterValue(cdiv);
}

private void 
getMinError() 
{
errorMin = Double.MAX_VALUE;

// errorMin carries across prescalers, so prcs ends at the last prescaler that matched or beat the
// best error. Because the test uses <=, ties go to the later candidate.
for (int i = PRCS_MIN; i <= PRCS_MAX; i++)
{
if (getError(i))
{
prcs = i;
}
}
}

private boolean
getError(int prescaler)
{
boolean result = false;

for (int i = getMinDevide(); i <= getMaxDevide(); i++)
{
// With a clock of 80000, prescaler 1 and divider 5, the rate is 80 / 4 / 5 / 2 = 2.
double realbaud = ( Double )inputClock.getValue() / 1000 / Math.pow(4, prescaler) / i / 2;

if (realbaud > MAXBAUD)
{
continue;
}

// The error is relative to the accepted input that was stored by setInput.
double error = Math.abs((realbaud - getInput()) / getInput());

if (error <= errorMin)
{
result = true;
errorMin = error;
cdiv = i;
}
}

return result;
}

public String setRegisterValue() {

// 4^prcs turns prcs values 0 to 3 into suffixes 1, 4, 16 or 64.
return "_MSPI_CLOCK_FREQUENCY_DIVISION_" + (int)(Math.pow(4, prcs));
}

@Override
protected void calculateActualInput() {
double actualInput = ( Double )inputClock.getValue() / 1000 / Math.pow(4, prcs) / cdiv / 2;
Double errorNumber = 0.0;

if (baudInputException)
{
errorNumber = 0.0;
}
else
{
// An input of 2.1 with an actual rate of 2 gives 4.7619 percent, which minToString shows as 4.762.
errorNumber =  Math.abs(doubleInput - actualInput) * 100 / doubleInput;
}

setActualInput(actualInputToString(actualInput));
setError(minToString(errorNumber));
}

private String maxToString(Double max)
{
return doubleToString(max, RoundingMode.DOWN);
}

private String minToString(Double min)
{
return doubleToString(min, RoundingMode.UP);
}

private String doubleToString(Double value, RoundingMode roundingMode)
{
	// The English locale fixes the decimal separator. Output has at most three fraction digits and
	// no grouping, so 12345.6789 rounded up prints 12345.679.
	NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
	
	format.setRoundingMode(roundingMode);
	format.setMaximumFractionDigits(3);
	format.setGroupingUsed(false);

	return format.format(value);
}

/**
 * @return the minimum clock divider
 */
private int getMinDevide() {
	return CDIV_MIN;
}

/**
 * @return the maximum clock divider
 */
private int getMaxDevide() {
	return CSIV_MAX;
}

private String actualInputToString(Double actualInput)
{
return doubleToString(actualInput, RoundingMode.HALF_UP);
}
}
