/*
 * Closed set of states for a property list load: initial, ongoing, done, failed or empty.
 */
package alex.mkeja.propertypaging

sealed class LoadingStatus {
    object InitialLoading : LoadingStatus()
    object Loading : LoadingStatus()
    object Loaded : LoadingStatus()
    object Error : LoadingStatus()
    object EmptyState : LoadingStatus()
}
