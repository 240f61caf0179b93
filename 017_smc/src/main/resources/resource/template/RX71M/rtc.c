/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    volatile uint32_t w_count;

    /* Disable the ALM and PRD interrupts (the CUP interrupt is an interrupt B source on this device) */
    IEN(RTC, ALM) = 0U;
    IEN(RTC, PRD) = 0U;
<#if "V" + RTC_WAIT_COUNT_CYCLE != "V">

    /* Count source: main clock (RCR4.RCKSEL); wait six main clock cycles for the selection */
    RTC.RCR4.BYTE = _01_RTC_SOURCE_SELECT_MAIN;
    for (w_count = 0U; w_count < _${RTC_WAIT_COUNT_CYCLE}_RTC_MAINCLOCK_6CYCLE_WAIT; w_count++)
    {
        nop();
    }

    /* Main clock frequency for the count (RFRH, RFRL): CACMCLK / 128 - 1 */
    RTC.RFRH.WORD = 0x${RFRH}U;
    RTC.RFRL.WORD = 0x${RFRL}U;
<#else/>

    /* Count source: sub-clock (RCR4.RCKSEL) */
    RTC.RCR4.BYTE = _00_RTC_SOURCE_SELECT_SUB;

    /* Supply the sub-clock to the RTC (RCR3.RTCEN) and wait for its oscillation to stabilize */
    RTC.RCR3.BYTE = _01_RTC_RTCEN_ENABLE;
    for (w_count = 0U; w_count < _${SUBOSCWT}_RTC_SUBCLOCK_OSC_WAIT; w_count++)
    {
        nop();
    }
</#if>

    /* Stop the count and reset the RTC */
    RTC.RCR2.BIT.START = 0U;
    while (0U != RTC.RCR2.BIT.START)
    {
        /* Wait for the count to stop */
    }
    RTC.RCR2.BIT.CNTMD = ${}<#if COUNT_MODE == "CALENDAR">0U<#else/>1U</#if>;
    RTC.RCR2.BIT.RESET = 1U;
    while (0U != RTC.RCR2.BIT.RESET)
    {
        /* Wait for the reset to complete */
    }

    /* Periodic interrupt interval and RTCOUT frequency (RCR1) */
    RTC.RCR1.BYTE = ${RTC_PES} | ${RTC_RTCOS};

    /* Count mode, hours mode, automatic adjustment and RTCOUT output (RCR2) */
<#if COUNT_MODE == "CALENDAR">
    RTC.RCR2.BYTE = _00_RTC_CNTMD_CALENDAR | ${RTC_HR24}<#if "V" + RTC_AADJE != "V"> | ${RTC_AADJE} | ${RTC_AADJP}</#if><#if "V" + RTC_RTCOE != "V"> | ${RTC_RTCOE}</#if>;
<#else/>
    RTC.RCR2.BYTE = _80_RTC_CNTMD_BINARY<#if "V" + RTC_AADJE != "V"> | ${RTC_AADJE} | ${RTC_AADJP}</#if><#if "V" + RTC_RTCOE != "V"> | ${RTC_RTCOE}</#if>;
</#if>
<#if "V" + AADJ_VALUE != "V">

    /* Time error adjustment (RADJ): direction and value */
    RTC.RADJ.BYTE = ${RTC_PMADJ} | 0x${AADJ_VALUE}U;
</#if>
<#if "V" + RTC_TCCT0 != "V">

    /* Time capture input 0 (RTCIC0): capture edge and noise filter (RTCCR0), then the capture enable (TCEN) */
    RTC.RTCCR0.BYTE = ${RTC_TCCT0} | ${RTC_TCNF0};
    RTC.RTCCR0.BIT.TCEN = 1U;
</#if>
<#if "V" + RTC_TCCT1 != "V">

    /* Time capture input 1 (RTCIC1): capture edge and noise filter (RTCCR1), then the capture enable (TCEN) */
    RTC.RTCCR1.BYTE = ${RTC_TCCT1} | ${RTC_TCNF1};
    RTC.RTCCR1.BIT.TCEN = 1U;
</#if>
<#if "V" + RTC_TCCT2 != "V">

    /* Time capture input 2 (RTCIC2): capture edge and noise filter (RTCCR2), then the capture enable (TCEN) */
    RTC.RTCCR2.BYTE = ${RTC_TCCT2} | ${RTC_TCNF2};
    RTC.RTCCR2.BIT.TCEN = 1U;
</#if>
<#if "V" + RCNT_YEAR != "V">

    /* Initial value of the calendar counters */
    RTC.RYRCNT.WORD = 0x${RCNT_YEAR}U;
    RTC.RMONCNT.BYTE = 0x${RCNT_MONTH}U;
    RTC.RDAYCNT.BYTE = 0x${RCNT_DAY}U;
    RTC.RWKCNT.BYTE = 0x${RCNT_WEEK}U;
    RTC.RHRCNT.BYTE = 0x${RCNT_HOUR}U<#if RTC_HR24 == "_00_RTC_HR24_12HOUR"> | ${RCNT_PM}</#if>;
    RTC.RMINCNT.BYTE = 0x${RCNT_MINUTE}U;
    RTC.RSECCNT.BYTE = 0x${RCNT_SECOND}U;
</#if>
<#if "V" + ALM_PRIORITY != "V">

    /* Alarm values and their enable bits (ENB) */
