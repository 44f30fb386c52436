// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv.utils

/** Global settings of the binding adapters. */
object BRV {
    /** The data-binding variable id (a BR field) that item layouts receive their model in. */
    var modelId: Int = 0
}
