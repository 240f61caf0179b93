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

    LVIMK = 1U;    /* disable INTLVI */
    LVIIF = 0U;    /* clear INTLVI flag */
    LVIPR1 = ${LVD_PR1}U;
    LVIPR0 = ${LVD_PR0}U;

    /* wait for the voltage detector to stabilize */
    for (w_count = 0U; w_count < _LVD_WAIT_COUNT; w_count++)
    {
        /* wait */
    }

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    LVIIF = 0U;    /* clear INTLVI flag */
    LVIMK = 0U;    /* enable INTLVI */
}

void R_${ConfigurationName}_Stop(void)
{
    LVIMK = 1U;    /* disable INTLVI */
    LVIIF = 0U;    /* clear INTLVI flag */
}
