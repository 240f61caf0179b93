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
    /* Enable writing to the clock and low power registers (PRCR) */
    SYSTEM.PRCR.WORD = 0xA503U;

    /* Operating power control mode (OPCCR.OPCM), then wait for the transition to end */
    while (1U == SYSTEM.OPCCR.BIT.OPCMTSF)
    {
        nop();
    }
    SYSTEM.OPCCR.BYTE = ${LPC_OPCM};
    while (1U == SYSTEM.OPCCR.BIT.OPCMTSF)
    {
        nop();
    }

    /* Sleep mode return clock source switching (RSTCKCR) */
    SYSTEM.RSTCKCR.BYTE = ${LPC_RSTCKCR};

    /* Output port state in software standby mode (SBYCR.OPE) */
    SYSTEM.SBYCR.WORD = (SYSTEM.SBYCR.WORD & 0xBFFFU) | ${LPC_OPE};

    /* Deep software standby: RAM power supply (DEEPCUT) and I/O port state after release (IOKEEP) */
    SYSTEM.DPSBYCR.BYTE = ${LPC_DEEPCUT} | ${LPC_IOKEEP};

    /* Deep software standby release sources: edges (DPSIEGRn), then enables (DPSIERn) */
    SYSTEM.DPSIEGR0.BYTE = ${LPC_DIRQ0EG} | ${LPC_DIRQ1EG} | ${LPC_DIRQ2EG} | ${LPC_DIRQ3EG} | ${LPC_DIRQ4EG} | ${LPC_DIRQ5EG} | ${LPC_DIRQ6EG} | ${LPC_DIRQ7EG};
    SYSTEM.DPSIEGR1.BYTE = ${LPC_DIRQ8EG} | ${LPC_DIRQ9EG} | ${LPC_DIRQ10EG} | ${LPC_DIRQ11EG} | ${LPC_DIRQ12EG}<#if LPC_DIRQ13EG == "_20_LPC_DIRQ13EG_RISE" || LPC_DIRQ13EG == "_00_LPC_DIRQ13EG_FALL"> | ${LPC_DIRQ13EG}</#if><#if LPC_DIRQ14EG == "_40_LPC_DIRQ14EG_RISE" || LPC_DIRQ14EG == "_00_LPC_DIRQ14EG_FALL"> | ${LPC_DIRQ14EG}</#if><#if LPC_DIRQ15EG == "_80_LPC_DIRQ15EG_RISE" || LPC_DIRQ15EG == "_00_LPC_DIRQ15EG_FALL"> | ${LPC_DIRQ15EG}</#if>;
    SYSTEM.DPSIEGR2.BYTE = ${LPC_DLVD1EG} | ${LPC_DLVD2EG} | ${LPC_DNMIEG} | ${LPC_DSDA2EG} | ${LPC_DSCL2EG};
    SYSTEM.DPSIEGR3.BYTE = ${LPC_DCRX1EG};
    SYSTEM.DPSIER0.BYTE = ${LPC_DIRQ0IE} | ${LPC_DIRQ1IE} | ${LPC_DIRQ2IE} | ${LPC_DIRQ3IE} | ${LPC_DIRQ4IE} | ${LPC_DIRQ5IE} | ${LPC_DIRQ6IE} | ${LPC_DIRQ7IE};
    SYSTEM.DPSIER1.BYTE = ${LPC_DIRQ8IE} | ${LPC_DIRQ9IE} | ${LPC_DIRQ10IE} | ${LPC_DIRQ11IE} | ${LPC_DIRQ12IE}<#if LPC_DIRQ13IE == "_20_LPC_DIRQ13IE_ENABLE" || LPC_DIRQ13IE == "_00_LPC_DIRQ13IE_DISABLE"> | ${LPC_DIRQ13IE}</#if><#if LPC_DIRQ14IE == "_40_LPC_DIRQ14IE_ENABLE" || LPC_DIRQ14IE == "_00_LPC_DIRQ14IE_DISABLE"> | ${LPC_DIRQ14IE}</#if><#if LPC_DIRQ15IE == "_80_LPC_DIRQ15IE_ENABLE" || LPC_DIRQ15IE == "_00_LPC_DIRQ15IE_DISABLE"> | ${LPC_DIRQ15IE}</#if>;
    SYSTEM.DPSIER2.BYTE = ${LPC_DLVD1IE} | ${LPC_DLVD2IE} | ${LPC_DRTCPIE} | ${LPC_DRTCAIE} | ${LPC_DNMIIE} | ${LPC_DSDA2IE} | ${LPC_DSCL2IE} | ${LPC_DUSBIE};
    SYSTEM.DPSIER3.BYTE = ${LPC_DCRX1IE};

    /* Disable writing to the clock and low power registers */
    SYSTEM.PRCR.WORD = 0xA500U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Sleep(void)
{
    /* SBYCR.SSBY = 0: the WAIT instruction enters sleep mode */
    SYSTEM.PRCR.WORD = 0xA502U;
    SYSTEM.SBYCR.BIT.SSBY = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;
    wait();
}

void R_${ConfigurationName}_SoftwareStandby(void)
{
    /* SBYCR.SSBY = 1, DPSBYCR.DPSBY = 0: the WAIT instruction enters software standby mode */
    SYSTEM.PRCR.WORD = 0xA502U;
    SYSTEM.SBYCR.BIT.SSBY = 1U;
    SYSTEM.DPSBYCR.BIT.DPSBY = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;
    wait();
}

void R_${ConfigurationName}_DeepSoftwareStandby(void)
{
    /* SBYCR.SSBY = 1, DPSBYCR.DPSBY = 1: the WAIT instruction enters deep software standby mode */
    SYSTEM.PRCR.WORD = 0xA502U;
    SYSTEM.SBYCR.BIT.SSBY = 1U;
    SYSTEM.DPSBYCR.BIT.DPSBY = 1U;
    SYSTEM.PRCR.WORD = 0xA500U;
    wait();
}
