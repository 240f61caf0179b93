/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the programmable gain amplifier (PGA) and the comparators.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_pgacomp_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_PGACOMP_Create(void)
{
    R_PGACOMP_Set_PowerOn();
}

void R_PGACOMP_Set_PowerOn(void)
{
    /* supply the clock to the PGA and the comparators */
    CMPPGAEN = 1U;
}

void R_PGACOMP_Set_PowerOff(void)
{
    /* stop the clock of the PGA and the comparators */
    CMPPGAEN = 0U;
}
