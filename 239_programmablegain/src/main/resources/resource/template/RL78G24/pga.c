/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    PGAEN = 0U;    /* stop the PGA */
    PGAINS = _${ConfigurationName}_INPUT_VALUE;    /* analog input PGAI${PGA_INPUT} */
    PGAVG = _${ConfigurationName}_GAIN_VALUE;      /* amplification factor */
    PGAGEN = _${ConfigurationName}_GND_VALUE;      /* GND of the feedback resistor */
    PGAOEN = _${ConfigurationName}_OUTPUT_VALUE;   /* PGA output to the A/D converter */

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint16_t w_count;

    PGAEN = 1U;    /* start the PGA */

    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        /* wait for the PGA to stabilize */
    }
}

void R_${ConfigurationName}_Stop(void)
{
    PGAEN = 0U;    /* stop the PGA */
}
