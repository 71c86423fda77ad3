/*
 * Holds an index, a percentage and a title as read-only values and has no behavior of its own.
 */
package com.melvitix.vts

class IndexModel(val index:Int,val percentage:Int,val title:String) {

}
