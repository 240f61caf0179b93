/* ${projectName}.c, created ${date} */
#include "r_smc_entry.h"

void main(void);

void main(void)
{
    while (1)
    {
    }
}
