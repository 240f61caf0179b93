/*
 * Writes a clock frequency into a shared tag map as a unit tag plus a numeric literal. The clock
 * output is looked up once, at construction, from the tag info's output description. calculateTag
 * then reads that output and, when it is present and enabled, picks kHz when the Hz value divides
 * evenly by 1000 and Hz otherwise.
 */
package com.velrator.smc.tools.clocks.common.model.service.tagcalculator;

import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputService;

import java.util.Locale;
import java.util.Map;

public class ClockTagCalculator implements ITagCalculator
{
    private IClockTagInfo clockTagInfo;
    private Map<String, String> tags;
    private IClockOutput clockOutput;
    private final static String TAG_UNIT_VALUE_HZ = "Hz"; //$NON-NLS-1$
    private final static String TAG_UNIT_VALUE_KHZ = "KHz"; //$NON-NLS-1$

    public ClockTagCalculator(IClockOutputService clockOutputService,
        IClockTagInfo clockTagInfo, Map<String, String> tags)
    {
        this.clockTagInfo = clockTagInfo;
        this.tags = tags;
        // Resolved once here, so an output that appears later is not picked up; a null result
        // makes calculateTag do nothing.
        clockOutput = clockOutputService
            .getClockOutput(clockTagInfo.getClockOutputInfo());
    }

    @Override
    public void calculateTag()
    {
        // A disabled or missing output leaves any existing tag values untouched rather than
        // clearing them.
        if (clockOutput != null && clockOutput.getClockEnable())
        {
            // set tags from the output clock value
            this.setClockTags(clockOutput.getClockValueHz());
        }
    }

    protected void setClockTags(long clockValue)
    {
        // For example, 8000000 Hz becomes "KHz" and "8000U", 32768 Hz becomes "Hz" and "32768U",
        // and 100000000 Hz becomes "100000UL" because 100000 exceeds 65535.
        if ((clockValue % 1000) == 0)
        {
            // set KHz unit
            long clockVal = clockValue / 1000;
            tags.put(this.clockTagInfo.getTagUnitKey(), TAG_UNIT_VALUE_KHZ);
            tags.put(this.clockTagInfo.getTagClockKey(),
                String.format(Locale.ENGLISH, "%d", clockVal) + //$NON-NLS-1$
                    ((clockVal > 65535) ? "UL" : "U")); //$NON-NLS-1$//$NON-NLS-2$
        }
        else
        {
            // set Hz unit
            tags.put(this.clockTagInfo.getTagUnitKey(), TAG_UNIT_VALUE_HZ);
            tags.put(this.clockTagInfo.getTagClockKey(),
                String.format(Locale.ENGLISH, "%d", clockValue) + //$NON-NLS-1$
                    ((clockValue > 65535) ? "UL" : "U")); //$NON-NLS-1$//$NON-NLS-2$
        }
    }
}
