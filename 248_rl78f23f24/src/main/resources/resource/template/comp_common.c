/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the comparator peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_comp_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_COMP_Create(void)
{
    /* supply the clock to the comparator and clear its settings; the comparator is set by its own driver */
    R_COMP_Set_PowerOn();
    CMPSEL0 = 0x00U;
    COMPMDR = 0x00U;
    COMPFIR = 0x00U;
    COMPOCR = 0x00U;
}

void R_COMP_Set_PowerOn(void)
{
    CMPEN = 1U;
}

void R_COMP_Set_PowerOff(void)
{
    /* stop the clock of the comparator */
    CMPEN = 0U;
}