<#if COUNT_MODE == "CALENDAR">
    RTC.RYRAR.WORD = 0x${ALM_YEAR}U;
    RTC.RYRAREN.BYTE = ${}<#if "V" + ENB_YEAR != "V">${ENB_YEAR}<#else/>0x00U</#if>;
    RTC.RMONAR.BYTE = 0x${ALM_MONTH}U<#if "V" + ENB_MONTH != "V"> | ${ENB_MONTH}</#if>;
    RTC.RDAYAR.BYTE = 0x${ALM_DAY}U<#if "V" + ENB_DATE != "V"> | ${ENB_DATE}</#if>;
    RTC.RWKAR.BYTE = 0x${ALM_WEEK}U<#if "V" + ENB_DAYOFWEEK != "V"> | ${ENB_DAYOFWEEK}</#if>;
    RTC.RHRAR.BYTE = 0x${ALM_HOUR}U<#if "V" + ENB_HOUR != "V"> | ${ENB_HOUR}</#if>;
    RTC.RMINAR.BYTE = 0x${ALM_MINUTE}U<#if "V" + ENB_MINUTE != "V"> | ${ENB_MINUTE}</#if>;
    RTC.RSECAR.BYTE = 0x${ALM_SECOND}U<#if "V" + ENB_SECOND != "V"> | ${ENB_SECOND}</#if>;
<#else/>
    RTC.BCNT0AR.BYTE = 0x${BCNT0AR}U;
    RTC.BCNT1AR.BYTE = 0x${BCNT1AR}U;
    RTC.BCNT2AR.BYTE = 0x${BCNT2AR}U;
    RTC.BCNT3AR.BYTE = 0x${BCNT3AR}U;
    RTC.BCNT0AER.BYTE = 0x${BCNT0AER}U;
    RTC.BCNT1AER.BYTE = 0x${BCNT1AER}U;
    RTC.BCNT2AER.BYTE = 0x${BCNT2AER}U;
    RTC.BCNT3AER.BYTE = 0x${BCNT3AER}U;
</#if>
    RTC.RCR1.BIT.AIE = 1U;
    IPR(RTC, ALM) = _RTC_PRIORITY_${ALM_PRIORITY};
</#if>
<#if "V" + PRD_PRIORITY != "V">

    /* Periodic interrupt */
    RTC.RCR1.BIT.PIE = 1U;
    IPR(RTC, PRD) = _RTC_PRIORITY_${PRD_PRIORITY};
</#if>
<#if "V" + CUP_PRIORITY != "V">

    /* Carry interrupt: interrupt B source 49 on its software configurable vector (${VECT2}) */
    RTC.RCR1.BIT.CIE = 1U;
    ${REG_SLI}.BYTE = 0x31U;
    IPR(PERIB, ${VECT2}) = _RTC_PRIORITY_${CUP_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if "V" + ALM_PRIORITY != "V">
    IR(RTC, ALM) = 0U;
    IEN(RTC, ALM) = 1U;
</#if>
<#if "V" + PRD_PRIORITY != "V">
    IR(RTC, PRD) = 0U;
    IEN(RTC, PRD) = 1U;
</#if>
<#if "V" + CUP_PRIORITY != "V">
    IR(PERIB, ${VECT2}) = 0U;
    IEN(PERIB, ${VECT2}) = 1U;
</#if>
    /* Start the count */
    RTC.RCR2.BIT.START = 1U;
    while (1U != RTC.RCR2.BIT.START)
    {
        /* Wait for the count to start */
    }
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the count */
    RTC.RCR2.BIT.START = 0U;
    while (0U != RTC.RCR2.BIT.START)
    {
        /* Wait for the count to stop */
    }
    IEN(RTC, ALM) = 0U;
    IEN(RTC, PRD) = 0U;
}

void R_${ConfigurationName}_Restart(void)
{
    volatile uint32_t w_count;

    /* Stop, reset and start the count again; the reset takes two 64 Hz cycles */
    R_${ConfigurationName}_Stop();
    RTC.RCR2.BIT.RESET = 1U;
    for (w_count = 0U; w_count < _${RTC_64HZ_WAIT}_RTC_64HZ_TWICE_WAIT; w_count++)
    {
        nop();
    }
    R_${ConfigurationName}_Start();
}
<#if COUNT_MODE == "CALENDAR">

void R_${ConfigurationName}_Get_CalendarCounterValue(uint8_t * year, uint8_t * month, uint8_t * day, uint8_t * week, uint8_t * hour, uint8_t * min, uint8_t * sec)
{
    /* Read the counters again while a carry happened during the read (RSR.CF) */
    do
    {
        RTC.RSR.BIT.CF = 0U;
        *year = (uint8_t)RTC.RYRCNT.WORD;
        *month = RTC.RMONCNT.BYTE;
        *day = RTC.RDAYCNT.BYTE;
        *week = RTC.RWKCNT.BYTE;
        *hour = RTC.RHRCNT.BYTE;
        *min = RTC.RMINCNT.BYTE;
        *sec = RTC.RSECCNT.BYTE;
    } while (1U == RTC.RSR.BIT.CF);
}
<#else/>

uint32_t R_${ConfigurationName}_Get_BinaryCounterValue(void)
{
    uint32_t value;

    /* Read the counters again while a carry happened during the read (RSR.CF) */
    do
    {
        RTC.RSR.BIT.CF = 0U;
        value = ((uint32_t)RTC.BCNT3.BYTE << 24) | ((uint32_t)RTC.BCNT2.BYTE << 16) | ((uint32_t)RTC.BCNT1.BYTE << 8) | RTC.BCNT0.BYTE;
    } while (1U == RTC.RSR.BIT.CF);
    return value;
}
</#if>
