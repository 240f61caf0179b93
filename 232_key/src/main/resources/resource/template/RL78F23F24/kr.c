/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    volatile uint16_t w_count;

    KRMK = 1U;    /* disable INTKR */
    KRIF = 0U;    /* clear INTKR flag */
    KRPR1 = ${KR_PR1}U;
    KRPR0 = ${KR_PR0}U;
    KRM0 = _${ConfigurationName}_KRM0_VALUE;

    /* wait for the key return mode to settle */
    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        /* wait */
    }

    KRIF = 0U;    /* clear INTKR flag */

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    KRIF = 0U;    /* clear INTKR flag */
    KRMK = 0U;    /* enable INTKR */
}

void R_${ConfigurationName}_Stop(void)
{
    KRMK = 1U;    /* disable INTKR */
    KRIF = 0U;    /* clear INTKR flag */
}
