package jf

import ah.l_2
import lf.u_2

class d_2(
        storageManager: l_2,
        containingClass: FunctionClassDescriptor
) : ug.e_2(storageManager, containingClass) {

    /**
     * Returns at most one element. A null from the when becomes an empty list, never a null entry.
     */
    override fun h(): List<u_2> {
        val containingClass = this.b as FunctionClassDescriptor
        // Kinds 0 and 1 get a single member, differing only in the flag; other kinds get none
        return when (containingClass.i.ordinal) {
            0 -> e_2.a_2.a(containingClass, false)
            1 -> e_2.a_2.a(containingClass, true)
            else -> null
        }?.let { listOf(it) } ?: emptyList()
    }
}
