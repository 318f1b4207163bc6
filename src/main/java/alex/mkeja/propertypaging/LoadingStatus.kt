package alex.mkeja.propertypaging

/**
 * Screen states for loading properties; each state is a singleton object.
 */
sealed class LoadingStatus {
    object InitialLoading
    object Loading
    object Loaded
    object Error
    object EmptyState
}
