// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv.item

/** A model that can be dragged; [itemOrientationDrag] holds the ItemTouchHelper direction flags allowed. */
interface ItemDrag {
    var itemOrientationDrag: Int
}
