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
    /* SBYCR.SSBY = 1: the WAIT instruction enters software standby mode */
    SYSTEM.PRCR.WORD = 0xA502U;
    SYSTEM.SBYCR.BIT.SSBY = 1U;
    SYSTEM.PRCR.WORD = 0xA500U;
    wait();
}
