/*
 * No-argument callback, run when a property is to be inserted.
 */
package alex.mkeja.propertypaging

interface InsertPropertyListener {
    fun onInsertProperty()
}
