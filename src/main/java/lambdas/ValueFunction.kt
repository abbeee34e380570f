package lambdas

/** LiveData observer callback (ObserverAdapter kind 1). */
fun interface ValueFunction : (Any?) -> Unit
