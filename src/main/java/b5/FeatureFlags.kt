package b5

object FeatureFlags {
    /** Threads open in the base-function post screen instead of the thread screen. */
    @JvmField
    var useBaseFunctionPost = false
}
