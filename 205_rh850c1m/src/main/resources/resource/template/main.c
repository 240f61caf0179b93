/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Main program.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_smc_entry.h"

void main(void)
{
    R_Systeminit();
    /* Start user code for main. Do not edit comment generated here */
    while (1U)
    {
    }
    /* End user code. Do not edit comment generated here */
}
