/*
 * Defines the fixed set of dashboard actions, each pairing a localized title with a drawable id,
 * and getList builds them in Edit, Book, Delete order from a Context.
 */
package alex.mkeja.realtorpropertydashboard

import alex.mkeja.R

import android.content.Context

/**
 * The title is resolved from the Context once, when the item is constructed.
 */
sealed class RealtorPropertyDashboardItem(val title: String, val icon: Int) {
    class Edit(val context: Context): RealtorPropertyDashboardItem(context.getString(R.string.edit), R.drawable.edit_multi_color)
    class Book(val context: Context): RealtorPropertyDashboardItem(context.getString(R.string.booked), R.drawable.sold_muti_color)
    class Delete(val context: Context): RealtorPropertyDashboardItem(context.getString(R.string.delete), R.drawable.delete_multi_color)

    companion object {
        fun getList(context: Context): List<RealtorPropertyDashboardItem> {
            return listOf(Edit(context), Book(context),Delete(context))
        }
    }
}
