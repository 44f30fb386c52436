// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv.annotaion

/** Where [com.drake.brv.DefaultDecoration] puts dividers: below rows, after columns, or both in a grid. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
